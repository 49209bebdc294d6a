package com.renvozo.mtlab.resources;

import com.res.provider.ResANIM;
import com.res.provider.ResANIMATOR;
import com.res.provider.ResARRAY;
import com.res.provider.ResATTR;
import com.res.provider.ResBOOL;
import com.res.provider.ResCOLOR;
import com.res.provider.ResDIMEN;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResID;
import com.res.provider.ResINTEGER;
import com.res.provider.ResINTERPOLATOR;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResMIPMAP;
import com.res.provider.ResRAW;
import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;
import com.res.provider.ResXML;

/**
 * Holds only static int aliases, grouped by resource type, so nothing is meant to create an
 * instance of it. Each alias is copied from the matching field of a com.res.provider class, and
 * the names here are the source names turned into camel case.
 */
public final class ResourceIds {

    /**
     * The private constructor stops other code from instantiating this holder class.
     */
    private ResourceIds() {}

    /**
     * Aliases for entries of ResANIM. Each field takes its value from one ResANIM field and adds
     * no logic of its own.
     */
    public final static class AnimIds {

        /**
         * The private constructor stops other code from instantiating this group.
         */
        private AnimIds() {}

        /**
         * If the source field is a compile-time constant, javac copies its value into every class
         * that reads this alias. A change on the ResANIM side then reaches those callers only when
         * they are recompiled. If it is not a constant, the value is read once, when AnimIds is
         * first initialised.
         */
        public static final int abcFadeIn = ResANIM.abc_fade_in;

        public static final int abcFadeOut = ResANIM.abc_fade_out;

        public static final int abcGrowFadeInFromBottom = ResANIM.abc_grow_fade_in_from_bottom;

        public static final int abcPopupEnter = ResANIM.abc_popup_enter;

        public static final int abcPopupExit = ResANIM.abc_popup_exit;

        public static final int abcShrinkFadeOutFromBottom = ResANIM.abc_shrink_fade_out_from_bottom;

        public static final int abcSlideInBottom = ResANIM.abc_slide_in_bottom;

        public static final int abcSlideInTop = ResANIM.abc_slide_in_top;

        public static final int abcSlideOutBottom = ResANIM.abc_slide_out_bottom;

        public static final int abcSlideOutTop = ResANIM.abc_slide_out_top;

        public static final int abcTooltipEnter = ResANIM.abc_tooltip_enter;

        public static final int abcTooltipExit = ResANIM.abc_tooltip_exit;

        /**
         * The alias keeps the "amin" spelling of its source field, so searches for the source name
         * still find it.
         */
        public static final int aminScrollDown = ResANIM.amin_scroll_down;

        public static final int aminScrollUp = ResANIM.amin_scroll_up;

        public static final int animFadeOut = ResANIM.anim_fade_out;

        public static final int designBottomSheetSlideIn = ResANIM.design_bottom_sheet_slide_in;

        public static final int designBottomSheetSlideOut = ResANIM.design_bottom_sheet_slide_out;

        public static final int designSnackbarIn = ResANIM.design_snackbar_in;

        public static final int designSnackbarOut = ResANIM.design_snackbar_out;

        public static final int fragmentCloseEnter = ResANIM.fragment_close_enter;

        public static final int fragmentCloseExit = ResANIM.fragment_close_exit;

        public static final int fragmentFadeEnter = ResANIM.fragment_fade_enter;

        public static final int fragmentFadeExit = ResANIM.fragment_fade_exit;

        public static final int fragmentFastOutExtraSlowIn = ResANIM.fragment_fast_out_extra_slow_in;

        public static final int fragmentOpenEnter = ResANIM.fragment_open_enter;

        public static final int fragmentOpenExit = ResANIM.fragment_open_exit;
    }

    /**
     * Aliases for entries of ResANIMATOR. They are kept apart from AnimIds because they come from
     * a separate source class, even where the names look alike.
     */
    public final static class AnimatorIds {

        /**
         * The private constructor stops other code from instantiating this group.
         */
        private AnimatorIds() {}

        /**
         * The same inlining rule as in AnimIds applies. A constant source value is fixed into
         * callers when they compile.
         */
        public static final int designAppbarStateListAnimator = ResANIMATOR.design_appbar_state_list_animator;

        public static final int designFabHideMotionSpec = ResANIMATOR.design_fab_hide_motion_spec;

        public static final int designFabShowMotionSpec = ResANIMATOR.design_fab_show_motion_spec;

        public static final int mtrlBtnStateListAnim = ResANIMATOR.mtrl_btn_state_list_anim;

        public static final int mtrlBtnUnelevatedStateListAnim = ResANIMATOR.mtrl_btn_unelevated_state_list_anim;

        public static final int mtrlChipStateListAnim = ResANIMATOR.mtrl_chip_state_list_anim;

        public static final int mtrlFabHideMotionSpec = ResANIMATOR.mtrl_fab_hide_motion_spec;

        public static final int mtrlFabShowMotionSpec = ResANIMATOR.mtrl_fab_show_motion_spec;

        public static final int mtrlFabTransformationSheetCollapseSpec = ResANIMATOR.mtrl_fab_transformation_sheet_collapse_spec;

        public static final int mtrlFabTransformationSheetExpandSpec = ResANIMATOR.mtrl_fab_transformation_sheet_expand_spec;
    }

    /**
     * Aliases for entries of ResARRAY. The ids identify array resources and hold none of the array
     * data.
     */
    public final static class ArrayIds {

        /**
         * The private constructor stops other code from instantiating this group.
         */
        private ArrayIds() {}

        /**
         * The source field name starts with an upper-case class-like prefix. The alias lowers its
         * first letter to match the other fields here.
         */
        public static final int mediaControlViewPlaybackSpeeds = ResARRAY.MediaControlView_playback_speeds;

        /**
         * Only the id is held here. How the array entries are read or scaled is up to the code
         * that loads this resource.
         */
        public static final int media2WidgetSpeedMultipliedBy100 = ResARRAY.media2_widget_speed_multiplied_by_100;
    }

    /**
     * Aliases for entries of ResATTR. The fields are grouped in repeating runs rather than sorted
     * by name. Order has no effect, because each field is set on its own and none reads another.
     */
    public final static class AttrIds {

        /**
         * Like the other groups, each field is one direct read of a ResATTR field. If the source
         * is a compile-time constant, its value is inlined into callers at compile time.
         */
        public static final int actionModeSplitBackground = ResATTR.actionModeSplitBackground;

        public static final int boxCornerRadiusBottomEnd = ResATTR.boxCornerRadiusBottomEnd;

        public static final int circleCrop = ResATTR.circleCrop;

        public static final int contentPaddingRight = ResATTR.contentPaddingRight;

        public static final int expandedTitleMarginEnd = ResATTR.expandedTitleMarginEnd;

        public static final int iconGravity = ResATTR.iconGravity;

        /**
         * Source names with underscores, such as layout_constraintEnd_toStartOf, become camel case
         * with the underscores dropped. Keep this rule when adding entries so the aliases stay
         * predictable.
         */
        public static final int layoutConstraintEndToStartOf = ResATTR.layout_constraintEnd_toStartOf;

        public static final int layoutSrlSpinnerStyle = ResATTR.layout_srlSpinnerStyle;

        public static final int mthwbMainContentMinAspect = ResATTR.mthwb_main_content_min_aspect;

        public static final int schemaOrgType = ResATTR.schemaOrgType;

        public static final int srlEnableFooterFollowWhenLoadFinished = ResATTR.srlEnableFooterFollowWhenLoadFinished;

        /**
         * The "state_" prefix of the source field becomes "state", followed by the capitalised
         * rest of the name.
         */
        public static final int stateCollapsed = ResATTR.state_collapsed;

        public static final int textAppearanceHeadline1 = ResATTR.textAppearanceHeadline1;

        public static final int trackTintMode = ResATTR.trackTintMode;

        public static final int actionModeStyle = ResATTR.actionModeStyle;

        public static final int boxCornerRadiusBottomStart = ResATTR.boxCornerRadiusBottomStart;

        public static final int closeIcon = ResATTR.closeIcon;

        public static final int contentPaddingTop = ResATTR.contentPaddingTop;

        public static final int expandedTitleMarginStart = ResATTR.expandedTitleMarginStart;

        public static final int iconPadding = ResATTR.iconPadding;

        public static final int layoutConstraintGuideBegin = ResATTR.layout_constraintGuide_begin;

        public static final int layoutWidthFixed = ResATTR.layout_widthFixed;

        public static final int mthwbNeedShowDefault = ResATTR.mthwb_needShowDefault;

        public static final int scopeUris = ResATTR.scopeUris;

        public static final int srlEnableFooterFollowWhenNoMoreData = ResATTR.srlEnableFooterFollowWhenNoMoreData;

        public static final int stateCollapsible = ResATTR.state_collapsible;

        public static final int textAppearanceHeadline2 = ResATTR.textAppearanceHeadline2;

        public static final int trimmable = ResATTR.trimmable;

        public static final int actionModeWebSearchDrawable = ResATTR.actionModeWebSearchDrawable;

        public static final int boxCornerRadiusTopEnd = ResATTR.boxCornerRadiusTopEnd;

        public static final int closeIconEnabled = ResATTR.closeIconEnabled;

        public static final int contentProviderUri = ResATTR.contentProviderUri;

        public static final int expandedTitleMarginTop = ResATTR.expandedTitleMarginTop;

        public static final int iconSize = ResATTR.iconSize;

        public static final int layoutConstraintGuideEnd = ResATTR.layout_constraintGuide_end;

        public static final int layoutWidthSpec = ResATTR.layout_widthSpec;

        public static final int mthwbSetGoneWhenNoIcon = ResATTR.mthwb_setGoneWhenNoIcon;

        public static final int scrimAnimationDuration = ResATTR.scrimAnimationDuration;

        public static final int srlEnableFooterTranslationContent = ResATTR.srlEnableFooterTranslationContent;

        public static final int stateLiftable = ResATTR.state_liftable;

        public static final int textAppearanceHeadline3 = ResATTR.textAppearanceHeadline3;

        public static final int ttcIndex = ResATTR.ttcIndex;

        public static final int actionOverflowButtonStyle = ResATTR.actionOverflowButtonStyle;

        public static final int boxCornerRadiusTopStart = ResATTR.boxCornerRadiusTopStart;

        public static final int closeIconEndPadding = ResATTR.closeIconEndPadding;

        public static final int contentScrim = ResATTR.contentScrim;

        public static final int expandedTitleTextAppearance = ResATTR.expandedTitleTextAppearance;

        public static final int iconStartPadding = ResATTR.iconStartPadding;

        public static final int layoutConstraintGuidePercent = ResATTR.layout_constraintGuide_percent;

        public static final int liftOnScroll = ResATTR.liftOnScroll;

        public static final int multiChoiceItemLayout = ResATTR.multiChoiceItemLayout;

        public static final int scrimBackground = ResATTR.scrimBackground;

        public static final int srlEnableHeaderTranslationContent = ResATTR.srlEnableHeaderTranslationContent;

        public static final int stateLifted = ResATTR.state_lifted;

        public static final int textAppearanceHeadline4 = ResATTR.textAppearanceHeadline4;

        /**
         * This alias is named "type", the same as its source field. Code that uses a static import
         * of AttrIds may have this name collide with a local "type".
         */
        public static final int type = ResATTR.type;

        public static final int actionOverflowMenuStyle = ResATTR.actionOverflowMenuStyle;

        public static final int boxStrokeColor = ResATTR.boxStrokeColor;

        public static final int closeIconSize = ResATTR.closeIconSize;

        public static final int controlBackground = ResATTR.controlBackground;

        public static final int fabAlignmentMode = ResATTR.fabAlignmentMode;

        public static final int iconTint = ResATTR.iconTint;

        public static final int layoutConstraintHeightDefault = ResATTR.layout_constraintHeight_default;

        public static final int lineHeight = ResATTR.lineHeight;

        /**
         * The bare name "name" comes straight from the source field. A local variable with the
         * same name hides it unless it is qualified as AttrIds.name.
         */
        public static final int name = ResATTR.name;

        public static final int scrimVisibleHeightTrigger = ResATTR.scrimVisibleHeightTrigger;

        public static final int srlEnableHorizontalDrag = ResATTR.srlEnableHorizontalDrag;

        public static final int statusBarBackground = ResATTR.statusBarBackground;

        public static final int textAppearanceHeadline5 = ResATTR.textAppearanceHeadline5;

        public static final int useCompatPadding = ResATTR.useCompatPadding;

        public static final int actionProviderClass = ResATTR.actionProviderClass;

        public static final int boxStrokeWidth = ResATTR.boxStrokeWidth;

        public static final int closeIconStartPadding = ResATTR.closeIconStartPadding;

        public static final int coordinatorLayoutStyle = ResATTR.coordinatorLayoutStyle;

        public static final int fabCradleMargin = ResATTR.fabCradleMargin;

        public static final int iconTintMode = ResATTR.iconTintMode;

        public static final int layoutConstraintHeightMax = ResATTR.layout_constraintHeight_max;

        public static final int lineSpacing = ResATTR.lineSpacing;

        public static final int navigationContentDescription = ResATTR.navigationContentDescription;

        public static final int searchEnabled = ResATTR.searchEnabled;

        public static final int srlEnableLastTime = ResATTR.srlEnableLastTime;

        public static final int statusBarScrim = ResATTR.statusBarScrim;

        public static final int textAppearanceHeadline6 = ResATTR.textAppearanceHeadline6;

        public static final int userInputSection = ResATTR.userInputSection;

        public static final int actionViewClass = ResATTR.actionViewClass;

        public static final int brand = ResATTR.brand;

        public static final int closeIconTint = ResATTR.closeIconTint;

        public static final int cornerRadius = ResATTR.cornerRadius;

        public static final int fabCradleRoundedCornerRadius = ResATTR.fabCradleRoundedCornerRadius;

        public static final int iconifiedByDefault = ResATTR.iconifiedByDefault;

        public static final int layoutConstraintHeightMin = ResATTR.layout_constraintHeight_min;

        public static final int listChoiceBackgroundIndicator = ResATTR.listChoiceBackgroundIndicator;

        public static final int navigationIcon = ResATTR.navigationIcon;

        public static final int searchHintIcon = ResATTR.searchHintIcon;

        public static final int srlEnableLoadMore = ResATTR.srlEnableLoadMore;

        public static final int strokeColor = ResATTR.strokeColor;

        public static final int textAppearanceLargePopupMenu = ResATTR.textAppearanceLargePopupMenu;

        public static final int userInputTag = ResATTR.userInputTag;

        public static final int activityChooserViewStyle = ResATTR.activityChooserViewStyle;

        public static final int buttonBarButtonStyle = ResATTR.buttonBarButtonStyle;

        public static final int closeIconVisible = ResATTR.closeIconVisible;

        public static final int corpusId = ResATTR.corpusId;

        public static final int fabCradleVerticalOffset = ResATTR.fabCradleVerticalOffset;

        public static final int imageAspectRatio = ResATTR.imageAspectRatio;

        public static final int layoutConstraintHeightPercent = ResATTR.layout_constraintHeight_percent;

        public static final int listDividerAlertDialog = ResATTR.listDividerAlertDialog;

        public static final int navigationMode = ResATTR.navigationMode;

        public static final int searchIcon = ResATTR.searchIcon;

        public static final int srlEnableLoadMoreWhenContentNotFull = ResATTR.srlEnableLoadMoreWhenContentNotFull;

        public static final int strokeWidth = ResATTR.strokeWidth;

        public static final int textAppearanceListItem = ResATTR.textAppearanceListItem;

        public static final int userInputValue = ResATTR.userInputValue;

        public static final int adSize = ResATTR.adSize;

        public static final int buttonBarNegativeButtonStyle = ResATTR.buttonBarNegativeButtonStyle;

        public static final int closeItemLayout = ResATTR.closeItemLayout;

        public static final int corpusVersion = ResATTR.corpusVersion;

        public static final int fabCustomSize = ResATTR.fabCustomSize;

        public static final int imageAspectRatioAdjust = ResATTR.imageAspectRatioAdjust;

        public static final int layoutConstraintHorizontalBias = ResATTR.layout_constraintHorizontal_bias;

        public static final int listItemLayout = ResATTR.listItemLayout;

        public static final int navigationViewStyle = ResATTR.navigationViewStyle;

        public static final int searchLabel = ResATTR.searchLabel;

        public static final int srlEnableNestedScrolling = ResATTR.srlEnableNestedScrolling;

        public static final int subMenuArrow = ResATTR.subMenuArrow;

        public static final int textAppearanceListItemSecondary = ResATTR.textAppearanceListItemSecondary;

        /**
         * The bare name "value" comes straight from the source field. A local variable with the
         * same name hides it unless it is qualified as AttrIds.value.
         */
        public static final int value = ResATTR.value;

        public static final int adSizes = ResATTR.adSizes;

        public static final int buttonBarNeutralButtonStyle = ResATTR.buttonBarNeutralButtonStyle;

        public static final int collapseContentDescription = ResATTR.collapseContentDescription;

        public static final int counterEnabled = ResATTR.counterEnabled;

        public static final int fabSize = ResATTR.fabSize;

        public static final int imageButtonStyle = ResATTR.imageButtonStyle;

        public static final int layoutConstraintHorizontalChainStyle = ResATTR.layout_constraintHorizontal_chainStyle;

        public static final int listLayout = ResATTR.listLayout;

        public static final int noIndex = ResATTR.noIndex;

        public static final int searchViewStyle = ResATTR.searchViewStyle;

        public static final int srlEnableOverScrollBounce = ResATTR.srlEnableOverScrollBounce;

        public static final int submitBackground = ResATTR.submitBackground;

        public static final int textAppearanceListItemSmall = ResATTR.textAppearanceListItemSmall;

        public static final int viewInflaterClass = ResATTR.viewInflaterClass;

        public static final int adUnitId = ResATTR.adUnitId;

        public static final int buttonBarPositiveButtonStyle = ResATTR.buttonBarPositiveButtonStyle;

        public static final int collapseIcon = ResATTR.collapseIcon;

        public static final int counterMaxLength = ResATTR.counterMaxLength;

        public static final int fastScrollEnabled = ResATTR.fastScrollEnabled;

        public static final int indeterminateProgressStyle = ResATTR.indeterminateProgressStyle;

        public static final int layoutConstraintHorizontalWeight = ResATTR.layout_constraintHorizontal_weight;

        public static final int listMenuViewStyle = ResATTR.listMenuViewStyle;

        public static final int numericModifiers = ResATTR.numericModifiers;

        public static final int sectionContent = ResATTR.sectionContent;

        public static final int srlEnableOverScrollDrag = ResATTR.srlEnableOverScrollDrag;

        public static final int subsectionSeparator = ResATTR.subsectionSeparator;

        public static final int textAppearanceOverline = ResATTR.textAppearanceOverline;

        public static final int viewType = ResATTR.viewType;

        public static final int adaptType = ResATTR.adaptType;

        public static final int buttonBarStyle = ResATTR.buttonBarStyle;

        public static final int collapsedTitleGravity = ResATTR.collapsedTitleGravity;

        public static final int counterOverflowTextAppearance = ResATTR.counterOverflowTextAppearance;

        public static final int fastScrollHorizontalThumbDrawable = ResATTR.fastScrollHorizontalThumbDrawable;

        public static final int indexPrefixes = ResATTR.indexPrefixes;

        public static final int layoutConstraintLeftCreator = ResATTR.layout_constraintLeft_creator;

        public static final int listPopupWindowStyle = ResATTR.listPopupWindowStyle;

        public static final int overlapAnchor = ResATTR.overlapAnchor;

        public static final int sectionFormat = ResATTR.sectionFormat;

        public static final int srlEnablePreviewInEditMode = ResATTR.srlEnablePreviewInEditMode;

        public static final int subtitle = ResATTR.subtitle;

        public static final int textAppearancePopupMenuHeader = ResATTR.textAppearancePopupMenuHeader;

        public static final int voiceIcon = ResATTR.voiceIcon;

        public static final int alertDialogButtonGroupStyle = ResATTR.alertDialogButtonGroupStyle;

        public static final int buttonGravity = ResATTR.buttonGravity;

        public static final int collapsedTitleTextAppearance = ResATTR.collapsedTitleTextAppearance;

        public static final int counterTextAppearance = ResATTR.counterTextAppearance;

        public static final int fastScrollHorizontalTrackDrawable = ResATTR.fastScrollHorizontalTrackDrawable;

        public static final int initialActivityCount = ResATTR.initialActivityCount;

        public static final int layoutConstraintLeftToLeftOf = ResATTR.layout_constraintLeft_toLeftOf;

        public static final int listPreferredItemHeight = ResATTR.listPreferredItemHeight;

        public static final int packageName = ResATTR.packageName;

        public static final int sectionId = ResATTR.sectionId;

        public static final int srlEnablePullToCloseTwoLevel = ResATTR.srlEnablePullToCloseTwoLevel;

        public static final int subtitleTextAppearance = ResATTR.subtitleTextAppearance;

        public static final int textAppearanceSearchResultSubtitle = ResATTR.textAppearanceSearchResultSubtitle;

        /**
         * The source field uses snake case, width_aspect_view. The alias follows the same
         * camel-case rule as the layout_ entries.
         */
        public static final int widthAspectView = ResATTR.width_aspect_view;

        public static final int alertDialogCenterButtons = ResATTR.alertDialogCenterButtons;

        public static final int buttonIconDimen = ResATTR.buttonIconDimen;

        /**
         * "color" and "colorAccent" are separate aliases of separate source fields. They are not
         * related through this class.
         */
        public static final int color = ResATTR.color;

        public static final int coverAnimDuration = ResATTR.coverAnimDuration;

        public static final int fastScrollVerticalThumbDrawable = ResATTR.fastScrollVerticalThumbDrawable;

        public static final int inputEnabled = ResATTR.inputEnabled;

        public static final int layoutConstraintLeftToRightOf = ResATTR.layout_constraintLeft_toRightOf;

        public static final int listPreferredItemHeightLarge = ResATTR.listPreferredItemHeightLarge;

        public static final int paddingBottomNoButtons = ResATTR.paddingBottomNoButtons;

        public static final int sectionType = ResATTR.sectionType;

        public static final int srlEnablePureScrollMode = ResATTR.srlEnablePureScrollMode;

        public static final int subtitleTextColor = ResATTR.subtitleTextColor;

        public static final int textAppearanceSearchResultTitle = ResATTR.textAppearanceSearchResultTitle;

        public static final int windowActionBar = ResATTR.windowActionBar;

        public static final int alertDialogStyle = ResATTR.alertDialogStyle;

        public static final int buttonPanelSideLayout = ResATTR.buttonPanelSideLayout;

        public static final int colorAccent = ResATTR.colorAccent;

        public static final int coverBackgroundColor = ResATTR.coverBackgroundColor;

        public static final int fastScrollVerticalTrackDrawable = ResATTR.fastScrollVerticalTrackDrawable;

        public static final int insetForeground = ResATTR.insetForeground;

        public static final int layoutConstraintRightCreator = ResATTR.layout_constraintRight_creator;

        public static final int listPreferredItemHeightSmall = ResATTR.listPreferredItemHeightSmall;

        public static final int paddingEnd = ResATTR.paddingEnd;

        public static final int sectionWeight = ResATTR.sectionWeight;

        public static final int srlEnableRefresh = ResATTR.srlEnableRefresh;

        public static final int subtitleTextStyle = ResATTR.subtitleTextStyle;

        public static final int textAppearanceSmallPopupMenu = ResATTR.textAppearanceSmallPopupMenu;

        public static final int windowActionBarOverlay = ResATTR.windowActionBarOverlay;

        public static final int alertDialogTheme = ResATTR.alertDialogTheme;

        public static final int buttonSize = ResATTR.buttonSize;

        public static final int colorBackgroundFloating = ResATTR.colorBackgroundFloating;

        public static final int coverColor = ResATTR.coverColor;

        public static final int featureType = ResATTR.featureType;

        public static final int isLightTheme = ResATTR.isLightTheme;

        public static final int layoutConstraintRightToLeftOf = ResATTR.layout_constraintRight_toLeftOf;

        public static final int listPreferredItemPaddingLeft = ResATTR.listPreferredItemPaddingLeft;

        public static final int paddingStart = ResATTR.paddingStart;

        public static final int seekBarStyle = ResATTR.seekBarStyle;

        public static final int srlEnableScrollContentWhenLoaded = ResATTR.srlEnableScrollContentWhenLoaded;

        public static final int suggestionRowLayout = ResATTR.suggestionRowLayout;

        public static final int textAppearanceSubtitle1 = ResATTR.textAppearanceSubtitle1;

        public static final int windowActionModeOverlay = ResATTR.windowActionModeOverlay;

        public static final int allowShortcuts = ResATTR.allowShortcuts;

        public static final int buttonStyle = ResATTR.buttonStyle;

        public static final int colorButtonNormal = ResATTR.colorButtonNormal;

        public static final int coverIcon = ResATTR.coverIcon;

        public static final int firstBaselineToTopHeight = ResATTR.firstBaselineToTopHeight;

        public static final int itemBackground = ResATTR.itemBackground;

        public static final int layoutConstraintRightToRightOf = ResATTR.layout_constraintRight_toRightOf;

        public static final int listPreferredItemPaddingRight = ResATTR.listPreferredItemPaddingRight;

        public static final int paddingTopNoTitle = ResATTR.paddingTopNoTitle;

        public static final int selectableItemBackground = ResATTR.selectableItemBackground;

        public static final int srlEnableScrollContentWhenRefreshed = ResATTR.srlEnableScrollContentWhenRefreshed;

        public static final int surfaceCoverColor = ResATTR.surfaceCoverColor;

        public static final int textAppearanceSubtitle2 = ResATTR.textAppearanceSubtitle2;

        public static final int windowFixedHeightMajor = ResATTR.windowFixedHeightMajor;

        public static final int allowStacking = ResATTR.allowStacking;

        public static final int buttonStyleSmall = ResATTR.buttonStyleSmall;

        public static final int colorControlActivated = ResATTR.colorControlActivated;

        public static final int coverIconHeight = ResATTR.coverIconHeight;

        public static final int floatingActionButtonStyle = ResATTR.floatingActionButtonStyle;

        public static final int itemHorizontalPadding = ResATTR.itemHorizontalPadding;

        public static final int layoutConstraintStartToEndOf = ResATTR.layout_constraintStart_toEndOf;

        public static final int logo = ResATTR.logo;

        public static final int panelBackground = ResATTR.panelBackground;

        public static final int selectableItemBackgroundBorderless = ResATTR.selectableItemBackgroundBorderless;

        public static final int srlEnableTwoLevel = ResATTR.srlEnableTwoLevel;

        public static final int switchMinWidth = ResATTR.switchMinWidth;

        public static final int textColorAlertDialogListItem = ResATTR.textColorAlertDialogListItem;

        public static final int windowFixedHeightMinor = ResATTR.windowFixedHeightMinor;

        /**
         * "alpha" is the source field name as it stands. It holds an attribute id, not an alpha
         * level.
         */
        public static final int alpha = ResATTR.alpha;

        public static final int buttonTint = ResATTR.buttonTint;

        public static final int colorControlHighlight = ResATTR.colorControlHighlight;

        public static final int coverIconWidth = ResATTR.coverIconWidth;

        /**
         * "font" and "fontFamily" are separate aliases, each read from its own ResATTR field.
         */
        public static final int font = ResATTR.font;

        public static final int itemHorizontalTranslationEnabled = ResATTR.itemHorizontalTranslationEnabled;

        public static final int layoutConstraintStartToStartOf = ResATTR.layout_constraintStart_toStartOf;

        public static final int logoDescription = ResATTR.logoDescription;

        public static final int panelMenuListTheme = ResATTR.panelMenuListTheme;

        public static final int semanticallySearchable = ResATTR.semanticallySearchable;

        public static final int srlFinishDuration = ResATTR.srlFinishDuration;

        public static final int switchPadding = ResATTR.switchPadding;

        public static final int textColorSearchUrl = ResATTR.textColorSearchUrl;

        public static final int windowFixedWidthMajor = ResATTR.windowFixedWidthMajor;

        public static final int alphabeticModifiers = ResATTR.alphabeticModifiers;

        public static final int buttonTintMode = ResATTR.buttonTintMode;

        public static final int colorControlNormal = ResATTR.colorControlNormal;

        public static final int customNavigationLayout = ResATTR.customNavigationLayout;

        public static final int fontFamily = ResATTR.fontFamily;

        public static final int itemIconPadding = ResATTR.itemIconPadding;

        public static final int layoutConstraintTopCreator = ResATTR.layout_constraintTop_creator;

        public static final int lottieAnimationViewStyle = ResATTR.lottieAnimationViewStyle;

        public static final int panelMenuListWidth = ResATTR.panelMenuListWidth;

        public static final int settingsDescription = ResATTR.settingsDescription;

        public static final int srlFixedFooterViewId = ResATTR.srlFixedFooterViewId;

        public static final int switchStyle = ResATTR.switchStyle;

        public static final int textEndPadding = ResATTR.textEndPadding;

        public static final int windowFixedWidthMinor = ResATTR.windowFixedWidthMinor;

        public static final int arrowHeadLength = ResATTR.arrowHeadLength;

        public static final int cardBackgroundColor = ResATTR.cardBackgroundColor;

        public static final int colorError = ResATTR.colorError;

        public static final int defaultIntentAction = ResATTR.defaultIntentAction;

        public static final int fontProviderAuthority = ResATTR.fontProviderAuthority;

        public static final int itemIconSize = ResATTR.itemIconSize;

        public static final int layoutConstraintTopToBottomOf = ResATTR.layout_constraintTop_toBottomOf;

        /**
         * The source field lottie_autoPlay keeps an underscore and becomes lottieAutoPlay. The
         * lottieAnimationViewStyle alias above comes from an already camel-cased source.
         */
        public static final int lottieAutoPlay = ResATTR.lottie_autoPlay;

        public static final int paramName = ResATTR.paramName;

        public static final int showAsAction = ResATTR.showAsAction;

        public static final int srlFixedHeaderViewId = ResATTR.srlFixedHeaderViewId;

        public static final int switchTextAppearance = ResATTR.switchTextAppearance;

        public static final int textInputStyle = ResATTR.textInputStyle;

        public static final int windowMinWidthMajor = ResATTR.windowMinWidthMajor;

        public static final int arrowShaftLength = ResATTR.arrowShaftLength;

        /**
         * The last entry of AttrIds. New aliases can go anywhere in the group, since no field
         * depends on its position.
         */
        public static final int cardCornerRadius = ResATTR.cardCornerRadius;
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

