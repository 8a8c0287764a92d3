/*
 * Holds decoded audio as 16-bit interleaved samples and fills it from a WAV file, from any other
 * accepted extension through MediaExtractor and MediaCodec, or from the microphone through
 * AudioRecord. decodeFile picks the reader by extension. The codec and record paths push chunks
 * through append, which grows the array, and finish with trim, which cuts it to the filled length
 * rounded down to whole frames. frames and seconds read samples.length, so they are only right
 * once trim has run or readWav has sized the array exactly. writeWav then writes any frame range
 * behind a freshly built 44-byte header.
 */
package white.lemon.ringtone.maker.studio.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Decoded audio: 16-bit samples, channels interleaved. Made by decodeFile or record; writeWav
 * stores a part of it.
 */
public class AudioDecoder {
    /** Extensions decodeFile takes; "wav" is read here, the others through MediaCodec. */
    static final String EXTENSIONS = " wav mp3 m4a aac mp4 3gp amr awb ogg oga opus flac ";
    /**
     * Rate used by record, in Hz; record's read buffer is a twentieth of it, 2205 samples or 50
     * ms.
     */
    static final int RECORD_RATE = 44100;

    /**
     * Both may be replaced while decodeWithCodec runs, when the decoder reports an output format
     * that differs from the track's.
     */
    public int sampleRate;
    public int channels;
    public short[] samples = new short[0];
    /**
     * Samples filled so far by append; samples may be longer than this until trim runs.
     */
    private int length;

    /**
     * samples starts empty, so frames() is 0 until a reader fills it.
     */
    AudioDecoder(int sampleRate, int channels) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    /** Number of sample frames (one sample per channel). */
    public int frames() {
        // Integer division drops a trailing partial frame: 7 samples in stereo give 3 frames.
        return samples.length / channels;
    }

    public double seconds() {
        // For example 16000 frames at 8000 Hz give 2.0 seconds.
        return frames() / (double) sampleRate;
    }

    /**
     * Decodes the file, or returns null when its extension is not one this class takes. A listener
     * that returns false stops the work; what was decoded so far is returned.
     */
    public static AudioDecoder decodeFile(String path, ProgressListener listener) throws IOException {
        // Lower-cased so "Song.MP3" matches the list.
        String name = new File(path).getName().toLowerCase();
        int dot = name.lastIndexOf('.');
        // No dot gives an empty extension; "a.tar.gz" gives "gz".
        String ext = dot < 0 ? "" : name.substring(dot + 1);
        // The spaces on both sides stop a partial name such as "mp" or "m4" from matching inside
        // "mp3" or "m4a".
        if (ext.isEmpty() || !EXTENSIONS.contains(" " + ext + " ")) {
            return null;
        }
        AudioDecoder audio = ext.equals("wav") ? readWav(new File(path)) : decodeWithCodec(path, listener);
        // Both paths report 1.0 at the end, even when the listener had asked the codec path to
        // stop.
        listener.onProgress(1.0);
        return audio;
    }

