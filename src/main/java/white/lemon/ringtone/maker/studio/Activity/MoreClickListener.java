/*
 * Stores the pressed row's file path and position in the adapter, then opens the options menu. The
 * order matters because the menu listeners read selectedPath.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.view.View;

class MoreClickListener implements View.OnClickListener
{

    private final int position;
    final AudioListAdapter adapter;

    MoreClickListener(AudioListAdapter audioListAdapter, int position)
    {
        this.adapter = audioListAdapter;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        adapter.selectedPath =adapter.items.get(position).getPath();
        adapter.selectedPosition=position;
        adapter.showOptionsDialog(adapter.selectedPosition);
    }
}
