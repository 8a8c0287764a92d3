/*
 * Clears continueRecording and also sets finishRequested. When recording then ends, RecordThread
 * finishes the activity instead of posting the editor.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.content.DialogInterface;

class EditOkClickListener implements DialogInterface.OnClickListener
{
    final EditAudioActivity activity;

    EditOkClickListener(EditAudioActivity editAudioActivity)
    {
        activity = editAudioActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        activity.continueRecording = false;
        activity.finishRequested = true;
    }
}
