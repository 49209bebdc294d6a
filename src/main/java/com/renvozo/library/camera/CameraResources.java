/*
 * Exposes resource identifiers to the camera library as plain int constants, grouped by resource
 * kind into nested holders. Each holder except StyleableIds copies its values from the matching
 * com.res.provider class (ResATTR, ResBOOL and so on). No code runs beyond static field
 * initialization: a holder's fields are assigned when the JVM first initializes that holder, and
 * no holder reads from another. StyleableIds is the one group that stores literal ids itself, as
 * int arrays paired with position constants that pick single entries out of them. Callers read the
 * fields directly, and none of these classes can be instantiated, since each declares only a
 * private constructor.
 */
package com.renvozo.library.camera;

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
 * Outer holder with no fields of its own. It only namespaces the nested groups, so a reference
 * reads as CameraResources.StringIds.appName and the kind of resource is visible at the call site.
 */
public final class CameraResources {

    /**
     * Private and empty, so together with final the namespace class can never be instantiated or
     * extended from outside. The same pattern repeats in every nested holder below.
     */
    private CameraResources() {
    }

    /**
     * Attribute ids taken from ResATTR. Each field is a static final int assigned from its source
     * field. If that source field is itself a compile-time constant, Java inlines the value into
     * every class that reads these fields, so a changed id reaches callers only after they are
     * recompiled. Otherwise the value is read once, when AttrIds is first initialized.
     */
    public static final class AttrIds {
        private AttrIds() {
        }

        /**
         * Field names here match their ResATTR source one to one, so a search for either name
         * finds the pair. nameAttr is the only field in this group whose name differs from its
         * source.
         */
        public static final int previewCoverColor = ResATTR.previewCoverColor;
        public static final int previewCoverIcon = ResATTR.previewCoverIcon;
        public static final int previewCoverIconHeight = ResATTR.previewCoverIconHeight;
        public static final int previewCoverIconWidth = ResATTR.previewCoverIconWidth;
        public static final int scopeUris = ResATTR.scopeUris;
        public static final int surfaceCoverColor = ResATTR.surfaceCoverColor;
        public static final int type = ResATTR.type;
        public static final int value = ResATTR.value;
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
        public static final int imageAspectRatio = ResATTR.imageAspectRatio;
        public static final int imageAspectRatioAdjust = ResATTR.imageAspectRatioAdjust;
        public static final int manufacturer = ResATTR.manufacturer;
        /**
         * Read from ResATTR.name. The Java field carries a different name, so searching the
         * provider class for nameAttr finds nothing.
         */
        public static final int nameAttr = ResATTR.name;
        public static final int packageName = ResATTR.packageName;
        public static final int previewCoverAnimDuration = ResATTR.previewCoverAnimDuration;
        public static final int previewCoverAnimInterpolator = ResATTR.previewCoverAnimInterpolator;
    }

    /**
     * Holds a single boolean resource id copied from ResBOOL. Unlike the attribute group, the Java
     * name drops the abc_ prefix and switches from snake case to camel case. The following groups
     * also convert snake case source names to camel case, though some drop a prefix and some keep
     * it.
     */
    public static final class BoolIds {
        private BoolIds() {
        }

        /**
         * If the source field is removed or renamed in ResBOOL, this initializer no longer
         * compiles. That holds for every provider-backed field in this file.
         */
        public static final int actionBarEmbedTabs = ResBOOL.abc_action_bar_embed_tabs;
    }

    /**
     * Color ids from ResCOLOR. The first eleven entries drop the common_ prefix of their source
     * names, and the rest keep the full source name in camel case.
     */
    public static final class ColorIds {
        private ColorIds() {
        }

