/*
 * Gathers integer resource identifiers from the com.res.provider classes into one namespace, with
 * one static nested holder per resource kind: animations, animators, attributes, booleans, colors,
 * dimensions, layouts, interpolators, view ids, integers, drawables, strings and styles, plus
 * AttrIds2, which pairs attribute id arrays with positions into them. Outside AttrIds2, every
 * field is a public static final int that copies one field of the provider class for its kind, so
 * callers write ResourceIds.ColorIds.x instead of naming the provider. There are no methods, and
 * each holder has its own naming style for turning provider names into field names.
 */
package app.res;

import com.res.provider.ResANIM;
import com.res.provider.ResANIMATOR;
import com.res.provider.ResATTR;
import com.res.provider.ResBOOL;
import com.res.provider.ResCOLOR;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResINTEGER;
import com.res.provider.ResINTERPOLATOR;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;

// Resource identifiers, grouped by resource type.
public final class ResourceIds
{
	/**
	 * Private, and ResourceIds is final, so the outer class cannot be instantiated or subclassed
	 * from outside. It only hosts the nested holders, and none of them needs an instance of it
	 * because all of them are static.
	 */
	private ResourceIds() {}

	// ======================================================================
	//  ANIMATION RESOURCES
	// ======================================================================

	public static final class AnimIds
	{
		/**
		 * Only code inside ResourceIds can call this, so AnimIds serves purely as a group of
		 * static constants and no AnimIds object is needed to read them.
		 */
		private AnimIds() {}

		/**
		 * Each field copies the ResANIM field with the same words, turned from snake_case into
		 * camelCase: abc_fade_in becomes abcFadeIn. If the provider field is itself a constant
		 * variable, Java treats this field as a compile-time constant too, inlines its value into
		 * every caller and allows it as a switch case label; callers then need recompiling when
		 * the provider value changes. Otherwise the value is read once, while AnimIds is being
		 * initialized.
		 */
		public final static int abcFadeIn = ResANIM.abc_fade_in;

		/**
		 * Reads its own ResANIM field, separate from abcFadeIn above; the two ints are not linked
		 * by the code, so changing one provider value leaves the other constant as it was.
		 */
		public final static int abcFadeOut = ResANIM.abc_fade_out;

		/**
		 * The camelCase name keeps every provider word in order, so abc_grow_fade_in_from_bottom
		 * becomes abcGrowFadeInFromBottom; to find the source of any AnimIds constant, turn its
		 * name back into snake_case and look it up in ResANIM.
		 */
		public final static int abcGrowFadeInFromBottom = ResANIM.abc_grow_fade_in_from_bottom;

		public final static int abcPopupEnter = ResANIM.abc_popup_enter;

		public final static int abcPopupExit = ResANIM.abc_popup_exit;

		/**
		 * abcShrinkFadeOutFromBottom reads abc_shrink_fade_out_from_bottom, not the grow field two
		 * entries up; the names differ only in the first word after abc, so check that word when
		 * choosing between them.
		 */
		public final static int abcShrinkFadeOutFromBottom = ResANIM.abc_shrink_fade_out_from_bottom;

		/**
		 * The slide constants come in four: in and out, each for bottom and top. Each reads a
		 * separate ResANIM field, so an enter/exit pair must be picked by name, as nothing in
		 * AnimIds groups them.
		 */
		public final static int abcSlideInBottom = ResANIM.abc_slide_in_bottom;

		public final static int abcSlideInTop = ResANIM.abc_slide_in_top;

		public final static int abcSlideOutBottom = ResANIM.abc_slide_out_bottom;

		public final static int abcSlideOutTop = ResANIM.abc_slide_out_top;

		/**
		 * abcTooltipEnter and abcTooltipExit read abc_tooltip_enter and abc_tooltip_exit; enter
		 * and exit here match the popup pair above in wording but come from different provider
		 * fields.
		 */
		public final static int abcTooltipEnter = ResANIM.abc_tooltip_enter;

		public final static int abcTooltipExit = ResANIM.abc_tooltip_exit;

		/**
		 * From here on the constants read ResANIM fields whose names start with design_ instead of
		 * abc_, and the prefix is kept in the camelCase name, so the two families stay apart when
		 * the fields are listed by name.
		 */
		public final static int designBottomSheetSlideIn = ResANIM.design_bottom_sheet_slide_in;

		public final static int designBottomSheetSlideOut = ResANIM.design_bottom_sheet_slide_out;

		/**
		 * designSnackbarIn reads design_snackbar_in; it is independent of the bottom sheet pair
		 * above, even though all four start with design.
		 */
		public final static int designSnackbarIn = ResANIM.design_snackbar_in;
		
		/**
		 * Last AnimIds constant. A new animation id means adding a field here that reads the
		 * matching ResANIM field, since nothing in ResourceIds lists or derives these constants on
		 * its own.
		 */
		public final static int designSnackbarOut = ResANIM.design_snackbar_out;
	}

	/**
	 * Kept apart from AnimIds because its fields read ResANIMATOR instead of ResANIM. The ints
	 * carry no kind of their own, so a value from one holder must be passed only where that kind
	 * of resource is expected; the compiler cannot tell the two apart.
	 */
	public static final class AnimatorIds
	{
		/**
		 * Private so AnimatorIds cannot be instantiated from outside ResourceIds; the class exists
		 * only for its static fields.
		 */
		private AnimatorIds() {}

		/**
		 * Converts ResANIMATOR.design_appbar_state_list_animator into camelCase with every word
		 * kept, so the source field is found by putting the underscores back.
		 */
		public final static int designAppbarStateListAnimator = ResANIMATOR.design_appbar_state_list_animator;

		public final static int designFabHideMotionSpec = ResANIMATOR.design_fab_hide_motion_spec;

		public final static int designFabShowMotionSpec = ResANIMATOR.design_fab_show_motion_spec;

		/**
		 * Keeps the abbreviated provider words (mtrl, btn, anim) instead of spelling them out, so
		 * turning the name back into snake_case gives exactly mtrl_btn_state_list_anim in
		 * ResANIMATOR.
		 */
		public final static int mtrlBtnStateListAnim = ResANIMATOR.mtrl_btn_state_list_anim;

		/**
		 * mtrlBtnUnelevatedStateListAnim reads a different ResANIMATOR field from
		 * mtrlBtnStateListAnim above; the extra word Unelevated is the only thing that picks one
		 * over the other.
		 */
		public final static int mtrlBtnUnelevatedStateListAnim = ResANIMATOR.mtrl_btn_unelevated_state_list_anim;

		public final static int mtrlChipStateListAnim = ResANIMATOR.mtrl_chip_state_list_anim;

		/**
		 * Both the design_ and mtrl_ families have fab hide and show motion specs
		 * (designFabHideMotionSpec and mtrlFabHideMotionSpec). They read different ResANIMATOR
		 * fields and cannot be swapped for each other by name alone.
		 */
		public final static int mtrlFabHideMotionSpec = ResANIMATOR.mtrl_fab_hide_motion_spec;

		public final static int mtrlFabShowMotionSpec = ResANIMATOR.mtrl_fab_show_motion_spec;

		/**
		 * The two transformation sheet constants, collapse and expand, read separate ResANIMATOR
		 * fields whose names differ only in their last word.
		 */
		public final static int mtrlFabTransformationSheetCollapseSpec = ResANIMATOR.mtrl_fab_transformation_sheet_collapse_spec;

		/**
		 * Last AnimatorIds constant; its source is
		 * ResANIMATOR.mtrl_fab_transformation_sheet_expand_spec, found by putting the underscores
		 * back into the name.
		 */
		public final static int mtrlFabTransformationSheetExpandSpec = ResANIMATOR.mtrl_fab_transformation_sheet_expand_spec;
	}

	// ======================================================================
	//  ATTRIBUTE RESOURCES
	// ======================================================================

	public static final class AttrIds
	{
		/**
		 * AttrIds has no constructor at its head; its private one sits after layoutBehavior
		 * further down. The fields are interleaved instead of sorted (actionModeSplitBackground,
		 * then buttonBarNeutralButtonStyle, then collapsedTitleTextAppearance), so find constants
		 * by name, not by position. Most fields read the ResATTR field of exactly the same name;
		 * the ones whose provider name has underscores are noted where they occur.
		 */
		public final static int actionModeSplitBackground = ResATTR.actionModeSplitBackground;

		public final static int buttonBarNeutralButtonStyle = ResATTR.buttonBarNeutralButtonStyle;

		public final static int collapsedTitleTextAppearance = ResATTR.collapsedTitleTextAppearance;

		/**
		 * enforceMaterialTheme and enforceTextAppearance, a few entries below, read two separate
		 * ResATTR fields that share the first word of their names.
		 */
		public final static int enforceMaterialTheme = ResATTR.enforceMaterialTheme;

		/**
		 * homeLayout reads ResATTR.homeLayout; despite the word Layout it has no link to the
		 * Layout2 holder, which reads ResLAYOUT.
		 */
		public final static int homeLayout = ResATTR.homeLayout;

		/**
		 * The listPreferredItemHeight family has three members: this one,
		 * listPreferredItemHeightLarge and listPreferredItemHeightSmall. Each reads its own
		 * ResATTR field, so the plain name is not a default for the other two.
		 */
		public final static int listPreferredItemHeight = ResATTR.listPreferredItemHeight;

		public final static int searchIcon = ResATTR.searchIcon;

		public final static int tabIndicatorHeight = ResATTR.tabIndicatorHeight;

		/**
		 * tintMode and tint, the last AttrIds field, read two separate ResATTR fields; the same
		 * split exists for buttonTint/buttonTintMode, iconTint/iconTintMode,
		 * trackTint/trackTintMode and others, and each half must be picked by its full name.
		 */
		public final static int tintMode = ResATTR.tintMode;

		public final static int actionModeStyle = ResATTR.actionModeStyle;

		public final static int buttonBarPositiveButtonStyle = ResATTR.buttonBarPositiveButtonStyle;

		/**
		 * Reads ResATTR.color, not ResCOLOR, so it is unrelated to every ColorIds constant even
		 * though the word matches; write AttrIds.color in full wherever ColorIds is also in use.
		 */
		public final static int color = ResATTR.color;

		public final static int enforceTextAppearance = ResATTR.enforceTextAppearance;

		public final static int hoveredFocusedTranslationZ = ResATTR.hoveredFocusedTranslationZ;

		public final static int listPreferredItemHeightLarge = ResATTR.listPreferredItemHeightLarge;

		public final static int searchViewStyle = ResATTR.searchViewStyle;

		public final static int tabInlineLabel = ResATTR.tabInlineLabel;

		/**
		 * AttrIds.title reads ResATTR.title, while Id.title reads ResID.title. The shared simple
		 * name means a static import of both holders makes an unqualified use of title ambiguous,
		 * so refer to each through its holder.
		 */
		public final static int title = ResATTR.title;

		public final static int actionModeWebSearchDrawable = ResATTR.actionModeWebSearchDrawable;

		public final static int buttonBarStyle = ResATTR.buttonBarStyle;

		public final static int colorAccent = ResATTR.colorAccent;

		public final static int errorEnabled = ResATTR.errorEnabled;

		/**
		 * AttrIds.icon reads ResATTR.icon and Id.icon reads ResID.icon; they share a name but come
		 * from different provider classes, so neither stands in for the other.
		 */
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

		/**
		 * titleMargin and titleMargins, further down, are two separate ResATTR fields. Both are
		 * plain ints, so a one-letter slip picks the other field without any compile error; the
		 * same care applies to titleMarginBottom, titleMarginEnd, titleMarginStart and
		 * titleMarginTop.
		 */
		public final static int titleMargin = ResATTR.titleMargin;

		public final static int actionOverflowMenuStyle = ResATTR.actionOverflowMenuStyle;

		public final static int buttonIconDimen = ResATTR.buttonIconDimen;

		public final static int colorButtonNormal = ResATTR.colorButtonNormal;

		public final static int expandActivityOverflowButtonDrawable = ResATTR.expandActivityOverflowButtonDrawable;

		public final static int iconGravity = ResATTR.iconGravity;

		public final static int listPreferredItemPaddingRight = ResATTR.listPreferredItemPaddingRight;

		public final static int selectableItemBackgroundBorderless = ResATTR.selectableItemBackgroundBorderless;

		/**
		 * AttrIds.tabMode reads ResATTR.tabMode and Id.tabMode reads ResID.tabMode; qualify every
		 * use by holder, as the two values come from different classes.
		 */
		public final static int tabMode = ResATTR.tabMode;

		public final static int titleMarginBottom = ResATTR.titleMarginBottom;

		public final static int actionProviderClass = ResATTR.actionProviderClass;

		public final static int buttonPanelSideLayout = ResATTR.buttonPanelSideLayout;

		public final static int colorControlActivated = ResATTR.colorControlActivated;

		/**
		 * expanded reads ResATTR.expanded; the expandedTitle fields that follow each read their
		 * own ResATTR fields and do not derive from this one.
		 */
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

		/**
		 * expandedTitleMargin and the four side-specific fields (Bottom, End, Start, Top) are five
		 * independent ResATTR reads; this class does not compute any of them from the others.
		 */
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

		/**
		 * expandedTitleTextAppearance and collapsedTitleTextAppearance, near the top of the class,
		 * read separate fields; neither is derived from the other.
		 */
		public final static int expandedTitleTextAppearance = ResATTR.expandedTitleTextAppearance;

		public final static int indeterminateProgressStyle = ResATTR.indeterminateProgressStyle;

		public final static int measureWithLargestChild = ResATTR.measureWithLargestChild;

		public final static int singleSelection = ResATTR.singleSelection;

		public final static int tabStyle = ResATTR.tabStyle;

		public final static int toolbarId = ResATTR.toolbarId;

		/**
		 * alpha reads ResATTR.alpha and is only an identifier, not a transparency value; it is
		 * unrelated to the Dimens constants whose names contain alpha.
		 */
		public final static int alpha = ResATTR.alpha;

		public final static int cardMaxElevation = ResATTR.cardMaxElevation;

		public final static int commitIcon = ResATTR.commitIcon;

		public final static int fabAlignmentMode = ResATTR.fabAlignmentMode;

		public final static int initialActivityCount = ResATTR.initialActivityCount;

		/**
		 * menu reads ResATTR.menu; it is not tied to any layout or id constant elsewhere in
		 * ResourceIds.
		 */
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

		/**
		 * cardUseCompatPadding and useCompatPadding, further down, are two different ResATTR
		 * fields with overlapping names; pick by the full name.
		 */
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

		/**
		 * contentPadding and its four side-specific fields (Bottom, Left, Right, Top) are
		 * independent reads, just like the contentInset fields above them.
		 */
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
		 * Unlike most AttrIds fields, this name is not the provider name verbatim:
		 * ResATTR.state_above_anchor contains underscores, which are turned into camelCase here.
		 * The same rule gives stateCollapsed, stateCollapsible, stateLiftable and stateLifted
		 * below.
		 */
		public final static int stateAboveAnchor = ResATTR.state_above_anchor;

		public final static int textAppearanceHeadline2 = ResATTR.textAppearanceHeadline2;

		/**
		 * useCompatPadding reads ResATTR.useCompatPadding, separate from cardUseCompatPadding
		 * earlier in the class.
		 */
		public final static int useCompatPadding = ResATTR.useCompatPadding;

		public final static int background = ResATTR.background;

		public final static int chipBackgroundColor = ResATTR.chipBackgroundColor;

		public final static int contentPaddingLeft = ResATTR.contentPaddingLeft;

		public final static int fastScrollVerticalTrackDrawable = ResATTR.fastScrollVerticalTrackDrawable;

		public final static int itemSpacing = ResATTR.itemSpacing;

		public final static int paddingStart = ResATTR.paddingStart;

		/**
		 * Reads ResATTR.state_collapsed; the state_ prefix turns into state plus a capitalised
		 * word, so stateCollapsed and stateCollapsible, next in the family, differ only in their
		 * ending.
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

		/**
		 * font reads ResATTR.font; the fontFamily, fontStyle, fontWeight and fontProvider fields
		 * each read their own ResATTR field and do not depend on it.
		 */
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

		/**
		 * Same name as StringIds.passwordToggleContentDescription, but this one reads
		 * ResATTR.passwordToggleContentDescription and the StringIds one reads
		 * ResSTRING.password_toggle_content_description; the two ints are not interchangeable.
		 */
		public final static int passwordToggleContentDescription = ResATTR.passwordToggleContentDescription;

		public final static int statusBarScrim = ResATTR.statusBarScrim;

		public final static int textAppearanceListItem = ResATTR.textAppearanceListItem;

		public final static int windowFixedHeightMajor = ResATTR.windowFixedHeightMajor;

		public final static int actionBarSize = ResATTR.actionBarSize;

		/**
		 * ResATTR.behavior_autoHide keeps its own capitals after the underscore, so it becomes
		 * behaviorAutoHide. behavior_fitToContents, behavior_hideable, behavior_overlapTop,
		 * behavior_peekHeight and behavior_skipCollapsed follow the same rule below.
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

		/**
		 * From ResATTR.behavior_hideable; the word after the underscore is capitalised and joined,
		 * giving behaviorHideable.
		 */
		public final static int behaviorHideable = ResATTR.behavior_hideable;

		public final static int chipIconVisible = ResATTR.chipIconVisible;

		public final static int counterMaxLength = ResATTR.counterMaxLength;

		public final static int fontProviderFetchTimeout = ResATTR.fontProviderFetchTimeout;

		/**
		 * Reads ResATTR.layout, unrelated to the Layout2 holder that reads ResLAYOUT. The layout_
		 * attributes such as layoutAnchor and layoutBehavior are further ResATTR fields, named by
		 * joining the parts after layout_.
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

		/**
		 * layoutManager is named verbatim in ResATTR (no underscore), unlike layoutAnchor below,
		 * which comes from layout_anchor; the same camelCase spelling hides the different source
		 * names.
		 */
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
		 * From ResATTR.layout_anchor; layoutAnchorGravity below comes from layout_anchorGravity,
		 * where the part after the underscore already had its own capitals.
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
		 * Last field before the constructor; its source is ResATTR.layout_behavior.
		 */
		public final static int layoutBehavior = ResATTR.layout_behavior;
        /**
         * Sits between fields, but static field initializers run in textual order during class
         * initialization whatever the position of the constructor, and as every member is static
         * the constructor does not run when fields are read. It is private so AttrIds is not
         * instantiated from outside ResourceIds.
         */
        private AttrIds()
        {
        }
        /**
         * From here the declarations say public static final instead of public final static;
         * modifier order has no effect in Java, so both blocks behave alike and share the same
         * initialization order.
         */
        public static final int popupWindowStyle = ResATTR.popupWindowStyle;
        public static final int subtitleTextColor = ResATTR.subtitleTextColor;
        public static final int textAppearanceSmallPopupMenu = ResATTR.textAppearanceSmallPopupMenu;
        public static final int actionBarWidgetTheme = ResATTR.actionBarWidgetTheme;
        public static final int borderlessButtonStyle = ResATTR.borderlessButtonStyle;
        public static final int chipStandaloneStyle = ResATTR.chipStandaloneStyle;
        public static final int dialogCornerRadius = ResATTR.dialogCornerRadius;
        public static final int fontWeight = ResATTR.fontWeight;
        /**
         * From ResATTR.layout_collapseMode; layoutCollapseParallaxMultiplier below comes from
         * layout_collapseParallaxMultiplier by the same joining rule.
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
         * From ResATTR.layout_dodgeInsetEdges, while layoutInsetEdge a few lines down reads
         * layout_insetEdge; singular and plural come from different fields.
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
         * From ResATTR.layout_keyline; the keylines field earlier in the class is a separate
         * ResATTR field named without the layout_ prefix.
         */
        public static final int layoutKeyline = ResATTR.layout_keyline;
        public static final int queryBackground = ResATTR.queryBackground;
        public static final int switchStyle = ResATTR.switchStyle;
        public static final int textEndPadding = ResATTR.textEndPadding;
        public static final int actionMenuTextColor = ResATTR.actionMenuTextColor;
        public static final int boxBackgroundColor = ResATTR.boxBackgroundColor;
        public static final int closeIcon = ResATTR.closeIcon;
        public static final int dividerHorizontal = ResATTR.dividerHorizontal;
        /**
         * height reads ResATTR.height, an identifier, not a size; no Dimens constant is derived
         * from it.
         */
        public static final int height = ResATTR.height;
        /**
         * From ResATTR.layout_scrollFlags; layoutScrollInterpolator below reads
         * layout_scrollInterpolator and is unrelated to the Interpolator2 holder.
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
         * theme reads ResATTR.theme, which is separate from every constant in StyleIds; a StyleIds
         * value and this attribute id are different kinds of int.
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
        /**
         * tabIconTint and tabIconTintMode follow the same tint and mode split as the other pairs
         * in this class, each pair reading two separate ResATTR fields.
         */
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
        /**
         * Last AttrIds field. New attributes can go anywhere in the class, since order carries no
         * meaning, but the field must read the ResATTR field whose name matches once underscores
         * are accounted for.
         */
        public static final int tint = ResATTR.tint;
	}

    /**
     * BOOL 类型
     */
    public static final class BoolIds
    {
        /**
         * Private so BoolIds cannot be instantiated from outside ResourceIds; the class only
         * groups static ints.
         */
        private BoolIds()
        {
        }

        /**
         * The abc_ prefix of the ResBOOL name is kept, becoming abc at the start of the camelCase
         * name; the mtrl_ field below follows the same rule.
         */
        public static final int abcActionBarEmbedTabs = ResBOOL.abc_action_bar_embed_tabs;
        public static final int abcAllowStackedButtonBar = ResBOOL.abc_allow_stacked_button_bar;
        /**
         * ResBOOL.abc_config_actionMenuItemAllCaps already mixes cases after its last underscore,
         * and those capitals survive as written, giving abcConfigActionMenuItemAllCaps.
         */
        public static final int abcConfigActionMenuItemAllCaps = ResBOOL.abc_config_actionMenuItemAllCaps;
        /**
         * textappearance is a single word in the provider name mtrl_btn_textappearance_all_caps,
         * so it becomes Textappearance here, not TextAppearance; search ResBOOL with that
         * spelling.
         */
        public static final int mtrlBtnTextappearanceAllCaps = ResBOOL.mtrl_btn_textappearance_all_caps;
    }

    /**
     * COLOR 类型
     */
    public static final class ColorIds
    {
        /**
         * Private so ColorIds cannot be instantiated from outside ResourceIds.
         */
        private ColorIds()
        {
        }

