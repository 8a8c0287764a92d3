/*
 * Wraps one call to the activity's updateDisplay so a redraw can be queued as a Runnable.
 */
package white.lemon.ringtone.maker.studio.Activity;

class RefreshRunnable implements Runnable {
    final EditAudioActivity activity;
    RefreshRunnable(EditAudioActivity ae) {
     this.activity = ae;
    }

    @Override
    public void run() {
        activity.updateDisplay();
    }
}
