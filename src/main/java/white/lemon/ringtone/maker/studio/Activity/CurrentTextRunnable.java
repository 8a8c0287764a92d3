/*
 * Runs one view update: the save thread's activity shows its mCaption text in mInfo, and nothing
 * else is read or changed.
 */
package white.lemon.ringtone.maker.studio.Activity;

class CurrentTextRunnable implements Runnable {
        final EditSaveThread saveThread;

        CurrentTextRunnable(EditSaveThread editSaveThread) {
            this.saveThread = editSaveThread;
        }

        @Override
        public void run() {
            saveThread.activity.mInfo.setText(saveThread.activity.mCaption);
        }
}