        /**
         * The fields alternate between unrelated families (background_floating... then
         * mtrl_bottom_nav...), so position carries no meaning. Each still reads the ResCOLOR field
         * named by turning its camelCase name back into snake_case.
         */
        public static final int backgroundFloatingMaterialDark = ResCOLOR.background_floating_material_dark;
        /**
         * mtrlBottomNavItemTint differs from mtrlBottomNavColoredItemTint, the last ColorIds
         * field, by one word; each reads its own ResCOLOR field.
         */
        public static final int mtrlBottomNavItemTint = ResCOLOR.mtrl_bottom_nav_item_tint;
        public static final int backgroundFloatingMaterialLight = ResCOLOR.background_floating_material_light;
        public static final int mtrlBtnBgColorDisabled = ResCOLOR.mtrl_btn_bg_color_disabled;
        /**
         * Each MaterialDark field in this class has a MaterialLight partner that reads a separate
         * ResCOLOR field; nothing here derives one from the other, so both must be changed if a
         * pair moves.
         */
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
        /**
         * The cardview constants read ResCOLOR.cardview_* fields; the shadow start and end colours
         * are two independent reads.
         */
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
        public static final int mtrlTabsIconColorSelectorColored = ResCOLOR.mtrl_tabs_icon_color_selector_colored;
        public static final int designDefaultColorPrimaryDark = ResCOLOR.design_default_color_primary_dark;
        public static final int mtrlTabsLegacyTextColorSelector = ResCOLOR.mtrl_tabs_legacy_text_color_selector;
        public static final int designError = ResCOLOR.design_error;
        public static final int mtrlTabsRippleColor = ResCOLOR.mtrl_tabs_ripple_color;
        /**
         * The design_fab shadow and stroke colours (start, mid, end, top inner and outer) are
         * independent ResCOLOR reads; their order here is not the order of the provider names.
         */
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
        /**
         * Keeps the abc prefix and every later word of
         * ResCOLOR.abc_background_cache_hint_selector_material_dark, so its Light partner is the
         * field that swaps the final word.
         */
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
        /**
         * ResCOLOR.abc_primary_text_disable_only_material_dark keeps Disable as written (not
         * Disabled), so search the provider with that exact word.
         */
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
         * Digit groups stay attached to the preceding word, so material_blue_grey_800 becomes
         * materialBlueGrey800; the 900 and 950 variants below are separate fields.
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
         * materialGrey50 reads material_grey_50; the number is part of the name only, and the grey
         * constants appear here out of numeric order.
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
         * Last ColorIds field; it reads ResCOLOR.mtrl_bottom_nav_colored_item_tint, not the
         * uncoloured variant declared near the top.
         */
        public static final int mtrlBottomNavColoredItemTint = ResCOLOR.mtrl_bottom_nav_colored_item_tint;
    }


    /**
     * Unlike the holders ending in Ids, Dimens keeps the provider snake_case names as they are and
     * names com.res.provider.ResDIMEN in full on each line, because ResDIMEN is not among the
     * imports; the result is the same as an imported name.
     */
    public static final class Dimens {
        /**
         * Private so Dimens cannot be instantiated from outside ResourceIds.
         */
        private Dimens() {
        }

        /**
         * Field names equal the ResDIMEN names exactly, so a field and its source share one
         * spelling and can be matched with a plain text search.
         */
        public static final int abc_control_padding_material = com.res.provider.ResDIMEN.abc_control_padding_material;

        public static final int compat_button_inset_horizontal_material = com.res.provider.ResDIMEN.compat_button_inset_horizontal_material;

        /**
         * disabled_alpha_material_light reads a ResDIMEN field; the word alpha is part of the
         * provider name and says nothing here about how the value is used.
         */
        public static final int disabled_alpha_material_light = com.res.provider.ResDIMEN.disabled_alpha_material_light;

        public static final int mtrl_snackbar_margin = com.res.provider.ResDIMEN.mtrl_snackbar_margin;

        public static final int abc_dialog_corner_radius_material = com.res.provider.ResDIMEN.abc_dialog_corner_radius_material;

        public static final int compat_button_inset_vertical_material = com.res.provider.ResDIMEN.compat_button_inset_vertical_material;

        public static final int fastscroll_default_thickness = com.res.provider.ResDIMEN.fastscroll_default_thickness;

        public static final int mtrl_textinput_box_bottom_offset = com.res.provider.ResDIMEN.mtrl_textinput_box_bottom_offset;

        /**
         * The abc_dialog_fixed constants come as height and width, each with major and minor; the
         * four are independent ResDIMEN reads.
         */
        public static final int abc_dialog_fixed_height_major = com.res.provider.ResDIMEN.abc_dialog_fixed_height_major;

        public static final int compat_button_padding_horizontal_material = com.res.provider.ResDIMEN.compat_button_padding_horizontal_material;

        public static final int fastscroll_margin = com.res.provider.ResDIMEN.fastscroll_margin;

        public static final int mtrl_textinput_box_corner_radius_medium = com.res.provider.ResDIMEN.mtrl_textinput_box_corner_radius_medium;

        public static final int abc_dialog_fixed_height_minor = com.res.provider.ResDIMEN.abc_dialog_fixed_height_minor;

        public static final int compat_button_padding_vertical_material = com.res.provider.ResDIMEN.compat_button_padding_vertical_material;

        public static final int fastscroll_minimum_range = com.res.provider.ResDIMEN.fastscroll_minimum_range;

        public static final int mtrl_textinput_box_corner_radius_small = com.res.provider.ResDIMEN.mtrl_textinput_box_corner_radius_small;

        public static final int abc_dialog_fixed_width_major = com.res.provider.ResDIMEN.abc_dialog_fixed_width_major;

        public static final int compat_control_corner_material = com.res.provider.ResDIMEN.compat_control_corner_material;

        public static final int highlight_alpha_material_colored = com.res.provider.ResDIMEN.highlight_alpha_material_colored;

        public static final int mtrl_textinput_box_label_cutout_padding = com.res.provider.ResDIMEN.mtrl_textinput_box_label_cutout_padding;

        public static final int abc_dialog_fixed_width_minor = com.res.provider.ResDIMEN.abc_dialog_fixed_width_minor;

        public static final int compat_notification_large_icon_max_height = com.res.provider.ResDIMEN.compat_notification_large_icon_max_height;

        public static final int highlight_alpha_material_dark = com.res.provider.ResDIMEN.highlight_alpha_material_dark;

        public static final int mtrl_textinput_box_padding_end = com.res.provider.ResDIMEN.mtrl_textinput_box_padding_end;

        public static final int abc_dialog_list_padding_bottom_no_buttons = com.res.provider.ResDIMEN.abc_dialog_list_padding_bottom_no_buttons;

        public static final int compat_notification_large_icon_max_width = com.res.provider.ResDIMEN.compat_notification_large_icon_max_width;

        public static final int highlight_alpha_material_light = com.res.provider.ResDIMEN.highlight_alpha_material_light;

        public static final int mtrl_textinput_box_stroke_width_default = com.res.provider.ResDIMEN.mtrl_textinput_box_stroke_width_default;

        public static final int abc_dialog_list_padding_top_no_title = com.res.provider.ResDIMEN.abc_dialog_list_padding_top_no_title;

        /**
         * The design_ and mtrl_ dimensions with similar meanings in their names, such as
         * elevations, read separate ResDIMEN fields; neither family falls back on the other here.
         */
        public static final int design_appbar_elevation = com.res.provider.ResDIMEN.design_appbar_elevation;

        public static final int hint_alpha_material_dark = com.res.provider.ResDIMEN.hint_alpha_material_dark;

        public static final int mtrl_textinput_box_stroke_width_focused = com.res.provider.ResDIMEN.mtrl_textinput_box_stroke_width_focused;

        public static final int abc_dialog_min_width_major = com.res.provider.ResDIMEN.abc_dialog_min_width_major;

        public static final int design_bottom_navigation_active_item_max_width = com.res.provider.ResDIMEN.design_bottom_navigation_active_item_max_width;

        public static final int hint_alpha_material_light = com.res.provider.ResDIMEN.hint_alpha_material_light;

        public static final int mtrl_textinput_outline_box_expanded_padding = com.res.provider.ResDIMEN.mtrl_textinput_outline_box_expanded_padding;

        public static final int abc_dialog_min_width_minor = com.res.provider.ResDIMEN.abc_dialog_min_width_minor;

        public static final int design_bottom_navigation_active_item_min_width = com.res.provider.ResDIMEN.design_bottom_navigation_active_item_min_width;

        public static final int hint_pressed_alpha_material_dark = com.res.provider.ResDIMEN.hint_pressed_alpha_material_dark;

        public static final int mtrl_toolbar_default_height = com.res.provider.ResDIMEN.mtrl_toolbar_default_height;

        public static final int abc_dialog_padding_material = com.res.provider.ResDIMEN.abc_dialog_padding_material;

        public static final int design_bottom_navigation_active_text_size = com.res.provider.ResDIMEN.design_bottom_navigation_active_text_size;

        public static final int hint_pressed_alpha_material_light = com.res.provider.ResDIMEN.hint_pressed_alpha_material_light;

        public static final int notification_action_icon_size = com.res.provider.ResDIMEN.notification_action_icon_size;

        public static final int abc_dialog_padding_top_material = com.res.provider.ResDIMEN.abc_dialog_padding_top_material;

        public static final int design_bottom_navigation_elevation = com.res.provider.ResDIMEN.design_bottom_navigation_elevation;

        public static final int item_touch_helper_max_drag_scroll_per_frame = com.res.provider.ResDIMEN.item_touch_helper_max_drag_scroll_per_frame;

        public static final int notification_action_text_size = com.res.provider.ResDIMEN.notification_action_text_size;

        public static final int abc_dialog_title_divider_material = com.res.provider.ResDIMEN.abc_dialog_title_divider_material;

        public static final int design_bottom_navigation_height = com.res.provider.ResDIMEN.design_bottom_navigation_height;

        public static final int item_touch_helper_swipe_escape_max_velocity = com.res.provider.ResDIMEN.item_touch_helper_swipe_escape_max_velocity;

        public static final int notification_big_circle_margin = com.res.provider.ResDIMEN.notification_big_circle_margin;

        public static final int abc_disabled_alpha_material_dark = com.res.provider.ResDIMEN.abc_disabled_alpha_material_dark;

        public static final int design_bottom_navigation_icon_size = com.res.provider.ResDIMEN.design_bottom_navigation_icon_size;

        public static final int item_touch_helper_swipe_escape_velocity = com.res.provider.ResDIMEN.item_touch_helper_swipe_escape_velocity;

        public static final int notification_content_margin_start = com.res.provider.ResDIMEN.notification_content_margin_start;

        public static final int abc_disabled_alpha_material_light = com.res.provider.ResDIMEN.abc_disabled_alpha_material_light;

        public static final int design_bottom_navigation_item_max_width = com.res.provider.ResDIMEN.design_bottom_navigation_item_max_width;

        /**
         * Keeps the mixed case of ResDIMEN.mtrl_bottomappbar_fabOffsetEndMode unchanged, since
         * Dimens copies provider names verbatim.
         */
        public static final int mtrl_bottomappbar_fabOffsetEndMode = com.res.provider.ResDIMEN.mtrl_bottomappbar_fabOffsetEndMode;

        public static final int notification_large_icon_height = com.res.provider.ResDIMEN.notification_large_icon_height;

        public static final int abc_dropdownitem_icon_width = com.res.provider.ResDIMEN.abc_dropdownitem_icon_width;

        public static final int design_bottom_navigation_item_min_width = com.res.provider.ResDIMEN.design_bottom_navigation_item_min_width;

        public static final int mtrl_bottomappbar_fab_cradle_margin = com.res.provider.ResDIMEN.mtrl_bottomappbar_fab_cradle_margin;

        public static final int notification_large_icon_width = com.res.provider.ResDIMEN.notification_large_icon_width;

        public static final int abc_dropdownitem_text_padding_left = com.res.provider.ResDIMEN.abc_dropdownitem_text_padding_left;

        public static final int design_bottom_navigation_margin = com.res.provider.ResDIMEN.design_bottom_navigation_margin;

        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = com.res.provider.ResDIMEN.mtrl_bottomappbar_fab_cradle_rounded_corner_radius;

        public static final int notification_main_column_padding_top = com.res.provider.ResDIMEN.notification_main_column_padding_top;

        public static final int abc_dropdownitem_text_padding_right = com.res.provider.ResDIMEN.abc_dropdownitem_text_padding_right;

        public static final int design_bottom_navigation_shadow_height = com.res.provider.ResDIMEN.design_bottom_navigation_shadow_height;

        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = com.res.provider.ResDIMEN.mtrl_bottomappbar_fab_cradle_vertical_offset;

        public static final int notification_media_narrow_margin = com.res.provider.ResDIMEN.notification_media_narrow_margin;

        public static final int abc_edit_text_inset_bottom_material = com.res.provider.ResDIMEN.abc_edit_text_inset_bottom_material;

        public static final int design_bottom_navigation_text_size = com.res.provider.ResDIMEN.design_bottom_navigation_text_size;

        public static final int mtrl_bottomappbar_height = com.res.provider.ResDIMEN.mtrl_bottomappbar_height;

        public static final int notification_right_icon_size = com.res.provider.ResDIMEN.notification_right_icon_size;

        public static final int abc_edit_text_inset_horizontal_material = com.res.provider.ResDIMEN.abc_edit_text_inset_horizontal_material;

        public static final int design_bottom_sheet_modal_elevation = com.res.provider.ResDIMEN.design_bottom_sheet_modal_elevation;

        /**
         * The mtrl_btn dimensions (corner radius, elevations, z values, paddings, insets, stroke
         * and text sizes) each read their own ResDIMEN field, so a padding on one side does not
         * imply the others.
         */
        public static final int mtrl_btn_corner_radius = com.res.provider.ResDIMEN.mtrl_btn_corner_radius;

        public static final int notification_right_side_padding_top = com.res.provider.ResDIMEN.notification_right_side_padding_top;

        public static final int abc_edit_text_inset_top_material = com.res.provider.ResDIMEN.abc_edit_text_inset_top_material;

        public static final int design_bottom_sheet_peek_height_min = com.res.provider.ResDIMEN.design_bottom_sheet_peek_height_min;

        public static final int mtrl_btn_dialog_btn_min_width = com.res.provider.ResDIMEN.mtrl_btn_dialog_btn_min_width;

        public static final int notification_small_icon_background_padding = com.res.provider.ResDIMEN.notification_small_icon_background_padding;

        public static final int abc_floating_window_z = com.res.provider.ResDIMEN.abc_floating_window_z;

        public static final int design_fab_border_width = com.res.provider.ResDIMEN.design_fab_border_width;

        public static final int mtrl_btn_disabled_elevation = com.res.provider.ResDIMEN.mtrl_btn_disabled_elevation;

        public static final int notification_small_icon_size_as_large = com.res.provider.ResDIMEN.notification_small_icon_size_as_large;

        public static final int abc_list_item_padding_horizontal_material = com.res.provider.ResDIMEN.abc_list_item_padding_horizontal_material;

        public static final int design_fab_elevation = com.res.provider.ResDIMEN.design_fab_elevation;

        public static final int mtrl_btn_disabled_z = com.res.provider.ResDIMEN.mtrl_btn_disabled_z;

        public static final int notification_subtext_size = com.res.provider.ResDIMEN.notification_subtext_size;

        public static final int abc_panel_menu_list_width = com.res.provider.ResDIMEN.abc_panel_menu_list_width;

        public static final int design_fab_image_size = com.res.provider.ResDIMEN.design_fab_image_size;

        public static final int mtrl_btn_elevation = com.res.provider.ResDIMEN.mtrl_btn_elevation;

        public static final int notification_top_pad = com.res.provider.ResDIMEN.notification_top_pad;

        public static final int abc_progress_bar_height_material = com.res.provider.ResDIMEN.abc_progress_bar_height_material;

        public static final int design_fab_size_mini = com.res.provider.ResDIMEN.design_fab_size_mini;

        public static final int mtrl_btn_focused_z = com.res.provider.ResDIMEN.mtrl_btn_focused_z;

        public static final int notification_top_pad_large_text = com.res.provider.ResDIMEN.notification_top_pad_large_text;

        public static final int abc_search_view_preferred_height = com.res.provider.ResDIMEN.abc_search_view_preferred_height;

        public static final int design_fab_size_normal = com.res.provider.ResDIMEN.design_fab_size_normal;

        public static final int mtrl_btn_hovered_z = com.res.provider.ResDIMEN.mtrl_btn_hovered_z;

        public static final int tooltip_corner_radius = com.res.provider.ResDIMEN.tooltip_corner_radius;

        public static final int abc_action_bar_content_inset_material = com.res.provider.ResDIMEN.abc_action_bar_content_inset_material;

        public static final int abc_search_view_preferred_width = com.res.provider.ResDIMEN.abc_search_view_preferred_width;

        public static final int design_fab_translation_z_hovered_focused = com.res.provider.ResDIMEN.design_fab_translation_z_hovered_focused;

        public static final int mtrl_btn_icon_btn_padding_left = com.res.provider.ResDIMEN.mtrl_btn_icon_btn_padding_left;

        public static final int tooltip_horizontal_padding = com.res.provider.ResDIMEN.tooltip_horizontal_padding;

        public static final int abc_action_bar_content_inset_with_nav = com.res.provider.ResDIMEN.abc_action_bar_content_inset_with_nav;

        public static final int abc_seekbar_track_background_height_material = com.res.provider.ResDIMEN.abc_seekbar_track_background_height_material;

        public static final int design_fab_translation_z_pressed = com.res.provider.ResDIMEN.design_fab_translation_z_pressed;

        public static final int mtrl_btn_icon_padding = com.res.provider.ResDIMEN.mtrl_btn_icon_padding;

        public static final int tooltip_margin = com.res.provider.ResDIMEN.tooltip_margin;

        public static final int abc_action_bar_default_height_material = com.res.provider.ResDIMEN.abc_action_bar_default_height_material;

        public static final int abc_seekbar_track_progress_height_material = com.res.provider.ResDIMEN.abc_seekbar_track_progress_height_material;

        public static final int design_navigation_elevation = com.res.provider.ResDIMEN.design_navigation_elevation;

        public static final int mtrl_btn_inset = com.res.provider.ResDIMEN.mtrl_btn_inset;

        public static final int tooltip_precise_anchor_extra_offset = com.res.provider.ResDIMEN.tooltip_precise_anchor_extra_offset;

        public static final int abc_action_bar_default_padding_end_material = com.res.provider.ResDIMEN.abc_action_bar_default_padding_end_material;

        public static final int abc_select_dialog_padding_start_material = com.res.provider.ResDIMEN.abc_select_dialog_padding_start_material;

        public static final int design_navigation_icon_padding = com.res.provider.ResDIMEN.design_navigation_icon_padding;

        public static final int mtrl_btn_letter_spacing = com.res.provider.ResDIMEN.mtrl_btn_letter_spacing;

        public static final int tooltip_precise_anchor_threshold = com.res.provider.ResDIMEN.tooltip_precise_anchor_threshold;

        public static final int abc_action_bar_default_padding_start_material = com.res.provider.ResDIMEN.abc_action_bar_default_padding_start_material;

        public static final int abc_switch_padding = com.res.provider.ResDIMEN.abc_switch_padding;

        public static final int design_navigation_icon_size = com.res.provider.ResDIMEN.design_navigation_icon_size;

        public static final int mtrl_btn_padding_bottom = com.res.provider.ResDIMEN.mtrl_btn_padding_bottom;

        public static final int tooltip_vertical_padding = com.res.provider.ResDIMEN.tooltip_vertical_padding;

        public static final int abc_action_bar_elevation_material = com.res.provider.ResDIMEN.abc_action_bar_elevation_material;

        public static final int abc_text_size_body_1_material = com.res.provider.ResDIMEN.abc_text_size_body_1_material;

        public static final int design_navigation_item_horizontal_padding = com.res.provider.ResDIMEN.design_navigation_item_horizontal_padding;

        public static final int mtrl_btn_padding_left = com.res.provider.ResDIMEN.mtrl_btn_padding_left;

        public static final int tooltip_y_offset_non_touch = com.res.provider.ResDIMEN.tooltip_y_offset_non_touch;

        public static final int abc_action_bar_icon_vertical_padding_material = com.res.provider.ResDIMEN.abc_action_bar_icon_vertical_padding_material;

        public static final int abc_text_size_body_2_material = com.res.provider.ResDIMEN.abc_text_size_body_2_material;

        public static final int design_navigation_item_icon_padding = com.res.provider.ResDIMEN.design_navigation_item_icon_padding;

        public static final int mtrl_btn_padding_right = com.res.provider.ResDIMEN.mtrl_btn_padding_right;

        public static final int tooltip_y_offset_touch = com.res.provider.ResDIMEN.tooltip_y_offset_touch;

        public static final int abc_action_bar_overflow_padding_end_material = com.res.provider.ResDIMEN.abc_action_bar_overflow_padding_end_material;

        public static final int abc_text_size_button_material = com.res.provider.ResDIMEN.abc_text_size_button_material;

        public static final int design_navigation_max_width = com.res.provider.ResDIMEN.design_navigation_max_width;

        public static final int mtrl_btn_padding_top = com.res.provider.ResDIMEN.mtrl_btn_padding_top;

        public static final int abc_action_bar_overflow_padding_start_material = com.res.provider.ResDIMEN.abc_action_bar_overflow_padding_start_material;

        public static final int abc_text_size_caption_material = com.res.provider.ResDIMEN.abc_text_size_caption_material;

        public static final int design_navigation_padding_bottom = com.res.provider.ResDIMEN.design_navigation_padding_bottom;

        public static final int mtrl_btn_pressed_z = com.res.provider.ResDIMEN.mtrl_btn_pressed_z;

        public static final int abc_action_bar_stacked_max_height = com.res.provider.ResDIMEN.abc_action_bar_stacked_max_height;

        public static final int abc_text_size_display_1_material = com.res.provider.ResDIMEN.abc_text_size_display_1_material;

        public static final int design_navigation_separator_vertical_padding = com.res.provider.ResDIMEN.design_navigation_separator_vertical_padding;

        public static final int mtrl_btn_stroke_size = com.res.provider.ResDIMEN.mtrl_btn_stroke_size;

        public static final int abc_action_bar_stacked_tab_max_width = com.res.provider.ResDIMEN.abc_action_bar_stacked_tab_max_width;

        public static final int abc_text_size_display_2_material = com.res.provider.ResDIMEN.abc_text_size_display_2_material;

        public static final int design_snackbar_action_inline_max_width = com.res.provider.ResDIMEN.design_snackbar_action_inline_max_width;

        public static final int mtrl_btn_text_btn_icon_padding = com.res.provider.ResDIMEN.mtrl_btn_text_btn_icon_padding;

        public static final int abc_action_bar_subtitle_bottom_margin_material = com.res.provider.ResDIMEN.abc_action_bar_subtitle_bottom_margin_material;

