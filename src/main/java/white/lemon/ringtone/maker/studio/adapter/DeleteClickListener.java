/*
 * Delete-button handler that keeps the row position fixed at bind time and asks the adapter to
 * confirm deleting that item.
 */
package white.lemon.ringtone.maker.studio.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final CreationAdapter adapter;
    private final int position;

    DeleteClickListener(CreationAdapter creationAdapter, int i) {
        this.adapter = creationAdapter;
        this.position = i;
    }

    public void onClick(View v) {
        this.adapter.confirmDelete(position);
    }
}
