package com.renvozo.mtlab.resources;

import com.res.provider.ResATTR;
import com.res.provider.ResBOOL;
import com.res.provider.ResCOLOR;

/**
 * 存放资源id常量
 */
public final class ResourceIds {

    /**
     * Holds attribute ids copied from ResATTR. Each field is set once, when the class is
     * initialized, and cannot be reassigned. Fields are not kept in any order, so a new one can go
     * anywhere in the list.
     */
    public static final class AttrIds {
        public static final int actionBarItemBackground = ResATTR.actionBarItemBackground;
        public static final int minTextSize = ResATTR.minTextSize;
        public static final int ratingBarStyleIndicator = ResATTR.ratingBarStyleIndicator;
        public static final int srlDrawableProgress = ResATTR.srlDrawableProgress;
        public static final int srlTextSizeTime = ResATTR.srlTextSizeTime;
        public static final int tabUnboundedRipple = ResATTR.tabUnboundedRipple;
        public static final int toolbarStyle = ResATTR.toolbarStyle;
        public static final int actionModeFindDrawable = ResATTR.actionModeFindDrawable;
        public static final int bottomSheetDialogTheme = ResATTR.bottomSheetDialogTheme;
        public static final int chipStandaloneStyle = ResATTR.chipStandaloneStyle;
        public static final int contentInsetStart = ResATTR.contentInsetStart;
        public static final int expandActivityOverflowButtonDrawable = ResATTR.expandActivityOverflowButtonDrawable;
        public static final int homeAsUpIndicator = ResATTR.homeAsUpIndicator;
        /**
         * The field names here are camelCase, but the source names in ResATTR keep their
         * underscores, as in layout_constraintCircle. A rename or a new entry has to use the
         * ResATTR spelling on the right-hand side.
         */
        public static final int layoutConstraintCircle = ResATTR.layout_constraintCircle;
        public static final int layoutRatioTextSize = ResATTR.layout_ratioTextSize;
        public static final int moPubAdSize = ResATTR.moPubAdSize;
        public static final int ratingBarStyleSmall = ResATTR.ratingBarStyleSmall;
        public static final int srlDrawableProgressSize = ResATTR.srlDrawableProgressSize;
        public static final int srlTextSizeTitle = ResATTR.srlTextSizeTitle;
        public static final int textAllCaps = ResATTR.textAllCaps;
        public static final int tooltipForegroundColor = ResATTR.tooltipForegroundColor;
        public static final int actionModePasteDrawable = ResATTR.actionModePasteDrawable;
        public static final int bottomSheetStyle = ResATTR.bottomSheetStyle;
        public static final int chipStartPadding = ResATTR.chipStartPadding;
        public static final int contentInsetStartWithNavigation = ResATTR.contentInsetStartWithNavigation;
        public static final int expanded = ResATTR.expanded;
        public static final int homeLayout = ResATTR.homeLayout;
        public static final int layoutConstraintCircleAngle = ResATTR.layout_constraintCircleAngle;
        public static final int layoutRatioWidth = ResATTR.layout_ratioWidth;
        /**
         * The fully qualified name points to the same ResATTR class as the import, so it reads the
         * same value as a short reference would. Either form can be used.
         */
        public static final int mthwbAdvertLayout = com.res.provider.ResATTR.mthwb_advertLayout;
        public static final int recyclerViewStyle = ResATTR.recyclerViewStyle;
        public static final int srlDrawableSize = ResATTR.srlDrawableSize;
        public static final int srlTextTimeMarginTop = ResATTR.srlTextTimeMarginTop;
        public static final int textAppearanceBody1 = ResATTR.textAppearanceBody1;
        public static final int tooltipFrameBackground = ResATTR.tooltipFrameBackground;
        public static final int actionModePopupWindowStyle = ResATTR.actionModePopupWindowStyle;
        public static final int boxBackgroundColor = ResATTR.boxBackgroundColor;
        public static final int chipStrokeColor = ResATTR.chipStrokeColor;
        public static final int contentPadding = ResATTR.contentPadding;
        public static final int expandedTitleGravity = ResATTR.expandedTitleGravity;
        public static final int hoveredFocusedTranslationZ = ResATTR.hoveredFocusedTranslationZ;
        public static final int layoutConstraintCircleRadius = ResATTR.layout_constraintCircleRadius;
        public static final int layoutScrollFlags = ResATTR.layout_scrollFlags;
        /**
         * The source field is mthwb_fitScaleType. Only the underscore is dropped in the local
         * name, and the casing of the rest is kept.
         */
        public static final int mthwbFitScaleType = com.res.provider.ResATTR.mthwb_fitScaleType;
        public static final int reverseLayout = ResATTR.reverseLayout;
        public static final int srlEnableAutoLoadMore = ResATTR.srlEnableAutoLoadMore;
        public static final int srlTextUpdate = ResATTR.srlTextUpdate;
        public static final int textAppearanceBody2 = ResATTR.textAppearanceBody2;
        public static final int tooltipText = ResATTR.tooltipText;
        public static final int actionModeSelectAllDrawable = ResATTR.actionModeSelectAllDrawable;
        public static final int boxBackgroundMode = ResATTR.boxBackgroundMode;
        public static final int chipStrokeWidth = ResATTR.chipStrokeWidth;
        public static final int contentPaddingBottom = ResATTR.contentPaddingBottom;
        public static final int expandedTitleMargin = ResATTR.expandedTitleMargin;
        public static final int icon = ResATTR.icon;
        public static final int layoutConstraintDimensionRatio = ResATTR.layout_constraintDimensionRatio;
        public static final int layoutScrollInterpolator = ResATTR.layout_scrollInterpolator;
        public static final int mthwbForceFitScaleType = com.res.provider.ResATTR.mthwb_forceFitScaleType;
        public static final int rippleColor = ResATTR.rippleColor;
        public static final int srlEnableClipFooterWhenFixedBehind = ResATTR.srlEnableClipFooterWhenFixedBehind;
        public static final int stackFromEnd = ResATTR.stackFromEnd;
        public static final int textAppearanceButton = ResATTR.textAppearanceButton;
        public static final int track = ResATTR.track;
        public static final int actionModeShareDrawable = ResATTR.actionModeShareDrawable;
        public static final int boxCollapsedPaddingTop = ResATTR.boxCollapsedPaddingTop;
        public static final int chipStyle = ResATTR.chipStyle;
        public static final int contentPaddingLeft = ResATTR.contentPaddingLeft;
        public static final int expandedTitleMarginBottom = ResATTR.expandedTitleMarginBottom;
        public static final int iconEndPadding = ResATTR.iconEndPadding;
        public static final int layoutConstraintEndToEndOf = ResATTR.layout_constraintEnd_toEndOf;
        public static final int layoutSrlBackgroundColor = ResATTR.layout_srlBackgroundColor;
        /**
         * The source name is mthwb_main_content_max_aspect. Each underscore becomes a camelCase
         * break here, giving mthwbMainContentMaxAspect.
         */
        public static final int mthwbMainContentMaxAspect = com.res.provider.ResATTR.mthwb_main_content_max_aspect;
        public static final int schemaOrgProperty = ResATTR.schemaOrgProperty;
        public static final int srlEnableClipHeaderWhenFixedBehind = ResATTR.srlEnableClipHeaderWhenFixedBehind;
        /**
         * The local name drops the underscores of state_above_anchor.
         */
        public static final int stateAboveAnchor = ResATTR.state_above_anchor;
        public static final int textAppearanceCaption = ResATTR.textAppearanceCaption;
        public static final int trackTint = ResATTR.trackTint;

