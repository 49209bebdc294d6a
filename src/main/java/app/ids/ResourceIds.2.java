package app.ids;
import com.res.provider.ResATTR;

/**
 * Holds int aliases for attribute identifiers. Each field takes its value from the field of the
 * same name in ResATTR, so code can refer to these ids through app.ids without importing
 * com.res.provider. The class is final and has no instance members, so it is used only through its
 * static fields.
 */
public final class ResourceIds {
  /**
   * Every field here is public static final and set only from the matching ResATTR field, with no
   * arithmetic, so each alias always equals its source. If the ResATTR field is a compile-time
   * constant, Java inlines the value into the classes that read it. In that case a changed id
   * reaches callers only after they are recompiled. If it is not a constant, the value is read
   * once, when AttrIds is initialized.
   */
  public static final class AttrIds {
    /**
     * The order of the fields has no meaning. No field reads another field of this class, so
     * entries can be added, removed or reordered without changing any value. An alias must keep
     * the exact name of its ResATTR source. Renaming either side stops this line from compiling,
     * and renaming only the alias also breaks every caller that uses the old name.
     */
    public static final int colorPrimary = ResATTR.colorPrimary;

    public static final int defaultIntentActivity = ResATTR.defaultIntentActivity;

    public static final int fontProviderCerts = ResATTR.fontProviderCerts;

    public static final int itemIconTint = ResATTR.itemIconTint;

    public static final int layout_constraintTop_toTopOf = ResATTR.layout_constraintTop_toTopOf;

    public static final int lottie_cacheComposition = ResATTR.lottie_cacheComposition;

    public static final int paramValue = ResATTR.paramValue;

    public static final int showDividers = ResATTR.showDividers;

    public static final int srlFloorDuration = ResATTR.srlFloorDuration;

    public static final int tabBackground = ResATTR.tabBackground;

    public static final int textStartPadding = ResATTR.textStartPadding;

    public static final int windowMinWidthMinor = ResATTR.windowMinWidthMinor;

    public static final int aspectRatio = ResATTR.aspectRatio;

    public static final int cardElevation = ResATTR.cardElevation;

    public static final int colorPrimaryDark = ResATTR.colorPrimaryDark;

    public static final int defaultIntentData = ResATTR.defaultIntentData;

    public static final int fontProviderFetchStrategy = ResATTR.fontProviderFetchStrategy;

    public static final int itemPadding = ResATTR.itemPadding;

    public static final int layout_constraintVertical_bias = ResATTR.layout_constraintVertical_bias;

    public static final int lottie_colorFilter = ResATTR.lottie_colorFilter;

    public static final int passwordToggleContentDescription = ResATTR.passwordToggleContentDescription;

    public static final int showMotionSpec = ResATTR.showMotionSpec;

    public static final int srlFloorRage = ResATTR.srlFloorRage;

    public static final int tabContentStart = ResATTR.tabContentStart;

    /**
     * This alias is spelled the same as a common attribute name and simply mirrors ResATTR.theme.
     * It gains no other meaning from being declared here.
     */
    public static final int theme = ResATTR.theme;

    public static final int windowNoTitle = ResATTR.windowNoTitle;

    public static final int autoCompleteTextViewStyle = ResATTR.autoCompleteTextViewStyle;

    public static final int cardMaxElevation = ResATTR.cardMaxElevation;

    public static final int colorScheme = ResATTR.colorScheme;

    public static final int defaultQueryHint = ResATTR.defaultQueryHint;

    public static final int fontProviderFetchTimeout = ResATTR.fontProviderFetchTimeout;

    public static final int itemSpacing = ResATTR.itemSpacing;

    public static final int layout_constraintVertical_chainStyle = ResATTR.layout_constraintVertical_chainStyle;

    public static final int lottie_enableMergePathsForKitKatAndAbove = ResATTR.lottie_enableMergePathsForKitKatAndAbove;

    public static final int passwordToggleDrawable = ResATTR.passwordToggleDrawable;

    public static final int showText = ResATTR.showText;

    public static final int srlFooterHeight = ResATTR.srlFooterHeight;

