/*
 * Builds the settings screen from a view binding and wires each row to an action: the theme row
 * opens a theme dialog, and the other rows open the store listing, start an in-app update check or
 * start a feedback email. onCreate must inflate and set the binding before the init helpers run,
 * because they read binding fields. The PreferenceManager created there is held for the activity's
 * lifetime and handed to the theme dialog together with this class.
 */
package rk.android.app.notificationshortcuts.activities.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import rk.android.app.notificationshortcuts.R;
import rk.android.app.notificationshortcuts.constant.Constants;
import rk.android.app.notificationshortcuts.databinding.ActivitySettingsBinding;
import rk.android.app.notificationshortcuts.manager.PreferenceManager;
import rk.android.app.notificationshortcuts.util.Dialogs;
import rk.android.app.notificationshortcuts.util.PlayStoreUtils;
import rk.android.app.notificationshortcuts.util.Utils;

public class SettingsActivity extends AppCompatActivity {

    ActivitySettingsBinding binding;
    Context context;
    PreferenceManager preferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        preferenceManager = new PreferenceManager(context);
        initToolbar();
        initViews();
        initClickListeners();
    }

    private void initToolbar() {
        // The toolbar is looked up by id in the inflated content rather than read from the
        // binding; the back icon simply finishes the activity.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.menu_back);
        toolbar.setTitle(getString(R.string.settings_title));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initViews() {
        // Shows the current theme's label under the theme row, so it reflects the saved preference
        // when the screen opens.
        binding.theme.setInfo(Utils.getTheme(context));
    }

    private void initClickListeners() {
        binding.theme.setOnClickListener(view -> Dialogs.showThemeDialog(context, getLayoutInflater(), preferenceManager, SettingsActivity.class));
        // The store listing URL is built by appending the package constant to the store details
        // path.
        binding.review.setOnClickListener(view -> Utils.openLink(context, "https://play.google.com/store/apps/details?id=" + Constants.APP_PACKAGE));
        binding.update.setOnClickListener(view -> PlayStoreUtils.showInAppUpdate(this));
        binding.feedback.setOnClickListener(view -> Utils.sendEmail(context));
    }
}
