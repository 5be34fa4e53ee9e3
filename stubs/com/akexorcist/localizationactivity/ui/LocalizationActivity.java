// Stand-in for Android-Localization's LocalizationActivity: a small working replacement of the members this app calls.
package com.akexorcist.localizationactivity.ui;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/**
 * An activity shown in the app's chosen language. setLanguage stores the choice for every such
 * activity and, when it differs from the one shown, applies it and recreates the activity.
 */
public abstract class LocalizationActivity extends AppCompatActivity {

    private static final String PREFS = "localization_activity";
    private static final String KEY_LANGUAGE = "language";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String language = getSharedPreferences(PREFS, MODE_PRIVATE).getString(KEY_LANGUAGE, null);
        if (language != null) {
            applyLanguage(language);
        }
        super.onCreate(savedInstanceState);
    }

    public void setLanguage(String language) {
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        prefs.edit().putString(KEY_LANGUAGE, language).apply();
        if (!language.equals(ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0).getLanguage())) {
            applyLanguage(language);
            recreate();
        }
    }

    private void applyLanguage(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