    public static final int tabGravity = ResATTR.tabGravity;

    public static final int thickness = ResATTR.thickness;

    public static final int autoSizeMaxTextSize = ResATTR.autoSizeMaxTextSize;

    public static final int cardPreventCornerOverlap = ResATTR.cardPreventCornerOverlap;

    public static final int colorSecondary = ResATTR.colorSecondary;

    public static final int dialogCornerRadius = ResATTR.dialogCornerRadius;

    public static final int fontProviderPackage = ResATTR.fontProviderPackage;

    public static final int itemTextAppearance = ResATTR.itemTextAppearance;

    public static final int layout_constraintVertical_weight = ResATTR.layout_constraintVertical_weight;

    public static final int lottie_fallbackRes = ResATTR.lottie_fallbackRes;

    public static final int passwordToggleEnabled = ResATTR.passwordToggleEnabled;

    public static final int showTitle = ResATTR.showTitle;

    public static final int srlFooterInsetStart = ResATTR.srlFooterInsetStart;

    public static final int tabIconTint = ResATTR.tabIconTint;

    public static final int thumbTextPadding = ResATTR.thumbTextPadding;

    public static final int autoSizeMinTextSize = ResATTR.autoSizeMinTextSize;

    public static final int cardUseCompatPadding = ResATTR.cardUseCompatPadding;

    public static final int colorSwitchThumbNormal = ResATTR.colorSwitchThumbNormal;

    public static final int dialogPreferredPadding = ResATTR.dialogPreferredPadding;

    public static final int fontProviderQuery = ResATTR.fontProviderQuery;

    public static final int itemTextAppearanceActive = ResATTR.itemTextAppearanceActive;

    public static final int layout_constraintWidth_default = ResATTR.layout_constraintWidth_default;

    public static final int lottie_fileName = ResATTR.lottie_fileName;

    public static final int passwordToggleTint = ResATTR.passwordToggleTint;

    public static final int singleChoiceItemLayout = ResATTR.singleChoiceItemLayout;

    public static final int srlFooterMaxDragRate = ResATTR.srlFooterMaxDragRate;

    public static final int tabIconTintMode = ResATTR.tabIconTintMode;

    public static final int thumbTint = ResATTR.thumbTint;

    public static final int actionBarDivider = ResATTR.actionBarDivider;

    public static final int autoSizePresetSizes = ResATTR.autoSizePresetSizes;

    public static final int cardViewStyle = ResATTR.cardViewStyle;

    public static final int com_facebook_auxiliary_view_position = ResATTR.com_facebook_auxiliary_view_position;

    public static final int dialogTheme = ResATTR.dialogTheme;

    public static final int fontStyle = ResATTR.fontStyle;

    public static final int itemTextAppearanceInactive = ResATTR.itemTextAppearanceInactive;

    public static final int layout_constraintWidth_max = ResATTR.layout_constraintWidth_max;

    public static final int lottie_imageAssetsFolder = ResATTR.lottie_imageAssetsFolder;

    public static final int passwordToggleTintMode = ResATTR.passwordToggleTintMode;

    public static final int singleLine = ResATTR.singleLine;

    public static final int srlFooterTranslationViewId = ResATTR.srlFooterTranslationViewId;

    public static final int tabIndicator = ResATTR.tabIndicator;

    public static final int thumbTintMode = ResATTR.thumbTintMode;

    public static final int actionBarItemBackground = ResATTR.actionBarItemBackground;

    public static final int autoSizeStepGranularity = ResATTR.autoSizeStepGranularity;

    public static final int chainUseRtl = ResATTR.chainUseRtl;

    public static final int com_facebook_confirm_logout = ResATTR.com_facebook_confirm_logout;

    public static final int displayOptions = ResATTR.displayOptions;

    public static final int fontVariationSettings = ResATTR.fontVariationSettings;

    public static final int itemTextColor = ResATTR.itemTextColor;

    public static final int layout_constraintWidth_min = ResATTR.layout_constraintWidth_min;

    public static final int lottie_loop = ResATTR.lottie_loop;

    public static final int paused = ResATTR.paused;

