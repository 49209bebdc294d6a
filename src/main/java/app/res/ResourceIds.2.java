package app.res;
import com.res.provider.ResATTR;
import com.res.provider.ResBOOL;
import com.res.provider.ResCOLOR;

/**
 * 资源 Id
 *
 */
public final class ResourceIds
{
    /**
     * ATTR
     */
    public static final class AttrIds
    {
        /**
         * Private so the class only serves as a holder of static ids and is never instantiated.
         */
        private AttrIds()
        {
        }

        /**
         * Each id is copied from the matching ResATTR field, so its value always equals that
         * field. Code comparing against either name sees the same number.
         */
        public static final int actionBarDivider = ResATTR.actionBarDivider;
        public static final int popupWindowStyle = ResATTR.popupWindowStyle;
        public static final int subtitleTextColor = ResATTR.subtitleTextColor;
        public static final int textAppearanceSmallPopupMenu = ResATTR.textAppearanceSmallPopupMenu;
        public static final int actionBarWidgetTheme = ResATTR.actionBarWidgetTheme;
        public static final int borderlessButtonStyle = ResATTR.borderlessButtonStyle;
        public static final int chipStandaloneStyle = ResATTR.chipStandaloneStyle;
        public static final int dialogCornerRadius = ResATTR.dialogCornerRadius;
        public static final int fontWeight = ResATTR.fontWeight;
        /**
         * The Java name drops the underscore of the source field layout_collapseMode. Searches by
         * the source name will not find this alias.
         */
        public static final int layoutCollapseMode = ResATTR.layout_collapseMode;
        public static final int preserveIconSpacing = ResATTR.preserveIconSpacing;
        public static final int subtitleTextStyle = ResATTR.subtitleTextStyle;
        public static final int textAppearanceSubtitle1 = ResATTR.textAppearanceSubtitle1;
        public static final int actionButtonStyle = ResATTR.actionButtonStyle;
        public static final int bottomAppBarStyle = ResATTR.bottomAppBarStyle;
        public static final int chipStartPadding = ResATTR.chipStartPadding;
        public static final int dialogPreferredPadding = ResATTR.dialogPreferredPadding;
        public static final int foregroundInsidePadding = ResATTR.foregroundInsidePadding;
        /**
         * Like layoutCollapseMode, this is camel-cased from layout_collapseParallaxMultiplier.
         * Keep the mapping to that exact source field when renaming.
         */
        public static final int layoutCollapseParallaxMultiplier = ResATTR.layout_collapseParallaxMultiplier;
        public static final int pressedTranslationZ = ResATTR.pressedTranslationZ;
        public static final int suggestionRowLayout = ResATTR.suggestionRowLayout;
        public static final int textAppearanceSubtitle2 = ResATTR.textAppearanceSubtitle2;
        public static final int actionDropDownStyle = ResATTR.actionDropDownStyle;
        public static final int bottomNavigationStyle = ResATTR.bottomNavigationStyle;
        public static final int chipStrokeColor = ResATTR.chipStrokeColor;
        public static final int dialogTheme = ResATTR.dialogTheme;
        public static final int gapBetweenBars = ResATTR.gapBetweenBars;
        /**
         * Aliases layout_dodgeInsetEdges under a camel-case name. The int value is unchanged by
         * the renaming.
         */
        public static final int layoutDodgeInsetEdges = ResATTR.layout_dodgeInsetEdges;
        public static final int progressBarPadding = ResATTR.progressBarPadding;
        public static final int switchMinWidth = ResATTR.switchMinWidth;
        public static final int textColorAlertDialogListItem = ResATTR.textColorAlertDialogListItem;
        public static final int actionLayout = ResATTR.actionLayout;
        public static final int bottomSheetDialogTheme = ResATTR.bottomSheetDialogTheme;
        public static final int chipStrokeWidth = ResATTR.chipStrokeWidth;
        public static final int displayOptions = ResATTR.displayOptions;
        public static final int goIcon = ResATTR.goIcon;
        /**
         * Aliases layout_insetEdge. Only the Java identifier differs from the source field.
         */
        public static final int layoutInsetEdge = ResATTR.layout_insetEdge;
        public static final int progressBarStyle = ResATTR.progressBarStyle;
        public static final int switchPadding = ResATTR.switchPadding;
        public static final int textColorSearchUrl = ResATTR.textColorSearchUrl;
        public static final int actionMenuTextAppearance = ResATTR.actionMenuTextAppearance;
        public static final int bottomSheetStyle = ResATTR.bottomSheetStyle;
        public static final int chipStyle = ResATTR.chipStyle;
        public static final int divider = ResATTR.divider;
        public static final int headerLayout = ResATTR.headerLayout;
        /**
         * Aliases layout_keyline. Callers should use this name rather than the underscored one
         * when going through this holder.
         */
        public static final int layoutKeyline = ResATTR.layout_keyline;
        public static final int queryBackground = ResATTR.queryBackground;
        public static final int switchStyle = ResATTR.switchStyle;
        public static final int textEndPadding = ResATTR.textEndPadding;
        public static final int actionMenuTextColor = ResATTR.actionMenuTextColor;
        public static final int boxBackgroundColor = ResATTR.boxBackgroundColor;
        public static final int closeIcon = ResATTR.closeIcon;
        public static final int dividerHorizontal = ResATTR.dividerHorizontal;
        public static final int height = ResATTR.height;
        /**
         * Aliases layout_scrollFlags. The value is whatever ResATTR holds for that field.
         */
        public static final int layoutScrollFlags = ResATTR.layout_scrollFlags;
        public static final int queryHint = ResATTR.queryHint;
        public static final int switchTextAppearance = ResATTR.switchTextAppearance;
        public static final int textInputStyle = ResATTR.textInputStyle;
        public static final int actionModeBackground = ResATTR.actionModeBackground;
        public static final int boxBackgroundMode = ResATTR.boxBackgroundMode;
        public static final int closeIconEnabled = ResATTR.closeIconEnabled;
        public static final int dividerPadding = ResATTR.dividerPadding;
        public static final int helperText = ResATTR.helperText;
        /**
         * Aliases layout_scrollInterpolator, the last of the underscored source names in this
         * group.
         */
        public static final int layoutScrollInterpolator = ResATTR.layout_scrollInterpolator;
        public static final int radioButtonStyle = ResATTR.radioButtonStyle;
        public static final int tabBackground = ResATTR.tabBackground;
        public static final int textStartPadding = ResATTR.textStartPadding;
        public static final int actionModeCloseButtonStyle = ResATTR.actionModeCloseButtonStyle;
        public static final int boxCollapsedPaddingTop = ResATTR.boxCollapsedPaddingTop;
        public static final int closeIconEndPadding = ResATTR.closeIconEndPadding;
        public static final int dividerVertical = ResATTR.dividerVertical;
        public static final int helperTextEnabled = ResATTR.helperTextEnabled;
        public static final int liftOnScroll = ResATTR.liftOnScroll;
        public static final int ratingBarStyle = ResATTR.ratingBarStyle;
        public static final int tabContentStart = ResATTR.tabContentStart;
        /**
         * Unlike the layout_ entries, this name matches its source field exactly.
         */
        public static final int theme = ResATTR.theme;
        public static final int actionModeCloseDrawable = ResATTR.actionModeCloseDrawable;
        public static final int boxCornerRadiusBottomEnd = ResATTR.boxCornerRadiusBottomEnd;
        public static final int closeIconSize = ResATTR.closeIconSize;
        public static final int drawableSize = ResATTR.drawableSize;
        public static final int helperTextTextAppearance = ResATTR.helperTextTextAppearance;
        public static final int lineHeight = ResATTR.lineHeight;
        public static final int ratingBarStyleIndicator = ResATTR.ratingBarStyleIndicator;
        public static final int tabGravity = ResATTR.tabGravity;
        public static final int thickness = ResATTR.thickness;
        public static final int actionModeCopyDrawable = ResATTR.actionModeCopyDrawable;
        public static final int boxCornerRadiusBottomStart = ResATTR.boxCornerRadiusBottomStart;
        public static final int closeIconStartPadding = ResATTR.closeIconStartPadding;
        public static final int drawerArrowStyle = ResATTR.drawerArrowStyle;
        public static final int hideMotionSpec = ResATTR.hideMotionSpec;
        public static final int lineSpacing = ResATTR.lineSpacing;
        public static final int ratingBarStyleSmall = ResATTR.ratingBarStyleSmall;
        public static final int tabIconTint = ResATTR.tabIconTint;
        public static final int thumbTextPadding = ResATTR.thumbTextPadding;
        public static final int actionModeCutDrawable = ResATTR.actionModeCutDrawable;
        public static final int boxCornerRadiusTopEnd = ResATTR.boxCornerRadiusTopEnd;
        public static final int closeIconTint = ResATTR.closeIconTint;
        public static final int dropDownListViewStyle = ResATTR.dropDownListViewStyle;
        public static final int hideOnContentScroll = ResATTR.hideOnContentScroll;
        public static final int listChoiceBackgroundIndicator = ResATTR.listChoiceBackgroundIndicator;
        public static final int reverseLayout = ResATTR.reverseLayout;
        public static final int tabIconTintMode = ResATTR.tabIconTintMode;
        public static final int thumbTint = ResATTR.thumbTint;
        public static final int actionModeFindDrawable = ResATTR.actionModeFindDrawable;
        public static final int boxCornerRadiusTopStart = ResATTR.boxCornerRadiusTopStart;
        public static final int closeIconVisible = ResATTR.closeIconVisible;
        public static final int dropdownListPreferredItemHeight = ResATTR.dropdownListPreferredItemHeight;
        public static final int hideOnScroll = ResATTR.hideOnScroll;
        public static final int listDividerAlertDialog = ResATTR.listDividerAlertDialog;
        public static final int rippleColor = ResATTR.rippleColor;
        public static final int tabIndicator = ResATTR.tabIndicator;
        public static final int thumbTintMode = ResATTR.thumbTintMode;
        public static final int actionModePasteDrawable = ResATTR.actionModePasteDrawable;
        public static final int boxStrokeColor = ResATTR.boxStrokeColor;
        public static final int closeItemLayout = ResATTR.closeItemLayout;
        public static final int editTextBackground = ResATTR.editTextBackground;
        public static final int hintAnimationEnabled = ResATTR.hintAnimationEnabled;
        public static final int listItemLayout = ResATTR.listItemLayout;
        public static final int scrimAnimationDuration = ResATTR.scrimAnimationDuration;
        public static final int tabIndicatorAnimationDuration = ResATTR.tabIndicatorAnimationDuration;
        public static final int tickMark = ResATTR.tickMark;
        public static final int actionModePopupWindowStyle = ResATTR.actionModePopupWindowStyle;
        public static final int boxStrokeWidth = ResATTR.boxStrokeWidth;
        public static final int collapseContentDescription = ResATTR.collapseContentDescription;
        public static final int editTextColor = ResATTR.editTextColor;
        public static final int hintEnabled = ResATTR.hintEnabled;
        public static final int listLayout = ResATTR.listLayout;
        public static final int scrimBackground = ResATTR.scrimBackground;
        public static final int tabIndicatorColor = ResATTR.tabIndicatorColor;
        public static final int tickMarkTint = ResATTR.tickMarkTint;
        public static final int actionModeSelectAllDrawable = ResATTR.actionModeSelectAllDrawable;
        public static final int buttonBarButtonStyle = ResATTR.buttonBarButtonStyle;
        public static final int collapseIcon = ResATTR.collapseIcon;
        public static final int editTextStyle = ResATTR.editTextStyle;
        public static final int hintTextAppearance = ResATTR.hintTextAppearance;
        public static final int listMenuViewStyle = ResATTR.listMenuViewStyle;
        public static final int scrimVisibleHeightTrigger = ResATTR.scrimVisibleHeightTrigger;
        public static final int tabIndicatorFullWidth = ResATTR.tabIndicatorFullWidth;
        public static final int tickMarkTintMode = ResATTR.tickMarkTintMode;
        public static final int actionModeShareDrawable = ResATTR.actionModeShareDrawable;
        public static final int buttonBarNegativeButtonStyle = ResATTR.buttonBarNegativeButtonStyle;
        public static final int collapsedTitleGravity = ResATTR.collapsedTitleGravity;
        public static final int elevation = ResATTR.elevation;
        public static final int homeAsUpIndicator = ResATTR.homeAsUpIndicator;
        public static final int listPopupWindowStyle = ResATTR.listPopupWindowStyle;
        public static final int searchHintIcon = ResATTR.searchHintIcon;
        public static final int tabIndicatorGravity = ResATTR.tabIndicatorGravity;
        public static final int tint = ResATTR.tint;


    }

