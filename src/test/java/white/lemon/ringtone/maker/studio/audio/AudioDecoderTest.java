/*
 * Checks AudioDecoder's WAV reading and writing. wav() builds a standard 44-byte RIFF header, with
 * an optional chunk before data and a data size that can be set freely. ramp() makes samples that
 * are all different. decodeFile reads a path into sampleRate, channels, frames() and interleaved
 * samples, and writeWav writes a frame range back out, which is then decoded again to compare.
 */
package white.lemon.ringtone.maker.studio.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioDecoderTest {
    /**
     * Returning true tells the decoder to keep going, so no run is ever cancelled.
     */
    static final ProgressListener GO_ON = p -> true;

    /** A WAV file; extra is a chunk put before "data", whose size field is dataSize. */
    public static File wav(File file, int rate, int channels, int bits, byte[] extra, int dataSize, short[] samples)
            throws IOException {
        // Worked example: with no extra chunk and 1000 samples the capacity is 2044 bytes, so the
        // RIFF size field is 2036, because it excludes the 8 bytes of "RIFF" and the size itself.
        ByteBuffer b = ByteBuffer.allocate(44 + extra.length + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The byte rate is rate times channels times bits over 8; for 22050 Hz stereo at 16 bits
        // that is 88200, and the block align is 4.
        b.put("RIFF".getBytes()).putInt(b.capacity() - 8).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) channels).putInt(rate).putInt(rate * channels * bits / 8)
                .putShort((short) (channels * bits / 8)).putShort((short) bits).put(extra)
                .put("data".getBytes()).putInt(dataSize).asShortBuffer().put(samples);
        Files.write(file.toPath(), b.array());
        return file;
    }

    static short[] ramp(int n) {
        short[] s = new short[n];
        for (int i = 0; i < n; i++) {
            // i*7-3000 runs from -3000 upward in steps of 7, so a shift of even one sample shows
            // in the array compare.
            s[i] = (short) (i * 7 - 3000);
        }
        return s;
    }

    @Test
    public void wavChunksAreWalkedAndOnly16BitPcmIsTaken() throws IOException {
        File dir = Files.createTempDirectory("wav").toFile();
        // An odd-sized chunk is padded; a data size past the file's end (streamed files) is cut.
        byte[] list = {'L', 'I', 'S', 'T', 3, 0, 0, 0, 1, 2, 3, 0};
        short[] samples = ramp(600);
        AudioDecoder a = AudioDecoder.decodeFile(
                wav(new File(dir, "s.WAV"), 22050, 2, 16, list, -1, samples).getPath(), GO_ON);
        assertEquals(22050, a.sampleRate);
        assertEquals(2, a.channels);
        // 600 interleaved samples over 2 channels make 300 frames.
        assertEquals(300, a.frames());
        assertArrayEquals(samples, a.samples);

        // An unknown or missing extension gives null rather than an exception.
        assertNull(AudioDecoder.decodeFile(new File(dir, "x.xyz").getPath(), GO_ON));
        assertNull(AudioDecoder.decodeFile(new File(dir, "noext").getPath(), GO_ON));
        // An 8-bit PCM file and 64 zero bytes with no RIFF header must both throw IOException.
        for (File bad : new File[]{wav(new File(dir, "8bit.wav"), 8000, 1, 8, new byte[0], 4, new short[2]),
                Files.write(new File(dir, "junk.wav").toPath(), new byte[64]).toFile()}) {
            try {
                AudioDecoder.decodeFile(bad.getPath(), GO_ON);
                fail(bad.getName());
            } catch (IOException expected) {
            }
        }
    }

    @Test
    public void writeWavStoresTheSelectedFramesOnly() throws IOException {
        File dir = Files.createTempDirectory("wav").toFile();
        short[] samples = ramp(1000);
        AudioDecoder a = AudioDecoder.decodeFile(
                wav(new File(dir, "in.wav"), 8000, 2, 16, new byte[0], 2000, samples).getPath(), GO_ON);
        File out = new File(dir, "out.wav");
        // Frames 100 up to 300 of stereo audio are samples 200 up to 600, with the end excluded,
        // which is the range compared below.
        a.writeWav(out, 100, 300, GO_ON);
        AudioDecoder back = AudioDecoder.decodeFile(out.getPath(), GO_ON);
        assertEquals(8000, back.sampleRate);
        assertArrayEquals(Arrays.copyOfRange(samples, 200, 600), back.samples);
        // A range past the end is cut at the last frame.
        a.writeWav(out, 450, 900, GO_ON);
        assertEquals(50, AudioDecoder.decodeFile(out.getPath(), GO_ON).frames());
    }
}
