/*
 * When the system locale changes and the stored language grade is nonzero, resets that grade to 0
 * and writes Locale.getDefault() into the configuration of the context's resources, so resources
 * read through them afterwards follow the new system locale; a grade already at 0 leaves
 * everything untouched.
 */
package com.elrovio.beautyplus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.settings.AppSettings;

import com.res.ANRTrace;

import java.util.Locale;

public class ChangeLanguageBroadcastReceiver  extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ANRTrace.enter(22574);
        if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
            // Once the grade is 0, later locale broadcasts skip the resource update until
            // something sets the grade again.
            if (AppSettings.getLanguagesGrade(context) != 0) {
                AppSettings.setLanguagesGrade(context, 0);
                Resources resources = context.getResources();
                Configuration configuration = resources.getConfiguration();
                DisplayMetrics dm = resources.getDisplayMetrics();
                configuration.locale = Locale.getDefault();
                resources.updateConfiguration(configuration, dm);
            }
        }
        ANRTrace.exit(22574);
    }
}
