/*
 * Run when the user confirms an AlertDialogFactory dialog.
 */
package mellario.utils;

public interface DialogSureCallback {
    void sure();
}
