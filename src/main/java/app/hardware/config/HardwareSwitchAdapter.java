/*
 * Keeps a set of feature switches for hardware encoding and related features, and refreshes them
 * at most once per interval from a remote JSON endpoint. The single instance loads the last saved
 * switches from preferences when it is built, so the getters answer before any network call. A
 * call to init checks the OS level, connectivity and the time since the last fetch. If all pass,
 * it fetches on a new thread, then stores the new switches and a timestamp and notifies the
 * listener. Every getter except isHdEncodingEnabled also requires the HD encoding switch, which
 * itself requires SDK 18 or newer.
 */
package app.hardware.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.library.app.storage.PreferenceUtils;
import com.res.ANRTrace;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class HardwareSwitchAdapter
{
public static final String PREF_NAME = "HardwareOnlineSwitchAdapter";
  private static final String RELEASE_URL = "https://api.data.example/update/hardware_switch/data";
  private static final String BETA_URL = "http://betaapi.data.example/update/hardware_switch/data";
  private static final String KEY_LAST_REQUEST_TIME = "last_request_time";
  private static final String KEY_HD_ENCODING = "hd_encoding";
  private static final String KEY_HD_IMPORT = "hd_import";
  private static final String KEY_HD_RECORD = "hd_record";
  private static final String KEY_HD_SAVE = "hd_save";
  private static final String KEY_AR = "ar";
  private static final String KEY_LIVE_AR = "live_ar";
  private static final String KEY_VARIOUS_BACKGROUND = "various_background";
  private static final String KEY_DEVICE = "device";
  private static final String KEY_SOFT_ID = "softid";
  private static final String KEY_OS_VERSION = "osversion";
  public static final String TAG;
  /**
   * One hour in milliseconds; requestInterval starts at the same value until setRequestInterval
   * changes it.
   */
  public static final long DEFAULT_REQUEST_INTERVAL = 3600000L;
  /**
   * Volatile so the double-checked locking in getInstance never hands out a partly built instance.
   */
  private static volatile HardwareSwitchAdapter instance;
  private static final boolean ENABLED = true;
  /**
   * These true defaults matter twice: loadSwitches uses them as the fallback when a key was never
   * saved, and a fresh install therefore starts with every feature on.
   */
  private boolean hdEncodingEnabled = true;
  private boolean hdImportEnabled = true;
  private boolean hdSaveEnabled = true;
  private boolean hdRecordEnabled = true;
  private boolean arEnabled = true;
  private boolean liveArEnabled = true;
  private boolean variousBackgroundEnabled = true;
  private long requestInterval = 3600000L;
  
  private boolean debug = false;
  /**
   * One client per instance, reused by every fetch.
   */
  private OkHttpClient httpClient = new OkHttpClient();
  private OnConfigListener listener;
  
  static
  {
    ANRTrace.e(60506);
    TAG = HardwareSwitchAdapter.class.getSimpleName();
    ANRTrace.a(60506);
  }
  
  /**
   * Private so getInstance is the only way in; loading here means the cached switches are in place
   * before init is ever called.
   */
  private HardwareSwitchAdapter()
  {
    loadSwitches();
  }
  
  private boolean isAndroidVersionSupported()
  {
    ANRTrace.e(60481);
    // This SDK 18 gate is checked by init to skip fetching and by isHdEncodingEnabled, so on older
    // devices every getter returns false.
    boolean supported = Build.VERSION.SDK_INT >= 18;
    ANRTrace.a(60481);
    return supported;
  }
  
  private boolean shouldRequestApi()
  {
    ANRTrace.e(60479);
    long l1 = PreferenceUtils.getLong("HardwareOnlineSwitchAdapter", "last_request_time", -1L);
    // With no saved time the default -1 makes the difference now + 1, far above the interval, so
    // the first call fetches. A fetch 10 minutes ago gives 600000, at most 3600000, so it is
    // skipped; a negative difference from a clock set back also allows a fetch.
    long l2 = System.currentTimeMillis() - l1;
    if (this.debug) {
      Log.d(TAG, "isNeedRequestAPI timeInterval = " + l2 + " mRequestInterval = " + this.requestInterval);
    }
    // Skip the request while the last one is still within the interval
    if ((l2 > 0L) && (l2 <= this.requestInterval)) {
      ANRTrace.a(60479);
      return false;
    }
    ANRTrace.a(60479);
    return true;
  }
  
  private void loadSwitches()
  {
    ANRTrace.e(60478);
    // Each read falls back to the field's current value, so a missing key keeps the built-in true.
    this.hdEncodingEnabled = PreferenceUtils.getBoolean("HardwareOnlineSwitchAdapter", "hd_encoding", this.hdEncodingEnabled);
    this.hdImportEnabled = PreferenceUtils.getBoolean("HardwareOnlineSwitchAdapter", "hd_import", this.hdImportEnabled);
    this.hdRecordEnabled = PreferenceUtils.getBoolean("HardwareOnlineSwitchAdapter", "hd_record", this.hdRecordEnabled);
    this.hdSaveEnabled = PreferenceUtils.getBoolean("HardwareOnlineSwitchAdapter", "hd_save", this.hdSaveEnabled);
    this.arEnabled = PreferenceUtils.getBoolean("HardwareOnlineSwitchAdapter", "ar", this.arEnabled);
    this.liveArEnabled = PreferenceUtils.getBoolean("HardwareOnlineSwitchAdapter", "live_ar", this.liveArEnabled);
    this.variousBackgroundEnabled = PreferenceUtils.getBoolean("HardwareOnlineSwitchAdapter", "various_background", this.variousBackgroundEnabled);
    ANRTrace.a(60478);
  }
  
  // Returns the response body, or an empty string when the request fails
  private String fetchConfigJson(int paramInt, boolean paramBoolean)
  {
    ANRTrace.e(60480);
    String str1 = "";
    String str2;
    if (paramBoolean) {
      str2 = "http://betaapi.data.example/update/hardware_switch/data";
    } else {
      str2 = "https://api.data.example/update/hardware_switch/data";
    }
    StringBuilder sbUrl = new StringBuilder(str2);
    // The query carries the device model, the caller's id and the SDK level, for example
    // ?device=<model>&softid=5&osversion=28 when paramInt is 5 on SDK 28.
    sbUrl.append("?").append("device").append("=").append(Build.MODEL).append("&").append("softid").append("=").append(paramInt).append("&").append("osversion").append("=").append(Build.VERSION.SDK_INT);
    if (this.debug) {
      Log.d(TAG, sbUrl.toString());
    }
    Request localRequest = new Request.Builder().url(sbUrl.toString()).build();
    try
    {
      Response response = this.httpClient.newCall(localRequest).execute();
      // Resetting to the empty string means a non-2xx status returns the same value as a network
      // failure, and init treats both as "no update".
      str2 = str1;
      if (response.isSuccessful()) {
        str2 = response.body().string();
      }
    }
    catch (IOException io)
    {
      // Only IOException is caught here; other exceptions leave this method.
      io.printStackTrace();
      str2 = str1;
    }
    if (this.debug) {
      Log.d(TAG, str2);
    }
    ANRTrace.a(60480);
    return str2;
  }
  
  /**
   * The outer null check avoids locking once the instance exists; the inner one stops two threads
   * that both saw null from each building an instance.
   */
  public static HardwareSwitchAdapter getInstance()
  {
    ANRTrace.e(60473);
    if (instance == null) {
      synchronized (HardwareSwitchAdapter.class)
      {
        if (instance == null) {
          instance = new HardwareSwitchAdapter();
        }
      }
    }
    HardwareSwitchAdapter adapter = instance;
    ANRTrace.a(60473);
    return adapter;
  }
  
  public void setListener(OnConfigListener paramOnConfigListener)
  {
    ANRTrace.e(60474);
    this.listener = paramOnConfigListener;
    ANRTrace.a(60474);
  }
  
  /**
   * Only controls logging; it does not change which URL is used.
   */
  public void setDebug(boolean paramBoolean)
  {
    ANRTrace.e(60475);
    this.debug = paramBoolean;
    ANRTrace.a(60475);
  }
  
  /**
   * Read by shouldRequestApi, so it must be set before init to affect that call's decision.
   */
  public void setRequestInterval(long paramLong)
  {
    ANRTrace.e(60476);
    this.requestInterval = paramLong;
    ANRTrace.a(60476);
  }
  
  /**
   * AR needs both its own switch and HD encoding, so turning HD encoding off remotely disables it
   * too; the other feature getters below follow the same chain.
   */
  public boolean isArEnabled()
  {
    ANRTrace.e(60486);
    boolean enabled = (isHdEncodingEnabled()) && (this.arEnabled);
    ANRTrace.a(60486);
    return enabled;
  }
  
  public boolean isVariousBackgroundEnabled()
  {
    ANRTrace.e(60488);
    boolean enabled = (isHdEncodingEnabled()) && (this.variousBackgroundEnabled);
    ANRTrace.a(60488);
    return enabled;
  }
  
  public boolean isHdEncodingEnabled()
  {
    ANRTrace.e(60482);
    boolean enabled = (isAndroidVersionSupported()) && (this.hdEncodingEnabled);
    ANRTrace.a(60482);
    return enabled;
  }
  
  public boolean isHdImportEnabled()
  {
    ANRTrace.e(60483);
    boolean enabled = (isHdEncodingEnabled()) && (this.hdImportEnabled);
    ANRTrace.a(60483);
    return enabled;
  }
  
  public boolean isHdRecordEnabled()
  {
    ANRTrace.e(60484);
    boolean enabled = (isHdEncodingEnabled()) && (this.hdRecordEnabled);
    ANRTrace.a(60484);
    return enabled;
  }
  
  public boolean isHdSaveEnabled()
  {
    ANRTrace.e(60485);
    boolean enabled = (isHdEncodingEnabled()) && (this.hdSaveEnabled);
    ANRTrace.a(60485);
    return enabled;
  }
  
  public boolean isLiveArEnabled()
  {
    ANRTrace.e(60487);
    boolean enabled = (isHdEncodingEnabled()) && (this.liveArEnabled);
    ANRTrace.a(60487);
    return enabled;
  }
  
  /**
   * Returns at once and never blocks the caller on the network. paramBoolean picks the beta URL
   * over the release URL, and paramInt is sent as the softid query value.
   */
  public void init(final int paramInt, final boolean paramBoolean, Context paramContext)
  {
    ANRTrace.e(60477);
    if (!isAndroidVersionSupported())
    {
      if (this.debug) {
        Log.d(TAG, "init AndroidVersion = " + Build.VERSION.SDK_INT + " < 18");
      }
      ANRTrace.a(60477);
      return;
    }
    boolean bool = NetworkUtils.canNetwork(paramContext);
    if (this.debug) {
      Log.d(TAG, "init canNetwork = " + bool + " HardwareEncode = " + this.hdEncodingEnabled + " HardwareImport = " + this.hdImportEnabled + " HardwareRecord = " + this.hdRecordEnabled + " HardwareSave = " + this.hdSaveEnabled + " AR = " + this.arEnabled + " LiveAR = " + this.liveArEnabled + " Fabby = " + this.variousBackgroundEnabled);
    }
    // Without network or within the interval nothing is fetched and the cached switches stay as
    // loaded.
    if ((bool) && (shouldRequestApi())) {
      // A new thread per qualifying call. The timestamp is written only after a successful parse,
      // so calls made before that can each start a fetch.
      new Thread(new Runnable()
      {
        public void run()
        {
          ANRTrace.e(60472);
          String str = fetchConfigJson(paramInt, paramBoolean);
          if (!TextUtils.isEmpty(str)) {
            try
            {
              JSONObject localJSONObject = new JSONObject(str);
              // A non-zero or absent code changes nothing: no switches, no timestamp, no listener
              // call, so the next init retries.
              if (localJSONObject.optInt("code") == 0)
              {
                // getJSONObject throws when "data" is missing, before any field is assigned, so
                // the old values survive via the catch below.
                localJSONObject = localJSONObject.getJSONObject("data");
                // A key absent from data sets its switch to true rather than keeping the previous
                // value.
                hdEncodingEnabled = localJSONObject.optBoolean("hd_encoding", true);
                hdImportEnabled = localJSONObject.optBoolean("hd_import", true);
                hdRecordEnabled = localJSONObject.optBoolean("hd_record", true);
                hdSaveEnabled = localJSONObject.optBoolean("hd_save", true);
                arEnabled = localJSONObject.optBoolean("ar", true);
                liveArEnabled = localJSONObject.optBoolean("live_ar", true);
                variousBackgroundEnabled = localJSONObject.optBoolean("various_background", true);
                
                // Saving here lets the constructor reload these values on the next start of the
                // app.
                PreferenceUtils.putBoolean("HardwareOnlineSwitchAdapter", "hd_encoding", hdEncodingEnabled);
                PreferenceUtils.putBoolean("HardwareOnlineSwitchAdapter", "hd_import", hdImportEnabled);
                PreferenceUtils.putBoolean("HardwareOnlineSwitchAdapter", "hd_record", hdRecordEnabled);
                PreferenceUtils.putBoolean("HardwareOnlineSwitchAdapter", "hd_save", hdSaveEnabled);
                PreferenceUtils.putBoolean("HardwareOnlineSwitchAdapter", "ar", arEnabled);
                PreferenceUtils.putBoolean("HardwareOnlineSwitchAdapter", "live_ar", liveArEnabled);
                PreferenceUtils.putBoolean("HardwareOnlineSwitchAdapter", "various_background", variousBackgroundEnabled);
                
                // The interval in shouldRequestApi is measured from this moment of success, not
                // from when the request was sent.
                PreferenceUtils.putLong("HardwareOnlineSwitchAdapter", "last_request_time", System.currentTimeMillis());
                if (listener != null) {
                  // Runs on the background thread and receives the raw response body, not the
                  // parsed switches.
                  listener.onConfigLoaded(str);
                }
              }
            }
            catch (Exception localException)
            {
              localException.printStackTrace();
            }
          }
          if (debug) {
            Log.d(HardwareSwitchAdapter.TAG, "after requestOnlineConfigs HardwareEncode = " + hdEncodingEnabled + " HardwareImport = " + hdImportEnabled + " HardwareRecord = " + hdRecordEnabled + " HardwareSave = " + hdSaveEnabled + " AR = " + arEnabled + " LiveAR = " + liveArEnabled + " Fabby = " + variousBackgroundEnabled);
          }
          ANRTrace.a(60472);
        }
      }).start();
    }
    ANRTrace.a(60477);
  }
  
  /**
   * Callback for a successful fetch with code 0; failed or skipped fetches never invoke it.
   */
  public static abstract interface OnConfigListener
  {
    public abstract void onConfigLoaded(String paramString);
  }
}
