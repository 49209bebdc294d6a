/*
 * Each default forwards along a chain to a final empty method: onSuccessed to onSuccess to
 * onLocated, onTimeOut to onTimeout to onNoFix, and onLocationChanged to onLocation to
 * onCoordinate. Overriding any link stops the chain there. onFailed has no alias.
 */
package com.renvozo.countrylocation;

/**
 * Hears how locating the user's country went: the country found (with the source that found
 * it), a fix, a failure, or the time running out. Listeners override the events they use, under
 * either of the names the app uses for them.
 */
public interface CountryLocationListener {

    /**
     * Localizer calls this name, so every success passes through here first.
     */
    default void onSuccessed(Localizer.Type from, String country, LocationBean bean) {
        onSuccess(from, country, bean);
    }

    default void onSuccess(Localizer.Type from, String country, LocationBean bean) {
        onLocated(from, country, bean);
    }

    default void onLocated(Localizer.Type from, String country, LocationBean bean) {
    }

    default void onFailed() {
    }

    default void onTimeOut() {
        onTimeout();
    }

    default void onTimeout() {
        onNoFix();
    }

    default void onNoFix() {
    }

    /**
     * The argument order swaps here: onLocationChanged(13.4, 52.5) reaches onLocation(52.5, 13.4),
     * with latitude first.
     */
    default void onLocationChanged(double longitude, double latitude) {
        onLocation(latitude, longitude);
    }

    default void onLocation(double latitude, double longitude) {
        onCoordinate(latitude, longitude);
    }

    default void onCoordinate(double latitude, double longitude) {
    }
}
