/*
 * Copies the activity's errorMessage into errorText. RecordThread stores the exception text first,
 * then runs this through runOnUiThread.
 */
package white.lemon.ringtone.maker.studio.Activity;

class RecordErrorTextRunnable implements Runnable
{
    final RecordThread recordThread;

    RecordErrorTextRunnable(RecordThread recordThread)
    {
        this.recordThread = recordThread;
    }
    @Override
    public void run()
    {
        recordThread.activity.errorText.setText(recordThread.activity.errorMessage);
    }
}
