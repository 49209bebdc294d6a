/*
 * Feeds date and weather values to a callback keyed by prId. requestWeatherByLocation first
 * reports a date-only fallback. When the network is up, it then requests locations and starts a
 * forecast request for each one returned. Each forecast picks today's daily entry and chooses the
 * day or night condition code by the hour. It converts temperatures for one continent and calls
 * the same callback again. Failures on either request fall back to the date-only report, so the
 * callback can fire several times for one request.
 */
package com.elrovio.camera.xcamera.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.ardata.ArLocationRequest;
import com.elrovio.camera.ardata.WeatherRequest;
import com.elrovio.camera.ardata.GeoLocation;
import com.elrovio.camera.ardata.ResponseListener;
import com.elrovio.camera.ardata.WeatherResponse;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.webview.utils.GsonUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function8;

import app.core.context.AppContext;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 加载天气的Helper
 */
public final class WeatherLoader {
    /**
     * Single callback taking prId, condition code, year, month, day, min and max temperature and a
     * final flag; while it is null, results are dropped.
     */
    private Function8<? super Integer, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, Unit> onWeatherInfoLoaded;

    /**
     * 根据定位加载天气
     */
    public final void requestWeatherByLocation(int prId) {
        // Sent before any check, so the callback gets at least the current date even when offline
        // or before the location request answers.
        this.sendDateInfo(prId);
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            return;
        }
        new ArLocationRequest(AppContext.getContext(), (ResponseListener) (new ResponseListener() {

            @Override
            public void onResponse(Object o) {
                this.handleLocations((java.util.Map) o);
            }

            public void handleLocations(@Nullable Map<?, ?> map) {
                if (map != null) {
                    // Every map value is round-tripped through JSON into a GeoLocation, and each
                    // one starts its own forecast request, so several locations mean several
                    // callback calls.
                    for (Object key : map.keySet()) {
                        Object bean = map.get(key);
                        String json = GsonUtils.getGson().toJson(bean);
                        GeoLocation locationBean = (GeoLocation) GsonUtils.getGson().fromJson(json, GeoLocation.class);
                        WeatherLoader.this.requestForecast(prId, locationBean);
                    }
                    return;
                }
                // A null location map falls back to the date-only report again.
                WeatherLoader.this.sendDateInfo(prId);
            }

            @Override
            public void onError(@NonNull String msg) {
                WeatherLoader.this.sendDateInfo(prId);
            }

        })).execute();
    }

    public final void setOnWeatherInfoLoaded(@NonNull Function8<? super Integer, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, Unit> listener) {
        this.onWeatherInfoLoaded = listener;
    }

    /**
     * 发送基本的日期参数给ar
     */
    private void sendDateInfo(int prId) {
        Calendar data = Calendar.getInstance();
        data.setTimeInMillis(System.currentTimeMillis());
        Function8<? super Integer, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, Unit> cb = onWeatherInfoLoaded;
        if (cb != null) {
            // Calendar months are 0-based, hence the +1; the fixed condition code "100" and the
            // three "0" values fill the weather slots.
            cb.invoke(prId, "100", String.valueOf(data.get(Calendar.YEAR)) + "", String.valueOf(data.get(Calendar.MONTH) + 1) + "", String.valueOf(data.get(Calendar.DAY_OF_MONTH)) + "", "0", "0", "0");
        }
    }

    /**
     * 请求某一地区的天气预报
     */
    private final void requestForecast(final int prId, final GeoLocation locationBean) {
        new WeatherRequest(AppContext.getContext(), locationBean, (ResponseListener) (new ResponseListener() {

            @Override
            public void onResponse(Object o) {
                this.handleWeather((WeatherResponse) o);
            }

            public void handleWeather(@Nullable WeatherResponse response) {
                if (response != null) {

                    List<WeatherResponse.Weather> weather = response.getWeather();
                    // A null response or an empty weather list ends here without another callback;
                    // the date-only report was already sent at the start.
                    if (weather != null && !weather.isEmpty()) {
                        WeatherResponse.Weather heWeather6Bean = weather.get(0);
                        // 获取当前系统时间
                        Calendar now = Calendar.getInstance();
                        int curHour = now.get(Calendar.HOUR_OF_DAY);
                        int curYear = now.get(Calendar.YEAR);
                        int curMonth = now.get(Calendar.MONTH);
                        int curDay = now.get(Calendar.DAY_OF_MONTH);
                        try {
                            // 获取指定日期天气
                            Iterator iterator = heWeather6Bean.getDailyForecast().iterator();
                            forecastLoop:
                            while (true) {
                                WeatherResponse.Weather.DailyForecast forecastBean;
                                String date;
                                SimpleDateFormat format;
                                Calendar forecastData;
                                // Each date is parsed as yyyy-MM-dd and compared with the device
                                // calendar by year, 0-based month and day; a date that fails to
                                // parse throws into the catch below.
                                do {
                                    if (!iterator.hasNext()) {
                                        break forecastLoop;
                                    }
                                    forecastBean = (WeatherResponse.Weather.DailyForecast) iterator.next();
                                    date = forecastBean.getDate();
                                    format = new SimpleDateFormat("yyyy-MM-dd");
                                    Date hefeng6Date = format.parse(date);
                                    forecastData = Calendar.getInstance();
                                    forecastData.setTime(hefeng6Date);
                                    // 获取指定日期数据
                                } while (curYear != forecastData.get(Calendar.YEAR)
                                        || curMonth != forecastData.get(Calendar.MONTH)
                                        || curDay != forecastData.get(Calendar.DAY_OF_MONTH));

                                String cond_code;
                                // Hours 7 through 18 inclusive count as day: at 18:59 the hour is
                                // 18 and the day code is used, while at 19:00 the night code is
                                // used.
                                if (curHour <= 18 && curHour >= 7) {
                                    // 白天
                                    cond_code = forecastBean.getCondCodeDay();
                                } else {
                                    // 夜晚
                                    cond_code = forecastBean.getCondCodeNight();
                                }
                                double tmpMin = forecastBean.getTempMin();
                                double tmpMax = forecastBean.getTempMax();
                                // Only locations whose continent equals this literal get converted
                                // and flagged "1"; others keep the raw values and are flagged "2".
                                boolean isAsia = Intrinsics.areEqual("亚洲", locationBean.getContinent());
                                if (isAsia) {
                                    // 华氏度近似换算为摄氏度
                                    tmpMin = (tmpMin - (double) 32) * 0.56D;
                                    tmpMax = (tmpMax - (double) 32) * 0.56D;
                                }
                                Function8<? super Integer, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? super String, Unit> cb = onWeatherInfoLoaded;
                                if (cb != null) {
                                    // The int cast truncates temperatures toward zero, so -1.12 is
                                    // sent as "-1" and 20.16 as "20".
                                    cb.invoke(prId, cond_code, String.valueOf(curYear) + "", String.valueOf(curMonth + 1) + "", String.valueOf(curDay), String.valueOf((int) tmpMin), String.valueOf((int) tmpMax), isAsia ? "1" : "2");
                                }
                                // Stops after the first matching day, so each location gives at
                                // most one weather callback.
                                return;
                            }
                        } catch (Exception e) {
                            // Any parse or data error is logged and replaced by the date-only
                            // report.
                            Debug.logException(e);
                            WeatherLoader.this.sendDateInfo(prId);
                        }
                    }
                }
            }

            @Override
            public void onError(@Nullable String msg) {
                WeatherLoader.this.sendDateInfo(prId);
            }

        })).execute();
    }
}
