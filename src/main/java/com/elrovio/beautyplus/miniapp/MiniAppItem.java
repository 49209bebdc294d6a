/*
 * Describes one tile of a mini-app grid: a key name, localized title, grid title and promo text,
 * an icon, a route URL and route key, plus display flags. fromKey builds the preset tiles from a
 * fixed key, resolving strings once at build time. The fields name, sort and state carry Gson
 * serialized names, so parsed data can supply them. Getters and setters are plain field access
 * bracketed by ANRTrace.e and ANRTrace.a calls with the same id.
 */
package com.elrovio.beautyplus.miniapp;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import app.settings.AppSettings;
import com.elrovio.helpcapture.HelpSelfieConfig;
import com.elrovio.util.ResourceUtil;
import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResSTRING;

public class MiniAppItem {
    //插件宫格应用
    public static final String STYLE = "Style";
    public static final String EASY_EDITOR = "EasyEditor";
    public static final String NORMAL_EDITOR = "NormalEditor";
    public static final String PREMIUM = "Premium";
    public static final String REMOVE_BACKGROUND = "RemoveBackground";
    public static final String COLOR_PLUS = "ColorPlus";
    public static final String REMOVE_PEOPLE = "RemovePeople";
    public static final String NIGHT_PHOTO = "NightPhoto";
    public static final String PHOTO_RESTORE = "PhotoRestore";
    /**
     * The key string here is "ValnoVia", and fromKey and the AppSettings lookup in the constructor
     * both see this value.
     */
    public static final String IP_STORE = "ValnoVia";
    public static final String TRAVEL_PLUS = "TravelPlus";
    public static final String HANDOVER_MODE = "HandoverMode";
    public static final String GROUP_PHOTO = "GroupPhoto";
    public static final String TRENDY_APPS = "TrendyApps";

