/*
 * Keeps four flags and one string for the look feature in a single app-wide key-value store named
 * LOOK_CONFIG. A synchronized lazy holder creates the one LookConfig on first request through
 * Companion.getInstance. That instance then creates the store lazily from the application context
 * on its first read or write. Each getter passes a fixed key plus a default, so reads before any
 * write return those defaults. The static and Companion key getters give other code the same key
 * strings.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.common.SharedPrefStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import app.core.context.AppContext;

public final class LookConfig {

    public static final Companion Companion = new Companion();

    /**
     * Synchronized mode means concurrent first calls to getInstance still build only one
     * LookConfig.
     */
    private static final Lazy instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<LookConfig>() {

        @NonNull
        @Override
        public LookConfig invoke() {
            return new LookConfig();
        }
    });

    private static final String localDataInitKey = "LOCAL_DATA_INIT";
    private static final String firstLookGuideKey = "IS_FIRST_LOOK_GUIDE";
    private static final String updateKey = "UPDATE_KEY";
    private static final String showLookRedDotKey = "KEY_SHOW_LOOK_RED_DOT";


    /**
     * Created on first access rather than at construction, so obtaining the instance alone touches
     * no storage.
     */
    private final Lazy spConfig = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<SharedPrefStore>() {
        @NonNull
        @Override
        public SharedPrefStore invoke() {
            return new SharedPrefStore(AppContext.getContext(), "LOOK_CONFIG");
        }
    });


    /**
     * Private so that instances come only from the lazy holder.
     */
    private LookConfig() {
    }

    @NonNull
    public final SharedPrefStore getSpConfig() {
        return (SharedPrefStore) spConfig.getValue();
    }



    public final boolean isFirstLookGuide() {
        // Defaults to true, so the guide counts as unseen until false is stored through
        // setFirstLookGuide.
        return getSpConfig().getBoolean2(firstLookGuideKey, true);
    }

    public final void setFirstLookGuide(final boolean status) {
        getSpConfig().putBoolean2(firstLookGuideKey, status);
    }

    @NonNull
    public final String getUpdateValue() {
        // Returns an empty string when nothing has been stored under the update key.
        String UpdateValue = getSpConfig().getString2(updateKey, "");
        return UpdateValue;
    }

    public final void setUpdateValue(@Nullable String value) {
        // A null value is ignored rather than written, so the previously stored string stays in
        // place.
        if (null != value){
            getSpConfig().putString2(updateKey, value);
        }
    }


    public final boolean isLocalDataInit() {
        // Defaults to false, unlike the other two flags, which default to true.
        return getSpConfig().getBoolean2(localDataInitKey, false);
    }

    public final void setLocalDataInit(final boolean status) {
        getSpConfig().putBoolean2(localDataInitKey, status);
    }

    public final boolean isShowLookRedDot() {
        // Defaults to true until a false value is stored.
        return getSpConfig().getBoolean2(showLookRedDotKey, true);
    }

    public final void setShowLookRedDot(final boolean status) {
        getSpConfig().putBoolean2(showLookRedDotKey, status);
    }


    public static final class Companion {

        private Companion() {
        }

        @NonNull
        public final LookConfig getInstance() {
            // Reads through the static holder, so every caller shares the one instance it built.
            return (LookConfig) getInstanceHolder().getValue();
        }


        @NonNull
        public final String getLocalDataInitKey() {
            return LookConfig.getLocalDataInitKey();
        }


        @NonNull
        public final String getFirstLookGuideKey() {
            return LookConfig.getFirstLookGuideKey();
        }

        @NonNull
        public final String getUpdateKey() {
            return LookConfig.getUpdateKey();
        }


        @NonNull
        public final String getShowLookRedDotKey() {
            return LookConfig.getShowLookRedDotKey();
        }


    }


    @NonNull
    public static final String getLocalDataInitKey() {
        return localDataInitKey;
    }

    @NonNull
    public static final String getFirstLookGuideKey() {
        return firstLookGuideKey;
    }

    @NonNull
    public static final String getUpdateKey() {
        return updateKey;
    }



    @NonNull
    public static final String getShowLookRedDotKey() {
        return showLookRedDotKey;
    }


    @NonNull
    public static final Lazy getInstanceHolder() {
        return instance;
    }

}
