/*
 * Fetches a time from the HTTP Date header of a fixed site on a background AsyncTask, signs the
 * given URL with the key at that time through HmacSHA1Sign, and hands the result to callbacks. The
 * task starts inside the constructor, and each callback is read only when the task reaches it, so
 * one set after that point is not called. On any network failure the local clock time is used for
 * both the reported time and the signature.
 */
package com.renvozo.mtlab.hmacsha;

import android.os.AsyncTask;

import java.net.URL;
import java.net.URLConnection;

/**
 * 用于请求服务器时间 并且计算签名
 */
public class SignRequester {

    public SignRequester(String key, String url) {
        new SignTask(key, url).execute();
    }

    SignResultCallback resultCallback;

    TimeCallback timeCallback;

    public void setTimeCallback(TimeCallback timeCallback) {
        this.timeCallback = timeCallback;
    }

    public void setResultCallback(SignResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    class SignTask extends AsyncTask<Void, Void, String> {
        private String key;
        private String payload;

        private SignTask(String key, String payload) {
            this.key = key;
            this.payload = payload;
        }

        @Override
        protected String doInBackground(Void... voids) {
            String sign;
            try {
                URL url = new URL("https://www.baidu.com");
                URLConnection uc = url.openConnection();
                uc.connect();
                long ld = uc.getDate();
                if (timeCallback != null) {
                    // onTime runs on the background thread and receives the time in seconds.
                    timeCallback.onTime(ld / 1000);
                }
                //直接用服务器时间戳计算签名
                sign = HmacSHA1Sign.sign(key, payload, (ld / 1000));
            } catch (Exception e) {
                e.printStackTrace();
                long fallbackTime = BeijingTime.getBeijingTimeSeconds();
                if (timeCallback != null) {
                    timeCallback.onTime(fallbackTime);
                }
                // On network failure the signature uses the same fallback time reported to onTime.
                return HmacSHA1Sign.sign(key, payload, fallbackTime);
            }
            return sign;
        }

        @Override
        protected void onPostExecute(String sign) {
            super.onPostExecute(sign);
            // onResult runs on the main thread after the task completes; the signature is an empty
            // string when native signing fails.
            if (resultCallback != null) {
                resultCallback.onResult(sign);
            }

        }

    }

    public interface SignResultCallback {
        void onResult(String sign);
    }

    public interface TimeCallback {
        void onTime(long time);
    }


}
