/*
 * Copies the start and end marker positions, formatted as times, into their text fields, then
 * posts mTimerRunnable on mHandler again after 100 ms.
 */
package white.lemon.ringtone.maker.studio.Activity;

class EditAudioSyncRunnable implements Runnable {
    final EditAudioActivity activity;
    EditAudioSyncRunnable(EditAudioActivity ae) {
     this.activity = ae;
    }

    @Override
    public void run() {
        // A field with focus is skipped so typing is not overwritten, and the last-displayed value
        // stops unchanged positions from calling setText again.
        if (activity.mStartPos != activity.mLastDisplayedStartPos &&
                !activity.mStartText.hasFocus()) {
            activity.mStartText.setText(activity.formatTime(activity.mStartPos));
            activity.mLastDisplayedStartPos = activity.mStartPos;
        }

        if (activity.mEndPos != activity.mLastDisplayedEndPos &&
                !activity.mEndText.hasFocus()) {
            activity.mEndText.setText(activity.formatTime(activity.mEndPos));
            activity.mLastDisplayedEndPos = activity.mEndPos;
        }

        activity.mHandler.postDelayed(activity.mTimerRunnable, 100);
    }
}
