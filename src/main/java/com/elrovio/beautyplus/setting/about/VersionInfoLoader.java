/*
 * Reads the installed app's version name from PackageManager and passes it to the VersionView
 * listener given in the constructor.
 */
package com.elrovio.beautyplus.setting.about;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.renvozo.library.util.Debug.Debug;

public class VersionInfoLoader implements AboutView.VersionLoader  {

    private Context context;
    private AboutView.VersionView listener;

    public VersionInfoLoader(Context mContext, AboutView.VersionView listener_) {
        this.context = mContext;
        this.listener = listener_;
    }

    @Override
    public void loadVersion() {
        // Without a context nothing is loaded and the listener is never called.
        if (context == null) return;
        PackageManager manager = context.getPackageManager();
        try {
            // Flags of 0 request only basic package info, which already includes versionName.
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String version = info.versionName;
            if (listener != null) {
                listener.showVersion(version);
            }
        } catch (Exception e) {
            Debug.printThrowable(e);
        }
    }

}