    /**
     * Maps a key to a freshly built preset item, or returns null for a null, empty or unknown key.
     * Each call constructs a new object, so titles and badged are read from resources and settings
     * at that moment.
     */
    public static MiniAppItem fromKey(String key) {
        ANRTrace.e(21900);
        if (TextUtils.isEmpty(key)) {
            // ANRTrace.a is called with the same id on every return path, so it is repeated before
            // this early return.
            ANRTrace.a(21900);

            return null;
        }
        MiniAppItem item;
        switch (key) {
            case MiniAppItem.HANDOVER_MODE:
                // Every preset passes spanCount 0. Featured is true only for TravelPlus, and trial
                // is true for PhotoRestore, NightPhoto, RemovePeople and RemoveBackground.
                item = new MiniAppItem(HANDOVER_MODE, ResSTRING.hand_over_model, ResSTRING.hand_over_model_grid, ResSTRING.hand_over_model_content, ResDRAWABLE.miniapp_icon_handover, 0, false, false, "beautyplus://p_hand_over", "p_hand_over");
                break;
            case MiniAppItem.TRAVEL_PLUS:
                item = new MiniAppItem(TRAVEL_PLUS, ResSTRING.tracel_title, ResSTRING.tracel_title, ResSTRING.travel_content, ResDRAWABLE.miniapp_icon_travel, 0, true, false, "beautyplus://p_camera?type=ar&category=510033", "-1");
                break;
            case MiniAppItem.IP_STORE:
                item = new MiniAppItem(IP_STORE, ResSTRING.group_ip_store, ResSTRING.group_ip_store, ResSTRING.mini_app_ip_store_content, ResDRAWABLE.miniapp_icon_valnovia, 0, false, false, "beautyplus://p_ip_store", "p_ip_store");
                break;
            case MiniAppItem.PHOTO_RESTORE:
                item = new MiniAppItem(PHOTO_RESTORE, ResSTRING.old_photo_restore_title, ResSTRING.old_photo_restore_title_grid, ResSTRING.old_photo_restore_content, ResDRAWABLE.miniapp_icon_restore, 0, false, true, "beautyplus://p_ai_editor/f_photo_repair", "f_photo_repair");
                break;
            case MiniAppItem.NIGHT_PHOTO:
                item = new MiniAppItem(NIGHT_PHOTO, ResSTRING.night_photo_title, ResSTRING.night_photo_title_grid, ResSTRING.night_photo_content, ResDRAWABLE.miniapp_icon_night, 0, false, true, "beautyplus://p_ai_editor/f_night_photo", "f_night_photo");
                break;
            case MiniAppItem.REMOVE_PEOPLE:
                item = new MiniAppItem(REMOVE_PEOPLE, ResSTRING.auto_remover_title, ResSTRING.auto_remover_title_grid, ResSTRING.auto_remover_content, ResDRAWABLE.miniapp_icon_remove_bg_yellow, 0, false, true, "beautyplus://p_ai_editor/f_person_remove", "f_person_remove");
                break;
            case MiniAppItem.COLOR_PLUS:
                item = new MiniAppItem(COLOR_PLUS, ResSTRING.color_plus_title, ResSTRING.color_plus_title_grid, ResSTRING.color_plus_content, ResDRAWABLE.miniapp_icon_circle_colorful, 0, false, false, "beautyplus://p_ai_editor/f_color_plus", "3005");
                break;
            case MiniAppItem.REMOVE_BACKGROUND:
                item = new MiniAppItem(REMOVE_BACKGROUND, ResSTRING.remove_bg_title, ResSTRING.remove_bg_title_grid, ResSTRING.remove_bg_content, ResDRAWABLE.miniapp_icon_remove_bg_blue, 0, false, true, "beautyplus://p_ai_editor/f_remove_background", "f_remove_background");
                break;
            case MiniAppItem.GROUP_PHOTO:
                item = new MiniAppItem(GROUP_PHOTO, ResSTRING.group_photo_title, ResSTRING.group_photo_title_grid, ResSTRING.group_photo_contetn, ResDRAWABLE.miniapp_icon_groupfie, 0, false, false, "beautyplus://p_group_selfie", "p_group_selfie");
                break;
            case MiniAppItem.STYLE:
                item = new MiniAppItem(STYLE, ResSTRING.t_stylish, ResSTRING.t_stylish, ResSTRING.t_mini_style_desc, ResDRAWABLE.miniapp_icon_stylish, 0, false, false, "beautyplus://p_edit/f_style", "-1");
                break;
            case MiniAppItem.EASY_EDITOR:
                item = new MiniAppItem(EASY_EDITOR, ResSTRING.easy_editor, ResSTRING.easy_editor_grid, ResSTRING.easy_editor_content, ResDRAWABLE.miniapp_icon_easyeditor, 0, false, false, "beautyplus://p_easy_editor", "p_easy_editor");
                break;

            case MiniAppItem.PREMIUM:
                // Premium, Style and TravelPlus all use routeKey "-1", so routeKey alone does not
                // tell these items apart.
                item = new MiniAppItem(PREMIUM, ResSTRING.filter_shop_premium, ResSTRING.filter_shop_premium, ResSTRING.sub_access_features, ResDRAWABLE.miniapp_icon_premium, 0, false, false, "beautyplus://p_subscription", "-1");
                break;

            // Unlisted keys, including NormalEditor and TrendyApps, land here and return null, so
            // callers must null-check the result.
            default:
                item = null;
                break;
        }
        ANRTrace.a(21900);

        return item;
    }

    /**
     * Only name, sort and state carry Gson names; the other fields are filled by the constructor
     * or by setters.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("sort")
    private int sortOrder = Integer.MAX_VALUE;
    @SerializedName("state")
    private int state;
    //应用名称
    private String title;

    //宫格应用名称
    public String gridTitle = "";

    //促活文案
    private String content;
    //图片
    @DrawableRes
    private int iconRes;
    //进入的路由
    private String routeUrl;
    //进入路由key
    private String routeKey;
    //宫格跨度
    private int spanCount;
    //是否已角标
    private boolean badged;
    //是否高亮
    private boolean featured;
    //是否带试用标签
    private boolean trial;
    private boolean premium = false;
    //外部传入额外参数
    private String extra;
    //曝光次数
    public int exposureCount;

    /**
     * Resolves the three string resource ids to text immediately through ResourceUtil, so the item
     * holds fixed strings from then on. Name is assigned first because the badged check below
     * reads it.
     */
    public MiniAppItem(String name, int titleRes, int gridTitleRes, int contentRes, int iconRes, int spanCount, boolean featured, boolean trial, String routeUrl, String routeKey) {
        this.name = name;
        this.title = ResourceUtil.getString3(titleRes);
        this.gridTitle = ResourceUtil.getString3(gridTitleRes);
        this.content = ResourceUtil.getString3(contentRes);
        this.iconRes = iconRes;
        this.spanCount = spanCount;
        this.featured = featured;
        this.trial = trial;
        this.routeUrl = routeUrl;
        this.routeKey = routeKey;
        // Badged is true when the key is not NormalEditor and AppSettings reports the premium key
        // enabled for this name. For example, "Style" depends only on that setting, while
        // "NormalEditor" is never badged. It is computed once here, so a later setName does not
        // change it.
        this.badged = !NORMAL_EDITOR.equals(getName()) && AppSettings.isPremiumKeyEnabled(this.name);
    }