    public static final int singleSelection = ResATTR.singleSelection;

    public static final int srlFooterTriggerRate = ResATTR.srlFooterTriggerRate;

    public static final int tabIndicatorAnimationDuration = ResATTR.tabIndicatorAnimationDuration;

    public static final int tickMark = ResATTR.tickMark;

    public static final int actionBarPopupTheme = ResATTR.actionBarPopupTheme;

    public static final int autoSizeTextType = ResATTR.autoSizeTextType;

    public static final int checkboxStyle = ResATTR.checkboxStyle;

    public static final int com_facebook_foreground_color = ResATTR.com_facebook_foreground_color;

    public static final int divider = ResATTR.divider;

    public static final int fontWeight = ResATTR.fontWeight;

    public static final int keylines = ResATTR.keylines;

    public static final int layout_constraintWidth_percent = ResATTR.layout_constraintWidth_percent;

    public static final int lottie_progress = ResATTR.lottie_progress;

    public static final int perAccountTemplate = ResATTR.perAccountTemplate;

    public static final int snackbarButtonStyle = ResATTR.snackbarButtonStyle;

    public static final int srlHeaderHeight = ResATTR.srlHeaderHeight;

    public static final int tabIndicatorColor = ResATTR.tabIndicatorColor;

    public static final int tickMarkTint = ResATTR.tickMarkTint;

    public static final int actionBarSize = ResATTR.actionBarSize;

    public static final int background = ResATTR.background;

    public static final int checkedChip = ResATTR.checkedChip;

    public static final int com_facebook_horizontal_alignment = ResATTR.com_facebook_horizontal_alignment;

    public static final int dividerHorizontal = ResATTR.dividerHorizontal;

    public static final int foregroundInsidePadding = ResATTR.foregroundInsidePadding;

    public static final int labelVisibilityMode = ResATTR.labelVisibilityMode;

    public static final int layout_dodgeInsetEdges = ResATTR.layout_dodgeInsetEdges;

    public static final int lottie_rawRes = ResATTR.lottie_rawRes;

    public static final int popupMenuStyle = ResATTR.popupMenuStyle;

    public static final int snackbarStyle = ResATTR.snackbarStyle;

    public static final int srlHeaderInsetStart = ResATTR.srlHeaderInsetStart;

    public static final int tabIndicatorFullWidth = ResATTR.tabIndicatorFullWidth;

    public static final int tickMarkTintMode = ResATTR.tickMarkTintMode;

    public static final int actionBarSplitStyle = ResATTR.actionBarSplitStyle;

    public static final int backgroundSplit = ResATTR.backgroundSplit;

    public static final int checkedIcon = ResATTR.checkedIcon;

    public static final int com_facebook_is_cropped = ResATTR.com_facebook_is_cropped;

    public static final int dividerPadding = ResATTR.dividerPadding;

    public static final int gapBetweenBars = ResATTR.gapBetweenBars;

    public static final int lastBaselineToBottomHeight = ResATTR.lastBaselineToBottomHeight;

    public static final int layout_editor_absoluteX = ResATTR.layout_editor_absoluteX;

    public static final int lottie_renderMode = ResATTR.lottie_renderMode;

    public static final int popupTheme = ResATTR.popupTheme;

    public static final int sourceClass = ResATTR.sourceClass;

    public static final int srlHeaderMaxDragRate = ResATTR.srlHeaderMaxDragRate;

    public static final int tabIndicatorGravity = ResATTR.tabIndicatorGravity;

    public static final int tint = ResATTR.tint;

    public static final int actionBarStyle = ResATTR.actionBarStyle;

    public static final int backgroundStacked = ResATTR.backgroundStacked;

    public static final int checkedIconEnabled = ResATTR.checkedIconEnabled;

    public static final int com_facebook_login_text = ResATTR.com_facebook_login_text;

    public static final int dividerVertical = ResATTR.dividerVertical;

    public static final int gif = ResATTR.gif;

    /**
     * This name is also used as a prefix by many of the layout_ fields in this class. They are
     * separate constants, and each one is copied from its own ResATTR field.
     */
    public static final int layout = ResATTR.layout;

