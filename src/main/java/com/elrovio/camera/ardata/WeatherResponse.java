/*
 * Holds a parsed weather reply: the root keeps a list of Weather entries, and each entry has a
 * status string, a location block, an update-time block and a list of daily forecasts. The
 * @SerializedName annotations tell Gson which JSON key feeds each private field, so renaming a
 * Java field is harmless but editing an annotation string breaks the mapping for that value. Every
 * getter and setter reads or writes exactly one field, between an ANRTrace.e and an ANRTrace.a
 * call that share one number. No method here validates, converts or copies data, so callers get
 * the raw values and must handle nulls themselves.
 */
package com.elrovio.camera.ardata;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.util.List;

public class WeatherResponse {
    /**
     * The field is keyed by the annotation string, not by its Java name. If that key is absent
     * from the JSON, Gson leaves this list null, so getWeather can return null as well as an empty
     * list.
     */
    @SerializedName("HeWeather6")
    private List<Weather> weather;

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it is seen by
     * every later reader of this object.
     */
    public List<Weather> getWeather() {
        ANRTrace.e(562);
        List<Weather> result = weather;
        ANRTrace.a(562);
        return result;
    }

    /**
     * Stores the given reference as it is. Passing null is accepted, and later getWeather calls
     * then return null.
     */
    public void setWeather(List<Weather> weather) {
        ANRTrace.e(563);
        this.weather = weather;
        ANRTrace.a(563);
    }

    /**
     * Declared static, so Gson can create it without an enclosing WeatherResponse instance. Each
     * element of the root list becomes one of these, and it nests the three data blocks below.
     */
    public static class Weather {
        /**
         * Kept as raw text. Nothing in this class checks or interprets it, so any meaning of its
         * values is left to the caller.
         */
        @SerializedName("status")
        private String status;

        /**
         * Null when the basic key is missing. In that case getBasic returns null, and callers must
         * check it before reading any location value.
         */
        @SerializedName("basic")
        private BasicInfo basic;

        @SerializedName("update")
        private UpdateTime update;

        /**
         * Entries keep the order of the JSON array, and each one becomes a DailyForecast. The
         * field is null, not an empty list, when the key is absent.
         */
        @SerializedName("daily_forecast")
        private List<DailyForecast> dailyForecast;

        /**
         * Like every accessor in this file, the field is read into a local first. That way the
         * ANRTrace.a call runs after the read and before the value is returned.
         */
        public BasicInfo getBasic() {
            ANRTrace.e(32858);
            BasicInfo result = basic;
            ANRTrace.a(32858);
            return result;
        }

        /**
         * Returns the live list reference. Callers that iterate it should check for null first,
         * since no default list is ever created.
         */
        public List<DailyForecast> getDailyForecast() {
            ANRTrace.e(32864);
            List<DailyForecast> result = dailyForecast;
            ANRTrace.a(32864);
            return result;
        }

        public String getStatus() {
            ANRTrace.e(32862);
            String result = status;
            ANRTrace.a(32862);
            return result;
        }

        public UpdateTime getUpdate() {
            ANRTrace.e(32860);
            UpdateTime result = update;
            ANRTrace.a(32860);
            return result;
        }

        /**
         * Gson's reflective parsing writes fields directly and does not call these setters. They
         * serve code that builds or edits a Weather by hand, and they replace the stored reference
         * without any check.
         */
        public void setBasic(BasicInfo basic) {
            ANRTrace.e(32859);
            this.basic = basic;
            ANRTrace.a(32859);
        }

        public void setDailyForecast(List<DailyForecast> dailyForecast) {
            ANRTrace.e(32865);
            this.dailyForecast = dailyForecast;
            ANRTrace.a(32865);
        }

        public void setStatus(String status) {
            ANRTrace.e(32863);
            this.status = status;
            ANRTrace.a(32863);
        }

        public void setUpdate(UpdateTime update) {
            ANRTrace.e(32861);
            this.update = update;
            ANRTrace.a(32861);
        }

        /**
         * Both times stay exactly the strings sent under the loc and utc keys. No parsing,
         * time-zone handling or format conversion happens here.
         */
        public static class UpdateTime {
            @SerializedName("loc")
            private String localTime;
            @SerializedName("utc")
            private String utcTime;

