package com.elrovio.beautyplus.web.mtscript;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.VibratorUtil;
import com.google.gson.annotations.SerializedName;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.BaseMTScript;
import com.renvozo.webview.utils.UnProguard;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 网页调用手机震动的功能
 */
public final class MTCommandVibrateScript extends BaseMTScript {

    public static final Companion Companion;
    @NonNull
    private static final String commandUrl = "mtcommand://vibrate";

    static {
        ANRTrace.begin(5920);
        Companion = new Companion(null);
        ANRTrace.end(5920);
    }

    /**
     * 震动类型
     * 0：代表极短震动
     * 1：代表短震动
     * 2：长震动
     */
    public static final class Model implements UnProguard {
        /**
         * Read from the JSON field "level"; if the field is absent, the int keeps its default of
         * 0.
         */
        @SerializedName("level")
        private int level;

        public final int getLevel() {
            ANRTrace.begin(10027);
            int level = this.level;
            ANRTrace.end(10027);
            return level;
        }

        public final void setLevel(int level) {
            ANRTrace.begin(10028);
            this.level = level;
            ANRTrace.end(10028);
        }
    }

    public MTCommandVibrateScript(@NonNull Activity activity, @NonNull CommonWebView webView, @NonNull Uri protocolUri) {
        super(activity, webView, protocolUri);
        // Throws if any argument is null; these checks run only after the super call.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(protocolUri, "protocolUri");
    }

    @Override
    public boolean isReady() {
        ANRTrace.begin(5919);
        ANRTrace.end(5919);
        return false;
    }

    @Override
    public boolean execute() {
        ANRTrace.begin(5918);
        fetchParams(new ParamCallback(Model.class) {
            @Override
            public void onModel(UnProguard proguard) {
                ANRTrace.begin(10243);
                onReceiveModel((Model) proguard);
                ANRTrace.end(10243);
            }

            // The parameter is nullable, so a null model is skipped quietly rather than rejected.
            public void onReceiveModel(@Nullable Model model) {
                ANRTrace.begin(10242);
                if(model != null) {
                    // Level 2 maps to 30 and level 1 maps to 15. Level 0 or any other value falls
                    // back to 5, so level 7 vibrates with 5.
                    int type = 5;
                    if(model.getLevel() == 2) {
                        type = 30;
                    } else if(model.getLevel() == 1) {
                        type = 15;
                    }
                    VibratorUtil.vibrate(type);
                }
                ANRTrace.end(10242);
            }
        });
        ANRTrace.end(5918);
        return true;
    }

    /**
     * Holds the static-style accessor for the command URL. The static initializer builds its only
     * instance through the DefaultConstructorMarker constructor.
     */
    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final String getCommandUrl() {
            ANRTrace.begin(10721);
            String url = MTCommandVibrateScript.getCommandUrl();
            ANRTrace.end(10721);
            return url;
        }
    }

    /**
     * Static read of the private command URL for Companion.getCommandUrl.
     */
    public static final /* synthetic */ String getCommandUrl() {
        ANRTrace.begin(5921);
        String url = commandUrl;
        ANRTrace.end(5921);
        return url;
    }
}
