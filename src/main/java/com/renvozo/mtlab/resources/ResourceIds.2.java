package com.renvozo.mtlab.resources;

/**
 * 引用 com.res.provider 模块中的资源ID
 */

public final class ResourceIds {

    //==================================================================================================================
    //                                          Attr 属性资源ID
    //==================================================================================================================

    public final static class AttrIds {
        /**
         * Every field in this class copies one attribute ID from com.res.provider.ResATTR, so
         * callers can use these short names instead of naming the provider module. Each value is
         * read from ResATTR and never computed here, so a field is only correct if its right-hand
         * side names the intended ResATTR entry. Renaming a field here does not touch ResATTR, and
         * renaming a ResATTR entry breaks the build at the matching line here.
         */
        public final static int colorPrimary = com.res.provider.ResATTR.colorPrimary;
        public final static int defaultIntentActivity = com.res.provider.ResATTR.defaultIntentActivity;
        public final static int fontProviderCerts = com.res.provider.ResATTR.fontProviderCerts;
        public final static int itemIconTint = com.res.provider.ResATTR.itemIconTint;
        /**
         * Names that contain underscores in ResATTR become camelCase here. For example,
         * layout_constraintTop_toTopOf becomes layoutConstraintTopToTopOf. When adding an entry,
         * apply the same rule so that a name can be looked up in either direction.
         */
        public final static int layoutConstraintTopToTopOf = com.res.provider.ResATTR.layout_constraintTop_toTopOf;
        /**
         * The lottie_ prefix becomes lottie followed by a capital letter, as in
         * lottie_cacheComposition becoming lottieCacheComposition. A search for the underscore
         * form will find only the right-hand side.
         */
        public final static int lottieCacheComposition = com.res.provider.ResATTR.lottie_cacheComposition;
        public final static int paramValue = com.res.provider.ResATTR.paramValue;
        public final static int showDividers = com.res.provider.ResATTR.showDividers;
        public final static int srlFloorDuration = com.res.provider.ResATTR.srlFloorDuration;
        public final static int tabBackground = com.res.provider.ResATTR.tabBackground;
        public final static int textStartPadding = com.res.provider.ResATTR.textStartPadding;
        public final static int windowMinWidthMinor = com.res.provider.ResATTR.windowMinWidthMinor;
        /**
         * Fields are not sorted alphabetically. No field reads another field of this class, so the
         * order of the lines does not affect their values. New entries can go anywhere, but a
         * duplicate field name will not compile.
         */
        public final static int aspectRatio = com.res.provider.ResATTR.aspectRatio;
        public final static int cardElevation = com.res.provider.ResATTR.cardElevation;
        public final static int colorPrimaryDark = com.res.provider.ResATTR.colorPrimaryDark;
        public final static int defaultIntentData = com.res.provider.ResATTR.defaultIntentData;
        public final static int fontProviderFetchStrategy = com.res.provider.ResATTR.fontProviderFetchStrategy;
        public final static int itemPadding = com.res.provider.ResATTR.itemPadding;
        public final static int layoutConstraintVerticalBias = com.res.provider.ResATTR.layout_constraintVertical_bias;
        public final static int lottieColorFilter = com.res.provider.ResATTR.lottie_colorFilter;
        public final static int passwordToggleContentDescription = com.res.provider.ResATTR.passwordToggleContentDescription;
        public final static int showMotionSpec = com.res.provider.ResATTR.showMotionSpec;
        /**
         * srlFloorRage, srlMaxRage and srlRefreshRage are spelled exactly as in ResATTR. If the
         * spelling is changed here, it must still point to the same ResATTR entry.
         */
        public final static int srlFloorRage = com.res.provider.ResATTR.srlFloorRage;
        public final static int tabContentStart = com.res.provider.ResATTR.tabContentStart;
        public final static int theme = com.res.provider.ResATTR.theme;
        public final static int windowNoTitle = com.res.provider.ResATTR.windowNoTitle;
        public final static int autoCompleteTextViewStyle = com.res.provider.ResATTR.autoCompleteTextViewStyle;
        public final static int cardMaxElevation = com.res.provider.ResATTR.cardMaxElevation;
        public final static int colorScheme = com.res.provider.ResATTR.colorScheme;
        public final static int defaultQueryHint = com.res.provider.ResATTR.defaultQueryHint;
        public final static int fontProviderFetchTimeout = com.res.provider.ResATTR.fontProviderFetchTimeout;
        public final static int itemSpacing = com.res.provider.ResATTR.itemSpacing;
        /**
         * layout_constraintVertical_chainStyle becomes layoutConstraintVerticalChainStyle. Entries
         * with the same Vertical or Width infix, such as layoutConstraintWidthMax, follow the same
         * two-underscore rule.
         */
        public final static int layoutConstraintVerticalChainStyle = com.res.provider.ResATTR.layout_constraintVertical_chainStyle;
        public final static int lottieEnableMergePathsForKitKatAndAbove = com.res.provider.ResATTR.lottie_enableMergePathsForKitKatAndAbove;
        public final static int passwordToggleDrawable = com.res.provider.ResATTR.passwordToggleDrawable;
        public final static int showText = com.res.provider.ResATTR.showText;
        public final static int srlFooterHeight = com.res.provider.ResATTR.srlFooterHeight;
        public final static int tabGravity = com.res.provider.ResATTR.tabGravity;
        public final static int thickness = com.res.provider.ResATTR.thickness;
        public final static int autoSizeMaxTextSize = com.res.provider.ResATTR.autoSizeMaxTextSize;
        public final static int cardPreventCornerOverlap = com.res.provider.ResATTR.cardPreventCornerOverlap;
        public final static int colorSecondary = com.res.provider.ResATTR.colorSecondary;
        public final static int dialogCornerRadius = com.res.provider.ResATTR.dialogCornerRadius;
        public final static int fontProviderPackage = com.res.provider.ResATTR.fontProviderPackage;
        public final static int itemTextAppearance = com.res.provider.ResATTR.itemTextAppearance;
        public final static int layoutConstraintVerticalWeight = com.res.provider.ResATTR.layout_constraintVertical_weight;
        public final static int lottieFallbackRes = com.res.provider.ResATTR.lottie_fallbackRes;
        public final static int passwordToggleEnabled = com.res.provider.ResATTR.passwordToggleEnabled;
        public final static int showTitle = com.res.provider.ResATTR.showTitle;
        public final static int srlFooterInsetStart = com.res.provider.ResATTR.srlFooterInsetStart;
        public final static int tabIconTint = com.res.provider.ResATTR.tabIconTint;
        public final static int thumbTextPadding = com.res.provider.ResATTR.thumbTextPadding;
        public final static int autoSizeMinTextSize = com.res.provider.ResATTR.autoSizeMinTextSize;
        public final static int cardUseCompatPadding = com.res.provider.ResATTR.cardUseCompatPadding;
        public final static int colorSwitchThumbNormal = com.res.provider.ResATTR.colorSwitchThumbNormal;
        public final static int dialogPreferredPadding = com.res.provider.ResATTR.dialogPreferredPadding;
        public final static int fontProviderQuery = com.res.provider.ResATTR.fontProviderQuery;
        public final static int itemTextAppearanceActive = com.res.provider.ResATTR.itemTextAppearanceActive;
        public final static int layoutConstraintWidthDefault = com.res.provider.ResATTR.layout_constraintWidth_default;
        public final static int lottieFileName = com.res.provider.ResATTR.lottie_fileName;
        public final static int passwordToggleTint = com.res.provider.ResATTR.passwordToggleTint;
        public final static int singleChoiceItemLayout = com.res.provider.ResATTR.singleChoiceItemLayout;
        public final static int srlFooterMaxDragRate = com.res.provider.ResATTR.srlFooterMaxDragRate;
        public final static int tabIconTintMode = com.res.provider.ResATTR.tabIconTintMode;
        public final static int thumbTint = com.res.provider.ResATTR.thumbTint;
        public final static int actionBarDivider = com.res.provider.ResATTR.actionBarDivider;
        public final static int autoSizePresetSizes = com.res.provider.ResATTR.autoSizePresetSizes;
        public final static int cardViewStyle = com.res.provider.ResATTR.cardViewStyle;
        /**
         * The com_facebook_ prefix becomes comFacebook, as in com_facebook_auxiliary_view_position
         * becoming comFacebookAuxiliaryViewPosition. The whole snake_case tail is folded into
         * camelCase.
         */
        public final static int comFacebookAuxiliaryViewPosition = com.res.provider.ResATTR.com_facebook_auxiliary_view_position;
        public final static int dialogTheme = com.res.provider.ResATTR.dialogTheme;
        public final static int fontStyle = com.res.provider.ResATTR.fontStyle;
        public final static int itemTextAppearanceInactive = com.res.provider.ResATTR.itemTextAppearanceInactive;
        public final static int layoutConstraintWidthMax = com.res.provider.ResATTR.layout_constraintWidth_max;
        public final static int lottieImageAssetsFolder = com.res.provider.ResATTR.lottie_imageAssetsFolder;
        public final static int passwordToggleTintMode = com.res.provider.ResATTR.passwordToggleTintMode;
        public final static int singleLine = com.res.provider.ResATTR.singleLine;
        public final static int srlFooterTranslationViewId = com.res.provider.ResATTR.srlFooterTranslationViewId;
        public final static int tabIndicator = com.res.provider.ResATTR.tabIndicator;
        public final static int thumbTintMode = com.res.provider.ResATTR.thumbTintMode;
        public final static int actionBarItemBackground = com.res.provider.ResATTR.actionBarItemBackground;
        public final static int autoSizeStepGranularity = com.res.provider.ResATTR.autoSizeStepGranularity;
        public final static int chainUseRtl = com.res.provider.ResATTR.chainUseRtl;
        public final static int comFacebookConfirmLogout = com.res.provider.ResATTR.com_facebook_confirm_logout;
        public final static int displayOptions = com.res.provider.ResATTR.displayOptions;
        public final static int fontVariationSettings = com.res.provider.ResATTR.fontVariationSettings;
        public final static int itemTextColor = com.res.provider.ResATTR.itemTextColor;
        public final static int layoutConstraintWidthMin = com.res.provider.ResATTR.layout_constraintWidth_min;
        public final static int lottieLoop = com.res.provider.ResATTR.lottie_loop;
        public final static int paused = com.res.provider.ResATTR.paused;
        public final static int singleSelection = com.res.provider.ResATTR.singleSelection;
        public final static int srlFooterTriggerRate = com.res.provider.ResATTR.srlFooterTriggerRate;
        public final static int tabIndicatorAnimationDuration = com.res.provider.ResATTR.tabIndicatorAnimationDuration;
        public final static int tickMark = com.res.provider.ResATTR.tickMark;
        public final static int actionBarPopupTheme = com.res.provider.ResATTR.actionBarPopupTheme;
        public final static int autoSizeTextType = com.res.provider.ResATTR.autoSizeTextType;
        public final static int checkboxStyle = com.res.provider.ResATTR.checkboxStyle;
        public final static int comFacebookForegroundColor = com.res.provider.ResATTR.com_facebook_foreground_color;
        public final static int divider = com.res.provider.ResATTR.divider;
        public final static int fontWeight = com.res.provider.ResATTR.fontWeight;
        public final static int keylines = com.res.provider.ResATTR.keylines;
        public final static int layoutConstraintWidthPercent = com.res.provider.ResATTR.layout_constraintWidth_percent;
        public final static int lottieProgress = com.res.provider.ResATTR.lottie_progress;
        public final static int perAccountTemplate = com.res.provider.ResATTR.perAccountTemplate;
        public final static int snackbarButtonStyle = com.res.provider.ResATTR.snackbarButtonStyle;
        public final static int srlHeaderHeight = com.res.provider.ResATTR.srlHeaderHeight;
        public final static int tabIndicatorColor = com.res.provider.ResATTR.tabIndicatorColor;
        public final static int tickMarkTint = com.res.provider.ResATTR.tickMarkTint;
        public final static int actionBarSize = com.res.provider.ResATTR.actionBarSize;
        public final static int background = com.res.provider.ResATTR.background;
        public final static int checkedChip = com.res.provider.ResATTR.checkedChip;
        public final static int comFacebookHorizontalAlignment = com.res.provider.ResATTR.com_facebook_horizontal_alignment;
        public final static int dividerHorizontal = com.res.provider.ResATTR.dividerHorizontal;
        public final static int foregroundInsidePadding = com.res.provider.ResATTR.foregroundInsidePadding;
        public final static int labelVisibilityMode = com.res.provider.ResATTR.labelVisibilityMode;
        public final static int layoutDodgeInsetEdges = com.res.provider.ResATTR.layout_dodgeInsetEdges;
        public final static int lottieRawRes = com.res.provider.ResATTR.lottie_rawRes;
        public final static int popupMenuStyle = com.res.provider.ResATTR.popupMenuStyle;
        public final static int snackbarStyle = com.res.provider.ResATTR.snackbarStyle;
        public final static int srlHeaderInsetStart = com.res.provider.ResATTR.srlHeaderInsetStart;
        public final static int tabIndicatorFullWidth = com.res.provider.ResATTR.tabIndicatorFullWidth;
        public final static int tickMarkTintMode = com.res.provider.ResATTR.tickMarkTintMode;
        public final static int actionBarSplitStyle = com.res.provider.ResATTR.actionBarSplitStyle;
        public final static int backgroundSplit = com.res.provider.ResATTR.backgroundSplit;
        public final static int checkedIcon = com.res.provider.ResATTR.checkedIcon;
        public final static int comFacebookIsCropped = com.res.provider.ResATTR.com_facebook_is_cropped;
        public final static int dividerPadding = com.res.provider.ResATTR.dividerPadding;
        public final static int gapBetweenBars = com.res.provider.ResATTR.gapBetweenBars;
        public final static int lastBaselineToBottomHeight = com.res.provider.ResATTR.lastBaselineToBottomHeight;
        /**
         * layout_editor_absoluteX becomes layoutEditorAbsoluteX. Both underscores are removed, so
         * the editor part does not appear as a separate word.
         */
        public final static int layoutEditorAbsoluteX = com.res.provider.ResATTR.layout_editor_absoluteX;
        public final static int lottieRenderMode = com.res.provider.ResATTR.lottie_renderMode;
        public final static int popupTheme = com.res.provider.ResATTR.popupTheme;
        public final static int sourceClass = com.res.provider.ResATTR.sourceClass;
        public final static int srlHeaderMaxDragRate = com.res.provider.ResATTR.srlHeaderMaxDragRate;
        public final static int tabIndicatorGravity = com.res.provider.ResATTR.tabIndicatorGravity;
        public final static int tint = com.res.provider.ResATTR.tint;
        public final static int actionBarStyle = com.res.provider.ResATTR.actionBarStyle;
        public final static int backgroundStacked = com.res.provider.ResATTR.backgroundStacked;
        public final static int checkedIconEnabled = com.res.provider.ResATTR.checkedIconEnabled;
        public final static int comFacebookLoginText = com.res.provider.ResATTR.com_facebook_login_text;
        public final static int dividerVertical = com.res.provider.ResATTR.dividerVertical;
        public final static int gif = com.res.provider.ResATTR.gif;
        public final static int layout = com.res.provider.ResATTR.layout;
        public final static int layoutEditorAbsoluteY = com.res.provider.ResATTR.layout_editor_absoluteY;
        public final static int lottieRepeatCount = com.res.provider.ResATTR.lottie_repeatCount;
        public final static int popupWindowStyle = com.res.provider.ResATTR.popupWindowStyle;
        public final static int spanCount = com.res.provider.ResATTR.spanCount;
        public final static int srlHeaderTranslationViewId = com.res.provider.ResATTR.srlHeaderTranslationViewId;
        public final static int tabIndicatorHeight = com.res.provider.ResATTR.tabIndicatorHeight;
        public final static int tintMode = com.res.provider.ResATTR.tintMode;
        public final static int actionBarTabBarStyle = com.res.provider.ResATTR.actionBarTabBarStyle;
        public final static int backgroundTint = com.res.provider.ResATTR.backgroundTint;
        public final static int checkedIconVisible = com.res.provider.ResATTR.checkedIconVisible;
        public final static int comFacebookLogoutText = com.res.provider.ResATTR.com_facebook_logout_text;
        public final static int documentMaxAgeSecs = com.res.provider.ResATTR.documentMaxAgeSecs;
        /**
         * gifMoviewViewStyle matches the ResATTR spelling exactly. Changing only this side still
         * compiles, but it splits the name from its source.
         */
        public final static int gifMoviewViewStyle = com.res.provider.ResATTR.gifMoviewViewStyle;
        /**
         * This field keeps its ResATTR name unchanged because it has no underscore. The next field
         * comes from layout_goneMarginBottom. The two share the layout prefix but come from
         * different naming styles, so check the ResATTR side before assuming a source name.
         */
        public final static int layoutHorizonFirst = com.res.provider.ResATTR.layoutHorizonFirst;
        public final static int layoutGoneMarginBottom = com.res.provider.ResATTR.layout_goneMarginBottom;
        public final static int lottieRepeatMode = com.res.provider.ResATTR.lottie_repeatMode;
        public final static int preserveIconSpacing = com.res.provider.ResATTR.preserveIconSpacing;
        public final static int spinBars = com.res.provider.ResATTR.spinBars;
        public final static int srlHeaderTriggerRate = com.res.provider.ResATTR.srlHeaderTriggerRate;
        public final static int tabInlineLabel = com.res.provider.ResATTR.tabInlineLabel;
        public final static int title = com.res.provider.ResATTR.title;
        public final static int actionBarTabStyle = com.res.provider.ResATTR.actionBarTabStyle;
        public final static int backgroundTintMode = com.res.provider.ResATTR.backgroundTintMode;
        public final static int checkedTextViewStyle = com.res.provider.ResATTR.checkedTextViewStyle;
        public final static int comFacebookObjectId = com.res.provider.ResATTR.com_facebook_object_id;
        public final static int drawableSize = com.res.provider.ResATTR.drawableSize;
        public final static int goIcon = com.res.provider.ResATTR.goIcon;
        /**
         * layoutManager maps to ResATTR.layoutManager, not to a layout_ entry. layoutBehavior,
         * further down, maps to layout_behavior. The same camelCase shape can come from either
         * form.
         */
        public final static int layoutManager = com.res.provider.ResATTR.layoutManager;
        public final static int layoutGoneMarginEnd = com.res.provider.ResATTR.layout_goneMarginEnd;
        public final static int lottieScale = com.res.provider.ResATTR.lottie_scale;
        public final static int pressedTranslationZ = com.res.provider.ResATTR.pressedTranslationZ;
        public final static int spinnerDropDownItemStyle = com.res.provider.ResATTR.spinnerDropDownItemStyle;
        public final static int srlMaxRage = com.res.provider.ResATTR.srlMaxRage;
        public final static int tabMaxWidth = com.res.provider.ResATTR.tabMaxWidth;
        public final static int titleEnabled = com.res.provider.ResATTR.titleEnabled;
        public final static int actionBarTabTextStyle = com.res.provider.ResATTR.actionBarTabTextStyle;
        public final static int barLength = com.res.provider.ResATTR.barLength;
        public final static int chipBackgroundColor = com.res.provider.ResATTR.chipBackgroundColor;
        public final static int comFacebookObjectType = com.res.provider.ResATTR.com_facebook_object_type;
        public final static int drawerArrowStyle = com.res.provider.ResATTR.drawerArrowStyle;
        public final static int gradientOrientation = com.res.provider.ResATTR.gradientOrientation;
        /**
         * layoutAnchor comes from layout_anchor, and layoutAnchorGravity comes from
         * layout_anchorGravity. Only the first underscore is removed, and the letter after it is
         * capitalised.
         */
        public final static int layoutAnchor = com.res.provider.ResATTR.layout_anchor;
        public final static int layoutGoneMarginLeft = com.res.provider.ResATTR.layout_goneMarginLeft;
        public final static int lottieSpeed = com.res.provider.ResATTR.lottie_speed;
        public final static int previewCoverAnimDuration = com.res.provider.ResATTR.previewCoverAnimDuration;
        public final static int spinnerStyle = com.res.provider.ResATTR.spinnerStyle;
        public final static int srlNormalColor = com.res.provider.ResATTR.srlNormalColor;
        public final static int tabMinWidth = com.res.provider.ResATTR.tabMinWidth;
        public final static int titleMargin = com.res.provider.ResATTR.titleMargin;
        public final static int actionBarTheme = com.res.provider.ResATTR.actionBarTheme;
        public final static int barrierAllowsGoneWidgets = com.res.provider.ResATTR.barrierAllowsGoneWidgets;
        public final static int chipCornerRadius = com.res.provider.ResATTR.chipCornerRadius;
        public final static int comFacebookPresetSize = com.res.provider.ResATTR.com_facebook_preset_size;
        public final static int dropDownListViewStyle = com.res.provider.ResATTR.dropDownListViewStyle;
        public final static int headerLayout = com.res.provider.ResATTR.headerLayout;
        public final static int layoutAnchorGravity = com.res.provider.ResATTR.layout_anchorGravity;
        public final static int layoutGoneMarginRight = com.res.provider.ResATTR.layout_goneMarginRight;
        public final static int lottieUrl = com.res.provider.ResATTR.lottie_url;
        public final static int previewCoverAnimInterpolator = com.res.provider.ResATTR.previewCoverAnimInterpolator;
        public final static int splitTrack = com.res.provider.ResATTR.splitTrack;
        public final static int srlPrimaryColor = com.res.provider.ResATTR.srlPrimaryColor;
        public final static int tabMode = com.res.provider.ResATTR.tabMode;
        public final static int titleMarginBottom = com.res.provider.ResATTR.titleMarginBottom;
        public final static int actionBarWidgetTheme = com.res.provider.ResATTR.actionBarWidgetTheme;
        public final static int barrierDirection = com.res.provider.ResATTR.barrierDirection;
        public final static int chipEndPadding = com.res.provider.ResATTR.chipEndPadding;
        public final static int comFacebookStyle = com.res.provider.ResATTR.com_facebook_style;
        public final static int dropdownListPreferredItemHeight = com.res.provider.ResATTR.dropdownListPreferredItemHeight;
        public final static int height = com.res.provider.ResATTR.height;
        public final static int layoutAspectRatio = com.res.provider.ResATTR.layout_aspectRatio;
        public final static int layoutGoneMarginStart = com.res.provider.ResATTR.layout_goneMarginStart;
        public final static int manufacturer = com.res.provider.ResATTR.manufacturer;
        public final static int previewCoverColor = com.res.provider.ResATTR.previewCoverColor;
        public final static int srcCompat = com.res.provider.ResATTR.srcCompat;
        public final static int srlReboundDuration = com.res.provider.ResATTR.srlReboundDuration;
        public final static int tabPadding = com.res.provider.ResATTR.tabPadding;
        public final static int titleMarginEnd = com.res.provider.ResATTR.titleMarginEnd;
        public final static int actionButtonStyle = com.res.provider.ResATTR.actionButtonStyle;
        /**
         * The behavior_ prefix becomes behavior followed by a capital letter, as in
         * behavior_autoHide becoming behaviorAutoHide. The same rule applies to the other behavior
         * fields.
         */
        public final static int behaviorAutoHide = com.res.provider.ResATTR.behavior_autoHide;
        public final static int chipGroupStyle = com.res.provider.ResATTR.chipGroupStyle;
        public final static int comFacebookTooltipMode = com.res.provider.ResATTR.com_facebook_tooltip_mode;
        public final static int editTextBackground = com.res.provider.ResATTR.editTextBackground;
        /**
         * height_aspect_view has two underscores. Both are removed, giving heightAspectView.
         */
        public final static int heightAspectView = com.res.provider.ResATTR.height_aspect_view;
        public final static int layoutBehavior = com.res.provider.ResATTR.layout_behavior;
        public final static int layoutGoneMarginTop = com.res.provider.ResATTR.layout_goneMarginTop;
        public final static int materialButtonStyle = com.res.provider.ResATTR.materialButtonStyle;
        public final static int previewCoverIcon = com.res.provider.ResATTR.previewCoverIcon;
        public final static int srlAccentColor = com.res.provider.ResATTR.srlAccentColor;
        public final static int srlRefreshRage = com.res.provider.ResATTR.srlRefreshRage;
        public final static int tabPaddingBottom = com.res.provider.ResATTR.tabPaddingBottom;
        public final static int titleMarginStart = com.res.provider.ResATTR.titleMarginStart;
        public final static int actionDropDownStyle = com.res.provider.ResATTR.actionDropDownStyle;
        public final static int behaviorFitToContents = com.res.provider.ResATTR.behavior_fitToContents;
        public final static int chipIcon = com.res.provider.ResATTR.chipIcon;
        public final static int commitIcon = com.res.provider.ResATTR.commitIcon;
        public final static int editTextColor = com.res.provider.ResATTR.editTextColor;
        public final static int helperText = com.res.provider.ResATTR.helperText;
        public final static int layoutCollapseMode = com.res.provider.ResATTR.layout_collapseMode;
        /**
         * The layoutHeightSpec field here comes from layout_heightSpec. The mapping relies on no
         * ResATTR entry named layoutHeightSpec also being exposed, because two sources cannot
         * share one field name.
         */
        public final static int layoutHeightSpec = com.res.provider.ResATTR.layout_heightSpec;
        public final static int materialCardViewStyle = com.res.provider.ResATTR.materialCardViewStyle;
        public final static int previewCoverIconHeight = com.res.provider.ResATTR.previewCoverIconHeight;
        public final static int srlAnimatingColor = com.res.provider.ResATTR.srlAnimatingColor;
        public final static int srlTextFailed = com.res.provider.ResATTR.srlTextFailed;
        public final static int tabPaddingEnd = com.res.provider.ResATTR.tabPaddingEnd;
        public final static int titleMarginTop = com.res.provider.ResATTR.titleMarginTop;
        public final static int actionLayout = com.res.provider.ResATTR.actionLayout;
        public final static int behaviorHideable = com.res.provider.ResATTR.behavior_hideable;
        public final static int chipIconEnabled = com.res.provider.ResATTR.chipIconEnabled;
        public final static int constraintSet = com.res.provider.ResATTR.constraintSet;
        public final static int editTextStyle = com.res.provider.ResATTR.editTextStyle;
        public final static int helperTextEnabled = com.res.provider.ResATTR.helperTextEnabled;
        public final static int layoutCollapseParallaxMultiplier = com.res.provider.ResATTR.layout_collapseParallaxMultiplier;
        public final static int layoutInsetEdge = com.res.provider.ResATTR.layout_insetEdge;
        public final static int maxActionInlineWidth = com.res.provider.ResATTR.maxActionInlineWidth;
        public final static int previewCoverIconWidth = com.res.provider.ResATTR.previewCoverIconWidth;
        public final static int srlClassicsSpinnerStyle = com.res.provider.ResATTR.srlClassicsSpinnerStyle;
        public final static int srlTextFinish = com.res.provider.ResATTR.srlTextFinish;
        public final static int tabPaddingStart = com.res.provider.ResATTR.tabPaddingStart;
        public final static int titleMargins = com.res.provider.ResATTR.titleMargins;
        public final static int actionMenuTextAppearance = com.res.provider.ResATTR.actionMenuTextAppearance;
        public final static int behaviorOverlapTop = com.res.provider.ResATTR.behavior_overlapTop;
        public final static int chipIconSize = com.res.provider.ResATTR.chipIconSize;
        /**
         * constraint_referenced_ids becomes constraintReferencedIds. This is one of the few
         * entries without a layout_ prefix that still contains underscores.
         */
        public final static int constraintReferencedIds = com.res.provider.ResATTR.constraint_referenced_ids;
        public final static int elevation = com.res.provider.ResATTR.elevation;
        public final static int helperTextTextAppearance = com.res.provider.ResATTR.helperTextTextAppearance;
        public final static int layoutConstrainedHeight = com.res.provider.ResATTR.layout_constrainedHeight;
        public final static int layoutKeyline = com.res.provider.ResATTR.layout_keyline;
        public final static int maxAspectRatio = com.res.provider.ResATTR.maxAspectRatio;
        public final static int progressBarPadding = com.res.provider.ResATTR.progressBarPadding;
        public final static int srlDisableContentWhenLoading = com.res.provider.ResATTR.srlDisableContentWhenLoading;
        public final static int srlTextLoading = com.res.provider.ResATTR.srlTextLoading;
        public final static int tabPaddingTop = com.res.provider.ResATTR.tabPaddingTop;
        public final static int titleTextAppearance = com.res.provider.ResATTR.titleTextAppearance;
        public final static int actionMenuTextColor = com.res.provider.ResATTR.actionMenuTextColor;
        public final static int behaviorPeekHeight = com.res.provider.ResATTR.behavior_peekHeight;
        public final static int chipIconTint = com.res.provider.ResATTR.chipIconTint;
        public final static int content = com.res.provider.ResATTR.content;
        public final static int emptyVisibility = com.res.provider.ResATTR.emptyVisibility;
        public final static int hideMotionSpec = com.res.provider.ResATTR.hideMotionSpec;
        public final static int layoutConstrainedWidth = com.res.provider.ResATTR.layout_constrainedWidth;
        public final static int layoutOptimizationLevel = com.res.provider.ResATTR.layout_optimizationLevel;
        public final static int maxButtonHeight = com.res.provider.ResATTR.maxButtonHeight;
        public final static int progressBarStyle = com.res.provider.ResATTR.progressBarStyle;
        public final static int srlDisableContentWhenRefresh = com.res.provider.ResATTR.srlDisableContentWhenRefresh;
        public final static int srlTextNothing = com.res.provider.ResATTR.srlTextNothing;
        public final static int tabRippleColor = com.res.provider.ResATTR.tabRippleColor;
        public final static int titleTextColor = com.res.provider.ResATTR.titleTextColor;
        public final static int actionModeBackground = com.res.provider.ResATTR.actionModeBackground;
        public final static int behaviorSkipCollapsed = com.res.provider.ResATTR.behavior_skipCollapsed;
        public final static int chipIconVisible = com.res.provider.ResATTR.chipIconVisible;
        public final static int contentDescription = com.res.provider.ResATTR.contentDescription;
        public final static int enableControlView = com.res.provider.ResATTR.enableControlView;
        public final static int hideOnContentScroll = com.res.provider.ResATTR.hideOnContentScroll;
        /**
         * In constraint names with a side and a role, both underscores are removed. For example,
         * layout_constraintBaseline_creator becomes layoutConstraintBaselineCreator. Keep this
         * rule so the side and role stay readable.
         */
        public final static int layoutConstraintBaselineCreator = com.res.provider.ResATTR.layout_constraintBaseline_creator;
        /**
         * The layout_ratio fields keep their ResATTR spelling after the prefix, as in
         * layout_ratioHeight becoming layoutRatioHeight. They are not the ConstraintLayout ratio
         * attribute, which is exposed separately as layoutAspectRatio from layout_aspectRatio.
         */
        public final static int layoutRatioHeight = com.res.provider.ResATTR.layout_ratioHeight;
        public final static int maxImageSize = com.res.provider.ResATTR.maxImageSize;
        public final static int queryBackground = com.res.provider.ResATTR.queryBackground;
        public final static int srlDragRate = com.res.provider.ResATTR.srlDragRate;
        public final static int srlTextPulling = com.res.provider.ResATTR.srlTextPulling;
        public final static int tabSelectedTextColor = com.res.provider.ResATTR.tabSelectedTextColor;
        public final static int titleTextStyle = com.res.provider.ResATTR.titleTextStyle;
        public final static int actionModeCloseButtonStyle = com.res.provider.ResATTR.actionModeCloseButtonStyle;
        public final static int borderWidth = com.res.provider.ResATTR.borderWidth;
        public final static int chipMinHeight = com.res.provider.ResATTR.chipMinHeight;
        public final static int contentInsetEnd = com.res.provider.ResATTR.contentInsetEnd;
        public final static int enforceMaterialTheme = com.res.provider.ResATTR.enforceMaterialTheme;
        public final static int hideOnScroll = com.res.provider.ResATTR.hideOnScroll;
        /**
         * layout_constraintBaseline_toBaselineOf becomes layoutConstraintBaselineToBaselineOf. The
         * "to...Of" part is capitalised after the second underscore, matching
         * layoutConstraintTopToTopOf above.
         */
        public final static int layoutConstraintBaselineToBaselineOf = com.res.provider.ResATTR.layout_constraintBaseline_toBaselineOf;
        public final static int layoutRatioMarginBottom = com.res.provider.ResATTR.layout_ratioMarginBottom;
        public final static int measureWithLargestChild = com.res.provider.ResATTR.measureWithLargestChild;
        public final static int queryHint = com.res.provider.ResATTR.queryHint;
        public final static int srlDrawableArrow = com.res.provider.ResATTR.srlDrawableArrow;
        public final static int srlTextRefreshing = com.res.provider.ResATTR.srlTextRefreshing;
        public final static int tabStyle = com.res.provider.ResATTR.tabStyle;
        public final static int toAddressesSection = com.res.provider.ResATTR.toAddressesSection;
        public final static int actionModeCloseDrawable = com.res.provider.ResATTR.actionModeCloseDrawable;
        public final static int borderlessButtonStyle = com.res.provider.ResATTR.borderlessButtonStyle;
        public final static int chipSpacing = com.res.provider.ResATTR.chipSpacing;
        public final static int contentInsetEndWithActions = com.res.provider.ResATTR.contentInsetEndWithActions;
        public final static int enforceTextAppearance = com.res.provider.ResATTR.enforceTextAppearance;
        public final static int hintAnimationEnabled = com.res.provider.ResATTR.hintAnimationEnabled;
        public final static int layoutConstraintBottomCreator = com.res.provider.ResATTR.layout_constraintBottom_creator;
        public final static int layoutRatioMarginLeft = com.res.provider.ResATTR.layout_ratioMarginLeft;
        public final static int menu = com.res.provider.ResATTR.menu;
        public final static int radioButtonStyle = com.res.provider.ResATTR.radioButtonStyle;
        public final static int srlDrawableArrowSize = com.res.provider.ResATTR.srlDrawableArrowSize;
        public final static int srlTextRelease = com.res.provider.ResATTR.srlTextRelease;
        public final static int tabTextAppearance = com.res.provider.ResATTR.tabTextAppearance;
        public final static int toolbarId = com.res.provider.ResATTR.toolbarId;
        public final static int actionModeCopyDrawable = com.res.provider.ResATTR.actionModeCopyDrawable;
        public final static int bottomAppBarStyle = com.res.provider.ResATTR.bottomAppBarStyle;
        public final static int chipSpacingHorizontal = com.res.provider.ResATTR.chipSpacingHorizontal;
        public final static int contentInsetLeft = com.res.provider.ResATTR.contentInsetLeft;
        public final static int errorEnabled = com.res.provider.ResATTR.errorEnabled;
        public final static int hintEnabled = com.res.provider.ResATTR.hintEnabled;
        public final static int layoutConstraintBottomToBottomOf = com.res.provider.ResATTR.layout_constraintBottom_toBottomOf;
        public final static int layoutRatioMarginRight = com.res.provider.ResATTR.layout_ratioMarginRight;
        public final static int minAspectRatio = com.res.provider.ResATTR.minAspectRatio;
        public final static int ratingBarStyle = com.res.provider.ResATTR.ratingBarStyle;
        public final static int srlDrawableMarginRight = com.res.provider.ResATTR.srlDrawableMarginRight;
        public final static int srlTextSecondary = com.res.provider.ResATTR.srlTextSecondary;
        public final static int tabTextColor = com.res.provider.ResATTR.tabTextColor;
        public final static int toolbarNavigationButtonStyle = com.res.provider.ResATTR.toolbarNavigationButtonStyle;
        public final static int actionModeCutDrawable = com.res.provider.ResATTR.actionModeCutDrawable;
        public final static int bottomNavigationStyle = com.res.provider.ResATTR.bottomNavigationStyle;
        public final static int chipSpacingVertical = com.res.provider.ResATTR.chipSpacingVertical;
        public final static int contentInsetRight = com.res.provider.ResATTR.contentInsetRight;
        public final static int errorTextAppearance = com.res.provider.ResATTR.errorTextAppearance;
        public final static int hintTextAppearance = com.res.provider.ResATTR.hintTextAppearance;
        public final static int layoutConstraintBottomToTopOf = com.res.provider.ResATTR.layout_constraintBottom_toTopOf;
        public final static int layoutRatioMarginTop = com.res.provider.ResATTR.layout_ratioMarginTop;
    }
}
