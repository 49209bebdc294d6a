package app.res;

import com.res.provider.ResANIM;
import com.res.provider.ResANIMATOR;
import com.res.provider.ResATTR;

// Resource identifiers, grouped by resource type.
public final class ResourceIds
{
	/**
	 * Private so the class is never instantiated; it only groups the nested holders of identifier
	 * constants.
	 */
	private ResourceIds() {}

	// ======================================================================
	//  ANIMATION RESOURCES
	// ======================================================================

	public static final class AnimIds
	{
		/**
		 * Private so the holder is never instantiated; the fields are reached only statically.
		 */
		private AnimIds() {}

		/**
		 * Names keep the source prefix (abc, design) in camel case, so a source name maps to
		 * exactly one field here. Adding an entry means adding a field with the same pattern;
		 * nothing else lists these.
		 */
		public final static int abcFadeIn = ResANIM.abc_fade_in;

		public final static int abcFadeOut = ResANIM.abc_fade_out;

		public final static int abcGrowFadeInFromBottom = ResANIM.abc_grow_fade_in_from_bottom;

		public final static int abcPopupEnter = ResANIM.abc_popup_enter;

		public final static int abcPopupExit = ResANIM.abc_popup_exit;

		public final static int abcShrinkFadeOutFromBottom = ResANIM.abc_shrink_fade_out_from_bottom;

		public final static int abcSlideInBottom = ResANIM.abc_slide_in_bottom;

		public final static int abcSlideInTop = ResANIM.abc_slide_in_top;

		public final static int abcSlideOutBottom = ResANIM.abc_slide_out_bottom;

		public final static int abcSlideOutTop = ResANIM.abc_slide_out_top;

		public final static int abcTooltipEnter = ResANIM.abc_tooltip_enter;

		public final static int abcTooltipExit = ResANIM.abc_tooltip_exit;

		public final static int designBottomSheetSlideIn = ResANIM.design_bottom_sheet_slide_in;

		public final static int designBottomSheetSlideOut = ResANIM.design_bottom_sheet_slide_out;

		public final static int designSnackbarIn = ResANIM.design_snackbar_in;
		
		public final static int designSnackbarOut = ResANIM.design_snackbar_out;
	}

	/**
	 * Animator identifiers come from ResANIMATOR, a separate source from ResANIM. An entry put in
	 * the wrong holder still compiles only if the source class has a field of that name, so the
	 * holder has to match the source class.
	 */
	public static final class AnimatorIds
	{
		/**
		 * Private so the holder is never instantiated, as in AnimIds.
		 */
		private AnimatorIds() {}

		/**
		 * The mtrl and design entries map to distinct source fields even where the names differ
		 * only by prefix, such as designFabHideMotionSpec and mtrlFabHideMotionSpec. They are not
		 * interchangeable aliases.
		 */
		public final static int designAppbarStateListAnimator = ResANIMATOR.design_appbar_state_list_animator;

		public final static int designFabHideMotionSpec = ResANIMATOR.design_fab_hide_motion_spec;

		public final static int designFabShowMotionSpec = ResANIMATOR.design_fab_show_motion_spec;

		public final static int mtrlBtnStateListAnim = ResANIMATOR.mtrl_btn_state_list_anim;

		public final static int mtrlBtnUnelevatedStateListAnim = ResANIMATOR.mtrl_btn_unelevated_state_list_anim;

		public final static int mtrlChipStateListAnim = ResANIMATOR.mtrl_chip_state_list_anim;

		public final static int mtrlFabHideMotionSpec = ResANIMATOR.mtrl_fab_hide_motion_spec;

		public final static int mtrlFabShowMotionSpec = ResANIMATOR.mtrl_fab_show_motion_spec;

		public final static int mtrlFabTransformationSheetCollapseSpec = ResANIMATOR.mtrl_fab_transformation_sheet_collapse_spec;

		public final static int mtrlFabTransformationSheetExpandSpec = ResANIMATOR.mtrl_fab_transformation_sheet_expand_spec;
	}

	// ======================================================================
	//  ATTRIBUTE RESOURCES
	// ======================================================================

	public static final class AttrIds
	{
		/**
		 * The entries are interleaved rather than sorted by name. Check for an existing field
		 * before adding one, because a duplicate name fails to compile while a second name for the
		 * same source field compiles silently.
		 */
		public final static int actionModeSplitBackground = ResATTR.actionModeSplitBackground;

