/*
 * Tests the screen listing the ringtones saved under external storage in Mp3_Ringtone_Maker: share
 * after confirming, delete, the play dialog, making a default ringtone, which needs the
 * write-settings permission, setting a notification sound through the media store, and back. A
 * MediaScannerConnection shadow answers each scan with a fixed content Uri, so sharing has a
 * stream to send. Tests that need the media store register TestProvider themselves. The helpers
 * bind fresh row views, confirm with the positive button and then idle the main looper, and pick
 * entries from the options dialog opened by the ringtone icon.
 */
package white.lemon.ringtone.maker.studio.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import white.lemon.ringtone.maker.studio.R;
import white.lemon.ringtone.maker.studio.TestProvider;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyCreationActivityTest.ScanningMediaScanner.class)
public class MyCreationActivityTest {

    /** The host's media scanner, which Robolectric lacks: it answers each scan with a content Uri. */
    @Implements(MediaScannerConnection.class)
    public static class ScanningMediaScanner {
        /**
         * Calls back at once, on the calling thread, and answers only for the first path; every
         * scan in these tests passes one file. The returned Uri is fixed, and the share test
         * compares it.
         */
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            callback.onScanCompleted(paths[0], Uri.parse("content://media/external/audio/media/7"));
        }
    }

    private File first;
    private File second;
    private MyCreationActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // The screen lists this folder, so both files must be created here before the activity is
        // built.
        File dir = new File(Environment.getExternalStorageDirectory(), "Mp3_Ringtone_Maker");
        first = LoadAudioActivityTest.audioFile(dir, "a.mp3");
        second = LoadAudioActivityTest.audioFile(dir, "b.mp3");
        // A 5000 ms duration is what the player dialog shows as 0:05.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        list = activity.findViewById(R.id.lvMyCreation);
    }

    /**
     * The row holds only _data; TestProvider adds the _id on insert.
     */
    private static ContentValues row(File file) {
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        return row;
    }

    private void click(int position, int id) {
        // Binds a new view at that position and clicks the given child, so each click acts on the
        // adapter's current data.
        list.getAdapter().getView(position, null, list).findViewById(id).performClick();
    }

    private static void yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the confirm button finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void option(int position, int which) {
        // The ringtone icon opens the options list. From these tests, 0 plays, 1 makes the default
        // ringtone and 3 sets the notification sound.
        click(position, R.id.ivSetAsRingtone);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsFolderAndSharesAfterAsking() {
        assertEquals(2, list.getAdapter().getCount());
        // The rows are on screen, each name on one line.
        TextView name = list.getChildAt(1).findViewById(R.id.tvFileName);
        assertEquals("b.mp3", name.getText());
        assertEquals(1, name.getLineCount());

        click(1, R.id.ivShare);
        // Nothing is started before the user confirms the share.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        yes();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent as its extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", send.getType());
        assertEquals("content://media/external/audio/media/7", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void deleteAsksThenRemovesFileAndRowAndToastsWhenEmpty() {
        click(0, R.id.ivDelete);
        yes();
        assertFalse(first.exists());
        assertEquals(1, list.getAdapter().getCount());
        // No toast appears while at least one file remains.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        click(0, R.id.ivDelete);
        yes();
        assertFalse(second.exists());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playShowsPlayerWithTimesUntilClosed() {
        option(1, 0);
        // The play option opens a custom dialog, not an AlertDialog, so it is read through
        // ShadowDialog.
        Dialog player = ShadowDialog.getLatestDialog();
        assertEquals("b.mp3", ((TextView) player.findViewById(R.id.tvFileName)).getText());
        // 5000 ms comes from the player shadow: 5 s is shown as 0:05, and the position starts at
        // 0:00.
        assertEquals("0:05", ((TextView) player.findViewById(R.id.tvsongTotalDurationLabel)).getText());
        assertEquals("0:00", ((TextView) player.findViewById(R.id.tvsongCurrentDurationLabel)).getText());
        player.findViewById(R.id.tvClose).performClick();
        assertFalse(player.isShowing());

        // A file the player cannot read opens no player, and the user is told.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity, Uri.parse(first.getAbsolutePath())), new IOException());
        option(0, 0);
        // The latest dialog is still the options list, which has no close view, so no player
        // opened.
        assertEquals(null, ShadowDialog.getLatestDialog().findViewById(R.id.tvClose));
        assertEquals("Could not read the file.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void makeDefaultRingtoneAsksForSettingsFirst() {
        // The editor adds each file it saves to the media store: the setting names that row.
        Robolectric.setupContentProvider(TestProvider.class, "media").insert(MediaStore.Audio.Media
                .getContentUriForPath(first.getAbsolutePath()), row(first));
        // With the write-settings op errored, the first pick only opens the system settings page;
        // once the op is allowed, the second pick writes the setting.
        AppOpsManager appOps = activity.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(),
                activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        option(0, 1);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(appOps).setMode(AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(),
                activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        option(0, 1);
        // Worked example: the row inserted above is the provider's first, so it gets _id 1, and
        // the setting is that content Uri followed by /1.
        assertEquals(MediaStore.Audio.Media.getContentUriForPath(first.getAbsolutePath()) + "/1",
                Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
        assertEquals("Default ringtone set successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setAsNotificationAddsToMediaStore() {
        // This is a fresh provider with no rows; the activity must insert the file itself.
        TestProvider media = Robolectric.setupContentProvider(TestProvider.class, "media");
        option(1, 3);
        // The activity's insert carries the file path and marks the row as a notification.
        assertEquals(second.getAbsolutePath(), media.rows.get(0).getAsString("_data"));
        assertTrue(media.rows.get(0).getAsBoolean("is_notification"));
        assertTrue(Settings.System.getString(activity.getContentResolver(), Settings.System.NOTIFICATION_SOUND)
                .endsWith("/audio/media/1"));
        assertEquals("Ringtone set as message tone successfully", ShadowToast.getTextOfLatestToast());
        // A second time the store already holds the file: its row stays the sound.
        option(1, 3);
        // The second insert is refused by TestProvider's duplicate _data rule, so one row remains
        // and the setting still points at _id 1.
        assertEquals(1, media.rows.size());
        assertTrue(Settings.System.getString(activity.getContentResolver(), Settings.System.NOTIFICATION_SOUND)
                .endsWith("/audio/media/1"));
    }

    @Test
    public void backClosesAudioListToo() {
        // The audio list is built first, so the back button here has another open activity to
        // finish as well.
        LoadAudioActivity audioList = Robolectric.buildActivity(LoadAudioActivity.class).setup().get();
        activity.findViewById(R.id.llBackForMyCreation).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(audioList.isFinishing());
    }
}
