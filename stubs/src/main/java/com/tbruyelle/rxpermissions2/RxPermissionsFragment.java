// Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2): headless fragment that receives permission results.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

/** Asks for permissions on behalf of {@link RxPermissions} and hands back the activity's answer. */
public class RxPermissionsFragment extends Fragment {
    interface Result {
        void onResult(boolean granted);
    }

    private final SparseArray<Result> mPending = new SparseArray<>();
    private int mNextCode = 42;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    void request(String[] permissions, Result result) {
        // Each request gets its own code, counting from 42 and kept within 0–255; the library's
        // fragment always uses code 42.
        int code = mNextCode++ & 0xff;
        mPending.put(code, result);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Result result = mPending.get(requestCode);
        if (result == null) return;
        mPending.remove(requestCode);
        boolean granted = grantResults.length == permissions.length && permissions.length > 0;
        for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
        result.onResult(granted);
    }
}