		public final static int buttonBarNeutralButtonStyle = ResATTR.buttonBarNeutralButtonStyle;

		public final static int collapsedTitleTextAppearance = ResATTR.collapsedTitleTextAppearance;

		public final static int enforceMaterialTheme = ResATTR.enforceMaterialTheme;

		public final static int homeLayout = ResATTR.homeLayout;

		public final static int listPreferredItemHeight = ResATTR.listPreferredItemHeight;

		public final static int searchIcon = ResATTR.searchIcon;

		public final static int tabIndicatorHeight = ResATTR.tabIndicatorHeight;

		public final static int tintMode = ResATTR.tintMode;

		public final static int actionModeStyle = ResATTR.actionModeStyle;

		public final static int buttonBarPositiveButtonStyle = ResATTR.buttonBarPositiveButtonStyle;

		/**
		 * Short names like color, title, icon, alpha and menu are kept exactly as in ResATTR.
		 * Callers depend on these exact spellings, so renaming one breaks every caller.
		 */
		public final static int color = ResATTR.color;

		public final static int enforceTextAppearance = ResATTR.enforceTextAppearance;

		public final static int hoveredFocusedTranslationZ = ResATTR.hoveredFocusedTranslationZ;

		public final static int listPreferredItemHeightLarge = ResATTR.listPreferredItemHeightLarge;

		public final static int searchViewStyle = ResATTR.searchViewStyle;

		public final static int tabInlineLabel = ResATTR.tabInlineLabel;

		public final static int title = ResATTR.title;

		public final static int actionModeWebSearchDrawable = ResATTR.actionModeWebSearchDrawable;

		public final static int buttonBarStyle = ResATTR.buttonBarStyle;

		public final static int colorAccent = ResATTR.colorAccent;

		public final static int errorEnabled = ResATTR.errorEnabled;

		public final static int icon = ResATTR.icon;

		public final static int listPreferredItemHeightSmall = ResATTR.listPreferredItemHeightSmall;

		public final static int seekBarStyle = ResATTR.seekBarStyle;

		public final static int tabMaxWidth = ResATTR.tabMaxWidth;

		public final static int titleEnabled = ResATTR.titleEnabled;

		public final static int actionOverflowButtonStyle = ResATTR.actionOverflowButtonStyle;

		public final static int buttonGravity = ResATTR.buttonGravity;

		public final static int colorBackgroundFloating = ResATTR.colorBackgroundFloating;

		public final static int errorTextAppearance = ResATTR.errorTextAppearance;

		public final static int iconEndPadding = ResATTR.iconEndPadding;

		public final static int listPreferredItemPaddingLeft = ResATTR.listPreferredItemPaddingLeft;

		public final static int selectableItemBackground = ResATTR.selectableItemBackground;

		public final static int tabMinWidth = ResATTR.tabMinWidth;

		public final static int titleMargin = ResATTR.titleMargin;

		public final static int actionOverflowMenuStyle = ResATTR.actionOverflowMenuStyle;

		public final static int buttonIconDimen = ResATTR.buttonIconDimen;

		public final static int colorButtonNormal = ResATTR.colorButtonNormal;

		public final static int expandActivityOverflowButtonDrawable = ResATTR.expandActivityOverflowButtonDrawable;

		public final static int iconGravity = ResATTR.iconGravity;

		public final static int listPreferredItemPaddingRight = ResATTR.listPreferredItemPaddingRight;

		public final static int selectableItemBackgroundBorderless = ResATTR.selectableItemBackgroundBorderless;

		public final static int tabMode = ResATTR.tabMode;

		public final static int titleMarginBottom = ResATTR.titleMarginBottom;

		public final static int actionProviderClass = ResATTR.actionProviderClass;

		public final static int buttonPanelSideLayout = ResATTR.buttonPanelSideLayout;

		public final static int colorControlActivated = ResATTR.colorControlActivated;

		public final static int expanded = ResATTR.expanded;

		public final static int iconPadding = ResATTR.iconPadding;

		public final static int logo = ResATTR.logo;

		public final static int showAsAction = ResATTR.showAsAction;

		public final static int tabPadding = ResATTR.tabPadding;

		public final static int titleMarginEnd = ResATTR.titleMarginEnd;

		public final static int actionViewClass = ResATTR.actionViewClass;

		public final static int buttonStyle = ResATTR.buttonStyle;

