/*
 * Gathers integer resource identifiers into nested holder classes, one per resource kind,
 * reachable as ResIds.ColorIds.x, ResIds.StringIds.y and so on. Twelve of the thirteen holders
 * copy every value from the matching class in com.res.provider, so each field simply mirrors
 * whatever that provider field holds. StyleableIds is the exception: it carries literal integer
 * arrays, each paired with index constants that name positions inside it. All holders are final,
 * declare only static final fields and hide their constructors, so nothing here is instantiated
 * and no methods are involved.
 */
package com.renvozo.library.camera.focus2;

import com.res.provider.ResATTR;
import com.res.provider.ResBOOL;
import com.res.provider.ResCOLOR;
import com.res.provider.ResDIMEN;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResINTEGER;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResRAW;
import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;
import com.res.provider.ResXML;

/**
 * Pure namespace: the top-level class has no fields or methods of its own, only the nested
 * holders, and being final it cannot be subclassed to add any.
 */
public final class ResIds {


    /**
     * Because this private constructor is the only one declared, Java supplies no public default
     * constructor, so code outside ResIds can never create an instance.
     */
    private ResIds() {
    }


    /**
     * Attribute identifiers. Unlike most other holders, every field name here is identical to the
     * ResATTR field it reads, so a name found here can be searched for unchanged in the provider
     * class.
     */
    public static final class AttrIds {
        /**
         * Each line is a plain copy; adding an attribute means declaring a new field with the same
         * name on both sides, and removing a field from ResATTR makes the matching line here fail
         * to compile.
         */
        public static final int type = ResATTR.type;
        public static final int value = ResATTR.value;
        public static final int previewCoverColor = ResATTR.previewCoverColor;
        public static final int surfaceCoverColor = ResATTR.surfaceCoverColor;
        public static final int imageAspectRatio = ResATTR.imageAspectRatio;
        public static final int previewCoverIcon = ResATTR.previewCoverIcon;
        public static final int previewCoverAnimDuration = ResATTR.previewCoverAnimDuration;
        public static final int previewCoverIconWidth = ResATTR.previewCoverIconWidth;
        public static final int previewCoverIconHeight = ResATTR.previewCoverIconHeight;
        public static final int previewCoverAnimInterpolator = ResATTR.previewCoverAnimInterpolator;
        public static final int imageAspectRatioAdjust = ResATTR.imageAspectRatioAdjust;
        public static final int scopeUris = ResATTR.scopeUris;
        public static final int brand = ResATTR.brand;
        public static final int buttonSize = ResATTR.buttonSize;
        public static final int circleCrop = ResATTR.circleCrop;
        public static final int colorScheme = ResATTR.colorScheme;
        public static final int coverAnimDuration = ResATTR.coverAnimDuration;
        public static final int coverBackgroundColor = ResATTR.coverBackgroundColor;
        public static final int coverColor = ResATTR.coverColor;
        public static final int coverIcon = ResATTR.coverIcon;
        public static final int coverIconHeight = ResATTR.coverIconHeight;
        public static final int coverIconWidth = ResATTR.coverIconWidth;
        public static final int font = ResATTR.font;
        public static final int fontProviderAuthority = ResATTR.fontProviderAuthority;
        public static final int fontProviderCerts = ResATTR.fontProviderCerts;
        public static final int fontProviderFetchStrategy = ResATTR.fontProviderFetchStrategy;
        public static final int fontProviderFetchTimeout = ResATTR.fontProviderFetchTimeout;
        public static final int fontProviderPackage = ResATTR.fontProviderPackage;
        public static final int fontProviderQuery = ResATTR.fontProviderQuery;
        public static final int fontStyle = ResATTR.fontStyle;
        public static final int fontWeight = ResATTR.fontWeight;
        public static final int manufacturer = ResATTR.manufacturer;
        public static final int name = ResATTR.name;
        public static final int packageName = ResATTR.packageName;

        /**
         * Private still allows access from anywhere inside the ResIds source, since Java lets a
         * top-level class and its nested classes reach each other's private members; code outside
         * cannot construct AttrIds.
         */
        private AttrIds() {
        }
    }

    
    /**
     * Holds one identifier read from ResBOOL, whose field name is the camel-case form of the
     * provider's underscore name, unlike most other holders.
     */
    public static final class BoolIds {
        /**
         * The renaming drops each underscore and capitalises the next letter, so
         * abc_action_bar_embed_tabs becomes abcActionBarEmbedTabs.
         */
        public static final int abcActionBarEmbedTabs = ResBOOL.abc_action_bar_embed_tabs;


