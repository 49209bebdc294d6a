package com.elrovio.beautyplus.web.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.TaskExecutor;
import com.google.gson.annotations.SerializedName;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.BaseMTScript;
import com.renvozo.webview.utils.UnProguard;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 支持网页保存资源到系统相册的mtscript
 */
public final class MTCommandSaveImageScript extends BaseMTScript {

    /**
     * The single instance is created in the static initializer and only exposes the command URL.
     */
    public static final Companion Companion;
    @NonNull
    private static final String commandUrl = "mtcommand://saveImage";

    static {
        ANRTrace.begin(38988);
        Companion = new Companion(null);
        ANRTrace.end(38988);
    }

    /**
     * Holds the request parameters, filled by Gson from the page's JSON using the serialized
     * names. It implements UnProguard because that is the type ParamCallback hands back.
     */
    public static final class Model implements UnProguard {
        /**
         * url image 地址
         */
        @SerializedName("url")
        @Nullable
        private String url;

        /**
         * 图片base64数据
         */
        @SerializedName("base64")
        @Nullable
        private String base64;

        /**
         * 是否展示toast
         */
        @SerializedName("toast")
        private boolean toast;

        /**
         * 0：根据url存储；1根据base64存储
         */
        @SerializedName("type")
        private int type;

        @Nullable
        public final String getUrl() {
            ANRTrace.begin(8212);
            String url = this.url;
            ANRTrace.end(8212);
            return url;
        }

        public final void setUrl(@Nullable String url) {
            ANRTrace.begin(8213);
            this.url = url;
            ANRTrace.end(8213);
        }

        @Nullable
        public final String getBase64() {
            ANRTrace.begin(8214);
            String base64 = this.base64;
            ANRTrace.end(8214);
            return base64;
        }

        public final void setBase64(@Nullable String base64) {
            ANRTrace.begin(8215);
            this.base64 = base64;
            ANRTrace.end(8215);
        }

        public final boolean getToast() {
            ANRTrace.begin(8216);
            boolean toast = this.toast;
            ANRTrace.end(8216);
            return toast;
        }

        public final void setToast(boolean toast) {
            ANRTrace.begin(8217);
            this.toast = toast;
            ANRTrace.end(8217);
        }

        public final int getType() {
            ANRTrace.begin(8218);
            int type = this.type;
            ANRTrace.end(8218);
            return type;
        }

        public final void setType(int type) {
            ANRTrace.begin(8219);
            this.type = type;
            ANRTrace.end(8219);
        }
    }

    public MTCommandSaveImageScript(@Nullable Activity activity, @Nullable CommonWebView commonWebView, @Nullable Uri uri) {
        super(activity, commonWebView, uri);
    }

    @Override
    public boolean isReady() {
        ANRTrace.begin(38984);
        ANRTrace.end(38984);
        return true;
    }

    @Override
    public boolean execute() {
        ANRTrace.begin(38983);
        fetchParams(new ParamCallback(Model.class) {
            @Override
            public void onModel(UnProguard proguard) {
                ANRTrace.begin(10123);
                // The cast holds because the callback was built with Model.class.
                onReceiveModel((Model) proguard);
                ANRTrace.end(10123);
            }

            public void onReceiveModel(@NonNull Model model) {
                ANRTrace.begin(10123);
                Intrinsics.checkNotNullParameter(model, "model");
                // Goes through the static handleModel bridge to reach the private dispatch method.
                MTCommandSaveImageScript.handleModel(MTCommandSaveImageScript.this, model);
                ANRTrace.end(10123);
            }
        });
        //同步返回true
        ANRTrace.end(38983);
        return true;
    }

    private final void dispatch(Model model) {
        ANRTrace.begin(38985);
        // Type 0 saves from the URL and type 1 from base64. Any other type does nothing and sends
        // no reply to the page.
        if (model.getType() == 0) {
            saveUrlImage(model);
        } else if (model.getType() == 1) {
            saveBase64Image(model);
        }
        ANRTrace.end(38985);
    }

    private final void saveBase64Image(Model model) {
        ANRTrace.begin(38986);
        // Null or empty base64 is ignored silently, with no task and no reply.
        if (!TextUtils.isEmpty(model.getBase64())) {
            // The task receives this script and the model so it can work off the calling thread.
            TaskExecutor.submit(new SaveBase64ImageTask(this, model, "SaveImageTask"));
        }
        ANRTrace.end(38986);
    }

    private final void saveUrlImage(Model model) {
        ANRTrace.begin(38987);
        if (!TextUtils.isEmpty(model.getUrl()) && (URLUtil.isHttpsUrl(model.getUrl()) || URLUtil.isHttpUrl(model.getUrl()))) {
            TaskExecutor.submit(new SaveUrlImageTask(this, model, "SaveImageTask"));
        }
        ANRTrace.end(38987);
    }

    /**
     * Holds the static-style accessor for the command URL. The static initializer uses the
     * DefaultConstructorMarker constructor.
     */
    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final String getCommandUrl() {
            ANRTrace.begin(31754);
            String url = MTCommandSaveImageScript.getCommandUrl();
            ANRTrace.end(31754);
            return url;
        }
    }

    /**
     * Static bridge that lets the anonymous ParamCallback reach the private dispatch method.
     */
    public static final /* synthetic */ void handleModel(MTCommandSaveImageScript script, Model model) {
        ANRTrace.begin(38989);
        script.dispatch(model);
        ANRTrace.end(38989);
    }

    /**
     * Static read of the private command URL, used by Companion.getCommandUrl.
     */
    public static final /* synthetic */ String getCommandUrl() {
        ANRTrace.begin(38990);
        String url = commandUrl;
        ANRTrace.end(38990);
        return url;
    }
}
