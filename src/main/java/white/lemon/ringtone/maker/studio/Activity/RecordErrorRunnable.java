/*
 * RecordThread posts this when recording returns no audio. It shows record_error through
 * showError, passing a fresh Exception because nothing was thrown.
 */
package white.lemon.ringtone.maker.studio.Activity;

import white.lemon.ringtone.maker.studio.R;

class RecordErrorRunnable implements Runnable
{
    final RecordThread recordThread;

    RecordErrorRunnable(RecordThread recordThread)
    {
        this.recordThread = recordThread;
    }
    @Override
    public void run()
    {
        recordThread.activity.showError(new Exception(),recordThread.activity.getResources().getText(R.string.record_error));
    }
}
