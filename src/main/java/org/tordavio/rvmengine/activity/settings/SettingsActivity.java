/*
 * Hosts a framework PreferenceFragment that inflates R.xml.preferences into the activity's content
 * area; the preference framework writes each changed value to the default shared preferences.
 */
package org.tordavio.rvmengine.activity.settings;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import dagger.android.AndroidInjection;

import org.tordavio.rvmengine.R;
import org.tordavio.rvmengine.activity.AppActivity;

/**
 * Edits the user settings that GameActivity applies on resume.
 */
public class SettingsActivity extends AppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AndroidInjection.inject(this);

        // replace rather than add keeps a single fragment in android.R.id.content, including when
        // the activity is recreated and onCreate runs again.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment())
                .commit();
    }

    public static class SettingsFragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);
        }
    }
}
