/*
 * Request task for local weather whose URL is filled from a GeoLocation's latitude and longitude;
 * the parsed reply is a WeatherResponse.
 */
package com.elrovio.camera.ardata;

import android.content.Context;

import androidx.annotation.NonNull;

import com.res.provider.ResSTRING;

/**
 * 请求当地天气
 *
 */
public class WeatherRequest extends ArBaseRequestTask<WeatherResponse> {

    private GeoLocation location;

    public WeatherRequest(Context context, GeoLocation geoLocation, ResponseListener<WeatherResponse> listener) {
        super(context, listener);
        this.location = geoLocation;
    }

    @NonNull
    @Override
    protected String getTag() {
        // Uses the runtime class name, so a subclass gets its own pending-task key.
        return getClass().getSimpleName();
    }

    @Override
    protected String getUrl(Context context) {
        if (location != null) {
            return context.getString(ResSTRING.ar_weather2, location.getLatitude(), location.getLongitude());
        }
        // Without a location no URL can be built, and null is handed to the base task.
        return null;
    }

    @Override
    protected boolean isCacheable() {
        return true;
    }

}
