package app.ids;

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
 * 资源id
 */
public final class ResourceIds {

    /**
     * The private constructor means this holder is never instantiated; it exists only to group the
     * nested id classes.
     */
    private ResourceIds() {
    }

    /**
     * Animation resource ids, each copied once from the matching ResANIM field when this nested
     * class is initialized. Each field is renamed from snake_case to camelCase, so abc_fade_in
     * becomes abcFadeIn. Keep the names unique within this class. The value is whatever the
     * provider field holds, so code should compare against these fields and never against a copied
     * number.
     */
    public static final class AnimIds {
        /**
         * If ResANIM.abc_fade_in is a compile-time constant, javac inlines its value into callers.
         * Callers then keep the old number until they are recompiled, even if the provider
         * changes.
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

        /**
         * The private constructor blocks instances; only the static fields are used.
         */
        private AnimIds() {
        }

    }

    /**
     * Animator resource ids from ResANIMATOR, renamed to camelCase in the same way as AnimIds.
     * Animator ids are kept in this separate class from anim ids because they come from a
     * different provider class. An id with the same name in the other class is not interchangeable
     * with this one.
     */
    public static final class AnimatorIds {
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

        /**
         * The private constructor blocks instances; only the static fields are used.
         */
        private AnimatorIds() {
        }

    }

    /**
     * Array resource ids from ResARRAY. The provider names keep their own casing, so
     * MediaControlView_playback_speeds becomes mediaControlViewPlaybackSpeeds. The mapping joins
     * words and drops underscores, and it does not reinterpret the content of the array.
     */
    public static final class ArrayIds {
        public static final int mediaControlViewPlaybackSpeeds = ResARRAY.MediaControlView_playback_speeds;
        /**
         * The name follows the provider field media2_widget_speed_multiplied_by_100 word for word.
         * Nothing here scales or converts the array contents.
         */
        public static final int media2WidgetSpeedMultipliedBy100 = ResARRAY.media2_widget_speed_multiplied_by_100;

        /**
         * The private constructor blocks instances; only the static fields are used.
         */
        private ArrayIds() {
        }

    }

    /**
     * Attribute ids from ResATTR, one field for each provider field, renamed to camelCase. For
     * example, layout_constraintEnd_toStartOf becomes layoutConstraintEndToStartOf, and
     * state_collapsed becomes stateCollapsed. The fields are not in alphabetical order. No field
     * reads another, so order has no effect on the values and new entries can go anywhere. Each
     * field still must not reuse the name of an existing one.
     */
    public static final class AttrIds {
        public static final int actionModeSplitBackground = ResATTR.actionModeSplitBackground;
        /**
         * Whether these fields can serve as switch case labels depends on whether the ResATTR
         * fields are compile-time constants. A static final field set from a non-constant
         * expression is not allowed as a case label.
         */
        public static final int boxCornerRadiusBottomEnd = ResATTR.boxCornerRadiusBottomEnd;
        public static final int circleCrop = ResATTR.circleCrop;
        public static final int contentPaddingRight = ResATTR.contentPaddingRight;
        public static final int expandedTitleMarginEnd = ResATTR.expandedTitleMarginEnd;
        public static final int iconGravity = ResATTR.iconGravity;
        public static final int layoutConstraintEndToStartOf = ResATTR.layout_constraintEnd_toStartOf;
        public static final int layoutSrlSpinnerStyle = ResATTR.layout_srlSpinnerStyle;
        public static final int mthwbMainContentMinAspect = ResATTR.mthwb_main_content_min_aspect;
        public static final int schemaOrgType = ResATTR.schemaOrgType;
        public static final int srlEnableFooterFollowWhenLoadFinished = ResATTR.srlEnableFooterFollowWhenLoadFinished;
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
        /**
         * layout_widthFixed keeps only its words and loses the underscore, giving
         * layoutWidthFixed.
         */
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
         * Short names such as type, name, value, color, alpha and font are kept exactly as the
         * provider spells them. Any new field must avoid clashing with these names.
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
         * width_aspect_view is joined into widthAspectView. Its value is the ResATTR field and
         * nothing more.
         */
        public static final int widthAspectView = ResATTR.width_aspect_view;
        public static final int alertDialogCenterButtons = ResATTR.alertDialogCenterButtons;
        public static final int buttonIconDimen = ResATTR.buttonIconDimen;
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
        public static final int alpha = ResATTR.alpha;
        public static final int buttonTint = ResATTR.buttonTint;
        public static final int colorControlHighlight = ResATTR.colorControlHighlight;
        public static final int coverIconWidth = ResATTR.coverIconWidth;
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
         * lottie_autoPlay becomes lottieAutoPlay. The capital P in the provider name carries over
         * unchanged.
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
         * The last entry needs no terminator or count. The class has no list or size that would
         * need updating when fields are added or removed.
         */
        public static final int cardCornerRadius = ResATTR.cardCornerRadius;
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
        public static final int layout_constraintCircle = ResATTR.layout_constraintCircle;
        public static final int layout_ratioTextSize = ResATTR.layout_ratioTextSize;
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
        /**
         * A field name may be a single word. Keep it exactly as the ResATTR field is spelled,
         * because the right-hand side must name a field that exists in ResATTR.
         */
        public static final int expanded = ResATTR.expanded;
        public static final int homeLayout = ResATTR.homeLayout;
        public static final int layout_constraintCircleAngle = ResATTR.layout_constraintCircleAngle;
        public static final int layout_ratioWidth = ResATTR.layout_ratioWidth;
        public static final int mthwb_advertLayout = ResATTR.mthwb_advertLayout;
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
        public static final int layout_constraintCircleRadius = ResATTR.layout_constraintCircleRadius;
        public static final int layout_scrollFlags = ResATTR.layout_scrollFlags;
        public static final int mthwb_fitScaleType = ResATTR.mthwb_fitScaleType;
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
        /**
         * The short name icon is used here as a field name only. Renaming it changes the public
         * API for every caller of AttrIds.icon.
         */
        public static final int icon = ResATTR.icon;
        public static final int layout_constraintDimensionRatio = ResATTR.layout_constraintDimensionRatio;
        public static final int layout_scrollInterpolator = ResATTR.layout_scrollInterpolator;
        public static final int mthwb_forceFitScaleType = ResATTR.mthwb_forceFitScaleType;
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
        public static final int layout_constraintEnd_toEndOf = ResATTR.layout_constraintEnd_toEndOf;
        public static final int layout_srlBackgroundColor = ResATTR.layout_srlBackgroundColor;
        public static final int mthwb_main_content_max_aspect = ResATTR.mthwb_main_content_max_aspect;
        public static final int schemaOrgProperty = ResATTR.schemaOrgProperty;
        public static final int srlEnableClipHeaderWhenFixedBehind = ResATTR.srlEnableClipHeaderWhenFixedBehind;
        public static final int state_above_anchor = ResATTR.state_above_anchor;
        public static final int textAppearanceCaption = ResATTR.textAppearanceCaption;
        public static final int trackTint = ResATTR.trackTint;

        /**
         * The private constructor stops anyone from creating an instance. The class is only a
         * namespace for its static fields.
         */
        private AttrIds() {}
    }

    /**
     * Holder for boolean resource identifiers taken from ResBOOL. Like the other holders, it
     * stores identifiers, not the boolean values. Reading the actual true or false value needs a
     * lookup through those identifiers.
     */
    public static final class BoolIds {
        /**
         * Each name here must match a field in ResBOOL exactly. A field that is missing or
         * misspelled there makes this file fail to compile.
         */
        public static final int abc_action_bar_embed_tabs = ResBOOL.abc_action_bar_embed_tabs;
        public static final int abc_allow_stacked_button_bar = ResBOOL.abc_allow_stacked_button_bar;
        public static final int abc_config_actionMenuItemAllCaps = ResBOOL.abc_config_actionMenuItemAllCaps;
        public static final int eva_is_verify = ResBOOL.eva_is_verify;
        public static final int mtrl_btn_textappearance_all_caps = ResBOOL.mtrl_btn_textappearance_all_caps;

        /**
         * This holder also has a private constructor and is never created. Only its static fields
         * are used.
         */
        private BoolIds() {}
    }

    /**
     * Holder for colour identifiers taken from ResCOLOR. The int is an identifier, not a colour
     * value, so passing it where a packed colour is expected gives the wrong colour and no error.
     */
    public static final class ColorIds {
        /**
         * The same name-for-name copying applies here. Removing a field from ResCOLOR breaks this
         * line at compile time, not at run time.
         */
        public static final int androidx_core_ripple_material_light = ResCOLOR.androidx_core_ripple_material_light;
        public static final int common_google_signin_btn_text_light_disabled = ResCOLOR.common_google_signin_btn_text_light_disabled;
        public static final int mtrl_btn_bg_color_disabled = ResCOLOR.mtrl_btn_bg_color_disabled;
        public static final int tooltip_background_dark = ResCOLOR.tooltip_background_dark;
        public static final int androidx_core_secondary_text_default_material_light = ResCOLOR.androidx_core_secondary_text_default_material_light;
        public static final int common_google_signin_btn_text_light_focused = ResCOLOR.common_google_signin_btn_text_light_focused;
        public static final int mtrl_btn_bg_color_selector = ResCOLOR.mtrl_btn_bg_color_selector;
        public static final int tooltip_background_light = ResCOLOR.tooltip_background_light;
        public static final int background_floating_material_dark = ResCOLOR.background_floating_material_dark;
        public static final int common_google_signin_btn_text_light_pressed = ResCOLOR.common_google_signin_btn_text_light_pressed;
        public static final int mtrl_btn_ripple_color = ResCOLOR.mtrl_btn_ripple_color;
        public static final int white = ResCOLOR.white;
        public static final int background_floating_material_light = ResCOLOR.background_floating_material_light;
        public static final int common_google_signin_btn_tint = ResCOLOR.common_google_signin_btn_tint;
        public static final int mtrl_btn_stroke_color_selector = ResCOLOR.mtrl_btn_stroke_color_selector;
        public static final int background_material_dark = ResCOLOR.background_material_dark;
        public static final int design_bottom_navigation_shadow_color = ResCOLOR.design_bottom_navigation_shadow_color;
        public static final int mtrl_btn_text_btn_ripple_color = ResCOLOR.mtrl_btn_text_btn_ripple_color;
        public static final int background_material_light = ResCOLOR.background_material_light;
        public static final int design_default_color_primary = ResCOLOR.design_default_color_primary;
        public static final int mtrl_btn_text_color_disabled = ResCOLOR.mtrl_btn_text_color_disabled;
        public static final int bright_foreground_disabled_material_dark = ResCOLOR.bright_foreground_disabled_material_dark;
        public static final int design_default_color_primary_dark = ResCOLOR.design_default_color_primary_dark;
        public static final int mtrl_btn_text_color_selector = ResCOLOR.mtrl_btn_text_color_selector;
        public static final int bright_foreground_disabled_material_light = ResCOLOR.bright_foreground_disabled_material_light;
        public static final int design_error = ResCOLOR.design_error;
        public static final int mtrl_btn_transparent_bg_color = ResCOLOR.mtrl_btn_transparent_bg_color;
        public static final int bright_foreground_inverse_material_dark = ResCOLOR.bright_foreground_inverse_material_dark;
        public static final int design_fab_shadow_end_color = ResCOLOR.design_fab_shadow_end_color;
        public static final int mtrl_chip_background_color = ResCOLOR.mtrl_chip_background_color;
        public static final int bright_foreground_inverse_material_light = ResCOLOR.bright_foreground_inverse_material_light;
        public static final int design_fab_shadow_mid_color = ResCOLOR.design_fab_shadow_mid_color;
        public static final int mtrl_chip_close_icon_tint = ResCOLOR.mtrl_chip_close_icon_tint;
        public static final int bright_foreground_material_dark = ResCOLOR.bright_foreground_material_dark;
        public static final int design_fab_shadow_start_color = ResCOLOR.design_fab_shadow_start_color;
        public static final int mtrl_chip_ripple_color = ResCOLOR.mtrl_chip_ripple_color;
        public static final int bright_foreground_material_light = ResCOLOR.bright_foreground_material_light;
        public static final int design_fab_stroke_end_inner_color = ResCOLOR.design_fab_stroke_end_inner_color;
        public static final int mtrl_chip_text_color = ResCOLOR.mtrl_chip_text_color;
        public static final int browser_actions_bg_grey = ResCOLOR.browser_actions_bg_grey;
        public static final int design_fab_stroke_end_outer_color = ResCOLOR.design_fab_stroke_end_outer_color;
        public static final int mtrl_fab_ripple_color = ResCOLOR.mtrl_fab_ripple_color;
        public static final int browser_actions_divider_color = ResCOLOR.browser_actions_divider_color;
        public static final int design_fab_stroke_top_inner_color = ResCOLOR.design_fab_stroke_top_inner_color;
        public static final int mtrl_scrim_color = ResCOLOR.mtrl_scrim_color;
        public static final int browser_actions_text_color = ResCOLOR.browser_actions_text_color;
        public static final int design_fab_stroke_top_outer_color = ResCOLOR.design_fab_stroke_top_outer_color;
        public static final int mtrl_tabs_colored_ripple_color = ResCOLOR.mtrl_tabs_colored_ripple_color;
        public static final int browser_actions_title_color = ResCOLOR.browser_actions_title_color;
        public static final int design_snackbar_background_color = ResCOLOR.design_snackbar_background_color;
        public static final int mtrl_tabs_icon_color_selector = ResCOLOR.mtrl_tabs_icon_color_selector;
        public static final int button_material_dark = ResCOLOR.button_material_dark;
        public static final int design_tint_password_toggle = ResCOLOR.design_tint_password_toggle;
        public static final int mtrl_tabs_icon_color_selector_colored = ResCOLOR.mtrl_tabs_icon_color_selector_colored;
        public static final int button_material_light = ResCOLOR.button_material_light;
        public static final int dim_foreground_disabled_material_dark = ResCOLOR.dim_foreground_disabled_material_dark;
        public static final int mtrl_tabs_legacy_text_color_selector = ResCOLOR.mtrl_tabs_legacy_text_color_selector;
        public static final int cardview_dark_background = ResCOLOR.cardview_dark_background;
        public static final int dim_foreground_disabled_material_light = ResCOLOR.dim_foreground_disabled_material_light;
        public static final int mtrl_tabs_ripple_color = ResCOLOR.mtrl_tabs_ripple_color;
        public static final int cardview_light_background = ResCOLOR.cardview_light_background;
        public static final int dim_foreground_material_dark = ResCOLOR.dim_foreground_material_dark;
        public static final int mtrl_text_btn_text_color_selector = ResCOLOR.mtrl_text_btn_text_color_selector;
        public static final int cardview_shadow_end_color = ResCOLOR.cardview_shadow_end_color;
        public static final int dim_foreground_material_light = ResCOLOR.dim_foreground_material_light;
        public static final int mtrl_textinput_default_box_stroke_color = ResCOLOR.mtrl_textinput_default_box_stroke_color;
        public static final int cardview_shadow_start_color = ResCOLOR.cardview_shadow_start_color;
        public static final int error_color_material_dark = ResCOLOR.error_color_material_dark;
        public static final int mtrl_textinput_disabled_color = ResCOLOR.mtrl_textinput_disabled_color;
        public static final int close_button_text_color = ResCOLOR.close_button_text_color;
        public static final int error_color_material_light = ResCOLOR.error_color_material_light;
        public static final int mtrl_textinput_filled_box_default_background_color = ResCOLOR.mtrl_textinput_filled_box_default_background_color;
        /**
         * The suffix in this name is part of the identifier and matches the ResCOLOR field. The
         * value comes from ResCOLOR, not from the text of the name.
         */
        public static final int color_fb5986 = ResCOLOR.color_fb5986;
        public static final int foreground_material_dark = ResCOLOR.foreground_material_dark;
        public static final int mtrl_textinput_hovered_box_stroke_color = ResCOLOR.mtrl_textinput_hovered_box_stroke_color;
        public static final int com_facebook_blue = ResCOLOR.com_facebook_blue;
        public static final int foreground_material_light = ResCOLOR.foreground_material_light;
        public static final int network_desc = ResCOLOR.network_desc;
        public static final int com_facebook_button_background_color = ResCOLOR.com_facebook_button_background_color;
        public static final int gradient_strip_end_color = ResCOLOR.gradient_strip_end_color;
        public static final int network_title = ResCOLOR.network_title;
        public static final int abc_background_cache_hint_selector_material_dark = ResCOLOR.abc_background_cache_hint_selector_material_dark;
        public static final int com_facebook_button_background_color_disabled = ResCOLOR.com_facebook_button_background_color_disabled;
        public static final int gradient_strip_start_color = ResCOLOR.gradient_strip_start_color;
        public static final int notification_action_color_filter = ResCOLOR.notification_action_color_filter;
        public static final int abc_background_cache_hint_selector_material_light = ResCOLOR.abc_background_cache_hint_selector_material_light;
        public static final int com_facebook_button_background_color_pressed = ResCOLOR.com_facebook_button_background_color_pressed;
        public static final int highlighted_text_material_dark = ResCOLOR.highlighted_text_material_dark;
        public static final int notification_icon_bg_color = ResCOLOR.notification_icon_bg_color;
        public static final int abc_btn_colored_borderless_text_material = ResCOLOR.abc_btn_colored_borderless_text_material;
        public static final int com_facebook_button_send_background_color = ResCOLOR.com_facebook_button_send_background_color;
        public static final int highlighted_text_material_light = ResCOLOR.highlighted_text_material_light;
        public static final int notification_material_background_media_default_color = ResCOLOR.notification_material_background_media_default_color;
        public static final int abc_btn_colored_text_material = ResCOLOR.abc_btn_colored_text_material;
        public static final int com_facebook_button_send_background_color_pressed = ResCOLOR.com_facebook_button_send_background_color_pressed;
        public static final int material_blue_grey_800 = ResCOLOR.material_blue_grey_800;
        public static final int pink = ResCOLOR.pink;
        public static final int abc_color_highlight_material = ResCOLOR.abc_color_highlight_material;
        public static final int com_facebook_button_text_color = ResCOLOR.com_facebook_button_text_color;
        public static final int material_blue_grey_900 = ResCOLOR.material_blue_grey_900;
        public static final int pink_light = ResCOLOR.pink_light;
        public static final int abc_hint_foreground_material_dark = ResCOLOR.abc_hint_foreground_material_dark;
        public static final int com_facebook_device_auth_text = ResCOLOR.com_facebook_device_auth_text;
        public static final int material_blue_grey_950 = ResCOLOR.material_blue_grey_950;
        public static final int primary_dark_material_dark = ResCOLOR.primary_dark_material_dark;
        public static final int abc_hint_foreground_material_light = ResCOLOR.abc_hint_foreground_material_light;
        public static final int com_facebook_likeboxcountview_border_color = ResCOLOR.com_facebook_likeboxcountview_border_color;
        public static final int material_deep_teal_200 = ResCOLOR.material_deep_teal_200;
        public static final int primary_dark_material_light = ResCOLOR.primary_dark_material_light;
        public static final int abc_input_method_navigation_guard = ResCOLOR.abc_input_method_navigation_guard;
        public static final int com_facebook_likeboxcountview_text_color = ResCOLOR.com_facebook_likeboxcountview_text_color;
        public static final int material_deep_teal_500 = ResCOLOR.material_deep_teal_500;
        public static final int primary_material_dark = ResCOLOR.primary_material_dark;
        public static final int abc_primary_text_disable_only_material_dark = ResCOLOR.abc_primary_text_disable_only_material_dark;
        public static final int com_facebook_likeview_text_color = ResCOLOR.com_facebook_likeview_text_color;
        public static final int material_grey_100 = ResCOLOR.material_grey_100;
        public static final int primary_material_light = ResCOLOR.primary_material_light;
        public static final int abc_primary_text_disable_only_material_light = ResCOLOR.abc_primary_text_disable_only_material_light;
        public static final int com_facebook_messenger_blue = ResCOLOR.com_facebook_messenger_blue;
        public static final int material_grey_300 = ResCOLOR.material_grey_300;
        public static final int primary_text_default_material_dark = ResCOLOR.primary_text_default_material_dark;
        public static final int abc_primary_text_material_dark = ResCOLOR.abc_primary_text_material_dark;
        public static final int com_facebook_primary_button_disabled_text_color = ResCOLOR.com_facebook_primary_button_disabled_text_color;
        public static final int material_grey_50 = ResCOLOR.material_grey_50;
        public static final int primary_text_default_material_light = ResCOLOR.primary_text_default_material_light;
        public static final int abc_primary_text_material_light = ResCOLOR.abc_primary_text_material_light;
        public static final int com_facebook_primary_button_pressed_text_color = ResCOLOR.com_facebook_primary_button_pressed_text_color;
        public static final int material_grey_600 = ResCOLOR.material_grey_600;
        public static final int primary_text_disabled_material_dark = ResCOLOR.primary_text_disabled_material_dark;
        public static final int abc_search_url_text = ResCOLOR.abc_search_url_text;
        public static final int com_facebook_primary_button_text_color = ResCOLOR.com_facebook_primary_button_text_color;
        public static final int material_grey_800 = ResCOLOR.material_grey_800;
        public static final int primary_text_disabled_material_light = ResCOLOR.primary_text_disabled_material_light;
        public static final int abc_search_url_text_normal = ResCOLOR.abc_search_url_text_normal;
        public static final int com_facebook_send_button_text_color = ResCOLOR.com_facebook_send_button_text_color;
        public static final int material_grey_850 = ResCOLOR.material_grey_850;
        public static final int progress_mask = ResCOLOR.progress_mask;
        public static final int abc_search_url_text_pressed = ResCOLOR.abc_search_url_text_pressed;
        public static final int com_smart_login_code = ResCOLOR.com_smart_login_code;
        public static final int material_grey_900 = ResCOLOR.material_grey_900;
        public static final int ripple_material_dark = ResCOLOR.ripple_material_dark;
        public static final int abc_search_url_text_selected = ResCOLOR.abc_search_url_text_selected;
        public static final int common_ad_black_bg = ResCOLOR.common_ad_black_bg;
        public static final int media2_widget_black_opacity_70 = ResCOLOR.media2_widget_black_opacity_70;
        public static final int ripple_material_light = ResCOLOR.ripple_material_light;
        public static final int abc_secondary_text_material_dark = ResCOLOR.abc_secondary_text_material_dark;
        public static final int common_ad_default_bg = ResCOLOR.common_ad_default_bg;
        public static final int media2_widget_bottom_bar_background = ResCOLOR.media2_widget_bottom_bar_background;
        public static final int secondary_text_default_material_dark = ResCOLOR.secondary_text_default_material_dark;
        public static final int abc_secondary_text_material_light = ResCOLOR.abc_secondary_text_material_light;
        public static final int common_ad_gray_bg = ResCOLOR.common_ad_gray_bg;
        public static final int media2_widget_center_view_background = ResCOLOR.media2_widget_center_view_background;
        public static final int secondary_text_default_material_light = ResCOLOR.secondary_text_default_material_light;
        public static final int abc_tint_btn_checkable = ResCOLOR.abc_tint_btn_checkable;
        public static final int common_ad_trans_bg = ResCOLOR.common_ad_trans_bg;
        public static final int media2_widget_gray = ResCOLOR.media2_widget_gray;
        public static final int secondary_text_disabled_material_dark = ResCOLOR.secondary_text_disabled_material_dark;
        public static final int abc_tint_default = ResCOLOR.abc_tint_default;
        public static final int common_google_signin_btn_text_dark = ResCOLOR.common_google_signin_btn_text_dark;
        public static final int media2_widget_music_view_default_background = ResCOLOR.media2_widget_music_view_default_background;
        public static final int secondary_text_disabled_material_light = ResCOLOR.secondary_text_disabled_material_light;
        public static final int abc_tint_edittext = ResCOLOR.abc_tint_edittext;
        public static final int common_google_signin_btn_text_dark_default = ResCOLOR.common_google_signin_btn_text_dark_default;
        public static final int media2_widget_title_bar_gradient_end = ResCOLOR.media2_widget_title_bar_gradient_end;
        public static final int switch_thumb_disabled_material_dark = ResCOLOR.switch_thumb_disabled_material_dark;
        public static final int abc_tint_seek_thumb = ResCOLOR.abc_tint_seek_thumb;
        public static final int common_google_signin_btn_text_dark_disabled = ResCOLOR.common_google_signin_btn_text_dark_disabled;
        public static final int media2_widget_title_bar_gradient_start = ResCOLOR.media2_widget_title_bar_gradient_start;
        public static final int switch_thumb_disabled_material_light = ResCOLOR.switch_thumb_disabled_material_light;
        public static final int abc_tint_spinner = ResCOLOR.abc_tint_spinner;
        public static final int common_google_signin_btn_text_dark_focused = ResCOLOR.common_google_signin_btn_text_dark_focused;
        public static final int media2_widget_white = ResCOLOR.media2_widget_white;
        public static final int switch_thumb_material_dark = ResCOLOR.switch_thumb_material_dark;
        public static final int abc_tint_switch_track = ResCOLOR.abc_tint_switch_track;
        public static final int common_google_signin_btn_text_dark_pressed = ResCOLOR.common_google_signin_btn_text_dark_pressed;
        public static final int media2_widget_white_opacity_70 = ResCOLOR.media2_widget_white_opacity_70;
        public static final int switch_thumb_material_light = ResCOLOR.switch_thumb_material_light;
        public static final int accent_material_dark = ResCOLOR.accent_material_dark;
        public static final int common_google_signin_btn_text_light = ResCOLOR.common_google_signin_btn_text_light;
        public static final int mtrl_bottom_nav_colored_item_tint = ResCOLOR.mtrl_bottom_nav_colored_item_tint;
        public static final int switch_thumb_normal_material_dark = ResCOLOR.switch_thumb_normal_material_dark;
        public static final int accent_material_light = ResCOLOR.accent_material_light;
        public static final int common_google_signin_btn_text_light_default = ResCOLOR.common_google_signin_btn_text_light_default;
        public static final int mtrl_bottom_nav_item_tint = ResCOLOR.mtrl_bottom_nav_item_tint;
        public static final int switch_thumb_normal_material_light = ResCOLOR.switch_thumb_normal_material_light;

        /**
         * The private constructor keeps this holder a static-only namespace, like AttrIds and
         * BoolIds.
         */
        private ColorIds() {}
    }

