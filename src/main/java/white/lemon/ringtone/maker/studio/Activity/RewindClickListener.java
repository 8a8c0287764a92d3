/*
 * While playing, moves playback back 5000 ms but not before mPlayStartMsec; otherwise moves focus
 * to the start marker.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.view.View;

class RewindClickListener implements View.OnClickListener {
    private final EditAudioActivity activity;
    RewindClickListener(EditAudioActivity ae) {
     this.activity = ae;
    }

    @Override
    public void onClick(View sender) {
        if (activity.mIsPlaying) {
            // Example: at 3000 ms with mPlayStartMsec 1000, 3000 − 5000 = −2000 is raised to 1000.
            int newPos = activity.mMediaPlayer.getCurrentPosition() - 5000;
            if (newPos < activity.mPlayStartMsec)
                newPos = activity.mPlayStartMsec;
            activity.mMediaPlayer.setCurrentPosition(newPos);
        } else {
            activity.mStartMarker.requestFocus();
            activity.markerFocus(activity.mStartMarker);
        }
    }
}
