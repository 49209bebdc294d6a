/*
 * Gson model for a geographic lookup result: nation, continent, province, two subdivision levels,
 * city, time zone, ISP and coordinates, plus numeric country, province and city IDs. Every field
 * has a plain getter and setter, so an instance can be filled either by Gson from the serialized
 * names or by hand. WeatherRequest reads the latitude and longitude from it to build its URL.
 */
package com.elrovio.camera.ardata;

import com.google.gson.annotations.SerializedName;

/**
 * 地理位置信息
 *
 */
public class GeoLocation {
    /**
     * Each field binds to the snake_case key in its annotation; a key missing from the JSON leaves
     * a String field null.
     */
    @SerializedName("nation_code")
    private String nationCode;

    @SerializedName("nation")
    private String nation;

    @SerializedName("area_code")
    private String areaCode;

    @SerializedName("province")
    private String province;

    @SerializedName("continent_code")
    private String continentCode;

    @SerializedName("continent")
    private String continent;

    @SerializedName("isp")
    private String isp;

    /**
     * The first and second subdivision levels each come as an ISO code and name pair, kept in
     * separate fields.
     */
    @SerializedName("subdivision_1_iso_code")
    private String subdivision1IsoCode;

    @SerializedName("subdivision_1_name")
    private String subdivision1Name;

    @SerializedName("subdivision_2_iso_code")
    private String subdivision2IsoCode;

    @SerializedName("subdivision_2_name")
    private String subdivision2Name;

    /**
     * The time zone is kept as text, with no conversion to a Java TimeZone.
     */
    @SerializedName("time_zone")
    private String timeZone;

    @SerializedName("city")
    private String city;

    /**
     * Coordinates are held as strings and never parsed in this class; WeatherRequest formats them
     * straight into its URL, so no numeric range check happens on this path.
     */
    @SerializedName("longitude")
    private String longitude;

    @SerializedName("latitude")
    private String latitude;

    /**
     * The three IDs are ints, so a missing key leaves 0 rather than null and callers cannot tell
     * an absent ID from zero.
     */
    @SerializedName("country_id")
    private int countryId;

    @SerializedName("province_id")
    private int provinceId;

    @SerializedName("city_id")
    private int cityId;

    /**
     * Setters and getters only store and return the field; none validates or normalises its input.
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setSubdivision1IsoCode(String subdivision1IsoCode) {
        this.subdivision1IsoCode = subdivision1IsoCode;
    }

    public void setSubdivision1Name(String subdivision1Name) {
        this.subdivision1Name = subdivision1Name;
    }

    public void setSubdivision2IsoCode(String subdivision2IsoCode) {
        this.subdivision2IsoCode = subdivision2IsoCode;
    }

    public void setSubdivision2Name(String subdivision2Name) {
        this.subdivision2Name = subdivision2Name;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public String getContinent() {
        return continent;
    }

    public String getContinentCode() {
        return continentCode;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getIsp() {
        return isp;
    }

    /**
     * Returns the string given to setLatitude or read from JSON, which may be null.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNation() {
        return nation;
    }

    public String getNationCode() {
        return nationCode;
    }

    public String getProvince() {
        return province;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getSubdivision1IsoCode() {
        return subdivision1IsoCode;
    }

    public String getSubdivision1Name() {
        return subdivision1Name;
    }

    public String getSubdivision2IsoCode() {
        return subdivision2IsoCode;
    }

    public String getSubdivision2Name() {
        return subdivision2Name;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public void setContinentCode(String continentCode) {
        this.continentCode = continentCode;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
