/*
 * Classifies the device's current network and picks socket buffer sizes from it. Each method that
 * reads the active network builds a JoinPoint from one of four static parts set up in the static
 * initializer. It wraps the manager and that join point in the matching ActiveNetworkInfoCall
 * closure and hands the closure to MethodAspect.aroundActiveNetworkInfo, casting the result to
 * NetworkInfo. The closures call back into the fetchActiveNetworkInfo methods here. The two
 * buffer-size methods write to the shared static bufferSize and return it, so a call that finds no
 * network returns whatever an earlier call left.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import com.elrovio.beautyplus.aspect.MethodAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

/**
 * 网络工具类
 */
public class NetworkUtil {

    /**
     * Codes returned by getNetworkType; isNetworkFast treats only TYPE_2G, TYPE_3G and TYPE_4G as
     * fast.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_2G = 1;
    public static final int TYPE_3G = 2;
    public static final int TYPE_WIFI = 3;
    public static final int TYPE_DISCONNECTED = 4;
    public static final int TYPE_4G = 5;

    /**
     * Shared result of getLowSocketBufferSize and getHighSocketBufferSize; starts at 1024 and
     * keeps the last value either method set, since nothing here resets it.
     */
    public static int bufferSize = 1024;

    /**
     * One static part per getActiveNetworkInfo call site: 1 for getNetworkType, 2 for
     * isNetworkConnected, 3 for getHighSocketBufferSize, 4 for getLowSocketBufferSize.
     */
    private static JoinPoint.StaticPart joinPointActiveNetwork1;
    private static JoinPoint.StaticPart joinPointActiveNetwork2;
    private static JoinPoint.StaticPart joinPointActiveNetwork3;
    private static JoinPoint.StaticPart joinPointActiveNetwork4;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints(){
        // All four signatures name ConnectivityManager.getActiveNetworkInfo returning NetworkInfo;
        // the parts differ only in their final number.
        Factory jpf = new Factory("NetworkUtil.java", NetworkUtil.class);
        joinPointActiveNetwork1 = jpf.makeSJP("method-call", jpf.makeMethodSig("1","getActiveNetworkInfo", "android.net.ConnectivityManager","","","","android.net.NetworkInfo"),54);
        joinPointActiveNetwork2 = jpf.makeSJP("method-call", jpf.makeMethodSig("1","getActiveNetworkInfo", "android.net.ConnectivityManager","","","","android.net.NetworkInfo"),157);
        joinPointActiveNetwork3 = jpf.makeSJP("method-call", jpf.makeMethodSig("1","getActiveNetworkInfo", "android.net.ConnectivityManager","","","","android.net.NetworkInfo"),180);
        joinPointActiveNetwork4 = jpf.makeSJP("method-call", jpf.makeMethodSig("1","getActiveNetworkInfo", "android.net.ConnectivityManager","","","","android.net.NetworkInfo"),208);
    }

    /**
     * Body that closure ActiveNetworkInfoCallA runs; the manager returns null when there is no
     * active network, and the three copies below serve closures B, C and D the same way.
     */
    static final NetworkInfo fetchActiveNetworkInfo1(ConnectivityManager cm, JoinPoint joinPoint) {
        return cm.getActiveNetworkInfo();
    }

    static final NetworkInfo fetchActiveNetworkInfo2(ConnectivityManager cm, JoinPoint joinPoint) {
        return cm.getActiveNetworkInfo();
    }

    static final NetworkInfo fetchActiveNetworkInfo3(ConnectivityManager cm, JoinPoint joinPoint) {
        return cm.getActiveNetworkInfo();
    }

    static final NetworkInfo fetchActiveNetworkInfo4(ConnectivityManager cm, JoinPoint joinPoint) {
        return cm.getActiveNetworkInfo();
    }

