/*
 * Collects int constants into one namespace, with one nested holder per com.res.provider class;
 * each field copies a field of that class and turns its underscored name into camel case.
 * Styleable is the exception: it holds literal int arrays, each followed by index constants that
 * give the position of every entry in its array. None of the types has state or methods beyond
 * private constructors, so callers only read static fields such as ResourceIds.Attr.coverColor,
 * and no call order has to be kept. Fields are looked up by name, so their order within a holder
 * has no effect, except inside the Styleable arrays.
 */
package com.renvozo.library.camera.statistics;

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
 * Declared final with only a private constructor, so the class acts purely as a container for its
 * nested holders: no code outside ResourceIds can create or extend it.
 */
public final class ResourceIds {
    /**
     * Declaring this constructor stops Java from generating a public default one; private access
     * covers the whole top-level class, so only code inside ResourceIds could call it, and none
     * does.
     */
    private ResourceIds() {
    }

    /**
     * Each attribute field takes the same-named ResATTR field without renaming it, unlike the
     * other holders, which convert underscores to camel case. Many of these names match index
     * constants in Styleable, but the Styleable arrays hold literal numbers rather than these
     * fields, so changing a ResATTR value does not change those arrays.
     */
    public static final class Attr {
        /**
         * Same pattern as the outer class, and it is repeated in every nested holder: only code
         * inside ResourceIds could create an instance, and nothing does.
         */
        private Attr() {
        }

        /**
         * The four previewCover fields here, the two at the end of this holder and
         * surfaceCoverColor below account for seven of the thirteen names indexed in
         * Styleable.cameraCoverAttrs.
         */
        public static final int previewCoverColor = ResATTR.previewCoverColor;
        public static final int previewCoverIcon = ResATTR.previewCoverIcon;
        public static final int previewCoverIconHeight = ResATTR.previewCoverIconHeight;
        public static final int previewCoverIconWidth = ResATTR.previewCoverIconWidth;
        /**
         * scopeUris, buttonSize and colorScheme are the three names indexed by
         * Styleable.signInButtonAttrs, where they sit at positions 2, 0 and 1.
         */
        public static final int scopeUris = ResATTR.scopeUris;
        public static final int surfaceCoverColor = ResATTR.surfaceCoverColor;
        /**
         * type and value match Styleable.programType (4) and programValue (5); brand,
         * manufacturer, name and packageName, further down, fill positions 0 to 3 of programAttrs.
         */
        public static final int type = ResATTR.type;
        public static final int value = ResATTR.value;
        public static final int brand = ResATTR.brand;
        public static final int buttonSize = ResATTR.buttonSize;
        public static final int circleCrop = ResATTR.circleCrop;
        public static final int colorScheme = ResATTR.colorScheme;
        /**
         * The six cover fields from coverAnimDuration to coverIconWidth match cameraCoverAttrs
         * positions 0 to 5, in the same alphabetical order.
         */
        public static final int coverAnimDuration = ResATTR.coverAnimDuration;
        public static final int coverBackgroundColor = ResATTR.coverBackgroundColor;
        public static final int coverColor = ResATTR.coverColor;
        public static final int coverIcon = ResATTR.coverIcon;
        public static final int coverIconHeight = ResATTR.coverIconHeight;
        public static final int coverIconWidth = ResATTR.coverIconWidth;
        /**
         * The six fontProvider fields below match fontFamilyAttrs positions 0 to 5; font,
         * fontStyle and fontWeight match only the second half (positions 5, 6 and 8) of
         * fontFamilyFontAttrs.
         */
        public static final int font = ResATTR.font;
        public static final int fontProviderAuthority = ResATTR.fontProviderAuthority;
        public static final int fontProviderCerts = ResATTR.fontProviderCerts;
        public static final int fontProviderFetchStrategy = ResATTR.fontProviderFetchStrategy;
        public static final int fontProviderFetchTimeout = ResATTR.fontProviderFetchTimeout;
        public static final int fontProviderPackage = ResATTR.fontProviderPackage;
        public static final int fontProviderQuery = ResATTR.fontProviderQuery;
        public static final int fontStyle = ResATTR.fontStyle;
        public static final int fontWeight = ResATTR.fontWeight;
        /**
         * Together with circleCrop above, these two fields are the three names that
         * loadingImageViewAttrs indexes at positions 1 and 2, with circleCrop at 0.
         */
        public static final int imageAspectRatio = ResATTR.imageAspectRatio;
        public static final int imageAspectRatioAdjust = ResATTR.imageAspectRatioAdjust;
        public static final int manufacturer = ResATTR.manufacturer;
        public static final int name = ResATTR.name;
        public static final int packageName = ResATTR.packageName;
        /**
         * These two fields are cameraCoverAttrs positions 6 and 7, placed just before
         * previewCoverColor (8); in this holder they appear after unrelated entries, which is
         * harmless because fields are read by name.
         */
        public static final int previewCoverAnimDuration = ResATTR.previewCoverAnimDuration;
        public static final int previewCoverAnimInterpolator = ResATTR.previewCoverAnimInterpolator;
    }

