package white.lemon.ringtone.maker.studio.Activity;

/**
 * Carries an exception and its message to showError, so the error dialog is raised from the
 * thread that runs this runnable.
 */
class ErrorDisplayRunnable implements Runnable {
        final AudioEditorHost host;
        private final Exception exception;
        private final CharSequence message;

        ErrorDisplayRunnable(AudioEditorHost errorDisplayRunnable, Exception exc, CharSequence charSequence) {
            this.host = errorDisplayRunnable;
            this.exception = exc;
            this.message = charSequence;
        }

        @Override
        public void run() {
            host.activity.showError(this.exception, this.message);
        }
}
