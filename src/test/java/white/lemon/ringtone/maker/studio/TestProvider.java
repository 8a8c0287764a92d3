/*
 * Serves a content provider from a list of rows for Robolectric tests. select is the one filter
 * every operation uses: a trailing numeric path segment narrows to that _id, then each "col=?"
 * term must equal its argument. insert refuses a second row with the same _data and gives new rows
 * increasing ids. query turns the selected rows into a MatrixCursor, update merges values into
 * them and delete drops them. Tests read rows directly to see what the app stored.
 */
package white.lemon.ringtone.maker.studio;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part in tests: Robolectric has no media or contacts provider, so a test registers
 * this in-memory one under their authority. Rows are ContentValues with an "_id"; a selection is
 * "col=?" terms joined by " AND ", and a Uri ending in a number selects that _id. As in the media
 * store, a row whose "_data" another row holds is refused.
 */
public class TestProvider extends ContentProvider {
    /**
     * The list is public so tests can read stored rows in insertion order.
     */
    public final List<ContentValues> rows = new ArrayList<>();
    /**
     * Ids start at 1 and are never reused after a delete, which is why the tests expect /1 for the
     * first insert.
     */
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    private List<ContentValues> select(Uri uri, String selection, String[] args) {
        List<ContentValues> found = new ArrayList<>();
        String last = uri.getLastPathSegment();
        for (ContentValues row : rows) {
            // Worked example: ".../audio/media/7" ends in "7" and matches only _id 7, while
            // ".../audio/media" matches every row. The rest of the Uri is ignored, so all Uris
            // share one table.
            boolean match = last == null || !last.matches("\\d+") || last.equals(row.getAsString("_id"));
            if (selection != null) {
                String[] terms = selection.split(" AND ");
                for (int i = 0; i < terms.length; i++) {
                    // Strips "=?" or " = ?" from a term to leave the column name, so "_data=?"
                    // becomes "_data". Term i is compared with args[i] as strings, so a Long _id
                    // of 1 matches "1".
                    String column = terms[i].replace("=?", "").replace(" = ?", "").trim();
                    match &= args[i].equals(row.getAsString(column));
                }
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<ContentValues> found = select(uri, selection, args);
        if (projection == null) {
            // With no projection, the columns are the keys of the first matching row, or just _id
            // when nothing matches; other rows get null for any key they lack.
            projection = found.isEmpty() ? new String[]{"_id"} : found.get(0).keySet().toArray(new String[0]);
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : found) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Returning null tells the caller the insert was refused; the check is scoped by the same
        // Uri, so an id-ended Uri only looks at that row.
        if (values.containsKey("_data") && !select(uri, "_data=?", new String[]{values.getAsString("_data")}).isEmpty()) {
            return null;
        }
        // The caller's values are copied before _id is added, so the caller's object is left
        // unchanged.
        ContentValues row = new ContentValues(values);
        long id = nextId++;
        row.put("_id", id);
        rows.add(row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        List<ContentValues> found = select(uri, selection, args);
        for (ContentValues row : found) {
            // putAll overwrites the keys that are given and adds new ones, leaving the other
            // columns as they were.
            row.putAll(values);
        }
        return found.size();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<ContentValues> found = select(uri, selection, args);
        rows.removeAll(found);
        return found.size();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
