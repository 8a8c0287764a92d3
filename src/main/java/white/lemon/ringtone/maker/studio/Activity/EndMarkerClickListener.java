/*
 * While audio plays, a click sets mEndPos to the pixel of the current playback time, redraws, then
 * pauses playback; when nothing is playing the click does nothing.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.view.View;

class EndMarkerClickListener implements View.OnClickListener {

    private final EditAudioActivity activity;

    EndMarkerClickListener(EditAudioActivity ae) {
        this.activity = ae;
    }

    @Override
    public void onClick(View view) {
        if (activity.mIsPlaying) {
            int pos = activity.mMediaPlayer.getCurrentPosition();
            activity.mEndPos = activity.mWaveformView.millisecsToPixels(pos);
            activity.updateDisplay();
            activity.handlePause();
        }
    }
}
