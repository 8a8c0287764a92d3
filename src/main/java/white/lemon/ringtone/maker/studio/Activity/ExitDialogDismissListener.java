/*
 * Dialog button listener that dismisses the AlertDialog given to its constructor, which need not
 * be the dialog whose button was pressed, whatever button that was.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitDialogDismissListener implements DialogInterface.OnClickListener {
    private final AlertDialog dialog;
    final Exit_Activity activity;
    ExitDialogDismissListener(Exit_Activity ea,AlertDialog dialog) {
        this.activity = ea;
        this.dialog=dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
