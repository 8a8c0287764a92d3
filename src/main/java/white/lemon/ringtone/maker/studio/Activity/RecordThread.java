/*
 * Records audio on a background thread through AudioDecoder.record, reporting progress to the
 * given listener, then builds waveform data from the result. If no audio comes back, the recording
 * dialog is dismissed and RecordErrorRunnable is posted. An exception stores errorMessage, shows
 * it as error text and posts RecordExceptionRunnable. On success, the activity finishes if
 * finishRequested is set; otherwise the editor is posted.
 */
package white.lemon.ringtone.maker.studio.Activity;

import white.lemon.ringtone.maker.studio.audio.AudioDecoder;
import white.lemon.ringtone.maker.studio.audio.ProgressListener;
import white.lemon.ringtone.maker.studio.View.WaveformData;

class RecordThread extends Thread
{
    final EditAudioActivity activity;
    private final ProgressListener progressListener;

    RecordThread(EditAudioActivity editAudioActivity,ProgressListener progressListener)
    {
        activity = editAudioActivity;
        this.progressListener=progressListener;
    }

    @Override
    public void run()
    {
        try
        {
            activity.audio = AudioDecoder.record(progressListener);
            if(activity.audio == null)
            {
                activity.recordingDialog.dismiss();
                RecordErrorRunnable errorRunnable = new RecordErrorRunnable(this);
                activity.handler.post(errorRunnable);
                return;
            }
            activity.waveformData = new WaveformData(activity.audio);
        }
        catch(final Exception e)
        {
            activity.recordingDialog.dismiss();
            e.printStackTrace();
            activity.errorMessage = e.toString();
            activity.runOnUiThread(new RecordErrorTextRunnable(this));
            RecordExceptionRunnable exceptionRunnable = new RecordExceptionRunnable(this,e);
            activity.handler.post(exceptionRunnable);
            return;
        }
        activity.recordingDialog.dismiss();
        // EditOkClickListener sets finishRequested. The negative button leaves it unset, so
        // recording stopped that way still opens the editor.
        if(activity.finishRequested)
        {
            activity.finish();
        }
        else
        {
            RecordSuccessRunnable successRunnable = new RecordSuccessRunnable(this);
            activity.handler.post(successRunnable);
        }
    }
}