    /**
     * Each field copies the value of the same-named ResDIMEN constant, so it holds a resource id
     * rather than a measured size. Pass it to a resource lookup to get the actual dimension. Doing
     * arithmetic on it or comparing it as a length gives meaningless results.
     */
    public static final class Dimens {
        /**
         * The fields are not sorted, so look a name up by search rather than by position. No field
         * reads another field of this class, so entries can be reordered, added or removed without
         * changing any value.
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
         * Java names here are camel-cased from the ResDIMEN names by dropping underscores. A
         * rename on either side has to be matched on the other by hand, and a ResDIMEN constant
         * that no longer exists stops this class from compiling.
         */
        public static final int comFacebookAuthDialogCornerRadius = ResDIMEN.com_facebook_auth_dialog_corner_radius;
        public static final int designNavigationIconSize = ResDIMEN.design_navigation_icon_size;
        public static final int media2WidgetMusicViewTitleTextSize = ResDIMEN.media2_widget_music_view_title_text_size;
        public static final int mtrlTextinputBoxBottomOffset = ResDIMEN.mtrl_textinput_box_bottom_offset;
        /**
         * Some entries, such as the alpha ones, hold values that are not lengths. They are still
         * read through the same dimension id, so fetch them in whatever form the value was
         * declared.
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
        public static final int designSnackbarActionInlineMaxWidth = ResDIMEN.design_snackbar_action_inline_max_width;
        public static final int media2WidgetSettingsSubTextSize = ResDIMEN.media2_widget_settings_sub_text_size;
        public static final int mtrlTextinputBoxStrokeWidthFocused = ResDIMEN.mtrl_textinput_box_stroke_width_focused;
        public static final int abcEditTextInsetHorizontalMaterial = ResDIMEN.abc_edit_text_inset_horizontal_material;
        public static final int comFacebookLikeboxcountviewCaretWidth = ResDIMEN.com_facebook_likeboxcountview_caret_width;
        public static final int designSnackbarBackgroundCornerRadius = ResDIMEN.design_snackbar_background_corner_radius;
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
         * The ResDIMEN name here has a camel-cased tail (fabOffsetEndMode), unlike its neighbours.
         * The Java field still follows the same scheme, so look for the source name exactly as
         * written on the right.
         */
        public static final int mtrlBottomappbarFabOffsetEndMode = ResDIMEN.mtrl_bottomappbar_fabOffsetEndMode;
        public static final int notificationLargeIconHeight = ResDIMEN.notification_large_icon_height;
        public static final int abcActionBarContentInsetMaterial = ResDIMEN.abc_action_bar_content_inset_material;
        public static final int abcSearchViewPreferredWidth = ResDIMEN.abc_search_view_preferred_width;
        public static final int comFacebookProfilepictureviewPresetSizeNormal = ResDIMEN.com_facebook_profilepictureview_preset_size_normal;
        /**
         * Digits in a ResDIMEN name are kept as they are, so _2lines becomes 2lines rather than
         * TwoLines. The same rule applies to the Body1 and Display1 to Display4 text sizes below.
         */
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
        public static final int designTextinputCaptionTranslateY = ResDIMEN.design_textinput_caption_translate_y;
        public static final int mtrlBtnDisabledElevation = ResDIMEN.mtrl_btn_disabled_elevation;
        public static final int notificationSmallIconSizeAsLarge = ResDIMEN.notification_small_icon_size_as_large;
        public static final int abcActionBarOverflowPaddingEndMaterial = ResDIMEN.abc_action_bar_overflow_padding_end_material;
        public static final int abcTextSizeButtonMaterial = ResDIMEN.abc_text_size_button_material;
        public static final int compatNotificationLargeIconMaxHeight = ResDIMEN.compat_notification_large_icon_max_height;
        /**
         * This field and abcDisabledAlphaMaterialDark are separate fields read from separate
         * ResDIMEN constants. Changing one leaves the other as it was.
         */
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
         * As with the fabOffsetEndMode entry, the source name keeps its inner capital
         * (prefDialogWidth). Writing the ResDIMEN reference as abc_config_pref_dialog_width would
         * not compile.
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
         * Dimens exposes only static constants, so the private constructor keeps it from being
         * instantiated or subclassed from outside. It is never called within the class either.
         */
        private Dimens() {
        }
    }

    /**
     * Static holder of drawable identifiers. Each field copies the value of the ResDRAWABLE field
     * with the matching snake_case name, so the value comes from that field and never from this
     * class. Fields are grouped in rows of five or six, and that grouping has no effect on any
     * value.
     */
    public static final class Drawable2 {

        /**
         * Private so the holder cannot be instantiated; all members are static and are read
         * through the class name.
         */
        private Drawable2() {
        }

        /**
         * If the ResDRAWABLE field is a compile-time constant, this field is one too, and Java
         * inlines its value into every class that reads it. After a change in ResDRAWABLE, callers
         * must be recompiled, or they keep the old number. If the source is not a constant, the
         * value is read once, when this nested class is initialized.
         */
        public static final int abcIcMenuOverflowMaterial = ResDRAWABLE.abc_ic_menu_overflow_material;
        public static final int abcTextfieldActivatedMtrlAlpha = ResDRAWABLE.abc_textfield_activated_mtrl_alpha;
        public static final int comFacebookFaviconBlue = ResDRAWABLE.com_facebook_favicon_blue;
        public static final int icMtrlChipCloseCircle = ResDRAWABLE.ic_mtrl_chip_close_circle;
        public static final int notificationBgLow = ResDRAWABLE.notification_bg_low;

        /**
         * The camelCase name must keep pointing at the snake_case field of the same words.
         * Renaming one side alone either breaks the build or binds the name to a different
         * drawable.
         */
        public static final int abcIcMenuPasteMtrlAmAlpha = ResDRAWABLE.abc_ic_menu_paste_mtrl_am_alpha;
        public static final int abcTextfieldDefaultMtrlAlpha = ResDRAWABLE.abc_textfield_default_mtrl_alpha;
        public static final int comFacebookProfilePictureBlankPortrait = ResDRAWABLE.com_facebook_profile_picture_blank_portrait;
        /**
         * The spelling is copied from the resource name, and both sides must match exactly.
         * Correcting only one side breaks the reference.
         */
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
        /**
         * This entry is assigned like every other one; nothing in this class limits where it may
         * be used.
         */
        public static final int abcVectorTest = ResDRAWABLE.abc_vector_test;
        public static final int comFacebookTooltipBlackBottomnub = ResDRAWABLE.com_facebook_tooltip_black_bottomnub;
        public static final int libSnsProgressRotate = ResDRAWABLE.lib_sns_progress_rotate;
        public static final int notificationIconBackground = ResDRAWABLE.notification_icon_background;

        public static final int abcIcStarBlack36dp = ResDRAWABLE.abc_ic_star_black_36dp;
        /**
         * The spelling follows the resource name. The three entries after it use the same prefix
         * and must change together with their ResDRAWABLE counterparts.
         */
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
         * A one-word name still maps to the ResDRAWABLE field of exactly the same name. It shares
         * this namespace with every other entry, so a second drawable of that name cannot be added
         * here.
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
        /**
         * The spelling is taken from the resource name and must stay identical on both sides.
         */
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
        /**
         * Digits inside the resource name become part of the camelCase name, here 30. They are
         * text in the name, not a value used by the code.
         */
        public static final int media2WidgetIcForward30 = ResDRAWABLE.media2_widget_ic_forward_30;
        /**
         * The spelling is copied from the resource name, and both sides must stay identical.
         */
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
        /**
         * As with the other numbered names, 10 is only part of the identifier.
         */
        public static final int media2WidgetIcRewind10 = ResDRAWABLE.media2_widget_ic_rewind_10;
        public static final int shapePageProgressbar = ResDRAWABLE.shape_page_progressbar;

        public static final int abcListSelectorHoloLight = ResDRAWABLE.abc_list_selector_holo_light;
        public static final int brandVolumeOff = ResDRAWABLE.brand_volume_off;
        public static final int commonGoogleSigninBtnTextDarkNormal = ResDRAWABLE.common_google_signin_btn_text_dark_normal;
        public static final int media2WidgetIcSettings = ResDRAWABLE.media2_widget_ic_settings;
        /**
         * Without separators in the resource name there are no word breaks to turn into camelCase,
         * so the name is kept as is.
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
        /**
         * The spelling is kept from the resource name, and both sides must match exactly.
         */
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

        /**
         * The trailing digits are kept with their leading zeros. Because the identifier is text,
         * 000 and 015 stay distinct names and are not numeric values.
         */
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
        /**
         * The spelling follows the resource name, and its paired entry below uses the same prefix.
         */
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
        /**
         * A short name maps directly to the ResDRAWABLE field of the same name.
         */
        public static final int del = ResDRAWABLE.del;
        public static final int mediaSessionServiceNotificationIcSkipToPrevious = ResDRAWABLE.media_session_service_notification_ic_skip_to_previous;
        public static final int videoCtaSelector = ResDRAWABLE.video_cta_selector;

        /**
         * Leading zeros in the suffix are kept, so this name and the one with suffix 00012 differ
         * only in their digits.
         */
        public static final int abcBtnSwitchToOnMtrl00001 = ResDRAWABLE.abc_btn_switch_to_on_mtrl_00001;
        public static final int abcSeekbarTickMarkMaterial = ResDRAWABLE.abc_seekbar_tick_mark_material;
        /**
         * The resource name has no separators, so the name stays in lowercase.
         */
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
         * The trailing 18 comes from the resource name and is not used as a number by this class.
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
         * This is the last entry. A new drawable can go in any row, because the order of the
         * fields does not affect their values.
         */
        public static final int notificationBg = ResDRAWABLE.notification_bg;
    }

