/*
 * Shows the activity's error dialog for a failed write, pairing the stored exception with the
 * write_error string resource looked up when the runnable runs.
 */
package white.lemon.ringtone.maker.studio.Activity;

import white.lemon.ringtone.maker.studio.R;

class WriteErrorRunnable implements Runnable {
        final EditSaveThread saveThread;
        private final Exception exception;

        WriteErrorRunnable(EditSaveThread editSaveThread, Exception exc) {
            this.saveThread = editSaveThread;
            this.exception = exc;
        }

        @Override
        public void run() {
            saveThread.activity.showError(exception, saveThread.activity.getResources().getText(R.string.write_error));
        }
}