        /**
         * An instance would carry no data, since every member above is static; the private
         * constructor keeps any from being made outside ResIds.
         */
        private BoolIds() {
        }
    }

    
    /**
     * Colour identifiers read from ResCOLOR. Naming is mixed: the first twelve fields use camel
     * case derived from the provider names, while the remaining six keep the provider's underscore
     * names exactly.
     */
    public static final class ColorIds {
        public static final int commonGoogleSigninBtnTextDark = ResCOLOR.common_google_signin_btn_text_dark;
        public static final int commonGoogleSigninBtnTextLight = ResCOLOR.common_google_signin_btn_text_light;
        public static final int commonGoogleSigninBtnTint = ResCOLOR.common_google_signin_btn_tint;
        public static final int commonGoogleSigninBtnTextDarkDisabled = ResCOLOR.common_google_signin_btn_text_dark_disabled;
        public static final int commonGoogleSigninBtnTextLightDisabled = ResCOLOR.common_google_signin_btn_text_light_disabled;
        public static final int commonGoogleSigninBtnTextDarkPressed = ResCOLOR.common_google_signin_btn_text_dark_pressed;
        public static final int commonGoogleSigninBtnTextLightPressed = ResCOLOR.common_google_signin_btn_text_light_pressed;
        public static final int commonGoogleSigninBtnTextDarkFocused = ResCOLOR.common_google_signin_btn_text_dark_focused;
        public static final int commonGoogleSigninBtnTextLightFocused = ResCOLOR.common_google_signin_btn_text_light_focused;
        public static final int commonGoogleSigninBtnTextDarkDefault = ResCOLOR.common_google_signin_btn_text_dark_default;
        public static final int commonGoogleSigninBtnTextLightDefault = ResCOLOR.common_google_signin_btn_text_light_default;
        /**
         * Last of the renamed entries: notification_icon_bg_color maps to notificationIconBgColor,
         * so search by the right-hand name when tracing a value back to ResCOLOR.
         */
        public static final int notificationIconBgColor = ResCOLOR.notification_icon_bg_color;
        /**
         * From here on the Java name equals the provider name, so both spellings coexist in one
         * holder and callers must use whichever form each field was declared with.
         */
        public static final int ripple_material_light = ResCOLOR.ripple_material_light;
        public static final int secondary_text_default_material_light = ResCOLOR.secondary_text_default_material_light;
        public static final int primary_text_default_material_dark = ResCOLOR.primary_text_default_material_dark;
        public static final int secondary_text_default_material_dark = ResCOLOR.secondary_text_default_material_dark;
        public static final int notification_material_background_media_default_color = ResCOLOR.notification_material_background_media_default_color;
        public static final int notification_action_color_filter = ResCOLOR.notification_action_color_filter;

        /**
         * No other constructor exists, so this one alone governs creation, and its private access
         * limits that to code written inside ResIds.
         */
        private ColorIds() {
        }
    }

    
    /**
     * Dimension identifiers from ResDIMEN; every field keeps the provider's underscore name
     * unchanged, so the left and right names always match in this holder.
     */
    public static final class DimenIds {
        public static final int notification_large_icon_width = ResDIMEN.notification_large_icon_width;
        public static final int notification_subtext_size = ResDIMEN.notification_subtext_size;
        public static final int notification_small_icon_background_padding = ResDIMEN.notification_small_icon_background_padding;
        public static final int notification_small_icon_size_as_large = ResDIMEN.notification_small_icon_size_as_large;
        public static final int notification_big_circle_margin = ResDIMEN.notification_big_circle_margin;
        public static final int notification_right_icon_size = ResDIMEN.notification_right_icon_size;
        public static final int notification_right_side_padding_top = ResDIMEN.notification_right_side_padding_top;
        public static final int notification_top_pad = ResDIMEN.notification_top_pad;
        public static final int notification_content_margin_start = ResDIMEN.notification_content_margin_start;
        public static final int notification_media_narrow_margin = ResDIMEN.notification_media_narrow_margin;
        public static final int notification_action_icon_size = ResDIMEN.notification_action_icon_size;
        public static final int notification_main_column_padding_top = ResDIMEN.notification_main_column_padding_top;
        public static final int notification_large_icon_height = ResDIMEN.notification_large_icon_height;
        public static final int notification_top_pad_large_text = ResDIMEN.notification_top_pad_large_text;
        /**
         * The five compat_* entries sit between notification entries; field order has no effect on
         * values, since each is an independent static final copy.
         */
        public static final int compat_button_inset_horizontal_material = ResDIMEN.compat_button_inset_horizontal_material;
        public static final int compat_button_padding_horizontal_material = ResDIMEN.compat_button_padding_horizontal_material;
        public static final int compat_control_corner_material = ResDIMEN.compat_control_corner_material;
        public static final int compat_button_padding_vertical_material = ResDIMEN.compat_button_padding_vertical_material;
        public static final int compat_button_inset_vertical_material = ResDIMEN.compat_button_inset_vertical_material;
        public static final int notification_action_text_size = ResDIMEN.notification_action_text_size;