    /**
     * view资源Id.
     */
    public static final class IdRefs {
        /**
         * Each field copies one ResID value when this class is initialized. If the ResID field is
         * a compile-time constant, Java inlines its value into every class that reads this field.
         * Callers then keep the old value until they are recompiled, so rebuild them whenever
         * ResID changes.
         */
        public static final int fixedBehind = ResID.FixedBehind;
        public static final int fixedFront = ResID.FixedFront;
        public static final int matchLayout = ResID.MatchLayout;
        public static final int scale = ResID.Scale;
        public static final int translate = ResID.Translate;
        /**
         * The Java field names drop the leading double underscore of these ResID names. Search by
         * the ResID side, not by the field name, when tracing a resource.
         */
        public static final int arcoreCancelButton = ResID.__arcore_cancelButton;
        public static final int arcoreContinueButton = ResID.__arcore_continueButton;
        public static final int arcoreMessageText = ResID.__arcore_messageText;
        public static final int acContainer = ResID.ac_container;
        public static final int accessibilityActionClickableSpan = ResID.accessibility_action_clickable_span;
        public static final int accessibilityCustomAction0 = ResID.accessibility_custom_action_0;
        public static final int accessibilityCustomAction1 = ResID.accessibility_custom_action_1;
        public static final int accessibilityCustomAction10 = ResID.accessibility_custom_action_10;
        public static final int accessibilityCustomAction11 = ResID.accessibility_custom_action_11;
        public static final int accessibilityCustomAction12 = ResID.accessibility_custom_action_12;
        public static final int accessibilityCustomAction13 = ResID.accessibility_custom_action_13;
        public static final int accessibilityCustomAction14 = ResID.accessibility_custom_action_14;
        public static final int accessibilityCustomAction15 = ResID.accessibility_custom_action_15;
        public static final int accessibilityCustomAction16 = ResID.accessibility_custom_action_16;
        public static final int accessibilityCustomAction17 = ResID.accessibility_custom_action_17;
        /**
         * The fields are roughly in resource-name order, with numbers sorted as text (10 comes
         * before 3). The order has no effect on any value, since each line only reads its own
         * ResID field.
         */
        public static final int accessibilityCustomAction23 =ResID.accessibility_custom_action_23;
        public static final int accessibilityCustomAction24 = ResID.accessibility_custom_action_24;
        public static final int accessibilityCustomAction25 = ResID.accessibility_custom_action_25;
        public static final int accessibilityCustomAction26 = ResID.accessibility_custom_action_26;
        public static final int accessibilityCustomAction27 = ResID.accessibility_custom_action_27;
        public static final int accessibilityCustomAction28 = ResID.accessibility_custom_action_28;
        public static final int accessibilityCustomAction29 = ResID.accessibility_custom_action_29;
        public static final int accessibilityCustomAction3 = ResID.accessibility_custom_action_3;
        public static final int accessibilityCustomAction30 = ResID.accessibility_custom_action_30;
        public static final int accessibilityCustomAction31 = ResID.accessibility_custom_action_31;
        public static final int accessibilityCustomAction4 = ResID.accessibility_custom_action_4;
        public static final int accessibilityCustomAction5 = ResID.accessibility_custom_action_5;
        public static final int accessibilityCustomAction6 = ResID.accessibility_custom_action_6;
        public static final int accessibilityCustomAction7 = ResID.accessibility_custom_action_7;
        public static final int accessibilityCustomAction8 = ResID.accessibility_custom_action_8;
        public static final int accessibilityCustomAction9 = ResID.accessibility_custom_action_9;
        public static final int action0 = ResID.action0;
        public static final int actionBar = ResID.action_bar;
        public static final int actionBarActivityContent = ResID.action_bar_activity_content;
        public static final int actionBarContainer = ResID.action_bar_container;
        public static final int actionBarRoot = ResID.action_bar_root;
        public static final int actionBarSpinner = ResID.action_bar_spinner;
        public static final int actionBarSubtitle = ResID.action_bar_subtitle;
        public static final int actionBarTitle = ResID.action_bar_title;
        public static final int actionContainer = ResID.action_container;
        public static final int actionContextBar = ResID.action_context_bar;
        public static final int actionDivider = ResID.action_divider;
        public static final int actionImage = ResID.action_image;
        public static final int actionMenuDivider = ResID.action_menu_divider;
        public static final int actionMenuPresenter = ResID.action_menu_presenter;
        public static final int actionModeBar = ResID.action_mode_bar;
        public static final int actionModeBarStub = ResID.action_mode_bar_stub;
        public static final int actionModeCloseButton = ResID.action_mode_close_button;
        public static final int actionText = ResID.action_text;
        public static final int actions = ResID.actions;
        public static final int activityChooserViewContent = ResID.activity_chooser_view_content;
        /**
         * Some field names keep the underscore spelling of the resource and others are
         * camel-cased. Renaming a field changes only Java callers, not the resource it points to.
         */
        public static final int ad_external_link =ResID.ad_external_link;
        public static final int adLaunch = ResID.ad_launch;
        public static final int adRemaining = ResID.ad_remaining;
        public static final int adSkipTime = ResID.ad_skip_time;
        public static final int adText = ResID.ad_text;
        public static final int add = ResID.add;
        public static final int adjustHeight = ResID.adjust_height;
        public static final int adjustWidth = ResID.adjust_width;
        public static final int album = ResID.album;
        public static final int alertTitle = ResID.alertTitle;
        public static final int bl_tr = ResID.bl_tr;
        public static final int blocking = ResID.blocking;
        public static final int bottom = ResID.bottom;
        public static final int bottom_bar_background = ResID.bottom_bar_background;
        public static final int bottom_bar_left = ResID.bottom_bar_left;
        public static final int bottom_top = ResID.bottom_top;
        public static final int box_count = ResID.box_count;
        public static final int brTl = ResID.br_tl;
        public static final int brandReplayButton = ResID.brand_replay_button;
        public static final int brandReplayLayout = ResID.brand_replay_layout;
        public static final int brandReplayText = ResID.brand_replay_text;
        public static final int brandVcButtonLearnMore = ResID.brand_vc_button_learn_more;
        public static final int brandVcButtonMuteUnmute = ResID.brand_vc_button_mute_unmute;
        public static final int brandVcButtonSeconds = ResID.brand_vc_button_seconds;
        public static final int brandVcMp4Viewer = ResID.brand_vc_mp4_viewer;
        public static final int brandVcMp4ViewerContainer = ResID.brand_vc_mp4_viewer_container;
        public static final int brandVcMp4ViewerCover = ResID.brand_vc_mp4_viewer_cover;
        public static final int brandVcMp4ViewerShadow = ResID.brand_vc_mp4_viewer_shadow;
        public static final int brandVcProgressBar = ResID.brand_vc_progress_bar;
        public static final int brandVcReplayButton = ResID.brand_vc_replay_button;
        public static final int brandVcReplayLayout = ResID.brand_vc_replay_layout;
        public static final int brandVcSponsoredView = ResID.brand_vc_sponsored_view;
        public static final int browserActionsHeaderText = ResID.browser_actions_header_text;
        public static final int browserActionsMenuItemIcon = ResID.browser_actions_menu_item_icon;
        public static final int browserActionsMenuItemText = ResID.browser_actions_menu_item_text;
        public static final int browserActionsMenuItems = ResID.browser_actions_menu_items;
        public static final int browserActionsMenuView = ResID.browser_actions_menu_view;
        public static final int browserClose = ResID.browser_close;
        /**
         * This field name differs from its ResID source name, so look up the right-hand side when
         * matching it to a layout.
         */
        public static final int button_calltoaction = ResID.btn_calltoaction;
        public static final int btnHwbusinessAdNext = ResID.btn_hwbusiness_ad_next;
        public static final int button = ResID.button;
        public static final int buttonPanel = ResID.buttonPanel;
        public static final int buttonLearnMore = ResID.button_learn_more;
        public static final int button_mute_unmute =ResID.button_mute_unmute;
        public static final int buttonSeconds = ResID.button_seconds;
        public static final int buttonSkip = ResID.button_skip;
        public static final int bv_hwbusiness_ad_content = ResID.bv_hwbusiness_ad_content;
        public static final int cancel_action =ResID.cancel_action;
        public static final int cancelButton = ResID.cancel_button;
        public static final int center = ResID.center;
        public static final int center_view = ResID.center_view;
        public static final int centerViewBackground = ResID.center_view_background;
        public static final int check = ResID.check;
        public static final int checkbox = ResID.checkbox;
        public static final int chronometer = ResID.chronometer;
        public static final int closeButton = ResID.close_button;
        public static final int comFacebookSmartInstructions0 = ResID.com_facebook_smart_instructions_0;
        public static final int comFacebookSmartInstructionsOr = ResID.com_facebook_smart_instructions_or;
        public static final int comFacebookTooltipBubbleViewBottomPointer = ResID.com_facebook_tooltip_bubble_view_bottom_pointer;
        public static final int comFacebookTooltipBubbleViewTextBody = ResID.com_facebook_tooltip_bubble_view_text_body;
        public static final int comFacebookTooltipBubbleViewTopPointer = ResID.com_facebook_tooltip_bubble_view_top_pointer;
        public static final int commonAdContainer = ResID.common_ad_container;
        public static final int commonDialogBtn = ResID.common_dialog_btn;
        public static final int commonDialogDesc = ResID.common_dialog_desc;
        public static final int commonDialogTip = ResID.common_dialog_tip;
        public static final int commonDialogTitle = ResID.common_dialog_title;
        public static final int confirmationCode = ResID.confirmation_code;
        public static final int contact = ResID.contact;
        public static final int container = ResID.container;
        public static final int content = ResID.content;
        public static final int contentPanel = ResID.contentPanel;
        public static final int coordinator = ResID.coordinator;
        public static final int custom = ResID.custom;
        public static final int customPanel = ResID.customPanel;
        public static final int dark = ResID.dark;
        public static final int date = ResID.date;
        public static final int decor_content_parent = ResID.decor_content_parent;
        public static final int default_activity_button = ResID.default_activity_button;
        public static final int demoteCommonWords = ResID.demote_common_words;
        public static final int demoteRfc822Hostnames = ResID.demote_rfc822_hostnames;
        public static final int design_bottom_sheet = ResID.design_bottom_sheet;
        public static final int design_menu_item_action_area = ResID.design_menu_item_action_area;
        public static final int design_menu_item_action_area_stub = ResID.design_menu_item_action_area_stub;
        public static final int design_menu_item_text = ResID.design_menu_item_text;
        public static final int design_navigation_view = ResID.design_navigation_view;
        public static final int dialog_button = ResID.dialog_button;
        public static final int display_always = ResID.display_always;
        public static final int edit_query = ResID.edit_query;
        public static final int email = ResID.email;
        public static final int embeddedTransportControls = ResID.embedded_transport_controls;
        public static final int end = ResID.end;
        public static final int end_padder = ResID.end_padder;
        public static final int expand_activities_button = ResID.expand_activities_button;
        public static final int expanded_menu = ResID.expanded_menu;
        public static final int extraControls = ResID.extra_controls;
        public static final int ffwd = ResID.ffwd;
        public static final int fill = ResID.fill;
        public static final int filled = ResID.filled;
        public static final int fitCropStart = ResID.fitCropStart;
        public static final int fitWidthStart = ResID.fitWidthStart;
        public static final int fitX = ResID.fitX;
        public static final int fitXY = ResID.fitXY;
        public static final int fullScreenBrandRootView = ResID.full_screen_brand_root_view;
        public static final int fullTransportControls = ResID.full_transport_controls;
        public static final int fullscreen = ResID.fullscreen;
        public static final int ghostView = ResID.ghost_view;
        public static final int glHwbusinessAdScrollIconContainer = ResID.gl_hwbusiness_ad_scroll_icon_container;
        public static final int glideCustomViewTargetTag = ResID.glide_custom_view_target_tag;
        public static final int gone = ResID.gone;
        public static final int groupDivider = ResID.group_divider;
        public static final int hardware = ResID.hardware;
        public static final int height250 = ResID.height_250;
        public static final int height280 = ResID.height_280;
        public static final int height50 = ResID.height_50;
        public static final int height90 = ResID.height_90;
        public static final int home = ResID.home;
        public static final int html = ResID.html;
        public static final int icon = ResID.icon;
        public static final int iconGroup = ResID.icon_group;
        public static final int iconOnly = ResID.icon_only;
        public static final int iconUri = ResID.icon_uri;
        public static final int image = ResID.image;
        public static final int indexEntityTypes = ResID.index_entity_types;
        public static final int info = ResID.info;
        public static final int inline = ResID.inline;
        public static final int instantMessage = ResID.instant_message;
        public static final int intentAction = ResID.intent_action;
        public static final int intentActivity = ResID.intent_activity;
        public static final int intentData = ResID.intent_data;
        public static final int intentDataId = ResID.intent_data_id;
        public static final int intentExtraData = ResID.intent_extra_data;
        public static final int invisible = ResID.invisible;
        public static final int italic = ResID.italic;
        public static final int itemRating = ResID.item_rating;
        public static final int item_touch_helper_previous_elevation = ResID.item_touch_helper_previous_elevation;
        public static final int ivCancel = ResID.iv_cancel;
        public static final int iv_close= ResID.iv_close;
        public static final int ivCoverImage = ResID.iv_cover_image;
        public static final int ivHwbusinessAdBackground = ResID.iv_hwbusiness_ad_background;
        public static final int ivHwbusinessAdBottomView = ResID.iv_hwbusiness_ad_bottom_view;
        public static final int ivHwbusinessAdChoice = ResID.iv_hwbusiness_ad_choice;
        public static final int ivHwbusinessAdCover = ResID.iv_hwbusiness_ad_cover;
        public static final int ivHwbusinessAdIcon = ResID.iv_hwbusiness_ad_icon;
        public static final int ivHwbusinessAdPlatformChoice = ResID.iv_hwbusiness_ad_platform_choice;
        public static final int ivHwbusinessAdReplay = ResID.iv_hwbusiness_ad_replay;
        public static final int ivIcon = ResID.iv_icon;
        public static final int ivIconLayout = ResID.iv_icon_layout;
        public static final int ivReplay = ResID.iv_replay;
        public static final int leftRight = ResID.left_right;
        public static final int light = ResID.light;
        public static final int line1 = ResID.line1;
        public static final int line3 = ResID.line3;
        public static final int listMode = ResID.listMode;
        public static final int list_item = ResID.list_item;
        public static final int ll_ad_body_inner = ResID.ll_ad_body_inner;
        public static final int ll_ad_container = ResID.ll_ad_container;
        /**
         * The field name follows the resource spelling. Changing the right-hand side would need
         * the same name to exist in ResID, or compilation fails.
         */
        public static final int loadingCicle = ResID.loading_cicle;
        public static final int lottieLayerName = ResID.lottie_layer_name;
        public static final int main_text = ResID.main_text;
        public static final int masked = ResID.masked;
        public static final int match_global_nicknames = ResID.match_global_nicknames;
        public static final int match_view = ResID.match_view;
        public static final int mediaActions = ResID.media_actions;
        public static final int media_controller_compat_view_tag = ResID.media_controller_compat_view_tag;
        public static final int message = ResID.message;
        public static final int messenger_send_button = ResID.messenger_send_button;
        public static final int mini = ResID.mini;
        public static final int minimal_fullscreen = ResID.minimal_fullscreen;
        public static final int minimalFullscreenView = ResID.minimal_fullscreen_view;
        public static final int minimalTransportControls = ResID.minimal_transport_controls;
        public static final int mopubCloseableLayoutCloseButton = ResID.mopub_closeable_layout_close_button;
        public static final int mopubFullscreenRadialCountdown = ResID.mopub_fullscreen_radial_countdown;
        public static final int mopubFullscreenVideoCtaButton = ResID.mopub_fullscreen_video_cta_button;
        public static final int mopubVastBottomGradient = ResID.mopub_vast_bottom_gradient;
        public static final int mopubVastCloseButton = ResID.mopub_vast_close_button;
        public static final int mopubVastCloseButtonImageView = ResID.mopub_vast_close_button_image_view;
        public static final int mopubVastCloseButtonTextView = ResID.mopub_vast_close_button_text_view;
        public static final int mopubVastCtaButton = ResID.mopub_vast_cta_button;
        public static final int mopubVastProgressBar = ResID.mopub_vast_progress_bar;
        public static final int mopubVastRadialCountdown = ResID.mopub_vast_radial_countdown;
        public static final int mopubVastTopGradient = ResID.mopub_vast_top_gradient;
        public static final int mopubVastVideoView = ResID.mopub_vast_video_view;
        public static final int mtrlChildContentContainer = ResID.mtrl_child_content_container;
        public static final int mtrlInternalChildrenAlphaTag = ResID.mtrl_internal_children_alpha_tag;
        public static final int multiply = ResID.multiply;
        public static final int mvHwbusinessAdGoogleVideo = ResID.mv_hwbusiness_ad_google_video;
        public static final int mvHwbusinessAdMobvistaVideo = ResID.mv_hwbusiness_ad_mobvista_video;
        public static final int nativeCta = ResID.native_cta;
        public static final int nativeDes = ResID.native_des;
        public static final int nativeIconImage = ResID.native_icon_image;
        public static final int nativeMainImage = ResID.native_main_image;
        public static final int nativeOuterView = ResID.native_outer_view;
        public static final int nativeTitle = ResID.native_title;
        public static final int notificationMainColumnContainer = ResID.notification_main_column_container;
        public static final int omniboxTitleSection = ResID.omnibox_title_section;
        public static final int omniboxUrlSection = ResID.omnibox_url_section;
        public static final int open_graph = ResID.open_graph;
        public static final int outline = ResID.outline;
        public static final int overflowHide = ResID.overflow_hide;
        public static final int overflowShow = ResID.overflow_show;
        public static final int packed = ResID.packed;
        public static final int page = ResID.page;
        public static final int panelLl = ResID.panel_ll;
        public static final int parallax = ResID.parallax;
        public static final int parent = ResID.parent;
        public static final int parentPanel = ResID.parentPanel;
        public static final int parentMatrix = ResID.parent_matrix;
        public static final int pause = ResID.pause;
        public static final int pbValnoVia = ResID.pb_ip_store;
        public static final int pbLoading = ResID.pb_loading;
        public static final int percent = ResID.percent;
        public static final int pin = ResID.pin;
        public static final int plain = ResID.plain;
        public static final int play = ResID.play;
        public static final int prev = ResID.prev;
        public static final int preview = ResID.preview;
        public static final int progeress = ResID.progeress;
        /**
         * progress, progressBar, progress_bar, progeress and progressbarHorizontal each read a
         * different ResID field. Do not merge them without checking which value each view uses.
         */
        public static final int progress = ResID.progress;
        public static final int progressBar = ResID.progressBar;
        public static final int progress_bar = ResID.progress_bar;
        public static final int progressCircular = ResID.progress_circular;
        public static final int progressHorizontal = ResID.progress_horizontal;
        public static final int progressLayout = ResID.progress_layout;
        public static final int progressbarHorizontal = ResID.progressbar_Horizontal;
        public static final int radio = ResID.radio;
        public static final int resizableAdBottom = ResID.resizableAdBottom;
        public static final int resizableAdContainer = ResID.resizableAdContainer;
        public static final int resizableAdLeft = ResID.resizableAdLeft;
        public static final int resizableAdMiddle = ResID.resizableAdMiddle;
        public static final int resizableAdRight = ResID.resizableAdRight;
        public static final int resizableAdTop = ResID.resizableAdTop;
        public static final int restart = ResID.restart;
        public static final int reverse = ResID.reverse;
        public static final int rew = ResID.rew;
        public static final int rfc822 = ResID.rfc822;
        public static final int right = ResID.right;
        public static final int rightIcon = ResID.right_icon;
        public static final int rightLeft = ResID.right_left;
        public static final int rootParent = ResID.root_parent;
        public static final int rootScan = ResID.root_scan;
        public static final int rootView = ResID.root_view;
        public static final int saveImageMatrix = ResID.save_image_matrix;
        public static final int saveNonTransitionAlpha = ResID.save_non_transition_alpha;
        public static final int saveScaleType = ResID.save_scale_type;
        public static final int screen = ResID.screen;
        public static final int scrollIndicatorDown = ResID.scrollIndicatorDown;
        public static final int scrollIndicatorUp = ResID.scrollIndicatorUp;
        public static final int scrollView = ResID.scrollView;
        public static final int scrollable = ResID.scrollable;
        public static final int searchBadge = ResID.search_badge;
        public static final int searchBar = ResID.search_bar;
        public static final int searchButton = ResID.search_button;
        public static final int searchCloseBtn = ResID.search_close_btn;
        public static final int searchEditFrame = ResID.search_edit_frame;
        public static final int searchGoBtn = ResID.search_go_btn;
        public static final int searchMagIcon = ResID.search_mag_icon;
        public static final int searchPlate = ResID.search_plate;
        public static final int searchSrcText = ResID.search_src_text;
        public static final int searchVoiceBtn = ResID.search_voice_btn;
        public static final int secondsView = ResID.seconds_view;
        public static final int selectDialogListview = ResID.select_dialog_listview;
        public static final int selected = ResID.selected;
        public static final int settings = ResID.settings;
        public static final int shortcut = ResID.shortcut;
        public static final int small = ResID.small;
        public static final int smallLabel = ResID.smallLabel;
        public static final int snackbarAction = ResID.snackbar_action;
        public static final int snackbarText = ResID.snackbar_text;
        public static final int sns_webview = ResID.sns_webview;
        public static final int software = ResID.software;
        public static final int spacer = ResID.spacer;
        public static final int splitActionBar = ResID.split_action_bar;
        public static final int sponsoredSecondsLayout = ResID.sponsored_seconds_layout;
        public static final int sponsoredView = ResID.sponsored_view;
        public static final int spread = ResID.spread;
        public static final int spreadInside = ResID.spread_inside;
        public static final int srcAtop = ResID.src_atop;
        public static final int srcIn = ResID.src_in;
        public static final int srcOver = ResID.src_over;
        public static final int srlClassicsArrow = ResID.srl_classics_arrow;
        public static final int srlClassicsCenter = ResID.srl_classics_center;
        public static final int srlClassicsProgress = ResID.srl_classics_progress;
        public static final int srlClassicsTitle = ResID.srl_classics_title;
        public static final int submitArea = ResID.submit_area;
        public static final int subtitle = ResID.subtitle;
        public static final int surfaceView = ResID.surfaceView;
        public static final int tabMode = ResID.tabMode;
        public static final int tag_accessibility_actions = ResID.tag_accessibility_actions;
        public static final int tagAccessibilityClickableSpans = ResID.tag_accessibility_clickable_spans;
        public static final int tagAccessibilityHeading = ResID.tag_accessibility_heading;
        public static final int tagAccessibilityPaneTitle = ResID.tag_accessibility_pane_title;
        public static final int tagScreenReaderFocusable = ResID.tag_screen_reader_focusable;
        public static final int tagTransitionGroup = ResID.tag_transition_group;
        public static final int tagUnhandledKeyEventManager = ResID.tag_unhandled_key_event_manager;
        public static final int tag_unhandled_key_listeners = ResID.tag_unhandled_key_listeners;
        public static final int text = ResID.text;
        public static final int text1 = ResID.text1;
        public static final int text2 = ResID.text2;
        public static final int textSpacerNoButtons = ResID.textSpacerNoButtons;
        public static final int textSpacerNoTitle = ResID.textSpacerNoTitle;
        public static final int textInputPasswordToggle = ResID.text_input_password_toggle;
        public static final int textinputCounter = ResID.textinput_counter;
        public static final int textinputError = ResID.textinput_error;
        public static final int textinputHelperText = ResID.textinput_helper_text;
        public static final int textureView = ResID.textureView;
        public static final int thingProto = ResID.thing_proto;
        public static final int time = ResID.time;
        public static final int timeCurrent = ResID.time_current;
        public static final int timeEnd = ResID.time_end;
        public static final int timeInterpunct = ResID.time_interpunct;
        public static final int title = ResID.title;
        public static final int titleDividerNoCustom = ResID.titleDividerNoCustom;
        public static final int titleBar = ResID.title_bar;
        public static final int titleBarLeft = ResID.title_bar_left;
        public static final int titleBarRight = ResID.title_bar_right;
        public static final int titleTemplate = ResID.title_template;
        public static final int titleText = ResID.title_text;
        public static final int tlBr = ResID.tl_br;
        public static final int top = ResID.top;
        public static final int topPanel = ResID.topPanel;
        public static final int topBottom = ResID.top_bottom;
        public static final int touch_outside = ResID.touch_outside;
        public static final int trBl = ResID.tr_bl;
        public static final int transition_current_scene = ResID.transition_current_scene;
        public static final int transition_layout_save = ResID.transition_layout_save;
        public static final int transition_position = ResID.transition_position;
        public static final int transition_scene_layoutid_cache = ResID.transition_scene_layoutid_cache;
        public static final int transition_transform = ResID.transition_transform;
        public static final int txtProgress = ResID.txt_progress;
        public static final int uniform = ResID.uniform;
        /**
         * This field is named unknownView but reads ResID.unknown, so a search for the resource
         * name will not find the field name.
         */
        public static final int unknownView = ResID.unknown;
        public static final int unlabeled = ResID.unlabeled;
        public static final int up = ResID.up;
        public static final int url = ResID.url;
        public static final int video_cta = ResID.video_cta;
        public static final int video_desc = ResID.video_desc;
        public static final int video_icon_image = ResID.video_icon_image;
        public static final int videoTitle = ResID.video_title;
        public static final int view_offset_helper = ResID.view_offset_helper;
        public static final int visible = ResID.visible;
        public static final int visibleRemovingFragmentViewTag = ResID.visible_removing_fragment_view_tag;
        public static final int vpHwbusinessAdScrollTextContainer = ResID.vp_hwbusiness_ad_scroll_text_container;
        public static final int waitProgressbar = ResID.wait_progressbar;
        public static final int webErrorQuit = ResID.web_error_quit;
        public static final int webErrorRetry = ResID.web_error_retry;
        public static final int webValnoVia = ResID.web_ip_store;
        public static final int webViewLayout = ResID.web_view_layout;
        public static final int webview = ResID.webview;
        public static final int webviewTitle = ResID.webview_title;
        public static final int webviewUrl = ResID.webview_url;
        public static final int wide = ResID.wide;
        public static final int wrap = ResID.wrap;
        public static final int wrapContent = ResID.wrap_content;
        public static final int wvAd = ResID.wv_ad;
        /**
         * Every entry must name an existing ResID field. Removing one there breaks this file at
         * compile time rather than at lookup.
         */
        public static final int wvHwbusinessAdWebview = ResID.wv_hwbusiness_ad_webview;
        /**
         * fixedFront reads ResID.FixedFront, which starts with a capital letter, unlike the other
         * source names.
         */
        public static final int navigationHeaderContainer = ResID.navigation_header_container, rightSide = ResID.right_side, srlClassicsUpdate = ResID.srl_classics_update, tvDownloadNum = ResID.tv_download_num, accessibilityCustomAction18 = ResID.accessibility_custom_action_18, appDownloadInfo = ResID.app_download_info, closeLayout = ResID.close_layout, fitY = ResID.fitY, labeled = ResID.labeled, neverDisplay = ResID.never_display;
        public static final int rlAdvertWeb = ResID.rl_advert_web, standard = ResID.standard, tvHwbusinessAdContent = ResID.tv_hwbusiness_ad_content, accessibilityCustomAction19 = ResID.accessibility_custom_action_19, artist = ResID.artist, comFacebookBodyFrame = ResID.com_facebook_body_frame, fixed = ResID.fixed, large = ResID.large, next = ResID.next, rlCancel = ResID.rl_cancel, start = ResID.start;
        public static final int tvHwbusinessAdNext = ResID.tv_hwbusiness_ad_next, accessibilityCustomAction2 = ResID.accessibility_custom_action_2, async = ResID.async, comFacebookButtonXout = ResID.com_facebook_button_xout, flValnoVia = ResID.fl_ip_store, largeLabel = ResID.largeLabel, none = ResID.none, rlHwbusinessAdBottomContainer = ResID.rl_hwbusiness_ad_bottom_container, statusBarLatestEventContent = ResID.status_bar_latest_event_content;
        public static final int tvHwbusinessAdTitle = ResID.tv_hwbusiness_ad_title, accessibilityCustomAction20 = ResID.accessibility_custom_action_20, auto = ResID.auto, comFacebookDeviceAuthInstructions = ResID.com_facebook_device_auth_instructions, flValnoViaError = ResID.fl_ip_store_error, largeIconUri = ResID.large_icon_uri, normal = ResID.normal, rlHwbusinessAdContainer = ResID.rl_hwbusiness_ad_container, stretch = ResID.stretch;
        public static final int tvHwbusinessAdVideo = ResID.tv_hwbusiness_ad_video, accessibilityCustomAction21 = ResID.accessibility_custom_action_21, automatic = ResID.automatic, comFacebookFragmentContainer = ResID.com_facebook_fragment_container, forever = ResID.forever, layout = ResID.layout, notificationBackground = ResID.notification_background, rlHwbusinessAdNext = ResID.rl_hwbusiness_ad_next, subText = ResID.sub_text, tvTitle = ResID.tv_title;
        public static final int accessibilityCustomAction22 = ResID.accessibility_custom_action_22, basicControls = ResID.basic_controls, comFacebookLoginFragmentProgressBar = ResID.com_facebook_login_fragment_progress_bar, fragmentContainerViewTag = ResID.fragment_container_view_tag, left = ResID.left, notificationMainColumn = ResID.notification_main_column, rlParent = ResID.rl_parent, submenuarrow = ResID.submenuarrow, tvTitleLayout = ResID.tv_title_layout;
        /**
         * The private constructor stops this holder from being instantiated; it only carries
         * static fields.
         */
        private IdRefs() {}
    }
    /**
     * Integer resource ids read from ResINTEGER. These fields hold resource ids, not the integer
     * values themselves, so a value still has to be looked up through the resource system.
     */
    public static final class IntegerRefs {
        /**
         * The ab/et version ids come in normal and test pairs, here and in the teemo group below.
         * Changing only one id of a pair leaves its partner pointing at the old resource.
         */
        public static final int abAesVersion = ResINTEGER.ab_aes_version, abAesVersionTest = ResINTEGER.ab_aes_version_test, abcConfigActivityDefaultDur = ResINTEGER.abc_config_activityDefaultDur, abcConfigActivityShortDur = ResINTEGER.abc_config_activityShortDur, appBarElevationAnimDuration = ResINTEGER.app_bar_elevation_anim_duration, bottomSheetSlideDuration = ResINTEGER.bottom_sheet_slide_duration;
        public static final int cancelButtonImageAlpha = ResINTEGER.cancel_button_image_alpha, configTooltipAnimTime = ResINTEGER.config_tooltipAnimTime, designSnackbarTextMaxLines = ResINTEGER.design_snackbar_text_max_lines, designTabIndicatorAnimDurationMs = ResINTEGER.design_tab_indicator_anim_duration_ms, gidEtVersion = ResINTEGER.gid_et_version, googlePlayServicesVersion = ResINTEGER.google_play_services_version;
        public static final int hidePasswordDuration = ResINTEGER.hide_password_duration, mtrlBtnAnimDelayMs = ResINTEGER.mtrl_btn_anim_delay_ms, mtrlBtnAnimDurationMs = ResINTEGER.mtrl_btn_anim_duration_ms, mtrlChipAnimDuration = ResINTEGER.mtrl_chip_anim_duration, mtrlTabIndicatorAnimDurationMs = ResINTEGER.mtrl_tab_indicator_anim_duration_ms, showPasswordDuration = ResINTEGER.show_password_duration;
        public static final int statusBarNotificationInfoMaxnum = ResINTEGER.status_bar_notification_info_maxnum, teemoAbAesVersion = ResINTEGER.teemo_ab_aes_version, teemoEtVersion = ResINTEGER.teemo_et_version, teemoTestAbAesVersion = ResINTEGER.teemo_test_ab_aes_version, teemoTestEtVersion = ResINTEGER.teemo_test_et_version;
        /**
         * The private constructor stops this holder from being instantiated.
         */
        private IntegerRefs() {}
    }
    /**
     * Interpolator resource ids, each copied from the ResINTERPOLATOR field of the same name.
     */
    public static final class InterpolatorRefs {
        public static final int mtrlFastOutLinearIn = ResINTERPOLATOR.mtrl_fast_out_linear_in, mtrlFastOutSlowIn = ResINTERPOLATOR.mtrl_fast_out_slow_in, mtrlLinear = ResINTERPOLATOR.mtrl_linear, mtrlLinearOutSlowIn = ResINTERPOLATOR.mtrl_linear_out_slow_in;
        /**
         * The private constructor stops this holder from being instantiated.
         */
        private InterpolatorRefs() {}
    }
    /**
     * Layout resource ids read from ResLAYOUT. The camelCase name drops underscores, and a digit
     * inside a name stays attached to its word, as in media2Widget and Icons2line.
     */
    public static final class LayoutRefs {
        /**
         * arcoreEducation reads ResLAYOUT.__arcore_education. The two leading underscores of the
         * source name are not part of the field name, so searching for one name does not find the
         * other.
         */
        public static final int arcoreEducation = ResLAYOUT.__arcore_education, abcSearchView = ResLAYOUT.abc_search_view, abcSelectDialogMaterial = ResLAYOUT.abc_select_dialog_material, abcTooltip = ResLAYOUT.abc_tooltip;
        public static final int abcActionBarTitleItem = ResLAYOUT.abc_action_bar_title_item, abcActionBarUpContainer = ResLAYOUT.abc_action_bar_up_container, abcActionMenuItemLayout = ResLAYOUT.abc_action_menu_item_layout, abcActionMenuLayout = ResLAYOUT.abc_action_menu_layout, abcActionModeBar = ResLAYOUT.abc_action_mode_bar;
        public static final int abcActionModeCloseItemMaterial = ResLAYOUT.abc_action_mode_close_item_material, abcActivityChooserView = ResLAYOUT.abc_activity_chooser_view, abcActivityChooserViewListItem = ResLAYOUT.abc_activity_chooser_view_list_item, abcAlertDialogButtonBarMaterial = ResLAYOUT.abc_alert_dialog_button_bar_material;
        public static final int abcAlertDialogMaterial = ResLAYOUT.abc_alert_dialog_material, abcAlertDialogTitleMaterial = ResLAYOUT.abc_alert_dialog_title_material, abcCascadingMenuItemLayout = ResLAYOUT.abc_cascading_menu_item_layout, abcDialogTitleMaterial = ResLAYOUT.abc_dialog_title_material, abcExpandedMenuLayout = ResLAYOUT.abc_expanded_menu_layout;
        public static final int abcListMenuItemCheckbox = ResLAYOUT.abc_list_menu_item_checkbox, abcListMenuItemIcon = ResLAYOUT.abc_list_menu_item_icon, abcListMenuItemLayout = ResLAYOUT.abc_list_menu_item_layout, abcListMenuItemRadio = ResLAYOUT.abc_list_menu_item_radio, abcPopupMenuHeaderItemLayout = ResLAYOUT.abc_popup_menu_header_item_layout;
        public static final int abcPopupMenuItemLayout = ResLAYOUT.abc_popup_menu_item_layout, abcScreenContentInclude = ResLAYOUT.abc_screen_content_include, abcScreenSimple = ResLAYOUT.abc_screen_simple, abcScreenSimpleOverlayActionMode = ResLAYOUT.abc_screen_simple_overlay_action_mode, abcScreenToolbar = ResLAYOUT.abc_screen_toolbar, abcSearchDropdownItemIcons2line = ResLAYOUT.abc_search_dropdown_item_icons_2line;
        /**
         * Activity layouts come first, then the brand_ video ad pieces. Most brand_ pieces also
         * have a _small or _landscape variant that needs a matching field when one is added.
         */
        public static final int activityAppWeb = ResLAYOUT.activity_app_web, activityIabInterstitial = ResLAYOUT.activity_iab_interstitial, activityInappbrowser = ResLAYOUT.activity_inappbrowser, activityIncentiveVideo = ResLAYOUT.activity_incentive_video, activityInterstitialNew = ResLAYOUT.activity_interstitial_new;
        public static final int activityValnoviaWebview = ResLAYOUT.activity_valnovia_webview, activityVideoDetail = ResLAYOUT.activity_video_detail, activityWeb = ResLAYOUT.activity_web, adplayerResizable = ResLAYOUT.adplayer_resizable, brandLearnMore = ResLAYOUT.brand_learn_more;
        public static final int brandLearnMoreSmall = ResLAYOUT.brand_learn_more_small, brandMuteUnmute = ResLAYOUT.brand_mute_unmute, brandMuteUnmuteSmall = ResLAYOUT.brand_mute_unmute_small, brandReplay = ResLAYOUT.brand_replay, brandReplaySmall = ResLAYOUT.brand_replay_small;
        public static final int brandSkip = ResLAYOUT.brand_skip, brandSkipSmall = ResLAYOUT.brand_skip_small, brandSponsoredSeconds = ResLAYOUT.brand_sponsored_seconds, brandSponsoredSecondsSmall = ResLAYOUT.brand_sponsored_seconds_small;
        public static final int brandUnder21VcVideo = ResLAYOUT.brand_under21_vc_video, brandUnder21VcVideoLandscape = ResLAYOUT.brand_under21_vc_video_landscape, brandVcLearnMore = ResLAYOUT.brand_vc_learn_more, brandVcMuteUnmute = ResLAYOUT.brand_vc_mute_unmute, brandVcProgressBar = ResLAYOUT.brand_vc_progress_bar, brandVcReplayLayout = ResLAYOUT.brand_vc_replay_layout;
        public static final int brandVcSeconds = ResLAYOUT.brand_vc_seconds, brandVcSkip = ResLAYOUT.brand_vc_skip, brandVcSponsored = ResLAYOUT.brand_vc_sponsored, brandVcVideo = ResLAYOUT.brand_vc_video, brandVcVideoLandscape = ResLAYOUT.brand_vc_video_landscape;
        public static final int browserActionsContextMenuPage = ResLAYOUT.browser_actions_context_menu_page, browserActionsContextMenuRow = ResLAYOUT.browser_actions_context_menu_row, closeableLayout = ResLAYOUT.closeable_layout, comFacebookActivityLayout = ResLAYOUT.com_facebook_activity_layout;
        public static final int comFacebookDeviceAuthDialogFragment = ResLAYOUT.com_facebook_device_auth_dialog_fragment, comFacebookLoginFragment = ResLAYOUT.com_facebook_login_fragment, comFacebookSmartDeviceDialogFragment = ResLAYOUT.com_facebook_smart_device_dialog_fragment, comFacebookTooltipBubble = ResLAYOUT.com_facebook_tooltip_bubble;
        public static final int commonAdLayout = ResLAYOUT.common_ad_layout, commonNativeAdLayout = ResLAYOUT.common_native_ad_layout, commonVideoAdLayout = ResLAYOUT.common_video_ad_layout, commonVideoDefault = ResLAYOUT.common_video_default, customDialog = ResLAYOUT.custom_dialog;
        public static final int designBottomNavigationItem = ResLAYOUT.design_bottom_navigation_item, designBottomSheetDialog = ResLAYOUT.design_bottom_sheet_dialog, designLayoutSnackbar = ResLAYOUT.design_layout_snackbar, designLayoutSnackbarInclude = ResLAYOUT.design_layout_snackbar_include;
        public static final int designLayoutTabIcon = ResLAYOUT.design_layout_tab_icon, designLayoutTabText = ResLAYOUT.design_layout_tab_text, designMenuItemActionArea = ResLAYOUT.design_menu_item_action_area, designNavigationItem = ResLAYOUT.design_navigation_item;
        public static final int designNavigationItemHeader = ResLAYOUT.design_navigation_item_header, designNavigationItemSeparator = ResLAYOUT.design_navigation_item_separator, designNavigationItemSubheader = ResLAYOUT.design_navigation_item_subheader, designNavigationMenu = ResLAYOUT.design_navigation_menu;
        public static final int designNavigationMenuItem = ResLAYOUT.design_navigation_menu_item, designTextInputPasswordIcon = ResLAYOUT.design_text_input_password_icon, dialogValnoViaCommon = ResLAYOUT.dialog_ip_store_common, libSnsProgressDialog = ResLAYOUT.lib_sns_progress_dialog;
        /**
         * The media2 widget and notification_template groups below keep the full source name in
         * camelCase, however long, so each field can be matched to its source.
         */
        public static final int media2WidgetEmbeddedTransportControls = ResLAYOUT.media2_widget_embedded_transport_controls, media2WidgetFullTransportControls = ResLAYOUT.media2_widget_full_transport_controls, media2WidgetMediaController = ResLAYOUT.media2_widget_media_controller;
        public static final int media2WidgetMinimalTransportControls = ResLAYOUT.media2_widget_minimal_transport_controls, media2WidgetMusicWithTitleLandscape = ResLAYOUT.media2_widget_music_with_title_landscape, media2WidgetMusicWithTitlePortrait = ResLAYOUT.media2_widget_music_with_title_portrait;
        public static final int media2WidgetMusicWithoutTitle = ResLAYOUT.media2_widget_music_without_title, media2WidgetSettingsList = ResLAYOUT.media2_widget_settings_list, media2WidgetSettingsListItem = ResLAYOUT.media2_widget_settings_list_item, media2WidgetSubSettingsListItem = ResLAYOUT.media2_widget_sub_settings_list_item;
        public static final int messengerButtonSendBlueLarge = ResLAYOUT.messenger_button_send_blue_large, messengerButtonSendBlueRound = ResLAYOUT.messenger_button_send_blue_round, messengerButtonSendBlueSmall = ResLAYOUT.messenger_button_send_blue_small;
        public static final int messengerButtonSendWhiteLarge = ResLAYOUT.messenger_button_send_white_large, messengerButtonSendWhiteRound = ResLAYOUT.messenger_button_send_white_round, messengerButtonSendWhiteSmall = ResLAYOUT.messenger_button_send_white_small;
        public static final int mtrlLayoutSnackbar = ResLAYOUT.mtrl_layout_snackbar, mtrlLayoutSnackbarInclude = ResLAYOUT.mtrl_layout_snackbar_include, notificationAction = ResLAYOUT.notification_action;
        public static final int notificationActionTombstone = ResLAYOUT.notification_action_tombstone, notificationMediaAction = ResLAYOUT.notification_media_action, notificationMediaCancelAction = ResLAYOUT.notification_media_cancel_action;
        public static final int notificationTemplateBigMedia = ResLAYOUT.notification_template_big_media, notificationTemplateBigMediaCustom = ResLAYOUT.notification_template_big_media_custom, notificationTemplateBigMediaNarrow = ResLAYOUT.notification_template_big_media_narrow;
        public static final int notificationTemplateBigMediaNarrowCustom = ResLAYOUT.notification_template_big_media_narrow_custom, notificationTemplateCustomBig = ResLAYOUT.notification_template_custom_big, notificationTemplateIconGroup = ResLAYOUT.notification_template_icon_group, notificationTemplateLinesMedia = ResLAYOUT.notification_template_lines_media;
        public static final int notificationTemplateMedia = ResLAYOUT.notification_template_media, notificationTemplateMediaCustom = ResLAYOUT.notification_template_media_custom, notificationTemplatePartChronometer = ResLAYOUT.notification_template_part_chronometer, notificationTemplatePartTime = ResLAYOUT.notification_template_part_time;
        public static final int radialCountdownLayout = ResLAYOUT.radial_countdown_layout, sdkGpLoading = ResLAYOUT.sdk_gp_loading, selectDialogItemMaterial = ResLAYOUT.select_dialog_item_material, selectDialogMultichoiceMaterial = ResLAYOUT.select_dialog_multichoice_material;
        public static final int selectDialogSinglechoiceMaterial = ResLAYOUT.select_dialog_singlechoice_material, srlClassicsFooter = ResLAYOUT.srl_classics_footer, srlClassicsHeader = ResLAYOUT.srl_classics_header, supportSimpleSpinnerDropdownItem = ResLAYOUT.support_simple_spinner_dropdown_item;
        public static final int vastLayout = ResLAYOUT.vast_layout, vastVideoCloseButtonWidget = ResLAYOUT.vast_video_close_button_widget, videoCtaButtonLayout = ResLAYOUT.video_cta_button_layout, webviewContent = ResLAYOUT.webview_content;
        /**
         * The private constructor stops this holder from being instantiated.
         */
        private LayoutRefs() {}
    }
    /**
     * Mipmap resource ids, copied from ResMIPMAP.
     */
    public static final class MipmapRefs {
        public static final int icCloseBlack = ResMIPMAP.ic_close_black, nonNetwork = ResMIPMAP.non_network;
        /**
         * The private constructor stops this holder from being instantiated.
         */
        private MipmapRefs() {}
    }
    public static final class RawRefs {
        /**
         * lang639_1 keeps the underscore between the two numbers from ResRAW.lang_639_1, because
         * joining them would read as a single number.
         */
        public static final int keep = ResRAW.keep, keepArcore = ResRAW.keep_arcore, lang639_1 = ResRAW.lang_639_1;
        /**
         * The private constructor stops this holder from being instantiated.
         */
        private RawRefs() {}
    }

    /**
     * String resource identifiers. Each field holds the int id, not the text, so callers still
     * resolve it through a resources lookup at runtime. Renaming or removing a field in ResSTRING
     * makes this class fail to compile, which points straight at the alias to update.
     */
    public static final class StringIds {
        /**
         * Private so the holder cannot be instantiated; StyleIds has no such constructor.
         */
        private StringIds() {
        }

        /**
         * Lines are grouped only loosely, so a new alias can go anywhere. Each name is the
         * camel-case form of its resource name, with any leading prefix dropped, as in
         * abc_action_menu_overflow_description becoming actionMenuOverflowDescription.
         */
        public static final int actionMenuOverflowDescription = ResSTRING.abc_action_menu_overflow_description;
        public static final int facebookDeviceAuthInstructions = ResSTRING.com_facebook_device_auth_instructions;
        public static final int download = ResSTRING.download;
        public static final int messengerSendButtonText = ResSTRING.messenger_send_button_text;
        public static final int srlFooterFailed = ResSTRING.srl_footer_failed;

        public static final int actionModeDone = ResSTRING.abc_action_mode_done;
        public static final int facebookImageDownloadUnknownError = ResSTRING.com_facebook_image_download_unknown_error;
        public static final int downloading = ResSTRING.downloading;
        /**
         * The camera aliases drop the mtcamera_ prefix of their resource names, so search by the
         * ResSTRING name when tracing one of them.
         */
        public static final int cameraSystemHtc = ResSTRING.mtcamera_system_htc;
        public static final int srlFooterFinish = ResSTRING.srl_footer_finish;