    // Maps dimension resource names to their resource values.
    public static final class Dimen {
        /**
         * Each field copies one ResDIMEN value under a camel-case name. Callers use the field name
         * here, while the right-hand side must match the name in ResDIMEN, so renaming either side
         * is a separate change. The fields are independent, so their order in this list does not
         * matter.
         */
        public static final int abcControlPaddingMaterial = ResDIMEN.abc_control_padding_material;
        public static final int cardviewDefaultElevation = ResDIMEN.cardview_default_elevation;
        public static final int designBottomNavigationTextSize = ResDIMEN.design_bottom_navigation_text_size;
        public static final int media2WidgetCustomProgressThumbSize = ResDIMEN.media2_widget_custom_progress_thumb_size;
        public static final int mtrlCardElevation = ResDIMEN.mtrl_card_elevation;
        public static final int abcDialogCornerRadiusMaterial = ResDIMEN.abc_dialog_corner_radius_material;
        public static final int cardviewDefaultRadius = ResDIMEN.cardview_default_radius;
        public static final int designBottomSheetModalElevation = ResDIMEN.design_bottom_sheet_modal_elevation;
        public static final int media2WidgetEmbeddedIconPadding = ResDIMEN.media2_widget_embedded_icon_padding;
        public static final int mtrlCardSpacing = ResDIMEN.mtrl_card_spacing;
        public static final int abcDialogFixedHeightMajor = ResDIMEN.abc_dialog_fixed_height_major;
        public static final int closeButtonEdgeMargin = ResDIMEN.close_button_edge_margin;
        public static final int designBottomSheetPeekHeightMin = ResDIMEN.design_bottom_sheet_peek_height_min;
        public static final int media2WidgetEmbeddedSettingsWidth = ResDIMEN.media2_widget_embedded_settings_width;
        public static final int mtrlChipPressedTranslationZ = ResDIMEN.mtrl_chip_pressed_translation_z;
        public static final int abcDialogFixedHeightMinor = ResDIMEN.abc_dialog_fixed_height_minor;
        public static final int closeButtonEdgePadding = ResDIMEN.close_button_edge_padding;
        public static final int designFabBorderWidth = ResDIMEN.design_fab_border_width;
        public static final int media2WidgetFullIconPadding = ResDIMEN.media2_widget_full_icon_padding;
        public static final int mtrlChipTextSize = ResDIMEN.mtrl_chip_text_size;
        public static final int abcDialogFixedWidthMajor = ResDIMEN.abc_dialog_fixed_width_major;
        public static final int closeButtonImagePaddingBottomLeft = ResDIMEN.close_button_image_padding_bottom_left;
        public static final int designFabElevation = ResDIMEN.design_fab_elevation;
        public static final int media2WidgetFullSettingsWidth = ResDIMEN.media2_widget_full_settings_width;
        public static final int mtrlFabElevation = ResDIMEN.mtrl_fab_elevation;
        public static final int abcDialogFixedWidthMinor = ResDIMEN.abc_dialog_fixed_width_minor;
        public static final int closeButtonImagePaddingTopRight = ResDIMEN.close_button_image_padding_top_right;
        public static final int designFabImageSize = ResDIMEN.design_fab_image_size;
        public static final int media2WidgetIconMargin = ResDIMEN.media2_widget_icon_margin;
        public static final int mtrlFabTranslationZHoveredFocused = ResDIMEN.mtrl_fab_translation_z_hovered_focused;
        public static final int abcDialogListPaddingBottomNoButtons = ResDIMEN.abc_dialog_list_padding_bottom_no_buttons;
        public static final int closeButtonTextRightMargin = ResDIMEN.close_button_text_right_margin;
        public static final int designFabSizeMini = ResDIMEN.design_fab_size_mini;
        public static final int media2WidgetIconSize = ResDIMEN.media2_widget_icon_size;
        public static final int mtrlFabTranslationZPressed = ResDIMEN.mtrl_fab_translation_z_pressed;
        public static final int abcDialogListPaddingTopNoTitle = ResDIMEN.abc_dialog_list_padding_top_no_title;
        public static final int closeButtonTextSize = ResDIMEN.close_button_text_size;
        public static final int designFabSizeNormal = ResDIMEN.design_fab_size_normal;
        public static final int media2WidgetMusicViewArtistTextSize = ResDIMEN.media2_widget_music_view_artist_text_size;
        public static final int mtrlNavigationElevation = ResDIMEN.mtrl_navigation_elevation;
        public static final int abcDialogMinWidthMajor = ResDIMEN.abc_dialog_min_width_major;
        public static final int closeButtonWidgetHeight = ResDIMEN.close_button_widget_height;
        public static final int designFabTranslationZHoveredFocused = ResDIMEN.design_fab_translation_z_hovered_focused;
        public static final int media2WidgetMusicViewFullImageSize = ResDIMEN.media2_widget_music_view_full_image_size;
        public static final int mtrlNavigationItemHorizontalPadding = ResDIMEN.mtrl_navigation_item_horizontal_padding;
        public static final int abcDialogMinWidthMinor = ResDIMEN.abc_dialog_min_width_minor;
        public static final int closeableLayoutButtonPadding = ResDIMEN.closeable_layout_button_padding;
        public static final int designFabTranslationZPressed = ResDIMEN.design_fab_translation_z_pressed;
        public static final int media2WidgetMusicViewFullPadding = ResDIMEN.media2_widget_music_view_full_padding;
        public static final int mtrlNavigationItemIconPadding = ResDIMEN.mtrl_navigation_item_icon_padding;
        public static final int abcDialogPaddingMaterial = ResDIMEN.abc_dialog_padding_material;
        public static final int closeableLayoutButtonSize = ResDIMEN.closeable_layout_button_size;
        public static final int designNavigationElevation = ResDIMEN.design_navigation_elevation;
        public static final int media2WidgetMusicViewImageTitleGap = ResDIMEN.media2_widget_music_view_image_title_gap;
        public static final int mtrlSnackbarBackgroundCornerRadius = ResDIMEN.mtrl_snackbar_background_corner_radius;
        public static final int abcDialogPaddingTopMaterial = ResDIMEN.abc_dialog_padding_top_material;
        public static final int closeableLayoutRegionSize = ResDIMEN.closeable_layout_region_size;
        public static final int designNavigationIconPadding = ResDIMEN.design_navigation_icon_padding;
        public static final int media2WidgetMusicViewLandscapeTextMinimumWidth = ResDIMEN.media2_widget_music_view_landscape_text_minimum_width;
        public static final int mtrlSnackbarMargin = ResDIMEN.mtrl_snackbar_margin;
        public static final int abcDialogTitleDividerMaterial = ResDIMEN.abc_dialog_title_divider_material;
        /**
         * Entries prefixed comFacebook follow the same rule as the rest: the camel-case name is
         * built from the ResDIMEN name word by word.
         */
        public static final int comFacebookAuthDialogCornerRadius = ResDIMEN.com_facebook_auth_dialog_corner_radius;
        public static final int designNavigationIconSize = ResDIMEN.design_navigation_icon_size;
        public static final int media2WidgetMusicViewTitleTextSize = ResDIMEN.media2_widget_music_view_title_text_size;
        public static final int mtrlTextinputBoxBottomOffset = ResDIMEN.mtrl_textinput_box_bottom_offset;
        /**
         * Despite the Dimen group, entries named for alpha are copied as plain int values like
         * every other field. How a caller reads the underlying resource is up to that caller.
         */
        public static final int abcDisabledAlphaMaterialDark = ResDIMEN.abc_disabled_alpha_material_dark;
        public static final int comFacebookAuthDialogCornerRadiusOversized = ResDIMEN.com_facebook_auth_dialog_corner_radius_oversized;
        public static final int designNavigationItemHorizontalPadding = ResDIMEN.design_navigation_item_horizontal_padding;
        public static final int media2WidgetPauseIconPadding = ResDIMEN.media2_widget_pause_icon_padding;
        public static final int mtrlTextinputBoxCornerRadiusMedium = ResDIMEN.mtrl_textinput_box_corner_radius_medium;
        public static final int abcDisabledAlphaMaterialLight = ResDIMEN.abc_disabled_alpha_material_light;
        public static final int comFacebookButtonCornerRadius = ResDIMEN.com_facebook_button_corner_radius;
        public static final int designNavigationItemIconPadding = ResDIMEN.design_navigation_item_icon_padding;
        public static final int media2WidgetSettingsHeight = ResDIMEN.media2_widget_settings_height;
        public static final int mtrlTextinputBoxCornerRadiusSmall = ResDIMEN.mtrl_textinput_box_corner_radius_small;
        public static final int abcDropdownitemIconWidth = ResDIMEN.abc_dropdownitem_icon_width;
        public static final int comFacebookButtonLoginCornerRadius = ResDIMEN.com_facebook_button_login_corner_radius;
        public static final int designNavigationMaxWidth = ResDIMEN.design_navigation_max_width;
        public static final int media2WidgetSettingsIconSize = ResDIMEN.media2_widget_settings_icon_size;
        public static final int mtrlTextinputBoxLabelCutoutPadding = ResDIMEN.mtrl_textinput_box_label_cutout_padding;
        public static final int abcDropdownitemTextPaddingLeft = ResDIMEN.abc_dropdownitem_text_padding_left;
        public static final int comFacebookLikeboxcountviewBorderRadius = ResDIMEN.com_facebook_likeboxcountview_border_radius;
        public static final int designNavigationPaddingBottom = ResDIMEN.design_navigation_padding_bottom;
        public static final int media2WidgetSettingsMainTextSize = ResDIMEN.media2_widget_settings_main_text_size;
        public static final int mtrlTextinputBoxPaddingEnd = ResDIMEN.mtrl_textinput_box_padding_end;
        public static final int abcDropdownitemTextPaddingRight = ResDIMEN.abc_dropdownitem_text_padding_right;
        public static final int comFacebookLikeboxcountviewBorderWidth = ResDIMEN.com_facebook_likeboxcountview_border_width;
        public static final int designNavigationSeparatorVerticalPadding = ResDIMEN.design_navigation_separator_vertical_padding;
        public static final int media2WidgetSettingsOffset = ResDIMEN.media2_widget_settings_offset;
        public static final int mtrlTextinputBoxStrokeWidthDefault = ResDIMEN.mtrl_textinput_box_stroke_width_default;
        public static final int abcEditTextInsetBottomMaterial = ResDIMEN.abc_edit_text_inset_bottom_material;
        public static final int comFacebookLikeboxcountviewCaretHeight = ResDIMEN.com_facebook_likeboxcountview_caret_height;
        /**
         * This field name drops the trailing width word of its resource name,
         * designSnackbarActionInlineMax for design_snackbar_action_inline_max_width. Searches that
         * derive one name from the other will not find this pair.
         */
        public static final int designSnackbarActionInlineMax = ResDIMEN.design_snackbar_action_inline_max_width;
        public static final int media2WidgetSettingsSubTextSize = ResDIMEN.media2_widget_settings_sub_text_size;
        public static final int mtrlTextinputBoxStrokeWidthFocused = ResDIMEN.mtrl_textinput_box_stroke_width_focused;
        public static final int abcEditTextInsetHorizontalMaterial = ResDIMEN.abc_edit_text_inset_horizontal_material;
        public static final int comFacebookLikeboxcountviewCaretWidth = ResDIMEN.com_facebook_likeboxcountview_caret_width;
        /**
         * This field name drops the trailing radius word of its resource name,
         * designSnackbarBackgroundCorner for design_snackbar_background_corner_radius.
         */
        public static final int designSnackbarBackgroundCorner = ResDIMEN.design_snackbar_background_corner_radius;
        public static final int media2WidgetSettingsTextHeight = ResDIMEN.media2_widget_settings_text_height;
        public static final int mtrlTextinputOutlineBoxExpandedPadding = ResDIMEN.mtrl_textinput_outline_box_expanded_padding;
        public static final int abcEditTextInsetTopMaterial = ResDIMEN.abc_edit_text_inset_top_material;
        public static final int comFacebookLikeboxcountviewTextPadding = ResDIMEN.com_facebook_likeboxcountview_text_padding;
        public static final int designSnackbarElevation = ResDIMEN.design_snackbar_elevation;
        public static final int media2WidgetSubtitleCornerRadius = ResDIMEN.media2_widget_subtitle_corner_radius;
        public static final int mtrlToolbarDefaultHeight = ResDIMEN.mtrl_toolbar_default_height;
        public static final int abcFloatingWindowZ = ResDIMEN.abc_floating_window_z;
        public static final int comFacebookLikeboxcountviewTextSize = ResDIMEN.com_facebook_likeboxcountview_text_size;
        public static final int designSnackbarExtraSpacingHorizontal = ResDIMEN.design_snackbar_extra_spacing_horizontal;
        public static final int media2WidgetSubtitleOutlineWidth = ResDIMEN.media2_widget_subtitle_outline_width;
        public static final int notificationActionIconSize = ResDIMEN.notification_action_icon_size;
        public static final int abcListItemPaddingHorizontalMaterial = ResDIMEN.abc_list_item_padding_horizontal_material;
        public static final int comFacebookLikeviewEdgePadding = ResDIMEN.com_facebook_likeview_edge_padding;
        public static final int designSnackbarMaxWidth = ResDIMEN.design_snackbar_max_width;
        public static final int media2WidgetSubtitleShadowOffset = ResDIMEN.media2_widget_subtitle_shadow_offset;
        public static final int notificationActionTextSize = ResDIMEN.notification_action_text_size;
        public static final int abcPanelMenuListWidth = ResDIMEN.abc_panel_menu_list_width;
        public static final int comFacebookLikeviewInternalPadding = ResDIMEN.com_facebook_likeview_internal_padding;
        public static final int designSnackbarMinWidth = ResDIMEN.design_snackbar_min_width;
        public static final int media2WidgetSubtitleShadowRadius = ResDIMEN.media2_widget_subtitle_shadow_radius;
        public static final int notificationBigCircleMargin = ResDIMEN.notification_big_circle_margin;
        public static final int abcProgressBarHeightMaterial = ResDIMEN.abc_progress_bar_height_material;
        public static final int comFacebookLikeviewTextSize = ResDIMEN.com_facebook_likeview_text_size;
        public static final int designSnackbarPaddingHorizontal = ResDIMEN.design_snackbar_padding_horizontal;
        public static final int media2WidgetTitleBarHeight = ResDIMEN.media2_widget_title_bar_height;
        public static final int notificationContentMarginStart = ResDIMEN.notification_content_margin_start;
        public static final int abcSearchViewPreferredHeight = ResDIMEN.abc_search_view_preferred_height;
        public static final int comFacebookProfilepictureviewPresetSizeLarge = ResDIMEN.com_facebook_profilepictureview_preset_size_large;
        public static final int designSnackbarPaddingVertical = ResDIMEN.design_snackbar_padding_vertical;
        /**
         * The resource name is already partly camel case (fabOffsetEndMode), and the field keeps
         * that spelling after the prefix.
         */
        public static final int mtrlBottomappbarFabOffsetEndMode = ResDIMEN.mtrl_bottomappbar_fabOffsetEndMode;
        public static final int notificationLargeIconHeight = ResDIMEN.notification_large_icon_height;
        public static final int abcActionBarContentInsetMaterial = ResDIMEN.abc_action_bar_content_inset_material;
        public static final int abcSearchViewPreferredWidth = ResDIMEN.abc_search_view_preferred_width;
        public static final int comFacebookProfilepictureviewPresetSizeNormal = ResDIMEN.com_facebook_profilepictureview_preset_size_normal;
        public static final int designSnackbarPaddingVertical2lines = ResDIMEN.design_snackbar_padding_vertical_2lines;
        public static final int mtrlBottomappbarFabCradleMargin = ResDIMEN.mtrl_bottomappbar_fab_cradle_margin;
        public static final int notificationLargeIconWidth = ResDIMEN.notification_large_icon_width;
        public static final int abcActionBarContentInsetWithNav = ResDIMEN.abc_action_bar_content_inset_with_nav;
        public static final int abcSeekbarTrackBackgroundHeightMaterial = ResDIMEN.abc_seekbar_track_background_height_material;
        public static final int comFacebookProfilepictureviewPresetSizeSmall = ResDIMEN.com_facebook_profilepictureview_preset_size_small;
        public static final int designSnackbarTextSize = ResDIMEN.design_snackbar_text_size;
        public static final int mtrlBottomappbarFabCradleRoundedCornerRadius = ResDIMEN.mtrl_bottomappbar_fab_cradle_rounded_corner_radius;
        public static final int notificationMainColumnPaddingTop = ResDIMEN.notification_main_column_padding_top;
        public static final int abcActionBarDefaultHeightMaterial = ResDIMEN.abc_action_bar_default_height_material;
        public static final int abcSeekbarTrackProgressHeightMaterial = ResDIMEN.abc_seekbar_track_progress_height_material;
        public static final int compatButtonInsetHorizontalMaterial = ResDIMEN.compat_button_inset_horizontal_material;
        public static final int designTabMaxWidth = ResDIMEN.design_tab_max_width;
        public static final int mtrlBottomappbarFabCradleVerticalOffset = ResDIMEN.mtrl_bottomappbar_fab_cradle_vertical_offset;
        public static final int notificationMediaNarrowMargin = ResDIMEN.notification_media_narrow_margin;
        public static final int abcActionBarDefaultPaddingEndMaterial = ResDIMEN.abc_action_bar_default_padding_end_material;
        public static final int abcSelectDialogPaddingStartMaterial = ResDIMEN.abc_select_dialog_padding_start_material;
        public static final int compatButtonInsetVerticalMaterial = ResDIMEN.compat_button_inset_vertical_material;
        public static final int designTabScrollableMinWidth = ResDIMEN.design_tab_scrollable_min_width;
        public static final int mtrlBottomappbarHeight = ResDIMEN.mtrl_bottomappbar_height;
        public static final int notificationRightIconSize = ResDIMEN.notification_right_icon_size;
        public static final int abcActionBarDefaultPaddingStartMaterial = ResDIMEN.abc_action_bar_default_padding_start_material;
        public static final int abcSwitchPadding = ResDIMEN.abc_switch_padding;
        public static final int compatButtonPaddingHorizontalMaterial = ResDIMEN.compat_button_padding_horizontal_material;
        public static final int designTabTextSize = ResDIMEN.design_tab_text_size;
        public static final int mtrlBtnCornerRadius = ResDIMEN.mtrl_btn_corner_radius;
        public static final int notificationRightSidePaddingTop = ResDIMEN.notification_right_side_padding_top;
        public static final int abcActionBarElevationMaterial = ResDIMEN.abc_action_bar_elevation_material;
        public static final int abcTextSizeBody1Material = ResDIMEN.abc_text_size_body_1_material;
        public static final int compatButtonPaddingVerticalMaterial = ResDIMEN.compat_button_padding_vertical_material;
        public static final int designTabTextSize2line = ResDIMEN.design_tab_text_size_2line;
        public static final int mtrlBtnDialogBtnMinWidth = ResDIMEN.mtrl_btn_dialog_btn_min_width;
        public static final int notificationSmallIconBackgroundPadding = ResDIMEN.notification_small_icon_background_padding;
        public static final int abcActionBarIconVerticalPaddingMaterial = ResDIMEN.abc_action_bar_icon_vertical_padding_material;
        public static final int abcTextSizeBody2Material = ResDIMEN.abc_text_size_body_2_material;
        public static final int compatControlCornerMaterial = ResDIMEN.compat_control_corner_material;
        /**
         * This field name drops the trailing y of its resource name,
         * designTextinputCaptionTranslate for design_textinput_caption_translate_y.
         */
        public static final int designTextinputCaptionTranslate = ResDIMEN.design_textinput_caption_translate_y;
        public static final int mtrlBtnDisabledElevation = ResDIMEN.mtrl_btn_disabled_elevation;
        public static final int notificationSmallIconSizeAsLarge = ResDIMEN.notification_small_icon_size_as_large;
        public static final int abcActionBarOverflowPaddingEndMaterial = ResDIMEN.abc_action_bar_overflow_padding_end_material;
        public static final int abcTextSizeButtonMaterial = ResDIMEN.abc_text_size_button_material;
        public static final int compatNotificationLargeIconMaxHeight = ResDIMEN.compat_notification_large_icon_max_height;
        public static final int disabledAlphaMaterialDark = ResDIMEN.disabled_alpha_material_dark;
        public static final int mtrlBtnDisabledZ = ResDIMEN.mtrl_btn_disabled_z;
        public static final int notificationSubtextSize = ResDIMEN.notification_subtext_size;
        public static final int abcActionBarOverflowPaddingStartMaterial = ResDIMEN.abc_action_bar_overflow_padding_start_material;
        public static final int abcTextSizeCaptionMaterial = ResDIMEN.abc_text_size_caption_material;
        public static final int compatNotificationLargeIconMaxWidth = ResDIMEN.compat_notification_large_icon_max_width;
        public static final int disabledAlphaMaterialLight = ResDIMEN.disabled_alpha_material_light;
        public static final int mtrlBtnElevation = ResDIMEN.mtrl_btn_elevation;
        public static final int notificationTopPad = ResDIMEN.notification_top_pad;
        public static final int abcActionBarStackedMaxHeight = ResDIMEN.abc_action_bar_stacked_max_height;
        public static final int abcTextSizeDisplay1Material = ResDIMEN.abc_text_size_display_1_material;
        public static final int ctaButtonCornerRadius = ResDIMEN.cta_button_corner_radius;
        public static final int fastscrollDefaultThickness = ResDIMEN.fastscroll_default_thickness;
        public static final int mtrlBtnFocusedZ = ResDIMEN.mtrl_btn_focused_z;
        public static final int notificationTopPadLargeText = ResDIMEN.notification_top_pad_large_text;
        public static final int abcActionBarStackedTabMaxWidth = ResDIMEN.abc_action_bar_stacked_tab_max_width;
        public static final int abcTextSizeDisplay2Material = ResDIMEN.abc_text_size_display_2_material;
        public static final int ctaButtonHeight = ResDIMEN.cta_button_height;
        public static final int fastscrollMargin = ResDIMEN.fastscroll_margin;
        public static final int mtrlBtnHoveredZ = ResDIMEN.mtrl_btn_hovered_z;
        public static final int progressBarHeight = ResDIMEN.progress_bar_height;
        public static final int abcActionBarSubtitleBottomMarginMaterial = ResDIMEN.abc_action_bar_subtitle_bottom_margin_material;
        public static final int abcTextSizeDisplay3Material = ResDIMEN.abc_text_size_display_3_material;
        public static final int ctaButtonMargin = ResDIMEN.cta_button_margin;
        public static final int fastscrollMinimumRange = ResDIMEN.fastscroll_minimum_range;
        public static final int mtrlBtnIconBtnPaddingLeft = ResDIMEN.mtrl_btn_icon_btn_padding_left;
        public static final int radialCountdownPadding = ResDIMEN.radial_countdown_padding;
        public static final int abcActionBarSubtitleTopMarginMaterial = ResDIMEN.abc_action_bar_subtitle_top_margin_material;
        public static final int abcTextSizeDisplay4Material = ResDIMEN.abc_text_size_display_4_material;
        public static final int ctaButtonOutlineStrokeWidth = ResDIMEN.cta_button_outline_stroke_width;
        public static final int gradientStripHeight = ResDIMEN.gradient_strip_height;
        public static final int mtrlBtnIconPadding = ResDIMEN.mtrl_btn_icon_padding;
        public static final int radialCountdownRightMargin = ResDIMEN.radial_countdown_right_margin;
        public static final int abcActionButtonMinHeightMaterial = ResDIMEN.abc_action_button_min_height_material;
        public static final int abcTextSizeHeadlineMaterial = ResDIMEN.abc_text_size_headline_material;
        public static final int ctaButtonTextSize = ResDIMEN.cta_button_text_size;
        public static final int highlightAlphaMaterialColored = ResDIMEN.highlight_alpha_material_colored;
        public static final int mtrlBtnInset = ResDIMEN.mtrl_btn_inset;
        public static final int radialCountdownSideLength = ResDIMEN.radial_countdown_side_length;
        public static final int abcActionButtonMinWidthMaterial = ResDIMEN.abc_action_button_min_width_material;
        public static final int abcTextSizeLargeMaterial = ResDIMEN.abc_text_size_large_material;
        public static final int ctaButtonWidth = ResDIMEN.cta_button_width;
        public static final int highlightAlphaMaterialDark = ResDIMEN.highlight_alpha_material_dark;
        public static final int mtrlBtnLetterSpacing = ResDIMEN.mtrl_btn_letter_spacing;
        public static final int radialCountdownTextSize = ResDIMEN.radial_countdown_text_size;
        public static final int abcActionButtonMinWidthOverflowMaterial = ResDIMEN.abc_action_button_min_width_overflow_material;
        public static final int abcTextSizeMediumMaterial = ResDIMEN.abc_text_size_medium_material;
        public static final int designAppbarElevation = ResDIMEN.design_appbar_elevation;
        public static final int highlightAlphaMaterialLight = ResDIMEN.highlight_alpha_material_light;
        public static final int mtrlBtnPaddingBottom = ResDIMEN.mtrl_btn_padding_bottom;
        public static final int radialCountdownTopMargin = ResDIMEN.radial_countdown_top_margin;
        public static final int abcAlertDialogButtonBarHeight = ResDIMEN.abc_alert_dialog_button_bar_height;
        public static final int abcTextSizeMenuHeaderMaterial = ResDIMEN.abc_text_size_menu_header_material;
        public static final int designBottomNavigationActiveItemMaxWidth = ResDIMEN.design_bottom_navigation_active_item_max_width;
        public static final int hintAlphaMaterialDark = ResDIMEN.hint_alpha_material_dark;
        public static final int mtrlBtnPaddingLeft = ResDIMEN.mtrl_btn_padding_left;
        public static final int tooltipCornerRadius = ResDIMEN.tooltip_corner_radius;
        public static final int abcAlertDialogButtonDimen = ResDIMEN.abc_alert_dialog_button_dimen;
        public static final int abcTextSizeMenuMaterial = ResDIMEN.abc_text_size_menu_material;
        public static final int designBottomNavigationActiveItemMinWidth = ResDIMEN.design_bottom_navigation_active_item_min_width;
        public static final int hintAlphaMaterialLight = ResDIMEN.hint_alpha_material_light;
        public static final int mtrlBtnPaddingRight = ResDIMEN.mtrl_btn_padding_right;
        public static final int tooltipHorizontalPadding = ResDIMEN.tooltip_horizontal_padding;
        public static final int abcButtonInsetHorizontalMaterial = ResDIMEN.abc_button_inset_horizontal_material;
        public static final int abcTextSizeSmallMaterial = ResDIMEN.abc_text_size_small_material;
        public static final int designBottomNavigationActiveTextSize = ResDIMEN.design_bottom_navigation_active_text_size;
        public static final int hintPressedAlphaMaterialDark = ResDIMEN.hint_pressed_alpha_material_dark;
        public static final int mtrlBtnPaddingTop = ResDIMEN.mtrl_btn_padding_top;
        public static final int tooltipMargin = ResDIMEN.tooltip_margin;
        public static final int abcButtonInsetVerticalMaterial = ResDIMEN.abc_button_inset_vertical_material;
        public static final int abcTextSizeSubheadMaterial = ResDIMEN.abc_text_size_subhead_material;
        public static final int designBottomNavigationElevation = ResDIMEN.design_bottom_navigation_elevation;
        public static final int hintPressedAlphaMaterialLight = ResDIMEN.hint_pressed_alpha_material_light;
        public static final int mtrlBtnPressedZ = ResDIMEN.mtrl_btn_pressed_z;
        public static final int tooltipPreciseAnchorExtraOffset = ResDIMEN.tooltip_precise_anchor_extra_offset;
        public static final int abcButtonPaddingHorizontalMaterial = ResDIMEN.abc_button_padding_horizontal_material;
        public static final int abcTextSizeSubtitleMaterialToolbar = ResDIMEN.abc_text_size_subtitle_material_toolbar;
        public static final int designBottomNavigationHeight = ResDIMEN.design_bottom_navigation_height;
        public static final int itemTouchHelperMaxDragScrollPerFrame = ResDIMEN.item_touch_helper_max_drag_scroll_per_frame;
        public static final int mtrlBtnStrokeSize = ResDIMEN.mtrl_btn_stroke_size;
        public static final int tooltipPreciseAnchorThreshold = ResDIMEN.tooltip_precise_anchor_threshold;
        public static final int abcButtonPaddingVerticalMaterial = ResDIMEN.abc_button_padding_vertical_material;
        public static final int abcTextSizeTitleMaterial = ResDIMEN.abc_text_size_title_material;
        public static final int designBottomNavigationIconSize = ResDIMEN.design_bottom_navigation_icon_size;
        public static final int itemTouchHelperSwipeEscapeMaxVelocity = ResDIMEN.item_touch_helper_swipe_escape_max_velocity;
        public static final int mtrlBtnTextBtnIconPadding = ResDIMEN.mtrl_btn_text_btn_icon_padding;
        public static final int tooltipVerticalPadding = ResDIMEN.tooltip_vertical_padding;
        public static final int abcCascadingMenusMinSmallestWidth = ResDIMEN.abc_cascading_menus_min_smallest_width;
        public static final int abcTextSizeTitleMaterialToolbar = ResDIMEN.abc_text_size_title_material_toolbar;
        public static final int designBottomNavigationItemMaxWidth = ResDIMEN.design_bottom_navigation_item_max_width;
        public static final int itemTouchHelperSwipeEscapeVelocity = ResDIMEN.item_touch_helper_swipe_escape_velocity;
        public static final int mtrlBtnTextBtnPaddingLeft = ResDIMEN.mtrl_btn_text_btn_padding_left;
        public static final int tooltipYOffsetNonTouch = ResDIMEN.tooltip_y_offset_non_touch;
        /**
         * The resource name mixes snake and camel case (config_prefDialogWidth), and the field
         * carries the camel part through unchanged.
         */
        public static final int abcConfigPrefDialogWidth = ResDIMEN.abc_config_prefDialogWidth;
        public static final int browserActionsContextMenuMaxWidth = ResDIMEN.browser_actions_context_menu_max_width;
        public static final int designBottomNavigationItemMinWidth = ResDIMEN.design_bottom_navigation_item_min_width;
        public static final int media2WidgetBottomBarHeight = ResDIMEN.media2_widget_bottom_bar_height;
        public static final int mtrlBtnTextBtnPaddingRight = ResDIMEN.mtrl_btn_text_btn_padding_right;
        public static final int tooltipYOffsetTouch = ResDIMEN.tooltip_y_offset_touch;
        public static final int abcControlCornerMaterial = ResDIMEN.abc_control_corner_material;
        public static final int browserActionsContextMenuMinPadding = ResDIMEN.browser_actions_context_menu_min_padding;
        public static final int designBottomNavigationMargin = ResDIMEN.design_bottom_navigation_margin;
        public static final int media2WidgetCustomProgressMarginBottom = ResDIMEN.media2_widget_custom_progress_margin_bottom;
        public static final int mtrlBtnTextSize = ResDIMEN.mtrl_btn_text_size;
        public static final int abcControlInsetMaterial = ResDIMEN.abc_control_inset_material;
        public static final int cardviewCompatInsetShadow = ResDIMEN.cardview_compat_inset_shadow;
        public static final int designBottomNavigationShadowHeight = ResDIMEN.design_bottom_navigation_shadow_height;
        public static final int media2WidgetCustomProgressMaxSize = ResDIMEN.media2_widget_custom_progress_max_size;
        public static final int mtrlBtnZ = ResDIMEN.mtrl_btn_z;

        /**
         * A private constructor means Dimen is only a namespace for its static fields and cannot
         * be instantiated from outside.
         */
        private Dimen() {
        }
    }

    /**
     * Drawable resource ids.
     */
    public static final class Drawables {
        /**
         * The private constructor keeps this holder of static values from being instantiated from
         * outside the enclosing class.
         */
        private Drawables() {
        }

