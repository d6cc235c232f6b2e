/*
 * Base activity for runtime permission checks. Subclasses call checkPermissions with a request
 * code and an array of permissions, then override the two empty hooks. The hooks receive that same
 * code whether the answer came at once or from the system dialog.
 */
package com.jalmetec.smartfamily;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Screen that asks for runtime permissions and hands the answer to the two callbacks. */
public class CheckPermissionsActivity extends BaseActivity {
    protected static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    protected static final String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};

    protected void checkPermissions(int requestCode, String[] permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        // When every permission is already held, no dialog is shown and the granted hook runs
        // synchronously, before checkPermissions returns.
        if (needed.isEmpty()) {
            permissionsGrantededNext(requestCode);
        } else {
            // Only the permissions still missing are requested, under the caller's request code.
            ActivityCompat.requestPermissions(this, needed.toArray(new String[needed.size()]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which Android delivers when the request is interrupted, counts as
        // a denial.
        if (grantResults.length == 0) {
            permissionsDeniedNext(requestCode);
            return;
        }
        // One refused permission is enough: the denied hook runs once and the loop stops.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionsDeniedNext(requestCode);
                return;
            }
        }
        permissionsGrantededNext(requestCode);
    }

    protected void permissionsGrantededNext(int requestCode) {
    }

    protected void permissionsDeniedNext(int requestCode) {
    }
}
