/*
 * Applies a zoom level fixed at construction: focuses the start marker, sets the waveform zoom,
 * recomputes heights with mDensity, then redraws.
 */
package white.lemon.ringtone.maker.studio.Activity;

class ZoomRunnable implements Runnable {
    final EditAudioActivity activity;
    private final int zoom;

    ZoomRunnable(EditAudioActivity ae, int zoom) {
     this.activity = ae;
        this.zoom = zoom;
    }

    @Override
    public void run() {
        activity.mStartMarker.requestFocus();
        activity.markerFocus(activity.mStartMarker);
        activity.mWaveformView.setZoomLevel(zoom);
        activity.mWaveformView.recomputeHeights(activity.mDensity);
        activity.updateDisplay();
    }
}
