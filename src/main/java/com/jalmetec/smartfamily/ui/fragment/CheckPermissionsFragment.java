/*
 * Permission and dialog helpers for tab fragments. checkPermissions requests only the permissions
 * not yet granted. It and the result callback both end in one of two hooks, granted or denied,
 * which subclasses override and which do nothing by default. The request code passes through
 * unchanged so a subclass can tell its requests apart. At most one loading dialog is kept at a
 * time.
 */
package com.jalmetec.smartfamily.ui.fragment;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.jalmetec.smartfamily.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/** Tab fragment that asks for runtime permissions and shows a loading dialog. */
public abstract class CheckPermissionsFragment extends BaseFragment {
    private LoadingDialog loadingDialog;

    /**
     * If every permission is already held, the granted hook runs at once with no system prompt; an
     * empty array also counts as all granted.
     */
    protected void checkPermissions(int requestCode, String[] permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            permissionsGrantededNext(requestCode);
        } else {
            requestPermissions(needed.toArray(new String[needed.size()]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result means the request was interrupted, so it is reported as denied.
        if (grantResults.length == 0) {
            permissionsDeniedNext(requestCode);
            return;
        }
        // A single refusal is enough to report the whole request as denied.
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

    public void showLoadingDialog(boolean isCanCancel, String msg) {
        // The message is used only when the dialog is created: calling with "A" and then "B"
        // before closing keeps showing "A", although the cancelable flag is updated.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), msg);
        }
        loadingDialog.setCancelable(isCanCancel);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Dropping the reference makes the next show build a fresh dialog with its new
            // message.
            loadingDialog = null;
        }
    }
}
