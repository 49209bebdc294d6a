/*
 * Shared constants for the APM code: string keys for the version, channel, app key, password and
 * RSA key, a pre-release and a release stat address, and the "apm" path name. getStatUrl is the
 * only logic and picks one of the two addresses from a single flag.
 */
package com.renvozo.library.optimus.apm;

import com.res.ANRTrace;

@SuppressWarnings("WeakerAccess")
public class ApmConstants {

    public final static String VERSION_NAME              = "APM_VERSION";
    public final static String CHANNEL_NAME              = "APM_CHANNEL";
    public final static String APP_KEY_NAME              = "APM_APP_KEY";
    public final static String PASSWORD_NAME             = "APM_PASSWORD";
    public final static String RSA_KEY_NAME              = "APM_RSA_KEY";
    public final static String PRE_STAT_URL              = "http://pre.stat.example/apm/stat";
    public final static String STAT_URL                  = "https://stat.example/apm/stat";
    public final static String APM_PATH                  = "apm";
    /**
     * Chooses the pre-release endpoint, which is plain HTTP, only when isPreRelease is true.
     */
    public static String getStatUrl(boolean isPreRelease){
        ANRTrace.enter(55419);
        String url;
        if(isPreRelease){
            url = PRE_STAT_URL;
        }else {
            url = STAT_URL;
        }
        ANRTrace.exit(55419);
        return url;
    }

}
