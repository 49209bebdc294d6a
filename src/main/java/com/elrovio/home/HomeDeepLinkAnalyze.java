/*
 * Records which home-feed item the user tapped and later sends a home_intro_* analytics event when
 * the user saves or captures in a feature reached from that item. analyzeContent reads a banner or
 * theme item's link and stores featureType (1 AR, 2 filter, 3 photo edit, or the module's material
 * type for theme items), materialId, route and eventParams, and sets active only if the link
 * qualifies. The report* methods then add a "功能模块" entry, check the saved material against
 * materialId, and log. The save reporters end with reset, so a second save reports nothing until
 * analyzeContent runs again. route survives reset and is cleared only by clearRoute; one lazily
 * created shared instance holds all this state.
 */
package com.elrovio.home;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.router.RouterEntityKt;
import com.elrovio.beautyplus.router.RouterUriConverter;
import com.elrovio.beautyplus.web.UrlSchemeUtils;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.home.entity.BannerItem;
import com.elrovio.home.entity.BaseEntity;
import com.elrovio.home.entity.ContentModule;
import com.elrovio.home.entity.HomeBanner;
import com.elrovio.home.entity.ThemeItem;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.common.GeometryUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

/**
 * @see BaseEntity
 * 分析deep link统计
 */
public final class HomeDeepLinkAnalyze {

    /**
     * Static holder mirroring a Kotlin companion object, so Kotlin-style callers reach the
     * singleton and buildReportKey through it.
     */
    public static final Companion Companion = new Companion();

