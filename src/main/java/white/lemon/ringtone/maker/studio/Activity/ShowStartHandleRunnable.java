/*
 * Makes the start handle visible by setting its flag and drawing the start marker fully opaque.
 */
package white.lemon.ringtone.maker.studio.Activity;

class ShowStartHandleRunnable implements Runnable
{
    final EditAudioActivity activity;

    ShowStartHandleRunnable(EditAudioActivity editAudioActivity)
    {
        activity = editAudioActivity;
    }
    @Override
    public void run()
    {
        activity.startHandleVisible = true;
        activity.mStartMarker.setAlpha(1.0f);
    }
}