        /**
         * Each value is whatever `ResDRAWABLE` holds for the same entry, and nothing here checks
         * it or changes it. If a `ResDRAWABLE` field is a compile-time constant, Java copies its
         * value into every class that reads the field below. Such callers keep the old number
         * until they are recompiled. If the field is not a constant, the value is read once, when
         * this nested class is initialized. The fields are not grouped by name or by value, so
         * their order here carries no meaning. Adding a new field at any position is fine as long
         * as its name stays unique within `Drawables`.
         */
        public static final int abcIcMenuOverflowMaterial = ResDRAWABLE.abc_ic_menu_overflow_material;
        public static final int abcTextfieldActivatedMtrlAlpha = ResDRAWABLE.abc_textfield_activated_mtrl_alpha;
        public static final int comFacebookFaviconBlue = ResDRAWABLE.com_facebook_favicon_blue;
        public static final int icMtrlChipCloseCircle = ResDRAWABLE.ic_mtrl_chip_close_circle;
        public static final int notificationBgLow = ResDRAWABLE.notification_bg_low;
        public static final int abcIcMenuPasteMtrlAmAlpha = ResDRAWABLE.abc_ic_menu_paste_mtrl_am_alpha;
        public static final int abcTextfieldDefaultMtrlAlpha = ResDRAWABLE.abc_textfield_default_mtrl_alpha;
        public static final int comFacebookProfilePictureBlankPortrait = ResDRAWABLE.com_facebook_profile_picture_blank_portrait;
        public static final int iconCommomDefaultBg = ResDRAWABLE.icon_commom_default_bg;
        public static final int notificationBgLowNormal = ResDRAWABLE.notification_bg_low_normal;
        public static final int abcIcMenuSelectallMtrlAlpha = ResDRAWABLE.abc_ic_menu_selectall_mtrl_alpha;
        public static final int abcTextfieldSearchActivatedMtrlAlpha = ResDRAWABLE.abc_textfield_search_activated_mtrl_alpha;
        public static final int comFacebookProfilePictureBlankSquare = ResDRAWABLE.com_facebook_profile_picture_blank_square;
        public static final int imageDefaultIcon = ResDRAWABLE.image_default_icon;
        public static final int notificationBgLowPressed = ResDRAWABLE.notification_bg_low_pressed;
        public static final int abcIcMenuShareMtrlAlpha = ResDRAWABLE.abc_ic_menu_share_mtrl_alpha;
        public static final int abcTextfieldSearchDefaultMtrlAlpha = ResDRAWABLE.abc_textfield_search_default_mtrl_alpha;
        public static final int comFacebookSendButtonIcon = ResDRAWABLE.com_facebook_send_button_icon;
        public static final int ivCloseIcon = ResDRAWABLE.iv_close_icon;
        public static final int notificationBgNormal = ResDRAWABLE.notification_bg_normal;
        public static final int abcIcSearchApiMaterial = ResDRAWABLE.abc_ic_search_api_material;
        public static final int abcTextfieldSearchMaterial = ResDRAWABLE.abc_textfield_search_material;
        public static final int comFacebookTooltipBlackBackground = ResDRAWABLE.com_facebook_tooltip_black_background;
        public static final int libSnsBgDialogCommon = ResDRAWABLE.lib_sns_bg_dialog_common;
        public static final int notificationBgNormalPressed = ResDRAWABLE.notification_bg_normal_pressed;
        public static final int abcIcStarBlack16dp = ResDRAWABLE.abc_ic_star_black_16dp;
        public static final int abcVectorTest = ResDRAWABLE.abc_vector_test;
        public static final int comFacebookTooltipBlackBottomnub = ResDRAWABLE.com_facebook_tooltip_black_bottomnub;
        public static final int libSnsProgressRotate = ResDRAWABLE.lib_sns_progress_rotate;
        public static final int notificationIconBackground = ResDRAWABLE.notification_icon_background;
        public static final int abcIcStarBlack36dp = ResDRAWABLE.abc_ic_star_black_36dp;
        public static final int adBrowerCloseNormal = ResDRAWABLE.ad_brower_close_normal;
        public static final int comFacebookTooltipBlackTopnub = ResDRAWABLE.com_facebook_tooltip_black_topnub;
        public static final int libSnsProgressbar4 = ResDRAWABLE.lib_sns_progressbar4;
        public static final int notificationTemplateIconBg = ResDRAWABLE.notification_template_icon_bg;
        public static final int abcIcStarBlack48dp = ResDRAWABLE.abc_ic_star_black_48dp;
        public static final int adBrowerClosePressed = ResDRAWABLE.ad_brower_close_pressed;
        public static final int comFacebookTooltipBlackXout = ResDRAWABLE.com_facebook_tooltip_black_xout;
        public static final int loadMoreArrowIcon = ResDRAWABLE.load_more_arrow_icon;
        public static final int notificationTemplateIconLowBg = ResDRAWABLE.notification_template_icon_low_bg;
        public static final int abcIcStarHalfBlack16dp = ResDRAWABLE.abc_ic_star_half_black_16dp;
        public static final int adBrowerCloseSel = ResDRAWABLE.ad_brower_close_sel;
        public static final int comFacebookTooltipBlueBackground = ResDRAWABLE.com_facebook_tooltip_blue_background;
        public static final int mainMenuBtnNormal = ResDRAWABLE.main_menu_btn_normal;
        public static final int notificationTileBg = ResDRAWABLE.notification_tile_bg;
        public static final int abcIcStarHalfBlack36dp = ResDRAWABLE.abc_ic_star_half_black_36dp;
        public static final int adBtnBg = ResDRAWABLE.ad_btn_bg;
        public static final int comFacebookTooltipBlueBottomnub = ResDRAWABLE.com_facebook_tooltip_blue_bottomnub;
        public static final int mainMenuBtnPress = ResDRAWABLE.main_menu_btn_press;
        public static final int notifyPanelNotificationIconBg = ResDRAWABLE.notify_panel_notification_icon_bg;
        public static final int abcIcStarHalfBlack48dp = ResDRAWABLE.abc_ic_star_half_black_48dp;
        public static final int adBtnNormal = ResDRAWABLE.ad_btn_normal;
        public static final int comFacebookTooltipBlueTopnub = ResDRAWABLE.com_facebook_tooltip_blue_topnub;
        public static final int media2WidgetCustomProgress = ResDRAWABLE.media2_widget_custom_progress;
        /**
         * The short names `pause`, `play` and `del` stay as they are because they follow the
         * source entry names one-to-one. Renaming one here without renaming the source entry would
         * break that one-to-one naming that lets a field be traced back to its `ResDRAWABLE`
         * entry.
         */
        public static final int pause = ResDRAWABLE.pause;
        public static final int abcIcVoiceSearchApiMaterial = ResDRAWABLE.abc_ic_voice_search_api_material;
        public static final int adBtnPressed = ResDRAWABLE.ad_btn_pressed;
        public static final int comFacebookTooltipBlueXout = ResDRAWABLE.com_facebook_tooltip_blue_xout;
        public static final int media2WidgetCustomProgressThumb = ResDRAWABLE.media2_widget_custom_progress_thumb;
        public static final int pickLoadingCircle = ResDRAWABLE.pick_loading_circle;
        public static final int abcItemBackgroundHoloDark = ResDRAWABLE.abc_item_background_holo_dark;
        public static final int albumAdChoiceIcon = ResDRAWABLE.album_ad_choice_icon;
        public static final int commonAdDefaultIcon = ResDRAWABLE.common_ad_default_icon;
        public static final int media2WidgetIcAudiotrack = ResDRAWABLE.media2_widget_ic_audiotrack;
        public static final int play = ResDRAWABLE.play;
        public static final int abcItemBackgroundHoloLight = ResDRAWABLE.abc_item_background_holo_light;
        public static final int appWallRatingBarSelectorSmall = ResDRAWABLE.app_wall_rating_bar_selector_small;
        public static final int commonFullOpenOnPhone = ResDRAWABLE.common_full_open_on_phone;
        public static final int media2WidgetIcCheck = ResDRAWABLE.media2_widget_ic_check;
        public static final int ratingBtnHightlightNormal = ResDRAWABLE.rating_btn_hightlight_normal;
        public static final int abcListDividerMaterial = ResDRAWABLE.abc_list_divider_material;
        public static final int appWallRatingFullStar = ResDRAWABLE.app_wall_rating_full_star;
        public static final int commonGoogleSigninBtnIconDark = ResDRAWABLE.common_google_signin_btn_icon_dark;
        public static final int media2WidgetIcChevronLeft = ResDRAWABLE.media2_widget_ic_chevron_left;
        public static final int ratingBtnHightlightPress = ResDRAWABLE.rating_btn_hightlight_press;
        public static final int abcListDividerMtrlAlpha = ResDRAWABLE.abc_list_divider_mtrl_alpha;
        public static final int appWallRatingFullStarSmall = ResDRAWABLE.app_wall_rating_full_star_small;
        public static final int commonGoogleSigninBtnIconDarkFocused = ResDRAWABLE.common_google_signin_btn_icon_dark_focused;
        public static final int media2WidgetIcChevronRight = ResDRAWABLE.media2_widget_ic_chevron_right;
        public static final int sdkBtnCalltoactionBg = ResDRAWABLE.sdk_btn_calltoaction_bg;
        public static final int abcListFocusedHolo = ResDRAWABLE.abc_list_focused_holo;
        public static final int appWallRatingHalfStar = ResDRAWABLE.app_wall_rating_half_star;
        public static final int commonGoogleSigninBtnIconDarkNormal = ResDRAWABLE.common_google_signin_btn_icon_dark_normal;
        public static final int media2WidgetIcDefaultAlbumImage = ResDRAWABLE.media2_widget_ic_default_album_image;
        public static final int sdkBtnCalltoactionBgRect = ResDRAWABLE.sdk_btn_calltoaction_bg_rect;
        public static final int abcListLongpressedHolo = ResDRAWABLE.abc_list_longpressed_holo;
        public static final int appWallRatingHalfStarSmall = ResDRAWABLE.app_wall_rating_half_star_small;
        public static final int commonGoogleSigninBtnIconDarkNormalBackground = ResDRAWABLE.common_google_signin_btn_icon_dark_normal_background;
        public static final int media2WidgetIcForward30 = ResDRAWABLE.media2_widget_ic_forward_30;
        public static final int sdkInterstitalBodyBg = ResDRAWABLE.sdk_interstital_body_bg;
        public static final int abcListPressedHoloDark = ResDRAWABLE.abc_list_pressed_holo_dark;
        public static final int appWallRatingNoneStar = ResDRAWABLE.app_wall_rating_none_star;
        public static final int commonGoogleSigninBtnIconDisabled = ResDRAWABLE.common_google_signin_btn_icon_disabled;
        public static final int media2WidgetIcFullscreen = ResDRAWABLE.media2_widget_ic_fullscreen;
        public static final int sdkLoadingPbar = ResDRAWABLE.sdk_loading_pbar;
        public static final int abcListPressedHoloLight = ResDRAWABLE.abc_list_pressed_holo_light;
        public static final int appWallRatingNoneStarSmall = ResDRAWABLE.app_wall_rating_none_star_small;
        public static final int commonGoogleSigninBtnIconLight = ResDRAWABLE.common_google_signin_btn_icon_light;
        public static final int media2WidgetIcFullscreenExit = ResDRAWABLE.media2_widget_ic_fullscreen_exit;
        public static final int sdkMarketTopGp = ResDRAWABLE.sdk_market_top_gp;
        public static final int abcListSelectorBackgroundTransitionHoloDark = ResDRAWABLE.abc_list_selector_background_transition_holo_dark;
        public static final int avdHidePassword = ResDRAWABLE.avd_hide_password;
        public static final int commonGoogleSigninBtnIconLightFocused = ResDRAWABLE.common_google_signin_btn_icon_light_focused;
        public static final int media2WidgetIcLaunch = ResDRAWABLE.media2_widget_ic_launch;
        public static final int sdkVastCloseIncentive = ResDRAWABLE.sdk_vast_close_incentive;
        public static final int abcListSelectorBackgroundTransitionHoloLight = ResDRAWABLE.abc_list_selector_background_transition_holo_light;
        public static final int avdShowPassword = ResDRAWABLE.avd_show_password;
        public static final int commonGoogleSigninBtnIconLightNormal = ResDRAWABLE.common_google_signin_btn_icon_light_normal;
        public static final int media2WidgetIcPauseCircleFilled = ResDRAWABLE.media2_widget_ic_pause_circle_filled;
        public static final int sdkVastDownloadBgIncentive = ResDRAWABLE.sdk_vast_download_bg_incentive;
        public static final int abcListSelectorDisabledHoloDark = ResDRAWABLE.abc_list_selector_disabled_holo_dark;
        public static final int brandReplay = ResDRAWABLE.brand_replay;
        public static final int commonGoogleSigninBtnIconLightNormalBackground = ResDRAWABLE.common_google_signin_btn_icon_light_normal_background;
        public static final int media2WidgetIcPlayCircleFilled = ResDRAWABLE.media2_widget_ic_play_circle_filled;
        public static final int shapeDialogCommonBg = ResDRAWABLE.shape_dialog_common_bg;
        public static final int abcListSelectorDisabledHoloLight = ResDRAWABLE.abc_list_selector_disabled_holo_light;
        public static final int brandVcButtonBg = ResDRAWABLE.brand_vc_button_bg;
        public static final int commonGoogleSigninBtnTextDark = ResDRAWABLE.common_google_signin_btn_text_dark;
        public static final int media2WidgetIcReplayCircleFilled = ResDRAWABLE.media2_widget_ic_replay_circle_filled;
        public static final int shapeDialogCommonBtn = ResDRAWABLE.shape_dialog_common_btn;
        public static final int abcListSelectorHoloDark = ResDRAWABLE.abc_list_selector_holo_dark;
        public static final int brandVcProgressBar = ResDRAWABLE.brand_vc_progress_bar;
        public static final int commonGoogleSigninBtnTextDarkFocused = ResDRAWABLE.common_google_signin_btn_text_dark_focused;
        public static final int media2WidgetIcRewind10 = ResDRAWABLE.media2_widget_ic_rewind_10;
        public static final int shapePageProgressbar = ResDRAWABLE.shape_page_progressbar;
        public static final int abcListSelectorHoloLight = ResDRAWABLE.abc_list_selector_holo_light;
        public static final int brandVolumeOff = ResDRAWABLE.brand_volume_off;
        public static final int commonGoogleSigninBtnTextDarkNormal = ResDRAWABLE.common_google_signin_btn_text_dark_normal;
        public static final int media2WidgetIcSettings = ResDRAWABLE.media2_widget_ic_settings;
        /**
         * `spotxwebviewprogress` and `btnstyle` have no underscores in their source names. So they
         * remain single lowercase words instead of being split into camel-case parts.
         */
        public static final int spotxwebviewprogress = ResDRAWABLE.spotxwebviewprogress;
        public static final int abcAbSharePackMtrlAlpha = ResDRAWABLE.abc_ab_share_pack_mtrl_alpha;
        public static final int abcMenuHardkeyPanelMtrlMult = ResDRAWABLE.abc_menu_hardkey_panel_mtrl_mult;
        public static final int brandVolumeOn = ResDRAWABLE.brand_volume_on;
        public static final int commonGoogleSigninBtnTextDarkNormalBackground = ResDRAWABLE.common_google_signin_btn_text_dark_normal_background;
        public static final int media2WidgetIcSkipNext = ResDRAWABLE.media2_widget_ic_skip_next;
        public static final int titleBtnBg = ResDRAWABLE.title_btn_bg;
        public static final int abcActionBarItemBackgroundMaterial = ResDRAWABLE.abc_action_bar_item_background_material;
        public static final int abcPopupBackgroundMtrlMult = ResDRAWABLE.abc_popup_background_mtrl_mult;
        public static final int brandWatchButtonBg = ResDRAWABLE.brand_watch_button_bg;
        public static final int commonGoogleSigninBtnTextDisabled = ResDRAWABLE.common_google_signin_btn_text_disabled;
        public static final int media2WidgetIcSkipPrevious = ResDRAWABLE.media2_widget_ic_skip_previous;
        public static final int titleLeftBtnPressedBg = ResDRAWABLE.title_left_btn_pressed_bg;
        public static final int abcBtnBorderlessMaterial = ResDRAWABLE.abc_btn_borderless_material;
        public static final int abcRatingbarIndicatorMaterial = ResDRAWABLE.abc_ratingbar_indicator_material;
        public static final int broswerCloseIcon = ResDRAWABLE.broswer_close_icon;
        public static final int commonGoogleSigninBtnTextLight = ResDRAWABLE.common_google_signin_btn_text_light;
        public static final int media2WidgetIcSpeed = ResDRAWABLE.media2_widget_ic_speed;
        public static final int tooltipFrameDark = ResDRAWABLE.tooltip_frame_dark;
        public static final int abcBtnCheckMaterial = ResDRAWABLE.abc_btn_check_material;
        public static final int abcRatingbarMaterial = ResDRAWABLE.abc_ratingbar_material;
        public static final int browserBackground = ResDRAWABLE.browser_background;
        public static final int commonGoogleSigninBtnTextLightFocused = ResDRAWABLE.common_google_signin_btn_text_light_focused;
        public static final int media2WidgetIcSubtitleOff = ResDRAWABLE.media2_widget_ic_subtitle_off;
        public static final int tooltipFrameLight = ResDRAWABLE.tooltip_frame_light;
        public static final int abcBtnCheckToOnMtrl000 = ResDRAWABLE.abc_btn_check_to_on_mtrl_000;
        public static final int abcRatingbarSmallMaterial = ResDRAWABLE.abc_ratingbar_small_material;
        public static final int browserClose = ResDRAWABLE.browser_close;
        public static final int commonGoogleSigninBtnTextLightNormal = ResDRAWABLE.common_google_signin_btn_text_light_normal;
        public static final int media2WidgetIcSubtitleOn = ResDRAWABLE.media2_widget_ic_subtitle_on;
        public static final int transparentBg = ResDRAWABLE.transparent_bg;
        public static final int abcBtnCheckToOnMtrl015 = ResDRAWABLE.abc_btn_check_to_on_mtrl_015;
        public static final int abcScrubberControlOffMtrlAlpha = ResDRAWABLE.abc_scrubber_control_off_mtrl_alpha;
        public static final int browserLeftArrow = ResDRAWABLE.browser_left_arrow;
        public static final int commonGoogleSigninBtnTextLightNormalBackground = ResDRAWABLE.common_google_signin_btn_text_light_normal_background;
        public static final int media2WidgetTitleBarGradient = ResDRAWABLE.media2_widget_title_bar_gradient;
        public static final int vastFullviewCloseIncentive = ResDRAWABLE.vast_fullview_close_incentive;
        public static final int abcBtnColoredMaterial = ResDRAWABLE.abc_btn_colored_material;
        public static final int abcScrubberControlToPressedMtrl000 = ResDRAWABLE.abc_scrubber_control_to_pressed_mtrl_000;
        public static final int browserRefresh = ResDRAWABLE.browser_refresh;
        public static final int commonRatingBarSelector = ResDRAWABLE.common_rating_bar_selector;
        public static final int mediaSessionServiceNotificationIcMusicNote = ResDRAWABLE.media_session_service_notification_ic_music_note;
        public static final int vastProgressStyle = ResDRAWABLE.vast_progress_style;
        public static final int abcBtnDefaultMtrlShape = ResDRAWABLE.abc_btn_default_mtrl_shape;
        public static final int abcScrubberControlToPressedMtrl005 = ResDRAWABLE.abc_scrubber_control_to_pressed_mtrl_005;
        public static final int browserRightArrow = ResDRAWABLE.browser_right_arrow;
        public static final int commonRatingFullStar = ResDRAWABLE.common_rating_full_star;
        public static final int mediaSessionServiceNotificationIcPause = ResDRAWABLE.media_session_service_notification_ic_pause;
        public static final int vastVolumeOffIncentive = ResDRAWABLE.vast_volume_off_incentive;
        public static final int abcBtnRadioMaterial = ResDRAWABLE.abc_btn_radio_material;
        public static final int abcScrubberPrimaryMtrlAlpha = ResDRAWABLE.abc_scrubber_primary_mtrl_alpha;
        public static final int browserUnleftArrow = ResDRAWABLE.browser_unleft_arrow;
        public static final int commonRatingHalfStar = ResDRAWABLE.common_rating_half_star;
        public static final int mediaSessionServiceNotificationIcPlay = ResDRAWABLE.media_session_service_notification_ic_play;
        public static final int vastVolumeOnIncentive = ResDRAWABLE.vast_volume_on_incentive;
        public static final int abcBtnRadioToOnMtrl000 = ResDRAWABLE.abc_btn_radio_to_on_mtrl_000;
        public static final int abcScrubberTrackMtrlAlpha = ResDRAWABLE.abc_scrubber_track_mtrl_alpha;
        public static final int browserUnrightArrow = ResDRAWABLE.browser_unright_arrow;
        public static final int commonRatingNoneStar = ResDRAWABLE.common_rating_none_star;
        public static final int mediaSessionServiceNotificationIcSkipToNext = ResDRAWABLE.media_session_service_notification_ic_skip_to_next;
        public static final int vastWatchagainIncentive = ResDRAWABLE.vast_watchagain_incentive;
        public static final int abcBtnRadioToOnMtrl015 = ResDRAWABLE.abc_btn_radio_to_on_mtrl_015;
        public static final int abcSeekbarThumbMaterial = ResDRAWABLE.abc_seekbar_thumb_material;
        public static final int btnCountDownStyle = ResDRAWABLE.btn_count_down_style;
        public static final int del = ResDRAWABLE.del;
        public static final int mediaSessionServiceNotificationIcSkipToPrevious = ResDRAWABLE.media_session_service_notification_ic_skip_to_previous;
        public static final int videoCtaSelector = ResDRAWABLE.video_cta_selector;
        /**
         * The two switch entries differ only in their trailing digit group, 00001 and 00012. Their
         * field names must keep the full digit strings so they stay distinct from each other.
         */
        public static final int abcBtnSwitchToOnMtrl00001 = ResDRAWABLE.abc_btn_switch_to_on_mtrl_00001;
        public static final int abcSeekbarTickMarkMaterial = ResDRAWABLE.abc_seekbar_tick_mark_material;
        public static final int btnstyle = ResDRAWABLE.btnstyle;
        public static final int designBottomNavigationItemBackground = ResDRAWABLE.design_bottom_navigation_item_background;
        public static final int messengerBubbleLargeBlue = ResDRAWABLE.messenger_bubble_large_blue;
        public static final int webProgressBarStyle = ResDRAWABLE.web_progress_bar_style;
        public static final int abcBtnSwitchToOnMtrl00012 = ResDRAWABLE.abc_btn_switch_to_on_mtrl_00012;
        public static final int abcSeekbarTrackMaterial = ResDRAWABLE.abc_seekbar_track_material;
        public static final int cleanTitleBackgroundImg = ResDRAWABLE.clean_title_background_img;
        public static final int designFabBackground = ResDRAWABLE.design_fab_background;
        public static final int messengerBubbleLargeWhite = ResDRAWABLE.messenger_bubble_large_white;
        public static final int abcCabBackgroundInternalBg = ResDRAWABLE.abc_cab_background_internal_bg;
        public static final int abcSpinnerMtrlAmAlpha = ResDRAWABLE.abc_spinner_mtrl_am_alpha;
        public static final int closeButtonNormal = ResDRAWABLE.close_button_normal;
        public static final int designIcVisibility = ResDRAWABLE.design_ic_visibility;
        public static final int messengerBubbleSmallBlue = ResDRAWABLE.messenger_bubble_small_blue;
        public static final int abcCabBackgroundTopMaterial = ResDRAWABLE.abc_cab_background_top_material;
        public static final int abcSpinnerTextfieldBackgroundMaterial = ResDRAWABLE.abc_spinner_textfield_background_material;
        public static final int closeButtonPressed = ResDRAWABLE.close_button_pressed;
        public static final int designIcVisibilityOff = ResDRAWABLE.design_ic_visibility_off;
        public static final int messengerBubbleSmallWhite = ResDRAWABLE.messenger_bubble_small_white;
        public static final int abcCabBackgroundTopMtrlAlpha = ResDRAWABLE.abc_cab_background_top_mtrl_alpha;
        public static final int abcSwitchThumbMaterial = ResDRAWABLE.abc_switch_thumb_material;
        public static final int comFacebookAuthDialogBackground = ResDRAWABLE.com_facebook_auth_dialog_background;
        public static final int designPasswordEye = ResDRAWABLE.design_password_eye;
        public static final int messengerButtonBlueBgRound = ResDRAWABLE.messenger_button_blue_bg_round;
        public static final int abcControlBackgroundMaterial = ResDRAWABLE.abc_control_background_material;
        public static final int abcSwitchTrackMtrlAlpha = ResDRAWABLE.abc_switch_track_mtrl_alpha;
        public static final int comFacebookAuthDialogCancelBackground = ResDRAWABLE.com_facebook_auth_dialog_cancel_background;
        public static final int designSnackbarBackground = ResDRAWABLE.design_snackbar_background;
        public static final int messengerButtonBlueBgSelector = ResDRAWABLE.messenger_button_blue_bg_selector;
        public static final int abcDialogMaterialBackground = ResDRAWABLE.abc_dialog_material_background;
        public static final int abcTabIndicatorMaterial = ResDRAWABLE.abc_tab_indicator_material;
        public static final int comFacebookAuthDialogHeaderBackground = ResDRAWABLE.com_facebook_auth_dialog_header_background;
        public static final int facebookAdCtaBtnBg = ResDRAWABLE.facebook_ad_cta_btn_bg;
        public static final int messengerButtonSendRoundShadow = ResDRAWABLE.messenger_button_send_round_shadow;
        public static final int abcEditTextMaterial = ResDRAWABLE.abc_edit_text_material;
        public static final int abcTabIndicatorMtrlAlpha = ResDRAWABLE.abc_tab_indicator_mtrl_alpha;
        public static final int comFacebookButtonBackground = ResDRAWABLE.com_facebook_button_background;
        /**
         * The trailing `18` in these names comes from the source entry name and is kept as-is in
         * the field name.
         */
        public static final int googlegDisabledColor18 = ResDRAWABLE.googleg_disabled_color_18;
        public static final int messengerButtonWhiteBgRound = ResDRAWABLE.messenger_button_white_bg_round;
        public static final int abcIcAbBackMaterial = ResDRAWABLE.abc_ic_ab_back_material;
        public static final int abcTextCursorMaterial = ResDRAWABLE.abc_text_cursor_material;
        public static final int comFacebookButtonIcon = ResDRAWABLE.com_facebook_button_icon;
        public static final int googlegStandardColor18 = ResDRAWABLE.googleg_standard_color_18;
        public static final int messengerButtonWhiteBgSelector = ResDRAWABLE.messenger_button_white_bg_selector;
        public static final int abcIcArrowDropRightBlack24dp = ResDRAWABLE.abc_ic_arrow_drop_right_black_24dp;
        public static final int abcTextSelectHandleLeftMtrlDark = ResDRAWABLE.abc_text_select_handle_left_mtrl_dark;
        public static final int comFacebookButtonLikeBackground = ResDRAWABLE.com_facebook_button_like_background;
        public static final int iabCloseIcon = ResDRAWABLE.iab_close_icon;
        public static final int mtrlSnackbarBackground = ResDRAWABLE.mtrl_snackbar_background;
        public static final int abcIcClearMaterial = ResDRAWABLE.abc_ic_clear_material;
        public static final int abcTextSelectHandleLeftMtrlLight = ResDRAWABLE.abc_text_select_handle_left_mtrl_light;
        public static final int comFacebookButtonLikeIconSelected = ResDRAWABLE.com_facebook_button_like_icon_selected;
        public static final int icChinaAd = ResDRAWABLE.ic_china_ad;
        public static final int mtrlTabsDefaultIndicator = ResDRAWABLE.mtrl_tabs_default_indicator;
        public static final int abcIcCommitSearchApiMtrlAlpha = ResDRAWABLE.abc_ic_commit_search_api_mtrl_alpha;
        public static final int abcTextSelectHandleMiddleMtrlDark = ResDRAWABLE.abc_text_select_handle_middle_mtrl_dark;
        public static final int comFacebookButtonSendBackground = ResDRAWABLE.com_facebook_button_send_background;
        public static final int icMopubCloseButton = ResDRAWABLE.ic_mopub_close_button;
        public static final int navigationEmptyIcon = ResDRAWABLE.navigation_empty_icon;
        public static final int abcIcGoSearchApiMaterial = ResDRAWABLE.abc_ic_go_search_api_material;
        public static final int abcTextSelectHandleMiddleMtrlLight = ResDRAWABLE.abc_text_select_handle_middle_mtrl_light;
        public static final int comFacebookButtonSendIconBlue = ResDRAWABLE.com_facebook_button_send_icon_blue;
        public static final int icMopubSkipButton = ResDRAWABLE.ic_mopub_skip_button;
        public static final int ncIconNetworkError = ResDRAWABLE.nc_icon_network_error;
        public static final int abcIcMenuCopyMtrlAmAlpha = ResDRAWABLE.abc_ic_menu_copy_mtrl_am_alpha;
        public static final int abcTextSelectHandleRightMtrlDark = ResDRAWABLE.abc_text_select_handle_right_mtrl_dark;
        public static final int comFacebookButtonSendIconWhite = ResDRAWABLE.com_facebook_button_send_icon_white;
        public static final int icMtrlChipCheckedBlack = ResDRAWABLE.ic_mtrl_chip_checked_black;
        public static final int notificationActionBackground = ResDRAWABLE.notification_action_background;
        public static final int abcIcMenuCutMtrlAlpha = ResDRAWABLE.abc_ic_menu_cut_mtrl_alpha;
        public static final int abcTextSelectHandleRightMtrlLight = ResDRAWABLE.abc_text_select_handle_right_mtrl_light;
        public static final int comFacebookClose = ResDRAWABLE.com_facebook_close;
        public static final int icMtrlChipCheckedCircle = ResDRAWABLE.ic_mtrl_chip_checked_circle;
        /**
         * Any new drawable entry must first exist in `ResDRAWABLE`; otherwise this line fails to
         * compile. Removing an entry there likewise breaks compilation here until the matching
         * field is removed as well.
         */
        public static final int notificationBg = ResDRAWABLE.notification_bg;
    }

    /**
     * Each field copies one value from ResID under a camelCase name, so callers depend on this
     * table rather than on ResID's raw names. The fields are not in alphabetical order. Every
     * initializer reads only ResID, so reordering them changes nothing. A field that is added here
     * must refer to an existing ResID member, or this class will not compile.
     */
    public final static class IdValues {
        /**
         * Values are copied from ResID when this class is initialized. If ResID fields are
         * constant expressions, javac inlines them into callers, and callers must then be
         * recompiled whenever ResID changes. Only constant values can be used as switch case
         * labels.
         */
        public final static int accessibilityCustomAction23 = ResID.accessibility_custom_action_23;
        public final static int blTr = ResID.bl_tr;
        public final static int comFacebookSmartInstructions0 = ResID.com_facebook_smart_instructions_0;
        public final static int fullScreenBrandRootView = ResID.full_screen_brand_root_view;
        public final static int leftRight = ResID.left_right;
        public final static int notificationMainColumnContainer = ResID.notification_main_column_container;
        public final static int rootParent = ResID.root_parent;
        public final static int submitArea = ResID.submit_area;
        public final static int txtProgress = ResID.txt_progress;
        public final static int accessibilityCustomAction24 = ResID.accessibility_custom_action_24;
        public final static int blocking = ResID.blocking;
        public final static int comFacebookSmartInstructionsOr = ResID.com_facebook_smart_instructions_or;
        public final static int fullTransportControls = ResID.full_transport_controls;
        public final static int light = ResID.light;
        public final static int omniboxTitleSection = ResID.omnibox_title_section;
        public final static int rootScan = ResID.root_scan;
        public final static int subtitle = ResID.subtitle;
        public final static int uniform = ResID.uniform;
        public final static int accessibilityCustomAction25 = ResID.accessibility_custom_action_25;
        public final static int bottom = ResID.bottom;
        public final static int comFacebookTooltipBubbleViewBottomPointer = ResID.com_facebook_tooltip_bubble_view_bottom_pointer;
        public final static int fullscreen = ResID.fullscreen;
        public final static int line1 = ResID.line1;
        public final static int omniboxUrlSection = ResID.omnibox_url_section;
        public final static int rootView = ResID.root_view;
        public final static int surfaceView = ResID.surfaceView;
        public final static int unknown = ResID.unknown;
        public final static int accessibilityCustomAction26 = ResID.accessibility_custom_action_26;
        public final static int bottomBarBackground = ResID.bottom_bar_background;
        public final static int comFacebookTooltipBubbleViewTextBody = ResID.com_facebook_tooltip_bubble_view_text_body;
        public final static int ghostView = ResID.ghost_view;
        public final static int line3 = ResID.line3;
        public final static int openGraph = ResID.open_graph;
        public final static int saveImageMatrix = ResID.save_image_matrix;
        public final static int tabMode = ResID.tabMode;
        public final static int unlabeled = ResID.unlabeled;
        public final static int accessibilityCustomAction27 = ResID.accessibility_custom_action_27;
        public final static int bottomBarLeft = ResID.bottom_bar_left;
        public final static int comFacebookTooltipBubbleViewTopPointer = ResID.com_facebook_tooltip_bubble_view_top_pointer;
        public final static int glHwbusinessAdScrollIconContainer = ResID.gl_hwbusiness_ad_scroll_icon_container;
        public final static int listMode = ResID.listMode;
        public final static int outline = ResID.outline;
        public final static int saveNonTransitionAlpha = ResID.save_non_transition_alpha;
        public final static int tagAccessibilityActions = ResID.tag_accessibility_actions;
        public final static int up = ResID.up;
        public final static int accessibilityCustomAction28 = ResID.accessibility_custom_action_28;
        public final static int bottomTop = ResID.bottom_top;
        public final static int commonAdContainer = ResID.common_ad_container;
        public final static int glideCustomViewTargetTag = ResID.glide_custom_view_target_tag;
        public final static int listItem = ResID.list_item;
        public final static int overflowHide = ResID.overflow_hide;
        public final static int saveScaleType = ResID.save_scale_type;
        public final static int tagAccessibilityClickableSpans = ResID.tag_accessibility_clickable_spans;
        public final static int url = ResID.url;
        public final static int accessibilityCustomAction29 = ResID.accessibility_custom_action_29;
        public final static int boxCount = ResID.box_count;
        public final static int commonDialogBtn = ResID.common_dialog_btn;
        public final static int gone = ResID.gone;
        public final static int llAdBodyInner = ResID.ll_ad_body_inner;
        public final static int overflowShow = ResID.overflow_show;
        public final static int screen = ResID.screen;
        public final static int tagAccessibilityHeading = ResID.tag_accessibility_heading;
        public final static int videoCta = ResID.video_cta;
        public final static int accessibilityCustomAction3 = ResID.accessibility_custom_action_3;
        public final static int brTl = ResID.br_tl;
        public final static int commonDialogDesc = ResID.common_dialog_desc;
        public final static int groupDivider = ResID.group_divider;
        public final static int llAdContainer = ResID.ll_ad_container;
        public final static int packed = ResID.packed;
        public final static int scrollIndicatorDown = ResID.scrollIndicatorDown;
        public final static int tagAccessibilityPaneTitle = ResID.tag_accessibility_pane_title;
        public final static int videoDesc = ResID.video_desc;
        public final static int accessibilityCustomAction30 = ResID.accessibility_custom_action_30;
        public final static int brandReplayButton = ResID.brand_replay_button;
        public final static int commonDialogTip = ResID.common_dialog_tip;
        public final static int hardware = ResID.hardware;
        public final static int loadingCicle = ResID.loading_cicle;
        public final static int page = ResID.page;
        public final static int scrollIndicatorUp = ResID.scrollIndicatorUp;
        public final static int tagScreenReaderFocusable = ResID.tag_screen_reader_focusable;
        public final static int videoIconImage = ResID.video_icon_image;
        public final static int accessibilityCustomAction31 = ResID.accessibility_custom_action_31;
        public final static int brandReplayLayout = ResID.brand_replay_layout;
        public final static int commonDialogTitle = ResID.common_dialog_title;
        public final static int height250 = ResID.height_250;
        public final static int lottieLayerName = ResID.lottie_layer_name;
        public final static int panelLl = ResID.panel_ll;
        public final static int scrollView = ResID.scrollView;
        public final static int tagTransitionGroup = ResID.tag_transition_group;
        public final static int videoTitle = ResID.video_title;
        public final static int accessibilityCustomAction4 = ResID.accessibility_custom_action_4;
        public final static int brandReplayText = ResID.brand_replay_text;
        public final static int confirmationCode = ResID.confirmation_code;
        public final static int height280 = ResID.height_280;
        public final static int mainText = ResID.main_text;
        public final static int parallax = ResID.parallax;
        public final static int scrollable = ResID.scrollable;
        public final static int tagUnhandledKeyEventManager = ResID.tag_unhandled_key_event_manager;
        public final static int viewOffsetHelper = ResID.view_offset_helper;
        public final static int accessibilityCustomAction5 = ResID.accessibility_custom_action_5;
        public final static int brandVcButtonLearnMore = ResID.brand_vc_button_learn_more;
        public final static int contact = ResID.contact;
        public final static int height50 = ResID.height_50;
        public final static int masked = ResID.masked;
        public final static int parent = ResID.parent;
        public final static int searchBadge = ResID.search_badge;
        public final static int tagUnhandledKeyListeners = ResID.tag_unhandled_key_listeners;
        public final static int visible = ResID.visible;
        public final static int accessibilityCustomAction6 = ResID.accessibility_custom_action_6;
        public final static int brandVcButtonMuteUnmute = ResID.brand_vc_button_mute_unmute;
        public final static int container = ResID.container;
        public final static int height90 = ResID.height_90;
        public final static int matchGlobalNicknames = ResID.match_global_nicknames;
        public final static int parentPanel = ResID.parentPanel;
        public final static int searchBar = ResID.search_bar;
        public final static int text = ResID.text;
        public final static int visibleRemovingFragmentViewTag = ResID.visible_removing_fragment_view_tag;
        public final static int accessibilityCustomAction7 = ResID.accessibility_custom_action_7;
        public final static int brandVcButtonSeconds = ResID.brand_vc_button_seconds;
        public final static int content = ResID.content;
        public final static int home = ResID.home;
        public final static int matchView = ResID.match_view;
        public final static int parentMatrix = ResID.parent_matrix;
        public final static int searchButton = ResID.search_button;
        public final static int text1 = ResID.text1;
        public final static int vpHwbusinessAdScrollTextContainer = ResID.vp_hwbusiness_ad_scroll_text_container;
        public final static int accessibilityCustomAction8 = ResID.accessibility_custom_action_8;
        public final static int brandVcMp4Viewer = ResID.brand_vc_mp4_viewer;
        public final static int contentPanel = ResID.contentPanel;
        public final static int html = ResID.html;
        public final static int mediaActions = ResID.media_actions;
        public final static int pause = ResID.pause;
        public final static int searchCloseBtn = ResID.search_close_btn;
        public final static int text2 = ResID.text2;
        public final static int waitProgressbar = ResID.wait_progressbar;
        public final static int accessibilityCustomAction9 = ResID.accessibility_custom_action_9;
        public final static int brandVcMp4ViewerContainer = ResID.brand_vc_mp4_viewer_container;
        public final static int coordinator = ResID.coordinator;
        public final static int icon = ResID.icon;
        public final static int mediaControllerCompatViewTag = ResID.media_controller_compat_view_tag;
        public final static int pbValnoVia = ResID.pb_ip_store;
        public final static int searchEditFrame = ResID.search_edit_frame;
        public final static int textSpacerNoButtons = ResID.textSpacerNoButtons;
        public final static int webErrorQuit = ResID.web_error_quit;
        public final static int action0 = ResID.action0;
        public final static int brandVcMp4ViewerCover = ResID.brand_vc_mp4_viewer_cover;
        public final static int custom = ResID.custom;
        public final static int iconGroup = ResID.icon_group;
        public final static int message = ResID.message;
        public final static int pbLoading = ResID.pb_loading;
        public final static int searchGoBtn = ResID.search_go_btn;
        public final static int textSpacerNoTitle = ResID.textSpacerNoTitle;
        public final static int webErrorRetry = ResID.web_error_retry;
        public final static int actionBar = ResID.action_bar;
        public final static int brandVcMp4ViewerShadow = ResID.brand_vc_mp4_viewer_shadow;
        public final static int customPanel = ResID.customPanel;
        public final static int iconOnly = ResID.icon_only;
        public final static int messengerSendButton = ResID.messenger_send_button;
        public final static int percent = ResID.percent;
        public final static int searchMagIcon = ResID.search_mag_icon;
        public final static int textInputPasswordToggle = ResID.text_input_password_toggle;
        public final static int webValnoVia = ResID.web_ip_store;
        public final static int actionBarActivityContent = ResID.action_bar_activity_content;
        public final static int brandVcProgressBar = ResID.brand_vc_progress_bar;
        public final static int dark = ResID.dark;
        public final static int iconUri = ResID.icon_uri;
        public final static int mini = ResID.mini;
        public final static int pin = ResID.pin;
        public final static int searchPlate = ResID.search_plate;
        public final static int textinputCounter = ResID.textinput_counter;
        public final static int webViewLayout = ResID.web_view_layout;
        public final static int actionBarContainer = ResID.action_bar_container;
        public final static int brandVcReplayButton = ResID.brand_vc_replay_button;
        public final static int date = ResID.date;
        public final static int image = ResID.image;
        public final static int minimalFullscreen = ResID.minimal_fullscreen;
        public final static int plain = ResID.plain;
        public final static int searchSrcText = ResID.search_src_text;
        public final static int textinputError = ResID.textinput_error;
        public final static int webview = ResID.webview;
        public final static int actionBarRoot = ResID.action_bar_root;
        public final static int brandVcReplayLayout = ResID.brand_vc_replay_layout;
        public final static int decorContentParent = ResID.decor_content_parent;
        public final static int indexEntityTypes = ResID.index_entity_types;
        public final static int minimalFullscreenView = ResID.minimal_fullscreen_view;
        public final static int play = ResID.play;
        public final static int searchVoiceBtn = ResID.search_voice_btn;
        public final static int textinputHelperText = ResID.textinput_helper_text;
        public final static int webviewTitle = ResID.webview_title;
        public final static int actionBarSpinner = ResID.action_bar_spinner;
        public final static int brandVcSponsoredView = ResID.brand_vc_sponsored_view;
        public final static int defaultActivityButton = ResID.default_activity_button;
        public final static int info = ResID.info;
        public final static int minimalTransportControls = ResID.minimal_transport_controls;
        public final static int prev = ResID.prev;
        public final static int secondsView = ResID.seconds_view;
        public final static int textureView = ResID.textureView;
        public final static int webviewUrl = ResID.webview_url;
        public final static int actionBarSubtitle = ResID.action_bar_subtitle;
        public final static int browserActionsHeaderText = ResID.browser_actions_header_text;
        public final static int demoteCommonWords = ResID.demote_common_words;
        public final static int inline = ResID.inline;
        public final static int mopubCloseableLayoutCloseButton = ResID.mopub_closeable_layout_close_button;
        public final static int preview = ResID.preview;
        public final static int selectDialogListview = ResID.select_dialog_listview;
        public final static int thingProto = ResID.thing_proto;
        public final static int wide = ResID.wide;
        public final static int actionBarTitle = ResID.action_bar_title;
        public final static int browserActionsMenuItemIcon = ResID.browser_actions_menu_item_icon;
        public final static int demoteRfc822Hostnames = ResID.demote_rfc822_hostnames;
        public final static int instantMessage = ResID.instant_message;
        public final static int mopubFullscreenRadialCountdown = ResID.mopub_fullscreen_radial_countdown;
        /**
         * The spelling differs from the "progress" field below. Both names are taken as they stand
         * from separate ResID members, so do not merge or rename them.
         */
        public final static int progeress = ResID.progeress;
        public final static int selected = ResID.selected;
        public final static int time = ResID.time;
        public final static int wrap = ResID.wrap;
        public final static int actionContainer = ResID.action_container;
        public final static int browserActionsMenuItemText = ResID.browser_actions_menu_item_text;
        public final static int designBottomSheet = ResID.design_bottom_sheet;
        public final static int intentAction = ResID.intent_action;
        public final static int mopubFullscreenVideoCtaButton = ResID.mopub_fullscreen_video_cta_button;
        public final static int progress = ResID.progress;
        public final static int settings = ResID.settings;
        public final static int timeCurrent = ResID.time_current;
        public final static int wrapContent = ResID.wrap_content;
        public final static int actionContextBar = ResID.action_context_bar;
        public final static int browserActionsMenuItems = ResID.browser_actions_menu_items;
        public final static int designMenuItemActionArea = ResID.design_menu_item_action_area;
        public final static int intentActivity = ResID.intent_activity;
        public final static int mopubVastBottomGradient = ResID.mopub_vast_bottom_gradient;
        /**
         * ResID has both progressBar and progress_bar. Both would map to this camelCase name, so
         * the second one is kept apart as progressBarWidget.
         */
        public final static int progressBar = ResID.progressBar;
        public final static int shortcut = ResID.shortcut;
        public final static int timeEnd = ResID.time_end;
        public final static int wvAd = ResID.wv_ad;
        /**
         * ResID.FixedBehind starts with a capital letter. The field name is lowercased to match
         * the rest of the table. The same applies to FixedFront, MatchLayout, Scale and Translate.
         */
        public final static int fixedBehind = ResID.FixedBehind;
        public final static int actionDivider = ResID.action_divider;
        public final static int browserActionsMenuView = ResID.browser_actions_menu_view;
        public final static int designMenuItemActionAreaStub = ResID.design_menu_item_action_area_stub;
        public final static int intentData = ResID.intent_data;
        public final static int mopubVastCloseButton = ResID.mopub_vast_close_button;
        /**
         * This is named progressBarWidget, not progressBar. That name already holds
         * ResID.progressBar above, and reusing it would be a duplicate field.
         */
        public final static int progressBarWidget = ResID.progress_bar;
        public final static int small = ResID.small;
        public final static int timeInterpunct = ResID.time_interpunct;
        public final static int wvHwbusinessAdWebview = ResID.wv_hwbusiness_ad_webview;
        public final static int fixedFront = ResID.FixedFront;
        public final static int actionImage = ResID.action_image;
        public final static int browserClose = ResID.browser_close;
        public final static int designMenuItemText = ResID.design_menu_item_text;
        public final static int intentDataId = ResID.intent_data_id;
        public final static int mopubVastCloseButtonImageView = ResID.mopub_vast_close_button_image_view;
        public final static int progressCircular = ResID.progress_circular;
        public final static int smallLabel = ResID.smallLabel;
        public final static int title = ResID.title;
        public final static int matchLayout = ResID.MatchLayout;
        public final static int actionMenuDivider = ResID.action_menu_divider;
        public final static int btnCalltoaction = ResID.btn_calltoaction;
        public final static int designNavigationView = ResID.design_navigation_view;
        public final static int intentExtraData = ResID.intent_extra_data;
        public final static int mopubVastCloseButtonTextView = ResID.mopub_vast_close_button_text_view;
        public final static int progressHorizontal = ResID.progress_horizontal;
        public final static int snackbarAction = ResID.snackbar_action;
        public final static int titleDividerNoCustom = ResID.titleDividerNoCustom;
        public final static int scale = ResID.Scale;
        public final static int actionMenuPresenter = ResID.action_menu_presenter;
        public final static int btnHwbusinessAdNext = ResID.btn_hwbusiness_ad_next;
        public final static int dialogButton = ResID.dialog_button;
        public final static int invisible = ResID.invisible;
        public final static int mopubVastCtaButton = ResID.mopub_vast_cta_button;
        public final static int progressLayout = ResID.progress_layout;
        public final static int snackbarText = ResID.snackbar_text;
        public final static int titleBar = ResID.title_bar;
        public final static int translate = ResID.Translate;
        public final static int actionModeBar = ResID.action_mode_bar;
        public final static int button = ResID.button;
        public final static int displayAlways = ResID.display_always;
        public final static int italic = ResID.italic;
        public final static int mopubVastProgressBar = ResID.mopub_vast_progress_bar;
        /**
         * The mixed case "Horizontal" in ResID.progressbar_Horizontal is folded into the camelCase
         * name, so it differs from progressHorizontal. Both fields are kept.
         */
        public final static int progressbarHorizontal = ResID.progressbar_Horizontal;
        public final static int snsWebview = ResID.sns_webview;
        public final static int titleBarLeft = ResID.title_bar_left;
        /**
         * The leading double underscore of ResID.__arcore_* cannot start a readable camelCase
         * name, so it is dropped here. The same applies to the continue button and message text
         * fields below.
         */
        public final static int arcoreCancelButton = ResID.__arcore_cancelButton;
        public final static int actionModeBarStub = ResID.action_mode_bar_stub;
        public final static int buttonPanel = ResID.buttonPanel;
        public final static int editQuery = ResID.edit_query;
        public final static int itemRating = ResID.item_rating;
        public final static int mopubVastRadialCountdown = ResID.mopub_vast_radial_countdown;
        public final static int radio = ResID.radio;
        public final static int software = ResID.software;
        public final static int titleBarRight = ResID.title_bar_right;
        public final static int arcoreContinueButton = ResID.__arcore_continueButton;
        public final static int actionModeCloseButton = ResID.action_mode_close_button;
        public final static int buttonLearnMore = ResID.button_learn_more;
        public final static int email = ResID.email;
        public final static int itemTouchHelperPreviousElevation = ResID.item_touch_helper_previous_elevation;
        public final static int mopubVastTopGradient = ResID.mopub_vast_top_gradient;
        public final static int resizableAdBottom = ResID.resizableAdBottom;
        public final static int spacer = ResID.spacer;
        public final static int titleTemplate = ResID.title_template;
        public final static int arcoreMessageText = ResID.__arcore_messageText;
        public final static int actionText = ResID.action_text;
        public final static int buttonMuteUnmute = ResID.button_mute_unmute;
        public final static int embeddedTransportControls = ResID.embedded_transport_controls;
        public final static int ivCancel = ResID.iv_cancel;
        public final static int mopubVastVideoView = ResID.mopub_vast_video_view;
        public final static int resizableAdContainer = ResID.resizableAdContainer;
        public final static int splitActionBar = ResID.split_action_bar;
        public final static int titleText = ResID.title_text;
        public final static int acContainer = ResID.ac_container;
        public final static int actions = ResID.actions;
        public final static int buttonSeconds = ResID.button_seconds;
        public final static int end = ResID.end;
        public final static int ivClose = ResID.iv_close;
        public final static int mtrlChildContentContainer = ResID.mtrl_child_content_container;
        public final static int resizableAdLeft = ResID.resizableAdLeft;
        public final static int sponsoredSecondsLayout = ResID.sponsored_seconds_layout;
        public final static int tlBr = ResID.tl_br;
        public final static int accessibilityActionClickableSpan = ResID.accessibility_action_clickable_span;
        public final static int activityChooserViewContent = ResID.activity_chooser_view_content;
        public final static int buttonSkip = ResID.button_skip;
        public final static int endPadder = ResID.end_padder;
        public final static int ivCoverImage = ResID.iv_cover_image;
        public final static int mtrlInternalChildrenAlphaTag = ResID.mtrl_internal_children_alpha_tag;
        public final static int resizableAdMiddle = ResID.resizableAdMiddle;
        public final static int sponsoredView = ResID.sponsored_view;
        public final static int top = ResID.top;
        /**
         * The accessibilityCustomAction fields cover indices 0 through 31 and are spread through
         * the table. If another index is added, keep the numeric suffix equal to the one in the
         * ResID name.
         */
        public final static int accessibilityCustomAction0 = ResID.accessibility_custom_action_0;
        public final static int adExternalLink = ResID.ad_external_link;
        public final static int bvHwbusinessAdContent = ResID.bv_hwbusiness_ad_content;
        public final static int expandActivitiesButton = ResID.expand_activities_button;
        public final static int ivHwbusinessAdBackground = ResID.iv_hwbusiness_ad_background;
        public final static int multiply = ResID.multiply;
        public final static int resizableAdRight = ResID.resizableAdRight;
        public final static int spread = ResID.spread;
        public final static int topPanel = ResID.topPanel;
        public final static int accessibilityCustomAction1 = ResID.accessibility_custom_action_1;
        public final static int adLaunch = ResID.ad_launch;
        public final static int cancelAction = ResID.cancel_action;
        public final static int expandedMenu = ResID.expanded_menu;
        public final static int ivHwbusinessAdBottomView = ResID.iv_hwbusiness_ad_bottom_view;
        public final static int mvHwbusinessAdGoogleVideo = ResID.mv_hwbusiness_ad_google_video;
        public final static int resizableAdTop = ResID.resizableAdTop;
        public final static int spreadInside = ResID.spread_inside;
        public final static int topBottom = ResID.top_bottom;
        public final static int accessibilityCustomAction10 = ResID.accessibility_custom_action_10;
        public final static int adRemaining = ResID.ad_remaining;
        public final static int cancelButton = ResID.cancel_button;
        public final static int extraControls = ResID.extra_controls;
        public final static int ivHwbusinessAdChoice = ResID.iv_hwbusiness_ad_choice;
        public final static int mvHwbusinessAdMobvistaVideo = ResID.mv_hwbusiness_ad_mobvista_video;
        public final static int restart = ResID.restart;
        public final static int srcAtop = ResID.src_atop;
        public final static int touchOutside = ResID.touch_outside;
        public final static int accessibilityCustomAction11 = ResID.accessibility_custom_action_11;
        public final static int adSkipTime = ResID.ad_skip_time;
        public final static int center = ResID.center;
        public final static int ffwd = ResID.ffwd;
        public final static int ivHwbusinessAdCover = ResID.iv_hwbusiness_ad_cover;
        public final static int nativeCta = ResID.native_cta;
        public final static int reverse = ResID.reverse;
        public final static int srcIn = ResID.src_in;
        public final static int trBl = ResID.tr_bl;
        public final static int accessibilityCustomAction12 = ResID.accessibility_custom_action_12;
        public final static int adText = ResID.ad_text;
        public final static int centerView = ResID.center_view;
        public final static int fill = ResID.fill;
        public final static int ivHwbusinessAdIcon = ResID.iv_hwbusiness_ad_icon;
        public final static int nativeDes = ResID.native_des;
        public final static int rew = ResID.rew;
        public final static int srcOver = ResID.src_over;
        public final static int transitionCurrentScene = ResID.transition_current_scene;
        public final static int accessibilityCustomAction13 = ResID.accessibility_custom_action_13;
        public final static int add = ResID.add;
        public final static int centerViewBackground = ResID.center_view_background;
        public final static int filled = ResID.filled;
        public final static int ivHwbusinessAdPlatformChoice = ResID.iv_hwbusiness_ad_platform_choice;
        public final static int nativeIconImage = ResID.native_icon_image;
        public final static int rfc822 = ResID.rfc822;
        public final static int srlClassicsArrow = ResID.srl_classics_arrow;
        public final static int transitionLayoutSave = ResID.transition_layout_save;
        public final static int accessibilityCustomAction14 = ResID.accessibility_custom_action_14;
        public final static int adjustHeight = ResID.adjust_height;
        public final static int check = ResID.check;
        public final static int fitCropStart = ResID.fitCropStart;
        public final static int ivHwbusinessAdReplay = ResID.iv_hwbusiness_ad_replay;
        public final static int nativeMainImage = ResID.native_main_image;
        public final static int right = ResID.right;
        public final static int srlClassicsCenter = ResID.srl_classics_center;
        public final static int transitionPosition = ResID.transition_position;
        public final static int accessibilityCustomAction15 = ResID.accessibility_custom_action_15;
        public final static int adjustWidth = ResID.adjust_width;
        public final static int checkbox = ResID.checkbox;
        public final static int fitWidthStart = ResID.fitWidthStart;
        public final static int ivIcon = ResID.iv_icon;
        public final static int nativeOuterView = ResID.native_outer_view;
        public final static int rightIcon = ResID.right_icon;
        public final static int srlClassicsProgress = ResID.srl_classics_progress;
        public final static int transitionSceneLayoutidCache = ResID.transition_scene_layoutid_cache;
        public final static int accessibilityCustomAction16 = ResID.accessibility_custom_action_16;
        public final static int album = ResID.album;
        public final static int chronometer = ResID.chronometer;
        public final static int fitX = ResID.fitX;
        public final static int ivIconLayout = ResID.iv_icon_layout;
        public final static int nativeTitle = ResID.native_title;
        public final static int rightLeft = ResID.right_left;
        public final static int srlClassicsTitle = ResID.srl_classics_title;
        public final static int transitionTransform = ResID.transition_transform;
        public final static int accessibilityCustomAction17 = ResID.accessibility_custom_action_17;
        public final static int alertTitle = ResID.alertTitle;
        public final static int closeButton = ResID.close_button;
        public final static int fitXY = ResID.fitXY;
        public final static int ivReplay = ResID.iv_replay;