    /**
     * SYNCHRONIZED lazy mode means the first getValue from any thread creates the single instance,
     * and every later call returns that same object.
     */
    @NonNull
    private static final Lazy<HomeDeepLinkAnalyze> instance =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new HomeDeepLinkAnalyze());

    /** The companion's instance as Kotlin callers name it, on the class itself. */
    @NonNull
    public static HomeDeepLinkAnalyze getInstance() {
        return instance.getValue();
    }

    /**
     * Material id parsed from the tapped link or theme item; 0 after reset. Save reporters compare
     * the saved AR or filter id against it.
     */
    private int materialId;

    /**
     * First is the material id (-1 for subscription links), second the key from buildReportKey.
     * reset leaves it untouched.
     */
    @Nullable
    private Pair<Integer, String> route;

    /**
     * True only between an analyzeContent call whose link qualified and the next reset; most
     * reporters log nothing while it is false.
     */
    private boolean active;

    /**
     * Shared mutable map that reporters update in place with the "功能模块" entry before passing it to
     * AnalyticsAgent2.
     */
    private HashMap<String, String> eventParams;

    /**
     * 1 AR, 2 filter, 3 photo edit, 0 none; for theme items it is the module's material type.
     */
    private int featureType;

    private HomeDeepLinkAnalyze() {

    }

    public final int getMaterialId() {
        return materialId;
    }

    public final void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    @Nullable
    public final Pair<Integer, String> getRoute() {
        return route;
    }

    public final void setRoute(@Nullable Pair<Integer, String> route) {
        this.route = route;
    }

    private final int parseMaterialId(RouterEntity routerEntity) {
        return GeometryUtils.parseInt(RouterEntityKt.getContent(routerEntity));
    }

    private final boolean isPhotoEditLink(RouterEntity routerEntity) {
        return Intrinsics.areEqual(routerEntity.getHost(), "p_edit");
    }

    public final void analyzeContent(int moduleIndex, @NonNull ContentModule module,
                                     int contentIndex, @NonNull BaseEntity content) {
        // 跳转订阅时内容id=-1（代表直接打开订阅卡片）
        boolean validContent = false, validDirectFeature = false;
        // Clears the previous tap's tracking state first; route is not cleared, so a banner with
        // an empty link keeps the earlier route.
        reset();
        if (content instanceof BannerItem) {
            BannerItem bannerItem = (BannerItem) content;
            if(!TextUtils.isEmpty(bannerItem.getLinkAddress())){
                RouterEntity routerEntity = new RouterEntity(bannerItem.getLinkAddress());
      RouterEntity convertRouterEntity = RouterUriConverter.INSTANCE.convertRouterEntity(routerEntity);

                // The host comparison ignores case. Any other host stores the link content parsed
                // as a material id.
                if(StringsKt.equals("p_subscription", convertRouterEntity.getHost(), true)) {
                 route = new Pair<>(-1, Companion.buildReportKey(module, content, convertRouterEntity));
                } else {
                route = new Pair<>(parseMaterialId(convertRouterEntity), Companion.buildReportKey(module, content, convertRouterEntity));
                }
            }

            // Only link type 2 is analysed for a feature. The null check comes first because
            // comparing a null boxed type with 2 would throw on unboxing.
            if (bannerItem.getLinkType() != null && bannerItem.getLinkType() == 2 && bannerItem.getLinkAddress() != null) {
                RouterEntity routerEntity = new RouterEntity(bannerItem.getLinkAddress());
                RouterEntity convertRouterEntity = RouterUriConverter.INSTANCE.convertRouterEntity(routerEntity);
                // Only edit or camera hosts count. Type "ar" maps to 1 and "filter" to 2; any
                // other type on an edit host maps to 3.
                if (Intrinsics.areEqual(convertRouterEntity.getHost(), "p_edit") || Intrinsics.areEqual(convertRouterEntity.getHost(), "p_camera")) {
                    if (Intrinsics.areEqual(RouterEntityKt.getType(convertRouterEntity), "ar")) {
                        featureType = 1;
                        materialId = GeometryUtils.parseInt(RouterEntityKt.getContent(convertRouterEntity));
                        // The id must be positive: content "123" qualifies with materialId 123,
                        // while a parsed 0 leaves the link unqualified.
                        if (materialId > 0) {
                            validContent = true;
                        }
                    } else if (Intrinsics.areEqual(RouterEntityKt.getType(convertRouterEntity), "filter")) {
                        featureType = 2;
                        materialId = GeometryUtils.parseInt(RouterEntityKt.getContent(convertRouterEntity));
                        if (materialId > 0) {
                            validContent = true;
                        }
                    } else if (isPhotoEditLink(convertRouterEntity)) {
                        validContent = true;
                        featureType = 3;
                    }
                }
                // A link that fails the checks above can still qualify as a feature scheme, in
                // which case no material id is reported.
                if (!validContent) {
                    validDirectFeature = UrlSchemeUtils.isFeatureScheme(bannerItem.getLinkAddress());
                }
            }
        } else if (content instanceof HomeBanner) {
            HomeBanner homeBanner = (HomeBanner)content;
            if(!TextUtils.isEmpty(homeBanner.getLinkAddress())){
                RouterEntity routerEntity = new RouterEntity(homeBanner.getLinkAddress());
                    RouterEntity convertRouterEntity = RouterUriConverter.INSTANCE.convertRouterEntity(routerEntity);

                    if(StringsKt.equals("p_subscription", convertRouterEntity.getHost(), true)) {
                    route = new Pair<>(-1, Companion.buildReportKey(module, content, convertRouterEntity));
                    } else {
                    route = new Pair<>(parseMaterialId(convertRouterEntity), Companion.buildReportKey(module, content, convertRouterEntity));
                    }
            }

            // Same analysis as the BannerItem branch, applied to HomeBanner's link fields.
            if (homeBanner.getLinkType() == 2 && homeBanner.getLinkAddress() != null) {
                RouterEntity routerEntity = new RouterEntity(homeBanner.getLinkAddress());
                RouterEntity convertRouterEntity = RouterUriConverter.INSTANCE.convertRouterEntity(routerEntity);
                if (Intrinsics.areEqual(convertRouterEntity.getHost(), "p_edit") || Intrinsics.areEqual(convertRouterEntity.getHost(), "p_camera")) {
                    if (Intrinsics.areEqual(RouterEntityKt.getType(convertRouterEntity), "ar")) {
                        featureType = 1;
                        materialId = GeometryUtils.parseInt(RouterEntityKt.getContent(convertRouterEntity));
                        if (materialId > 0) {
                            validContent = true;
                        }
                    } else if (Intrinsics.areEqual(RouterEntityKt.getType(convertRouterEntity), "filter")) {
                        featureType = 2;
                        materialId = GeometryUtils.parseInt(RouterEntityKt.getContent(convertRouterEntity));
                        if (materialId > 0) {
                            validContent = true;
                        }
                    } else if (isPhotoEditLink(convertRouterEntity)) {
                        validContent = true;
                        featureType = 3;
                    }
                }
                if (!validContent) {
                    validDirectFeature = UrlSchemeUtils.isFeatureScheme(homeBanner.getLinkAddress());
                }
            }

        } else if (content instanceof ThemeItem) {
            // Theme items always qualify. A module material type of 1 or 2 makes the AR or filter
            // checks below apply to the item's number, with 0 used when it does not parse.
            validContent = true;
            featureType = module.getMaterialType();
            materialId = GeometryUtils.parseIntOrDefault(content.getNumber(), 0);
            route = new Pair<>(GeometryUtils.parseIntOrDefault(content.getNumber(), 0), Companion.buildReportKey(module, content, null));
        }

        // Unqualified content leaves active false and eventParams null, so the reporters that
        // check active stay silent.
        if (!validContent && !validDirectFeature) {
            return;
        }

        // Base context shared by every later event: module and content position, id and type.
        HashMap<String, String> params = new HashMap<>(8);
        params.put("模块位置", String.valueOf(moduleIndex));
        params.put("模块ID", String.valueOf(module.getId()));
        params.put("模块类型", ContentTracker.Companion.resolveModuleType(module));
        params.put("内容ID", content.getNumber());
        params.put("内容类型", ContentTracker.Companion.resolveContentType(content, module));
        params.put("内容位置", String.valueOf(contentIndex));

        // Sub-feature keys are added only when the link qualified through its own content. A
        // feature-scheme match with featureType 1 and materialId 0 adds no "AR素材ID" of 0.
        if (!validDirectFeature && (featureType == 1 || featureType == 2)) {
            if (featureType == 1) {
                params.put("子功能", "AR");
                params.put("AR素材ID", String.valueOf(materialId));
            } else {
                params.put("子功能", "滤镜");
                params.put("滤镜素材ID", String.valueOf(materialId));
            }
        }
        // Publishing the map and setting active last means active is never true without event
        // parameters.
        eventParams = params;
        active = true;
    }

    /**
     * AR features log only for an AR photo with the same AR material id. Filter features log only
     * when no AR filter was used and the filter id matches. Resets even when the data is null.
     */
    public final void reportSelfieCapture(@Nullable SelfiePhotoData selfiePhotoData) {
        if (selfiePhotoData != null && active) {
            HashMap<String, String> tempParam = eventParams;
            if (tempParam != null) {
                tempParam.put("功能模块", "拍摄");
            }
            // featureType 3 (photo edit) falls to default: selfie capture reports nothing for it.
            switch (featureType) {
                case 1:
                    if (selfiePhotoData.isAr()) {
                        if (selfiePhotoData.getArMaterialId() == materialId) {
                            AnalyticsAgent2.logEvent("home_intro_features_save", eventParams);
                        }
                    }
                    break;
                case 2:
                    if (!selfiePhotoData.isUseArFilter()) {
                        if (selfiePhotoData.getFilterId() == materialId) {
                            AnalyticsAgent2.logEvent("home_intro_features_save", eventParams);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        reset();
    }

    /**
     * albumType 2 labels the module "视频", 3 "电影", anything else "拍摄". Logs only for AR or filter
     * features whose id equals the given materialId, then resets.
     */
    public final void reportCaptureResult(int materialId, int albumType) {
        HashMap<String, String> tempParam = eventParams;
        if (tempParam != null) {
            String module = "拍摄";
            switch (albumType) {
                case 2:
                    module = "视频";
                    break;
                case 3:
                    module = "电影";
                    break;
            }
            tempParam.put("功能模块", module);
        }
        if (featureType == 1 || featureType == 2) {
            if (materialId == this.materialId) {
                AnalyticsAgent2.logEvent("home_intro_features_save", eventParams);
            }
        }
        reset();
    }

    /**
     * Needs an active state and a matching id. arFilterId true pairs with AR (1) and false with
     * filter (2): featureType 2, filterId 57, materialId 57, arFilterId false logs.
     */
    public final void reportFilterResult(int filterId, boolean arFilterId) {
        if (filterId == materialId && active) {
            HashMap<String, String> tempParam = eventParams;
            if (tempParam != null) {
                tempParam.put("功能模块", "人像美颜");
            }
            if (arFilterId && featureType == 1) {
                AnalyticsAgent2.logEvent("home_intro_features_save", eventParams);
            } else if (!arFilterId && featureType == 2) {
                AnalyticsAgent2.logEvent("home_intro_features_save", eventParams);
            }
        }
        reset();
    }

    /**
     * Impressions fire only for filter features and do not reset, so a later save can still be
     * reported against the same tap.
     */
    public final void reportAlbumImpression() {
        if (active) {
            if (featureType == 2) {
                HashMap<String, String> tempParam = eventParams;
                if (tempParam != null) {
                    tempParam.put("功能模块", "人像美颜");
                }
                AnalyticsAgent2.logEvent("home_intro_fea_album_imp", eventParams);
            }
        }
    }

    public final void reportBeautyApprImpression() {
        if (active) {
            if (featureType == 2) {
                HashMap<String, String> tempParam = eventParams;
                if (tempParam != null) {
                    tempParam.put("功能模块", "人像美颜");
                }
                AnalyticsAgent2.logEvent("home_intro_fea_beauty_appr", eventParams);
            }
        }
    }

    /**
     * Any active feature type counts here, including a feature-scheme link with featureType 0.
     */
    public final void reportMiniAppSave() {
        if (active) {
            HashMap<String, String> tempParam = eventParams;
            if (tempParam != null) {
                tempParam.put("功能模块", "MiniApp");
            }
            AnalyticsAgent2.logEvent("home_intro_features_save", eventParams);
        }
        reset();
    }

    /**
     * Only photo-edit taps (featureType 3) report an edit save; every call resets anyway.
     */
    public final void reportEditSave() {
        if (featureType == 3) {
            if (active) {
                HashMap<String, String> tempParam = eventParams;
                if (tempParam != null) {
                    tempParam.put("功能模块", "人像美颜");
                }
                AnalyticsAgent2.logEvent("home_intro_features_save", eventParams);
            }
        }
        reset();
    }

    /**
     * Clears everything but route, so the report key stays available after tracking ends.
     */
    public final void reset() {
        active = false;
        eventParams = null;
        materialId = 0;
        featureType = 0;
    }

    public final void clearRoute() {
        route = null;
    }

    public static final class Companion {

        private Companion() {
        }

        @NonNull
        public final HomeDeepLinkAnalyze getInstance() {
            return instance.getValue();
        }

        @NonNull
        public final String buildReportKey(@NonNull ContentModule module, @NonNull BaseEntity content, @Nullable RouterEntity routerEntity) {
            StringBuilder reportKeyBuilder = new StringBuilder("首页跳转订阅卡片_M");
            reportKeyBuilder.append(module.getId());
            reportKeyBuilder.append("_C");
            reportKeyBuilder.append(content.getNumber());
            reportKeyBuilder.append("_标题");
            reportKeyBuilder.append(module.getTitle());
            String reportKey = reportKeyBuilder.toString();
            // Used only by the material-type fallbacks, which apply when the router is null, as
            // for theme items. An unparseable number gives 0, e.g. "_ar0".
            int contentMaterialId = GeometryUtils.parseIntOrDefault(content.getNumber(),0);
            if(Intrinsics.areEqual(routerEntity != null ? RouterEntityKt.getType(routerEntity):null,"filter")){
                return reportKey + "_filter" + RouterEntityKt.getContent(routerEntity);
            } else if(Intrinsics.areEqual(routerEntity != null ? routerEntity.getLastPathSegment() : null, "f_filter")){
                return reportKey + "_filter" + RouterEntityKt.getContent(routerEntity);
            }  else if(Intrinsics.areEqual(routerEntity != null ? RouterEntityKt.getType(routerEntity) :null, "ar") ){
                return reportKey + "_ar" + RouterEntityKt.getContent(routerEntity);
            } else if(module.getMaterialType() == 1){
                return reportKey + "_ar" + contentMaterialId;
            } else if(module.getMaterialType() == 2){
                return reportKey + "_filter" + contentMaterialId;
            }

            return reportKey;

        }
    }
}
