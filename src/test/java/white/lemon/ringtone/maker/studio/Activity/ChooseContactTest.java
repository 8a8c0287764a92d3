/*
 * One Robolectric test of the path from a saved creation to a contact's custom ringtone. Two
 * contacts and one media row go into TestProvider instances registered under the contacts and
 * media authorities. MyCreationActivity's set-as-ringtone item 2 then launches
 * ChooseContactActivity. Tapping the second row must store that media row's URI on Bob and leave
 * Alice untouched.
 */
package white.lemon.ringtone.maker.studio.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.provider.MediaStore;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import white.lemon.ringtone.maker.studio.R;
import white.lemon.ringtone.maker.studio.TestProvider;

@RunWith(RobolectricTestRunner.class)
public class ChooseContactTest {

    @Test
    public void assignToContactSetsOnlyTheTappedContactsRingtone() throws Exception {
        // Rows keep insertion order, so Alice is index 0 and Bob index 1, which the asserts and
        // performItemClick(1) rely on.
        TestProvider contacts = Robolectric.setupContentProvider(TestProvider.class, ContactsContract.AUTHORITY);
        for (String name : new String[]{"Alice", "Bob"}) {
            ContentValues row = new ContentValues();
            row.put(Contacts.DISPLAY_NAME, name);
            contacts.insert(Contacts.CONTENT_URI, row);
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "Mp3_Ringtone_Maker");
        dir.mkdirs();
        File tone = new File(dir, "tone.mp3");
        Files.write(tone.toPath(), new byte[]{1, 2, 3});
        // The editor adds each file it saves to the media store: the contact gets that row.
        ContentValues saved = new ContentValues();
        saved.put("_data", tone.getAbsolutePath());
        // The URI returned by the insert is what Bob's CUSTOM_RINGTONE must equal at the end.
        Uri row = Robolectric.setupContentProvider(TestProvider.class, "media")
                .insert(MediaStore.Audio.Media.getContentUriForPath(tone.getAbsolutePath()), saved);

        MyCreationActivity creations = Robolectric.setupActivity(MyCreationActivity.class);
        ListView files = creations.findViewById(R.id.lvMyCreation);
        // populateItems creates the list's child views, so getChildAt(0) is not null.
        shadowOf(files).populateItems();
        files.getChildAt(0).findViewById(R.id.ivSetAsRingtone).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // Assign To Contact
        shadowOf(Looper.getMainLooper()).idle();

        Intent pick = shadowOf(creations).getNextStartedActivity();
        assertEquals(ChooseContactActivity.class.getName(), pick.getComponent().getClassName());
        // Building the chooser from the captured intent passes on whatever extras
        // MyCreationActivity put in it.
        ChooseContactActivity chooser = Robolectric.buildActivity(ChooseContactActivity.class, pick).setup().get();
        shadowOf(chooser.getListView()).populateItems();
        shadowOf(chooser.getListView()).performItemClick(1);

        assertTrue(chooser.isFinishing());
        // Only the tapped contact may change.
        assertNull(contacts.rows.get(0).get(Contacts.CUSTOM_RINGTONE));
        assertEquals("Bob", contacts.rows.get(1).getAsString(Contacts.DISPLAY_NAME));
        assertEquals(row.toString(), contacts.rows.get(1).getAsString(Contacts.CUSTOM_RINGTONE));
    }
}
