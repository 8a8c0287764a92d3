/*
 * Closes the editing activity by calling finish when the dialog button is pressed.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener
{
    final EditAudioActivity activity;

    ExitClickListener(EditAudioActivity editAudioActivity)
    {
        activity = editAudioActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        activity.finish();
    }
}