        /**
         * The dark and light text colors each come as a base id plus default, disabled, focused
         * and pressed variants. Each field binds to exactly one source name, so renaming one
         * variant in the provider breaks only that line and leaves its siblings pointing at the
         * old names.
         */
        public static final int googleSigninBtnTextDark = ResCOLOR.common_google_signin_btn_text_dark;
        public static final int googleSigninBtnTextDarkDefault = ResCOLOR.common_google_signin_btn_text_dark_default;
        public static final int googleSigninBtnTextDarkDisabled = ResCOLOR.common_google_signin_btn_text_dark_disabled;
        public static final int googleSigninBtnTextDarkFocused = ResCOLOR.common_google_signin_btn_text_dark_focused;
        public static final int googleSigninBtnTextDarkPressed = ResCOLOR.common_google_signin_btn_text_dark_pressed;
        public static final int googleSigninBtnTextLight = ResCOLOR.common_google_signin_btn_text_light;
        public static final int googleSigninBtnTextLightDefault = ResCOLOR.common_google_signin_btn_text_light_default;
        public static final int googleSigninBtnTextLightDisabled = ResCOLOR.common_google_signin_btn_text_light_disabled;
        public static final int googleSigninBtnTextLightFocused = ResCOLOR.common_google_signin_btn_text_light_focused;
        public static final int googleSigninBtnTextLightPressed = ResCOLOR.common_google_signin_btn_text_light_pressed;
        public static final int googleSigninBtnTint = ResCOLOR.common_google_signin_btn_tint;
        /**
         * From here on, names map straight across with no prefix removed, for example
         * notification_icon_bg_color becomes notificationIconBgColor.
         */
        public static final int notificationActionColorFilter = ResCOLOR.notification_action_color_filter;
        public static final int notificationIconBgColor = ResCOLOR.notification_icon_bg_color;
        public static final int notificationMaterialBackgroundMediaDefaultColor = ResCOLOR.notification_material_background_media_default_color;
        public static final int primaryTextDefaultMaterialDark = ResCOLOR.primary_text_default_material_dark;
        public static final int rippleMaterialLight = ResCOLOR.ripple_material_light;
        public static final int secondaryTextDefaultMaterialDark = ResCOLOR.secondary_text_default_material_dark;
        public static final int secondaryTextDefaultMaterialLight = ResCOLOR.secondary_text_default_material_light;
    }

    /**
     * Dimension ids from ResDIMEN. Each is a direct camel-case rename of its source field, with no
     * prefix dropped.
     */
    public static final class DimenIds {
        private DimenIds() {
        }

        /**
         * Inset, padding and corner ids for compat buttons come first, then the notification sizes
         * and margins. The order has no effect on behaviour, since no field here reads another and
         * every caller reads them by name.
         */
        public static final int compatButtonInsetHorizontalMaterial = ResDIMEN.compat_button_inset_horizontal_material;
        public static final int compatButtonInsetVerticalMaterial = ResDIMEN.compat_button_inset_vertical_material;
        public static final int compatButtonPaddingHorizontalMaterial = ResDIMEN.compat_button_padding_horizontal_material;
        public static final int compatButtonPaddingVerticalMaterial = ResDIMEN.compat_button_padding_vertical_material;
        public static final int compatControlCornerMaterial = ResDIMEN.compat_control_corner_material;
        public static final int notificationActionIconSize = ResDIMEN.notification_action_icon_size;
        public static final int notificationActionTextSize = ResDIMEN.notification_action_text_size;
        public static final int notificationBigCircleMargin = ResDIMEN.notification_big_circle_margin;
        public static final int notificationContentMarginStart = ResDIMEN.notification_content_margin_start;
        public static final int notificationLargeIconHeight = ResDIMEN.notification_large_icon_height;
        public static final int notificationLargeIconWidth = ResDIMEN.notification_large_icon_width;
        public static final int notificationMainColumnPaddingTop = ResDIMEN.notification_main_column_padding_top;
        public static final int notificationMediaNarrowMargin = ResDIMEN.notification_media_narrow_margin;
        public static final int notificationRightIconSize = ResDIMEN.notification_right_icon_size;
        public static final int notificationRightSidePaddingTop = ResDIMEN.notification_right_side_padding_top;
        public static final int notificationSmallIconBackgroundPadding = ResDIMEN.notification_small_icon_background_padding;
        public static final int notificationSmallIconSizeAsLarge = ResDIMEN.notification_small_icon_size_as_large;
        public static final int notificationSubtextSize = ResDIMEN.notification_subtext_size;
        public static final int notificationTopPad = ResDIMEN.notification_top_pad;
        public static final int notificationTopPadLargeText = ResDIMEN.notification_top_pad_large_text;
    }