        public static final int actionActivityChooserViewSeeAll = ResSTRING.abc_activity_chooser_view_see_all;
        public static final int facebookInternetPermissionErrorMessage = ResSTRING.com_facebook_internet_permission_error_message;
        public static final int downloadingMinuToast = ResSTRING.downloading_minu_toast;
        public static final int cameraSystemHuawei = ResSTRING.mtcamera_system_huawei;
        public static final int srlFooterLoading = ResSTRING.srl_footer_loading;
        public static final int activityChooserViewChooseApplication = ResSTRING.abc_activitychooserview_choose_application;
        public static final int facebookInternetPermissionErrorTitle = ResSTRING.com_facebook_internet_permission_error_title;
        public static final int fabTransformationScrimBehavior = ResSTRING.fab_transformation_scrim_behavior;
        public static final int cameraSystemMeizu = ResSTRING.mtcamera_system_meizu;
        public static final int srlFooterNothing = ResSTRING.srl_footer_nothing;
        public static final int capitalOff = ResSTRING.abc_capital_off;
        public static final int facebookLikeButtonLiked = ResSTRING.com_facebook_like_button_liked;
        public static final int fabTransformationSheetBehavior = ResSTRING.fab_transformation_sheet_behavior;
        public static final int cameraSystemSamsung = ResSTRING.mtcamera_system_samsung;
        public static final int srlFooterPulling = ResSTRING.srl_footer_pulling;
        public static final int capitalOn = ResSTRING.abc_capital_on;
        public static final int facebookLikeButtonNotLiked = ResSTRING.com_facebook_like_button_not_liked;
        public static final int fcmFallbackNotificationChannelLabel = ResSTRING.fcm_fallback_notification_channel_label;
        public static final int cameraSystemXiaomi = ResSTRING.mtcamera_system_xiaomi;
        public static final int srlFooterRefreshing = ResSTRING.srl_footer_refreshing;
        public static final int fontFamilyBody1Material = ResSTRING.abc_font_family_body_1_material;
        public static final int facebookLoading = ResSTRING.com_facebook_loading;
        /**
         * This and the other key, password and app id aliases are int resource ids like every
         * other field here. The actual strings stay in the resource table and are read at runtime.
         */
        public static final int gidAppKey = ResSTRING.gid_app_key;
        public static final int mtrlChipCloseIconContentDescription = ResSTRING.mtrl_chip_close_icon_content_description;
        public static final int srlFooterRelease = ResSTRING.srl_footer_release;
        public static final int fontFamilyBody2Material = ResSTRING.abc_font_family_body_2_material;
        public static final int facebookLoginviewCancelAction = ResSTRING.com_facebook_loginview_cancel_action;
        public static final int gidRsaKey = ResSTRING.gid_rsa_key;
        public static final int multimediatoolsDummy = ResSTRING.multimediatools_dummy;
        public static final int srlHeaderFailed = ResSTRING.srl_header_failed;
        public static final int fontFamilyButtonMaterial = ResSTRING.abc_font_family_button_material;
        public static final int facebookLoginviewLogInButton = ResSTRING.com_facebook_loginview_log_in_button;
        public static final int googlePlayCanNotConnect = ResSTRING.google_play_can_not_connect;
        public static final int nativeSponsoredText = ResSTRING.native_sponsored_text;
        public static final int srlHeaderFinish = ResSTRING.srl_header_finish;
        public static final int fontFamilyCaptionMaterial = ResSTRING.abc_font_family_caption_material;
        public static final int facebookLoginviewLogInButtonContinue = ResSTRING.com_facebook_loginview_log_in_button_continue;
        public static final int googlePlayCanNotConnectDetail = ResSTRING.google_play_can_not_connect_detail;
        public static final int networkErrorDesc = ResSTRING.network_error_desc;
        public static final int srlHeaderLoading = ResSTRING.srl_header_loading;
        public static final int fontFamilyDisplay1Material = ResSTRING.abc_font_family_display_1_material;
        public static final int facebookLoginviewLogInButtonLong = ResSTRING.com_facebook_loginview_log_in_button_long;
        public static final int googlePlayDataSynTip = ResSTRING.google_play_data_syn_tip;
        public static final int networkErrorTitle = ResSTRING.network_error_title;
        public static final int srlHeaderPulling = ResSTRING.srl_header_pulling;
        public static final int fontFamilyDisplay2Material = ResSTRING.abc_font_family_display_2_material;
        public static final int facebookLoginviewLogOutAction = ResSTRING.com_facebook_loginview_log_out_action;
        public static final int gpsPromptContext = ResSTRING.gps_prompt_context;
        public static final int openNow = ResSTRING.open_now;
        public static final int srlHeaderRefreshing = ResSTRING.srl_header_refreshing;
        public static final int fontFamilyDisplay3Material = ResSTRING.abc_font_family_display_3_material;
        public static final int facebookLoginviewLogOutButton = ResSTRING.com_facebook_loginview_log_out_button;
        public static final int gpsPromptTitle = ResSTRING.gps_prompt_title;
        public static final int passwordToggleContentDescription = ResSTRING.password_toggle_content_description;
        public static final int srlHeaderRelease = ResSTRING.srl_header_release;
        public static final int fontFamilyDisplay4Material = ResSTRING.abc_font_family_display_4_material;
        public static final int facebookLoginviewLoggedInAs = ResSTRING.com_facebook_loginview_logged_in_as;
        public static final int hideBottomViewOnScrollBehavior = ResSTRING.hide_bottom_view_on_scroll_behavior;
        public static final int pathPasswordEye = ResSTRING.path_password_eye;
        public static final int srlHeaderSecondary = ResSTRING.srl_header_secondary;
        public static final int fontFamilyHeadlineMaterial = ResSTRING.abc_font_family_headline_material;
        public static final int facebookLoginviewLoggedInUsingFacebook = ResSTRING.com_facebook_loginview_logged_in_using_facebook;
        public static final int interstitialDefaultButtonText = ResSTRING.interstitial_default_button_text;
        public static final int pathPasswordEyeMaskStrikeThrough = ResSTRING.path_password_eye_mask_strike_through;
        public static final int srlHeaderUpdate = ResSTRING.srl_header_update;
        public static final int fontFamilyMenuMaterial = ResSTRING.abc_font_family_menu_material;
        public static final int facebookNetworkError = ResSTRING.com_facebook_network_error;
        public static final int learnMoreTextIncentive = ResSTRING.learn_more_text_incentive;
        public static final int pathPasswordEyeMaskVisible = ResSTRING.path_password_eye_mask_visible;
        public static final int statusBarNotificationInfoOverflow = ResSTRING.status_bar_notification_info_overflow;
        public static final int fontFamilySubheadMaterial = ResSTRING.abc_font_family_subhead_material;
        public static final int facebookRequestCanceled = ResSTRING.com_facebook_request_canceled;
        public static final int loginAgain = ResSTRING.login_again;
        public static final int pathPasswordStrikeThrough = ResSTRING.path_password_strike_through;
        /**
         * The name describes the resource, not the field: this is an ordinary int id and is never
         * a Java null.
         */
        public static final int strNull = ResSTRING.str_null;
        public static final int fontFamilyTitleMaterial = ResSTRING.abc_font_family_title_material;
        public static final int facebookRequestSended = ResSTRING.com_facebook_request_sended;
        public static final int loginCancel = ResSTRING.login_cancel;
        public static final int pauseButtonContentDescription = ResSTRING.pause_button_content_description;
        /**
         * The teemo and ab key aliases come in normal and test pairs, such as abAesKey and
         * abAesKeyTest. Choosing between the two is up to the caller; nothing in this class picks
         * one.
         */
        public static final int teemoAbAesKey = ResSTRING.teemo_ab_aes_key;
        public static final int menuAltShortcutLabel = ResSTRING.abc_menu_alt_shortcut_label;
        public static final int facebookSendButtonText = ResSTRING.com_facebook_send_button_text;
        public static final int loginFail = ResSTRING.login_fail;
        public static final int playButtonContentDescription = ResSTRING.play_button_content_description;
        public static final int teemoAppKey = ResSTRING.teemo_app_key;
        public static final int menuCtrlShortcutLabel = ResSTRING.abc_menu_ctrl_shortcut_label;
        public static final int facebookShareButtonText = ResSTRING.com_facebook_share_button_text;
        public static final int loginFirst = ResSTRING.login_first;
        public static final int pushkitChannel = ResSTRING.pushkit_channel;
        public static final int teemoAppPassword = ResSTRING.teemo_app_password;
        public static final int menuDeleteShortcutLabel = ResSTRING.abc_menu_delete_shortcut_label;
        public static final int facebookSmartDeviceInstructions = ResSTRING.com_facebook_smart_device_instructions;
        public static final int loginSuccess = ResSTRING.login_success;
        /**
         * The s1 to s7 aliases keep the resource names unchanged because those names carry no
         * wording to convert.
         */
        public static final int s1 = ResSTRING.s1;
        public static final int teemoRsaKey = ResSTRING.teemo_rsa_key;
        public static final int menuEnterShortcutLabel = ResSTRING.abc_menu_enter_shortcut_label;
        public static final int facebookSmartDeviceInstructionsOr = ResSTRING.com_facebook_smart_device_instructions_or;
        public static final int logoutSuccess = ResSTRING.logout_success;
        public static final int s2 = ResSTRING.s2;
        public static final int teemoTestAbAesKey = ResSTRING.teemo_test_ab_aes_key;
        public static final int menuFunctionShortcutLabel = ResSTRING.abc_menu_function_shortcut_label;
        public static final int facebookSmartLoginConfirmationCancel = ResSTRING.com_facebook_smart_login_confirmation_cancel;
        public static final int mcv2BackButtonDesc = ResSTRING.mcv2_back_button_desc;
        public static final int s3 = ResSTRING.s3;
        public static final int teemoTestAppKey = ResSTRING.teemo_test_app_key;
        public static final int menuMetaShortcutLabel = ResSTRING.abc_menu_meta_shortcut_label;
        public static final int facebookSmartLoginConfirmationContinueAs = ResSTRING.com_facebook_smart_login_confirmation_continue_as;
        public static final int mcv2CcIsOff = ResSTRING.mcv2_cc_is_off;
        public static final int s4 = ResSTRING.s4;
        public static final int teemoTestAppPassword = ResSTRING.teemo_test_app_password;
        public static final int menuShiftShortcutLabel = ResSTRING.abc_menu_shift_shortcut_label;
        public static final int facebookSmartLoginConfirmationTitle = ResSTRING.com_facebook_smart_login_confirmation_title;
        public static final int mcv2CcIsOn = ResSTRING.mcv2_cc_is_on;
        public static final int s5 = ResSTRING.s5;
        public static final int teemoTestRsaKey = ResSTRING.teemo_test_rsa_key;
        public static final int menuSpaceShortcutLabel = ResSTRING.abc_menu_space_shortcut_label;
        public static final int facebookTooltipDefault = ResSTRING.com_facebook_tooltip_default;
        public static final int mcv2ErrorDialogButton = ResSTRING.mcv2_error_dialog_button;
        public static final int s6 = ResSTRING.s6;
        public static final int vastDetailTextIncentive = ResSTRING.vast_detail_text_incentive;
        /**
         * Resource names that start with MediaControlView_ keep that prefix in the alias, only
         * lower-cased and camel-cased, unlike the abc_ names, whose prefix is dropped.
         */
        public static final int mediaControlViewAdRemainingTime = ResSTRING.MediaControlView_ad_remaining_time;
        public static final int menuSymShortcutLabel = ResSTRING.abc_menu_sym_shortcut_label;
        public static final int comMopubNativeadsSponsoredBy = ResSTRING.com_mopub_nativeads_sponsored_by;
        public static final int mcv2FfwdButtonDesc = ResSTRING.mcv2_ffwd_button_desc;
        public static final int s7 = ResSTRING.s7;
        public static final int vastModelTitleIncentive = ResSTRING.vast_model_title_incentive;
        public static final int mediaControlViewAdSkipWaitTime = ResSTRING.MediaControlView_ad_skip_wait_time;
        public static final int prependShortcutLabel = ResSTRING.abc_prepend_shortcut_label;
        public static final int commonAdLearnMore = ResSTRING.common_ad_learn_more;
        public static final int mcv2FullScreenButtonDesc = ResSTRING.mcv2_full_screen_button_desc;
        public static final int searchMenuTitle = ResSTRING.search_menu_title;
        public static final int vastTimeSecTag = ResSTRING.vast_time_sec_tag;
        public static final int mediaControlViewAdText = ResSTRING.MediaControlView_ad_text;
        public static final int searchHint = ResSTRING.abc_search_hint;
        public static final int commonGooglePlayServicesEnableButton = ResSTRING.common_google_play_services_enable_button;
        public static final int mcv2LaunchButtonDesc = ResSTRING.mcv2_launch_button_desc;
        public static final int shareCancel = ResSTRING.share_cancel;
        public static final int vastWatchTextIncentive = ResSTRING.vast_watch_text_incentive;
        public static final int mediaControlViewAudioTrackNoneText = ResSTRING.MediaControlView_audio_track_none_text;
        public static final int searchviewDescriptionClear = ResSTRING.abc_searchview_description_clear;
        public static final int commonGooglePlayServicesEnableText = ResSTRING.common_google_play_services_enable_text;
        public static final int mcv2MusicArtistUnknownText = ResSTRING.mcv2_music_artist_unknown_text;
        /**
         * The spellings nofound, loadPic, unknow and sended follow the resource names. Renaming
         * the alias alone leaves the ResSTRING reference unchanged.
         */
        public static final int shareErrorAppidNofound = ResSTRING.share_error_appid_nofound;
        public static final int vastWifiTextIncentive = ResSTRING.vast_wifi_text_incentive;
        public static final int mediaControlViewAudioTrackNumberText = ResSTRING.MediaControlView_audio_track_number_text;
        public static final int searchviewDescriptionQuery = ResSTRING.abc_searchview_description_query;
        public static final int commonGooglePlayServicesEnableTitle = ResSTRING.common_google_play_services_enable_title;
        public static final int mcv2MusicTitleUnknownText = ResSTRING.mcv2_music_title_unknown_text;
        public static final int shareErrorConnect = ResSTRING.share_error_connect;
        public static final int videoDesText = ResSTRING.video_des_text;
        public static final int mediaControlViewAudioTrackText = ResSTRING.MediaControlView_audio_track_text;
        public static final int searchviewDescriptionSearch = ResSTRING.abc_searchview_description_search;
        public static final int commonGooglePlayServicesInstallButton = ResSTRING.common_google_play_services_install_button;
        public static final int mcv2NextButtonDesc = ResSTRING.mcv2_next_button_desc;
        public static final int shareErrorConnectServerTimeout = ResSTRING.share_error_connect_server_timeout;
        public static final int videoTitleText = ResSTRING.video_title_text;
        public static final int mediaControlViewCustomPlaybackSpeedText = ResSTRING.MediaControlView_custom_playback_speed_text;
        public static final int searchviewDescriptionSubmit = ResSTRING.abc_searchview_description_submit;
        public static final int commonGooglePlayServicesInstallText = ResSTRING.common_google_play_services_install_text;
        public static final int mcv2NonMusicTitleUnknownText = ResSTRING.mcv2_non_music_title_unknown_text;
        public static final int shareErrorLoadPic = ResSTRING.share_error_loadPic;
        public static final int mediaControlViewPlaybackSpeedNormal = ResSTRING.MediaControlView_playback_speed_normal;
        public static final int searchviewDescriptionVoice = ResSTRING.abc_searchview_description_voice;
        public static final int commonGooglePlayServicesInstallTitle = ResSTRING.common_google_play_services_install_title;
        public static final int mcv2OverflowLeftButtonDesc = ResSTRING.mcv2_overflow_left_button_desc;
        public static final int shareErrorParams = ResSTRING.share_error_params;
        public static final int mediaControlViewPlaybackSpeedText = ResSTRING.MediaControlView_playback_speed_text;
        public static final int shareactionproviderShareWith = ResSTRING.abc_shareactionprovider_share_with;
        public static final int commonGooglePlayServicesNotificationChannelName = ResSTRING.common_google_play_services_notification_channel_name;
        public static final int mcv2OverflowRightButtonDesc = ResSTRING.mcv2_overflow_right_button_desc;
        public static final int shareErrorProperties = ResSTRING.share_error_properties;
        public static final int mediaControlViewSubtitleOffText = ResSTRING.MediaControlView_subtitle_off_text;
        public static final int shareactionproviderShareWithApplication = ResSTRING.abc_shareactionprovider_share_with_application;
        public static final int commonGooglePlayServicesNotificationTicker = ResSTRING.common_google_play_services_notification_ticker;
        public static final int mcv2PauseButtonDesc = ResSTRING.mcv2_pause_button_desc;
        public static final int shareErrorUnknow = ResSTRING.share_error_unknow;
        public static final int mediaControlViewSubtitleTrackNumberAndLangText = ResSTRING.MediaControlView_subtitle_track_number_and_lang_text;
        public static final int toolbarCollapseDescription = ResSTRING.abc_toolbar_collapse_description;
        public static final int commonGooglePlayServicesUnknownIssue = ResSTRING.common_google_play_services_unknown_issue;
        public static final int mcv2PlayButtonDesc = ResSTRING.mcv2_play_button_desc;
        public static final int shareFail = ResSTRING.share_fail;
        public static final int mediaControlViewSubtitleTrackNumberText = ResSTRING.MediaControlView_subtitle_track_number_text;
        public static final int appName = ResSTRING.app_name;
        public static final int commonGooglePlayServicesUnsupportedText = ResSTRING.common_google_play_services_unsupported_text;
        public static final int mcv2PlaybackErrorText = ResSTRING.mcv2_playback_error_text;
        public static final int shareImageurlCanNotEmpty = ResSTRING.share_imageurl_can_not_empty;
        public static final int mediaControlViewTimePlaceholder = ResSTRING.MediaControlView_time_placeholder;
        public static final int appbarScrollingViewBehavior = ResSTRING.appbar_scrolling_view_behavior;
        public static final int commonGooglePlayServicesUpdateButton = ResSTRING.common_google_play_services_update_button;
        public static final int mcv2PreviousButtonDesc = ResSTRING.mcv2_previous_button_desc;
        public static final int shareProcessing = ResSTRING.share_processing;
        public static final int mediaControlViewVideoQualityAutoText = ResSTRING.MediaControlView_video_quality_auto_text;
        public static final int bannerBtnText = ResSTRING.banner_btn_text;
        public static final int commonGooglePlayServicesUpdateText = ResSTRING.common_google_play_services_update_text;
        public static final int mcv2ReplayButtonDesc = ResSTRING.mcv2_replay_button_desc;
        public static final int shareSending = ResSTRING.share_sending;
        /**
         * The upper-case resource name SinglePartExpandableAd only gets a lower-case first letter
         * here.
         */
        public static final int singlePartExpandableAd = ResSTRING.SinglePartExpandableAd;
        public static final int bottomSheetBehavior = ResSTRING.bottom_sheet_behavior;
        public static final int commonGooglePlayServicesUpdateTitle = ResSTRING.common_google_play_services_update_title;
        public static final int mcv2RewindButtonDesc = ResSTRING.mcv2_rewind_button_desc;
        public static final int shareSuccess = ResSTRING.share_success;
        /**
         * The leading double underscore of the __arcore_ names is dropped in the alias; the
         * right-hand side must keep it.
         */
        public static final int arcoreCancel = ResSTRING.__arcore_cancel;
        public static final int brandLearnMoreText = ResSTRING.brand_learn_more_text;
        public static final int commonGooglePlayServicesUpdatingText = ResSTRING.common_google_play_services_updating_text;
        public static final int mcv2SeekBarDesc = ResSTRING.mcv2_seek_bar_desc;
        public static final int shareUninstalledFacebook = ResSTRING.share_uninstalled_facebook;
        public static final int arcoreContinue = ResSTRING.__arcore_continue;
        public static final int brandReplayText = ResSTRING.brand_replay_text;
        public static final int commonGooglePlayServicesWearUpdateText = ResSTRING.common_google_play_services_wear_update_text;
        public static final int mcv2SettingsButtonDesc = ResSTRING.mcv2_settings_button_desc;
        public static final int skipToNextItemButtonContentDescription = ResSTRING.skip_to_next_item_button_content_description;
        public static final int arcoreInstallApp = ResSTRING.__arcore_install_app;
        public static final int brandSkipText = ResSTRING.brand_skip_text;
        public static final int commonOpenOnPhone = ResSTRING.common_open_on_phone;
        public static final int mcv2VideoQualityButtonDesc = ResSTRING.mcv2_video_quality_button_desc;
        public static final int skipToPreviousItemButtonContentDescription = ResSTRING.skip_to_previous_item_button_content_description;
        public static final int arcoreInstallFeature = ResSTRING.__arcore_install_feature;
        /**
         * The misspelling spnosored comes from the resource name; keep both sides in step when
         * renaming.
         */
        public static final int brandSpnosoredSeconds = ResSTRING.brand_spnosored_seconds;
        public static final int commonSigninButtonText = ResSTRING.common_signin_button_text;
        /**
         * This and the other aliases from here to webviewStartDownload drop a leading prefix of
         * the resource name, so the alias alone does not show the full resource name.
         */
        public static final int ciVariantId = ResSTRING.meitu_ci_variant_id;
        public static final int snsAuthorizeNeed = ResSTRING.sns_authorize_need;
        public static final int arcoreInstalling = ResSTRING.__arcore_installing;
        public static final int brandSponsoredIabText = ResSTRING.brand_sponsored_iab_text;
        public static final int commonSigninButtonTextLong = ResSTRING.common_signin_button_text_long;
        public static final int remoteAppId = ResSTRING.meitu_remote_app_id;
        public static final int snsLoadWebPage = ResSTRING.sns_loadWebPage;
        public static final int abAesKey = ResSTRING.ab_aes_key;
        public static final int brandSponsoredText = ResSTRING.brand_sponsored_text;
        public static final int commonTips = ResSTRING.common_tips;
        public static final int webviewChooseFile = ResSTRING.meitu_webview_choose_file;
        public static final int snsLoginFailedCheckNetwork = ResSTRING.sns_loginFailed_checkNetwork;
        public static final int abAesKeyTest = ResSTRING.ab_aes_key_test;
        public static final int cancel = ResSTRING.cancel;
        public static final int confirm = ResSTRING.confirm;
        public static final int webviewDownloadFailed = ResSTRING.meitu_webview_download_failed;
        public static final int snsLoginFailedTryAgain = ResSTRING.sns_loginFailed_tryAgain;
        public static final int abAppKey = ResSTRING.ab_app_key;
        public static final int characterCounterContentDescription = ResSTRING.character_counter_content_description;
        public static final int contentDescriptionDelete = ResSTRING.content_description_delete;
        public static final int webviewPicSaveAt = ResSTRING.meitu_webview_pic_save_at;
        public static final int snsRepeatSameMsgTips = ResSTRING.sns_repeat_same_msg_tips;
        public static final int abAppKeyTest = ResSTRING.ab_app_key_test;
        public static final int characterCounterPattern = ResSTRING.character_counter_pattern;
        public static final int contentDescriptionPause = ResSTRING.content_description_pause;
        public static final int webviewPicSavePop = ResSTRING.meitu_webview_pic_save_pop;
        public static final int snsWaitamoment = ResSTRING.sns_waitamoment;
        public static final int actionBarHomeDescription = ResSTRING.abc_action_bar_home_description;
        public static final int closeButtonDefaultText = ResSTRING.close_button_default_text;
        public static final int defaultNotificationChannelName = ResSTRING.default_notification_channel_name;
        public static final int webviewSaving = ResSTRING.meitu_webview_saving;
        public static final int srlComponentFalsify = ResSTRING.srl_component_falsify;
        public static final int actionBarUpDescription = ResSTRING.abc_action_bar_up_description;
        public static final int closeButtonTypeFace = ResSTRING.close_button_type_face;
        public static final int downNow = ResSTRING.down_now;
        public static final int webviewStartDownload = ResSTRING.meitu_webview_start_download;
        public static final int srlContentEmpty = ResSTRING.srl_content_empty;
    }

    /**
     * Style resource identifiers, kept apart from the strings. Unlike StringIds, this class
     * declares no constructor, so it can still be instantiated, although doing so gives access to
     * nothing extra.
     */
    public static final class StyleIds {
        /**
         * Underscore-separated style names become camel case. For example,
         * Base_TextAppearance_AppCompat_Body1 becomes baseTextAppearanceAppCompatBody1, with the
         * first letter lowered.
         */
        public static final int baseTextAppearanceAppCompatBody1 = ResSTYLE.Base_TextAppearance_AppCompat_Body1;
        public static final int baseTextAppearanceAppCompatLargeInverse = ResSTYLE.Base_TextAppearance_AppCompat_Large_Inverse;
        public static final int baseThemeAppCompatLight = ResSTYLE.Base_Theme_AppCompat_Light;
        public static final int baseV7WidgetAppCompatAutoCompleteTextView = ResSTYLE.Base_V7_Widget_AppCompat_AutoCompleteTextView;
        public static final int baseWidgetAppCompatSearchViewActionBar = ResSTYLE.Base_Widget_AppCompat_SearchView_ActionBar;
        public static final int messengerButtonBlueLarge = ResSTYLE.MessengerButton_Blue_Large;
        public static final int textAppearanceAppCompatLightSearchResultTitle = ResSTYLE.TextAppearance_AppCompat_Light_SearchResult_Title;
        public static final int textAppearanceMaterialComponentsBody1 = ResSTYLE.TextAppearance_MaterialComponents_Body1;
        public static final int themeAppCompatLightDialog = ResSTYLE.Theme_AppCompat_Light_Dialog;
        public static final int widgetAppCompatButtonSmall = ResSTYLE.Widget_AppCompat_Button_Small;
        public static final int widgetAppCompatToolbar = ResSTYLE.Widget_AppCompat_Toolbar;

        public static final int appWallCommonRatingStyleSmall = ResSTYLE.app_wall_common_rating_style_small;
        public static final int baseTextAppearanceAppCompatLightWidgetPopupMenuLarge = ResSTYLE.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int baseThemeAppCompatLightDarkActionBar = ResSTYLE.Base_Theme_AppCompat_Light_DarkActionBar;
        public static final int baseV7WidgetAppCompatEditText = ResSTYLE.Base_V7_Widget_AppCompat_EditText;
        public static final int baseWidgetAppCompatSeekBar = ResSTYLE.Base_Widget_AppCompat_SeekBar;
        public static final int messengerButtonBlueSmall = ResSTYLE.MessengerButton_Blue_Small;
        public static final int textAppearanceAppCompatLightWidgetPopupMenuLarge = ResSTYLE.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int textAppearanceMaterialComponentsBody2 = ResSTYLE.TextAppearance_MaterialComponents_Body2;
        public static final int themeAppCompatLightDialogWhenLarge = ResSTYLE.Theme_AppCompat_Light_DialogWhenLarge;
        public static final int widgetAppCompatCompoundButtonCheckBox = ResSTYLE.Widget_AppCompat_CompoundButton_CheckBox;
        public static final int widgetAppCompatToolbarButtonNavigation = ResSTYLE.Widget_AppCompat_Toolbar_Button_Navigation;

