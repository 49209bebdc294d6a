/*
 * Filters, renames and dispatches hwbusinesskit analytics events. The load request, success and
 * failure helpers build an event name from the ad slot id plus a suffix, and a Bundle holding the
 * combined platform string, then pass both to logEvent(String, Bundle). logEvent drops an event
 * when no application exists, when the name is empty or when isValidEvent rejects its prefix. It
 * then rewrites the save-via-selfie prefix, adds the HWB_ prefix, and either hands the event to
 * the agent from MTHWBusinessConfig or, when no agent is set, logs it straight to
 * FirebaseAnalytics. All members are static and the class keeps no state.
 */
package com.renvozo.hwbusinesskit.core.statistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.library.application.BaseApplication;

import java.util.HashMap;
import java.util.Iterator;

/**
 * hwbusinesskit 自己的统计事件分发器。
 *
 *     事件名加上 {@link #EVENT_NAME_HEAD} 前缀后，
 *     上报给外部设置的统计代理，没有代理时直接上报给Firebase。
 */
public class AnalyticsAgent {
  private static final String TAG = "MTFirebaseAnalytics";
  /**
   * 所有hwb的统计事务前缀
   */
  private final static String EVENT_NAME_HEAD = "HWB_";

  /**
   * 有效事件的前缀。
   */

  private static final String VALID_EVENT_BUSINESS_LAUNCH_AD = "business_launch_ad";

  private static final String VALID_EVENT_AD_BANNER_ALBUM = "ad_banner_album";

  private static final String VALID_EVENT_AD_BANNER_SAVE_VIA_SELFIE = "ad_banner_save_via_selfie";

  private static final String VALID_EVENT_AD_BANNER_SELFIESAVE = "ad_banner_selfiesave";

  private static final String VALID_EVENT_AD_BANNER_TOPBANNER = "ad_banner_topbanner";


  /**
   * 无效的广告位id
   */
  private static final String INVALID_EVENT_AD_BANNER_ALBUM_PREVIEW = "ad_banner_album_preview";


  /**
   * 以ad_banner_save_via_selfie开头的事件统一改成ad_banner_save上报
   */
  private static final String ADSLOTID_SAVE_ORGINAL = "ad_banner_save_via_selfie";
  private static final String ADSLOTID_SAVE_REPLACE = "ad_banner_save";


  /**
   * 生成带平台信息的参数。
   *
   * @param platform
   * @param subPlatform
   */
  public static Bundle createPlatformParams(String platform, String subPlatform) {
    // Example: ("a", "b") gives platform "a_b"; (null, "b") gives "unkonw_b"; ("a", null) stays
    // "a".
    if (TextUtils.isEmpty(platform)) {
      platform = "unkonw";
    }
    if (!TextUtils.isEmpty(subPlatform)) {
      platform = platform + "_" + subPlatform;
    }
    Bundle bundle = new Bundle();
    bundle.putString("platform", platform);
    return bundle;
  }
  /**
   * 上传带平台信息的统计事件。
   * @param event
   * @param platform
   * @param subPlatform
   * @param mAdType
   */
  public static void includePlatformStatistics(String event, String platform, String subPlatform, String mAdType) {
    // An empty event returns here without logging; logEvent would drop it anyway, but returning
    // here also skips building the Bundle.
    if (TextUtils.isEmpty(event)){
      return;
    }
    if (TextUtils.isEmpty(platform)) {
      platform = "unkonw";
    }
    if (!TextUtils.isEmpty(subPlatform)) {
      platform = platform + "_" + subPlatform;
    }
    Bundle bundle = new Bundle();
    bundle.putString("platform", platform);
    // Only the launch-ad request and success events get the ad type entry; any mAdType other than
    // "video" in any letter case, null included, is labelled as image.
    if ("business_launch_ad_load_req".equalsIgnoreCase(event)) {
      bundle.putString("广告类型", "video".equalsIgnoreCase(mAdType) ? "视频" : "图片");
    }
    if ("business_launch_ad_load_suc".equalsIgnoreCase(event)) {
      bundle.putString("广告类型", "video".equalsIgnoreCase(mAdType) ? "视频" : "图片");
    }
    logEvent(event, bundle);
  }
  private static boolean isValidEvent(String eventName) {
    boolean isValid = false;
    if (!TextUtils.isEmpty(eventName)) {
      // The album-preview check must stay first: "ad_banner_album_preview..." also starts with
      // "ad_banner_album" and would otherwise pass. Matching is a case-sensitive prefix test,
      // unlike the equalsIgnoreCase checks elsewhere in this class.
      if (eventName.startsWith(INVALID_EVENT_AD_BANNER_ALBUM_PREVIEW)) {
        isValid = false;
      } else if (eventName.startsWith(VALID_EVENT_BUSINESS_LAUNCH_AD)) {
        isValid = true;
      } else if (eventName.startsWith(VALID_EVENT_AD_BANNER_ALBUM)) {
        isValid = true;
      } else if (eventName.startsWith(VALID_EVENT_AD_BANNER_SAVE_VIA_SELFIE)) {
        isValid = true;
      } else if (eventName.startsWith(VALID_EVENT_AD_BANNER_SELFIESAVE)) {
        isValid = true;
      } else if (eventName.startsWith(VALID_EVENT_AD_BANNER_TOPBANNER)) {
        isValid = true;
      }
    }
    return isValid;
  }
  /**
   * 广告加载失败统计。
   *
   * {@link #EVENT_NAME_HEAD} 下的统计事件。
   *
   * @param adData
   * @param errorCode
   */
  public static void loadFailedStatistics(AdData adData, int errorCode, String msg){

    // adData must not be null. A null slot id turns into "null_load_fai", which isValidEvent
    // rejects, so nothing is logged.
    Bundle bundle = createPlatformParams(adData.getPlatform(), adData.getSubPlatform());

    String event = adData.getAdSlotId() + "_load_fai";
    if ("business_launch_ad_load_fai".equalsIgnoreCase(event)) {//失败时，也上传一个广告类型
      bundle.putString("广告类型", "video".equalsIgnoreCase(adData.getAdType()) ? "视频" : "图片");
    }
    //错误码为1201或1301时只记timeout
    if ("business_launch_ad_load_fai".equalsIgnoreCase(event) && (errorCode == 1201 || errorCode == 1301)) {
      bundle.putString("error_code", "timeout");
    } else {
      bundle.putInt("error_code", errorCode);//错误原因 int 类型
    }
    logEvent(event,bundle);
  }

