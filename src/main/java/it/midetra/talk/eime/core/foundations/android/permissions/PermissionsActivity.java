/*
 * Activity base for runtime permission checks. On API 23 and later each permission is tested, and
 * the callback variant asks the system for any that are missing; older versions count all as
 * granted. The callback is stored in a field and called from onRequestPermissionsResult, so it
 * fires only after a request was sent.
 */
package it.midetra.talk.eime.core.foundations.android.permissions;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class PermissionsActivity extends AppCompatActivity {

    public static final int PERMISSIONS_REQUEST = 9100;

    private OnPermissionCallback onPermissionCallback;

    @TargetApi(23)
    private boolean checkGranted(String[] permissions) {
        for (String permission : permissions) {
            // Null entries are skipped, so an empty or all-null array counts as granted.
            if (permission != null && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean checkPermission(String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkGranted(permissions);
        } else {
            return true;
        }
    }

    /**
     * When this returns true no request is sent and the stored callback is not called, so callers
     * must act on the return value.
     */
    public boolean checkPermission(String[] permissions, OnPermissionCallback onPermissionCallback) {
        this.onPermissionCallback = onPermissionCallback;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkGranted(permissions)) {
                requestPermissions(permissions, PERMISSIONS_REQUEST);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every grant result must be granted, and the request code is not checked.
        boolean granted = grantResults.length > 0;
        // For example, results GRANTED and DENIED give false, and an empty array gives false too.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (onPermissionCallback != null) {
            onPermissionCallback.onResult(granted);
        }
    }
}