        /**
         * Lower-case style names such as com_facebook_activity_theme keep every segment, including
         * the com prefix, unlike the string aliases.
         */
        public static final int comFacebookActivityTheme = ResSTYLE.com_facebook_activity_theme;
        public static final int baseTextAppearanceAppCompatLightWidgetPopupMenuSmall = ResSTYLE.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int baseThemeAppCompatLightDialog = ResSTYLE.Base_Theme_AppCompat_Light_Dialog;
        public static final int baseV7WidgetAppCompatToolbar = ResSTYLE.Base_V7_Widget_AppCompat_Toolbar;
        public static final int baseWidgetAppCompatSeekBarDiscrete = ResSTYLE.Base_Widget_AppCompat_SeekBar_Discrete;
        public static final int messengerButtonWhite = ResSTYLE.MessengerButton_White;
        public static final int textAppearanceAppCompatLightWidgetPopupMenuSmall = ResSTYLE.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int textAppearanceMaterialComponentsButton = ResSTYLE.TextAppearance_MaterialComponents_Button;
        public static final int themeAppCompatLightDialogAlert = ResSTYLE.Theme_AppCompat_Light_Dialog_Alert;
        public static final int widgetAppCompatCompoundButtonRadioButton = ResSTYLE.Widget_AppCompat_CompoundButton_RadioButton;
        public static final int widgetCompatNotificationActionContainer = ResSTYLE.Widget_Compat_NotificationActionContainer;
        public static final int comFacebookAuthDialog = ResSTYLE.com_facebook_auth_dialog;
        /**
         * Field names are the ResSTYLE names with the underscores dropped and the first letter
         * lowercased. For example, AlertDialog_AppCompat_Light becomes alertDialogAppCompatLight.
         * Keep to this rule when adding entries so a caller can work out the field name from the
         * style name.
         */
        public static final int alertDialogAppCompatLight = ResSTYLE.AlertDialog_AppCompat_Light;
        public static final int baseTextAppearanceAppCompatMedium = ResSTYLE.Base_TextAppearance_AppCompat_Medium;
        /**
         * Every field is public static final. Callers may already hold these values as
         * compile-time constants, so renaming or removing a field breaks callers at compile time.
         */
        public static final int baseThemeAppCompatLightDialogWhenLarge = ResSTYLE.Base_Theme_AppCompat_Light_DialogWhenLarge;
        public static final int baseWidgetAppCompatActionBar = ResSTYLE.Base_Widget_AppCompat_ActionBar;
        public static final int baseWidgetAppCompatSpinner = ResSTYLE.Base_Widget_AppCompat_Spinner;
        /**
         * ResSTYLE names that do not start with a platform-style prefix follow the same
         * derivation. MessengerButton_White_Large simply becomes messengerButtonWhiteLarge.
         */
        public static final int messengerButtonWhiteLarge = ResSTYLE.MessengerButton_White_Large;
        public static final int textAppearanceAppCompatMedium = ResSTYLE.TextAppearance_AppCompat_Medium;
        public static final int textAppearanceMaterialComponentsCaption = ResSTYLE.TextAppearance_MaterialComponents_Caption;
        public static final int themeAppCompatLightDialogMinWidth = ResSTYLE.Theme_AppCompat_Light_Dialog_MinWidth;
        public static final int widgetAppCompatCompoundButtonSwitch = ResSTYLE.Widget_AppCompat_CompoundButton_Switch;
        public static final int widgetCompatNotificationActionText = ResSTYLE.Widget_Compat_NotificationActionText;
        /**
         * Names written in lowercase with underscores are camel-cased at each underscore. For
         * example, com_facebook_auth_dialog_instructions_textview becomes
         * comFacebookAuthDialogInstructionsTextview. Only the letter after each removed underscore
         * is uppercased, so "textview" stays one word.
         */
        public static final int comFacebookAuthDialogInstructionsTextview = ResSTYLE.com_facebook_auth_dialog_instructions_textview;
        /**
         * Base_ entries and their non-Base counterparts are separate ResSTYLE members. Examples
         * are this field and textAppearanceAppCompatMediumInverse. Do not merge them or point one
         * at the other, because each must keep the value of its own source name.
         */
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
        /**
         * When the ResSTYLE name is already one camel-case word, only the first letter is
         * lowercased. MoPubFullscreenTheme becomes moPubFullscreenTheme.
         */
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
        /**
         * As with moPubFullscreenTheme, a single-word ResSTYLE name keeps its inner capitals.
         * NoTitleTranslucentTheme becomes noTitleTranslucentTheme.
         */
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
         * This name is copied from ResSTYLE exactly as spelled. A field here must match its source
         * member's name letter for letter, or the initializer will not compile.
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
        /**
         * CardView has no prefix, so the derived name is just cardView. The related CardView_Dark
         * and CardView_Light become cardViewDark and cardViewLight.
         */
        public static final int cardView = ResSTYLE.CardView;
        public static final int platformMaterialComponentsLightDialog = ResSTYLE.Platform_MaterialComponents_Light_Dialog;
        public static final int textAppearanceAppCompatTitle = ResSTYLE.TextAppearance_AppCompat_Title;
        public static final int textAppearanceMaterialComponentsSubtitle1 = ResSTYLE.TextAppearance_MaterialComponents_Subtitle1;
        /**
         * Runs of capitals in the source name are kept as they are. Theme_IAPTheme becomes
         * themeIAPTheme, not themeIapTheme.
         */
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
         * The field copies the source spelling, so Widget_GifMoviewView becomes
         * widgetGifMoviewView. Renaming only this side breaks the one-to-one name rule.
         */
        public static final int widgetGifMoviewView = ResSTYLE.Widget_GifMoviewView;
        public static final int snsWebview = ResSTYLE.sns_webview;
        public static final int baseTextAppearanceAppCompatTooltip = ResSTYLE.Base_TextAppearance_AppCompat_Tooltip;
        public static final int baseThemeMaterialComponentsLight = ResSTYLE.Base_Theme_MaterialComponents_Light;
        public static final int baseWidgetAppCompatButtonBar = ResSTYLE.Base_Widget_AppCompat_ButtonBar;
        /**
         * A leading run of capitals is lowercased only in its first letter. ValnoViaCommonTheme
         * becomes valnoViaCommonTheme, and IP_Store_Dialog on the valnoViaDialog line becomes
         * valnoViaDialog. Both leading capitals end up lowercase there because the first segment,
         * "IP", is a whole word before an underscore.
         */
        public static final int valnoViaCommonTheme = ResSTYLE.ValnoViaCommonTheme;
        public static final int platformThemeOverlayAppCompatLight = ResSTYLE.Platform_ThemeOverlay_AppCompat_Light;
        public static final int textAppearanceAppCompatWidgetActionBarMenu = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Menu;
        /**
         * Segments that are already camel case keep their capitals after the join.
         * TextAppearance_Widget_AppCompat_ExpandedMenu_Item becomes
         * textAppearanceWidgetAppCompatExpandedMenuItem.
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
         * Digits stay in place with the surrounding segments. Platform_V21_AppCompat becomes
         * platformV21AppCompat, and the V25 entries follow the same pattern.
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
        /**
         * Media2_Widget_BottomBarButton becomes media2WidgetBottomBarButton. Its variants, such as
         * _CC, _FullScreen, _OverflowHide, _OverflowShow and _Settings, each get their own field
         * with the suffix appended.
         */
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
        /**
         * The all-capital suffix CC stays as it is in the derived name, giving
         * media2WidgetBottomBarButtonCC.
         */
        public static final int media2WidgetBottomBarButtonCC = ResSTYLE.Media2_Widget_BottomBarButton_CC;
        public static final int platformV25AppCompat = ResSTYLE.Platform_V25_AppCompat;
        public static final int textAppearanceAppCompatWidgetActionBarTitle = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Title;
        /**
         * ThemeOverlay_ entries are separate from Theme_ entries. themeOverlayAppCompat and
         * themeMaterialComponents... come from different ResSTYLE prefixes, even though they sit
         * next to each other here.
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
        /**
         * RtlOverlay_ names follow the same rule, so the capital R becomes lowercase:
         * rtlOverlay...
         */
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
        /**
         * Because underscores are dropped, two different ResSTYLE names could produce the same
         * field name, such as A_BC and AB_C. Java rejects a duplicate field, so such a pair would
         * need a distinct name here.
         */
        public static final int baseTextAppearanceAppCompatWidgetButtonBorderlessColored = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
        /**
         * Version segments inside a name are kept, so
         * Base_V14_ThemeOverlay_MaterialComponents_Dialog becomes
         * baseV14ThemeOverlayMaterialComponentsDialog.
         */
        public static final int baseV14ThemeOverlayMaterialComponentsDialog = ResSTYLE.Base_V14_ThemeOverlay_MaterialComponents_Dialog;
        /**
         * Base_Widget_AppCompat_CompoundButton_Switch and Widget_AppCompat_CompoundButton_Switch
         * each have their own field. The latter is widgetAppCompatCompoundButtonSwitch, near the
         * top of the class. Both must stay, since callers may use either.
         */
        public static final int baseWidgetAppCompatCompoundButtonSwitch = ResSTYLE.Base_Widget_AppCompat_CompoundButton_Switch;
/**
 * Each field mirrors the ResSTYLE field of the same name. A new entry compiles only if ResSTYLE
 * declares a field with exactly that name.
 */
public static final int Media2_Widget_EmbeddedTransportControlsButton_Ffwd = ResSTYLE.Media2_Widget_EmbeddedTransportControlsButton_Ffwd;
public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem;
public static final int TextAppearance_AppCompat_Widget_Button = ResSTYLE.TextAppearance_AppCompat_Widget_Button;
public static final int ThemeOverlay_AppCompat_Light = ResSTYLE.ThemeOverlay_AppCompat_Light;
public static final int Theme_MaterialComponents_Light_DarkActionBar = ResSTYLE.Theme_MaterialComponents_Light_DarkActionBar;
public static final int Widget_AppCompat_Light_ListPopupWindow = ResSTYLE.Widget_AppCompat_Light_ListPopupWindow;
public static final int Widget_MaterialComponents_Button_TextButton = ResSTYLE.Widget_MaterialComponents_Button_TextButton;
public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button_Colored;
public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = ResSTYLE.Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert;
public static final int Base_Widget_AppCompat_DrawerArrowToggle = ResSTYLE.Base_Widget_AppCompat_DrawerArrowToggle;
public static final int Media2_Widget_EmbeddedTransportControlsButton_Next = ResSTYLE.Media2_Widget_EmbeddedTransportControlsButton_Next;
public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup;
public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = ResSTYLE.TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
public static final int ThemeOverlay_MaterialComponents = ResSTYLE.ThemeOverlay_MaterialComponents;
public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = ResSTYLE.Theme_MaterialComponents_Light_DarkActionBar_Bridge;
public static final int Widget_AppCompat_Light_ListView_DropDown = ResSTYLE.Widget_AppCompat_Light_ListView_DropDown;
public static final int Widget_MaterialComponents_Button_TextButton_Dialog = ResSTYLE.Widget_MaterialComponents_Button_TextButton_Dialog;
public static final int AlertDialog_AppCompat = ResSTYLE.AlertDialog_AppCompat;
public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button_Inverse;
public static final int Base_V14_Theme_MaterialComponents = ResSTYLE.Base_V14_Theme_MaterialComponents;
public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = ResSTYLE.Base_Widget_AppCompat_DrawerArrowToggle_Common;
public static final int Media2_Widget_EmbeddedTransportControlsButton_Pause = ResSTYLE.Media2_Widget_EmbeddedTransportControlsButton_Pause;
public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut;
public static final int TextAppearance_AppCompat_Widget_Button_Colored = ResSTYLE.TextAppearance_AppCompat_Widget_Button_Colored;
public static final int ThemeOverlay_MaterialComponents_ActionBar = ResSTYLE.ThemeOverlay_MaterialComponents_ActionBar;
public static final int Theme_MaterialComponents_Light_Dialog = ResSTYLE.Theme_MaterialComponents_Light_Dialog;
public static final int Widget_AppCompat_Light_PopupMenu = ResSTYLE.Widget_AppCompat_Light_PopupMenu;
public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = ResSTYLE.Widget_MaterialComponents_Button_TextButton_Dialog_Icon;
public static final int AlertDialog_AppCompat_Light = ResSTYLE.AlertDialog_AppCompat_Light;
public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = ResSTYLE.Base_TextAppearance_AppCompat_Widget_DropDownItem;
public static final int Base_V14_Theme_MaterialComponents_Bridge = ResSTYLE.Base_V14_Theme_MaterialComponents_Bridge;
public static final int Base_Widget_AppCompat_DropDownItem_Spinner = ResSTYLE.Base_Widget_AppCompat_DropDownItem_Spinner;
public static final int Media2_Widget_EmbeddedTransportControlsButton_Previous = ResSTYLE.Media2_Widget_EmbeddedTransportControlsButton_Previous;
public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow;
public static final int TextAppearance_AppCompat_Widget_Button_Inverse = ResSTYLE.TextAppearance_AppCompat_Widget_Button_Inverse;
public static final int ThemeOverlay_MaterialComponents_Dark = ResSTYLE.ThemeOverlay_MaterialComponents_Dark;
public static final int Theme_MaterialComponents_Light_DialogWhenLarge = ResSTYLE.Theme_MaterialComponents_Light_DialogWhenLarge;
public static final int Widget_AppCompat_Light_PopupMenu_Overflow = ResSTYLE.Widget_AppCompat_Light_PopupMenu_Overflow;
public static final int Widget_MaterialComponents_Button_TextButton_Icon = ResSTYLE.Widget_MaterialComponents_Button_TextButton_Icon;
public static final int Animation_AppCompat_Dialog = ResSTYLE.Animation_AppCompat_Dialog;
public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = ResSTYLE.Base_TextAppearance_AppCompat_Widget_PopupMenu_Header;
public static final int Base_V14_Theme_MaterialComponents_Dialog = ResSTYLE.Base_V14_Theme_MaterialComponents_Dialog;
public static final int Base_Widget_AppCompat_EditText = ResSTYLE.Base_Widget_AppCompat_EditText;
public static final int Media2_Widget_EmbeddedTransportControlsButton_Rew = ResSTYLE.Media2_Widget_EmbeddedTransportControlsButton_Rew;
public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_Text;
public static final int TextAppearance_AppCompat_Widget_DropDownItem = ResSTYLE.TextAppearance_AppCompat_Widget_DropDownItem;
public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = ResSTYLE.ThemeOverlay_MaterialComponents_Dark_ActionBar;
public static final int Theme_MaterialComponents_Light_Dialog_Alert = ResSTYLE.Theme_MaterialComponents_Light_Dialog_Alert;
public static final int Widget_AppCompat_Light_SearchView = ResSTYLE.Widget_AppCompat_Light_SearchView;
public static final int Widget_MaterialComponents_Button_UnelevatedButton = ResSTYLE.Widget_MaterialComponents_Button_UnelevatedButton;
public static final int Animation_AppCompat_DropDownUp = ResSTYLE.Animation_AppCompat_DropDownUp;
public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = ResSTYLE.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large;
public static final int Base_V14_Theme_MaterialComponents_Light = ResSTYLE.Base_V14_Theme_MaterialComponents_Light;
public static final int Base_Widget_AppCompat_ImageButton = ResSTYLE.Base_Widget_AppCompat_ImageButton;
public static final int Media2_Widget_FullTransportControlsButton = ResSTYLE.Media2_Widget_FullTransportControlsButton;
public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_Title;
public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = ResSTYLE.TextAppearance_AppCompat_Widget_PopupMenu_Header;
public static final int ThemeOverlay_MaterialComponents_Dialog = ResSTYLE.ThemeOverlay_MaterialComponents_Dialog;
public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = ResSTYLE.Theme_MaterialComponents_Light_Dialog_MinWidth;
public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = ResSTYLE.Widget_AppCompat_Light_Spinner_DropDown_ActionBar;
public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = ResSTYLE.Widget_MaterialComponents_Button_UnelevatedButton_Icon;
public static final int Animation_AppCompat_Tooltip = ResSTYLE.Animation_AppCompat_Tooltip;
public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = ResSTYLE.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small;
public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = ResSTYLE.Base_V14_Theme_MaterialComponents_Light_Bridge;
public static final int Base_Widget_AppCompat_Light_ActionBar = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar;
public static final int Media2_Widget_FullTransportControlsButton_Ffwd = ResSTYLE.Media2_Widget_FullTransportControlsButton_Ffwd;
public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = ResSTYLE.RtlOverlay_Widget_AppCompat_SearchView_MagIcon;
public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = ResSTYLE.TextAppearance_AppCompat_Widget_PopupMenu_Large;
public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = ResSTYLE.ThemeOverlay_MaterialComponents_Dialog_Alert;
public static final int Theme_MaterialComponents_Light_NoActionBar = ResSTYLE.Theme_MaterialComponents_Light_NoActionBar;
public static final int Widget_AppCompat_ListMenuView = ResSTYLE.Widget_AppCompat_ListMenuView;
public static final int Widget_MaterialComponents_CardView = ResSTYLE.Widget_MaterialComponents_CardView;
public static final int Animation_Design_BottomSheetDialog = ResSTYLE.Animation_Design_BottomSheetDialog;
public static final int Base_TextAppearance_AppCompat_Widget_Switch = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Switch;
public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = ResSTYLE.Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge;
public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_Solid;
public static final int Media2_Widget_FullTransportControlsButton_Next = ResSTYLE.Media2_Widget_FullTransportControlsButton_Next;
public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown;
public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = ResSTYLE.TextAppearance_AppCompat_Widget_PopupMenu_Small;
public static final int ThemeOverlay_MaterialComponents_Light = ResSTYLE.ThemeOverlay_MaterialComponents_Light;
public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = ResSTYLE.Theme_MaterialComponents_Light_NoActionBar_Bridge;
public static final int Widget_AppCompat_ListPopupWindow = ResSTYLE.Widget_AppCompat_ListPopupWindow;
public static final int Widget_MaterialComponents_ChipGroup = ResSTYLE.Widget_MaterialComponents_ChipGroup;
public static final int Base_AlertDialog_AppCompat = ResSTYLE.Base_AlertDialog_AppCompat;
public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = ResSTYLE.Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = ResSTYLE.Base_V14_Theme_MaterialComponents_Light_Dialog;
public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabBar;
public static final int Media2_Widget_FullTransportControlsButton_Pause = ResSTYLE.Media2_Widget_FullTransportControlsButton_Pause;
public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1;
public static final int TextAppearance_AppCompat_Widget_Switch = ResSTYLE.TextAppearance_AppCompat_Widget_Switch;
public static final int ThemeOverlay_MaterialComponents_TextInputEditText = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText;
public static final int Theme_MaterialComponents_NoActionBar = ResSTYLE.Theme_MaterialComponents_NoActionBar;
public static final int Widget_AppCompat_ListView = ResSTYLE.Widget_AppCompat_ListView;
public static final int Widget_MaterialComponents_Chip_Action = ResSTYLE.Widget_MaterialComponents_Chip_Action;
public static final int Base_AlertDialog_AppCompat_Light = ResSTYLE.Base_AlertDialog_AppCompat_Light;
public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = ResSTYLE.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = ResSTYLE.Base_V21_ThemeOverlay_AppCompat_Dialog;
public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabText;
public static final int Media2_Widget_FullTransportControlsButton_Previous = ResSTYLE.Media2_Widget_FullTransportControlsButton_Previous;
public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2;
public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = ResSTYLE.TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox;
public static final int Theme_MaterialComponents_NoActionBar_Bridge = ResSTYLE.Theme_MaterialComponents_NoActionBar_Bridge;
public static final int Widget_AppCompat_ListView_DropDown = ResSTYLE.Widget_AppCompat_ListView_DropDown;
public static final int Widget_MaterialComponents_Chip_Choice = ResSTYLE.Widget_MaterialComponents_Chip_Choice;
public static final int Base_Animation_AppCompat_Dialog = ResSTYLE.Base_Animation_AppCompat_Dialog;
public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = ResSTYLE.Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
public static final int Base_V21_Theme_AppCompat = ResSTYLE.Base_V21_Theme_AppCompat;
public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse;
public static final int Media2_Widget_FullTransportControlsButton_Rew = ResSTYLE.Media2_Widget_FullTransportControlsButton_Rew;
public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Query;
public static final int TextAppearance_Compat_Notification = ResSTYLE.TextAppearance_Compat_Notification;
public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense;
public static final int Widget_AppCompat_ActionBar = ResSTYLE.Widget_AppCompat_ActionBar;
public static final int Widget_AppCompat_ListView_Menu = ResSTYLE.Widget_AppCompat_ListView_Menu;
public static final int Widget_MaterialComponents_Chip_Entry = ResSTYLE.Widget_MaterialComponents_Chip_Entry;
public static final int Base_Animation_AppCompat_DropDownUp = ResSTYLE.Base_Animation_AppCompat_DropDownUp;
public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = ResSTYLE.Base_TextAppearance_Widget_AppCompat_Toolbar_Title;
public static final int Base_V21_Theme_AppCompat_Dialog = ResSTYLE.Base_V21_Theme_AppCompat_Dialog;
public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabView;
public static final int Media2_Widget_MinimalTransportControlsButton = ResSTYLE.Media2_Widget_MinimalTransportControlsButton;
public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Text;
public static final int TextAppearance_Compat_Notification_Info = ResSTYLE.TextAppearance_Compat_Notification_Info;
public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox;
public static final int Widget_AppCompat_ActionBar_Solid = ResSTYLE.Widget_AppCompat_ActionBar_Solid;
public static final int Widget_AppCompat_PopupMenu = ResSTYLE.Widget_AppCompat_PopupMenu;
public static final int Widget_MaterialComponents_Chip_Filter = ResSTYLE.Widget_MaterialComponents_Chip_Filter;
public static final int Base_Animation_AppCompat_Tooltip = ResSTYLE.Base_Animation_AppCompat_Tooltip;
public static final int Base_ThemeOverlay_AppCompat = ResSTYLE.Base_ThemeOverlay_AppCompat;
public static final int Base_V21_Theme_AppCompat_Light = ResSTYLE.Base_V21_Theme_AppCompat_Light;
public static final int Base_Widget_AppCompat_Light_PopupMenu = ResSTYLE.Base_Widget_AppCompat_Light_PopupMenu;
public static final int Media2_Widget_TimeText = ResSTYLE.Media2_Widget_TimeText;
public static final int RtlUnderlay_Widget_AppCompat_ActionButton = ResSTYLE.RtlUnderlay_Widget_AppCompat_ActionButton;
public static final int TextAppearance_Compat_Notification_Info_Media = ResSTYLE.TextAppearance_Compat_Notification_Info_Media;
public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense;
public static final int Widget_AppCompat_ActionBar_TabBar = ResSTYLE.Widget_AppCompat_ActionBar_TabBar;
public static final int Widget_AppCompat_PopupMenu_Overflow = ResSTYLE.Widget_AppCompat_PopupMenu_Overflow;
public static final int Widget_MaterialComponents_FloatingActionButton = ResSTYLE.Widget_MaterialComponents_FloatingActionButton;
public static final int Base_CardView = ResSTYLE.Base_CardView;
public static final int Base_ThemeOverlay_AppCompat_ActionBar = ResSTYLE.Base_ThemeOverlay_AppCompat_ActionBar;
public static final int Base_V21_Theme_AppCompat_Light_Dialog = ResSTYLE.Base_V21_Theme_AppCompat_Light_Dialog;
public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = ResSTYLE.Base_Widget_AppCompat_Light_PopupMenu_Overflow;
public static final int Media2_Widget_TimeText_Current = ResSTYLE.Media2_Widget_TimeText_Current;
public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = ResSTYLE.RtlUnderlay_Widget_AppCompat_ActionButton_Overflow;
public static final int TextAppearance_Compat_Notification_Line2 = ResSTYLE.TextAppearance_Compat_Notification_Line2;
public static final int Theme_AppCompat = ResSTYLE.Theme_AppCompat;
public static final int Widget_AppCompat_ActionBar_TabText = ResSTYLE.Widget_AppCompat_ActionBar_TabText;
public static final int Widget_AppCompat_PopupWindow = ResSTYLE.Widget_AppCompat_PopupWindow;
public static final int Widget_MaterialComponents_NavigationView = ResSTYLE.Widget_MaterialComponents_NavigationView;
public static final int Base_DialogWindowTitleBackground_AppCompat = ResSTYLE.Base_DialogWindowTitleBackground_AppCompat;
public static final int Base_ThemeOverlay_AppCompat_Dark = ResSTYLE.Base_ThemeOverlay_AppCompat_Dark;
public static final int Base_V22_Theme_AppCompat = ResSTYLE.Base_V22_Theme_AppCompat;
public static final int Base_Widget_AppCompat_ListMenuView = ResSTYLE.Base_Widget_AppCompat_ListMenuView;
public static final int Media2_Widget_TimeText_End = ResSTYLE.Media2_Widget_TimeText_End;
public static final int TextAppearance_AppCompat = ResSTYLE.TextAppearance_AppCompat;
public static final int TextAppearance_Compat_Notification_Line2_Media = ResSTYLE.TextAppearance_Compat_Notification_Line2_Media;
public static final int Theme_AppCompat_CompactMenu = ResSTYLE.Theme_AppCompat_CompactMenu;
public static final int Widget_AppCompat_ActionBar_TabView = ResSTYLE.Widget_AppCompat_ActionBar_TabView;
public static final int Widget_AppCompat_ProgressBar = ResSTYLE.Widget_AppCompat_ProgressBar;
public static final int Widget_MaterialComponents_Snackbar = ResSTYLE.Widget_MaterialComponents_Snackbar;
public static final int Base_DialogWindowTitle_AppCompat = ResSTYLE.Base_DialogWindowTitle_AppCompat;
public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = ResSTYLE.Base_ThemeOverlay_AppCompat_Dark_ActionBar;
public static final int Base_V22_Theme_AppCompat_Light = ResSTYLE.Base_V22_Theme_AppCompat_Light;
public static final int Base_Widget_AppCompat_ListPopupWindow = ResSTYLE.Base_Widget_AppCompat_ListPopupWindow;
public static final int Media2_Widget_TimeText_Interpunct = ResSTYLE.Media2_Widget_TimeText_Interpunct;
public static final int TextAppearance_AppCompat_Body1 = ResSTYLE.TextAppearance_AppCompat_Body1;
public static final int TextAppearance_Compat_Notification_Media = ResSTYLE.TextAppearance_Compat_Notification_Media;
public static final int Theme_AppCompat_DayNight = ResSTYLE.Theme_AppCompat_DayNight;
public static final int Widget_AppCompat_ActionButton = ResSTYLE.Widget_AppCompat_ActionButton;
public static final int Widget_AppCompat_ProgressBar_Horizontal = ResSTYLE.Widget_AppCompat_ProgressBar_Horizontal;
public static final int Widget_MaterialComponents_Snackbar_FullWidth = ResSTYLE.Widget_MaterialComponents_Snackbar_FullWidth;
public static final int Base_TextAppearance_AppCompat = ResSTYLE.Base_TextAppearance_AppCompat;
public static final int Base_ThemeOverlay_AppCompat_Dialog = ResSTYLE.Base_ThemeOverlay_AppCompat_Dialog;
public static final int Base_V23_Theme_AppCompat = ResSTYLE.Base_V23_Theme_AppCompat;
public static final int Base_Widget_AppCompat_ListView = ResSTYLE.Base_Widget_AppCompat_ListView;
public static final int Media2_Widget_TitleBar = ResSTYLE.Media2_Widget_TitleBar;
public static final int TextAppearance_AppCompat_Body2 = ResSTYLE.TextAppearance_AppCompat_Body2;
public static final int TextAppearance_Compat_Notification_Time = ResSTYLE.TextAppearance_Compat_Notification_Time;
public static final int Theme_AppCompat_DayNight_DarkActionBar = ResSTYLE.Theme_AppCompat_DayNight_DarkActionBar;
public static final int Widget_AppCompat_ActionButton_CloseMode = ResSTYLE.Widget_AppCompat_ActionButton_CloseMode;
public static final int Widget_AppCompat_RatingBar = ResSTYLE.Widget_AppCompat_RatingBar;
public static final int Widget_MaterialComponents_TabLayout = ResSTYLE.Widget_MaterialComponents_TabLayout;
public static final int Base_TextAppearance_AppCompat_Body1 = ResSTYLE.Base_TextAppearance_AppCompat_Body1;
public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = ResSTYLE.Base_ThemeOverlay_AppCompat_Dialog_Alert;
public static final int Base_V23_Theme_AppCompat_Light = ResSTYLE.Base_V23_Theme_AppCompat_Light;
public static final int Base_Widget_AppCompat_ListView_DropDown = ResSTYLE.Base_Widget_AppCompat_ListView_DropDown;
public static final int Media2_Widget_TitleBarButton = ResSTYLE.Media2_Widget_TitleBarButton;
public static final int TextAppearance_AppCompat_Button = ResSTYLE.TextAppearance_AppCompat_Button;
public static final int TextAppearance_Compat_Notification_Time_Media = ResSTYLE.TextAppearance_Compat_Notification_Time_Media;
public static final int Theme_AppCompat_DayNight_Dialog = ResSTYLE.Theme_AppCompat_DayNight_Dialog;
public static final int Widget_AppCompat_ActionButton_Overflow = ResSTYLE.Widget_AppCompat_ActionButton_Overflow;
public static final int Widget_AppCompat_RatingBar_Indicator = ResSTYLE.Widget_AppCompat_RatingBar_Indicator;
public static final int Widget_MaterialComponents_TabLayout_Colored = ResSTYLE.Widget_MaterialComponents_TabLayout_Colored;
public static final int Base_TextAppearance_AppCompat_Body2 = ResSTYLE.Base_TextAppearance_AppCompat_Body2;
public static final int Base_ThemeOverlay_AppCompat_Light = ResSTYLE.Base_ThemeOverlay_AppCompat_Light;
public static final int Base_V26_Theme_AppCompat = ResSTYLE.Base_V26_Theme_AppCompat;
public static final int Base_Widget_AppCompat_ListView_Menu = ResSTYLE.Base_Widget_AppCompat_ListView_Menu;
public static final int Media2_Widget_TitleBarButton_Launch = ResSTYLE.Media2_Widget_TitleBarButton_Launch;
public static final int TextAppearance_AppCompat_Caption = ResSTYLE.TextAppearance_AppCompat_Caption;
public static final int TextAppearance_Compat_Notification_Title = ResSTYLE.TextAppearance_Compat_Notification_Title;
public static final int Theme_AppCompat_DayNight_DialogWhenLarge = ResSTYLE.Theme_AppCompat_DayNight_DialogWhenLarge;
public static final int Widget_AppCompat_ActionMode = ResSTYLE.Widget_AppCompat_ActionMode;
public static final int Widget_AppCompat_RatingBar_Small = ResSTYLE.Widget_AppCompat_RatingBar_Small;
public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = ResSTYLE.Widget_MaterialComponents_TextInputEditText_FilledBox;
public static final int Base_TextAppearance_AppCompat_Button = ResSTYLE.Base_TextAppearance_AppCompat_Button;
public static final int Base_ThemeOverlay_MaterialComponents_Dialog = ResSTYLE.Base_ThemeOverlay_MaterialComponents_Dialog;
public static final int Base_V26_Theme_AppCompat_Light = ResSTYLE.Base_V26_Theme_AppCompat_Light;
public static final int Base_Widget_AppCompat_PopupMenu = ResSTYLE.Base_Widget_AppCompat_PopupMenu;
/**
 * These names do not follow the dotted-prefix pattern of the other entries. They still resolve the
 * same way, and renaming any field breaks every reference to it by name.
 */
public static final int MessengerButton = ResSTYLE.MessengerButton;
public static final int TextAppearance_AppCompat_Display1 = ResSTYLE.TextAppearance_AppCompat_Display1;
public static final int TextAppearance_Compat_Notification_Title_Media = ResSTYLE.TextAppearance_Compat_Notification_Title_Media;
public static final int Theme_AppCompat_DayNight_Dialog_Alert = ResSTYLE.Theme_AppCompat_DayNight_Dialog_Alert;
public static final int Widget_AppCompat_ActivityChooserView = ResSTYLE.Widget_AppCompat_ActivityChooserView;
public static final int Widget_AppCompat_SearchView = ResSTYLE.Widget_AppCompat_SearchView;
public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = ResSTYLE.Widget_MaterialComponents_TextInputEditText_FilledBox_Dense;
public static final int Base_TextAppearance_AppCompat_Caption = ResSTYLE.Base_TextAppearance_AppCompat_Caption;
public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = ResSTYLE.Base_ThemeOverlay_MaterialComponents_Dialog_Alert;
public static final int Base_V26_Widget_AppCompat_Toolbar = ResSTYLE.Base_V26_Widget_AppCompat_Toolbar;
public static final int Base_Widget_AppCompat_PopupMenu_Overflow = ResSTYLE.Base_Widget_AppCompat_PopupMenu_Overflow;
public static final int MessengerButtonText = ResSTYLE.MessengerButtonText;
			public static final int TextAppearance_AppCompat_Display2 = ResSTYLE.TextAppearance_AppCompat_Display2;
			public static final int TextAppearance_Design_CollapsingToolbar_Expanded = ResSTYLE.TextAppearance_Design_CollapsingToolbar_Expanded;
			public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = ResSTYLE.Theme_AppCompat_DayNight_Dialog_MinWidth;
			public static final int Widget_AppCompat_AutoCompleteTextView = ResSTYLE.Widget_AppCompat_AutoCompleteTextView;
			public static final int Widget_AppCompat_SearchView_ActionBar = ResSTYLE.Widget_AppCompat_SearchView_ActionBar;
			public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = ResSTYLE.Widget_MaterialComponents_TextInputEditText_OutlinedBox;
			public static final int Base_TextAppearance_AppCompat_Display1 = ResSTYLE.Base_TextAppearance_AppCompat_Display1;
			public static final int Base_Theme_AppCompat = ResSTYLE.Base_Theme_AppCompat;
			public static final int Base_V28_Theme_AppCompat = ResSTYLE.Base_V28_Theme_AppCompat;
			public static final int Base_Widget_AppCompat_PopupWindow = ResSTYLE.Base_Widget_AppCompat_PopupWindow;
			public static final int MessengerButtonText_Blue = ResSTYLE.MessengerButtonText_Blue;
			public static final int TextAppearance_AppCompat_Display3 = ResSTYLE.TextAppearance_AppCompat_Display3;
			public static final int TextAppearance_Design_Counter = ResSTYLE.TextAppearance_Design_Counter;
			public static final int Theme_AppCompat_DayNight_NoActionBar = ResSTYLE.Theme_AppCompat_DayNight_NoActionBar;
			public static final int Widget_AppCompat_Button = ResSTYLE.Widget_AppCompat_Button;
			public static final int Widget_AppCompat_SeekBar = ResSTYLE.Widget_AppCompat_SeekBar;
			public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = ResSTYLE.Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense;
			public static final int Base_TextAppearance_AppCompat_Display2 = ResSTYLE.Base_TextAppearance_AppCompat_Display2;
			public static final int Base_Theme_AppCompat_CompactMenu = ResSTYLE.Base_Theme_AppCompat_CompactMenu;
			public static final int Base_V28_Theme_AppCompat_Light = ResSTYLE.Base_V28_Theme_AppCompat_Light;
			public static final int Base_Widget_AppCompat_ProgressBar = ResSTYLE.Base_Widget_AppCompat_ProgressBar;
			public static final int MessengerButtonText_Blue_Large = ResSTYLE.MessengerButtonText_Blue_Large;
			public static final int TextAppearance_AppCompat_Display4 = ResSTYLE.TextAppearance_AppCompat_Display4;
			public static final int TextAppearance_Design_Counter_Overflow = ResSTYLE.TextAppearance_Design_Counter_Overflow;
			public static final int Theme_AppCompat_Dialog = ResSTYLE.Theme_AppCompat_Dialog;
			public static final int Widget_AppCompat_ButtonBar = ResSTYLE.Widget_AppCompat_ButtonBar;
			public static final int Widget_AppCompat_SeekBar_Discrete = ResSTYLE.Widget_AppCompat_SeekBar_Discrete;
			public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = ResSTYLE.Widget_MaterialComponents_TextInputLayout_FilledBox;
			public static final int Base_TextAppearance_AppCompat_Display3 = ResSTYLE.Base_TextAppearance_AppCompat_Display3;
			public static final int Base_Theme_AppCompat_Dialog = ResSTYLE.Base_Theme_AppCompat_Dialog;
			public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = ResSTYLE.Base_V7_ThemeOverlay_AppCompat_Dialog;
			public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = ResSTYLE.Base_Widget_AppCompat_ProgressBar_Horizontal;
			public static final int MessengerButtonText_Blue_Small = ResSTYLE.MessengerButtonText_Blue_Small;
			public static final int TextAppearance_AppCompat_Headline = ResSTYLE.TextAppearance_AppCompat_Headline;
			public static final int TextAppearance_Design_Error = ResSTYLE.TextAppearance_Design_Error;
			public static final int Theme_AppCompat_DialogWhenLarge = ResSTYLE.Theme_AppCompat_DialogWhenLarge;
			public static final int Widget_AppCompat_ButtonBar_AlertDialog = ResSTYLE.Widget_AppCompat_ButtonBar_AlertDialog;
			public static final int Widget_AppCompat_Spinner = ResSTYLE.Widget_AppCompat_Spinner;
			public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = ResSTYLE.Widget_MaterialComponents_TextInputLayout_FilledBox_Dense;
			public static final int Base_TextAppearance_AppCompat_Display4 = ResSTYLE.Base_TextAppearance_AppCompat_Display4;
			public static final int Base_Theme_AppCompat_DialogWhenLarge = ResSTYLE.Base_Theme_AppCompat_DialogWhenLarge;
			public static final int Base_V7_Theme_AppCompat = ResSTYLE.Base_V7_Theme_AppCompat;
			public static final int Base_Widget_AppCompat_RatingBar = ResSTYLE.Base_Widget_AppCompat_RatingBar;
			public static final int MessengerButtonText_White = ResSTYLE.MessengerButtonText_White;
			public static final int TextAppearance_AppCompat_Inverse = ResSTYLE.TextAppearance_AppCompat_Inverse;
			public static final int TextAppearance_Design_HelperText = ResSTYLE.TextAppearance_Design_HelperText;
			public static final int Theme_AppCompat_Dialog_Alert = ResSTYLE.Theme_AppCompat_Dialog_Alert;
			public static final int Widget_AppCompat_Button_Borderless = ResSTYLE.Widget_AppCompat_Button_Borderless;
			public static final int Widget_AppCompat_Spinner_DropDown = ResSTYLE.Widget_AppCompat_Spinner_DropDown;
			public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = ResSTYLE.Widget_MaterialComponents_TextInputLayout_OutlinedBox;
			public static final int Base_TextAppearance_AppCompat_Headline = ResSTYLE.Base_TextAppearance_AppCompat_Headline;
			public static final int Base_Theme_AppCompat_Dialog_Alert = ResSTYLE.Base_Theme_AppCompat_Dialog_Alert;
			public static final int Base_V7_Theme_AppCompat_Dialog = ResSTYLE.Base_V7_Theme_AppCompat_Dialog;
			public static final int Base_Widget_AppCompat_RatingBar_Indicator = ResSTYLE.Base_Widget_AppCompat_RatingBar_Indicator;
			public static final int MessengerButtonText_White_Large = ResSTYLE.MessengerButtonText_White_Large;
			public static final int TextAppearance_AppCompat_Large = ResSTYLE.TextAppearance_AppCompat_Large;
			public static final int TextAppearance_Design_Hint = ResSTYLE.TextAppearance_Design_Hint;
			public static final int Theme_AppCompat_Dialog_MinWidth = ResSTYLE.Theme_AppCompat_Dialog_MinWidth;
			public static final int Widget_AppCompat_Button_Borderless_Colored = ResSTYLE.Widget_AppCompat_Button_Borderless_Colored;
			public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = ResSTYLE.Widget_AppCompat_Spinner_DropDown_ActionBar;
			public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = ResSTYLE.Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense;
			public static final int Base_TextAppearance_AppCompat_Inverse = ResSTYLE.Base_TextAppearance_AppCompat_Inverse;
			public static final int Base_Theme_AppCompat_Dialog_FixedSize = ResSTYLE.Base_Theme_AppCompat_Dialog_FixedSize;
			public static final int Base_V7_Theme_AppCompat_Light = ResSTYLE.Base_V7_Theme_AppCompat_Light;
			public static final int Base_Widget_AppCompat_RatingBar_Small = ResSTYLE.Base_Widget_AppCompat_RatingBar_Small;
			public static final int MessengerButtonText_White_Small = ResSTYLE.MessengerButtonText_White_Small;
			public static final int TextAppearance_AppCompat_Large_Inverse = ResSTYLE.TextAppearance_AppCompat_Large_Inverse;
			public static final int TextAppearance_Design_Snackbar_Message = ResSTYLE.TextAppearance_Design_Snackbar_Message;
			public static final int Theme_AppCompat_Light = ResSTYLE.Theme_AppCompat_Light;
			public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = ResSTYLE.Widget_AppCompat_Button_ButtonBar_AlertDialog;
			public static final int Widget_AppCompat_Spinner_Underlined = ResSTYLE.Widget_AppCompat_Spinner_Underlined;
			public static final int Widget_MaterialComponents_Toolbar = ResSTYLE.Widget_MaterialComponents_Toolbar;
			public static final int Base_TextAppearance_AppCompat_Large = ResSTYLE.Base_TextAppearance_AppCompat_Large;
			public static final int Base_Theme_AppCompat_Dialog_MinWidth = ResSTYLE.Base_Theme_AppCompat_Dialog_MinWidth;
			public static final int Base_V7_Theme_AppCompat_Light_Dialog = ResSTYLE.Base_V7_Theme_AppCompat_Light_Dialog;
			public static final int Base_Widget_AppCompat_SearchView = ResSTYLE.Base_Widget_AppCompat_SearchView;
			public static final int MessengerButton_Blue = ResSTYLE.MessengerButton_Blue;
			public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = ResSTYLE.TextAppearance_AppCompat_Light_SearchResult_Subtitle;
			public static final int TextAppearance_Design_Tab = ResSTYLE.TextAppearance_Design_Tab;
			public static final int Theme_AppCompat_Light_DarkActionBar = ResSTYLE.Theme_AppCompat_Light_DarkActionBar;
			public static final int Widget_AppCompat_Button_Colored = ResSTYLE.Widget_AppCompat_Button_Colored;
			public static final int Widget_AppCompat_TextView_SpinnerItem = ResSTYLE.Widget_AppCompat_TextView_SpinnerItem;
			public static final int Widget_Support_CoordinatorLayout = ResSTYLE.Widget_Support_CoordinatorLayout;