        public static final int abc_text_size_display_3_material = com.res.provider.ResDIMEN.abc_text_size_display_3_material;

        public static final int design_snackbar_background_corner_radius = com.res.provider.ResDIMEN.design_snackbar_background_corner_radius;

        public static final int mtrl_btn_text_btn_padding_left = com.res.provider.ResDIMEN.mtrl_btn_text_btn_padding_left;

        public static final int abc_action_bar_subtitle_top_margin_material = com.res.provider.ResDIMEN.abc_action_bar_subtitle_top_margin_material;

        public static final int abc_text_size_display_4_material = com.res.provider.ResDIMEN.abc_text_size_display_4_material;

        public static final int design_snackbar_elevation = com.res.provider.ResDIMEN.design_snackbar_elevation;

        public static final int mtrl_btn_text_btn_padding_right = com.res.provider.ResDIMEN.mtrl_btn_text_btn_padding_right;

        public static final int abc_action_button_min_height_material = com.res.provider.ResDIMEN.abc_action_button_min_height_material;

        public static final int abc_text_size_headline_material = com.res.provider.ResDIMEN.abc_text_size_headline_material;

        public static final int design_snackbar_extra_spacing_horizontal = com.res.provider.ResDIMEN.design_snackbar_extra_spacing_horizontal;

        public static final int mtrl_btn_text_size = com.res.provider.ResDIMEN.mtrl_btn_text_size;

        public static final int abc_action_button_min_width_material = com.res.provider.ResDIMEN.abc_action_button_min_width_material;

        public static final int abc_text_size_large_material = com.res.provider.ResDIMEN.abc_text_size_large_material;

        public static final int design_snackbar_max_width = com.res.provider.ResDIMEN.design_snackbar_max_width;

        public static final int mtrl_btn_z = com.res.provider.ResDIMEN.mtrl_btn_z;

        public static final int abc_action_button_min_width_overflow_material = com.res.provider.ResDIMEN.abc_action_button_min_width_overflow_material;

        public static final int abc_text_size_medium_material = com.res.provider.ResDIMEN.abc_text_size_medium_material;

        /**
         * design_snackbar_min_width and design_snackbar_max_width, a few entries up, are
         * independent reads; this class holds no relation between them.
         */
        public static final int design_snackbar_min_width = com.res.provider.ResDIMEN.design_snackbar_min_width;

        public static final int mtrl_card_elevation = com.res.provider.ResDIMEN.mtrl_card_elevation;

        public static final int abc_alert_dialog_button_bar_height = com.res.provider.ResDIMEN.abc_alert_dialog_button_bar_height;

        public static final int abc_text_size_menu_header_material = com.res.provider.ResDIMEN.abc_text_size_menu_header_material;

        public static final int design_snackbar_padding_horizontal = com.res.provider.ResDIMEN.design_snackbar_padding_horizontal;

        public static final int mtrl_card_spacing = com.res.provider.ResDIMEN.mtrl_card_spacing;

        public static final int abc_alert_dialog_button_dimen = com.res.provider.ResDIMEN.abc_alert_dialog_button_dimen;

        public static final int abc_text_size_menu_material = com.res.provider.ResDIMEN.abc_text_size_menu_material;

        public static final int design_snackbar_padding_vertical = com.res.provider.ResDIMEN.design_snackbar_padding_vertical;

        public static final int mtrl_chip_pressed_translation_z = com.res.provider.ResDIMEN.mtrl_chip_pressed_translation_z;

        public static final int abc_button_inset_horizontal_material = com.res.provider.ResDIMEN.abc_button_inset_horizontal_material;

        public static final int abc_text_size_small_material = com.res.provider.ResDIMEN.abc_text_size_small_material;

        /**
         * The 2lines suffix belongs to the provider name design_snackbar_padding_vertical_2lines
         * and is copied unchanged.
         */
        public static final int design_snackbar_padding_vertical_2lines = com.res.provider.ResDIMEN.design_snackbar_padding_vertical_2lines;

        public static final int mtrl_chip_text_size = com.res.provider.ResDIMEN.mtrl_chip_text_size;

        public static final int abc_button_inset_vertical_material = com.res.provider.ResDIMEN.abc_button_inset_vertical_material;

        public static final int abc_text_size_subhead_material = com.res.provider.ResDIMEN.abc_text_size_subhead_material;

        public static final int design_snackbar_text_size = com.res.provider.ResDIMEN.design_snackbar_text_size;

        public static final int mtrl_fab_elevation = com.res.provider.ResDIMEN.mtrl_fab_elevation;

        public static final int abc_button_padding_horizontal_material = com.res.provider.ResDIMEN.abc_button_padding_horizontal_material;

        public static final int abc_text_size_subtitle_material_toolbar = com.res.provider.ResDIMEN.abc_text_size_subtitle_material_toolbar;

        public static final int design_tab_max_width = com.res.provider.ResDIMEN.design_tab_max_width;

        public static final int mtrl_fab_translation_z_hovered_focused = com.res.provider.ResDIMEN.mtrl_fab_translation_z_hovered_focused;

        public static final int abc_button_padding_vertical_material = com.res.provider.ResDIMEN.abc_button_padding_vertical_material;

        public static final int abc_text_size_title_material = com.res.provider.ResDIMEN.abc_text_size_title_material;

        public static final int design_tab_scrollable_min_width = com.res.provider.ResDIMEN.design_tab_scrollable_min_width;

        public static final int mtrl_fab_translation_z_pressed = com.res.provider.ResDIMEN.mtrl_fab_translation_z_pressed;

        public static final int abc_cascading_menus_min_smallest_width = com.res.provider.ResDIMEN.abc_cascading_menus_min_smallest_width;

        public static final int abc_text_size_title_material_toolbar = com.res.provider.ResDIMEN.abc_text_size_title_material_toolbar;

        public static final int design_tab_text_size = com.res.provider.ResDIMEN.design_tab_text_size;

        public static final int mtrl_navigation_elevation = com.res.provider.ResDIMEN.mtrl_navigation_elevation;

        /**
         * abc_config_prefDialogWidth keeps its internal capitals, copied as they are from
         * ResDIMEN.
         */
        public static final int abc_config_prefDialogWidth = com.res.provider.ResDIMEN.abc_config_prefDialogWidth;

        public static final int cardview_compat_inset_shadow = com.res.provider.ResDIMEN.cardview_compat_inset_shadow;

        public static final int design_tab_text_size_2line = com.res.provider.ResDIMEN.design_tab_text_size_2line;

        public static final int mtrl_navigation_item_horizontal_padding = com.res.provider.ResDIMEN.mtrl_navigation_item_horizontal_padding;

        public static final int abc_control_corner_material = com.res.provider.ResDIMEN.abc_control_corner_material;

        public static final int cardview_default_elevation = com.res.provider.ResDIMEN.cardview_default_elevation;

        public static final int design_textinput_caption_translate_y = com.res.provider.ResDIMEN.design_textinput_caption_translate_y;

        public static final int mtrl_navigation_item_icon_padding = com.res.provider.ResDIMEN.mtrl_navigation_item_icon_padding;

        public static final int abc_control_inset_material = com.res.provider.ResDIMEN.abc_control_inset_material;

        public static final int cardview_default_radius = com.res.provider.ResDIMEN.cardview_default_radius;

        public static final int disabled_alpha_material_dark = com.res.provider.ResDIMEN.disabled_alpha_material_dark;

        /**
         * Last Dimens field; like the rest, it reads the ResDIMEN field of exactly the same name.
         */
        public static final int mtrl_snackbar_background_corner_radius = com.res.provider.ResDIMEN.mtrl_snackbar_background_corner_radius;
    }

    /**
     * Reads ResLAYOUT and keeps the provider names verbatim; the 2 is part of the class name only,
     * the field names have no suffix.
     */
    public static final class Layout2 {
        /**
         * Private so Layout2 cannot be instantiated from outside ResourceIds.
         */
        private Layout2() {}
        /**
         * Fields are in alphabetical order here, unlike the interleaved holders above, so a new
         * layout id can go at its sorted place.
         */
        public static final int abc_action_bar_title_item = ResLAYOUT.abc_action_bar_title_item;
        public static final int abc_action_bar_up_container = ResLAYOUT.abc_action_bar_up_container;
        public static final int abc_action_menu_item_layout = ResLAYOUT.abc_action_menu_item_layout;
        public static final int abc_action_menu_layout = ResLAYOUT.abc_action_menu_layout;
        public static final int abc_action_mode_bar = ResLAYOUT.abc_action_mode_bar;
        public static final int abc_action_mode_close_item_material = ResLAYOUT.abc_action_mode_close_item_material;
        public static final int abc_activity_chooser_view = ResLAYOUT.abc_activity_chooser_view;
        public static final int abc_activity_chooser_view_list_item = ResLAYOUT.abc_activity_chooser_view_list_item;
        public static final int abc_alert_dialog_button_bar_material = ResLAYOUT.abc_alert_dialog_button_bar_material;
        public static final int abc_alert_dialog_material = ResLAYOUT.abc_alert_dialog_material;
        public static final int abc_alert_dialog_title_material = ResLAYOUT.abc_alert_dialog_title_material;
        public static final int abc_cascading_menu_item_layout = ResLAYOUT.abc_cascading_menu_item_layout;
        public static final int abc_dialog_title_material = ResLAYOUT.abc_dialog_title_material;
        public static final int abc_expanded_menu_layout = ResLAYOUT.abc_expanded_menu_layout;
        public static final int abc_list_menu_item_checkbox = ResLAYOUT.abc_list_menu_item_checkbox;
        public static final int abc_list_menu_item_icon = ResLAYOUT.abc_list_menu_item_icon;
        public static final int abc_list_menu_item_layout = ResLAYOUT.abc_list_menu_item_layout;
        public static final int abc_list_menu_item_radio = ResLAYOUT.abc_list_menu_item_radio;
        public static final int abc_popup_menu_header_item_layout = ResLAYOUT.abc_popup_menu_header_item_layout;
        public static final int abc_popup_menu_item_layout = ResLAYOUT.abc_popup_menu_item_layout;
        public static final int abc_screen_content_include = ResLAYOUT.abc_screen_content_include;
        public static final int abc_screen_simple = ResLAYOUT.abc_screen_simple;
        public static final int abc_screen_simple_overlay_action_mode = ResLAYOUT.abc_screen_simple_overlay_action_mode;
        public static final int abc_screen_toolbar = ResLAYOUT.abc_screen_toolbar;
        public static final int abc_search_dropdown_item_icons_2line = ResLAYOUT.abc_search_dropdown_item_icons_2line;
        public static final int abc_search_view = ResLAYOUT.abc_search_view;
        public static final int abc_select_dialog_material = ResLAYOUT.abc_select_dialog_material;
        public static final int abc_tooltip = ResLAYOUT.abc_tooltip;
        public static final int design_bottom_navigation_item = ResLAYOUT.design_bottom_navigation_item;
        public static final int design_bottom_sheet_dialog = ResLAYOUT.design_bottom_sheet_dialog;
        public static final int design_layout_snackbar = ResLAYOUT.design_layout_snackbar;
        public static final int design_layout_snackbar_include = ResLAYOUT.design_layout_snackbar_include;
        public static final int design_layout_tab_icon = ResLAYOUT.design_layout_tab_icon;
        public static final int design_layout_tab_text = ResLAYOUT.design_layout_tab_text;
        /**
         * Same name as Id.design_menu_item_action_area, but this reads ResLAYOUT and that reads
         * ResID; one is a layout id, the other a view id, and they are not interchangeable.
         */
        public static final int design_menu_item_action_area = ResLAYOUT.design_menu_item_action_area;
        public static final int design_navigation_item = ResLAYOUT.design_navigation_item;
        public static final int design_navigation_item_header = ResLAYOUT.design_navigation_item_header;
        public static final int design_navigation_item_separator = ResLAYOUT.design_navigation_item_separator;
        public static final int design_navigation_item_subheader = ResLAYOUT.design_navigation_item_subheader;
        public static final int design_navigation_menu = ResLAYOUT.design_navigation_menu;
        public static final int design_navigation_menu_item = ResLAYOUT.design_navigation_menu_item;
        public static final int design_text_input_password_icon = ResLAYOUT.design_text_input_password_icon;
        /**
         * mtrl_layout_snackbar and design_layout_snackbar, with their include variants, are four
         * separate ResLAYOUT reads.
         */
        public static final int mtrl_layout_snackbar = ResLAYOUT.mtrl_layout_snackbar;
        public static final int mtrl_layout_snackbar_include = ResLAYOUT.mtrl_layout_snackbar_include;
        public static final int notification_action = ResLAYOUT.notification_action;
        public static final int notification_action_tombstone = ResLAYOUT.notification_action_tombstone;
        public static final int notification_template_custom_big = ResLAYOUT.notification_template_custom_big;
        public static final int notification_template_icon_group = ResLAYOUT.notification_template_icon_group;
        public static final int notification_template_part_chronometer = ResLAYOUT.notification_template_part_chronometer;
        public static final int notification_template_part_time = ResLAYOUT.notification_template_part_time;
        public static final int select_dialog_item_material = ResLAYOUT.select_dialog_item_material;
        public static final int select_dialog_multichoice_material = ResLAYOUT.select_dialog_multichoice_material;
        public static final int select_dialog_singlechoice_material = ResLAYOUT.select_dialog_singlechoice_material;
        /**
         * Last Layout2 field; it reads ResLAYOUT.support_simple_spinner_dropdown_item.
         */
        public static final int support_simple_spinner_dropdown_item = ResLAYOUT.support_simple_spinner_dropdown_item;
    }

    /**
     * Reads ResINTERPOLATOR with names kept verbatim; it is separate from
     * AttrIds.layoutScrollInterpolator, which is an attribute id.
     */
    public static final class Interpolator2 {
        /**
         * Private so Interpolator2 cannot be instantiated from outside ResourceIds.
         */
        private Interpolator2() {}
        public static final int mtrl_fast_out_linear_in = ResINTERPOLATOR.mtrl_fast_out_linear_in;
        public static final int mtrl_fast_out_slow_in = ResINTERPOLATOR.mtrl_fast_out_slow_in;
        public static final int mtrl_linear = ResINTERPOLATOR.mtrl_linear;
        public static final int mtrl_linear_out_slow_in = ResINTERPOLATOR.mtrl_linear_out_slow_in;
    }

    /**
     * Reads ResID with names kept verbatim and in alphabetical order. Several names here also
     * occur in other holders (icon, title, tabMode, design_menu_item_action_area), so qualify each
     * use by holder.
     */
    public static final class Id {
        /**
         * Private so Id cannot be instantiated from outside ResourceIds.
         */
        private Id() {}
        public static final int action_bar = ResID.action_bar;
        public static final int action_bar_activity_content = ResID.action_bar_activity_content;
        public static final int action_bar_container = ResID.action_bar_container;
        public static final int action_bar_root = ResID.action_bar_root;
        public static final int action_bar_spinner = ResID.action_bar_spinner;
        public static final int action_bar_subtitle = ResID.action_bar_subtitle;
        public static final int action_bar_title = ResID.action_bar_title;
        public static final int action_container = ResID.action_container;
        public static final int action_context_bar = ResID.action_context_bar;
        public static final int action_divider = ResID.action_divider;
        public static final int action_image = ResID.action_image;
        public static final int action_menu_divider = ResID.action_menu_divider;
        public static final int action_menu_presenter = ResID.action_menu_presenter;
        public static final int action_mode_bar = ResID.action_mode_bar;
        public static final int action_mode_bar_stub = ResID.action_mode_bar_stub;
        public static final int action_mode_close_button = ResID.action_mode_close_button;
        public static final int action_text = ResID.action_text;
        public static final int actions = ResID.actions;
        public static final int activity_chooser_view_content = ResID.activity_chooser_view_content;
        /**
         * add, multiply, screen, src_atop, src_in and src_over further down are plain ResID
         * fields; in this class they are ids like any other.
         */
        public static final int add = ResID.add;
        public static final int alertTitle = ResID.alertTitle;
        public static final int async = ResID.async;
        public static final int auto = ResID.auto;
        public static final int blocking = ResID.blocking;
        public static final int bottom = ResID.bottom;
        public static final int buttonPanel = ResID.buttonPanel;
        public static final int center = ResID.center;
        public static final int checkbox = ResID.checkbox;
        public static final int chronometer = ResID.chronometer;
        public static final int container = ResID.container;
        public static final int content = ResID.content;
        public static final int contentPanel = ResID.contentPanel;
        public static final int coordinator = ResID.coordinator;
        public static final int custom = ResID.custom;
        public static final int customPanel = ResID.customPanel;
        public static final int decor_content_parent = ResID.decor_content_parent;
        public static final int default_activity_button = ResID.default_activity_button;
        public static final int design_bottom_sheet = ResID.design_bottom_sheet;
        public static final int design_menu_item_action_area = ResID.design_menu_item_action_area;
        public static final int design_menu_item_action_area_stub = ResID.design_menu_item_action_area_stub;
        public static final int design_menu_item_text = ResID.design_menu_item_text;
        public static final int design_navigation_view = ResID.design_navigation_view;
        public static final int edit_query = ResID.edit_query;
        public static final int end = ResID.end;
        public static final int expand_activities_button = ResID.expand_activities_button;
        public static final int expanded_menu = ResID.expanded_menu;
        public static final int fill = ResID.fill;
        public static final int filled = ResID.filled;
        public static final int fixed = ResID.fixed;
        public static final int forever = ResID.forever;
        public static final int ghost_view = ResID.ghost_view;
        public static final int group_divider = ResID.group_divider;
        public static final int home = ResID.home;
        /**
         * Id.icon reads ResID.icon, not ResATTR.icon as AttrIds.icon does.
         */
        public static final int icon = ResID.icon;
        public static final int icon_group = ResID.icon_group;
        public static final int image = ResID.image;
        public static final int info = ResID.info;
        public static final int italic = ResID.italic;
        public static final int item_touch_helper_previous_elevation = ResID.item_touch_helper_previous_elevation;
        public static final int labeled = ResID.labeled;
        public static final int largeLabel = ResID.largeLabel;
        public static final int left = ResID.left;
        public static final int line1 = ResID.line1;
        public static final int line3 = ResID.line3;
        public static final int listMode = ResID.listMode;
        public static final int list_item = ResID.list_item;
        public static final int masked = ResID.masked;
        public static final int message = ResID.message;
        public static final int mini = ResID.mini;
        public static final int mtrl_child_content_container = ResID.mtrl_child_content_container;
        public static final int mtrl_internal_children_alpha_tag = ResID.mtrl_internal_children_alpha_tag;
        public static final int multiply = ResID.multiply;
        public static final int navigation_header_container = ResID.navigation_header_container;
        public static final int none = ResID.none;
        public static final int normal = ResID.normal;
        public static final int notification_background = ResID.notification_background;
        public static final int notification_main_column = ResID.notification_main_column;
        public static final int notification_main_column_container = ResID.notification_main_column_container;
        public static final int outline = ResID.outline;
        public static final int parallax = ResID.parallax;
        public static final int parentPanel = ResID.parentPanel;
        public static final int parent_matrix = ResID.parent_matrix;
        public static final int pin = ResID.pin;
        public static final int progress_circular = ResID.progress_circular;
        public static final int progress_horizontal = ResID.progress_horizontal;
        public static final int radio = ResID.radio;
        public static final int right = ResID.right;
        public static final int right_icon = ResID.right_icon;
        public static final int right_side = ResID.right_side;
        public static final int save_image_matrix = ResID.save_image_matrix;
        public static final int save_non_transition_alpha = ResID.save_non_transition_alpha;
        public static final int save_scale_type = ResID.save_scale_type;
        public static final int screen = ResID.screen;
        public static final int scrollIndicatorDown = ResID.scrollIndicatorDown;
        public static final int scrollIndicatorUp = ResID.scrollIndicatorUp;
        public static final int scrollView = ResID.scrollView;
        public static final int scrollable = ResID.scrollable;
        public static final int search_badge = ResID.search_badge;
        public static final int search_bar = ResID.search_bar;
        public static final int search_button = ResID.search_button;
        public static final int search_close_btn = ResID.search_close_btn;
        public static final int search_edit_frame = ResID.search_edit_frame;
        public static final int search_go_btn = ResID.search_go_btn;
        public static final int search_mag_icon = ResID.search_mag_icon;
        public static final int search_plate = ResID.search_plate;
        public static final int search_src_text = ResID.search_src_text;
        public static final int search_voice_btn = ResID.search_voice_btn;
        public static final int select_dialog_listview = ResID.select_dialog_listview;
        public static final int selected = ResID.selected;
        public static final int shortcut = ResID.shortcut;
        public static final int smallLabel = ResID.smallLabel;
        public static final int snackbar_action = ResID.snackbar_action;
        public static final int snackbar_text = ResID.snackbar_text;
        public static final int spacer = ResID.spacer;
        public static final int split_action_bar = ResID.split_action_bar;
        public static final int src_atop = ResID.src_atop;
        public static final int src_in = ResID.src_in;
        public static final int src_over = ResID.src_over;
        public static final int start = ResID.start;
        public static final int stretch = ResID.stretch;
        public static final int submenuarrow = ResID.submenuarrow;
        public static final int submit_area = ResID.submit_area;
        /**
         * Id.tabMode reads ResID.tabMode, separate from AttrIds.tabMode.
         */
        public static final int tabMode = ResID.tabMode;
        public static final int tag_transition_group = ResID.tag_transition_group;
        public static final int tag_unhandled_key_event_manager = ResID.tag_unhandled_key_event_manager;
        public static final int tag_unhandled_key_listeners = ResID.tag_unhandled_key_listeners;
        public static final int text = ResID.text;
        public static final int text2 = ResID.text2;
        public static final int textSpacerNoButtons = ResID.textSpacerNoButtons;
        public static final int textSpacerNoTitle = ResID.textSpacerNoTitle;
        public static final int textinput_counter = ResID.textinput_counter;
        public static final int textinput_error = ResID.textinput_error;
        public static final int textinput_helper_text = ResID.textinput_helper_text;
        public static final int text_input_password_toggle = ResID.text_input_password_toggle;
        public static final int time = ResID.time;
        /**
         * Id.title reads ResID.title, separate from AttrIds.title.
         */
        public static final int title = ResID.title;
        public static final int title_template = ResID.title_template;
        public static final int titleDividerNoCustom = ResID.titleDividerNoCustom;
        public static final int top = ResID.top;
        public static final int topPanel = ResID.topPanel;
        public static final int touch_outside = ResID.touch_outside;
        public static final int transition_current_scene = ResID.transition_current_scene;
        public static final int transition_layout_save = ResID.transition_layout_save;
        public static final int transition_position = ResID.transition_position;
        public static final int transition_scene_layoutid_cache = ResID.transition_scene_layoutid_cache;
        public static final int transition_transform = ResID.transition_transform;
        public static final int uniform = ResID.uniform;
        public static final int unlabeled = ResID.unlabeled;
        public static final int up = ResID.up;
        public static final int view_offset_helper = ResID.view_offset_helper;
        public static final int visible = ResID.visible;
        /**
         * Reads ResID.wrap_content; it is one more id from ResID and has no relation to the Dimens
         * constants.
         */
        public static final int wrap_content = ResID.wrap_content;
    }

