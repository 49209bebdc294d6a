/*
 * Opens the subscription purchase screen from a web page. execute has the base class parse the
 * request into a Model. The callback first checks that the activity held in a weak reference is
 * still alive. It then records the click origin and any page-supplied source in SpmCache before
 * calling ProActivityLauncher.startPro with that source. Nothing is posted back to the page. The
 * static getActivityRef and setActivityRef methods read and replace the weak reference from
 * outside the instance.
 */
package com.elrovio.beautyplus.web.mtscript;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.billing.activity.ProActivityLauncher;
import com.google.gson.annotations.SerializedName;
import com.renvozo.library.hwanalytics.spm.SpmCache;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.BaseMTScript;
import com.renvozo.webview.utils.UnProguard;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class MTGoSubsActScript extends BaseMTScript {

    /**
     * Held weakly so the script does not keep a finished activity alive. The callback drops the
     * request once the activity is collected or the reference is replaced by null.
     */
    private WeakReference<Activity> activityRef2;

    public MTGoSubsActScript(@NonNull Activity activity, @NonNull CommonWebView webView, @NonNull Uri protocolUri) {
        super(activity, webView, protocolUri);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(protocolUri, "protocolUri");
        // Set after the null checks, so it wraps a non-null activity until setActivityRef replaces
        // it.
        this.activityRef2 = new WeakReference(activity);
    }

    @Override
    public boolean isReady() {
        ANRTrace.begin(37050);
        ANRTrace.end(37050);
        return false;
    }

    @Override
    public boolean execute() {
        ANRTrace.begin(37051);
        fetchParams(new ParamCallback(Model.class) {
            @Override
            public void onModel(UnProguard proguard) {
                ANRTrace.begin(27081);
                onReceiveModel((Model) proguard);
                ANRTrace.end(27081);
            }

            public void onReceiveModel(@NonNull Model model) {
                ANRTrace.begin(27080);
                Intrinsics.checkNotNullParameter(model, "model");
                // The null check covers a reference cleared through setActivityRef, and get()
                // covers a collected activity. In either case nothing is recorded and no screen
                // opens.
                if(activityRef2 != null) {
                    Activity activity = activityRef2.get();
                    if (activity != null) {
                        // Written before startPro is called, so the value is already in the cache
                        // when the screen is launched.
                        SpmCache.INSTANCE.put("source_click_position", "H5页面");

                        String source = model.getSource();
                        // A null or empty source is not written, which leaves whatever value the
                        // cache already held under that key. startPro still receives the raw
                        // source, even when it is null.
                        if (!TextUtils.isEmpty(source)) {
                            SpmCache.INSTANCE.put("source_feature_content", source);
                        }
                        ProActivityLauncher.startPro(activity, model.getSource());
                    }
                }
                ANRTrace.end(27080);
            }
        });
        ANRTrace.end(37051);
        return true;
    }

    public static final class Model implements UnProguard {
        /**
         * web传过来的 入口标识
         */
        @SerializedName("source")
        @Nullable
        private String source;

        @SerializedName("type")
        private int type;

        @Nullable
        public final String getSource() {
            ANRTrace.begin(15725);
            String source = this.source;
            ANRTrace.end(15725);
            return source;
        }

        public final void setSource(@Nullable String source) {
            ANRTrace.begin(15726);
            this.source = source;
            ANRTrace.end(15726);
        }

        public final int getType() {
            ANRTrace.begin(15727);
            int type = this.type;
            ANRTrace.end(15727);
            return type;
        }

        public final void setType(int type) {
            ANRTrace.begin(15728);
            this.type = type;
            ANRTrace.end(15728);
        }
    }

    /**
     * Static accessors for the weak reference. setActivityRef can pass null, which the callback
     * then treats as having no activity.
     */
    public static final /* synthetic */ WeakReference getActivityRef(MTGoSubsActScript script) {
        ANRTrace.begin(37052);
        WeakReference activityRef = script.activityRef2;
        ANRTrace.end(37052);
        return activityRef;
    }

    public static final /* synthetic */ void setActivityRef(MTGoSubsActScript script, WeakReference activityRef) {
        ANRTrace.begin(37053);
        script.activityRef2 = activityRef;
        ANRTrace.end(37053);
    }
}
