/*
 * Keeps a process-wide server time in seconds. It is seeded from the local clock when the class
 * loads. A handled intent refreshes it from the HTTP Date header of a fixed site when it is more
 * than an hour behind the local clock.
 */
package com.renvozo.mtlab.hmacsha;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.net.URL;
import java.net.URLConnection;

public class NetTimeIntentService extends IntentService {
    public static long serverTimeSeconds;

    static {
        serverTimeSeconds = BeijingTime.getBeijingTimeSeconds();
    }

    public NetTimeIntentService() {
        this("netTimeService");
    }

    public NetTimeIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if ((System.currentTimeMillis() / 1000) - serverTimeSeconds > 3600) {
            try {
                URL url = new URL("https://www.baidu.com");
                URLConnection uc = url.openConnection();
                uc.connect();
                // getDate gives the Date header in milliseconds, or 0 when the header is absent.
                long ld = uc.getDate();
                serverTimeSeconds = ld / 1000;
            } catch (Exception e) {
                e.printStackTrace();
                serverTimeSeconds = BeijingTime.getBeijingTimeSeconds();
            }
        }

    }
}