		/**
		 * The capitalized name follows the source field in ResID and has to stay identical to it.
		 */
		public static final int FixedFront = ResID.FixedFront;

		public static final int navigation_header_container = ResID.navigation_header_container;

		public static final int right_side = ResID.right_side;

		public static final int srl_classics_update = ResID.srl_classics_update;

		public static final int tv_download_num = ResID.tv_download_num;

		/**
		 * These numbered entries are independent fields. The number is only part of each name and
		 * does not link one value to another.
		 */
		public static final int accessibility_custom_action_18 = ResID.accessibility_custom_action_18;

		public static final int app_download_info = ResID.app_download_info;

		public static final int close_layout = ResID.close_layout;

		public static final int fitY = ResID.fitY;

		public static final int labeled = ResID.labeled;

		public static final int never_display = ResID.never_display;

		public static final int rl_advert_web = ResID.rl_advert_web;

		public static final int standard = ResID.standard;

		public static final int tv_hwbusiness_ad_content = ResID.tv_hwbusiness_ad_content;

		public static final int accessibility_custom_action_19 = ResID.accessibility_custom_action_19;

		public static final int artist = ResID.artist;

		public static final int com_facebook_body_frame = ResID.com_facebook_body_frame;

		public static final int fixed = ResID.fixed;

		public static final int large = ResID.large;

		public static final int next = ResID.next;

		public static final int rl_cancel = ResID.rl_cancel;

		public static final int start = ResID.start;

		public static final int tv_hwbusiness_ad_next = ResID.tv_hwbusiness_ad_next;

		public static final int accessibility_custom_action_2 = ResID.accessibility_custom_action_2;

		public static final int async = ResID.async;

		public static final int com_facebook_button_xout = ResID.com_facebook_button_xout;

		public static final int fl_ip_store = ResID.fl_ip_store;

		public static final int largeLabel = ResID.largeLabel;

		public static final int none = ResID.none;

		public static final int rl_hwbusiness_ad_bottom_container = ResID.rl_hwbusiness_ad_bottom_container;

		public static final int status_bar_latest_event_content = ResID.status_bar_latest_event_content;

		public static final int tv_hwbusiness_ad_title = ResID.tv_hwbusiness_ad_title;

		public static final int accessibility_custom_action_20 = ResID.accessibility_custom_action_20;

		public static final int auto = ResID.auto;

		public static final int com_facebook_device_auth_instructions = ResID.com_facebook_device_auth_instructions;

		public static final int fl_ip_store_error = ResID.fl_ip_store_error;

		public static final int large_icon_uri = ResID.large_icon_uri;

		public static final int normal = ResID.normal;

		public static final int rl_hwbusiness_ad_container = ResID.rl_hwbusiness_ad_container;

		public static final int stretch = ResID.stretch;

		public static final int tv_hwbusiness_ad_video = ResID.tv_hwbusiness_ad_video;

		public static final int accessibility_custom_action_21 = ResID.accessibility_custom_action_21;

		public static final int automatic = ResID.automatic;

		public static final int com_facebook_fragment_container = ResID.com_facebook_fragment_container;

		public static final int forever = ResID.forever;

		public static final int layout = ResID.layout;

		public static final int notification_background = ResID.notification_background;

		public static final int rl_hwbusiness_ad_next = ResID.rl_hwbusiness_ad_next;

		public static final int sub_text = ResID.sub_text;

		public static final int tv_title = ResID.tv_title;

		public static final int accessibility_custom_action_22 = ResID.accessibility_custom_action_22;

		public static final int basic_controls = ResID.basic_controls;

		public static final int com_facebook_login_fragment_progress_bar = ResID.com_facebook_login_fragment_progress_bar;

		public static final int fragment_container_view_tag = ResID.fragment_container_view_tag;

		public static final int left = ResID.left;

		public static final int notification_main_column = ResID.notification_main_column;

		public static final int rl_parent = ResID.rl_parent;

		public static final int submenuarrow = ResID.submenuarrow;

		public static final int tv_title_layout = ResID.tv_title_layout;

		/**
		 * The private constructor blocks instantiation of this static-only holder.
		 */
		private IdValues() {
		}
    }

	/**
	 * Integer resource identifiers. Each field only re-exports the matching field of ResINTEGER,
	 * so its value is whatever that class holds. If the source field is a compile-time constant,
	 * javac copies its value into every caller, and a change there takes effect only after callers
	 * are recompiled. If it is not a compile-time constant, the value is read once, when this
	 * nested class is initialized.
	 */
	public static final class IntegerValues {

		/**
		 * A field name here must match the name in ResINTEGER exactly, or this file stops
		 * compiling. A rename therefore has to happen in both places at once.
		 */
		public static final int ab_aes_version = ResINTEGER.ab_aes_version;

		public static final int ab_aes_version_test = ResINTEGER.ab_aes_version_test;

		public static final int abc_config_activityDefaultDur = ResINTEGER.abc_config_activityDefaultDur;

		public static final int abc_config_activityShortDur = ResINTEGER.abc_config_activityShortDur;

		public static final int app_bar_elevation_anim_duration = ResINTEGER.app_bar_elevation_anim_duration;

		public static final int bottom_sheet_slide_duration = ResINTEGER.bottom_sheet_slide_duration;

		public static final int cancel_button_image_alpha = ResINTEGER.cancel_button_image_alpha;

		public static final int config_tooltipAnimTime = ResINTEGER.config_tooltipAnimTime;

		public static final int design_snackbar_text_max_lines = ResINTEGER.design_snackbar_text_max_lines;

		public static final int design_tab_indicator_anim_duration_ms = ResINTEGER.design_tab_indicator_anim_duration_ms;

		public static final int gid_et_version = ResINTEGER.gid_et_version;

		public static final int google_play_services_version = ResINTEGER.google_play_services_version;

		public static final int hide_password_duration = ResINTEGER.hide_password_duration;

		public static final int mtrl_btn_anim_delay_ms = ResINTEGER.mtrl_btn_anim_delay_ms;

		public static final int mtrl_btn_anim_duration_ms = ResINTEGER.mtrl_btn_anim_duration_ms;

		public static final int mtrl_chip_anim_duration = ResINTEGER.mtrl_chip_anim_duration;

		public static final int mtrl_tab_indicator_anim_duration_ms = ResINTEGER.mtrl_tab_indicator_anim_duration_ms;

		public static final int show_password_duration = ResINTEGER.show_password_duration;

		public static final int status_bar_notification_info_maxnum = ResINTEGER.status_bar_notification_info_maxnum;

		public static final int teemo_ab_aes_version = ResINTEGER.teemo_ab_aes_version;

		public static final int teemo_et_version = ResINTEGER.teemo_et_version;

		public static final int teemo_test_ab_aes_version = ResINTEGER.teemo_test_ab_aes_version;

		public static final int teemo_test_et_version = ResINTEGER.teemo_test_et_version;

		/**
		 * The private constructor keeps this holder from being instantiated. Every member is
		 * static, so an instance would carry no state.
		 */
		private IntegerValues() {
		}
	}

	/**
	 * Interpolator resource identifiers, each copied from the field of the same name in
	 * ResINTERPOLATOR. The inlining and initialization rules above for IntegerValues apply here
	 * too.
	 */
	public static final class InterpolatorValues {

		public static final int mtrl_fast_out_linear_in = ResINTERPOLATOR.mtrl_fast_out_linear_in;

		public static final int mtrl_fast_out_slow_in = ResINTERPOLATOR.mtrl_fast_out_slow_in;

		public static final int mtrl_linear = ResINTERPOLATOR.mtrl_linear;

		public static final int mtrl_linear_out_slow_in = ResINTERPOLATOR.mtrl_linear_out_slow_in;

		/**
		 * The private constructor blocks instantiation of this static-only holder.
		 */
		private InterpolatorValues() {
		}
	}

	/**
	 * Layout resource identifiers, each copied from the field of the same name in ResLAYOUT.
	 * Adding a layout means adding the source field first, because this class only mirrors it and
	 * never assigns a value of its own.
	 */
	public static final class LayoutValues {

		/**
		 * The leading double underscore is part of the source field name and must be kept as is
		 * for the reference to resolve.
		 */
		public static final int __arcore_education = ResLAYOUT.__arcore_education;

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

		public static final int activity_app_web = ResLAYOUT.activity_app_web;

		public static final int activity_iab_interstitial = ResLAYOUT.activity_iab_interstitial;

		public static final int activity_inappbrowser = ResLAYOUT.activity_inappbrowser;

		public static final int activity_incentive_video = ResLAYOUT.activity_incentive_video;

		public static final int activity_interstitial_new = ResLAYOUT.activity_interstitial_new;

		public static final int activity_valnovia_webview = ResLAYOUT.activity_valnovia_webview;

		public static final int activity_video_detail = ResLAYOUT.activity_video_detail;

		public static final int activity_web = ResLAYOUT.activity_web;

		public static final int adplayer_resizable = ResLAYOUT.adplayer_resizable;

		public static final int brand_learn_more = ResLAYOUT.brand_learn_more;

		public static final int brand_learn_more_small = ResLAYOUT.brand_learn_more_small;

		public static final int brand_mute_unmute = ResLAYOUT.brand_mute_unmute;

		public static final int brand_mute_unmute_small = ResLAYOUT.brand_mute_unmute_small;

		public static final int brand_replay = ResLAYOUT.brand_replay;

		public static final int brand_replay_small = ResLAYOUT.brand_replay_small;

		public static final int brand_skip = ResLAYOUT.brand_skip;

		public static final int brand_skip_small = ResLAYOUT.brand_skip_small;

		public static final int brand_sponsored_seconds = ResLAYOUT.brand_sponsored_seconds;

		public static final int brand_sponsored_seconds_small = ResLAYOUT.brand_sponsored_seconds_small;

		public static final int brand_under21_vc_video = ResLAYOUT.brand_under21_vc_video;

		public static final int brand_under21_vc_video_landscape = ResLAYOUT.brand_under21_vc_video_landscape;

		public static final int brand_vc_learn_more = ResLAYOUT.brand_vc_learn_more;

		public static final int brand_vc_mute_unmute = ResLAYOUT.brand_vc_mute_unmute;

		public static final int brand_vc_progress_bar = ResLAYOUT.brand_vc_progress_bar;

		public static final int brand_vc_replay_layout = ResLAYOUT.brand_vc_replay_layout;

		public static final int brand_vc_seconds = ResLAYOUT.brand_vc_seconds;

		public static final int brand_vc_skip = ResLAYOUT.brand_vc_skip;

		public static final int brand_vc_sponsored = ResLAYOUT.brand_vc_sponsored;

		public static final int brand_vc_video = ResLAYOUT.brand_vc_video;

		public static final int brand_vc_video_landscape = ResLAYOUT.brand_vc_video_landscape;

		public static final int browser_actions_context_menu_page = ResLAYOUT.browser_actions_context_menu_page;

		public static final int browser_actions_context_menu_row = ResLAYOUT.browser_actions_context_menu_row;

		public static final int closeable_layout = ResLAYOUT.closeable_layout;

		public static final int com_facebook_activity_layout = ResLAYOUT.com_facebook_activity_layout;

		public static final int com_facebook_device_auth_dialog_fragment = ResLAYOUT.com_facebook_device_auth_dialog_fragment;

		public static final int com_facebook_login_fragment = ResLAYOUT.com_facebook_login_fragment;

		public static final int com_facebook_smart_device_dialog_fragment = ResLAYOUT.com_facebook_smart_device_dialog_fragment;

		public static final int com_facebook_tooltip_bubble = ResLAYOUT.com_facebook_tooltip_bubble;

		public static final int common_ad_layout = ResLAYOUT.common_ad_layout;

		public static final int common_native_ad_layout = ResLAYOUT.common_native_ad_layout;

		public static final int common_video_ad_layout = ResLAYOUT.common_video_ad_layout;

		public static final int common_video_default = ResLAYOUT.common_video_default;

		public static final int custom_dialog = ResLAYOUT.custom_dialog;

		public static final int design_bottom_navigation_item = ResLAYOUT.design_bottom_navigation_item;

		public static final int design_bottom_sheet_dialog = ResLAYOUT.design_bottom_sheet_dialog;

		public static final int design_layout_snackbar = ResLAYOUT.design_layout_snackbar;

		public static final int design_layout_snackbar_include = ResLAYOUT.design_layout_snackbar_include;

		public static final int design_layout_tab_icon = ResLAYOUT.design_layout_tab_icon;

		public static final int design_layout_tab_text = ResLAYOUT.design_layout_tab_text;

		public static final int design_menu_item_action_area = ResLAYOUT.design_menu_item_action_area;

		public static final int design_navigation_item = ResLAYOUT.design_navigation_item;

		public static final int design_navigation_item_header = ResLAYOUT.design_navigation_item_header;

		public static final int design_navigation_item_separator = ResLAYOUT.design_navigation_item_separator;

		public static final int design_navigation_item_subheader = ResLAYOUT.design_navigation_item_subheader;

		public static final int design_navigation_menu = ResLAYOUT.design_navigation_menu;

		public static final int design_navigation_menu_item = ResLAYOUT.design_navigation_menu_item;

		public static final int design_text_input_password_icon = ResLAYOUT.design_text_input_password_icon;

		public static final int dialog_ip_store_common = ResLAYOUT.dialog_ip_store_common;

		public static final int lib_sns_progress_dialog = ResLAYOUT.lib_sns_progress_dialog;

		public static final int media2_widget_embedded_transport_controls = ResLAYOUT.media2_widget_embedded_transport_controls;

		public static final int media2_widget_full_transport_controls = ResLAYOUT.media2_widget_full_transport_controls;

		public static final int media2_widget_media_controller = ResLAYOUT.media2_widget_media_controller;

		public static final int media2_widget_minimal_transport_controls = ResLAYOUT.media2_widget_minimal_transport_controls;

		public static final int media2_widget_music_with_title_landscape = ResLAYOUT.media2_widget_music_with_title_landscape;

		public static final int media2_widget_music_with_title_portrait = ResLAYOUT.media2_widget_music_with_title_portrait;

		public static final int media2_widget_music_without_title = ResLAYOUT.media2_widget_music_without_title;

		public static final int media2_widget_settings_list = ResLAYOUT.media2_widget_settings_list;

		public static final int media2_widget_settings_list_item = ResLAYOUT.media2_widget_settings_list_item;

		public static final int media2_widget_sub_settings_list_item = ResLAYOUT.media2_widget_sub_settings_list_item;

		public static final int messenger_button_send_blue_large = ResLAYOUT.messenger_button_send_blue_large;

		public static final int messenger_button_send_blue_round = ResLAYOUT.messenger_button_send_blue_round;

		public static final int messenger_button_send_blue_small = ResLAYOUT.messenger_button_send_blue_small;

		public static final int messenger_button_send_white_large = ResLAYOUT.messenger_button_send_white_large;

		public static final int messenger_button_send_white_round = ResLAYOUT.messenger_button_send_white_round;

		public static final int messenger_button_send_white_small = ResLAYOUT.messenger_button_send_white_small;

		public static final int mtrl_layout_snackbar = ResLAYOUT.mtrl_layout_snackbar;

		public static final int mtrl_layout_snackbar_include = ResLAYOUT.mtrl_layout_snackbar_include;

		public static final int notification_action = ResLAYOUT.notification_action;

		public static final int notification_action_tombstone = ResLAYOUT.notification_action_tombstone;

		public static final int notification_media_action = ResLAYOUT.notification_media_action;

		public static final int notification_media_cancel_action = ResLAYOUT.notification_media_cancel_action;

		public static final int notification_template_big_media = ResLAYOUT.notification_template_big_media;

		public static final int notification_template_big_media_custom = ResLAYOUT.notification_template_big_media_custom;

		public static final int notification_template_big_media_narrow = ResLAYOUT.notification_template_big_media_narrow;

		public static final int notification_template_big_media_narrow_custom = ResLAYOUT.notification_template_big_media_narrow_custom;

		public static final int notification_template_custom_big = ResLAYOUT.notification_template_custom_big;

		public static final int notification_template_icon_group = ResLAYOUT.notification_template_icon_group;

		public static final int notification_template_lines_media = ResLAYOUT.notification_template_lines_media;

		public static final int notification_template_media = ResLAYOUT.notification_template_media;

		public static final int notification_template_media_custom = ResLAYOUT.notification_template_media_custom;

		public static final int notification_template_part_chronometer = ResLAYOUT.notification_template_part_chronometer;

		public static final int notification_template_part_time = ResLAYOUT.notification_template_part_time;

		public static final int radial_countdown_layout = ResLAYOUT.radial_countdown_layout;

		public static final int sdk_gp_loading = ResLAYOUT.sdk_gp_loading;

		public static final int select_dialog_item_material = ResLAYOUT.select_dialog_item_material;

		public static final int select_dialog_multichoice_material = ResLAYOUT.select_dialog_multichoice_material;

		public static final int select_dialog_singlechoice_material = ResLAYOUT.select_dialog_singlechoice_material;

		public static final int srl_classics_footer = ResLAYOUT.srl_classics_footer;

		public static final int srl_classics_header = ResLAYOUT.srl_classics_header;

		public static final int support_simple_spinner_dropdown_item = ResLAYOUT.support_simple_spinner_dropdown_item;

		public static final int vast_layout = ResLAYOUT.vast_layout;

		public static final int vast_video_close_button_widget = ResLAYOUT.vast_video_close_button_widget;

		public static final int video_cta_button_layout = ResLAYOUT.video_cta_button_layout;

		public static final int webview_content = ResLAYOUT.webview_content;

		/**
		 * The private constructor blocks instantiation of this static-only holder.
		 */
		private LayoutValues() {
		}
	}

	/**
	 * Mipmap resource identifiers, each copied from the field of the same name in ResMIPMAP.
	 */
	public static final class MipmapValues {

		public static final int ic_close_black = ResMIPMAP.ic_close_black;

		public static final int non_network = ResMIPMAP.non_network;

		/**
		 * The private constructor blocks instantiation of this static-only holder.
		 */
		private MipmapValues() {
		}
	}

	/**
	 * Raw resource identifiers, each copied from the field of the same name in ResRAW. Only the
	 * identifier is held here. Reading the contents is left to whoever resolves the identifier.
	 */
	public static final class RawValues {

		public static final int keep = ResRAW.keep;

		public static final int keep_arcore = ResRAW.keep_arcore;

		public static final int lang_639_1 = ResRAW.lang_639_1;

		/**
		 * The private constructor blocks instantiation of this static-only holder.
		 */
		private RawValues() {
		}
	}
    /**
     * Holds string resource ids as ints, not the strings themselves. Turning one into text needs a
     * resources lookup. Each field copies the same-named value from ResSTRING, so ResSTRING
     * decides the value and this class only gives it a second name.
     */
    public static final class StringIds {
        /**
         * The private constructor keeps this holder from being instantiated; it carries only
         * static fields.
         */
        private StringIds() {
        }

        /**
         * Whether these fields count as compile-time constants depends on ResSTRING. If the source
         * field is a constant expression, javac inlines the number into every caller, so callers
         * compiled earlier keep the old id until they are rebuilt. If it is not, the value is read
         * once when this class initializes.
         */
        public static final int abc_action_bar_home_description = ResSTRING.abc_action_bar_home_description;
        public static final int abc_action_bar_up_description = ResSTRING.abc_action_bar_up_description;
        public static final int abc_action_menu_overflow_description = ResSTRING.abc_action_menu_overflow_description;
        public static final int abc_action_mode_done = ResSTRING.abc_action_mode_done;
        public static final int abc_activity_chooser_view_see_all = ResSTRING.abc_activity_chooser_view_see_all;
        public static final int abc_activitychooserview_choose_application = ResSTRING.abc_activitychooserview_choose_application;
        public static final int abc_capital_off = ResSTRING.abc_capital_off;
        public static final int abc_capital_on = ResSTRING.abc_capital_on;
        public static final int abc_font_family_body_1_material = ResSTRING.abc_font_family_body_1_material;
        public static final int abc_font_family_body_2_material = ResSTRING.abc_font_family_body_2_material;
        public static final int abc_font_family_button_material = ResSTRING.abc_font_family_button_material;
        public static final int abc_font_family_caption_material = ResSTRING.abc_font_family_caption_material;
        public static final int abc_font_family_display_1_material = ResSTRING.abc_font_family_display_1_material;
        public static final int abc_font_family_display_2_material = ResSTRING.abc_font_family_display_2_material;
        public static final int abc_font_family_display_3_material = ResSTRING.abc_font_family_display_3_material;
        public static final int abc_font_family_display_4_material = ResSTRING.abc_font_family_display_4_material;
        public static final int abc_font_family_headline_material = ResSTRING.abc_font_family_headline_material;
        public static final int abc_font_family_menu_material = ResSTRING.abc_font_family_menu_material;
        public static final int abc_font_family_subhead_material = ResSTRING.abc_font_family_subhead_material;
        public static final int abc_font_family_title_material = ResSTRING.abc_font_family_title_material;
        public static final int abc_menu_alt_shortcut_label = ResSTRING.abc_menu_alt_shortcut_label;
        public static final int abc_menu_ctrl_shortcut_label = ResSTRING.abc_menu_ctrl_shortcut_label;
        public static final int abc_menu_delete_shortcut_label = ResSTRING.abc_menu_delete_shortcut_label;
        public static final int abc_menu_enter_shortcut_label = ResSTRING.abc_menu_enter_shortcut_label;
        public static final int abc_menu_function_shortcut_label = ResSTRING.abc_menu_function_shortcut_label;
        public static final int abc_menu_meta_shortcut_label = ResSTRING.abc_menu_meta_shortcut_label;
        public static final int abc_menu_shift_shortcut_label = ResSTRING.abc_menu_shift_shortcut_label;
        public static final int abc_menu_space_shortcut_label = ResSTRING.abc_menu_space_shortcut_label;
        public static final int abc_menu_sym_shortcut_label = ResSTRING.abc_menu_sym_shortcut_label;
        public static final int abc_prepend_shortcut_label = ResSTRING.abc_prepend_shortcut_label;
        public static final int abc_search_hint = ResSTRING.abc_search_hint;
        public static final int abc_searchview_description_clear = ResSTRING.abc_searchview_description_clear;
        public static final int abc_searchview_description_query = ResSTRING.abc_searchview_description_query;
        public static final int abc_searchview_description_search = ResSTRING.abc_searchview_description_search;
        public static final int abc_searchview_description_submit = ResSTRING.abc_searchview_description_submit;
        public static final int abc_searchview_description_voice = ResSTRING.abc_searchview_description_voice;
        public static final int abc_shareactionprovider_share_with = ResSTRING.abc_shareactionprovider_share_with;
        public static final int abc_shareactionprovider_share_with_application = ResSTRING.abc_shareactionprovider_share_with_application;
        public static final int abc_toolbar_collapse_description = ResSTRING.abc_toolbar_collapse_description;
        /**
         * The key-named entries from here on hold only resource ids. Whatever text they name is
         * stored in the resources, not in this class.
         */
        public static final int ab_aes_key = ResSTRING.ab_aes_key;
        public static final int ab_aes_key_test = ResSTRING.ab_aes_key_test;
        public static final int ab_app_key = ResSTRING.ab_app_key;
        public static final int ab_app_key_test = ResSTRING.ab_app_key_test;
        /**
         * From here on some field names are camelCase while the source names keep underscores, for
         * example appName comes from app_name. Searching for a field name will not find its source
         * entry, so look up the mapping on the right-hand side.
         */
        public static final int appName = ResSTRING.app_name;
        public static final int appbar_scrolling_view_behavior = ResSTRING.appbar_scrolling_view_behavior;
        /**
         * The source names for the arcore entries start with two underscores, and the field names
         * drop them. Renaming either side breaks the link without any warning beyond a compile
         * error on the right-hand side.
         */
        public static final int arcoreCancel = ResSTRING.__arcore_cancel;
        public static final int arcoreContinue = ResSTRING.__arcore_continue;
        public static final int arcoreInstallApp = ResSTRING.__arcore_install_app;
        public static final int arcoreInstallFeature = ResSTRING.__arcore_install_feature;
        public static final int arcoreInstalling = ResSTRING.__arcore_installing;
        public static final int bannerBtnText = ResSTRING.banner_btn_text;
        public static final int bottomSheetBehavior = ResSTRING.bottom_sheet_behavior;
        public static final int brandLearnMoreText = ResSTRING.brand_learn_more_text;
        public static final int brandReplayText = ResSTRING.brand_replay_text;
        public static final int brandSkipText = ResSTRING.brand_skip_text;
        /**
         * The field name repeats the spelling of its source entry, brand_spnosored_seconds.
         * Changing the spelling on only one side still compiles, but the two names stop matching
         * in searches.
         */
        public static final int brandSpnosoredSeconds = ResSTRING.brand_spnosored_seconds;
        public static final int brandSponsoredIabText = ResSTRING.brand_sponsored_iab_text;
        public static final int brandSponsoredText = ResSTRING.brand_sponsored_text;
        public static final int cancel = ResSTRING.cancel;
        public static final int character_counter_content_description = ResSTRING.character_counter_content_description;
        public static final int character_counter_pattern = ResSTRING.character_counter_pattern;
        public static final int close_button_default_text = ResSTRING.close_button_default_text;
        public static final int close_button_type_face = ResSTRING.close_button_type_face;
        public static final int comFacebookDeviceAuthInstructions = ResSTRING.com_facebook_device_auth_instructions;
        public static final int comFacebookImageDownloadUnknownError = ResSTRING.com_facebook_image_download_unknown_error;
        public static final int comFacebookInternetPermissionErrorMessage = ResSTRING.com_facebook_internet_permission_error_message;
        public static final int comFacebookInternetPermissionErrorTitle = ResSTRING.com_facebook_internet_permission_error_title;
        public static final int comFacebookLikeButtonLiked = ResSTRING.com_facebook_like_button_liked;
        public static final int comFacebookLikeButtonNotLiked = ResSTRING.com_facebook_like_button_not_liked;
        public static final int comFacebookLoading = ResSTRING.com_facebook_loading;
        public static final int comFacebookLoginviewCancelAction = ResSTRING.com_facebook_loginview_cancel_action;
        public static final int comFacebookLoginviewLogInButton = ResSTRING.com_facebook_loginview_log_in_button;
        public static final int comFacebookLoginviewLogInButtonContinue = ResSTRING.com_facebook_loginview_log_in_button_continue;
        public static final int comFacebookLoginviewLogInButtonLong = ResSTRING.com_facebook_loginview_log_in_button_long;
        public static final int comFacebookLoginviewLogOutAction = ResSTRING.com_facebook_loginview_log_out_action;
        public static final int comFacebookLoginviewLogOutButton = ResSTRING.com_facebook_loginview_log_out_button;
        public static final int comFacebookLoginviewLoggedInAs = ResSTRING.com_facebook_loginview_logged_in_as;
        public static final int comFacebookLoginviewLoggedInUsingFacebook = ResSTRING.com_facebook_loginview_logged_in_using_facebook;
        public static final int comFacebookNetworkError = ResSTRING.com_facebook_network_error;
        public static final int comFacebookRequestCanceled = ResSTRING.com_facebook_request_canceled;
        public static final int comFacebookRequestSended = ResSTRING.com_facebook_request_sended;
        public static final int comFacebookSendButtonText = ResSTRING.com_facebook_send_button_text;
        public static final int comFacebookShareButtonText = ResSTRING.com_facebook_share_button_text;
        public static final int comFacebookSmartDeviceInstructions = ResSTRING.com_facebook_smart_device_instructions;
        public static final int comFacebookSmartDeviceInstructionsOr = ResSTRING.com_facebook_smart_device_instructions_or;
        public static final int comFacebookSmartLoginConfirmationCancel = ResSTRING.com_facebook_smart_login_confirmation_cancel;
        public static final int comFacebookSmartLoginConfirmationContinueAs = ResSTRING.com_facebook_smart_login_confirmation_continue_as;
        public static final int comFacebookSmartLoginConfirmationTitle = ResSTRING.com_facebook_smart_login_confirmation_title;
        public static final int comFacebookTooltipDefault = ResSTRING.com_facebook_tooltip_default;
        public static final int comMopubNativeadsSponsoredBy = ResSTRING.com_mopub_nativeads_sponsored_by;
        public static final int common_google_play_services_enable_button = ResSTRING.common_google_play_services_enable_button;
        public static final int common_google_play_services_enable_text = ResSTRING.common_google_play_services_enable_text;
        public static final int common_google_play_services_enable_title = ResSTRING.common_google_play_services_enable_title;
        public static final int common_google_play_services_install_button = ResSTRING.common_google_play_services_install_button;
        public static final int common_google_play_services_install_text = ResSTRING.common_google_play_services_install_text;
        public static final int common_google_play_services_install_title = ResSTRING.common_google_play_services_install_title;
        public static final int common_google_play_services_notification_channel_name = ResSTRING.common_google_play_services_notification_channel_name;
        public static final int common_google_play_services_notification_ticker = ResSTRING.common_google_play_services_notification_ticker;
        public static final int common_google_play_services_unknown_issue = ResSTRING.common_google_play_services_unknown_issue;
        public static final int common_google_play_services_unsupported_text = ResSTRING.common_google_play_services_unsupported_text;
        public static final int common_google_play_services_update_button = ResSTRING.common_google_play_services_update_button;
        public static final int common_google_play_services_update_text = ResSTRING.common_google_play_services_update_text;
        public static final int common_google_play_services_update_title = ResSTRING.common_google_play_services_update_title;
        public static final int common_google_play_services_updating_text = ResSTRING.common_google_play_services_updating_text;
        public static final int common_google_play_services_wear_update_text = ResSTRING.common_google_play_services_wear_update_text;
        public static final int common_open_on_phone = ResSTRING.common_open_on_phone;
        public static final int common_signin_button_text = ResSTRING.common_signin_button_text;
        public static final int common_signin_button_text_long = ResSTRING.common_signin_button_text_long;
        public static final int common_tips = ResSTRING.common_tips;
        public static final int confirm = ResSTRING.confirm;
        public static final int contentDescriptionDelete = ResSTRING.content_description_delete;
        public static final int contentDescriptionPause = ResSTRING.content_description_pause;
        public static final int common_ad_learn_more = ResSTRING.common_ad_learn_more;
        public static final int defaultNotificationChannelName = ResSTRING.default_notification_channel_name;
        public static final int download = ResSTRING.download;
        public static final int downloading = ResSTRING.downloading;
        public static final int downloadingMinuToast = ResSTRING.downloading_minu_toast;
        public static final int downNow = ResSTRING.down_now;
        public static final int fabTransformationScrimBehavior = ResSTRING.fab_transformation_scrim_behavior;
        public static final int fabTransformationSheetBehavior = ResSTRING.fab_transformation_sheet_behavior;
        public static final int fcmFallbackNotificationChannelLabel = ResSTRING.fcm_fallback_notification_channel_label;
        /**
         * Like the key-named entries above, these are resource ids. The values they refer to are
         * resolved at runtime from the resources.
         */
        public static final int gidAppKey = ResSTRING.gid_app_key;
        public static final int gidRsaKey = ResSTRING.gid_rsa_key;
        public static final int googlePlayCanNotConnect = ResSTRING.google_play_can_not_connect;
        public static final int google_play_can_not_connect_detail = ResSTRING.google_play_can_not_connect_detail;
        public static final int google_play_data_syn_tip = ResSTRING.google_play_data_syn_tip;
        public static final int gpsPromptContext = ResSTRING.gps_prompt_context;
        public static final int gpsPromptTitle = ResSTRING.gps_prompt_title;
        public static final int hideBottomViewOnScrollBehavior = ResSTRING.hide_bottom_view_on_scroll_behavior;
        public static final int interstitialDefaultButtonText = ResSTRING.interstitial_default_button_text;
        public static final int learnMoreTextIncentive = ResSTRING.learn_more_text_incentive;
        public static final int loginAgain = ResSTRING.login_again;
        public static final int loginCancel = ResSTRING.login_cancel;
        public static final int loginFail = ResSTRING.login_fail;
        public static final int loginFirst = ResSTRING.login_first;
        public static final int loginSuccess = ResSTRING.login_success;
        public static final int logoutSuccess = ResSTRING.logout_success;
        public static final int mcv2BackButtonDesc = ResSTRING.mcv2_back_button_desc;
        public static final int mcv2CcIsOff = ResSTRING.mcv2_cc_is_off;
        public static final int mcv2CcIsOn = ResSTRING.mcv2_cc_is_on;
        public static final int mcv2ErrorDialogButton = ResSTRING.mcv2_error_dialog_button;
        public static final int mcv2FfwdButtonDesc = ResSTRING.mcv2_ffwd_button_desc;
        public static final int mcv2FullScreenButtonDesc = ResSTRING.mcv2_full_screen_button_desc;
        public static final int mcv2LaunchButtonDesc = ResSTRING.mcv2_launch_button_desc;
        public static final int mcv2MusicArtistUnknownText = ResSTRING.mcv2_music_artist_unknown_text;
        public static final int mcv2MusicTitleUnknownText = ResSTRING.mcv2_music_title_unknown_text;
        public static final int mcv2NextButtonDesc = ResSTRING.mcv2_next_button_desc;
        public static final int mcv2NonMusicTitleUnknownText = ResSTRING.mcv2_non_music_title_unknown_text;
        public static final int mcv2OverflowLeftButtonDesc = ResSTRING.mcv2_overflow_left_button_desc;
        public static final int mcv2OverflowRightButtonDesc = ResSTRING.mcv2_overflow_right_button_desc;
        public static final int mcv2PauseButtonDesc = ResSTRING.mcv2_pause_button_desc;
        public static final int mcv2PlayButtonDesc = ResSTRING.mcv2_play_button_desc;
        public static final int mcv2PlaybackErrorText = ResSTRING.mcv2_playback_error_text;
        public static final int mcv2PreviousButtonDesc = ResSTRING.mcv2_previous_button_desc;
        public static final int mcv2ReplayButtonDesc = ResSTRING.mcv2_replay_button_desc;
        public static final int mcv2RewindButtonDesc = ResSTRING.mcv2_rewind_button_desc;
        public static final int mcv2SeekBarDesc = ResSTRING.mcv2_seek_bar_desc;
        public static final int mcv2SettingsButtonDesc = ResSTRING.mcv2_settings_button_desc;
        public static final int mcv2VideoQualityButtonDesc = ResSTRING.mcv2_video_quality_button_desc;
        /**
         * The source names in this group start with a capital MediaControlView prefix, and the
         * field names lower-case it. Keep that in mind when matching a field to its source.
         */
        public static final int mediaControlViewAdRemainingTime = ResSTRING.MediaControlView_ad_remaining_time;
        public static final int mediaControlViewAdSkipWaitTime = ResSTRING.MediaControlView_ad_skip_wait_time;
        public static final int mediaControlViewAdText = ResSTRING.MediaControlView_ad_text;
        public static final int mediaControlViewAudioTrackNoneText = ResSTRING.MediaControlView_audio_track_none_text;
        public static final int mediaControlViewAudioTrackNumberText = ResSTRING.MediaControlView_audio_track_number_text;
        public static final int mediaControlViewAudioTrackText = ResSTRING.MediaControlView_audio_track_text;
        public static final int mediaControlViewCustomPlaybackSpeedText = ResSTRING.MediaControlView_custom_playback_speed_text;
        public static final int mediaControlViewPlaybackSpeedNormal = ResSTRING.MediaControlView_playback_speed_normal;
        public static final int mediaControlViewPlaybackSpeedText = ResSTRING.MediaControlView_playback_speed_text;
        public static final int mediaControlViewSubtitleOffText = ResSTRING.MediaControlView_subtitle_off_text;
        public static final int mediaControlViewSubtitleTrackNumberAndLangText = ResSTRING.MediaControlView_subtitle_track_number_and_lang_text;
        public static final int mediaControlViewSubtitleTrackNumberText = ResSTRING.MediaControlView_subtitle_track_number_text;
        public static final int mediaControlViewTimePlaceholder = ResSTRING.MediaControlView_time_placeholder;
        public static final int mediaControlViewVideoQualityAutoText = ResSTRING.MediaControlView_video_quality_auto_text;
        /**
         * These two ids name configuration-style strings, not UI text. They are grouped here only
         * because they are string resources.
         */
        public static final int meituCiVariantId = ResSTRING.meitu_ci_variant_id;
        public static final int meituRemoteAppId = ResSTRING.meitu_remote_app_id;
        public static final int meituWebviewChooseFile = ResSTRING.meitu_webview_choose_file;
        public static final int meituWebviewDownloadFailed = ResSTRING.meitu_webview_download_failed;
        public static final int meituWebviewPicSaveAt = ResSTRING.meitu_webview_pic_save_at;
        public static final int meituWebviewPicSavePop = ResSTRING.meitu_webview_pic_save_pop;
        public static final int meituWebviewSaving = ResSTRING.meitu_webview_saving;
        public static final int meituWebviewStartDownload = ResSTRING.meitu_webview_start_download;
        public static final int messengerSendButtonText = ResSTRING.messenger_send_button_text;
        /**
         * Kept as a field like the others so that every ResSTRING entry used elsewhere has a name
         * here. Removing it breaks any caller that references it.
         */
        public static final int multimediatools_dummy = ResSTRING.multimediatools_dummy;
        public static final int mtcameraSystemHtc = ResSTRING.mtcamera_system_htc;
        public static final int mtcameraSystemHuawei = ResSTRING.mtcamera_system_huawei;
        public static final int mtcameraSystemMeizu = ResSTRING.mtcamera_system_meizu;
        public static final int mtcameraSystemSamsung = ResSTRING.mtcamera_system_samsung;
        public static final int mtcameraSystemXiaomi = ResSTRING.mtcamera_system_xiaomi;
        public static final int mtrlChipCloseIconContentDescription = ResSTRING.mtrl_chip_close_icon_content_description;
        public static final int native_sponsored_text = ResSTRING.native_sponsored_text;
        public static final int network_error_desc = ResSTRING.network_error_desc;
        public static final int network_error_title = ResSTRING.network_error_title;
        public static final int open_now = ResSTRING.open_now;
        public static final int password_toggle_content_description = ResSTRING.password_toggle_content_description;
        public static final int path_password_eye = ResSTRING.path_password_eye;
        public static final int path_password_eye_mask_strike_through = ResSTRING.path_password_eye_mask_strike_through;
        public static final int path_password_eye_mask_visible = ResSTRING.path_password_eye_mask_visible;
        public static final int path_password_strike_through = ResSTRING.path_password_strike_through;
        public static final int pauseButtonContentDescription = ResSTRING.pause_button_content_description;
        public static final int playButtonContentDescription = ResSTRING.play_button_content_description;
        public static final int pushkit_channel = ResSTRING.pushkit_channel;
        /**
         * The s1 to s7 fields copy ResSTRING entries of the same names one for one. Their order
         * and numbering follow the source names, not any value.
         */
        public static final int s1 = ResSTRING.s1;
        public static final int s2 = ResSTRING.s2;
        public static final int s3 = ResSTRING.s3;
        public static final int s4 = ResSTRING.s4;
        public static final int s5 = ResSTRING.s5;
        public static final int s6 = ResSTRING.s6;
        public static final int s7 = ResSTRING.s7;
        public static final int searchMenuTitle = ResSTRING.search_menu_title;
        public static final int shareCancel = ResSTRING.share_cancel;
        public static final int shareErrorAppidNofound = ResSTRING.share_error_appid_nofound;
        public static final int shareErrorConnect = ResSTRING.share_error_connect;
        public static final int shareErrorConnectServerTimeout = ResSTRING.share_error_connect_server_timeout;
        public static final int shareErrorLoadPic = ResSTRING.share_error_loadPic;
        public static final int shareErrorParams = ResSTRING.share_error_params;
        public static final int shareErrorProperties = ResSTRING.share_error_properties;
        public static final int shareErrorUnknow = ResSTRING.share_error_unknow;
        public static final int shareFail = ResSTRING.share_fail;
        public static final int shareImageurlCanNotEmpty = ResSTRING.share_imageurl_can_not_empty;
        public static final int shareProcessing = ResSTRING.share_processing;
        public static final int shareSending = ResSTRING.share_sending;
        public static final int shareSuccess = ResSTRING.share_success;
        public static final int shareUninstalledFacebook = ResSTRING.share_uninstalled_facebook;
        /**
         * The source entry SinglePartExpandableAd is capitalized, and the field lower-cases only
         * its first letter.
         */
        public static final int singlePartExpandableAd = ResSTRING.SinglePartExpandableAd;
        public static final int skip_to_next_item_button_content_description = ResSTRING.skip_to_next_item_button_content_description;
        public static final int skip_to_previous_item_button_content_description = ResSTRING.skip_to_previous_item_button_content_description;
        public static final int sns_authorize_need = ResSTRING.sns_authorize_need;
        public static final int sns_loadWebPage = ResSTRING.sns_loadWebPage;
        public static final int sns_loginFailed_checkNetwork = ResSTRING.sns_loginFailed_checkNetwork;
        public static final int sns_loginFailed_tryAgain = ResSTRING.sns_loginFailed_tryAgain;
        public static final int sns_repeat_same_msg_tips = ResSTRING.sns_repeat_same_msg_tips;
        public static final int sns_waitamoment = ResSTRING.sns_waitamoment;
        /**
         * The srl group keeps the source names unchanged, so header and footer entries pair up by
         * suffix: failed, finish, loading, pulling, refreshing, release. Adding a state on one
         * side without the other leaves the pair unmatched for callers that treat them together.
         */
        public static final int srl_component_falsify = ResSTRING.srl_component_falsify;
        public static final int srl_content_empty = ResSTRING.srl_content_empty;
        public static final int srl_footer_failed = ResSTRING.srl_footer_failed;
        public static final int srl_footer_finish = ResSTRING.srl_footer_finish;
        public static final int srl_footer_loading = ResSTRING.srl_footer_loading;
        public static final int srl_footer_nothing = ResSTRING.srl_footer_nothing;
        public static final int srl_footer_pulling = ResSTRING.srl_footer_pulling;
        public static final int srl_footer_refreshing = ResSTRING.srl_footer_refreshing;
        public static final int srl_footer_release = ResSTRING.srl_footer_release;
        public static final int srl_header_failed = ResSTRING.srl_header_failed;
        public static final int srl_header_finish = ResSTRING.srl_header_finish;
        public static final int srl_header_loading = ResSTRING.srl_header_loading;
        public static final int srl_header_pulling = ResSTRING.srl_header_pulling;
        public static final int srl_header_refreshing = ResSTRING.srl_header_refreshing;
        public static final int srl_header_release = ResSTRING.srl_header_release;
        public static final int srl_header_secondary = ResSTRING.srl_header_secondary;
        public static final int srl_header_update = ResSTRING.srl_header_update;
        public static final int statusBarNotificationInfoOverflow = ResSTRING.status_bar_notification_info_overflow;
        /**
         * str_null is an ordinary resource id like the rest. The name says nothing here about a
         * Java null value.
         */
        public static final int str_null = ResSTRING.str_null;
        /**
         * Each teemo key-named id has a teemo_test counterpart with the same suffix further down.
         * Callers choosing between the two sets need both fields to exist.
         */
        public static final int teemo_ab_aes_key = ResSTRING.teemo_ab_aes_key;
        public static final int teemo_app_key = ResSTRING.teemo_app_key;
        public static final int teemo_app_password = ResSTRING.teemo_app_password;
        public static final int teemo_rsa_key = ResSTRING.teemo_rsa_key;
        public static final int teemo_test_ab_aes_key = ResSTRING.teemo_test_ab_aes_key;
        public static final int teemo_test_app_key = ResSTRING.teemo_test_app_key;
        public static final int teemo_test_app_password = ResSTRING.teemo_test_app_password;
        public static final int teemo_test_rsa_key = ResSTRING.teemo_test_rsa_key;
        public static final int video_des_text = ResSTRING.video_des_text;
        public static final int video_title_text = ResSTRING.video_title_text;
        public static final int vast_detail_text_incentive = ResSTRING.vast_detail_text_incentive;
        public static final int vast_model_title_incentive = ResSTRING.vast_model_title_incentive;
        public static final int vast_time_sec_tag = ResSTRING.vast_time_sec_tag;
        public static final int vast_watch_text_incentive = ResSTRING.vast_watch_text_incentive;
        public static final int vast_wifi_text_incentive = ResSTRING.vast_wifi_text_incentive;
    }

