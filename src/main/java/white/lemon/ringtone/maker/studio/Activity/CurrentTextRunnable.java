package white.lemon.ringtone.maker.studio.Activity;

/**
 * Copies mCaption into mInfo when run; posted so the view update happens on the handler's thread.
 */
class CurrentTextRunnable implements Runnable {
        final AudioEditorHost host;

        CurrentTextRunnable(AudioEditorHost currentTextRunnable) {
            this.host = currentTextRunnable;
        }

        @Override
        public void run() {
            host.activity.mInfo.setText(host.activity.mCaption);
        }
}
