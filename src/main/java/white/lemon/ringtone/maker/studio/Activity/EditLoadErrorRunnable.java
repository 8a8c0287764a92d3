/*
 * Reports a file that decoded to no audio through showError, using the extension-based message
 * built by EditLoadThread. A fresh Exception is passed because nothing was thrown in that case.
 */
package white.lemon.ringtone.maker.studio.Activity;

class EditLoadErrorRunnable implements Runnable
{

    private final String errorMessage;

    final EditLoadThread loadThread;

    EditLoadErrorRunnable(final EditLoadThread loadThread, final String errorMessage)
    {
        this.loadThread = loadThread;
        this.errorMessage=errorMessage;
    }

    @Override
    public void run()
    {
        loadThread.activity.showError(new Exception(),errorMessage);
    }
}
