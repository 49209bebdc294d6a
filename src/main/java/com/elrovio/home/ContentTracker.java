/*
 * Reports home-screen analytics: exposure events for modules and their content, click events for
 * content, and position data written into the top SPM PositionModel. Exposure methods deduplicate
 * through four per-instance maps. Each map is keyed by module id, content number and the caller's
 * content type, so a key is logged once until clearTrackingKeys empties every map. Events share
 * module position, module id and a module-type label, and the nested Companion turns numeric
 * module and link types into text labels. Clicks are never deduplicated and first pass through
 * HomeDeepLinkAnalyze.
 */
package com.elrovio.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.advertisiting.tracking.AdTracker;
import com.elrovio.home.entity.BannerItem;
import com.elrovio.home.entity.BaseEntity;
import com.elrovio.home.entity.ContentModule;
import com.elrovio.home.entity.HomeBanner;
import com.elrovio.home.entity.ThemeItem;
import com.elrovio.statistics.AnalyticsAgent2;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.model.PositionModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页模块与内容统计上报封装
 * 负责模块/内容曝光与点击统计事件
 */
public final class ContentTracker {

    /**
     * Compared with the caller's contentType in trackTopBannerShow, where only a match lets a
     * link-type-4 banner send its ad exposure; it equals the label resolveContentType gives a
     * BannerItem with link type 4.
     */
    @NonNull
    public static final String AD_TYPE_LABEL = "程序化广告";

    @NonNull
    public static final String AD_DEFAULT_IMAGE_LABEL = "程序化广告默认图";

    /**
     * Static holder of the label resolvers, used by every event method for its type fields.
     */
    public static final Companion Companion = new Companion();

    /**
     * Keys already logged by trackModuleShow; only the presence of a key matters, and the stored
     * value is always true.
     */
    private final HashMap<String, Boolean> moduleShownKeys = new HashMap<>(16);
    /**
     * Kept apart from moduleShownKeys, so a module logged by trackModuleShow is still logged once
     * by the fallback method under its own event name.
     */
    private final HashMap<String, Boolean> moduleFallbackShownKeys = new HashMap<>(16);
    /**
     * Filled by trackTopBannerShow for every content kind, not only for VIP entries.
     */
    private final HashMap<String, Boolean> vipIconShownKeys = new HashMap<>(16);
    private final HashMap<String, Boolean> contentShownKeys = new HashMap<>(16);

    public final void trackModuleShow(int modulePosition, @Nullable ContentModule module) {
        if (module == null) {
            return;
        }
        // Content and extra are null here, so module id 7 gives the key "7_null_null", shared by
        // every exposure of that module.
        String key = buildKey(module, null, null);
        // A repeated module id is dropped until clearTrackingKeys runs.
        if (moduleShownKeys.get(key) != null) {
            return;
        }
        moduleShownKeys.put(key, true);
        Map<String, String> event = new HashMap<>(8);
        event.put("模块位置", String.valueOf(modulePosition));
        event.put("模块ID", String.valueOf(module.getId()));
        event.put("模块类型", Companion.resolveModuleType(module));
        AnalyticsAgent2.logEventInternal("home_module_show", event);
    }

    public final void trackModuleShowFallback(int modulePosition, @Nullable ContentModule module) {
        if (module == null) {
            return;
        }
        String key = buildKey(module, null, null);
        if (moduleFallbackShownKeys.get(key) != null) {
            return;
        }
        moduleFallbackShownKeys.put(key, true);
        Map<String, String> event = new HashMap<>(8);
        event.put("模块位置", String.valueOf(modulePosition));
        event.put("模块ID", String.valueOf(module.getId()));
        event.put("模块类型", Companion.resolveModuleType(module));
        AnalyticsAgent2.logEventInternal("home_module_show_f", event);
    }

    public final void trackTopBannerShow(int modulePosition, @Nullable ContentModule module, int contentPosition, @Nullable BaseEntity content) {
        trackTopBannerShow(modulePosition, module, contentPosition, content, null);
    }