            /**
             * Returns null when the reply had no loc key.
             */
            public String getLocalTime() {
                ANRTrace.e(18869);
                String result = localTime;
                ANRTrace.a(18869);
                return result;
            }

            public String getUtcTime() {
                ANRTrace.e(18871);
                String result = utcTime;
                ANRTrace.a(18871);
                return result;
            }

            /**
             * Stores the string as given. Nothing checks that localTime and utcTime describe the
             * same instant, or that either one parses as a time.
             */
            public void setLocalTime(String localTime) {
                ANRTrace.e(18870);
                this.localTime = localTime;
                ANRTrace.a(18870);
            }

            public void setUtcTime(String utcTime) {
                ANRTrace.e(18872);
                this.utcTime = utcTime;
                ANRTrace.a(18872);
            }
        }

        /**
         * Location metadata. Every value here is held as a String, including latitude and
         * longitude, so any numeric use needs parsing by the caller.
         */
        public static class BasicInfo {
            @SerializedName("cid")
            private String cityId;
            @SerializedName("location")
            private String location;
            @SerializedName("admin_area")
            private String adminArea;
            @SerializedName("parent_city")
            private String parentCity;
            @SerializedName("cnty")
            private String country;
            /**
             * Latitude stays text. A caller converting it must handle both a null field and text
             * that does not parse as a number.
             */
            @SerializedName("lat")
            private String latitude;
            @SerializedName("lon")
            private String longitude;
            /**
             * The tz value is stored verbatim. It is never looked up or checked as a time zone.
             */
            @SerializedName("tz")
            private String timezone;

            /**
             * Each getter in this block returns its raw string unchanged, and returns null for any
             * key the reply left out.
             */
            public String getAdminArea() {
                ANRTrace.e(5239);
                String result = adminArea;
                ANRTrace.a(5239);
                return result;
            }

            public String getCityId() {
                ANRTrace.e(5233);
                String result = cityId;
                ANRTrace.a(5233);
                return result;
            }

            public String getCountry() {
                ANRTrace.e(5241);
                String result = country;
                ANRTrace.a(5241);
                return result;
            }

            public String getLatitude() {
                ANRTrace.e(5243);
                String result = latitude;
                ANRTrace.a(5243);
                return result;
            }

            public String getLocation() {
                ANRTrace.e(5235);
                String result = location;
                ANRTrace.a(5235);
                return result;
            }

            public String getLongitude() {
                ANRTrace.e(5245);
                String result = longitude;
                ANRTrace.a(5245);
                return result;
            }

            public String getParentCity() {
                ANRTrace.e(5237);
                String result = parentCity;
                ANRTrace.a(5237);
                return result;
            }

            public String getTimezone() {
                ANRTrace.e(5247);
                String result = timezone;
                ANRTrace.a(5247);
                return result;
            }

            public void setAdminArea(String adminArea) {
                ANRTrace.e(5240);
                this.adminArea = adminArea;
                ANRTrace.a(5240);
            }

            /**
             * Any string is accepted, including null, and it is returned later by getCityId
             * without change.
             */
            public void setCityId(String cityId) {
                ANRTrace.e(5234);
                this.cityId = cityId;
                ANRTrace.a(5234);
            }

            public void setCountry(String country) {
                ANRTrace.e(5242);
                this.country = country;
                ANRTrace.a(5242);
            }

            public void setLatitude(String latitude) {
                ANRTrace.e(5244);
                this.latitude = latitude;
                ANRTrace.a(5244);
            }

            public void setLocation(String location) {
                ANRTrace.e(5236);
                this.location = location;
                ANRTrace.a(5236);
            }

            public void setLongitude(String longitude) {
                ANRTrace.e(5246);
                this.longitude = longitude;
                ANRTrace.a(5246);
            }

            public void setParentCity(String parentCity) {
                ANRTrace.e(5238);
                this.parentCity = parentCity;
                ANRTrace.a(5238);
            }

            public void setTimezone(String timezone) {
                ANRTrace.e(5248);
                this.timezone = timezone;
                ANRTrace.a(5248);
            }
        }

