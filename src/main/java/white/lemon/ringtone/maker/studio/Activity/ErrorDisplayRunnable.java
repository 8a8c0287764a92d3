package white.lemon.ringtone.maker.studio.Activity;

/**
 * Carries an exception and its message to showError, so the error dialog is raised from the
 * thread that runs this runnable.
 */
class ErrorDisplayRunnable implements Runnable {
        final EditSaveThread saveThread;
        private final Exception exception;
        private final CharSequence message;

        ErrorDisplayRunnable(EditSaveThread editSaveThread, Exception exc, CharSequence message) {
            this.saveThread = editSaveThread;
            this.exception = exc;
            this.message = message;
        }

        @Override
        public void run() {
            saveThread.activity.showError(this.exception, this.message);
        }
}
