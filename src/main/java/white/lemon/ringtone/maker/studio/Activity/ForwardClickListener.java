/*
 * While playing, jumps playback 5000 ms ahead, capped at mPlayEndMsec; otherwise moves focus to
 * the end marker.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {
    final EditAudioActivity activity;
    ForwardClickListener(EditAudioActivity ae) {
     this.activity = ae;
    }

    @Override
    public void onClick(View sender) {
        if (activity.mIsPlaying) {
            int newPos = activity.mMediaPlayer.getCurrentPosition() + 5000;
            // Example: at 58000 ms with mPlayEndMsec 60000, newPos 63000 is cut to 60000.
            if (newPos > activity.mPlayEndMsec)
                newPos = activity.mPlayEndMsec;
            activity.mMediaPlayer.setCurrentPosition(newPos);
        } else {
            activity.mEndMarker.requestFocus();
            activity.markerFocus(activity.mEndMarker);
        }
    }
}