    /**
     * Drawable ids from ResDRAWABLE. Unlike ColorIds, this group keeps the common_ prefix of its
     * source names. As a result, a color id and a drawable id for the same button share a stem but
     * belong to different resource kinds and are not interchangeable.
     */
    public static final class DrawableIds {
        private DrawableIds() {
        }

        /**
         * The notification background drawables are split into normal, pressed and low variants,
         * each with its own id. The low set appears again at the end of the group, after the
         * button drawables.
         */
        public static final int notificationBgNormal = ResDRAWABLE.notification_bg_normal;
        public static final int notificationBgNormalPressed = ResDRAWABLE.notification_bg_normal_pressed;
        public static final int notificationIconBackground = ResDRAWABLE.notification_icon_background;
        public static final int notificationTemplateIconBg = ResDRAWABLE.notification_template_icon_bg;
        public static final int notificationTemplateIconLowBg = ResDRAWABLE.notification_template_icon_low_bg;
        public static final int notificationTileBg = ResDRAWABLE.notification_tile_bg;
        public static final int notifyPanelNotificationIconBg = ResDRAWABLE.notify_panel_notification_icon_bg;
        public static final int commonFullOpenOnPhone = ResDRAWABLE.common_full_open_on_phone;
        public static final int commonGoogleSigninBtnIconDark = ResDRAWABLE.common_google_signin_btn_icon_dark;
        public static final int commonGoogleSigninBtnIconDarkFocused = ResDRAWABLE.common_google_signin_btn_icon_dark_focused;
        public static final int commonGoogleSigninBtnIconDarkNormal = ResDRAWABLE.common_google_signin_btn_icon_dark_normal;
        public static final int commonGoogleSigninBtnIconDarkNormalBackground = ResDRAWABLE.common_google_signin_btn_icon_dark_normal_background;
        public static final int commonGoogleSigninBtnIconDisabled = ResDRAWABLE.common_google_signin_btn_icon_disabled;
        public static final int commonGoogleSigninBtnIconLight = ResDRAWABLE.common_google_signin_btn_icon_light;
        public static final int commonGoogleSigninBtnIconLightFocused = ResDRAWABLE.common_google_signin_btn_icon_light_focused;
        public static final int commonGoogleSigninBtnIconLightNormal = ResDRAWABLE.common_google_signin_btn_icon_light_normal;
        public static final int commonGoogleSigninBtnIconLightNormalBackground = ResDRAWABLE.common_google_signin_btn_icon_light_normal_background;
        /**
         * This field and the next carry a Drawable suffix that their source names lack, while the
         * matching light-theme fields carry no suffix. Names here are therefore not a reliable
         * guide to source names, and the right-hand side must be checked.
         */
        public static final int commonGoogleSigninBtnTextDarkDrawable = ResDRAWABLE.common_google_signin_btn_text_dark;
        public static final int commonGoogleSigninBtnTextDarkFocusedDrawable = ResDRAWABLE.common_google_signin_btn_text_dark_focused;
        public static final int commonGoogleSigninBtnTextDarkNormal = ResDRAWABLE.common_google_signin_btn_text_dark_normal;
        public static final int commonGoogleSigninBtnTextDarkNormalBackground = ResDRAWABLE.common_google_signin_btn_text_dark_normal_background;
        public static final int commonGoogleSigninBtnTextDisabled = ResDRAWABLE.common_google_signin_btn_text_disabled;
        public static final int commonGoogleSigninBtnTextLight = ResDRAWABLE.common_google_signin_btn_text_light;
        public static final int commonGoogleSigninBtnTextLightFocused = ResDRAWABLE.common_google_signin_btn_text_light_focused;
        public static final int commonGoogleSigninBtnTextLightNormal = ResDRAWABLE.common_google_signin_btn_text_light_normal;
        public static final int commonGoogleSigninBtnTextLightNormalBackground = ResDRAWABLE.common_google_signin_btn_text_light_normal_background;
        public static final int googlegDisabledColor18 = ResDRAWABLE.googleg_disabled_color_18;
        public static final int googlegStandardColor18 = ResDRAWABLE.googleg_standard_color_18;
        public static final int notificationActionBackground = ResDRAWABLE.notification_action_background;
        public static final int notificationBg = ResDRAWABLE.notification_bg;
        public static final int notificationBgLow = ResDRAWABLE.notification_bg_low;
        public static final int notificationBgLowNormal = ResDRAWABLE.notification_bg_low_normal;
        public static final int notificationBgLowPressed = ResDRAWABLE.notification_bg_low_pressed;
    }

