/*
 * Shows the preferences from R.xml.ajustes, stored in the default SharedPreferences that
 * MapActivity listens to.
 */
package com.norvevel.radardonostia.presentation.view;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.norvevel.radardonostia.R;

public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.ajustes);
    }
}