    /**
     * A holder with one boolean entry; the field is the camel-case form of the ResBOOL name.
     */
    public static final class Bool {
        private Bool() {
        }

        public static final int abcActionBarEmbedTabs = ResBOOL.abc_action_bar_embed_tabs;
    }

    /**
     * Color fields from ResCOLOR, each the camel-case form of its source name. Several ResCOLOR
     * names also exist in ResDRAWABLE, and Drawable2 gives those fields an extra suffix, so the
     * same short name does not mean two different values across the two holders.
     */
    public static final class Color2 {
        private Color2() {
        }

        /**
         * The first eleven fields form one family: a dark set and a light set, each with a base
         * entry plus default, disabled, focused and pressed variants (five each), then one tint
         * entry.
         */
        public static final int commonGoogleSigninBtnTextDark = ResCOLOR.common_google_signin_btn_text_dark;
        public static final int commonGoogleSigninBtnTextDarkDefault = ResCOLOR.common_google_signin_btn_text_dark_default;
        public static final int commonGoogleSigninBtnTextDarkDisabled = ResCOLOR.common_google_signin_btn_text_dark_disabled;
        public static final int commonGoogleSigninBtnTextDarkFocused = ResCOLOR.common_google_signin_btn_text_dark_focused;
        public static final int commonGoogleSigninBtnTextDarkPressed = ResCOLOR.common_google_signin_btn_text_dark_pressed;
        public static final int commonGoogleSigninBtnTextLight = ResCOLOR.common_google_signin_btn_text_light;
        public static final int commonGoogleSigninBtnTextLightDefault = ResCOLOR.common_google_signin_btn_text_light_default;
        public static final int commonGoogleSigninBtnTextLightDisabled = ResCOLOR.common_google_signin_btn_text_light_disabled;
        public static final int commonGoogleSigninBtnTextLightFocused = ResCOLOR.common_google_signin_btn_text_light_focused;
        public static final int commonGoogleSigninBtnTextLightPressed = ResCOLOR.common_google_signin_btn_text_light_pressed;
        public static final int commonGoogleSigninBtnTint = ResCOLOR.common_google_signin_btn_tint;
        /**
         * The remaining color fields are independent single entries with no variant structure.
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
     * Dimension fields from ResDIMEN, named by the same camel-case rule.
     */
    public static final class Dimen {
        private Dimen() {
        }

        /**
         * The compat button entries come in horizontal and vertical pairs for inset and for
         * padding, followed by one corner entry.
         */
        public static final int compatButtonInsetHorizontalMaterial = ResDIMEN.compat_button_inset_horizontal_material;
        public static final int compatButtonInsetVerticalMaterial = ResDIMEN.compat_button_inset_vertical_material;
        public static final int compatButtonPaddingHorizontalMaterial = ResDIMEN.compat_button_padding_horizontal_material;
        public static final int compatButtonPaddingVerticalMaterial = ResDIMEN.compat_button_padding_vertical_material;
        public static final int compatControlCornerMaterial = ResDIMEN.compat_control_corner_material;
        /**
         * Notification dimensions: the large icon has separate width and height entries, and the
         * top padding has a plain and a large-text form.
         */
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
     * Drawable fields from ResDRAWABLE. The notification background entries are split between the
     * top and the bottom of this holder; order has no effect because each field is read by name.
     */
    public static final class Drawable2 {
        private Drawable2() {
        }