    /**
     * Holds style and theme resource ids copied from ResSTYLE. Unlike StringIds it declares no
     * private constructor, so the implicit public constructor lets callers instantiate it,
     * although it has no instance state.
     */
    public static final class StyleIds {
        public static final int app_wall_common_rating_style_small = ResSTYLE.app_wall_common_rating_style_small;
        /**
         * Field names flatten the dotted-style source names into camelCase, for example
         * Base_TextAppearance_AppCompat_Body1 becomes baseTextAppearanceAppCompatBody1. A few
         * names, like app_wall_common_rating_style_small and com_facebook_auth_dialog, keep their
         * underscores unchanged.
         */
        public static final int baseTextAppearanceAppCompatBody1 = ResSTYLE.Base_TextAppearance_AppCompat_Body1;
        public static final int baseTextAppearanceAppCompatLargeInverse = ResSTYLE.Base_TextAppearance_AppCompat_Large_Inverse;
        public static final int baseTextAppearanceAppCompatLightWidgetPopupMenuLarge = ResSTYLE.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int baseTextAppearanceAppCompatLightWidgetPopupMenuSmall = ResSTYLE.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int baseThemeAppCompatLight = ResSTYLE.Base_Theme_AppCompat_Light;
        public static final int baseThemeAppCompatLightDarkActionBar = ResSTYLE.Base_Theme_AppCompat_Light_DarkActionBar;
        public static final int baseThemeAppCompatLightDialog = ResSTYLE.Base_Theme_AppCompat_Light_Dialog;
        /**
         * The V7 segment is kept as part of the field name so it still lines up with
         * Base_V7_Widget_AppCompat_AutoCompleteTextView and the entries next to it.
         */
        public static final int baseV7WidgetAppCompatAutoCompleteTextView = ResSTYLE.Base_V7_Widget_AppCompat_AutoCompleteTextView;
        public static final int baseV7WidgetAppCompatEditText = ResSTYLE.Base_V7_Widget_AppCompat_EditText;
        public static final int baseV7WidgetAppCompatToolbar = ResSTYLE.Base_V7_Widget_AppCompat_Toolbar;
        public static final int baseWidgetAppCompatSearchViewActionBar = ResSTYLE.Base_Widget_AppCompat_SearchView_ActionBar;
        public static final int baseWidgetAppCompatSeekBar = ResSTYLE.Base_Widget_AppCompat_SeekBar;
        public static final int baseWidgetAppCompatSeekBarDiscrete = ResSTYLE.Base_Widget_AppCompat_SeekBar_Discrete;
        public static final int comFacebookActivityTheme = ResSTYLE.com_facebook_activity_theme;
        public static final int com_facebook_auth_dialog = ResSTYLE.com_facebook_auth_dialog;
        /**
         * These three map to MessengerButton_* sources. Only the leading letter is lower-cased and
         * the underscores are dropped, so Blue_Large becomes BlueLarge.
         */
        public static final int messengerButtonBlueLarge = ResSTYLE.MessengerButton_Blue_Large;
        public static final int messengerButtonBlueSmall = ResSTYLE.MessengerButton_Blue_Small;
        public static final int messengerButtonWhite = ResSTYLE.MessengerButton_White;
        public static final int textAppearanceAppCompatLightSearchResultTitle = ResSTYLE.TextAppearance_AppCompat_Light_SearchResult_Title;
        public static final int textAppearanceAppCompatLightWidgetPopupMenuLarge = ResSTYLE.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int textAppearanceAppCompatLightWidgetPopupMenuSmall = ResSTYLE.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int textAppearanceMaterialComponentsBody1 = ResSTYLE.TextAppearance_MaterialComponents_Body1;
        public static final int textAppearanceMaterialComponentsBody2 = ResSTYLE.TextAppearance_MaterialComponents_Body2;
        public static final int textAppearanceMaterialComponentsButton = ResSTYLE.TextAppearance_MaterialComponents_Button;
        public static final int themeAppCompatLightDialog = ResSTYLE.Theme_AppCompat_Light_Dialog;
        public static final int themeAppCompatLightDialogAlert = ResSTYLE.Theme_AppCompat_Light_Dialog_Alert;
        public static final int themeAppCompatLightDialogWhenLarge = ResSTYLE.Theme_AppCompat_Light_DialogWhenLarge;
        public static final int widgetAppCompatButtonSmall = ResSTYLE.Widget_AppCompat_Button_Small;
        public static final int widgetAppCompatCompoundButtonCheckBox = ResSTYLE.Widget_AppCompat_CompoundButton_CheckBox;
        public static final int widgetAppCompatCompoundButtonRadioButton = ResSTYLE.Widget_AppCompat_CompoundButton_RadioButton;
        public static final int widgetAppCompatToolbar = ResSTYLE.Widget_AppCompat_Toolbar;
        public static final int widgetAppCompatToolbarButtonNavigation = ResSTYLE.Widget_AppCompat_Toolbar_Button_Navigation;
        public static final int widgetCompatNotificationActionContainer = ResSTYLE.Widget_Compat_NotificationActionContainer;
        /**
         * Each field copies one id from ResSTYLE, and the field name is the ResSTYLE name in camel
         * case. If the ResSTYLE field is a compile-time constant, Java inlines its value here and
         * into every class that reads these fields. A changed id then takes effect only after
         * those classes are recompiled, not just this one.
         */
        public static final int alertDialogAppCompatLight = ResSTYLE.AlertDialog_AppCompat_Light;
        public static final int baseTextAppearanceAppCompatMedium = ResSTYLE.Base_TextAppearance_AppCompat_Medium;
        public static final int baseThemeAppCompatLightDialogWhenLarge = ResSTYLE.Base_Theme_AppCompat_Light_DialogWhenLarge;
        public static final int baseWidgetAppCompatActionBar = ResSTYLE.Base_Widget_AppCompat_ActionBar;
        public static final int baseWidgetAppCompatSpinner = ResSTYLE.Base_Widget_AppCompat_Spinner;
        public static final int messengerButtonWhiteLarge = ResSTYLE.MessengerButton_White_Large;
        public static final int textAppearanceAppCompatMedium = ResSTYLE.TextAppearance_AppCompat_Medium;
        public static final int textAppearanceMaterialComponentsCaption = ResSTYLE.TextAppearance_MaterialComponents_Caption;
        public static final int themeAppCompatLightDialogMinWidth = ResSTYLE.Theme_AppCompat_Light_Dialog_MinWidth;
        public static final int widgetAppCompatCompoundButtonSwitch = ResSTYLE.Widget_AppCompat_CompoundButton_Switch;
        public static final int widgetCompatNotificationActionText = ResSTYLE.Widget_Compat_NotificationActionText;
        /**
         * Lower-case ResSTYLE names such as com_facebook_auth_dialog_instructions_textview follow
         * the same rule. Underscores are dropped and each following word is capitalised.
         */
        public static final int comFacebookAuthDialogInstructionsTextview = ResSTYLE.com_facebook_auth_dialog_instructions_textview;
        public static final int baseTextAppearanceAppCompatMediumInverse = ResSTYLE.Base_TextAppearance_AppCompat_Medium_Inverse;
        public static final int baseThemeAppCompatLightDialogAlert = ResSTYLE.Base_Theme_AppCompat_Light_Dialog_Alert;
        public static final int baseWidgetAppCompatActionBarSolid = ResSTYLE.Base_Widget_AppCompat_ActionBar_Solid;
        public static final int baseWidgetAppCompatSpinnerUnderlined = ResSTYLE.Base_Widget_AppCompat_Spinner_Underlined;
        public static final int messengerButtonWhiteSmall = ResSTYLE.MessengerButton_White_Small;
        public static final int textAppearanceAppCompatMediumInverse = ResSTYLE.TextAppearance_AppCompat_Medium_Inverse;
        public static final int textAppearanceMaterialComponentsChip = ResSTYLE.TextAppearance_MaterialComponents_Chip;
        public static final int themeAppCompatLightNoActionBar = ResSTYLE.Theme_AppCompat_Light_NoActionBar;
        public static final int widgetAppCompatDrawerArrowToggle = ResSTYLE.Widget_AppCompat_DrawerArrowToggle;
        public static final int widgetDesignAppBarLayout = ResSTYLE.Widget_Design_AppBarLayout;
        public static final int comFacebookButton = ResSTYLE.com_facebook_button;
        public static final int baseTextAppearanceAppCompatMenu = ResSTYLE.Base_TextAppearance_AppCompat_Menu;
        public static final int baseThemeAppCompatLightDialogFixedSize = ResSTYLE.Base_Theme_AppCompat_Light_Dialog_FixedSize;
        public static final int baseWidgetAppCompatActionBarTabBar = ResSTYLE.Base_Widget_AppCompat_ActionBar_TabBar;
        public static final int baseWidgetAppCompatTextViewSpinnerItem = ResSTYLE.Base_Widget_AppCompat_TextView_SpinnerItem;
        public static final int moPubFullscreenTheme = ResSTYLE.MoPubFullscreenTheme;
        public static final int textAppearanceAppCompatMenu = ResSTYLE.TextAppearance_AppCompat_Menu;
        public static final int textAppearanceMaterialComponentsHeadline1 = ResSTYLE.TextAppearance_MaterialComponents_Headline1;
        public static final int themeAppCompatNoActionBar = ResSTYLE.Theme_AppCompat_NoActionBar;
        public static final int widgetAppCompatDropDownItemSpinner = ResSTYLE.Widget_AppCompat_DropDownItem_Spinner;
        public static final int widgetDesignBottomNavigationView = ResSTYLE.Widget_Design_BottomNavigationView;
        public static final int comFacebookButtonLike = ResSTYLE.com_facebook_button_like;
        public static final int baseTextAppearanceAppCompatSearchResult = ResSTYLE.Base_TextAppearance_AppCompat_SearchResult;
        public static final int baseThemeAppCompatLightDialogMinWidth = ResSTYLE.Base_Theme_AppCompat_Light_Dialog_MinWidth;
        public static final int baseWidgetAppCompatActionBarTabText = ResSTYLE.Base_Widget_AppCompat_ActionBar_TabText;
        public static final int baseWidgetAppCompatToolbar = ResSTYLE.Base_Widget_AppCompat_Toolbar;
        public static final int noTitleTranslucentTheme = ResSTYLE.NoTitleTranslucentTheme;
        public static final int textAppearanceAppCompatSearchResultSubtitle = ResSTYLE.TextAppearance_AppCompat_SearchResult_Subtitle;
        public static final int textAppearanceMaterialComponentsHeadline2 = ResSTYLE.TextAppearance_MaterialComponents_Headline2;
        public static final int themeDesign = ResSTYLE.Theme_Design;
        public static final int widgetAppCompatEditText = ResSTYLE.Widget_AppCompat_EditText;
        public static final int widgetDesignBottomSheetModal = ResSTYLE.Widget_Design_BottomSheet_Modal;
        public static final int comFacebookButtonSend = ResSTYLE.com_facebook_button_send;
        public static final int baseTextAppearanceAppCompatSearchResultSubtitle = ResSTYLE.Base_TextAppearance_AppCompat_SearchResult_Subtitle;
        public static final int baseThemeMaterialComponents = ResSTYLE.Base_Theme_MaterialComponents;
        public static final int baseWidgetAppCompatActionBarTabView = ResSTYLE.Base_Widget_AppCompat_ActionBar_TabView;
        public static final int baseWidgetAppCompatToolbarButtonNavigation = ResSTYLE.Base_Widget_AppCompat_Toolbar_Button_Navigation;
        public static final int platformAppCompat = ResSTYLE.Platform_AppCompat;
        public static final int textAppearanceAppCompatSearchResultTitle = ResSTYLE.TextAppearance_AppCompat_SearchResult_Title;
        public static final int textAppearanceMaterialComponentsHeadline3 = ResSTYLE.TextAppearance_MaterialComponents_Headline3;
        public static final int themeDesignBottomSheetDialog = ResSTYLE.Theme_Design_BottomSheetDialog;
        public static final int widgetAppCompatImageButton = ResSTYLE.Widget_AppCompat_ImageButton;
        public static final int widgetDesignCollapsingToolbar = ResSTYLE.Widget_Design_CollapsingToolbar;
        public static final int comFacebookButtonShare = ResSTYLE.com_facebook_button_share;
        public static final int baseTextAppearanceAppCompatSearchResultTitle = ResSTYLE.Base_TextAppearance_AppCompat_SearchResult_Title;
        public static final int baseThemeMaterialComponentsBridge = ResSTYLE.Base_Theme_MaterialComponents_Bridge;
        public static final int baseWidgetAppCompatActionButton = ResSTYLE.Base_Widget_AppCompat_ActionButton;
        public static final int baseWidgetDesignTabLayout = ResSTYLE.Base_Widget_Design_TabLayout;
        public static final int platformAppCompatLight = ResSTYLE.Platform_AppCompat_Light;
        public static final int textAppearanceAppCompatSmall = ResSTYLE.TextAppearance_AppCompat_Small;
        public static final int textAppearanceMaterialComponentsHeadline4 = ResSTYLE.TextAppearance_MaterialComponents_Headline4;
        public static final int themeDesignLight = ResSTYLE.Theme_Design_Light;
        public static final int widgetAppCompatLightActionBar = ResSTYLE.Widget_AppCompat_Light_ActionBar;
        public static final int widgetDesignFloatingActionButton = ResSTYLE.Widget_Design_FloatingActionButton;
        public static final int comFacebookLoginviewDefaultStyle = ResSTYLE.com_facebook_loginview_default_style;
        public static final int baseTextAppearanceAppCompatSmall = ResSTYLE.Base_TextAppearance_AppCompat_Small;
        public static final int baseThemeMaterialComponentsCompactMenu = ResSTYLE.Base_Theme_MaterialComponents_CompactMenu;
        public static final int baseWidgetAppCompatActionButtonCloseMode = ResSTYLE.Base_Widget_AppCompat_ActionButton_CloseMode;
        public static final int baseWidgetMaterialComponentsChip = ResSTYLE.Base_Widget_MaterialComponents_Chip;
        public static final int platformMaterialComponents = ResSTYLE.Platform_MaterialComponents;
        public static final int textAppearanceAppCompatSmallInverse = ResSTYLE.TextAppearance_AppCompat_Small_Inverse;
        public static final int textAppearanceMaterialComponentsHeadline5 = ResSTYLE.TextAppearance_MaterialComponents_Headline5;
        public static final int themeDesignLightBottomSheetDialog = ResSTYLE.Theme_Design_Light_BottomSheetDialog;
        public static final int widgetAppCompatLightActionBarSolid = ResSTYLE.Widget_AppCompat_Light_ActionBar_Solid;
        public static final int widgetDesignNavigationView = ResSTYLE.Widget_Design_NavigationView;
        public static final int commonRatingStyle = ResSTYLE.common_rating_style;
        public static final int baseTextAppearanceAppCompatSmallInverse = ResSTYLE.Base_TextAppearance_AppCompat_Small_Inverse;
        public static final int baseThemeMaterialComponentsDialog = ResSTYLE.Base_Theme_MaterialComponents_Dialog;
        public static final int baseWidgetAppCompatActionButtonOverflow = ResSTYLE.Base_Widget_AppCompat_ActionButton_Overflow;
        public static final int baseWidgetMaterialComponentsTextInputEditText = ResSTYLE.Base_Widget_MaterialComponents_TextInputEditText;
        public static final int platformMaterialComponentsDialog = ResSTYLE.Platform_MaterialComponents_Dialog;
        public static final int textAppearanceAppCompatSubhead = ResSTYLE.TextAppearance_AppCompat_Subhead;
        public static final int textAppearanceMaterialComponentsHeadline6 = ResSTYLE.TextAppearance_MaterialComponents_Headline6;
        public static final int themeDesignLightNoActionBar = ResSTYLE.Theme_Design_Light_NoActionBar;
        public static final int widgetAppCompatLightActionBarSolidInverse = ResSTYLE.Widget_AppCompat_Light_ActionBar_Solid_Inverse;
        public static final int widgetDesignScrimInsetsFrameLayout = ResSTYLE.Widget_Design_ScrimInsetsFrameLayout;
        /**
         * The name matches ResSTYLE.interstital letter for letter. A lookup by field name has to
         * use this exact spelling.
         */
        public static final int interstital = ResSTYLE.interstital;
        public static final int baseTextAppearanceAppCompatSubhead = ResSTYLE.Base_TextAppearance_AppCompat_Subhead;
        public static final int baseThemeMaterialComponentsDialogWhenLarge = ResSTYLE.Base_Theme_MaterialComponents_DialogWhenLarge;
        public static final int baseWidgetAppCompatActionMode = ResSTYLE.Base_Widget_AppCompat_ActionMode;
        public static final int baseWidgetMaterialComponentsTextInputLayout = ResSTYLE.Base_Widget_MaterialComponents_TextInputLayout;
        public static final int platformMaterialComponentsLight = ResSTYLE.Platform_MaterialComponents_Light;
        public static final int textAppearanceAppCompatSubheadInverse = ResSTYLE.TextAppearance_AppCompat_Subhead_Inverse;
        public static final int textAppearanceMaterialComponentsOverline = ResSTYLE.TextAppearance_MaterialComponents_Overline;
        public static final int themeDesignNoActionBar = ResSTYLE.Theme_Design_NoActionBar;
        public static final int widgetAppCompatLightActionBarTabBar = ResSTYLE.Widget_AppCompat_Light_ActionBar_TabBar;
        public static final int widgetDesignSnackbar = ResSTYLE.Widget_Design_Snackbar;
        public static final int snsProgressdialog = ResSTYLE.sns_progressdialog;
        public static final int baseTextAppearanceAppCompatSubheadInverse = ResSTYLE.Base_TextAppearance_AppCompat_Subhead_Inverse;
        public static final int baseThemeMaterialComponentsDialogAlert = ResSTYLE.Base_Theme_MaterialComponents_Dialog_Alert;
        public static final int baseWidgetAppCompatActivityChooserView = ResSTYLE.Base_Widget_AppCompat_ActivityChooserView;
        public static final int cardView = ResSTYLE.CardView;
        public static final int platformMaterialComponentsLightDialog = ResSTYLE.Platform_MaterialComponents_Light_Dialog;
        public static final int textAppearanceAppCompatTitle = ResSTYLE.TextAppearance_AppCompat_Title;
        public static final int textAppearanceMaterialComponentsSubtitle1 = ResSTYLE.TextAppearance_MaterialComponents_Subtitle1;
        public static final int themeIAPTheme = ResSTYLE.Theme_IAPTheme;
        public static final int widgetAppCompatLightActionBarTabBarInverse = ResSTYLE.Widget_AppCompat_Light_ActionBar_TabBar_Inverse;
        public static final int widgetDesignTabLayout = ResSTYLE.Widget_Design_TabLayout;
        public static final int snsTheme = ResSTYLE.sns_theme;
        public static final int baseTextAppearanceAppCompatTitle = ResSTYLE.Base_TextAppearance_AppCompat_Title;
        public static final int baseThemeMaterialComponentsDialogFixedSize = ResSTYLE.Base_Theme_MaterialComponents_Dialog_FixedSize;
        public static final int baseWidgetAppCompatAutoCompleteTextView = ResSTYLE.Base_Widget_AppCompat_AutoCompleteTextView;
        public static final int cardViewDark = ResSTYLE.CardView_Dark;
        public static final int platformThemeOverlayAppCompat = ResSTYLE.Platform_ThemeOverlay_AppCompat;
        public static final int textAppearanceAppCompatTitleInverse = ResSTYLE.TextAppearance_AppCompat_Title_Inverse;
        public static final int textAppearanceMaterialComponentsSubtitle2 = ResSTYLE.TextAppearance_MaterialComponents_Subtitle2;
        public static final int themeMaterialComponents = ResSTYLE.Theme_MaterialComponents;
        public static final int widgetAppCompatLightActionBarTabText = ResSTYLE.Widget_AppCompat_Light_ActionBar_TabText;
        public static final int widgetDesignTextInputLayout = ResSTYLE.Widget_Design_TextInputLayout;
        public static final int snsTranslucent = ResSTYLE.sns_translucent;
        public static final int baseTextAppearanceAppCompatTitleInverse = ResSTYLE.Base_TextAppearance_AppCompat_Title_Inverse;
        public static final int baseThemeMaterialComponentsDialogMinWidth = ResSTYLE.Base_Theme_MaterialComponents_Dialog_MinWidth;
        public static final int baseWidgetAppCompatButton = ResSTYLE.Base_Widget_AppCompat_Button;
        public static final int cardViewLight = ResSTYLE.CardView_Light;
        public static final int platformThemeOverlayAppCompatDark = ResSTYLE.Platform_ThemeOverlay_AppCompat_Dark;
        public static final int textAppearanceAppCompatTooltip = ResSTYLE.TextAppearance_AppCompat_Tooltip;
        public static final int textAppearanceMaterialComponentsTab = ResSTYLE.TextAppearance_MaterialComponents_Tab;
        public static final int themeMaterialComponentsBottomSheetDialog = ResSTYLE.Theme_MaterialComponents_BottomSheetDialog;
        public static final int widgetAppCompatLightActionBarTabTextInverse = ResSTYLE.Widget_AppCompat_Light_ActionBar_TabText_Inverse;
        /**
         * The name matches ResSTYLE.Widget_GifMoviewView exactly. Renaming either side alone
         * breaks the one-to-one naming.
         */
        public static final int widgetGifMoviewView = ResSTYLE.Widget_GifMoviewView;
        public static final int snsWebview = ResSTYLE.sns_webview;
        public static final int baseTextAppearanceAppCompatTooltip = ResSTYLE.Base_TextAppearance_AppCompat_Tooltip;
        public static final int baseThemeMaterialComponentsLight = ResSTYLE.Base_Theme_MaterialComponents_Light;
        public static final int baseWidgetAppCompatButtonBar = ResSTYLE.Base_Widget_AppCompat_ButtonBar;
        public static final int valnoViaCommonTheme = ResSTYLE.ValnoViaCommonTheme;
        public static final int platformThemeOverlayAppCompatLight = ResSTYLE.Platform_ThemeOverlay_AppCompat_Light;
        public static final int textAppearanceAppCompatWidgetActionBarMenu = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Menu;
        /**
         * Only the underscore before Item is dropped from the ResSTYLE name. Any code that derives
         * field names from ResSTYLE names must follow the same rule.
         */
        public static final int textAppearanceWidgetAppCompatExpandedMenuItem = ResSTYLE.TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
        public static final int themeMaterialComponentsBridge = ResSTYLE.Theme_MaterialComponents_Bridge;
        public static final int widgetAppCompatLightActionBarTabView = ResSTYLE.Widget_AppCompat_Light_ActionBar_TabView;
        public static final int widgetMaterialComponentsBottomAppBar = ResSTYLE.Widget_MaterialComponents_BottomAppBar;
        public static final int tooltipBubbleText = ResSTYLE.tooltip_bubble_text;
        public static final int baseTextAppearanceAppCompatWidgetActionBarMenu = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Menu;
        public static final int baseThemeMaterialComponentsLightBridge = ResSTYLE.Base_Theme_MaterialComponents_Light_Bridge;
        public static final int baseWidgetAppCompatButtonBarAlertDialog = ResSTYLE.Base_Widget_AppCompat_ButtonBar_AlertDialog;
        public static final int valnoViaDialog = ResSTYLE.IP_Store_Dialog;
        /**
         * The V21 and V25 entries are distinct ResSTYLE names with their own ids. Choosing between
         * them by API level is left to the caller.
         */
        public static final int platformV21AppCompat = ResSTYLE.Platform_V21_AppCompat;
        public static final int textAppearanceAppCompatWidgetActionBarSubtitle = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
        public static final int textAppearanceWidgetAppCompatToolbarSubtitle = ResSTYLE.TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
        public static final int themeMaterialComponentsCompactMenu = ResSTYLE.Theme_MaterialComponents_CompactMenu;
        public static final int widgetAppCompatLightActionBarTabViewInverse = ResSTYLE.Widget_AppCompat_Light_ActionBar_TabView_Inverse;
        public static final int widgetMaterialComponentsBottomAppBarColored = ResSTYLE.Widget_MaterialComponents_BottomAppBar_Colored;
        public static final int videoLoadMoreBtnStyleIncentive = ResSTYLE.video_load_more_btn_style_incentive;
        public static final int baseTextAppearanceAppCompatWidgetActionBarSubtitle = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
        public static final int baseThemeMaterialComponentsLightDarkActionBar = ResSTYLE.Base_Theme_MaterialComponents_Light_DarkActionBar;
        public static final int baseWidgetAppCompatButtonBorderless = ResSTYLE.Base_Widget_AppCompat_Button_Borderless;
        public static final int media2WidgetBottomBarButton = ResSTYLE.Media2_Widget_BottomBarButton;
        public static final int platformV21AppCompatLight = ResSTYLE.Platform_V21_AppCompat_Light;
        public static final int textAppearanceAppCompatWidgetActionBarSubtitleInverse = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
        public static final int textAppearanceWidgetAppCompatToolbarTitle = ResSTYLE.TextAppearance_Widget_AppCompat_Toolbar_Title;
        public static final int themeMaterialComponentsDialog = ResSTYLE.Theme_MaterialComponents_Dialog;
        public static final int widgetAppCompatLightActionButton = ResSTYLE.Widget_AppCompat_Light_ActionButton;
        public static final int widgetMaterialComponentsBottomNavigationView = ResSTYLE.Widget_MaterialComponents_BottomNavigationView;
        public static final int baseTextAppearanceAppCompatWidgetActionBarSubtitleInverse = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
        public static final int baseThemeMaterialComponentsLightDarkActionBarBridge = ResSTYLE.Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge;
        public static final int baseWidgetAppCompatButtonBorderlessColored = ResSTYLE.Base_Widget_AppCompat_Button_Borderless_Colored;
        public static final int media2WidgetBottomBarButtonCC = ResSTYLE.Media2_Widget_BottomBarButton_CC;
        public static final int platformV25AppCompat = ResSTYLE.Platform_V25_AppCompat;
        public static final int textAppearanceAppCompatWidgetActionBarTitle = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Title;
        /**
         * themeOverlay entries come from ResSTYLE.ThemeOverlay_* and are separate from the theme*
         * entries taken from Theme_*.
         */
        public static final int themeOverlayAppCompat = ResSTYLE.ThemeOverlay_AppCompat;
        public static final int themeMaterialComponentsDialogWhenLarge = ResSTYLE.Theme_MaterialComponents_DialogWhenLarge;
        public static final int widgetAppCompatLightActionButtonCloseMode = ResSTYLE.Widget_AppCompat_Light_ActionButton_CloseMode;
        public static final int widgetMaterialComponentsBottomNavigationViewColored = ResSTYLE.Widget_MaterialComponents_BottomNavigationView_Colored;
        public static final int baseTextAppearanceAppCompatWidgetActionBarTitle = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Title;
        public static final int baseThemeMaterialComponentsLightDialog = ResSTYLE.Base_Theme_MaterialComponents_Light_Dialog;
        public static final int baseWidgetAppCompatButtonButtonBarAlertDialog = ResSTYLE.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog;
        public static final int media2WidgetBottomBarButtonFullScreen = ResSTYLE.Media2_Widget_BottomBarButton_FullScreen;
        public static final int platformV25AppCompatLight = ResSTYLE.Platform_V25_AppCompat_Light;
        public static final int textAppearanceAppCompatWidgetActionBarTitleInverse = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
        public static final int themeOverlayAppCompatActionBar = ResSTYLE.ThemeOverlay_AppCompat_ActionBar;
        public static final int themeMaterialComponentsDialogAlert = ResSTYLE.Theme_MaterialComponents_Dialog_Alert;
        public static final int widgetAppCompatLightActionButtonOverflow = ResSTYLE.Widget_AppCompat_Light_ActionButton_Overflow;
        public static final int widgetMaterialComponentsBottomSheetModal = ResSTYLE.Widget_MaterialComponents_BottomSheet_Modal;
        public static final int baseTextAppearanceAppCompatWidgetActionBarTitleInverse = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
        public static final int baseThemeMaterialComponentsLightDialogWhenLarge = ResSTYLE.Base_Theme_MaterialComponents_Light_DialogWhenLarge;
        public static final int baseWidgetAppCompatButtonColored = ResSTYLE.Base_Widget_AppCompat_Button_Colored;
        public static final int media2WidgetBottomBarButtonOverflowHide = ResSTYLE.Media2_Widget_BottomBarButton_OverflowHide;
        public static final int platformWidgetAppCompatSpinner = ResSTYLE.Platform_Widget_AppCompat_Spinner;
        public static final int textAppearanceAppCompatWidgetActionModeSubtitle = ResSTYLE.TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
        public static final int themeOverlayAppCompatDark = ResSTYLE.ThemeOverlay_AppCompat_Dark;
        public static final int themeMaterialComponentsDialogMinWidth = ResSTYLE.Theme_MaterialComponents_Dialog_MinWidth;
        public static final int widgetAppCompatLightActionModeInverse = ResSTYLE.Widget_AppCompat_Light_ActionMode_Inverse;
        public static final int widgetMaterialComponentsButton = ResSTYLE.Widget_MaterialComponents_Button;
        public static final int baseTextAppearanceAppCompatWidgetActionModeSubtitle = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
        public static final int baseThemeMaterialComponentsLightDialogAlert = ResSTYLE.Base_Theme_MaterialComponents_Light_Dialog_Alert;
        public static final int baseWidgetAppCompatButtonSmall = ResSTYLE.Base_Widget_AppCompat_Button_Small;
        public static final int media2WidgetBottomBarButtonOverflowShow = ResSTYLE.Media2_Widget_BottomBarButton_OverflowShow;
        public static final int rtlOverlayDialogWindowTitleAppCompat = ResSTYLE.RtlOverlay_DialogWindowTitle_AppCompat;
        public static final int textAppearanceAppCompatWidgetActionModeSubtitleInverse = ResSTYLE.TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse;
        public static final int themeOverlayAppCompatDarkActionBar = ResSTYLE.ThemeOverlay_AppCompat_Dark_ActionBar;
        public static final int themeMaterialComponentsLight = ResSTYLE.Theme_MaterialComponents_Light;
        public static final int widgetAppCompatLightActivityChooserView = ResSTYLE.Widget_AppCompat_Light_ActivityChooserView;
        public static final int widgetMaterialComponentsButtonIcon = ResSTYLE.Widget_MaterialComponents_Button_Icon;
        public static final int baseTextAppearanceAppCompatWidgetActionModeTitle = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionMode_Title;
        public static final int baseThemeMaterialComponentsLightDialogFixedSize = ResSTYLE.Base_Theme_MaterialComponents_Light_Dialog_FixedSize;
        public static final int baseWidgetAppCompatCompoundButtonCheckBox = ResSTYLE.Base_Widget_AppCompat_CompoundButton_CheckBox;
        public static final int media2WidgetBottomBarButtonSettings = ResSTYLE.Media2_Widget_BottomBarButton_Settings;
        public static final int rtlOverlayWidgetAppCompatActionBarTitleItem = ResSTYLE.RtlOverlay_Widget_AppCompat_ActionBar_TitleItem;
        public static final int textAppearanceAppCompatWidgetActionModeTitle = ResSTYLE.TextAppearance_AppCompat_Widget_ActionMode_Title;
        public static final int themeOverlayAppCompatDialog = ResSTYLE.ThemeOverlay_AppCompat_Dialog;
        public static final int themeMaterialComponentsLightBottomSheetDialog = ResSTYLE.Theme_MaterialComponents_Light_BottomSheetDialog;
        public static final int widgetAppCompatLightAutoCompleteTextView = ResSTYLE.Widget_AppCompat_Light_AutoCompleteTextView;
        public static final int widgetMaterialComponentsButtonOutlinedButton = ResSTYLE.Widget_MaterialComponents_Button_OutlinedButton;
        public static final int baseTextAppearanceAppCompatWidgetButton = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button;
        public static final int baseThemeMaterialComponentsLightDialogMinWidth = ResSTYLE.Base_Theme_MaterialComponents_Light_Dialog_MinWidth;
        public static final int baseWidgetAppCompatCompoundButtonRadioButton = ResSTYLE.Base_Widget_AppCompat_CompoundButton_RadioButton;
        public static final int media2WidgetEmbeddedTransportControlsButton = ResSTYLE.Media2_Widget_EmbeddedTransportControlsButton;
        public static final int rtlOverlayWidgetAppCompatDialogTitleIcon = ResSTYLE.RtlOverlay_Widget_AppCompat_DialogTitle_Icon;
        public static final int textAppearanceAppCompatWidgetActionModeTitleInverse = ResSTYLE.TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse;
        public static final int themeOverlayAppCompatDialogAlert = ResSTYLE.ThemeOverlay_AppCompat_Dialog_Alert;
        public static final int themeMaterialComponentsLightBridge = ResSTYLE.Theme_MaterialComponents_Light_Bridge;
        public static final int widgetAppCompatLightDropDownItemSpinner = ResSTYLE.Widget_AppCompat_Light_DropDownItem_Spinner;
        public static final int widgetMaterialComponentsButtonOutlinedButtonIcon = ResSTYLE.Widget_MaterialComponents_Button_OutlinedButton_Icon;
        public static final int baseTextAppearanceAppCompatWidgetButtonBorderlessColored = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
        public static final int baseV14ThemeOverlayMaterialComponentsDialog = ResSTYLE.Base_V14_ThemeOverlay_MaterialComponents_Dialog;
        /**
         * This field is the last one in StyleIds. The class holds no methods or state beyond these
         * constants.
         */
        public static final int baseWidgetAppCompatCompoundButtonSwitch = ResSTYLE.Base_Widget_AppCompat_CompoundButton_Switch;
        /**
         * If a ResSTYLE field is a compile-time constant, Java copies its value into this class
         * and into every class that reads these fields. After the ResSTYLE values change, all of
         * those classes must be rebuilt together, or they will keep the old ids.
         */
        public static final int media2WidgetEmbeddedTransportControlsButtonFfwd = ResSTYLE.Media2_Widget_EmbeddedTransportControlsButton_Ffwd;
        public static final int rtlOverlayWidgetAppCompatPopupMenuItem = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem;
        public static final int textAppearanceAppCompatWidgetButton = ResSTYLE.TextAppearance_AppCompat_Widget_Button;
        public static final int themeOverlayAppCompatLight = ResSTYLE.ThemeOverlay_AppCompat_Light;
        public static final int themeMaterialComponentsLightDarkActionBar = ResSTYLE.Theme_MaterialComponents_Light_DarkActionBar;
        public static final int widgetAppCompatLightListPopupWindow = ResSTYLE.Widget_AppCompat_Light_ListPopupWindow;
        public static final int widgetMaterialComponentsButtonTextButton = ResSTYLE.Widget_MaterialComponents_Button_TextButton;
        /**
         * Base and non-base styles get separate fields, even where the rest of the name is the
         * same. Point each field only at the ResSTYLE entry with exactly the matching name,
         * because two entries that look alike can hold different ids.
         */
        public static final int baseTextAppearanceAppCompatWidgetButtonColored = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button_Colored;
        /**
         * Version markers such as V14, V21, V22, V23 and V26 stay in the field name, so each
         * versioned style keeps its own field.
         */
        public static final int baseV14ThemeOverlayMaterialComponentsDialogAlert = ResSTYLE.Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert;
        public static final int baseWidgetAppCompatDrawerArrowToggle = ResSTYLE.Base_Widget_AppCompat_DrawerArrowToggle;
        public static final int media2WidgetEmbeddedTransportControlsButtonNext = ResSTYLE.Media2_Widget_EmbeddedTransportControlsButton_Next;
        public static final int rtlOverlayWidgetAppCompatPopupMenuItemInternalGroup = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup;
        public static final int textAppearanceAppCompatWidgetButtonBorderlessColored = ResSTYLE.TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
        public static final int themeOverlayMaterialComponents = ResSTYLE.ThemeOverlay_MaterialComponents;
        public static final int themeMaterialComponentsLightDarkActionBarBridge = ResSTYLE.Theme_MaterialComponents_Light_DarkActionBar_Bridge;
        public static final int widgetAppCompatLightListViewDropDown = ResSTYLE.Widget_AppCompat_Light_ListView_DropDown;
        public static final int widgetMaterialComponentsButtonTextButtonDialog = ResSTYLE.Widget_MaterialComponents_Button_TextButton_Dialog;
        /**
         * The ids are plain ints, so the compiler cannot tell a style id from any other int. A
         * caller that passes the wrong field still compiles, and the mistake only shows when the
         * wrong style is applied.
         */
        public static final int alertDialogAppCompat = ResSTYLE.AlertDialog_AppCompat;
        public static final int baseTextAppearanceAppCompatWidgetButtonInverse = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button_Inverse;
        public static final int baseV14ThemeMaterialComponents = ResSTYLE.Base_V14_Theme_MaterialComponents;
        public static final int baseWidgetAppCompatDrawerArrowToggleCommon = ResSTYLE.Base_Widget_AppCompat_DrawerArrowToggle_Common;
        public static final int media2WidgetEmbeddedTransportControlsButtonPause = ResSTYLE.Media2_Widget_EmbeddedTransportControlsButton_Pause;
        public static final int rtlOverlayWidgetAppCompatPopupMenuItemShortcut = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut;
        public static final int textAppearanceAppCompatWidgetButtonColored = ResSTYLE.TextAppearance_AppCompat_Widget_Button_Colored;
        public static final int themeOverlayMaterialComponentsActionBar = ResSTYLE.ThemeOverlay_MaterialComponents_ActionBar;
        public static final int themeMaterialComponentsLightDialog = ResSTYLE.Theme_MaterialComponents_Light_Dialog;
        public static final int widgetAppCompatLightPopupMenu = ResSTYLE.Widget_AppCompat_Light_PopupMenu;
        public static final int widgetMaterialComponentsButtonTextButtonDialogIcon = ResSTYLE.Widget_MaterialComponents_Button_TextButton_Dialog_Icon;
        public static final int baseTextAppearanceAppCompatWidgetDropDownItem = ResSTYLE.Base_TextAppearance_AppCompat_Widget_DropDownItem;
        public static final int baseV14ThemeMaterialComponentsBridge = ResSTYLE.Base_V14_Theme_MaterialComponents_Bridge;
        public static final int baseWidgetAppCompatDropDownItemSpinner = ResSTYLE.Base_Widget_AppCompat_DropDownItem_Spinner;
        public static final int media2WidgetEmbeddedTransportControlsButtonPrevious = ResSTYLE.Media2_Widget_EmbeddedTransportControlsButton_Previous;
        public static final int rtlOverlayWidgetAppCompatPopupMenuItemSubmenuArrow = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow;
        public static final int textAppearanceAppCompatWidgetButtonInverse = ResSTYLE.TextAppearance_AppCompat_Widget_Button_Inverse;
        public static final int themeOverlayMaterialComponentsDark = ResSTYLE.ThemeOverlay_MaterialComponents_Dark;
        public static final int themeMaterialComponentsLightDialogWhenLarge = ResSTYLE.Theme_MaterialComponents_Light_DialogWhenLarge;
        public static final int widgetAppCompatLightPopupMenuOverflow = ResSTYLE.Widget_AppCompat_Light_PopupMenu_Overflow;
        public static final int widgetMaterialComponentsButtonTextButtonIcon = ResSTYLE.Widget_MaterialComponents_Button_TextButton_Icon;
        public static final int animationAppCompatDialog = ResSTYLE.Animation_AppCompat_Dialog;
        public static final int baseTextAppearanceAppCompatWidgetPopupMenuHeader = ResSTYLE.Base_TextAppearance_AppCompat_Widget_PopupMenu_Header;
        public static final int baseV14ThemeMaterialComponentsDialog = ResSTYLE.Base_V14_Theme_MaterialComponents_Dialog;
        public static final int baseWidgetAppCompatEditText = ResSTYLE.Base_Widget_AppCompat_EditText;
        public static final int media2WidgetEmbeddedTransportControlsButtonRew = ResSTYLE.Media2_Widget_EmbeddedTransportControlsButton_Rew;
        public static final int rtlOverlayWidgetAppCompatPopupMenuItemText = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_Text;
        public static final int textAppearanceAppCompatWidgetDropDownItem = ResSTYLE.TextAppearance_AppCompat_Widget_DropDownItem;
        public static final int themeOverlayMaterialComponentsDarkActionBar = ResSTYLE.ThemeOverlay_MaterialComponents_Dark_ActionBar;
        public static final int themeMaterialComponentsLightDialogAlert = ResSTYLE.Theme_MaterialComponents_Light_Dialog_Alert;
        public static final int widgetAppCompatLightSearchView = ResSTYLE.Widget_AppCompat_Light_SearchView;
        public static final int widgetMaterialComponentsButtonUnelevatedButton = ResSTYLE.Widget_MaterialComponents_Button_UnelevatedButton;
        public static final int animationAppCompatDropDownUp = ResSTYLE.Animation_AppCompat_DropDownUp;
        public static final int baseTextAppearanceAppCompatWidgetPopupMenuLarge = ResSTYLE.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large;
        public static final int baseV14ThemeMaterialComponentsLight = ResSTYLE.Base_V14_Theme_MaterialComponents_Light;
        public static final int baseWidgetAppCompatImageButton = ResSTYLE.Base_Widget_AppCompat_ImageButton;
        public static final int media2WidgetFullTransportControlsButton = ResSTYLE.Media2_Widget_FullTransportControlsButton;
        public static final int rtlOverlayWidgetAppCompatPopupMenuItemTitle = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_Title;
        public static final int textAppearanceAppCompatWidgetPopupMenuHeader = ResSTYLE.TextAppearance_AppCompat_Widget_PopupMenu_Header;
        public static final int themeOverlayMaterialComponentsDialog = ResSTYLE.ThemeOverlay_MaterialComponents_Dialog;
        public static final int themeMaterialComponentsLightDialogMinWidth = ResSTYLE.Theme_MaterialComponents_Light_Dialog_MinWidth;
        public static final int widgetAppCompatLightSpinnerDropDownActionBar = ResSTYLE.Widget_AppCompat_Light_Spinner_DropDown_ActionBar;
        public static final int widgetMaterialComponentsButtonUnelevatedButtonIcon = ResSTYLE.Widget_MaterialComponents_Button_UnelevatedButton_Icon;
        public static final int animationAppCompatTooltip = ResSTYLE.Animation_AppCompat_Tooltip;
        public static final int baseTextAppearanceAppCompatWidgetPopupMenuSmall = ResSTYLE.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small;
        public static final int baseV14ThemeMaterialComponentsLightBridge = ResSTYLE.Base_V14_Theme_MaterialComponents_Light_Bridge;
        public static final int baseWidgetAppCompatLightActionBar = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar;
        public static final int media2WidgetFullTransportControlsButtonFfwd = ResSTYLE.Media2_Widget_FullTransportControlsButton_Ffwd;
        public static final int rtlOverlayWidgetAppCompatSearchViewMagIcon = ResSTYLE.RtlOverlay_Widget_AppCompat_SearchView_MagIcon;
        public static final int textAppearanceAppCompatWidgetPopupMenuLarge = ResSTYLE.TextAppearance_AppCompat_Widget_PopupMenu_Large;
        public static final int themeOverlayMaterialComponentsDialogAlert = ResSTYLE.ThemeOverlay_MaterialComponents_Dialog_Alert;
        public static final int themeMaterialComponentsLightNoActionBar = ResSTYLE.Theme_MaterialComponents_Light_NoActionBar;
        public static final int widgetAppCompatListMenuView = ResSTYLE.Widget_AppCompat_ListMenuView;
        public static final int widgetMaterialComponentsCardView = ResSTYLE.Widget_MaterialComponents_CardView;
        public static final int animationDesignBottomSheetDialog = ResSTYLE.Animation_Design_BottomSheetDialog;
        public static final int baseTextAppearanceAppCompatWidgetSwitch = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Switch;
        public static final int baseV14ThemeMaterialComponentsLightDarkActionBarBridge = ResSTYLE.Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge;
        public static final int baseWidgetAppCompatLightActionBarSolid = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_Solid;
        public static final int media2WidgetFullTransportControlsButtonNext = ResSTYLE.Media2_Widget_FullTransportControlsButton_Next;
        public static final int rtlOverlayWidgetAppCompatSearchDropDown = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown;
        public static final int textAppearanceAppCompatWidgetPopupMenuSmall = ResSTYLE.TextAppearance_AppCompat_Widget_PopupMenu_Small;
        public static final int themeOverlayMaterialComponentsLight = ResSTYLE.ThemeOverlay_MaterialComponents_Light;
        public static final int themeMaterialComponentsLightNoActionBarBridge = ResSTYLE.Theme_MaterialComponents_Light_NoActionBar_Bridge;
        public static final int widgetAppCompatListPopupWindow = ResSTYLE.Widget_AppCompat_ListPopupWindow;
        public static final int widgetMaterialComponentsChipGroup = ResSTYLE.Widget_MaterialComponents_ChipGroup;
        public static final int baseAlertDialogAppCompat = ResSTYLE.Base_AlertDialog_AppCompat;
        public static final int baseTextAppearanceAppCompatWidgetTextViewSpinnerItem = ResSTYLE.Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
        public static final int baseV14ThemeMaterialComponentsLightDialog = ResSTYLE.Base_V14_Theme_MaterialComponents_Light_Dialog;
        public static final int baseWidgetAppCompatLightActionBarTabBar = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabBar;
        public static final int media2WidgetFullTransportControlsButtonPause = ResSTYLE.Media2_Widget_FullTransportControlsButton_Pause;
        /**
         * The digits in Icon1 and Icon2 are part of the ResSTYLE names. They stay in the field
         * names, so the two fields remain distinct.
         */
        public static final int rtlOverlayWidgetAppCompatSearchDropDownIcon1 = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1;
        public static final int textAppearanceAppCompatWidgetSwitch = ResSTYLE.TextAppearance_AppCompat_Widget_Switch;
        public static final int themeOverlayMaterialComponentsTextInputEditText = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText;
        public static final int themeMaterialComponentsNoActionBar = ResSTYLE.Theme_MaterialComponents_NoActionBar;
        public static final int widgetAppCompatListView = ResSTYLE.Widget_AppCompat_ListView;
        public static final int widgetMaterialComponentsChipAction = ResSTYLE.Widget_MaterialComponents_Chip_Action;
        public static final int baseAlertDialogAppCompatLight = ResSTYLE.Base_AlertDialog_AppCompat_Light;
        /**
         * The ResSTYLE name splits ExpandedMenu and Item with an underscore. Once the underscores
         * are removed, they run together as ExpandedMenuItem.
         */
        public static final int baseTextAppearanceWidgetAppCompatExpandedMenuItem = ResSTYLE.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
        public static final int baseV21ThemeOverlayAppCompatDialog = ResSTYLE.Base_V21_ThemeOverlay_AppCompat_Dialog;
        public static final int baseWidgetAppCompatLightActionBarTabText = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabText;
        public static final int media2WidgetFullTransportControlsButtonPrevious = ResSTYLE.Media2_Widget_FullTransportControlsButton_Previous;
        public static final int rtlOverlayWidgetAppCompatSearchDropDownIcon2 = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2;
        public static final int textAppearanceAppCompatWidgetTextViewSpinnerItem = ResSTYLE.TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
        public static final int themeOverlayMaterialComponentsTextInputEditTextFilledBox = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox;
        public static final int themeMaterialComponentsNoActionBarBridge = ResSTYLE.Theme_MaterialComponents_NoActionBar_Bridge;
        public static final int widgetAppCompatListViewDropDown = ResSTYLE.Widget_AppCompat_ListView_DropDown;
        public static final int widgetMaterialComponentsChipChoice = ResSTYLE.Widget_MaterialComponents_Chip_Choice;
        public static final int baseAnimationAppCompatDialog = ResSTYLE.Base_Animation_AppCompat_Dialog;
        public static final int baseTextAppearanceWidgetAppCompatToolbarSubtitle = ResSTYLE.Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
        public static final int baseV21ThemeAppCompat = ResSTYLE.Base_V21_Theme_AppCompat;
        public static final int baseWidgetAppCompatLightActionBarTabTextInverse = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse;
        public static final int media2WidgetFullTransportControlsButtonRew = ResSTYLE.Media2_Widget_FullTransportControlsButton_Rew;
        public static final int rtlOverlayWidgetAppCompatSearchDropDownQuery = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Query;
        /**
         * The Compat notification styles are a separate group from the AppCompat ones. Matching
         * one of these fields by prefix alone could pick an entry from the wrong group.
         */
        public static final int textAppearanceCompatNotification = ResSTYLE.TextAppearance_Compat_Notification;
        public static final int themeOverlayMaterialComponentsTextInputEditTextFilledBoxDense = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense;
        public static final int widgetAppCompatActionBar = ResSTYLE.Widget_AppCompat_ActionBar;
        public static final int widgetAppCompatListViewMenu = ResSTYLE.Widget_AppCompat_ListView_Menu;
        public static final int widgetMaterialComponentsChipEntry = ResSTYLE.Widget_MaterialComponents_Chip_Entry;
        public static final int baseAnimationAppCompatDropDownUp = ResSTYLE.Base_Animation_AppCompat_DropDownUp;
        public static final int baseTextAppearanceWidgetAppCompatToolbarTitle = ResSTYLE.Base_TextAppearance_Widget_AppCompat_Toolbar_Title;
        public static final int baseV21ThemeAppCompatDialog = ResSTYLE.Base_V21_Theme_AppCompat_Dialog;
        public static final int baseWidgetAppCompatLightActionBarTabView = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabView;
        public static final int media2WidgetMinimalTransportControlsButton = ResSTYLE.Media2_Widget_MinimalTransportControlsButton;
        public static final int rtlOverlayWidgetAppCompatSearchDropDownText = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Text;
        public static final int textAppearanceCompatNotificationInfo = ResSTYLE.TextAppearance_Compat_Notification_Info;
        public static final int themeOverlayMaterialComponentsTextInputEditTextOutlinedBox = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox;
        public static final int widgetAppCompatActionBarSolid = ResSTYLE.Widget_AppCompat_ActionBar_Solid;
        public static final int widgetAppCompatPopupMenu = ResSTYLE.Widget_AppCompat_PopupMenu;
        public static final int widgetMaterialComponentsChipFilter = ResSTYLE.Widget_MaterialComponents_Chip_Filter;
        public static final int baseAnimationAppCompatTooltip = ResSTYLE.Base_Animation_AppCompat_Tooltip;
        public static final int baseThemeOverlayAppCompat = ResSTYLE.Base_ThemeOverlay_AppCompat;
        public static final int baseV21ThemeAppCompatLight = ResSTYLE.Base_V21_Theme_AppCompat_Light;
        public static final int baseWidgetAppCompatLightPopupMenu = ResSTYLE.Base_Widget_AppCompat_Light_PopupMenu;
        public static final int media2WidgetTimeText = ResSTYLE.Media2_Widget_TimeText;
        public static final int rtlUnderlayWidgetAppCompatActionButton = ResSTYLE.RtlUnderlay_Widget_AppCompat_ActionButton;
        public static final int textAppearanceCompatNotificationInfoMedia = ResSTYLE.TextAppearance_Compat_Notification_Info_Media;
        public static final int themeOverlayMaterialComponentsTextInputEditTextOutlinedBoxDense = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense;
        public static final int widgetAppCompatActionBarTabBar = ResSTYLE.Widget_AppCompat_ActionBar_TabBar;
        public static final int widgetAppCompatPopupMenuOverflow = ResSTYLE.Widget_AppCompat_PopupMenu_Overflow;
        public static final int widgetMaterialComponentsFloatingActionButton = ResSTYLE.Widget_MaterialComponents_FloatingActionButton;
        public static final int baseCardView = ResSTYLE.Base_CardView;
        public static final int baseThemeOverlayAppCompatActionBar = ResSTYLE.Base_ThemeOverlay_AppCompat_ActionBar;
        public static final int baseV21ThemeAppCompatLightDialog = ResSTYLE.Base_V21_Theme_AppCompat_Light_Dialog;
        public static final int baseWidgetAppCompatLightPopupMenuOverflow = ResSTYLE.Base_Widget_AppCompat_Light_PopupMenu_Overflow;
        public static final int media2WidgetTimeTextCurrent = ResSTYLE.Media2_Widget_TimeText_Current;
        public static final int rtlUnderlayWidgetAppCompatActionButtonOverflow = ResSTYLE.RtlUnderlay_Widget_AppCompat_ActionButton_Overflow;
        public static final int textAppearanceCompatNotificationLine2 = ResSTYLE.TextAppearance_Compat_Notification_Line2;
        public static final int themeAppCompat = ResSTYLE.Theme_AppCompat;
        public static final int widgetAppCompatActionBarTabText = ResSTYLE.Widget_AppCompat_ActionBar_TabText;
        public static final int widgetAppCompatPopupWindow = ResSTYLE.Widget_AppCompat_PopupWindow;
        public static final int widgetMaterialComponentsNavigationView = ResSTYLE.Widget_MaterialComponents_NavigationView;
        public static final int baseDialogWindowTitleBackgroundAppCompat = ResSTYLE.Base_DialogWindowTitleBackground_AppCompat;
        public static final int baseThemeOverlayAppCompatDark = ResSTYLE.Base_ThemeOverlay_AppCompat_Dark;
        public static final int baseV22ThemeAppCompat = ResSTYLE.Base_V22_Theme_AppCompat;
        public static final int baseWidgetAppCompatListMenuView = ResSTYLE.Base_Widget_AppCompat_ListMenuView;
        public static final int media2WidgetTimeTextEnd = ResSTYLE.Media2_Widget_TimeText_End;
        public static final int textAppearanceAppCompat = ResSTYLE.TextAppearance_AppCompat;
        public static final int textAppearanceCompatNotificationLine2Media = ResSTYLE.TextAppearance_Compat_Notification_Line2_Media;
        public static final int themeAppCompatCompactMenu = ResSTYLE.Theme_AppCompat_CompactMenu;
        public static final int widgetAppCompatActionBarTabView = ResSTYLE.Widget_AppCompat_ActionBar_TabView;
        public static final int widgetAppCompatProgressBar = ResSTYLE.Widget_AppCompat_ProgressBar;
        public static final int widgetMaterialComponentsSnackbar = ResSTYLE.Widget_MaterialComponents_Snackbar;
        public static final int baseDialogWindowTitleAppCompat = ResSTYLE.Base_DialogWindowTitle_AppCompat;
        public static final int baseThemeOverlayAppCompatDarkActionBar = ResSTYLE.Base_ThemeOverlay_AppCompat_Dark_ActionBar;
        public static final int baseV22ThemeAppCompatLight = ResSTYLE.Base_V22_Theme_AppCompat_Light;
        public static final int baseWidgetAppCompatListPopupWindow = ResSTYLE.Base_Widget_AppCompat_ListPopupWindow;
        public static final int media2WidgetTimeTextInterpunct = ResSTYLE.Media2_Widget_TimeText_Interpunct;
        public static final int textAppearanceAppCompatBody1 = ResSTYLE.TextAppearance_AppCompat_Body1;
        public static final int textAppearanceCompatNotificationMedia = ResSTYLE.TextAppearance_Compat_Notification_Media;
        public static final int themeAppCompatDayNight = ResSTYLE.Theme_AppCompat_DayNight;
        public static final int widgetAppCompatActionButton = ResSTYLE.Widget_AppCompat_ActionButton;
        public static final int widgetAppCompatProgressBarHorizontal = ResSTYLE.Widget_AppCompat_ProgressBar_Horizontal;
        public static final int widgetMaterialComponentsSnackbarFullWidth = ResSTYLE.Widget_MaterialComponents_Snackbar_FullWidth;
        public static final int baseTextAppearanceAppCompat = ResSTYLE.Base_TextAppearance_AppCompat;
        public static final int baseThemeOverlayAppCompatDialog = ResSTYLE.Base_ThemeOverlay_AppCompat_Dialog;
        public static final int baseV23ThemeAppCompat = ResSTYLE.Base_V23_Theme_AppCompat;
        public static final int baseWidgetAppCompatListView = ResSTYLE.Base_Widget_AppCompat_ListView;
        public static final int media2WidgetTitleBar = ResSTYLE.Media2_Widget_TitleBar;
        public static final int textAppearanceAppCompatBody2 = ResSTYLE.TextAppearance_AppCompat_Body2;
        public static final int textAppearanceCompatNotificationTime = ResSTYLE.TextAppearance_Compat_Notification_Time;
        public static final int themeAppCompatDayNightDarkActionBar = ResSTYLE.Theme_AppCompat_DayNight_DarkActionBar;
        public static final int widgetAppCompatActionButtonCloseMode = ResSTYLE.Widget_AppCompat_ActionButton_CloseMode;
        public static final int widgetAppCompatRatingBar = ResSTYLE.Widget_AppCompat_RatingBar;
        public static final int widgetMaterialComponentsTabLayout = ResSTYLE.Widget_MaterialComponents_TabLayout;
        public static final int baseThemeOverlayAppCompatDialogAlert = ResSTYLE.Base_ThemeOverlay_AppCompat_Dialog_Alert;
        public static final int baseV23ThemeAppCompatLight = ResSTYLE.Base_V23_Theme_AppCompat_Light;
        public static final int baseWidgetAppCompatListViewDropDown = ResSTYLE.Base_Widget_AppCompat_ListView_DropDown;
        public static final int media2WidgetTitleBarButton = ResSTYLE.Media2_Widget_TitleBarButton;
        public static final int textAppearanceAppCompatButton = ResSTYLE.TextAppearance_AppCompat_Button;
        public static final int textAppearanceCompatNotificationTimeMedia = ResSTYLE.TextAppearance_Compat_Notification_Time_Media;
        public static final int themeAppCompatDayNightDialog = ResSTYLE.Theme_AppCompat_DayNight_Dialog;
        public static final int widgetAppCompatActionButtonOverflow = ResSTYLE.Widget_AppCompat_ActionButton_Overflow;
        public static final int widgetAppCompatRatingBarIndicator = ResSTYLE.Widget_AppCompat_RatingBar_Indicator;
        public static final int widgetMaterialComponentsTabLayoutColored = ResSTYLE.Widget_MaterialComponents_TabLayout_Colored;
        public static final int baseTextAppearanceAppCompatBody2 = ResSTYLE.Base_TextAppearance_AppCompat_Body2;
        public static final int baseThemeOverlayAppCompatLight = ResSTYLE.Base_ThemeOverlay_AppCompat_Light;
        public static final int baseV26ThemeAppCompat = ResSTYLE.Base_V26_Theme_AppCompat;
        public static final int baseWidgetAppCompatListViewMenu = ResSTYLE.Base_Widget_AppCompat_ListView_Menu;
        public static final int media2WidgetTitleBarButtonLaunch = ResSTYLE.Media2_Widget_TitleBarButton_Launch;
        public static final int textAppearanceAppCompatCaption = ResSTYLE.TextAppearance_AppCompat_Caption;
        public static final int textAppearanceCompatNotificationTitle = ResSTYLE.TextAppearance_Compat_Notification_Title;
        public static final int themeAppCompatDayNightDialogWhenLarge = ResSTYLE.Theme_AppCompat_DayNight_DialogWhenLarge;
        public static final int widgetAppCompatActionMode = ResSTYLE.Widget_AppCompat_ActionMode;
        public static final int widgetAppCompatRatingBarSmall = ResSTYLE.Widget_AppCompat_RatingBar_Small;
        public static final int widgetMaterialComponentsTextInputEditTextFilledBox = ResSTYLE.Widget_MaterialComponents_TextInputEditText_FilledBox;
        public static final int baseTextAppearanceAppCompatButton = ResSTYLE.Base_TextAppearance_AppCompat_Button;
        public static final int baseThemeOverlayMaterialComponentsDialog = ResSTYLE.Base_ThemeOverlay_MaterialComponents_Dialog;
        public static final int baseV26ThemeAppCompatLight = ResSTYLE.Base_V26_Theme_AppCompat_Light;
        public static final int baseWidgetAppCompatPopupMenu = ResSTYLE.Base_Widget_AppCompat_PopupMenu;
        /**
         * The names MessengerButton and MessengerButtonText have no underscores, so the field name
         * differs from the ResSTYLE name only in its first letter.
         */
        public static final int messengerButton = ResSTYLE.MessengerButton;
        public static final int textAppearanceAppCompatDisplay1 = ResSTYLE.TextAppearance_AppCompat_Display1;
        public static final int textAppearanceCompatNotificationTitleMedia = ResSTYLE.TextAppearance_Compat_Notification_Title_Media;
        public static final int themeAppCompatDayNightDialogAlert = ResSTYLE.Theme_AppCompat_DayNight_Dialog_Alert;
        public static final int widgetAppCompatActivityChooserView = ResSTYLE.Widget_AppCompat_ActivityChooserView;
        public static final int widgetAppCompatSearchView = ResSTYLE.Widget_AppCompat_SearchView;
        public static final int widgetMaterialComponentsTextInputEditTextFilledBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputEditText_FilledBox_Dense;
        public static final int baseTextAppearanceAppCompatCaption = ResSTYLE.Base_TextAppearance_AppCompat_Caption;
        public static final int baseThemeOverlayMaterialComponentsDialogAlert = ResSTYLE.Base_ThemeOverlay_MaterialComponents_Dialog_Alert;
        public static final int baseV26WidgetAppCompatToolbar = ResSTYLE.Base_V26_Widget_AppCompat_Toolbar;
        public static final int baseWidgetAppCompatPopupMenuOverflow = ResSTYLE.Base_Widget_AppCompat_PopupMenu_Overflow;
        public static final int messengerButtonText = ResSTYLE.MessengerButtonText;
        public static final int textAppearanceAppCompatDisplay2 = ResSTYLE.TextAppearance_AppCompat_Display2;
        public static final int textAppearanceDesignCollapsingToolbarExpanded = ResSTYLE.TextAppearance_Design_CollapsingToolbar_Expanded;
        public static final int themeAppCompatDayNightDialogMinWidth = ResSTYLE.Theme_AppCompat_DayNight_Dialog_MinWidth;
        public static final int widgetAppCompatAutoCompleteTextView = ResSTYLE.Widget_AppCompat_AutoCompleteTextView;
        public static final int widgetAppCompatSearchViewActionBar = ResSTYLE.Widget_AppCompat_SearchView_ActionBar;
        public static final int widgetMaterialComponentsTextInputEditTextOutlinedBox = ResSTYLE.Widget_MaterialComponents_TextInputEditText_OutlinedBox;
        public static final int baseTextAppearanceAppCompatDisplay1 = ResSTYLE.Base_TextAppearance_AppCompat_Display1;
        public static final int baseThemeAppCompat = ResSTYLE.Base_Theme_AppCompat;
        public static final int baseV28ThemeAppCompat = ResSTYLE.Base_V28_Theme_AppCompat;
        public static final int baseWidgetAppCompatPopupWindow = ResSTYLE.Base_Widget_AppCompat_PopupWindow;
        public static final int messengerButtonTextBlue = ResSTYLE.MessengerButtonText_Blue;
        public static final int textAppearanceAppCompatDisplay3 = ResSTYLE.TextAppearance_AppCompat_Display3;
        public static final int textAppearanceDesignCounter = ResSTYLE.TextAppearance_Design_Counter;
        public static final int themeAppCompatDayNightNoActionBar = ResSTYLE.Theme_AppCompat_DayNight_NoActionBar;
        public static final int widgetAppCompatButton = ResSTYLE.Widget_AppCompat_Button;
        public static final int widgetAppCompatSeekBar = ResSTYLE.Widget_AppCompat_SeekBar;
        public static final int widgetMaterialComponentsTextInputEditTextOutlinedBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense;
        public static final int baseTextAppearanceAppCompatDisplay2 = ResSTYLE.Base_TextAppearance_AppCompat_Display2;
        public static final int baseThemeAppCompatCompactMenu = ResSTYLE.Base_Theme_AppCompat_CompactMenu;
        public static final int baseV28ThemeAppCompatLight = ResSTYLE.Base_V28_Theme_AppCompat_Light;
        public static final int baseWidgetAppCompatProgressBar = ResSTYLE.Base_Widget_AppCompat_ProgressBar;
        public static final int messengerButtonTextBlueLarge = ResSTYLE.MessengerButtonText_Blue_Large;
        public static final int textAppearanceAppCompatDisplay4 = ResSTYLE.TextAppearance_AppCompat_Display4;
        public static final int textAppearanceDesignCounterOverflow = ResSTYLE.TextAppearance_Design_Counter_Overflow;
        public static final int themeAppCompatDialog = ResSTYLE.Theme_AppCompat_Dialog;
        public static final int widgetAppCompatButtonBar = ResSTYLE.Widget_AppCompat_ButtonBar;
        public static final int widgetAppCompatSeekBarDiscrete = ResSTYLE.Widget_AppCompat_SeekBar_Discrete;
        public static final int widgetMaterialComponentsTextInputLayoutFilledBox = ResSTYLE.Widget_MaterialComponents_TextInputLayout_FilledBox;
        public static final int baseTextAppearanceAppCompatDisplay3 = ResSTYLE.Base_TextAppearance_AppCompat_Display3;
        public static final int baseThemeAppCompatDialog = ResSTYLE.Base_Theme_AppCompat_Dialog;
        public static final int baseV7ThemeOverlayAppCompatDialog = ResSTYLE.Base_V7_ThemeOverlay_AppCompat_Dialog;
        public static final int baseWidgetAppCompatProgressBarHorizontal = ResSTYLE.Base_Widget_AppCompat_ProgressBar_Horizontal;
        public static final int messengerButtonTextBlueSmall = ResSTYLE.MessengerButtonText_Blue_Small;
        public static final int textAppearanceAppCompatHeadline = ResSTYLE.TextAppearance_AppCompat_Headline;
        public static final int textAppearanceDesignError = ResSTYLE.TextAppearance_Design_Error;
        public static final int themeAppCompatDialogWhenLarge = ResSTYLE.Theme_AppCompat_DialogWhenLarge;
        public static final int widgetAppCompatButtonBarAlertDialog = ResSTYLE.Widget_AppCompat_ButtonBar_AlertDialog;
        public static final int widgetAppCompatSpinner = ResSTYLE.Widget_AppCompat_Spinner;
        public static final int widgetMaterialComponentsTextInputLayoutFilledBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputLayout_FilledBox_Dense;
        public static final int baseTextAppearanceAppCompatDisplay4 = ResSTYLE.Base_TextAppearance_AppCompat_Display4;
        public static final int baseThemeAppCompatDialogWhenLarge = ResSTYLE.Base_Theme_AppCompat_DialogWhenLarge;
        public static final int baseV7ThemeAppCompat = ResSTYLE.Base_V7_Theme_AppCompat;
        public static final int baseWidgetAppCompatRatingBar = ResSTYLE.Base_Widget_AppCompat_RatingBar;
        public static final int messengerButtonTextWhite = ResSTYLE.MessengerButtonText_White;
        public static final int textAppearanceAppCompatInverse = ResSTYLE.TextAppearance_AppCompat_Inverse;
        public static final int textAppearanceDesignHelperText = ResSTYLE.TextAppearance_Design_HelperText;
        public static final int themeAppCompatDialogAlert = ResSTYLE.Theme_AppCompat_Dialog_Alert;
        public static final int widgetAppCompatButtonBorderless = ResSTYLE.Widget_AppCompat_Button_Borderless;
        public static final int widgetAppCompatSpinnerDropDown = ResSTYLE.Widget_AppCompat_Spinner_DropDown;
        public static final int widgetMaterialComponentsTextInputLayoutOutlinedBox = ResSTYLE.Widget_MaterialComponents_TextInputLayout_OutlinedBox;
        public static final int baseTextAppearanceAppCompatHeadline = ResSTYLE.Base_TextAppearance_AppCompat_Headline;
        public static final int baseThemeAppCompatDialogAlert = ResSTYLE.Base_Theme_AppCompat_Dialog_Alert;
        public static final int baseV7ThemeAppCompatDialog = ResSTYLE.Base_V7_Theme_AppCompat_Dialog;
        public static final int baseWidgetAppCompatRatingBarIndicator = ResSTYLE.Base_Widget_AppCompat_RatingBar_Indicator;
        public static final int messengerButtonTextWhiteLarge = ResSTYLE.MessengerButtonText_White_Large;
        public static final int textAppearanceAppCompatLarge = ResSTYLE.TextAppearance_AppCompat_Large;
        public static final int textAppearanceDesignHint = ResSTYLE.TextAppearance_Design_Hint;
        public static final int themeAppCompatDialogMinWidth = ResSTYLE.Theme_AppCompat_Dialog_MinWidth;
        public static final int widgetAppCompatButtonBorderlessColored = ResSTYLE.Widget_AppCompat_Button_Borderless_Colored;
        public static final int widgetAppCompatSpinnerDropDownActionBar = ResSTYLE.Widget_AppCompat_Spinner_DropDown_ActionBar;
        public static final int widgetMaterialComponentsTextInputLayoutOutlinedBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense;
        public static final int baseTextAppearanceAppCompatInverse = ResSTYLE.Base_TextAppearance_AppCompat_Inverse;
        public static final int baseThemeAppCompatDialogFixedSize = ResSTYLE.Base_Theme_AppCompat_Dialog_FixedSize;
        public static final int baseV7ThemeAppCompatLight = ResSTYLE.Base_V7_Theme_AppCompat_Light;
        public static final int baseWidgetAppCompatRatingBarSmall = ResSTYLE.Base_Widget_AppCompat_RatingBar_Small;
        public static final int messengerButtonTextWhiteSmall = ResSTYLE.MessengerButtonText_White_Small;
        public static final int textAppearanceAppCompatLargeInverse = ResSTYLE.TextAppearance_AppCompat_Large_Inverse;
        public static final int textAppearanceDesignSnackbarMessage = ResSTYLE.TextAppearance_Design_Snackbar_Message;
        public static final int themeAppCompatLight = ResSTYLE.Theme_AppCompat_Light;
        public static final int widgetAppCompatButtonButtonBarAlertDialog = ResSTYLE.Widget_AppCompat_Button_ButtonBar_AlertDialog;
        public static final int widgetAppCompatSpinnerUnderlined = ResSTYLE.Widget_AppCompat_Spinner_Underlined;
        public static final int widgetMaterialComponentsToolbar = ResSTYLE.Widget_MaterialComponents_Toolbar;
        public static final int baseTextAppearanceAppCompatLarge = ResSTYLE.Base_TextAppearance_AppCompat_Large;
        public static final int baseThemeAppCompatDialogMinWidth = ResSTYLE.Base_Theme_AppCompat_Dialog_MinWidth;
        public static final int baseV7ThemeAppCompatLightDialog = ResSTYLE.Base_V7_Theme_AppCompat_Light_Dialog;
        public static final int baseWidgetAppCompatSearchView = ResSTYLE.Base_Widget_AppCompat_SearchView;
        public static final int messengerButtonBlue = ResSTYLE.MessengerButton_Blue;
        public static final int textAppearanceAppCompatLightSearchResultSubtitle = ResSTYLE.TextAppearance_AppCompat_Light_SearchResult_Subtitle;
        public static final int textAppearanceDesignTab = ResSTYLE.TextAppearance_Design_Tab;
        public static final int themeAppCompatLightDarkActionBar = ResSTYLE.Theme_AppCompat_Light_DarkActionBar;
        public static final int widgetAppCompatButtonColored = ResSTYLE.Widget_AppCompat_Button_Colored;
        public static final int widgetAppCompatTextViewSpinnerItem = ResSTYLE.Widget_AppCompat_TextView_SpinnerItem;
        public static final int widgetSupportCoordinatorLayout = ResSTYLE.Widget_Support_CoordinatorLayout;

