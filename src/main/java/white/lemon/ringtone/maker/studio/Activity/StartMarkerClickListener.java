/*
 * While audio plays, a click sets mStartPos to the pixel of the current playback time and redraws;
 * unlike the end marker it leaves playback running.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.view.View;

class StartMarkerClickListener implements View.OnClickListener {

    private final EditAudioActivity activity;

    StartMarkerClickListener(EditAudioActivity ae) {
        this.activity = ae;
    }

    @Override
    public void onClick(View view) {
        if (activity.mIsPlaying) {
            int pos = activity.mMediaPlayer.getCurrentPosition();
            activity.mStartPos = activity.mWaveformView.millisecsToPixels(pos);
            activity.updateDisplay();
        }
    }
}
