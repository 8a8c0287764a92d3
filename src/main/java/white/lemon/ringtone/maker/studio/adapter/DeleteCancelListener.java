/*
 * Handles the delete dialog's NO button by cancelling the dialog, leaving the file and the list
 * untouched.
 */
package white.lemon.ringtone.maker.studio.adapter;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {

    final CreationAdapter adapter;

    DeleteCancelListener(CreationAdapter creationAdapter) {
        this.adapter = creationAdapter;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