    /**
     * Ids from ResID, copied the same way as the other groups. Besides names of layout parts such
     * as title, icon and actions, the group holds ids named after modes such as async, blocking,
     * forever and italic.
     */
    public static final class ViewIds {
        private ViewIds() {
        }

        /**
         * Short names such as normal, text or icon are scoped to ViewIds. If a static import
         * brings in another holder with the same simple names, one of them must be qualified.
         */
        public static final int normal = ResID.normal;
        public static final int notificationBackground = ResID.notification_background;
        public static final int notificationMainColumn = ResID.notification_main_column;
        public static final int notificationMainColumnContainer = ResID.notification_main_column_container;
        public static final int rightIcon = ResID.right_icon;
        public static final int rightSide = ResID.right_side;
        public static final int standard = ResID.standard;
        public static final int statusBarLatestEventContent = ResID.status_bar_latest_event_content;
        public static final int tagTransitionGroup = ResID.tag_transition_group;
        public static final int text = ResID.text;
        public static final int text2 = ResID.text2;
        public static final int time = ResID.time;
        public static final int title = ResID.title;
        public static final int wide = ResID.wide;
        /**
         * Snake case names are converted one word at a time, for example action_container becomes
         * actionContainer and end_padder becomes endPadder. Single-word names such as async keep
         * their spelling.
         */
        public static final int action0 = ResID.action0;
        public static final int actionContainer = ResID.action_container;
        public static final int actionDivider = ResID.action_divider;
        public static final int actionImage = ResID.action_image;
        public static final int actionText = ResID.action_text;
        public static final int actions = ResID.actions;
        public static final int adjustHeight = ResID.adjust_height;
        public static final int adjustWidth = ResID.adjust_width;
        public static final int async = ResID.async;
        public static final int auto = ResID.auto;
        public static final int blocking = ResID.blocking;
        public static final int cancelAction = ResID.cancel_action;
        public static final int chronometer = ResID.chronometer;
        public static final int dark = ResID.dark;
        public static final int endPadder = ResID.end_padder;
        public static final int forever = ResID.forever;
        public static final int icon = ResID.icon;
        public static final int iconGroup = ResID.icon_group;
        public static final int iconOnly = ResID.icon_only;
        public static final int info = ResID.info;
        public static final int italic = ResID.italic;
        public static final int light = ResID.light;
        public static final int line1 = ResID.line1;
        public static final int line3 = ResID.line3;
        public static final int mediaActions = ResID.media_actions;
        public static final int none = ResID.none;
    }

    /**
     * Ids from ResINTEGER, renamed to camel case. The version-named entries are assigned the same
     * way as the rest, at class initialization or by inlining, depending on the source field.
     */
    public static final class IntegerIds {
        private IntegerIds() {
        }

        /**
         * Each field here refers to its source by a full snake case name. Adding an entry means
         * adding the source field in ResINTEGER first.
         */
        public static final int cancelButtonImageAlpha = ResINTEGER.cancel_button_image_alpha;
        public static final int googlePlayServicesVersion = ResINTEGER.google_play_services_version;
        public static final int statusBarNotificationInfoMaxnum = ResINTEGER.status_bar_notification_info_maxnum;
        public static final int teemoAbAesVersion = ResINTEGER.teemo_ab_aes_version;
        public static final int teemoEtVersion = ResINTEGER.teemo_et_version;
    }

    /**
     * Layout ids from ResLAYOUT, each a camel-case rename of its source name with no prefix
     * dropped.
     */
    public static final class LayoutIds {
        private LayoutIds() {
        }