    /**
     * Inside ResourceIds and all its nested classes, the simple name Integer now means this
     * holder, not java.lang.Integer, so code placed there must write java.lang.Integer in full to
     * reach the boxed type.
     */
    public static final class Integer {
        /**
         * Private so this holder cannot be instantiated from outside ResourceIds.
         */
        private Integer() {}
        /**
         * Names are copied verbatim from ResINTEGER, including the mixed case of
         * abc_config_activityDefaultDur.
         */
        public static final int abc_config_activityDefaultDur = ResINTEGER.abc_config_activityDefaultDur;
        public static final int abc_config_activityShortDur = ResINTEGER.abc_config_activityShortDur;
        public static final int app_bar_elevation_anim_duration = ResINTEGER.app_bar_elevation_anim_duration;
        public static final int bottom_sheet_slide_duration = ResINTEGER.bottom_sheet_slide_duration;
        public static final int cancel_button_image_alpha = ResINTEGER.cancel_button_image_alpha;
        public static final int config_tooltipAnimTime = ResINTEGER.config_tooltipAnimTime;
        public static final int design_snackbar_text_max_lines = ResINTEGER.design_snackbar_text_max_lines;
        public static final int design_tab_indicator_anim_duration_ms = ResINTEGER.design_tab_indicator_anim_duration_ms;
        public static final int hide_password_duration = ResINTEGER.hide_password_duration;
        public static final int mtrl_btn_anim_delay_ms = ResINTEGER.mtrl_btn_anim_delay_ms;
        public static final int mtrl_btn_anim_duration_ms = ResINTEGER.mtrl_btn_anim_duration_ms;
        public static final int mtrl_chip_anim_duration = ResINTEGER.mtrl_chip_anim_duration;
        public static final int mtrl_tab_indicator_anim_duration_ms = ResINTEGER.mtrl_tab_indicator_anim_duration_ms;
        public static final int show_password_duration = ResINTEGER.show_password_duration;
        /**
         * Reads ResINTEGER.status_bar_notification_info_maxnum;
         * StringIds.statusBarNotificationInfoOverflow is a separate string id with a similar name.
         */
        public static final int status_bar_notification_info_maxnum = ResINTEGER.status_bar_notification_info_maxnum;
    }

    /**
     * Reads ResDRAWABLE with names kept verbatim and sorted alphabetically; the 2 is part of the
     * class name only.
     */
    public static final class Drawable2 {
        /**
         * Private so Drawable2 cannot be instantiated from outside ResourceIds.
         */
        private Drawable2() {}
        public static final int abc_ab_share_pack_mtrl_alpha = ResDRAWABLE.abc_ab_share_pack_mtrl_alpha;
        public static final int abc_action_bar_item_background_material = ResDRAWABLE.abc_action_bar_item_background_material;
        public static final int abc_btn_borderless_material = ResDRAWABLE.abc_btn_borderless_material;
        public static final int abc_btn_check_material = ResDRAWABLE.abc_btn_check_material;
        /**
         * The numeric suffixes such as 000 and 015 are part of the provider names and are copied
         * unchanged; each suffix names a separate ResDRAWABLE field.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = ResDRAWABLE.abc_btn_check_to_on_mtrl_000;
        public static final int abc_btn_check_to_on_mtrl_015 = ResDRAWABLE.abc_btn_check_to_on_mtrl_015;
        public static final int abc_btn_colored_material = ResDRAWABLE.abc_btn_colored_material;
        public static final int abc_btn_default_mtrl_shape = ResDRAWABLE.abc_btn_default_mtrl_shape;
        public static final int abc_btn_radio_material = ResDRAWABLE.abc_btn_radio_material;
        public static final int abc_btn_radio_to_on_mtrl_000 = ResDRAWABLE.abc_btn_radio_to_on_mtrl_000;
        public static final int abc_btn_radio_to_on_mtrl_015 = ResDRAWABLE.abc_btn_radio_to_on_mtrl_015;
        public static final int abc_btn_switch_to_on_mtrl_00001 = ResDRAWABLE.abc_btn_switch_to_on_mtrl_00001;
        public static final int abc_btn_switch_to_on_mtrl_00012 = ResDRAWABLE.abc_btn_switch_to_on_mtrl_00012;
        public static final int abc_cab_background_internal_bg = ResDRAWABLE.abc_cab_background_internal_bg;
        public static final int abc_cab_background_top_material = ResDRAWABLE.abc_cab_background_top_material;
        public static final int abc_cab_background_top_mtrl_alpha = ResDRAWABLE.abc_cab_background_top_mtrl_alpha;
        public static final int abc_control_background_material = ResDRAWABLE.abc_control_background_material;
        public static final int abc_dialog_material_background = ResDRAWABLE.abc_dialog_material_background;
        public static final int abc_edit_text_material = ResDRAWABLE.abc_edit_text_material;
        public static final int abc_ic_ab_back_material = ResDRAWABLE.abc_ic_ab_back_material;
        public static final int abc_ic_arrow_drop_right_black_24dp = ResDRAWABLE.abc_ic_arrow_drop_right_black_24dp;
        public static final int abc_ic_clear_material = ResDRAWABLE.abc_ic_clear_material;
        public static final int abc_ic_commit_search_api_mtrl_alpha = ResDRAWABLE.abc_ic_commit_search_api_mtrl_alpha;
        public static final int abc_ic_go_search_api_material = ResDRAWABLE.abc_ic_go_search_api_material;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = ResDRAWABLE.abc_ic_menu_copy_mtrl_am_alpha;
        public static final int abc_ic_menu_cut_mtrl_alpha = ResDRAWABLE.abc_ic_menu_cut_mtrl_alpha;
        public static final int abc_ic_menu_overflow_material = ResDRAWABLE.abc_ic_menu_overflow_material;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = ResDRAWABLE.abc_ic_menu_paste_mtrl_am_alpha;
        public static final int abc_ic_menu_selectall_mtrl_alpha = ResDRAWABLE.abc_ic_menu_selectall_mtrl_alpha;
        public static final int abc_ic_menu_share_mtrl_alpha = ResDRAWABLE.abc_ic_menu_share_mtrl_alpha;
        public static final int abc_ic_search_api_material = ResDRAWABLE.abc_ic_search_api_material;
        /**
         * The star drawables exist at 16dp, 36dp and 48dp in full and half forms, six separate
         * ResDRAWABLE reads named by their provider spelling.
         */
        public static final int abc_ic_star_black_16dp = ResDRAWABLE.abc_ic_star_black_16dp;
        public static final int abc_ic_star_black_36dp = ResDRAWABLE.abc_ic_star_black_36dp;
        public static final int abc_ic_star_black_48dp = ResDRAWABLE.abc_ic_star_black_48dp;
        public static final int abc_ic_star_half_black_16dp = ResDRAWABLE.abc_ic_star_half_black_16dp;
        public static final int abc_ic_star_half_black_36dp = ResDRAWABLE.abc_ic_star_half_black_36dp;
        public static final int abc_ic_star_half_black_48dp = ResDRAWABLE.abc_ic_star_half_black_48dp;
        public static final int abc_ic_voice_search_api_material = ResDRAWABLE.abc_ic_voice_search_api_material;
        public static final int abc_item_background_holo_dark = ResDRAWABLE.abc_item_background_holo_dark;
        public static final int abc_item_background_holo_light = ResDRAWABLE.abc_item_background_holo_light;
        public static final int abc_list_divider_material = ResDRAWABLE.abc_list_divider_material;
        public static final int abc_list_divider_mtrl_alpha = ResDRAWABLE.abc_list_divider_mtrl_alpha;
        public static final int abc_list_focused_holo = ResDRAWABLE.abc_list_focused_holo;
        public static final int abc_list_longpressed_holo = ResDRAWABLE.abc_list_longpressed_holo;
        public static final int abc_list_pressed_holo_dark = ResDRAWABLE.abc_list_pressed_holo_dark;
        public static final int abc_list_pressed_holo_light = ResDRAWABLE.abc_list_pressed_holo_light;
        public static final int abc_list_selector_background_transition_holo_dark = ResDRAWABLE.abc_list_selector_background_transition_holo_dark;
        public static final int abc_list_selector_background_transition_holo_light = ResDRAWABLE.abc_list_selector_background_transition_holo_light;
        public static final int abc_list_selector_disabled_holo_dark = ResDRAWABLE.abc_list_selector_disabled_holo_dark;
        public static final int abc_list_selector_disabled_holo_light = ResDRAWABLE.abc_list_selector_disabled_holo_light;
        public static final int abc_list_selector_holo_dark = ResDRAWABLE.abc_list_selector_holo_dark;
        public static final int abc_list_selector_holo_light = ResDRAWABLE.abc_list_selector_holo_light;
        public static final int abc_menu_hardkey_panel_mtrl_mult = ResDRAWABLE.abc_menu_hardkey_panel_mtrl_mult;
        public static final int abc_popup_background_mtrl_mult = ResDRAWABLE.abc_popup_background_mtrl_mult;
        public static final int abc_ratingbar_indicator_material = ResDRAWABLE.abc_ratingbar_indicator_material;
        public static final int abc_ratingbar_material = ResDRAWABLE.abc_ratingbar_material;
        public static final int abc_ratingbar_small_material = ResDRAWABLE.abc_ratingbar_small_material;
        public static final int abc_scrubber_control_off_mtrl_alpha = ResDRAWABLE.abc_scrubber_control_off_mtrl_alpha;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = ResDRAWABLE.abc_scrubber_control_to_pressed_mtrl_000;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = ResDRAWABLE.abc_scrubber_control_to_pressed_mtrl_005;
        public static final int abc_scrubber_primary_mtrl_alpha = ResDRAWABLE.abc_scrubber_primary_mtrl_alpha;
        public static final int abc_scrubber_track_mtrl_alpha = ResDRAWABLE.abc_scrubber_track_mtrl_alpha;
        public static final int abc_seekbar_thumb_material = ResDRAWABLE.abc_seekbar_thumb_material;
        public static final int abc_seekbar_tick_mark_material = ResDRAWABLE.abc_seekbar_tick_mark_material;
        public static final int abc_seekbar_track_material = ResDRAWABLE.abc_seekbar_track_material;
        public static final int abc_spinner_mtrl_am_alpha = ResDRAWABLE.abc_spinner_mtrl_am_alpha;
        public static final int abc_spinner_textfield_background_material = ResDRAWABLE.abc_spinner_textfield_background_material;
        public static final int abc_switch_thumb_material = ResDRAWABLE.abc_switch_thumb_material;
        public static final int abc_switch_track_mtrl_alpha = ResDRAWABLE.abc_switch_track_mtrl_alpha;
        public static final int abc_tab_indicator_material = ResDRAWABLE.abc_tab_indicator_material;
        public static final int abc_tab_indicator_mtrl_alpha = ResDRAWABLE.abc_tab_indicator_mtrl_alpha;
        public static final int abc_text_cursor_material = ResDRAWABLE.abc_text_cursor_material;
        /**
         * The text select handle drawables come as left, middle and right, each with dark and
         * light, six separate fields.
         */
        public static final int abc_text_select_handle_left_mtrl_dark = ResDRAWABLE.abc_text_select_handle_left_mtrl_dark;
        public static final int abc_text_select_handle_left_mtrl_light = ResDRAWABLE.abc_text_select_handle_left_mtrl_light;
        public static final int abc_text_select_handle_middle_mtrl_dark = ResDRAWABLE.abc_text_select_handle_middle_mtrl_dark;
        public static final int abc_text_select_handle_middle_mtrl_light = ResDRAWABLE.abc_text_select_handle_middle_mtrl_light;
        public static final int abc_text_select_handle_right_mtrl_dark = ResDRAWABLE.abc_text_select_handle_right_mtrl_dark;
        public static final int abc_text_select_handle_right_mtrl_light = ResDRAWABLE.abc_text_select_handle_right_mtrl_light;
        public static final int abc_textfield_activated_mtrl_alpha = ResDRAWABLE.abc_textfield_activated_mtrl_alpha;
        public static final int abc_textfield_default_mtrl_alpha = ResDRAWABLE.abc_textfield_default_mtrl_alpha;
        public static final int abc_textfield_search_activated_mtrl_alpha = ResDRAWABLE.abc_textfield_search_activated_mtrl_alpha;
        public static final int abc_textfield_search_default_mtrl_alpha = ResDRAWABLE.abc_textfield_search_default_mtrl_alpha;
        public static final int abc_textfield_search_material = ResDRAWABLE.abc_textfield_search_material;
        public static final int abc_vector_test = ResDRAWABLE.abc_vector_test;
        public static final int avd_hide_password = ResDRAWABLE.avd_hide_password;
        public static final int avd_show_password = ResDRAWABLE.avd_show_password;
        public static final int design_bottom_navigation_item_background = ResDRAWABLE.design_bottom_navigation_item_background;
        public static final int design_fab_background = ResDRAWABLE.design_fab_background;
        public static final int design_ic_visibility = ResDRAWABLE.design_ic_visibility;
        public static final int design_ic_visibility_off = ResDRAWABLE.design_ic_visibility_off;
        public static final int design_password_eye = ResDRAWABLE.design_password_eye;
        public static final int design_snackbar_background = ResDRAWABLE.design_snackbar_background;
        public static final int ic_mtrl_chip_checked_black = ResDRAWABLE.ic_mtrl_chip_checked_black;
        public static final int ic_mtrl_chip_checked_circle = ResDRAWABLE.ic_mtrl_chip_checked_circle;
        public static final int ic_mtrl_chip_close_circle = ResDRAWABLE.ic_mtrl_chip_close_circle;
        public static final int mtrl_snackbar_background = ResDRAWABLE.mtrl_snackbar_background;
        public static final int mtrl_tabs_default_indicator = ResDRAWABLE.mtrl_tabs_default_indicator;
        public static final int navigation_empty_icon = ResDRAWABLE.navigation_empty_icon;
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
        public static final int tooltip_frame_dark = ResDRAWABLE.tooltip_frame_dark;
        /**
         * Last Drawable2 field; it reads ResDRAWABLE.tooltip_frame_light, the partner of
         * tooltip_frame_dark above.
         */
        public static final int tooltip_frame_light = ResDRAWABLE.tooltip_frame_light;
    }

  /**
   * StringIds renames freely: the abc_ prefix is dropped where present, and some names reorder or
   * shorten the provider words, so the source of each field must be read from its initializer, not
   * guessed from its name. The private constructor sits at the end of the class.
   */
  public static final class StringIds {

    /**
     * From ResSTRING.abc_menu_shift_shortcut_label: abc_ is dropped, giving
     * menuShiftShortcutLabel.
     */
    public static final int menuShiftShortcutLabel = ResSTRING.abc_menu_shift_shortcut_label;

    public static final int menuSpaceShortcutLabel = ResSTRING.abc_menu_space_shortcut_label;

    public static final int menuSymShortcutLabel = ResSTRING.abc_menu_sym_shortcut_label;

    public static final int prependShortcutLabel = ResSTRING.abc_prepend_shortcut_label;

    public static final int searchHint = ResSTRING.abc_search_hint;

    /**
     * From ResSTRING.abc_searchview_description_clear: the last provider word moves forward in the
     * name, so searchViewClearDescription, not searchViewDescriptionClear, is the field to use.
     */
    public static final int searchViewClearDescription = ResSTRING.abc_searchview_description_clear;

    public static final int searchViewQueryDescription = ResSTRING.abc_searchview_description_query;

    public static final int searchViewSearchDescription = ResSTRING.abc_searchview_description_search;

    public static final int searchViewSubmitDescription = ResSTRING.abc_searchview_description_submit;

    public static final int searchViewVoiceDescription = ResSTRING.abc_searchview_description_voice;

    /**
     * shareWith reads abc_shareactionprovider_share_with; the words shareactionprovider are left
     * out of the name entirely.
     */
    public static final int shareWith = ResSTRING.abc_shareactionprovider_share_with;

    public static final int shareWithApplication = ResSTRING.abc_shareactionprovider_share_with_application;

    public static final int toolbarCollapseDescription = ResSTRING.abc_toolbar_collapse_description;

    /**
     * From appbar_scrolling_view_behavior, with appbar split into AppBar in the camelCase name.
     */
    public static final int appBarScrollingViewBehavior = ResSTRING.appbar_scrolling_view_behavior;

    /**
     * Reads ResSTRING.bottom_sheet_behavior, a string id; it has no link to the behavior attribute
     * ids in AttrIds.
     */
    public static final int bottomSheetBehavior = ResSTRING.bottom_sheet_behavior;

    public static final int characterCounterContentDescription =
        ResSTRING.character_counter_content_description;

    public static final int characterCounterPattern = ResSTRING.character_counter_pattern;

    public static final int fabTransformationScrimBehavior =
        ResSTRING.fab_transformation_scrim_behavior;

    public static final int fabTransformationSheetBehavior =
        ResSTRING.fab_transformation_sheet_behavior;

    public static final int hideBottomViewOnScrollBehavior =
        ResSTRING.hide_bottom_view_on_scroll_behavior;

    /**
     * Drops the mtrl_ prefix of mtrl_chip_close_icon_content_description, so searching ResSTRING
     * for chip_close finds the source.
     */
    public static final int chipCloseIconContentDescription =
        ResSTRING.mtrl_chip_close_icon_content_description;

    /**
     * Shares its name with AttrIds.passwordToggleContentDescription but reads
     * ResSTRING.password_toggle_content_description, a string id, not an attribute id.
     */
    public static final int passwordToggleContentDescription =
        ResSTRING.password_toggle_content_description;

    /**
     * The four path_password_* strings read separate ResSTRING fields; their names are kept word
     * for word apart from camelCase.
     */
    public static final int pathPasswordEye = ResSTRING.path_password_eye;

    public static final int pathPasswordEyeMaskStrikeThrough =
        ResSTRING.path_password_eye_mask_strike_through;

    public static final int pathPasswordEyeMaskVisible = ResSTRING.path_password_eye_mask_visible;

    public static final int pathPasswordStrikeThrough = ResSTRING.path_password_strike_through;

    public static final int actionBarHomeDescription = ResSTRING.abc_action_bar_home_description;

    public static final int searchMenuTitle = ResSTRING.search_menu_title;

    public static final int actionBarUpDescription = ResSTRING.abc_action_bar_up_description;

    /**
     * From ResSTRING.status_bar_notification_info_overflow;
     * Integer.status_bar_notification_info_maxnum reads ResINTEGER and is a different value.
     */
    public static final int statusBarNotificationInfoOverflow =
        ResSTRING.status_bar_notification_info_overflow;

    public static final int actionMenuOverflowDescription =
        ResSTRING.abc_action_menu_overflow_description;

    public static final int actionModeDone = ResSTRING.abc_action_mode_done;

    public static final int activityChooserViewSeeAll = ResSTRING.abc_activity_chooser_view_see_all;

    public static final int activityChooserViewChooseApplication =
        ResSTRING.abc_activitychooserview_choose_application;

    /**
     * capitalOff and capitalOn drop abc_ from abc_capital_off and abc_capital_on.
     */
    public static final int capitalOff = ResSTRING.abc_capital_off;

    public static final int capitalOn = ResSTRING.abc_capital_on;

    /**
     * The fontFamily... fields drop abc_ and the underscore before numbers, so
     * abc_font_family_body_1_material becomes fontFamilyBody1Material.
     */
    public static final int fontFamilyBody1Material = ResSTRING.abc_font_family_body_1_material;

    public static final int fontFamilyBody2Material = ResSTRING.abc_font_family_body_2_material;

    public static final int fontFamilyButtonMaterial = ResSTRING.abc_font_family_button_material;

    public static final int fontFamilyCaptionMaterial = ResSTRING.abc_font_family_caption_material;

    public static final int fontFamilyDisplay1Material = ResSTRING.abc_font_family_display_1_material;

    public static final int fontFamilyDisplay2Material = ResSTRING.abc_font_family_display_2_material;

    public static final int fontFamilyDisplay3Material = ResSTRING.abc_font_family_display_3_material;

    public static final int fontFamilyDisplay4Material = ResSTRING.abc_font_family_display_4_material;

    public static final int fontFamilyHeadlineMaterial = ResSTRING.abc_font_family_headline_material;

    public static final int fontFamilyMenuMaterial = ResSTRING.abc_font_family_menu_material;

    public static final int fontFamilySubheadMaterial = ResSTRING.abc_font_family_subhead_material;

    public static final int fontFamilyTitleMaterial = ResSTRING.abc_font_family_title_material;

    /**
     * The menu...ShortcutLabel fields all drop abc_; the Shift, Space and Sym ones sit at the top
     * of the class, the rest here.
     */
    public static final int menuAltShortcutLabel = ResSTRING.abc_menu_alt_shortcut_label;

    public static final int menuCtrlShortcutLabel = ResSTRING.abc_menu_ctrl_shortcut_label;

    public static final int menuDeleteShortcutLabel = ResSTRING.abc_menu_delete_shortcut_label;

    public static final int menuEnterShortcutLabel = ResSTRING.abc_menu_enter_shortcut_label;

    public static final int menuFunctionShortcutLabel = ResSTRING.abc_menu_function_shortcut_label;

    public static final int menuMetaShortcutLabel = ResSTRING.abc_menu_meta_shortcut_label;

    /**
     * Private so StringIds cannot be instantiated from outside ResourceIds; its position at the
     * end of the class has no effect.
     */
    private StringIds() {}
  }

  /**
   * Reads ResSTYLE, whose names join the parts of dotted style names with underscores; here the
   * parts are joined in camelCase. Some fields drop a leading Base from the name while still
   * reading the Base_ field, and their non-Base twins carry a trailing 2, so always check the
   * initializer before choosing.
   */
  public static final class StyleIds {

    /**
     * From Base_DialogWindowTitleBackground_AppCompat: the Base prefix is kept and the parts are
     * joined in their provider order.
     */
    public static final int baseDialogWindowTitleBackgroundAppCompat =
        ResSTYLE.Base_DialogWindowTitleBackground_AppCompat;

