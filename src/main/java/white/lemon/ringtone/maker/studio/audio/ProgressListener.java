/*
 * Callback for decode, record and write progress; record reports seconds, not fractions.
 */
package white.lemon.ringtone.maker.studio.audio;

/** Told of progress during long audio work; returning false asks the work to stop. */
public interface ProgressListener {
    boolean onProgress(double progress);
}