        /**
         * The private constructor keeps this holder of constants from being instantiated.
         */
        private StyleIds() {}
    }

    // Styleable attribute arrays and the indices into them, numbered by their order of declaration.
    public static final class AttrIds2 {
        public static final int attrIndex16 = 15;
        public static final int attrIndex26 = 25;
        public static final int attrIndex78 = 4;
        public static final int attrIndex130 = 11;
        /**
         * Indices in this run climb as high as 82 in attrIndex201. The array they belong to must
         * therefore have at least 83 entries.
         */
        public static final int attrIndex182 = 63;
        /**
         * Indices in this run reach 120 in attrIndex239, which means the array before attrs240 has
         * at least 121 entries.
         */
        public static final int attrIndex234 = 115;
        public static final int attrIndex286 = 11;
        public static final int attrIndex338 = 7;
        public static final int attrIndex390 = 0;
        public static final int attrIndex442 = 41;
        public static final int attrIndex494 = 29;
        public static final int attrIndex546 = 0;
        public static final int attrIndex598 = 12;
        public static final int attrIndex650 = 1;
        public static final int attrIndex702 = 1;
        public static final int attrIndex754 = 11;
        public static final int attrIndex806 = 3;
        public static final int attrIndex858 = 0;
        public static final int attrIndex910 = 12;
        public static final int attrIndex962 = 32;
        public static final int attrIndex1014 = 2;
        public static final int attrIndex1066 = 14;
        public static final int attrIndex1118 = 3;
        public static final int attrIndex27 = 26;
        public static final int attrIndex79 = 5;
        public static final int attrIndex131 = 12;
        public static final int attrIndex183 = 64;
        public static final int attrIndex235 = 116;
        public static final int attrIndex287 = 12;
        public static final int attrIndex339 = 8;
        public static final int attrIndex391 = 1;
        public static final int attrIndex443 = 42;
        public static final int attrIndex495 = 30;
        public static final int attrIndex547 = 1;
        /**
         * An array with no initializer on its line is a blank final. It must be given exactly one
         * value in this class's static initialization before any use, or the class will not
         * compile.
         */
        public static final int[] attrs599;
        public static final int attrIndex651 = 2;
        public static final int attrIndex703 = 2;
        public static final int attrIndex755 = 12;
        public static final int attrIndex807 = 4;
        public static final int attrIndex859 = 1;
        public static final int attrIndex911 = 13;
        public static final int attrIndex963 = 33;
        public static final int attrIndex1015 = 3;
        public static final int attrIndex1067 = 15;
        public static final int attrIndex1119 = 4;
        public static final int attrIndex28 = 27;
        /**
         * The constants attrIndex81 through attrIndex84 index into this array, with values 0 to 3.
         * Reordering its contents without renumbering them would make lookups read the wrong
         * attribute.
         */
        public static final int[] attrs80;
        public static final int attrIndex132 = 13;
        public static final int attrIndex184 = 65;
        public static final int attrIndex236 = 117;
        public static final int[] attrs288;
        public static final int attrIndex340 = 9;
        public static final int[] attrs392;
        public static final int attrIndex444 = 43;
        public static final int attrIndex496 = 31;
        public static final int[] attrs548;
        public static final int attrIndex600 = 0;
        public static final int attrIndex652 = 3;
        public static final int[] attrs704;
        public static final int attrIndex756 = 13;
        public static final int attrIndex808 = 5;
        public static final int attrIndex860 = 2;
        public static final int attrIndex912 = 14;
        public static final int attrIndex964 = 34;
        public static final int attrIndex1016 = 4;
        public static final int attrIndex1068 = 16;
        public static final int attrIndex1120 = 5;
        public static final int attrIndex29 = 28;
        public static final int attrIndex81 = 0;
        public static final int attrIndex133 = 14;
        public static final int attrIndex185 = 66;
        public static final int attrIndex237 = 118;
        public static final int attrIndex289 = 0;
        public static final int attrIndex341 = 10;
        public static final int attrIndex393 = 0;
        public static final int attrIndex445 = 44;
        public static final int attrIndex497 = 32;
        public static final int attrIndex549 = 0;
        public static final int[] attrs601;
        public static final int attrIndex653 = 4;
        public static final int attrIndex705 = 0;
        public static final int attrIndex757 = 14;
        public static final int attrIndex809 = 6;
        public static final int attrIndex861 = 3;
        public static final int attrIndex913 = 15;
        public static final int attrIndex965 = 35;
        public static final int attrIndex1017 = 5;
        public static final int attrIndex1069 = 17;
        /**
         * This array begins a new group, so attrIndex1122 restarts at 0.
         */
        public static final int[] attrs1121;
        public static final int[] attrs30;
        public static final int attrIndex82 = 1;
        public static final int attrIndex134 = 15;
        public static final int attrIndex186 = 67;
        public static final int attrIndex238 = 119;
        public static final int attrIndex290 = 1;
        public static final int attrIndex342 = 11;
        public static final int attrIndex394 = 1;
        public static final int attrIndex446 = 45;
        public static final int attrIndex498 = 33;
        public static final int attrIndex550 = 1;
        public static final int attrIndex602 = 0;
        public static final int attrIndex654 = 5;
        public static final int attrIndex706 = 1;
        public static final int attrIndex758 = 15;
        public static final int attrIndex810 = 7;
        public static final int attrIndex862 = 4;
        public static final int attrIndex914 = 16;
        public static final int attrIndex966 = 36;
        public static final int attrIndex1018 = 6;
        public static final int attrIndex1070 = 18;
        /**
         * This is the first index into attrs1121, numbered right after it in the sequence.
         */
        public static final int attrIndex1122 = 0;
        public static final int attrIndex31 = 0;
        public static final int attrIndex83 = 2;
        public static final int attrIndex135 = 16;
        public static final int attrIndex187 = 68;
        public static final int attrIndex239 = 120;
        public static final int attrIndex291 = 2;
        public static final int attrIndex343 = 12;
        public static final int attrIndex395 = 2;
        public static final int attrIndex447 = 46;
        public static final int attrIndex499 = 34;
        public static final int attrIndex551 = 2;
        public static final int attrIndex603 = 1;
        public static final int attrIndex655 = 6;
        public static final int attrIndex707 = 2;
        public static final int[] attrs759;
        public static final int attrIndex811 = 8;
        public static final int attrIndex863 = 5;
        public static final int[] attrs915;
        public static final int[] attrs967;
        public static final int attrIndex1019 = 7;
        public static final int attrIndex1071 = 19;
        public static final int[] attrs1123;
        public static final int[] attrs32;
        public static final int attrIndex84 = 3;
        public static final int attrIndex136 = 17;
        public static final int attrIndex188 = 69;
        public static final int[] attrs240;
        public static final int attrIndex292 = 3;
        public static final int attrIndex344 = 13;
        public static final int[] attrs396;
        public static final int attrIndex448 = 47;
        public static final int attrIndex500 = 35;
        public static final int attrIndex552 = 3;
        public static final int[] attrs604;
        public static final int attrIndex656 = 7;
        public static final int attrIndex708 = 3;
        public static final int attrIndex760 = 0;
        public static final int attrIndex812 = 9;
        public static final int[] attrs864;
        public static final int attrIndex916 = 0;
        public static final int attrIndex968 = 0;
        public static final int attrIndex1020 = 8;
        public static final int attrIndex1072 = 20;
        public static final int attrIndex1124 = 0;
        public static final int attrIndex33 = 0;
        /**
         * The constants attrIndex86 and attrIndex87 are positions 0 and 1 in this array, so it
         * must have at least two entries.
         */
        public static final int[] attrs85;
        public static final int attrIndex137 = 18;
        public static final int attrIndex189 = 70;
        public static final int[] attrs241;
        public static final int attrIndex293 = 4;
        public static final int attrIndex345 = 14;
        public static final int attrIndex397 = 0;
        public static final int attrIndex449 = 48;
        public static final int attrIndex501 = 36;
        public static final int attrIndex553 = 4;
        public static final int attrIndex605 = 0;
        public static final int attrIndex657 = 8;
        public static final int attrIndex709 = 4;
        public static final int attrIndex761 = 1;
        public static final int attrIndex813 = 10;
        public static final int attrIndex865 = 0;
        public static final int attrIndex917 = 1;
        public static final int attrIndex969 = 1;
        public static final int attrIndex1021 = 9;
        public static final int attrIndex1073 = 21;
        public static final int attrIndex1125 = 1;
        /**
         * attrIndex35 is not declared as an index, because the name attrs35 follows directly and
         * starts a new group.
         */
        public static final int[] attrs34;
        public static final int attrIndex86 = 0;
        public static final int attrIndex138 = 19;
        public static final int attrIndex190 = 71;
        public static final int attrIndex242 = 0;
        public static final int attrIndex294 = 5;
        public static final int attrIndex346 = 15;
        public static final int attrIndex398 = 1;
        public static final int attrIndex450 = 49;
        public static final int attrIndex502 = 37;
        public static final int attrIndex554 = 5;
        public static final int attrIndex606 = 1;
        public static final int attrIndex658 = 9;
        public static final int attrIndex710 = 5;
        public static final int[] attrs762;
        public static final int attrIndex814 = 11;
        public static final int attrIndex866 = 1;
        public static final int attrIndex918 = 2;
        public static final int[] attrs970;
        public static final int attrIndex1022 = 10;
        public static final int attrIndex1074 = 22;
        public static final int[] attrs1126;
        public static final int[] attrs35;
        public static final int attrIndex87 = 1;
        public static final int attrIndex139 = 20;
        public static final int attrIndex191 = 72;
        public static final int attrIndex243 = 1;
        public static final int attrIndex295 = 6;
        public static final int attrIndex347 = 16;
        public static final int attrIndex399 = 2;
        public static final int attrIndex451 = 50;
        public static final int attrIndex503 = 38;
        public static final int attrIndex555 = 6;
        public static final int attrIndex607 = 2;
        public static final int attrIndex659 = 10;
        public static final int attrIndex711 = 6;
        public static final int attrIndex763 = 0;
        public static final int attrIndex815 = 12;
        public static final int attrIndex867 = 2;
        public static final int attrIndex919 = 3;
        public static final int attrIndex971 = 0;
        public static final int attrIndex1023 = 11;
        public static final int attrIndex1075 = 23;
        public static final int attrIndex1127 = 0;
        public static final int attrIndex36 = 0;
        /**
         * The constants attrIndex89 through attrIndex92 cover positions 0 to 3 in this array.
         */
        public static final int[] attrs88;
        public static final int attrIndex140 = 21;
        public static final int attrIndex192 = 73;
        public static final int attrIndex244 = 2;
        public static final int attrIndex296 = 7;
        public static final int attrIndex348 = 17;
        public static final int[] attrs400;
        public static final int attrIndex452 = 51;
        public static final int attrIndex504 = 39;
        public static final int[] attrs556;
        public static final int attrIndex608 = 3;
        public static final int attrIndex660 = 11;
        public static final int attrIndex712 = 7;
        public static final int attrIndex764 = 1;
        public static final int attrIndex816 = 13;
        public static final int attrIndex868 = 3;
        public static final int attrIndex920 = 4;
        public static final int attrIndex972 = 1;
        public static final int attrIndex1024 = 12;
        public static final int attrIndex1076 = 24;
        public static final int attrIndex1128 = 1;
        public static final int attrIndex37 = 1;
        public static final int attrIndex89 = 0;
        public static final int attrIndex141 = 22;
        public static final int attrIndex193 = 74;
        public static final int[] attrs245;
        public static final int attrIndex297 = 8;
        public static final int[] attrs349;
        public static final int attrIndex401 = 0;
        public static final int attrIndex453 = 52;
        public static final int attrIndex505 = 40;
        public static final int attrIndex557 = 0;
        public static final int attrIndex609 = 4;
        public static final int[] attrs661;
        public static final int attrIndex713 = 8;
        public static final int attrIndex765 = 2;
        public static final int attrIndex817 = 14;
        public static final int attrIndex869 = 4;
        public static final int attrIndex921 = 5;
        public static final int[] attrs973;
        public static final int attrIndex1025 = 13;
        public static final int attrIndex1077 = 25;
        public static final int attrIndex1129 = 2;
        public static final int attrIndex38 = 2;
        public static final int attrIndex90 = 1;
        public static final int attrIndex142 = 23;
        public static final int attrIndex194 = 75;
        public static final int attrIndex246 = 0;
        public static final int attrIndex298 = 9;
        public static final int attrIndex350 = 0;
        public static final int attrIndex402 = 1;
        public static final int attrIndex454 = 53;
        public static final int attrIndex506 = 41;
        public static final int attrIndex558 = 1;
        public static final int attrIndex610 = 5;
        public static final int attrIndex662 = 0;
        public static final int attrIndex714 = 9;
        public static final int attrIndex766 = 3;
        public static final int attrIndex818 = 15;
        public static final int attrIndex870 = 5;
        public static final int attrIndex922 = 6;
        public static final int attrIndex974 = 0;
        public static final int attrIndex1026 = 14;
        public static final int attrIndex1078 = 26;
        public static final int attrIndex1130 = 3;
        public static final int attrIndex39 = 3;
        public static final int attrIndex91 = 2;
        public static final int attrIndex143 = 24;
        public static final int attrIndex195 = 76;
        public static final int attrIndex247 = 1;
        public static final int attrIndex299 = 10;
        public static final int attrIndex351 = 1;
        public static final int attrIndex403 = 2;
        public static final int attrIndex455 = 54;
        public static final int attrIndex507 = 42;
        public static final int attrIndex559 = 2;
        public static final int[] attrs611;
        public static final int attrIndex663 = 1;
        public static final int attrIndex715 = 10;
        public static final int attrIndex767 = 4;
        public static final int attrIndex819 = 16;
        public static final int attrIndex871 = 6;
        public static final int[] attrs923;
        public static final int attrIndex975 = 1;
        public static final int attrIndex1027 = 15;
        public static final int attrIndex1079 = 27;
        public static final int attrIndex1131 = 4;
        public static final int attrIndex40 = 4;
        public static final int attrIndex92 = 3;
        public static final int attrIndex144 = 25;
        public static final int attrIndex196 = 77;
        public static final int attrIndex248 = 2;
        public static final int attrIndex300 = 11;
        public static final int attrIndex352 = 2;
        public static final int attrIndex404 = 3;
        public static final int attrIndex456 = 55;
        public static final int attrIndex508 = 43;
        public static final int attrIndex560 = 3;
        public static final int attrIndex612 = 0;
        public static final int[] attrs664;
        public static final int attrIndex716 = 11;
        public static final int attrIndex768 = 5;
        public static final int attrIndex820 = 17;
        public static final int attrIndex872 = 7;
        public static final int attrIndex924 = 0;
        public static final int attrIndex976 = 2;
        public static final int attrIndex1028 = 16;
        public static final int[] attrs1080;
        public static final int[] attrs1132;
        public static final int attrIndex41 = 5;
        /**
         * The constants attrIndex94 through attrIndex97 cover positions 0 to 3 in this array. Any
         * index must stay below the array's length, or reading it throws an out-of-bounds
         * exception.
         */
        public static final int[] attrs93;
        public static final int attrIndex145 = 26;
        public static final int attrIndex197 = 78;
        public static final int[] attrs249;
        public static final int attrIndex301 = 12;
        public static final int attrIndex353 = 3;
        public static final int attrIndex405 = 4;
        public static final int attrIndex457 = 56;
        public static final int attrIndex509 = 44;
        public static final int attrIndex561 = 4;
        public static final int attrIndex613 = 1;
        public static final int attrIndex665 = 0;
        public static final int attrIndex717 = 12;
        public static final int attrIndex769 = 6;
        public static final int attrIndex821 = 18;
        public static final int attrIndex873 = 8;
        public static final int[] attrs925;
        public static final int[] attrs977;
        public static final int attrIndex1029 = 17;
        public static final int attrIndex1081 = 0;
        public static final int attrIndex1133 = 0;
        public static final int[] attrs42;
        public static final int attrIndex94 = 0;
        public static final int attrIndex146 = 27;
        public static final int attrIndex198 = 79;
        public static final int attrIndex250 = 0;
        public static final int attrIndex302 = 13;
        public static final int attrIndex354 = 4;
        public static final int attrIndex406 = 5;
        public static final int attrIndex458 = 57;
        public static final int attrIndex510 = 45;
        public static final int attrIndex562 = 5;
        public static final int attrIndex614 = 2;
        public static final int attrIndex666 = 1;
        public static final int attrIndex718 = 13;
        public static final int attrIndex770 = 7;
        public static final int attrIndex822 = 19;
        public static final int attrIndex874 = 9;
        public static final int attrIndex926 = 0;
        public static final int attrIndex978 = 0;
        public static final int attrIndex1030 = 18;
        public static final int attrIndex1082 = 1;
        public static final int attrIndex1134 = 1;
        public static final int attrIndex43 = 0;
        public static final int attrIndex95 = 1;
        public static final int attrIndex147 = 28;
        public static final int attrIndex199 = 80;
        public static final int attrIndex251 = 1;
        public static final int attrIndex303 = 14;
        public static final int attrIndex355 = 5;
        public static final int attrIndex407 = 6;
        public static final int attrIndex459 = 58;
        public static final int attrIndex511 = 46;
        public static final int attrIndex563 = 6;
        public static final int attrIndex615 = 3;
        public static final int attrIndex667 = 2;
        public static final int attrIndex719 = 14;
        public static final int attrIndex771 = 8;
        public static final int attrIndex823 = 20;
        public static final int attrIndex875 = 10;
        public static final int attrIndex927 = 1;
        public static final int attrIndex979 = 1;
        public static final int attrIndex1031 = 19;
        public static final int attrIndex1083 = 2;
        public static final int attrIndex1135 = 2;
        public static final int attrIndex44 = 1;
        public static final int attrIndex96 = 2;
        public static final int attrIndex148 = 29;
        public static final int attrIndex200 = 81;
        public static final int attrIndex252 = 2;
        public static final int attrIndex304 = 15;
        public static final int attrIndex356 = 6;
        public static final int attrIndex408 = 7;
        public static final int attrIndex460 = 59;
        public static final int attrIndex512 = 47;
        public static final int attrIndex564 = 7;
        public static final int attrIndex616 = 4;
        public static final int attrIndex668 = 3;
        public static final int attrIndex720 = 15;
        public static final int attrIndex772 = 9;
        public static final int attrIndex824 = 21;
        public static final int attrIndex876 = 11;
        public static final int attrIndex928 = 2;
        public static final int attrIndex980 = 2;
        public static final int attrIndex1032 = 20;
        /**
         * Two arrays in a row, attrs1084 and attrs1136, mean the group started by attrs1084 gets
         * its indices from later numbers, beginning with attrIndex1085 = 0.
         */
        public static final int[] attrs1084;
        public static final int[] attrs1136;
        public static final int[] attrs45;
        public static final int attrIndex97 = 3;
        public static final int attrIndex149 = 30;
        public static final int attrIndex201 = 82;
        public static final int attrIndex253 = 3;
        public static final int attrIndex305 = 16;
        public static final int attrIndex357 = 7;
        public static final int attrIndex409 = 8;
        public static final int[] attrs461;
        public static final int attrIndex513 = 48;
        public static final int[] attrs565;
        public static final int attrIndex617 = 5;
        public static final int attrIndex669 = 4;
        public static final int[] attrs721;
        public static final int attrIndex773 = 10;
        public static final int attrIndex825 = 22;
        public static final int[] attrs877;
        public static final int[] attrs929;
        public static final int attrIndex981 = 3;
        public static final int attrIndex1033 = 21;
        public static final int attrIndex1085 = 0;
        public static final int attrIndex1137 = 0;
        /**
         * The index constants below are plain ints with no compile-time tie to this array, so
         * reordering, inserting or removing an id shifts every later position and silently points
         * readers at the wrong attribute. The array holds 29 ids, but only positions 0 through 24
         * have a named constant, so the last four entries can be reached only by a literal index.
         */
        public static final int[] attrs1 = {2130968666, 2130968667, 2130968668, 2130968852, 2130968853, 2130968854,
                2130968855, 2130968856, 2130968857, 2130968889, 2130968904, 2130968905, 2130968920, 2130968992,
                2130968998, 2130969003, 2130969004, 2130969010, 2130969034, 2130969053, 2130969160, 2130969231,
                2130969275, 2130969289, 2130969290, 2130969540, 2130969543, 2130969631, 2130969641};
        /**
         * Each constant equals its own position. For example, attrs1Index3 is 3, and attrs1[3] is
         * the fourth id, 2130968852.
         */
        public static final int attrs1Index0 = 0;
        public static final int attrs1Index1 = 1;
        public static final int attrs1Index2 = 2;
        public static final int attrs1Index3 = 3;
        public static final int attrs1Index4 = 4;
        public static final int attrs1Index5 = 5;
        public static final int attrs1Index6 = 6;
        public static final int attrs1Index7 = 7;
        public static final int attrs1Index8 = 8;
        public static final int attrs1Index9 = 9;
        public static final int attrs1Index10 = 10;
        public static final int attrs1Index11 = 11;
        public static final int attrs1Index12 = 12;
        public static final int attrs1Index13 = 13;
        public static final int attrs1Index14 = 14;
        public static final int attrs1Index15 = 15;
        public static final int attrs1Index16 = 16;
        public static final int attrs1Index17 = 17;
        public static final int attrs1Index18 = 18;
        public static final int attrs1Index19 = 19;
        public static final int attrs1Index20 = 20;
        public static final int attrs1Index21 = 21;
        public static final int attrs1Index22 = 22;
        public static final int attrs1Index23 = 23;
        public static final int attrs1Index24 = 24;

