/*
 * Streams a millisecond range of an AudioDecoder's samples to a new AudioTrack for each play call,
 * with a background thread converting them to bytes while the caller's thread controls playback.
 * play always pauses first, so at most one track and writer exist at a time. pause stores the
 * reached position in fromMs, stops the writer through the volatile playing flag, joins it and
 * releases the track. The position is derived from fromMs plus the track's play head.
 */
package white.lemon.ringtone.maker.studio.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays a part of decoded audio through an AudioTrack. A writer thread feeds the samples; the
 * position is read from the track's play head.
 */
public class AudioPlayer {
    private final AudioDecoder audio;
    private AudioTrack track;
    private Thread writer;
    /**
     * Read by the writer thread on every step, so it must be volatile.
     */
    private volatile boolean playing;
    /**
     * When no track exists, fromMs is the resting position that getCurrentPosition returns.
     */
    private int fromMs;
    private int toMs;
    /**
     * Frames in the current range, used to tell when everything has played.
     */
    private int playFrames;

    public AudioPlayer(AudioDecoder audio) {
        this.audio = audio;
    }

    /** Plays from fromMs up to toMs, stopping any play that runs. */
    public void play(int fromMs, int toMs) {
        // pause sets fromMs, but the next line replaces it with the new start.
        pause();
        this.fromMs = fromMs;
        this.toMs = toMs;
        int channelMask = audio.channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int min = AudioTrack.getMinBufferSize(audio.sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
        final AudioTrack t = new AudioTrack(AudioManager.STREAM_MUSIC, audio.sampleRate, channelMask,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 8192), AudioTrack.MODE_STREAM);
        final int ch = audio.channels;
        // Millisecond bounds become sample indexes: 500 ms at 8000 Hz is frame 4000, and the
        // sample index is 4000 * channels.
        final int start = frameAt(fromMs) * ch;
        final int end = frameAt(toMs) * ch;
        playFrames = (end - start) / ch;
        track = t;
        playing = true;
        t.play();
        writer = new Thread(() -> {
            byte[] bytes = new byte[8192];
            for (int pos = start; playing && pos < end; ) {
                // Only whole frames are written: 8192 bytes hold 4096 samples, which is 2048
                // stereo frames or 4096 mono ones.
                int n = Math.min(bytes.length / 2 / ch * ch, end - pos);
                for (int i = 0; i < n; i++) {
                    short s = audio.samples[pos + i];
                    // Low byte first, so the track receives little-endian 16-bit PCM.
                    bytes[2 * i] = (byte) s;
                    bytes[2 * i + 1] = (byte) (s >> 8);
                }
                // A negative result is an error code and ends the writer.
                if (t.write(bytes, 0, n * 2) < 0) {
                    break;
                }
                pos += n;
            }
        });
        writer.start();
    }

    private int frameAt(int ms) {
        // The long multiply keeps ms * rate from overflowing; 400 ms at 22050 Hz gives frame 8820,
        // clamped to [0, frames].
        return (int) Math.max(0, Math.min(audio.frames(), (long) ms * audio.sampleRate / 1000));
    }

    /** Stops playing; the position stays where play stopped. */
    public void pause() {
        if (track == null) {
            return;
        }
        // Captured before the track is torn down, so the next play or position query resumes from
        // here.
        fromMs = getCurrentPosition();
        playing = false;
        track.pause();
        // flush drops data still queued, and the join waits up to 1 s for the writer to notice
        // that playing is false.
        track.flush();
        try {
            writer.join(1000);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so the caller can still see it.
            Thread.currentThread().interrupt();
        }
        track.release();
        track = null;
    }

    /** The play position in milliseconds. */
    public int getCurrentPosition() {
        if (track == null) {
            return fromMs;
        }
        // Once every frame has played the position is the end, though rounding or an end past the
        // audio's last frame would leave it short.
        int played = track.getPlaybackHeadPosition();
        // With fromMs 500 at 8000 Hz, 4000 played frames give 1000 ms; the result is capped at
        // toMs.
        return played >= playFrames ? toMs : (int) Math.min(toMs, fromMs + played * 1000L / audio.sampleRate);
    }

    /** Moves the play position; play goes on from there to the same end. */
    public void setCurrentPosition(int ms) {
        if (track != null) {
            // Restarts the track at ms, keeping the current toMs.
            play(ms, toMs);
        } else {
            fromMs = ms;
        }
    }
}
