/*
 * Closes the playback dialog. A player that is still playing is stopped and reset first, while a
 * paused or finished player is left as it is. The player used is the one captured when the dialog
 * was built.
 */
package white.lemon.ringtone.maker.studio.adapter;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;

class PlayerCloseListener implements View.OnClickListener {

    final CreationAdapter adapter;
    private final Dialog dialog;
    private final MediaPlayer player;

    PlayerCloseListener(CreationAdapter creationAdapter, MediaPlayer mediaplayer, Dialog dialog) {
        this.adapter = creationAdapter;
        this.player = mediaplayer;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (this.player.isPlaying()) {
            this.player.stop();
            this.player.reset();
        }
        this.dialog.dismiss();
    }
}