        /**
         * These constants are declared without a same-numbered array beside them, so nothing here
         * checks them against a length. The same holds for groups 11, 16, 19, 21, 22, 24, 30, 46,
         * 49, 57, 62, 63 and 71.
         */
        public static final int attrs2Index0 = 0;
        public static final int attrs2Index1 = 1;
        public static final int attrs2Index2 = 2;

        /**
         * This is a blank final, so the language requires it to be assigned exactly once before
         * class initialization finishes. Each of the following index constants is only valid if
         * that assigned array has a length greater than the constant.
         */
        public static final int[] attrs3;
        public static final int attrs3Index0 = 0;
        public static final int attrs3Index1 = 1;
        public static final int attrs3Index2 = 2;
        public static final int attrs3Index3 = 3;
        public static final int attrs3Index4 = 4;
        public static final int attrs3Index5 = 5;
        public static final int attrs3Index6 = 6;
        public static final int attrs3Index7 = 7;

        public static final int[] attrs4;
        public static final int attrs4Index0 = 0;
        public static final int attrs4Index1 = 1;
        public static final int attrs4Index2 = 2;
        public static final int attrs4Index3 = 3;
        public static final int attrs4Index4 = 4;
        public static final int attrs4Index5 = 5;

        public static final int[] attrs5;
        public static final int attrs5Index0 = 0;
        public static final int attrs5Index1 = 1;

        public static final int[] attrs6;
        public static final int attrs6Index0 = 0;
        public static final int attrs6Index1 = 1;
        public static final int attrs6Index2 = 2;
        public static final int attrs6Index3 = 3;

        public static final int[] attrs7;
        public static final int attrs7Index0 = 0;
        public static final int attrs7Index1 = 1;
        public static final int attrs7Index2 = 2;
        public static final int attrs7Index3 = 3;

        public static final int[] attrs8;
        public static final int attrs8Index0 = 0;
        public static final int attrs8Index1 = 1;
        public static final int attrs8Index2 = 2;
        public static final int attrs8Index3 = 3;
        public static final int attrs8Index4 = 4;
        public static final int attrs8Index5 = 5;
        public static final int attrs8Index6 = 6;

        public static final int[] attrs9;
        public static final int attrs9Index0 = 0;
        public static final int attrs9Index1 = 1;
        public static final int attrs9Index2 = 2;
        public static final int attrs9Index3 = 3;
        public static final int attrs9Index4 = 4;
        public static final int attrs9Index5 = 5;
        public static final int attrs9Index6 = 6;
        public static final int attrs9Index7 = 7;
        public static final int attrs9Index8 = 8;
        public static final int attrs9Index9 = 9;
        public static final int attrs9Index10 = 10;

        public static final int[] attrs10;
        public static final int attrs10Index0 = 0;
        public static final int attrs10Index1 = 1;
        public static final int attrs10Index2 = 2;
        public static final int attrs10Index3 = 3;
        public static final int attrs10Index4 = 4;
        public static final int attrs10Index5 = 5;
        public static final int attrs10Index6 = 6;
        public static final int attrs10Index7 = 7;
        public static final int attrs10Index8 = 8;
        public static final int attrs10Index9 = 9;
        public static final int attrs10Index10 = 10;
        /**
         * Positions 11 through 30 have no named constant, so this array must hold at least 115 ids
         * for attrs10Index114 to stay in bounds, and the ids at the unnamed positions still count
         * toward every later index.
         */
        public static final int attrs10Index31 = 31;
        public static final int attrs10Index32 = 32;
        public static final int attrs10Index33 = 33;
        public static final int attrs10Index34 = 34;
        public static final int attrs10Index35 = 35;
        public static final int attrs10Index36 = 36;
        public static final int attrs10Index37 = 37;
        public static final int attrs10Index38 = 38;
        public static final int attrs10Index39 = 39;
        public static final int attrs10Index40 = 40;
        public static final int attrs10Index41 = 41;
        public static final int attrs10Index42 = 42;
        public static final int attrs10Index43 = 43;
        public static final int attrs10Index44 = 44;
        public static final int attrs10Index45 = 45;
        public static final int attrs10Index46 = 46;
        public static final int attrs10Index47 = 47;
        public static final int attrs10Index48 = 48;
        public static final int attrs10Index49 = 49;
        public static final int attrs10Index50 = 50;
        public static final int attrs10Index51 = 51;
        public static final int attrs10Index52 = 52;
        public static final int attrs10Index53 = 53;
        public static final int attrs10Index54 = 54;
        public static final int attrs10Index55 = 55;
        public static final int attrs10Index56 = 56;
        public static final int attrs10Index57 = 57;
        public static final int attrs10Index58 = 58;
        public static final int attrs10Index59 = 59;
        public static final int attrs10Index60 = 60;
        public static final int attrs10Index61 = 61;
        public static final int attrs10Index62 = 62;
        /**
         * Positions 63 through 82 are skipped in the same way, so inserting or removing an id
         * anywhere before index 83 moves every constant from here on.
         */
        public static final int attrs10Index83 = 83;
        public static final int attrs10Index84 = 84;
        public static final int attrs10Index85 = 85;
        public static final int attrs10Index86 = 86;
        public static final int attrs10Index87 = 87;
        public static final int attrs10Index88 = 88;
        public static final int attrs10Index89 = 89;
        public static final int attrs10Index90 = 90;
        public static final int attrs10Index91 = 91;
        public static final int attrs10Index92 = 92;
        public static final int attrs10Index93 = 93;
        public static final int attrs10Index94 = 94;
        public static final int attrs10Index95 = 95;
        public static final int attrs10Index96 = 96;
        public static final int attrs10Index97 = 97;
        public static final int attrs10Index98 = 98;
        public static final int attrs10Index99 = 99;
        public static final int attrs10Index100 = 100;
        public static final int attrs10Index101 = 101;
        public static final int attrs10Index102 = 102;
        public static final int attrs10Index103 = 103;
        public static final int attrs10Index104 = 104;
        public static final int attrs10Index105 = 105;
        public static final int attrs10Index106 = 106;
        public static final int attrs10Index107 = 107;
        public static final int attrs10Index108 = 108;
        public static final int attrs10Index109 = 109;
        public static final int attrs10Index110 = 110;
        public static final int attrs10Index111 = 111;
        public static final int attrs10Index112 = 112;
        public static final int attrs10Index113 = 113;
        public static final int attrs10Index114 = 114;

        /**
         * The numbering starts at 4, so positions 0 through 3 have no name while still taking up
         * slots that these constants count past.
         */
        public static final int attrs11Index4 = 4;
        public static final int attrs11Index5 = 5;

        public static final int[] attrs12;
        public static final int attrs12Index0 = 0;
        public static final int attrs12Index1 = 1;
        public static final int attrs12Index2 = 2;
        public static final int attrs12Index3 = 3;
        public static final int attrs12Index4 = 4;
        public static final int attrs12Index5 = 5;
        public static final int attrs12Index6 = 6;
        public static final int attrs12Index7 = 7;
        public static final int attrs12Index8 = 8;
        public static final int attrs12Index9 = 9;

        public static final int[] attrs13;
        public static final int attrs13Index0 = 0;
        public static final int attrs13Index1 = 1;
        public static final int attrs13Index2 = 2;
        public static final int attrs13Index3 = 3;

        public static final int[] attrs14;
        public static final int attrs14Index0 = 0;

        public static final int[] attrs15;
        public static final int attrs15Index0 = 0;
        public static final int attrs15Index1 = 1;
        public static final int attrs15Index2 = 2;
        public static final int attrs15Index3 = 3;
        public static final int attrs15Index4 = 4;
        public static final int attrs15Index5 = 5;
        public static final int attrs15Index6 = 6;
        public static final int attrs15Index7 = 7;
        public static final int attrs15Index8 = 8;
        public static final int attrs15Index9 = 9;

        /**
         * The numbering starts at 17; any array read with these constants needs at least 34
         * entries.
         */
        public static final int attrs16Index17 = 17;
        public static final int attrs16Index18 = 18;
        public static final int attrs16Index19 = 19;
        public static final int attrs16Index20 = 20;
        public static final int attrs16Index21 = 21;
        public static final int attrs16Index22 = 22;
        public static final int attrs16Index23 = 23;
        public static final int attrs16Index24 = 24;
        public static final int attrs16Index25 = 25;
        public static final int attrs16Index26 = 26;
        public static final int attrs16Index27 = 27;
        public static final int attrs16Index28 = 28;
        public static final int attrs16Index29 = 29;
        public static final int attrs16Index30 = 30;
        public static final int attrs16Index31 = 31;
        public static final int attrs16Index32 = 32;
        public static final int attrs16Index33 = 33;

        public static final int[] attrs17;
        public static final int attrs17Index0 = 0;
        public static final int attrs17Index1 = 1;
        public static final int attrs17Index2 = 2;
        public static final int attrs17Index3 = 3;
        public static final int attrs17Index4 = 4;
        public static final int attrs17Index5 = 5;

        public static final int[] attrs18;
        public static final int attrs18Index0 = 0;
        public static final int attrs18Index1 = 1;
        public static final int attrs18Index2 = 2;
        public static final int attrs18Index3 = 3;
        public static final int attrs18Index4 = 4;
        public static final int attrs18Index5 = 5;

        /**
         * The numbering starts at 8; any array read with these constants needs at least 22
         * entries.
         */
        public static final int attrs19Index8 = 8;
        public static final int attrs19Index9 = 9;
        public static final int attrs19Index10 = 10;
        public static final int attrs19Index11 = 11;
        public static final int attrs19Index12 = 12;
        public static final int attrs19Index13 = 13;
        public static final int attrs19Index14 = 14;
        public static final int attrs19Index15 = 15;
        public static final int attrs19Index16 = 16;
        public static final int attrs19Index17 = 17;
        public static final int attrs19Index18 = 18;
        public static final int attrs19Index19 = 19;
        public static final int attrs19Index20 = 20;
        public static final int attrs19Index21 = 21;

        public static final int[] attrs20;
        public static final int attrs20Index0 = 0;
        public static final int attrs20Index1 = 1;
        public static final int attrs20Index2 = 2;
        public static final int attrs20Index3 = 3;
        public static final int attrs20Index4 = 4;
        public static final int attrs20Index5 = 5;
        public static final int attrs20Index6 = 6;
        public static final int attrs20Index7 = 7;
        public static final int attrs20Index8 = 8;
        public static final int attrs20Index9 = 9;
        public static final int attrs20Index10 = 10;
        public static final int attrs20Index11 = 11;
        public static final int attrs20Index12 = 12;
        public static final int attrs20Index13 = 13;
        public static final int attrs20Index14 = 14;
        public static final int attrs20Index15 = 15;

        /**
         * The numbering starts at 9; any array read with these constants needs at least 40
         * entries.
         */
        public static final int attrs21Index9 = 9;
        public static final int attrs21Index10 = 10;
        public static final int attrs21Index11 = 11;
        public static final int attrs21Index12 = 12;
        public static final int attrs21Index13 = 13;
        public static final int attrs21Index14 = 14;
        public static final int attrs21Index15 = 15;
        public static final int attrs21Index16 = 16;
        public static final int attrs21Index17 = 17;
        public static final int attrs21Index18 = 18;
        public static final int attrs21Index19 = 19;
        public static final int attrs21Index20 = 20;
        public static final int attrs21Index21 = 21;
        public static final int attrs21Index22 = 22;
        public static final int attrs21Index23 = 23;
        public static final int attrs21Index24 = 24;
        public static final int attrs21Index25 = 25;
        public static final int attrs21Index26 = 26;
        public static final int attrs21Index27 = 27;
        public static final int attrs21Index28 = 28;
        public static final int attrs21Index29 = 29;
        public static final int attrs21Index30 = 30;
        public static final int attrs21Index31 = 31;
        public static final int attrs21Index32 = 32;
        public static final int attrs21Index33 = 33;
        public static final int attrs21Index34 = 34;
        public static final int attrs21Index35 = 35;
        public static final int attrs21Index36 = 36;
        public static final int attrs21Index37 = 37;
        public static final int attrs21Index38 = 38;
        public static final int attrs21Index39 = 39;

