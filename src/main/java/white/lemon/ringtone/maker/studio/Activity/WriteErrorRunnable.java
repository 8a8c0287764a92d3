package white.lemon.ringtone.maker.studio.Activity;

import white.lemon.ringtone.maker.studio.R;

/**
 * Reports the exception with the write_error string resource, which is looked up when the runnable
 * runs.
 */
class WriteErrorRunnable implements Runnable {
        final AudioEditorHost host;
        private final Exception exception;

        WriteErrorRunnable(AudioEditorHost writeErrorRunnable, Exception exc) {
            this.host = writeErrorRunnable;
            this.exception = exc;
        }

        @Override
        public void run() {
            host.activity.showError(exception, host.activity.getResources().getText(R.string.write_error));
        }
}
