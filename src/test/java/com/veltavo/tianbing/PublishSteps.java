/*
 * Static steps for the publish tests, calling AppTestBase's helpers by name since this class does
 * not extend it. They go from the main screen's "+" tab to the publish screen and pick a tag in
 * SelectTagActivity. They also put a picture into the device's media store so the Matisse picker
 * lists it. Screens started for a result finish themselves, and answer then hands their result
 * back to the waiting activity.
 */
package com.veltavo.tianbing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.PublishActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.SelectTagActivity;
import com.veltavo.tianbing.widget.NavigateItem;
import com.veltavo.tianbing.widget.editorMenu.SupEditorPopup;
import com.veltavo.tianbing.widget.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/** Steps the publish tests share beyond AppTestBase: the "+" menu and picking a picture on the publish screen. */
public final class PublishSteps {
    private PublishSteps() {
    }

    /**
     * Taps the "+" tab of the main screen and returns the editor menu it shows; taps again, as a person
     * does, while the tab ignores taps that come within 800 ms of the last (RxClick).
     */
    public static View openPlusMenu(MainActivity main) throws Exception {
        // The "+" item is read from MainActivity's private publishItem field by reflection, and
        // its mTableView is the view tapped.
        Field f = MainActivity.class.getDeclaredField("publishItem");
        f.setAccessible(true);
        View plus = ((NavigateItem) f.get(main)).mTableView;
        // The tap sits inside the wait condition, so it repeats every round until the popup
        // appears. The popup is registered under MainActivity's simple name as its fragment tag.
        // Rounds that fall inside the 800 ms window are ignored, and a later round gets through.
        AppTestBase.waitUntil("the editor menu after +", () -> {
            AppTestBase.tap(plus);
            return main.getSupportFragmentManager().findFragmentByTag(MainActivity.class.getSimpleName()) instanceof SupEditorPopup;
        });
        // Same tag lookup as in the condition; the popup's view holds the menu items such as
        // editor_menu_shred.
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.class.getSimpleName())).getView();
    }

    /** "+" → 发碎饼: the publish screen of a short post, with the storage permission granted. */
    public static PublishActivity openShortPost(MainActivity main) throws Exception {
        // Granting both storage permissions up front means the publish screen finds them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTestBase.tap(openPlusMenu(main).findViewById(R.id.editor_menu_shred));
        return AppTestBase.started(PublishActivity.class);
    }

    /** The tag button → SelectTagActivity: picks the recommended {@code tag} and comes back with it. */
    public static void tagWith(PublishActivity publish, String tag) throws Exception {
        AppTestBase.tap(publish.findViewById(R.id.btn_tag));
        SelectTagActivity tags = AppTestBase.started(SelectTagActivity.class);
        AppTestBase.waitUntil("the recommended tags", () -> AppTestBase.shows(tags.getWindow().getDecorView(), tag));
        AppTestBase.tap(tags.getWindow().getDecorView(), tag);
        AppTestBase.tap(tags.findViewById(R.id.right_btn));
        // The right button is expected to finish the tag screen with its result. answer fails if
        // the screen stayed open, and otherwise delivers the result to the publish screen.
        answer(tags, publish);
    }

    /** Puts one picture of this size into the device's media store (replacing what it held) and returns its file. */
    public static File putPicture(int width, int height) throws Exception {
        // nanoTime in the name gives each picture its own file. The PNG is written from a blank
        // ARGB bitmap of the requested size.
        File png = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "pic_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The columns are media-store image fields. date_added is in seconds, hence the division
        // of the millisecond clock by 1000.
        MatrixCursor row = new MatrixCursor(new String[]{"_id", "_data", "mime_type", "_size", "width", "height", "date_added"});
        row.addRow(new Object[]{1L, png.getPath(), "image/png", png.length(), width, height, System.currentTimeMillis() / 1000});
        putInMediaStore("images", row);
        return png;
    }

    /** The device's media store answers {@code row} for the media whose URIs name {@code kind}, nothing for the others. */
    public static void putInMediaStore(String kind, MatrixCursor row) {
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                // With kind "images", for example, any query whose URI contains "images" gets row,
                // and every other query gets an empty cursor with the asked columns.
                return uri.toString().contains(kind) ? row : new MatrixCursor(p);
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues v) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    /** Picks the only picture in the shown Matisse picker and taps its done button. */
    public static MatisseActivity pickInPicker() throws Exception {
        MatisseActivity picker = AppTestBase.started(MatisseActivity.class);
        RecyclerView grid = picker.findViewById(R.id.matisse_grid);
        // The grid is measured and laid out by hand into a 1080x1920 area so it creates item views
        // of real size. tap refuses views that have no size.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // The last laid-out child is taken as the picture's cell.
        AppTestBase.tap(grid.getChildAt(grid.getChildCount() - 1));
        AppTestBase.tap(picker.findViewById(R.id.matisse_done));
        return picker;
    }

    /**
     * Puts one 300x400 picture into the media store, picks it with the publish screen's image
     * button in the Matisse picker and hands the picker's answer back; returns the picture.
     */
    public static File pickPicture(PublishActivity publish) throws Exception {
        File png = putPicture(300, 400);
        AppTestBase.tap(publish.findViewById(R.id.btn_image));
        answer(pickInPicker(), publish);
        return png;
    }

    /** Like waitUntil, with three times its time: the upload queue's requests run in real time on a busy machine. */
    public static void waitLonger(String what, java.util.function.BooleanSupplier done) {
        // Up to three runs of waitUntil: the first two timeouts are swallowed and the third is
        // rethrown, about 60 seconds in all. A success returns at once.
        for (int i = 0; ; i++) {
            try {
                AppTestBase.waitUntil(what, done);
                return;
            } catch (AssertionError e) {
                if (i == 2) throw e;
            }
        }
    }

    /** Hands the answer of the finished screen {@code from} back to {@code to}, which started it for a result. */
    public static void answer(android.app.Activity from, android.app.Activity to) {
        // Checks that the screen really finished, so the result code and data read below are the
        // ones it set.
        if (!from.isFinishing()) throw new AssertionError(from.getClass().getSimpleName() + " stayed open");
        // The starting intent lets the shadow match the request with which to started this screen.
        // The result code and data are those from recorded.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppTestBase.idle();
    }
}
