/*
 * RecordThread posts this when recording produced audio and no finish was requested. It opens the
 * editor through showEditor.
 */
package white.lemon.ringtone.maker.studio.Activity;

class RecordSuccessRunnable implements Runnable
{
    final RecordThread recordThread;

    RecordSuccessRunnable(RecordThread recordThread)
    {
        this.recordThread = recordThread;
    }

    @Override
    public void run()
    {
        recordThread.activity.showEditor();
    }
}
