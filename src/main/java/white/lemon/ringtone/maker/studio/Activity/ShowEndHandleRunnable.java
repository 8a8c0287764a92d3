/*
 * Makes the end handle visible by setting its flag and drawing the end marker fully opaque.
 */
package white.lemon.ringtone.maker.studio.Activity;

class ShowEndHandleRunnable implements Runnable
{
    final EditAudioActivity activity;

    ShowEndHandleRunnable(EditAudioActivity editAudioActivity)
    {
        activity = editAudioActivity;
    }
    @Override
    public void run()
    {
        activity.endHandleVisible = true;
        activity.mEndMarker.setAlpha(1.0f);
    }
}
