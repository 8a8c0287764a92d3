/*
 * Robolectric tests of EditAudioActivity: loading a WAV, moving markers by text and by touch,
 * playing through the shadow AudioTrack, saving into the media store, load and write errors,
 * recording, and pixel-time conversions at two zoom levels. Files are built with
 * AudioDecoderTest.wav under the external storage directory. Loading, playing and saving finish
 * off the main thread. waitFor therefore polls a condition while advancing the main looper and
 * fails after 5 s. open starts the editor with the intent the list adapter builds.
 */
package white.lemon.ringtone.maker.studio.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import white.lemon.ringtone.maker.studio.CreationRegistry;
import white.lemon.ringtone.maker.studio.R;
import white.lemon.ringtone.maker.studio.TestProvider;
import white.lemon.ringtone.maker.studio.View.WaveformView;
import white.lemon.ringtone.maker.studio.audio.AudioDecoderTest;

@RunWith(RobolectricTestRunner.class)
public class EditAudioActivityTest {
    private final File storage = Environment.getExternalStorageDirectory();

    /** A 2 s, 8000 Hz mono WAV. */
    private String tone(String name) throws Exception {
        // 16000 samples of mono at 8000 Hz make the 2 s tone.
        short[] s = new short[16000];
        for (int i = 0; i < s.length; i++) {
            // The amplitude grows with i, up to about 16000, which fits in a short.
            s[i] = (short) (Math.sin(i * 0.3) * i);
        }
        return AudioDecoderTest.wav(new File(storage, name), 8000, 1, 16, new byte[0], 32000, s).getPath();
    }

    /** Starts the editor as AudioListAdapter.openEditor does. */
    private static EditAudioActivity open(String data) {
        Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse(data));
        intent.putExtra("was_get_content_intent", false);
        intent.setClassName("white.lemon.ringtone.maker.studio",
                "white.lemon.ringtone.maker.studio.Activity.EditAudioActivity");
        return Robolectric.buildActivity(EditAudioActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Fails the test once 5 s of wall time pass without the condition holding.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(5);
            // Each pass advances the main looper by 30 ms so posted and delayed callbacks run; the
            // final 200 ms lets follow-up posts settle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static EditAudioActivity edit(String path) throws InterruptedException {
        EditAudioActivity a = open(path);
        // The test treats a set mMediaPlayer as the sign that loading has finished.
        waitFor(() -> a.mMediaPlayer != null);
        return a;
    }

    private static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    private static void drag(android.view.View v, float from, float to) {
        // All three events share one time, with x in pixels and y fixed at 5.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to, 5, 0));
    }