        /**
         * One day's forecast. Only the two temperatures are numeric; every other reading, such as
         * humidity, pressure or wind speed, stays a String just as it was received.
         */
        public static class DailyForecast {
            @SerializedName("date")
            private String date;
            @SerializedName("sr")
            private String sunRise;
            @SerializedName("ss")
            private String sunSet;
            @SerializedName("mr")
            private String moonRise;
            @SerializedName("ms")
            private String moonSet;
            /**
             * A primitive double cannot be null. If tmp_max is missing, the field keeps the
             * default 0.0, which looks the same as a real maximum of zero.
             */
            @SerializedName("tmp_max")
            private double tempMax;
            /**
             * Has the same 0.0 default as tempMax when tmp_min is absent. Nothing here compares
             * the two, so a minimum above the maximum is stored as received.
             */
            @SerializedName("tmp_min")
            private double tempMin;
            /**
             * Day and night conditions arrive as separate _d and _n keys, so a consumer chooses
             * which pair to show.
             */
            @SerializedName("cond_code_d")
            private String condCodeDay;
            @SerializedName("cond_code_n")
            private String condCodeNight;
            @SerializedName("cond_txt_d")
            private String condTxtDay;
            @SerializedName("cond_txt_n")
            private String condTxtNight;
            /**
             * The four wind values are independent strings. No consistency between degree and
             * direction is checked.
             */
            @SerializedName("wind_deg")
            private String windDegree;
            @SerializedName("wind_dir")
            private String windDirection;
            @SerializedName("wind_sc")
            private String windScale;
            @SerializedName("wind_spd")
            private String windSpeed;
            @SerializedName("hum")
            private String humidity;
            @SerializedName("pcpn")
            private String precipitation;
            /**
             * Held as a String, so a JSON number 20 and the string "20" both end up as the text
             * 20. It must be parsed before any arithmetic.
             */
            @SerializedName("pop")
            private String precipitationProbability;
            @SerializedName("pres")
            private String pressure;
            @SerializedName("vis")
            private String visibility;
            @SerializedName("uv_index")
            private String uvIndex;

            public String getCondCodeDay() {
                ANRTrace.e(38866);
                String result = condCodeDay;
                ANRTrace.a(38866);
                return result;
            }

            public String getCondCodeNight() {
                ANRTrace.e(38868);
                String result = condCodeNight;
                ANRTrace.a(38868);
                return result;
            }

            public String getCondTxtDay() {
                ANRTrace.e(38870);
                String result = condTxtDay;
                ANRTrace.a(38870);
                return result;
            }

            public String getCondTxtNight() {
                ANRTrace.e(38872);
                String result = condTxtNight;
                ANRTrace.a(38872);
                return result;
            }

            public String getDate() {
                ANRTrace.e(38874);
                String result = date;
                ANRTrace.a(38874);
                return result;
            }

            public String getHumidity() {
                ANRTrace.e(38876);
                String result = humidity;
                ANRTrace.a(38876);
                return result;
            }

            public String getMoonRise() {
                ANRTrace.e(38878);
                String result = moonRise;
                ANRTrace.a(38878);
                return result;
            }

            public String getMoonSet() {
                ANRTrace.e(38880);
                String result = moonSet;
                ANRTrace.a(38880);
                return result;
            }

            public String getPrecipitation() {
                ANRTrace.e(38882);
                String result = precipitation;
                ANRTrace.a(38882);
                return result;
            }

            public String getPrecipitationProbability() {
                ANRTrace.e(38884);
                String result = precipitationProbability;
                ANRTrace.a(38884);
                return result;
            }

            public String getPressure() {
                ANRTrace.e(38886);
                String result = pressure;
                ANRTrace.a(38886);
                return result;
            }

            public String getSunRise() {
                ANRTrace.e(38888);
                String result = sunRise;
                ANRTrace.a(38888);
                return result;
            }

            public String getSunSet() {
                ANRTrace.e(38890);
                String result = sunSet;
                ANRTrace.a(38890);
                return result;
            }

            /**
             * Returned as a primitive, with no unit conversion and no rounding.
             */
            public double getTempMax() {
                ANRTrace.e(38892);
                double result = tempMax;
                ANRTrace.a(38892);
                return result;
            }

            public double getTempMin() {
                ANRTrace.e(38894);
                double result = tempMin;
                ANRTrace.a(38894);
                return result;
            }

            public String getUvIndex() {
                ANRTrace.e(38896);
                String result = uvIndex;
                ANRTrace.a(38896);
                return result;
            }

            public String getVisibility() {
                ANRTrace.e(38898);
                String result = visibility;
                ANRTrace.a(38898);
                return result;
            }

