package white.lemon.ringtone.maker.studio.Activity;

/**
 * Sets mInfo to the activity's current mCaption at the moment it runs, not when it was posted.
 */
class CurrentTextRefreshRunnable implements Runnable {
        final AudioEditorHost host;

        CurrentTextRefreshRunnable(AudioEditorHost currentTextRefreshRunnable) {
            this.host = currentTextRefreshRunnable;
        }

        @Override
        public void run() {
            host.activity.mInfo.setText(host.activity.mCaption);
        }
}