		public final static int colorControlHighlight = ResATTR.colorControlHighlight;

		public final static int expandedTitleGravity = ResATTR.expandedTitleGravity;

		public final static int iconSize = ResATTR.iconSize;

		public final static int logoDescription = ResATTR.logoDescription;

		public final static int showDividers = ResATTR.showDividers;

		public final static int tabPaddingBottom = ResATTR.tabPaddingBottom;

		public final static int titleMarginStart = ResATTR.titleMarginStart;

		public final static int activityChooserViewStyle = ResATTR.activityChooserViewStyle;

		public final static int buttonStyleSmall = ResATTR.buttonStyleSmall;

		public final static int colorControlNormal = ResATTR.colorControlNormal;

		public final static int expandedTitleMargin = ResATTR.expandedTitleMargin;

		public final static int iconStartPadding = ResATTR.iconStartPadding;

		public final static int materialButtonStyle = ResATTR.materialButtonStyle;

		public final static int showMotionSpec = ResATTR.showMotionSpec;

		public final static int tabPaddingEnd = ResATTR.tabPaddingEnd;

		public final static int titleMarginTop = ResATTR.titleMarginTop;

		public final static int alertDialogButtonGroupStyle = ResATTR.alertDialogButtonGroupStyle;

		public final static int buttonTint = ResATTR.buttonTint;

		public final static int colorError = ResATTR.colorError;

		public final static int expandedTitleMarginBottom = ResATTR.expandedTitleMarginBottom;

		public final static int iconTint = ResATTR.iconTint;

		public final static int materialCardViewStyle = ResATTR.materialCardViewStyle;

		public final static int showText = ResATTR.showText;

		public final static int tabPaddingStart = ResATTR.tabPaddingStart;

		public final static int titleMargins = ResATTR.titleMargins;

		public final static int alertDialogCenterButtons = ResATTR.alertDialogCenterButtons;

		public final static int buttonTintMode = ResATTR.buttonTintMode;

		public final static int colorPrimary = ResATTR.colorPrimary;

		public final static int expandedTitleMarginEnd = ResATTR.expandedTitleMarginEnd;

		public final static int iconTintMode = ResATTR.iconTintMode;

		public final static int maxActionInlineWidth = ResATTR.maxActionInlineWidth;

		public final static int showTitle = ResATTR.showTitle;

		public final static int tabPaddingTop = ResATTR.tabPaddingTop;

		public final static int titleTextAppearance = ResATTR.titleTextAppearance;

		public final static int alertDialogStyle = ResATTR.alertDialogStyle;

		public final static int cardBackgroundColor = ResATTR.cardBackgroundColor;

		public final static int colorPrimaryDark = ResATTR.colorPrimaryDark;

		public final static int expandedTitleMarginStart = ResATTR.expandedTitleMarginStart;

		public final static int iconifiedByDefault = ResATTR.iconifiedByDefault;

		public final static int maxButtonHeight = ResATTR.maxButtonHeight;

		public final static int singleChoiceItemLayout = ResATTR.singleChoiceItemLayout;

		public final static int tabRippleColor = ResATTR.tabRippleColor;

		public final static int titleTextColor = ResATTR.titleTextColor;

		public final static int alertDialogTheme = ResATTR.alertDialogTheme;

		public final static int cardCornerRadius = ResATTR.cardCornerRadius;

		public final static int colorSecondary = ResATTR.colorSecondary;

		public final static int expandedTitleMarginTop = ResATTR.expandedTitleMarginTop;

		public final static int imageButtonStyle = ResATTR.imageButtonStyle;

		public final static int maxImageSize = ResATTR.maxImageSize;

		public final static int singleLine = ResATTR.singleLine;

		public final static int tabSelectedTextColor = ResATTR.tabSelectedTextColor;

		public final static int titleTextStyle = ResATTR.titleTextStyle;

		public final static int allowStacking = ResATTR.allowStacking;

		public final static int cardElevation = ResATTR.cardElevation;

		public final static int colorSwitchThumbNormal = ResATTR.colorSwitchThumbNormal;

		public final static int expandedTitleTextAppearance = ResATTR.expandedTitleTextAppearance;

		public final static int indeterminateProgressStyle = ResATTR.indeterminateProgressStyle;

		public final static int measureWithLargestChild = ResATTR.measureWithLargestChild;

		public final static int singleSelection = ResATTR.singleSelection;