    /**
     * Despite lacking Base in its name, this reads
     * ResSTYLE.Base_TextAppearance_AppCompat_Large_Inverse; the field for
     * TextAppearance_AppCompat_Large_Inverse is textAppearanceAppCompatLargeInverse2.
     */
    public static final int textAppearanceAppCompatLargeInverse =
        ResSTYLE.Base_TextAppearance_AppCompat_Large_Inverse;

    public static final int baseThemeAppCompatLight = ResSTYLE.Base_Theme_AppCompat_Light;

    public static final int baseV7WidgetAppCompatAutoCompleteTextView =
        ResSTYLE.Base_V7_Widget_AppCompat_AutoCompleteTextView;

    public static final int baseWidgetAppCompatSearchViewActionBar =
        ResSTYLE.Base_Widget_AppCompat_SearchView_ActionBar;

    /**
     * Reads the non-Base TextAppearance_AppCompat_Display2; the Base variant is
     * baseTextAppearanceAppCompatDisplay2 further down.
     */
    public static final int textAppearanceAppCompatDisplay2 = ResSTYLE.TextAppearance_AppCompat_Display2;

    public static final int textAppearanceDesignHint = ResSTYLE.TextAppearance_Design_Hint;

    public static final int themeAppCompatDialogMinWidth = ResSTYLE.Theme_AppCompat_Dialog_MinWidth;

    public static final int widgetAppCompatButtonButtonBarAlertDialog =
        ResSTYLE.Widget_AppCompat_Button_ButtonBar_AlertDialog;

    public static final int widgetAppCompatSpinnerUnderlined =
        ResSTYLE.Widget_AppCompat_Spinner_Underlined;

    public static final int widgetSupportCoordinatorLayout = ResSTYLE.Widget_Support_CoordinatorLayout;

    /**
     * Reads the Base_ popup menu large style though its name lacks Base;
     * textAppearanceAppCompatLightWidgetPopupMenuLarge2 reads
     * TextAppearance_AppCompat_Light_Widget_PopupMenu_Large.
     */
    public static final int textAppearanceAppCompatLightWidgetPopupMenuLarge =
        ResSTYLE.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;

    public static final int baseThemeAppCompatLightDarkActionBar =
        ResSTYLE.Base_Theme_AppCompat_Light_DarkActionBar;

    /**
     * The V7 part of Base_V7_Widget_AppCompat_EditText is kept in the name, so
     * baseV7WidgetAppCompatEditText and baseWidgetAppCompatEditText read different fields.
     */
    public static final int baseV7WidgetAppCompatEditText = ResSTYLE.Base_V7_Widget_AppCompat_EditText;

    public static final int baseWidgetAppCompatSeekBar = ResSTYLE.Base_Widget_AppCompat_SeekBar;

    public static final int textAppearanceAppCompatDisplay3 = ResSTYLE.TextAppearance_AppCompat_Display3;

    public static final int textAppearanceDesignSnackbarMessage =
        ResSTYLE.TextAppearance_Design_Snackbar_Message;

    public static final int themeAppCompatLight = ResSTYLE.Theme_AppCompat_Light;

    public static final int widgetAppCompatButtonColored = ResSTYLE.Widget_AppCompat_Button_Colored;

    public static final int widgetAppCompatTextViewSpinnerItem =
        ResSTYLE.Widget_AppCompat_TextView_SpinnerItem;

    /**
     * Reads the Base_ small popup menu style despite its name; the non-Base field is
     * textAppearanceAppCompatLightWidgetPopupMenuSmall2.
     */
    public static final int textAppearanceAppCompatLightWidgetPopupMenuSmall =
        ResSTYLE.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;

    public static final int baseThemeAppCompatLightDialog =
        ResSTYLE.Base_Theme_AppCompat_Light_Dialog;

    public static final int baseV7WidgetAppCompatToolbar = ResSTYLE.Base_V7_Widget_AppCompat_Toolbar;

    public static final int baseWidgetAppCompatSeekBarDiscrete =
        ResSTYLE.Base_Widget_AppCompat_SeekBar_Discrete;

    public static final int textAppearanceAppCompatDisplay4 = ResSTYLE.TextAppearance_AppCompat_Display4;

    public static final int textAppearanceDesignTab = ResSTYLE.TextAppearance_Design_Tab;

    public static final int themeAppCompatLightDarkActionBar =
        ResSTYLE.Theme_AppCompat_Light_DarkActionBar;

    public static final int widgetAppCompatButtonSmall = ResSTYLE.Widget_AppCompat_Button_Small;

    public static final int widgetAppCompatToolbar = ResSTYLE.Widget_AppCompat_Toolbar;

    /**
     * Reads Base_TextAppearance_AppCompat_Medium; the non-Base TextAppearance_AppCompat_Medium is
     * textAppearanceAppCompatMedium2.
     */
    public static final int textAppearanceAppCompatMedium =
        ResSTYLE.Base_TextAppearance_AppCompat_Medium;

    public static final int baseThemeAppCompatLightDialogWhenLarge =
        ResSTYLE.Base_Theme_AppCompat_Light_DialogWhenLarge;

    public static final int baseWidgetAppCompatActionBar = ResSTYLE.Base_Widget_AppCompat_ActionBar;

    public static final int baseWidgetAppCompatSpinner = ResSTYLE.Base_Widget_AppCompat_Spinner;

    public static final int textAppearanceAppCompatHeadline =
        ResSTYLE.TextAppearance_AppCompat_Headline;

    public static final int textAppearanceMaterialComponentsBody1 =
        ResSTYLE.TextAppearance_MaterialComponents_Body1;

    public static final int themeAppCompatLightDialog = ResSTYLE.Theme_AppCompat_Light_Dialog;

    public static final int widgetAppCompatCompoundButtonCheckBox =
        ResSTYLE.Widget_AppCompat_CompoundButton_CheckBox;

    public static final int widgetAppCompatToolbarButtonNavigation =
        ResSTYLE.Widget_AppCompat_Toolbar_Button_Navigation;

    /**
     * Reads Base_TextAppearance_AppCompat_Medium_Inverse; textAppearanceAppCompatMediumInverse2
     * reads the non-Base style.
     */
    public static final int textAppearanceAppCompatMediumInverse =
        ResSTYLE.Base_TextAppearance_AppCompat_Medium_Inverse;

    public static final int baseThemeAppCompatLightDialogAlert =
        ResSTYLE.Base_Theme_AppCompat_Light_Dialog_Alert;

    public static final int baseWidgetAppCompatActionBarSolid =
        ResSTYLE.Base_Widget_AppCompat_ActionBar_Solid;

    public static final int baseWidgetAppCompatSpinnerUnderlined =
        ResSTYLE.Base_Widget_AppCompat_Spinner_Underlined;

    public static final int textAppearanceAppCompatInverse =
        ResSTYLE.TextAppearance_AppCompat_Inverse;

    public static final int textAppearanceMaterialComponentsBody2 =
        ResSTYLE.TextAppearance_MaterialComponents_Body2;

    public static final int themeAppCompatLightDialogWhenLarge =
        ResSTYLE.Theme_AppCompat_Light_DialogWhenLarge;

    public static final int widgetAppCompatCompoundButtonRadioButton =
        ResSTYLE.Widget_AppCompat_CompoundButton_RadioButton;

    public static final int widgetCompatNotificationActionContainer =
        ResSTYLE.Widget_Compat_NotificationActionContainer;

    public static final int baseTextAppearanceAppCompatMenu =
        ResSTYLE.Base_TextAppearance_AppCompat_Menu;

    public static final int baseThemeAppCompatLightDialogFixedSize =
        ResSTYLE.Base_Theme_AppCompat_Light_Dialog_FixedSize;

    public static final int baseWidgetAppCompatActionBarTabBar =
        ResSTYLE.Base_Widget_AppCompat_ActionBar_TabBar;

    public static final int baseWidgetAppCompatTextViewSpinnerItem =
        ResSTYLE.Base_Widget_AppCompat_TextView_SpinnerItem;

    public static final int textAppearanceAppCompatLarge =
        ResSTYLE.TextAppearance_AppCompat_Large;

    public static final int textAppearanceMaterialComponentsButton =
        ResSTYLE.TextAppearance_MaterialComponents_Button;

    public static final int themeAppCompatLightDialogAlert =
        ResSTYLE.Theme_AppCompat_Light_Dialog_Alert;

    public static final int widgetAppCompatCompoundButtonSwitch =
        ResSTYLE.Widget_AppCompat_CompoundButton_Switch;

    public static final int widgetCompatNotificationActionText =
        ResSTYLE.Widget_Compat_NotificationActionText;

    public static final int baseTextAppearanceAppCompatSearchResult =
        ResSTYLE.Base_TextAppearance_AppCompat_SearchResult;

    public static final int baseThemeAppCompatLightDialogMinWidth =
        ResSTYLE.Base_Theme_AppCompat_Light_Dialog_MinWidth;

    public static final int baseWidgetAppCompatActionBarTabText =
        ResSTYLE.Base_Widget_AppCompat_ActionBar_TabText;

    public static final int baseWidgetAppCompatToolbar = ResSTYLE.Base_Widget_AppCompat_Toolbar;

    /**
     * The trailing 2 marks the non-Base twin: this reads TextAppearance_AppCompat_Large_Inverse,
     * while textAppearanceAppCompatLargeInverse reads the Base_ style.
     */
    public static final int textAppearanceAppCompatLargeInverse2 =
        ResSTYLE.TextAppearance_AppCompat_Large_Inverse;

    public static final int textAppearanceMaterialComponentsCaption =
        ResSTYLE.TextAppearance_MaterialComponents_Caption;

    public static final int themeAppCompatLightDialogMinWidth =
        ResSTYLE.Theme_AppCompat_Light_Dialog_MinWidth;

    public static final int widgetAppCompatDrawerArrowToggle =
        ResSTYLE.Widget_AppCompat_DrawerArrowToggle;

    public static final int widgetDesignAppBarLayout = ResSTYLE.Widget_Design_AppBarLayout;

    public static final int baseTextAppearanceAppCompatSearchResultSubtitle =
        ResSTYLE.Base_TextAppearance_AppCompat_SearchResult_Subtitle;

    public static final int baseThemeMaterialComponents =
        ResSTYLE.Base_Theme_MaterialComponents;

    public static final int baseWidgetAppCompatActionBarTabView =
        ResSTYLE.Base_Widget_AppCompat_ActionBar_TabView;

    public static final int baseWidgetAppCompatToolbarButtonNavigation =
        ResSTYLE.Base_Widget_AppCompat_Toolbar_Button_Navigation;

    public static final int textAppearanceAppCompatLightSearchResultSubtitle =
        ResSTYLE.TextAppearance_AppCompat_Light_SearchResult_Subtitle;

    public static final int textAppearanceMaterialComponentsChip =
        ResSTYLE.TextAppearance_MaterialComponents_Chip;

    public static final int themeAppCompatLightNoActionBar =
        ResSTYLE.Theme_AppCompat_Light_NoActionBar;

    public static final int widgetAppCompatDropDownItemSpinner =
        ResSTYLE.Widget_AppCompat_DropDownItem_Spinner;

    public static final int widgetDesignBottomNavigationView =
        ResSTYLE.Widget_Design_BottomNavigationView;

    public static final int baseTextAppearanceAppCompatSearchResultTitle =
        ResSTYLE.Base_TextAppearance_AppCompat_SearchResult_Title;

    public static final int baseThemeMaterialComponentsBridge =
        ResSTYLE.Base_Theme_MaterialComponents_Bridge;

    public static final int baseWidgetAppCompatActionButton =
        ResSTYLE.Base_Widget_AppCompat_ActionButton;

    public static final int baseWidgetDesignTabLayout = ResSTYLE.Base_Widget_Design_TabLayout;

    public static final int textAppearanceAppCompatLightSearchResultTitle =
        ResSTYLE.TextAppearance_AppCompat_Light_SearchResult_Title;

    public static final int textAppearanceMaterialComponentsHeadline1 =
        ResSTYLE.TextAppearance_MaterialComponents_Headline1;

    public static final int themeAppCompatNoActionBar = ResSTYLE.Theme_AppCompat_NoActionBar;

    public static final int widgetAppCompatEditText = ResSTYLE.Widget_AppCompat_EditText;

    public static final int widgetDesignBottomSheetModal =
        ResSTYLE.Widget_Design_BottomSheet_Modal;

    public static final int baseTextAppearanceAppCompatSmall =
        ResSTYLE.Base_TextAppearance_AppCompat_Small;

    public static final int baseThemeMaterialComponentsCompactMenu =
        ResSTYLE.Base_Theme_MaterialComponents_CompactMenu;

    public static final int baseWidgetAppCompatActionButtonCloseMode =
        ResSTYLE.Base_Widget_AppCompat_ActionButton_CloseMode;

    public static final int baseWidgetMaterialComponentsChip =
        ResSTYLE.Base_Widget_MaterialComponents_Chip;

    /**
     * Non-Base twin of textAppearanceAppCompatLightWidgetPopupMenuLarge, reading
     * TextAppearance_AppCompat_Light_Widget_PopupMenu_Large.
     */
    public static final int textAppearanceAppCompatLightWidgetPopupMenuLarge2 =
        ResSTYLE.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;

    public static final int textAppearanceMaterialComponentsHeadline2 =
        ResSTYLE.TextAppearance_MaterialComponents_Headline2;

    /**
     * Reads ResSTYLE.Theme_Design; the Theme_Design variants below (BottomSheetDialog, Light,
     * NoActionBar) are separate fields.
     */
    public static final int themeDesign =
        ResSTYLE.Theme_Design;

    public static final int widgetAppCompatImageButton = ResSTYLE.Widget_AppCompat_ImageButton;

    public static final int widgetDesignCollapsingToolbar =
        ResSTYLE.Widget_Design_CollapsingToolbar;

    public static final int baseTextAppearanceAppCompatSmallInverse =
        ResSTYLE.Base_TextAppearance_AppCompat_Small_Inverse;

    public static final int baseThemeMaterialComponentsDialog =
        ResSTYLE.Base_Theme_MaterialComponents_Dialog;

    public static final int baseWidgetAppCompatActionButtonOverflow =
        ResSTYLE.Base_Widget_AppCompat_ActionButton_Overflow;

    public static final int baseWidgetMaterialComponentsTextInputEditText =
        ResSTYLE.Base_Widget_MaterialComponents_TextInputEditText;

    /**
     * Non-Base twin of textAppearanceAppCompatLightWidgetPopupMenuSmall, reading
     * TextAppearance_AppCompat_Light_Widget_PopupMenu_Small.
     */
    public static final int textAppearanceAppCompatLightWidgetPopupMenuSmall2 =
        ResSTYLE.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;

    public static final int textAppearanceMaterialComponentsHeadline3 =
        ResSTYLE.TextAppearance_MaterialComponents_Headline3;

    public static final int themeDesignBottomSheetDialog =
        ResSTYLE.Theme_Design_BottomSheetDialog;

    public static final int widgetAppCompatLightActionBar =
        ResSTYLE.Widget_AppCompat_Light_ActionBar;

    public static final int widgetDesignFloatingActionButton =
        ResSTYLE.Widget_Design_FloatingActionButton;

    public static final int baseTextAppearanceAppCompatSubhead =
        ResSTYLE.Base_TextAppearance_AppCompat_Subhead;

    public static final int baseThemeMaterialComponentsDialogWhenLarge =
        ResSTYLE.Base_Theme_MaterialComponents_DialogWhenLarge;

    public static final int baseWidgetAppCompatActionMode =
        ResSTYLE.Base_Widget_AppCompat_ActionMode;

    public static final int baseWidgetMaterialComponentsTextInputLayout =
        ResSTYLE.Base_Widget_MaterialComponents_TextInputLayout;

    /**
     * Non-Base twin of textAppearanceAppCompatMedium, reading TextAppearance_AppCompat_Medium.
     */
    public static final int textAppearanceAppCompatMedium2 =
        ResSTYLE.TextAppearance_AppCompat_Medium;

    public static final int textAppearanceMaterialComponentsHeadline4 =
        ResSTYLE.TextAppearance_MaterialComponents_Headline4;

    public static final int themeDesignLight = ResSTYLE.Theme_Design_Light;

    public static final int widgetAppCompatLightActionBarSolid =
        ResSTYLE.Widget_AppCompat_Light_ActionBar_Solid;

    public static final int widgetDesignNavigationView = ResSTYLE.Widget_Design_NavigationView;

    public static final int baseTextAppearanceAppCompatSubheadInverse =
        ResSTYLE.Base_TextAppearance_AppCompat_Subhead_Inverse;

    public static final int baseThemeMaterialComponentsDialogAlert =
        ResSTYLE.Base_Theme_MaterialComponents_Dialog_Alert;

    public static final int baseWidgetAppCompatActivityChooserView =
        ResSTYLE.Base_Widget_AppCompat_ActivityChooserView;

    /**
     * cardView reads ResSTYLE.CardView; cardViewDark and cardViewLight read CardView_Dark and
     * CardView_Light.
     */
    public static final int cardView = ResSTYLE.CardView;

    /**
     * Non-Base twin of textAppearanceAppCompatMediumInverse, reading
     * TextAppearance_AppCompat_Medium_Inverse.
     */
    public static final int textAppearanceAppCompatMediumInverse2 =
        ResSTYLE.TextAppearance_AppCompat_Medium_Inverse;

    public static final int textAppearanceMaterialComponentsHeadline5 =
        ResSTYLE.TextAppearance_MaterialComponents_Headline5;

    public static final int themeDesignLightBottomSheetDialog =
        ResSTYLE.Theme_Design_Light_BottomSheetDialog;

    public static final int widgetAppCompatLightActionBarSolidInverse =
        ResSTYLE.Widget_AppCompat_Light_ActionBar_Solid_Inverse;

    public static final int widgetDesignScrimInsetsFrameLayout =
        ResSTYLE.Widget_Design_ScrimInsetsFrameLayout;

    public static final int baseTextAppearanceAppCompatTitle =
        ResSTYLE.Base_TextAppearance_AppCompat_Title;

    public static final int baseThemeMaterialComponentsDialogFixedSize =
        ResSTYLE.Base_Theme_MaterialComponents_Dialog_FixedSize;

    public static final int baseWidgetAppCompatAutoCompleteTextView =
        ResSTYLE.Base_Widget_AppCompat_AutoCompleteTextView;

    public static final int cardViewDark =
        ResSTYLE.CardView_Dark;

    public static final int textAppearanceAppCompatMenu =
        ResSTYLE.TextAppearance_AppCompat_Menu;

    public static final int textAppearanceMaterialComponentsHeadline6 =
        ResSTYLE.TextAppearance_MaterialComponents_Headline6;

    public static final int themeDesignLightNoActionBar =
        ResSTYLE.Theme_Design_Light_NoActionBar;

    public static final int widgetAppCompatLightActionBarTabBar =
        ResSTYLE.Widget_AppCompat_Light_ActionBar_TabBar;

    public static final int widgetDesignSnackbar = ResSTYLE.Widget_Design_Snackbar;

    public static final int baseTextAppearanceAppCompatTitleInverse =
        ResSTYLE.Base_TextAppearance_AppCompat_Title_Inverse;

    public static final int baseThemeMaterialComponentsDialogMinWidth =
        ResSTYLE.Base_Theme_MaterialComponents_Dialog_MinWidth;

    public static final int baseWidgetAppCompatButton = ResSTYLE.Base_Widget_AppCompat_Button;

    public static final int cardViewLight = ResSTYLE.CardView_Light;

    public static final int textAppearanceAppCompatSearchResultSubtitle =
        ResSTYLE.TextAppearance_AppCompat_SearchResult_Subtitle;

    public static final int textAppearanceMaterialComponentsOverline =
        ResSTYLE.TextAppearance_MaterialComponents_Overline;

    public static final int themeDesignNoActionBar = ResSTYLE.Theme_Design_NoActionBar;

    public static final int widgetAppCompatLightActionBarTabBarInverse =
        ResSTYLE.Widget_AppCompat_Light_ActionBar_TabBar_Inverse;

    public static final int widgetDesignTabLayout = ResSTYLE.Widget_Design_TabLayout;

    public static final int baseTextAppearanceAppCompatTooltip =
        ResSTYLE.Base_TextAppearance_AppCompat_Tooltip;

    public static final int baseThemeMaterialComponentsLight =
        ResSTYLE.Base_Theme_MaterialComponents_Light;

    public static final int baseWidgetAppCompatButtonBar = ResSTYLE.Base_Widget_AppCompat_ButtonBar;

    /**
     * The platform... fields read ResSTYLE.Platform_* styles; the name gains a lower-case platform
     * prefix and otherwise keeps the provider parts.
     */
    public static final int platformAppCompat = ResSTYLE.Platform_AppCompat;

    public static final int textAppearanceAppCompatSearchResultTitle =
        ResSTYLE.TextAppearance_AppCompat_SearchResult_Title;

    public static final int textAppearanceMaterialComponentsSubtitle1 =
        ResSTYLE.TextAppearance_MaterialComponents_Subtitle1;

    public static final int themeMaterialComponents = ResSTYLE.Theme_MaterialComponents;

    public static final int widgetAppCompatLightActionBarTabText =
        ResSTYLE.Widget_AppCompat_Light_ActionBar_TabText;

    public static final int widgetDesignTextInputLayout = ResSTYLE.Widget_Design_TextInputLayout;

    public static final int baseTextAppearanceAppCompatWidgetActionBarMenu =
        ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Menu;

    public static final int baseThemeMaterialComponentsLightBridge =
        ResSTYLE.Base_Theme_MaterialComponents_Light_Bridge;

    public static final int baseWidgetAppCompatButtonBarAlertDialog =
        ResSTYLE.Base_Widget_AppCompat_ButtonBar_AlertDialog;

    public static final int platformAppCompatLight = ResSTYLE.Platform_AppCompat_Light;

    public static final int textAppearanceAppCompatSmall =
        ResSTYLE.TextAppearance_AppCompat_Small;

    public static final int textAppearanceMaterialComponentsSubtitle2 =
        ResSTYLE.TextAppearance_MaterialComponents_Subtitle2;

    public static final int themeMaterialComponentsBottomSheetDialog =
        ResSTYLE.Theme_MaterialComponents_BottomSheetDialog;

    public static final int widgetAppCompatLightActionBarTabTextInverse =
        ResSTYLE.Widget_AppCompat_Light_ActionBar_TabText_Inverse;

    public static final int widgetMaterialComponentsBottomAppBar =
        ResSTYLE.Widget_MaterialComponents_BottomAppBar;

    public static final int baseTextAppearanceAppCompatWidgetActionBarSubtitle =
        ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle;

    public static final int baseThemeMaterialComponentsLightDarkActionBar =
        ResSTYLE.Base_Theme_MaterialComponents_Light_DarkActionBar;

    public static final int baseWidgetAppCompatButtonBorderless =
        ResSTYLE.Base_Widget_AppCompat_Button_Borderless;

