/*
 * Reduces decoded audio to one normalized peak per step for drawing.
 */
package white.lemon.ringtone.maker.studio.View;

import white.lemon.ringtone.maker.studio.audio.AudioDecoder;

/**
 * The loudest sample of each hundredth of a second of decoded audio, scaled so the loudest step
 * is 1.
 */
public class WaveformData {
    public final int sampleRate;
    public final int framesPerStep;
    public final float[] peaks;

    public WaveformData(AudioDecoder audio) {
        sampleRate = audio.sampleRate;
        // 44100 Hz gives 441 frames per step. The minimum of 1 covers rates below 100.
        framesPerStep = Math.max(1, sampleRate / 100);
        // Each step spans framesPerStep times channels entries of samples, so 882 for stereo at
        // 44100 Hz.
        int per = framesPerStep * audio.channels;
        // Ceiling division, so a partial step at the end still gets a slot. For example, 1000
        // samples at 882 per step give 2 steps.
        int[] raw = new int[(audio.samples.length + per - 1) / per];
        // Starting at 1 avoids dividing by zero; silent audio then gives all peaks 0.
        int loudest = 1;
        for (int i = 0; i < audio.samples.length; i++) {
            int v = Math.abs(audio.samples[i]);
            if (v > raw[i / per]) {
                raw[i / per] = v;
                loudest = Math.max(loudest, v);
            }
        }
        peaks = new float[raw.length];
        for (int i = 0; i < raw.length; i++) {
            peaks[i] = raw[i] / (float) loudest;
        }
    }
}