        /**
         * Mirrors the other holders: a private no-argument constructor with an empty body, so the
         * class offers only its static fields.
         */
        private DimenIds() {
        }
    }

    
    /**
     * Drawable identifiers from ResDRAWABLE, thirty-three in all, each named exactly as its
     * provider field, including trailing digits such as the _18 suffix.
     */
    public static final class DrawableIds {
        public static final int common_full_open_on_phone = ResDRAWABLE.common_full_open_on_phone;
        public static final int common_google_signin_btn_icon_dark = ResDRAWABLE.common_google_signin_btn_icon_dark;
        public static final int common_google_signin_btn_icon_dark_focused = ResDRAWABLE.common_google_signin_btn_icon_dark_focused;
        public static final int common_google_signin_btn_icon_dark_normal = ResDRAWABLE.common_google_signin_btn_icon_dark_normal;
        public static final int common_google_signin_btn_icon_light = ResDRAWABLE.common_google_signin_btn_icon_light;
        public static final int common_google_signin_btn_icon_light_focused = ResDRAWABLE.common_google_signin_btn_icon_light_focused;
        public static final int common_google_signin_btn_icon_light_normal = ResDRAWABLE.common_google_signin_btn_icon_light_normal;
        public static final int common_google_signin_btn_text_dark = ResDRAWABLE.common_google_signin_btn_text_dark;
        public static final int common_google_signin_btn_text_dark_focused = ResDRAWABLE.common_google_signin_btn_text_dark_focused;
        public static final int common_google_signin_btn_text_dark_normal = ResDRAWABLE.common_google_signin_btn_text_dark_normal;
        public static final int common_google_signin_btn_text_light = ResDRAWABLE.common_google_signin_btn_text_light;
        public static final int common_google_signin_btn_text_light_focused = ResDRAWABLE.common_google_signin_btn_text_light_focused;
        public static final int common_google_signin_btn_text_light_normal = ResDRAWABLE.common_google_signin_btn_text_light_normal;
        public static final int googleg_disabled_color_18 = ResDRAWABLE.googleg_disabled_color_18;
        public static final int googleg_standard_color_18 = ResDRAWABLE.googleg_standard_color_18;
        public static final int common_google_signin_btn_icon_dark_normal_background = ResDRAWABLE.common_google_signin_btn_icon_dark_normal_background;
        public static final int common_google_signin_btn_icon_disabled = ResDRAWABLE.common_google_signin_btn_icon_disabled;
        public static final int common_google_signin_btn_icon_light_normal_background = ResDRAWABLE.common_google_signin_btn_icon_light_normal_background;
        public static final int common_google_signin_btn_text_dark_normal_background = ResDRAWABLE.common_google_signin_btn_text_dark_normal_background;
        public static final int common_google_signin_btn_text_disabled = ResDRAWABLE.common_google_signin_btn_text_disabled;
        public static final int common_google_signin_btn_text_light_normal_background = ResDRAWABLE.common_google_signin_btn_text_light_normal_background;
        public static final int notification_action_background = ResDRAWABLE.notification_action_background;
        public static final int notification_bg = ResDRAWABLE.notification_bg;
        public static final int notification_bg_low = ResDRAWABLE.notification_bg_low;
        public static final int notification_bg_low_normal = ResDRAWABLE.notification_bg_low_normal;
        public static final int notification_bg_low_pressed = ResDRAWABLE.notification_bg_low_pressed;
        public static final int notification_bg_normal = ResDRAWABLE.notification_bg_normal;
        public static final int notification_bg_normal_pressed = ResDRAWABLE.notification_bg_normal_pressed;
        public static final int notification_icon_background = ResDRAWABLE.notification_icon_background;
        public static final int notification_template_icon_bg = ResDRAWABLE.notification_template_icon_bg;
        public static final int notification_template_icon_low_bg = ResDRAWABLE.notification_template_icon_low_bg;
        public static final int notification_tile_bg = ResDRAWABLE.notification_tile_bg;
        public static final int notify_panel_notification_icon_bg = ResDRAWABLE.notify_panel_notification_icon_bg;