			/**
			 * The private constructor keeps this holder of constants from being instantiated.
			 */
			private StyleIds() {}
    }

		/**
		 * Styleable attribute arrays and the positions of attributes within them.
		 * The number in each name is the entry's place in the generated sequence, so
		 * entries with neighbouring numbers belong together.
		 */
		public static final class AttrIndex {
			/**
			 * Fields are not listed in name order. Each line steps the name number by 52, and the
			 * list wraps around many times. To find the entries that belong together, sort by the
			 * number in the name and ignore the order of the lines.
			 */
			public static final int index16 = 15;
			/**
			 * Read in name order, the index values rise by one per step until the next styleable
			 * array. index26 = 25, index27 = 26, index28 = 27 and index29 = 28 form one run that
			 * ends just before styleable30.
			 */
			public static final int index26 = 25;
			/**
			 * The same value can appear under many names, such as 0, 1 or 11. Each name is only
			 * meaningful together with its own array, so one array's constant must not be swapped
			 * in for another's.
			 */
			public static final int index78 = 4;
			public static final int index130 = 11;
			/**
			 * index182 = 63 and the neighbours that follow it by name belong to a long array. By
			 * index201 = 82 that run has reached position 82, so the array it indexes must have at
			 * least 83 elements.
			 */
			public static final int index182 = 63;
			/**
			 * index234 = 115 up to index239 = 120 are high positions in one large array, ending
			 * before styleable240. The array read with these must be longer than 120 elements, or
			 * the reads throw ArrayIndexOutOfBoundsException.
			 */
			public static final int index234 = 115;
			public static final int index286 = 11;
			public static final int index338 = 7;
			public static final int index390 = 0;
			public static final int index442 = 41;
			public static final int index494 = 29;
			public static final int index546 = 0;
			public static final int index598 = 12;
			public static final int index650 = 1;
			public static final int index702 = 1;
			public static final int index754 = 11;
			public static final int index806 = 3;
			public static final int index858 = 0;
			public static final int index910 = 12;
			public static final int index962 = 32;
			public static final int index1014 = 2;
			public static final int index1066 = 14;
			public static final int index1118 = 3;
			public static final int index27 = 26;
			public static final int index79 = 5;
			public static final int index131 = 12;
			public static final int index183 = 64;
			public static final int index235 = 116;
			public static final int index287 = 12;
			public static final int index339 = 8;
			public static final int index391 = 1;
			public static final int index443 = 42;
			public static final int index495 = 30;
			public static final int index547 = 1;
			/**
			 * The styleable arrays are blank finals. Java requires each to be assigned exactly
			 * once, in a static initializer of this class, before any index into it is used.
			 */
			public static final int[] styleable599;
			public static final int index651 = 2;
			public static final int index703 = 2;
			public static final int index755 = 12;
			public static final int index807 = 4;
			public static final int index859 = 1;
			public static final int index911 = 13;
			public static final int index963 = 33;
			public static final int index1015 = 3;
			public static final int index1067 = 15;
			public static final int index1119 = 4;
			public static final int index28 = 27;
			/**
			 * Taken in name order, the index fields right after a styleableN array count up from
			 * zero. These are the positions inside that array: index81 = 0, index82 = 1, index83 =
			 * 2 and index84 = 3 follow styleable80. So styleable80 must hold at least four entries
			 * for those reads to stay in range.
			 */
			public static final int[] styleable80;
			public static final int index132 = 13;
			public static final int index184 = 65;
			public static final int index236 = 117;
			public static final int[] styleable288;
			public static final int index340 = 9;
			public static final int[] styleable392;
			public static final int index444 = 43;
			public static final int index496 = 31;
			public static final int[] styleable548;
			public static final int index600 = 0;
			public static final int index652 = 3;
			public static final int[] styleable704;
			public static final int index756 = 13;
			public static final int index808 = 5;
			public static final int index860 = 2;
			public static final int index912 = 14;
			public static final int index964 = 34;
			public static final int index1016 = 4;
			public static final int index1068 = 16;
			public static final int index1120 = 5;
			public static final int index29 = 28;
			public static final int index81 = 0;
			public static final int index133 = 14;
			public static final int index185 = 66;
			public static final int index237 = 118;
			public static final int index289 = 0;
			public static final int index341 = 10;
			public static final int index393 = 0;
			public static final int index445 = 44;
			public static final int index497 = 32;
			public static final int index549 = 0;
			public static final int[] styleable601;
			public static final int index653 = 4;
			public static final int index705 = 0;
			public static final int index757 = 14;
			public static final int index809 = 6;
			public static final int index861 = 3;
			public static final int index913 = 15;
			public static final int index965 = 35;
			public static final int index1017 = 5;
			public static final int index1069 = 17;
			/**
			 * styleable1121 follows index1120 = 5, which ends the previous run. Its own positions
			 * start at index1122 = 0, and styleable1123 cuts it off after that one entry.
			 */
			public static final int[] styleable1121;
			/**
			 * styleable30 is followed by a single position, index31 = 0. The next name,
			 * styleable32, starts a new array.
			 */
			public static final int[] styleable30;
			public static final int index82 = 1;
			public static final int index134 = 15;
			public static final int index186 = 67;
			public static final int index238 = 119;
			public static final int index290 = 1;
			public static final int index342 = 11;
			public static final int index394 = 1;
			public static final int index446 = 45;
			public static final int index498 = 33;
			public static final int index550 = 1;
			public static final int index602 = 0;
			public static final int index654 = 5;
			public static final int index706 = 1;
			public static final int index758 = 15;
			public static final int index810 = 7;
			public static final int index862 = 4;
			public static final int index914 = 16;
			public static final int index966 = 36;
			public static final int index1018 = 6;
			public static final int index1070 = 18;
			public static final int index1122 = 0;
			/**
			 * A value of 0 marks the first attribute of a new array, not a continuation of the run
			 * before it. index31 = 0 comes right after styleable30, while index29 = 28 belongs to
			 * the array before.
			 */
			public static final int index31 = 0;
			public static final int index83 = 2;
			public static final int index135 = 16;
			public static final int index187 = 68;
			public static final int index239 = 120;
			public static final int index291 = 2;
			public static final int index343 = 12;
			public static final int index395 = 2;
			public static final int index447 = 46;
			public static final int index499 = 34;
			public static final int index551 = 2;
			public static final int index603 = 1;
			public static final int index655 = 6;
			public static final int index707 = 2;
			public static final int[] styleable759;
			public static final int index811 = 8;
			public static final int index863 = 5;
			public static final int[] styleable915;
			public static final int[] styleable967;
			public static final int index1019 = 7;
			public static final int index1071 = 19;
			public static final int[] styleable1123;
			/**
			 * styleable32 has one following position, index33 = 0, and then styleable34 begins. An
			 * array with only one indexed entry still needs its own zero-based index constant.
			 */
			public static final int[] styleable32;
			public static final int index84 = 3;
			public static final int index136 = 17;
			public static final int index188 = 69;
			/**
			 * styleable240 and styleable241 sit next to each other, so no index names a position
			 * in styleable240 between them. styleable241 owns index242 = 0 through index244 = 2.
			 */
			public static final int[] styleable240;
			public static final int index292 = 3;
			public static final int index344 = 13;
			public static final int[] styleable396;
			public static final int index448 = 47;
			public static final int index500 = 35;
			public static final int index552 = 3;
			public static final int[] styleable604;
			public static final int index656 = 7;
			public static final int index708 = 3;
			public static final int index760 = 0;
			public static final int index812 = 9;
			public static final int[] styleable864;
			public static final int index916 = 0;
			public static final int index968 = 0;
			public static final int index1020 = 8;
			public static final int index1072 = 20;
			public static final int index1124 = 0;
			public static final int index33 = 0;
			/**
			 * styleable85 owns index86 = 0 and index87 = 1. styleable88 follows and restarts at
			 * index89 = 0.
			 */
			public static final int[] styleable85;
			public static final int index137 = 18;
			public static final int index189 = 70;
			public static final int[] styleable241;
			public static final int index293 = 4;
			public static final int index345 = 14;
			public static final int index397 = 0;
			public static final int index449 = 48;
			public static final int index501 = 36;
			public static final int index553 = 4;
			public static final int index605 = 0;
			public static final int index657 = 8;
			public static final int index709 = 4;
			public static final int index761 = 1;
			public static final int index813 = 10;
			public static final int index865 = 0;
			public static final int index917 = 1;
			public static final int index969 = 1;
			public static final int index1021 = 9;
			public static final int index1073 = 21;
			public static final int index1125 = 1;
			/**
			 * styleable34 is directly followed by styleable35 with no index between them. The
			 * shown fields name no position inside styleable34.
			 */
			public static final int[] styleable34;
			public static final int index86 = 0;
			public static final int index138 = 19;
			public static final int index190 = 71;
			public static final int index242 = 0;
			public static final int index294 = 5;
			public static final int index346 = 15;
			public static final int index398 = 1;
			public static final int index450 = 49;
			public static final int index502 = 37;
			public static final int index554 = 5;
			public static final int index606 = 1;
			public static final int index658 = 9;
			public static final int index710 = 5;
			public static final int[] styleable762;
			public static final int index814 = 11;
			public static final int index866 = 1;
			public static final int index918 = 2;
			/**
			 * styleable970 is directly followed by index971 = 0 and index972 = 1. Then
			 * styleable973 begins again at index974 = 0.
			 */
			public static final int[] styleable970;
			public static final int index1022 = 10;
			public static final int index1074 = 22;
			public static final int[] styleable1126;
			/**
			 * styleable35 is followed by index36 = 0 up to index41 = 5 in name order. That is six
			 * positions, so the array needs at least six elements for those reads to succeed.
			 */
			public static final int[] styleable35;
			public static final int index87 = 1;
			public static final int index139 = 20;
			public static final int index191 = 72;
			public static final int index243 = 1;
			public static final int index295 = 6;
			public static final int index347 = 16;
			public static final int index399 = 2;
			public static final int index451 = 50;
			public static final int index503 = 38;
			public static final int index555 = 6;
			public static final int index607 = 2;
			public static final int index659 = 10;
			public static final int index711 = 6;
			public static final int index763 = 0;
			public static final int index815 = 12;
			public static final int index867 = 2;
			public static final int index919 = 3;
			public static final int index971 = 0;
			public static final int index1023 = 11;
			public static final int index1075 = 23;
			public static final int index1127 = 0;
			public static final int index36 = 0;
			public static final int[] styleable88;
			public static final int index140 = 21;
			public static final int index192 = 73;
			public static final int index244 = 2;
			public static final int index296 = 7;
			public static final int index348 = 17;
			public static final int[] styleable400;
			public static final int index452 = 51;
			public static final int index504 = 39;
			public static final int[] styleable556;
			public static final int index608 = 3;
			public static final int index660 = 11;
			public static final int index712 = 7;
			public static final int index764 = 1;
			public static final int index816 = 13;
			public static final int index868 = 3;
			public static final int index920 = 4;
			public static final int index972 = 1;
			public static final int index1024 = 12;
			public static final int index1076 = 24;
			public static final int index1128 = 1;
			/**
			 * index37 = 1 is the second slot of styleable35. Shifting an attribute inside that
			 * array means renumbering every later index in the same run, through index41.
			 */
			public static final int index37 = 1;
			public static final int index89 = 0;
			public static final int index141 = 22;
			public static final int index193 = 74;
			public static final int[] styleable245;
			public static final int index297 = 8;
			public static final int[] styleable349;
			public static final int index401 = 0;
			public static final int index453 = 52;
			public static final int index505 = 40;
			public static final int index557 = 0;
			public static final int index609 = 4;
			public static final int[] styleable661;
			public static final int index713 = 8;
			public static final int index765 = 2;
			public static final int index817 = 14;
			public static final int index869 = 4;
			public static final int index921 = 5;
			public static final int[] styleable973;
			public static final int index1025 = 13;
			public static final int index1077 = 25;
			public static final int index1129 = 2;
			public static final int index38 = 2;
			public static final int index90 = 1;
			public static final int index142 = 23;
			public static final int index194 = 75;
			public static final int index246 = 0;
			public static final int index298 = 9;
			public static final int index350 = 0;
			public static final int index402 = 1;
			public static final int index454 = 53;
			public static final int index506 = 41;
			public static final int index558 = 1;
			public static final int index610 = 5;
			public static final int index662 = 0;
			public static final int index714 = 9;
			public static final int index766 = 3;
			public static final int index818 = 15;
			public static final int index870 = 5;
			public static final int index922 = 6;
			public static final int index974 = 0;
			public static final int index1026 = 14;
			public static final int index1078 = 26;
			public static final int index1130 = 3;
			public static final int index39 = 3;
			public static final int index91 = 2;
			public static final int index143 = 24;
			public static final int index195 = 76;
			public static final int index247 = 1;
			public static final int index299 = 10;
			public static final int index351 = 1;
			public static final int index403 = 2;
			public static final int index455 = 54;
			public static final int index507 = 42;
			public static final int index559 = 2;
			public static final int[] styleable611;
			public static final int index663 = 1;
			public static final int index715 = 10;
			public static final int index767 = 4;
			public static final int index819 = 16;
			public static final int index871 = 6;
			public static final int[] styleable923;
			public static final int index975 = 1;
			public static final int index1027 = 15;
			public static final int index1079 = 27;
			public static final int index1131 = 4;
			public static final int index40 = 4;
			public static final int index92 = 3;
			public static final int index144 = 25;
			public static final int index196 = 77;
			public static final int index248 = 2;
			public static final int index300 = 11;
			public static final int index352 = 2;
			public static final int index404 = 3;
			public static final int index456 = 55;
			public static final int index508 = 43;
			public static final int index560 = 3;
			public static final int index612 = 0;
			public static final int[] styleable664;
			public static final int index716 = 11;
			public static final int index768 = 5;
			public static final int index820 = 17;
			public static final int index872 = 7;
			public static final int index924 = 0;
			public static final int index976 = 2;
			public static final int index1028 = 16;
			/**
			 * styleable1080 is followed at once by index1081 = 0, index1082 = 1 and index1083 = 2.
			 * The next name, styleable1084, comes directly after it, so index1085 = 0 is the first
			 * position of styleable1084.
			 */
			public static final int[] styleable1080;
			/**
			 * styleable1132 owns index1133 = 0 through index1135 = 2, and then styleable1136
			 * starts with index1137 = 0.
			 */
			public static final int[] styleable1132;
			public static final int index41 = 5;
			public static final int[] styleable93;
			public static final int index145 = 26;
			public static final int index197 = 78;
			public static final int[] styleable249;
			public static final int index301 = 12;
			public static final int index353 = 3;
			public static final int index405 = 4;
			public static final int index457 = 56;
			public static final int index509 = 44;
			public static final int index561 = 4;
			public static final int index613 = 1;
			public static final int index665 = 0;
			public static final int index717 = 12;
			public static final int index769 = 6;
			public static final int index821 = 18;
			public static final int index873 = 8;
			public static final int[] styleable925;
			public static final int[] styleable977;
			public static final int index1029 = 17;
			public static final int index1081 = 0;
			public static final int index1133 = 0;
			/**
			 * styleable42 owns index43 = 0 and index44 = 1, and then styleable45 starts a new run.
			 */
			public static final int[] styleable42;
			public static final int index94 = 0;
			public static final int index146 = 27;
			public static final int index198 = 79;
			public static final int index250 = 0;
			public static final int index302 = 13;
			public static final int index354 = 4;
			public static final int index406 = 5;
			public static final int index458 = 57;
			public static final int index510 = 45;
			public static final int index562 = 5;
			public static final int index614 = 2;
			public static final int index666 = 1;
			public static final int index718 = 13;
			public static final int index770 = 7;
			public static final int index822 = 19;
			public static final int index874 = 9;
			public static final int index926 = 0;
			public static final int index978 = 0;
			public static final int index1030 = 18;
			public static final int index1082 = 1;
			public static final int index1134 = 1;
			public static final int index43 = 0;
			public static final int index95 = 1;
			public static final int index147 = 28;
			public static final int index199 = 80;
			public static final int index251 = 1;
			public static final int index303 = 14;
			public static final int index355 = 5;
			public static final int index407 = 6;
			public static final int index459 = 58;
			public static final int index511 = 46;
			public static final int index563 = 6;
			public static final int index615 = 3;
			public static final int index667 = 2;
			public static final int index719 = 14;
			public static final int index771 = 8;
			public static final int index823 = 20;
			public static final int index875 = 10;
			public static final int index927 = 1;
			public static final int index979 = 1;
			public static final int index1031 = 19;
			public static final int index1083 = 2;
			public static final int index1135 = 2;
			public static final int index44 = 1;
			public static final int index96 = 2;
			public static final int index148 = 29;
			public static final int index200 = 81;
			public static final int index252 = 2;
			public static final int index304 = 15;
			public static final int index356 = 6;
			public static final int index408 = 7;
			public static final int index460 = 59;
			public static final int index512 = 47;
			public static final int index564 = 7;
			public static final int index616 = 4;
			public static final int index668 = 3;
			public static final int index720 = 15;
			public static final int index772 = 9;
			public static final int index824 = 21;
			public static final int index876 = 11;
			public static final int index928 = 2;
			public static final int index980 = 2;
			public static final int index1032 = 20;
			public static final int[] styleable1084;
			public static final int[] styleable1136;
			public static final int[] styleable45;
			public static final int index97 = 3;
			public static final int index149 = 30;
			public static final int index201 = 82;
			public static final int index253 = 3;
			public static final int index305 = 16;
			public static final int index357 = 7;
			public static final int index409 = 8;
			/**
			 * styleable461 ends the run that reached index460 = 59. The positions of styleable461
			 * begin at the next name, which falls outside the fields listed here.
			 */
			public static final int[] styleable461;
			public static final int index513 = 48;
			public static final int[] styleable565;
			public static final int index617 = 5;
			public static final int index669 = 4;
			public static final int[] styleable721;
			public static final int index773 = 10;
			public static final int index825 = 22;
			public static final int[] styleable877;
			public static final int[] styleable929;
			public static final int index981 = 3;
			public static final int index1033 = 21;
			public static final int index1085 = 0;
			public static final int index1137 = 0;
		public final static int upperIndexU = 0;
		/**
		 * Like the other blank final arrays here, this field has no initializer. Java requires it
		 * to be assigned exactly once in a static initializer of this class, and it reads as null
		 * until that runs.
		 */
		public static final int[] upperAttrsU0;
		/**
		 * The upperIndex*1 constants count up by one per letter group: U1=31, V1=32, W1=33 and so
		 * on. Inserting a group means shifting every later value in the run.
		 */
		public final static int upperIndexU1 = 31;
		/**
		 * The *2 constants follow the same one-per-group run: U2=83, V2=84, W2=85. This run
		 * continues into indexA3=89 further down.
		 */
		public final static int upperIndexU2 = 83;
		public final static int upperIndexU3 = 4;
		public final static int upperIndexU4 = 17;
		public final static int upperIndexU5 = 8;
		public final static int upperIndexU6 = 9;
		public final static int upperIndexU7 = 0;
		/**
		 * The *8 constants step by one per group: U8=49, V8=50, W8=51.
		 */
		public final static int upperIndexU8 = 49;
		public final static int upperIndexU9 = 0;
		public final static int upperIndexUa = 6;
		public static final int[] upperAttrsUb;
		public final static int upperIndexUc = 0;
		public final static int upperIndexUd = 11;
		public static final int[] upperAttrsUe;
		public final static int upperIndexUf = 0;
		public final static int upperIndexUg = 0;
		public final static int upperIndexUh = 4;
		public final static int upperIndexUi = 22;
		public final static int upperIndexUj = 1;
		public static final int[] upperAttrsUk;
		public final static int upperIndexV = 1;
		public final static int upperIndexV0 = 0;
		public final static int upperIndexV1 = 32;
		public final static int upperIndexV2 = 84;
		public final static int upperIndexV3 = 5;
		public final static int upperIndexV4 = 18;
		public final static int upperIndexV5 = 9;
		public final static int upperIndexV6 = 10;
		public final static int upperIndexV7 = 1;
		public final static int upperIndexV8 = 50;
		public static final int[] upperAttrsV9;
		public final static int upperIndexVa = 7;
		public final static int upperIndexVb = 0;
		public final static int upperIndexVc = 1;
		public final static int upperIndexVd = 12;
		public final static int upperIndexVe = 0;
		public final static int upperIndexVf = 1;
		public final static int upperIndexVg = 1;
		public static final int[] upperAttrsVh;
		public final static int upperIndexVi = 23;
		public final static int upperIndexVj = 2;
		public final static int upperIndexVk = 0;
		public final static int upperIndexW = 2;
		public final static int upperIndexW0 = 1;
		public final static int upperIndexW1 = 33;
		public final static int upperIndexW2 = 85;
		public static final int[] upperAttrsW3;
		public final static int upperIndexW4 = 19;
		public final static int upperIndexW5 = 10;
		public final static int upperIndexW6 = 11;
		public static final int[] upperAttrsW7;
		public final static int upperIndexW8 = 51;
		public final static int upperIndexW9 = 0;
		public final static int upperIndexWa = 8;
		public final static int upperIndexWb = 1;
		public final static int upperIndexWc = 2;
		public final static int upperIndexWd = 13;
		public final static int upperIndexWe = 1;
		public static final int[] upperAttrsWf;
		public final static int upperIndexWg = 2;
		public final static int upperIndexWh = 0;
		public final static int upperIndexWi = 24;
		public final static int upperIndexWj = 3;
		public final static int upperIndexWk = 1;
		public static final int[] upperAttrsX;
		public final static int upperIndexX0 = 2;
		public final static int upperIndexX1 = 34;
		public final static int upperIndexX2 = 86;
		public final static int upperIndexX3 = 0;
		public final static int upperIndexX4 = 20;
		public final static int upperIndexX5 = 11;
		public final static int upperIndexX6 = 12;
		public final static int upperIndexX7 = 0;
		public final static int upperIndexX8 = 52;
		public final static int upperIndexX9 = 1;
		public final static int upperIndexXa = 9;
		public static final int[] upperAttrsXb;
		public final static int upperIndexXc = 3;
		public final static int upperIndexXd = 14;
		public final static int upperIndexXe = 2;
		public final static int upperIndexXf = 0;
		public final static int upperIndexXg = 3;
		public final static int upperIndexXh = 1;
		public static final int[] upperAttrsXi;
		public final static int upperIndexXj = 4;
		public final static int upperIndexXk = 2;
		public final static int upperIndexY = 0;
		public final static int upperIndexY0 = 3;
		public final static int upperIndexY1 = 35;
		public final static int upperIndexY2 = 87;
		public final static int upperIndexY3 = 1;
		public final static int upperIndexY4 = 21;
		public final static int upperIndexY5 = 12;
		public final static int upperIndexY6 = 13;
		public final static int upperIndexY7 = 1;
		public final static int upperIndexY8 = 53;
		public static final int[] upperAttrsY9;
		public static final int[] upperAttrsYa;
		public final static int upperIndexYb = 0;
		public final static int upperIndexYc = 4;
		public final static int upperIndexYd = 15;
		public final static int upperIndexYe = 3;
		public final static int upperIndexYf = 1;
		public final static int upperIndexYg = 4;
		public final static int upperIndexYh = 2;
		public final static int upperIndexYi = 0;
		public final static int upperIndexYj = 5;
		public static final int[] upperAttrsYk;
		public final static int upperIndexZ = 1;
		public final static int upperIndexZ0 = 4;
		public final static int upperIndexZ1 = 36;
		public final static int upperIndexZ2 = 88;
		public final static int upperIndexZ3 = 2;
		public final static int upperIndexZ4 = 22;
		public final static int upperIndexZ5 = 13;
		public final static int upperIndexZ6 = 14;
		public final static int upperIndexZ7 = 2;
		public final static int upperIndexZ8 = 54;
		public final static int upperIndexZ9 = 0;
		public final static int upperIndexZa = 0;
		public final static int upperIndexZb = 1;
		public final static int upperIndexZc = 5;
		public final static int upperIndexZd = 16;
		public final static int upperIndexZe = 4;
		public final static int upperIndexZf = 2;
		public final static int upperIndexZg = 5;
		public final static int upperIndexZh = 3;
		public final static int upperIndexZi = 1;
		public final static int upperIndexZj = 6;
		public final static int upperIndexZk = 0;
		/**
		 * These values are kept in strictly ascending order, from 2130968666 to 2130969641. Keep
		 * new entries in order so anything that relies on sorted ids stays correct.
		 */
		public static final int[] resourceIds = { 2130968666, 2130968667, 2130968668, 2130968852, 2130968853,
				2130968854, 2130968855, 2130968856, 2130968857, 2130968889, 2130968904, 2130968905, 2130968920,
				2130968992, 2130968998, 2130969003, 2130969004, 2130969010, 2130969034, 2130969053, 2130969160,
				2130969231, 2130969275, 2130969289, 2130969290, 2130969540, 2130969543, 2130969631, 2130969641 };
		/**
		 * The plain index constants repeat the per-letter runs of the upperIndex block. For
		 * example, the *3 run goes A3=89, B3=90, C3=91, through Z3=114, one step per letter.
		 */
		public final static int indexA0 = 2;
		public final static int indexA1 = 5;
		/**
		 * The *2 run continues from the upper block: A2=37, B2=38, C2=39, up to Z2=62.
		 */
		public final static int indexA2 = 37;
		public final static int indexA3 = 89;
		public final static int indexA4 = 3;
		public final static int indexA5 = 23;
		public final static int indexA6 = 14;
		public final static int indexA7 = 15;
		public final static int indexA8 = 3;
		/**
		 * The *9 run steps by one per letter: A9=55, B9=56, and on to Y9=79.
		 */
		public final static int indexA9 = 55;
		public final static int indexAa = 1;
		public final static int indexAb = 1;
		public final static int indexAc = 2;
		public final static int indexAd = 6;
		public final static int indexAe = 17;
		public final static int indexAf = 5;
		public final static int indexAg = 3;
		public final static int indexAh = 6;
		public final static int indexAi = 4;
		public final static int indexAj = 2;
		public final static int indexAk = 7;
		public final static int indexAl = 1;
		/**
		 * indexB, indexC, indexD and the rest count up from 0 by one per letter, ending at
		 * indexZ=24. Inserting a letter shifts every later value.
		 */
		public final static int indexB = 0;
		public final static int indexB0 = 3;
		public final static int indexB1 = 6;
		public final static int indexB2 = 38;
		public final static int indexB3 = 90;
		public final static int indexB4 = 4;
		public final static int indexB5 = 24;
		public final static int indexB6 = 15;
		public final static int indexB7 = 16;
		public final static int indexB8 = 4;
		public final static int indexB9 = 56;
		public final static int indexBa = 2;
		public final static int indexBb = 2;
		public final static int indexBc = 3;
		public final static int indexBd = 7;
		public final static int indexBe = 18;
		public final static int indexBf = 6;
		public final static int indexBg = 4;
		public final static int indexBh = 7;
		public final static int indexBi = 5;
		public final static int indexBj = 3;
		public final static int indexBk = 8;
		public final static int indexBl = 2;
		public final static int indexC = 1;
		public final static int indexC0 = 4;
		/**
		 * Blank final like upperAttrsU0. It must be assigned once in a static initializer before
		 * any read, or it stays null.
		 */
		public static final int[] attrsC1;
		public final static int indexC2 = 39;
		public final static int indexC3 = 91;
		public final static int indexC4 = 5;
		public final static int indexC5 = 25;
		public final static int indexC6 = 16;
		public final static int indexC7 = 17;
		public final static int indexC8 = 5;
		public final static int indexC9 = 57;
		public final static int indexCa = 3;
		public static final int[] attrsCb;
		public final static int indexCc = 4;
		public final static int indexCd = 8;
		public final static int indexCe = 19;
		public final static int indexCf = 7;
		public final static int indexCg = 5;
		public final static int indexCh = 8;
		public static final int[] attrsCi;
		public final static int indexCj = 4;
		public final static int indexCk = 9;
		public final static int indexCl = 3;
		public final static int indexD = 2;
		public final static int indexD0 = 5;
		public final static int indexD1 = 0;
		public final static int indexD2 = 40;
		public final static int indexD3 = 92;
		public final static int indexD4 = 6;
		public final static int indexD5 = 26;
		public final static int indexD6 = 17;
		public final static int indexD7 = 18;
		public final static int indexD8 = 6;
		public final static int indexD9 = 58;
		public final static int indexDa = 4;
		public final static int indexDb = 0;
		public final static int indexDc = 5;
		public final static int indexDd = 9;
		public final static int indexDe = 20;
		public final static int indexDf = 8;
		public final static int indexDg = 6;
		public final static int indexDh = 9;
		public final static int indexDi = 0;
		public final static int indexDj = 5;
		public final static int indexDk = 10;
		public final static int indexDl = 4;
		public final static int indexE = 3;
		public final static int indexE0 = 6;
		public final static int indexE1 = 1;
		public final static int indexE2 = 41;
		public final static int indexE3 = 93;
		public final static int indexE4 = 7;
		public final static int indexE5 = 27;
		public final static int indexE6 = 18;
		public final static int indexE7 = 19;
		public final static int indexE8 = 7;
		public final static int indexE9 = 59;
		public final static int indexEa = 5;
		public final static int indexEb = 1;
		public static final int[] attrsEc;
		public final static int indexEd = 10;
		public final static int indexEe = 21;
		public static final int[] attrsEf;
		public final static int indexEg = 7;
		public final static int indexEh = 10;
		public static final int[] attrsEi;
		public final static int indexEj = 6;
		public final static int indexEk = 11;
		public final static int indexEl = 5;
		public final static int indexF = 4;
		public final static int indexF0 = 7;
		public final static int indexF1 = 2;
		public final static int indexF2 = 42;
		public final static int indexF3 = 94;
		public final static int indexF4 = 8;
		public final static int indexF5 = 28;
		public final static int indexF6 = 19;
		public final static int indexF7 = 20;
		public final static int indexF8 = 8;
		public final static int indexF9 = 60;
		public final static int indexFa = 6;
		public final static int indexFb = 2;
		public final static int indexFc = 0;
		public final static int indexFd = 11;
		public final static int indexFe = 22;
		public final static int indexFf = 0;
		public final static int indexFg = 8;
		public final static int indexFh = 11;
		public final static int indexFi = 0;
		public final static int indexFj = 7;
		public final static int indexFk = 12;
		public static final int[] attrsFl;
		public final static int indexG = 5;
		public static final int[] attrsG0;
		public final static int indexG1 = 3;
		public final static int indexG2 = 43;
		public final static int indexG3 = 95;
		public final static int indexG4 = 9;
		public final static int indexG5 = 29;
		public final static int indexG6 = 20;
		public final static int indexG7 = 21;
		public final static int indexG8 = 9;
		public final static int indexG9 = 61;
		public final static int indexGa = 7;
		public static final int[] attrsGb;
		public static final int[] attrsGc;
		public final static int indexGd = 12;
		public final static int indexGe = 23;
		public static final int[] attrsGf;
		public final static int indexGg = 9;
		public final static int indexGh = 12;
		public final static int indexGi = 1;
		public final static int indexGj = 8;
		public final static int indexGk = 13;
		public final static int indexGl = 0;
		public final static int indexH = 6;
		public final static int indexH0 = 0;
		public final static int indexH1 = 4;
		public final static int indexH2 = 44;
		public final static int indexH3 = 96;
		public static final int[] attrsH4;
		public final static int indexH5 = 30;
		public final static int indexH6 = 21;
		public final static int indexH7 = 22;
		public final static int indexH8 = 10;
		public final static int indexH9 = 62;
		public static final int[] attrsHa;
		public final static int indexHb = 0;
		public final static int indexHc = 0;
		public static final int[] attrsHd;
		public final static int indexHe = 24;
		public final static int indexHf = 0;
		public final static int indexHg = 10;
		public final static int indexHh = 13;
		public final static int indexHi = 2;
		public final static int indexHj = 9;
		public final static int indexHk = 14;
		public final static int indexHl = 1;
		public final static int indexI = 7;
		public final static int indexI0 = 1;
		public final static int indexI1 = 5;
		public final static int indexI2 = 45;
		public final static int indexI3 = 97;
		public final static int indexI4 = 0;
		public final static int indexI5 = 31;
		public static final int[] attrsI6;
		public final static int indexI7 = 23;
		public final static int indexI8 = 11;
		public final static int indexI9 = 63;
		public final static int indexIa = 0;
		public final static int indexIb = 1;
		public final static int indexIc = 1;
		public final static int indexId = 0;
		public final static int indexIe = 25;
		/**
		 * The "Value" suffix keeps this name apart from the indexIf pattern of its neighbours.
		 * Other code refers to it by this exact name.
		 */
		public final static int indexIfValue = 1;
		public final static int indexIg = 11;
		public final static int indexIh = 14;
		public final static int indexIi = 3;
		public final static int indexIj = 10;
		public final static int indexIk = 15;
		public final static int indexIl = 2;
		public final static int indexJ = 8;
		public final static int indexJ0 = 2;
		public final static int indexJ1 = 6;
		public final static int indexJ2 = 46;
		public final static int indexJ3 = 98;
		public final static int indexJ4 = 1;
		public final static int indexJ5 = 32;
		public final static int indexJ6 = 0;
		public final static int indexJ7 = 24;
		public final static int indexJ8 = 12;
		public final static int indexJ9 = 64;
		public final static int indexJa = 1;
		public static final int[] attrsJb;
		public final static int indexJc = 2;
		public final static int indexJd = 1;
		public final static int indexJe = 26;
		public final static int indexJf = 2;
		public static final int[] attrsJg;
		public final static int indexJh = 15;
		public final static int indexJi = 4;
		public final static int indexJj = 11;
		public final static int indexJk = 16;
		public final static int indexJl = 3;
		public final static int indexK = 9;
		public final static int indexK0 = 3;
		public final static int indexK1 = 7;
		public final static int indexK2 = 47;
		public final static int indexK3 = 99;
		public final static int indexK4 = 2;
		public final static int indexK5 = 33;
		public final static int indexK6 = 1;
		public final static int indexK7 = 25;
		public final static int indexK8 = 13;
		public final static int indexK9 = 65;
		public static final int[] attrsKa;
		public final static int indexKb = 0;
		public final static int indexKc = 3;
		public final static int indexKd = 2;
		public final static int indexKe = 27;
		public final static int indexKf = 3;
		public final static int indexKg = 0;
		public final static int indexKh = 16;
		public final static int indexKi = 5;
		public final static int indexKj = 12;
		public final static int indexKk = 17;
		public static final int[] attrsKl;
		public final static int indexL = 10;
		public final static int indexL0 = 4;
		public final static int indexL1 = 8;
		public final static int indexL2 = 48;
		public final static int indexL3 = 100;
		public final static int indexL4 = 3;
		public static final int[] attrsL5;
		public final static int indexL6 = 2;
		public final static int indexL7 = 26;
		public final static int indexL8 = 14;
		public final static int indexL9 = 66;
		public final static int indexLa = 0;
		public final static int indexLb = 1;
		public final static int indexLc = 4;
		public final static int indexLd = 3;
		public final static int indexLe = 28;
		public final static int indexLf = 4;
		public static final int[] attrsLg;
		public final static int indexLh = 17;
		public final static int indexLi = 6;
		public static final int[] attrsLj;
		public final static int indexLk = 18;
		public final static int indexLl = 0;
		public final static int indexM = 11;
		public final static int indexM0 = 5;
		public final static int indexM1 = 9;
		public final static int indexM2 = 49;
		public final static int indexM3 = 101;
		public static final int[] attrsM4;
		public final static int indexM5 = 0;
		public final static int indexM6 = 3;
		public final static int indexM7 = 27;
		public final static int indexM8 = 15;
		public final static int indexM9 = 67;
		public final static int indexMa = 1;
		public static final int[] attrsMb;
		public final static int indexMc = 5;
		public final static int indexMd = 4;
		public final static int indexMe = 29;
		public final static int indexMf = 5;
		public final static int indexMg = 0;
		public final static int indexMh = 18;
		public final static int indexMi = 7;
		public final static int indexMj = 0;
		public final static int indexMk = 19;
		public final static int indexMl = 1;
		public final static int indexN = 12;
		public static final int[] attrsN0;
		public final static int indexN1 = 10;
		public final static int indexN2 = 50;
		public final static int indexN3 = 102;
		public final static int indexN4 = 0;
		public final static int indexN5 = 1;
		public final static int indexN6 = 4;
		public final static int indexN7 = 28;
		public final static int indexN8 = 16;
		public final static int indexN9 = 68;
		public static final int[] attrsNa;
		public final static int indexNb = 0;
		public final static int indexNc = 6;
		public final static int indexNd = 5;
		public final static int indexNe = 30;
		public final static int indexNf = 6;
		public static final int[] attrsNg;
		public final static int indexNh = 19;
		public final static int indexNi = 8;
		public final static int indexNj = 1;
		public final static int indexNk = 20;
		public final static int indexO = 13;
		public final static int indexO0 = 0;
		public static final int[] attrsO1;
		public final static int indexO2 = 51;
		public final static int indexO3 = 103;
		public static final int[] attrsO4;
		public final static int indexO5 = 2;
		public final static int indexO6 = 5;
		public final static int indexO7 = 29;
		public final static int indexO8 = 17;
		public final static int indexO9 = 69;
		public final static int indexOa = 0;
		public final static int indexOb = 1;
		public final static int indexOc = 7;
		public static final int[] attrsOd;
		public final static int indexOe = 31;
		/**
		 * This constant is named indexOf, the same as String.indexOf, but it is only an int field.
		 * It has no relation to that method.
		 */
		public final static int indexOf = 7;
		public final static int indexOg = 0;
		public final static int indexOh = 20;
		public final static int indexOi = 9;
		public final static int indexOj = 2;
		public final static int indexOk = 21;
		public final static int indexP = 14;
		public final static int indexP0 = 1;
		public final static int indexP1 = 0;
		public final static int indexP2 = 52;
		public final static int indexP3 = 104;
		public final static int indexP4 = 0;
		public final static int indexP5 = 3;
		public final static int indexP6 = 6;
		public final static int indexP7 = 30;
		public final static int indexP8 = 18;
		public final static int indexP9 = 70;
		public final static int indexPa = 1;
		public final static int indexPb = 2;
		public final static int indexPc = 8;
		public final static int indexPd = 0;
		public static final int[] attrsPe;
		public final static int indexPf = 8;
		public final static int indexPg = 1;
		public final static int indexPh = 21;
		public final static int indexPi = 10;
		public final static int indexPj = 3;
		public final static int indexPk = 22;
		public final static int indexQ = 15;
		public static final int[] attrsQ0;
		public final static int indexQ1 = 1;
		public final static int indexQ2 = 53;
		public final static int indexQ3 = 105;
		public final static int indexQ4 = 1;
		public final static int indexQ5 = 4;
		public final static int indexQ6 = 7;
		public final static int indexQ7 = 31;
		public final static int indexQ8 = 19;
		public final static int indexQ9 = 71;
		public final static int indexQa = 2;
		public final static int indexQb = 3;
		public static final int[] attrsQc;
		public final static int indexQd = 1;
		public final static int indexQe = 0;
		public final static int indexQf = 9;
		public final static int indexQg = 2;
		public final static int indexQh = 22;
		public final static int indexQi = 11;
		public final static int indexQj = 4;
		public final static int indexQk = 23;
		public final static int indexR = 16;
		public final static int indexR0 = 0;
		public final static int indexR1 = 2;
		public final static int indexR2 = 54;
		public final static int indexR3 = 106;
		public final static int indexR4 = 2;
		public final static int indexR5 = 5;
		public final static int indexR6 = 8;
		public final static int indexR7 = 32;
		public final static int indexR8 = 20;
		public final static int indexR9 = 72;
		public final static int indexRa = 3;
		public final static int indexRb = 4;
		public final static int indexRc = 0;
		public final static int indexRd = 2;
		public final static int indexRe = 1;
		public final static int indexRf = 10;
		public final static int indexRg = 3;
		public final static int indexRh = 23;
		public final static int indexRi = 12;
		public final static int indexRj = 5;
		public final static int indexRk = 24;
		public final static int indexS = 17;
		public final static int indexS0 = 1;
		public final static int indexS1 = 3;
		public final static int indexS2 = 55;
		public final static int indexS3 = 107;
		public final static int indexS4 = 3;
		public static final int[] attrsS5;
		public final static int indexS6 = 9;
		public final static int indexS7 = 33;
		public final static int indexS8 = 21;
		public final static int indexS9 = 73;
		public final static int indexSa = 4;
		public final static int indexSb = 5;
		public final static int indexSc = 1;
		public final static int indexSd = 3;
		public final static int indexSe = 2;
		public final static int indexSf = 11;
		public final static int indexSg = 4;
		public final static int indexSh = 24;
		public final static int indexSi = 13;
		public final static int indexSj = 6;
		public final static int indexSk = 25;
		public final static int indexT = 18;
		public final static int indexT0 = 2;
		public final static int indexT1 = 4;
		public final static int indexT2 = 56;
		public final static int indexT3 = 108;
		public final static int indexT4 = 4;
		public final static int indexT5 = 0;
		public final static int indexT6 = 10;
		public final static int indexT7 = 34;
		public final static int indexT8 = 22;
		public final static int indexT9 = 74;
		public final static int indexTa = 5;
		public static final int[] attrsTb;
		public final static int indexTc = 2;
		public final static int indexTd = 4;
		public final static int indexTe = 3;
		public static final int[] attrsTf;
		public final static int indexTg = 5;
		public final static int indexTh = 25;
		public static final int[] attrsTi;
		public final static int indexTj = 7;
		public final static int indexTk = 26;
		public final static int indexU = 19;
		public final static int indexU0 = 3;
		public final static int indexU1 = 5;
		public final static int indexU2 = 57;
		public final static int indexU3 = 109;
		public final static int indexU4 = 5;
		public final static int indexU5 = 1;
		public final static int indexU6 = 11;
		public final static int indexU7 = 35;
		public final static int indexU8 = 23;
		public final static int indexU9 = 75;
		public final static int indexUa = 6;
		public final static int indexUb = 0;
		public final static int indexUc = 3;
		public final static int indexUd = 5;
		public final static int indexUe = 4;
		public final static int indexUf = 0;
		public final static int indexUg = 6;
		public final static int indexUh = 26;
		public final static int indexUi = 0;
		public final static int indexUj = 8;
		public final static int indexUk = 27;
		public final static int indexV = 20;
		public static final int[] attrsV0;
		public final static int indexV1 = 6;
		public final static int indexV2 = 58;
		public final static int indexV3 = 110;
		public final static int indexV4 = 6;
		public final static int indexV5 = 2;
		public final static int indexV6 = 12;
		public final static int indexV7 = 36;
		public final static int indexV8 = 24;
		public final static int indexV9 = 76;
		public final static int indexVa = 7;
		public static final int[] attrsVb;
		public static final int[] attrsVc;
		public final static int indexVd = 6;
		public final static int indexVe = 5;
		public final static int indexVf = 1;
		public final static int indexVg = 7;
		public final static int indexVh = 27;
		public final static int indexVi = 1;
		public final static int indexVj = 9;
		public final static int indexVk = 28;
		public final static int indexW = 21;
		public final static int indexW0 = 0;
		public final static int indexW1 = 7;
		public final static int indexW2 = 59;
		public final static int indexW3 = 111;
		public final static int indexW4 = 7;
		public final static int indexW5 = 3;
		public final static int indexW6 = 13;
		public final static int indexW7 = 37;
		public final static int indexW8 = 25;
		public final static int indexW9 = 77;
		public final static int indexWa = 8;
		public final static int indexWb = 0;
		public final static int indexWc = 0;
		public final static int indexWd = 7;
		public static final int[] attrsWe;
		public final static int indexWf = 2;
		public final static int indexWg = 8;
		public final static int indexWh = 28;
		public final static int indexWi = 2;
		public final static int indexWj = 10;
		public static final int[] attrsWk;
		public final static int indexX = 22;
		public final static int indexX0 = 1;
		public final static int indexX1 = 8;
		public final static int indexX2 = 60;
		public final static int indexX3 = 112;
		public final static int indexX4 = 8;
		public final static int indexX5 = 4;
		public final static int indexX6 = 14;
		public final static int indexX7 = 38;
		public final static int indexX8 = 26;
		public final static int indexX9 = 78;
		public final static int indexXa = 9;
		public final static int indexXb = 1;
		public final static int indexXc = 1;
		public final static int indexXd = 8;
		public final static int indexXe = 0;
		public static final int[] attrsXf;
		public final static int indexXg = 9;
		public final static int indexXh = 29;
		public static final int[] attrsXi;
		public final static int indexXj = 11;
		public final static int indexXk = 0;
		public final static int indexY = 23;
		public final static int indexY0 = 2;
		public final static int indexY1 = 9;
		public final static int indexY2 = 61;
		public final static int indexY3 = 113;
		public final static int indexY4 = 9;
		public final static int indexY5 = 5;
		public final static int indexY6 = 15;
		public final static int indexY7 = 39;
		public final static int indexY8 = 27;
		public final static int indexY9 = 79;
		public final static int indexYa = 10;
		public static final int[] attrsYb;
		public static final int[] attrsYc;
		public final static int indexYd = 9;
		public final static int indexYe = 1;
		public final static int indexYf = 0;
		public final static int indexYg = 10;
		public final static int indexYh = 30;
		public final static int indexYi = 0;
		public final static int indexYj = 12;
		public final static int indexYk = 1;
		public final static int indexZ = 24;
		public final static int indexZ0 = 3;
		public final static int indexZ1 = 10;
		public final static int indexZ2 = 62;
		/**
		 * indexZ3=114 ends the *3 run that starts at indexA3=89, which gives 26 consecutive
		 * values, one per letter A through Z.
		 */
		public final static int indexZ3 = 114;
        /**
         * Every array field below is declared final but assigned in the static block, not here.
         * The Java compiler requires each one to be assigned exactly once in that block. Leaving
         * one out or assigning it twice is a compile error.
         */
        public static final int[] actionBarLayoutAttrs;
        public static final int[] actionMenuItemViewAttrs;
        public static final int[] actionMenuViewAttrs;
        public static final int[] actionModeAttrs;
        public static final int[] activityChooserViewAttrs;
        public static final int[] adsAttrs;
        public static final int[] alertDialogAttrs;
        public static final int[] animatedStateListDrawableCompatAttrs;
        public static final int[] animatedStateListDrawableItemAttrs;
        public static final int[] animatedStateListDrawableTransitionAttrs;
        public static final int[] appBarLayoutAttrs;
        public static final int[] appBarLayoutStatesAttrs;
        public static final int[] appBarLayoutLayoutAttrs;
        public static final int[] appCompatImageViewAttrs;
        public static final int[] appCompatSeekBarAttrs;
        public static final int[] appCompatTextHelperAttrs;
        public static final int[] appCompatTextViewAttrs;
        public static final int[] appCompatThemeAttrs;
        public static final int[] emptyGroupAttrs;
        public static final int[] ballPulseFooterAttrs;
        public static final int[] bezierRadarHeaderAttrs;
        public static final int[] bottomAppBarAttrs;
        public static final int[] bottomNavigationViewAttrs;
        public static final int[] bottomSheetBehaviorLayoutAttrs;
        public static final int[] buttonBarLayoutAttrs;
        public static final int[] cardViewAttrs;
        public static final int[] chipAttrs;
        public static final int[] chipGroupAttrs;
        public static final int[] classicsFooterAttrs;
        public static final int[] classicsHeaderAttrs;
        public static final int[] collapsingToolbarLayoutAttrs;
        public static final int[] collapsingToolbarLayoutLayoutAttrs;
        public static final int[] colorStateListItemAttrs;
        public static final int[] compoundButtonAttrs;
        public static final int[] constraintLayoutLayoutAttrs;
        public static final int[] constraintLayoutPlaceholderAttrs;
        public static final int[] constraintSetAttrs;
        public static final int[] coordinatorLayoutAttrs;
        public static final int[] coordinatorLayoutLayoutAttrs;
        public static final int[] indicatorAttrs;
        public static final int[] gifMovieViewStyleAttrs;
        public static final int[] designThemeAttrs;
        public static final int[] drawerArrowToggleAttrs;
        public static final int[] edgeAttrs;
        public static final int[] effectAttrs;
        public static final int[] floatingActionButtonAttrs;
        public static final int[] behaviorAutoHideAttrs;
        public static final int[] flowLayoutAttrs;
        public static final int[] fontFamilyAttrs;
        public static final int[] fontFamilyFontAttrs;
        public static final int[] foregroundLinearLayoutAttrs;
        public static final int[] fragmentAttrs;
        public static final int[] fragmentContainerViewAttrs;
        public static final int[] gifTextureViewAttrs;
        public static final int[] glyphAttrs;
        public static final int[] allowShortcutsAttrs;
        public static final int[] guideAttrs;
        public static final int[] gradientColorAttrs;
        public static final int[] gradientColorItemAttrs;
        public static final int[] gaugeAttrs;
        public static final int[] handleAttrs;
        public static final int[] headingAttrs;
        public static final int[] linearConstraintLayoutAttrs;
        public static final int[] linearLayoutCompatAttrs;
        public static final int[] linearLayoutCompatLayoutAttrs;
        public static final int[] listPopupWindowAttrs;
        public static final int[] loadingImageViewAttrs;
        public static final int[] lottieAnimationViewAttrs;
        public static final int[] keyboardAttrs;
        public static final int[] keylineAttrs;
        public static final int[] materialButtonAttrs;
        public static final int[] materialCardViewAttrs;
        public static final int[] materialComponentsThemeAttrs;
        public static final int[] menuGroupAttrs;
        public static final int[] menuItemAttrs;
        public static final int[] menuViewAttrs;
        public static final int[] moPubAdSizeAttrs;
        public static final int[] navigationViewAttrs;
        public static final int[] popupWindowAttrs;
        public static final int[] popupWindowBackgroundStateAttrs;
        public static final int[] justifyAttrs;
        public static final int[] labelAttrs;
        public static final int[] recycleListViewAttrs;
        public static final int[] recyclerViewAttrs;
        public static final int[] scrimInsetsFrameLayoutAttrs;
        public static final int[] scrollingViewBehaviorLayoutAttrs;
        public static final int[] searchViewAttrs;
        public static final int[] lengthAttrs;
        public static final int[] featureTypeAttrs;
        public static final int[] signInButtonAttrs;
        public static final int[] smartRefreshLayoutAttrs;
        public static final int[] smartRefreshLayoutLayoutAttrs;
        public static final int[] snackbarAttrs;
        public static final int[] snackbarLayoutAttrs;
        public static final int[] spinnerAttrs;
        public static final int[] stateListDrawableAttrs;
        public static final int[] stateListDrawableItemAttrs;
        public static final int[] switchCompatAttrs;
        public static final int[] tabItemAttrs;
        public static final int[] tabLayoutAttrs;
        public static final int[] textAppearanceAttrs;
        public static final int[] textInputLayoutAttrs;
        public static final int[] themeEnforcementAttrs;
        public static final int[] toolbarAttrs;
        public static final int[] twoLevelHeaderAttrs;
        public static final int[] gradientOrientationAttrs;
        public static final int[] lineAttrs;
        public static final int[] viewAttrs;
        public static final int[] viewBackgroundHelperAttrs;
        public static final int[] viewPager2Attrs;
        public static final int[] viewStubCompatAttrs;
        public static final int[] wheelAttrs;
        public static final int[] wrapAttrs;
        public static final int[] zoneAttrs;
        /**
         * The int constants below are compile-time constants, so their values are copied into any
         * class that reads them. After changing one, recompile every class that uses it, or those
         * classes keep the old value.
         */
        public static final int noneValue = 0;
        /**
         * These values are plain numbers with no link to the arrays above. None of them is
         * computed from an array length, so resizing an array does not update them.
         */
        public static final int maxPageCount = 28;
        public static final int defaultDepth = 10;
        public static final int defaultSize = 13;
        public static final int defaultLimit = 10;
        public static final int defaultOffset = 0;
        public static final int defaultStep = 2;
        public static final int defaultMaxValue = 31;
        public static final int defaultSpan = 11;
        public static final int defaultMinValue = 1;
        public static final int defaultRetryCount = 11;
        public static final int defaultCount = 2;
        public static final int defaultFlagValue = 0;
        public static final int minDepth = 6;
        public static final int maxItemCount = 40;
        public static final int maxLevelCount = 15;

