/*
 * Handles the No button of the open-app dialog by dismissing the dialog that received the click;
 * nothing else changes.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.content.DialogInterface;

class FirstNoClickListener implements DialogInterface.OnClickListener {
                final FirstItemClickListener owner;
                FirstNoClickListener(FirstItemClickListener ficl){
                    this.owner=ficl;
                }
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
}
