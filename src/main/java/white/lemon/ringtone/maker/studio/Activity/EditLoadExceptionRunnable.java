/*
 * Reports an exception caught while loading through the activity's showError, with the read_error
 * string. EditLoadThread posts it through the activity's handler.
 */
package white.lemon.ringtone.maker.studio.Activity;

import white.lemon.ringtone.maker.studio.R;

class EditLoadExceptionRunnable implements Runnable
{
    final EditLoadThread loadThread;
    private final Exception e;

    EditLoadExceptionRunnable(EditLoadThread loadThread, Exception e)
    {
        this.loadThread = loadThread;
        this.e=e;
    }

    @Override
    public void run()
    {
        loadThread.activity.showError(e,loadThread.activity.getResources().getText(R.string.read_error));
    }
}
