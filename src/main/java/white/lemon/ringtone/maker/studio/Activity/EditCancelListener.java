package white.lemon.ringtone.maker.studio.Activity;

import android.content.DialogInterface;

// stops loading and requests finishing when the loading dialog is cancelled
class EditCancelListener implements DialogInterface.OnCancelListener
{
    final EditAudioActivity activity;

    EditCancelListener(EditAudioActivity editAudioActivity)
    {
        activity = editAudioActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        // Clearing continueLoading makes EditProgressListener return false. EditLoadThread then
        // finishes the activity instead of showing the editor.
        activity.continueLoading = false;
        activity.finishRequested = true;
    }
}