        /**
         * The action and media action layouts come before the template layouts.
         * notificationActionTombstone is a separate id from notificationAction, so both source
         * fields must exist for this class to compile.
         */
        public static final int notificationAction = ResLAYOUT.notification_action;
        public static final int notificationActionTombstone = ResLAYOUT.notification_action_tombstone;
        public static final int notificationMediaAction = ResLAYOUT.notification_media_action;
        public static final int notificationMediaCancelAction = ResLAYOUT.notification_media_cancel_action;
        public static final int notificationTemplateBigMedia = ResLAYOUT.notification_template_big_media;
        public static final int notificationTemplateBigMediaCustom = ResLAYOUT.notification_template_big_media_custom;
        public static final int notificationTemplateBigMediaNarrow = ResLAYOUT.notification_template_big_media_narrow;
        public static final int notificationTemplateBigMediaNarrowCustom = ResLAYOUT.notification_template_big_media_narrow_custom;
        public static final int notificationTemplateCustomBig = ResLAYOUT.notification_template_custom_big;
        public static final int notificationTemplateIconGroup = ResLAYOUT.notification_template_icon_group;
        public static final int notificationTemplateLinesMedia = ResLAYOUT.notification_template_lines_media;
        public static final int notificationTemplateMedia = ResLAYOUT.notification_template_media;
        public static final int notificationTemplateMediaCustom = ResLAYOUT.notification_template_media_custom;
        public static final int notificationTemplatePartChronometer = ResLAYOUT.notification_template_part_chronometer;
        public static final int notificationTemplatePartTime = ResLAYOUT.notification_template_part_time;
    }

    /**
     * Raw resource ids from ResRAW, two entries in all.
     */
    public static final class RawIds {
        private RawIds() {
        }

        public static final int keep = ResRAW.keep;
        /**
         * The source name lang_639_1 becomes lang639_1. The underscore before the first digits is
         * removed, but the one between the two numbers stays, since a camel-case rename cannot
         * mark a boundary between two runs of digits.
         */
        public static final int lang639_1 = ResRAW.lang_639_1;
    }

    /**
     * String ids from ResSTRING. Each field is an int id, so no string contents are held in this
     * class. A caller needs a resource lookup by the id to get the text.
     */
    public static final class StringIds {
        private StringIds() {
        }

        /**
         * The per-maker camera-system entries follow one naming pattern. Adding a maker means
         * adding the source field to ResSTRING first, because each initializer refers to its
         * source by name.
         */
        public static final int mtcameraSystemHtc = ResSTRING.mtcamera_system_htc;
        public static final int mtcameraSystemHuawei = ResSTRING.mtcamera_system_huawei;
        public static final int mtcameraSystemMeizu = ResSTRING.mtcamera_system_meizu;
        public static final int mtcameraSystemSamsung = ResSTRING.mtcamera_system_samsung;
        public static final int mtcameraSystemXiaomi = ResSTRING.mtcamera_system_xiaomi;
        public static final int statusBarNotificationInfoOverflow = ResSTRING.status_bar_notification_info_overflow;
        public static final int teemoAbAesKey = ResSTRING.teemo_ab_aes_key;
        public static final int teemoAppKey = ResSTRING.teemo_app_key;
        public static final int teemoAppPassword = ResSTRING.teemo_app_password;
        public static final int teemoRsaKey = ResSTRING.teemo_rsa_key;
        /**
         * From here the group switches to dialog, button and web view text ids. They are converted
         * to camel case with their prefixes kept.
         */
        public static final int appName = ResSTRING.app_name;
        public static final int commonGooglePlayServicesEnableButton = ResSTRING.common_google_play_services_enable_button;
        public static final int commonGooglePlayServicesEnableText = ResSTRING.common_google_play_services_enable_text;
        public static final int commonGooglePlayServicesEnableTitle = ResSTRING.common_google_play_services_enable_title;
        public static final int commonGooglePlayServicesInstallButton = ResSTRING.common_google_play_services_install_button;
        public static final int commonGooglePlayServicesInstallText = ResSTRING.common_google_play_services_install_text;
        public static final int commonGooglePlayServicesInstallTitle = ResSTRING.common_google_play_services_install_title;
        public static final int commonGooglePlayServicesNotificationChannelName = ResSTRING.common_google_play_services_notification_channel_name;
        public static final int commonGooglePlayServicesNotificationTicker = ResSTRING.common_google_play_services_notification_ticker;
        public static final int commonGooglePlayServicesUnknownIssue = ResSTRING.common_google_play_services_unknown_issue;
        public static final int commonGooglePlayServicesUnsupportedText = ResSTRING.common_google_play_services_unsupported_text;
        public static final int commonGooglePlayServicesUpdateButton = ResSTRING.common_google_play_services_update_button;
        public static final int commonGooglePlayServicesUpdateText = ResSTRING.common_google_play_services_update_text;
        public static final int commonGooglePlayServicesUpdateTitle = ResSTRING.common_google_play_services_update_title;
        public static final int commonGooglePlayServicesUpdatingText = ResSTRING.common_google_play_services_updating_text;
        public static final int commonGooglePlayServicesWearUpdateText = ResSTRING.common_google_play_services_wear_update_text;
        public static final int commonOpenOnPhone = ResSTRING.common_open_on_phone;
        public static final int commonSigninButtonText = ResSTRING.common_signin_button_text;
        public static final int commonSigninButtonTextLong = ResSTRING.common_signin_button_text_long;
        public static final int meituRemoteAppId = ResSTRING.meitu_remote_app_id;
        public static final int meituWebviewChooseFile = ResSTRING.meitu_webview_choose_file;
        public static final int meituWebviewDownloadFailed = ResSTRING.meitu_webview_download_failed;
        public static final int meituWebviewPicSaveAt = ResSTRING.meitu_webview_pic_save_at;
        public static final int meituWebviewPicSavePop = ResSTRING.meitu_webview_pic_save_pop;
        public static final int meituWebviewSaving = ResSTRING.meitu_webview_saving;
        public static final int meituWebviewStartDownload = ResSTRING.meitu_webview_start_download;
    }

