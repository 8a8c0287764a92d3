/*
 * Shows recordTime as minutes and seconds in the activity's timeText.
 */
package white.lemon.ringtone.maker.studio.Activity;

class RecordTimeRunnable implements Runnable
{
    final RecordProgressListener progressListener;

    RecordTimeRunnable(RecordProgressListener recordProgressListener)
    {
        progressListener = recordProgressListener;
    }

    @Override
    public void run()
    {
        int min = (int)(progressListener.activity.recordTime /60);
        // Example: 75.5 seconds gives min 1 and sec 15.5, displayed as "1:15.50". The format
        // %05.2f pads to five characters, so 3.2 seconds shows as "03.20".
        float sec = (float)(progressListener.activity.recordTime  - 60 * min);
        String timeStr = String.format("%d:%05.2f", min, sec);
        progressListener.activity.timeText.setText(timeStr);
    }
}
