/*
 * Clears continueRecording, which RecordProgressListener returns on its next call, to end
 * recording without asking the activity to finish.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.content.DialogInterface;

class EditNegativeClickListener implements DialogInterface.OnClickListener
{
    final EditAudioActivity activity;

    EditNegativeClickListener(EditAudioActivity editAudioActivity)
    {
        activity = editAudioActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        activity.continueRecording = false;
    }
}
