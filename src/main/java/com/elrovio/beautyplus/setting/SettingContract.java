package com.elrovio.beautyplus.setting;

import com.elrovio.push.bean.UpdateBean;
import com.renvozo.countrylocation.LocationBean;

/**
 * The settings page and its presenter: the presenter looks up the location, opens the country
 * chooser and restores purchases through BillingController; the page shows the results.
 */
public interface SettingContract {

    /**
     * Each outcome of a presenter request arrives as exactly one of these calls.
     */
    interface View {
        void onLocationResult(LocationBean locationBean);

        void onConsumeSuccess();

        void onNothingToConsume();

        void onGooglePlayError();

        void onRestoreSuccess();

        void onRestoreNotSubscribed();

        void onRestoreFailed();

        void onRestoreNetError();

        /** A request failed with resultCode. */
        void onLanguageChanged(int resultCode);

        void onUpdateAvailable(UpdateBean pushContent);

        void onNoNewVersion();
    }

    /**
     * Calls arrive from the page's lifecycle and its rows; onDestroy is the last call.
     */
    interface Presenter {
        void requestLocation();

        void openCountryChooser();

        /** Consumes the purchases the store holds (a debug step); the outcome comes back to the view. */
        void loadProducts();

        /**
         * Called when the page comes back to the front.
         */
        void onResume();

        /** Restores the user's purchases; the outcome comes back to the view. */
        void detach();

        void onDestroy();
    }
}