        public static final int notificationBgNormal = ResDRAWABLE.notification_bg_normal;
        public static final int notificationBgNormalPressed = ResDRAWABLE.notification_bg_normal_pressed;
        public static final int notificationIconBackground = ResDRAWABLE.notification_icon_background;
        public static final int notificationTemplateIconBg = ResDRAWABLE.notification_template_icon_bg;
        public static final int notificationTemplateIconLowBg = ResDRAWABLE.notification_template_icon_low_bg;
        public static final int notificationTileBg = ResDRAWABLE.notification_tile_bg;
        public static final int notifyPanelNotificationIconBg = ResDRAWABLE.notify_panel_notification_icon_bg;
        /**
         * The icon drawables come in dark and light sets, each with base, focused, normal and
         * normal background entries, plus one shared disabled entry.
         */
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
         * Where a ResDRAWABLE name equals a ResCOLOR name already taken in Color2, the field here
         * ends in Drawable. Sources that have no ResCOLOR counterpart, such as the normal and
         * disabled entries, keep the plain camel-case name.
         */
        public static final int commonGoogleSigninBtnTextDarkDrawable = ResDRAWABLE.common_google_signin_btn_text_dark;
        public static final int commonGoogleSigninBtnTextDarkFocusedDrawable = ResDRAWABLE.common_google_signin_btn_text_dark_focused;
        public static final int commonGoogleSigninBtnTextDarkNormal = ResDRAWABLE.common_google_signin_btn_text_dark_normal;
        public static final int commonGoogleSigninBtnTextDarkNormalBackground = ResDRAWABLE.common_google_signin_btn_text_dark_normal_background;
        public static final int commonGoogleSigninBtnTextDisabled = ResDRAWABLE.common_google_signin_btn_text_disabled;
        public static final int commonGoogleSigninBtnTextLightDrawable = ResDRAWABLE.common_google_signin_btn_text_light;
        public static final int commonGoogleSigninBtnTextLightFocusedDrawable = ResDRAWABLE.common_google_signin_btn_text_light_focused;
        public static final int commonGoogleSigninBtnTextLightNormal = ResDRAWABLE.common_google_signin_btn_text_light_normal;
        public static final int commonGoogleSigninBtnTextLightNormalBackground = ResDRAWABLE.common_google_signin_btn_text_light_normal_background;
        public static final int googlegDisabledColor18 = ResDRAWABLE.googleg_disabled_color_18;
        public static final int googlegStandardColor18 = ResDRAWABLE.googleg_standard_color_18;
        /**
         * notificationBg and its low, low normal and low pressed variants pair with
         * notificationBgNormal and notificationBgNormalPressed at the top of this holder.
         */
        public static final int notificationActionBackground = ResDRAWABLE.notification_action_background;
        public static final int notificationBg = ResDRAWABLE.notification_bg;
        public static final int notificationBgLow = ResDRAWABLE.notification_bg_low;
        public static final int notificationBgLowNormal = ResDRAWABLE.notification_bg_low_normal;
        public static final int notificationBgLowPressed = ResDRAWABLE.notification_bg_low_pressed;
    }

    /**
     * View ids from ResID. Many of them are single plain words such as text, title, icon and none,
     * so reading them through the class name, as in Id.title, keeps their meaning clear next to
     * same-word fields in other holders.
     */
    public static final class Id {
        private Id() {
        }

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
         * The action entries from action0 through actions, and mediaActions and cancelAction
         * below, are kept together here only by alphabetical order; nothing in the code links
         * them.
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
     * Inside ResourceIds, and in any file that imports ResourceIds.Integer by its simple name, the
     * name Integer means this holder and hides java.lang.Integer; code there that needs the boxed
     * type has to write java.lang.Integer in full.
     */
    public static final class Integer {
        private Integer() {
        }

        /**
         * Each field copies a ResINTEGER field under its camel-case name; this holder defines no
         * numbers of its own.
         */
        public static final int cancelButtonImageAlpha = ResINTEGER.cancel_button_image_alpha;
        public static final int googlePlayServicesVersion = ResINTEGER.google_play_services_version;
        public static final int statusBarNotificationInfoMaxnum = ResINTEGER.status_bar_notification_info_maxnum;
        public static final int teemoAbAesVersion = ResINTEGER.teemo_ab_aes_version;
        public static final int teemoEtVersion = ResINTEGER.teemo_et_version;
    }

