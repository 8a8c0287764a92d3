/*
 * Repeating task that reads the adapter's current player on each tick, updates the total and
 * elapsed time labels and the seek bar position, and then posts itself again 100 ms later, so it
 * keeps running until removed from the handler.
 */
package white.lemon.ringtone.maker.studio.adapter;

class ProgressUpdater implements Runnable {

    final CreationAdapter adapter;
    ProgressUpdater(CreationAdapter creationAdapter) {
        this.adapter = creationAdapter;
    }

    public void run() {
        long totalDuration = this.adapter.mediaPlayer.getDuration();
        long currentDuration = this.adapter.mediaPlayer.getCurrentPosition();
        this.adapter.totalTimeView.setText(this.adapter.timeFormatter.formatTime(totalDuration));
        this.adapter.currentTimeView.setText(this.adapter.timeFormatter.formatTime(currentDuration));
        this.adapter.progressBar.setProgress(this.adapter.timeFormatter.percentProgress(currentDuration, totalDuration));
        this.adapter.handler.postDelayed(this, 100);
    }
}