    public static final int layout_editor_absoluteY = ResATTR.layout_editor_absoluteY;

    public static final int lottie_repeatCount = ResATTR.lottie_repeatCount;

    public static final int popupWindowStyle = ResATTR.popupWindowStyle;

    public static final int spanCount = ResATTR.spanCount;

    public static final int srlHeaderTranslationViewId = ResATTR.srlHeaderTranslationViewId;

    public static final int tabIndicatorHeight = ResATTR.tabIndicatorHeight;

    public static final int tintMode = ResATTR.tintMode;

    public static final int actionBarTabBarStyle = ResATTR.actionBarTabBarStyle;

    public static final int backgroundTint = ResATTR.backgroundTint;

    public static final int checkedIconVisible = ResATTR.checkedIconVisible;

    public static final int com_facebook_logout_text = ResATTR.com_facebook_logout_text;

    public static final int documentMaxAgeSecs = ResATTR.documentMaxAgeSecs;

    public static final int gifMoviewViewStyle = ResATTR.gifMoviewViewStyle;

    public static final int layoutHorizonFirst = ResATTR.layoutHorizonFirst;

    public static final int layout_goneMarginBottom = ResATTR.layout_goneMarginBottom;

    public static final int lottie_repeatMode = ResATTR.lottie_repeatMode;

    public static final int preserveIconSpacing = ResATTR.preserveIconSpacing;

    public static final int spinBars = ResATTR.spinBars;

    public static final int srlHeaderTriggerRate = ResATTR.srlHeaderTriggerRate;

    public static final int tabInlineLabel = ResATTR.tabInlineLabel;

    public static final int title = ResATTR.title;

    public static final int actionBarTabStyle = ResATTR.actionBarTabStyle;

    public static final int backgroundTintMode = ResATTR.backgroundTintMode;

    public static final int checkedTextViewStyle = ResATTR.checkedTextViewStyle;

    public static final int com_facebook_object_id = ResATTR.com_facebook_object_id;

    public static final int drawableSize = ResATTR.drawableSize;

    public static final int goIcon = ResATTR.goIcon;

    public static final int layoutManager = ResATTR.layoutManager;

    public static final int layout_goneMarginEnd = ResATTR.layout_goneMarginEnd;

    public static final int lottie_scale = ResATTR.lottie_scale;

    public static final int pressedTranslationZ = ResATTR.pressedTranslationZ;

    public static final int spinnerDropDownItemStyle = ResATTR.spinnerDropDownItemStyle;

    public static final int srlMaxRage = ResATTR.srlMaxRage;

    public static final int tabMaxWidth = ResATTR.tabMaxWidth;

    public static final int titleEnabled = ResATTR.titleEnabled;

    public static final int actionBarTabTextStyle = ResATTR.actionBarTabTextStyle;

    public static final int barLength = ResATTR.barLength;

    public static final int chipBackgroundColor = ResATTR.chipBackgroundColor;

    public static final int com_facebook_object_type = ResATTR.com_facebook_object_type;

    public static final int drawerArrowStyle = ResATTR.drawerArrowStyle;

    public static final int gradientOrientation = ResATTR.gradientOrientation;

    public static final int layout_anchor = ResATTR.layout_anchor;

    public static final int layout_goneMarginLeft = ResATTR.layout_goneMarginLeft;

    public static final int lottie_speed = ResATTR.lottie_speed;

    public static final int previewCoverAnimDuration = ResATTR.previewCoverAnimDuration;

    public static final int spinnerStyle = ResATTR.spinnerStyle;

    public static final int srlNormalColor = ResATTR.srlNormalColor;

    public static final int tabMinWidth = ResATTR.tabMinWidth;

    public static final int titleMargin = ResATTR.titleMargin;

    public static final int actionBarTheme = ResATTR.actionBarTheme;

    public static final int barrierAllowsGoneWidgets = ResATTR.barrierAllowsGoneWidgets;

    public static final int chipCornerRadius = ResATTR.chipCornerRadius;

    public static final int com_facebook_preset_size = ResATTR.com_facebook_preset_size;

