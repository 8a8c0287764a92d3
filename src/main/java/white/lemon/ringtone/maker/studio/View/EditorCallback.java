/*
 * The single hook that WaveformView calls after any drag or scroll.
 */
package white.lemon.ringtone.maker.studio.View;

/** Told when the user has moved a marker or scrolled the waveform. */
public interface EditorCallback {
    void onChange();
}
