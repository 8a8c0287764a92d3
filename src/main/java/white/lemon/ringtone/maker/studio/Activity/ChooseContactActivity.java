/*
 * Shows a contact picker and writes a ringtone choice into the contacts provider. onCreate queries
 * every contact's id and name, sorted by name, and binds the cursor to a one-line list. A tap then
 * sets that one contact's custom ringtone to the intent's data as a string and finishes with
 * RESULT_OK.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.app.ListActivity;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import white.lemon.ringtone.maker.studio.R;

/**
 * Lists the phone's contacts by name. Tapping one makes the file in the intent's data that
 * contact's ringtone, then closes.
 */
public class ChooseContactActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.choose_contact_title);
        // Sorting in the query keeps the list alphabetical. The _ID column must be selected
        // because a cursor adapter takes its item ids from it.
        Cursor cursor = getContentResolver().query(Contacts.CONTENT_URI,
                new String[]{Contacts._ID, Contacts.DISPLAY_NAME}, null, null, Contacts.DISPLAY_NAME + " ASC");
        setListAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor,
                new String[]{Contacts.DISPLAY_NAME}, new int[]{android.R.id.text1}, 0));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        ContentValues values = new ContentValues();
        values.put(Contacts.CUSTOM_RINGTONE, getIntent().getData().toString());
        // id is the tapped row's _ID value, which the cursor adapter reports as the item id, so
        // the update touches only that contact.
        getContentResolver().update(Contacts.CONTENT_URI, values, Contacts._ID + "=?",
                new String[]{String.valueOf(id)});
        Toast.makeText(this, R.string.success_contact_ringtone, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }
}