    public static final int dropDownListViewStyle = ResATTR.dropDownListViewStyle;

    public static final int headerLayout = ResATTR.headerLayout;

    public static final int layout_anchorGravity = ResATTR.layout_anchorGravity;

    public static final int layout_goneMarginRight = ResATTR.layout_goneMarginRight;

    public static final int lottie_url = ResATTR.lottie_url;

    public static final int previewCoverAnimInterpolator = ResATTR.previewCoverAnimInterpolator;

    public static final int splitTrack = ResATTR.splitTrack;

    public static final int srlPrimaryColor = ResATTR.srlPrimaryColor;

    public static final int tabMode = ResATTR.tabMode;

    public static final int titleMarginBottom = ResATTR.titleMarginBottom;

    public static final int actionBarWidgetTheme = ResATTR.actionBarWidgetTheme;

    public static final int barrierDirection = ResATTR.barrierDirection;

    public static final int chipEndPadding = ResATTR.chipEndPadding;

    public static final int com_facebook_style = ResATTR.com_facebook_style;

    public static final int dropdownListPreferredItemHeight = ResATTR.dropdownListPreferredItemHeight;

    public static final int height = ResATTR.height;

    public static final int layout_aspectRatio = ResATTR.layout_aspectRatio;

    public static final int layout_goneMarginStart = ResATTR.layout_goneMarginStart;

    public static final int manufacturer = ResATTR.manufacturer;

    public static final int previewCoverColor = ResATTR.previewCoverColor;

    public static final int srcCompat = ResATTR.srcCompat;

    public static final int srlReboundDuration = ResATTR.srlReboundDuration;

    public static final int tabPadding = ResATTR.tabPadding;

    public static final int titleMarginEnd = ResATTR.titleMarginEnd;

    public static final int actionButtonStyle = ResATTR.actionButtonStyle;

    public static final int behavior_autoHide = ResATTR.behavior_autoHide;

    public static final int chipGroupStyle = ResATTR.chipGroupStyle;

    public static final int com_facebook_tooltip_mode = ResATTR.com_facebook_tooltip_mode;

    public static final int editTextBackground = ResATTR.editTextBackground;

    public static final int height_aspect_view = ResATTR.height_aspect_view;

    public static final int layout_behavior = ResATTR.layout_behavior;

    public static final int layout_goneMarginTop = ResATTR.layout_goneMarginTop;

    public static final int materialButtonStyle = ResATTR.materialButtonStyle;

    public static final int previewCoverIcon = ResATTR.previewCoverIcon;

    public static final int srlAccentColor = ResATTR.srlAccentColor;

    public static final int srlRefreshRage = ResATTR.srlRefreshRage;

    public static final int tabPaddingBottom = ResATTR.tabPaddingBottom;

    public static final int titleMarginStart = ResATTR.titleMarginStart;

    public static final int actionDropDownStyle = ResATTR.actionDropDownStyle;

    public static final int behavior_fitToContents = ResATTR.behavior_fitToContents;

    public static final int chipIcon = ResATTR.chipIcon;

    public static final int commitIcon = ResATTR.commitIcon;

    public static final int editTextColor = ResATTR.editTextColor;

    public static final int helperText = ResATTR.helperText;

    public static final int layout_collapseMode = ResATTR.layout_collapseMode;

    public static final int layout_heightSpec = ResATTR.layout_heightSpec;

    public static final int materialCardViewStyle = ResATTR.materialCardViewStyle;

    public static final int previewCoverIconHeight = ResATTR.previewCoverIconHeight;

    public static final int srlAnimatingColor = ResATTR.srlAnimatingColor;

    public static final int srlTextFailed = ResATTR.srlTextFailed;

    public static final int tabPaddingEnd = ResATTR.tabPaddingEnd;

    public static final int titleMarginTop = ResATTR.titleMarginTop;

    public static final int actionLayout = ResATTR.actionLayout;

    public static final int behavior_hideable = ResATTR.behavior_hideable;

    public static final int chipIconEnabled = ResATTR.chipIconEnabled;

    public static final int constraintSet = ResATTR.constraintSet;

    public static final int editTextStyle = ResATTR.editTextStyle;