    /** Reads a RIFF/WAVE file holding 16-bit PCM. */
    static AudioDecoder readWav(File file) throws IOException {
        // The whole file is held in memory while the chunks are walked.
        byte[] bytes = Files.readAllBytes(file.toPath());
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF header is 12 bytes: "RIFF", a size, then "WAVE"; the length check comes first,
        // so tag never reads past the array.
        if (bytes.length < 12 || !tag(bytes, 0).equals("RIFF") || !tag(bytes, 8).equals("WAVE")) {
            throw new IOException("Not a WAV file");
        }
        // These stay 0 until a "fmt " chunk is seen, so a data chunk that comes before it fails
        // the check below.
        int format = 0, channels = 0, rate = 0, bits = 0;
        int pos = 12;
        // Each chunk has an 8-byte header of id and size; the walk stops when fewer than 8 bytes
        // remain.
        while (pos + 8 <= bytes.length) {
            String id = tag(bytes, pos);
            int body = pos + 8;
            int size = b.getInt(pos + 4);
            // A negative size, which comes from an unsigned value above 2^31, or a size running
            // past the end is cut to what the file holds, so a truncated file still gives up its
            // data.
            if (size < 0 || size > bytes.length - body) {
                size = bytes.length - body;
            }
            // In the fmt body the format tag is at offset 0, channels at 2, rate at 4 and bits per
            // sample at 14.
            if (id.equals("fmt ") && size >= 16) {
                // Masked to unsigned so the 0xfffe tag compares as a positive value.
                format = b.getShort(body) & 0xffff;
                channels = b.getShort(body + 2);
                rate = b.getInt(body + 4);
                bits = b.getShort(body + 14);
            } else if (id.equals("data")) {
                // 1 is the PCM tag and 0xfffe the extensible tag; both are accepted only with 16
                // bits, at least one channel and a positive rate.
                if ((format != 1 && format != 0xfffe) || bits != 16 || channels < 1 || rate <= 0) {
                    throw new IOException("Only 16-bit PCM WAV is supported");
                }
                AudioDecoder audio = new AudioDecoder(rate, channels);
                // Rounded down to whole frames: a 10-byte stereo body holds 5 shorts, which gives
                // 2 frames, so 4 samples are read.
                audio.samples = new short[size / 2 / channels * channels];
                b.position(body);
                // The buffer is little-endian and asShortBuffer keeps that order, reading from
                // body onward.
                b.asShortBuffer().get(audio.samples);
                return audio;
            }
            // Chunks are padded to an even length.
            pos = body + size + (size & 1);
        }
        // Reached when the walk ends without finding a data chunk.
        throw new IOException("WAV file has no data");
    }

    private static String tag(byte[] bytes, int pos) {
        // Every caller checks that pos + 4 fits in the array before calling.
        return new String(bytes, pos, 4, java.nio.charset.StandardCharsets.US_ASCII);
    }

