/*
 * Decodes the activity's input file on a background thread and reports the result back. Decode
 * progress goes to the given ProgressListener. The audio and waveform are written into the
 * activity's fields, and all UI work is posted back through the activity. When decoding returns
 * null, a message based on the file extension is shown. An exception sets errorMessage and posts
 * two error runnables. On success, the editor is shown only while continueLoading is still true;
 * otherwise the activity finishes if finishRequested is set.
 */
package white.lemon.ringtone.maker.studio.Activity;

import white.lemon.ringtone.maker.studio.R;
import white.lemon.ringtone.maker.studio.audio.AudioDecoder;
import white.lemon.ringtone.maker.studio.audio.ProgressListener;
import white.lemon.ringtone.maker.studio.View.WaveformData;

class EditLoadThread extends Thread
{
    final EditAudioActivity activity;
    private final ProgressListener progressListener;

    EditLoadThread(EditAudioActivity editAudioActivity,ProgressListener progressListener)
    {
        activity = editAudioActivity;
        this.progressListener=progressListener;
    }

    @Override
    public void run()
    {
        try
        {
            activity.audio = AudioDecoder.decodeFile(activity.inputFile.getAbsolutePath(),progressListener);
            if(activity.audio == null)
            {
                // The loading dialog is dismissed on every exit path before any result is posted.
                activity.loadingDialog.dismiss();
                String errorMessage;
                // Example: "Song.XYZ" becomes ["song","xyz"] and yields bad_extension_error plus "
                // xyz". "song" and "song." both give a single component, because split drops
                // trailing empty strings, so both yield no_extension_error.
                String[] components = activity.inputFile.getName().toLowerCase().split("\\.");
                if(components.length < 2)
                {
                    errorMessage = activity.getResources().getString(R.string.no_extension_error);
                }
                else
                {
                    errorMessage = activity.getResources().getString(R.string.bad_extension_error) + " " + components[components.length - 1];
                }
                EditLoadErrorRunnable errorRunnable = new EditLoadErrorRunnable(this,errorMessage);
                activity.handler.post(errorRunnable);
                return;
            }
            else activity.waveformData = new WaveformData(activity.audio);
        }
        catch(final Exception e)
        {
            activity.loadingDialog.dismiss();
            e.printStackTrace();
            activity.errorMessage = e.toString();
            // The error text goes through runOnUiThread, while the error dialog is posted through
            // the activity's handler.
            activity.runOnUiThread(new EditErrorTextRunnable(this));
            EditLoadExceptionRunnable exceptionRunnable = new EditLoadExceptionRunnable(this,e);

            activity.handler.post(exceptionRunnable);
            return;
        }

        activity.loadingDialog.dismiss();
        // continueLoading is false once the loading dialog has been cancelled. In that case the
        // editor is skipped, and the activity finishes only if finishRequested is also set.
        if(activity.continueLoading)
        {
            EditLoadSuccessRunnable successRunnable = new EditLoadSuccessRunnable(this);
            activity.handler.post(successRunnable);
        }
        else
        {
            if(activity.finishRequested)
            {
                activity.finish();
            }
        }
    }
}
