/*
 * Reads the app's language and notification settings from the default shared preferences and
 * applies the saved language to the app's resources.
 */
package com.norvevel.radardonostia.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Locale;

public class PreferenceUtils {

    private static final String TAG = "PreferenceUtils";

    /**
     * Falls back to "es" when no language has been stored.
     */
    public static String getLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("idioma", "es");
    }

    /**
     * Notifications count as on when the setting was never stored.
     */
    public static boolean getNotification(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("notifications", true);
    }


    public static void initLocale(Context context) {
        String language = getLanguage(context);
        Log.d(TAG, "initLocale " + language);
        // The country is fixed to ES for every stored language, so a stored "es" gives the locale
        // es_ES.
        Locale locale = new Locale(language, "ES");
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(
                config, context.getResources().getDisplayMetrics());

    }


}
