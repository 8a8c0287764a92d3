/*
 * Runs a confirmed delete: it removes the file from storage if present, drops the entry at the
 * stored index from the shared list, refreshes the list and warns once the list is empty.
 */
package white.lemon.ringtone.maker.studio.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final CreationAdapter adapter;
    private final int index;

    DeleteConfirmListener(CreationAdapter creationAdapter, int i) {
        this.adapter = creationAdapter;
        this.index = i;
    }

    public void onClick(DialogInterface dialog, int which) {
            File file = new File((String) this.adapter.items.get(index));
            if (file.exists()) {
                file.delete();
            }
            // The list entry is removed whether or not the file existed.
            this.adapter.items.remove(index);
            this.adapter.notifyDataSetChanged();

            if(this.adapter.items.size()==0)
                Toast.makeText(this.adapter.context,"No Image Found..",Toast.LENGTH_LONG).show();
    }
}
