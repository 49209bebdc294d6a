/*
 * Keeps one application-wide Context in a static field that ndkInit fills. getAssetManager serves
 * that context's assets, and falls back to MteApplication's context while nothing has been stored.
 */
package com.renvozo.beautypluseffecttools;

import android.content.Context;
import android.content.res.AssetManager;

import com.renvozo.core.MteApplication;
import com.res.ANRTrace;

public class BPEffectCoreLibrary {

    /**
     * 用以获取特效核心库所需的context
     */
    protected static Context applicationContext;

    public static boolean ndkInit(Context applicationContext){
        ANRTrace.e(49218);
        // A null argument leaves any earlier stored context unchanged, and a non-null one is
        // reduced to its application context before being kept.
        if (applicationContext != null) {
            // 存储ApplicationContext
            BPEffectCoreLibrary.applicationContext = applicationContext.getApplicationContext();
        }
        ANRTrace.a(49218);
        return false;
    }

    /**
     * 返回目前存储的ApplicationContext的AssetManager
     */
    public static AssetManager getAssetManager(){
        ANRTrace.e(49219);
        AssetManager assetManager;
        // The fallback is not cached, so every call made before ndkInit asks MteApplication again;
        // null comes back only when that context is null too.
        if(applicationContext==null){
            Context localContext= MteApplication.getInstance().getContext();
            if(localContext==null){
                ANRTrace.a(49219);
                return  null;
            }
            assetManager=MteApplication.getInstance().getContext().getAssets();
            ANRTrace.a(49219);
            return assetManager;
        }

        assetManager=applicationContext.getAssets();
        ANRTrace.a(49219);
        return assetManager;
    }


}
