/*
 * Moves the loading dialog's bar from a completion ratio between 0 and 1. Updates happen only when
 * more than 100 units of activity.now() have passed since the last one.
 */
package white.lemon.ringtone.maker.studio.Activity;

import white.lemon.ringtone.maker.studio.audio.ProgressListener;

// updates the loading progress bar
class EditProgressListener implements ProgressListener
{
    final EditAudioActivity activity;

    EditProgressListener(EditAudioActivity editAudioActivity)
    {
        activity = editAudioActivity;
    }

    @Override
    public boolean onProgress(double completionRatio)
    {
        long now = activity.now();
        if(now - activity.lastEditProgressTime > 100)
        {
            // Example: a max of 100 and a ratio of 0.42 set the progress to 42.
            activity.loadingDialog.setProgress((int) (activity.loadingDialog.getMax() * completionRatio));
            activity.lastEditProgressTime = now;
        }
        // The return value is continueLoading, which turns false once the loading dialog is
        // cancelled.
        return activity.continueLoading;
    }
}
