/*
 * Stand-in for the "Echo bookmark" create-shortcut activity of the stand-in app Echo
 * (stubs/packages/standin.echo). Started for a result with ACTION_CREATE_SHORTCUT, it answers at
 * once, as a real one does once its user has chosen: the shortcut's name, the intent it opens and
 * its icon, a drawable of the Echo package named as Intent.ShortcutIconResource.fromContext names it.
 */
package standin.echo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CreateShortcutActivity extends Activity {
    static final String PACKAGE = "standin.echo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent.ShortcutIconResource icon = new Intent.ShortcutIconResource();
        icon.packageName = PACKAGE;
        icon.resourceName = PACKAGE + ":drawable/bookmark";
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("echo://inbox")).setClassName(PACKAGE, PACKAGE + ".MainActivity");
        setResult(RESULT_OK, new Intent()
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, "Echo inbox")
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, open)
                .putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon));
        finish();
    }
}