    public final void trackTopBannerShow(int modulePosition, @Nullable ContentModule module, int contentPosition, @Nullable BaseEntity content, @Nullable String contentType) {
        if (content == null || module == null) {
            return;
        }
        // The key is stored before the type check below, so a non-BannerItem with the same key
        // still blocks later calls even though it logs nothing.
        String key = buildKey(module, content, contentType);
        if (vipIconShownKeys.get(key) != null) {
            return;
        } else {
            vipIconShownKeys.put(key, true);
        }
        if (!(content instanceof BannerItem)) {
            return;
        }
        BannerItem banner = (BannerItem) content;
        Integer linkType = banner.getLinkType();
        // Link type 4 sends the ad event only when the caller passed AD_TYPE_LABEL; the
        // four-argument overload passes null and so never sends it.
        if (linkType != null && 4 == linkType) {
            if (AD_TYPE_LABEL.equals(contentType)) {
                AdTracker.trackAdEvent("ad_topbanner_show", modulePosition, banner.getAdSlot());
            }
        } else if (linkType != null && 99 == linkType) {
            //vip位曝光
            BannerItem moduleBanner = module.getBanner();
            Integer moduleLinkType = (moduleBanner != null) ? moduleBanner.getLinkType() : null;
            // Link type 99 on the item counts only if the module's own banner also has link type
            // 99; a module without a banner logs nothing.
            if (moduleLinkType != null && 99 == moduleLinkType) {
                AnalyticsAgent2.logSimpleEvent("home_vip_icon_imp");
            }
        }

    }

    /** trackContentShow with no content type of the caller's. */
    public final void trackContentShow(int modulePosition, @Nullable ContentModule module, int contentPosition, @Nullable BaseEntity content) {
        trackContentShow(modulePosition, module, contentPosition, content, null);
    }

    public final void trackContentShow(int modulePosition, @Nullable ContentModule module, int contentPosition, @Nullable BaseEntity content, @Nullable String contentType) {
        if (content == null || module == null) {
            return;
        }
        // The caller's contentType is part of the key, so the same item reported once with a type
        // and once without is logged twice.
        String key = buildKey(module, content, contentType);
        if (contentShownKeys.get(key) != null) {
            return;
        }
        contentShownKeys.put(key, true);
        Map<String, String> event = new HashMap<>(8);
        event.put("模块位置", String.valueOf(modulePosition));
        event.put("模块ID", String.valueOf(module.getId()));
        event.put("模块类型", Companion.resolveModuleType(module));
        event.put("内容ID", content.getNumber());
        // A caller-given type wins; otherwise the Companion derives one, which may be an empty
        // string.
        event.put("内容类型", contentType != null ? contentType : Companion.resolveContentType(content, module));
        event.put("内容位置", String.valueOf(contentPosition));
        AnalyticsAgent2.logEventInternal("home_content_show_f", event);
    }

    /** trackContentClick with no content type of the caller's. */
    public final void trackContentClick(int modulePosition, @Nullable ContentModule module, int contentPosition, @Nullable BaseEntity content) {
        trackContentClick(modulePosition, module, contentPosition, content, null);
    }

    public final void trackContentClick(int modulePosition, @Nullable ContentModule module, int contentPosition, @Nullable BaseEntity content, @Nullable String contentType) {
        if (content == null || module == null) {
            return;
        }
        // Runs before the event is built, and since clicks have no dedupe map, every call reaches
        // both this analysis and the event log.
        HomeDeepLinkAnalyze.Companion.getInstance().analyzeContent(modulePosition, module, contentPosition, content);
        Map<String, String> event = new HashMap<>(8);
        event.put("模块位置", String.valueOf(modulePosition));
        event.put("模块ID", String.valueOf(module.getId()));
        event.put("模块类型", Companion.resolveModuleType(module));
        event.put("内容ID", content.getNumber());
        event.put("内容类型", contentType != null ? contentType : Companion.resolveContentType(content, module));
        event.put("内容位置", String.valueOf(contentPosition));
        AnalyticsAgent2.logEventInternal("home_content_clk", event);
    }

    /**
     * Clears all four maps, so every module and content item can produce its exposure event again.
     */
    public final void clearTrackingKeys() {
        contentShownKeys.clear();
        vipIconShownKeys.clear();
        moduleFallbackShownKeys.clear();
        moduleShownKeys.clear();
    }

    /** fillSpmParams with no content type of the caller's. */
    public final void fillSpmParams(@NonNull String prefix, int modulePosition, @Nullable ContentModule module, int contentPosition, @Nullable BaseEntity content) {
        fillSpmParams(prefix, modulePosition, module, contentPosition, content, null);
    }

