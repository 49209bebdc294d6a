/*
 * Persists Facebook login data in one preferences file: the access token, the user name, and the
 * user profile as raw JSON together with the time it was saved. Every method opens that same file
 * through DecodingSharedPreferences with the same mode and writes with commit, so each write is
 * finished when the method returns. saveUserInfo stamps the save time, isUserInfoExpired compares
 * that stamp against a caller-given interval, and getUserInfo turns the stored JSON back into a
 * FacebookUser through parseUserInfo.
 */
package com.renvozo.libmtsns.Facebook.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.renvozo.libmtsns.Facebook.page.FacebookUser;
import com.renvozo.libmtsns.framwork.util.DecodingSharedPreferences;
import com.renvozo.libmtsns.framwork.util.SNSLog;
import com.res.ANRTrace;

import org.json.JSONObject;

public class FacebookStorage {
    private static final String PREFS_NAME = "com_facebook_sdk_android";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_USER_INFO = "USERINFO";
    private static final String KEY_USER_INFO_UPDATE_TIME = "USERINFO_UPDATE_TIME";

    public static void clearAll(Context context) {
        ANRTrace.enter(53882);
        // A null context makes this do nothing; clear() removes every key in the file, including
        // the token and the update time.
        if (context == null) {
            ANRTrace.exit(53882);
            return;
        }
        SharedPreferences preferences = DecodingSharedPreferences.create(context,
                PREFS_NAME,
                32768);
        Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        ANRTrace.exit(53882);
    }

    public static void saveAccessToken(Context context, String token) {
        ANRTrace.enter(53883);
        // A null token is ignored, so a stored token is only removed by clearAll.
        if (context == null || token == null) {
            ANRTrace.exit(53883);
            return;
        }
        SharedPreferences preferences = DecodingSharedPreferences.create(context,
                PREFS_NAME,
                32768);
        Editor editor = preferences.edit();
        editor.putString(KEY_ACCESS_TOKEN, token);
        editor.commit();
        ANRTrace.exit(53883);
    }

    public static String getAccessToken(Context context) {
        ANRTrace.enter(53884);
        SharedPreferences preferences = DecodingSharedPreferences.create(context,
                PREFS_NAME,
                32768);
        // Returns an empty string, not null, when no token has been saved.
        String token = preferences.getString(KEY_ACCESS_TOKEN, "");
        ANRTrace.exit(53884);
        return token;
    }

    public static void saveUserName(Context context, String userName) {
        ANRTrace.enter(53885);
        SharedPreferences preferences = DecodingSharedPreferences.create(context,
                PREFS_NAME,
                32768);
        Editor editor = preferences.edit();
        editor.putString(KEY_USER_NAME, userName);
        editor.commit();
        ANRTrace.exit(53885);
    }

    public static String getUserName(Context context) {
        ANRTrace.enter(53886);
        SharedPreferences preferences = DecodingSharedPreferences.create(context,
                PREFS_NAME,
                32768);
        String userName = preferences.getString(KEY_USER_NAME, "");
        ANRTrace.exit(53886);
        return userName;
    }

    public static boolean isUserInfoExpired(Context context, long intervalSec) {
        ANRTrace.enter(53887);
        SharedPreferences preferences = DecodingSharedPreferences.create(context,
                PREFS_NAME,
                32768);

        // A missing stamp reads as 0, so the interval becomes the whole current epoch time and the
        // info counts as expired.
        long timeOld = preferences.getLong(KEY_USER_INFO_UPDATE_TIME, 0);
        long nowTime = System.currentTimeMillis();
        long timeInterval = nowTime - timeOld;

        // A negative interval means the stored stamp lies in the future, for example after the
        // device clock moved back; the stamp is reset to now and the info is reported expired.
        if (timeInterval < 0) {
            preferences.edit().putLong(KEY_USER_INFO_UPDATE_TIME, System.currentTimeMillis()).commit();
            ANRTrace.exit(53887);
            return true;
        }

        // intervalSec is in seconds and the stamp in milliseconds; with 3600, info saved two hours
        // ago gives 7,200,000 > 3,600,000 and is expired.
        if (timeInterval > intervalSec * 1000) {
            ANRTrace.exit(53887);
            return true;
        }
        ANRTrace.exit(53887);
        return false;
    }

    public static FacebookUser getUserInfo(Context context) {
        ANRTrace.enter(53888);
        SharedPreferences preferences = DecodingSharedPreferences.create(context,
                PREFS_NAME,
                32768);
        String userinfo = preferences.getString(KEY_USER_INFO, null);
        FacebookUser user = parseUserInfo(userinfo);
        ANRTrace.exit(53888);
        return user;
    }

    public static boolean saveUserInfo(Context context, String userInfo) {
        ANRTrace.enter(53890);
        SharedPreferences preferences = DecodingSharedPreferences.create(context,
                PREFS_NAME,
                32768);
        Editor editor = preferences.edit();
        editor.putString(KEY_USER_INFO, userInfo);
        // Profile and stamp go into the same commit, so they are written together; the returned
        // flag is the commit result.
        editor.putLong(KEY_USER_INFO_UPDATE_TIME, System.currentTimeMillis());
        boolean success = editor.commit();
        ANRTrace.exit(53890);
        return success;
    }

    public static FacebookUser parseUserInfo(String data) {
        ANRTrace.enter(53889);
        if (TextUtils.isEmpty(data)) {
            ANRTrace.exit(53889);
            return null;
        }
        FacebookUser user = new FacebookUser();
        try {
            JSONObject json = new JSONObject(data);
            // id and name are required: getString throws when either is missing, and the catch
            // below turns that into a null result.
            user.id = json.getString("id");
            user.name = json.getString("name");

            String gender = json.optString("gender", null);
            if (TextUtils.isEmpty(gender)) {
                // A missing or empty gender is stored as "1", the same as "male"; any other value
                // becomes "2".
                user.gender = "1";
            } else {
                user.gender = gender.equals("male") ? "1" : "2";
            }
            user.link = json.optString("link");


            // optString returns a nested object as its JSON text, which is parsed again here; if
            // location is not an object, or lacks id or name, the whole parse returns null.
            String location = json.optString("location", null);
            if (!TextUtils.isEmpty(location)) {
                json = new JSONObject(location);
                user.addressId = json.getString("id");
                location = json.getString("name");
                if (!TextUtils.isEmpty(location)) {
                    // The place name is split on comma-space: "Paris, France" gives city Paris and
                    // country France, while "Paris" sets only the city.
                    String[] address = location.split(", ");
                    if (address != null && address.length > 0) {
                        user.city = address[0];
                        if (address.length > 1) {
                            user.country = address[1];
                        }
                    }
                }
            }
        } catch (Exception e) {
            SNSLog.error(e.toString());
            ANRTrace.exit(53889);
            return null;
        }

        ANRTrace.exit(53889);
        return user;
    }
}