		public final static int tabStyle = ResATTR.tabStyle;

		public final static int toolbarId = ResATTR.toolbarId;

		public final static int alpha = ResATTR.alpha;

		public final static int cardMaxElevation = ResATTR.cardMaxElevation;

		public final static int commitIcon = ResATTR.commitIcon;

		public final static int fabAlignmentMode = ResATTR.fabAlignmentMode;

		public final static int initialActivityCount = ResATTR.initialActivityCount;

		public final static int menu = ResATTR.menu;

		public final static int snackbarButtonStyle = ResATTR.snackbarButtonStyle;

		public final static int tabTextAppearance = ResATTR.tabTextAppearance;

		public final static int toolbarNavigationButtonStyle = ResATTR.toolbarNavigationButtonStyle;

		public final static int alphabeticModifiers = ResATTR.alphabeticModifiers;

		public final static int cardPreventCornerOverlap = ResATTR.cardPreventCornerOverlap;

		public final static int contentDescription = ResATTR.contentDescription;

		public final static int fabCradleMargin = ResATTR.fabCradleMargin;

		public final static int insetForeground = ResATTR.insetForeground;

		public final static int multiChoiceItemLayout = ResATTR.multiChoiceItemLayout;

		public final static int snackbarStyle = ResATTR.snackbarStyle;

		public final static int tabTextColor = ResATTR.tabTextColor;

		public final static int toolbarStyle = ResATTR.toolbarStyle;

		public final static int arrowHeadLength = ResATTR.arrowHeadLength;

		public final static int cardUseCompatPadding = ResATTR.cardUseCompatPadding;

		public final static int contentInsetEnd = ResATTR.contentInsetEnd;

		public final static int fabCradleRoundedCornerRadius = ResATTR.fabCradleRoundedCornerRadius;

		public final static int isLightTheme = ResATTR.isLightTheme;

		public final static int navigationContentDescription = ResATTR.navigationContentDescription;

		public final static int spanCount = ResATTR.spanCount;

		public final static int tabUnboundedRipple = ResATTR.tabUnboundedRipple;

		public final static int tooltipForegroundColor = ResATTR.tooltipForegroundColor;

		public final static int arrowShaftLength = ResATTR.arrowShaftLength;

		public final static int cardViewStyle = ResATTR.cardViewStyle;

		public final static int contentInsetEndWithActions = ResATTR.contentInsetEndWithActions;

		public final static int fabCradleVerticalOffset = ResATTR.fabCradleVerticalOffset;

		public final static int itemBackground = ResATTR.itemBackground;

		public final static int navigationIcon = ResATTR.navigationIcon;

		public final static int spinBars = ResATTR.spinBars;

		public final static int textAllCaps = ResATTR.textAllCaps;

		public final static int tooltipFrameBackground = ResATTR.tooltipFrameBackground;

		public final static int autoCompleteTextViewStyle = ResATTR.autoCompleteTextViewStyle;

		public final static int checkboxStyle = ResATTR.checkboxStyle;

		public final static int contentInsetLeft = ResATTR.contentInsetLeft;

		public final static int fabCustomSize = ResATTR.fabCustomSize;

		public final static int itemHorizontalPadding = ResATTR.itemHorizontalPadding;

		public final static int navigationMode = ResATTR.navigationMode;

		public final static int spinnerDropDownItemStyle = ResATTR.spinnerDropDownItemStyle;

		public final static int textAppearanceBody1 = ResATTR.textAppearanceBody1;

		public final static int tooltipText = ResATTR.tooltipText;

		public final static int autoSizeMaxTextSize = ResATTR.autoSizeMaxTextSize;

		public final static int checkedChip = ResATTR.checkedChip;

		public final static int contentInsetRight = ResATTR.contentInsetRight;

		public final static int fabSize = ResATTR.fabSize;

		public final static int itemHorizontalTranslationEnabled = ResATTR.itemHorizontalTranslationEnabled;

		public final static int navigationViewStyle = ResATTR.navigationViewStyle;

		public final static int spinnerStyle = ResATTR.spinnerStyle;

		public final static int textAppearanceBody2 = ResATTR.textAppearanceBody2;

		public final static int track = ResATTR.track;

		public final static int autoSizeMinTextSize = ResATTR.autoSizeMinTextSize;

		public final static int checkedIcon = ResATTR.checkedIcon;

		public final static int contentInsetStart = ResATTR.contentInsetStart;