    public static final int helperTextEnabled = ResATTR.helperTextEnabled;

    public static final int layout_collapseParallaxMultiplier = ResATTR.layout_collapseParallaxMultiplier;

    public static final int layout_insetEdge = ResATTR.layout_insetEdge;

    public static final int maxActionInlineWidth = ResATTR.maxActionInlineWidth;

    public static final int previewCoverIconWidth = ResATTR.previewCoverIconWidth;

    public static final int srlClassicsSpinnerStyle = ResATTR.srlClassicsSpinnerStyle;

    public static final int srlTextFinish = ResATTR.srlTextFinish;

    public static final int tabPaddingStart = ResATTR.tabPaddingStart;

    public static final int titleMargins = ResATTR.titleMargins;

    public static final int actionMenuTextAppearance = ResATTR.actionMenuTextAppearance;

    public static final int behavior_overlapTop = ResATTR.behavior_overlapTop;

    public static final int chipIconSize = ResATTR.chipIconSize;

    public static final int constraint_referenced_ids = ResATTR.constraint_referenced_ids;

    public static final int elevation = ResATTR.elevation;

    public static final int helperTextTextAppearance = ResATTR.helperTextTextAppearance;

    public static final int layout_constrainedHeight = ResATTR.layout_constrainedHeight;

    public static final int layout_keyline = ResATTR.layout_keyline;

    public static final int maxAspectRatio = ResATTR.maxAspectRatio;

    public static final int progressBarPadding = ResATTR.progressBarPadding;

    public static final int srlDisableContentWhenLoading = ResATTR.srlDisableContentWhenLoading;

    public static final int srlTextLoading = ResATTR.srlTextLoading;

    public static final int tabPaddingTop = ResATTR.tabPaddingTop;

    public static final int titleTextAppearance = ResATTR.titleTextAppearance;

    public static final int actionMenuTextColor = ResATTR.actionMenuTextColor;

    public static final int behavior_peekHeight = ResATTR.behavior_peekHeight;

    public static final int chipIconTint = ResATTR.chipIconTint;

    public static final int content = ResATTR.content;

    public static final int emptyVisibility = ResATTR.emptyVisibility;

    public static final int hideMotionSpec = ResATTR.hideMotionSpec;

    public static final int layout_constrainedWidth = ResATTR.layout_constrainedWidth;

    public static final int layout_optimizationLevel = ResATTR.layout_optimizationLevel;

    public static final int maxButtonHeight = ResATTR.maxButtonHeight;

    public static final int progressBarStyle = ResATTR.progressBarStyle;

    public static final int srlDisableContentWhenRefresh = ResATTR.srlDisableContentWhenRefresh;

    public static final int srlTextNothing = ResATTR.srlTextNothing;

    public static final int tabRippleColor = ResATTR.tabRippleColor;

    public static final int titleTextColor = ResATTR.titleTextColor;

    public static final int actionModeBackground = ResATTR.actionModeBackground;

    public static final int behavior_skipCollapsed = ResATTR.behavior_skipCollapsed;

    public static final int chipIconVisible = ResATTR.chipIconVisible;

    public static final int contentDescription = ResATTR.contentDescription;

    public static final int enableControlView = ResATTR.enableControlView;

    public static final int hideOnContentScroll = ResATTR.hideOnContentScroll;

    public static final int layout_constraintBaseline_creator = ResATTR.layout_constraintBaseline_creator;

    public static final int layout_ratioHeight = ResATTR.layout_ratioHeight;

    public static final int maxImageSize = ResATTR.maxImageSize;

    public static final int queryBackground = ResATTR.queryBackground;

    public static final int srlDragRate = ResATTR.srlDragRate;

    public static final int srlTextPulling = ResATTR.srlTextPulling;

    public static final int tabSelectedTextColor = ResATTR.tabSelectedTextColor;

    public static final int titleTextStyle = ResATTR.titleTextStyle;

    public static final int actionModeCloseButtonStyle = ResATTR.actionModeCloseButtonStyle;

    public static final int borderWidth = ResATTR.borderWidth;