    /**
     * Feeds the first audio track's compressed samples into a decoder and appends every output
     * buffer until the end-of-stream flag comes back out.
     */
    private static AudioDecoder decodeWithCodec(String path, ProgressListener listener) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        // Left null until created, so the finally block releases only what was actually made.
        MediaCodec codec = null;
        try {
            extractor.setDataSource(path);
            MediaFormat format = null;
            // The loop stops at the first audio track; any later ones are ignored.
            for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
                MediaFormat f = extractor.getTrackFormat(i);
                if (f.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = f;
                }
            }
            if (format == null) {
                throw new IOException("No audio track in " + path);
            }
            AudioDecoder audio = new AudioDecoder(format.getInteger(MediaFormat.KEY_SAMPLE_RATE),
                    format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
            // The duration is in microseconds, the same unit as getSampleTime; a missing duration
            // gives 0, which turns off both progress reports and stopping.
            long duration = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    // The timeout is 10000 µs, so 10 ms; a negative index means no input buffer is
                    // free, and the loop goes on to drain output.
                    int in = codec.dequeueInputBuffer(10000);
                    if (in >= 0) {
                        int n = extractor.readSampleData(codec.getInputBuffer(in), 0);
                        long time = extractor.getSampleTime();
                        // The listener is asked only when the duration is known: a sample at 1.5 s
                        // of 3 s reports 0.5.
                        boolean stop = duration > 0 && !listener.onProgress(time / (double) duration);
                        // End of input and a stop request both queue an empty end-of-stream
                        // buffer, so the decoder still flushes what it holds and the loop ends
                        // through the output flag.
                        if (n < 0 || stop) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, n, time, 0);
                            extractor.advance();
                        }
                    }
                }
                // Negative codes other than a format change, such as a timeout, fall through and
                // the loop goes round again.
                int out = codec.dequeueOutputBuffer(info, 10000);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat f = codec.getOutputFormat();
                    audio.sampleRate = f.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    audio.channels = f.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                } else if (out >= 0) {
                    ByteBuffer buf = codec.getOutputBuffer(out);
                    buf.position(info.offset);
                    buf.limit(info.offset + info.size);
                    // The decoder output is read as little-endian 16-bit PCM between info.offset
                    // and offset + size.
                    ShortBuffer shorts = buf.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
                    short[] chunk = new short[shorts.remaining()];
                    shorts.get(chunk);
                    audio.append(chunk, chunk.length);
                    // The buffer goes back to the codec before the flag check, so the last buffer
                    // is released too.
                    codec.releaseOutputBuffer(out, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            audio.trim();
            return audio;
        } finally {
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }
    }

    /**
     * Records mono audio from the microphone until the listener, told the seconds recorded so far,
     * returns false. Returns null when the microphone cannot be opened.
     */
    public static AudioDecoder record(ProgressListener listener) throws IOException {
        // The buffer is at least 8192 bytes, even when the device minimum is smaller.
        int min = AudioRecord.getMinBufferSize(RECORD_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RECORD_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 8192));
        // A recorder that failed to initialise is released before returning null.
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            recorder.release();
            return null;
        }
        AudioDecoder audio = new AudioDecoder(RECORD_RATE, 1);
        // 2205 samples is 50 ms of mono, so the listener is polled about 20 times a second.
        short[] buffer = new short[RECORD_RATE / 20];
        try {
            recorder.startRecording();
            // Progress here is seconds rather than a fraction: 88200 samples give 2.0. The check
            // comes before each read, so a listener that returns false at once gives empty audio.
            while (listener.onProgress(audio.length / (double) RECORD_RATE)) {
                int n = recorder.read(buffer, 0, buffer.length);
                // Negative results are error codes; a read of 0 appends nothing.
                if (n < 0) {
                    throw new IOException("Microphone read failed: " + n);
                }
                audio.append(buffer, n);
            }
            // stop runs only on a normal exit, but release runs either way.
            recorder.stop();
        } finally {
            recorder.release();
        }
        audio.trim();
        return audio;
    }

    private void append(short[] chunk, int n) {
        // Capacity at least doubles, so repeated 2205-sample appends copy rarely: 0 grows to 2205,
        // then to 4410, then to 8820.
        if (length + n > samples.length) {
            samples = Arrays.copyOf(samples, Math.max(length + n, samples.length * 2));
        }
        System.arraycopy(chunk, 0, samples, length, n);
        length += n;
    }

    private void trim() {
        // Cuts the array to the filled length, rounded down to whole frames.
        samples = Arrays.copyOf(samples, length / channels * channels);
    }

    /** Writes frames [startFrame, endFrame) to a 16-bit PCM WAV file. */
    public void writeWav(File file, int startFrame, int endFrame, ProgressListener listener) throws IOException {
        // The start is clamped into [0, frames] and then turned into a sample index; startFrame -5
        // gives 0.
        int from = Math.max(0, Math.min(startFrame, frames())) * channels;
        // The end is clamped to frames() and never falls below from, so an inverted range writes
        // an empty data chunk.
        int to = Math.max(from, Math.min(endFrame, frames()) * channels);
        int dataBytes = (to - from) * 2;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // This is the standard 44-byte PCM header. The RIFF size is 36 + data, which is the file
        // less its first 8 bytes. After it come a 16-byte fmt chunk with format 1, the byte rate
        // rate*channels*2, the block align channels*2 and 16 bits. For 8000 samples of mono at
        // 8000 Hz the data is 16000 bytes and the RIFF size is 16036.
        header.put("RIFF".getBytes()).putInt(36 + dataBytes).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16)
                .put("data".getBytes()).putInt(dataBytes);
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            out.write(header.array());
            // 8192 bytes hold exactly the 4096 shorts written each step.
            ByteBuffer chunk = ByteBuffer.allocate(8192).order(ByteOrder.LITTLE_ENDIAN);
            for (int pos = from; pos < to; pos += 4096) {
                int n = Math.min(4096, to - pos);
                // clear resets the position so asShortBuffer starts at byte 0 for every step.
                chunk.clear();
                chunk.asShortBuffer().put(samples, pos, n);
                out.write(chunk.array(), 0, n * 2);
                // The fraction is reported after each step, and the return value is ignored, so a
                // write can't be stopped. An empty range never reports.
                listener.onProgress((pos + n - from) / (double) (to - from));
            }
        }
    }
}