    public static final int platformMaterialComponents = ResSTYLE.Platform_MaterialComponents;

    public static final int textAppearanceAppCompatSmallInverse =
        ResSTYLE.TextAppearance_AppCompat_Small_Inverse;

    public static final int textAppearanceMaterialComponentsTab =
        ResSTYLE.TextAppearance_MaterialComponents_Tab;

    public static final int themeMaterialComponentsBridge = ResSTYLE.Theme_MaterialComponents_Bridge;

    public static final int widgetAppCompatLightActionBarTabView =
        ResSTYLE.Widget_AppCompat_Light_ActionBar_TabView;

    public static final int widgetMaterialComponentsBottomAppBarColored =
        ResSTYLE.Widget_MaterialComponents_BottomAppBar_Colored;

    public static final int baseTextAppearanceAppCompatWidgetActionBarSubtitleInverse =
        ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;

    public static final int baseThemeMaterialComponentsLightDarkActionBarBridge =
        ResSTYLE.Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge;

    public static final int baseWidgetAppCompatButtonBorderlessColored =
        ResSTYLE.Base_Widget_AppCompat_Button_Borderless_Colored;

    public static final int platformMaterialComponentsDialog =
        ResSTYLE.Platform_MaterialComponents_Dialog;

    public static final int textAppearanceAppCompatSubhead =
        ResSTYLE.TextAppearance_AppCompat_Subhead;

    public static final int textAppearanceWidgetAppCompatExpandedMenuItem =
        ResSTYLE.TextAppearance_Widget_AppCompat_ExpandedMenu_Item;

    public static final int themeMaterialComponentsCompactMenu =
        ResSTYLE.Theme_MaterialComponents_CompactMenu;

    public static final int widgetAppCompatLightActionBarTabViewInverse =
        ResSTYLE.Widget_AppCompat_Light_ActionBar_TabView_Inverse;

    public static final int widgetMaterialComponentsBottomNavigationView =
        ResSTYLE.Widget_MaterialComponents_BottomNavigationView;

    public static final int baseTextAppearanceAppCompatWidgetActionBarTitle =
        ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Title;

    public static final int baseThemeMaterialComponentsLightDialog =
        ResSTYLE.Base_Theme_MaterialComponents_Light_Dialog;

    public static final int baseWidgetAppCompatButtonButtonBarAlertDialog =
        ResSTYLE.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog;

    public static final int platformMaterialComponentsLight =
        ResSTYLE.Platform_MaterialComponents_Light;

    public static final int textAppearanceAppCompatSubheadInverse =
        ResSTYLE.TextAppearance_AppCompat_Subhead_Inverse;

    public static final int textAppearanceWidgetAppCompatToolbarSubtitle =
        ResSTYLE.TextAppearance_Widget_AppCompat_Toolbar_Subtitle;

    public static final int themeMaterialComponentsDialog =
        ResSTYLE.Theme_MaterialComponents_Dialog;

    public static final int widgetAppCompatLightActionButton =
        ResSTYLE.Widget_AppCompat_Light_ActionButton;

    public static final int widgetMaterialComponentsBottomNavigationViewColored =
        ResSTYLE.Widget_MaterialComponents_BottomNavigationView_Colored;

    public static final int baseTextAppearanceAppCompatWidgetActionBarTitleInverse =
        ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;

    public static final int baseThemeMaterialComponentsLightDialogWhenLarge =
        ResSTYLE.Base_Theme_MaterialComponents_Light_DialogWhenLarge;

    public static final int baseWidgetAppCompatButtonColored =
        ResSTYLE.Base_Widget_AppCompat_Button_Colored;

    public static final int platformMaterialComponentsLightDialog =
        ResSTYLE.Platform_MaterialComponents_Light_Dialog;

    public static final int textAppearanceAppCompatTitle = ResSTYLE.TextAppearance_AppCompat_Title;

    public static final int textAppearanceWidgetAppCompatToolbarTitle =
        ResSTYLE.TextAppearance_Widget_AppCompat_Toolbar_Title;

    public static final int themeMaterialComponentsDialogWhenLarge =
        ResSTYLE.Theme_MaterialComponents_DialogWhenLarge;

    public static final int widgetAppCompatLightActionButtonCloseMode =
        ResSTYLE.Widget_AppCompat_Light_ActionButton_CloseMode;

    public static final int widgetMaterialComponentsBottomSheetModal =
        ResSTYLE.Widget_MaterialComponents_BottomSheet_Modal;

    public static final int baseTextAppearanceAppCompatWidgetActionModeSubtitle =
        ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle;

