/*
 * Handles the share dialog's NO button by cancelling the dialog, so nothing is scanned or sent.
 */
package white.lemon.ringtone.maker.studio.adapter;

import android.content.DialogInterface;

class ShareCancelListener implements DialogInterface.OnClickListener {

    final CreationAdapter adapter;

    ShareCancelListener(CreationAdapter creationAdapter) {
        this.adapter = creationAdapter;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
