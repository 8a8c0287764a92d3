/*
 * Lets the user drag the playback seek bar. Ticks are cancelled when a drag begins so the updater
 * does not move the thumb under the finger. On release, the player jumps to the position converted
 * from the bar's progress and the ticks resume.
 */
package white.lemon.ringtone.maker.studio.adapter;

import android.media.MediaPlayer;
import android.widget.SeekBar;

class SeekListener implements SeekBar.OnSeekBarChangeListener {

    final CreationAdapter adapter;
    private final MediaPlayer player;

    SeekListener(CreationAdapter creationAdapter, MediaPlayer mediaplayer) {
        this.adapter = creationAdapter;
        this.player = mediaplayer;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        this.adapter.handler.removeCallbacks(this.adapter.progressRunnable);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // Removing again just before updateProgress keeps exactly one tick chain, since
        // updateProgress only adds a post.
        this.adapter.handler.removeCallbacks(this.adapter.progressRunnable);
        this.player.seekTo(this.adapter.timeFormatter.percentOfSeconds(seekBar.getProgress(), this.player.getDuration()));
        this.adapter.updateProgress();
    }
}