    /**
     * Last field in the wrapped two-line format; after it the declarations switch to a
     * column-aligned layout with a different indent, which has no effect on behaviour.
     */
    public static final int baseThemeMaterialComponentsLightDialogAlert =
        ResSTYLE.Base_Theme_MaterialComponents_Light_Dialog_Alert;
        /**
         * Column-aligned block; each name still follows the joining rule without the Base twist,
         * so alertDialogAppCompat reads AlertDialog_AppCompat.
         */
        public static final int  alertDialogAppCompat                                           = ResSTYLE.AlertDialog_AppCompat;
        public static final int  alertDialogAppCompatLight                                      = ResSTYLE.AlertDialog_AppCompat_Light;
        public static final int  animationAppCompatDialog                                       = ResSTYLE.Animation_AppCompat_Dialog;
        public static final int  animationAppCompatDropDownUp                                   = ResSTYLE.Animation_AppCompat_DropDownUp;
        public static final int  animationAppCompatTooltip                                      = ResSTYLE.Animation_AppCompat_Tooltip;
        public static final int  animationDesignBottomSheetDialog                               = ResSTYLE.Animation_Design_BottomSheetDialog;
        public static final int  baseAlertDialogAppCompat                                       = ResSTYLE.Base_AlertDialog_AppCompat;
        public static final int  baseAlertDialogAppCompatLight                                  = ResSTYLE.Base_AlertDialog_AppCompat_Light;
        public static final int  baseAnimationAppCompatDialog                                   = ResSTYLE.Base_Animation_AppCompat_Dialog;
        public static final int  baseAnimationAppCompatDropDownUp                               = ResSTYLE.Base_Animation_AppCompat_DropDownUp;
        public static final int  baseAnimationAppCompatTooltip                                  = ResSTYLE.Base_Animation_AppCompat_Tooltip;
        public static final int  baseCardView                                                   = ResSTYLE.Base_CardView;
        public static final int  baseDialogWindowTitleAppCompat                                 = ResSTYLE.Base_DialogWindowTitle_AppCompat;
        public static final int  baseTextAppearanceAppCompat                                    = ResSTYLE.Base_TextAppearance_AppCompat;
        public static final int  baseTextAppearanceAppCompatBody1                               = ResSTYLE.Base_TextAppearance_AppCompat_Body1;
        public static final int  baseTextAppearanceAppCompatBody2                               = ResSTYLE.Base_TextAppearance_AppCompat_Body2;
        public static final int  baseTextAppearanceAppCompatButton                              = ResSTYLE.Base_TextAppearance_AppCompat_Button;
        public static final int  baseTextAppearanceAppCompatWidgetActionModeTitle               = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionMode_Title;
        public static final int  baseTextAppearanceAppCompatWidgetButton                        = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button;
        public static final int  baseTextAppearanceAppCompatWidgetButtonBorderlessColored       = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
        public static final int  baseTextAppearanceAppCompatWidgetButtonColored                 = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button_Colored;
        public static final int  baseTextAppearanceAppCompatWidgetButtonInverse                 = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button_Inverse;
        public static final int  baseTextAppearanceAppCompatWidgetDropDownItem                  = ResSTYLE.Base_TextAppearance_AppCompat_Widget_DropDownItem;
        public static final int  baseTextAppearanceAppCompatWidgetPopupMenuHeader               = ResSTYLE.Base_TextAppearance_AppCompat_Widget_PopupMenu_Header;
        public static final int  baseTextAppearanceAppCompatWidgetPopupMenuLarge                = ResSTYLE.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large;
        public static final int  baseTextAppearanceAppCompatWidgetPopupMenuSmall                = ResSTYLE.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small;
        public static final int  baseTextAppearanceAppCompatWidgetSwitch                        = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Switch;
        public static final int  baseTextAppearanceAppCompatWidgetTextViewSpinnerItem           = ResSTYLE.Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
        public static final int  baseTextAppearanceWidgetAppCompatExpandedMenuItem              = ResSTYLE.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
        public static final int  baseTextAppearanceWidgetAppCompatToolbarSubtitle               = ResSTYLE.Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
        public static final int  baseTextAppearanceWidgetAppCompatToolbarTitle                  = ResSTYLE.Base_TextAppearance_Widget_AppCompat_Toolbar_Title;
        public static final int  baseThemeMaterialComponentsLightDialogFixedSize                = ResSTYLE.Base_Theme_MaterialComponents_Light_Dialog_FixedSize;
        public static final int  baseThemeMaterialComponentsLightDialogMinWidth                 = ResSTYLE.Base_Theme_MaterialComponents_Light_Dialog_MinWidth;
        public static final int  baseThemeOverlayAppCompat                                      = ResSTYLE.Base_ThemeOverlay_AppCompat;
        public static final int  baseThemeOverlayAppCompatActionBar                             = ResSTYLE.Base_ThemeOverlay_AppCompat_ActionBar;
        public static final int  baseThemeOverlayAppCompatDark                                  = ResSTYLE.Base_ThemeOverlay_AppCompat_Dark;
        public static final int  baseThemeOverlayAppCompatDarkActionBar                         = ResSTYLE.Base_ThemeOverlay_AppCompat_Dark_ActionBar;
        public static final int  baseThemeOverlayAppCompatDialog                                = ResSTYLE.Base_ThemeOverlay_AppCompat_Dialog;
        public static final int  baseThemeOverlayAppCompatDialogAlert                           = ResSTYLE.Base_ThemeOverlay_AppCompat_Dialog_Alert;
        public static final int  baseThemeOverlayAppCompatLight                                 = ResSTYLE.Base_ThemeOverlay_AppCompat_Light;
        public static final int  baseThemeOverlayMaterialComponentsDialog                       = ResSTYLE.Base_ThemeOverlay_MaterialComponents_Dialog;
        /**
         * The V14, V21, V22, V23 and V26 parts of the provider names are kept as V14 and so on, so
         * each versioned field reads a different ResSTYLE entry from its unversioned relative.
         */
        public static final int  baseV14ThemeMaterialComponents                                 = ResSTYLE.Base_V14_Theme_MaterialComponents;
        public static final int  baseV14ThemeMaterialComponentsBridge                           = ResSTYLE.Base_V14_Theme_MaterialComponents_Bridge;
        public static final int  baseV14ThemeMaterialComponentsDialog                           = ResSTYLE.Base_V14_Theme_MaterialComponents_Dialog;
        public static final int  baseV14ThemeMaterialComponentsLight                            = ResSTYLE.Base_V14_Theme_MaterialComponents_Light;
        public static final int  baseV14ThemeMaterialComponentsLightBridge                      = ResSTYLE.Base_V14_Theme_MaterialComponents_Light_Bridge;
        public static final int  baseV14ThemeMaterialComponentsLightDarkActionBarBridge         = ResSTYLE.Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge;
        public static final int  baseV14ThemeMaterialComponentsLightDialog                      = ResSTYLE.Base_V14_Theme_MaterialComponents_Light_Dialog;
        public static final int  baseV14ThemeOverlayMaterialComponentsDialog                    = ResSTYLE.Base_V14_ThemeOverlay_MaterialComponents_Dialog;
        public static final int  baseV14ThemeOverlayMaterialComponentsDialogAlert               = ResSTYLE.Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert;
        public static final int  baseV21ThemeAppCompat                                          = ResSTYLE.Base_V21_Theme_AppCompat;
        public static final int  baseV21ThemeAppCompatDialog                                    = ResSTYLE.Base_V21_Theme_AppCompat_Dialog;
        public static final int  baseV21ThemeAppCompatLight                                     = ResSTYLE.Base_V21_Theme_AppCompat_Light;
        public static final int  baseV21ThemeAppCompatLightDialog                               = ResSTYLE.Base_V21_Theme_AppCompat_Light_Dialog;
        public static final int  baseV21ThemeOverlayAppCompatDialog                             = ResSTYLE.Base_V21_ThemeOverlay_AppCompat_Dialog;
        public static final int  baseV22ThemeAppCompat                                          = ResSTYLE.Base_V22_Theme_AppCompat;
        public static final int  baseV22ThemeAppCompatLight                                     = ResSTYLE.Base_V22_Theme_AppCompat_Light;
        public static final int  baseV23ThemeAppCompat                                          = ResSTYLE.Base_V23_Theme_AppCompat;
        public static final int  baseV23ThemeAppCompatLight                                     = ResSTYLE.Base_V23_Theme_AppCompat_Light;
        public static final int  baseV26ThemeAppCompat                                          = ResSTYLE.Base_V26_Theme_AppCompat;
        public static final int  baseV26ThemeAppCompatLight                                     = ResSTYLE.Base_V26_Theme_AppCompat_Light;
        public static final int  baseWidgetAppCompatButtonSmall                                 = ResSTYLE.Base_Widget_AppCompat_Button_Small;
        public static final int  baseWidgetAppCompatCompoundButtonCheckBox                      = ResSTYLE.Base_Widget_AppCompat_CompoundButton_CheckBox;
        public static final int  baseWidgetAppCompatCompoundButtonRadioButton                   = ResSTYLE.Base_Widget_AppCompat_CompoundButton_RadioButton;
        public static final int  baseWidgetAppCompatCompoundButtonSwitch                        = ResSTYLE.Base_Widget_AppCompat_CompoundButton_Switch;
        public static final int  baseWidgetAppCompatDrawerArrowToggle                           = ResSTYLE.Base_Widget_AppCompat_DrawerArrowToggle;
        public static final int  baseWidgetAppCompatDrawerArrowToggleCommon                     = ResSTYLE.Base_Widget_AppCompat_DrawerArrowToggle_Common;
        public static final int  baseWidgetAppCompatDropDownItemSpinner                         = ResSTYLE.Base_Widget_AppCompat_DropDownItem_Spinner;
        public static final int  baseWidgetAppCompatEditText                                    = ResSTYLE.Base_Widget_AppCompat_EditText;
        public static final int  baseWidgetAppCompatImageButton                                 = ResSTYLE.Base_Widget_AppCompat_ImageButton;
        public static final int  baseWidgetAppCompatLightActionBar                              = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar;
        public static final int  baseWidgetAppCompatLightActionBarSolid                         = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_Solid;
        public static final int  baseWidgetAppCompatLightActionBarTabBar                        = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabBar;
        public static final int  baseWidgetAppCompatLightActionBarTabText                       = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabText;
        public static final int  baseWidgetAppCompatLightActionBarTabTextInverse                = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse;
        public static final int  baseWidgetAppCompatLightActionBarTabView                       = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabView;
        public static final int  baseWidgetAppCompatLightPopupMenu                              = ResSTYLE.Base_Widget_AppCompat_Light_PopupMenu;
        public static final int  baseWidgetAppCompatLightPopupMenuOverflow                      = ResSTYLE.Base_Widget_AppCompat_Light_PopupMenu_Overflow;
        public static final int  baseWidgetAppCompatListMenuView                                = ResSTYLE.Base_Widget_AppCompat_ListMenuView;
        public static final int  baseWidgetAppCompatListPopupWindow                             = ResSTYLE.Base_Widget_AppCompat_ListPopupWindow;
        public static final int  baseWidgetAppCompatListView                                    = ResSTYLE.Base_Widget_AppCompat_ListView;
        public static final int  baseWidgetAppCompatListViewDropDown                            = ResSTYLE.Base_Widget_AppCompat_ListView_DropDown;
        public static final int  baseWidgetAppCompatListViewMenu                                = ResSTYLE.Base_Widget_AppCompat_ListView_Menu;
        public static final int  baseWidgetAppCompatPopupMenu                                   = ResSTYLE.Base_Widget_AppCompat_PopupMenu;
        public static final int  platformThemeOverlayAppCompat                                  = ResSTYLE.Platform_ThemeOverlay_AppCompat;
        public static final int  platformThemeOverlayAppCompatDark                              = ResSTYLE.Platform_ThemeOverlay_AppCompat_Dark;
        public static final int  platformThemeOverlayAppCompatLight                             = ResSTYLE.Platform_ThemeOverlay_AppCompat_Light;
        public static final int  platformV21AppCompat                                           = ResSTYLE.Platform_V21_AppCompat;
        public static final int  platformV21AppCompatLight                                      = ResSTYLE.Platform_V21_AppCompat_Light;
        public static final int  platformV25AppCompat                                           = ResSTYLE.Platform_V25_AppCompat;
        public static final int  platformV25AppCompatLight                                      = ResSTYLE.Platform_V25_AppCompat_Light;
        public static final int  platformWidgetAppCompatSpinner                                 = ResSTYLE.Platform_Widget_AppCompat_Spinner;
        /**
         * The rtlOverlay fields read RtlOverlay_* styles; rtlUnderlay fields further down read the
         * separate RtlUnderlay_* family.
         */
        public static final int  rtlOverlayDialogWindowTitleAppCompat                           = ResSTYLE.RtlOverlay_DialogWindowTitle_AppCompat;
        public static final int  rtlOverlayWidgetAppCompatActionBarTitleItem                    = ResSTYLE.RtlOverlay_Widget_AppCompat_ActionBar_TitleItem;
        public static final int  rtlOverlayWidgetAppCompatDialogTitleIcon                       = ResSTYLE.RtlOverlay_Widget_AppCompat_DialogTitle_Icon;
        public static final int  rtlOverlayWidgetAppCompatPopupMenuItem                         = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem;
        public static final int  rtlOverlayWidgetAppCompatPopupMenuItemInternalGroup            = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup;
        public static final int  rtlOverlayWidgetAppCompatPopupMenuItemShortcut                 = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut;
        public static final int  rtlOverlayWidgetAppCompatPopupMenuItemSubmenuArrow             = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow;
        public static final int  rtlOverlayWidgetAppCompatPopupMenuItemText                     = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_Text;
        public static final int  rtlOverlayWidgetAppCompatPopupMenuItemTitle                    = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_Title;
        public static final int  rtlOverlayWidgetAppCompatSearchDropDown                        = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown;
        public static final int  rtlOverlayWidgetAppCompatSearchDropDownIcon1                   = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1;
        public static final int  rtlOverlayWidgetAppCompatSearchDropDownIcon2                   = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2;
        public static final int  rtlOverlayWidgetAppCompatSearchDropDownQuery                   = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Query;
        public static final int  rtlOverlayWidgetAppCompatSearchDropDownText                    = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Text;
        public static final int  rtlOverlayWidgetAppCompatSearchViewMagIcon                     = ResSTYLE.RtlOverlay_Widget_AppCompat_SearchView_MagIcon;
        /**
         * Reads the non-Base TextAppearance_AppCompat_Title_Inverse;
         * baseTextAppearanceAppCompatTitleInverse reads the Base_ style.
         */
        public static final int  textAppearanceAppCompatTitleInverse                            = ResSTYLE.TextAppearance_AppCompat_Title_Inverse;
        public static final int  textAppearanceAppCompatTooltip                                 = ResSTYLE.TextAppearance_AppCompat_Tooltip;
        public static final int  textAppearanceAppCompatWidgetActionBarMenu                     = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Menu;
        public static final int  textAppearanceAppCompatWidgetActionBarSubtitle                 = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
        public static final int  textAppearanceAppCompatWidgetActionBarSubtitleInverse          = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
        public static final int  textAppearanceAppCompatWidgetActionBarTitle                    = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Title;
        public static final int  textAppearanceAppCompatWidgetActionBarTitleInverse             = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
        public static final int  textAppearanceAppCompatWidgetActionModeSubtitle                = ResSTYLE.TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
        public static final int  textAppearanceAppCompatWidgetActionModeSubtitleInverse         = ResSTYLE.TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse;
        public static final int  textAppearanceAppCompatWidgetActionModeTitle                   = ResSTYLE.TextAppearance_AppCompat_Widget_ActionMode_Title;
        public static final int  textAppearanceAppCompatWidgetActionModeTitleInverse            = ResSTYLE.TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse;
        public static final int  textAppearanceAppCompatWidgetButton                            = ResSTYLE.TextAppearance_AppCompat_Widget_Button;
        public static final int  textAppearanceAppCompatWidgetButtonBorderlessColored           = ResSTYLE.TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
        public static final int  textAppearanceAppCompatWidgetButtonColored                     = ResSTYLE.TextAppearance_AppCompat_Widget_Button_Colored;
        public static final int  textAppearanceAppCompatWidgetButtonInverse                     = ResSTYLE.TextAppearance_AppCompat_Widget_Button_Inverse;
        public static final int  textAppearanceAppCompatWidgetDropDownItem                      = ResSTYLE.TextAppearance_AppCompat_Widget_DropDownItem;
        public static final int  textAppearanceAppCompatWidgetPopupMenuHeader                   = ResSTYLE.TextAppearance_AppCompat_Widget_PopupMenu_Header;
        public static final int  textAppearanceAppCompatWidgetPopupMenuLarge                    = ResSTYLE.TextAppearance_AppCompat_Widget_PopupMenu_Large;
        public static final int  textAppearanceAppCompatWidgetPopupMenuSmall                    = ResSTYLE.TextAppearance_AppCompat_Widget_PopupMenu_Small;
        public static final int  textAppearanceAppCompatWidgetSwitch                            = ResSTYLE.TextAppearance_AppCompat_Widget_Switch;
        public static final int  textAppearanceAppCompatWidgetTextViewSpinnerItem               = ResSTYLE.TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
        public static final int  textAppearanceCompatNotification                               = ResSTYLE.TextAppearance_Compat_Notification;
        public static final int  textAppearanceCompatNotificationInfo                           = ResSTYLE.TextAppearance_Compat_Notification_Info;
        public static final int  themeAppCompat                                                 = ResSTYLE.Theme_AppCompat;
        public static final int  themeAppCompatCompactMenu                                      = ResSTYLE.Theme_AppCompat_CompactMenu;
        public static final int  themeAppCompatDayNight                                         = ResSTYLE.Theme_AppCompat_DayNight;
        public static final int  themeAppCompatDayNightDarkActionBar                            = ResSTYLE.Theme_AppCompat_DayNight_DarkActionBar;
        public static final int  themeMaterialComponentsDialogAlert                             = ResSTYLE.Theme_MaterialComponents_Dialog_Alert;
        public static final int  themeMaterialComponentsDialogMinWidth                          = ResSTYLE.Theme_MaterialComponents_Dialog_MinWidth;
        public static final int  themeMaterialComponentsLight                                   = ResSTYLE.Theme_MaterialComponents_Light;
        public static final int  themeMaterialComponentsLightBottomSheetDialog                  = ResSTYLE.Theme_MaterialComponents_Light_BottomSheetDialog;
        public static final int  themeMaterialComponentsLightBridge                             = ResSTYLE.Theme_MaterialComponents_Light_Bridge;
        public static final int  themeMaterialComponentsLightDarkActionBar                      = ResSTYLE.Theme_MaterialComponents_Light_DarkActionBar;
        public static final int  themeMaterialComponentsLightDarkActionBarBridge                = ResSTYLE.Theme_MaterialComponents_Light_DarkActionBar_Bridge;
        public static final int  themeMaterialComponentsLightDialog                             = ResSTYLE.Theme_MaterialComponents_Light_Dialog;
        public static final int  themeMaterialComponentsLightDialogAlert                        = ResSTYLE.Theme_MaterialComponents_Light_Dialog_Alert;
        public static final int  themeMaterialComponentsLightDialogMinWidth                     = ResSTYLE.Theme_MaterialComponents_Light_Dialog_MinWidth;
        public static final int  themeMaterialComponentsLightDialogWhenLarge                    = ResSTYLE.Theme_MaterialComponents_Light_DialogWhenLarge;
        public static final int  themeMaterialComponentsLightNoActionBar                        = ResSTYLE.Theme_MaterialComponents_Light_NoActionBar;
        public static final int  themeMaterialComponentsLightNoActionBarBridge                  = ResSTYLE.Theme_MaterialComponents_Light_NoActionBar_Bridge;
        public static final int  themeMaterialComponentsNoActionBar                             = ResSTYLE.Theme_MaterialComponents_NoActionBar;
        public static final int  themeMaterialComponentsNoActionBarBridge                       = ResSTYLE.Theme_MaterialComponents_NoActionBar_Bridge;
        public static final int  themeOverlayAppCompat                                          = ResSTYLE.ThemeOverlay_AppCompat;
        public static final int  themeOverlayAppCompatActionBar                                 = ResSTYLE.ThemeOverlay_AppCompat_ActionBar;
        public static final int  themeOverlayAppCompatDark                                      = ResSTYLE.ThemeOverlay_AppCompat_Dark;
        public static final int  themeOverlayAppCompatDarkActionBar                             = ResSTYLE.ThemeOverlay_AppCompat_Dark_ActionBar;
        public static final int  themeOverlayAppCompatDialog                                    = ResSTYLE.ThemeOverlay_AppCompat_Dialog;
        public static final int  themeOverlayAppCompatDialogAlert                               = ResSTYLE.ThemeOverlay_AppCompat_Dialog_Alert;
        public static final int  themeOverlayAppCompatLight                                     = ResSTYLE.ThemeOverlay_AppCompat_Light;
        public static final int  themeOverlayMaterialComponents                                 = ResSTYLE.ThemeOverlay_MaterialComponents;
        public static final int  themeOverlayMaterialComponentsActionBar                        = ResSTYLE.ThemeOverlay_MaterialComponents_ActionBar;
        public static final int  themeOverlayMaterialComponentsDark                             = ResSTYLE.ThemeOverlay_MaterialComponents_Dark;
        public static final int  themeOverlayMaterialComponentsDarkActionBar                    = ResSTYLE.ThemeOverlay_MaterialComponents_Dark_ActionBar;
        public static final int  themeOverlayMaterialComponentsDialog                           = ResSTYLE.ThemeOverlay_MaterialComponents_Dialog;
        public static final int  themeOverlayMaterialComponentsDialogAlert                      = ResSTYLE.ThemeOverlay_MaterialComponents_Dialog_Alert;
        public static final int  themeOverlayMaterialComponentsLight                            = ResSTYLE.ThemeOverlay_MaterialComponents_Light;
        public static final int  themeOverlayMaterialComponentsTextInputEditText                = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText;
        public static final int  themeOverlayMaterialComponentsTextInputEditTextFilledBox       = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox;
        public static final int  themeOverlayMaterialComponentsTextInputEditTextFilledBoxDense  = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense;
        public static final int  themeOverlayMaterialComponentsTextInputEditTextOutlinedBox     = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox;
        /**
         * A missing space before = is only formatting; the field reads
         * ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense like any
         * other.
         */
        public static final int  themeOverlayMaterialComponentsTextInputEditTextOutlinedBoxDense= ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense;
        public static final int  widgetMaterialComponentsButton                                 = ResSTYLE.Widget_MaterialComponents_Button;
        public static final int  widgetMaterialComponentsButtonIcon                             = ResSTYLE.Widget_MaterialComponents_Button_Icon;
        public static final int  widgetMaterialComponentsButtonOutlinedButton                   = ResSTYLE.Widget_MaterialComponents_Button_OutlinedButton;
        public static final int  widgetMaterialComponentsButtonOutlinedButtonIcon               = ResSTYLE.Widget_MaterialComponents_Button_OutlinedButton_Icon;
        public static final int  widgetMaterialComponentsButtonTextButton                       = ResSTYLE.Widget_MaterialComponents_Button_TextButton;
        public static final int  widgetMaterialComponentsButtonTextButtonDialog                 = ResSTYLE.Widget_MaterialComponents_Button_TextButton_Dialog;
        public static final int  widgetMaterialComponentsButtonTextButtonDialogIcon             = ResSTYLE.Widget_MaterialComponents_Button_TextButton_Dialog_Icon;
        public static final int  widgetMaterialComponentsButtonTextButtonIcon                   = ResSTYLE.Widget_MaterialComponents_Button_TextButton_Icon;
        public static final int  widgetMaterialComponentsButtonUnelevatedButton                 = ResSTYLE.Widget_MaterialComponents_Button_UnelevatedButton;
        public static final int  widgetMaterialComponentsButtonUnelevatedButtonIcon             = ResSTYLE.Widget_MaterialComponents_Button_UnelevatedButton_Icon;
        public static final int  widgetMaterialComponentsCardView                               = ResSTYLE.Widget_MaterialComponents_CardView;
        public static final int  widgetMaterialComponentsChipAction                             = ResSTYLE.Widget_MaterialComponents_Chip_Action;
        public static final int  widgetMaterialComponentsChipChoice                             = ResSTYLE.Widget_MaterialComponents_Chip_Choice;
        public static final int  widgetMaterialComponentsChipEntry                              = ResSTYLE.Widget_MaterialComponents_Chip_Entry;
        public static final int  widgetMaterialComponentsChipFilter                             = ResSTYLE.Widget_MaterialComponents_Chip_Filter;
        public static final int  widgetMaterialComponentsChipGroup                              = ResSTYLE.Widget_MaterialComponents_ChipGroup;
        public static final int  widgetMaterialComponentsFloatingActionButton                   = ResSTYLE.Widget_MaterialComponents_FloatingActionButton;
        public static final int  widgetMaterialComponentsNavigationView                         = ResSTYLE.Widget_MaterialComponents_NavigationView;
        public static final int  widgetMaterialComponentsSnackbar                               = ResSTYLE.Widget_MaterialComponents_Snackbar;
        public static final int  widgetMaterialComponentsSnackbarFullWidth                      = ResSTYLE.Widget_MaterialComponents_Snackbar_FullWidth;
        public static final int  widgetMaterialComponentsTabLayout                              = ResSTYLE.Widget_MaterialComponents_TabLayout;
        public static final int  widgetMaterialComponentsTabLayoutColored                       = ResSTYLE.Widget_MaterialComponents_TabLayout_Colored;
        public static final int  widgetAppCompatActionBar                                       = ResSTYLE.Widget_AppCompat_ActionBar;
        public static final int  widgetAppCompatActionBarSolid                                  = ResSTYLE.Widget_AppCompat_ActionBar_Solid;
        public static final int  widgetAppCompatActionBarTabBar                                 = ResSTYLE.Widget_AppCompat_ActionBar_TabBar;
        public static final int  widgetAppCompatActionBarTabText                                = ResSTYLE.Widget_AppCompat_ActionBar_TabText;
        public static final int  widgetAppCompatActionBarTabView                                = ResSTYLE.Widget_AppCompat_ActionBar_TabView;
        public static final int  widgetAppCompatActionButton                                    = ResSTYLE.Widget_AppCompat_ActionButton;
        public static final int  widgetAppCompatActionButtonCloseMode                           = ResSTYLE.Widget_AppCompat_ActionButton_CloseMode;
        public static final int  widgetAppCompatActionButtonOverflow                            = ResSTYLE.Widget_AppCompat_ActionButton_Overflow;
        public static final int  widgetAppCompatLightActionButtonOverflow                       = ResSTYLE.Widget_AppCompat_Light_ActionButton_Overflow;
        public static final int  widgetAppCompatLightActionModeInverse                          = ResSTYLE.Widget_AppCompat_Light_ActionMode_Inverse;
        public static final int  widgetAppCompatLightActivityChooserView                        = ResSTYLE.Widget_AppCompat_Light_ActivityChooserView;
        public static final int  widgetAppCompatLightAutoCompleteTextView                       = ResSTYLE.Widget_AppCompat_Light_AutoCompleteTextView;
        public static final int  widgetAppCompatLightDropDownItemSpinner                        = ResSTYLE.Widget_AppCompat_Light_DropDownItem_Spinner;
        public static final int  widgetAppCompatLightListPopupWindow                            = ResSTYLE.Widget_AppCompat_Light_ListPopupWindow;
        public static final int  widgetAppCompatLightListViewDropDown                           = ResSTYLE.Widget_AppCompat_Light_ListView_DropDown;
        public static final int  widgetAppCompatLightPopupMenu                                  = ResSTYLE.Widget_AppCompat_Light_PopupMenu;
        public static final int  widgetAppCompatLightPopupMenuOverflow                          = ResSTYLE.Widget_AppCompat_Light_PopupMenu_Overflow;
        public static final int  widgetAppCompatLightSearchView                                 = ResSTYLE.Widget_AppCompat_Light_SearchView;
        public static final int  widgetAppCompatLightSpinnerDropDownActionBar                   = ResSTYLE.Widget_AppCompat_Light_Spinner_DropDown_ActionBar;
        public static final int  widgetAppCompatListMenuView                                    = ResSTYLE.Widget_AppCompat_ListMenuView;
        public static final int  widgetAppCompatListPopupWindow                                 = ResSTYLE.Widget_AppCompat_ListPopupWindow;
        public static final int  widgetAppCompatListView                                        = ResSTYLE.Widget_AppCompat_ListView;
        public static final int  widgetAppCompatListViewDropDown                                = ResSTYLE.Widget_AppCompat_ListView_DropDown;
        public static final int  widgetAppCompatListViewMenu                                    = ResSTYLE.Widget_AppCompat_ListView_Menu;
        public static final int  widgetAppCompatPopupMenu                                       = ResSTYLE.Widget_AppCompat_PopupMenu;
        public static final int  widgetAppCompatPopupMenuOverflow                               = ResSTYLE.Widget_AppCompat_PopupMenu_Overflow;
        public static final int  widgetAppCompatPopupWindow                                     = ResSTYLE.Widget_AppCompat_PopupWindow;
        public static final int  widgetAppCompatProgressBar                                     = ResSTYLE.Widget_AppCompat_ProgressBar;
        public static final int  widgetAppCompatProgressBarHorizontal                           = ResSTYLE.Widget_AppCompat_ProgressBar_Horizontal;
        public static final int  widgetAppCompatRatingBar                                       = ResSTYLE.Widget_AppCompat_RatingBar;
        public static final int  widgetAppCompatRatingBarIndicator                              = ResSTYLE.Widget_AppCompat_RatingBar_Indicator;
        /**
         * From here the declarations return to single-space formatting; the naming rule is
         * unchanged.
         */
        public static final int widgetMaterialComponentsTextInputEditTextFilledBox = ResSTYLE.Widget_MaterialComponents_TextInputEditText_FilledBox;
        public static final int baseTextAppearanceAppCompatCaption = ResSTYLE.Base_TextAppearance_AppCompat_Caption;
        public static final int baseThemeOverlayMaterialComponentsDialogAlert = ResSTYLE.Base_ThemeOverlay_MaterialComponents_Dialog_Alert;
        public static final int baseV26WidgetAppCompatToolbar = ResSTYLE.Base_V26_Widget_AppCompat_Toolbar;
        public static final int baseWidgetAppCompatPopupMenuOverflow = ResSTYLE.Base_Widget_AppCompat_PopupMenu_Overflow;
        /**
         * rtlUnderlayWidgetAppCompatActionButton reads RtlUnderlay_Widget_AppCompat_ActionButton,
         * not an RtlOverlay style.
         */
        public static final int rtlUnderlayWidgetAppCompatActionButton = ResSTYLE.RtlUnderlay_Widget_AppCompat_ActionButton;
        public static final int textAppearanceCompatNotificationLine2 = ResSTYLE.TextAppearance_Compat_Notification_Line2;
        public static final int themeAppCompatDayNightDialog = ResSTYLE.Theme_AppCompat_DayNight_Dialog;
        public static final int widgetAppCompatActionMode = ResSTYLE.Widget_AppCompat_ActionMode;
        public static final int widgetAppCompatRatingBarSmall = ResSTYLE.Widget_AppCompat_RatingBar_Small;
        public static final int widgetMaterialComponentsTextInputEditTextFilledBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputEditText_FilledBox_Dense;
        public static final int baseTextAppearanceAppCompatDisplay1 = ResSTYLE.Base_TextAppearance_AppCompat_Display1;
        public static final int baseThemeAppCompat = ResSTYLE.Base_Theme_AppCompat;
        /**
         * The V28 fields read Base_V28_* styles and are separate from the V7, V21 and V26 entries
         * with the same theme name.
         */
        public static final int baseV28ThemeAppCompat = ResSTYLE.Base_V28_Theme_AppCompat;
        public static final int baseWidgetAppCompatPopupWindow = ResSTYLE.Base_Widget_AppCompat_PopupWindow;
        public static final int rtlUnderlayWidgetAppCompatActionButtonOverflow = ResSTYLE.RtlUnderlay_Widget_AppCompat_ActionButton_Overflow;
        public static final int textAppearanceCompatNotificationTime = ResSTYLE.TextAppearance_Compat_Notification_Time;
        public static final int themeAppCompatDayNightDialogWhenLarge = ResSTYLE.Theme_AppCompat_DayNight_DialogWhenLarge;
        public static final int widgetAppCompatActivityChooserView = ResSTYLE.Widget_AppCompat_ActivityChooserView;
        public static final int widgetAppCompatSearchView = ResSTYLE.Widget_AppCompat_SearchView;
        public static final int widgetMaterialComponentsTextInputEditTextOutlinedBox = ResSTYLE.Widget_MaterialComponents_TextInputEditText_OutlinedBox;
        public static final int baseTextAppearanceAppCompatDisplay2 = ResSTYLE.Base_TextAppearance_AppCompat_Display2;
        public static final int baseThemeAppCompatCompactMenu = ResSTYLE.Base_Theme_AppCompat_CompactMenu;
        public static final int baseV28ThemeAppCompatLight = ResSTYLE.Base_V28_Theme_AppCompat_Light;
        public static final int baseWidgetAppCompatProgressBar = ResSTYLE.Base_Widget_AppCompat_ProgressBar;
        public static final int textAppearanceAppCompat = ResSTYLE.TextAppearance_AppCompat;
        public static final int textAppearanceCompatNotificationTitle = ResSTYLE.TextAppearance_Compat_Notification_Title;
        public static final int themeAppCompatDayNightDialogAlert = ResSTYLE.Theme_AppCompat_DayNight_Dialog_Alert;
        public static final int widgetAppCompatAutoCompleteTextView = ResSTYLE.Widget_AppCompat_AutoCompleteTextView;
        public static final int widgetAppCompatSearchViewActionBar = ResSTYLE.Widget_AppCompat_SearchView_ActionBar;
        public static final int widgetMaterialComponentsTextInputEditTextOutlinedBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense;
        public static final int baseTextAppearanceAppCompatDisplay3 = ResSTYLE.Base_TextAppearance_AppCompat_Display3;
        public static final int baseThemeAppCompatDialog = ResSTYLE.Base_Theme_AppCompat_Dialog;
        public static final int baseV7ThemeOverlayAppCompatDialog = ResSTYLE.Base_V7_ThemeOverlay_AppCompat_Dialog;
        public static final int baseWidgetAppCompatProgressBarHorizontal = ResSTYLE.Base_Widget_AppCompat_ProgressBar_Horizontal;
        public static final int textAppearanceAppCompatBody1 = ResSTYLE.TextAppearance_AppCompat_Body1;
        public static final int textAppearanceDesignCollapsingToolbarExpanded = ResSTYLE.TextAppearance_Design_CollapsingToolbar_Expanded;
        public static final int themeAppCompatDayNightDialogMinWidth = ResSTYLE.Theme_AppCompat_DayNight_Dialog_MinWidth;
        public static final int widgetAppCompatButton = ResSTYLE.Widget_AppCompat_Button;
        public static final int widgetAppCompatSeekBar = ResSTYLE.Widget_AppCompat_SeekBar;
        public static final int widgetMaterialComponentsTextInputLayoutFilledBox = ResSTYLE.Widget_MaterialComponents_TextInputLayout_FilledBox;
        public static final int baseTextAppearanceAppCompatDisplay4 = ResSTYLE.Base_TextAppearance_AppCompat_Display4;
        public static final int baseThemeAppCompatDialogWhenLarge = ResSTYLE.Base_Theme_AppCompat_DialogWhenLarge;
        public static final int baseV7ThemeAppCompat = ResSTYLE.Base_V7_Theme_AppCompat;
        public static final int baseWidgetAppCompatRatingBar = ResSTYLE.Base_Widget_AppCompat_RatingBar;
        public static final int textAppearanceAppCompatBody2 = ResSTYLE.TextAppearance_AppCompat_Body2;
        public static final int textAppearanceDesignCounter = ResSTYLE.TextAppearance_Design_Counter;
        public static final int themeAppCompatDayNightNoActionBar = ResSTYLE.Theme_AppCompat_DayNight_NoActionBar;
        public static final int widgetAppCompatButtonBar = ResSTYLE.Widget_AppCompat_ButtonBar;
        public static final int widgetAppCompatSeekBarDiscrete = ResSTYLE.Widget_AppCompat_SeekBar_Discrete;
        public static final int widgetMaterialComponentsTextInputLayoutFilledBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputLayout_FilledBox_Dense;
        public static final int baseTextAppearanceAppCompatHeadline = ResSTYLE.Base_TextAppearance_AppCompat_Headline;
        public static final int baseThemeAppCompatDialogAlert = ResSTYLE.Base_Theme_AppCompat_Dialog_Alert;
        public static final int baseV7ThemeAppCompatDialog = ResSTYLE.Base_V7_Theme_AppCompat_Dialog;
        public static final int baseWidgetAppCompatRatingBarIndicator = ResSTYLE.Base_Widget_AppCompat_RatingBar_Indicator;
        public static final int textAppearanceAppCompatButton = ResSTYLE.TextAppearance_AppCompat_Button;
        public static final int textAppearanceDesignCounterOverflow = ResSTYLE.TextAppearance_Design_Counter_Overflow;
        public static final int themeAppCompatDialog = ResSTYLE.Theme_AppCompat_Dialog;
        public static final int widgetAppCompatButtonBarAlertDialog = ResSTYLE.Widget_AppCompat_ButtonBar_AlertDialog;
        public static final int widgetAppCompatSpinner = ResSTYLE.Widget_AppCompat_Spinner;
        public static final int widgetMaterialComponentsTextInputLayoutOutlinedBox = ResSTYLE.Widget_MaterialComponents_TextInputLayout_OutlinedBox;
        public static final int baseTextAppearanceAppCompatInverse = ResSTYLE.Base_TextAppearance_AppCompat_Inverse;
        public static final int baseThemeAppCompatDialogFixedSize = ResSTYLE.Base_Theme_AppCompat_Dialog_FixedSize;
        public static final int baseV7ThemeAppCompatLight = ResSTYLE.Base_V7_Theme_AppCompat_Light;
        public static final int baseWidgetAppCompatRatingBarSmall = ResSTYLE.Base_Widget_AppCompat_RatingBar_Small;
        public static final int textAppearanceAppCompatCaption = ResSTYLE.TextAppearance_AppCompat_Caption;
        public static final int textAppearanceDesignError = ResSTYLE.TextAppearance_Design_Error;
        public static final int themeAppCompatDialogWhenLarge = ResSTYLE.Theme_AppCompat_DialogWhenLarge;
        public static final int widgetAppCompatButtonBorderless = ResSTYLE.Widget_AppCompat_Button_Borderless;
        public static final int widgetAppCompatSpinnerDropDown = ResSTYLE.Widget_AppCompat_Spinner_DropDown;
        public static final int widgetMaterialComponentsTextInputLayoutOutlinedBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense;
        public static final int baseTextAppearanceAppCompatLarge = ResSTYLE.Base_TextAppearance_AppCompat_Large;
        public static final int baseThemeAppCompatDialogMinWidth = ResSTYLE.Base_Theme_AppCompat_Dialog_MinWidth;
        public static final int baseV7ThemeAppCompatLightDialog = ResSTYLE.Base_V7_Theme_AppCompat_Light_Dialog;
        public static final int baseWidgetAppCompatSearchView = ResSTYLE.Base_Widget_AppCompat_SearchView;
        public static final int textAppearanceAppCompatDisplay1 = ResSTYLE.TextAppearance_AppCompat_Display1;
        public static final int textAppearanceDesignHelperText = ResSTYLE.TextAppearance_Design_HelperText;
        public static final int themeAppCompatDialogAlert = ResSTYLE.Theme_AppCompat_Dialog_Alert;
        public static final int widgetAppCompatButtonBorderlessColored = ResSTYLE.Widget_AppCompat_Button_Borderless_Colored;
        public static final int widgetAppCompatSpinnerDropDownActionBar = ResSTYLE.Widget_AppCompat_Spinner_DropDown_ActionBar;
        /**
         * Last StyleIds field; it reads ResSTYLE.Widget_MaterialComponents_Toolbar, while
         * widgetAppCompatToolbar reads the AppCompat one.
         */
        public static final int widgetMaterialComponentsToolbar = ResSTYLE.Widget_MaterialComponents_Toolbar;

        /**
         * Private so StyleIds cannot be instantiated from outside ResourceIds.
         */
        private StyleIds() {}
  }

