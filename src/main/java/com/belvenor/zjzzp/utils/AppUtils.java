package com.belvenor.zjzzp.utils;

import android.Manifest;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

/**
 * Runtime permission requests through PermissionX.
 */
public class AppUtils {

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    /**
     * Asks for one permission; the callback gets whether it was granted.
     */
    public static void requestPermission(FragmentActivity activity, String permission, PermissionCallback callback) {
        // From Android 10 on, saving into the pictures collection (DonwloadSaveImg) needs no
        // storage permission, and the system no longer grants it to new apps.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            callback.onResult(true);
            return;
        }
        PermissionX.init(activity)
                .permissions(permission)
                .request((allGranted, grantedList, deniedList) -> callback.onResult(allGranted));
    }
}
