package com.elrovio.beautyplus.setting.about;

/**
 * Contract of the about page: the loader reads the app version and hands it to the view.
 */
public interface AboutView {

    /** The about page, shown the version the loader found. */
    interface VersionView {
        /**
         * The version is passed on as the loader read it.
         */
        void showVersion(String version);
    }

    /** Reads the version and passes it on to its {@link VersionView}. */
    interface VersionLoader {
        void loadVersion();
    }
}
