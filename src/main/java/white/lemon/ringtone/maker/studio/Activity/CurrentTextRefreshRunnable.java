/*
 * Sets the activity's mInfo text view to its current mCaption, reached through the save thread's
 * activity reference, each time the runnable runs.
 */
package white.lemon.ringtone.maker.studio.Activity;

class CurrentTextRefreshRunnable implements Runnable {
        final EditSaveThread saveThread;

        CurrentTextRefreshRunnable(EditSaveThread editSaveThread) {
            this.saveThread = editSaveThread;
        }

        @Override
        public void run() {
            saveThread.activity.mInfo.setText(saveThread.activity.mCaption);
        }
}
