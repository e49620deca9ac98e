#!/usr/bin/env python3
"""Recomputes the pom's list of source files that do not compile yet (between the excludes markers).

Run from the project root:  python3 .ci/excludes.py
It runs Maven up to the Dagger and ButterKnife passes with every file included (errors ignored), then javac over
all sources, with no source path, again and again, each time leaving out the files that had errors, until the rest
compiles. What was left out is written into pom.xml, and the ButterKnife pass's list is refreshed too.
"""
import os, re, subprocess, sys, tempfile

ROOT = os.getcwd()
POM = os.path.join(ROOT, 'pom.xml')
MAIN = 'src/main/java'
ROOTS = [MAIN, 'stubs/src/main/java']
GEN = 'target/generated-sources'


def set_block(text, name, lines, indent):
    begin, end = f'<!-- {name}:begin -->', f'<!-- {name}:end -->'
    head, rest = text.split(begin)
    _, tail = rest.split(end)
    body = ''.join(f'\n{indent}{l}' for l in lines)
    return f'{head}{begin}{body}\n{indent}{end}{tail}'


def java_files(root):
    out = []
    for d, _, fs in os.walk(root):
        out += [os.path.join(d, f) for f in fs if f.endswith('.java')]
    return sorted(out)


def rel(path):
    for r in ROOTS:
        if path.startswith(r + '/'):
            return path[len(r) + 1:]
    return None


def butterknife_classes():
    """Classes that bind views and have no hand-kept _ViewBinding."""
    out = []
    for f in java_files(MAIN):
        d, n = os.path.split(f[:-5])
        if f.endswith('_ViewBinding.java') or any(b.startswith(n + '$') and b.endswith('_ViewBinding.java') or b == n + '_ViewBinding.java' for b in os.listdir(d)):
            continue
        with open(f, encoding='utf-8') as fh:
            if re.search(r'@(BindView|OnClick)\b', fh.read()):
                out.append(rel(f))
    return out


def main():
    pom = open(POM, encoding='utf-8').read()
    bk = butterknife_classes()
    pom = set_block(pom, 'butterknife', [f'<include>{p}</include>' for p in bk], ' ' * 16)
    open(POM, 'w', encoding='utf-8').write(set_block(pom, 'excludes', [], ' ' * 12))
    subprocess.run(['rm', '-rf', f'{GEN}/dagger', f'{GEN}/butterknife'])
    subprocess.run(['mvn', '-B', '-q', 'process-sources', 'dependency:build-classpath',
                    '-Dmaven.compiler.failOnError=false', '-Dmdep.includeScope=compile',
                    '-Dmdep.outputFile=target/cp.txt'], stdout=subprocess.DEVNULL)
    jars = [j for j in open('target/cp.txt').read().strip().split(':') if j.endswith('.jar')]
    cp = ':'.join(['target/classes'] + jars)
    lombok = [j for j in jars if '/lombok/' in j]
    sources = {f: f for r in ROOTS for f in java_files(r)}
    for f in java_files(f'{GEN}/r'):
        sources[f] = None  # never left out
    for f in java_files(f'{GEN}/dagger') + java_files(f'{GEN}/butterknife'):
        sources[f] = origin(f)
    out = tempfile.mkdtemp()
    empty = tempfile.mkdtemp()
    left_out = set()
    while True:
        fixpoint(sources, left_out, cp, lombok, out, empty)
        write_list(left_out)
        # the Dagger pass can still refuse a component that javac takes: leave those out too
        p = subprocess.run(['mvn', '-B', '-q', 'compile'], capture_output=True, text=True)
        bad = {os.path.relpath(f, ROOT) for f in re.findall(r'^\[ERROR\] (/\S+\.java):\[\d+', p.stdout, re.M)}
        bad = {origin(f) for f in bad} - left_out
        if p.returncode == 0 or not bad:
            break
        left_out |= bad
        print(f'{len(left_out)} files left out so far (Dagger)', flush=True)
    first = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', subprocess.run(
        ['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1], MAIN],
        capture_output=True, text=True).stdout.split())
    new = sorted(f for f in left_out if f not in first)
    total = len([f for f in first if f.endswith('.java')])
    print(f'{len(left_out) - len(new)} of {total} first-commit files do not compile yet')
    if new:
        print('new files that do not compile yet:\n  ' + '\n  '.join(new))
    if p.returncode != 0:
        sys.exit('mvn compile still fails:\n' + p.stdout[-3000:])


def origin(f):
    """A generated file stands for its origin: DaggerXComponent for XComponent, X_Factory,
    X_MembersInjector, X_ViewBinding and XModule_ProvideYFactory for X or XModule."""
    for gen in ('dagger', 'butterknife'):
        if f.startswith(f'{GEN}/{gen}/'):
            d, n = os.path.split(f[len(f'{GEN}/{gen}/'):])
            n = n[len('Dagger'):] if n.startswith('Dagger') else re.sub(
                r'(_Factory|_MembersInjector|_ViewBinding|_Provide\w*Factory)\.java$', '.java', n)
            return next((os.path.join(r, d, n) for r in ROOTS if os.path.exists(os.path.join(r, d, n))),
                        os.path.join(MAIN, d, n))
    return f


def write_list(left_out):
    listed = sorted(rel(f) for f in left_out if rel(f))
    pom = open(POM, encoding='utf-8').read()
    open(POM, 'w', encoding='utf-8').write(set_block(pom, 'excludes', [f'<exclude>{p}</exclude>' for p in listed], ' ' * 12))


def fixpoint(sources, left_out, cp, lombok, out, empty):
    """Leaves out of `sources` the files with javac errors, and what then fails, until the rest compiles."""
    while True:
        # the generated files are those of the last Dagger and ButterKnife passes
        for f in [f for f in sources if f.startswith(GEN + '/') and not os.path.exists(f)]:
            del sources[f]
        for f in java_files(f'{GEN}/dagger') + java_files(f'{GEN}/butterknife'):
            sources.setdefault(f, origin(f))
        files = [f for f, o in sources.items() if o not in left_out and f not in left_out]
        with open(os.path.join(out, 'files'), 'w') as fh:
            fh.write('\n'.join(files))
        args = ['javac', '--release', '8', '-encoding', 'UTF-8', '-nowarn', '-Xmaxerrs', '1000000',
                '-XDshould-stop.ifError=FLOW', '-implicit:none', '-sourcepath', empty, '-cp', cp,
                '-d', os.path.join(out, 'classes')]
        args += ['-processorpath', lombok[0]] if lombok else ['-proc:none']
        p = subprocess.run(args + ['@' + os.path.join(out, 'files')], capture_output=True, text=True)
        bad = set()
        for m in re.finditer(r'^(\S+\.java):\d+: error:', p.stderr, re.M):
            f = os.path.relpath(m.group(1), ROOT)
            bad.add(sources.get(f) or f)
        if p.returncode == 0:
            return
        if not bad or bad <= left_out:
            sys.exit('javac failed without file errors:\n' + p.stderr[-3000:])
        left_out |= bad
        print(f'{len(left_out)} files left out so far', flush=True)


if __name__ == '__main__':
    main()
