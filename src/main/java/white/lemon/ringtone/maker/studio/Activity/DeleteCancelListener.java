/*
 * Handles the "No" button of the delete confirmation by closing the dialog, which leaves the file
 * and the list untouched.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener
{

    final ItemMenuListener menuListener;

    DeleteCancelListener(ItemMenuListener menuListener)
    {
        this.menuListener=menuListener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which){
        dialog.dismiss();
    }
}