    /**
     * BOOL 类型
     */
    public static final class BoolIds
    {
        /**
         * Private so the holder cannot be instantiated. Only its static fields are used.
         */
        private BoolIds()
        {
        }

        /**
         * Source names are snake_case and the Java names are the camel-case form. For example,
         * abc_action_bar_embed_tabs becomes abcActionBarEmbedTabs.
         */
        public static final int abcActionBarEmbedTabs = ResBOOL.abc_action_bar_embed_tabs;
        public static final int abcAllowStackedButtonBar = ResBOOL.abc_allow_stacked_button_bar;
        public static final int abcConfigActionMenuItemAllCaps = ResBOOL.abc_config_actionMenuItemAllCaps;
        /**
         * The lowercase "textappearance" part stays one word because the source field spells it as
         * one token.
         */
        public static final int mtrlBtnTextappearanceAllCaps = ResBOOL.mtrl_btn_textappearance_all_caps;
    }

    /**
     * COLOR 类型
     */
    public static final class ColorIds
    {
        /**
         * Private so the holder cannot be instantiated. Only its static fields are used.
         */
        private ColorIds()
        {
        }

        /**
         * Each color id equals its ResCOLOR field. Dark and light variants are separate fields,
         * and nothing here chooses between them.
         */
        public static final int backgroundFloatingMaterialDark = ResCOLOR.background_floating_material_dark;
        public static final int mtrlBottomNavItemTint = ResCOLOR.mtrl_bottom_nav_item_tint;
        public static final int backgroundFloatingMaterialLight = ResCOLOR.background_floating_material_light;
        public static final int mtrlBtnBgColorDisabled = ResCOLOR.mtrl_btn_bg_color_disabled;
        public static final int backgroundMaterialDark = ResCOLOR.background_material_dark;
        public static final int mtrlBtnBgColorSelector = ResCOLOR.mtrl_btn_bg_color_selector;
        public static final int backgroundMaterialLight = ResCOLOR.background_material_light;
        public static final int mtrlBtnRippleColor = ResCOLOR.mtrl_btn_ripple_color;
        public static final int brightForegroundDisabledMaterialDark = ResCOLOR.bright_foreground_disabled_material_dark;
        public static final int mtrlBtnStrokeColorSelector = ResCOLOR.mtrl_btn_stroke_color_selector;
        public static final int brightForegroundDisabledMaterialLight = ResCOLOR.bright_foreground_disabled_material_light;
        public static final int mtrlBtnTextBtnRippleColor = ResCOLOR.mtrl_btn_text_btn_ripple_color;
        public static final int brightForegroundInverseMaterialDark = ResCOLOR.bright_foreground_inverse_material_dark;
        public static final int mtrlBtnTextColorDisabled = ResCOLOR.mtrl_btn_text_color_disabled;
        public static final int brightForegroundInverseMaterialLight = ResCOLOR.bright_foreground_inverse_material_light;
        public static final int mtrlBtnTextColorSelector = ResCOLOR.mtrl_btn_text_color_selector;
        public static final int brightForegroundMaterialDark = ResCOLOR.bright_foreground_material_dark;
        public static final int mtrlBtnTransparentBgColor = ResCOLOR.mtrl_btn_transparent_bg_color;
        public static final int brightForegroundMaterialLight = ResCOLOR.bright_foreground_material_light;
        public static final int mtrlChipBackgroundColor = ResCOLOR.mtrl_chip_background_color;
        public static final int buttonMaterialDark = ResCOLOR.button_material_dark;
        public static final int mtrlChipCloseIconTint = ResCOLOR.mtrl_chip_close_icon_tint;
        public static final int buttonMaterialLight = ResCOLOR.button_material_light;
        public static final int mtrlChipRippleColor = ResCOLOR.mtrl_chip_ripple_color;
        public static final int cardviewDarkBackground = ResCOLOR.cardview_dark_background;
        public static final int mtrlChipTextColor = ResCOLOR.mtrl_chip_text_color;
        public static final int cardviewLightBackground = ResCOLOR.cardview_light_background;
        public static final int mtrlFabRippleColor = ResCOLOR.mtrl_fab_ripple_color;
        public static final int cardviewShadowEndColor = ResCOLOR.cardview_shadow_end_color;
        public static final int mtrlScrimColor = ResCOLOR.mtrl_scrim_color;
        public static final int cardviewShadowStartColor = ResCOLOR.cardview_shadow_start_color;
        public static final int mtrlTabsColoredRippleColor = ResCOLOR.mtrl_tabs_colored_ripple_color;
        public static final int designBottomNavigationShadowColor = ResCOLOR.design_bottom_navigation_shadow_color;
        public static final int mtrlTabsIconColorSelector = ResCOLOR.mtrl_tabs_icon_color_selector;
        public static final int designDefaultColorPrimary = ResCOLOR.design_default_color_primary;
        /**
         * The trailing "Colored" is a separate field from mtrlTabsIconColorSelector. The two share
         * a prefix but not a value source.
         */
        public static final int mtrlTabsIconColorSelectorColored = ResCOLOR.mtrl_tabs_icon_color_selector_colored;
        public static final int designDefaultColorPrimaryDark = ResCOLOR.design_default_color_primary_dark;
        public static final int mtrlTabsLegacyTextColorSelector = ResCOLOR.mtrl_tabs_legacy_text_color_selector;
        public static final int designError = ResCOLOR.design_error;
        public static final int mtrlTabsRippleColor = ResCOLOR.mtrl_tabs_ripple_color;
        public static final int designFabShadowEndColor = ResCOLOR.design_fab_shadow_end_color;
        public static final int mtrlTextBtnTextColorSelector = ResCOLOR.mtrl_text_btn_text_color_selector;
        public static final int designFabShadowMidColor = ResCOLOR.design_fab_shadow_mid_color;
        public static final int mtrlTextinputDefaultBoxStrokeColor = ResCOLOR.mtrl_textinput_default_box_stroke_color;
        public static final int designFabShadowStartColor = ResCOLOR.design_fab_shadow_start_color;
        public static final int mtrlTextinputDisabledColor = ResCOLOR.mtrl_textinput_disabled_color;
        public static final int designFabStrokeEndInnerColor = ResCOLOR.design_fab_stroke_end_inner_color;
        public static final int mtrlTextinputFilledBoxDefaultBackgroundColor = ResCOLOR.mtrl_textinput_filled_box_default_background_color;
        public static final int designFabStrokeEndOuterColor = ResCOLOR.design_fab_stroke_end_outer_color;
        public static final int mtrlTextinputHoveredBoxStrokeColor = ResCOLOR.mtrl_textinput_hovered_box_stroke_color;
        public static final int designFabStrokeTopInnerColor = ResCOLOR.design_fab_stroke_top_inner_color;
        public static final int notificationActionColorFilter = ResCOLOR.notification_action_color_filter;
        public static final int abcBackgroundCacheHintSelectorMaterialDark = ResCOLOR.abc_background_cache_hint_selector_material_dark;
        public static final int designFabStrokeTopOuterColor = ResCOLOR.design_fab_stroke_top_outer_color;
        public static final int notificationIconBgColor = ResCOLOR.notification_icon_bg_color;
        public static final int abcBackgroundCacheHintSelectorMaterialLight = ResCOLOR.abc_background_cache_hint_selector_material_light;
        public static final int designSnackbarBackgroundColor = ResCOLOR.design_snackbar_background_color;
        public static final int primaryDarkMaterialDark = ResCOLOR.primary_dark_material_dark;
        public static final int abcBtnColoredBorderlessTextMaterial = ResCOLOR.abc_btn_colored_borderless_text_material;
        public static final int designTintPasswordToggle = ResCOLOR.design_tint_password_toggle;
        public static final int primaryDarkMaterialLight = ResCOLOR.primary_dark_material_light;
        public static final int abcBtnColoredTextMaterial = ResCOLOR.abc_btn_colored_text_material;
        public static final int dimForegroundDisabledMaterialDark = ResCOLOR.dim_foreground_disabled_material_dark;
        public static final int primaryMaterialDark = ResCOLOR.primary_material_dark;
        public static final int abcColorHighlightMaterial = ResCOLOR.abc_color_highlight_material;
        public static final int dimForegroundDisabledMaterialLight = ResCOLOR.dim_foreground_disabled_material_light;
        public static final int primaryMaterialLight = ResCOLOR.primary_material_light;
        public static final int abcHintForegroundMaterialDark = ResCOLOR.abc_hint_foreground_material_dark;
        public static final int dimForegroundMaterialDark = ResCOLOR.dim_foreground_material_dark;
        public static final int primaryTextDefaultMaterialDark = ResCOLOR.primary_text_default_material_dark;
        public static final int abcHintForegroundMaterialLight = ResCOLOR.abc_hint_foreground_material_light;
        public static final int dimForegroundMaterialLight = ResCOLOR.dim_foreground_material_light;
        public static final int primaryTextDefaultMaterialLight = ResCOLOR.primary_text_default_material_light;
        public static final int abcInputMethodNavigationGuard = ResCOLOR.abc_input_method_navigation_guard;
        public static final int errorColorMaterialDark = ResCOLOR.error_color_material_dark;
        public static final int primaryTextDisabledMaterialDark = ResCOLOR.primary_text_disabled_material_dark;
        public static final int abcPrimaryTextDisableOnlyMaterialDark = ResCOLOR.abc_primary_text_disable_only_material_dark;
        public static final int errorColorMaterialLight = ResCOLOR.error_color_material_light;
        public static final int primaryTextDisabledMaterialLight = ResCOLOR.primary_text_disabled_material_light;
        public static final int abcPrimaryTextDisableOnlyMaterialLight = ResCOLOR.abc_primary_text_disable_only_material_light;
        public static final int foregroundMaterialDark = ResCOLOR.foreground_material_dark;
        public static final int rippleMaterialDark = ResCOLOR.ripple_material_dark;
        public static final int abcPrimaryTextMaterialDark = ResCOLOR.abc_primary_text_material_dark;
        public static final int foregroundMaterialLight = ResCOLOR.foreground_material_light;
        public static final int rippleMaterialLight = ResCOLOR.ripple_material_light;
        public static final int abcPrimaryTextMaterialLight = ResCOLOR.abc_primary_text_material_light;
        public static final int highlightedTextMaterialDark = ResCOLOR.highlighted_text_material_dark;
        public static final int secondaryTextDefaultMaterialDark = ResCOLOR.secondary_text_default_material_dark;
        public static final int abcSearchUrlText = ResCOLOR.abc_search_url_text;
        public static final int highlightedTextMaterialLight = ResCOLOR.highlighted_text_material_light;
        public static final int secondaryTextDefaultMaterialLight = ResCOLOR.secondary_text_default_material_light;
        public static final int abcSearchUrlTextNormal = ResCOLOR.abc_search_url_text_normal;
        /**
         * Numeric suffixes are kept verbatim from the source name. For example,
         * material_blue_grey_800 becomes materialBlueGrey800.
         */
        public static final int materialBlueGrey800 = ResCOLOR.material_blue_grey_800;
        public static final int secondaryTextDisabledMaterialDark = ResCOLOR.secondary_text_disabled_material_dark;
        public static final int abcSearchUrlTextPressed = ResCOLOR.abc_search_url_text_pressed;
        public static final int materialBlueGrey900 = ResCOLOR.material_blue_grey_900;
        public static final int secondaryTextDisabledMaterialLight = ResCOLOR.secondary_text_disabled_material_light;
        public static final int abcSearchUrlTextSelected = ResCOLOR.abc_search_url_text_selected;
        public static final int materialBlueGrey950 = ResCOLOR.material_blue_grey_950;
        public static final int switchThumbDisabledMaterialDark = ResCOLOR.switch_thumb_disabled_material_dark;
        public static final int abcSecondaryTextMaterialDark = ResCOLOR.abc_secondary_text_material_dark;
        public static final int materialDeepTeal200 = ResCOLOR.material_deep_teal_200;
        public static final int switchThumbDisabledMaterialLight = ResCOLOR.switch_thumb_disabled_material_light;
        public static final int abcSecondaryTextMaterialLight = ResCOLOR.abc_secondary_text_material_light;
        public static final int materialDeepTeal500 = ResCOLOR.material_deep_teal_500;
        public static final int switchThumbMaterialDark = ResCOLOR.switch_thumb_material_dark;
        public static final int abcTintBtnCheckable = ResCOLOR.abc_tint_btn_checkable;
        public static final int materialGrey100 = ResCOLOR.material_grey_100;
        public static final int switchThumbMaterialLight = ResCOLOR.switch_thumb_material_light;
        public static final int abcTintDefault = ResCOLOR.abc_tint_default;
        public static final int materialGrey300 = ResCOLOR.material_grey_300;
        public static final int switchThumbNormalMaterialDark = ResCOLOR.switch_thumb_normal_material_dark;
        public static final int abcTintEdittext = ResCOLOR.abc_tint_edittext;
        /**
         * The suffix 50 is copied as written, with no zero-padding to match the three-digit
         * entries.
         */
        public static final int materialGrey50 = ResCOLOR.material_grey_50;
        public static final int switchThumbNormalMaterialLight = ResCOLOR.switch_thumb_normal_material_light;
        public static final int abcTintSeekThumb = ResCOLOR.abc_tint_seek_thumb;
        public static final int materialGrey600 = ResCOLOR.material_grey_600;
        public static final int tooltipBackgroundDark = ResCOLOR.tooltip_background_dark;
        public static final int abcTintSpinner = ResCOLOR.abc_tint_spinner;
        public static final int materialGrey800 = ResCOLOR.material_grey_800;
        public static final int tooltipBackgroundLight = ResCOLOR.tooltip_background_light;
        public static final int abcTintSwitchTrack = ResCOLOR.abc_tint_switch_track;
        public static final int materialGrey850 = ResCOLOR.material_grey_850;
        public static final int accentMaterialDark = ResCOLOR.accent_material_dark;
        public static final int materialGrey900 = ResCOLOR.material_grey_900;
        public static final int accentMaterialLight = ResCOLOR.accent_material_light;
        /**
         * This colored variant is a distinct field from mtrlBottomNavItemTint, declared near the
         * top.
         */
        public static final int mtrlBottomNavColoredItemTint = ResCOLOR.mtrl_bottom_nav_colored_item_tint;
    }
}
