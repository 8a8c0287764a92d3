/*
 * Share-button handler that keeps its row position and asks the adapter to confirm before anything
 * is shared.
 */
package white.lemon.ringtone.maker.studio.adapter;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final CreationAdapter adapter;
    private final int position;

    ShareClickListener(CreationAdapter creationAdapter, int i) {
        this.adapter = creationAdapter;
        this.position = i;
    }

    public void onClick(View v) {
        this.adapter.confirmShare(position);
    }
}