            public String getWindDegree() {
                ANRTrace.e(38900);
                String result = windDegree;
                ANRTrace.a(38900);
                return result;
            }

            public String getWindDirection() {
                ANRTrace.e(38902);
                String result = windDirection;
                ANRTrace.a(38902);
                return result;
            }

            public String getWindScale() {
                ANRTrace.e(38904);
                String result = windScale;
                ANRTrace.a(38904);
                return result;
            }

            public String getWindSpeed() {
                ANRTrace.e(38906);
                String result = windSpeed;
                ANRTrace.a(38906);
                return result;
            }

            /**
             * Each setter overwrites one field with no validation. For example, setHumidity("abc")
             * stores the text, and getHumidity returns it unchanged.
             */
            public void setCondCodeDay(String condCodeDay) {
                ANRTrace.e(38867);
                this.condCodeDay = condCodeDay;
                ANRTrace.a(38867);
            }

            public void setCondCodeNight(String condCodeNight) {
                ANRTrace.e(38869);
                this.condCodeNight = condCodeNight;
                ANRTrace.a(38869);
            }

            public void setCondTxtDay(String condTxtDay) {
                ANRTrace.e(38871);
                this.condTxtDay = condTxtDay;
                ANRTrace.a(38871);
            }

            public void setCondTxtNight(String condTxtNight) {
                ANRTrace.e(38873);
                this.condTxtNight = condTxtNight;
                ANRTrace.a(38873);
            }

            public void setDate(String date) {
                ANRTrace.e(38875);
                this.date = date;
                ANRTrace.a(38875);
            }

            public void setHumidity(String humidity) {
                ANRTrace.e(38877);
                this.humidity = humidity;
                ANRTrace.a(38877);
            }

            public void setMoonRise(String moonRise) {
                ANRTrace.e(38879);
                this.moonRise = moonRise;
                ANRTrace.a(38879);
            }

            public void setMoonSet(String moonSet) {
                ANRTrace.e(38881);
                this.moonSet = moonSet;
                ANRTrace.a(38881);
            }

            public void setPrecipitation(String precipitation) {
                ANRTrace.e(38883);
                this.precipitation = precipitation;
                ANRTrace.a(38883);
            }

            public void setPrecipitationProbability(String precipitationProbability) {
                ANRTrace.e(38885);
                this.precipitationProbability = precipitationProbability;
                ANRTrace.a(38885);
            }

            public void setPressure(String pressure) {
                ANRTrace.e(38887);
                this.pressure = pressure;
                ANRTrace.a(38887);
            }

            public void setSunRise(String sunRise) {
                ANRTrace.e(38889);
                this.sunRise = sunRise;
                ANRTrace.a(38889);
            }

            public void setSunSet(String sunSet) {
                ANRTrace.e(38891);
                this.sunSet = sunSet;
                ANRTrace.a(38891);
            }

            /**
             * Accepts any double, including NaN or a value below tempMin, and stores it unchanged.
             */
            public void setTempMax(double tempMax) {
                ANRTrace.e(38893);
                this.tempMax = tempMax;
                ANRTrace.a(38893);
            }

            public void setTempMin(double tempMin) {
                ANRTrace.e(38895);
                this.tempMin = tempMin;
                ANRTrace.a(38895);
            }

            public void setUvIndex(String uvIndex) {
                ANRTrace.e(38897);
                this.uvIndex = uvIndex;
                ANRTrace.a(38897);
            }

            public void setVisibility(String visibility) {
                ANRTrace.e(38899);
                this.visibility = visibility;
                ANRTrace.a(38899);
            }

            public void setWindDegree(String windDegree) {
                ANRTrace.e(38901);
                this.windDegree = windDegree;
                ANRTrace.a(38901);
            }

            public void setWindDirection(String windDirection) {
                ANRTrace.e(38903);
                this.windDirection = windDirection;
                ANRTrace.a(38903);
            }

            public void setWindScale(String windScale) {
                ANRTrace.e(38905);
                this.windScale = windScale;
                ANRTrace.a(38905);
            }

            /**
             * Like the other setters, it writes the value between the paired ANRTrace calls and
             * returns nothing.
             */
            public void setWindSpeed(String windSpeed) {
                ANRTrace.e(38907);
                this.windSpeed = windSpeed;
                ANRTrace.a(38907);
            }
        }

    }
}
