/*
 * Builds and shows a dialog with a title, a message and one confirm button, and returns it already
 * on screen. A tap on the button dismisses the dialog, then runs the callback if there is one.
 */
package mellario.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogFactory {
    public static AlertDialog creatAlertDialog(Context context, String title, String msg, final DialogSureCallback callback) {
        // Not cancelable, so the back key cannot close it; only the button ends it.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.sure();
                        }
                    }
                }).create();
        dialog.show();
        return dialog;
    }
}
