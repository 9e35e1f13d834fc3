/*
 * Stand-in for the contacts app's create-shortcut activity (stubs/packages/standin.contacts): the
 * contacts list of ContactsActivity, started with CREATE_SHORTCUT; the contact the user taps comes
 * back as a shortcut.
 */
package standin.contacts;

public class ContactShortcutActivity extends ContactsActivity {
}