    /**
     * Style ids from ResSTYLE. Source names made of capitalized parts joined by underscores become
     * one lower camel-case word.
     */
    public static final class StyleIds {
        private StyleIds() {
        }

        /**
         * Ten text appearance ids come first, then two widget ids. For example
         * TextAppearance_Compat_Notification_Info becomes textAppearanceCompatNotificationInfo.
         */
        public static final int textAppearanceCompatNotification = ResSTYLE.TextAppearance_Compat_Notification;
        public static final int textAppearanceCompatNotificationInfo = ResSTYLE.TextAppearance_Compat_Notification_Info;
        public static final int textAppearanceCompatNotificationInfoMedia = ResSTYLE.TextAppearance_Compat_Notification_Info_Media;
        public static final int textAppearanceCompatNotificationLine2 = ResSTYLE.TextAppearance_Compat_Notification_Line2;
        public static final int textAppearanceCompatNotificationLine2Media = ResSTYLE.TextAppearance_Compat_Notification_Line2_Media;
        public static final int textAppearanceCompatNotificationMedia = ResSTYLE.TextAppearance_Compat_Notification_Media;
        public static final int textAppearanceCompatNotificationTime = ResSTYLE.TextAppearance_Compat_Notification_Time;
        public static final int textAppearanceCompatNotificationTimeMedia = ResSTYLE.TextAppearance_Compat_Notification_Time_Media;
        public static final int textAppearanceCompatNotificationTitle = ResSTYLE.TextAppearance_Compat_Notification_Title;
        public static final int textAppearanceCompatNotificationTitleMedia = ResSTYLE.TextAppearance_Compat_Notification_Title_Media;
        public static final int widgetCompatNotificationActionContainer = ResSTYLE.Widget_Compat_NotificationActionContainer;
        public static final int widgetCompatNotificationActionText = ResSTYLE.Widget_Compat_NotificationActionText;
    }

    // Attribute id arrays and the index of each attribute within its array
    public static final class StyleableIds {
        /**
         * Unlike the other holders, this group stores literal ids instead of reading a provider
         * class. Its values are fixed when this file is compiled and do not follow changes in
         * com.res.provider.
         */
        private StyleableIds() {
        }