        private DrawableIds() {
        }
    }

    
    /**
     * Identifiers read from ResID. Names are mixed: some fields are camel-cased versions of the
     * provider names, such as notificationMainColumnContainer, while others such as icon_group and
     * action_container keep the underscores, so check the right-hand side before assuming a
     * spelling.
     */
    public static final class ViewIds {
        public static final int light = ResID.light;
        public static final int normal = ResID.normal;
        public static final int chronometer = ResID.chronometer;
        public static final int dark = ResID.dark;
        public static final int notificationMainColumnContainer = ResID.notification_main_column_container;
        public static final int text = ResID.text;
        public static final int notificationMainColumn = ResID.notification_main_column;
        public static final int statusBarLatestEventContent = ResID.status_bar_latest_event_content;
        public static final int info = ResID.info;
        public static final int endPadder = ResID.end_padder;
        /**
         * Underscore-named fields start appearing here, mixed among renamed ones such as rightIcon
         * and cancelAction further down.
         */
        public static final int icon_group = ResID.icon_group;
        public static final int adjust_height = ResID.adjust_height;
        public static final int adjust_width = ResID.adjust_width;
        public static final int notificationBackground = ResID.notification_background;
        public static final int none = ResID.none;
        public static final int wide = ResID.wide;
        public static final int forever = ResID.forever;
        public static final int rightIcon = ResID.right_icon;
        public static final int rightSide = ResID.right_side;
        public static final int time = ResID.time;
        public static final int text2 = ResID.text2;
        public static final int line3 = ResID.line3;
        public static final int action0 = ResID.action0;
        public static final int cancelAction = ResID.cancel_action;
        public static final int auto = ResID.auto;
        public static final int tagTransitionGroup = ResID.tag_transition_group;
        public static final int title = ResID.title;
        public static final int actionText = ResID.action_text;
        public static final int action_container = ResID.action_container;
        public static final int action_divider = ResID.action_divider;
        public static final int action_image = ResID.action_image;
        public static final int actions = ResID.actions;
        public static final int async = ResID.async;
        public static final int blocking = ResID.blocking;
        public static final int icon = ResID.icon;
        public static final int icon_only = ResID.icon_only;
        public static final int italic = ResID.italic;
        public static final int line1 = ResID.line1;
        public static final int media_actions = ResID.media_actions;
        public static final int standard = ResID.standard;

        /**
         * Like DimenIds and DrawableIds, ViewIds offers no factory or instance method; the empty
         * private constructor is its sole constructor.
         */
        private ViewIds() {
        }
    }

    
    /**
     * Integer identifiers from ResINTEGER; only the first field is camel-cased, the other four
     * keep the provider names.
     */
    public static final class IntegerIds {
        /**
         * Renamed from status_bar_notification_info_maxnum; the last word stays one piece, Maxnum,
         * because the provider name has no underscore inside it.
         */
        public static final int statusBarNotificationInfoMaxnum = ResINTEGER.status_bar_notification_info_maxnum;
        public static final int teemo_et_version = ResINTEGER.teemo_et_version;
        public static final int google_play_services_version = ResINTEGER.google_play_services_version;
        public static final int cancel_button_image_alpha = ResINTEGER.cancel_button_image_alpha;
        public static final int teemo_ab_aes_version = ResINTEGER.teemo_ab_aes_version;

