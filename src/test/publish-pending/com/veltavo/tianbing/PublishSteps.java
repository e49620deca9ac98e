package com.veltavo.tianbing;

import android.support.v4.app.DialogFragment;
import com.veltavo.tianbing.R;
import android.view.View;

import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.widget.NavigateItem;
import com.veltavo.tianbing.widget.editorMenu.SupEditorPopup;

import java.lang.reflect.Field;

import server.Backend;
import server.State;

/** Steps the publish tests share: a signed-in author and the "+" menu of the main screen. */
public final class PublishSteps {
    private PublishSteps() {
    }

    /** A registered user whose saved login the app finds at start. */
    public static State.User author(Backend backend, String phone, String name) {
        try {
            State.User u = backend.state.addUser("+86", phone, "secret1", name);
            String session = backend.state.signIn(u);
            GreenDaoManager.getInstance().insertAccount(new LoginInfoEntity(null, true, u.sweetid, session, "phone",
                    System.currentTimeMillis(), "", name, "", "86", phone, "", ""));
            return u;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the app's last started activity, not yet taken, is {@code type}. */
    public static boolean isStarted(Class<?> type) {
        android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .peekNextStartedActivity();
        return next != null && type.getName().equals(next.getComponent().getClassName());
    }

    /** Starts the app from its launcher and takes the main screen it lands on. */
    public static MainActivity openMain() throws Exception {
        AppTestBase.agreeToTerms();
        AppTestBase.launch();
        AppTestBase.waitUntil("the main screen", () -> isStarted(MainActivity.class));
        return AppTestBase.started(MainActivity.class);
    }

    /** The shown view under {@code root} whose text is {@code text}, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Puts one tall picture (100x1000, as a comic strip needs) into the device's media store, picks
     * it from "+" → 图片 in the Matisse picker, goes through the photo editor and returns the
     * publish screen (comic, 301) it opens.
     */
    public static com.veltavo.tianbing.mvp.ui.activity.feed.PublishActivity pickPictureAndOpenPublish(MainActivity main)
            throws Exception {
        java.io.File png = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getExternalCacheDir(),
                "strip_" + System.nanoTime() + ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(100, 1000, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.database.MatrixCursor row = new android.database.MatrixCursor(new String[]{"_id", "_data", "mime_type",
                "_size", "width", "height", "date_added"});
        row.addRow(new Object[]{1L, png.getPath(), "image/png", png.length(), 100, 1000, System.currentTimeMillis() / 1000});
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new android.content.ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                                                 String[] selectionArgs, String sortOrder) {
                return uri.toString().contains("images") ? row : new android.database.MatrixCursor(projection);
            }

            @Override
            public String getType(android.net.Uri uri) {
                return null;
            }

            @Override
            public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
                return null;
            }

            @Override
            public int delete(android.net.Uri uri, String selection, String[] selectionArgs) {
                return 0;
            }

            @Override
            public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) {
                return 0;
            }
        });
        lastPicture = png;

        openPlusMenu(main).findViewById(R.id.editor_menu_picture).performClick();
        com.veltavo.tianbing.widget.matisse.ui.MatisseActivity picker =
                AppTestBase.started(com.veltavo.tianbing.widget.matisse.ui.MatisseActivity.class);
        android.support.v7.widget.RecyclerView grid = picker.findViewById(R.id.matisse_grid);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        picker.findViewById(R.id.matisse_done).performClick();
        com.veltavo.tianbing.mvp.ui.activity.image.PhotoPreviewActivity editor =
                AppTestBase.started(com.veltavo.tianbing.mvp.ui.activity.image.PhotoPreviewActivity.class);
        editor.findViewById(R.id.complete_tv).performClick();
        AppTestBase.waitUntil("the publish screen", () -> isStarted(com.veltavo.tianbing.mvp.ui.activity.feed.PublishActivity.class));
        return AppTestBase.started(com.veltavo.tianbing.mvp.ui.activity.feed.PublishActivity.class);
    }

    /** The picture the last {@link #pickPictureAndOpenPublish} put into the media store. */
    public static java.io.File lastPicture;

    /** Taps the "+" tab of the main screen and returns the editor menu it shows. */
    public static View openPlusMenu(MainActivity main) throws Exception {
        Field f = MainActivity.class.getDeclaredField("publishItem");
        f.setAccessible(true);
        ((NavigateItem) f.get(main)).mTableView.performClick();
        AppTestBase.idle();
        DialogFragment popup = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.class.getSimpleName());
        if (!(popup instanceof SupEditorPopup)) throw new AssertionError("no editor menu after +");
        return popup.getView();
    }
}
