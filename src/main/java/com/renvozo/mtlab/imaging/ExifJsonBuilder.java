/*
 * Collects photo metadata into a JSON string for upload. buildExifJson reads a fixed set of EXIF
 * tags from the file at the given path through putExifAttribute and stamps the current time. It
 * then copies each non-empty key of the caller's JSON on top, so caller values win on clashes.
 * getCountryCode separately reports the region of the context's configured locale.
 */
package com.renvozo.mtlab.imaging;

import android.content.Context;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONObject;

public class ExifJsonBuilder {

    private ExifJsonBuilder() {
    }

    private static void putExifAttribute(JSONObject jsonObject, ExifInterface exifInterface,
                                         String key, String exifKey) {
        // A missing or failing tag must not abort the rest, so errors are printed and swallowed
        // here; org.json's put removes the key when the value is null, so tags absent from the
        // file simply do not appear.
        try {
            jsonObject.put(key, exifInterface.getAttribute(exifKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取国家code
     */
    public static String getCountryCode(Context context) {
        if (context == null) {
            return "";
        }
        // The region comes from the configured locale alone; a locale without a region gives an
        // empty string.
        String countryCodeString = context.getResources().getConfiguration().locale.getCountry();
        return countryCodeString;
    }

    public static String buildExifJson(String originalPhotoPath, JSONObject mExifJSON) {
        // Stays empty unless the build reaches toString, so any exception, such as ExifInterface
        // failing to read the path, yields "" and discards partial data.
        String jsonStr = "";
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            // With no path, EXIF reading and upload_time are both skipped and only the caller's
            // entries are emitted; with neither a path nor caller JSON the result is "{}".
            if (!TextUtils.isEmpty(originalPhotoPath)) {
                ExifInterface sourceExif = new ExifInterface(originalPhotoPath);
                putExifAttribute(jsonObject, sourceExif, "model", ExifInterface.TAG_MODEL);
                putExifAttribute(jsonObject, sourceExif, "color_space", ExifInterface.TAG_COLOR_SPACE);
                putExifAttribute(jsonObject, sourceExif, "create_time", ExifInterface.TAG_DATETIME);
                putExifAttribute(jsonObject, sourceExif, "exposure_compensation", ExifInterface.TAG_EXPOSURE_BIAS_VALUE);
                putExifAttribute(jsonObject, sourceExif, "latitude", ExifInterface.TAG_GPS_LATITUDE);
                putExifAttribute(jsonObject, sourceExif, "aperture", ExifInterface.TAG_F_NUMBER);
                putExifAttribute(jsonObject, sourceExif, "longitude", ExifInterface.TAG_GPS_LONGITUDE);
                putExifAttribute(jsonObject, sourceExif, "metering_mode", ExifInterface.TAG_METERING_MODE);
                putExifAttribute(jsonObject, sourceExif, "exposure_time", ExifInterface.TAG_EXPOSURE_TIME);
                putExifAttribute(jsonObject, sourceExif, "aperture_val", ExifInterface.TAG_APERTURE_VALUE);
                // Milliseconds since the epoch, stored as a number, unlike the EXIF values, which
                // are strings.
                jsonObject.put("upload_time", System.currentTimeMillis());
                // Reads the same tag as iso_speed_ratings below, so both keys carry the same
                // value.
                putExifAttribute(jsonObject, sourceExif, "iso_sensitive", ExifInterface.TAG_ISO_SPEED_RATINGS);
                putExifAttribute(jsonObject, sourceExif, "height", ExifInterface.TAG_IMAGE_LENGTH);
                putExifAttribute(jsonObject, sourceExif, "width", ExifInterface.TAG_IMAGE_WIDTH);
                putExifAttribute(jsonObject, sourceExif, "brightness_value", ExifInterface.TAG_BRIGHTNESS_VALUE);
                putExifAttribute(jsonObject, sourceExif, "iso_speed_ratings", ExifInterface.TAG_ISO_SPEED_RATINGS);
                putExifAttribute(jsonObject, sourceExif, "shutter_speed_value", ExifInterface.TAG_SHUTTER_SPEED_VALUE);
                putExifAttribute(jsonObject, sourceExif, "white_balance", ExifInterface.TAG_WHITE_BALANCE);
                putExifAttribute(jsonObject, sourceExif, "focal_length", ExifInterface.TAG_FOCAL_LENGTH);
            }

            if (mExifJSON != null) {
                Iterator<String> paramKeys = mExifJSON.keys();
                while (paramKeys.hasNext()) {
                    String paramKey = paramKeys.next();
                    // Null or empty keys are skipped; getString coerces non-string values, so
                    // numbers and nested objects arrive as their text.
                    if (paramKey != null && paramKey.length() > 0) {
                        jsonObject.put(paramKey, mExifJSON.getString(paramKey));
                    }
                }
            }
            jsonStr = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }
}