    /**
     * Layout fields from ResLAYOUT. The four big-media templates cover plain, custom, narrow and
     * narrow custom, and the media template has plain and custom forms.
     */
    public static final class Layout2 {
        private Layout2() {
        }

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
        /**
         * The two part layouts, chronometer and time, are separate entries rather than variants of
         * a template.
         */
        public static final int notificationTemplatePartChronometer = ResLAYOUT.notification_template_part_chronometer;
        public static final int notificationTemplatePartTime = ResLAYOUT.notification_template_part_time;
    }

    /**
     * lang6391 is the ResRAW name lang_639_1 with its underscores removed, so its two digit groups
     * run together; keep follows the ordinary rule.
     */
    public static final class Raw {
        private Raw() {
        }

        public static final int keep = ResRAW.keep;
        public static final int lang6391 = ResRAW.lang_639_1;
    }

    /**
     * Like Integer above, this holder hides java.lang.String inside ResourceIds and in any file
     * that imports ResourceIds.String by its simple name, so such code must spell out
     * java.lang.String.
     */
    public static final class String {
        private String() {
        }

        /**
         * The five camera system fields drop the leading mtcamera segment of their ResSTRING
         * names; Xml2 shortens its single field the same way.
         */
        public static final int cameraSystemHtc = ResSTRING.mtcamera_system_htc;
        public static final int cameraSystemHuawei = ResSTRING.mtcamera_system_huawei;
        public static final int cameraSystemMeizu = ResSTRING.mtcamera_system_meizu;
        public static final int cameraSystemSamsung = ResSTRING.mtcamera_system_samsung;
        public static final int cameraSystemXiaomi = ResSTRING.mtcamera_system_xiaomi;
        public static final int statusBarNotificationInfoOverflow = ResSTRING.status_bar_notification_info_overflow;
        public static final int teemoAbAesKey = ResSTRING.teemo_ab_aes_key;
        public static final int teemoAppKey = ResSTRING.teemo_app_key;
        public static final int teemoAppPassword = ResSTRING.teemo_app_password;
        public static final int teemoRsaKey = ResSTRING.teemo_rsa_key;
        public static final int appName = ResSTRING.app_name;
        /**
         * The prompt strings come in enable, install and update sets, each with button, text and
         * title variants. The notification, issue, unsupported, updating and wear entries are
         * single ones.
         */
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
        /**
         * The fields from remoteAppId to webviewStartDownload also drop a leading segment of their
         * ResSTRING names, so searching for the field name will not find the source name.
         */
        public static final int remoteAppId = ResSTRING.meitu_remote_app_id;
        public static final int webviewChooseFile = ResSTRING.meitu_webview_choose_file;
        public static final int webviewDownloadFailed = ResSTRING.meitu_webview_download_failed;
        public static final int webviewPicSaveAt = ResSTRING.meitu_webview_pic_save_at;
        public static final int webviewPicSavePop = ResSTRING.meitu_webview_pic_save_pop;
        public static final int webviewSaving = ResSTRING.meitu_webview_saving;
        public static final int webviewStartDownload = ResSTRING.meitu_webview_start_download;
    }

    /**
     * Style fields from ResSTYLE; the dotted style names become camel case with the separators
     * removed.
     */
    public static final class Style {
        private Style() {
        }

        /**
         * The text appearance styles form five pairs, each a base style plus a Media variant: the
         * plain notification style, Info, Line2, Time and Title.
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
        /**
         * The two widget styles stand apart from the text appearance pairs.
         */
        public static final int widgetCompatNotificationActionContainer = ResSTYLE.Widget_Compat_NotificationActionContainer;
        public static final int widgetCompatNotificationActionText = ResSTYLE.Widget_Compat_NotificationActionText;
    }

    // Attribute id arrays for styled attributes, each followed by the indices into that array.
    public static final class Styleable {
        /**
         * Each array lists its entries in ascending numeric order, and each index constant after
         * it is the position of one entry. The indices hold only while the order stays exactly as
         * it is: inserting or removing an entry shifts every later entry, and every index constant
         * after it must be renumbered.
         */
        private Styleable() {
        }

