package white.lemon.ringtone.maker.studio.Activity;

import white.lemon.ringtone.maker.studio.audio.ProgressListener;

/**
 * Ignores the progress value and always returns true, for every value.
 */
class ContinueProgressListener implements ProgressListener {
        final EditSaveThread saveThread;

        ContinueProgressListener(EditSaveThread editSaveThread) {
            this.saveThread = editSaveThread;
        }

        @Override
        public boolean onProgress(double progress) {
            return true;
        }
}
