/*
 * Finds the device's country and reports it to the push, business and analytics SDKs, and can also
 * resolve a GPS fix to a country and city through the platform Geocoder. checkCountry decides from
 * the SIM country and a stored flag whether to run a chained SIM, IP and timezone lookup. That
 * lookup caches the result and then logs how it compares with an IP-based result. locateByGps
 * checks location permissions, then keeps one GPS localizer whose listener reports through the
 * current LocationCallback field until release() clears that state.
 */
package app.location.country;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;

import androidx.annotation.IntDef;

import app.core.context.AppContext;
import app.settings.AppSettings;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.AppTools;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.PermissionUtil;
import com.elrovio.widget.PrivacyUtil;
import com.renvozo.countrylocation.ChainLocalizer;
import com.renvozo.countrylocation.GpsLocalizer;
import com.renvozo.countrylocation.LocationBean;
import com.renvozo.countrylocation.CountryLocationListener;
import com.renvozo.countrylocation.LocationOptions;
import com.renvozo.countrylocation.Localizer;
import com.renvozo.countrylocation.location.LocationUtil;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryLocator {

    private static final String LOCATION_URL = "https://api.data-service.example/location";
    private static final int APP_ID = 104;
    /**
     * A latitude or longitude exactly equal to this value is treated as no usable fix in the GPS
     * listener.
     */
    private static final double DEFAULT_COORD = 0d;
    /**
     * Codes passed to LocationCallback.onError, restricted at compile time by the ResultCode
     * annotation below.
     */
    public static final int RESULT_FAILED = 1;
    public static final int RESULT_NO_FIX = 2;
    public static final int RESULT_NO_ADDRESS = 3;
    public static final int RESULT_NO_PERMISSION = 4;
    private LocationOptions config;
    private GpsLocalizer gpsLocalizer;
    private LocationCallback callback;
    private Geocoder geocoder;

    private List<String> permissions;

    /**
     * Options are read when this runs. When AppTools.isTestFeatureDisabled() is true it passes
     * 10000 and 1 instead of 3000 and 0. locateByGps caches the result in config, so these values
     * stay fixed until release().
     */
    private LocationOptions createConfig() {
        boolean testMode = AppTools.isTestFeatureDisabled();
        Context context = AppContext.getContext();
        return new LocationOptions(LOCATION_URL, AppSettings.getUnifiedPushToken(context), APP_ID,
                null, AppTools.getDeviceId(context), testMode ? 10000 : 3000, false, testMode ? 1 : 0, PrivacyUtil.isPrivacyRestricted(context));
    }

    /**
     * Runs SIM, IP and timezone localizers in that order through one ChainLocalizer, with freshly
     * built options. Only a non-null onLocated result has any effect; no-fix, coordinate and
     * failure events are ignored.
     */
    private void locateWithAllTypes(Context context) {
        Localizer.Type[] types = new Localizer.Type[3];
        types[0] = Localizer.Type.SIM;
        types[1] = Localizer.Type.IP;
        types[2] = Localizer.Type.TIMEZONE;
        boolean testMode = AppTools.isTestFeatureDisabled();
        ChainLocalizer locator = new ChainLocalizer(context,
                new LocationOptions(LOCATION_URL, AppSettings.getUnifiedPushToken(context), APP_ID,
                        null, AppTools.getDeviceId(context), testMode ? 10000 : 3000, false, testMode ? 1 : 0, PrivacyUtil.isPrivacyRestricted(context)),
                types);
        locator.setListener(new CountryLocationListener() {
            @Override
            public void onNoFix() {

            }

            @Override
            public void onLocated(Localizer.Type type, String from, LocationBean bean) {
                if (bean != null) {
                    // The country code goes to the business SDK and push binding only when privacy
                    // is not restricted and the test flag and setting-location flag are not both
                    // true. Caching below happens in every case.
                    if (!PrivacyUtil.isPrivacyRestricted(context) && !(AppTools.isTestFeatureDisabled() && AppSettings.isUseSettingLocation(context))) {
                        HWBusinessSDK.setLocationCountryCode(bean.getCountry_code());
                        PushHelper.bindCountry(context, bean.getCountry_code());
                    }
                    // The cache is written before reportIpCountry starts, so that later comparison
                    // runs after this result is stored.
                    LocationUtils.cacheLocation(context, bean);
                    LocationUtils.saveLocalizerType(context, type);
                    // An IP result is logged directly. A SIM or timezone result starts a separate
                    // IP-only lookup to compare against the stored country.
                    if (type == Localizer.Type.IP) {
                        // 事件用于判断客户端其他定位类型和服务端 IP 定位结果是否一致
                        Map<String, String> eventMap = new HashMap<>(4);
                        eventMap.put("from_client", bean.getCountry_code());
                        eventMap.put("from_ip", bean.getCountry_code());
                        AnalyticsAgent2.logEventInternal("multirules_country", eventMap);
                    } else {
                        reportIpCountry();
                    }
                }
            }

            @Override
            public void onCoordinate(double latitude, double longitude) {

            }

            @Override
            public void onFailed() {

            }
        });
        locator.start();
    }

    /**
     * Results arrive asynchronously through the callback, or synchronously as RESULT_NO_PERMISSION
     * if a permission is missing.
     */
    public void locateByGps(LocationCallback callback) {
        this.callback = callback;
        // The permission list is built lazily once and emptied by release(), so it is rebuilt on
        // the next call after a release.
        if(permissions == null || permissions.isEmpty()){
            permissions = new ArrayList<>();
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // Every permission in the list must be granted, so both fine and coarse location are
        // required. The first denied one reports RESULT_NO_PERMISSION and returns before any
        // localizer starts.
        for (String permission : permissions) {
            if(PermissionUtil.checkPermissionState(AppContext.getContext(),permission) != PackageManager.PERMISSION_GRANTED){
                callback.onError(RESULT_NO_PERMISSION);
                return;
            }
        }

        if(config == null){
            config = createConfig();
        }

        // The localizer and its listener are created once and reused. The listener reads the
        // callback field when an event arrives, so only the callback from the latest call is
        // notified, and events after release() are dropped.
        if(gpsLocalizer == null){
            gpsLocalizer = new GpsLocalizer(AppContext.getContext(), config);
            gpsLocalizer.setListener(new CountryLocationListener() {
                @Override
                public void onNoFix() {
                    if (CountryLocator.this.callback != null){
                        CountryLocator.this.callback.onError(RESULT_NO_FIX);
                    }
                }

                @Override
                public void onLocated(Localizer.Type type, String from, LocationBean bean) {
                    if (CountryLocator.this.callback == null) {
                        return;
                    }
                    double latitude;
                    double longitude;
                    // The assignments inside the condition run only if the earlier checks pass.
                    // For example, latitude 0.0 with longitude 12.5 stops at the latitude test and
                    // reports RESULT_NO_ADDRESS.
                    if (bean == null || (latitude = bean.getLatitude()) == DEFAULT_COORD || (longitude = bean.getLongitude()) == DEFAULT_COORD) {
                        CountryLocator.this.callback.onError(RESULT_NO_ADDRESS);
                        return;
                    }
                    if (geocoder == null) {
                        geocoder = new Geocoder(AppContext.getContext());
                    }
                    List<Address> addresses = null;
                    // Only the first match is requested. An IOException leaves addresses null,
                    // which is reported below as RESULT_NO_ADDRESS.
                    try {
                        addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (addresses == null || addresses.isEmpty()) {
                        CountryLocator.this.callback.onError(RESULT_NO_ADDRESS);
                    } else {
                        Address address = addresses.get(0);
                        // Country name and locality come from the first Address and may be null if
                        // the geocoder did not fill them.
                        CountryLocator.this.callback.onLocated(bean, address.getCountryName(), address.getLocality());
                    }
                }

                @Override
                public void onCoordinate(double latitude, double longitude) {

                }

                @Override
                public void onFailed() {
                    if (CountryLocator.this.callback != null){
                        CountryLocator.this.callback.onError(RESULT_FAILED);
                    }
                }
            });
        }
        gpsLocalizer.start();
    }

    /**
     * Runs a single IP lookup with the caller's own listener. Options are built fresh each time
     * rather than taken from the cached config.
     */
    public void locateByIp(Context context, CountryLocationListener listener) {
        Localizer.Type[] types = new Localizer.Type[1];
        types[0] = Localizer.Type.IP;
        boolean testMode = AppTools.isTestFeatureDisabled();
        ChainLocalizer locator = new ChainLocalizer(context,
                new LocationOptions(LOCATION_URL, AppSettings.getUnifiedPushToken(context), APP_ID,
                        null, AppTools.getDeviceId(context), testMode ? 10000 : 3000, false, testMode ? 1 : 0, PrivacyUtil.isPrivacyRestricted(context)),
                types);
        locator.setListener(listener);
        locator.start();
    }

    /**
     * 上报本地缓存的国家与 IP 定位国家
     */
    public void reportIpCountry() {
        // The IP lookup uses the same option values as createConfig but builds them anew from the
        // application context.
        Localizer.Type[] types = new Localizer.Type[1];
        types[0] = Localizer.Type.IP;
        boolean testMode = AppTools.isTestFeatureDisabled();
        ChainLocalizer locator = new ChainLocalizer(AppContext.getContext(),
                new LocationOptions(LOCATION_URL, AppSettings.getUnifiedPushToken(AppContext.getContext()), APP_ID,
                        null, AppTools.getDeviceId(AppContext.getContext()), testMode ? 10000 : 3000, false, testMode ? 1 : 0, PrivacyUtil.isPrivacyRestricted(AppContext.getContext()))
                , types);
        locator.setListener(new CountryLocationListener() {
            @Override
            public void onNoFix() {

            }

            @Override
            public void onLocated(Localizer.Type type, String from, LocationBean bean) {
                // from_client comes from the stored location, and from_ip is added only when the
                // lookup returned a bean, so the event may carry just one key.
                LocationBean location = LocationUtils.getLocation(AppContext.getContext());
                Map<String, String> eventMap = new HashMap<>(4);
                eventMap.put("from_client", location.getCountry_code());
                if (bean != null) {
                    eventMap.put("from_ip", bean.getCountry_code());
                }
                AnalyticsAgent2.logEventInternal("multirules_country", eventMap);
            }

            @Override
            public void onCoordinate(double latitude, double longitude) {

            }

            @Override
            public void onFailed() {

            }
        });
        locator.start();

    }

    /**
     * If the SIM flag is set and there is no SIM country, it relocates and clears the flag. If the
     * flag is set and a SIM country exists, it relocates only on mismatch. If the flag is clear,
     * it relocates and sets the flag. With no SIM, successive calls therefore alternate the flag
     * and relocate every time.
     */
    public void checkCountry(Context context) {
        String simCountry = LocationUtil.getSimCountryIso(context);
        boolean useSimCountryLocation = AppSettings.isSimFlag(context);
        if (simCountry == null && useSimCountryLocation) {
            locateWithAllTypes(context);
            AppSettings.setSimFlag(context, false);
            return;
        }
        if (useSimCountryLocation) {
            String clientCountry = LocationUtils.getLocation(context).getCountry_code();
            // simCountry cannot be null here because the null-with-flag case already returned. The
            // comparison ignores case, so "us" matches "US" and triggers no lookup.
            if (!simCountry.equalsIgnoreCase(clientCountry)) {
                locateWithAllTypes(context);
            }
        } else {
            locateWithAllTypes(context);
            AppSettings.setSimFlag(context, true);
        }
    }
    /**
     * Drops all GPS state. A later locateByGps rebuilds the config, localizer, geocoder and
     * permission list.
     */
    public void release(){
        callback = null;
        config = null;
        gpsLocalizer = null;
        geocoder = null;
        if(permissions != null){
            permissions.clear();
            permissions = null;
        }
    }

    /**
     * Source-only retention: it serves lint checks of onError arguments and is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            RESULT_FAILED,
            RESULT_NO_FIX,
            RESULT_NO_ADDRESS,
            RESULT_NO_PERMISSION
    })
    public @interface ResultCode{}

    /**
     * Implemented by callers of locateByGps. Each call ends with either one onError or one
     * onLocated.
     */
    public interface LocationCallback{
        void onError(@ResultCode int resultCode);
        void onLocated(LocationBean bean, String country, String city);
    }
}
