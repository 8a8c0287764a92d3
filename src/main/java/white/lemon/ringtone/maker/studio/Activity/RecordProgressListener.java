/*
 * Receives the elapsed recording time in seconds and stores it in recordTime. RecordTimeRunnable
 * then runs on the UI thread, but only when more than 5 units of activity.now() have passed since
 * the last update.
 */
package white.lemon.ringtone.maker.studio.Activity;

import white.lemon.ringtone.maker.studio.audio.ProgressListener;

class RecordProgressListener implements ProgressListener
{
    final EditAudioActivity activity;

    RecordProgressListener(EditAudioActivity editAudioActivity)
    {
        activity = editAudioActivity;
    }

    @Override
    public boolean onProgress(double elapsedSeconds)
    {
        long now = activity.now();
        if(now - activity.lastRecordProgressTime > 5)
        {
            activity.recordTime = elapsedSeconds;
            activity.runOnUiThread(new RecordTimeRunnable(this));
            activity.lastRecordProgressTime = now;
        }
        // Returns continueRecording, which the dialog buttons clear to end recording.
        return activity.continueRecording;
    }
}