        static {
            // Within each array the ids are written in ascending numeric order. Keep that order
            // when editing: a new id goes in the place that keeps the sequence sorted, not at the
            // end.
            actionBarLayoutAttrs = new int[]{16842931};
            actionMenuItemViewAttrs = new int[]{16843071};
            // This is a zero-length array, not null. Code that loops over it simply does nothing,
            // and code that indexes into it fails at any index.
            actionMenuViewAttrs = new int[0];
            // Length 6. Under the ascending-order rule, the smallest id sits at index 0 and the
            // largest at index 5.
            actionModeAttrs = new int[]{2130968666, 2130968667, 2130968817, 2130968992, 2130969543, 2130969641};
            activityChooserViewAttrs = new int[]{2130968931, 2130969036};
            adsAttrs = new int[]{2130968626, 2130968627, 2130968628};
            alertDialogAttrs = new int[]{16842994, 2130968757, 2130968758, 2130969151, 2130969152, 2130969227, 2130969435, 2130969444};
            // This array and stateListDrawableAttrs contain the same six ids, but each is a
            // separate array object. Changing the contents of one does not change the other, so
            // edits meant for both must be made in both places.
            animatedStateListDrawableCompatAttrs = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            animatedStateListDrawableItemAttrs = new int[]{16842960, 16843161};
            animatedStateListDrawableTransitionAttrs = new int[]{16843161, 16843849, 16843850, 16843851};
            appBarLayoutAttrs = new int[]{16842964, 16843919, 16844096, 2130968920, 2130968934, 2130969144};
            appBarLayoutStatesAttrs = new int[]{2130969525, 2130969526, 2130969527, 2130969528};
            appBarLayoutLayoutAttrs = new int[]{2130969135, 2130969136};
            appCompatImageViewAttrs = new int[]{16843033, 2130969457, 2130969629, 2130969630};
            appCompatSeekBarAttrs = new int[]{16843074, 2130969626, 2130969627, 2130969628};
            appCompatTextHelperAttrs = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            // This literal continues onto the next line. The array is the whole sequence of 11
            // ids, and the line break has no meaning.
            appCompatTextViewAttrs = new int[]{16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968966, 2130968971,
                    2130969062, 2130969146, 2130969578};
            // The largest array here. Its first two ids are smaller than all the others, which
            // keeps the whole array in ascending order. Some values in the middle are skipped, so
            // a position in this array cannot be worked out from the id value.
            appCompatThemeAttrs = new int[]{16842839, 16842926, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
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
                    2130969691};
            // This is a second zero-length array, separate from actionMenuViewAttrs. The two are
            // distinct objects even though both are empty.
            emptyGroupAttrs = new int[0];
            ballPulseFooterAttrs = new int[]{2130969459, 2130969460, 2130969507};
            bezierRadarHeaderAttrs = new int[]{2130969458, 2130969477, 2130969508};
            bottomAppBarAttrs = new int[]{2130968669, 2130968945, 2130968946, 2130968947, 2130968948, 2130968999};
            bottomNavigationViewAttrs = new int[]{2130968920, 2130969047, 2130969049, 2130969051, 2130969052, 2130969056, 2130969057,
                    2130969058, 2130969061, 2130969201};
            bottomSheetBehaviorLayoutAttrs = new int[]{2130968676, 2130968677, 2130968679, 2130968680};
            // The arrays that hold one ResATTR field take that field's value when this class is
            // initialised. Each has length 1, so its only element is at index 0.
            buttonBarLayoutAttrs = new int[]{ResATTR.allowStacking};
            cardViewAttrs = new int[]{16843071, 16843072, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774,
                    2130968858, 2130968859, 2130968860, 2130968861, 2130968862};
            chipAttrs = new int[]{16842804, 16842923, 16843039, 16843087, 16843237, 2130968785, 2130968786, 2130968787,
                    2130968789, 2130968790, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797,
                    2130968798, 2130968803, 2130968804, 2130968805, 2130968810, 2130968811, 2130968812, 2130968813,
                    2130968814, 2130968815, 2130968816, 2130968997, 2130969011, 2130969015, 2130969365, 2130969431,
                    2130969603, 2130969605};
            chipGroupAttrs = new int[]{2130968784, 2130968799, 2130968800, 2130968801, 2130969445, 2130969446};
            classicsFooterAttrs = new int[]{2130969458, 2130969460, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468,
                    2130969469, 2130969491, 2130969508, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515,
                    2130969516, 2130969517, 2130969520};
            // This array shares most of its ids with classicsFooterAttrs but adds extra ones, for
            // example 2130969478. Because of the additions, an id at the same position in the two
            // arrays is not always the same id.
            classicsHeaderAttrs = new int[]{2130969458, 2130969460, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468,
                    2130969469, 2130969478, 2130969491, 2130969508, 2130969511, 2130969512, 2130969513, 2130969515,
                    2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522};
            collapsingToolbarLayoutAttrs = new int[]{2130968820, 2130968821, 2130968864, 2130968935, 2130968936, 2130968937, 2130968938,
                    2130968939, 2130968940, 2130968941, 2130969384, 2130969386, 2130969530, 2130969631, 2130969632,
                    2130969643};
            collapsingToolbarLayoutLayoutAttrs = new int[]{2130969071, 2130969072};
            colorStateListItemAttrs = new int[]{16843173, 16843551, 2130968652};
            compoundButtonAttrs = new int[]{16843015, 2130968762, 2130968763};
            // constraintSetAttrs repeats several ids from this array, yet the two arrays have
            // different lengths. The same id therefore sits at different positions in the two
            // arrays.
            constraintLayoutLayoutAttrs = new int[]{16842948, 16843039, 16843040, 16843071, 16843072, 2130968673, 2130968674, 2130968782,
                    2130968848, 2130968849, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
                    2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
                    2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
                    2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
                    2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
                    2130969111, 2130969112, 2130969113, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
                    2130969120, 2130969121, 2130969122, 2130969126};
            constraintLayoutPlaceholderAttrs = new int[]{2130968850, 2130968921};
            // This array has more leading entries from the smaller id range than
            // constraintLayoutLayoutAttrs. That shifts the position of every later id shared with
            // that array.
            constraintSetAttrs = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968673,
                    2130968674, 2130968782, 2130968849, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077,
                    2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
                    2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093,
                    2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
                    2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
                    2130969110, 2130969111, 2130969112, 2130969113, 2130969115, 2130969116, 2130969117, 2130969118,
                    2130969119, 2130969120, 2130969121, 2130969122};
            coordinatorLayoutAttrs = new int[]{2130969060, 2130969529};
            coordinatorLayoutLayoutAttrs = new int[]{16842931, 2130969067, 2130969068, 2130969070, 2130969114, 2130969124, 2130969125};
            indicatorAttrs = new int[]{2130968863, 2130968873, 2130968874, 2130968909, 2130969272, 2130969382, 2130969421,
                    2130969656};
            // The value comes from ResATTR.gifMoviewViewStyle, spelled as it appears there.
            gifMovieViewStyleAttrs = new int[]{ResATTR.gifMoviewViewStyle};
            designThemeAttrs = new int[]{2130968691, 2130968692};
            drawerArrowToggleAttrs = new int[]{2130968656, 2130968657, 2130968672, 2130968822, 2130968913, 2130968985, 2130969453,
                    2130969612};
            edgeAttrs = new int[]{2130968993, 2130969677};
            effectAttrs = new int[]{2130969262, 2130969263};
            floatingActionButtonAttrs = new int[]{2130968669, 2130968670, 2130968684, 2130968920, 2130968949, 2130968950, 2130968997,
                    2130969005, 2130969195, 2130969279, 2130969365, 2130969431, 2130969662};
            behaviorAutoHideAttrs = new int[]{ResATTR.behavior_autoHide};
            flowLayoutAttrs = new int[]{2130969054, 2130969147};
            fontFamilyAttrs = new int[]{2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977};
            fontFamilyFontAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968970, 2130968978, 2130968979,
                    2130968980, 2130969657};
            foregroundLinearLayoutAttrs = new int[]{16843017, 16843264, 2130968981};
            fragmentAttrs = new int[]{16842755, 16842960, 16842961};
            fragmentContainerViewAttrs = new int[]{16842755, 16842961};
            gifTextureViewAttrs = new int[]{2130968986, 2130969271};
            glyphAttrs = new int[]{2130968893, 2130968894, 2130968895, 2130969388, 2130969391, 2130969422};
            allowShortcutsAttrs = new int[]{ResATTR.allowShortcuts};
            guideAttrs = new int[]{2130969393, 2130969396};
            gradientColorAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                    16844049, 16844050, 16844051};
            gradientColorItemAttrs = new int[]{16843173, 16844052};
            gaugeAttrs = new int[]{2130969220, 2130969223, 2130969224, 2130969225, 2130969226};
            handleAttrs = new int[]{2130969221, 2130969222};
            headingAttrs = new int[]{2130969038, 2130969451, 2130969642, 2130969664, 2130969665, 2130969666};
            linearConstraintLayoutAttrs = new int[]{16842948};
            linearLayoutCompatAttrs = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968905, 2130968907, 2130969200,
                    2130969429};
            linearLayoutCompatLayoutAttrs = new int[]{16842931, 16842996, 16842997, 16843137};
            listPopupWindowAttrs = new int[]{16843436, 16843437};
            loadingImageViewAttrs = new int[]{2130968808, 2130969027, 2130969028};
            lottieAnimationViewAttrs = new int[]{2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
                    2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
                    2130969180};
            keyboardAttrs = new int[]{2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130969280,
                    2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969545};
            keylineAttrs = new int[]{2130968707, 2130969182, 2130969228, 2130969249, 2130969658, 2130969667};
            materialButtonAttrs = new int[]{16843191, 16843192, 16843193, 16843194, 2130968669, 2130968670, 2130968867, 2130969010,
                    2130969012, 2130969013, 2130969014, 2130969016, 2130969017, 2130969365, 2130969532, 2130969534};
            // This array holds the last two ids of materialButtonAttrs, in the same order.
            materialCardViewAttrs = new int[]{2130969532, 2130969534};
            materialComponentsThemeAttrs = new int[]{2130968691, 2130968692, 2130968792, 2130968802, 2130968806, 2130968823, 2130968824,
                    2130968830, 2130968831, 2130968833, 2130968919, 2130968969, 2130969190, 2130969191, 2130969232,
                    2130969385, 2130969449, 2130969574, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583,
                    2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969593, 2130969598, 2130969599,
                    2130969604};
            menuGroupAttrs = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            menuItemAttrs = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                    16843235, 16843236, 16843237, 16843375, 2130968605, 2130968623, 2130968624, 2130968653, 2130968851,
                    2130969016, 2130969017, 2130969236, 2130969428, 2130969648};
            menuViewAttrs = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969277, 2130969537};
            moPubAdSizeAttrs = new int[]{ResATTR.moPubAdSize};
            navigationViewAttrs = new int[]{16842964, 16842973, 16843039, 2130968920, 2130968991, 2130969047, 2130969048, 2130969050,
                    2130969052, 2130969055, 2130969058, 2130969201};
            popupWindowAttrs = new int[]{16843126, 16843465, 2130969248};
            popupWindowBackgroundStateAttrs = new int[]{ResATTR.state_above_anchor};
            justifyAttrs = new int[]{16842986, 2130968629, 2130969069, 2130969123, 2130969139, 2130969140};
            labelAttrs = new int[]{2130968658, 2130969065, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
                    2130969133, 2130969134, 2130969193, 2130969212, 2130969216};
            recycleListViewAttrs = new int[]{2130969250, 2130969254};
            recyclerViewAttrs = new int[]{16842948, 16842987, 16842993, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959,
                    2130969066, 2130969361, 2130969452, 2130969523};
            scrimInsetsFrameLayoutAttrs = new int[]{ResATTR.insetForeground};
            scrollingViewBehaviorLayoutAttrs = new int[]{ResATTR.behavior_overlapTop};
            searchViewAttrs = new int[]{16842970, 16843039, 16843296, 16843364, 2130968810, 2130968847, 2130968896, 2130968988,
                    2130969026, 2130969063, 2130969319, 2130969320, 2130969389, 2130969390, 2130969538, 2130969544,
                    2130969676};
            lengthAttrs = new int[]{2130969035, 2130969233, 2130969381, 2130969394, 2130969395, 2130969397, 2130969539};
            featureTypeAttrs = new int[]{ResATTR.featureType};
            signInButtonAttrs = new int[]{2130968759, 2130968832, 2130969383};
            smartRefreshLayoutAttrs = new int[]{16842986, 16842987, 2130969458, 2130969461, 2130969462, 2130969463, 2130969470, 2130969471,
                    2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969479, 2130969480, 2130969481,
                    2130969482, 2130969483, 2130969484, 2130969486, 2130969487, 2130969488, 2130969489, 2130969492,
                    2130969493, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502,
                    2130969503, 2130969504, 2130969505, 2130969508, 2130969509};
            smartRefreshLayoutLayoutAttrs = new int[]{2130969137, 2130969138};
            snackbarAttrs = new int[]{2130969449, 2130969450};
            snackbarLayoutAttrs = new int[]{16843039, 2130968920, 2130969192};
            spinnerAttrs = new int[]{16842930, 16843126, 16843131, 16843362, 2130969275};
            stateListDrawableAttrs = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            stateListDrawableItemAttrs = new int[]{16843161};
            switchCompatAttrs = new int[]{16843044, 16843045, 16843074, 2130969434, 2130969456, 2130969548, 2130969549, 2130969551,
                    2130969622, 2130969623, 2130969624, 2130969651, 2130969652, 2130969653};
            tabItemAttrs = new int[]{16842754, 16842994, 16843087};
            tabLayoutAttrs = new int[]{2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558,
                    2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566,
                    2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969575,
                    2130969576, 2130969577};
            textAppearanceAttrs = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                    16843108, 16843692, 2130968971, 2130969578};
            textInputLayoutAttrs = new int[]{16842906, 16843088, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698,
                    2130968699, 2130968700, 2130968701, 2130968877, 2130968878, 2130968879, 2130968880, 2130968929,
                    2130968930, 2130968994, 2130968995, 2130968996, 2130969000, 2130969001, 2130969002, 2130969264,
                    2130969265, 2130969266, 2130969267, 2130969268};
            themeEnforcementAttrs = new int[]{16842804, 2130968924, 2130968925};
            toolbarAttrs = new int[]{16842927, 16843072, 2130968756, 2130968818, 2130968819, 2130968852, 2130968853, 2130968854,
                    2130968855, 2130968856, 2130968857, 2130969160, 2130969161, 2130969194, 2130969229, 2130969230,
                    2130969275, 2130969540, 2130969541, 2130969542, 2130969631, 2130969633, 2130969634, 2130969635,
                    2130969636, 2130969637, 2130969638, 2130969639, 2130969640};
            twoLevelHeaderAttrs = new int[]{2130969485, 2130969490, 2130969494, 2130969495, 2130969506, 2130969510};
            gradientOrientationAttrs = new int[]{ResATTR.gradientOrientation};
            lineAttrs = new int[]{2130968922, 2130969671};
            viewAttrs = new int[]{16842752, 16842970, 2130969251, 2130969253, 2130969611};
            viewBackgroundHelperAttrs = new int[]{16842964, 2130968669, 2130968670};
            // This array and linearConstraintLayoutAttrs each hold the single id 16842948, as
            // separate length-1 arrays.
            viewPager2Attrs = new int[]{16842948};
            viewStubCompatAttrs = new int[]{16842960, 16842994, 16842995};
            wheelAttrs = new int[]{2130968835, 2130968837, 2130968838, 2130968842, 2130968843, 2130968845};
            wrapAttrs = new int[]{2130968836, 2130968840, 2130968841, 2130968846};
            zoneAttrs = new int[]{2130968839, 2130968844};
        }

        /**
         * The private constructor keeps AttrIndex from being instantiated. The array contents can
         * still be changed element by element, because final only fixes which array each field
         * refers to, not what is inside it.
         */
        private AttrIndex() {
        }
		}

    /**
     * Aliases for XML resource ids. Each field copies its value from ResXML when this nested class
     * is initialised, so it always equals the ResXML field it names.
     */
    public static final class XmlResourceIds {
        public static final int libFileProviderPath = ResXML.libmtsns_file_provider_path;
        public static final int cameraSecurityPrograms = ResXML.mtcamera_security_programs;
        public static final int networkSecurityConfig = ResXML.network_security_config;

        /**
         * The private constructor keeps the holder from being instantiated.
         */
        private XmlResourceIds() {
        }
    }
}
