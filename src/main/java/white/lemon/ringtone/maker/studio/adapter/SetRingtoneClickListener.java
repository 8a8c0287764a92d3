/*
 * Set-as button handler that keeps its row position and opens the adapter's options dialog for
 * that item.
 */
package white.lemon.ringtone.maker.studio.adapter;

import android.view.View;

class SetRingtoneClickListener implements View.OnClickListener {

    final CreationAdapter adapter;
    private final int position;

    SetRingtoneClickListener(CreationAdapter creationAdapter, int i) {
        this.adapter = creationAdapter;
        this.position = i;
    }

    public void onClick(View v) {
        this.adapter.showOptionsDialog(position);
    }
}