		public final static int fastScrollEnabled = ResATTR.fastScrollEnabled;

		public final static int itemIconPadding = ResATTR.itemIconPadding;

		public final static int numericModifiers = ResATTR.numericModifiers;

		public final static int splitTrack = ResATTR.splitTrack;

		public final static int textAppearanceButton = ResATTR.textAppearanceButton;

		public final static int trackTint = ResATTR.trackTint;

		public final static int autoSizePresetSizes = ResATTR.autoSizePresetSizes;

		public final static int checkedIconEnabled = ResATTR.checkedIconEnabled;

		public final static int contentInsetStartWithNavigation = ResATTR.contentInsetStartWithNavigation;

		public final static int fastScrollHorizontalThumbDrawable = ResATTR.fastScrollHorizontalThumbDrawable;

		public final static int itemIconSize = ResATTR.itemIconSize;

		public final static int overlapAnchor = ResATTR.overlapAnchor;

		public final static int srcCompat = ResATTR.srcCompat;

		public final static int textAppearanceCaption = ResATTR.textAppearanceCaption;

		public final static int trackTintMode = ResATTR.trackTintMode;

		public final static int autoSizeStepGranularity = ResATTR.autoSizeStepGranularity;

		public final static int checkedIconVisible = ResATTR.checkedIconVisible;

		public final static int contentPadding = ResATTR.contentPadding;

		public final static int fastScrollHorizontalTrackDrawable = ResATTR.fastScrollHorizontalTrackDrawable;

		public final static int itemIconTint = ResATTR.itemIconTint;

		public final static int paddingBottomNoButtons = ResATTR.paddingBottomNoButtons;

		public final static int stackFromEnd = ResATTR.stackFromEnd;

		public final static int textAppearanceHeadline1 = ResATTR.textAppearanceHeadline1;

		public final static int ttcIndex = ResATTR.ttcIndex;

		public final static int autoSizeTextType = ResATTR.autoSizeTextType;

		public final static int checkedTextViewStyle = ResATTR.checkedTextViewStyle;

		public final static int contentPaddingBottom = ResATTR.contentPaddingBottom;

		public final static int fastScrollVerticalThumbDrawable = ResATTR.fastScrollVerticalThumbDrawable;

		public final static int itemPadding = ResATTR.itemPadding;

		public final static int paddingEnd = ResATTR.paddingEnd;

		/**
		 * Here the source name uses underscores (state_above_anchor) and the field name is its
		 * camel-case form. Searches by source name have to account for this. The other state_
		 * entries follow the same rule.
		 */
		public final static int stateAboveAnchor = ResATTR.state_above_anchor;

		public final static int textAppearanceHeadline2 = ResATTR.textAppearanceHeadline2;

		public final static int useCompatPadding = ResATTR.useCompatPadding;

		public final static int background = ResATTR.background;

		public final static int chipBackgroundColor = ResATTR.chipBackgroundColor;

		public final static int contentPaddingLeft = ResATTR.contentPaddingLeft;

		public final static int fastScrollVerticalTrackDrawable = ResATTR.fastScrollVerticalTrackDrawable;

		public final static int itemSpacing = ResATTR.itemSpacing;

		public final static int paddingStart = ResATTR.paddingStart;

		/**
		 * Same camel-case mapping as stateAboveAnchor: state_collapsed becomes stateCollapsed.
		 */
		public final static int stateCollapsed = ResATTR.state_collapsed;

		public final static int textAppearanceHeadline3 = ResATTR.textAppearanceHeadline3;

		public final static int viewInflaterClass = ResATTR.viewInflaterClass;

		public final static int backgroundSplit = ResATTR.backgroundSplit;

		public final static int chipCornerRadius = ResATTR.chipCornerRadius;

		public final static int contentPaddingRight = ResATTR.contentPaddingRight;

		public final static int firstBaselineToTopHeight = ResATTR.firstBaselineToTopHeight;

		public final static int itemTextAppearance = ResATTR.itemTextAppearance;

		public final static int paddingTopNoTitle = ResATTR.paddingTopNoTitle;

		public final static int stateCollapsible = ResATTR.state_collapsible;

		public final static int textAppearanceHeadline4 = ResATTR.textAppearanceHeadline4;

		public final static int voiceIcon = ResATTR.voiceIcon;

		public final static int backgroundStacked = ResATTR.backgroundStacked;