  /**
   * 广告加载请求统计。
   *
   * {@link #EVENT_NAME_HEAD} 下的统计事件。
   *
   * @param adData
   */
  public static void loadRequestStatistics(AdData adData){

    // Example: slot "ad_banner_album" gives "ad_banner_album_load_req", which is logged as
    // "HWB_ad_banner_album_load_req".
    String event = adData.getAdSlotId() + "_load_req";
    //load_req
    includePlatformStatistics(event, adData.getPlatform(), adData.getSubPlatform(), adData.getAdType());

  }
  /**
   * 广告加载成功统计。
   *
   * {@link #EVENT_NAME_HEAD} 下的统计事件。
   *
   * @param adData
   */
  public static void loadSuccessStatistics(AdData adData){

    String event = adData.getAdSlotId() + "_load_suc";
    //load_suc
    includePlatformStatistics(event, adData.getPlatform(), adData.getSubPlatform(), adData.getAdType());

  }
  /**
   * 上传不带参数的统计事件。
   *
   * {@link #EVENT_NAME_HEAD} 下的统计事件。
   * @param event
   */
  public static void logEvent(String event) {
    logEvent(event, null);
  }
  /**
   * 上传统计事件。
   *
   * {@link #EVENT_NAME_HEAD} 下的统计事件。

     * @param event 不为空且有效时才继续执行
     * @param params 可为空
     * @see #isValidEvent(  String)
     * @see #EVENT_NAME_HEAD
     */
  public static void logEvent(String event, Bundle params) {
    if (BaseApplication.getApplication() == null) {
      return;
    }
    if (TextUtils.isEmpty(event)) {
      return;
    }
    if (!isValidEvent(event)) {
      return;
    }
    // Example: "ad_banner_save_via_selfie_load_suc" becomes "ad_banner_save_load_suc" and then
    // "HWB_ad_banner_save_load_suc". The rename comes after validation because the accepted
    // prefixes list the original name.
    if (event.startsWith(ADSLOTID_SAVE_ORGINAL)) {
      event = event.replace(ADSLOTID_SAVE_ORGINAL, ADSLOTID_SAVE_REPLACE);
    }
    event = EVENT_NAME_HEAD + event;
    if (MTHWBusinessConfig.getHwbAnalyticsAgent() != null){

      if (null != params){
        // The agent takes a String map, so each Bundle value goes through String.valueOf: an int
        // error code 1201 becomes "1201" and a null value becomes "null".
        HashMap<String, String> objectMap = new HashMap<>();
        Iterator<String> iterator = params.keySet().iterator();
        while (iterator.hasNext()){
          String string = iterator.next();
          objectMap.put(string, String.valueOf(params.get(string)));
        }
        MTHWBusinessConfig.getHwbAnalyticsAgent().logMtAnalytcisEvent(event, 3, objectMap);//json
      }else {
        MTHWBusinessConfig.getHwbAnalyticsAgent().logMtAnalytcisEvent(event, 3);//普通上传事件
      }

      // The agent also gets the original Bundle for its own Firebase call. The return then skips
      // the direct Firebase call below, so this method sends the event only once.
      MTHWBusinessConfig.getHwbAnalyticsAgent().logFirebaseEvent(event, params);
      return;
    }
    FirebaseAnalytics.getInstance(BaseApplication.getApplication()).logEvent(event, params);
    if (MTHWBusinessConfig.isDebug()) {
      Log.d(TAG, "Firebase  " + event + ":" + params);
    }
  }

}