        private IntegerIds() {
        }
    }

    
    /**
     * Layout identifiers from ResLAYOUT, all fifteen named exactly as the provider fields.
     */
    public static final class LayoutIds {
        public static final int notification_action = ResLAYOUT.notification_action;
        public static final int notification_media_cancel_action = ResLAYOUT.notification_media_cancel_action;
        public static final int notification_template_big_media_narrow = ResLAYOUT.notification_template_big_media_narrow;
        public static final int notification_template_lines_media = ResLAYOUT.notification_template_lines_media;
        public static final int notification_template_media = ResLAYOUT.notification_template_media;
        public static final int notification_template_part_chronometer = ResLAYOUT.notification_template_part_chronometer;
        public static final int notification_template_part_time = ResLAYOUT.notification_template_part_time;
        public static final int notification_template_big_media = ResLAYOUT.notification_template_big_media;
        public static final int notification_action_tombstone = ResLAYOUT.notification_action_tombstone;
        public static final int notification_template_custom_big = ResLAYOUT.notification_template_custom_big;
        public static final int notification_media_action = ResLAYOUT.notification_media_action;
        public static final int notification_template_big_media_narrow_custom = ResLAYOUT.notification_template_big_media_narrow_custom;
        public static final int notification_template_icon_group = ResLAYOUT.notification_template_icon_group;
        public static final int notification_template_media_custom = ResLAYOUT.notification_template_media_custom;
        public static final int notification_template_big_media_custom = ResLAYOUT.notification_template_big_media_custom;

        private LayoutIds() {
        }
    }

    
    /**
     * Two identifiers from ResRAW, named as in the provider.
     */
    public static final class RawIds {
        /**
         * Both names are copied verbatim, including digits and underscores, since Java identifiers
         * allow them.
         */
        public static final int lang_639_1 = ResRAW.lang_639_1;
        public static final int keep = ResRAW.keep;

        private RawIds() {
        }
    }

    
    /**
     * String identifiers from ResSTRING; all thirty-six fields keep the provider's underscore
     * names unchanged.
     */
    public static final class StringIds {
        public static final int status_bar_notification_info_overflow = ResSTRING.status_bar_notification_info_overflow;
        public static final int common_google_play_services_notification_channel_name = ResSTRING.common_google_play_services_notification_channel_name;
        public static final int app_name = ResSTRING.app_name;
        public static final int common_google_play_services_install_text = ResSTRING.common_google_play_services_install_text;
        public static final int common_open_on_phone = ResSTRING.common_open_on_phone;
        public static final int common_google_play_services_notification_ticker = ResSTRING.common_google_play_services_notification_ticker;
        public static final int common_google_play_services_wear_update_text = ResSTRING.common_google_play_services_wear_update_text;
        public static final int common_google_play_services_install_button = ResSTRING.common_google_play_services_install_button;
        public static final int common_signin_button_text_long = ResSTRING.common_signin_button_text_long;
        public static final int common_google_play_services_unknown_issue = ResSTRING.common_google_play_services_unknown_issue;
        public static final int meitu_remote_app_id = ResSTRING.meitu_remote_app_id;
        public static final int teemo_app_key = ResSTRING.teemo_app_key;
        public static final int common_signin_button_text = ResSTRING.common_signin_button_text;
        public static final int common_google_play_services_enable_button = ResSTRING.common_google_play_services_enable_button;
        public static final int meitu_webview_choose_file = ResSTRING.meitu_webview_choose_file;
        public static final int common_google_play_services_updating_text = ResSTRING.common_google_play_services_updating_text;
        public static final int meitu_webview_pic_save_pop = ResSTRING.meitu_webview_pic_save_pop;
        public static final int meitu_webview_pic_save_at = ResSTRING.meitu_webview_pic_save_at;
        public static final int common_google_play_services_enable_text = ResSTRING.common_google_play_services_enable_text;
        public static final int common_google_play_services_unsupported_text = ResSTRING.common_google_play_services_unsupported_text;
        public static final int teemo_rsa_key = ResSTRING.teemo_rsa_key;
        public static final int common_google_play_services_update_button = ResSTRING.common_google_play_services_update_button;
        public static final int teemo_app_password = ResSTRING.teemo_app_password;
        public static final int teemo_ab_aes_key = ResSTRING.teemo_ab_aes_key;
        public static final int meitu_webview_start_download = ResSTRING.meitu_webview_start_download;
        public static final int common_google_play_services_enable_title = ResSTRING.common_google_play_services_enable_title;
        public static final int common_google_play_services_update_text = ResSTRING.common_google_play_services_update_text;
        public static final int meitu_webview_download_failed = ResSTRING.meitu_webview_download_failed;
        public static final int common_google_play_services_update_title = ResSTRING.common_google_play_services_update_title;
        public static final int common_google_play_services_install_title = ResSTRING.common_google_play_services_install_title;
        public static final int meitu_webview_saving = ResSTRING.meitu_webview_saving;
        public static final int mtcamera_system_htc = ResSTRING.mtcamera_system_htc;
        public static final int mtcamera_system_huawei = ResSTRING.mtcamera_system_huawei;
        public static final int mtcamera_system_meizu = ResSTRING.mtcamera_system_meizu;
        public static final int mtcamera_system_samsung = ResSTRING.mtcamera_system_samsung;
        public static final int mtcamera_system_xiaomi = ResSTRING.mtcamera_system_xiaomi;

