/*
 * Handles the No button of the open-app dialog by dismissing the dialog that received the click;
 * nothing else changes.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.content.DialogInterface;

class ExitNoClickListener implements DialogInterface.OnClickListener {
                final ExitItemClickListener owner;
                ExitNoClickListener(ExitItemClickListener eicl){
                    this.owner=eicl;
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
}
