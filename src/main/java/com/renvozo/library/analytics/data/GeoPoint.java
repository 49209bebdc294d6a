/*
 * Holds an immutable longitude/latitude pair and converts between it and a "longitude:latitude"
 * text form.
 */
package com.renvozo.library.analytics.data;

import com.res.ANRTrace;

public class GeoPoint {
    public static final String SEPARATOR = ":";
    private final double latitude;
    private final double longitude;

    /**
     * Longitude comes first, matching the order of the text form.
     */
    public GeoPoint(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Splits on the colon and returns null unless exactly two parts result. For example,
     * "120.5:30.25" gives longitude 120.5 and latitude 30.25, while "1:2:3" or "5:" give null. A
     * part that is not a number makes Double.valueOf throw NumberFormatException.
     */
    public static GeoPoint parse(String value) {
        ANRTrace.begin(54586);
        String[] parts = value.split(":");
        if (parts.length != 2) {
            ANRTrace.end(54586);
            return null;
        }
        GeoPoint geoPoint = new GeoPoint(Double.valueOf(parts[0]).doubleValue(), Double.valueOf(parts[1]).doubleValue());
        ANRTrace.end(54586);
        return geoPoint;
    }

    public static String format(double longitude, double latitude) {
        try {
            ANRTrace.begin(54587);
            return "" + longitude + ":" + latitude;
        } finally {
            ANRTrace.end(54587);
        }
    }

    public double getLatitude() {
        try {
            ANRTrace.begin(54584);
            return this.latitude;
        } finally {
            ANRTrace.end(54584);
        }
    }

    public double getLongitude() {
        try {
            ANRTrace.begin(54585);
            return this.longitude;
        } finally {
            ANRTrace.end(54585);
        }
    }
}