        /**
         * Thirty-six static fields but no instance state; this private constructor keeps StringIds
         * from being constructed elsewhere.
         */
        private StringIds() {
        }
    }

    
    /**
     * Style identifiers from ResSTYLE; names keep the provider's mixed case and underscores
     * exactly, and this is the only holder whose field names start with a capital letter.
     */
    public static final class StyleIds {
        public static final int TextAppearance_Compat_Notification_Time = ResSTYLE.TextAppearance_Compat_Notification_Time;
        public static final int TextAppearance_Compat_Notification_Title = ResSTYLE.TextAppearance_Compat_Notification_Title;
        public static final int Widget_Compat_NotificationActionContainer = ResSTYLE.Widget_Compat_NotificationActionContainer;
        public static final int TextAppearance_Compat_Notification_Info_Media = ResSTYLE.TextAppearance_Compat_Notification_Info_Media;
        public static final int Widget_Compat_NotificationActionText = ResSTYLE.Widget_Compat_NotificationActionText;
        public static final int TextAppearance_Compat_Notification_Time_Media = ResSTYLE.TextAppearance_Compat_Notification_Time_Media;
        public static final int TextAppearance_Compat_Notification_Info = ResSTYLE.TextAppearance_Compat_Notification_Info;
        public static final int TextAppearance_Compat_Notification = ResSTYLE.TextAppearance_Compat_Notification;
        public static final int TextAppearance_Compat_Notification_Line2_Media = ResSTYLE.TextAppearance_Compat_Notification_Line2_Media;
        public static final int TextAppearance_Compat_Notification_Media = ResSTYLE.TextAppearance_Compat_Notification_Media;
        public static final int TextAppearance_Compat_Notification_Title_Media = ResSTYLE.TextAppearance_Compat_Notification_Title_Media;
        public static final int TextAppearance_Compat_Notification_Line2 = ResSTYLE.TextAppearance_Compat_Notification_Line2;

