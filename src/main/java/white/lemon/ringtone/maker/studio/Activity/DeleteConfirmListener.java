/*
 * Handles "Yes" on the delete confirmation. It deletes the file at the adapter's selectedPath,
 * removes the row at the captured position and redraws the whole list.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.content.DialogInterface;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener
{

    private final int position;
    final ItemMenuListener menuListener;

    DeleteConfirmListener(ItemMenuListener menuListener, int position)
    {
        this.menuListener=menuListener;
        this.position=position;
    }
    @Override
    public void onClick(DialogInterface dialog, int which){
        // The path comes from selectedPath, which MoreClickListener set, not from
        // items.get(position).
        File file = new File(menuListener.adapter.selectedPath);
        if (file.exists()) {
            file.delete();
        }
        // The row is removed even when no file existed at that path.
        menuListener.adapter.items.remove(position);
        menuListener.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