        /**
         * Six entries. The index names brand, manufacturer, name, packageName, type and value fall
         * in alphabetical order, matching the ascending numbers, so for example programType = 4
         * selects the fifth element.
         */
        public static final int[] programAttrs = {2130968707, 2130969182, 2130969228, 2130969249, 2130969658, 2130969667};
        /**
         * These indices are int literals, so Java treats them as compile-time constants and copies
         * them into every class that reads them; after renumbering, the classes that use them must
         * be recompiled to see the new positions.
         */
        public static final int programBrand = 0;
        public static final int programManufacturer = 1;
        public static final int programName = 2;
        public static final int programPackageName = 3;
        public static final int programType = 4;
        public static final int programValue = 5;
        /**
         * Six consecutive numbers, each one greater than the previous, so position and index agree
         * one to one from fontFamilyProviderAuthority (0) to fontFamilyProviderQuery (5).
         */
        public static final int[] fontFamilyAttrs = {2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977};
        public static final int fontFamilyProviderAuthority = 0;
        public static final int fontFamilyProviderCerts = 1;
        public static final int fontFamilyProviderFetchStrategy = 2;
        public static final int fontFamilyProviderFetchTimeout = 3;
        public static final int fontFamilyProviderPackage = 4;
        public static final int fontFamilyProviderQuery = 5;
        /**
         * Ten entries: the first five are in a much lower numeric range than the last five, so
         * ascending order places all of them ahead of the rest, and the AndroidX-named indices
         * take positions 0 to 4.
         */
        public static final int[] fontFamilyFontAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968970, 2130968978,
                2130968979, 2130968980, 2130969657};
        /**
         * Within the first five, the order follows the numbers, not the names: weight (1) comes
         * before style (2). In the second five the names run alphabetically. So
         * fontFamilyFontAndroidFontStyle is 2 while fontFamilyFontFontStyle is 6.
         */
        public static final int fontFamilyFontAndroidFont = 0;
        public static final int fontFamilyFontAndroidFontWeight = 1;
        public static final int fontFamilyFontAndroidFontStyle = 2;
        public static final int fontFamilyFontAndroidTtcIndex = 3;
        public static final int fontFamilyFontAndroidFontVariationSettings = 4;
        public static final int fontFamilyFontFont = 5;
        public static final int fontFamilyFontFontStyle = 6;
        public static final int fontFamilyFontFontVariationSettings = 7;
        public static final int fontFamilyFontFontWeight = 8;
        public static final int fontFamilyFontTtcIndex = 9;
        /**
         * Three entries, indexed in the same order as the ascending numbers: circle crop at 0,
         * then aspect ratio at 1 and its adjust entry at 2.
         */
        public static final int[] loadingImageViewAttrs = {2130968808, 2130969027, 2130969028};
        public static final int loadingImageViewCircleCrop = 0;
        public static final int loadingImageViewImageAspectRatio = 1;
        public static final int loadingImageViewImageAspectRatioAdjust = 2;
        /**
         * Thirteen entries in three runs: six consecutive cover numbers (0 to 5), six consecutive
         * preview cover numbers (6 to 11) and one surface entry (12). For example,
         * cameraPreviewCoverIcon = 9 is the fourth preview entry, 6 + 3.
         */
        public static final int[] cameraCoverAttrs = {2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886,
                2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969545};
        public static final int cameraCoverAnimDuration = 0;
        public static final int cameraCoverBackgroundColor = 1;
        public static final int cameraCoverColor = 2;
        public static final int cameraCoverIcon = 3;
        public static final int cameraCoverIconHeight = 4;
        public static final int cameraCoverIconWidth = 5;
        public static final int cameraPreviewCoverAnimDuration = 6;
        public static final int cameraPreviewCoverAnimInterpolator = 7;
        public static final int cameraPreviewCoverColor = 8;
        public static final int cameraPreviewCoverIcon = 9;
        public static final int cameraPreviewCoverIconHeight = 10;
        public static final int cameraPreviewCoverIconWidth = 11;
        public static final int cameraSurfaceCoverColor = 12;
        /**
         * Three entries: button size at 0, color scheme at 1 and scope URIs at 2. Reordering the
         * array would change which attribute each of these constants selects.
         */
        public static final int[] signInButtonAttrs = {2130968759, 2130968832, 2130969383};
        public static final int signInButtonButtonSize = 0;
        public static final int signInButtonColorScheme = 1;
        public static final int signInButtonScopeUris = 2;
    }

    /**
     * A single XML field; its name drops the leading mtcamera segment of the ResXML name, as the
     * camera system strings do.
     */
    public static final class Xml2 {
        private Xml2() {
        }

        public static final int cameraSecurityPrograms = ResXML.mtcamera_security_programs;
    }

}
