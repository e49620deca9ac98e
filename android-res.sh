#!/bin/sh
# Android build step for a plain Maven project. Run by exec-maven-plugin in generate-sources:
#   sh android-res.sh <basedir>
# Input: target/aar/aars.txt, written by `dependency:list -DincludeTypes=aar` in initialize
#        (one line per AAR, in Maven's resolution order: dependents before their dependencies).
# It
#  1. explodes each AAR into target/aar/exploded/<groupId>_<artifactId>/
#  2. unzips its classes.jar (and libs/*.jar) into target/classes (compile/provided AARs) or
#     target/test-classes (test/runtime AARs), so javac and surefire see them;
#  3. runs aapt (v1): src/main/res + stubs/res (the stub libraries' resources) + every AAR's res/ (app first = highest priority,
#     --auto-add-overlay), -I Debian's framework-res.apk, writes R.java for the app package and
#     for every AAR package whose R.txt is non-empty (--extra-packages), and the binary
#     resource apk target/aar/resources.ap_;
#  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -eu

BASEDIR=$(cd "$1" && pwd)
cd "$BASEDIR"
T=$BASEDIR/target
LIST=$T/aar/aars.txt
EXPLODED=$T/aar/exploded
GEN=$T/generated-sources/r
APK=$T/aar/resources.ap_
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
STUB_RES=$BASEDIR/stubs/res
# packages of the stub libraries that have an R (their resources are in stubs/res)
STUB_PKGS=com.scwang.smartrefresh.layout:com.bigkoo.pickerview
ASSETS=$BASEDIR/src/main/assets
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

# Debian packages: aapt (v1), android-framework-res (framework-res.apk of Android 10 = API 29), unzip.
# Missing ones are installed when running as root with apt-get (ANDROID_RES_APT=0 turns that off).
need=""
command -v "$AAPT" >/dev/null 2>&1 || need="$need aapt"
[ -f "$FRAMEWORK" ] || need="$need android-framework-res"
command -v unzip >/dev/null 2>&1 || need="$need unzip"
if [ -n "$need" ]; then
  if [ "${ANDROID_RES_APT:-1}" = 1 ] && [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "android-res.sh: installing$need with apt-get"
    apt-get update -qq >/dev/null
    # shellcheck disable=SC2086
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $need >/dev/null
  else
    echo "android-res.sh: missing:$need (apt-get install$need)" >&2
    exit 1
  fi
fi
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing" >&2; exit 1; }
[ -f "$LIST" ] || { echo "android-res.sh: $LIST missing (dependency:list did not run?)" >&2; exit 1; }

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
APP_PKG=$(pkg_of "$MANIFEST")

mkdir -p "$EXPLODED" "$T/classes" "$T/test-classes"
rm -rf "$GEN"
mkdir -p "$GEN"
# the Dagger and ButterKnife passes write their output anew on every build, and must not take the
# app's classes of an earlier build for generated code that is still to be written
rm -rf "$T/generated-sources/dagger" "$T/generated-sources/butterknife" "$T/classes/com/veltavo"

S_ARGS=""
[ -d "$RES" ] && S_ARGS="-S $RES"
[ -d "$STUB_RES" ] && S_ARGS="$S_ARGS -S $STUB_RES"
PKGS="$STUB_PKGS"
n=0
# lines look like "   g:a:aar[:classifier]:v:scope:/abs/path/a-v.aar" (maybe followed by " -- module ...")
for line in $(grep -E '^[[:space:]]+[^[:space:]]+:aar:' "$LIST" | sed -e 's/^[[:space:]]*//' -e 's/[[:space:]].*$//'); do
  path=/${line#*:/}
  coords=${line%%:/*}
  scope=${coords##*:}
  ga=$(echo "$coords" | awk -F: '{print $1"_"$2}')
  dir=$EXPLODED/$ga
  if [ ! -f "$dir/.stamp" ] || [ "$path" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$path" -d "$dir"
    touch "$dir/.stamp"
  fi
  case "$scope" in
    compile|provided|system) dest=$T/classes ;;
    *) dest=$T/test-classes ;;
  esac
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  # test-only AARs (androidx.test:monitor ...) take no part in the app's resources
  [ "$dest" = "$T/classes" ] || continue
  n=$((n + 1))
  [ -d "$dir/res" ] && S_ARGS="$S_ARGS -S $dir/res"
  if [ -s "$dir/R.txt" ]; then
    p=$(pkg_of "$dir/AndroidManifest.xml")
    case ":$PKGS:" in *":$p:"*) ;; *) [ "$p" = "$APP_PKG" ] || PKGS="$PKGS:$p" ;; esac
  fi
done
PKGS=${PKGS#:}

A_ARGS=""
[ -d "$ASSETS" ] && A_ARGS="-A $ASSETS"
EXTRA=""
[ -n "$PKGS" ] && EXTRA="--extra-packages $PKGS"

# shellcheck disable=SC2086
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" $S_ARGS $A_ARGS \
  -I "$FRAMEWORK" \
  -J "$GEN" $EXTRA \
  -F "$APK"

CFG=$T/test-classes/com/android/tools
mkdir -p "$CFG"
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$APK"
  echo "android_custom_package=$APP_PKG"
} > "$CFG/test_config.properties"

echo "android-res.sh: $n AARs, R for $APP_PKG + $(echo "$PKGS" | tr ':' '\n' | grep -c . || true) library packages, $APK"