		public final static int chipEndPadding = ResATTR.chipEndPadding;

		public final static int contentPaddingTop = ResATTR.contentPaddingTop;

		public final static int floatingActionButtonStyle = ResATTR.floatingActionButtonStyle;

		public final static int itemTextAppearanceActive = ResATTR.itemTextAppearanceActive;

		public final static int panelBackground = ResATTR.panelBackground;

		public final static int stateLiftable = ResATTR.state_liftable;

		public final static int textAppearanceHeadline5 = ResATTR.textAppearanceHeadline5;

		public final static int windowActionBar = ResATTR.windowActionBar;

		public final static int actionBarDivider = ResATTR.actionBarDivider;

		public final static int backgroundTint = ResATTR.backgroundTint;

		public final static int chipGroupStyle = ResATTR.chipGroupStyle;

		public final static int contentScrim = ResATTR.contentScrim;

		public final static int font = ResATTR.font;

		public final static int itemTextAppearanceInactive = ResATTR.itemTextAppearanceInactive;

		public final static int panelMenuListTheme = ResATTR.panelMenuListTheme;

		public final static int stateLifted = ResATTR.state_lifted;

		public final static int textAppearanceHeadline6 = ResATTR.textAppearanceHeadline6;

		public final static int windowActionBarOverlay = ResATTR.windowActionBarOverlay;

		public final static int actionBarItemBackground = ResATTR.actionBarItemBackground;

		public final static int backgroundTintMode = ResATTR.backgroundTintMode;

		public final static int chipIcon = ResATTR.chipIcon;

		public final static int controlBackground = ResATTR.controlBackground;

		public final static int fontFamily = ResATTR.fontFamily;

		public final static int itemTextColor = ResATTR.itemTextColor;

		public final static int panelMenuListWidth = ResATTR.panelMenuListWidth;

		public final static int statusBarBackground = ResATTR.statusBarBackground;

		public final static int textAppearanceLargePopupMenu = ResATTR.textAppearanceLargePopupMenu;

		public final static int windowActionModeOverlay = ResATTR.windowActionModeOverlay;

		public final static int actionBarPopupTheme = ResATTR.actionBarPopupTheme;

		public final static int barLength = ResATTR.barLength;

		public final static int chipIconEnabled = ResATTR.chipIconEnabled;

		public final static int coordinatorLayoutStyle = ResATTR.coordinatorLayoutStyle;

		public final static int fontProviderAuthority = ResATTR.fontProviderAuthority;

		public final static int keylines = ResATTR.keylines;

		public final static int passwordToggleContentDescription = ResATTR.passwordToggleContentDescription;

		public final static int statusBarScrim = ResATTR.statusBarScrim;

		public final static int textAppearanceListItem = ResATTR.textAppearanceListItem;

		public final static int windowFixedHeightMajor = ResATTR.windowFixedHeightMajor;

		public final static int actionBarSize = ResATTR.actionBarSize;

		/**
		 * behavior_ source names become behavior plus the capitalized rest, e.g. behavior_autoHide
		 * becomes behaviorAutoHide. Every behavior entry below follows this pattern.
		 */
		public final static int behaviorAutoHide = ResATTR.behavior_autoHide;

		public final static int chipIconSize = ResATTR.chipIconSize;

		public final static int cornerRadius = ResATTR.cornerRadius;

		public final static int fontProviderCerts = ResATTR.fontProviderCerts;

		public final static int labelVisibilityMode = ResATTR.labelVisibilityMode;

		public final static int passwordToggleDrawable = ResATTR.passwordToggleDrawable;

		public final static int strokeColor = ResATTR.strokeColor;

		public final static int textAppearanceListItemSecondary = ResATTR.textAppearanceListItemSecondary;

		public final static int windowFixedHeightMinor = ResATTR.windowFixedHeightMinor;

		public final static int actionBarSplitStyle = ResATTR.actionBarSplitStyle;

		public final static int behaviorFitToContents = ResATTR.behavior_fitToContents;

		public final static int chipIconTint = ResATTR.chipIconTint;

		public final static int counterEnabled = ResATTR.counterEnabled;

		public final static int fontProviderFetchStrategy = ResATTR.fontProviderFetchStrategy;

		public final static int lastBaselineToBottomHeight = ResATTR.lastBaselineToBottomHeight;

		public final static int passwordToggleEnabled = ResATTR.passwordToggleEnabled;

