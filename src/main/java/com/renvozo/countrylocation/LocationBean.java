/*
 * Holds one location result: continent, country and area names and codes, plus coordinates. Gson
 * fills it from the "data" JSON of a lookup reply, and it is handed to the callbacks alongside
 * that raw JSON. Field names match the JSON keys exactly as written, so renaming a field changes
 * which key Gson reads.
 */
package com.renvozo.countrylocation;

import java.io.Serializable;

public class LocationBean implements Serializable {
    /**
     * Kept fixed so that serialized instances stay readable while the field set stays compatible.
     */
    private static final long serialVersionUID = 12313123L;

    /**
     * Boxed, so it stays null when the reply has no continent_code, unlike the primitive
     * coordinates.
     */
    private Integer continent_code;
    private String continent_en;
    private String continent;
    private String country_code;
    private String country_en;
    private String country;
    private String area;
    private String area_code;
    /**
     * Primitive doubles stay 0.0 when the JSON lacks them, so a real 0.0 cannot be told apart from
     * an absent value.
     */
    private double longitude;
    private double latitude;

    /**
     * Gives Gson and other reflective creators an empty instance to fill field by field.
     */
    public LocationBean() {
    }

    /**
     * Leaves area_code null and both coordinates at 0.0.
     */
    public LocationBean(Integer continent_code, String continent_en, String continent, String country_code,
                        String country_en, String country, String area) {
        this.continent_code = continent_code;
        this.continent_en = continent_en;
        this.continent = continent;
        this.country_code = country_code;
        this.country_en = country_en;
        this.country = country;
        this.area = area;
    }

    /**
     * Same as the seven-argument form plus area_code; the coordinates still stay 0.0.
     */
    public LocationBean(Integer continent_code, String continent_en, String continent, String country_code,
                        String country_en, String country, String area, String area_code) {
        this.continent_code = continent_code;
        this.continent_en = continent_en;
        this.continent = continent;
        this.country_code = country_code;
        this.country_en = country_en;
        this.country = country;
        this.area = area;
        this.area_code = area_code;
    }

    public String getArea() {
        return area;
    }

    public String getArea_code() {
        return area_code;
    }

    public String getContinent() {
        return continent;
    }

    public Integer getContinent_code() {
        return continent_code;
    }

    public String getContinent_en() {
        return continent_en;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getCountry_en() {
        return country_en;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public void setContinent_code(Integer continent_code) {
        this.continent_code = continent_code;
    }

    public void setContinent_en(String continent_en) {
        this.continent_en = continent_en;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCountry_en(String country_en) {
        this.country_en = country_en;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // Joins all ten fields with commas in declaration order, from continent_code to latitude,
        // with longitude before latitude. Null fields print as "null" and unset coordinates as
        // "0.0".
        return continent_code +
                "," + continent_en +
                "," + continent +
                "," + country_code +
                "," + country_en +
                "," + country +
                "," + area +
                "," + area_code +
                "," + longitude +
                "," + latitude;
    }
}
