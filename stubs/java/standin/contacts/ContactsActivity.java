/*
 * Stand-in for the contacts app's screen (stubs/packages/standin.contacts): lists the contacts that
 * ContactsProvider holds (with VIEW on one contact, just that one). Started with PICK, tapping a
 * contact returns its content URI, as a real contact picker does; started with CREATE_SHORTCUT (as
 * ContactShortcutActivity), it returns a shortcut to that contact: its name, VIEW on its URI and
 * the app's icon.
 */
package standin.contacts;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.Contacts;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

public class ContactsActivity extends Activity {
    private Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData() != null ? getIntent().getData() : Contacts.CONTENT_URI;
        cursor = getContentResolver().query(uri, null, null, null, null);
        ListView list = new ListView(this);
        list.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor,
                new String[]{Contacts.DISPLAY_NAME}, new int[]{android.R.id.text1}, 0));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Uri contact = ContentUris.withAppendedId(Contacts.CONTENT_URI, id);
            if (Intent.ACTION_PICK.equals(getIntent().getAction())) {
                setResult(RESULT_OK, new Intent().setData(contact));
                finish();
            } else if (Intent.ACTION_CREATE_SHORTCUT.equals(getIntent().getAction())) {
                Intent.ShortcutIconResource icon = new Intent.ShortcutIconResource();
                icon.packageName = "standin.contacts";
                icon.resourceName = "standin.contacts:drawable/icon";
                setResult(RESULT_OK, new Intent()
                        .putExtra(Intent.EXTRA_SHORTCUT_NAME, ((Cursor) parent.getItemAtPosition(position))
                                .getString(cursor.getColumnIndexOrThrow(Contacts.DISPLAY_NAME)))
                        .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_VIEW, contact))
                        .putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon));
                finish();
            }
        });
        setContentView(list);
    }

    @Override
    protected void onDestroy() {
        cursor.close();
        super.onDestroy();
    }
}
