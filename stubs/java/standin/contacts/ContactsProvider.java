/*
 * Stand-in for the phone's contacts provider (authority "com.android.contacts", declared in
 * stubs/packages/standin.contacts/AndroidManifest.xml): a few contacts, read-only, answering
 * content://com.android.contacts/contacts and .../contacts/ID with the columns _id and display_name.
 */
package standin.contacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.Contacts;

import java.util.List;

public class ContactsProvider extends ContentProvider {
    static final Object[][] CONTACTS = {{1L, "Ada Lovelace"}, {2L, "Grace Hopper"}, {3L, "Alan Turing"}};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        if (path.isEmpty() || !"contacts".equals(path.get(0)) || path.size() > 2) return null;
        // Selection, selectionArgs and sortOrder are ignored here, unlike the platform contacts
        // provider, which filters and orders rows by them.
        String[] columns = projection != null ? projection : new String[]{Contacts._ID, Contacts.DISPLAY_NAME};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Object[] contact : CONTACTS) {
            if (path.size() == 2 && !path.get(1).equals(String.valueOf(contact[0]))) continue;
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : columns) {
                // Any requested column other than _id and display_name comes back null.
                row.add(Contacts._ID.equals(column) ? contact[0] : Contacts.DISPLAY_NAME.equals(column) ? contact[1] : null);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return uri.getPathSegments().size() == 2 ? Contacts.CONTENT_ITEM_TYPE : Contacts.CONTENT_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the stand-in contacts are read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the stand-in contacts are read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the stand-in contacts are read-only");
    }
}