    public String getContent() {
        ANRTrace.e(21882);
        // The field is copied to a local so ANRTrace.a can be called after the read and before
        // returning.
        String a = content;
        ANRTrace.a(21882);

        return a;
    }

    public int getExposureCount() {
        ANRTrace.e(21876);
        int a = exposureCount;
        ANRTrace.a(21876);

        return a;
    }

    public int getIconRes() {
        ANRTrace.e(21883);
        int a = iconRes;
        ANRTrace.a(21883);

        return a;
    }

    public String getRouteKey() {
        ANRTrace.e(21891);
        String a = routeKey;
        ANRTrace.a(21891);

        return a;
    }

    public String getName() {
        ANRTrace.e(21889);
        String a = name;
        ANRTrace.a(21889);

        return a;
    }

    public String getExtra() {
        ANRTrace.e(21892);
        String a = extra;
        ANRTrace.a(21892);

        return a;
    }

    public int getSpanCount() {
        ANRTrace.e(21884);
        int a = spanCount;
        ANRTrace.a(21884);

        return a;
    }

    /**
     * Returns the same name field as getName, and both reflect any later setName call.
     */
    public String getKey() {
        ANRTrace.e(21895);
        String a = name;
        ANRTrace.a(21895);

        return a;
    }

    public int getSortOrder() {
        ANRTrace.e(21898);
        int a = sortOrder;
        ANRTrace.a(21898);

        return a;
    }

    public int getState() {
        ANRTrace.e(21894);
        int a = state;
        ANRTrace.a(21894);

        return a;
    }

    public String getTitle() {
        ANRTrace.e(21881);
        String a = title;
        ANRTrace.a(21881);

        return a;
    }

    public String getRouteUrl() {
        ANRTrace.e(21890);
        String a = routeUrl;
        ANRTrace.a(21890);

        return a;
    }

    /**
     * Requires the handover key and HelpSelfieConfig reporting that the model files exist. For any
     * other key it is false without consulting that config, since && short-circuits.
     */
    public boolean isHandoverLaunchable() {
        ANRTrace.e(21879);
        boolean a = HANDOVER_MODE.equals(name) && HelpSelfieConfig.isModelFilesExist();
        ANRTrace.a(21879);

        return a;
    }

    /**
     * Works like isHandoverLaunchable but checks that the model files are valid rather than
     * present, so the two results can differ for the same item.
     */
    public boolean isHandoverAvailable() {
        ANRTrace.e(21880);
        boolean a = HANDOVER_MODE.equals(name) && HelpSelfieConfig.isModelFilesValid();
        ANRTrace.a(21880);

        return a;
    }

    public boolean isHandover() {
        ANRTrace.e(21878);
        boolean a = HANDOVER_MODE.equals(name);
        ANRTrace.a(21878);

        return a;
    }

    public boolean isTrial() {
        ANRTrace.e(21887);
        boolean a = trial;
        ANRTrace.a(21887);

        return a;
    }

    public boolean isPremium() {
        ANRTrace.e(21888);
        boolean a = premium;
        ANRTrace.a(21888);

        return a;
    }

    public boolean isFeatured() {
        ANRTrace.e(21886);
        boolean a = featured;
        ANRTrace.a(21886);

        return a;
    }

    public boolean isBadged() {
        ANRTrace.e(21885);
        boolean a = badged;
        ANRTrace.a(21885);

        return a;
    }

    /**
     * exposureCount is also public, so it can be changed without going through this setter or its
     * ANRTrace calls.
     */
    public void setExposureCount(int exposureCount) {
        ANRTrace.e(21877);
        this.exposureCount = exposureCount;
        ANRTrace.a(21877);
    }

    public void setExtra(String extra) {
        ANRTrace.e(21893);
        this.extra = extra;
        ANRTrace.a(21893);
    }

    /**
     * Changing the name alters getKey, isHandover and the handover checks. The strings, icon,
     * route and badged set at construction stay unchanged.
     */
    public void setName(String name) {
        ANRTrace.e(21896);
        this.name = name;
        ANRTrace.a(21896);
    }

    public void setSortOrder(int sortOrder) {
        ANRTrace.e(21899);
        this.sortOrder = sortOrder;
        ANRTrace.a(21899);
    }

    public void setState(int state) {
        ANRTrace.e(21897);
        this.state = state;
        ANRTrace.a(21897);
    }
}