    /**
     * 低质量的网络
     * @param context
     * @return
     */
    public static int getLowSocketBufferSize(Context context){
        // Any exception, such as one from a null context, is swallowed and the stored bufferSize
        // is returned unchanged.
        try{
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            JoinPoint joinPoint = Factory.makeJP(joinPointActiveNetwork4,null,manager);
            // The aspect receives the closure rather than the NetworkInfo, and whatever it returns
            // is cast, so it must be a NetworkInfo or null.
            NetworkInfo activeNetwork = (NetworkInfo) MethodAspect.getInstance().aroundActiveNetworkInfo(new ActiveNetworkInfoCallD(new Object[]{manager,joinPoint}).linkClosureAndJoinPoint(16));
            // With no active network nothing is written, so the previous bufferSize (1024 on first
            // use) is returned.
            if (activeNetwork != null) {
                // Example: Wi-Fi gives 100*1024 = 102400, a GPRS link 2*1024 = 2048, an LTE link
                // 5*1024 = 5120.
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    bufferSize = 100*1024;
                } else {
                    if (isTwoGSubtype(activeNetwork.getSubtype())) {
                        bufferSize = 2*1024;
                    } else {
                        bufferSize = 5*1024;
                    }
                }
            }

        }catch (Exception e){

        }
        return bufferSize;
    }

    /**
     * 高质量的网络
     * @param context
     * @return
     */
    public static int getHighSocketBufferSize(Context context){
        try{
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Same flow as getLowSocketBufferSize with larger mobile values: 2G gives 5*1024 =
            // 5120, other non-Wi-Fi subtypes 30*1024 = 30720, Wi-Fi 102400; both methods overwrite
            // the same bufferSize.
            JoinPoint joinPoint = Factory.makeJP(joinPointActiveNetwork3,null,manager);
            NetworkInfo activeNetwork = (NetworkInfo) MethodAspect.getInstance().aroundActiveNetworkInfo(new ActiveNetworkInfoCallC(new Object[]{manager,joinPoint}).linkClosureAndJoinPoint(16));
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    bufferSize = 100*1024;
                } else {
                    if (isTwoGSubtype(activeNetwork.getSubtype())) {
                        bufferSize = 5*1024;
                    } else {
                        bufferSize = 30*1024;
                    }
                }
            }

        }catch (Exception e){

        }
        return bufferSize;
    }

    /**
     * 获取网络类型
     * @param context
     * @return
     */
    public static int getNetworkType(Context context) {
        // A null context short-circuits to TYPE_UNKNOWN before any system service is touched.
        if (context == null) {
            return TYPE_UNKNOWN;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            JoinPoint joinPoint = Factory.makeJP(joinPointActiveNetwork1,null,manager);
            NetworkInfo activeNetwork = (NetworkInfo) MethodAspect.getInstance().aroundActiveNetworkInfo(new ActiveNetworkInfoCallA(new Object[]{manager,joinPoint}).linkClosureAndJoinPoint(16));
            // An active network that is not connected counts as TYPE_DISCONNECTED, as does no
            // active network at all.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    // Wi-Fi is rechecked through WifiManager: if Wi-Fi is disabled or has no IP
                    // address, the result is TYPE_DISCONNECTED even though the active network is
                    // Wi-Fi.
                    return isWifiConnected(context) ? TYPE_WIFI : TYPE_DISCONNECTED;
                } else {
                    // Every non-Wi-Fi type is classified by subtype alone; a subtype matching none
                    // of the helpers gives TYPE_UNKNOWN.
                    int subType = activeNetwork.getSubtype();
                    if (isTwoGSubtype(subType)) {
                        return TYPE_2G;
                    } else if (isThreeGSubtype(subType)) {
                        return TYPE_3G;
                    } else if (isFourGSubtype(subType)) {
                        return TYPE_4G;
                    } else {
                        return TYPE_UNKNOWN;
                    }
                }
            } else {
                return TYPE_DISCONNECTED;
            }
        } catch (Exception e) {
        }
        // Reached only when an exception was caught above.
        return TYPE_UNKNOWN;
    }

    /**
     * Used by getNetworkType and both buffer-size methods, where a true result picks the smallest
     * mobile size; any subtype outside these five cases is not 2G.
     */
    public static boolean isTwoGSubtype(int subType) {
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:// 移动2G
            case TelephonyManager.NETWORK_TYPE_EDGE:// 移动2G
            case TelephonyManager.NETWORK_TYPE_CDMA://电信2G
            case TelephonyManager.NETWORK_TYPE_1xRTT://电信2G
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return true;
            default:
                return false;
        }
    }

    /**
     * Consulted only by getNetworkType after isTwoGSubtype fails; these nine subtypes map to
     * TYPE_3G.
     */
    private static boolean isThreeGSubtype(int subType) {
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_UMTS:// 联通3G
            case TelephonyManager.NETWORK_TYPE_HSUPA:// 联通3G
            case TelephonyManager.NETWORK_TYPE_HSPA:// 联通3G
            case TelephonyManager.NETWORK_TYPE_EVDO_0:// 电信3G
            case TelephonyManager.NETWORK_TYPE_EVDO_A:// 电信3G
            case TelephonyManager.NETWORK_TYPE_EVDO_B:// 电信3G
            case TelephonyManager.NETWORK_TYPE_HSDPA:// 联通3G
            case TelephonyManager.NETWORK_TYPE_EHRPD:// 电信
            case TelephonyManager.NETWORK_TYPE_HSPAP:// 联通3G
                return true;
            default:
                return false;
        }
    }

    private static boolean isFourGSubtype(int subType) {
        // LTE counts as 4G only when the platform version is at least HONEYCOMB; on older versions
        // LTE falls through to TYPE_UNKNOWN.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                && subType == TelephonyManager.NETWORK_TYPE_LTE;
    }


    // true for mobile connections (2G, 3G or 4G)
    public static boolean isNetworkFast(Context context) {
        // Wi-Fi maps to TYPE_WIFI, so a Wi-Fi connection returns false here, as do TYPE_UNKNOWN
        // and TYPE_DISCONNECTED.
        int type = getNetworkType(context);
        if (type == TYPE_2G || type == TYPE_3G
                || type == TYPE_4G) {
            return true;
        }
        return false;
    }

    public static boolean isNetworkConnected(Context mContext) {
        // Unlike getNetworkType, a null context is not checked first; the resulting exception is
        // printed and yields false.
        try {
            ConnectivityManager connectivity = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                JoinPoint joinPoint = Factory.makeJP(joinPointActiveNetwork2,null,connectivity);
                NetworkInfo info = (NetworkInfo) MethodAspect.getInstance().aroundActiveNetworkInfo(new ActiveNetworkInfoCallB(new Object[]{connectivity,joinPoint}).linkClosureAndJoinPoint(16));
                // The active network must be both available and connected; one that is available
                // but not connected falls through to the final false.
                if (info != null && info.isAvailable()) {

                    if (info.isConnected()) {
                        return true;
                    }
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    //判断是否存在wifi网株
    public static boolean isWifiConnected(Context context) {
        // Returns true only when Wi-Fi is switched on and the connection reports a non-zero IP
        // address; any exception, such as one from a null context or service, gives false.
        try {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            // A null WifiInfo is treated as address 0, so it yields false.
            int ipAddress = info == null ? 0 : info.getIpAddress();
            if ((wifiManager.isWifiEnabled()) && (ipAddress != 0)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
}
