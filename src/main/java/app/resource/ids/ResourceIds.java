package app.resource.ids;

import com.res.provider.ResANIM;
import com.res.provider.ResANIMATOR;
import com.res.provider.ResARRAY;
import com.res.provider.ResATTR;

/**
 * Holds no state and no behaviour. It only gathers resource identifiers from the com.res.provider
 * classes under camelCase names, grouped by resource kind in nested classes.
 */
public final class ResourceIds {
    /**
     * The private constructor keeps anyone from creating an instance. Every member is a static
     * constant, so an instance would hold nothing.
     */
    private ResourceIds() {
    }

    /**
     * Each constant here has exactly the value of the ResANIM field with the matching snake_case
     * name. Code may use either form, and they compare equal with ==.
     */
    public static final class AnimIds {
        /**
         * The private constructor stops instances, as for the outer class.
         */
        private AnimIds() {
        }

        /**
         * Each right-hand side is a static final int field. If those provider fields are
         * compile-time constants, this field is one too, and javac copies the number into every
         * class that reads it. After a provider value changes, those callers must be recompiled as
         * well, or they keep the old number.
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
         * The spelling "amin" comes from the provider field name. Correcting it here alone would
         * leave this constant pointing at a field name that does not exist.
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
     * Animator identifiers, read from ResANIMATOR. These belong to a different provider class from
     * AnimIds, so a name that looks similar in both groups is not a reason to swap one group's
     * value for the other's.
     */
    public static final class AnimatorIds {
        /**
         * The private constructor stops instances, as for the outer class.
         */
        private AnimatorIds() {
        }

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
     * Array identifiers, read from ResARRAY. Each constant only names an array resource; the
     * elements are read through that id elsewhere.
     */
    public static final class ArrayIds {
        /**
         * The private constructor stops instances, as for the outer class.
         */
        private ArrayIds() {
        }

        /**
         * The provider field mixes a capitalised prefix with an underscore. Only the Java name
         * here is converted to camelCase, so the reference on the right must keep the provider's
         * exact spelling.
         */
        public static final int mediaControlViewPlaybackSpeeds = ResARRAY.MediaControlView_playback_speeds;
        /**
         * The Java name follows the provider name word for word. Nothing in this class scales or
         * converts the array's contents.
         */
        public static final int media2WidgetSpeedMultipliedBy100 = ResARRAY.media2_widget_speed_multiplied_by_100;
    }

    /**
     * Attribute identifiers, read from ResATTR. Unlike the other groups, this class declares no
     * constructor, so Java gives it an implicit public one. Its members are still all static.
     */
    public static final class AttrIds {
        /**
         * The fields are not in alphabetical order; names from different letters are interleaved
         * in repeating runs. Each initializer reads only its own provider field, so the order has
         * no effect on any value. A new entry can go anywhere, but a search by name is more
         * reliable than scanning the list.
         */
        public static final int actionModeSplitBackground = ResATTR.actionModeSplitBackground;
        public static final int boxCornerRadiusBottomEnd = ResATTR.boxCornerRadiusBottomEnd;
        public static final int circleCrop = ResATTR.circleCrop;
        public static final int contentPaddingRight = ResATTR.contentPaddingRight;
        public static final int expandedTitleMarginEnd = ResATTR.expandedTitleMarginEnd;
        public static final int iconGravity = ResATTR.iconGravity;
        /**
         * Underscored provider names such as layout_constraintEnd_toStartOf become camelCase by
         * dropping each underscore and capitalising the next letter. Two different provider names
         * could therefore produce the same Java name. The compiler rejects a duplicate field, so a
         * clash shows up at build time.
         */
        public static final int layoutConstraintEndToStartOf = ResATTR.layout_constraintEnd_toStartOf;
        public static final int layoutSrlSpinnerStyle = ResATTR.layout_srlSpinnerStyle;
        /**
         * The mthwb prefix is carried over unchanged from the provider name.
         */
        public static final int mthwbMainContentMinAspect = ResATTR.mthwb_main_content_min_aspect;
        public static final int schemaOrgType = ResATTR.schemaOrgType;
        public static final int srlEnableFooterFollowWhenLoadFinished = ResATTR.srlEnableFooterFollowWhenLoadFinished;
        /**
         * The provider field is state_collapsed, and the Java name gains no extra prefix. The
         * stateCollapsible, stateLiftable and stateLifted fields follow the same rule.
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
         * Short general names such as type, name, value, color, alpha and font are fields of this
         * nested class only. Code must qualify them as AttrIds.type and so on, so they do not
         * clash with local names elsewhere.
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
         * Only the name appears here. This field does not expose the attribute's string value.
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
         * width_aspect_view becomes widthAspectView under the same underscore-to-camelCase rule.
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
         * lottie_autoPlay becomes lottieAutoPlay. The letter already in capitals is kept, and only
         * the letter after the underscore is raised.
         */
        public static final int lottieAutoPlay = ResATTR.lottie_autoPlay;
        public static final int paramName = ResATTR.paramName;
        public static final int showAsAction = ResATTR.showAsAction;
        public static final int srlFixedHeaderViewId = ResATTR.srlFixedHeaderViewId;
        public static final int switchTextAppearance = ResATTR.switchTextAppearance;
        public static final int textInputStyle = ResATTR.textInputStyle;
        public static final int windowMinWidthMajor = ResATTR.windowMinWidthMajor;
        public static final int arrowShaftLength = ResATTR.arrowShaftLength;
        public static final int cardCornerRadius = ResATTR.cardCornerRadius;
    }
}