        /**
         * Each array is final only as a reference, and its elements can still be written through
         * the field. Any such write is seen by every reader, so callers must treat the arrays as
         * read-only. tagAttrs holds six ids, matched by indexTag0 to indexTag5.
         */
        public static final int[] tagAttrs = new int[]{2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977};
        /**
         * Six ids, matched by indexItem0 to indexItem5.
         */
        public static final int[] itemAttrs = new int[]{2130968707, 2130969182, 2130969228, 2130969249, 2130969658, 2130969667};
        /**
         * Three ids, matched by indexExtra0 to indexExtra2.
         */
        public static final int[] extraAttrs = new int[]{2130968759, 2130968832, 2130969383};
        /**
         * Ten ids in ascending numeric order, as in every array here. An inserted id must keep
         * that order, and every index constant at or after the insertion point must then grow by
         * one. For example, adding an id between the second and third entries moves the old third
         * id to position 3. indexLayout2 would then read the new id until it and indexLayout3 to
         * indexLayout9 are raised.
         */
        public static final int[] layoutAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968970, 2130968978, 2130968979, 2130968980, 2130969657};
        /**
         * Three ids, matched by indexTransition0 to indexTransition2.
         */
        public static final int[] transitionAttrs = new int[]{2130968808, 2130969027, 2130969028};
        /**
         * Thirteen ids, the longest array here, matched by indexView0 to indexView12. Those
         * constants are split into two runs further down.
         */
        public static final int[] viewAttrs = new int[]{2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969545};

        /**
         * Positions are plain ints with no link to their array in the type system. indexTag3 used
         * against itemAttrs still compiles and returns the fourth item id instead of a tag id.
         */
        public static final int indexTag0 = 0;
        public static final int indexTag1 = 1;
        public static final int indexTag2 = 2;
        public static final int indexTag3 = 3;
        public static final int indexTag4 = 4;
        public static final int indexTag5 = 5;
        public static final int indexItem0 = 0;
        public static final int indexItem1 = 1;
        public static final int indexItem2 = 2;
        public static final int indexItem3 = 3;
        public static final int indexItem4 = 4;
        public static final int indexItem5 = 5;
        /**
         * The view positions start at 3 here and resume with 0 to 2 at the end of the list.
         * Together they cover all thirteen slots of viewAttrs, and indexView12 is the last valid
         * one.
         */
        public static final int indexView3 = 3;
        public static final int indexView4 = 4;
        public static final int indexView5 = 5;
        public static final int indexView6 = 6;
        public static final int indexView7 = 7;
        public static final int indexView8 = 8;
        public static final int indexView9 = 9;
        public static final int indexView10 = 10;
        public static final int indexView11 = 11;
        public static final int indexView12 = 12;
        /**
         * Together these three cover every slot of extraAttrs, so a fourth index would fall
         * outside the array.
         */
        public static final int indexExtra0 = 0;
        public static final int indexExtra1 = 1;
        public static final int indexExtra2 = 2;
        /**
         * These ten cover layoutAttrs slot by slot. For example, indexLayout5 selects the sixth
         * entry, 2130968970, which is the first entry after the five smaller ids at the start.
         */
        public static final int indexLayout0 = 0;
        public static final int indexLayout1 = 1;
        public static final int indexLayout2 = 2;
        public static final int indexLayout3 = 3;
        public static final int indexLayout4 = 4;
        public static final int indexLayout5 = 5;
        public static final int indexLayout6 = 6;
        public static final int indexLayout7 = 7;
        public static final int indexLayout8 = 8;
        public static final int indexLayout9 = 9;
        /**
         * Together these three cover every slot of transitionAttrs.
         */
        public static final int indexTransition0 = 0;
        public static final int indexTransition1 = 1;
        public static final int indexTransition2 = 2;
        /**
         * These complete the view positions begun above, filling slots 0 to 2 of viewAttrs.
         */
        public static final int indexView0 = 0;
        public static final int indexView1 = 1;
        public static final int indexView2 = 2;

    }

    /**
     * XML resource ids from ResXML. This holder has a single entry.
     */
    public static final class XmlIds {
        private XmlIds() {
        }

        /**
         * Converted from mtcamera_security_programs to camel case with its prefix kept, like the
         * string ids that share the same prefix.
         */
        public static final int mtcameraSecurityPrograms = ResXML.mtcamera_security_programs;
    }
}
