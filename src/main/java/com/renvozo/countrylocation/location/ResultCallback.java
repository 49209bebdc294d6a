/*
 * Looks up the device's public IPv4 address by fetching a web page over plain HTTP and returning
 * the first dotted-quad address found in its body. The whole body is gathered into one string
 * before the regex runs. Every failure path returns an empty string rather than throwing.
 */
package com.renvozo.countrylocation.location;

import com.res.ANRTrace;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResultCallback {

    /** 请求公网ip查询页面，从返回内容中取出第一个ip地址，失败时返回空字符串 */
    public static String fetchIp() {
        ANRTrace.enter(59946);
        InputStream inputStream = null;
        HttpURLConnection cn = null;
        // Starts empty, so a non-200 status, a body with no address or a caught exception all
        // yield "".
        String ip = "";
        try {
            URL url = new URL("http://www.cmyip.com");
            cn = (HttpURLConnection) url.openConnection();

            // Any status other than 200 skips reading the body entirely.
            if (cn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = cn.getInputStream();
                InputStreamReader in = new InputStreamReader(inputStream, "utf-8");
                BufferedReader buffer = new BufferedReader(in);
                String inputL;
                StringBuilder ipInfo = new StringBuilder();
                try {
                    while ((inputL = buffer.readLine()) != null) {
                        // readLine strips line breaks, so one is added back to keep digits on
                        // adjacent lines from joining into one address.
                        ipInfo.append(inputL + "\n");
                    }
                } catch (Exception ec) {
                    ec.printStackTrace();
                } finally {
                    try {
                        buffer.close();
                    } catch (Exception ep) {
                        ep.printStackTrace();
                    }
                }

                //从返回数据中匹配合法ip地址
                Pattern wan = Pattern.compile("(" +
                        "(?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}" +
                        "(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))");

                Matcher mBWanIP = wan.matcher(ipInfo.toString());
                if (mBWanIP.find()) {
                    ip = mBWanIP.group();
                }
            }
            return ip;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null && cn != null) {
                try {
                    cn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Being in finally, this also runs on the return inside the try, pairing with the
            // enter call above.
            ANRTrace.exit(59946);
        }
        return ip;
    }
}
