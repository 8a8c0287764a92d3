/*
 * Re-runs whichever action the editing activity currently has stored in selectedAction by passing
 * it to selectAction.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.view.View;

class EditButtonClickListener implements View.OnClickListener
{
    final EditAudioActivity activity;

    EditButtonClickListener(EditAudioActivity editAudioActivity)
    {
        activity = editAudioActivity;
    }

    @Override
    public void onClick(View sender)
    {
        activity.selectAction(activity.selectedAction);
    }
}
