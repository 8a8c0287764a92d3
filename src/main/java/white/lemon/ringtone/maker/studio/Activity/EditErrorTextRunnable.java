/*
 * Copies the activity's errorMessage into its errorText view. EditLoadThread stores the message
 * before it schedules this.
 */
package white.lemon.ringtone.maker.studio.Activity;

class EditErrorTextRunnable implements Runnable
{
    final EditLoadThread loadThread;

    EditErrorTextRunnable(EditLoadThread loadThread)
    {
        this.loadThread = loadThread;
    }
    @Override
    public void run()
    {
        loadThread.activity.errorText.setText(loadThread.activity.errorMessage);
    }
}