    /**
     * @Purpose: This provides attribute id arrays and the position of each attribute within its array
     */
    public static final class AttrIds2 {
        /**
         * Each index constant is an int literal, so unlike the holders above it is always a
         * compile-time constant, inlined into callers and usable as a switch label. The number
         * after the underscore equals the value in every index constant here, and the number after
         * attrSet names the array it indexes: attrSet1[attrSet1_25] is 2130969540, the 26th of
         * attrSet1's 29 entries.
         */
        public static final int attrSet1_25 = 25;
        /**
         * By the naming in this class, positions into attrSet8 are attrSet8_0 to attrSet8_6, so
         * the array must hold at least seven entries for all of them to be valid.
         */
        public static final int[] attrSet8;
        /**
         * attrSet10 has the most positions in this class, the highest being attrSet10_115, which
         * needs at least 116 entries; reading past the length throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int attrSet10_31 = 31;
        public static final int attrSet10_83 = 83;
        /**
         * attrSet11 positions run from attrSet11_6 to attrSet11_9 here, so the array needs at
         * least ten entries.
         */
        public static final int attrSet11_6 = 6;
        public static final int attrSet15_26 = 26;
        public static final int attrSet19_5 = 5;
        public static final int attrSet25_0 = 0;
        public static final int attrSet30_10 = 10;
        /**
         * attrSet32 positions are 0 to 2 and 22; attrSet32_22 needs the array to hold at least 23
         * entries.
         */
        public static final int attrSet32_22 = 22;
        public static final int attrSet38_1 = 1;
        public static final int attrSet43_3 = 3;
        /**
         * attrSet45 positions run from 15 to 27, so attrSet45_27 needs at least 28 entries.
         */
        public static final int attrSet45_15 = 15;
        public static final int attrSet48_4 = 4;
        /**
         * attrSet1[attrSet1_26] is 2130969543.
         */
        public static final int attrSet1_26 = 26;
        public static final int attrSet8_0 = 0;
        public static final int attrSet10_32 = 32;
        public static final int attrSet10_84 = 84;
        public static final int attrSet11_7 = 7;
        public static final int attrSet15_27 = 27;
        public static final int attrSet19_6 = 6;
        public static final int attrSet25_1 = 1;
        public static final int attrSet30_11 = 11;
        public static final int[] attrSet33;
        public static final int attrSet38_2 = 2;
        public static final int attrSet43_4 = 4;
        public static final int attrSet45_16 = 16;
        public static final int[] attrSet49;
        /**
         * attrSet1[attrSet1_27] is 2130969631.
         */
        public static final int attrSet1_27 = 27;
        public static final int attrSet8_1 = 1;
        public static final int attrSet10_33 = 33;
        public static final int attrSet10_85 = 85;
        public static final int attrSet11_8 = 8;
        public static final int attrSet15_28 = 28;
        public static final int[] attrSet20;
        public static final int attrSet25_2 = 2;
        public static final int attrSet30_12 = 12;
        public static final int attrSet33_0 = 0;
        public static final int attrSet38_3 = 3;
        public static final int attrSet43_5 = 5;
        public static final int attrSet45_17 = 17;
        public static final int attrSet49_0 = 0;
        /**
         * attrSet1_28 is the last valid position: attrSet1[28] is 2130969641, and position 29
         * would throw ArrayIndexOutOfBoundsException.
         */
        public static final int attrSet1_28 = 28;
        public static final int attrSet8_2 = 2;
        public static final int attrSet10_34 = 34;
        public static final int attrSet10_86 = 86;
        public static final int attrSet11_9 = 9;
        public static final int attrSet15_29 = 29;
        public static final int attrSet20_0 = 0;
        public static final int[] attrSet26;
        public static final int attrSet30_13 = 13;
        public static final int attrSet33_1 = 1;
        public static final int attrSet38_4 = 4;
        public static final int attrSet43_6 = 6;
        public static final int attrSet45_18 = 18;
        public static final int attrSet49_1 = 1;
        /**
         * Positions into attrSet2 are attrSet2_0 only, so one entry is enough for it.
         */
        public static final int[] attrSet2;
        public static final int attrSet8_3 = 3;
        public static final int attrSet10_35 = 35;
        public static final int attrSet10_87 = 87;
        public static final int[] attrSet12;
        public static final int attrSet15_30 = 30;
        public static final int attrSet20_1 = 1;
        public static final int attrSet26_0 = 0;
        public static final int attrSet30_14 = 14;
        public static final int attrSet33_2 = 2;
        public static final int attrSet38_5 = 5;
        public static final int attrSet43_7 = 7;
        public static final int attrSet45_19 = 19;
        public static final int attrSet49_2 = 2;
        public static final int attrSet2_0 = 0;
        public static final int attrSet8_4 = 4;
        public static final int attrSet10_36 = 36;
        public static final int attrSet10_88 = 88;
        public static final int attrSet12_0 = 0;
        public static final int attrSet15_31 = 31;
        public static final int[] attrSet21;
        public static final int attrSet26_1 = 1;
        public static final int attrSet30_15 = 15;
        public static final int attrSet33_3 = 3;
        public static final int attrSet38_6 = 6;
        public static final int attrSet43_8 = 8;
        public static final int attrSet45_20 = 20;
        public static final int[] attrSet50;
        public static final int[] attrSet3;
        public static final int attrSet8_5 = 5;
        public static final int attrSet10_37 = 37;
        public static final int attrSet10_89 = 89;
        public static final int attrSet12_1 = 1;
        public static final int attrSet15_32 = 32;
        public static final int attrSet21_0 = 0;
        public static final int attrSet26_2 = 2;
        public static final int attrSet30_16 = 16;
        public static final int attrSet33_4 = 4;
        public static final int attrSet38_7 = 7;
        public static final int attrSet43_9 = 9;
        public static final int attrSet45_21 = 21;
        public static final int attrSet50_0 = 0;
        public static final int attrSet3_0 = 0;
        public static final int attrSet8_6 = 6;
        public static final int attrSet10_38 = 38;
        public static final int attrSet10_90 = 90;
        public static final int attrSet12_2 = 2;
        public static final int attrSet15_33 = 33;
        public static final int attrSet21_1 = 1;
        public static final int attrSet26_3 = 3;
        public static final int attrSet30_17 = 17;
        public static final int attrSet33_5 = 5;
        public static final int attrSet38_8 = 8;
        public static final int attrSet43_10 = 10;
        public static final int attrSet45_22 = 22;
        public static final int attrSet50_1 = 1;
        public static final int[] attrSet4;
        public static final int[] attrSet9;
        public static final int attrSet10_39 = 39;
        public static final int attrSet10_91 = 91;
        public static final int attrSet12_3 = 3;
        /**
         * Positions into attrSet16 are attrSet16_0 to attrSet16_5, needing at least six entries.
         */
        public static final int[] attrSet16;
        public static final int attrSet21_2 = 2;
        public static final int attrSet26_4 = 4;
        public static final int attrSet30_18 = 18;
        public static final int attrSet33_6 = 6;
        public static final int attrSet38_9 = 9;
        public static final int attrSet43_11 = 11;
        public static final int attrSet45_23 = 23;
        public static final int attrSet50_2 = 2;
        public static final int attrSet4_0 = 0;
        public static final int attrSet9_0 = 0;
        public static final int attrSet10_40 = 40;
        public static final int attrSet10_92 = 92;
        public static final int[] attrSet13;
        public static final int attrSet16_0 = 0;
        public static final int attrSet21_3 = 3;
        public static final int attrSet26_5 = 5;
        public static final int attrSet30_19 = 19;
        public static final int attrSet33_7 = 7;
        public static final int attrSet38_10 = 10;
        public static final int attrSet43_12 = 12;
        public static final int attrSet45_24 = 24;
        public static final int attrSet4_1 = 1;
        public static final int attrSet9_1 = 1;
        public static final int attrSet10_41 = 41;
        public static final int attrSet10_93 = 93;
        public static final int attrSet13_0 = 0;
        public static final int attrSet16_1 = 1;
        public static final int attrSet21_4 = 4;
        public static final int attrSet26_6 = 6;
        public static final int attrSet30_20 = 20;
        public static final int attrSet33_8 = 8;
        public static final int attrSet38_11 = 11;
        public static final int attrSet43_13 = 13;
        public static final int attrSet45_25 = 25;
        public static final int attrSet4_2 = 2;
        public static final int attrSet9_2 = 2;
        public static final int attrSet10_42 = 42;
        public static final int attrSet10_94 = 94;
        public static final int[] attrSet14;
        public static final int attrSet16_2 = 2;
        public static final int attrSet21_5 = 5;
        public static final int attrSet26_7 = 7;
        public static final int attrSet30_21 = 21;
        public static final int[] attrSet34;
        public static final int attrSet38_12 = 12;
        public static final int attrSet43_14 = 14;
        public static final int attrSet45_26 = 26;
        public static final int attrSet4_3 = 3;
        public static final int attrSet9_3 = 3;
        public static final int attrSet10_43 = 43;
        public static final int attrSet10_95 = 95;
        public static final int attrSet14_0 = 0;
        public static final int attrSet16_3 = 3;
        public static final int attrSet21_6 = 6;
        public static final int attrSet26_8 = 8;
        public static final int attrSet30_22 = 22;
        public static final int attrSet34_0 = 0;
        public static final int attrSet38_13 = 13;
        public static final int attrSet43_15 = 15;
        public static final int attrSet45_27 = 27;
        public static final int attrSet4_4 = 4;
        public static final int attrSet9_4 = 4;
        public static final int attrSet10_44 = 44;
        public static final int attrSet10_96 = 96;
        public static final int attrSet14_1 = 1;
        public static final int attrSet16_4 = 4;
        public static final int attrSet21_7 = 7;
        public static final int[] attrSet27;
        public static final int attrSet30_23 = 23;
        public static final int attrSet34_1 = 1;
        public static final int attrSet38_14 = 14;
        public static final int attrSet43_16 = 16;
        /**
         * Positions into attrSet46 are attrSet46_0 to attrSet46_2, needing at least three entries.
         */
        public static final int[] attrSet46;
        public static final int attrSet4_5 = 5;
        public static final int attrSet9_5 = 5;
        public static final int attrSet10_45 = 45;
        public static final int attrSet10_97 = 97;
        public static final int attrSet14_2 = 2;
        public static final int attrSet16_5 = 5;
        public static final int[] attrSet22;
        public static final int attrSet27_0 = 0;
        public static final int attrSet30_24 = 24;
        public static final int attrSet34_2 = 2;
        public static final int attrSet38_15 = 15;
        public static final int attrSet43_17 = 17;
        public static final int attrSet46_0 = 0;
        public static final int[] attrSet5;
        public static final int attrSet9_6 = 6;
        public static final int attrSet10_46 = 46;
        public static final int attrSet10_98 = 98;
        public static final int attrSet14_3 = 3;
        public static final int[] attrSet17;
        public static final int attrSet22_0 = 0;
        public static final int attrSet27_1 = 1;
        public static final int attrSet30_25 = 25;
        public static final int attrSet34_3 = 3;
        public static final int attrSet38_16 = 16;
        public static final int attrSet43_18 = 18;
        public static final int attrSet46_1 = 1;
        public static final int attrSet5_0 = 0;
        public static final int attrSet9_7 = 7;
        public static final int attrSet10_47 = 47;
        public static final int attrSet10_99 = 99;
        public static final int attrSet14_4 = 4;
        public static final int attrSet17_0 = 0;
        public static final int attrSet22_1 = 1;
        public static final int attrSet27_2 = 2;
        public static final int attrSet30_26 = 26;
        public static final int attrSet34_4 = 4;
        public static final int[] attrSet39;
        public static final int attrSet43_19 = 19;
        public static final int attrSet46_2 = 2;
        public static final int attrSet5_1 = 1;
        public static final int attrSet9_8 = 8;
        public static final int attrSet10_48 = 48;
        /**
         * attrSet10_100 equals 100, the 101st position of attrSet10; like every index here, its
         * value is fixed by the literal and not computed from the array.
         */
        public static final int attrSet10_100 = 100;
        public static final int attrSet14_5 = 5;
        public static final int attrSet17_1 = 1;
        public static final int attrSet22_2 = 2;
        public static final int attrSet27_3 = 3;
        public static final int attrSet30_27 = 27;
        public static final int attrSet34_5 = 5;
        public static final int attrSet39_0 = 0;
        public static final int attrSet43_20 = 20;
        /**
         * Positions into attrSet47 run from attrSet47_0 to attrSet47_14, needing at least fifteen
         * entries.
         */
        public static final int[] attrSet47;
        public static final int[] attrSet6;
        public static final int attrSet9_9 = 9;
        public static final int attrSet10_49 = 49;
        public static final int attrSet10_101 = 101;
        public static final int attrSet14_6 = 6;
        public static final int attrSet17_2 = 2;
        public static final int attrSet22_3 = 3;
        public static final int[] attrSet28;
        public static final int attrSet30_28 = 28;
        public static final int attrSet34_6 = 6;
        public static final int attrSet39_1 = 1;
        public static final int attrSet43_21 = 21;
        public static final int attrSet47_0 = 0;
        public static final int attrSet6_0 = 0;
        public static final int attrSet9_10 = 10;
        public static final int attrSet10_50 = 50;
        public static final int attrSet10_102 = 102;
        public static final int attrSet14_7 = 7;
        public static final int attrSet17_3 = 3;
        public static final int attrSet22_4 = 4;
        public static final int attrSet28_0 = 0;
        public static final int attrSet30_29 = 29;
        public static final int attrSet34_7 = 7;
        public static final int[] attrSet40;
        public static final int attrSet43_22 = 22;
        public static final int attrSet47_1 = 1;
        public static final int attrSet6_1 = 1;
        /**
         * Indexed by the attrSet10_K constants, up to attrSet10_115, so it must hold at least 116
         * entries for every one of them to be usable.
         */
        public static final int[] attrSet10;
        public static final int attrSet10_51 = 51;
        public static final int attrSet10_103 = 103;
        public static final int attrSet14_8 = 8;
        public static final int attrSet17_4 = 4;
        public static final int attrSet22_5 = 5;
        public static final int attrSet28_1 = 1;
        public static final int attrSet30_30 = 30;
        public static final int attrSet34_8 = 8;
        public static final int attrSet40_0 = 0;
        public static final int attrSet43_23 = 23;
        public static final int attrSet47_2 = 2;
        public static final int attrSet6_2 = 2;
        public static final int attrSet10_0 = 0;
        public static final int attrSet10_52 = 52;
        public static final int attrSet10_104 = 104;
        public static final int attrSet14_9 = 9;
        public static final int attrSet17_5 = 5;
        public static final int attrSet22_6 = 6;
        public static final int[] attrSet29;
        public static final int attrSet30_31 = 31;
        public static final int attrSet34_9 = 9;
        public static final int attrSet40_1 = 1;
        public static final int attrSet43_24 = 24;
        public static final int attrSet47_3 = 3;
        public static final int attrSet6_3 = 3;
        public static final int attrSet10_1 = 1;
        public static final int attrSet10_53 = 53;
        public static final int attrSet10_105 = 105;
        public static final int attrSet14_10 = 10;
        public static final int attrSet17_6 = 6;
        public static final int attrSet22_7 = 7;
        public static final int attrSet29_0 = 0;
        public static final int[] attrSet31;
        public static final int attrSet34_10 = 10;
        public static final int attrSet40_2 = 2;
        public static final int[] attrSet44;
        public static final int attrSet47_4 = 4;
        public static final int attrSet6_4 = 4;
        public static final int attrSet10_2 = 2;
        public static final int attrSet10_54 = 54;
        public static final int attrSet10_106 = 106;
        public static final int attrSet14_11 = 11;
        public static final int attrSet17_7 = 7;
        public static final int attrSet22_8 = 8;
        public static final int attrSet29_1 = 1;
        public static final int attrSet31_0 = 0;
        public static final int attrSet34_11 = 11;
        public static final int[] attrSet41;
        public static final int attrSet44_0 = 0;
        public static final int attrSet47_5 = 5;
        public static final int attrSet6_5 = 5;
        public static final int attrSet10_3 = 3;
        public static final int attrSet10_55 = 55;
        public static final int attrSet10_107 = 107;
        public static final int attrSet14_12 = 12;
        public static final int attrSet17_8 = 8;
        public static final int attrSet22_9 = 9;
        public static final int attrSet29_2 = 2;
        public static final int attrSet31_1 = 1;
        public static final int[] attrSet35;
        public static final int attrSet41_0 = 0;
        public static final int attrSet44_1 = 1;
        public static final int attrSet47_6 = 6;
        public static final int attrSet6_6 = 6;
        public static final int attrSet10_4 = 4;
        public static final int attrSet10_56 = 56;
        public static final int attrSet10_108 = 108;
        /**
         * Positions into attrSet15 run to attrSet15_33, the highest, so the array needs at least
         * 34 entries.
         */
        public static final int[] attrSet15;
        public static final int attrSet17_9 = 9;
        public static final int attrSet22_10 = 10;
        public static final int attrSet29_3 = 3;
        public static final int attrSet31_2 = 2;
        public static final int attrSet35_0 = 0;
        public static final int attrSet41_1 = 1;
        public static final int attrSet44_2 = 2;
        public static final int attrSet47_7 = 7;
        /**
         * Holds 29 ids in strictly ascending numeric order, indexed 0 to 28 by the attrSet1_K
         * constants. final fixes only the reference; the entries are shared by every reader, so
         * code must not write into them. If an id is inserted, every later position moves by one
         * and each attrSet1_K constant after it would then point at the wrong entry, so the
         * constants must change together with the array.
         */
        public static final int[] attrSet1 = {2130968666, 2130968667, 2130968668, 2130968852, 2130968853, 2130968854,
                2130968855, 2130968856, 2130968857, 2130968889, 2130968904, 2130968905, 2130968920, 2130968992,
                2130968998, 2130969003, 2130969004, 2130969010, 2130969034, 2130969053, 2130969160, 2130969231,
                2130969275, 2130969289, 2130969290, 2130969540, 2130969543, 2130969631, 2130969641};
        public static final int attrSet6_7 = 7;
        public static final int attrSet10_5 = 5;
        public static final int attrSet10_57 = 57;
        public static final int attrSet10_109 = 109;
        public static final int attrSet15_0 = 0;
        public static final int attrSet17_10 = 10;
        public static final int attrSet22_11 = 11;
        public static final int attrSet29_4 = 4;
        public static final int attrSet31_3 = 3;
        public static final int attrSet35_1 = 1;
        public static final int attrSet41_2 = 2;
        public static final int attrSet44_3 = 3;
        public static final int attrSet47_8 = 8;
        /**
         * attrSet1[attrSet1_0] is 2130968666, the first and smallest entry.
         */
        public static final int attrSet1_0 = 0;
        public static final int[] attrSet7;
        public static final int attrSet10_6 = 6;
        public static final int attrSet10_58 = 58;
        public static final int attrSet10_110 = 110;
        public static final int attrSet15_1 = 1;
        public static final int attrSet17_11 = 11;
        public static final int attrSet22_12 = 12;
        public static final int attrSet29_5 = 5;
        public static final int attrSet31_4 = 4;
        public static final int attrSet35_2 = 2;
        public static final int attrSet41_3 = 3;
        public static final int attrSet44_4 = 4;
        public static final int attrSet47_9 = 9;
        /**
         * attrSet1[attrSet1_1] is 2130968667.
         */
        public static final int attrSet1_1 = 1;
        public static final int attrSet7_0 = 0;
        public static final int attrSet10_7 = 7;
        public static final int attrSet10_59 = 59;
        public static final int attrSet10_111 = 111;
        public static final int attrSet15_2 = 2;
        public static final int attrSet17_12 = 12;
        public static final int[] attrSet23;
        public static final int attrSet29_6 = 6;
        public static final int attrSet31_5 = 5;
        public static final int[] attrSet36;
        public static final int attrSet41_4 = 4;
        public static final int attrSet44_5 = 5;
        public static final int attrSet47_10 = 10;
        /**
         * attrSet1[attrSet1_2] is 2130968668.
         */
        public static final int attrSet1_2 = 2;
        public static final int attrSet7_1 = 1;
        public static final int attrSet10_8 = 8;
        public static final int attrSet10_60 = 60;
        public static final int attrSet10_112 = 112;
        public static final int attrSet15_3 = 3;
        public static final int attrSet17_13 = 13;
        public static final int attrSet23_0 = 0;
        public static final int attrSet29_7 = 7;
        public static final int[] attrSet32;
        public static final int attrSet36_0 = 0;
        public static final int[] attrSet42;
        public static final int attrSet44_6 = 6;
        public static final int attrSet47_11 = 11;
        /**
         * attrSet1[attrSet1_3] is 2130968852.
         */
        public static final int attrSet1_3 = 3;
        public static final int attrSet7_2 = 2;
        public static final int attrSet10_9 = 9;
        public static final int attrSet10_61 = 61;
        public static final int attrSet10_113 = 113;
        public static final int attrSet15_4 = 4;
        public static final int attrSet17_14 = 14;
        public static final int[] attrSet24;
        public static final int attrSet29_8 = 8;
        public static final int attrSet32_0 = 0;
        public static final int[] attrSet37;
        public static final int attrSet42_0 = 0;
        public static final int attrSet44_7 = 7;
        public static final int attrSet47_12 = 12;
        /**
         * attrSet1[attrSet1_4] is 2130968853.
         */
        public static final int attrSet1_4 = 4;
        public static final int attrSet7_3 = 3;
        public static final int attrSet10_10 = 10;
        public static final int attrSet10_62 = 62;
        public static final int attrSet10_114 = 114;
        public static final int attrSet15_5 = 5;
        public static final int attrSet17_15 = 15;
        public static final int attrSet24_0 = 0;
        public static final int attrSet29_9 = 9;
        public static final int attrSet32_1 = 1;
        public static final int attrSet37_0 = 0;
        public static final int attrSet42_1 = 1;
        public static final int attrSet44_8 = 8;
        public static final int attrSet47_13 = 13;
        /**
         * attrSet1[attrSet1_5] is 2130968854.
         */
        public static final int attrSet1_5 = 5;
        public static final int attrSet7_4 = 4;
        public static final int attrSet10_11 = 11;
        public static final int attrSet10_63 = 63;
        public static final int attrSet10_115 = 115;
        public static final int attrSet15_6 = 6;
        public static final int[] attrSet18;
        public static final int attrSet24_1 = 1;
        public static final int attrSet29_10 = 10;
        public static final int attrSet32_2 = 2;
        public static final int attrSet37_1 = 1;
        public static final int attrSet42_2 = 2;
        public static final int attrSet44_9 = 9;
        public static final int attrSet47_14 = 14;
        /**
         * attrSet1[attrSet1_6] is 2130968855.
         */
        public static final int attrSet1_6 = 6;
        /**
         * Last declaration; attrSet7 is indexed by attrSet7_0 to attrSet7_5, so it must hold at
         * least six entries.
         */
        public static final int attrSet7_5 = 5;
    }
}