        /**
         * The private constructor keeps this holder from being instantiated. It only carries
         * static constants.
         */
        private AttrIds() {

        }
    }

    /**
     * Holds bool resource ids copied from ResBOOL. The same naming rule applies: camelCase here,
     * the ResBOOL spelling on the right-hand side.
     */
    public static final class BoolIds {
        public static final int abcActionBarEmbedTabs = ResBOOL.abc_action_bar_embed_tabs;
        public static final int abcAllowStackedButtonBar = ResBOOL.abc_allow_stacked_button_bar;
        public static final int abcConfigActionMenuItemAllCaps = ResBOOL.abc_config_actionMenuItemAllCaps;
        /**
         * Only the id is copied. The boolean value itself still has to be read through the
         * resource system using this id.
         */
        public static final int evaIsVerify = ResBOOL.eva_is_verify;
        public static final int mtrlBtnTextappearanceAllCaps = ResBOOL.mtrl_btn_textappearance_all_caps;

        /**
         * The private constructor keeps this holder from being instantiated.
         */
        private BoolIds() {

        }
    }

    /**
     * Holds color resource ids copied from ResCOLOR. Each value is an id, not a color value, and
     * must be resolved through resources before use.
     */
    public static final class ColorIds {
        public static final int androidxCoreRippleMaterialLight = ResCOLOR.androidx_core_ripple_material_light;
        public static final int commonGoogleSigninBtnTextLightDisabled = ResCOLOR.common_google_signin_btn_text_light_disabled;
        public static final int mtrlBtnBgColorDisabled = ResCOLOR.mtrl_btn_bg_color_disabled;
        public static final int tooltipBackgroundDark = ResCOLOR.tooltip_background_dark;
        public static final int androidxCoreSecondaryTextDefaultMaterialLight = ResCOLOR.androidx_core_secondary_text_default_material_light;
        public static final int commonGoogleSigninBtnTextLightFocused = ResCOLOR.common_google_signin_btn_text_light_focused;
        public static final int mtrlBtnBgColorSelector = ResCOLOR.mtrl_btn_bg_color_selector;
        public static final int tooltipBackgroundLight = ResCOLOR.tooltip_background_light;
        public static final int backgroundFloatingMaterialDark = ResCOLOR.background_floating_material_dark;
        public static final int commonGoogleSigninBtnTextLightPressed = ResCOLOR.common_google_signin_btn_text_light_pressed;
        public static final int mtrlBtnRippleColor = ResCOLOR.mtrl_btn_ripple_color;
        public static final int white = ResCOLOR.white;
        public static final int backgroundFloatingMaterialLight = ResCOLOR.background_floating_material_light;
        public static final int commonGoogleSigninBtnTint = ResCOLOR.common_google_signin_btn_tint;
        public static final int mtrlBtnStrokeColorSelector = ResCOLOR.mtrl_btn_stroke_color_selector;
        public static final int backgroundMaterialDark = ResCOLOR.background_material_dark;
        public static final int designBottomNavigationShadowColor = ResCOLOR.design_bottom_navigation_shadow_color;
        public static final int mtrlBtnTextBtnRippleColor = ResCOLOR.mtrl_btn_text_btn_ripple_color;
        public static final int backgroundMaterialLight = ResCOLOR.background_material_light;
        public static final int designDefaultColorPrimary = ResCOLOR.design_default_color_primary;
        public static final int mtrlBtnTextColorDisabled = ResCOLOR.mtrl_btn_text_color_disabled;
        public static final int brightForegroundDisabledMaterialDark = ResCOLOR.bright_foreground_disabled_material_dark;
        public static final int designDefaultColorPrimaryDark = ResCOLOR.design_default_color_primary_dark;
        public static final int mtrlBtnTextColorSelector = ResCOLOR.mtrl_btn_text_color_selector;
        public static final int brightForegroundDisabledMaterialLight = ResCOLOR.bright_foreground_disabled_material_light;
        public static final int designError = ResCOLOR.design_error;
        public static final int mtrlBtnTransparentBgColor = ResCOLOR.mtrl_btn_transparent_bg_color;
        public static final int brightForegroundInverseMaterialDark = ResCOLOR.bright_foreground_inverse_material_dark;
        public static final int designFabShadowEndColor = ResCOLOR.design_fab_shadow_end_color;
        public static final int mtrlChipBackgroundColor = ResCOLOR.mtrl_chip_background_color;
        public static final int brightForegroundInverseMaterialLight = ResCOLOR.bright_foreground_inverse_material_light;
        public static final int designFabShadowMidColor = ResCOLOR.design_fab_shadow_mid_color;
        public static final int mtrlChipCloseIconTint = ResCOLOR.mtrl_chip_close_icon_tint;
        public static final int brightForegroundMaterialDark = ResCOLOR.bright_foreground_material_dark;
        public static final int designFabShadowStartColor = ResCOLOR.design_fab_shadow_start_color;
        public static final int mtrlChipRippleColor = ResCOLOR.mtrl_chip_ripple_color;
        public static final int brightForegroundMaterialLight = ResCOLOR.bright_foreground_material_light;
        public static final int designFabStrokeEndInnerColor = ResCOLOR.design_fab_stroke_end_inner_color;
        public static final int mtrlChipTextColor = ResCOLOR.mtrl_chip_text_color;
        public static final int browserActionsBgGrey = ResCOLOR.browser_actions_bg_grey;
        public static final int designFabStrokeEndOuterColor = ResCOLOR.design_fab_stroke_end_outer_color;
        public static final int mtrlFabRippleColor = ResCOLOR.mtrl_fab_ripple_color;
        public static final int browserActionsDividerColor = ResCOLOR.browser_actions_divider_color;
        public static final int designFabStrokeTopInnerColor = ResCOLOR.design_fab_stroke_top_inner_color;
        public static final int mtrlScrimColor = ResCOLOR.mtrl_scrim_color;
        public static final int browserActionsTextColor = ResCOLOR.browser_actions_text_color;
        public static final int designFabStrokeTopOuterColor = ResCOLOR.design_fab_stroke_top_outer_color;
        public static final int mtrlTabsColoredRippleColor = ResCOLOR.mtrl_tabs_colored_ripple_color;
        public static final int browserActionsTitleColor = ResCOLOR.browser_actions_title_color;
        public static final int designSnackbarBackgroundColor = ResCOLOR.design_snackbar_background_color;
        public static final int mtrlTabsIconColorSelector = ResCOLOR.mtrl_tabs_icon_color_selector;
        public static final int buttonMaterialDark = ResCOLOR.button_material_dark;
        public static final int designTintPasswordToggle = ResCOLOR.design_tint_password_toggle;
        public static final int mtrlTabsIconColorSelectorColored = ResCOLOR.mtrl_tabs_icon_color_selector_colored;
        public static final int buttonMaterialLight = ResCOLOR.button_material_light;
        public static final int dimForegroundDisabledMaterialDark = ResCOLOR.dim_foreground_disabled_material_dark;
        public static final int mtrlTabsLegacyTextColorSelector = ResCOLOR.mtrl_tabs_legacy_text_color_selector;
        public static final int cardviewDarkBackground = ResCOLOR.cardview_dark_background;
        public static final int dimForegroundDisabledMaterialLight = ResCOLOR.dim_foreground_disabled_material_light;
        public static final int mtrlTabsRippleColor = ResCOLOR.mtrl_tabs_ripple_color;
        public static final int cardviewLightBackground = ResCOLOR.cardview_light_background;
        public static final int dimForegroundMaterialDark = ResCOLOR.dim_foreground_material_dark;
        public static final int mtrlTextBtnTextColorSelector = ResCOLOR.mtrl_text_btn_text_color_selector;
        public static final int cardviewShadowEndColor = ResCOLOR.cardview_shadow_end_color;
        public static final int dimForegroundMaterialLight = ResCOLOR.dim_foreground_material_light;
        public static final int mtrlTextinputDefaultBoxStrokeColor = ResCOLOR.mtrl_textinput_default_box_stroke_color;
        public static final int cardviewShadowStartColor = ResCOLOR.cardview_shadow_start_color;
        public static final int errorColorMaterialDark = ResCOLOR.error_color_material_dark;
        public static final int mtrlTextinputDisabledColor = ResCOLOR.mtrl_textinput_disabled_color;
        public static final int closeButtonTextColor = ResCOLOR.close_button_text_color;
        public static final int errorColorMaterialLight = ResCOLOR.error_color_material_light;
        public static final int mtrlTextinputFilledBoxDefaultBackgroundColor = ResCOLOR.mtrl_textinput_filled_box_default_background_color;
        /**
         * This name keeps the exact spelling of its ResCOLOR source and is not converted to
         * camelCase. Code that refers to it must use color_fb5986 as written.
         */
        public static final int color_fb5986 = com.res.provider.ResCOLOR.color_fb5986;
        public static final int foregroundMaterialDark = ResCOLOR.foreground_material_dark;
        public static final int mtrlTextinputHoveredBoxStrokeColor = ResCOLOR.mtrl_textinput_hovered_box_stroke_color;
        public static final int comFacebookBlue = ResCOLOR.com_facebook_blue;
        public static final int foregroundMaterialLight = ResCOLOR.foreground_material_light;
        /**
         * Entries written with the fully qualified ResCOLOR name read the same class as the
         * imported ones.
         */
        public static final int networkDesc = com.res.provider.ResCOLOR.network_desc;
        public static final int comFacebookButtonBackgroundColor = ResCOLOR.com_facebook_button_background_color;
        public static final int gradientStripEndColor = ResCOLOR.gradient_strip_end_color;
        public static final int networkTitle = com.res.provider.ResCOLOR.network_title;
        public static final int abcBackgroundCacheHintSelectorMaterialDark = ResCOLOR.abc_background_cache_hint_selector_material_dark;
        public static final int comFacebookButtonBackgroundColorDisabled = ResCOLOR.com_facebook_button_background_color_disabled;
        public static final int gradientStripStartColor = ResCOLOR.gradient_strip_start_color;
        public static final int notificationActionColorFilter = ResCOLOR.notification_action_color_filter;
        public static final int abcBackgroundCacheHintSelectorMaterialLight = ResCOLOR.abc_background_cache_hint_selector_material_light;
        public static final int comFacebookButtonBackgroundColorPressed = ResCOLOR.com_facebook_button_background_color_pressed;
        public static final int highlightedTextMaterialDark = ResCOLOR.highlighted_text_material_dark;
        public static final int notificationIconBgColor = ResCOLOR.notification_icon_bg_color;
        public static final int abcBtnColoredBorderlessTextMaterial = ResCOLOR.abc_btn_colored_borderless_text_material;
        public static final int comFacebookButtonSendBackgroundColor = ResCOLOR.com_facebook_button_send_background_color;
        public static final int highlightedTextMaterialLight = ResCOLOR.highlighted_text_material_light;
        public static final int notificationMaterialBackgroundMediaDefaultColor = ResCOLOR.notification_material_background_media_default_color;
        public static final int abcBtnColoredTextMaterial = ResCOLOR.abc_btn_colored_text_material;
        public static final int comFacebookButtonSendBackgroundColorPressed = ResCOLOR.com_facebook_button_send_background_color_pressed;
        public static final int materialBlueGrey800 = ResCOLOR.material_blue_grey_800;
        public static final int pink = com.res.provider.ResCOLOR.pink;
        public static final int abcColorHighlightMaterial = ResCOLOR.abc_color_highlight_material;
        public static final int comFacebookButtonTextColor = ResCOLOR.com_facebook_button_text_color;
        public static final int materialBlueGrey900 = ResCOLOR.material_blue_grey_900;
        public static final int pinkLight = com.res.provider.ResCOLOR.pink_light;
        public static final int abcHintForegroundMaterialDark = ResCOLOR.abc_hint_foreground_material_dark;
        public static final int comFacebookDeviceAuthText = ResCOLOR.com_facebook_device_auth_text;
        public static final int materialBlueGrey950 = ResCOLOR.material_blue_grey_950;
        public static final int primaryDarkMaterialDark = ResCOLOR.primary_dark_material_dark;
        public static final int abcHintForegroundMaterialLight = ResCOLOR.abc_hint_foreground_material_light;
        public static final int comFacebookLikeboxcountviewBorderColor = ResCOLOR.com_facebook_likeboxcountview_border_color;
        public static final int materialDeepTeal200 = ResCOLOR.material_deep_teal_200;
        public static final int primaryDarkMaterialLight = ResCOLOR.primary_dark_material_light;
        public static final int abcInputMethodNavigationGuard = ResCOLOR.abc_input_method_navigation_guard;
        public static final int comFacebookLikeboxcountviewTextColor = ResCOLOR.com_facebook_likeboxcountview_text_color;
        public static final int materialDeepTeal500 = ResCOLOR.material_deep_teal_500;
        public static final int primaryMaterialDark = ResCOLOR.primary_material_dark;
        public static final int abcPrimaryTextDisableOnlyMaterialDark = ResCOLOR.abc_primary_text_disable_only_material_dark;
        public static final int comFacebookLikeviewTextColor = ResCOLOR.com_facebook_likeview_text_color;
        public static final int materialGrey100 = ResCOLOR.material_grey_100;
        public static final int primaryMaterialLight = ResCOLOR.primary_material_light;
        public static final int abcPrimaryTextDisableOnlyMaterialLight = ResCOLOR.abc_primary_text_disable_only_material_light;
        public static final int comFacebookMessengerBlue = ResCOLOR.com_facebook_messenger_blue;
        public static final int materialGrey300 = ResCOLOR.material_grey_300;
        public static final int primaryTextDefaultMaterialDark = ResCOLOR.primary_text_default_material_dark;
        public static final int abcPrimaryTextMaterialDark = ResCOLOR.abc_primary_text_material_dark;
        public static final int comFacebookPrimaryButtonDisabledTextColor = ResCOLOR.com_facebook_primary_button_disabled_text_color;
        public static final int materialGrey50 = ResCOLOR.material_grey_50;
        public static final int primaryTextDefaultMaterialLight = ResCOLOR.primary_text_default_material_light;
        public static final int abcPrimaryTextMaterialLight = ResCOLOR.abc_primary_text_material_light;
        public static final int comFacebookPrimaryButtonPressedTextColor = ResCOLOR.com_facebook_primary_button_pressed_text_color;
        public static final int materialGrey600 = ResCOLOR.material_grey_600;
        public static final int primaryTextDisabledMaterialDark = ResCOLOR.primary_text_disabled_material_dark;
        public static final int abcSearchUrlText = ResCOLOR.abc_search_url_text;
        public static final int comFacebookPrimaryButtonTextColor = ResCOLOR.com_facebook_primary_button_text_color;
        public static final int materialGrey800 = ResCOLOR.material_grey_800;
        public static final int primaryTextDisabledMaterialLight = ResCOLOR.primary_text_disabled_material_light;
        public static final int abcSearchUrlTextNormal = ResCOLOR.abc_search_url_text_normal;
        public static final int comFacebookSendButtonTextColor = ResCOLOR.com_facebook_send_button_text_color;
        public static final int materialGrey850 = ResCOLOR.material_grey_850;
        public static final int progressMask = com.res.provider.ResCOLOR.progress_mask;
        public static final int abcSearchUrlTextPressed = ResCOLOR.abc_search_url_text_pressed;
        public static final int comSmartLoginCode = ResCOLOR.com_smart_login_code;
        public static final int materialGrey900 = ResCOLOR.material_grey_900;
        public static final int rippleMaterialDark = ResCOLOR.ripple_material_dark;
        public static final int abcSearchUrlTextSelected = ResCOLOR.abc_search_url_text_selected;
        public static final int commonAdBlackBg = com.res.provider.ResCOLOR.common_ad_black_bg;
        /**
         * Digits in a source name stay as they are when the name is converted, so
         * media2_widget_black_opacity_70 becomes media2WidgetBlackOpacity70.
         */
        public static final int media2WidgetBlackOpacity70 = com.res.provider.ResCOLOR.media2_widget_black_opacity_70;
        public static final int rippleMaterialLight = ResCOLOR.ripple_material_light;
        public static final int abcSecondaryTextMaterialDark = ResCOLOR.abc_secondary_text_material_dark;
        public static final int commonAdDefaultBg = com.res.provider.ResCOLOR.common_ad_default_bg;
        public static final int media2WidgetBottomBarBackground = com.res.provider.ResCOLOR.media2_widget_bottom_bar_background;
        public static final int secondaryTextDefaultMaterialDark = ResCOLOR.secondary_text_default_material_dark;
        public static final int abcSecondaryTextMaterialLight = ResCOLOR.abc_secondary_text_material_light;
        public static final int commonAdGrayBg = com.res.provider.ResCOLOR.common_ad_gray_bg;
        public static final int media2WidgetCenterViewBackground = com.res.provider.ResCOLOR.media2_widget_center_view_background;
        public static final int secondaryTextDefaultMaterialLight = ResCOLOR.secondary_text_default_material_light;
        public static final int abcTintBtnCheckable = ResCOLOR.abc_tint_btn_checkable;
        public static final int commonAdTransBg = com.res.provider.ResCOLOR.common_ad_trans_bg;
        public static final int media2WidgetGray = com.res.provider.ResCOLOR.media2_widget_gray;
        public static final int secondaryTextDisabledMaterialDark = ResCOLOR.secondary_text_disabled_material_dark;
        public static final int abcTintDefault = ResCOLOR.abc_tint_default;
        public static final int commonGoogleSigninBtnTextDark = ResCOLOR.common_google_signin_btn_text_dark;
        public static final int media2WidgetMusicViewDefaultBackground = com.res.provider.ResCOLOR.media2_widget_music_view_default_background;
        public static final int secondaryTextDisabledMaterialLight = ResCOLOR.secondary_text_disabled_material_light;
        public static final int abcTintEdittext = ResCOLOR.abc_tint_edittext;
        public static final int commonGoogleSigninBtnTextDarkDefault = ResCOLOR.common_google_signin_btn_text_dark_default;
        public static final int media2WidgetTitleBarGradientEnd = com.res.provider.ResCOLOR.media2_widget_title_bar_gradient_end;
        public static final int switchThumbDisabledMaterialDark = ResCOLOR.switch_thumb_disabled_material_dark;
        public static final int abcTintSeekThumb = ResCOLOR.abc_tint_seek_thumb;
        public static final int commonGoogleSigninBtnTextDarkDisabled = ResCOLOR.common_google_signin_btn_text_dark_disabled;
        public static final int media2WidgetTitleBarGradientStart = com.res.provider.ResCOLOR.media2_widget_title_bar_gradient_start;
        public static final int switchThumbDisabledMaterialLight = ResCOLOR.switch_thumb_disabled_material_light;
        public static final int abcTintSpinner = ResCOLOR.abc_tint_spinner;
        public static final int commonGoogleSigninBtnTextDarkFocused = ResCOLOR.common_google_signin_btn_text_dark_focused;
        public static final int media2WidgetWhite = com.res.provider.ResCOLOR.media2_widget_white;
        public static final int switchThumbMaterialDark = ResCOLOR.switch_thumb_material_dark;
        public static final int abcTintSwitchTrack = ResCOLOR.abc_tint_switch_track;
        public static final int commonGoogleSigninBtnTextDarkPressed = ResCOLOR.common_google_signin_btn_text_dark_pressed;
        public static final int media2WidgetWhiteOpacity70 = com.res.provider.ResCOLOR.media2_widget_white_opacity_70;
        public static final int switchThumbMaterialLight = ResCOLOR.switch_thumb_material_light;
        public static final int accentMaterialDark = ResCOLOR.accent_material_dark;
        public static final int commonGoogleSigninBtnTextLight = ResCOLOR.common_google_signin_btn_text_light;
        public static final int mtrlBottomNavColoredItemTint = ResCOLOR.mtrl_bottom_nav_colored_item_tint;
        public static final int switchThumbNormalMaterialDark = ResCOLOR.switch_thumb_normal_material_dark;
        public static final int accentMaterialLight = ResCOLOR.accent_material_light;
        public static final int commonGoogleSigninBtnTextLightDefault = ResCOLOR.common_google_signin_btn_text_light_default;
        public static final int mtrlBottomNavItemTint = ResCOLOR.mtrl_bottom_nav_item_tint;
        public static final int switchThumbNormalMaterialLight = ResCOLOR.switch_thumb_normal_material_light;

        /**
         * The private constructor keeps this holder from being instantiated.
         */
        private ColorIds() {

        }
    }

}