    @Test
    public void editsAFile() throws Exception {
        EditAudioActivity a = edit(tone("tone.wav"));
        assertEquals("0.00", a.mStartText.getText().toString());
        assertEquals("2.00", a.mEndText.getText().toString());
        assertEquals("tone.wav  2.00 s, 8000 Hz", a.mInfo.getText().toString());

        type(a.mStartText, "0.5");
        // 0.5 s maps to 50 pixels, so this tone is drawn at 100 pixels a second.
        assertEquals(50, a.mStartPos);
        // Moves the end marker 20 pixels left, from 200 to 180, which is 1.80 s.
        drag(a.mEndMarker, 100, 80);
        // A condition that is already true just idles the looper for 200 ms.
        waitFor(() -> true);
        assertEquals(180, a.mEndPos);
        assertEquals("1.80", a.mEndText.getText().toString());

        int[] played = new int[1];
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played[0] += data.length);
        a.findViewById(R.id.play).performClick();
        waitFor(() -> !a.mIsPlaying);
        // 0.5 s to 1.8 s of 8000 Hz 16-bit mono.
        assertEquals(1300 * 16, played[0]);
        // Once every frame has played, the position reports the range end.
        assertEquals(1800, a.mMediaPlayer.getCurrentPosition());
        a.findViewById(R.id.rew).performClick();
        assertTrue(a.mStartMarker.hasFocus());
    }

    @Test
    public void savesTheSelectionAsTheChosenType() throws Exception {
        // Registered before editing, so the save's insert lands in media.rows.
        TestProvider media = Robolectric.setupContentProvider(TestProvider.class, "media");
        EditAudioActivity a = edit(tone("song.wav"));
        type(a.mStartText, "0.5");
        type(a.mEndText, "1.5");
        a.findViewById(R.id.ivSave).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getWindow().getDecorView().getWidth(), d.getWindow().getDecorView().getWidth());
        ((EditText) d.findViewById(R.id.filename)).setText("my tone");
        ((Spinner) d.findViewById(R.id.ringtone_type)).setSelection(1);
        d.findViewById(R.id.save).performClick();
        // The save runs off the main thread, so the test waits for its toast.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(a.getString(R.string.save_success_message), ShadowToast.getTextOfLatestToast());
        ContentValues row = media.rows.get(0);
        File saved = new File(storage, "Mp3_Ringtone_Maker/my tone.wav");
        assertEquals(saved.getPath(), row.getAsString("_data"));
        assertEquals(saved.getPath(), a.mInfo.getText().toString());
        assertTrue(row.getAsBoolean("is_notification"));
        assertFalse(row.getAsBoolean("is_ringtone") || row.getAsBoolean("is_alarm") || row.getAsBoolean("is_music"));
        // 0.5 s to 1.5 s is 8000 mono samples at 8000 Hz, so 16000 bytes plus the 44-byte header.
        assertEquals(44 + 8000 * 2, saved.length());

        Robolectric.buildActivity(MyCreationActivity.class).setup();
        assertTrue(CreationRegistry.creations.contains(saved.getPath()));
    }

    @Test
    public void writeFailureShowsWriteError() throws Exception {
        // A plain file takes the folder's name, so the save can't create the directory and must
        // fail.
        Files.write(new File(storage, "Mp3_Ringtone_Maker").toPath(), new byte[1]);
        EditAudioActivity a = edit(tone("song.wav"));
        a.findViewById(R.id.ivSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
        // Waits until a new alert replaces the saving dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != a.savingDialog);
        assertEquals(a.getString(R.string.write_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void loadErrorsShowAMessageAndOkClosesTheEditor() throws Exception {
        // Ten zero bytes fail the RIFF check and give the read error.
        Files.write(new File(storage, "bad.wav").toPath(), new byte[10]);
        String[] names = {"noext", "a.xyz", "bad.wav"};
        int[] messages = {R.string.no_extension_error, R.string.bad_extension_error, R.string.read_error};
        for (int i = 0; i < 3; i++) {
            EditAudioActivity a = open(new File(storage, names[i]).getPath());
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != a.loadingDialog);
            AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
            // Only the bad-extension message has the extension appended.
            String expected = a.getString(messages[i]) + (i == 1 ? " xyz" : "");
            assertEquals(expected, shadowOf(error).getMessage().toString());
            error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(a::isFinishing);
        }
    }

    @Test
    public void recordsThenEditsOrCloses() throws Exception {
        // Each read fills a repeating ramp of 0 to 9900 and sleeps 5 ms, so recording time keeps
        // advancing.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    buffer[offset + i] = (short) (i % 100 * 100);
                }
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return 0;
                }
                return size;
            }
        });
        // "record" as the data starts a recording instead of loading a file.
        EditAudioActivity a = open("record");
        waitFor(() -> a.recordTime > 0.2);
        assertTrue(a.timeText.getText().toString().matches("0:\\d\\d\\.\\d\\d"));
        // The negative button ends recording and opens the recording in the editor; the positive
        // button further down closes the editor.
        a.recordingDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> a.mMediaPlayer != null);
        assertEquals(44100, a.audio.sampleRate);
        assertTrue(a.audio.seconds() > 0.2);
        a.findViewById(R.id.play).performClick();
        waitFor(() -> !a.mIsPlaying);

        EditAudioActivity b = open("record");
        b.recordingDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(b::isFinishing);
    }

    @Test
    public void pixelConversionsFollowZoomAndSelectionIsClamped() throws Exception {
        // 22050 zero samples make 1 s at 22050 Hz.
        short[] s = new short[22050];
        EditAudioActivity a = edit(AudioDecoderTest.wav(new File(storage, "z.wav"), 22050, 1, 16, new byte[0], 44100, s).getPath());
        WaveformView w = a.mWaveformView;
        // 220 frames a step: 100.23 pixels a second at zoom 0, a quarter of that at zoom 2.
        assertEquals(101, w.maxPos());
        assertEquals(100, w.secondsToPixels(1.0));
        assertEquals(998, w.pixelsToMillisecs(100));
        // Zoom level 2 shows a quarter of the pixels per second, so maxPos drops to 26.
        new ZoomRunnable(a, 2).run();
        assertEquals(26, w.maxPos());
        assertEquals(10, w.millisecsToPixels(400));

        // Out-of-range times are clamped: -3 s becomes 0 and 99 s becomes maxPos.
        type(a.mStartText, "-3");
        assertEquals(0, a.mStartPos);
        type(a.mEndText, "99");
        assertEquals(26, a.mEndPos);
        // An end typed before the start is raised to the start, so both settle at 20 pixels, which
        // is 0.8 s at about 25 pixels a second.
        type(a.mStartText, "0.8");
        type(a.mEndText, "0.4");
        assertEquals(20, a.mStartPos);
        assertEquals(20, a.mEndPos);
    }
}
