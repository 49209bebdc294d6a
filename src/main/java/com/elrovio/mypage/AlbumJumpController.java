/*
 * Holds two static helpers for album navigation. jump accepts its arguments but does nothing
 * beyond the trace calls. buildSourceMap returns an event parameter map with a single source entry
 * whose value is chosen by the selfie flag.
 */
package com.elrovio.mypage;

import android.app.Activity;

import com.elrovio.beautyplus.router.RouterEntity;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

public class AlbumJumpController
{
    public static final String TAG = "AlbumJumpController";

    private boolean initialized = false;

    public static void jump(Activity activity, String entrance, RouterEntity routerEntity)
    {
        // 空实现，不再执行跳转
        ANRTrace.e(41498);
        ANRTrace.a(41498);
    }

    public static Map<String, String> buildSourceMap(boolean selfie)
    {
        ANRTrace.e(41499);
        Map<String, String> eventMap = new HashMap<>(4);
        eventMap.put("来源", selfie ? "自拍" : "相册");
        ANRTrace.a(41499);
        return eventMap;
    }
}