    public final void fillSpmParams(@NonNull String prefix, int modulePosition, @Nullable ContentModule module, int contentPosition, @Nullable BaseEntity content, @Nullable String contentType) {
        if (content != null && module != null) {
            // Writes into the top model returned by SPMManager; when there is none, the method
            // returns without changing anything.
            final PositionModel positionModel = SPMManager.Companion.getInstance().getTopModel();
            if (positionModel == null) {
                return;
            }
            // For prefix "home_", module id 7 and content number "A1", the position id becomes
            // "home_7_A1".
            positionModel.setPositionId(prefix + module.getId() + "_" + content.getNumber());
            positionModel.setModulePosition(String.valueOf(modulePosition));
            positionModel.setContentPosition(String.valueOf(contentPosition));
        } else {
            // 无有效内容时重置为默认值
            final PositionModel positionModel = SPMManager.Companion.getInstance().getTopModel();
            if (positionModel == null) {
                return;
            }
            // Reached when content or module is null; all three fields are reset to "0".
            positionModel.setPositionId("0");
            positionModel.setModulePosition("0");
            positionModel.setContentPosition("0");

        }
    }



    /**
     * Joins module id, content number and extra with underscores, and null parts become the text
     * "null": id 7, number "A1" and extra null give "7_A1_null".
     */
    private String buildKey(@NonNull ContentModule module, @Nullable BaseEntity content, @Nullable Object extra) {
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf(module.getId()));
        builder.append("_");
        builder.append(content != null ? content.getNumber() : null);
        builder.append("_");
        builder.append(String.valueOf(extra));
        return builder.toString();
    }

    /**
     * Stateless resolvers that map module types, link types and material types to the labels put
     * into event maps; each returns an empty string when nothing matches.
     */
    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public String resolveModuleType(@NonNull ContentModule contentModule) {
            Integer type = contentModule.getType();
            // A null type, like any type outside 1 to 4, yields an empty label, which is still put
            // into the event.
            if (type == null) {
                return "";
            }
            if (type == 1) {
                return "Topbanner";
            } else if (type == 2) {
                return "素材";
            } else if (type == 3) {
                return "Banner";
            } else if (type == 4) {
                return "文章";
            } else {
                return "";
            }
        }

        @NonNull
        public String resolveContentType(@NonNull BaseEntity content, @NonNull ContentModule contentModule) {
            // Module id -2 on a HomeBanner returns the default-image label before the link type is
            // looked at.
            if (content instanceof HomeBanner) {
                Integer moduleId = contentModule.getId();
                if (moduleId != null && -2 == moduleId) {
                    return "Topbanner默认图";
                }
                // Only link types 1, 2 and 5 have labels for HomeBanner; any other value falls
                // through to the empty result.
                int linkType = ((HomeBanner) content).getLinkType();
                if (1 == linkType) {
                    return "WebviewURL";
                } else if (2 == linkType) {
                    return "Deeplink";
                } else if (5 == linkType) {
                    return "外链URL";
                }
            } else if (content instanceof BannerItem) {
                // BannerItem also labels link types 4 and -1, and a null link type falls through
                // to the empty result.
                Integer linkType = ((BannerItem) content).getLinkType();
                if (linkType != null && 1 == linkType) {
                    return "WebviewURL";
                } else if (linkType != null && 2 == linkType) {
                    return "Deeplink";
                } else if (linkType != null && 4 == linkType) {
                    return "程序化广告";
                } else if (linkType != null && 5 == linkType) {
                    return "外链URL";
                } else if (linkType != null && -1 == linkType) {
                    return "安卓应用墙";
                }
            } else if (content instanceof ThemeItem) {
                Integer moduleId = contentModule.getId();
                // Module id -3 takes precedence; otherwise the module's material type, not
                // anything on the item, decides the label.
                if (moduleId != null && -3 == moduleId) {
                    return "素材默认图";
                }
                int materialType = contentModule.getMaterialType();
                if (materialType == 1) {
                    return "AR素材";
                } else if (materialType == 2) {
                    return "滤镜素材";
                }
            }
            // Reached for any other entity class and for any unmatched link or material type.
            return "";
        }

    }
}
