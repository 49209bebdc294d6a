/*
 * Produces request signatures by passing an optional app id, a secret, a URL and a decimal-string
 * timestamp to a native function in MtlabSign, which the static initializer loads once for the
 * class. Load failures are only logged, so they surface at the first signing call as
 * UnsatisfiedLinkError. signWithTimestamp catches that error and passes every result through
 * whitespace stripping.
 */
package com.renvozo.mtlab.hmacsha;

import android.os.Build;
import android.util.Log;

import com.getkeepsafe.relinker.ReLinker;
import com.renvozo.core.MteApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Hmac sha1 签名
 */
public class HmacSHA1Sign {

    static {
        try {
            // With an application context, ReLinker loads MtlabSign along with its dependencies;
            // otherwise loading falls back to the ABI-based System.loadLibrary path.
            if (MteApplication.getInstance().getContext() != null) {
                ReLinker.recursively().loadLibrary(MteApplication.getInstance().getContext(), "MtlabSign");
            } else {
                loadNativeLibrary();
            }
        } catch (Throwable e) {
            Log.e("HmacSHA1Sign", "载入库失败" + e.getMessage());
        }
    }

    private static void loadNativeLibrary() {
        String abi;
        // Before Lollipop only the single CPU_ABI field is available; later, the first entry of
        // SUPPORTED_ABIS is the preferred ABI.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            abi = Build.CPU_ABI;
        } else {
            abi = Build.SUPPORTED_ABIS[0];
        }
        // For these two ABIs the matching C++ runtime is loaded ahead of MtlabSign; for any other
        // ABI the ABI is only logged and MtlabSign is loaded alone.
        if (abi.equals("armeabi-v7a")) {
            System.loadLibrary("gnustl_shared");
        } else if (abi.equals("arm64-v8a")) {
            System.loadLibrary("c++_shared");
        } else {
            Log.e("HmacSHA1Sign", "当前abi=" + abi);
        }
        System.loadLibrary("MtlabSign");
    }

    private HmacSHA1Sign() {

    }

    /**
     * native方法生成签名
     *
     * @param appId      app标示
     * @param appSecret  secret
     * @param requestUrl 请求url
     * @param timestamp  时间戳
     * @return 生成的签名字符串
     */
    private static native String getSign(String appId, String appSecret, String requestUrl, String timestamp);

    /**
     * 获取签名，不带应用标示
     *
     * @param secret        密钥
     * @param requestUrl    请求url
     * @param timeInSeconds 时间戳，秒为单位
     * @return 签名字符串
     */
    public static String sign(String secret, String requestUrl, long timeInSeconds) {
        return signWithTimestamp(null, secret, requestUrl, timeInSeconds);
    }


    /**
     * 获取签名
     *
     * @param appId         应用标示
     * @param secret        密钥
     * @param requestUrl    请求url
     * @param timeInSeconds 时间戳，秒为单位
     * @return 签名字符串
     */
    public static String signWithTimestamp(String appId,
                                           String secret, String requestUrl, long timeInSeconds) {
        String sign = null;
        try {
            sign = getSign(appId, secret, requestUrl, timeInSeconds + "");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        //过滤掉空格换行
        return stripWhitespace(sign);
    }

    /**
     * 过滤 空格，回车，换行符，制表符
     */
    private static String stripWhitespace(String stripStr) {
        // A null native result, as after a link error, becomes an empty string rather than null.
        String dest = "";
        if (stripStr != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(stripStr);
            dest = m.replaceAll("");
        }
        return dest;
    }

}
