/*
 * Reports an exception thrown while recording through the activity's showError, with the
 * record_error string. RecordThread posts it through the activity's handler.
 */
package white.lemon.ringtone.maker.studio.Activity;

import white.lemon.ringtone.maker.studio.R;

class RecordExceptionRunnable implements Runnable
{
    final RecordThread recordThread;
    private final Exception e;

    RecordExceptionRunnable(RecordThread recordThread,Exception e)
    {
        this.recordThread = recordThread;
        this.e=e;
    }

    @Override
    public void run()
    {
        recordThread.activity.showError(e,recordThread.activity.getResources().getText(R.string.record_error));
    }
}