        public static final int attrs22Index0 = 0;
        public static final int attrs22Index1 = 1;

        public static final int[] attrs23;
        public static final int attrs23Index0 = 0;
        public static final int attrs23Index1 = 1;
        public static final int attrs23Index2 = 2;
        public static final int attrs23Index3 = 3;
        public static final int attrs23Index4 = 4;
        public static final int attrs23Index5 = 5;
        public static final int attrs23Index6 = 6;
        public static final int attrs23Index7 = 7;
        public static final int attrs23Index8 = 8;
        public static final int attrs23Index9 = 9;
        public static final int attrs23Index10 = 10;
        public static final int attrs23Index11 = 11;
        public static final int attrs23Index12 = 12;
        public static final int attrs23Index13 = 13;
        public static final int attrs23Index14 = 14;
        public static final int attrs23Index15 = 15;
        public static final int attrs23Index16 = 16;
        public static final int attrs23Index17 = 17;
        public static final int attrs23Index18 = 18;
        public static final int attrs23Index19 = 19;
        public static final int attrs23Index20 = 20;
        public static final int attrs23Index21 = 21;
        public static final int attrs23Index22 = 22;
        public static final int attrs23Index23 = 23;
        public static final int attrs23Index24 = 24;
        public static final int attrs23Index25 = 25;
        public static final int attrs23Index26 = 26;
        public static final int attrs23Index27 = 27;
        /**
         * Positions 28 through 48 have no named constant, so the array needs at least 80 ids for
         * attrs23Index79 to stay in bounds.
         */
        public static final int attrs23Index49 = 49;
        public static final int attrs23Index50 = 50;
        public static final int attrs23Index51 = 51;
        public static final int attrs23Index52 = 52;
        public static final int attrs23Index53 = 53;
        public static final int attrs23Index54 = 54;
        public static final int attrs23Index55 = 55;
        public static final int attrs23Index56 = 56;
        public static final int attrs23Index57 = 57;
        public static final int attrs23Index58 = 58;
        public static final int attrs23Index59 = 59;
        public static final int attrs23Index60 = 60;
        public static final int attrs23Index61 = 61;
        public static final int attrs23Index62 = 62;
        public static final int attrs23Index63 = 63;
        public static final int attrs23Index64 = 64;
        public static final int attrs23Index65 = 65;
        public static final int attrs23Index66 = 66;
        public static final int attrs23Index67 = 67;
        public static final int attrs23Index68 = 68;
        public static final int attrs23Index69 = 69;
        public static final int attrs23Index70 = 70;
        public static final int attrs23Index71 = 71;
        public static final int attrs23Index72 = 72;
        public static final int attrs23Index73 = 73;
        public static final int attrs23Index74 = 74;
        public static final int attrs23Index75 = 75;
        public static final int attrs23Index76 = 76;
        public static final int attrs23Index77 = 77;
        public static final int attrs23Index78 = 78;
        public static final int attrs23Index79 = 79;

        public static final int attrs24Index0 = 0;

        public static final int[] attrs25;
        public static final int attrs25Index0 = 0;
        public static final int attrs25Index1 = 1;

        public static final int[] attrs26;
        public static final int attrs26Index0 = 0;
        public static final int attrs26Index1 = 1;
        public static final int attrs26Index2 = 2;
        public static final int attrs26Index3 = 3;
        public static final int attrs26Index4 = 4;
        public static final int attrs26Index5 = 5;
        public static final int attrs26Index6 = 6;
        public static final int attrs26Index7 = 7;

        public static final int[] attrs27;
        public static final int attrs27Index0 = 0;
        public static final int attrs27Index1 = 1;

        public static final int[] attrs28;
        public static final int attrs28Index0 = 0;
        public static final int attrs28Index1 = 1;

        public static final int[] attrs29;
        public static final int attrs29Index0 = 0;
        public static final int attrs29Index1 = 1;
        public static final int attrs29Index2 = 2;
        public static final int attrs29Index3 = 3;
        public static final int attrs29Index4 = 4;
        public static final int attrs29Index5 = 5;
        public static final int attrs29Index6 = 6;
        public static final int attrs29Index7 = 7;
        public static final int attrs29Index8 = 8;
        public static final int attrs29Index9 = 9;
        public static final int attrs29Index10 = 10;

        /**
         * The numbering starts at 6; any array read with these constants needs at least 10
         * entries.
         */
        public static final int attrs30Index6 = 6;
        public static final int attrs30Index7 = 7;
        public static final int attrs30Index8 = 8;
        public static final int attrs30Index9 = 9;

        public static final int[] attrs31;
        public static final int attrs31Index0 = 0;
        public static final int attrs31Index1 = 1;
        public static final int attrs31Index2 = 2;
        public static final int attrs32Index0 = 0;
        public static final int attrs32Index1 = 1;
        public static final int attrs32Index2 = 2;

        public static final int[] attrs33;
        public static final int attrs33Index0 = 0;
        public static final int attrs33Index1 = 1;
        public static final int attrs34Index0 = 0;
        public static final int attrs34Index1 = 1;
        public static final int attrs35Index0 = 0;
        public static final int attrs35Index1 = 1;
        public static final int attrs35Index2 = 2;
        public static final int attrs35Index3 = 3;
        public static final int attrs35Index4 = 4;
        public static final int attrs35Index5 = 5;

        public static final int[] attrs36;
        public static final int attrs36Index0 = 0;

        public static final int[] attrs37;
        public static final int attrs37Index0 = 0;
        public static final int attrs37Index1 = 1;

        /**
         * No index constants are declared for this array, so any reader has to index it by literal
         * position.
         */
        public static final int[] attrs38;

        public static final int[] attrs39;
        public static final int attrs39Index0 = 0;
        public static final int attrs39Index1 = 1;

        public static final int[] attrs40;
        public static final int attrs40Index0 = 0;
        public static final int attrs40Index1 = 1;
        public static final int attrs40Index2 = 2;
        public static final int attrs40Index3 = 3;
        public static final int attrs40Index4 = 4;
        public static final int attrs40Index5 = 5;

        public static final int[] attrs41;
        public static final int attrs41Index0 = 0;
        public static final int attrs42Index0 = 0;
        public static final int attrs42Index1 = 1;
        public static final int attrs42Index2 = 2;
        public static final int attrs42Index3 = 3;
        public static final int attrs42Index4 = 4;
        public static final int attrs42Index5 = 5;
        public static final int attrs42Index6 = 6;
        public static final int attrs42Index7 = 7;
        public static final int attrs42Index8 = 8;

        public static final int[] attrs43;
        public static final int attrs43Index0 = 0;
        public static final int attrs43Index1 = 1;
        public static final int attrs43Index2 = 2;
        public static final int attrs43Index3 = 3;

        public static final int[] attrs44;
        public static final int attrs44Index0 = 0;
        public static final int attrs44Index1 = 1;

        public static final int attrs46Index0 = 0;
        public static final int attrs46Index1 = 1;
        public static final int attrs46Index2 = 2;
        public static final int attrs46Index3 = 3;
        public static final int attrs46Index4 = 4;
        public static final int attrs46Index5 = 5;
        public static final int attrs46Index6 = 6;
        public static final int attrs46Index7 = 7;
        public static final int attrs46Index8 = 8;
        public static final int attrs46Index9 = 9;
        public static final int attrs46Index10 = 10;
        public static final int attrs46Index11 = 11;
        public static final int attrs46Index12 = 12;

        public static final int[] attrs47;
        public static final int attrs47Index0 = 0;
        public static final int attrs47Index1 = 1;
        public static final int attrs47Index2 = 2;
        public static final int attrs47Index3 = 3;
        public static final int attrs47Index4 = 4;
        public static final int attrs47Index5 = 5;

        public static final int[] attrs48;
        public static final int attrs48Index0 = 0;
        public static final int attrs48Index1 = 1;
        public static final int attrs48Index2 = 2;
        public static final int attrs48Index3 = 3;
        public static final int attrs48Index4 = 4;
        public static final int attrs48Index5 = 5;
        public static final int attrs48Index6 = 6;
        public static final int attrs48Index7 = 7;
        public static final int attrs48Index8 = 8;
        public static final int attrs48Index9 = 9;

        /**
         * The numbering starts at 11; any array read with these constants needs at least 32
         * entries.
         */
        public static final int attrs49Index11 = 11;
        public static final int attrs49Index12 = 12;
        public static final int attrs49Index13 = 13;
        public static final int attrs49Index14 = 14;
        public static final int attrs49Index15 = 15;
        public static final int attrs49Index16 = 16;
        public static final int attrs49Index17 = 17;
        public static final int attrs49Index18 = 18;
        public static final int attrs49Index19 = 19;
        public static final int attrs49Index20 = 20;
        public static final int attrs49Index21 = 21;
        public static final int attrs49Index22 = 22;
        public static final int attrs49Index23 = 23;
        public static final int attrs49Index24 = 24;
        public static final int attrs49Index25 = 25;
        public static final int attrs49Index26 = 26;
        public static final int attrs49Index27 = 27;
        public static final int attrs49Index28 = 28;
        public static final int attrs49Index29 = 29;
        public static final int attrs49Index30 = 30;
        public static final int attrs49Index31 = 31;

        public static final int[] attrs50;
        public static final int attrs50Index0 = 0;
        public static final int attrs50Index1 = 1;
        public static final int attrs50Index2 = 2;
        public static final int attrs50Index3 = 3;
        public static final int attrs50Index4 = 4;
        public static final int attrs50Index5 = 5;

        public static final int[] attrs51;
        public static final int attrs51Index0 = 0;
        public static final int attrs51Index1 = 1;

        public static final int[] attrs52;
        public static final int attrs52Index0 = 0;
        public static final int attrs52Index1 = 1;
        public static final int attrs52Index2 = 2;
        public static final int attrs52Index3 = 3;
        public static final int attrs52Index4 = 4;
        public static final int attrs52Index5 = 5;
        public static final int attrs52Index6 = 6;
        public static final int attrs52Index7 = 7;
        public static final int attrs52Index8 = 8;

        public static final int[] attrs53;
        public static final int attrs53Index0 = 0;

        public static final int[] attrs54;
        public static final int attrs54Index0 = 0;
        public static final int attrs54Index1 = 1;
        public static final int attrs54Index2 = 2;
        public static final int attrs54Index3 = 3;
        public static final int attrs54Index4 = 4;
        public static final int attrs54Index5 = 5;
        public static final int attrs54Index6 = 6;
        public static final int attrs54Index7 = 7;
        public static final int attrs54Index8 = 8;
        public static final int attrs54Index9 = 9;
        public static final int attrs54Index10 = 10;
        public static final int attrs54Index11 = 11;

        public static final int[] attrs55;
        public static final int attrs55Index0 = 0;
        public static final int attrs55Index1 = 1;
        public static final int attrs55Index2 = 2;

        public static final int[] attrs56;
        public static final int attrs56Index0 = 0;

        public static final int attrs57Index0 = 0;
        public static final int attrs57Index1 = 1;

        public static final int[] attrs58;
        public static final int attrs58Index0 = 0;
        public static final int attrs58Index1 = 1;
        public static final int attrs58Index2 = 2;
        public static final int attrs58Index3 = 3;
        public static final int attrs58Index4 = 4;
        public static final int attrs58Index5 = 5;
        public static final int attrs58Index6 = 6;
        public static final int attrs58Index7 = 7;
        public static final int attrs58Index8 = 8;
        public static final int attrs58Index9 = 9;
        public static final int attrs58Index10 = 10;
        public static final int attrs58Index11 = 11;

        public static final int[] attrs59;
        public static final int attrs59Index0 = 0;

        public static final int[] attrs60;
        public static final int attrs60Index0 = 0;

        public static final int[] attrs61;
        public static final int attrs61Index0 = 0;
        public static final int attrs61Index1 = 1;
        public static final int attrs61Index2 = 2;
        public static final int attrs61Index3 = 3;
        public static final int attrs61Index4 = 4;
        public static final int attrs61Index5 = 5;
        public static final int attrs61Index6 = 6;
        public static final int attrs61Index7 = 7;
        public static final int attrs61Index8 = 8;
        public static final int attrs61Index9 = 9;
        public static final int attrs61Index10 = 10;

        public static final int attrs62Index0 = 0;
        public static final int attrs62Index1 = 1;
        public static final int attrs62Index2 = 2;
        public static final int attrs62Index3 = 3;
        public static final int attrs62Index4 = 4;
        public static final int attrs62Index5 = 5;
        public static final int attrs62Index6 = 6;
        public static final int attrs62Index7 = 7;
        public static final int attrs62Index8 = 8;
        public static final int attrs62Index9 = 9;
        public static final int attrs62Index10 = 10;
        public static final int attrs62Index11 = 11;
        public static final int attrs62Index12 = 12;
        public static final int attrs62Index13 = 13;
        public static final int attrs62Index14 = 14;
        public static final int attrs62Index15 = 15;
        public static final int attrs62Index16 = 16;
        public static final int attrs62Index17 = 17;
        public static final int attrs62Index18 = 18;
        public static final int attrs62Index19 = 19;
        public static final int attrs62Index20 = 20;
        public static final int attrs62Index21 = 21;
        public static final int attrs62Index22 = 22;
        public static final int attrs62Index23 = 23;
        public static final int attrs62Index24 = 24;
        public static final int attrs62Index25 = 25;
        public static final int attrs62Index26 = 26;
        public static final int attrs62Index27 = 27;
        public static final int attrs62Index28 = 28;
        public static final int attrs62Index29 = 29;
        public static final int attrs62Index30 = 30;

        /**
         * Only position 4 is named, so any array read with it needs at least 5 entries.
         */
        public static final int attrs63Index4 = 4;

        public static final int[] attrs64;
        public static final int attrs64Index0 = 0;
        public static final int attrs64Index1 = 1;
        public static final int attrs64Index2 = 2;
        public static final int attrs64Index3 = 3;
        public static final int attrs64Index4 = 4;
        public static final int attrs64Index5 = 5;

        public static final int[] attrs65;
        public static final int attrs65Index0 = 0;

        public static final int[] attrs66;
        public static final int attrs66Index0 = 0;
        public static final int attrs66Index1 = 1;
        public static final int attrs66Index2 = 2;
        public static final int attrs66Index3 = 3;
        public static final int attrs66Index4 = 4;
        public static final int attrs66Index5 = 5;
        public static final int attrs66Index6 = 6;
        public static final int attrs66Index7 = 7;
        public static final int attrs66Index8 = 8;
        public static final int attrs66Index9 = 9;
        public static final int attrs66Index10 = 10;
        public static final int attrs66Index11 = 11;
        public static final int attrs66Index12 = 12;
        public static final int attrs66Index13 = 13;

        public static final int[] attrs67;
        public static final int attrs67Index0 = 0;
        public static final int attrs67Index1 = 1;
        public static final int attrs67Index2 = 2;

        public static final int[] attrs68;
        public static final int attrs68Index0 = 0;
        /**
         * Only position 0 and positions 22 through 24 are named here, so the array needs at least
         * 25 ids, and entries 1 through 21 can be read only by literal index.
         */
        public static final int attrs68Index22 = 22;
        public static final int attrs68Index23 = 23;
        public static final int attrs68Index24 = 24;

        public static final int[] attrs69;
        public static final int attrs69Index0 = 0;
        public static final int attrs69Index1 = 1;
        public static final int attrs69Index2 = 2;
        public static final int attrs69Index3 = 3;
        public static final int attrs69Index4 = 4;
        public static final int attrs69Index5 = 5;
        public static final int attrs69Index6 = 6;
        public static final int attrs69Index7 = 7;
        public static final int attrs69Index8 = 8;
        public static final int attrs69Index9 = 9;
        public static final int attrs69Index10 = 10;
        public static final int attrs69Index11 = 11;
        public static final int attrs69Index12 = 12;

        public static final int[] attrs70;
        public static final int attrs70Index0 = 0;
        public static final int attrs70Index1 = 1;
        public static final int attrs70Index2 = 2;
        public static final int attrs70Index3 = 3;
        public static final int attrs70Index4 = 4;
        public static final int attrs70Index5 = 5;
        public static final int attrs70Index6 = 6;
        public static final int attrs70Index7 = 7;
        public static final int attrs70Index8 = 8;
        public static final int attrs70Index9 = 9;
        public static final int attrs70Index10 = 10;
        public static final int attrs70Index11 = 11;
        public static final int attrs70Index12 = 12;

        /**
         * The numbering starts at 1, leaving position 0 unnamed; any array read with these
         * constants needs at least 29 entries.
         */
        public static final int attrs71Index1 = 1;
        public static final int attrs71Index2 = 2;
        public static final int attrs71Index3 = 3;
        public static final int attrs71Index4 = 4;
        public static final int attrs71Index5 = 5;
        public static final int attrs71Index6 = 6;
        public static final int attrs71Index7 = 7;
        public static final int attrs71Index8 = 8;
        public static final int attrs71Index9 = 9;
        public static final int attrs71Index10 = 10;
        public static final int attrs71Index11 = 11;
        public static final int attrs71Index12 = 12;
        public static final int attrs71Index13 = 13;
        public static final int attrs71Index14 = 14;
        public static final int attrs71Index15 = 15;
        public static final int attrs71Index16 = 16;
        public static final int attrs71Index17 = 17;
        public static final int attrs71Index18 = 18;
        public static final int attrs71Index19 = 19;
        public static final int attrs71Index20 = 20;
        public static final int attrs71Index21 = 21;
        public static final int attrs71Index22 = 22;
        public static final int attrs71Index23 = 23;
        public static final int attrs71Index24 = 24;
        public static final int attrs71Index25 = 25;
        public static final int attrs71Index26 = 26;
        public static final int attrs71Index27 = 27;
        public static final int attrs71Index28 = 28;

        public static final int[] attrs72;
        public static final int attrs72Index0 = 0;
        public static final int attrs72Index1 = 1;

        public static final int[] attrs73;
        public static final int attrs73Index0 = 0;
        public static final int attrs73Index1 = 1;
        public static final int attrs73Index2 = 2;

        public static final int[] attrs74;
        public static final int attrs74Index0 = 0;
        public static final int attrs74Index1 = 1;
        public static final int attrs74Index2 = 2;
        public static final int attrs74Index3 = 3;
        public static final int attrs74Index4 = 4;
        public static final int attrs74Index5 = 5;

        public static final int[] attrs75;
        public static final int attrs75Index0 = 0;
        public static final int attrs75Index1 = 1;
        public static final int attrs75Index2 = 2;
        public static final int attrs75Index3 = 3;

        public static final int[] attrs76;
        public static final int attrs76Index0 = 0;
        public static final int attrs76Index1 = 1;
        /**
         * Each array below is an attribute set passed as a whole when styled attributes are read.
         * A value read back is located by its position in the array, not by the id itself.
         */
        public static final int[] layoutGravityAttrs = new int[]{16842931};
        public static final int[] minWidthAttrs = new int[]{16843071};

        /**
         * Zero-length set. Reading with it yields no attribute values, so any index lookup into
         * the result is out of range.
         */
        public static final int[] emptyAttrs = new int[0];
        /**
         * Ids in every multi-element array are kept in ascending order. Inserting an id out of
         * order, or in the middle, moves the position of every later entry and invalidates any
         * index constant that points past it.
         */
        public static final int[] jumpAttrs = new int[]{
                2130968666, 2130968667, 2130968817, 2130968992, 2130969543, 2130969641
        };
        public static final int[] queryAttrs = new int[]{2130968931, 2130969036};
        public static final int[] tabAttrs = new int[]{2130968626, 2130968627, 2130968628};
        /**
         * The small ids at the front come before the larger ones only because of ascending order.
         * Both kinds share one index space, so the first larger id here sits at position 1.
         */
        public static final int[] layoutAttrs = new int[]{
                16842994, 2130968757, 2130968758, 2130969151, 2130969152, 2130969227, 2130969435, 2130969444
        };
        public static final int[] drawableStateAttrs = new int[]{
                16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        public static final int[] drawableItemAttrs = new int[]{16842960, 16843161};
        public static final int[] drawableTransitionAttrs = new int[]{
                16843161, 16843849, 16843850, 16843851
        };
        public static final int[] backgroundAttrs = new int[]{
                16842964, 16843919, 16844096, 2130968920, 2130968934, 2130969144
        };
        public static final int[] captionAttrs = new int[]{2130969525, 2130969526, 2130969527, 2130969528};
        public static final int[] headerAttrs = new int[]{2130969135, 2130969136};
        public static final int[] keyAttrs = new int[]{16843033, 2130969457, 2130969629, 2130969630};
        public static final int[] paddingAttrs = new int[]{
                16843074, 2130969626, 2130969627, 2130969628
        };
        public static final int[] uiAttrs = new int[]{
                16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
        };
        public static final int[] textAppearanceAttrs = new int[]{
                16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968966, 2130968971,
                2130969062, 2130969146, 2130969578
        };
        /**
         * Largest set in this class. An index into it must stay below its length, so adding or
         * removing any entry here shifts every index after that point.
         */
        public static final int[] themeAttrs = new int[]{
                16842839, 16842926, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
                2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968606,
                2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614,
                2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622,
                2130968625, 2130968639, 2130968640, 2130968641, 2130968642, 2130968659, 2130968688, 2130968751,
                2130968752, 2130968753, 2130968754, 2130968755, 2130968760, 2130968761, 2130968783, 2130968788,
                2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830,
                2130968831, 2130968834, 2130968865, 2130968900, 2130968901, 2130968902, 2130968906, 2130968908,
                2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130969003, 2130969029, 2130969149,
                2130969150, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
                2130969259, 2130969260, 2130969261, 2130969274, 2130969276, 2130969321, 2130969329, 2130969330,
                2130969331, 2130969392, 2130969399, 2130969417, 2130969418, 2130969454, 2130969455, 2130969550,
                2130969589, 2130969590, 2130969591, 2130969592, 2130969594, 2130969595, 2130969596, 2130969597,
                2130969601, 2130969602, 2130969644, 2130969645, 2130969646, 2130969647, 2130969669, 2130969678,
                2130969679, 2130969680, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690,
                2130969691
        };
        /**
         * Also empty, like emptyAttrs. Indices taken against this set cannot be read.
         */
        public static final int[] gridAttrs = new int[0];
        public static final int[] hintAttrs = new int[]{2130969459, 2130969460, 2130969507};
        public static final int[] labelAttrs = new int[]{2130969458, 2130969477, 2130969508};
        public static final int[] popupAttrs = new int[]{
                2130968669, 2130968945, 2130968946, 2130968947, 2130968948, 2130968999
        };
        public static final int[] widgetAttrs = new int[]{
                2130968920, 2130969047, 2130969049, 2130969051, 2130969052, 2130969056, 2130969057,
                2130969058, 2130969061, 2130969201
        };
        public static final int[] compactAttrs = new int[]{2130968676, 2130968677, 2130968679, 2130968680};
        /**
         * Single-entry sets built from a named attribute field have exactly one valid index, 0.
         * They follow the generated value rather than a literal.
         */
        public static final int[] allowStackingAttrs = new int[]{ResATTR.allowStacking};
        public static final int[] minSizeAttrs = new int[]{
                16843071, 16843072, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774,
                2130968858, 2130968859, 2130968860, 2130968861, 2130968862
        };
        public static final int[] cardAttrs = new int[]{
                16842804, 16842923, 16843039, 16843087, 16843237, 2130968785, 2130968786, 2130968787,
                2130968789, 2130968790, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797,
                2130968798, 2130968803, 2130968804, 2130968805, 2130968810, 2130968811, 2130968812, 2130968813,
                2130968814, 2130968815, 2130968816, 2130968997, 2130969011, 2130969015, 2130969365, 2130969431,
                2130969603, 2130969605
        };
        public static final int[] layerAttrs = new int[]{
                2130968784, 2130968799, 2130968800, 2130968801, 2130969445, 2130969446
        };
        /**
         * Shares most of its ids with extendedSectionAttrs. The two arrays are separate, so the
         * same id can sit at different positions in each; an index valid for one is not valid for
         * the other.
         */
        public static final int[] sectionAttrs = new int[]{
                2130969458, 2130969460, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468,
                2130969469, 2130969491, 2130969508, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515,
                2130969516, 2130969517, 2130969520
        };
        /**
         * Superset-style variant of sectionAttrs with extra ids interleaved in sorted order. For
         * example, after the first eight shared entries, position 8 here holds an id that
         * sectionAttrs lacks, so positions diverge from that point on.
         */
        public static final int[] extendedSectionAttrs = new int[]{
                2130969458, 2130969460, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468,
                2130969469, 2130969478, 2130969491, 2130969508, 2130969511, 2130969512, 2130969513, 2130969515,
                2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522
        };
        public static final int[] positionAttrs = new int[]{
                2130968820, 2130968821, 2130968864, 2130968935, 2130968936, 2130968937, 2130968938,
                2130968939, 2130968940, 2130968941, 2130969384, 2130969386, 2130969530, 2130969631, 2130969632,
                2130969643
        };
        public static final int[] zoomAttrs = new int[]{2130969071, 2130969072};
        public static final int[] chipAttrs = new int[]{16843173, 16843551, 2130968652};
        public static final int[] guideAttrs = new int[]{16843015, 2130968762, 2130968763};
        /**
         * Overlaps heavily with windowAttrs. Keep each array sorted on its own rather than copying
         * positions between the two.
         */
        public static final int[] knobAttrs = new int[]{
                16842948, 16843039, 16843040, 16843071, 16843072, 2130968673, 2130968674, 2130968782,
                2130968848, 2130968849, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
                2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
                2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
                2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
                2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
                2130969111, 2130969112, 2130969113, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
                2130969120, 2130969121, 2130969122, 2130969126
        };
        public static final int[] textAttrs = new int[]{2130968850, 2130968921};
        /**
         * Begins with more framework-range ids than knobAttrs, so shared ids appear at higher
         * positions here than in knobAttrs.
         */
        public static final int[] windowAttrs = new int[]{
                16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968673,
                2130968674, 2130968782, 2130968849, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077,
                2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
                2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093,
                2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
                2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
                2130969110, 2130969111, 2130969112, 2130969113, 2130969115, 2130969116, 2130969117, 2130969118,
                2130969119, 2130969120, 2130969121, 2130969122
        };
        public static final int[] pairedAttrs = new int[]{2130969060, 2130969529};
        public static final int[] circleAttrs = new int[]{
                16842931, 2130969067, 2130969068, 2130969070, 2130969114, 2130969124, 2130969125
        };
        public static final int[] kernelAttrs = new int[]{
                2130968863, 2130968873, 2130968874, 2130968909, 2130969272, 2130969382, 2130969421,
                2130969656
        };
        /**
         * Built from the field gifMoviewViewStyle exactly as spelled in the generated class.
         * Renaming either side breaks the link.
         */
        public static final int[] gifMovieViewStyle = new int[]{ResATTR.gifMoviewViewStyle};
        public static final int[] valueAttrs = new int[]{2130968691, 2130968692};
        public static final int[] promptAttrs = new int[]{
                2130968656, 2130968657, 2130968672, 2130968822, 2130968913, 2130968985, 2130969453,
                2130969612
        };
        public static final int[] headAttrs = new int[]{2130968993, 2130969677};
        public static final int[] kickAttrs = new int[]{2130969262, 2130969263};
        public static final int[] nameAttrs = new int[]{
                2130968669, 2130968670, 2130968684, 2130968920, 2130968949, 2130968950, 2130968997,
                2130969005, 2130969195, 2130969279, 2130969365, 2130969431, 2130969662
        };
        public static final int[] behaviorAutoHideAttrs = new int[]{ResATTR.behavior_autoHide};
        public static final int[] dialogAttrs = new int[]{2130969054, 2130969147};
        public static final int[] gaugeAttrs = new int[]{
                2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977
        };
        public static final int[] navAttrs = new int[]{
                16844082, 16844083, 16844095, 16844143, 16844144, 2130968970, 2130968978, 2130968979,
                2130968980, 2130969657
        };
        public static final int[] yearAttrs = new int[]{16843017, 16843264, 2130968981};
        public static final int[] contentAttrs = new int[]{16842755, 16842960, 16842961};
        public static final int[] groupAttrs = new int[]{16842755, 16842961};
        public static final int[] jointAttrs = new int[]{2130968986, 2130969271};
        public static final int[] mediaAttrs = new int[]{
                2130968893, 2130968894, 2130968895, 2130969388, 2130969391, 2130969422
        };
        public static final int[] shortcutAttrs = new int[]{ResATTR.allowShortcuts};
        public static final int[] vibrateAttrs = new int[]{2130969393, 2130969396};
        public static final int[] platformAttrs = new int[]{
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051
        };
        public static final int[] listAttrs = new int[]{16843173, 16844052};
        public static final int[] outlineAttrs = new int[]{
                2130969220, 2130969223, 2130969224, 2130969225, 2130969226
        };
        public static final int[] underlineAttrs = new int[]{2130969221, 2130969222};
        public static final int[] xmlAttrs = new int[]{
                2130969038, 2130969451, 2130969642, 2130969664, 2130969665, 2130969666
        };
        public static final int[] emblemAttrs = new int[]{16842948};
        public static final int[] gridColumnAttrs = new int[]{
                16842927, 16842948, 16843046, 16843047, 16843048, 2130968905, 2130968907, 2130969200,
                2130969429
        };
        public static final int[] quickAttrs = new int[]{16842931, 16842996, 16842997, 16843137};
        public static final int[] videoAttrs = new int[]{16843436, 16843437};
        public static final int[] yoffsetAttrs = new int[]{2130968808, 2130969027, 2130969028};
        public static final int[] colorAttrs = new int[]{
                2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
                2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
                2130969180
        };
        public static final int[] thumbAttrs = new int[]{
                2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130969280,
                2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969545
        };
        public static final int[] hideAttrs = new int[]{
                2130968707, 2130969182, 2130969228, 2130969249, 2130969658, 2130969667
        };
        public static final int[] orderAttrs = new int[]{
                16843191, 16843192, 16843193, 16843194, 2130968669, 2130968670, 2130968867, 2130969010,
                2130969012, 2130969013, 2130969014, 2130969016, 2130969017, 2130969365, 2130969532, 2130969534
        };
        /**
         * Both ids here also appear at the end of orderAttrs. Their positions are 0 and 1 here but
         * 14 and 15 there.
         */
        public static final int[] fadeAttrs = new int[]{2130969532, 2130969534};
        public static final int[] indicatorAttrs = new int[]{
                2130968691, 2130968692, 2130968792, 2130968802, 2130968806, 2130968823, 2130968824,
                2130968830, 2130968831, 2130968833, 2130968919, 2130968969, 2130969190, 2130969191, 2130969232,
                2130969385, 2130969449, 2130969574, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583,
                2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969593, 2130969598, 2130969599,
                2130969604
        };
        public static final int[] peekAttrs = new int[]{
                16842766, 16842960, 16843156, 16843230, 16843231, 16843232
        };
        public static final int[] webAttrs = new int[]{
                16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968605, 2130968623, 2130968624, 2130968653, 2130968851,
                2130969016, 2130969017, 2130969236, 2130969428, 2130969648
        };
        public static final int[] upAttrs = new int[]{
                16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969277, 2130969537
        };
        /**
         * Single-entry set, like the other named-field arrays. The only valid index is 0.
         */
        public static final int[] adSizeAttrs = new int[]{ResATTR.moPubAdSize};
        public static final int[] gravityAttrs = new int[]{
                16842964, 16842973, 16843039, 2130968920, 2130968991, 2130969047, 2130969048, 2130969050,
                2130969052, 2130969055, 2130969058, 2130969201
        };
        public static final int[] tagAttrs = new int[]{16843126, 16843465, 2130969248};
        public static final int[] stateAboveAnchor = new int[]{ResATTR.state_above_anchor};
        public static final int[] zoneAttrs = new int[]{
                16842986, 2130968629, 2130969069, 2130969123, 2130969139, 2130969140
        };
        public static final int[] glyphAttrs = new int[]{
                2130968658, 2130969065, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
                2130969133, 2130969134, 2130969193, 2130969212, 2130969216
        };
        public static final int[] titleAttrs = new int[]{2130969250, 2130969254};
        public static final int[] wheelAttrs = new int[]{
                16842948, 16842987, 16842993, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959,
                2130969066, 2130969361, 2130969452, 2130969523
        };
        public static final int[] insetForeground = new int[]{ResATTR.insetForeground};
        public static final int[] behaviorOverlapTop = new int[]{ResATTR.behavior_overlapTop};
        public static final int[] navigationAttrs = new int[]{
                16842970, 16843039, 16843296, 16843364, 2130968810, 2130968847, 2130968896, 2130968988,
                2130969026, 2130969063, 2130969319, 2130969320, 2130969389, 2130969390, 2130969538, 2130969544,
                2130969676
        };
        public static final int[] flagAttrs = new int[]{
                2130969035, 2130969233, 2130969381, 2130969394, 2130969395, 2130969397, 2130969539
        };
        public static final int[] noteAttrs = new int[]{ResATTR.featureType};
        public static final int[] progressAttrs = new int[]{2130968759, 2130968832, 2130969383};
        public static final int[] toolbarAttrs = new int[]{
                16842986, 16842987, 2130969458, 2130969461, 2130969462, 2130969463, 2130969470, 2130969471,
                2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969479, 2130969480, 2130969481,
                2130969482, 2130969483, 2130969484, 2130969486, 2130969487, 2130969488, 2130969489, 2130969492,
                2130969493, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502,
                2130969503, 2130969504, 2130969505, 2130969508, 2130969509
        };
        public static final int[] frameAttrs = new int[]{2130969137, 2130969138};
        public static final int[] imageAttrs = new int[]{2130969449, 2130969450};
        public static final int[] lineAttrs = new int[]{16843039, 2130968920, 2130969192};
        public static final int[] pointAttrs = new int[]{
                16842930, 16843126, 16843131, 16843362, 2130969275
        };
        /**
         * Same ids, in the same order, as drawableStateAttrs. They are distinct array objects, so
         * changing one does not change the other.
         */
        public static final int[] viewAttrs = new int[]{
                16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        /**
         * Single id that is also the second entry of drawableItemAttrs and the first of
         * drawableTransitionAttrs.
         */
        public static final int[] checkAttrs = new int[]{16843161};
        public static final int[] editAttrs = new int[]{
                16843044, 16843045, 16843074, 2130969434, 2130969456, 2130969548, 2130969549, 2130969551,
                2130969622, 2130969623, 2130969624, 2130969651, 2130969652, 2130969653
        };
        public static final int[] tintAttrs = new int[]{
                16842754, 16842994, 16843087
        };
        public static final int[] arcAttrs = new int[]{
                2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558,
                2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566,
                2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969575,
                2130969576, 2130969577
        };
        public static final int[] textStyleAttrs = new int[]{
                16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 2130968971, 2130969578
        };
        public static final int[] lockAttrs = new int[]{
                16842906, 16843088, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698,
                2130968699, 2130968700, 2130968701, 2130968877, 2130968878, 2130968879, 2130968880, 2130968929,
                2130968930, 2130968994, 2130968995, 2130968996, 2130969000, 2130969001, 2130969002, 2130969264,
                2130969265, 2130969266, 2130969267, 2130969268
        };
        public static final int[] overlayAttrs = new int[]{16842804, 2130968924, 2130968925};
        public static final int[] sliderAttrs = new int[]{
                16842927, 16843072, 2130968756, 2130968818, 2130968819, 2130968852, 2130968853, 2130968854,
                2130968855, 2130968856, 2130968857, 2130969160, 2130969161, 2130969194, 2130969229, 2130969230,
                2130969275, 2130969540, 2130969541, 2130969542, 2130969631, 2130969633, 2130969634, 2130969635,
                2130969636, 2130969637, 2130969638, 2130969639, 2130969640
        };
        public static final int[] waveAttrs = new int[]{
                2130969485, 2130969490, 2130969494, 2130969495, 2130969506, 2130969510
        };
        public static final int[] gradientOrientationAttrs = new int[]{ResATTR.gradientOrientation};
        public static final int[] fillAttrs = new int[]{2130968922, 2130969671};
        public static final int[] itemAttrs = new int[]{
                16842752, 16842970, 2130969251, 2130969253, 2130969611
        };
        public static final int[] opacityAttrs = new int[]{16842964, 2130968669, 2130968670};
        /**
         * One-element set. Only index 0 is readable.
         */
        public static final int[] scrollAttrs = new int[]{16842948};
        public static final int[] useAttrs = new int[]{16842960, 16842994, 16842995};
        public static final int[] yieldAttrs = new int[]{
                2130968835, 2130968837, 2130968838, 2130968842, 2130968843, 2130968845
        };
        public static final int[] flipAttrs = new int[]{
                2130968836, 2130968840, 2130968841, 2130968846
        };
        public static final int[] keypadAttrs = new int[]{
                2130968839, 2130968844
        };

        /**
         * Private constructor so the holder is never instantiated.
         */
        private AttrIds2() {
        }

        // Attribute indices into the arrays above.
        public static final int zeroIndex = 0;
        /**
         * Positions used when reading values back from the arrays above. A position must be below
         * the length of the array it is applied to. For example, tenCount = 10 is valid for a set
         * of 11 or more ids but out of range for one of 10.
         */
        public static final int tenCount = 10;
        public static final int twoCount = 2;
        public static final int fifteenCount = 15;
        public static final int sixCount = 6;
        /**
         * Requires an array with at least 41 entries. Only a few sets here are that long, so do
         * not apply this to the shorter ones.
         */
        public static final int fortyCount = 40;
        public static final int oneCount = 1;
        public static final int twentyEightCount = 28;
        public static final int thirtyOneCount = 31;
        public static final int elevenCount = 11;
        public static final int thirteenCount = 13;
        /**
         * Zero, like zeroIndex and originValue. These are separate names with the same value;
         * changing one does not change the others.
         */
        public static final int noneValue = 0;

        public static final int originValue = 0;
        /**
         * Same value as elevenCount. The two are independent constants, so editing one leaves the
         * other unchanged.
         */
        public static final int elevenStep = 11;
        public static final int tenStep = 10;
        public static final int twoStep = 2;
    }

    /**
     * XML resource ids taken from the generated resource class. They keep no value of their own,
     * so regenerating that class updates them.
     */
    public static final class XmlIds {
        public static final int fileProviderPath = ResXML.libmtsns_file_provider_path;
        public static final int cameraSecurityPrograms = ResXML.mtcamera_security_programs;
        public static final int networkSecurityConfig = ResXML.network_security_config;

        /**
         * Private constructor so the holder is never instantiated.
         */
        private XmlIds() {}
    }
}