        private StyleIds() {
        }
    }

    
    /**
     * Unlike every other holder, these values are integer literals written into the source rather
     * than read from com.res.provider, so they do not follow any change in the provider classes.
     * Six arrays, each with one index constant per element: attrGroupNIndexK always equals K, the
     * position of the element it names in attrGroupN.
     */
    public static final class StyleableIds {
        /**
         * Six entries, so valid indices run 0 through 5, matching attrGroup1Index0 to
         * attrGroup1Index5 below. Entries are in ascending numeric order, as in every array in
         * this holder.
         */
        public static final int[] attrGroup1 = {2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977};
        /**
         * The index constants are compile-time constants, so Java copies their values into any
         * class that uses them; after renumbering, callers must be recompiled to see the new
         * values.
         */
        public static final int attrGroup1Index0 = 0;
        public static final int attrGroup1Index1 = 1;
        public static final int attrGroup1Index2 = 2;
        public static final int attrGroup1Index3 = 3;
        public static final int attrGroup1Index4 = 4;
        public static final int attrGroup1Index5 = 5;
        /**
         * Ten entries, indices 0 to 9; the first five are eight-digit values and the last five
         * ten-digit ones, and all ten are still in ascending order.
         */
        public static final int[] attrGroup2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968970, 2130968978, 2130968979, 2130968980, 2130969657};
        /**
         * Inserting or removing an element in attrGroup2 shifts every later position, so each
         * index constant from that point on must change with it; for example removing element 3
         * would leave attrGroup2Index9 pointing past the end of a nine-element array.
         */
        public static final int attrGroup2Index0 = 0;
        public static final int attrGroup2Index1 = 1;
        public static final int attrGroup2Index2 = 2;
        public static final int attrGroup2Index3 = 3;
        public static final int attrGroup2Index4 = 4;
        public static final int attrGroup2Index5 = 5;
        public static final int attrGroup2Index6 = 6;
        public static final int attrGroup2Index7 = 7;
        public static final int attrGroup2Index8 = 8;
        public static final int attrGroup2Index9 = 9;
        /**
         * Three entries addressed by attrGroup3Index0 to attrGroup3Index2; any other index on this
         * array throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] attrGroup3 = {2130968808, 2130969027, 2130969028};
        public static final int attrGroup3Index0 = 0;
        public static final int attrGroup3Index1 = 1;
        public static final int attrGroup3Index2 = 2;
        /**
         * Arrays 5, 6 and 4 are declared in that order, ahead of their index constants;
         * declaration order does not matter here, because every index is a literal and refers to
         * no other field.
         */
        public static final int[] attrGroup5 = {2130968707, 2130969182, 2130969228, 2130969249, 2130969658, 2130969667};
        /**
         * Three entries; attrGroup6Index0 to attrGroup6Index2 address them.
         */
        public static final int[] attrGroup6 = {2130968759, 2130968832, 2130969383};
        /**
         * Thirteen entries, the longest array here, so its indices run 0 to 12; attrGroup4Index0
         * is declared apart from the rest of its group, below the attrGroup5 indices.
         */
        public static final int[] attrGroup4 = {2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969545};
        /**
         * Six indices, 0 to 5, for the six entries of attrGroup5.
         */
        public static final int attrGroup5Index0 = 0;
        public static final int attrGroup5Index1 = 1;
        public static final int attrGroup5Index2 = 2;
        public static final int attrGroup5Index3 = 3;
        public static final int attrGroup5Index4 = 4;
        public static final int attrGroup5Index5 = 5;
        /**
         * Stands alone between the attrGroup5 and attrGroup6 indices; its siblings
         * attrGroup4Index1 onward follow the attrGroup6 block, so search by name rather than by
         * position when editing group 4.
         */
        public static final int attrGroup4Index0 = 0;
        /**
         * Indices for attrGroup6's three entries.
         */
        public static final int attrGroup6Index0 = 0;
        public static final int attrGroup6Index1 = 1;
        public static final int attrGroup6Index2 = 2;
        /**
         * Rest of the attrGroup4 indices; each equals the number in its name, continuing from
         * attrGroup4Index0 above.
         */
        public static final int attrGroup4Index1 = 1;
        public static final int attrGroup4Index2 = 2;
        public static final int attrGroup4Index3 = 3;
        public static final int attrGroup4Index4 = 4;
        public static final int attrGroup4Index5 = 5;
        public static final int attrGroup4Index6 = 6;
        public static final int attrGroup4Index7 = 7;
        public static final int attrGroup4Index8 = 8;
        public static final int attrGroup4Index9 = 9;
        public static final int attrGroup4Index10 = 10;
        public static final int attrGroup4Index11 = 11;
        /**
         * Highest index in the holder; 12 is the last valid position because attrGroup4 has
         * thirteen elements.
         */
        public static final int attrGroup4Index12 = 12;

        /**
         * Private, like every other holder's constructor, so StyleableIds is reached only through
         * its static arrays and indices.
         */
        private StyleableIds() {
        }
    }

    
    /**
     * One identifier from ResXML, named as in the provider.
     */
    public static final class XmlIds {
        /**
         * Single entry; its name matches the provider field exactly.
         */
        public static final int mtcamera_security_programs = ResXML.mtcamera_security_programs;

        /**
         * Same private-constructor pattern as the rest, so no instance of any ResIds holder can be
         * made from outside ResIds.
         */
        private XmlIds() {
        }
    }
}
