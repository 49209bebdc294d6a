/*
 * Issues material requests for filters, stickers, doodle v3 and beauty styles through ApiClient,
 * choosing the host by the test-material flag in the static companion. fetchMaterial and
 * fetchOnlineMaterial send the same parameter set: type, app id, country code, version, language,
 * update and an optional phrase. The online variant also tags the request, skips it if a call with
 * that tag is still pending, and runs it with get().sync(true). fetchFilterInfo and
 * fetchStickerInfo each pass a callback that writes into a local Ref.ObjectRef, then read that ref
 * right after the call returns.
 */
package com.renvozo.http.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyfilter.NewFilterConfig;
import com.elrovio.studio.doodle.DoodleConfig;
import com.elrovio.studio.sticker.StickerConfig;
import com.elrovio.util.AppTools;
import com.elrovio.util.LanguageUtil;
import com.elrovio.util.LocationUtils;
import com.renvozo.countrylocation.LocationBean;
import com.renvozo.template.bean.LookMaterial;
import com.res.ANRTrace;

import app.settings.AppSettings;
import app.core.context.AppContext;
import app.net.ApiClient;
import app.net.ApiResponse;
import app.net.BaseRequest;
import app.net.ResponseCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class MaterialApi {

    /**
     * fetchFilterInfo and fetchStickerInfo pass string literals with these same values as their
     * request tags.
     */
    @NonNull
    public static final String DOODLE_REQUEST_TAG = "DOODLE_REQUEST_TAG";

    @NonNull
    public static final String FILTER_REQUEST_TAG = "FILTER_REQUEST_TAG";

    @NonNull
    public static final String STICKER_REQUEST_TAG = "STICKER_REQUEST_TAG";

    public static final Companion companion;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * True only when both AppTools.isTestFeatureDisabled and
         * AppSettings.isTestMaterialEnvironment return true; both are queried on every call, so
         * each request picks its host when it is built.
         */
        public final boolean isAvailable() {
            ANRTrace.begin(33966);
            boolean z = AppTools.isTestFeatureDisabled() && AppSettings.isTestMaterialEnvironment();
            ANRTrace.end(33966);
            return z;
        }

        /** Whether the test material hosts are in use (see isAvailable). */
        public static boolean isTestEnvironment() {
            return companion.isAvailable();
        }
    }

    public static boolean getMaterialEnvironment() {
        return companion.isAvailable();
    }

    static {
        ANRTrace.begin(7092);
        // Created once when the class loads, before any method can read it.
        companion = new Companion(null);
        ANRTrace.end(7092);
    }

    /**
     * Sends the request with no tag and no pending-call check, so repeated calls are not
     * deduplicated; the response goes straight to the caller's callback.
     */
    private final <T> void fetchMaterial(String str, String str2, String str3, ResponseCallback<ApiResponse<T>> responseCallback) {
        ANRTrace.begin(7085);
        BaseRequest putRequest = ApiClient.getInstance().putRequest(ApiClient.getMrHost(companion.isAvailable()) + "/v1/material");
        putRequest = putRequest.addParam("type", str).addParam("app_id", "YOUR_APP_ID");
        LocationBean location = LocationUtils.getLocation(AppContext.getContext());
        // Fails fast if LocationUtils returns null, before getCountry_code is read.
        Intrinsics.checkExpressionValueIsNotNull(location, "BPLocationUtils.getLocat\u2026(AppContext.getContext())");
        BaseRequest request = putRequest.addParam("country_code", location.getCountry_code()).addParam("version", "7.5.020").addParam("language", LanguageUtil.getLanguage(AppContext.getContext(), true)).addParam("update", str2);
        // A null or empty phrase means no phrase parameter is sent at all.
        if (!TextUtils.isEmpty(str3)) {
            request.addParam("phrase", str3);
        }
        request.execute(responseCallback);
        ANRTrace.end(7085);
    }

    private final <T> void fetchOnlineMaterial(String str, String str2, String str3, String str4, ResponseCallback<T> responseCallback, String str5) {
        ANRTrace.begin(7086);
        // If a request with this tag is still pending, nothing is sent, so the callback never runs
        // and a caller reading its ref sees null.
        if (!ApiClient.getInstance().hasPendingCall(str3)) {
            BaseRequest putRequest = ApiClient.getInstance().putRequest(ApiClient.getMrHost(companion.isAvailable()) + str5);
            putRequest = putRequest.tag(str3).addParam("type", str).addParam("app_id", "YOUR_APP_ID");
            LocationBean location = LocationUtils.getLocation(AppContext.getContext());
            Intrinsics.checkExpressionValueIsNotNull(location, "BPLocationUtils.getLocat\u2026(AppContext.getContext())");
            BaseRequest request = putRequest.addParam("country_code", location.getCountry_code()).addParam("version", "7.5.020").addParam("language", LanguageUtil.getLanguage(AppContext.getContext(), true)).addParam("update", str2);
            if (!TextUtils.isEmpty(str4)) {
                request.addParam("phrase", str4);
            }
            // fetchFilterInfo and fetchStickerInfo read their ref straight after this returns, so
            // their results depend on this sync(true) run.
            request.get().sync(true).execute(responseCallback);
        }
        ANRTrace.end(7086);
    }

    // Bit 0x20 of the mask means the path was not given and defaults to "/v1/material".
    static void fetchOnlineMaterialWithDefaults(MaterialApi materialApi, String str, String str2, String str3, String str4, ResponseCallback responseCallback, String str5, int i, Object obj) {
        ANRTrace.begin(7087);
        // For example, fetchFilterInfo passes mask 32, which is 0x20, so its null path becomes
        // /v1/material; a mask without that bit keeps str5 as given.
        if ((i & 0x20) != 0) {
            str5 = "/v1/material";
        }
        materialApi.fetchOnlineMaterial(str, str2, str3, str4, responseCallback, str5);
        ANRTrace.end(7087);
    }

    public final <T> void fetchMaterialV3(@NonNull String update, @NonNull String type, @NonNull ResponseCallback<T> responseListener) {
        ANRTrace.begin(7091);
        Intrinsics.checkParameterIsNotNull(update, "update");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(responseListener, "responseListener");
        // Uses getNewMrHost rather than getMrHost, and takes its phrase from DoodleConfig whatever
        // the type argument is.
        BaseRequest putRequest = ApiClient.getInstance().putRequest(ApiClient.getNewMrHost(companion.isAvailable()) + "/v1/material_v3");
        putRequest = putRequest.addParam("type", type).addParam("app_id", "YOUR_APP_ID");
        LocationBean location = LocationUtils.getLocation(AppContext.getContext());
        Intrinsics.checkExpressionValueIsNotNull(location, "BPLocationUtils.getLocat\u2026(AppContext.getContext())");
        BaseRequest request = putRequest.addParam("country_code", location.getCountry_code()).addParam("version", "7.5.020").addParam("language", LanguageUtil.getLanguage(AppContext.getContext(), true)).addParam("update", update);
        String preReleaseKey = DoodleConfig.INSTANCE.getPreReleaseKey();
        if (!TextUtils.isEmpty(preReleaseKey)) {
            request.addParam("phrase", preReleaseKey);
        }
        request.get().execute(responseListener);
        ANRTrace.end(7091);
    }

    @Nullable
    public final NewFilterConfig.FilterOnlineInfo fetchFilterInfo(@NonNull String update) {
        ANRTrace.begin(7090);
        Intrinsics.checkParameterIsNotNull(update, "update");
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = null;
        // A null path with mask 32 selects /v1/material, whereas the sticker request below asks
        // for /v1/material_v3 directly.
        fetchOnlineMaterialWithDefaults(this, "beauty_plus_filter_tag", update, "FILTER_REQUEST_TAG", NewFilterConfig.ConfigAccessor.getPreReleaseKey(), new FilterCallback(objectRef), null, 32, null);
        // Still null if the call was skipped as pending, failed, or never reached onSuccess.
        NewFilterConfig.FilterOnlineInfo element = (NewFilterConfig.FilterOnlineInfo) objectRef.element;
        ANRTrace.end(7090);
        return element;
    }

    @Nullable
    public final StickerConfig.StickerOnlineInfo fetchStickerInfo(@NonNull String update) {
        ANRTrace.begin(7089);
        Intrinsics.checkParameterIsNotNull(update, "update");
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = null;
        fetchOnlineMaterial("sticker_tag", update, "STICKER_REQUEST_TAG", StickerConfig.INSTANCE.getPreReleaseKey(), new StickerCallback(objectRef), "/v1/material_v3");
        StickerConfig.StickerOnlineInfo element = (StickerConfig.StickerOnlineInfo) objectRef.element;
        ANRTrace.end(7089);
        return element;
    }

    public final void fetchBeautyStyles(@NonNull String update, @NonNull ResponseCallback<ApiResponse<List<LookMaterial>>> responseListener) {
        ANRTrace.begin(7088);
        Intrinsics.checkParameterIsNotNull(update, "update");
        Intrinsics.checkParameterIsNotNull(responseListener, "responseListener");
        // The empty phrase means no phrase parameter is sent for style materials.
        fetchMaterial("beauty_plus_style", update, "", responseListener);
        ANRTrace.end(7088);
    }

    /** The look (beauty style) materials: same as {@link #fetchBeautyStyles}. */
    public final void getLookMaterials(@NonNull String update, @NonNull ResponseCallback<ApiResponse<List<LookMaterial>>> responseListener) {
        fetchBeautyStyles(update, responseListener);
    }
}
