/*
 * Tests the screen that lists device audio for picking, run under Robolectric against the
 * in-memory media provider. setUp registers TestProvider under the "media" authority before
 * anything else. It writes two small files to external storage and adds three media rows, one of
 * them for a path that is never written, then builds the activity and keeps its list. Each check
 * binds a fresh row view through the adapter, so it sees the state left by earlier clicks. The
 * tests cover listing with duration text, one-at-a-time preview and its icon, delete through the
 * options dialog, and the edit intent.
 */
package white.lemon.ringtone.maker.studio.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import white.lemon.ringtone.maker.studio.R;
import white.lemon.ringtone.maker.studio.TestProvider;

@RunWith(RobolectricTestRunner.class)
public class LoadAudioActivityTest {
    private File first;
    private LoadAudioActivity activity;
    private ListView list;

    /**
     * Creates the directory if needed and writes 64 zero bytes, which is enough for the file to
     * exist; the bytes are never played, because the media player shadow supplies the duration.
     * MyCreationActivityTest reuses it, so it stays package-visible and static.
     */
    static File audioFile(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        return file;
    }

    /**
     * Inserts through the application's content resolver, so the row reaches whatever provider is
     * registered for the media authority. The duration goes in as a string of milliseconds.
     */
    private static void addRow(File file, String duration) {
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", file.getName());
        row.put("duration", duration);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
    }

    @Before
    public void setUp() throws Exception {
        // This must come before the rows are added and before the activity is built, since setup()
        // makes the activity query the store.
        Robolectric.setupContentProvider(TestProvider.class, "media");
        // Every source the player opens reports a 5000 ms duration, so preparing succeeds without
        // real audio data.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        File dir = Environment.getExternalStorageDirectory();
        first = audioFile(dir, "first.mp3");
        addRow(first, "125000");
        // This row has no file behind it; the count of 2 in the first test shows the screen leaves
        // it out.
        addRow(new File(dir, "gone.mp3"), "1000");
        addRow(audioFile(dir, "second.wav"), "3000");
        // setup() takes the activity through create, start and resume, so the list is attached and
        // laid out before the tests read it.
        activity = Robolectric.buildActivity(LoadAudioActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_audio_list);
    }

    private View row(int position) {
        // Passing a null convertView forces a newly bound row, which reflects the adapter's
        // current play or delete state.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int playIcon(int position) {
        ImageView play = row(position).findViewById(R.id.iv_recycler_item_play);
        // getCreatedFromResId gives the drawable resource the icon was last set from, so it can be
        // compared with R.drawable.play or R.drawable.pause.
        return shadowOf(play.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsExistingAudioWithNameAndDuration() {
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        // Both rows are on screen: the list has room under the Back button.
        assertEquals(2, list.getChildCount());
        assertEquals("first.mp3", text(row(0), R.id.tv_recycler_item_file_name));
        // Worked example: the row's 125000 ms is 125 s, which is shown as 2 min and 5 sec.
        assertEquals("2 min, 5 sec", text(row(0), R.id.tv_recycler_item_duration));
        assertEquals("second.wav", text(row(1), R.id.tv_recycler_item_file_name));
    }

    @Test
    public void playPreviewsOneFileAtATime() {
        // The sequence is: start row 0, start row 1, which stops row 0, then tap row 1 again to
        // stop it.
        row(0).findViewById(R.id.iv_recycler_item_play).performClick();
        assertEquals(R.drawable.pause, playIcon(0));
        row(1).findViewById(R.id.iv_recycler_item_play).performClick();
        assertEquals(R.drawable.play, playIcon(0));
        assertEquals(R.drawable.pause, playIcon(1));
        row(1).findViewById(R.id.iv_recycler_item_play).performClick();
        assertEquals(R.drawable.play, playIcon(1));

        // A file the player cannot open stays stopped, and the user is told.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity, Uri.parse(first.getAbsolutePath())), new IOException());
        // The registered exception fires only for a data source equal to the one built from
        // first.mp3's path as a Uri, so only this row fails.
        row(0).findViewById(R.id.iv_recycler_item_play).performClick();
        assertEquals(R.drawable.play, playIcon(0));
        assertEquals("Could not read the file.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAsksThenRemovesFileAndRow() {
        row(0).findViewById(R.id.iv_recycler_item_more).performClick();
        // Item 1 of the row's options dialog is delete; it asks again before acting.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the posted work, so the file removal and the list refresh finish before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("second.wav", text(row(0), R.id.tv_recycler_item_file_name));
    }

    @Test
    public void editOpensEditorOnThatFile() {
        row(0).findViewById(R.id.iv_recycler_item_more).performClick();
        // Item 0 of the same options dialog is edit.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditAudioActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        // The intent carries the plain file path as its data, not a content Uri.
        assertEquals(first.getAbsolutePath(), edit.getDataString());
    }
}
