/*
 * Toggles the preview for one row using the adapter's single shared MediaPlayer. Pressing the row
 * that is playing stops and releases the player. Pressing any other row releases the current
 * player and starts a new looping one on that file. Afterwards every selected flag is cleared, and
 * the pressed row is marked again only if the player is really playing.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import white.lemon.ringtone.maker.studio.R;

class PlayClickListener implements View.OnClickListener
{

    private final int position;
    final AudioListAdapter adapter;

    PlayClickListener(AudioListAdapter audioListAdapter,int position)
    {
        this.adapter = audioListAdapter;
        this.position=position;
    }
    @Override
    public void onClick(View v) {
        adapter.currentItem =adapter.items.get(position);
        if(adapter.currentItem !=null)
        {
            // A selected item is the one currently playing.
            if(adapter.currentItem.isSelected())
            {
                adapter.player.stop();
                adapter.player.release();
                adapter.player=null;
                adapter.items.get(position).setSelected(false);
            }
            else{

                if (adapter.player!= null) {
                    adapter.player.stop();
                    adapter.player.release();
                    adapter.player=null;
                }

                adapter.player=MediaPlayer.create(adapter.context, Uri.parse(adapter.currentItem.getPath()));
                // The factory gives null for a file the player cannot open: the row stays stopped.
                if (adapter.player != null) {
                    adapter.player.setLooping(true);
                    adapter.player.start();
                } else {
                    Toast.makeText(adapter.context, R.string.read_error, Toast.LENGTH_SHORT).show();
                }

                // This flag is temporary. The loop below clears it, so a null player leaves the
                // row unmarked.
                adapter.items.get(position).setSelected(true);
            }
        }

        // Example: row 2 is playing and row 5 is pressed. A player starts for row 5, all flags are
        // cleared and only row 5 is re-marked, so after the refresh row 2 shows the play icon
        // again.
        for(int i=0;i<adapter.items.size();i++)
        {
            adapter.items.get(i).setSelected(false);
        }
        if(adapter.player!=null && adapter.player.isPlaying()) {

            adapter.items.get(position).setSelected(true);

        }
        adapter.notifyDataSetChanged();
    }
}
