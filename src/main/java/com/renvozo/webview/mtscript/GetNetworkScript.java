/*
 * Answers the getNetwork command by classifying the current connection and posting the label back
 * to the page. execute asks getNetworkType for a label, wraps it with the handler id in a
 * javascript: URL and loads it into the web view. The NetworkInfo lookup goes through an AspectJ
 * around closure: getNetworkType packs this script, the ConnectivityManager and a join point built
 * from networkJoinPoint into a NetworkInfoClosure, passes it to MethodAspect, and the closure's
 * run ends in fetchActiveNetworkInfo.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.WebUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GetNetworkScript extends BaseMTScript {

    public static final String GET_NETWORK_COMMAND = "getNetwork";

    public GetNetworkScript(Activity activity, CommonWebView commonWebView, Uri uri) {
        super(activity, commonWebView, uri);
    }

    /**
     * An empty or null result becomes "0", so the page always gets a type; e.g. handler 5 with
     * "wifi" gives
     * javascript:MTJs.postMessage({handler:5,result:{platform:'android',type:'wifi'}}); with the
     * handler id spliced in unquoted.
     */
    private String buildPostMessageScript(String handlerId, String result) {
        if (TextUtils.isEmpty(result)) {
            result = "0";
        }

        String res = ("javascript:MTJs.postMessage({handler:" + handlerId + ",result:{platform:'android',type:'" + result + "'}});");
        return res;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * Returns "0" when there is no active network or it is not connected. It returns "wifi" for
     * type 1, a generation label from the subtype for type 0, and "0" for any other connected
     * type.
     */
    public String getNetworkType() {
        String type = "0";
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        //noinspection ResourceType
        Object localObject =
                MethodAspect.aspectOf().aroundActiveNetworkInfo(new NetworkInfoClosure(new Object[]{this, cm, Factory.makeJP(networkJoinPoint,
                        this, cm)}).linkClosureAndJoinPoint(4112));
        // The advice returns Object, so the result is cast back; it is null when no network is
        // active.
        info = (NetworkInfo) localObject;
        if (info != null && info.isConnected()) {
            if (info.getType() == 1) {
                type = "wifi";
            } else if (info.getType() == 0) {
                String subType = info.getSubtypeName();
                WebUtils.logIfDebug("MTScript", "Network getSubtypeName : " + subType);
                int subTypeInt = info.getSubtype();
                // Subtype 13 maps to 4g, the five codes 1, 2, 4, 7 and 11 to 2g, and the nine
                // codes listed next to 3g.
                switch (subTypeInt) {
                    case 13:
                        type = "4g";
                        break;
                    case 4:
                    case 1:
                    case 2:
                    case 11:
                    case 7:
                        type = "2g";
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 15:
                    case 14:
                        type = "3g";
                        break;
                    default:
                        // Unlisted codes are matched by subtype name: TD-SCDMA, WCDMA and CDMA2000
                        // become 3g, and any other name is posted as it stands.
                        if (subType.equalsIgnoreCase("TD-SCDMA") || subType.equalsIgnoreCase("WCDMA")) {
                            type = "3g";
                        } else if (subType.equalsIgnoreCase("CDMA2000")) {
                            type = "3g";
                        } else {
                            type = subType;
                        }
                }
                WebUtils.logIfDebug("MTScript", "Network getSubtype : " + Integer.valueOf(subTypeInt).toString());
            } else {
                type = "0";
            }
        }
        WebUtils.logIfDebug("MTScript", "Network Type : " + type);

        return type;
    }

    @Override
    public boolean execute() {
        String script = buildPostMessageScript(getHandlerId(), getNetworkType());
        if (!TextUtils.isEmpty(script)) {
            loadUrl(script);
        }
        return true;
    }

    /**
     * Target of NetworkInfoClosure.run, which unpacks its state array into these three arguments;
     * only the ConnectivityManager is consulted.
     */
    static final NetworkInfo fetchActiveNetworkInfo(GetNetworkScript foo, ConnectivityManager connManager, JoinPoint joinPoint) {
        return connManager.getActiveNetworkInfo();
    }

    private static JoinPoint.StaticPart networkJoinPoint;

    static {
        MTCommandGetNetworkTypeScript$AjcClosure1();
    }

    static
    private void MTCommandGetNetworkTypeScript$AjcClosure1() {
        Factory localJoinPointFactory =
                new Factory("MTCommandGetNetworkTypeScript.java",
                        GetNetworkScript.class);
        // Describes the call site as a method-call on ConnectivityManager.getActiveNetworkInfo
        // returning NetworkInfo; built once when the class initialises.
        networkJoinPoint = localJoinPointFactory.makeSJP("method-call",
                localJoinPointFactory.makeMethodSig("1","getActiveNetworkInfo",
                        "android.net.ConnectivityManager",
                                                 "",
                                                                     "",
                                                                     "",
                                     "android.net.NetworkInfo"),47);
    }
}