		public final static int strokeWidth = ResATTR.strokeWidth;

		public final static int textAppearanceListItemSmall = ResATTR.textAppearanceListItemSmall;

		public final static int windowFixedWidthMajor = ResATTR.windowFixedWidthMajor;

		public final static int actionBarStyle = ResATTR.actionBarStyle;

		public final static int behaviorHideable = ResATTR.behavior_hideable;

		public final static int chipIconVisible = ResATTR.chipIconVisible;

		public final static int counterMaxLength = ResATTR.counterMaxLength;

		public final static int fontProviderFetchTimeout = ResATTR.fontProviderFetchTimeout;

		/**
		 * layout maps to ResATTR.layout, while layoutManager, layoutAnchor and layoutBehavior map
		 * to separate source fields. The last two come from layout_anchor and layout_behavior, so
		 * a camel-case name here does not show whether the source name had an underscore.
		 */
		public final static int layout = ResATTR.layout;

		public final static int passwordToggleTint = ResATTR.passwordToggleTint;

		public final static int subMenuArrow = ResATTR.subMenuArrow;

		public final static int textAppearanceOverline = ResATTR.textAppearanceOverline;

		public final static int windowFixedWidthMinor = ResATTR.windowFixedWidthMinor;

		public final static int actionBarTabBarStyle = ResATTR.actionBarTabBarStyle;

		public final static int behaviorOverlapTop = ResATTR.behavior_overlapTop;

		public final static int chipMinHeight = ResATTR.chipMinHeight;

		public final static int counterOverflowTextAppearance = ResATTR.counterOverflowTextAppearance;

		public final static int fontProviderPackage = ResATTR.fontProviderPackage;

		public final static int layoutManager = ResATTR.layoutManager;

		public final static int passwordToggleTintMode = ResATTR.passwordToggleTintMode;

		public final static int submitBackground = ResATTR.submitBackground;

		public final static int textAppearancePopupMenuHeader = ResATTR.textAppearancePopupMenuHeader;

		public final static int windowMinWidthMajor = ResATTR.windowMinWidthMajor;

		public final static int actionBarTabStyle = ResATTR.actionBarTabStyle;

		public final static int behaviorPeekHeight = ResATTR.behavior_peekHeight;

		public final static int chipSpacing = ResATTR.chipSpacing;

		public final static int counterTextAppearance = ResATTR.counterTextAppearance;

		public final static int fontProviderQuery = ResATTR.fontProviderQuery;

		/**
		 * Converted from layout_anchor. It differs from the unrelated layoutAnchorGravity only by
		 * suffix, and that one maps to layout_anchorGravity.
		 */
		public final static int layoutAnchor = ResATTR.layout_anchor;

		public final static int popupMenuStyle = ResATTR.popupMenuStyle;

		public final static int subtitle = ResATTR.subtitle;

		public final static int textAppearanceSearchResultSubtitle = ResATTR.textAppearanceSearchResultSubtitle;

		public final static int windowMinWidthMinor = ResATTR.windowMinWidthMinor;

		public final static int actionBarTabTextStyle = ResATTR.actionBarTabTextStyle;

		public final static int behaviorSkipCollapsed = ResATTR.behavior_skipCollapsed;

		public final static int chipSpacingHorizontal = ResATTR.chipSpacingHorizontal;

		public final static int customNavigationLayout = ResATTR.customNavigationLayout;

		public final static int fontStyle = ResATTR.fontStyle;

		public final static int layoutAnchorGravity = ResATTR.layout_anchorGravity;

		public final static int popupTheme = ResATTR.popupTheme;

		public final static int subtitleTextAppearance = ResATTR.subtitleTextAppearance;

		public final static int textAppearanceSearchResultTitle = ResATTR.textAppearanceSearchResultTitle;

		public final static int windowNoTitle = ResATTR.windowNoTitle;

		public final static int actionBarTheme = ResATTR.actionBarTheme;

		public final static int borderWidth = ResATTR.borderWidth;

		public final static int chipSpacingVertical = ResATTR.chipSpacingVertical;

		public final static int defaultQueryHint = ResATTR.defaultQueryHint;

		public final static int fontVariationSettings = ResATTR.fontVariationSettings;

		/**
		 * Converted from layout_behavior. It is a different field from the behavior_ entries
		 * above.
		 */
		public final static int layoutBehavior = ResATTR.layout_behavior;
	}
}