    public static final int chipMinHeight = ResATTR.chipMinHeight;

    public static final int contentInsetEnd = ResATTR.contentInsetEnd;

    public static final int enforceMaterialTheme = ResATTR.enforceMaterialTheme;

    public static final int hideOnScroll = ResATTR.hideOnScroll;

    public static final int layout_constraintBaseline_toBaselineOf = ResATTR.layout_constraintBaseline_toBaselineOf;

    public static final int layout_ratioMarginBottom = ResATTR.layout_ratioMarginBottom;

    public static final int measureWithLargestChild = ResATTR.measureWithLargestChild;

    public static final int queryHint = ResATTR.queryHint;

    public static final int srlDrawableArrow = ResATTR.srlDrawableArrow;

    public static final int srlTextRefreshing = ResATTR.srlTextRefreshing;

    public static final int tabStyle = ResATTR.tabStyle;

    public static final int toAddressesSection = ResATTR.toAddressesSection;

    public static final int actionModeCloseDrawable = ResATTR.actionModeCloseDrawable;

    public static final int borderlessButtonStyle = ResATTR.borderlessButtonStyle;

    public static final int chipSpacing = ResATTR.chipSpacing;

    public static final int contentInsetEndWithActions = ResATTR.contentInsetEndWithActions;

    public static final int enforceTextAppearance = ResATTR.enforceTextAppearance;

    public static final int hintAnimationEnabled = ResATTR.hintAnimationEnabled;

    public static final int layout_constraintBottom_creator = ResATTR.layout_constraintBottom_creator;

    public static final int layout_ratioMarginLeft = ResATTR.layout_ratioMarginLeft;

    public static final int menu = ResATTR.menu;

    public static final int radioButtonStyle = ResATTR.radioButtonStyle;

    public static final int srlDrawableArrowSize = ResATTR.srlDrawableArrowSize;

    public static final int srlTextRelease = ResATTR.srlTextRelease;

    public static final int tabTextAppearance = ResATTR.tabTextAppearance;

    public static final int toolbarId = ResATTR.toolbarId;

    public static final int actionModeCopyDrawable = ResATTR.actionModeCopyDrawable;

    public static final int bottomAppBarStyle = ResATTR.bottomAppBarStyle;

    public static final int chipSpacingHorizontal = ResATTR.chipSpacingHorizontal;

    public static final int contentInsetLeft = ResATTR.contentInsetLeft;

    public static final int errorEnabled = ResATTR.errorEnabled;

    public static final int hintEnabled = ResATTR.hintEnabled;

    public static final int layout_constraintBottom_toBottomOf = ResATTR.layout_constraintBottom_toBottomOf;

    public static final int layout_ratioMarginRight = ResATTR.layout_ratioMarginRight;

    public static final int minAspectRatio = ResATTR.minAspectRatio;

    public static final int ratingBarStyle = ResATTR.ratingBarStyle;

    public static final int srlDrawableMarginRight = ResATTR.srlDrawableMarginRight;

    public static final int srlTextSecondary = ResATTR.srlTextSecondary;

    public static final int tabTextColor = ResATTR.tabTextColor;

    public static final int toolbarNavigationButtonStyle = ResATTR.toolbarNavigationButtonStyle;

    public static final int actionModeCutDrawable = ResATTR.actionModeCutDrawable;

    public static final int bottomNavigationStyle = ResATTR.bottomNavigationStyle;

    public static final int chipSpacingVertical = ResATTR.chipSpacingVertical;

    public static final int contentInsetRight = ResATTR.contentInsetRight;

    public static final int errorTextAppearance = ResATTR.errorTextAppearance;

    public static final int hintTextAppearance = ResATTR.hintTextAppearance;

    public static final int layout_constraintBottom_toTopOf = ResATTR.layout_constraintBottom_toTopOf;

    /**
     * New aliases follow the same one-line pattern: public static final int, with the name
     * identical to the ResATTR field it copies. Declaring the same name twice does not compile, so
     * each ResATTR id can have only one alias in this class.
     */
    public static final int layout_ratioMarginTop = ResATTR.layout_ratioMarginTop;
  }
}
