package app.resource.ids;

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
        /**
         * If ResATTR.colorPrimary is a compile-time constant, javac copies its value into this
         * field and into every class that reads this field. In that case, a change in ResATTR only
         * reaches those classes when they are recompiled. If it is not a constant, the value is
         * read once, when AttrIds is first initialized.
         */
        public static final int colorPrimary =
				ResATTR.colorPrimary;

        /**
         * Renaming any field here breaks every caller that refers to it by name, even when the
         * value stays the same. A rename should be made together with the matching ResATTR field.
         */
        public static final int defaultIntentActivity =
				ResATTR.defaultIntentActivity;

        public static final int fontProviderCerts =
				ResATTR.fontProviderCerts;

        public static final int itemIconTint =
				ResATTR.itemIconTint;

        /**
         * Several names use underscores or mixed case, as in layout_constraintTop_toTopOf. They
         * are kept exactly as in ResATTR, because each alias must match its source field by name.
         */
        public static final int layout_constraintTop_toTopOf =
				ResATTR.layout_constraintTop_toTopOf;

        public static final int lottie_cacheComposition =
				ResATTR.lottie_cacheComposition;

        public static final int paramValue =
				ResATTR.paramValue;

        public static final int showDividers =
				ResATTR.showDividers;

        public static final int srlFloorDuration =
				ResATTR.srlFloorDuration;

        public static final int tabBackground =
				ResATTR.tabBackground;

        public static final int textStartPadding =
				ResATTR.textStartPadding;

        public static final int windowMinWidthMinor =
				ResATTR.windowMinWidthMinor;

        public static final int aspectRatio =
				ResATTR.aspectRatio;

        public static final int cardElevation =
				ResATTR.cardElevation;

        public static final int colorPrimaryDark =
				ResATTR.colorPrimaryDark;

        public static final int defaultIntentData =
				ResATTR.defaultIntentData;

        public static final int fontProviderFetchStrategy =
				ResATTR.fontProviderFetchStrategy;

        public static final int itemPadding =
				ResATTR.itemPadding;

        public static final int layout_constraintVertical_bias =
				ResATTR.layout_constraintVertical_bias;

        public static final int lottie_colorFilter =
				ResATTR.lottie_colorFilter;

        public static final int passwordToggleContentDescription =
				ResATTR.passwordToggleContentDescription;

        public static final int showMotionSpec =
				ResATTR.showMotionSpec;

        public static final int srlFloorRage =
				ResATTR.srlFloorRage;

        public static final int tabContentStart =
				ResATTR.tabContentStart;

        public static final int theme =
				ResATTR.theme;

        public static final int windowNoTitle =
				ResATTR.windowNoTitle;

        public static final int autoCompleteTextViewStyle =
				ResATTR.autoCompleteTextViewStyle;

        public static final int cardMaxElevation =
				ResATTR.cardMaxElevation;

        public static final int colorScheme =
				ResATTR.colorScheme;

        public static final int defaultQueryHint =
				ResATTR.defaultQueryHint;

        public static final int fontProviderFetchTimeout =
				ResATTR.fontProviderFetchTimeout;

        public static final int itemSpacing =
				ResATTR.itemSpacing;

        public static final int layout_constraintVertical_chainStyle =
				ResATTR.layout_constraintVertical_chainStyle;

        public static final int lottie_enableMergePathsForKitKatAndAbove =
				ResATTR.lottie_enableMergePathsForKitKatAndAbove;

        public static final int passwordToggleDrawable =
				ResATTR.passwordToggleDrawable;

        public static final int showText =
				ResATTR.showText;

        public static final int srlFooterHeight =
				ResATTR.srlFooterHeight;

        public static final int tabGravity =
				ResATTR.tabGravity;

        public static final int thickness =
				ResATTR.thickness;

        public static final int autoSizeMaxTextSize =
				ResATTR.autoSizeMaxTextSize;

        public static final int cardPreventCornerOverlap =
				ResATTR.cardPreventCornerOverlap;

        public static final int colorSecondary =
				ResATTR.colorSecondary;

        public static final int dialogCornerRadius =
				ResATTR.dialogCornerRadius;

        public static final int fontProviderPackage =
				ResATTR.fontProviderPackage;

        public static final int itemTextAppearance =
				ResATTR.itemTextAppearance;

        public static final int layout_constraintVertical_weight =
				ResATTR.layout_constraintVertical_weight;

        public static final int lottie_fallbackRes =
				ResATTR.lottie_fallbackRes;

        public static final int passwordToggleEnabled =
				ResATTR.passwordToggleEnabled;

        public static final int showTitle =
				ResATTR.showTitle;

        public static final int srlFooterInsetStart =
				ResATTR.srlFooterInsetStart;

        public static final int tabIconTint =
				ResATTR.tabIconTint;

        public static final int thumbTextPadding =
				ResATTR.thumbTextPadding;

        public static final int autoSizeMinTextSize =
				ResATTR.autoSizeMinTextSize;

        public static final int cardUseCompatPadding =
				ResATTR.cardUseCompatPadding;

        public static final int colorSwitchThumbNormal =
				ResATTR.colorSwitchThumbNormal;

        public static final int dialogPreferredPadding =
				ResATTR.dialogPreferredPadding;

        public static final int fontProviderQuery =
				ResATTR.fontProviderQuery;

        public static final int itemTextAppearanceActive =
				ResATTR.itemTextAppearanceActive;

        public static final int layout_constraintWidth_default =
				ResATTR.layout_constraintWidth_default;

        public static final int lottie_fileName =
				ResATTR.lottie_fileName;

        public static final int passwordToggleTint =
				ResATTR.passwordToggleTint;

        public static final int singleChoiceItemLayout =
				ResATTR.singleChoiceItemLayout;

        public static final int srlFooterMaxDragRate =
				ResATTR.srlFooterMaxDragRate;

        public static final int tabIconTintMode =
				ResATTR.tabIconTintMode;

        public static final int thumbTint =
				ResATTR.thumbTint;

        public static final int actionBarDivider =
				ResATTR.actionBarDivider;

        public static final int autoSizePresetSizes =
				ResATTR.autoSizePresetSizes;

        public static final int cardViewStyle =
				ResATTR.cardViewStyle;

        /**
         * The com_facebook_ prefix is part of the field name as declared in ResATTR and is kept as
         * it stands. Callers expect it with the prefix.
         */
        public static final int com_facebook_auxiliary_view_position =
				ResATTR.com_facebook_auxiliary_view_position;

        public static final int dialogTheme =
				ResATTR.dialogTheme;

        public static final int fontStyle =
				ResATTR.fontStyle;

        public static final int itemTextAppearanceInactive =
				ResATTR.itemTextAppearanceInactive;

        public static final int layout_constraintWidth_max =
				ResATTR.layout_constraintWidth_max;

        public static final int lottie_imageAssetsFolder =
				ResATTR.lottie_imageAssetsFolder;

        public static final int passwordToggleTintMode =
				ResATTR.passwordToggleTintMode;

        public static final int singleLine =
				ResATTR.singleLine;

        public static final int srlFooterTranslationViewId =
				ResATTR.srlFooterTranslationViewId;

        public static final int tabIndicator =
				ResATTR.tabIndicator;

        public static final int thumbTintMode =
				ResATTR.thumbTintMode;

        public static final int actionBarItemBackground =
				ResATTR.actionBarItemBackground;

        public static final int autoSizeStepGranularity =
				ResATTR.autoSizeStepGranularity;

        public static final int chainUseRtl =
				ResATTR.chainUseRtl;

        public static final int com_facebook_confirm_logout =
				ResATTR.com_facebook_confirm_logout;

        public static final int displayOptions =
				ResATTR.displayOptions;

        public static final int fontVariationSettings =
				ResATTR.fontVariationSettings;

        public static final int itemTextColor =
				ResATTR.itemTextColor;

        public static final int layout_constraintWidth_min =
				ResATTR.layout_constraintWidth_min;

        public static final int lottie_loop =
				ResATTR.lottie_loop;

        public static final int paused =
				ResATTR.paused;

        public static final int singleSelection =
				ResATTR.singleSelection;

        public static final int srlFooterTriggerRate =
				ResATTR.srlFooterTriggerRate;

        public static final int tabIndicatorAnimationDuration =
				ResATTR.tabIndicatorAnimationDuration;

        public static final int tickMark =
				ResATTR.tickMark;

        public static final int actionBarPopupTheme =
				ResATTR.actionBarPopupTheme;

        public static final int autoSizeTextType =
				ResATTR.autoSizeTextType;

        public static final int checkboxStyle =
				ResATTR.checkboxStyle;

        public static final int com_facebook_foreground_color =
				ResATTR.com_facebook_foreground_color;

        public static final int divider =
				ResATTR.divider;

        public static final int fontWeight =
				ResATTR.fontWeight;

        public static final int keylines =
				ResATTR.keylines;

        public static final int layout_constraintWidth_percent =
				ResATTR.layout_constraintWidth_percent;

        public static final int lottie_progress =
				ResATTR.lottie_progress;

        public static final int perAccountTemplate =
				ResATTR.perAccountTemplate;

        public static final int snackbarButtonStyle =
				ResATTR.snackbarButtonStyle;

        public static final int srlHeaderHeight =
				ResATTR.srlHeaderHeight;

        public static final int tabIndicatorColor =
				ResATTR.tabIndicatorColor;

        public static final int tickMarkTint =
				ResATTR.tickMarkTint;

        public static final int actionBarSize =
				ResATTR.actionBarSize;

        public static final int background =
				ResATTR.background;

        public static final int checkedChip =
				ResATTR.checkedChip;

        public static final int com_facebook_horizontal_alignment =
				ResATTR.com_facebook_horizontal_alignment;

        public static final int dividerHorizontal =
				ResATTR.dividerHorizontal;

        public static final int foregroundInsidePadding =
				ResATTR.foregroundInsidePadding;

        public static final int labelVisibilityMode =
				ResATTR.labelVisibilityMode;

        public static final int layout_dodgeInsetEdges =
				ResATTR.layout_dodgeInsetEdges;

        public static final int lottie_rawRes =
				ResATTR.lottie_rawRes;

        public static final int popupMenuStyle =
				ResATTR.popupMenuStyle;

        public static final int snackbarStyle =
				ResATTR.snackbarStyle;

        public static final int srlHeaderInsetStart =
				ResATTR.srlHeaderInsetStart;

        public static final int tabIndicatorFullWidth =
				ResATTR.tabIndicatorFullWidth;

        public static final int tickMarkTintMode =
				ResATTR.tickMarkTintMode;

        public static final int actionBarSplitStyle =
				ResATTR.actionBarSplitStyle;

        public static final int backgroundSplit =
				ResATTR.backgroundSplit;

        public static final int checkedIcon =
				ResATTR.checkedIcon;

        public static final int com_facebook_is_cropped =
				ResATTR.com_facebook_is_cropped;

        public static final int dividerPadding =
				ResATTR.dividerPadding;

        public static final int gapBetweenBars =
				ResATTR.gapBetweenBars;

        public static final int lastBaselineToBottomHeight =
				ResATTR.lastBaselineToBottomHeight;

        public static final int layout_editor_absoluteX =
				ResATTR.layout_editor_absoluteX;

        public static final int lottie_renderMode =
				ResATTR.lottie_renderMode;

        public static final int popupTheme =
				ResATTR.popupTheme;

        public static final int sourceClass =
				ResATTR.sourceClass;

        public static final int srlHeaderMaxDragRate =
				ResATTR.srlHeaderMaxDragRate;

        public static final int tabIndicatorGravity =
				ResATTR.tabIndicatorGravity;

        public static final int tint =
				ResATTR.tint;

        public static final int actionBarStyle =
				ResATTR.actionBarStyle;

        public static final int backgroundStacked =
				ResATTR.backgroundStacked;

        public static final int checkedIconEnabled =
				ResATTR.checkedIconEnabled;

        public static final int com_facebook_login_text =
				ResATTR.com_facebook_login_text;

        public static final int dividerVertical =
				ResATTR.dividerVertical;

        public static final int gif =
				ResATTR.gif;

        /**
         * The field name layout is also a prefix of many other fields here, such as layout_anchor.
         * Each is a separate id, so an edit to one must not be applied to the others by pattern.
         */
        public static final int layout =
				ResATTR.layout;

        public static final int layout_editor_absoluteY =
				ResATTR.layout_editor_absoluteY;

        public static final int lottie_repeatCount =
				ResATTR.lottie_repeatCount;

        public static final int popupWindowStyle =
				ResATTR.popupWindowStyle;

        public static final int spanCount =
				ResATTR.spanCount;

        public static final int srlHeaderTranslationViewId =
				ResATTR.srlHeaderTranslationViewId;

        public static final int tabIndicatorHeight =
				ResATTR.tabIndicatorHeight;

        public static final int tintMode =
				ResATTR.tintMode;

        public static final int actionBarTabBarStyle =
				ResATTR.actionBarTabBarStyle;

        public static final int backgroundTint =
				ResATTR.backgroundTint;

        public static final int checkedIconVisible =
				ResATTR.checkedIconVisible;

        public static final int com_facebook_logout_text =
				ResATTR.com_facebook_logout_text;

        public static final int documentMaxAgeSecs =
				ResATTR.documentMaxAgeSecs;

        public static final int gifMoviewViewStyle =
				ResATTR.gifMoviewViewStyle;

        public static final int layoutHorizonFirst =
				ResATTR.layoutHorizonFirst;

        public static final int layout_goneMarginBottom =
				ResATTR.layout_goneMarginBottom;

        public static final int lottie_repeatMode =
				ResATTR.lottie_repeatMode;

        public static final int preserveIconSpacing =
				ResATTR.preserveIconSpacing;

        public static final int spinBars =
				ResATTR.spinBars;

        public static final int srlHeaderTriggerRate =
				ResATTR.srlHeaderTriggerRate;

        public static final int tabInlineLabel =
				ResATTR.tabInlineLabel;

        public static final int title =
				ResATTR.title;

        public static final int actionBarTabStyle =
				ResATTR.actionBarTabStyle;

        public static final int backgroundTintMode =
				ResATTR.backgroundTintMode;

        public static final int checkedTextViewStyle =
				ResATTR.checkedTextViewStyle;

        public static final int com_facebook_object_id =
				ResATTR.com_facebook_object_id;

        public static final int drawableSize =
				ResATTR.drawableSize;

        public static final int goIcon =
				ResATTR.goIcon;

        public static final int layoutManager =
				ResATTR.layoutManager;

        public static final int layout_goneMarginEnd =
				ResATTR.layout_goneMarginEnd;

        public static final int lottie_scale =
				ResATTR.lottie_scale;

        public static final int pressedTranslationZ =
				ResATTR.pressedTranslationZ;

        public static final int spinnerDropDownItemStyle =
				ResATTR.spinnerDropDownItemStyle;

        public static final int srlMaxRage =
				ResATTR.srlMaxRage;

        public static final int tabMaxWidth =
				ResATTR.tabMaxWidth;

        public static final int titleEnabled =
				ResATTR.titleEnabled;

        public static final int actionBarTabTextStyle =
				ResATTR.actionBarTabTextStyle;

        public static final int barLength =
				ResATTR.barLength;

        public static final int chipBackgroundColor =
				ResATTR.chipBackgroundColor;

        public static final int com_facebook_object_type =
				ResATTR.com_facebook_object_type;

        public static final int drawerArrowStyle =
				ResATTR.drawerArrowStyle;

        public static final int gradientOrientation =
				ResATTR.gradientOrientation;

        public static final int layout_anchor =
				ResATTR.layout_anchor;

        public static final int layout_goneMarginLeft =
				ResATTR.layout_goneMarginLeft;

        public static final int lottie_speed =
				ResATTR.lottie_speed;

        public static final int previewCoverAnimDuration =
				ResATTR.previewCoverAnimDuration;

        public static final int spinnerStyle =
				ResATTR.spinnerStyle;

        public static final int srlNormalColor =
				ResATTR.srlNormalColor;

        public static final int tabMinWidth =
				ResATTR.tabMinWidth;

        public static final int titleMargin =
				ResATTR.titleMargin;

        public static final int actionBarTheme =
				ResATTR.actionBarTheme;

        public static final int barrierAllowsGoneWidgets =
				ResATTR.barrierAllowsGoneWidgets;

        public static final int chipCornerRadius =
				ResATTR.chipCornerRadius;

        public static final int com_facebook_preset_size =
				ResATTR.com_facebook_preset_size;

        public static final int dropDownListViewStyle =
				ResATTR.dropDownListViewStyle;

        public static final int headerLayout =
				ResATTR.headerLayout;

        public static final int layout_anchorGravity =
				ResATTR.layout_anchorGravity;

        public static final int layout_goneMarginRight =
				ResATTR.layout_goneMarginRight;

        public static final int lottie_url =
				ResATTR.lottie_url;

        public static final int previewCoverAnimInterpolator =
				ResATTR.previewCoverAnimInterpolator;

        public static final int splitTrack =
				ResATTR.splitTrack;

        public static final int srlPrimaryColor =
				ResATTR.srlPrimaryColor;

        public static final int tabMode =
				ResATTR.tabMode;

        public static final int titleMarginBottom =
				ResATTR.titleMarginBottom;

        public static final int actionBarWidgetTheme =
				ResATTR.actionBarWidgetTheme;

        public static final int barrierDirection =
				ResATTR.barrierDirection;

        public static final int chipEndPadding =
				ResATTR.chipEndPadding;

        public static final int com_facebook_style =
				ResATTR.com_facebook_style;

        public static final int dropdownListPreferredItemHeight =
				ResATTR.dropdownListPreferredItemHeight;

        public static final int height =
				ResATTR.height;

        public static final int layout_aspectRatio =
				ResATTR.layout_aspectRatio;

        public static final int layout_goneMarginStart =
				ResATTR.layout_goneMarginStart;

        public static final int manufacturer =
				ResATTR.manufacturer;

        public static final int previewCoverColor =
				ResATTR.previewCoverColor;

        public static final int srcCompat =
				ResATTR.srcCompat;

        public static final int srlReboundDuration =
				ResATTR.srlReboundDuration;

        public static final int tabPadding =
				ResATTR.tabPadding;

        public static final int titleMarginEnd =
				ResATTR.titleMarginEnd;

        public static final int actionButtonStyle =
				ResATTR.actionButtonStyle;

        public static final int behavior_autoHide =
				ResATTR.behavior_autoHide;

        public static final int chipGroupStyle =
				ResATTR.chipGroupStyle;

        public static final int com_facebook_tooltip_mode =
				ResATTR.com_facebook_tooltip_mode;

        public static final int editTextBackground =
				ResATTR.editTextBackground;

        /**
         * height_aspect_view and height are separate fields that each take their own ResATTR
         * value. They must not be merged, even where the names look related.
         */
        public static final int height_aspect_view =
				ResATTR.height_aspect_view;

        public static final int layout_behavior =
				ResATTR.layout_behavior;

        public static final int layout_goneMarginTop =
				ResATTR.layout_goneMarginTop;

        public static final int materialButtonStyle =
				ResATTR.materialButtonStyle;

        public static final int previewCoverIcon =
				ResATTR.previewCoverIcon;

        public static final int srlAccentColor =
				ResATTR.srlAccentColor;

        public static final int srlRefreshRage =
				ResATTR.srlRefreshRage;

        public static final int tabPaddingBottom =
				ResATTR.tabPaddingBottom;

        public static final int titleMarginStart =
				ResATTR.titleMarginStart;

        public static final int actionDropDownStyle =
				ResATTR.actionDropDownStyle;

        public static final int behavior_fitToContents =
				ResATTR.behavior_fitToContents;

        public static final int chipIcon =
				ResATTR.chipIcon;

        public static final int commitIcon =
				ResATTR.commitIcon;

        public static final int editTextColor =
				ResATTR.editTextColor;

        public static final int helperText =
				ResATTR.helperText;

        public static final int layout_collapseMode =
				ResATTR.layout_collapseMode;

        public static final int layout_heightSpec =
				ResATTR.layout_heightSpec;

        public static final int materialCardViewStyle =
				ResATTR.materialCardViewStyle;

        public static final int previewCoverIconHeight =
				ResATTR.previewCoverIconHeight;

        public static final int srlAnimatingColor =
				ResATTR.srlAnimatingColor;

        public static final int srlTextFailed =
				ResATTR.srlTextFailed;

        public static final int tabPaddingEnd =
				ResATTR.tabPaddingEnd;

        public static final int titleMarginTop =
				ResATTR.titleMarginTop;

        public static final int actionLayout =
				ResATTR.actionLayout;

        public static final int behavior_hideable =
				ResATTR.behavior_hideable;

        public static final int chipIconEnabled =
				ResATTR.chipIconEnabled;

        public static final int constraintSet =
				ResATTR.constraintSet;

        public static final int editTextStyle =
				ResATTR.editTextStyle;

        public static final int helperTextEnabled =
				ResATTR.helperTextEnabled;

        public static final int layout_collapseParallaxMultiplier =
				ResATTR.layout_collapseParallaxMultiplier;

        public static final int layout_insetEdge =
				ResATTR.layout_insetEdge;

        public static final int maxActionInlineWidth =
				ResATTR.maxActionInlineWidth;

        public static final int previewCoverIconWidth =
				ResATTR.previewCoverIconWidth;

        public static final int srlClassicsSpinnerStyle =
				ResATTR.srlClassicsSpinnerStyle;

        public static final int srlTextFinish =
				ResATTR.srlTextFinish;

        public static final int tabPaddingStart =
				ResATTR.tabPaddingStart;

        public static final int titleMargins =
				ResATTR.titleMargins;

        public static final int actionMenuTextAppearance =
				ResATTR.actionMenuTextAppearance;

        public static final int behavior_overlapTop =
				ResATTR.behavior_overlapTop;

        public static final int chipIconSize =
				ResATTR.chipIconSize;

        public static final int constraint_referenced_ids =
				ResATTR.constraint_referenced_ids;

        public static final int elevation =
				ResATTR.elevation;

        public static final int helperTextTextAppearance =
				ResATTR.helperTextTextAppearance;

        public static final int layout_constrainedHeight =
				ResATTR.layout_constrainedHeight;

        public static final int layout_keyline =
				ResATTR.layout_keyline;

        public static final int maxAspectRatio =
				ResATTR.maxAspectRatio;

        public static final int progressBarPadding =
				ResATTR.progressBarPadding;

        public static final int srlDisableContentWhenLoading =
				ResATTR.srlDisableContentWhenLoading;

        public static final int srlTextLoading =
				ResATTR.srlTextLoading;

        public static final int tabPaddingTop =
				ResATTR.tabPaddingTop;

        public static final int titleTextAppearance =
				ResATTR.titleTextAppearance;

        public static final int actionMenuTextColor =
				ResATTR.actionMenuTextColor;

        public static final int behavior_peekHeight =
				ResATTR.behavior_peekHeight;

        public static final int chipIconTint =
				ResATTR.chipIconTint;

        public static final int content =
				ResATTR.content;

        public static final int emptyVisibility =
				ResATTR.emptyVisibility;

        public static final int hideMotionSpec =
				ResATTR.hideMotionSpec;

        public static final int layout_constrainedWidth =
				ResATTR.layout_constrainedWidth;

        public static final int layout_optimizationLevel =
				ResATTR.layout_optimizationLevel;

        public static final int maxButtonHeight =
				ResATTR.maxButtonHeight;

        public static final int progressBarStyle =
				ResATTR.progressBarStyle;

        public static final int srlDisableContentWhenRefresh =
				ResATTR.srlDisableContentWhenRefresh;

        public static final int srlTextNothing =
				ResATTR.srlTextNothing;

        public static final int tabRippleColor =
				ResATTR.tabRippleColor;

        public static final int titleTextColor =
				ResATTR.titleTextColor;

        public static final int actionModeBackground =
				ResATTR.actionModeBackground;

        public static final int behavior_skipCollapsed =
				ResATTR.behavior_skipCollapsed;

        public static final int chipIconVisible =
				ResATTR.chipIconVisible;

        public static final int contentDescription =
				ResATTR.contentDescription;

        public static final int enableControlView =
				ResATTR.enableControlView;

        public static final int hideOnContentScroll =
				ResATTR.hideOnContentScroll;

        public static final int layout_constraintBaseline_creator =
				ResATTR.layout_constraintBaseline_creator;

        public static final int layout_ratioHeight =
				ResATTR.layout_ratioHeight;

        public static final int maxImageSize =
				ResATTR.maxImageSize;

        public static final int queryBackground =
				ResATTR.queryBackground;

        public static final int srlDragRate =
				ResATTR.srlDragRate;

        public static final int srlTextPulling =
				ResATTR.srlTextPulling;

        public static final int tabSelectedTextColor =
				ResATTR.tabSelectedTextColor;

        public static final int titleTextStyle =
				ResATTR.titleTextStyle;

        public static final int actionModeCloseButtonStyle =
				ResATTR.actionModeCloseButtonStyle;

        public static final int borderWidth =
				ResATTR.borderWidth;

        public static final int chipMinHeight =
				ResATTR.chipMinHeight;

        public static final int contentInsetEnd =
				ResATTR.contentInsetEnd;

        public static final int enforceMaterialTheme =
				ResATTR.enforceMaterialTheme;

        public static final int hideOnScroll =
				ResATTR.hideOnScroll;

        public static final int layout_constraintBaseline_toBaselineOf =
				ResATTR.layout_constraintBaseline_toBaselineOf;

        public static final int layout_ratioMarginBottom =
				ResATTR.layout_ratioMarginBottom;

        public static final int measureWithLargestChild =
				ResATTR.measureWithLargestChild;

        public static final int queryHint =
				ResATTR.queryHint;

        public static final int srlDrawableArrow =
				ResATTR.srlDrawableArrow;

        public static final int srlTextRefreshing =
				ResATTR.srlTextRefreshing;

        public static final int tabStyle =
				ResATTR.tabStyle;

        public static final int toAddressesSection =
				ResATTR.toAddressesSection;

        public static final int actionModeCloseDrawable =
				ResATTR.actionModeCloseDrawable;

        public static final int borderlessButtonStyle =
				ResATTR.borderlessButtonStyle;

        public static final int chipSpacing =
				ResATTR.chipSpacing;

        public static final int contentInsetEndWithActions =
				ResATTR.contentInsetEndWithActions;

        public static final int enforceTextAppearance =
				ResATTR.enforceTextAppearance;

        public static final int hintAnimationEnabled =
				ResATTR.hintAnimationEnabled;

        public static final int layout_constraintBottom_creator =
				ResATTR.layout_constraintBottom_creator;

        public static final int layout_ratioMarginLeft =
				ResATTR.layout_ratioMarginLeft;

        public static final int menu =
				ResATTR.menu;

        public static final int radioButtonStyle =
				ResATTR.radioButtonStyle;

        public static final int srlDrawableArrowSize =
				ResATTR.srlDrawableArrowSize;

        public static final int srlTextRelease =
				ResATTR.srlTextRelease;

        public static final int tabTextAppearance =
				ResATTR.tabTextAppearance;

        public static final int toolbarId =
				ResATTR.toolbarId;

        public static final int actionModeCopyDrawable =
				ResATTR.actionModeCopyDrawable;

        public static final int bottomAppBarStyle =
				ResATTR.bottomAppBarStyle;

        public static final int chipSpacingHorizontal =
				ResATTR.chipSpacingHorizontal;

        public static final int contentInsetLeft =
				ResATTR.contentInsetLeft;

        public static final int errorEnabled =
				ResATTR.errorEnabled;

        public static final int hintEnabled =
				ResATTR.hintEnabled;

        public static final int layout_constraintBottom_toBottomOf =
				ResATTR.layout_constraintBottom_toBottomOf;

        public static final int layout_ratioMarginRight =
				ResATTR.layout_ratioMarginRight;

        public static final int minAspectRatio =
				ResATTR.minAspectRatio;

        public static final int ratingBarStyle =
				ResATTR.ratingBarStyle;

        public static final int srlDrawableMarginRight =
				ResATTR.srlDrawableMarginRight;

        public static final int srlTextSecondary =
				ResATTR.srlTextSecondary;

        public static final int tabTextColor =
				ResATTR.tabTextColor;

        public static final int toolbarNavigationButtonStyle =
				ResATTR.toolbarNavigationButtonStyle;

        public static final int actionModeCutDrawable =
				ResATTR.actionModeCutDrawable;

        public static final int bottomNavigationStyle =
				ResATTR.bottomNavigationStyle;

        public static final int chipSpacingVertical =
				ResATTR.chipSpacingVertical;

        public static final int contentInsetRight =
				ResATTR.contentInsetRight;

        public static final int errorTextAppearance =
				ResATTR.errorTextAppearance;

        public static final int hintTextAppearance =
				ResATTR.hintTextAppearance;

        public static final int layout_constraintBottom_toTopOf =
				ResATTR.layout_constraintBottom_toTopOf;

        public static final int layout_ratioMarginTop =
				ResATTR.layout_ratioMarginTop;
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
         * The constraint and layout_ entries are layout parameter attributes. They are read from a
         * child view's declaration, not from the theme.
         */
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
        /**
         * Attributes such as this one hold flag or enum values defined with the attribute. Read
         * them as integers and compare against the declared flags, not as plain numbers.
         */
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
         * Private so that no instance can be made. The class only carries static fields.
         */
        private AttrIds() {
        }
    }

    /**
     * Boolean resource identifiers. Each field takes exactly the value of the ResBOOL field with
     * the same name, so a lookup of either one resolves to the same resource.
     */
    public static final class BoolIds {
        /**
         * These are identifiers, not the boolean values. Turning one into true or false still
         * takes a resource lookup at run time, for example through the platform
         * Resources.getBoolean.
         */
        public static final int abc_action_bar_embed_tabs = ResBOOL.abc_action_bar_embed_tabs;
        public static final int abc_allow_stacked_button_bar = ResBOOL.abc_allow_stacked_button_bar;
        public static final int abc_config_actionMenuItemAllCaps = ResBOOL.abc_config_actionMenuItemAllCaps;
        public static final int eva_is_verify = ResBOOL.eva_is_verify;
        public static final int mtrl_btn_textappearance_all_caps = ResBOOL.mtrl_btn_textappearance_all_caps;

        /**
         * Private so that no instance can be made. The class only carries static fields.
         */
        private BoolIds() {
        }
    }

    /**
     * Color resource identifiers. Most fields copy the ResCOLOR field of the same name. One field
     * is spelled differently from its source, so code that looks fields up by name must use the
     * names declared here.
     */
    public static final class ColorIds {

        /**
         * The value names a color or color-state-list resource, not an ARGB color. A caller has to
         * resolve it against the current resources and theme before drawing. Passing it straight
         * to a method that expects a packed color would give a wrong color with no error.
         */
        public static final int androidx_core_ripple_material_light = ResCOLOR.androidx_core_ripple_material_light;
        public static final int common_google_signin_btn_text_light_disabled = ResCOLOR.common_google_signin_btn_text_light_disabled;
        public static final int mtrl_btn_bg_color_disabled = ResCOLOR.mtrl_btn_bg_color_disabled;
        public static final int tooltip_background_dark = ResCOLOR.tooltip_background_dark;
        public static final int androidx_core_secondary_text_default_material_light = ResCOLOR.androidx_core_secondary_text_default_material_light;
        public static final int common_google_signin_btn_text_light_focused = ResCOLOR.common_google_signin_btn_text_light_focused;
        /**
         * Names ending in _selector, and the tint and ripple entries, may refer to state lists
         * rather than single colors. Resolve them as a color-state list when the pressed, disabled
         * or checked look matters.
         */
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
        /**
         * This camel-case name is the one exception in this group: its source field is
         * ResCOLOR.button_material_light. Code generated or matched by the snake_case name will
         * not find this field. Keep the two spellings paired if either side is renamed.
         */
        public static final int buttonMaterialLight = ResCOLOR.button_material_light;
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
         * Like every other entry, this is a resource identifier and not an inline color literal.
         * The value comes from ResCOLOR, whatever its field name suggests.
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
         * Private so that no instance can be made. The class only carries static fields.
         */
        private ColorIds() {
        }
    }
  /**
   * Every field copies one ResDIMEN constant under a camelCase name, and the fields are kept in
   * alphabetical order of the source resource name. When adding an entry, keep that order and
   * reference the ResDIMEN field directly rather than a literal, so the id follows any renumbering
   * in ResDIMEN.
   */
  public static final class Dimen {
    /**
     * The field name is the resource name with underscores removed and each following word
     * capitalised. For example, abc_action_bar_content_inset_material becomes
     * abcActionBarContentInsetMaterial.
     */
    public static final int abcActionBarContentInsetMaterial = ResDIMEN.abc_action_bar_content_inset_material;

    public static final int abcActionBarContentInsetWithNav = ResDIMEN.abc_action_bar_content_inset_with_nav;

    public static final int abcActionBarDefaultHeightMaterial = ResDIMEN.abc_action_bar_default_height_material;

    public static final int abcActionBarDefaultPaddingEndMaterial = ResDIMEN.abc_action_bar_default_padding_end_material;

    public static final int abcActionBarDefaultPaddingStartMaterial = ResDIMEN.abc_action_bar_default_padding_start_material;

    public static final int abcActionBarElevationMaterial = ResDIMEN.abc_action_bar_elevation_material;

    public static final int abcActionBarIconVerticalPaddingMaterial = ResDIMEN.abc_action_bar_icon_vertical_padding_material;

    public static final int abcActionBarOverflowPaddingEndMaterial = ResDIMEN.abc_action_bar_overflow_padding_end_material;

    public static final int abcActionBarOverflowPaddingStartMaterial = ResDIMEN.abc_action_bar_overflow_padding_start_material;

    public static final int abcActionBarStackedMaxHeight = ResDIMEN.abc_action_bar_stacked_max_height;

    public static final int abcActionBarStackedTabMaxWidth = ResDIMEN.abc_action_bar_stacked_tab_max_width;

    public static final int abcActionBarSubtitleBottomMarginMaterial = ResDIMEN.abc_action_bar_subtitle_bottom_margin_material;

    public static final int abcActionBarSubtitleTopMarginMaterial = ResDIMEN.abc_action_bar_subtitle_top_margin_material;

    public static final int abcActionButtonMinHeightMaterial = ResDIMEN.abc_action_button_min_height_material;

    public static final int abcActionButtonMinWidthMaterial = ResDIMEN.abc_action_button_min_width_material;

    public static final int abcActionButtonMinWidthOverflowMaterial = ResDIMEN.abc_action_button_min_width_overflow_material;

    public static final int abcAlertDialogButtonBarHeight = ResDIMEN.abc_alert_dialog_button_bar_height;

    public static final int abcAlertDialogButtonDimen = ResDIMEN.abc_alert_dialog_button_dimen;

    public static final int abcButtonInsetHorizontalMaterial = ResDIMEN.abc_button_inset_horizontal_material;

    public static final int abcButtonInsetVerticalMaterial = ResDIMEN.abc_button_inset_vertical_material;

    public static final int abcButtonPaddingHorizontalMaterial = ResDIMEN.abc_button_padding_horizontal_material;

    public static final int abcButtonPaddingVerticalMaterial = ResDIMEN.abc_button_padding_vertical_material;

    public static final int abcCascadingMenusMinSmallestWidth = ResDIMEN.abc_cascading_menus_min_smallest_width;

    /**
     * The source name keeps its mixed-case tail, prefDialogWidth. Only the underscore-separated
     * parts were capitalised, so the result is abcConfigPrefDialogWidth, not a fully re-cased
     * name.
     */
    public static final int abcConfigPrefDialogWidth = ResDIMEN.abc_config_prefDialogWidth;

    public static final int abcControlCornerMaterial = ResDIMEN.abc_control_corner_material;

    public static final int abcControlInsetMaterial = ResDIMEN.abc_control_inset_material;

    public static final int abcControlPaddingMaterial = ResDIMEN.abc_control_padding_material;

    public static final int abcDialogCornerRadiusMaterial = ResDIMEN.abc_dialog_corner_radius_material;

    public static final int abcDialogFixedHeightMajor = ResDIMEN.abc_dialog_fixed_height_major;

    public static final int abcDialogFixedHeightMinor = ResDIMEN.abc_dialog_fixed_height_minor;

    public static final int abcDialogFixedWidthMajor = ResDIMEN.abc_dialog_fixed_width_major;

    public static final int abcDialogFixedWidthMinor = ResDIMEN.abc_dialog_fixed_width_minor;

    public static final int abcDialogListPaddingBottomNoButtons = ResDIMEN.abc_dialog_list_padding_bottom_no_buttons;

    public static final int abcDialogListPaddingTopNoTitle = ResDIMEN.abc_dialog_list_padding_top_no_title;

    public static final int abcDialogMinWidthMajor = ResDIMEN.abc_dialog_min_width_major;

    public static final int abcDialogMinWidthMinor = ResDIMEN.abc_dialog_min_width_minor;

    public static final int abcDialogPaddingMaterial = ResDIMEN.abc_dialog_padding_material;

    public static final int abcDialogPaddingTopMaterial = ResDIMEN.abc_dialog_padding_top_material;

    public static final int abcDialogTitleDividerMaterial = ResDIMEN.abc_dialog_title_divider_material;

    /**
     * Holds the resource id for the dark disabled alpha, not the alpha number itself. The value is
     * read from resources at run time under this id.
     */
    public static final int abcDisabledAlphaMaterialDark = ResDIMEN.abc_disabled_alpha_material_dark;

    public static final int abcDisabledAlphaMaterialLight = ResDIMEN.abc_disabled_alpha_material_light;

    public static final int abcDropdownitemIconWidth = ResDIMEN.abc_dropdownitem_icon_width;

    public static final int abcDropdownitemTextPaddingLeft = ResDIMEN.abc_dropdownitem_text_padding_left;

    public static final int abcDropdownitemTextPaddingRight = ResDIMEN.abc_dropdownitem_text_padding_right;

    public static final int abcEditTextInsetBottomMaterial = ResDIMEN.abc_edit_text_inset_bottom_material;

    public static final int abcEditTextInsetHorizontalMaterial = ResDIMEN.abc_edit_text_inset_horizontal_material;

    public static final int abcEditTextInsetTopMaterial = ResDIMEN.abc_edit_text_inset_top_material;

    public static final int abcFloatingWindowZ = ResDIMEN.abc_floating_window_z;

    public static final int abcListItemPaddingHorizontalMaterial = ResDIMEN.abc_list_item_padding_horizontal_material;

    public static final int abcPanelMenuListWidth = ResDIMEN.abc_panel_menu_list_width;

    public static final int abcProgressBarHeightMaterial = ResDIMEN.abc_progress_bar_height_material;

    public static final int abcSearchViewPreferredHeight = ResDIMEN.abc_search_view_preferred_height;

    public static final int abcSearchViewPreferredWidth = ResDIMEN.abc_search_view_preferred_width;

    public static final int abcSeekbarTrackBackgroundHeightMaterial = ResDIMEN.abc_seekbar_track_background_height_material;

    public static final int abcSeekbarTrackProgressHeightMaterial = ResDIMEN.abc_seekbar_track_progress_height_material;

    public static final int abcSelectDialogPaddingStartMaterial = ResDIMEN.abc_select_dialog_padding_start_material;

    public static final int abcSwitchPadding = ResDIMEN.abc_switch_padding;

    public static final int abcTextSizeBody1Material = ResDIMEN.abc_text_size_body_1_material;

    public static final int abcTextSizeBody2Material = ResDIMEN.abc_text_size_body_2_material;

    public static final int abcTextSizeButtonMaterial = ResDIMEN.abc_text_size_button_material;

    public static final int abcTextSizeCaptionMaterial = ResDIMEN.abc_text_size_caption_material;

    public static final int abcTextSizeDisplay1Material = ResDIMEN.abc_text_size_display_1_material;

    public static final int abcTextSizeDisplay2Material = ResDIMEN.abc_text_size_display_2_material;

    public static final int abcTextSizeDisplay3Material = ResDIMEN.abc_text_size_display_3_material;

    public static final int abcTextSizeDisplay4Material = ResDIMEN.abc_text_size_display_4_material;

    public static final int abcTextSizeHeadlineMaterial = ResDIMEN.abc_text_size_headline_material;

    public static final int abcTextSizeLargeMaterial = ResDIMEN.abc_text_size_large_material;

    public static final int abcTextSizeMediumMaterial = ResDIMEN.abc_text_size_medium_material;

    public static final int abcTextSizeMenuHeaderMaterial = ResDIMEN.abc_text_size_menu_header_material;

    public static final int abcTextSizeMenuMaterial = ResDIMEN.abc_text_size_menu_material;

    public static final int abcTextSizeSmallMaterial = ResDIMEN.abc_text_size_small_material;

    public static final int abcTextSizeSubheadMaterial = ResDIMEN.abc_text_size_subhead_material;

    public static final int abcTextSizeSubtitleMaterialToolbar = ResDIMEN.abc_text_size_subtitle_material_toolbar;

    public static final int abcTextSizeTitleMaterial = ResDIMEN.abc_text_size_title_material;

    public static final int abcTextSizeTitleMaterialToolbar = ResDIMEN.abc_text_size_title_material_toolbar;

    public static final int browserActionsContextMenuMaxWidth = ResDIMEN.browser_actions_context_menu_max_width;

    public static final int browserActionsContextMenuMinPadding = ResDIMEN.browser_actions_context_menu_min_padding;

    public static final int cardviewCompatInsetShadow = ResDIMEN.cardview_compat_inset_shadow;

    public static final int cardviewDefaultElevation = ResDIMEN.cardview_default_elevation;

    public static final int cardviewDefaultRadius = ResDIMEN.cardview_default_radius;

    public static final int closeButtonEdgeMargin = ResDIMEN.close_button_edge_margin;

    public static final int closeButtonEdgePadding = ResDIMEN.close_button_edge_padding;

    public static final int closeButtonImagePaddingBottomLeft = ResDIMEN.close_button_image_padding_bottom_left;

    public static final int closeButtonImagePaddingTopRight = ResDIMEN.close_button_image_padding_top_right;

    public static final int closeButtonTextRightMargin = ResDIMEN.close_button_text_right_margin;

    public static final int closeButtonTextSize = ResDIMEN.close_button_text_size;

    public static final int closeButtonWidgetHeight = ResDIMEN.close_button_widget_height;

    public static final int closeableLayoutButtonPadding = ResDIMEN.closeable_layout_button_padding;

    public static final int closeableLayoutButtonSize = ResDIMEN.closeable_layout_button_size;

    public static final int closeableLayoutRegionSize = ResDIMEN.closeable_layout_region_size;

    public static final int comFacebookAuthDialogCornerRadius = ResDIMEN.com_facebook_auth_dialog_corner_radius;

    public static final int comFacebookAuthDialogCornerRadiusOversized = ResDIMEN.com_facebook_auth_dialog_corner_radius_oversized;

    public static final int comFacebookButtonCornerRadius = ResDIMEN.com_facebook_button_corner_radius;

    public static final int comFacebookButtonLoginCornerRadius = ResDIMEN.com_facebook_button_login_corner_radius;

    public static final int comFacebookLikeboxcountviewBorderRadius = ResDIMEN.com_facebook_likeboxcountview_border_radius;

    public static final int comFacebookLikeboxcountviewBorderWidth = ResDIMEN.com_facebook_likeboxcountview_border_width;

    public static final int comFacebookLikeboxcountviewCaretHeight = ResDIMEN.com_facebook_likeboxcountview_caret_height;

    public static final int comFacebookLikeboxcountviewCaretWidth = ResDIMEN.com_facebook_likeboxcountview_caret_width;

    public static final int comFacebookLikeboxcountviewTextPadding = ResDIMEN.com_facebook_likeboxcountview_text_padding;

    public static final int comFacebookLikeboxcountviewTextSize = ResDIMEN.com_facebook_likeboxcountview_text_size;

    public static final int comFacebookLikeviewEdgePadding = ResDIMEN.com_facebook_likeview_edge_padding;

    public static final int comFacebookLikeviewInternalPadding = ResDIMEN.com_facebook_likeview_internal_padding;

    public static final int comFacebookLikeviewTextSize = ResDIMEN.com_facebook_likeview_text_size;

    public static final int comFacebookProfilepictureviewPresetSizeLarge = ResDIMEN.com_facebook_profilepictureview_preset_size_large;

    public static final int comFacebookProfilepictureviewPresetSizeNormal = ResDIMEN.com_facebook_profilepictureview_preset_size_normal;

    public static final int comFacebookProfilepictureviewPresetSizeSmall = ResDIMEN.com_facebook_profilepictureview_preset_size_small;

    /**
     * The compat button fields parallel the abc button fields above, but each copies its own
     * ResDIMEN constant. Editing one group leaves the other untouched.
     */
    public static final int compatButtonInsetHorizontalMaterial = ResDIMEN.compat_button_inset_horizontal_material;

    public static final int compatButtonInsetVerticalMaterial = ResDIMEN.compat_button_inset_vertical_material;

    public static final int compatButtonPaddingHorizontalMaterial = ResDIMEN.compat_button_padding_horizontal_material;

    public static final int compatButtonPaddingVerticalMaterial = ResDIMEN.compat_button_padding_vertical_material;

    public static final int compatControlCornerMaterial = ResDIMEN.compat_control_corner_material;

    public static final int compatNotificationLargeIconMaxHeight = ResDIMEN.compat_notification_large_icon_max_height;

    public static final int compatNotificationLargeIconMaxWidth = ResDIMEN.compat_notification_large_icon_max_width;

    public static final int ctaButtonCornerRadius = ResDIMEN.cta_button_corner_radius;

    public static final int ctaButtonHeight = ResDIMEN.cta_button_height;

    public static final int ctaButtonMargin = ResDIMEN.cta_button_margin;

    public static final int ctaButtonOutlineStrokeWidth = ResDIMEN.cta_button_outline_stroke_width;

    public static final int ctaButtonTextSize = ResDIMEN.cta_button_text_size;

    public static final int ctaButtonWidth = ResDIMEN.cta_button_width;

    public static final int designAppbarElevation = ResDIMEN.design_appbar_elevation;

    public static final int designBottomNavigationActiveItemMaxWidth = ResDIMEN.design_bottom_navigation_active_item_max_width;

    public static final int designBottomNavigationActiveItemMinWidth = ResDIMEN.design_bottom_navigation_active_item_min_width;

    public static final int designBottomNavigationActiveTextSize = ResDIMEN.design_bottom_navigation_active_text_size;

    public static final int designBottomNavigationElevation = ResDIMEN.design_bottom_navigation_elevation;

    public static final int designBottomNavigationHeight = ResDIMEN.design_bottom_navigation_height;

    public static final int designBottomNavigationIconSize = ResDIMEN.design_bottom_navigation_icon_size;

    public static final int designBottomNavigationItemMaxWidth = ResDIMEN.design_bottom_navigation_item_max_width;

    public static final int designBottomNavigationItemMinWidth = ResDIMEN.design_bottom_navigation_item_min_width;

    public static final int designBottomNavigationMargin = ResDIMEN.design_bottom_navigation_margin;

    public static final int designBottomNavigationShadowHeight = ResDIMEN.design_bottom_navigation_shadow_height;

    public static final int designBottomNavigationTextSize = ResDIMEN.design_bottom_navigation_text_size;

    public static final int designBottomSheetModalElevation = ResDIMEN.design_bottom_sheet_modal_elevation;

    public static final int designBottomSheetPeekHeightMin = ResDIMEN.design_bottom_sheet_peek_height_min;

    public static final int designFabBorderWidth = ResDIMEN.design_fab_border_width;

    public static final int designFabElevation = ResDIMEN.design_fab_elevation;

    public static final int designFabImageSize = ResDIMEN.design_fab_image_size;

    public static final int designFabSizeMini = ResDIMEN.design_fab_size_mini;

    public static final int designFabSizeNormal = ResDIMEN.design_fab_size_normal;

    public static final int designFabTranslationZHoveredFocused = ResDIMEN.design_fab_translation_z_hovered_focused;

    public static final int designFabTranslationZPressed = ResDIMEN.design_fab_translation_z_pressed;

    public static final int designNavigationElevation = ResDIMEN.design_navigation_elevation;

    public static final int designNavigationIconPadding = ResDIMEN.design_navigation_icon_padding;

    public static final int designNavigationIconSize = ResDIMEN.design_navigation_icon_size;

    public static final int designNavigationItemHorizontalPadding = ResDIMEN.design_navigation_item_horizontal_padding;

    public static final int designNavigationItemIconPadding = ResDIMEN.design_navigation_item_icon_padding;

    public static final int designNavigationMaxWidth = ResDIMEN.design_navigation_max_width;

    public static final int designNavigationPaddingBottom = ResDIMEN.design_navigation_padding_bottom;

    public static final int designNavigationSeparatorVerticalPadding = ResDIMEN.design_navigation_separator_vertical_padding;

    public static final int designSnackbarActionInlineMaxWidth = ResDIMEN.design_snackbar_action_inline_max_width;

    public static final int designSnackbarBackgroundCornerRadius = ResDIMEN.design_snackbar_background_corner_radius;

    public static final int designSnackbarElevation = ResDIMEN.design_snackbar_elevation;

    public static final int designSnackbarExtraSpacingHorizontal = ResDIMEN.design_snackbar_extra_spacing_horizontal;

    public static final int designSnackbarMaxWidth = ResDIMEN.design_snackbar_max_width;

    public static final int designSnackbarMinWidth = ResDIMEN.design_snackbar_min_width;

    public static final int designSnackbarPaddingHorizontal = ResDIMEN.design_snackbar_padding_horizontal;

    public static final int designSnackbarPaddingVertical = ResDIMEN.design_snackbar_padding_vertical;

    /**
     * Digits in the source name stay in place during the conversion. Here vertical_2lines becomes
     * Vertical2lines.
     */
    public static final int designSnackbarPaddingVertical2lines = ResDIMEN.design_snackbar_padding_vertical_2lines;

    public static final int designSnackbarTextSize = ResDIMEN.design_snackbar_text_size;

    public static final int designTabMaxWidth = ResDIMEN.design_tab_max_width;

    public static final int designTabScrollableMinWidth = ResDIMEN.design_tab_scrollable_min_width;

    public static final int designTabTextSize = ResDIMEN.design_tab_text_size;

    public static final int designTabTextSize2line = ResDIMEN.design_tab_text_size_2line;

    public static final int designTextinputCaptionTranslateY = ResDIMEN.design_textinput_caption_translate_y;

    /**
     * This field is separate from abcDisabledAlphaMaterialDark. Each field reads its own ResDIMEN
     * constant, so changing one does not change the other.
     */
    public static final int disabledAlphaMaterialDark = ResDIMEN.disabled_alpha_material_dark;

    public static final int disabledAlphaMaterialLight = ResDIMEN.disabled_alpha_material_light;

    public static final int fastscrollDefaultThickness = ResDIMEN.fastscroll_default_thickness;

    public static final int fastscrollMargin = ResDIMEN.fastscroll_margin;

    public static final int fastscrollMinimumRange = ResDIMEN.fastscroll_minimum_range;

    public static final int gradientStripHeight = ResDIMEN.gradient_strip_height;

    public static final int highlightAlphaMaterialColored = ResDIMEN.highlight_alpha_material_colored;

    public static final int highlightAlphaMaterialDark = ResDIMEN.highlight_alpha_material_dark;

    public static final int highlightAlphaMaterialLight = ResDIMEN.highlight_alpha_material_light;

    public static final int hintAlphaMaterialDark = ResDIMEN.hint_alpha_material_dark;

    public static final int hintAlphaMaterialLight = ResDIMEN.hint_alpha_material_light;

    public static final int hintPressedAlphaMaterialDark = ResDIMEN.hint_pressed_alpha_material_dark;

    public static final int hintPressedAlphaMaterialLight = ResDIMEN.hint_pressed_alpha_material_light;

    public static final int itemTouchHelperMaxDragScrollPerFrame = ResDIMEN.item_touch_helper_max_drag_scroll_per_frame;

    public static final int itemTouchHelperSwipeEscapeMaxVelocity = ResDIMEN.item_touch_helper_swipe_escape_max_velocity;

    public static final int itemTouchHelperSwipeEscapeVelocity = ResDIMEN.item_touch_helper_swipe_escape_velocity;

    /**
     * A leading digit group inside a word, as in media2, is kept as written. Only the letter after
     * each underscore is capitalised.
     */
    public static final int media2WidgetBottomBarHeight = ResDIMEN.media2_widget_bottom_bar_height;

    public static final int media2WidgetCustomProgressMarginBottom = ResDIMEN.media2_widget_custom_progress_margin_bottom;

    public static final int media2WidgetCustomProgressMaxSize = ResDIMEN.media2_widget_custom_progress_max_size;

    public static final int media2WidgetCustomProgressThumbSize = ResDIMEN.media2_widget_custom_progress_thumb_size;

    public static final int media2WidgetEmbeddedIconPadding = ResDIMEN.media2_widget_embedded_icon_padding;

    public static final int media2WidgetEmbeddedSettingsWidth = ResDIMEN.media2_widget_embedded_settings_width;

    public static final int media2WidgetFullIconPadding = ResDIMEN.media2_widget_full_icon_padding;

    public static final int media2WidgetFullSettingsWidth = ResDIMEN.media2_widget_full_settings_width;

    public static final int media2WidgetIconMargin = ResDIMEN.media2_widget_icon_margin;

    public static final int media2WidgetIconSize = ResDIMEN.media2_widget_icon_size;

    public static final int media2WidgetMusicViewArtistTextSize = ResDIMEN.media2_widget_music_view_artist_text_size;

    public static final int media2WidgetMusicViewFullImageSize = ResDIMEN.media2_widget_music_view_full_image_size;

    public static final int media2WidgetMusicViewFullPadding = ResDIMEN.media2_widget_music_view_full_padding;

    public static final int media2WidgetMusicViewImageTitleGap = ResDIMEN.media2_widget_music_view_image_title_gap;

    public static final int media2WidgetMusicViewLandscapeTextMinimumWidth = ResDIMEN.media2_widget_music_view_landscape_text_minimum_width;

    public static final int media2WidgetMusicViewTitleTextSize = ResDIMEN.media2_widget_music_view_title_text_size;

    public static final int media2WidgetPauseIconPadding = ResDIMEN.media2_widget_pause_icon_padding;

    public static final int media2WidgetSettingsHeight = ResDIMEN.media2_widget_settings_height;

    public static final int media2WidgetSettingsIconSize = ResDIMEN.media2_widget_settings_icon_size;

    public static final int media2WidgetSettingsMainTextSize = ResDIMEN.media2_widget_settings_main_text_size;

    public static final int media2WidgetSettingsOffset = ResDIMEN.media2_widget_settings_offset;

    public static final int media2WidgetSettingsSubTextSize = ResDIMEN.media2_widget_settings_sub_text_size;

    public static final int media2WidgetSettingsTextHeight = ResDIMEN.media2_widget_settings_text_height;

    public static final int media2WidgetSubtitleCornerRadius = ResDIMEN.media2_widget_subtitle_corner_radius;

    public static final int media2WidgetSubtitleOutlineWidth = ResDIMEN.media2_widget_subtitle_outline_width;

    public static final int media2WidgetSubtitleShadowOffset = ResDIMEN.media2_widget_subtitle_shadow_offset;

    public static final int media2WidgetSubtitleShadowRadius = ResDIMEN.media2_widget_subtitle_shadow_radius;

    public static final int media2WidgetTitleBarHeight = ResDIMEN.media2_widget_title_bar_height;

    public static final int mtrlBottomappbarFabCradleMargin = ResDIMEN.mtrl_bottomappbar_fab_cradle_margin;

    public static final int mtrlBottomappbarFabCradleRoundedCornerRadius = ResDIMEN.mtrl_bottomappbar_fab_cradle_rounded_corner_radius;

    public static final int mtrlBottomappbarFabCradleVerticalOffset = ResDIMEN.mtrl_bottomappbar_fab_cradle_vertical_offset;

    /**
     * As with abcConfigPrefDialogWidth, the camelCase tail fabOffsetEndMode is carried over
     * unchanged from the source name.
     */
    public static final int mtrlBottomappbarFabOffsetEndMode = ResDIMEN.mtrl_bottomappbar_fabOffsetEndMode;

    public static final int mtrlBottomappbarHeight = ResDIMEN.mtrl_bottomappbar_height;

    public static final int mtrlBtnCornerRadius = ResDIMEN.mtrl_btn_corner_radius;

    public static final int mtrlBtnDialogBtnMinWidth = ResDIMEN.mtrl_btn_dialog_btn_min_width;

    public static final int mtrlBtnDisabledElevation = ResDIMEN.mtrl_btn_disabled_elevation;

    public static final int mtrlBtnDisabledZ = ResDIMEN.mtrl_btn_disabled_z;

    public static final int mtrlBtnElevation = ResDIMEN.mtrl_btn_elevation;

    public static final int mtrlBtnFocusedZ = ResDIMEN.mtrl_btn_focused_z;

    public static final int mtrlBtnHoveredZ = ResDIMEN.mtrl_btn_hovered_z;

    public static final int mtrlBtnIconBtnPaddingLeft = ResDIMEN.mtrl_btn_icon_btn_padding_left;

    public static final int mtrlBtnIconPadding = ResDIMEN.mtrl_btn_icon_padding;

    public static final int mtrlBtnInset = ResDIMEN.mtrl_btn_inset;

    public static final int mtrlBtnLetterSpacing = ResDIMEN.mtrl_btn_letter_spacing;

    public static final int mtrlBtnPaddingBottom = ResDIMEN.mtrl_btn_padding_bottom;

    public static final int mtrlBtnPaddingLeft = ResDIMEN.mtrl_btn_padding_left;

    public static final int mtrlBtnPaddingRight = ResDIMEN.mtrl_btn_padding_right;

    public static final int mtrlBtnPaddingTop = ResDIMEN.mtrl_btn_padding_top;

    public static final int mtrlBtnPressedZ = ResDIMEN.mtrl_btn_pressed_z;

    public static final int mtrlBtnStrokeSize = ResDIMEN.mtrl_btn_stroke_size;

    public static final int mtrlBtnTextBtnIconPadding = ResDIMEN.mtrl_btn_text_btn_icon_padding;

    public static final int mtrlBtnTextBtnPaddingLeft = ResDIMEN.mtrl_btn_text_btn_padding_left;

    public static final int mtrlBtnTextBtnPaddingRight = ResDIMEN.mtrl_btn_text_btn_padding_right;

    public static final int mtrlBtnTextSize = ResDIMEN.mtrl_btn_text_size;

    public static final int mtrlBtnZ = ResDIMEN.mtrl_btn_z;

    public static final int mtrlCardElevation = ResDIMEN.mtrl_card_elevation;

    public static final int mtrlCardSpacing = ResDIMEN.mtrl_card_spacing;

    public static final int mtrlChipPressedTranslationZ = ResDIMEN.mtrl_chip_pressed_translation_z;

    public static final int mtrlChipTextSize = ResDIMEN.mtrl_chip_text_size;

    public static final int mtrlFabElevation = ResDIMEN.mtrl_fab_elevation;

    public static final int mtrlFabTranslationZHoveredFocused = ResDIMEN.mtrl_fab_translation_z_hovered_focused;

    public static final int mtrlFabTranslationZPressed = ResDIMEN.mtrl_fab_translation_z_pressed;

    public static final int mtrlNavigationElevation = ResDIMEN.mtrl_navigation_elevation;

    public static final int mtrlNavigationItemHorizontalPadding = ResDIMEN.mtrl_navigation_item_horizontal_padding;

    public static final int mtrlNavigationItemIconPadding = ResDIMEN.mtrl_navigation_item_icon_padding;

    public static final int mtrlSnackbarBackgroundCornerRadius = ResDIMEN.mtrl_snackbar_background_corner_radius;

    public static final int mtrlSnackbarMargin = ResDIMEN.mtrl_snackbar_margin;

    public static final int mtrlTextinputBoxBottomOffset = ResDIMEN.mtrl_textinput_box_bottom_offset;

    public static final int mtrlTextinputBoxCornerRadiusMedium = ResDIMEN.mtrl_textinput_box_corner_radius_medium;

    public static final int mtrlTextinputBoxCornerRadiusSmall = ResDIMEN.mtrl_textinput_box_corner_radius_small;

    public static final int mtrlTextinputBoxLabelCutoutPadding = ResDIMEN.mtrl_textinput_box_label_cutout_padding;

    public static final int mtrlTextinputBoxPaddingEnd = ResDIMEN.mtrl_textinput_box_padding_end;

    public static final int mtrlTextinputBoxStrokeWidthDefault = ResDIMEN.mtrl_textinput_box_stroke_width_default;

    public static final int mtrlTextinputBoxStrokeWidthFocused = ResDIMEN.mtrl_textinput_box_stroke_width_focused;

    public static final int mtrlTextinputOutlineBoxExpandedPadding = ResDIMEN.mtrl_textinput_outline_box_expanded_padding;

    public static final int mtrlToolbarDefaultHeight = ResDIMEN.mtrl_toolbar_default_height;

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

    public static final int progressBarHeight = ResDIMEN.progress_bar_height;

    public static final int radialCountdownPadding = ResDIMEN.radial_countdown_padding;

    public static final int radialCountdownRightMargin = ResDIMEN.radial_countdown_right_margin;

    public static final int radialCountdownSideLength = ResDIMEN.radial_countdown_side_length;

    public static final int radialCountdownTextSize = ResDIMEN.radial_countdown_text_size;

    public static final int radialCountdownTopMargin = ResDIMEN.radial_countdown_top_margin;

    public static final int tooltipCornerRadius = ResDIMEN.tooltip_corner_radius;

    public static final int tooltipHorizontalPadding = ResDIMEN.tooltip_horizontal_padding;

    public static final int tooltipMargin = ResDIMEN.tooltip_margin;

    public static final int tooltipPreciseAnchorExtraOffset = ResDIMEN.tooltip_precise_anchor_extra_offset;

    public static final int tooltipPreciseAnchorThreshold = ResDIMEN.tooltip_precise_anchor_threshold;

    public static final int tooltipVerticalPadding = ResDIMEN.tooltip_vertical_padding;

    public static final int tooltipYOffsetNonTouch = ResDIMEN.tooltip_y_offset_non_touch;

    public static final int tooltipYOffsetTouch = ResDIMEN.tooltip_y_offset_touch;

    /**
     * The private constructor blocks instantiation. Dimen is only a holder for static ids, so no
     * instance is ever needed.
     */
    private Dimen() {
    }
  }

	/**
	 * Helper class that contains references to drawable resource fields in
	 * an automated manner.
	 */
	public static final class Drawable2 {

		/**
		 * Every member of this class is a static int read once from the matching ResDRAWABLE
		 * field, so an instance would carry no state. This constructor is the only one, and it is
		 * private, so no code outside this class can create an instance. Because the class is also
		 * final, it cannot be subclassed either. Callers should read the constants through the
		 * class name instead.
		 */
		private Drawable2() {
			// private constructor to disable instantiation
		}

		/** This is a XML Resource ID. */
		public static final int ABC_IC_MENU_OVERFLOW_MATERIAL = ResDRAWABLE.abc_ic_menu_overflow_material;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXTFIELD_ACTIVATED_MTRL_ALPHA = ResDRAWABLE.abc_textfield_activated_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_FAVICON_BLUE = ResDRAWABLE.com_facebook_favicon_blue;

		/** This is a XML Resource ID. */
		public static final int IC_MTRL_CHIP_CLOSE_CIRCLE = ResDRAWABLE.ic_mtrl_chip_close_circle;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_BG_LOW = ResDRAWABLE.notification_bg_low;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_MENU_PASTE_MTRL_AM_ALPHA = ResDRAWABLE.abc_ic_menu_paste_mtrl_am_alpha;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXTFIELD_DEFAULT_MTRL_ALPHA = ResDRAWABLE.abc_textfield_default_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_PROFILE_PICTURE_BLANK_PORTRAIT = ResDRAWABLE.com_facebook_profile_picture_blank_portrait;

		/** This is a XML Resource ID. */
		public static final int ICON_COMMOM_DEFAULT_BG = ResDRAWABLE.icon_commom_default_bg;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_BG_LOW_NORMAL = ResDRAWABLE.notification_bg_low_normal;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_MENU_SELECTALL_MTRL_ALPHA = ResDRAWABLE.abc_ic_menu_selectall_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXTFIELD_SEARCH_ACTIVATED_MTRL_ALPHA = ResDRAWABLE.abc_textfield_search_activated_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_PROFILE_PICTURE_BLANK_SQUARE = ResDRAWABLE.com_facebook_profile_picture_blank_square;

		/** This is a XML Resource ID. */
		public static final int IMAGE_DEFAULT_ICON = ResDRAWABLE.image_default_icon;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_BG_LOW_PRESSED = ResDRAWABLE.notification_bg_low_pressed;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_MENU_SHARE_MTRL_ALPHA = ResDRAWABLE.abc_ic_menu_share_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXTFIELD_SEARCH_DEFAULT_MTRL_ALPHA = ResDRAWABLE.abc_textfield_search_default_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_SEND_BUTTON_ICON = ResDRAWABLE.com_facebook_send_button_icon;

		/** This is a XML Resource ID. */
		public static final int IV_CLOSE_ICON = ResDRAWABLE.iv_close_icon;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_BG_NORMAL = ResDRAWABLE.notification_bg_normal;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_SEARCH_API_MATERIAL = ResDRAWABLE.abc_ic_search_api_material;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXTFIELD_SEARCH_MATERIAL = ResDRAWABLE.abc_textfield_search_material;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_TOOLTIP_BLACK_BACKGROUND = ResDRAWABLE.com_facebook_tooltip_black_background;

		/** This is a XML Resource ID. */
		public static final int LIB_SNS_BG_DIALOG_COMMON = ResDRAWABLE.lib_sns_bg_dialog_common;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_BG_NORMAL_PRESSED = ResDRAWABLE.notification_bg_normal_pressed;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_STAR_BLACK_16DP = ResDRAWABLE.abc_ic_star_black_16dp;

		/** This is a XML Resource ID. */
		public static final int ABC_VECTOR_TEST = ResDRAWABLE.abc_vector_test;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_TOOLTIP_BLACK_BOTTOMNUB = ResDRAWABLE.com_facebook_tooltip_black_bottomnub;

		/** This is a XML Resource ID. */
		public static final int LIB_SNS_PROGRESS_ROTATE = ResDRAWABLE.lib_sns_progress_rotate;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_ICON_BACKGROUND = ResDRAWABLE.notification_icon_background;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_STAR_BLACK_36DP = ResDRAWABLE.abc_ic_star_black_36dp;

		/** This is a XML Resource ID. */
		public static final int AD_BROWER_CLOSE_NORMAL = ResDRAWABLE.ad_brower_close_normal;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_TOOLTIP_BLACK_TOPNUB = ResDRAWABLE.com_facebook_tooltip_black_topnub;

		/** This is a XML Resource ID. */
		public static final int LIB_SNS_PROGRESSBAR4 = ResDRAWABLE.lib_sns_progressbar4;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_TEMPLATE_ICON_BG = ResDRAWABLE.notification_template_icon_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_STAR_BLACK_48DP = ResDRAWABLE.abc_ic_star_black_48dp;

		/** This is a XML Resource ID. */
		public static final int AD_BROWER_CLOSE_PRESSED = ResDRAWABLE.ad_brower_close_pressed;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_TOOLTIP_BLACK_XOUT = ResDRAWABLE.com_facebook_tooltip_black_xout;

		/** This is a XML Resource ID. */
		public static final int LOAD_MORE_ARROW_ICON = ResDRAWABLE.load_more_arrow_icon;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_TEMPLATE_ICON_LOW_BG = ResDRAWABLE.notification_template_icon_low_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_STAR_HALF_BLACK_16DP = ResDRAWABLE.abc_ic_star_half_black_16dp;

		/** This is a XML Resource ID. */
		public static final int AD_BROWER_CLOSE_SEL = ResDRAWABLE.ad_brower_close_sel;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_TOOLTIP_BLUE_BACKGROUND = ResDRAWABLE.com_facebook_tooltip_blue_background;

		/** This is a XML Resource ID. */
		public static final int MAIN_MENU_BTN_NORMAL = ResDRAWABLE.main_menu_btn_normal;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_TILE_BG = ResDRAWABLE.notification_tile_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_STAR_HALF_BLACK_36DP = ResDRAWABLE.abc_ic_star_half_black_36dp;

		/** This is a XML Resource ID. */
		public static final int AD_BTN_BG = ResDRAWABLE.ad_btn_bg;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_TOOLTIP_BLUE_BOTTOMNUB = ResDRAWABLE.com_facebook_tooltip_blue_bottomnub;

		/** This is a XML Resource ID. */
		public static final int MAIN_MENU_BTN_PRESS = ResDRAWABLE.main_menu_btn_press;

		/** This is a XML Resource ID. */
		public static final int NOTIFY_PANEL_NOTIFICATION_ICON_BG = ResDRAWABLE.notify_panel_notification_icon_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_STAR_HALF_BLACK_48DP = ResDRAWABLE.abc_ic_star_half_black_48dp;

		/** This is a XML Resource ID. */
		public static final int AD_BTN_NORMAL = ResDRAWABLE.ad_btn_normal;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_TOOLTIP_BLUE_TOPNUB = ResDRAWABLE.com_facebook_tooltip_blue_topnub;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_CUSTOM_PROGRESS = ResDRAWABLE.media2_widget_custom_progress;

		/** This is a XML Resource ID. */
		public static final int PAUSE = ResDRAWABLE.pause;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_VOICE_SEARCH_API_MATERIAL = ResDRAWABLE.abc_ic_voice_search_api_material;

		/** This is a XML Resource ID. */
		public static final int AD_BTN_PRESSED = ResDRAWABLE.ad_btn_pressed;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_TOOLTIP_BLUE_XOUT = ResDRAWABLE.com_facebook_tooltip_blue_xout;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_CUSTOM_PROGRESS_THUMB = ResDRAWABLE.media2_widget_custom_progress_thumb;

		/** This is a XML Resource ID. */
		public static final int PICK_LOADING_CIRCLE = ResDRAWABLE.pick_loading_circle;

		/** This is a XML Resource ID. */
		public static final int ABC_ITEM_BACKGROUND_HOLO_DARK = ResDRAWABLE.abc_item_background_holo_dark;

		/** This is a XML Resource ID. */
		public static final int ALBUM_AD_CHOICE_ICON = ResDRAWABLE.album_ad_choice_icon;

		/** This is a XML Resource ID. */
		public static final int COMMON_AD_DEFAULT_ICON = ResDRAWABLE.common_ad_default_icon;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_AUDIOTRACK = ResDRAWABLE.media2_widget_ic_audiotrack;

		/** This is a XML Resource ID. */
		public static final int PLAY = ResDRAWABLE.play;

		/** This is a XML Resource ID. */
		public static final int ABC_ITEM_BACKGROUND_HOLO_LIGHT = ResDRAWABLE.abc_item_background_holo_light;

		/** This is a XML Resource ID. */
		public static final int APP_WALL_RATING_BAR_SELECTOR_SMALL = ResDRAWABLE.app_wall_rating_bar_selector_small;

		/** This is a XML Resource ID. */
		public static final int COMMON_FULL_OPEN_ON_PHONE = ResDRAWABLE.common_full_open_on_phone;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_CHECK = ResDRAWABLE.media2_widget_ic_check;

		/** This is a XML Resource ID. */
		public static final int RATING_BTN_HIGHTLIGHT_NORMAL = ResDRAWABLE.rating_btn_hightlight_normal;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_DIVIDER_MATERIAL = ResDRAWABLE.abc_list_divider_material;

		/** This is a XML Resource ID. */
		public static final int APP_WALL_RATING_FULL_STAR = ResDRAWABLE.app_wall_rating_full_star;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_ICON_DARK = ResDRAWABLE.common_google_signin_btn_icon_dark;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_CHEVRON_LEFT = ResDRAWABLE.media2_widget_ic_chevron_left;

		/** This is a XML Resource ID. */
		public static final int RATING_BTN_HIGHTLIGHT_PRESS = ResDRAWABLE.rating_btn_hightlight_press;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_DIVIDER_MTRL_ALPHA = ResDRAWABLE.abc_list_divider_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int APP_WALL_RATING_FULL_STAR_SMALL = ResDRAWABLE.app_wall_rating_full_star_small;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_ICON_DARK_FOCUSED = ResDRAWABLE.common_google_signin_btn_icon_dark_focused;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_CHEVRON_RIGHT = ResDRAWABLE.media2_widget_ic_chevron_right;

		/** This is a XML Resource ID. */
		public static final int SDK_BTN_CALLTOACTION_BG = ResDRAWABLE.sdk_btn_calltoaction_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_FOCUSED_HOLO = ResDRAWABLE.abc_list_focused_holo;

		/** This is a XML Resource ID. */
		public static final int APP_WALL_RATING_HALF_STAR = ResDRAWABLE.app_wall_rating_half_star;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_ICON_DARK_NORMAL = ResDRAWABLE.common_google_signin_btn_icon_dark_normal;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_DEFAULT_ALBUM_IMAGE = ResDRAWABLE.media2_widget_ic_default_album_image;

		/** This is a XML Resource ID. */
		public static final int SDK_BTN_CALLTOACTION_BG_RECT = ResDRAWABLE.sdk_btn_calltoaction_bg_rect;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_LONGPRESSED_HOLO = ResDRAWABLE.abc_list_longpressed_holo;

		/** This is a XML Resource ID. */
		public static final int APP_WALL_RATING_HALF_STAR_SMALL = ResDRAWABLE.app_wall_rating_half_star_small;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_ICON_DARK_NORMAL_BACKGROUND = ResDRAWABLE.common_google_signin_btn_icon_dark_normal_background;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_FORWARD_30 = ResDRAWABLE.media2_widget_ic_forward_30;

		/** This is a XML Resource ID. */
		public static final int SDK_INTERSTITAL_BODY_BG = ResDRAWABLE.sdk_interstital_body_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_PRESSED_HOLO_DARK = ResDRAWABLE.abc_list_pressed_holo_dark;

		/** This is a XML Resource ID. */
		public static final int APP_WALL_RATING_NONE_STAR = ResDRAWABLE.app_wall_rating_none_star;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_ICON_DISABLED = ResDRAWABLE.common_google_signin_btn_icon_disabled;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_FULLSCREEN = ResDRAWABLE.media2_widget_ic_fullscreen;

		/** This is a XML Resource ID. */
		public static final int SDK_LOADING_PBAR = ResDRAWABLE.sdk_loading_pbar;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_PRESSED_HOLO_LIGHT = ResDRAWABLE.abc_list_pressed_holo_light;

		/** This is a XML Resource ID. */
		public static final int APP_WALL_RATING_NONE_STAR_SMALL = ResDRAWABLE.app_wall_rating_none_star_small;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_ICON_LIGHT = ResDRAWABLE.common_google_signin_btn_icon_light;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_FULLSCREEN_EXIT = ResDRAWABLE.media2_widget_ic_fullscreen_exit;

		/** This is a XML Resource ID. */
		public static final int SDK_MARKET_TOP_GP = ResDRAWABLE.sdk_market_top_gp;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_SELECTOR_BACKGROUND_TRANSITION_HOLO_DARK = ResDRAWABLE.abc_list_selector_background_transition_holo_dark;

		/** This is a XML Resource ID. */
		public static final int AVD_HIDE_PASSWORD = ResDRAWABLE.avd_hide_password;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_ICON_LIGHT_FOCUSED = ResDRAWABLE.common_google_signin_btn_icon_light_focused;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_LAUNCH = ResDRAWABLE.media2_widget_ic_launch;

		/** This is a XML Resource ID. */
		public static final int SDK_VAST_CLOSE_INCENTIVE = ResDRAWABLE.sdk_vast_close_incentive;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_SELECTOR_BACKGROUND_TRANSITION_HOLO_LIGHT = ResDRAWABLE.abc_list_selector_background_transition_holo_light;

		/** This is a XML Resource ID. */
		public static final int AVD_SHOW_PASSWORD = ResDRAWABLE.avd_show_password;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_ICON_LIGHT_NORMAL = ResDRAWABLE.common_google_signin_btn_icon_light_normal;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_PAUSE_CIRCLE_FILLED = ResDRAWABLE.media2_widget_ic_pause_circle_filled;

		/** This is a XML Resource ID. */
		public static final int SDK_VAST_DOWNLOAD_BG_INCENTIVE = ResDRAWABLE.sdk_vast_download_bg_incentive;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_SELECTOR_DISABLED_HOLO_DARK = ResDRAWABLE.abc_list_selector_disabled_holo_dark;

		/** This is a XML Resource ID. */
		public static final int BRAND_REPLAY = ResDRAWABLE.brand_replay;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_ICON_LIGHT_NORMAL_BACKGROUND = ResDRAWABLE.common_google_signin_btn_icon_light_normal_background;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_PLAY_CIRCLE_FILLED = ResDRAWABLE.media2_widget_ic_play_circle_filled;

		/** This is a XML Resource ID. */
		public static final int SHAPE_DIALOG_COMMON_BG = ResDRAWABLE.shape_dialog_common_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_SELECTOR_DISABLED_HOLO_LIGHT = ResDRAWABLE.abc_list_selector_disabled_holo_light;

		/** This is a XML Resource ID. */
		public static final int BRAND_VC_BUTTON_BG = ResDRAWABLE.brand_vc_button_bg;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_TEXT_DARK = ResDRAWABLE.common_google_signin_btn_text_dark;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_REPLAY_CIRCLE_FILLED = ResDRAWABLE.media2_widget_ic_replay_circle_filled;

		/** This is a XML Resource ID. */
		public static final int SHAPE_DIALOG_COMMON_BTN = ResDRAWABLE.shape_dialog_common_btn;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_SELECTOR_HOLO_DARK = ResDRAWABLE.abc_list_selector_holo_dark;

		/** This is a XML Resource ID. */
		public static final int BRAND_VC_PROGRESS_BAR = ResDRAWABLE.brand_vc_progress_bar;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_TEXT_DARK_FOCUSED = ResDRAWABLE.common_google_signin_btn_text_dark_focused;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_REWIND_10 = ResDRAWABLE.media2_widget_ic_rewind_10;

		/** This is a XML Resource ID. */
		public static final int SHAPE_PAGE_PROGRESSBAR = ResDRAWABLE.shape_page_progressbar;

		/** This is a XML Resource ID. */
		public static final int ABC_LIST_SELECTOR_HOLO_LIGHT = ResDRAWABLE.abc_list_selector_holo_light;

		/** This is a XML Resource ID. */
		public static final int BRAND_VOLUME_OFF = ResDRAWABLE.brand_volume_off;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_TEXT_DARK_NORMAL = ResDRAWABLE.common_google_signin_btn_text_dark_normal;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_SETTINGS = ResDRAWABLE.media2_widget_ic_settings;

		/** This is a XML Resource ID. */
		public static final int SPOTXWEBVIEWPROGRESS = ResDRAWABLE.spotxwebviewprogress;

		/** This is a XML Resource ID. */
		public static final int ABC_AB_SHARE_PACK_MTRL_ALPHA = ResDRAWABLE.abc_ab_share_pack_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int ABC_MENU_HARDKEY_PANEL_MTRL_MULT = ResDRAWABLE.abc_menu_hardkey_panel_mtrl_mult;

		/** This is a XML Resource ID. */
		public static final int BRAND_VOLUME_ON = ResDRAWABLE.brand_volume_on;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_TEXT_DARK_NORMAL_BACKGROUND = ResDRAWABLE.common_google_signin_btn_text_dark_normal_background;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_SKIP_NEXT = ResDRAWABLE.media2_widget_ic_skip_next;

		/** This is a XML Resource ID. */
		public static final int TITLE_BTN_BG = ResDRAWABLE.title_btn_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_ACTION_BAR_ITEM_BACKGROUND_MATERIAL = ResDRAWABLE.abc_action_bar_item_background_material;

		/** This is a XML Resource ID. */
		public static final int ABC_POPUP_BACKGROUND_MTRL_MULT = ResDRAWABLE.abc_popup_background_mtrl_mult;

		/** This is a XML Resource ID. */
		public static final int BRAND_WATCH_BUTTON_BG = ResDRAWABLE.brand_watch_button_bg;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_TEXT_DISABLED = ResDRAWABLE.common_google_signin_btn_text_disabled;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_SKIP_PREVIOUS = ResDRAWABLE.media2_widget_ic_skip_previous;

		/** This is a XML Resource ID. */
		public static final int TITLE_LEFT_BTN_PRESSED_BG = ResDRAWABLE.title_left_btn_pressed_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_BORDERLESS_MATERIAL = ResDRAWABLE.abc_btn_borderless_material;

		/** This is a XML Resource ID. */
		public static final int ABC_RATINGBAR_INDICATOR_MATERIAL = ResDRAWABLE.abc_ratingbar_indicator_material;

		/** This is a XML Resource ID. */
		public static final int BROSWER_CLOSE_ICON = ResDRAWABLE.broswer_close_icon;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_TEXT_LIGHT = ResDRAWABLE.common_google_signin_btn_text_light;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_SPEED = ResDRAWABLE.media2_widget_ic_speed;

		/** This is a XML Resource ID. */
		public static final int TOOLTIP_FRAME_DARK = ResDRAWABLE.tooltip_frame_dark;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_CHECK_MATERIAL = ResDRAWABLE.abc_btn_check_material;

		/** This is a XML Resource ID. */
		public static final int ABC_RATINGBAR_MATERIAL = ResDRAWABLE.abc_ratingbar_material;

		/** This is a XML Resource ID. */
		public static final int BROWSER_BACKGROUND = ResDRAWABLE.browser_background;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_TEXT_LIGHT_FOCUSED = ResDRAWABLE.common_google_signin_btn_text_light_focused;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_SUBTITLE_OFF = ResDRAWABLE.media2_widget_ic_subtitle_off;

		/** This is a XML Resource ID. */
		public static final int TOOLTIP_FRAME_LIGHT = ResDRAWABLE.tooltip_frame_light;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_CHECK_TO_ON_MTRL_000 = ResDRAWABLE.abc_btn_check_to_on_mtrl_000;

		/** This is a XML Resource ID. */
		public static final int ABC_RATINGBAR_SMALL_MATERIAL = ResDRAWABLE.abc_ratingbar_small_material;

		/** This is a XML Resource ID. */
		public static final int BROWSER_CLOSE = ResDRAWABLE.browser_close;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_TEXT_LIGHT_NORMAL = ResDRAWABLE.common_google_signin_btn_text_light_normal;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_IC_SUBTITLE_ON = ResDRAWABLE.media2_widget_ic_subtitle_on;

		/** This is a XML Resource ID. */
		public static final int TRANSPARENT_BG = ResDRAWABLE.transparent_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_CHECK_TO_ON_MTRL_015 = ResDRAWABLE.abc_btn_check_to_on_mtrl_015;

		/** This is a XML Resource ID. */
		public static final int ABC_SCRUBBER_CONTROL_OFF_MTRL_ALPHA = ResDRAWABLE.abc_scrubber_control_off_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int BROWSER_LEFT_ARROW = ResDRAWABLE.browser_left_arrow;

		/** This is a XML Resource ID. */
		public static final int COMMON_GOOGLE_SIGNIN_BTN_TEXT_LIGHT_NORMAL_BACKGROUND = ResDRAWABLE.common_google_signin_btn_text_light_normal_background;

		/** This is a XML Resource ID. */
		public static final int MEDIA2_WIDGET_TITLE_BAR_GRADIENT = ResDRAWABLE.media2_widget_title_bar_gradient;

		/** This is a XML Resource ID. */
		public static final int VAST_FULLVIEW_CLOSE_INCENTIVE = ResDRAWABLE.vast_fullview_close_incentive;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_COLORED_MATERIAL = ResDRAWABLE.abc_btn_colored_material;

		/** This is a XML Resource ID. */
		public static final int ABC_SCRUBBER_CONTROL_TO_PRESSED_MTRL_000 = ResDRAWABLE.abc_scrubber_control_to_pressed_mtrl_000;

		/** This is a XML Resource ID. */
		public static final int BROWSER_REFRESH = ResDRAWABLE.browser_refresh;

		/** This is a XML Resource ID. */
		public static final int COMMON_RATING_BAR_SELECTOR = ResDRAWABLE.common_rating_bar_selector;

		/** This is a XML Resource ID. */
		public static final int MEDIA_SESSION_SERVICE_NOTIFICATION_IC_MUSIC_NOTE = ResDRAWABLE.media_session_service_notification_ic_music_note;

		/** This is a XML Resource ID. */
		public static final int VAST_PROGRESS_STYLE = ResDRAWABLE.vast_progress_style;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_DEFAULT_MTRL_SHAPE = ResDRAWABLE.abc_btn_default_mtrl_shape;

		/** This is a XML Resource ID. */
		public static final int ABC_SCRUBBER_CONTROL_TO_PRESSED_MTRL_005 = ResDRAWABLE.abc_scrubber_control_to_pressed_mtrl_005;

		/** This is a XML Resource ID. */
		public static final int BROWSER_RIGHT_ARROW = ResDRAWABLE.browser_right_arrow;

		/** This is a XML Resource ID. */
		public static final int COMMON_RATING_FULL_STAR = ResDRAWABLE.common_rating_full_star;

		/** This is a XML Resource ID. */
		public static final int MEDIA_SESSION_SERVICE_NOTIFICATION_IC_PAUSE = ResDRAWABLE.media_session_service_notification_ic_pause;

		/** This is a XML Resource ID. */
		public static final int VAST_VOLUME_OFF_INCENTIVE = ResDRAWABLE.vast_volume_off_incentive;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_RADIO_MATERIAL = ResDRAWABLE.abc_btn_radio_material;

		/** This is a XML Resource ID. */
		public static final int ABC_SCRUBBER_PRIMARY_MTRL_ALPHA = ResDRAWABLE.abc_scrubber_primary_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int BROWSER_UNLEFT_ARROW = ResDRAWABLE.browser_unleft_arrow;

		/** This is a XML Resource ID. */
		public static final int COMMON_RATING_HALF_STAR = ResDRAWABLE.common_rating_half_star;

		/** This is a XML Resource ID. */
		public static final int MEDIA_SESSION_SERVICE_NOTIFICATION_IC_PLAY = ResDRAWABLE.media_session_service_notification_ic_play;

		/** This is a XML Resource ID. */
		public static final int VAST_VOLUME_ON_INCENTIVE = ResDRAWABLE.vast_volume_on_incentive;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_RADIO_TO_ON_MTRL_000 = ResDRAWABLE.abc_btn_radio_to_on_mtrl_000;

		/** This is a XML Resource ID. */
		public static final int ABC_SCRUBBER_TRACK_MTRL_ALPHA = ResDRAWABLE.abc_scrubber_track_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int BROWSER_UNRIGHT_ARROW = ResDRAWABLE.browser_unright_arrow;

		/** This is a XML Resource ID. */
		public static final int COMMON_RATING_NONE_STAR = ResDRAWABLE.common_rating_none_star;

		/** This is a XML Resource ID. */
		public static final int MEDIA_SESSION_SERVICE_NOTIFICATION_IC_SKIP_TO_NEXT = ResDRAWABLE.media_session_service_notification_ic_skip_to_next;

		/** This is a XML Resource ID. */
		public static final int VAST_WATCHAGAIN_INCENTIVE = ResDRAWABLE.vast_watchagain_incentive;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_RADIO_TO_ON_MTRL_015 = ResDRAWABLE.abc_btn_radio_to_on_mtrl_015;

		/** This is a XML Resource ID. */
		public static final int ABC_SEEKBAR_THUMB_MATERIAL = ResDRAWABLE.abc_seekbar_thumb_material;

		/** This is a XML Resource ID. */
		public static final int BTN_COUNT_DOWN_STYLE = ResDRAWABLE.btn_count_down_style;

		/** This is a XML Resource ID. */
		public static final int DEL = ResDRAWABLE.del;

		/** This is a XML Resource ID. */
		public static final int MEDIA_SESSION_SERVICE_NOTIFICATION_IC_SKIP_TO_PREVIOUS = ResDRAWABLE.media_session_service_notification_ic_skip_to_previous;

		/** This is a XML Resource ID. */
		public static final int VIDEO_CTA_SELECTOR = ResDRAWABLE.video_cta_selector;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_SWITCH_TO_ON_MTRL_00001 = ResDRAWABLE.abc_btn_switch_to_on_mtrl_00001;

		/** This is a XML Resource ID. */
		public static final int ABC_SEEKBAR_TICK_MARK_MATERIAL = ResDRAWABLE.abc_seekbar_tick_mark_material;

		/** This is a XML Resource ID. */
		public static final int BTNSTYLE = ResDRAWABLE.btnstyle;

		/** This is a XML Resource ID. */
		public static final int DESIGN_BOTTOM_NAVIGATION_ITEM_BACKGROUND = ResDRAWABLE.design_bottom_navigation_item_background;

		/** This is a XML Resource ID. */
		public static final int MESSENGER_BUBBLE_LARGE_BLUE = ResDRAWABLE.messenger_bubble_large_blue;

		/** This is a XML Resource ID. */
		public static final int WEB_PROGRESS_BAR_STYLE = ResDRAWABLE.web_progress_bar_style;

		/** This is a XML Resource ID. */
		public static final int ABC_BTN_SWITCH_TO_ON_MTRL_00012 = ResDRAWABLE.abc_btn_switch_to_on_mtrl_00012;

		/** This is a XML Resource ID. */
		public static final int ABC_SEEKBAR_TRACK_MATERIAL = ResDRAWABLE.abc_seekbar_track_material;

		/** This is a XML Resource ID. */
		public static final int CLEAN_TITLE_BACKGROUND_IMG = ResDRAWABLE.clean_title_background_img;

		/** This is a XML Resource ID. */
		public static final int DESIGN_FAB_BACKGROUND = ResDRAWABLE.design_fab_background;

		/** This is a XML Resource ID. */
		public static final int MESSENGER_BUBBLE_LARGE_WHITE = ResDRAWABLE.messenger_bubble_large_white;

		/** This is a XML Resource ID. */
		public static final int ABC_CAB_BACKGROUND_INTERNAL_BG = ResDRAWABLE.abc_cab_background_internal_bg;

		/** This is a XML Resource ID. */
		public static final int ABC_SPINNER_MTRL_AM_ALPHA = ResDRAWABLE.abc_spinner_mtrl_am_alpha;

		/** This is a XML Resource ID. */
		public static final int CLOSE_BUTTON_NORMAL = ResDRAWABLE.close_button_normal;

		/** This is a XML Resource ID. */
		public static final int DESIGN_IC_VISIBILITY = ResDRAWABLE.design_ic_visibility;

		/** This is a XML Resource ID. */
		public static final int MESSENGER_BUBBLE_SMALL_BLUE = ResDRAWABLE.messenger_bubble_small_blue;

		/** This is a XML Resource ID. */
		public static final int ABC_CAB_BACKGROUND_TOP_MATERIAL = ResDRAWABLE.abc_cab_background_top_material;

		/** This is a XML Resource ID. */
		public static final int ABC_SPINNER_TEXTFIELD_BACKGROUND_MATERIAL = ResDRAWABLE.abc_spinner_textfield_background_material;

		/** This is a XML Resource ID. */
		public static final int CLOSE_BUTTON_PRESSED = ResDRAWABLE.close_button_pressed;

		/** This is a XML Resource ID. */
		public static final int DESIGN_IC_VISIBILITY_OFF = ResDRAWABLE.design_ic_visibility_off;

		/** This is a XML Resource ID. */
		public static final int MESSENGER_BUBBLE_SMALL_WHITE = ResDRAWABLE.messenger_bubble_small_white;

		/** This is a XML Resource ID. */
		public static final int ABC_CAB_BACKGROUND_TOP_MTRL_ALPHA = ResDRAWABLE.abc_cab_background_top_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int ABC_SWITCH_THUMB_MATERIAL = ResDRAWABLE.abc_switch_thumb_material;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_AUTH_DIALOG_BACKGROUND = ResDRAWABLE.com_facebook_auth_dialog_background;

		/** This is a XML Resource ID. */
		public static final int DESIGN_PASSWORD_EYE = ResDRAWABLE.design_password_eye;

		/** This is a XML Resource ID. */
		public static final int MESSENGER_BUTTON_BLUE_BG_ROUND = ResDRAWABLE.messenger_button_blue_bg_round;

		/** This is a XML Resource ID. */
		public static final int ABC_CONTROL_BACKGROUND_MATERIAL = ResDRAWABLE.abc_control_background_material;

		/** This is a XML Resource ID. */
		public static final int ABC_SWITCH_TRACK_MTRL_ALPHA = ResDRAWABLE.abc_switch_track_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_AUTH_DIALOG_CANCEL_BACKGROUND = ResDRAWABLE.com_facebook_auth_dialog_cancel_background;

		/** This is a XML Resource ID. */
		public static final int DESIGN_SNACKBAR_BACKGROUND = ResDRAWABLE.design_snackbar_background;

		/** This is a XML Resource ID. */
		public static final int MESSENGER_BUTTON_BLUE_BG_SELECTOR = ResDRAWABLE.messenger_button_blue_bg_selector;

		/** This is a XML Resource ID. */
		public static final int ABC_DIALOG_MATERIAL_BACKGROUND = ResDRAWABLE.abc_dialog_material_background;

		/** This is a XML Resource ID. */
		public static final int ABC_TAB_INDICATOR_MATERIAL = ResDRAWABLE.abc_tab_indicator_material;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_AUTH_DIALOG_HEADER_BACKGROUND = ResDRAWABLE.com_facebook_auth_dialog_header_background;

		/** This is a XML Resource ID. */
		public static final int FACEBOOK_AD_CTA_BTN_BG = ResDRAWABLE.facebook_ad_cta_btn_bg;

		/** This is a XML Resource ID. */
		public static final int MESSENGER_BUTTON_SEND_ROUND_SHADOW = ResDRAWABLE.messenger_button_send_round_shadow;

		/** This is a XML Resource ID. */
		public static final int ABC_EDIT_TEXT_MATERIAL = ResDRAWABLE.abc_edit_text_material;

		/** This is a XML Resource ID. */
		public static final int ABC_TAB_INDICATOR_MTRL_ALPHA = ResDRAWABLE.abc_tab_indicator_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_BUTTON_BACKGROUND = ResDRAWABLE.com_facebook_button_background;

		/** This is a XML Resource ID. */
		public static final int GOOGLEG_DISABLED_COLOR_18 = ResDRAWABLE.googleg_disabled_color_18;

		/** This is a XML Resource ID. */
		public static final int MESSENGER_BUTTON_WHITE_BG_ROUND = ResDRAWABLE.messenger_button_white_bg_round;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_AB_BACK_MATERIAL = ResDRAWABLE.abc_ic_ab_back_material;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXT_CURSOR_MATERIAL = ResDRAWABLE.abc_text_cursor_material;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_BUTTON_ICON = ResDRAWABLE.com_facebook_button_icon;

		/** This is a XML Resource ID. */
		public static final int GOOGLEG_STANDARD_COLOR_18 = ResDRAWABLE.googleg_standard_color_18;

		/** This is a XML Resource ID. */
		public static final int MESSENGER_BUTTON_WHITE_BG_SELECTOR = ResDRAWABLE.messenger_button_white_bg_selector;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_ARROW_DROP_RIGHT_BLACK_24DP = ResDRAWABLE.abc_ic_arrow_drop_right_black_24dp;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXT_SELECT_HANDLE_LEFT_MTRL_DARK = ResDRAWABLE.abc_text_select_handle_left_mtrl_dark;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_BUTTON_LIKE_BACKGROUND = ResDRAWABLE.com_facebook_button_like_background;

		/** This is a XML Resource ID. */
		public static final int IAB_CLOSE_ICON = ResDRAWABLE.iab_close_icon;

		/** This is a XML Resource ID. */
		public static final int MTRL_SNACKBAR_BACKGROUND = ResDRAWABLE.mtrl_snackbar_background;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_CLEAR_MATERIAL = ResDRAWABLE.abc_ic_clear_material;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXT_SELECT_HANDLE_LEFT_MTRL_LIGHT = ResDRAWABLE.abc_text_select_handle_left_mtrl_light;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_BUTTON_LIKE_ICON_SELECTED = ResDRAWABLE.com_facebook_button_like_icon_selected;

		/** This is a XML Resource ID. */
		public static final int IC_CHINA_AD = ResDRAWABLE.ic_china_ad;

		/** This is a XML Resource ID. */
		public static final int MTRL_TABS_DEFAULT_INDICATOR = ResDRAWABLE.mtrl_tabs_default_indicator;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_COMMIT_SEARCH_API_MTRL_ALPHA = ResDRAWABLE.abc_ic_commit_search_api_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXT_SELECT_HANDLE_MIDDLE_MTRL_DARK = ResDRAWABLE.abc_text_select_handle_middle_mtrl_dark;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_BUTTON_SEND_BACKGROUND = ResDRAWABLE.com_facebook_button_send_background;

		/** This is a XML Resource ID. */
		public static final int IC_MOPUB_CLOSE_BUTTON = ResDRAWABLE.ic_mopub_close_button;

		/** This is a XML Resource ID. */
		public static final int NAVIGATION_EMPTY_ICON = ResDRAWABLE.navigation_empty_icon;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_GO_SEARCH_API_MATERIAL = ResDRAWABLE.abc_ic_go_search_api_material;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXT_SELECT_HANDLE_MIDDLE_MTRL_LIGHT = ResDRAWABLE.abc_text_select_handle_middle_mtrl_light;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_BUTTON_SEND_ICON_BLUE = ResDRAWABLE.com_facebook_button_send_icon_blue;

		/** This is a XML Resource ID. */
		public static final int IC_MOPUB_SKIP_BUTTON = ResDRAWABLE.ic_mopub_skip_button;

		/** This is a XML Resource ID. */
		public static final int NC_ICON_NETWORK_ERROR = ResDRAWABLE.nc_icon_network_error;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_MENU_COPY_MTRL_AM_ALPHA = ResDRAWABLE.abc_ic_menu_copy_mtrl_am_alpha;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXT_SELECT_HANDLE_RIGHT_MTRL_DARK = ResDRAWABLE.abc_text_select_handle_right_mtrl_dark;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_BUTTON_SEND_ICON_WHITE = ResDRAWABLE.com_facebook_button_send_icon_white;

		/** This is a XML Resource ID. */
		public static final int IC_MTRL_CHIP_CHECKED_BLACK = ResDRAWABLE.ic_mtrl_chip_checked_black;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_ACTION_BACKGROUND = ResDRAWABLE.notification_action_background;

		/** This is a XML Resource ID. */
		public static final int ABC_IC_MENU_CUT_MTRL_ALPHA = ResDRAWABLE.abc_ic_menu_cut_mtrl_alpha;

		/** This is a XML Resource ID. */
		public static final int ABC_TEXT_SELECT_HANDLE_RIGHT_MTRL_LIGHT = ResDRAWABLE.abc_text_select_handle_right_mtrl_light;

		/** This is a XML Resource ID. */
		public static final int COM_FACEBOOK_CLOSE = ResDRAWABLE.com_facebook_close;

		/** This is a XML Resource ID. */
		public static final int IC_MTRL_CHIP_CHECKED_CIRCLE = ResDRAWABLE.ic_mtrl_chip_checked_circle;

		/** This is a XML Resource ID. */
		public static final int NOTIFICATION_BG = ResDRAWABLE.notification_bg;
	}

    /**
     * Each field copies one int from ResID under a camelCase name. The copy happens when this
     * class is initialized. These fields are constant expressions only if the ResID fields are
     * too, so check ResID before using them as switch case labels or annotation values.
     */
    public static final class IdRes2 {
        /**
         * The numeric suffix is part of the ResID name and carries over unchanged. Each action is
         * its own field, not an array element, so a loop cannot index into them.
         */
        public static final int accessibilityCustomAction23 = ResID.accessibility_custom_action_23;
        /**
         * The two-letter parts in blTr, brTl, tlBr and trBl come straight from the source names,
         * such as bl_tr.
         */
        public static final int blTr = ResID.bl_tr;
        public static final int comFacebookSmartInstructions0 = ResID.com_facebook_smart_instructions_0;
        /**
         * This reads full_screen_brand_root_view. Compare fullscreen, which reads a plain
         * fullscreen field and is unrelated.
         */
        public static final int fullScreenBrandRootView = ResID.full_screen_brand_root_view;
        public static final int leftRight = ResID.left_right;
        public static final int notificationMainColumnContainer = ResID.notification_main_column_container;
        public static final int rootParent = ResID.root_parent;
        public static final int submitArea = ResID.submit_area;
        public static final int txtProgress = ResID.txt_progress;
        public static final int accessibilityCustomAction24 = ResID.accessibility_custom_action_24;
        public static final int blocking = ResID.blocking;
        public static final int comFacebookSmartInstructionsOr = ResID.com_facebook_smart_instructions_or;
        public static final int fullTransportControls = ResID.full_transport_controls;
        public static final int light = ResID.light;
        public static final int omniboxTitleSection = ResID.omnibox_title_section;
        public static final int rootScan = ResID.root_scan;
        public static final int subtitle = ResID.subtitle;
        public static final int uniform = ResID.uniform;
        public static final int accessibilityCustomAction25 = ResID.accessibility_custom_action_25;
        public static final int bottom = ResID.bottom;
        public static final int comFacebookTooltipBubbleViewBottomPointer = ResID.com_facebook_tooltip_bubble_view_bottom_pointer;
        /**
         * This reads ResID.fullscreen. It is a different field from fullScreenBrandRootView and
         * from minimalFullscreen.
         */
        public static final int fullscreen = ResID.fullscreen;
        /**
         * This reads line1. Only line1 and line3 are present in this class.
         */
        public static final int line1 = ResID.line1;
        public static final int omniboxUrlSection = ResID.omnibox_url_section;
        public static final int rootView = ResID.root_view;
        /**
         * The source name is already camelCase, surfaceView, so it is copied as is.
         */
        public static final int surfaceView = ResID.surfaceView;
        public static final int unknown = ResID.unknown;
        public static final int accessibilityCustomAction26 = ResID.accessibility_custom_action_26;
        public static final int bottomBarBackground = ResID.bottom_bar_background;
        public static final int comFacebookTooltipBubbleViewTextBody = ResID.com_facebook_tooltip_bubble_view_text_body;
        public static final int ghostView = ResID.ghost_view;
        public static final int line3 = ResID.line3;
        public static final int openGraph = ResID.open_graph;
        public static final int saveImageMatrix = ResID.save_image_matrix;
        /**
         * The source name is already camelCase, tabMode.
         */
        public static final int tabMode = ResID.tabMode;
        public static final int unlabeled = ResID.unlabeled;
        public static final int accessibilityCustomAction27 = ResID.accessibility_custom_action_27;
        public static final int bottomBarLeft = ResID.bottom_bar_left;
        public static final int comFacebookTooltipBubbleViewTopPointer = ResID.com_facebook_tooltip_bubble_view_top_pointer;
        public static final int glHwbusinessAdScrollIconContainer = ResID.gl_hwbusiness_ad_scroll_icon_container;
        /**
         * The source name is already camelCase, listMode.
         */
        public static final int listMode = ResID.listMode;
        public static final int outline = ResID.outline;
        public static final int saveNonTransitionAlpha = ResID.save_non_transition_alpha;
        public static final int tagAccessibilityActions = ResID.tag_accessibility_actions;
        public static final int up = ResID.up;
        public static final int accessibilityCustomAction28 = ResID.accessibility_custom_action_28;
        /**
         * This reads bottom_top. The source names bottom_top and top_bottom are two different
         * fields.
         */
        public static final int bottomTop = ResID.bottom_top;
        public static final int commonAdContainer = ResID.common_ad_container;
        public static final int glideCustomViewTargetTag = ResID.glide_custom_view_target_tag;
        public static final int listItem = ResID.list_item;
        public static final int overflowHide = ResID.overflow_hide;
        public static final int saveScaleType = ResID.save_scale_type;
        public static final int tagAccessibilityClickableSpans = ResID.tag_accessibility_clickable_spans;
        public static final int url = ResID.url;
        public static final int accessibilityCustomAction29 = ResID.accessibility_custom_action_29;
        public static final int boxCount = ResID.box_count;
        public static final int commonDialogBtn = ResID.common_dialog_btn;
        public static final int gone = ResID.gone;
        public static final int llAdBodyInner = ResID.ll_ad_body_inner;
        public static final int overflowShow = ResID.overflow_show;
        public static final int screen = ResID.screen;
        public static final int tagAccessibilityHeading = ResID.tag_accessibility_heading;
        public static final int videoCta = ResID.video_cta;
        /**
         * This is action 3, whose name has no leading zero. Sorting by name puts it after 29 and
         * before 30, which is why it sits here.
         */
        public static final int accessibilityCustomAction3 = ResID.accessibility_custom_action_3;
        public static final int brTl = ResID.br_tl;
        public static final int commonDialogDesc = ResID.common_dialog_desc;
        public static final int groupDivider = ResID.group_divider;
        public static final int llAdContainer = ResID.ll_ad_container;
        public static final int packed = ResID.packed;
        /**
         * The source name is already camelCase, scrollIndicatorDown.
         */
        public static final int scrollIndicatorDown = ResID.scrollIndicatorDown;
        public static final int tagAccessibilityPaneTitle = ResID.tag_accessibility_pane_title;
        public static final int videoDesc = ResID.video_desc;
        public static final int accessibilityCustomAction30 = ResID.accessibility_custom_action_30;
        public static final int brandReplayButton = ResID.brand_replay_button;
        public static final int commonDialogTip = ResID.common_dialog_tip;
        public static final int hardware = ResID.hardware;
        /**
         * The field name follows the source name loading_cicle letter for letter. A lookup by the
         * other spelling would not match.
         */
        public static final int loadingCicle = ResID.loading_cicle;
        public static final int page = ResID.page;
        public static final int scrollIndicatorUp = ResID.scrollIndicatorUp;
        public static final int tagScreenReaderFocusable = ResID.tag_screen_reader_focusable;
        public static final int videoIconImage = ResID.video_icon_image;
        public static final int accessibilityCustomAction31 = ResID.accessibility_custom_action_31;
        public static final int brandReplayLayout = ResID.brand_replay_layout;
        public static final int commonDialogTitle = ResID.common_dialog_title;
        /**
         * The number is part of the resource name, not a value computed here. The int read from
         * ResID is an id, not a height.
         */
        public static final int height250 = ResID.height_250;
        public static final int lottieLayerName = ResID.lottie_layer_name;
        public static final int panelLl = ResID.panel_ll;
        /**
         * The source name is scrollView. It is unrelated to scrollable, which reads scrollable.
         */
        public static final int scrollView = ResID.scrollView;
        public static final int tagTransitionGroup = ResID.tag_transition_group;
        public static final int videoTitle = ResID.video_title;
        public static final int accessibilityCustomAction4 = ResID.accessibility_custom_action_4;
        public static final int brandReplayText = ResID.brand_replay_text;
        public static final int confirmationCode = ResID.confirmation_code;
        /**
         * The suffix 280 is part of the name. It is not a measurement.
         */
        public static final int height280 = ResID.height_280;
        public static final int mainText = ResID.main_text;
        public static final int parallax = ResID.parallax;
        public static final int scrollable = ResID.scrollable;
        public static final int tagUnhandledKeyEventManager = ResID.tag_unhandled_key_event_manager;
        public static final int viewOffsetHelper = ResID.view_offset_helper;
        public static final int accessibilityCustomAction5 = ResID.accessibility_custom_action_5;
        public static final int brandVcButtonLearnMore = ResID.brand_vc_button_learn_more;
        public static final int contact = ResID.contact;
        /**
         * The suffix 50 is part of the name. It is not a measurement.
         */
        public static final int height50 = ResID.height_50;
        public static final int masked = ResID.masked;
        public static final int parent = ResID.parent;
        public static final int searchBadge = ResID.search_badge;
        public static final int tagUnhandledKeyListeners = ResID.tag_unhandled_key_listeners;
        public static final int visible = ResID.visible;
        public static final int accessibilityCustomAction6 = ResID.accessibility_custom_action_6;
        public static final int brandVcButtonMuteUnmute = ResID.brand_vc_button_mute_unmute;
        public static final int container = ResID.container;
        /**
         * The suffix 90 is part of the name. It is not a measurement.
         */
        public static final int height90 = ResID.height_90;
        public static final int matchGlobalNicknames = ResID.match_global_nicknames;
        /**
         * The source name is parentPanel. It is different from parent and parentMatrix.
         */
        public static final int parentPanel = ResID.parentPanel;
        public static final int searchBar = ResID.search_bar;
        /**
         * This reads ResID.text. The fields text1 and text2 read separate source fields.
         */
        public static final int text = ResID.text;
        public static final int visibleRemovingFragmentViewTag = ResID.visible_removing_fragment_view_tag;
        public static final int accessibilityCustomAction7 = ResID.accessibility_custom_action_7;
        public static final int brandVcButtonSeconds = ResID.brand_vc_button_seconds;
        public static final int content = ResID.content;
        public static final int home = ResID.home;
        public static final int matchView = ResID.match_view;
        public static final int parentMatrix = ResID.parent_matrix;
        public static final int searchButton = ResID.search_button;
        /**
         * This reads ResID.text1, which is separate from text and text2.
         */
        public static final int text1 = ResID.text1;
        public static final int vpHwbusinessAdScrollTextContainer = ResID.vp_hwbusiness_ad_scroll_text_container;
        public static final int accessibilityCustomAction8 = ResID.accessibility_custom_action_8;
        public static final int brandVcMp4Viewer = ResID.brand_vc_mp4_viewer;
        /**
         * The source name is contentPanel. It is different from content.
         */
        public static final int contentPanel = ResID.contentPanel;
        public static final int html = ResID.html;
        public static final int mediaActions = ResID.media_actions;
        public static final int pause = ResID.pause;
        public static final int searchCloseBtn = ResID.search_close_btn;
        /**
         * This reads ResID.text2, which is separate from text and text1.
         */
        public static final int text2 = ResID.text2;
        public static final int waitProgressbar = ResID.wait_progressbar;
        public static final int accessibilityCustomAction9 = ResID.accessibility_custom_action_9;
        public static final int brandVcMp4ViewerContainer = ResID.brand_vc_mp4_viewer_container;
        public static final int coordinator = ResID.coordinator;
        public static final int icon = ResID.icon;
        public static final int mediaControllerCompatViewTag = ResID.media_controller_compat_view_tag;
        public static final int pbValnoVia = ResID.pb_ip_store;
        public static final int searchEditFrame = ResID.search_edit_frame;
        /**
         * The source name textSpacerNoButtons is copied unchanged.
         */
        public static final int textSpacerNoButtons = ResID.textSpacerNoButtons;
        public static final int webErrorQuit = ResID.web_error_quit;
        public static final int action0 = ResID.action0;
        public static final int brandVcMp4ViewerCover = ResID.brand_vc_mp4_viewer_cover;
        public static final int custom = ResID.custom;
        public static final int iconGroup = ResID.icon_group;
        public static final int message = ResID.message;
        public static final int pbLoading = ResID.pb_loading;
        public static final int searchGoBtn = ResID.search_go_btn;
        /**
         * The source name textSpacerNoTitle is copied unchanged.
         */
        public static final int textSpacerNoTitle = ResID.textSpacerNoTitle;
        public static final int webErrorRetry = ResID.web_error_retry;
        public static final int actionBar = ResID.action_bar;
        public static final int brandVcMp4ViewerShadow = ResID.brand_vc_mp4_viewer_shadow;
        /**
         * The source name is customPanel. It is different from custom.
         */
        public static final int customPanel = ResID.customPanel;
        public static final int iconOnly = ResID.icon_only;
        public static final int messengerSendButton = ResID.messenger_send_button;
        public static final int percent = ResID.percent;
        public static final int searchMagIcon = ResID.search_mag_icon;
        public static final int textInputPasswordToggle = ResID.text_input_password_toggle;
        public static final int webValnoVia = ResID.web_ip_store;
        public static final int actionBarActivityContent = ResID.action_bar_activity_content;
        public static final int brandVcProgressBar = ResID.brand_vc_progress_bar;
        public static final int dark = ResID.dark;
        public static final int iconUri = ResID.icon_uri;
        public static final int mini = ResID.mini;
        public static final int pin = ResID.pin;
        public static final int searchPlate = ResID.search_plate;
        public static final int textinputCounter = ResID.textinput_counter;
        public static final int webViewLayout = ResID.web_view_layout;
        public static final int actionBarContainer = ResID.action_bar_container;
        public static final int brandVcReplayButton = ResID.brand_vc_replay_button;
        public static final int date = ResID.date;
        public static final int image = ResID.image;
        public static final int minimalFullscreen = ResID.minimal_fullscreen;
        public static final int plain = ResID.plain;
        public static final int searchSrcText = ResID.search_src_text;
        public static final int textinputError = ResID.textinput_error;
        public static final int webview = ResID.webview;
        public static final int actionBarRoot = ResID.action_bar_root;
        public static final int brandVcReplayLayout = ResID.brand_vc_replay_layout;
        /**
         * This reads decor_content_parent. It is different from decorView-style names elsewhere,
         * so check the exact source before reusing it.
         */
        public static final int decorContentParent = ResID.decor_content_parent;
        public static final int indexEntityTypes = ResID.index_entity_types;
        public static final int minimalFullscreenView = ResID.minimal_fullscreen_view;
        public static final int play = ResID.play;
        public static final int searchVoiceBtn = ResID.search_voice_btn;
        public static final int textinputHelperText = ResID.textinput_helper_text;
        public static final int webviewTitle = ResID.webview_title;
        public static final int actionBarSpinner = ResID.action_bar_spinner;
        public static final int brandVcSponsoredView = ResID.brand_vc_sponsored_view;
        public static final int defaultActivityButton = ResID.default_activity_button;
        public static final int info = ResID.info;
        public static final int minimalTransportControls = ResID.minimal_transport_controls;
        public static final int prev = ResID.prev;
        public static final int secondsView = ResID.seconds_view;
        /**
         * The source name textureView is copied unchanged.
         */
        public static final int textureView = ResID.textureView;
        public static final int webviewUrl = ResID.webview_url;
        public static final int actionBarSubtitle = ResID.action_bar_subtitle;
        public static final int browserActionsHeaderText = ResID.browser_actions_header_text;
        public static final int demoteCommonWords = ResID.demote_common_words;
        public static final int inline = ResID.inline;
        public static final int mopubCloseableLayoutCloseButton = ResID.mopub_closeable_layout_close_button;
        public static final int preview = ResID.preview;
        public static final int selectDialogListview = ResID.select_dialog_listview;
        public static final int thingProto = ResID.thing_proto;
        public static final int wide = ResID.wide;
        public static final int actionBarTitle = ResID.action_bar_title;
        public static final int browserActionsMenuItemIcon = ResID.browser_actions_menu_item_icon;
        /**
         * The source demote_rfc822_hostnames keeps its digits when converted to camelCase.
         */
        public static final int demoteRfc822Hostnames = ResID.demote_rfc822_hostnames;
        public static final int instantMessage = ResID.instant_message;
        public static final int mopubFullscreenRadialCountdown = ResID.mopub_fullscreen_radial_countdown;
        /**
         * This reads ResID.progeress, spelled as it stands. It is a different field from progress
         * below.
         */
        public static final int progeress = ResID.progeress;
        public static final int selected = ResID.selected;
        public static final int time = ResID.time;
        public static final int wrap = ResID.wrap;
        public static final int actionContainer = ResID.action_container;
        public static final int browserActionsMenuItemText = ResID.browser_actions_menu_item_text;
        public static final int designBottomSheet = ResID.design_bottom_sheet;
        public static final int intentAction = ResID.intent_action;
        public static final int mopubFullscreenVideoCtaButton = ResID.mopub_fullscreen_video_cta_button;
        /**
         * This reads ResID.progress. Compare progeress above, which reads a different field.
         */
        public static final int progress = ResID.progress;
        public static final int settings = ResID.settings;
        public static final int timeCurrent = ResID.time_current;
        public static final int wrapContent = ResID.wrap_content;
        public static final int actionContextBar = ResID.action_context_bar;
        public static final int browserActionsMenuItems = ResID.browser_actions_menu_items;
        public static final int designMenuItemActionArea = ResID.design_menu_item_action_area;
        public static final int intentActivity = ResID.intent_activity;
        public static final int mopubVastBottomGradient = ResID.mopub_vast_bottom_gradient;
        /**
         * This reads ResID.progressBar. The field progressBarTrack reads ResID.progress_bar, which
         * is a different source field. Keep the two apart.
         */
        public static final int progressBar = ResID.progressBar;
        public static final int shortcut = ResID.shortcut;
        public static final int timeEnd = ResID.time_end;
        public static final int wvAd = ResID.wv_ad;
        /**
         * The source name starts with a capital letter, FixedBehind. Only the first letter is
         * lowered here.
         */
        public static final int fixedBehind = ResID.FixedBehind;
        public static final int actionDivider = ResID.action_divider;
        public static final int browserActionsMenuView = ResID.browser_actions_menu_view;
        public static final int designMenuItemActionAreaStub = ResID.design_menu_item_action_area_stub;
        public static final int intentData = ResID.intent_data;
        public static final int mopubVastCloseButton = ResID.mopub_vast_close_button;
        /**
         * This field's name does not follow its source. It reads ResID.progress_bar, not
         * ResID.progressBar, which is already taken by progressBar above.
         */
        public static final int progressBarTrack = ResID.progress_bar;
        public static final int small = ResID.small;
        public static final int timeInterpunct = ResID.time_interpunct;
        public static final int wvHwbusinessAdWebview = ResID.wv_hwbusiness_ad_webview;
        /**
         * The source name is FixedFront, with a capital first letter.
         */
        public static final int fixedFront = ResID.FixedFront;
        public static final int actionImage = ResID.action_image;
        public static final int browserClose = ResID.browser_close;
        public static final int designMenuItemText = ResID.design_menu_item_text;
        public static final int intentDataId = ResID.intent_data_id;
        public static final int mopubVastCloseButtonImageView = ResID.mopub_vast_close_button_image_view;
        public static final int progressCircular = ResID.progress_circular;
        /**
         * The source name smallLabel is already camelCase. It is different from small.
         */
        public static final int smallLabel = ResID.smallLabel;
        /**
         * This reads ResID.title. It is separate from titleText, titleBar and alertTitle.
         */
        public static final int title = ResID.title;
        /**
         * The source name is MatchLayout, with a capital first letter.
         */
        public static final int matchLayout = ResID.MatchLayout;
        public static final int actionMenuDivider = ResID.action_menu_divider;
        public static final int btnCalltoaction = ResID.btn_calltoaction;
        public static final int designNavigationView = ResID.design_navigation_view;
        public static final int intentExtraData = ResID.intent_extra_data;
        public static final int mopubVastCloseButtonTextView = ResID.mopub_vast_close_button_text_view;
        /**
         * This is the lowercase progress_horizontal source. Compare progressbarHorizontal, which
         * reads a different field.
         */
        public static final int progressHorizontal = ResID.progress_horizontal;
        public static final int snackbarAction = ResID.snackbar_action;
        /**
         * The source name titleDividerNoCustom is copied unchanged.
         */
        public static final int titleDividerNoCustom = ResID.titleDividerNoCustom;
        /**
         * The source name is Scale. Only the case of the first letter differs.
         */
        public static final int scale = ResID.Scale;
        public static final int actionMenuPresenter = ResID.action_menu_presenter;
        public static final int btnHwbusinessAdNext = ResID.btn_hwbusiness_ad_next;
        public static final int dialogButton = ResID.dialog_button;
        public static final int invisible = ResID.invisible;
        public static final int mopubVastCtaButton = ResID.mopub_vast_cta_button;
        public static final int progressLayout = ResID.progress_layout;
        public static final int snackbarText = ResID.snackbar_text;
        public static final int titleBar = ResID.title_bar;
        /**
         * The source name is Translate. Only the case of the first letter differs.
         */
        public static final int translate = ResID.Translate;
        public static final int actionModeBar = ResID.action_mode_bar;
        public static final int button = ResID.button;
        public static final int displayAlways = ResID.display_always;
        public static final int italic = ResID.italic;
        public static final int mopubVastProgressBar = ResID.mopub_vast_progress_bar;
        /**
         * This reads progressbar_Horizontal, with a capital H in the source. It is a different
         * field from progressHorizontal, which reads progress_horizontal.
         */
        public static final int progressbarHorizontal = ResID.progressbar_Horizontal;
        public static final int snsWebview = ResID.sns_webview;
        public static final int titleBarLeft = ResID.title_bar_left;
        /**
         * The two leading underscores in the source name are dropped, and the rest keeps its inner
         * capitals.
         */
        public static final int arcoreCancelButton = ResID.__arcore_cancelButton;
        public static final int actionModeBarStub = ResID.action_mode_bar_stub;
        public static final int buttonPanel = ResID.buttonPanel;
        public static final int editQuery = ResID.edit_query;
        public static final int itemRating = ResID.item_rating;
        public static final int mopubVastRadialCountdown = ResID.mopub_vast_radial_countdown;
        public static final int radio = ResID.radio;
        public static final int software = ResID.software;
        public static final int titleBarRight = ResID.title_bar_right;
        /**
         * The two leading underscores are dropped, as in arcoreCancelButton.
         */
        public static final int arcoreContinueButton = ResID.__arcore_continueButton;
        public static final int actionModeCloseButton = ResID.action_mode_close_button;
        public static final int buttonLearnMore = ResID.button_learn_more;
        public static final int email = ResID.email;
        public static final int itemTouchHelperPreviousElevation = ResID.item_touch_helper_previous_elevation;
        public static final int mopubVastTopGradient = ResID.mopub_vast_top_gradient;
        /**
         * The ResID names in the resizableAd group are camelCase already, so these fields copy
         * them as they are.
         */
        public static final int resizableAdBottom = ResID.resizableAdBottom;
        public static final int spacer = ResID.spacer;
        public static final int titleTemplate = ResID.title_template;
        /**
         * The two leading underscores are dropped, as in arcoreCancelButton.
         */
        public static final int arcoreMessageText = ResID.__arcore_messageText;
        public static final int actionText = ResID.action_text;
        public static final int buttonMuteUnmute = ResID.button_mute_unmute;
        public static final int embeddedTransportControls = ResID.embedded_transport_controls;
        public static final int ivCancel = ResID.iv_cancel;
        public static final int mopubVastVideoView = ResID.mopub_vast_video_view;
        public static final int resizableAdContainer = ResID.resizableAdContainer;
        public static final int splitActionBar = ResID.split_action_bar;
        public static final int titleText = ResID.title_text;
        public static final int acContainer = ResID.ac_container;
        public static final int actions = ResID.actions;
        public static final int buttonSeconds = ResID.button_seconds;
        public static final int end = ResID.end;
        public static final int ivClose = ResID.iv_close;
        public static final int mtrlChildContentContainer = ResID.mtrl_child_content_container;
        public static final int resizableAdLeft = ResID.resizableAdLeft;
        public static final int sponsoredSecondsLayout = ResID.sponsored_seconds_layout;
        public static final int tlBr = ResID.tl_br;
        public static final int accessibilityActionClickableSpan = ResID.accessibility_action_clickable_span;
        public static final int activityChooserViewContent = ResID.activity_chooser_view_content;
        public static final int buttonSkip = ResID.button_skip;
        public static final int endPadder = ResID.end_padder;
        public static final int ivCoverImage = ResID.iv_cover_image;
        public static final int mtrlInternalChildrenAlphaTag = ResID.mtrl_internal_children_alpha_tag;
        public static final int resizableAdMiddle = ResID.resizableAdMiddle;
        public static final int sponsoredView = ResID.sponsored_view;
        public static final int top = ResID.top;
        public static final int accessibilityCustomAction0 = ResID.accessibility_custom_action_0;
        public static final int adExternalLink = ResID.ad_external_link;
        public static final int bvHwbusinessAdContent = ResID.bv_hwbusiness_ad_content;
        public static final int expandActivitiesButton = ResID.expand_activities_button;
        public static final int ivHwbusinessAdBackground = ResID.iv_hwbusiness_ad_background;
        public static final int multiply = ResID.multiply;
        public static final int resizableAdRight = ResID.resizableAdRight;
        public static final int spread = ResID.spread;
        public static final int topPanel = ResID.topPanel;
        public static final int accessibilityCustomAction1 = ResID.accessibility_custom_action_1;
        public static final int adLaunch = ResID.ad_launch;
        public static final int cancelAction = ResID.cancel_action;
        public static final int expandedMenu = ResID.expanded_menu;
        public static final int ivHwbusinessAdBottomView = ResID.iv_hwbusiness_ad_bottom_view;
        public static final int mvHwbusinessAdGoogleVideo = ResID.mv_hwbusiness_ad_google_video;
        public static final int resizableAdTop = ResID.resizableAdTop;
        public static final int spreadInside = ResID.spread_inside;
        /**
         * This reads top_bottom. The fields leftRight and rightLeft pair up the same way.
         */
        public static final int topBottom = ResID.top_bottom;
        public static final int accessibilityCustomAction10 = ResID.accessibility_custom_action_10;
        public static final int adRemaining = ResID.ad_remaining;
        public static final int cancelButton = ResID.cancel_button;
        public static final int extraControls = ResID.extra_controls;
        public static final int ivHwbusinessAdChoice = ResID.iv_hwbusiness_ad_choice;
        public static final int mvHwbusinessAdMobvistaVideo = ResID.mv_hwbusiness_ad_mobvista_video;
        public static final int restart = ResID.restart;
        public static final int srcAtop = ResID.src_atop;
        public static final int touchOutside = ResID.touch_outside;
        public static final int accessibilityCustomAction11 = ResID.accessibility_custom_action_11;
        public static final int adSkipTime = ResID.ad_skip_time;
        public static final int center = ResID.center;
        public static final int ffwd = ResID.ffwd;
        public static final int ivHwbusinessAdCover = ResID.iv_hwbusiness_ad_cover;
        public static final int nativeCta = ResID.native_cta;
        public static final int reverse = ResID.reverse;
        public static final int srcIn = ResID.src_in;
        public static final int trBl = ResID.tr_bl;
        public static final int accessibilityCustomAction12 = ResID.accessibility_custom_action_12;
        public static final int adText = ResID.ad_text;
        public static final int centerView = ResID.center_view;
        public static final int fill = ResID.fill;
        public static final int ivHwbusinessAdIcon = ResID.iv_hwbusiness_ad_icon;
        public static final int nativeDes = ResID.native_des;
        public static final int rew = ResID.rew;
        public static final int srcOver = ResID.src_over;
        public static final int transitionCurrentScene = ResID.transition_current_scene;
        public static final int accessibilityCustomAction13 = ResID.accessibility_custom_action_13;
        public static final int add = ResID.add;
        public static final int centerViewBackground = ResID.center_view_background;
        public static final int filled = ResID.filled;
        public static final int ivHwbusinessAdPlatformChoice = ResID.iv_hwbusiness_ad_platform_choice;
        public static final int nativeIconImage = ResID.native_icon_image;
        /**
         * The name is the source rfc822 as it stands. It is an id, not a message format.
         */
        public static final int rfc822 = ResID.rfc822;
        public static final int srlClassicsArrow = ResID.srl_classics_arrow;
        public static final int transitionLayoutSave = ResID.transition_layout_save;
        public static final int accessibilityCustomAction14 = ResID.accessibility_custom_action_14;
        public static final int adjustHeight = ResID.adjust_height;
        public static final int check = ResID.check;
        /**
         * The source name fitCropStart is copied unchanged.
         */
        public static final int fitCropStart = ResID.fitCropStart;
        public static final int ivHwbusinessAdReplay = ResID.iv_hwbusiness_ad_replay;
        public static final int nativeMainImage = ResID.native_main_image;
        public static final int right = ResID.right;
        public static final int srlClassicsCenter = ResID.srl_classics_center;
        public static final int transitionPosition = ResID.transition_position;
        public static final int accessibilityCustomAction15 = ResID.accessibility_custom_action_15;
        public static final int adjustWidth = ResID.adjust_width;
        public static final int checkbox = ResID.checkbox;
        /**
         * The source name fitWidthStart is copied unchanged.
         */
        public static final int fitWidthStart = ResID.fitWidthStart;
        public static final int ivIcon = ResID.iv_icon;
        public static final int nativeOuterView = ResID.native_outer_view;
        public static final int rightIcon = ResID.right_icon;
        public static final int srlClassicsProgress = ResID.srl_classics_progress;
        public static final int transitionSceneLayoutidCache = ResID.transition_scene_layoutid_cache;
        public static final int accessibilityCustomAction16 = ResID.accessibility_custom_action_16;
        public static final int album = ResID.album;
        public static final int chronometer = ResID.chronometer;
        /**
         * The source name is fitX. It is a different field from fitXY.
         */
        public static final int fitX = ResID.fitX;
        public static final int ivIconLayout = ResID.iv_icon_layout;
        public static final int nativeTitle = ResID.native_title;
        public static final int rightLeft = ResID.right_left;
        public static final int srlClassicsTitle = ResID.srl_classics_title;
        public static final int transitionTransform = ResID.transition_transform;
        public static final int accessibilityCustomAction17 = ResID.accessibility_custom_action_17;
        /**
         * The source name alertTitle is copied unchanged. It is different from title and
         * titleText.
         */
        public static final int alertTitle = ResID.alertTitle;
        public static final int closeButton = ResID.close_button;
        /**
         * The source name is fitXY, with both letters capitalized.
         */
        public static final int fitXY = ResID.fitXY;
        public static final int ivReplay = ResID.iv_replay;
            public static final int FixedFront = ResID.FixedFront;
            public static final int navigation_header_container = ResID.navigation_header_container;
            public static final int right_side = ResID.right_side;
            public static final int srl_classics_update = ResID.srl_classics_update;
            public static final int tv_download_num = ResID.tv_download_num;
            /**
             * The accessibility_custom_action_N fields are spread through the list and are not
             * next to each other. Look one up by its name.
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

        private IdRes2() {
        }
    }

    /**
     * Integer entries, each copied from the field of the same name in ResINTEGER. The fields are
     * copied in as they stand and not checked or changed here.
     */
    public static final class IntegerRes {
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
         * The private constructor keeps this holder of static fields from being instantiated. The
         * same applies to every nested class below.
         */
        private IntegerRes() {
        }
    }

    /**
     * Interpolator entries, each copied from the field of the same name in ResINTERPOLATOR.
     */
    public static final class InterpolatorRes2 {
        public static final int mtrl_fast_out_linear_in = ResINTERPOLATOR.mtrl_fast_out_linear_in;
        public static final int mtrl_fast_out_slow_in = ResINTERPOLATOR.mtrl_fast_out_slow_in;
        public static final int mtrl_linear = ResINTERPOLATOR.mtrl_linear;
        public static final int mtrl_linear_out_slow_in = ResINTERPOLATOR.mtrl_linear_out_slow_in;

        private InterpolatorRes2() {
        }
    }

    /**
     * Raw entries, each copied from the field of the same name in ResRAW.
     */
    public static final class RawRes2 {
        public static final int keep = ResRAW.keep;
        public static final int keep_arcore = ResRAW.keep_arcore;
        public static final int lang_639_1 = ResRAW.lang_639_1;


        private RawRes2() {
        }
    }

    /**
     * Mipmap entries, each copied from the field of the same name in ResMIPMAP.
     */
    public static final class MipmapRes {
        public static final int ic_close_black = ResMIPMAP.ic_close_black;
        public static final int non_network = ResMIPMAP.non_network;
        private MipmapRes() {
        }
    }

    /**
     * Layout entries copied from ResLAYOUT. Almost every field keeps the source name, but two do
     * not, so check the right-hand side before assuming the names match.
     */
    public static final class LayoutRes2 {
            public static final int abc_search_view = ResLAYOUT.abc_search_view;
            public static final int design_menu_item_action_area = ResLAYOUT.design_menu_item_action_area;
            public static final int vast_video_close_button_widget = ResLAYOUT.vast_video_close_button_widget;
            public static final int abc_select_dialog_material = ResLAYOUT.abc_select_dialog_material;
            public static final int design_navigation_item = ResLAYOUT.design_navigation_item;
            public static final int video_cta_button_layout = ResLAYOUT.video_cta_button_layout;
            public static final int abc_tooltip = ResLAYOUT.abc_tooltip;
            public static final int design_navigation_item_header = ResLAYOUT.design_navigation_item_header;
            public static final int webview_content = ResLAYOUT.webview_content;
            public static final int activity_app_web = ResLAYOUT.activity_app_web;
            public static final int design_navigation_item_separator = ResLAYOUT.design_navigation_item_separator;
            public static final int activity_iab_interstitial = ResLAYOUT.activity_iab_interstitial;
            public static final int design_navigation_item_subheader = ResLAYOUT.design_navigation_item_subheader;
            public static final int activity_inappbrowser = ResLAYOUT.activity_inappbrowser;
            public static final int design_navigation_menu = ResLAYOUT.design_navigation_menu;
            public static final int activity_incentive_video = ResLAYOUT.activity_incentive_video;
            public static final int design_navigation_menu_item = ResLAYOUT.design_navigation_menu_item;
            public static final int activity_interstitial_new = ResLAYOUT.activity_interstitial_new;
            public static final int design_text_input_password_icon = ResLAYOUT.design_text_input_password_icon;
            public static final int activity_valnovia_webview = ResLAYOUT.activity_valnovia_webview;
            public static final int dialog_ip_store_common = ResLAYOUT.dialog_ip_store_common;
            public static final int activity_video_detail = ResLAYOUT.activity_video_detail;
            public static final int lib_sns_progress_dialog = ResLAYOUT.lib_sns_progress_dialog;
            public static final int activity_web = ResLAYOUT.activity_web;
            public static final int media2_widget_embedded_transport_controls = ResLAYOUT.media2_widget_embedded_transport_controls;
            public static final int adplayer_resizable = ResLAYOUT.adplayer_resizable;
            public static final int media2_widget_full_transport_controls = ResLAYOUT.media2_widget_full_transport_controls;
            public static final int brand_learn_more = ResLAYOUT.brand_learn_more;
            public static final int media2_widget_media_controller = ResLAYOUT.media2_widget_media_controller;
            public static final int brand_learn_more_small = ResLAYOUT.brand_learn_more_small;
            public static final int media2_widget_minimal_transport_controls = ResLAYOUT.media2_widget_minimal_transport_controls;
            public static final int brand_mute_unmute = ResLAYOUT.brand_mute_unmute;
            public static final int media2_widget_music_with_title_landscape = ResLAYOUT.media2_widget_music_with_title_landscape;
            public static final int brand_mute_unmute_small = ResLAYOUT.brand_mute_unmute_small;
            public static final int media2_widget_music_with_title_portrait = ResLAYOUT.media2_widget_music_with_title_portrait;
            public static final int brand_replay = ResLAYOUT.brand_replay;
            public static final int media2_widget_music_without_title = ResLAYOUT.media2_widget_music_without_title;
            /**
             * This name differs from its source. brandReplaySmall reads
             * ResLAYOUT.brand_replay_small, so a search for brand_replay_small in this class finds
             * only the right-hand side.
             */
            public static final int brandReplaySmall = ResLAYOUT.brand_replay_small;
            public static final int media2_widget_settings_list = ResLAYOUT.media2_widget_settings_list;
            public static final int brand_skip = ResLAYOUT.brand_skip;
            public static final int media2_widget_settings_list_item = ResLAYOUT.media2_widget_settings_list_item;
            public static final int brand_skip_small = ResLAYOUT.brand_skip_small;
            public static final int media2_widget_sub_settings_list_item = ResLAYOUT.media2_widget_sub_settings_list_item;
            public static final int brand_sponsored_seconds = ResLAYOUT.brand_sponsored_seconds;
            public static final int messenger_button_send_blue_large = ResLAYOUT.messenger_button_send_blue_large;
            public static final int brand_sponsored_seconds_small = ResLAYOUT.brand_sponsored_seconds_small;
            public static final int messenger_button_send_blue_round = ResLAYOUT.messenger_button_send_blue_round;
            public static final int brand_under21_vc_video = ResLAYOUT.brand_under21_vc_video;
            public static final int messenger_button_send_blue_small = ResLAYOUT.messenger_button_send_blue_small;
            public static final int brand_under21_vc_video_landscape = ResLAYOUT.brand_under21_vc_video_landscape;
            public static final int messenger_button_send_white_large = ResLAYOUT.messenger_button_send_white_large;
            public static final int brand_vc_learn_more = ResLAYOUT.brand_vc_learn_more;
            public static final int messenger_button_send_white_round = ResLAYOUT.messenger_button_send_white_round;
            public static final int brand_vc_mute_unmute = ResLAYOUT.brand_vc_mute_unmute;
            public static final int messenger_button_send_white_small = ResLAYOUT.messenger_button_send_white_small;
            /**
             * This name differs from its source. arcoreEducation reads
             * ResLAYOUT.__arcore_education, which starts with two underscores.
             */
            public static final int arcoreEducation = ResLAYOUT.__arcore_education;
            public static final int brand_vc_progress_bar = ResLAYOUT.brand_vc_progress_bar;
            public static final int mtrl_layout_snackbar = ResLAYOUT.mtrl_layout_snackbar;
            public static final int abc_action_bar_title_item = ResLAYOUT.abc_action_bar_title_item;
            public static final int brand_vc_replay_layout = ResLAYOUT.brand_vc_replay_layout;
            public static final int mtrl_layout_snackbar_include = ResLAYOUT.mtrl_layout_snackbar_include;
            public static final int abc_action_bar_up_container = ResLAYOUT.abc_action_bar_up_container;
            public static final int brand_vc_seconds = ResLAYOUT.brand_vc_seconds;
            public static final int notification_action = ResLAYOUT.notification_action;
            public static final int abc_action_menu_item_layout = ResLAYOUT.abc_action_menu_item_layout;
            public static final int brand_vc_skip = ResLAYOUT.brand_vc_skip;
            public static final int notification_action_tombstone = ResLAYOUT.notification_action_tombstone;
            public static final int abc_action_menu_layout = ResLAYOUT.abc_action_menu_layout;
            public static final int brand_vc_sponsored = ResLAYOUT.brand_vc_sponsored;
            public static final int notification_media_action = ResLAYOUT.notification_media_action;
            public static final int abc_action_mode_bar = ResLAYOUT.abc_action_mode_bar;
            public static final int brand_vc_video = ResLAYOUT.brand_vc_video;
            public static final int notification_media_cancel_action = ResLAYOUT.notification_media_cancel_action;
            public static final int abc_action_mode_close_item_material = ResLAYOUT.abc_action_mode_close_item_material;
            public static final int brand_vc_video_landscape = ResLAYOUT.brand_vc_video_landscape;
            public static final int notification_template_big_media = ResLAYOUT.notification_template_big_media;
            public static final int abc_activity_chooser_view = ResLAYOUT.abc_activity_chooser_view;
            public static final int browser_actions_context_menu_page = ResLAYOUT.browser_actions_context_menu_page;
            public static final int notification_template_big_media_custom = ResLAYOUT.notification_template_big_media_custom;
            public static final int abc_activity_chooser_view_list_item = ResLAYOUT.abc_activity_chooser_view_list_item;
            public static final int browser_actions_context_menu_row = ResLAYOUT.browser_actions_context_menu_row;
            public static final int notification_template_big_media_narrow = ResLAYOUT.notification_template_big_media_narrow;
            public static final int abc_alert_dialog_button_bar_material = ResLAYOUT.abc_alert_dialog_button_bar_material;
            public static final int closeable_layout = ResLAYOUT.closeable_layout;
            public static final int notification_template_big_media_narrow_custom = ResLAYOUT.notification_template_big_media_narrow_custom;
            public static final int abc_alert_dialog_material = ResLAYOUT.abc_alert_dialog_material;
            public static final int com_facebook_activity_layout = ResLAYOUT.com_facebook_activity_layout;
            public static final int notification_template_custom_big = ResLAYOUT.notification_template_custom_big;
            public static final int abc_alert_dialog_title_material = ResLAYOUT.abc_alert_dialog_title_material;
            public static final int com_facebook_device_auth_dialog_fragment = ResLAYOUT.com_facebook_device_auth_dialog_fragment;
            public static final int notification_template_icon_group = ResLAYOUT.notification_template_icon_group;
            public static final int abc_cascading_menu_item_layout = ResLAYOUT.abc_cascading_menu_item_layout;
            public static final int com_facebook_login_fragment = ResLAYOUT.com_facebook_login_fragment;
            public static final int notification_template_lines_media = ResLAYOUT.notification_template_lines_media;
            public static final int abc_dialog_title_material = ResLAYOUT.abc_dialog_title_material;
            public static final int com_facebook_smart_device_dialog_fragment = ResLAYOUT.com_facebook_smart_device_dialog_fragment;
            public static final int notification_template_media = ResLAYOUT.notification_template_media;
            public static final int abc_expanded_menu_layout = ResLAYOUT.abc_expanded_menu_layout;
            public static final int com_facebook_tooltip_bubble = ResLAYOUT.com_facebook_tooltip_bubble;
            public static final int notification_template_media_custom = ResLAYOUT.notification_template_media_custom;
            public static final int abc_list_menu_item_checkbox = ResLAYOUT.abc_list_menu_item_checkbox;
            public static final int common_ad_layout = ResLAYOUT.common_ad_layout;
            public static final int notification_template_part_chronometer = ResLAYOUT.notification_template_part_chronometer;
            public static final int abc_list_menu_item_icon = ResLAYOUT.abc_list_menu_item_icon;
            public static final int common_native_ad_layout = ResLAYOUT.common_native_ad_layout;
            public static final int notification_template_part_time = ResLAYOUT.notification_template_part_time;
            public static final int abc_list_menu_item_layout = ResLAYOUT.abc_list_menu_item_layout;
            public static final int common_video_ad_layout = ResLAYOUT.common_video_ad_layout;
            public static final int radial_countdown_layout = ResLAYOUT.radial_countdown_layout;
            public static final int abc_list_menu_item_radio = ResLAYOUT.abc_list_menu_item_radio;
            public static final int common_video_default = ResLAYOUT.common_video_default;
            public static final int sdk_gp_loading = ResLAYOUT.sdk_gp_loading;
            public static final int abc_popup_menu_header_item_layout = ResLAYOUT.abc_popup_menu_header_item_layout;
            public static final int custom_dialog = ResLAYOUT.custom_dialog;
            public static final int select_dialog_item_material = ResLAYOUT.select_dialog_item_material;
            public static final int abc_popup_menu_item_layout = ResLAYOUT.abc_popup_menu_item_layout;
            public static final int design_bottom_navigation_item = ResLAYOUT.design_bottom_navigation_item;
            public static final int select_dialog_multichoice_material = ResLAYOUT.select_dialog_multichoice_material;
            public static final int abc_screen_content_include = ResLAYOUT.abc_screen_content_include;
            public static final int design_bottom_sheet_dialog = ResLAYOUT.design_bottom_sheet_dialog;
            public static final int select_dialog_singlechoice_material = ResLAYOUT.select_dialog_singlechoice_material;
            public static final int abc_screen_simple = ResLAYOUT.abc_screen_simple;
            public static final int design_layout_snackbar = ResLAYOUT.design_layout_snackbar;
            public static final int srl_classics_footer = ResLAYOUT.srl_classics_footer;
            public static final int abc_screen_simple_overlay_action_mode = ResLAYOUT.abc_screen_simple_overlay_action_mode;
            public static final int design_layout_snackbar_include = ResLAYOUT.design_layout_snackbar_include;
            public static final int srl_classics_header = ResLAYOUT.srl_classics_header;
            public static final int abc_screen_toolbar = ResLAYOUT.abc_screen_toolbar;
            public static final int design_layout_tab_icon = ResLAYOUT.design_layout_tab_icon;
            public static final int support_simple_spinner_dropdown_item = ResLAYOUT.support_simple_spinner_dropdown_item;
            public static final int abc_search_dropdown_item_icons_2line = ResLAYOUT.abc_search_dropdown_item_icons_2line;
            public static final int design_layout_tab_text = ResLAYOUT.design_layout_tab_text;
            public static final int vast_layout = ResLAYOUT.vast_layout;
        private LayoutRes2() {
        }
    }

    /**
     * Every field copies the matching ResSTRING field once, when this class is first loaded. If
     * the ResSTRING field is a compile-time constant, callers get the number copied into them.
     * After the ids change, anything built against the old value must be rebuilt too.
     */
    public static final class StringIds {
        /**
         * Most names match the ResSTRING field exactly. Where a name here differs, the right-hand
         * side is the real resource name; search by that name, not the one on the left.
         */
        public static final int network_error_title = ResSTRING.network_error_title;
        public static final int network_error_desc = ResSTRING.network_error_desc;
        
        public static final int download = ResSTRING.download;
        public static final int downloading = ResSTRING.downloading;
        /**
         * The name is spelled the same on both sides, including "minu". Changing it here alone
         * would not match any resource.
         */
        public static final int downloading_minu_toast = ResSTRING.downloading_minu_toast;

        public static final int gps_prompt_title = ResSTRING.gps_prompt_title;
        public static final int gps_prompt_context = ResSTRING.gps_prompt_context;

        public static final int login_success = ResSTRING.login_success;
        public static final int login_fail = ResSTRING.login_fail;
        public static final int login_first = ResSTRING.login_first;
        public static final int login_again = ResSTRING.login_again;
        public static final int login_cancel = ResSTRING.login_cancel;
        public static final int logout_success = ResSTRING.logout_success;

        public static final int interstitial_default_button_text = ResSTRING.interstitial_default_button_text;

        public static final int google_play_can_not_connect = ResSTRING.google_play_can_not_connect;
        public static final int google_play_can_not_connect_detail = ResSTRING.google_play_can_not_connect_detail;
        public static final int google_play_data_syn_tip = ResSTRING.google_play_data_syn_tip;

        public static final int open_now = ResSTRING.open_now;

        public static final int banner_btn_text = ResSTRING.banner_btn_text;

        public static final int learn_more_text_incentive = ResSTRING.learn_more_text_incentive;
        public static final int vast_detail_text_incentive = ResSTRING.vast_detail_text_incentive;
        public static final int vast_model_title_incentive = ResSTRING.vast_model_title_incentive;
        public static final int vast_time_sec_tag = ResSTRING.vast_time_sec_tag;
        public static final int vast_watch_text_incentive = ResSTRING.vast_watch_text_incentive;
        public static final int vast_wifi_text_incentive = ResSTRING.vast_wifi_text_incentive;

        public static final int native_sponsored_text = ResSTRING.native_sponsored_text;
        public static final int com_mopub_nativeads_sponsored_by = ResSTRING.com_mopub_nativeads_sponsored_by;

        // start brand
        public static final int video_des_text = ResSTRING.video_des_text;
        public static final int video_title_text = ResSTRING.video_title_text;
        public static final int brand_learn_more_text = ResSTRING.brand_learn_more_text;
        public static final int brand_replay_text = ResSTRING.brand_replay_text;
        public static final int brand_skip_text = ResSTRING.brand_skip_text;
        public static final int brand_sponsored_iab_text = ResSTRING.brand_sponsored_iab_text;
        public static final int brand_sponsored_text = ResSTRING.brand_sponsored_text;
        /**
         * "spnosored" is the real field name in ResSTRING, so it must stay spelled this way on the
         * right-hand side.
         */
        public static final int brand_spnosored_seconds = ResSTRING.brand_spnosored_seconds;
        // end brand

        // start sns
        public static final int sns_authorize_need = ResSTRING.sns_authorize_need;
        public static final int sns_waitamoment = ResSTRING.sns_waitamoment;
        public static final int sns_loadWebPage = ResSTRING.sns_loadWebPage;

        public static final int sns_loginFailed_checkNetwork = ResSTRING.sns_loginFailed_checkNetwork;
        public static final int sns_loginFailed_tryAgain = ResSTRING.sns_loginFailed_tryAgain;
        public static final int sns_repeat_same_msg_tips = ResSTRING.sns_repeat_same_msg_tips;

        /**
         * This is an id like the others, not a Java null. Pass it wherever a string id is
         * expected.
         */
        public static final int str_null = ResSTRING.str_null;

        // share
        public static final int share_success = ResSTRING.share_success;
        public static final int share_fail = ResSTRING.share_fail;
        public static final int share_processing = ResSTRING.share_processing;
        public static final int share_error_appid_nofound = ResSTRING.share_error_appid_nofound;
        public static final int share_error_params = ResSTRING.share_error_params;
        public static final int share_error_properties = ResSTRING.share_error_properties;
        public static final int share_error_loadPic = ResSTRING.share_error_loadPic;
        public static final int share_error_connect = ResSTRING.share_error_connect;
        public static final int share_error_connect_server_timeout = ResSTRING.share_error_connect_server_timeout;
        public static final int share_error_unknow = ResSTRING.share_error_unknow;
        public static final int share_cancel = ResSTRING.share_cancel;
        public static final int share_imageurl_can_not_empty = ResSTRING.share_imageurl_can_not_empty;
        public static final int share_sending = ResSTRING.share_sending;
        public static final int share_uninstalled_facebook = ResSTRING.share_uninstalled_facebook;

        /**
         * s1 to s7 map one to one onto the same-named ResSTRING fields. Their order here is not
         * used by this class.
         */
        public static final int s1 = ResSTRING.s1;
        public static final int s2 = ResSTRING.s2;
        public static final int s3 = ResSTRING.s3;
        public static final int s4 = ResSTRING.s4;
        public static final int s5 = ResSTRING.s5;
        public static final int s6 = ResSTRING.s6;
        public static final int s7 = ResSTRING.s7;

        /**
         * These four drop the underscores of their ResSTRING names, for example ab_app_key becomes
         * abAppKey. Callers use the camelCase form, while the resource keeps the snake_case one.
         */
        public static final int abAppKey = ResSTRING.ab_app_key;
        public static final int abAesKey = ResSTRING.ab_aes_key;
        /**
         * The test pair sits next to the production pair. Choosing between them is left to the
         * caller; this class exposes both.
         */
        public static final int abAppKeyTest = ResSTRING.ab_app_key_test;
        public static final int abAesKeyTest = ResSTRING.ab_aes_key_test;

        /**
         * The resource names carry a prefix that is cut from the field name here. Removing the
         * prefix on the right-hand side would point at a field that does not exist.
         */
        public static final int ci_variant_id = ResSTRING.meitu_ci_variant_id;
        public static final int remote_app_id = ResSTRING.meitu_remote_app_id;

        /**
         * These drop the "mt" prefix of their ResSTRING names. Each entry is a separate id, one
         * per name; nothing here picks between them.
         */
        public static final int camera_system_xiaomi = ResSTRING.mtcamera_system_xiaomi;
        public static final int camera_system_huawei = ResSTRING.mtcamera_system_huawei;
        public static final int camera_system_meizu = ResSTRING.mtcamera_system_meizu;
        public static final int camera_system_samsung = ResSTRING.mtcamera_system_samsung;
        public static final int camera_system_htc = ResSTRING.mtcamera_system_htc;

        public static final int skip_to_previous_item_button_content_description = ResSTRING.skip_to_previous_item_button_content_description;
        public static final int skip_to_next_item_button_content_description = ResSTRING.skip_to_next_item_button_content_description;
        public static final int pause_button_content_description = ResSTRING.pause_button_content_description;
        public static final int play_button_content_description = ResSTRING.play_button_content_description;

        /**
         * Like every field here, this holds only the int id of a string resource. The text itself
         * is read from resources at run time.
         */
        public static final int gid_app_key = ResSTRING.gid_app_key;
        public static final int gid_rsa_key = ResSTRING.gid_rsa_key;

        /**
         * Production and test variants are declared side by side with matching suffixes. Keep each
         * pair in step when adding or renaming one.
         */
        public static final int teemo_app_password = ResSTRING.teemo_app_password;
        public static final int teemo_app_key = ResSTRING.teemo_app_key;
        public static final int teemo_rsa_key = ResSTRING.teemo_rsa_key;
        public static final int teemo_ab_aes_key = ResSTRING.teemo_ab_aes_key;
        public static final int teemo_test_app_password = ResSTRING.teemo_test_app_password;
        public static final int teemo_test_app_key = ResSTRING.teemo_test_app_key;
        public static final int teemo_test_rsa_key = ResSTRING.teemo_test_rsa_key;
        public static final int teemo_test_ab_aes_key = ResSTRING.teemo_test_ab_aes_key;


        // webview
        public static final int webview_choose_file = ResSTRING.meitu_webview_choose_file;
        public static final int webview_download_failed = ResSTRING.meitu_webview_download_failed;
        public static final int webview_pic_save_at = ResSTRING.meitu_webview_pic_save_at;
        public static final int webview_pic_save_pop = ResSTRING.meitu_webview_pic_save_pop;
        public static final int webview_saving = ResSTRING.meitu_webview_saving;
        public static final int webview_start_download = ResSTRING.meitu_webview_start_download;
        // webview

        public static final int fab_transformation_scrim_behavior = ResSTRING.fab_transformation_scrim_behavior;
        public static final int fab_transformation_sheet_behavior = ResSTRING.fab_transformation_sheet_behavior;

        public static final int hide_bottom_view_on_scroll_behavior = ResSTRING.hide_bottom_view_on_scroll_behavior;

        public static final int bottom_sheet_behavior = ResSTRING.bottom_sheet_behavior;

        public static final int path_password_eye = ResSTRING.path_password_eye;
        public static final int path_password_eye_mask_strike_through = ResSTRING.path_password_eye_mask_strike_through;
        public static final int path_password_eye_mask_visible = ResSTRING.path_password_eye_mask_visible;
        public static final int path_password_strike_through = ResSTRING.path_password_strike_through;
        public static final int password_toggle_content_description = ResSTRING.password_toggle_content_description;

        public static final int MediaControlView_ad_remaining_time = ResSTRING.MediaControlView_ad_remaining_time;
        public static final int MediaControlView_ad_skip_wait_time = ResSTRING.MediaControlView_ad_skip_wait_time;
        public static final int MediaControlView_ad_text = ResSTRING.MediaControlView_ad_text;
        public static final int MediaControlView_audio_track_none_text = ResSTRING.MediaControlView_audio_track_none_text;
        public static final int MediaControlView_audio_track_number_text = ResSTRING.MediaControlView_audio_track_number_text;
        public static final int MediaControlView_audio_track_text = ResSTRING.MediaControlView_audio_track_text;
        public static final int MediaControlView_custom_playback_speed_text = ResSTRING.MediaControlView_custom_playback_speed_text;
        public static final int MediaControlView_playback_speed_normal = ResSTRING.MediaControlView_playback_speed_normal;
        public static final int MediaControlView_playback_speed_text = ResSTRING.MediaControlView_playback_speed_text;
        public static final int MediaControlView_subtitle_off_text = ResSTRING.MediaControlView_subtitle_off_text;
        public static final int MediaControlView_subtitle_track_number_and_lang_text = ResSTRING.MediaControlView_subtitle_track_number_and_lang_text;
        public static final int MediaControlView_subtitle_track_number_text = ResSTRING.MediaControlView_subtitle_track_number_text;
        public static final int MediaControlView_time_placeholder = ResSTRING.MediaControlView_time_placeholder;
        public static final int MediaControlView_video_quality_auto_text = ResSTRING.MediaControlView_video_quality_auto_text;
        /**
         * This is grouped with the MediaControlView ids, but it is an ordinary string id with the
         * same name as its ResSTRING field.
         */
        public static final int SinglePartExpandableAd = ResSTRING.SinglePartExpandableAd;

        /**
         * The camelCase name maps to down_now in ResSTRING.
         */
        public static final int downNow = ResSTRING.down_now;

        // facebook
        public static final int com_facebook_internet_permission_error_title = ResSTRING.com_facebook_internet_permission_error_title;
        public static final int com_facebook_internet_permission_error_message = ResSTRING.com_facebook_internet_permission_error_message;
        public static final int com_facebook_like_button_not_liked = ResSTRING.com_facebook_like_button_not_liked;
        public static final int com_facebook_like_button_liked = ResSTRING.com_facebook_like_button_liked;
        public static final int com_facebook_loading = ResSTRING.com_facebook_loading;
        public static final int com_facebook_loginview_cancel_action = ResSTRING.com_facebook_loginview_cancel_action;
        public static final int com_facebook_loginview_log_in_button = ResSTRING.com_facebook_loginview_log_in_button;
        public static final int com_facebook_loginview_log_in_button_continue = ResSTRING.com_facebook_loginview_log_in_button_continue;
        public static final int com_facebook_loginview_log_in_button_long = ResSTRING.com_facebook_loginview_log_in_button_long;
        public static final int com_facebook_loginview_log_out_action = ResSTRING.com_facebook_loginview_log_out_action;
        public static final int com_facebook_loginview_log_out_button = ResSTRING.com_facebook_loginview_log_out_button;
        public static final int com_facebook_loginview_logged_in_as = ResSTRING.com_facebook_loginview_logged_in_as;
        public static final int com_facebook_loginview_logged_in_using_facebook = ResSTRING.com_facebook_loginview_logged_in_using_facebook;
        public static final int com_facebook_network_error = ResSTRING.com_facebook_network_error;
        public static final int com_facebook_request_canceled = ResSTRING.com_facebook_request_canceled;
        public static final int com_facebook_request_sended = ResSTRING.com_facebook_request_sended;
        public static final int com_facebook_device_auth_instructions = ResSTRING.com_facebook_device_auth_instructions;
        public static final int com_facebook_smart_device_instructions = ResSTRING.com_facebook_smart_device_instructions;
        public static final int com_facebook_smart_device_instructions_or = ResSTRING.com_facebook_smart_device_instructions_or;
        public static final int com_facebook_smart_login_confirmation_cancel = ResSTRING.com_facebook_smart_login_confirmation_cancel;
        public static final int com_facebook_smart_login_confirmation_continue_as = ResSTRING.com_facebook_smart_login_confirmation_continue_as;
        public static final int com_facebook_smart_login_confirmation_title = ResSTRING.com_facebook_smart_login_confirmation_title;
        public static final int com_facebook_tooltip_default = ResSTRING.com_facebook_tooltip_default;
        public static final int com_facebook_image_download_unknown_error = ResSTRING.com_facebook_image_download_unknown_error;
        public static final int com_facebook_send_button_text = ResSTRING.com_facebook_send_button_text;
        public static final int com_facebook_share_button_text = ResSTRING.com_facebook_share_button_text;
        public static final int messenger_send_button_text = ResSTRING.messenger_send_button_text;
        // === abc_ ===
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
        public static final int abc_searchview_description_clear = ResSTRING.abc_searchview_description_clear;
        public static final int abc_searchview_description_query = ResSTRING.abc_searchview_description_query;
        public static final int abc_searchview_description_search = ResSTRING.abc_searchview_description_search;
        public static final int abc_searchview_description_submit = ResSTRING.abc_searchview_description_submit;
        public static final int abc_searchview_description_voice = ResSTRING.abc_searchview_description_voice;
        public static final int abc_shareactionprovider_share_with = ResSTRING.abc_shareactionprovider_share_with;
        public static final int abc_shareactionprovider_share_with_application = ResSTRING.abc_shareactionprovider_share_with_application;
        public static final int abc_toolbar_collapse_description = ResSTRING.abc_toolbar_collapse_description;
        public static final int abc_search_hint = ResSTRING.abc_search_hint;
        public static final int search_menu_title = ResSTRING.search_menu_title;
        // === abc_ ===
        public static final int app_name = ResSTRING.app_name;
        public static final int appbar_scrolling_view_behavior = ResSTRING.appbar_scrolling_view_behavior;

        public static final int character_counter_content_description = ResSTRING.character_counter_content_description;
        public static final int character_counter_pattern = ResSTRING.character_counter_pattern;
        /**
         * These two map camelCase names to content_description_delete and
         * content_description_pause in ResSTRING.
         */
        public static final int contentDescriptionDelete = ResSTRING.content_description_delete;
        public static final int contentDescriptionPause = ResSTRING.content_description_pause;
        public static final int default_notification_channel_name = ResSTRING.default_notification_channel_name;

        public static final int close_button_default_text = ResSTRING.close_button_default_text;
        public static final int close_button_type_face = ResSTRING.close_button_type_face;

        // goolge api
        public static final int common_google_play_services_install_title = ResSTRING.common_google_play_services_install_title;
        public static final int common_google_play_services_notification_ticker = ResSTRING.common_google_play_services_notification_ticker;
        public static final int common_google_play_services_notification_channel_name = ResSTRING.common_google_play_services_notification_channel_name;
        public static final int common_google_play_services_install_text = ResSTRING.common_google_play_services_install_text;
        public static final int common_google_play_services_install_button = ResSTRING.common_google_play_services_install_button;
        public static final int common_google_play_services_update_title = ResSTRING.common_google_play_services_update_title;
        public static final int common_google_play_services_update_text = ResSTRING.common_google_play_services_update_text;
        public static final int common_google_play_services_update_button = ResSTRING.common_google_play_services_update_button;
        public static final int common_google_play_services_enable_title = ResSTRING.common_google_play_services_enable_title;
        public static final int common_google_play_services_enable_text = ResSTRING.common_google_play_services_enable_text;
        public static final int common_google_play_services_enable_button = ResSTRING.common_google_play_services_enable_button;
        public static final int common_google_play_services_unsupported_text = ResSTRING.common_google_play_services_unsupported_text;
        public static final int common_google_play_services_updating_text = ResSTRING.common_google_play_services_updating_text;
        public static final int common_google_play_services_wear_update_text = ResSTRING.common_google_play_services_wear_update_text;
        public static final int common_open_on_phone = ResSTRING.common_open_on_phone;
        public static final int common_signin_button_text = ResSTRING.common_signin_button_text;
        public static final int common_signin_button_text_long = ResSTRING.common_signin_button_text_long;
        public static final int common_tips = ResSTRING.common_tips;
        public static final int common_ad_learn_more = ResSTRING.common_ad_learn_more;
        public static final int common_google_play_services_unknown_issue = ResSTRING.common_google_play_services_unknown_issue;

        // === mcv2 ====
        public static final int mcv2_ffwd_button_desc = ResSTRING.mcv2_ffwd_button_desc;
        public static final int mcv2_pause_button_desc = ResSTRING.mcv2_pause_button_desc;
        public static final int mcv2_play_button_desc = ResSTRING.mcv2_play_button_desc;
        public static final int mcv2_previous_button_desc = ResSTRING.mcv2_previous_button_desc;
        public static final int mcv2_next_button_desc = ResSTRING.mcv2_next_button_desc;
        public static final int mcv2_rewind_button_desc = ResSTRING.mcv2_rewind_button_desc;
        public static final int mcv2_replay_button_desc = ResSTRING.mcv2_replay_button_desc;
        public static final int mcv2_cc_is_on = ResSTRING.mcv2_cc_is_on;
        public static final int mcv2_cc_is_off = ResSTRING.mcv2_cc_is_off;
        public static final int mcv2_back_button_desc = ResSTRING.mcv2_back_button_desc;
        public static final int mcv2_video_quality_button_desc = ResSTRING.mcv2_video_quality_button_desc;
        public static final int mcv2_full_screen_button_desc = ResSTRING.mcv2_full_screen_button_desc;
        public static final int mcv2_seek_bar_desc = ResSTRING.mcv2_seek_bar_desc;
        public static final int mcv2_error_dialog_button = ResSTRING.mcv2_error_dialog_button;
        public static final int mcv2_music_title_unknown_text = ResSTRING.mcv2_music_title_unknown_text;
        public static final int mcv2_music_artist_unknown_text = ResSTRING.mcv2_music_artist_unknown_text;
        public static final int mcv2_non_music_title_unknown_text = ResSTRING.mcv2_non_music_title_unknown_text;
        public static final int mcv2_playback_error_text = ResSTRING.mcv2_playback_error_text;
        public static final int mcv2_settings_button_desc = ResSTRING.mcv2_settings_button_desc;
        public static final int mcv2_launch_button_desc = ResSTRING.mcv2_launch_button_desc;
        public static final int mcv2_overflow_left_button_desc = ResSTRING.mcv2_overflow_left_button_desc;
        public static final int mcv2_overflow_right_button_desc = ResSTRING.mcv2_overflow_right_button_desc;
        // notification
        public static final int fcm_fallback_notification_channel_label = ResSTRING.fcm_fallback_notification_channel_label;
        public static final int pushkit_channel = ResSTRING.pushkit_channel;
        public static final int status_bar_notification_info_overflow = ResSTRING.status_bar_notification_info_overflow;

        /**
         * The ResSTRING names begin with two underscores and the names here with one. That keeps
         * both forms distinct, so match the right-hand side when looking up the resource.
         */
        public static final int _arcore_cancel = ResSTRING.__arcore_cancel;
        public static final int _arcore_continue = ResSTRING.__arcore_continue;
        public static final int _arcore_install_app = ResSTRING.__arcore_install_app;
        public static final int _arcore_install_feature = ResSTRING.__arcore_install_feature;
        public static final int _arcore_installing = ResSTRING.__arcore_installing;

        public static final int cancel = ResSTRING.cancel;
        public static final int confirm = ResSTRING.confirm;
        public static final int mtrl_chip_close_icon_content_description = ResSTRING.mtrl_chip_close_icon_content_description;
        /**
         * A plain id like the others; this class does not read or use it.
         */
        public static final int multimediatools_dummy = ResSTRING.multimediatools_dummy;

        /**
         * The srl_ ids map one to one onto ResSTRING. Header and footer entries come in parallel
         * sets, so add a new state to both if both need it.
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

        /**
         * The private constructor stops instances of a class that only holds static ids.
         */
        private StringIds() {
        }
    }

    /**
     * Style ids follow the same copy-at-class-load rule as StringIds. The names here are camelCase
     * forms of the dotted-style ResSTYLE names, for example Base_Theme_AppCompat_Light becomes
     * baseThemeAppCompatLight. Unlike StringIds, this class declares no private constructor, so it
     * keeps the default one.
     */
    public static final class StyleIds {
        public static final int baseTextAppearanceAppCompatBody1 = ResSTYLE.Base_TextAppearance_AppCompat_Body1;
        public static final int messengerButtonBlueLarge = ResSTYLE.MessengerButton_Blue_Large;
        public static final int messengerButtonBlueSmall = ResSTYLE.MessengerButton_Blue_Small;
        public static final int messengerButtonWhite = ResSTYLE.MessengerButton_White;
        // app wall
        public static final int appWallCommonRatingStyleSmall = ResSTYLE.app_wall_common_rating_style_small;

        public static final int baseTextAppearanceAppCompatLargeInverse = ResSTYLE.Base_TextAppearance_AppCompat_Large_Inverse;
        public static final int baseThemeAppCompatLight = ResSTYLE.Base_Theme_AppCompat_Light;
        public static final int baseV7WidgetAppCompatAutoCompleteTextView = ResSTYLE.Base_V7_Widget_AppCompat_AutoCompleteTextView;
        public static final int baseWidgetAppCompatSearchViewActionBar = ResSTYLE.Base_Widget_AppCompat_SearchView_ActionBar;
        public static final int textAppearanceAppCompatLightSearchResultTitle = ResSTYLE.TextAppearance_AppCompat_Light_SearchResult_Title;
        public static final int textAppearanceMaterialComponentsBody1 = ResSTYLE.TextAppearance_MaterialComponents_Body1;
        public static final int themeAppCompatLightDialog = ResSTYLE.Theme_AppCompat_Light_Dialog;
        public static final int widgetAppCompatButtonSmall = ResSTYLE.Widget_AppCompat_Button_Small;
        public static final int widgetAppCompatToolbar = ResSTYLE.Widget_AppCompat_Toolbar;
        /**
         * The Facebook style names are camelCased from com_facebook_activity_theme and
         * com_facebook_auth_dialog in the same way.
         */
        public static final int comFacebookActivityTheme = ResSTYLE.com_facebook_activity_theme;
        public static final int baseTextAppearanceAppCompatLightWidgetPopupMenuLarge = ResSTYLE.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int baseThemeAppCompatLightDarkActionBar = ResSTYLE.Base_Theme_AppCompat_Light_DarkActionBar;
        public static final int baseV7WidgetAppCompatEditText = ResSTYLE.Base_V7_Widget_AppCompat_EditText;
        public static final int baseWidgetAppCompatSeekBar = ResSTYLE.Base_Widget_AppCompat_SeekBar;
        public static final int textAppearanceAppCompatLightWidgetPopupMenuLarge = ResSTYLE.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int textAppearanceMaterialComponentsBody2 = ResSTYLE.TextAppearance_MaterialComponents_Body2;
        public static final int themeAppCompatLightDialogWhenLarge = ResSTYLE.Theme_AppCompat_Light_DialogWhenLarge;
        public static final int widgetAppCompatCompoundButtonCheckBox = ResSTYLE.Widget_AppCompat_CompoundButton_CheckBox;
        public static final int widgetAppCompatToolbarButtonNavigation = ResSTYLE.Widget_AppCompat_Toolbar_Button_Navigation;
        public static final int comFacebookAuthDialog = ResSTYLE.com_facebook_auth_dialog;
        public static final int baseTextAppearanceAppCompatLightWidgetPopupMenuSmall = ResSTYLE.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int baseThemeAppCompatLightDialog = ResSTYLE.Base_Theme_AppCompat_Light_Dialog;
        public static final int baseV7WidgetAppCompatToolbar = ResSTYLE.Base_V7_Widget_AppCompat_Toolbar;
        public static final int baseWidgetAppCompatSeekBarDiscrete = ResSTYLE.Base_Widget_AppCompat_SeekBar_Discrete;
        public static final int textAppearanceAppCompatLightWidgetPopupMenuSmall = ResSTYLE.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int textAppearanceMaterialComponentsButton = ResSTYLE.TextAppearance_MaterialComponents_Button;
        public static final int themeAppCompatLightDialogAlert = ResSTYLE.Theme_AppCompat_Light_Dialog_Alert;
        public static final int widgetAppCompatCompoundButtonRadioButton = ResSTYLE.Widget_AppCompat_CompoundButton_RadioButton;
        public static final int widgetCompatNotificationActionContainer = ResSTYLE.Widget_Compat_NotificationActionContainer;
        /**
         * Every initializer reads only ResSTYLE and never another field of this class. That makes
         * declaration order irrelevant: lines can be moved, regrouped or sorted without creating
         * an illegal forward reference or an early zero read.
         */
        public final static int AlertDialog_AppCompat_Light = ResSTYLE.AlertDialog_AppCompat_Light;
		public final static int Base_TextAppearance_AppCompat_Body1 = ResSTYLE.Base_TextAppearance_AppCompat_Body1;
		public final static int Base_TextAppearance_AppCompat_Medium = ResSTYLE.Base_TextAppearance_AppCompat_Medium;
		public final static int Base_Theme_AppCompat_Light_DialogWhenLarge = ResSTYLE.Base_Theme_AppCompat_Light_DialogWhenLarge;
		public final static int Base_Widget_AppCompat_ActionBar = ResSTYLE.Base_Widget_AppCompat_ActionBar;
		public final static int Base_Widget_AppCompat_Spinner = ResSTYLE.Base_Widget_AppCompat_Spinner;
		public final static int MessengerButton_White_Large = ResSTYLE.MessengerButton_White_Large;
		public final static int TextAppearance_AppCompat_Medium = ResSTYLE.TextAppearance_AppCompat_Medium;
		public final static int TextAppearance_MaterialComponents_Caption = ResSTYLE.TextAppearance_MaterialComponents_Caption;
		public final static int Theme_AppCompat_Light_Dialog_MinWidth = ResSTYLE.Theme_AppCompat_Light_Dialog_MinWidth;
		public final static int Widget_AppCompat_CompoundButton_Switch = ResSTYLE.Widget_AppCompat_CompoundButton_Switch;
		public final static int Widget_Compat_NotificationActionText = ResSTYLE.Widget_Compat_NotificationActionText;
		/**
		 * Lowercase names are kept exactly as ResSTYLE spells them. The field name here must match
		 * the ResSTYLE field name, or this line no longer compiles.
		 */
		public final static int com_facebook_auth_dialog_instructions_textview = ResSTYLE.com_facebook_auth_dialog_instructions_textview;
		public final static int Base_TextAppearance_AppCompat_Medium_Inverse = ResSTYLE.Base_TextAppearance_AppCompat_Medium_Inverse;
		public final static int Base_Theme_AppCompat_Light_Dialog_Alert = ResSTYLE.Base_Theme_AppCompat_Light_Dialog_Alert;
		public final static int Base_Widget_AppCompat_ActionBar_Solid = ResSTYLE.Base_Widget_AppCompat_ActionBar_Solid;
		public final static int Base_Widget_AppCompat_Spinner_Underlined = ResSTYLE.Base_Widget_AppCompat_Spinner_Underlined;
		public final static int MessengerButton_White_Small = ResSTYLE.MessengerButton_White_Small;
		public final static int TextAppearance_AppCompat_Medium_Inverse = ResSTYLE.TextAppearance_AppCompat_Medium_Inverse;
		public final static int TextAppearance_MaterialComponents_Chip = ResSTYLE.TextAppearance_MaterialComponents_Chip;
		public final static int Theme_AppCompat_Light_NoActionBar = ResSTYLE.Theme_AppCompat_Light_NoActionBar;
		public final static int Widget_AppCompat_DrawerArrowToggle = ResSTYLE.Widget_AppCompat_DrawerArrowToggle;
		public final static int Widget_Design_AppBarLayout = ResSTYLE.Widget_Design_AppBarLayout;
		/**
		 * Related entries such as this one and its _like, _send and _share variants are separate
		 * identifiers. Nothing here links them, so removing one leaves the others valid.
		 */
		public final static int com_facebook_button = ResSTYLE.com_facebook_button;
		public final static int Base_TextAppearance_AppCompat_Menu = ResSTYLE.Base_TextAppearance_AppCompat_Menu;
		public final static int Base_Theme_AppCompat_Light_Dialog_FixedSize = ResSTYLE.Base_Theme_AppCompat_Light_Dialog_FixedSize;
		public final static int Base_Widget_AppCompat_ActionBar_TabBar = ResSTYLE.Base_Widget_AppCompat_ActionBar_TabBar;
		public final static int Base_Widget_AppCompat_TextView_SpinnerItem = ResSTYLE.Base_Widget_AppCompat_TextView_SpinnerItem;
		public final static int MoPubFullscreenTheme = ResSTYLE.MoPubFullscreenTheme;
		public final static int TextAppearance_AppCompat_Menu = ResSTYLE.TextAppearance_AppCompat_Menu;
		public final static int TextAppearance_MaterialComponents_Headline1 = ResSTYLE.TextAppearance_MaterialComponents_Headline1;
		public final static int Theme_AppCompat_NoActionBar = ResSTYLE.Theme_AppCompat_NoActionBar;
		public final static int Widget_AppCompat_DropDownItem_Spinner = ResSTYLE.Widget_AppCompat_DropDownItem_Spinner;
		public final static int Widget_Design_BottomNavigationView = ResSTYLE.Widget_Design_BottomNavigationView;
		public final static int com_facebook_button_like = ResSTYLE.com_facebook_button_like;
		public final static int Base_TextAppearance_AppCompat_SearchResult = ResSTYLE.Base_TextAppearance_AppCompat_SearchResult;
		public final static int Base_Theme_AppCompat_Light_Dialog_MinWidth = ResSTYLE.Base_Theme_AppCompat_Light_Dialog_MinWidth;
		public final static int Base_Widget_AppCompat_ActionBar_TabText = ResSTYLE.Base_Widget_AppCompat_ActionBar_TabText;
		public final static int Base_Widget_AppCompat_Toolbar = ResSTYLE.Base_Widget_AppCompat_Toolbar;
		public final static int NoTitleTranslucentTheme = ResSTYLE.NoTitleTranslucentTheme;
		public final static int TextAppearance_AppCompat_SearchResult_Subtitle = ResSTYLE.TextAppearance_AppCompat_SearchResult_Subtitle;
		public final static int TextAppearance_MaterialComponents_Headline2 = ResSTYLE.TextAppearance_MaterialComponents_Headline2;
		public final static int Theme_Design = ResSTYLE.Theme_Design;
		public final static int Widget_AppCompat_EditText = ResSTYLE.Widget_AppCompat_EditText;
		public final static int Widget_Design_BottomSheet_Modal = ResSTYLE.Widget_Design_BottomSheet_Modal;
		public final static int com_facebook_button_send = ResSTYLE.com_facebook_button_send;
		public final static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = ResSTYLE.Base_TextAppearance_AppCompat_SearchResult_Subtitle;
		public final static int Base_Theme_MaterialComponents = ResSTYLE.Base_Theme_MaterialComponents;
		public final static int Base_Widget_AppCompat_ActionBar_TabView = ResSTYLE.Base_Widget_AppCompat_ActionBar_TabView;
		public final static int Base_Widget_AppCompat_Toolbar_Button_Navigation = ResSTYLE.Base_Widget_AppCompat_Toolbar_Button_Navigation;
		public final static int Platform_AppCompat = ResSTYLE.Platform_AppCompat;
		public final static int TextAppearance_AppCompat_SearchResult_Title = ResSTYLE.TextAppearance_AppCompat_SearchResult_Title;
		public final static int TextAppearance_MaterialComponents_Headline3 = ResSTYLE.TextAppearance_MaterialComponents_Headline3;
		public final static int Theme_Design_BottomSheetDialog = ResSTYLE.Theme_Design_BottomSheetDialog;
		public final static int Widget_AppCompat_ImageButton = ResSTYLE.Widget_AppCompat_ImageButton;
		public final static int Widget_Design_CollapsingToolbar = ResSTYLE.Widget_Design_CollapsingToolbar;
		public final static int com_facebook_button_share = ResSTYLE.com_facebook_button_share;
		public final static int Base_TextAppearance_AppCompat_SearchResult_Title = ResSTYLE.Base_TextAppearance_AppCompat_SearchResult_Title;
		public final static int Base_Theme_MaterialComponents_Bridge = ResSTYLE.Base_Theme_MaterialComponents_Bridge;
		public final static int Base_Widget_AppCompat_ActionButton = ResSTYLE.Base_Widget_AppCompat_ActionButton;
		public final static int Base_Widget_Design_TabLayout = ResSTYLE.Base_Widget_Design_TabLayout;
		public final static int Platform_AppCompat_Light = ResSTYLE.Platform_AppCompat_Light;
		public final static int TextAppearance_AppCompat_Small = ResSTYLE.TextAppearance_AppCompat_Small;
		public final static int TextAppearance_MaterialComponents_Headline4 = ResSTYLE.TextAppearance_MaterialComponents_Headline4;
		public final static int Theme_Design_Light = ResSTYLE.Theme_Design_Light;
		public final static int Widget_AppCompat_Light_ActionBar = ResSTYLE.Widget_AppCompat_Light_ActionBar;
		public final static int Widget_Design_FloatingActionButton = ResSTYLE.Widget_Design_FloatingActionButton;
		public final static int com_facebook_loginview_default_style = ResSTYLE.com_facebook_loginview_default_style;
		public final static int Base_TextAppearance_AppCompat_Small = ResSTYLE.Base_TextAppearance_AppCompat_Small;
		public final static int Base_Theme_MaterialComponents_CompactMenu = ResSTYLE.Base_Theme_MaterialComponents_CompactMenu;
		public final static int Base_Widget_AppCompat_ActionButton_CloseMode = ResSTYLE.Base_Widget_AppCompat_ActionButton_CloseMode;
		public final static int Base_Widget_MaterialComponents_Chip = ResSTYLE.Base_Widget_MaterialComponents_Chip;
		public final static int Platform_MaterialComponents = ResSTYLE.Platform_MaterialComponents;
		public final static int TextAppearance_AppCompat_Small_Inverse = ResSTYLE.TextAppearance_AppCompat_Small_Inverse;
		public final static int TextAppearance_MaterialComponents_Headline5 = ResSTYLE.TextAppearance_MaterialComponents_Headline5;
		public final static int Theme_Design_Light_BottomSheetDialog = ResSTYLE.Theme_Design_Light_BottomSheetDialog;
		public final static int Widget_AppCompat_Light_ActionBar_Solid = ResSTYLE.Widget_AppCompat_Light_ActionBar_Solid;
		public final static int Widget_Design_NavigationView = ResSTYLE.Widget_Design_NavigationView;
		public final static int common_rating_style = ResSTYLE.common_rating_style;
		public final static int Base_TextAppearance_AppCompat_Small_Inverse = ResSTYLE.Base_TextAppearance_AppCompat_Small_Inverse;
		public final static int Base_Theme_MaterialComponents_Dialog = ResSTYLE.Base_Theme_MaterialComponents_Dialog;
		public final static int Base_Widget_AppCompat_ActionButton_Overflow = ResSTYLE.Base_Widget_AppCompat_ActionButton_Overflow;
		public final static int Base_Widget_MaterialComponents_TextInputEditText = ResSTYLE.Base_Widget_MaterialComponents_TextInputEditText;
		public final static int Platform_MaterialComponents_Dialog = ResSTYLE.Platform_MaterialComponents_Dialog;
		public final static int TextAppearance_AppCompat_Subhead = ResSTYLE.TextAppearance_AppCompat_Subhead;
		public final static int TextAppearance_MaterialComponents_Headline6 = ResSTYLE.TextAppearance_MaterialComponents_Headline6;
		public final static int Theme_Design_Light_NoActionBar = ResSTYLE.Theme_Design_Light_NoActionBar;
		public final static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = ResSTYLE.Widget_AppCompat_Light_ActionBar_Solid_Inverse;
		public final static int Widget_Design_ScrimInsetsFrameLayout = ResSTYLE.Widget_Design_ScrimInsetsFrameLayout;
		/**
		 * The spelling is taken verbatim from ResSTYLE. Changing it on either side alone breaks
		 * compilation of this line.
		 */
		public final static int interstital = ResSTYLE.interstital;
		public final static int Base_TextAppearance_AppCompat_Subhead = ResSTYLE.Base_TextAppearance_AppCompat_Subhead;
		public final static int Base_Theme_MaterialComponents_DialogWhenLarge = ResSTYLE.Base_Theme_MaterialComponents_DialogWhenLarge;
		public final static int Base_Widget_AppCompat_ActionMode = ResSTYLE.Base_Widget_AppCompat_ActionMode;
		public final static int Base_Widget_MaterialComponents_TextInputLayout = ResSTYLE.Base_Widget_MaterialComponents_TextInputLayout;
		public final static int Platform_MaterialComponents_Light = ResSTYLE.Platform_MaterialComponents_Light;
		public final static int TextAppearance_AppCompat_Subhead_Inverse = ResSTYLE.TextAppearance_AppCompat_Subhead_Inverse;
		public final static int TextAppearance_MaterialComponents_Overline = ResSTYLE.TextAppearance_MaterialComponents_Overline;
		public final static int Theme_Design_NoActionBar = ResSTYLE.Theme_Design_NoActionBar;
		public final static int Widget_AppCompat_Light_ActionBar_TabBar = ResSTYLE.Widget_AppCompat_Light_ActionBar_TabBar;
		public final static int Widget_Design_Snackbar = ResSTYLE.Widget_Design_Snackbar;
		public final static int sns_progressdialog = ResSTYLE.sns_progressdialog;
		public final static int Base_TextAppearance_AppCompat_Subhead_Inverse = ResSTYLE.Base_TextAppearance_AppCompat_Subhead_Inverse;
		public final static int Base_Theme_MaterialComponents_Dialog_Alert = ResSTYLE.Base_Theme_MaterialComponents_Dialog_Alert;
		public final static int Base_Widget_AppCompat_ActivityChooserView = ResSTYLE.Base_Widget_AppCompat_ActivityChooserView;
		/**
		 * CardView, CardView_Dark and CardView_Light are three independent constants. Nothing in
		 * this class ties the variants to the base.
		 */
		public final static int CardView = ResSTYLE.CardView;
		public final static int Platform_MaterialComponents_Light_Dialog = ResSTYLE.Platform_MaterialComponents_Light_Dialog;
		public final static int TextAppearance_AppCompat_Title = ResSTYLE.TextAppearance_AppCompat_Title;
		public final static int TextAppearance_MaterialComponents_Subtitle1 = ResSTYLE.TextAppearance_MaterialComponents_Subtitle1;
		public final static int Theme_IAPTheme = ResSTYLE.Theme_IAPTheme;
		public final static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = ResSTYLE.Widget_AppCompat_Light_ActionBar_TabBar_Inverse;
		public final static int Widget_Design_TabLayout = ResSTYLE.Widget_Design_TabLayout;
		public final static int sns_theme = ResSTYLE.sns_theme;
		public final static int Base_TextAppearance_AppCompat_Title = ResSTYLE.Base_TextAppearance_AppCompat_Title;
		public final static int Base_Theme_MaterialComponents_Dialog_FixedSize = ResSTYLE.Base_Theme_MaterialComponents_Dialog_FixedSize;
		public final static int Base_Widget_AppCompat_AutoCompleteTextView = ResSTYLE.Base_Widget_AppCompat_AutoCompleteTextView;
		public final static int CardView_Dark = ResSTYLE.CardView_Dark;
		public final static int Platform_ThemeOverlay_AppCompat = ResSTYLE.Platform_ThemeOverlay_AppCompat;
		public final static int TextAppearance_AppCompat_Title_Inverse = ResSTYLE.TextAppearance_AppCompat_Title_Inverse;
		public final static int TextAppearance_MaterialComponents_Subtitle2 = ResSTYLE.TextAppearance_MaterialComponents_Subtitle2;
		public final static int Theme_MaterialComponents = ResSTYLE.Theme_MaterialComponents;
		public final static int Widget_AppCompat_Light_ActionBar_TabText = ResSTYLE.Widget_AppCompat_Light_ActionBar_TabText;
		public final static int Widget_Design_TextInputLayout = ResSTYLE.Widget_Design_TextInputLayout;
		public final static int sns_translucent = ResSTYLE.sns_translucent;
		public final static int Base_TextAppearance_AppCompat_Title_Inverse = ResSTYLE.Base_TextAppearance_AppCompat_Title_Inverse;
		public final static int Base_Theme_MaterialComponents_Dialog_MinWidth = ResSTYLE.Base_Theme_MaterialComponents_Dialog_MinWidth;
		public final static int Base_Widget_AppCompat_Button = ResSTYLE.Base_Widget_AppCompat_Button;
		public final static int CardView_Light = ResSTYLE.CardView_Light;
		public final static int Platform_ThemeOverlay_AppCompat_Dark = ResSTYLE.Platform_ThemeOverlay_AppCompat_Dark;
		public final static int TextAppearance_AppCompat_Tooltip = ResSTYLE.TextAppearance_AppCompat_Tooltip;
		public final static int TextAppearance_MaterialComponents_Tab = ResSTYLE.TextAppearance_MaterialComponents_Tab;
		public final static int Theme_MaterialComponents_BottomSheetDialog = ResSTYLE.Theme_MaterialComponents_BottomSheetDialog;
		public final static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = ResSTYLE.Widget_AppCompat_Light_ActionBar_TabText_Inverse;
		/**
		 * The name must stay identical to the ResSTYLE field it reads. Any rename has to happen in
		 * both places together.
		 */
		public final static int Widget_GifMoviewView = ResSTYLE.Widget_GifMoviewView;
		public final static int sns_webview = ResSTYLE.sns_webview;
		public final static int Base_TextAppearance_AppCompat_Tooltip = ResSTYLE.Base_TextAppearance_AppCompat_Tooltip;
		public final static int Base_Theme_MaterialComponents_Light = ResSTYLE.Base_Theme_MaterialComponents_Light;
		public final static int Base_Widget_AppCompat_ButtonBar = ResSTYLE.Base_Widget_AppCompat_ButtonBar;
		public final static int ValnoViaCommonTheme = ResSTYLE.ValnoViaCommonTheme;
		public final static int Platform_ThemeOverlay_AppCompat_Light = ResSTYLE.Platform_ThemeOverlay_AppCompat_Light;
		public final static int TextAppearance_AppCompat_Widget_ActionBar_Menu = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Menu;
		public final static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = ResSTYLE.TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
		public final static int Theme_MaterialComponents_Bridge = ResSTYLE.Theme_MaterialComponents_Bridge;
		public final static int Widget_AppCompat_Light_ActionBar_TabView = ResSTYLE.Widget_AppCompat_Light_ActionBar_TabView;
		public final static int Widget_MaterialComponents_BottomAppBar = ResSTYLE.Widget_MaterialComponents_BottomAppBar;
		public final static int tooltip_bubble_text = ResSTYLE.tooltip_bubble_text;
		public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Menu;
		public final static int Base_Theme_MaterialComponents_Light_Bridge = ResSTYLE.Base_Theme_MaterialComponents_Light_Bridge;
		public final static int Base_Widget_AppCompat_ButtonBar_AlertDialog = ResSTYLE.Base_Widget_AppCompat_ButtonBar_AlertDialog;
		public final static int IP_Store_Dialog = ResSTYLE.IP_Store_Dialog;
		/**
		 * Names carrying V21, V25 or V14 are copied like every other entry. This class applies no
		 * version check, so any selection by platform level is left to the code that uses them.
		 */
		public final static int Platform_V21_AppCompat = ResSTYLE.Platform_V21_AppCompat;
		public final static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
		public final static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = ResSTYLE.TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
		public final static int Theme_MaterialComponents_CompactMenu = ResSTYLE.Theme_MaterialComponents_CompactMenu;
		public final static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = ResSTYLE.Widget_AppCompat_Light_ActionBar_TabView_Inverse;
		public final static int Widget_MaterialComponents_BottomAppBar_Colored = ResSTYLE.Widget_MaterialComponents_BottomAppBar_Colored;
		public final static int video_load_more_btn_style_incentive = ResSTYLE.video_load_more_btn_style_incentive;
		public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
		public final static int Base_Theme_MaterialComponents_Light_DarkActionBar = ResSTYLE.Base_Theme_MaterialComponents_Light_DarkActionBar;
		public final static int Base_Widget_AppCompat_Button_Borderless = ResSTYLE.Base_Widget_AppCompat_Button_Borderless;
		/**
		 * Each Media2 button entry is a separate identifier. The suffixes CC, FullScreen,
		 * OverflowHide, OverflowShow and Settings only distinguish names here.
		 */
		public final static int Media2_Widget_BottomBarButton = ResSTYLE.Media2_Widget_BottomBarButton;
		public final static int Platform_V21_AppCompat_Light = ResSTYLE.Platform_V21_AppCompat_Light;
		public final static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
		public final static int TextAppearance_Widget_AppCompat_Toolbar_Title = ResSTYLE.TextAppearance_Widget_AppCompat_Toolbar_Title;
		public final static int Theme_MaterialComponents_Dialog = ResSTYLE.Theme_MaterialComponents_Dialog;
		public final static int Widget_AppCompat_Light_ActionButton = ResSTYLE.Widget_AppCompat_Light_ActionButton;
		public final static int Widget_MaterialComponents_BottomNavigationView = ResSTYLE.Widget_MaterialComponents_BottomNavigationView;
		public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
		public final static int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = ResSTYLE.Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge;
		public final static int Base_Widget_AppCompat_Button_Borderless_Colored = ResSTYLE.Base_Widget_AppCompat_Button_Borderless_Colored;
		public final static int Media2_Widget_BottomBarButton_CC = ResSTYLE.Media2_Widget_BottomBarButton_CC;
		public final static int Platform_V25_AppCompat = ResSTYLE.Platform_V25_AppCompat;
		public final static int TextAppearance_AppCompat_Widget_ActionBar_Title = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Title;
		public final static int ThemeOverlay_AppCompat = ResSTYLE.ThemeOverlay_AppCompat;
		public final static int Theme_MaterialComponents_DialogWhenLarge = ResSTYLE.Theme_MaterialComponents_DialogWhenLarge;
		public final static int Widget_AppCompat_Light_ActionButton_CloseMode = ResSTYLE.Widget_AppCompat_Light_ActionButton_CloseMode;
		public final static int Widget_MaterialComponents_BottomNavigationView_Colored = ResSTYLE.Widget_MaterialComponents_BottomNavigationView_Colored;
		public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Title;
		public final static int Base_Theme_MaterialComponents_Light_Dialog = ResSTYLE.Base_Theme_MaterialComponents_Light_Dialog;
		public final static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = ResSTYLE.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog;
		public final static int Media2_Widget_BottomBarButton_FullScreen = ResSTYLE.Media2_Widget_BottomBarButton_FullScreen;
		public final static int Platform_V25_AppCompat_Light = ResSTYLE.Platform_V25_AppCompat_Light;
		public final static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = ResSTYLE.TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
		public final static int ThemeOverlay_AppCompat_ActionBar = ResSTYLE.ThemeOverlay_AppCompat_ActionBar;
		public final static int Theme_MaterialComponents_Dialog_Alert = ResSTYLE.Theme_MaterialComponents_Dialog_Alert;
		public final static int Widget_AppCompat_Light_ActionButton_Overflow = ResSTYLE.Widget_AppCompat_Light_ActionButton_Overflow;
		public final static int Widget_MaterialComponents_BottomSheet_Modal = ResSTYLE.Widget_MaterialComponents_BottomSheet_Modal;
		public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
		public final static int Base_Theme_MaterialComponents_Light_DialogWhenLarge = ResSTYLE.Base_Theme_MaterialComponents_Light_DialogWhenLarge;
		public final static int Base_Widget_AppCompat_Button_Colored = ResSTYLE.Base_Widget_AppCompat_Button_Colored;
		public final static int Media2_Widget_BottomBarButton_OverflowHide = ResSTYLE.Media2_Widget_BottomBarButton_OverflowHide;
		public final static int Platform_Widget_AppCompat_Spinner = ResSTYLE.Platform_Widget_AppCompat_Spinner;
		public final static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = ResSTYLE.TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
		public final static int ThemeOverlay_AppCompat_Dark = ResSTYLE.ThemeOverlay_AppCompat_Dark;
		public final static int Theme_MaterialComponents_Dialog_MinWidth = ResSTYLE.Theme_MaterialComponents_Dialog_MinWidth;
		public final static int Widget_AppCompat_Light_ActionMode_Inverse = ResSTYLE.Widget_AppCompat_Light_ActionMode_Inverse;
		public final static int Widget_MaterialComponents_Button = ResSTYLE.Widget_MaterialComponents_Button;
		public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
		public final static int Base_Theme_MaterialComponents_Light_Dialog_Alert = ResSTYLE.Base_Theme_MaterialComponents_Light_Dialog_Alert;
		public final static int Base_Widget_AppCompat_Button_Small = ResSTYLE.Base_Widget_AppCompat_Button_Small;
		public final static int Media2_Widget_BottomBarButton_OverflowShow = ResSTYLE.Media2_Widget_BottomBarButton_OverflowShow;
		/**
		 * RtlOverlay names are copied unchanged. This class does not choose between layout
		 * directions.
		 */
		public final static int RtlOverlay_DialogWindowTitle_AppCompat = ResSTYLE.RtlOverlay_DialogWindowTitle_AppCompat;
		public final static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = ResSTYLE.TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse;
		public final static int ThemeOverlay_AppCompat_Dark_ActionBar = ResSTYLE.ThemeOverlay_AppCompat_Dark_ActionBar;
		public final static int Theme_MaterialComponents_Light = ResSTYLE.Theme_MaterialComponents_Light;
		public final static int Widget_AppCompat_Light_ActivityChooserView = ResSTYLE.Widget_AppCompat_Light_ActivityChooserView;
		public final static int Widget_MaterialComponents_Button_Icon = ResSTYLE.Widget_MaterialComponents_Button_Icon;
		public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = ResSTYLE.Base_TextAppearance_AppCompat_Widget_ActionMode_Title;
		public final static int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = ResSTYLE.Base_Theme_MaterialComponents_Light_Dialog_FixedSize;
		public final static int Base_Widget_AppCompat_CompoundButton_CheckBox = ResSTYLE.Base_Widget_AppCompat_CompoundButton_CheckBox;
		public final static int Media2_Widget_BottomBarButton_Settings = ResSTYLE.Media2_Widget_BottomBarButton_Settings;
		public final static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = ResSTYLE.RtlOverlay_Widget_AppCompat_ActionBar_TitleItem;
		public final static int TextAppearance_AppCompat_Widget_ActionMode_Title = ResSTYLE.TextAppearance_AppCompat_Widget_ActionMode_Title;
		public final static int ThemeOverlay_AppCompat_Dialog = ResSTYLE.ThemeOverlay_AppCompat_Dialog;
		public final static int Theme_MaterialComponents_Light_BottomSheetDialog = ResSTYLE.Theme_MaterialComponents_Light_BottomSheetDialog;
		public final static int Widget_AppCompat_Light_AutoCompleteTextView = ResSTYLE.Widget_AppCompat_Light_AutoCompleteTextView;
		public final static int Widget_MaterialComponents_Button_OutlinedButton = ResSTYLE.Widget_MaterialComponents_Button_OutlinedButton;
		public final static int Base_TextAppearance_AppCompat_Widget_Button = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button;
		public final static int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = ResSTYLE.Base_Theme_MaterialComponents_Light_Dialog_MinWidth;
		public final static int Base_Widget_AppCompat_CompoundButton_RadioButton = ResSTYLE.Base_Widget_AppCompat_CompoundButton_RadioButton;
		public final static int Media2_Widget_EmbeddedTransportControlsButton = ResSTYLE.Media2_Widget_EmbeddedTransportControlsButton;
		public final static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = ResSTYLE.RtlOverlay_Widget_AppCompat_DialogTitle_Icon;
		public final static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = ResSTYLE.TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse;
		public final static int ThemeOverlay_AppCompat_Dialog_Alert = ResSTYLE.ThemeOverlay_AppCompat_Dialog_Alert;
		public final static int Theme_MaterialComponents_Light_Bridge = ResSTYLE.Theme_MaterialComponents_Light_Bridge;
		public final static int Widget_AppCompat_Light_DropDownItem_Spinner = ResSTYLE.Widget_AppCompat_Light_DropDownItem_Spinner;
		public final static int Widget_MaterialComponents_Button_OutlinedButton_Icon = ResSTYLE.Widget_MaterialComponents_Button_OutlinedButton_Icon;
		public final static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
		public final static int Base_V14_ThemeOverlay_MaterialComponents_Dialog = ResSTYLE.Base_V14_ThemeOverlay_MaterialComponents_Dialog;
		/**
		 * A new style becomes reachable only after a matching field exists in ResSTYLE and a line
		 * like these is added. Deleting a line here breaks every caller that names it, even if
		 * ResSTYLE still has the field.
		 */
		public final static int Base_Widget_AppCompat_CompoundButton_Switch = ResSTYLE.Base_Widget_AppCompat_CompoundButton_Switch;
        /**
         * Field names are shortened camel-case forms of the ResSTYLE names. Mostly the "AppCompat"
         * and "Widget" segments are dropped, so match fields to styles by their initializer, not
         * by their name.
         */
        public static final int media2EmbeddedTransportControlsButtonFfwd = ResSTYLE.
                Media2_Widget_EmbeddedTransportControlsButton_Ffwd;
        /**
         * The RtlOverlay entries and the RtlUnderlay entries further down are separate ResSTYLE
         * styles. Choose the field that matches the layer a caller needs.
         */
        public static final int rtlOverlayPopupMenuItem = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem;
        /**
         * This field points at the widget button text appearance,
         * TextAppearance_AppCompat_Widget_Button. The plain TextAppearance_AppCompat_Button style
         * is exposed separately as textAppearanceButtonDefault, so the two are not
         * interchangeable.
         */
        public static final int textAppearanceButton = ResSTYLE.TextAppearance_AppCompat_Widget_Button;

        public static final int themeOverlayLight = ResSTYLE.ThemeOverlay_AppCompat_Light;
        public static final int themeMaterialComponentsLightDarkActionBar = ResSTYLE.Theme_MaterialComponents_Light_DarkActionBar;
        public static final int widgetLightListPopupWindow = ResSTYLE.Widget_AppCompat_Light_ListPopupWindow;
        public static final int widgetMaterialComponentsButtonTextButton = ResSTYLE.Widget_MaterialComponents_Button_TextButton;

        /**
         * The Base_ variants are kept apart from their non-Base counterparts.
         * baseTextAppearanceButtonColored and textAppearanceButtonColored read different ResSTYLE
         * fields.
         */
        public static final int baseTextAppearanceButtonColored = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button_Colored;
        /**
         * The version segment is part of the style name, as in V14, V21, V22, V23 and V26. Each
         * versioned field reads its own ResSTYLE entry, so one version cannot stand in for
         * another.
         */
        public static final int baseV14ThemeOverlayMaterialComponentsDialogAlert = ResSTYLE.Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert;
        public static final int baseWidgetDrawerArrowToggle = ResSTYLE.Base_Widget_AppCompat_DrawerArrowToggle;

        public static final int media2EmbeddedTransportControlsButtonNext = ResSTYLE.Media2_Widget_EmbeddedTransportControlsButton_Next;
        public static final int rtlOverlayPopupMenuItemInternalGroup = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup;
        public static final int textAppearanceButtonBorderlessColored = ResSTYLE.TextAppearance_AppCompat_Widget_Button_Borderless_Colored;

        public static final int themeOverlayMaterialComponents = ResSTYLE.ThemeOverlay_MaterialComponents;
        /**
         * The _Bridge fields read distinct ResSTYLE entries from the same names without the
         * suffix. Both forms are kept.
         */
        public static final int themeMaterialComponentsLightDarkActionBarBridge = ResSTYLE.Theme_MaterialComponents_Light_DarkActionBar_Bridge;
        public static final int widgetLightListViewDropDown = ResSTYLE.Widget_AppCompat_Light_ListView_DropDown;
        public static final int widgetMaterialComponentsButtonTextButtonDialog = ResSTYLE.Widget_MaterialComponents_Button_TextButton_Dialog;

        public static final int alertDialogAppCompat = ResSTYLE.AlertDialog_AppCompat;
        public static final int baseTextAppearanceButtonInverse = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Button_Inverse;
        public static final int baseV14ThemeMaterialComponents = ResSTYLE.Base_V14_Theme_MaterialComponents;

        public static final int baseWidgetDrawerArrowToggleCommon = ResSTYLE.Base_Widget_AppCompat_DrawerArrowToggle_Common;

        public static final int media2EmbeddedTransportControlsButtonPause = ResSTYLE.Media2_Widget_EmbeddedTransportControlsButton_Pause;
        public static final int rtlOverlayPopupMenuItemShortcut = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut;
        public static final int textAppearanceButtonColored = ResSTYLE.TextAppearance_AppCompat_Widget_Button_Colored;

        public static final int themeOverlayMaterialComponentsActionBar = ResSTYLE.ThemeOverlay_MaterialComponents_ActionBar;
        public static final int themeMaterialComponentsLightDialog = ResSTYLE.Theme_MaterialComponents_Light_Dialog;
        public static final int widgetLightPopupMenu = ResSTYLE.Widget_AppCompat_Light_PopupMenu;
        public static final int widgetMaterialComponentsButtonTextButtonDialogIcon = ResSTYLE.Widget_MaterialComponents_Button_TextButton_Dialog_Icon;
        public static final int baseTextAppearanceWidgetDropDownItem = ResSTYLE.Base_TextAppearance_AppCompat_Widget_DropDownItem;
        public static final int baseV14ThemeMaterialComponentsBridge = ResSTYLE.Base_V14_Theme_MaterialComponents_Bridge;

        public static final int baseWidgetDropDownItemSpinner = ResSTYLE.Base_Widget_AppCompat_DropDownItem_Spinner;

        public static final int media2EmbeddedTransportControlsButtonPrevious = ResSTYLE.Media2_Widget_EmbeddedTransportControlsButton_Previous;
        public static final int rtlOverlayPopupMenuItemSubmenuArrow = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow;
        public static final int textAppearanceButtonInverse = ResSTYLE.TextAppearance_AppCompat_Widget_Button_Inverse;

        public static final int themeOverlayMaterialComponentsDark = ResSTYLE.ThemeOverlay_MaterialComponents_Dark;
        public static final int themeMaterialComponentsLightDialogWhenLarge = ResSTYLE.Theme_MaterialComponents_Light_DialogWhenLarge;
        public static final int widgetLightPopupMenuOverflow = ResSTYLE.Widget_AppCompat_Light_PopupMenu_Overflow;
        public static final int widgetMaterialComponentsButtonTextButtonIcon = ResSTYLE.Widget_MaterialComponents_Button_TextButton_Icon;

        public static final int animationDialog = ResSTYLE.Animation_AppCompat_Dialog;
        public static final int baseTextAppearancePopupMenuHeader = ResSTYLE.Base_TextAppearance_AppCompat_Widget_PopupMenu_Header;
        public static final int baseV14ThemeMaterialComponentsDialog = ResSTYLE.Base_V14_Theme_MaterialComponents_Dialog;

        public static final int baseWidgetEditText = ResSTYLE.Base_Widget_AppCompat_EditText;
        public static final int media2EmbeddedTransportControlsButtonRew = ResSTYLE.Media2_Widget_EmbeddedTransportControlsButton_Rew;
        public static final int rtlOverlayPopupMenuItemText = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_Text;
        public static final int textAppearanceDropDownItem = ResSTYLE.TextAppearance_AppCompat_Widget_DropDownItem;

        public static final int themeOverlayMaterialComponentsDarkActionBar = ResSTYLE.ThemeOverlay_MaterialComponents_Dark_ActionBar;
        public static final int themeMaterialComponentsLightDialogAlert = ResSTYLE.Theme_MaterialComponents_Light_Dialog_Alert;
        public static final int widgetLightSearchView = ResSTYLE.Widget_AppCompat_Light_SearchView;
        public static final int widgetMaterialComponentsButtonUnelevatedButton = ResSTYLE.Widget_MaterialComponents_Button_UnelevatedButton;

        public static final int animationDropDownUp = ResSTYLE.Animation_AppCompat_DropDownUp;
        public static final int baseTextAppearancePopupMenuLarge = ResSTYLE.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large;
        public static final int baseV14ThemeMaterialComponentsLight = ResSTYLE.Base_V14_Theme_MaterialComponents_Light;

        public static final int baseWidgetImageButton = ResSTYLE.Base_Widget_AppCompat_ImageButton;

        public static final int media2FullTransportControlsButton = ResSTYLE.Media2_Widget_FullTransportControlsButton;
        public static final int rtlOverlayPopupMenuItemTitle = ResSTYLE.RtlOverlay_Widget_AppCompat_PopupMenuItem_Title;
        public static final int textAppearancePopupMenuHeader = ResSTYLE.TextAppearance_AppCompat_Widget_PopupMenu_Header;

        public static final int themeOverlayMaterialComponentsDialog = ResSTYLE.ThemeOverlay_MaterialComponents_Dialog;
        public static final int themeMaterialComponentsLightDialogMinWidth = ResSTYLE.Theme_MaterialComponents_Light_Dialog_MinWidth;
        public static final int widgetLightSpinnerDropDownActionBar = ResSTYLE.Widget_AppCompat_Light_Spinner_DropDown_ActionBar;
        public static final int widgetMaterialComponentsButtonUnelevatedButtonIcon = ResSTYLE.Widget_MaterialComponents_Button_UnelevatedButton_Icon;

        public static final int animationTooltip = ResSTYLE.Animation_AppCompat_Tooltip;
        public static final int baseTextAppearancePopupMenuSmall = ResSTYLE.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small;
        public static final int baseV14ThemeMaterialComponentsLightBridge = ResSTYLE.Base_V14_Theme_MaterialComponents_Light_Bridge;

        public static final int baseWidgetLightActionBar = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar;

        public static final int media2FullTransportControlsButtonFfwd = ResSTYLE.Media2_Widget_FullTransportControlsButton_Ffwd;

        public static final int rtlOverlaySearchViewMagIcon = ResSTYLE.RtlOverlay_Widget_AppCompat_SearchView_MagIcon;
        public static final int textAppearancePopupMenuLarge = ResSTYLE.TextAppearance_AppCompat_Widget_PopupMenu_Large;

        public static final int themeOverlayMaterialComponentsDialogAlert = ResSTYLE.ThemeOverlay_MaterialComponents_Dialog_Alert;
        public static final int themeMaterialComponentsLightNoActionBar = ResSTYLE.Theme_MaterialComponents_Light_NoActionBar;
        public static final int widgetListMenuView = ResSTYLE.Widget_AppCompat_ListMenuView;
        public static final int widgetMaterialComponentsCardView = ResSTYLE.Widget_MaterialComponents_CardView;

        public static final int animationDesignBottomSheetDialog = ResSTYLE.Animation_Design_BottomSheetDialog;
        public static final int baseTextAppearanceSwitch = ResSTYLE.Base_TextAppearance_AppCompat_Widget_Switch;
        public static final int baseV14ThemeMaterialComponentsLightDarkActionBarBridge = ResSTYLE.Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge;

        public static final int baseWidgetLightActionBarSolid = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_Solid;

        public static final int media2FullTransportControlsButtonNext = ResSTYLE.Media2_Widget_FullTransportControlsButton_Next;
        public static final int rtlOverlaySearchDropDown = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown;
        public static final int textAppearancePopupMenuSmall = ResSTYLE.TextAppearance_AppCompat_Widget_PopupMenu_Small;

        public static final int themeOverlayMaterialComponentsLight = ResSTYLE.ThemeOverlay_MaterialComponents_Light;
        public static final int themeMaterialComponentsLightNoActionBarBridge = ResSTYLE.Theme_MaterialComponents_Light_NoActionBar_Bridge;
        /**
         * Despite "Light" in its name, this field reads Widget_AppCompat_ListPopupWindow. The
         * Light list popup style is widgetLightListPopupWindow.
         */
        public static final int widgetLightListPopupWindowAppCompat = ResSTYLE.Widget_AppCompat_ListPopupWindow;
        public static final int widgetMaterialComponentsChipGroup = ResSTYLE.Widget_MaterialComponents_ChipGroup;

        public static final int baseAlertDialogAppCompat = ResSTYLE.Base_AlertDialog_AppCompat;
        public static final int baseTextAppearanceSpinnerItem = ResSTYLE.Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
        public static final int baseV14ThemeMaterialComponentsLightDialog = ResSTYLE.Base_V14_Theme_MaterialComponents_Light_Dialog;

        public static final int baseWidgetLightActionBarTabBar = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabBar;

        public static final int media2FullTransportControlsButtonPause = ResSTYLE.Media2_Widget_FullTransportControlsButton_Pause;
        /**
         * The numeric suffixes 1 and 2 come straight from the ResSTYLE names Icon1 and Icon2. Each
         * reads its own entry.
         */
        public static final int rtlOverlaySearchDropDownIcon1 = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1;
        public static final int textAppearanceSwitch = ResSTYLE.TextAppearance_AppCompat_Widget_Switch;

        public static final int themeOverlayMaterialComponentsTextInputEditText = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText;
        public static final int themeMaterialComponentsNoActionBar = ResSTYLE.Theme_MaterialComponents_NoActionBar;
        public static final int widgetListView = ResSTYLE.Widget_AppCompat_ListView;
        public static final int widgetMaterialComponentsChipAction = ResSTYLE.Widget_MaterialComponents_Chip_Action;

        public static final int baseAlertDialogAppCompatLight = ResSTYLE.Base_AlertDialog_AppCompat_Light;
        public static final int baseTextAppearanceExpandedMenuItem = ResSTYLE.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
        public static final int baseV21ThemeOverlayAppCompatDialog = ResSTYLE.Base_V21_ThemeOverlay_AppCompat_Dialog;

        public static final int baseWidgetLightActionBarTabText = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabText;

        public static final int media2FullTransportControlsButtonPrevious = ResSTYLE.Media2_Widget_FullTransportControlsButton_Previous;
        public static final int rtlOverlaySearchDropDownIcon2 = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2;
        public static final int textAppearanceTextViewSpinnerItem = ResSTYLE.TextAppearance_AppCompat_Widget_TextView_SpinnerItem;

        public static final int themeOverlayMaterialComponentsTextInputEditTextFilledBox = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox;
        public static final int themeMaterialComponentsNoActionBarBridge = ResSTYLE.Theme_MaterialComponents_NoActionBar_Bridge;
        public static final int widgetListViewDropDown = ResSTYLE.Widget_AppCompat_ListView_DropDown;
        public static final int widgetMaterialComponentsChipChoice = ResSTYLE.Widget_MaterialComponents_Chip_Choice;

        public static final int baseAnimationDialog = ResSTYLE.Base_Animation_AppCompat_Dialog;
        public static final int baseTextAppearanceToolbarSubtitle = ResSTYLE.Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
        public static final int baseV21ThemeAppCompat = ResSTYLE.Base_V21_Theme_AppCompat;

        public static final int baseWidgetLightActionBarTabTextInverse = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse;

        public static final int media2FullTransportControlsButtonRew = ResSTYLE.Media2_Widget_FullTransportControlsButton_Rew;
        public static final int rtlOverlaySearchDropDownQuery = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Query;
        /**
         * The TextAppearance_Compat_Notification entries that follow come in pairs: a base style
         * and a _Media style. Each pair reads two separate ResSTYLE fields.
         */
        public static final int textAppearanceCompatNotification = ResSTYLE.TextAppearance_Compat_Notification;

        public static final int themeOverlayMaterialComponentsTextInputEditTextFilledBoxDense = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense;
        public static final int widgetActionBar = ResSTYLE.Widget_AppCompat_ActionBar;

        public static final int widgetListViewMenu = ResSTYLE.Widget_AppCompat_ListView_Menu;
        public static final int widgetMaterialComponentsChipEntry = ResSTYLE.Widget_MaterialComponents_Chip_Entry;

        public static final int baseAnimationDropDownUp = ResSTYLE.Base_Animation_AppCompat_DropDownUp;
        public static final int baseTextAppearanceToolbarTitle = ResSTYLE.Base_TextAppearance_Widget_AppCompat_Toolbar_Title;
        public static final int baseV21ThemeAppCompatDialog = ResSTYLE.Base_V21_Theme_AppCompat_Dialog;

        public static final int baseWidgetLightActionBarTabView = ResSTYLE.Base_Widget_AppCompat_Light_ActionBar_TabView;

        public static final int media2MinimalTransportControlsButton = ResSTYLE.Media2_Widget_MinimalTransportControlsButton;
        public static final int rtlOverlaySearchDropDownText = ResSTYLE.RtlOverlay_Widget_AppCompat_Search_DropDown_Text;
        public static final int textAppearanceCompatNotificationInfo = ResSTYLE.TextAppearance_Compat_Notification_Info;

        public static final int themeOverlayMaterialComponentsTextInputEditTextOutlinedBox = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox;
        public static final int widgetActionBarSolid = ResSTYLE.Widget_AppCompat_ActionBar_Solid;

        public static final int widgetPopupMenu = ResSTYLE.Widget_AppCompat_PopupMenu;
        public static final int widgetMaterialComponentsChipFilter = ResSTYLE.Widget_MaterialComponents_Chip_Filter;

        public static final int baseAnimationTooltip = ResSTYLE.Base_Animation_AppCompat_Tooltip;
        public static final int baseThemeOverlayAppCompat = ResSTYLE.Base_ThemeOverlay_AppCompat;
        public static final int baseV21ThemeAppCompatLight = ResSTYLE.Base_V21_Theme_AppCompat_Light;

        public static final int baseWidgetLightPopupMenu = ResSTYLE.Base_Widget_AppCompat_Light_PopupMenu;

        public static final int media2TimeText = ResSTYLE.Media2_Widget_TimeText;

        public static final int rtlUnderlayWidgetActionButton = ResSTYLE.RtlUnderlay_Widget_AppCompat_ActionButton;

        public static final int textAppearanceCompatNotificationInfoMedia = ResSTYLE.TextAppearance_Compat_Notification_Info_Media;
        public static final int themeOverlayMaterialComponentsTextInputEditTextOutlinedBoxDense = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense;
        public static final int widgetActionBarTabBar = ResSTYLE.Widget_AppCompat_ActionBar_TabBar;

        public static final int widgetPopupMenuOverflow = ResSTYLE.Widget_AppCompat_PopupMenu_Overflow;
        public static final int widgetMaterialComponentsFloatingActionButton = ResSTYLE.Widget_MaterialComponents_FloatingActionButton;

        public static final int baseCardView = ResSTYLE.Base_CardView;
        public static final int baseThemeOverlayActionBar = ResSTYLE.Base_ThemeOverlay_AppCompat_ActionBar;
        public static final int baseV21ThemeAppCompatLightDialog = ResSTYLE.Base_V21_Theme_AppCompat_Light_Dialog;

        public static final int baseWidgetLightPopupMenuOverflow = ResSTYLE.Base_Widget_AppCompat_Light_PopupMenu_Overflow;

        public static final int media2TimeTextCurrent = ResSTYLE.Media2_Widget_TimeText_Current;

        public static final int rtlUnderlayWidgetActionButtonOverflow = ResSTYLE.RtlUnderlay_Widget_AppCompat_ActionButton_Overflow;

        public static final int textAppearanceCompatNotificationLine2 = ResSTYLE.TextAppearance_Compat_Notification_Line2;
        public static final int themeAppCompat = ResSTYLE.Theme_AppCompat;
        public static final int widgetActionBarTabText = ResSTYLE.Widget_AppCompat_ActionBar_TabText;

        public static final int widgetPopupWindow = ResSTYLE.Widget_AppCompat_PopupWindow;
        public static final int widgetMaterialComponentsNavigationView = ResSTYLE.Widget_MaterialComponents_NavigationView;

        public static final int baseDialogWindowTitleBackgroundAppCompat = ResSTYLE.Base_DialogWindowTitleBackground_AppCompat;
        public static final int baseThemeOverlayAppCompatDark = ResSTYLE.Base_ThemeOverlay_AppCompat_Dark;
        public static final int baseV22ThemeAppCompat = ResSTYLE.Base_V22_Theme_AppCompat;

        public static final int baseWidgetListMenuView = ResSTYLE.Base_Widget_AppCompat_ListMenuView;

        public static final int media2TimeTextEnd = ResSTYLE.Media2_Widget_TimeText_End;

        public static final int textAppearanceAppCompat = ResSTYLE.TextAppearance_AppCompat;
        public static final int textAppearanceCompatNotificationLine2Media = ResSTYLE.TextAppearance_Compat_Notification_Line2_Media;
        public static final int themeAppCompatCompactMenu = ResSTYLE.Theme_AppCompat_CompactMenu;

        public static final int widgetActionBarTabView = ResSTYLE.Widget_AppCompat_ActionBar_TabView;
        public static final int widgetProgressBar = ResSTYLE.Widget_AppCompat_ProgressBar;

        public static final int widgetMaterialComponentsSnackbar = ResSTYLE.Widget_MaterialComponents_Snackbar;
        public static final int baseDialogWindowTitleAppCompat = ResSTYLE.Base_DialogWindowTitle_AppCompat;
        public static final int baseThemeOverlayAppCompatDarkActionBar = ResSTYLE.Base_ThemeOverlay_AppCompat_Dark_ActionBar;

        public static final int baseV22ThemeAppCompatLight = ResSTYLE.Base_V22_Theme_AppCompat_Light;

        public static final int baseWidgetListPopupWindow = ResSTYLE.Base_Widget_AppCompat_ListPopupWindow;

        public static final int media2TimeTextInterpunct = ResSTYLE.Media2_Widget_TimeText_Interpunct;

        /**
         * Body1, Body2, Caption and Display1 map one-to-one onto the matching
         * TextAppearance_AppCompat styles. The number in each name belongs to the style name.
         */
        public static final int textAppearanceBody1 = ResSTYLE.TextAppearance_AppCompat_Body1;
        public static final int textAppearanceCompatNotificationMedia = ResSTYLE.TextAppearance_Compat_Notification_Media;
        public static final int themeAppCompatDayNight = ResSTYLE.Theme_AppCompat_DayNight;

        public static final int widgetActionButton = ResSTYLE.Widget_AppCompat_ActionButton;
        public static final int widgetProgressBarHorizontal = ResSTYLE.Widget_AppCompat_ProgressBar_Horizontal;

        public static final int widgetMaterialComponentsSnackbarFullWidth = ResSTYLE.Widget_MaterialComponents_Snackbar_FullWidth;
        public static final int baseTextAppearanceAppCompat = ResSTYLE.Base_TextAppearance_AppCompat;
        public static final int baseThemeOverlayAppCompatDialog = ResSTYLE.Base_ThemeOverlay_AppCompat_Dialog;
        public static final int baseV23ThemeAppCompat = ResSTYLE.Base_V23_Theme_AppCompat;

        public static final int baseWidgetListView = ResSTYLE.Base_Widget_AppCompat_ListView;

        public static final int media2TitleBar = ResSTYLE.Media2_Widget_TitleBar;

        public static final int textAppearanceBody2 = ResSTYLE.TextAppearance_AppCompat_Body2;
        public static final int textAppearanceCompatNotificationTime = ResSTYLE.TextAppearance_Compat_Notification_Time;
        public static final int themeAppCompatDayNightDarkActionBar = ResSTYLE.Theme_AppCompat_DayNight_DarkActionBar;

        public static final int widgetActionButtonCloseMode = ResSTYLE.Widget_AppCompat_ActionButton_CloseMode;
        public static final int widgetRatingBar = ResSTYLE.Widget_AppCompat_RatingBar;

        public static final int widgetMaterialComponentsTabLayout = ResSTYLE.Widget_MaterialComponents_TabLayout;
        public static final int baseThemeOverlayAppCompatDialogAlert = ResSTYLE.Base_ThemeOverlay_AppCompat_Dialog_Alert;
        public static final int baseV23ThemeAppCompatLight = ResSTYLE.Base_V23_Theme_AppCompat_Light;

        public static final int baseWidgetListViewDropDown = ResSTYLE.Base_Widget_AppCompat_ListView_DropDown;

        public static final int media2TitleBarButton = ResSTYLE.Media2_Widget_TitleBarButton;

        /**
         * This is the plain button text appearance, TextAppearance_AppCompat_Button. It is
         * distinct from textAppearanceButton, which reads the widget button style.
         */
        public static final int textAppearanceButtonDefault = ResSTYLE.TextAppearance_AppCompat_Button;
        public static final int textAppearanceCompatNotificationTimeMedia = ResSTYLE.TextAppearance_Compat_Notification_Time_Media;
        public static final int themeAppCompatDayNightDialog = ResSTYLE.Theme_AppCompat_DayNight_Dialog;

        public static final int widgetActionButtonOverflow = ResSTYLE.Widget_AppCompat_ActionButton_Overflow;
        public static final int widgetRatingBarIndicator = ResSTYLE.Widget_AppCompat_RatingBar_Indicator;

        public static final int widgetMaterialComponentsTabLayoutColored = ResSTYLE.Widget_MaterialComponents_TabLayout_Colored;
        public static final int baseTextAppearanceBody2 = ResSTYLE.Base_TextAppearance_AppCompat_Body2;
        public static final int baseThemeOverlayAppCompatLight = ResSTYLE.Base_ThemeOverlay_AppCompat_Light;
        public static final int baseV26ThemeAppCompat = ResSTYLE.Base_V26_Theme_AppCompat;

        public static final int baseWidgetListViewMenu = ResSTYLE.Base_Widget_AppCompat_ListView_Menu;

        public static final int media2TitleBarButtonLaunch = ResSTYLE.Media2_Widget_TitleBarButton_Launch;

        public static final int textAppearanceCaption = ResSTYLE.TextAppearance_AppCompat_Caption;
        public static final int textAppearanceCompatNotificationTitle = ResSTYLE.TextAppearance_Compat_Notification_Title;
        public static final int themeAppCompatDayNightDialogWhenLarge = ResSTYLE.Theme_AppCompat_DayNight_DialogWhenLarge;

        public static final int widgetActionMode = ResSTYLE.Widget_AppCompat_ActionMode;
        public static final int widgetRatingBarSmall = ResSTYLE.Widget_AppCompat_RatingBar_Small;

        public static final int widgetMaterialComponentsTextInputEditTextFilledBox = ResSTYLE.Widget_MaterialComponents_TextInputEditText_FilledBox;
        /**
         * This reads Base_TextAppearance_AppCompat_Button, the Base form of the style behind
         * textAppearanceButtonDefault, not the widget button style.
         */
        public static final int baseTextAppearanceButton = ResSTYLE.Base_TextAppearance_AppCompat_Button;
        public static final int baseThemeOverlayMaterialComponentsDialog = ResSTYLE.Base_ThemeOverlay_MaterialComponents_Dialog;
        public static final int baseV26ThemeAppCompatLight = ResSTYLE.Base_V26_Theme_AppCompat_Light;

        public static final int baseWidgetPopupMenu = ResSTYLE.Base_Widget_AppCompat_PopupMenu;

        /**
         * The Messenger entries read ResSTYLE names that have no Widget or AppCompat segment, so
         * their field names are just the style names in camel case.
         */
        public static final int messengerButton = ResSTYLE.MessengerButton;

        public static final int textAppearanceDisplay1 = ResSTYLE.TextAppearance_AppCompat_Display1;
        public static final int textAppearanceCompatNotificationTitleMedia = ResSTYLE.TextAppearance_Compat_Notification_Title_Media;
        public static final int themeAppCompatDayNightDialogAlert = ResSTYLE.Theme_AppCompat_DayNight_Dialog_Alert;

        public static final int widgetActivityChooserView = ResSTYLE.Widget_AppCompat_ActivityChooserView;
        public static final int widgetSearchView = ResSTYLE.Widget_AppCompat_SearchView;

        public static final int widgetMaterialComponentsTextInputEditTextFilledBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputEditText_FilledBox_Dense;
        public static final int baseTextAppearanceCaption = ResSTYLE.Base_TextAppearance_AppCompat_Caption;
        public static final int baseThemeOverlayMaterialComponentsDialogAlert = ResSTYLE.Base_ThemeOverlay_MaterialComponents_Dialog_Alert;

        public static final int baseV26WidgetToolbar = ResSTYLE.Base_V26_Widget_AppCompat_Toolbar;

        public static final int baseWidgetPopupMenuOverflow = ResSTYLE.Base_Widget_AppCompat_PopupMenu_Overflow;

        public static final int messengerButtonText = ResSTYLE.MessengerButtonText;
        public static final int styleTextAppearanceAppCompatDisplay2 = ResSTYLE.TextAppearance_AppCompat_Display2;
        public static final int styleTextAppearanceDesignCollapsingToolbarExpanded = ResSTYLE.TextAppearance_Design_CollapsingToolbar_Expanded;
        public static final int styleThemeAppCompatDayNightDialogMinWidth = ResSTYLE.Theme_AppCompat_DayNight_Dialog_MinWidth;
        public static final int styleWidgetAppCompatAutoCompleteTextView = ResSTYLE.Widget_AppCompat_AutoCompleteTextView;
        public static final int styleWidgetAppCompatSearchViewActionBar = ResSTYLE.Widget_AppCompat_SearchView_ActionBar;
        public static final int styleWidgetMaterialComponentsTextInputEditTextOutlinedBox = ResSTYLE.Widget_MaterialComponents_TextInputEditText_OutlinedBox;
        public static final int styleBaseTextAppearanceAppCompatDisplay1 = ResSTYLE.Base_TextAppearance_AppCompat_Display1;
        public static final int styleBaseThemeAppCompat = ResSTYLE.Base_Theme_AppCompat;
        public static final int styleBaseV28ThemeAppCompat = ResSTYLE.Base_V28_Theme_AppCompat;
        public static final int styleBaseWidgetAppCompatPopupWindow = ResSTYLE.Base_Widget_AppCompat_PopupWindow;
        /**
         * The Messenger button entries copy ResSTYLE values like every other field in this class;
         * nothing here treats them differently.
         */
        public static final int styleMessengerButtonTextBlue = ResSTYLE.MessengerButtonText_Blue;
        public static final int styleTextAppearanceAppCompatDisplay3 = ResSTYLE.TextAppearance_AppCompat_Display3;
        public static final int styleTextAppearanceDesignCounter = ResSTYLE.TextAppearance_Design_Counter;
        public static final int styleThemeAppCompatDayNightNoActionBar = ResSTYLE.Theme_AppCompat_DayNight_NoActionBar;
        public static final int styleWidgetAppCompatButton = ResSTYLE.Widget_AppCompat_Button;
        public static final int styleWidgetAppCompatSeekBar = ResSTYLE.Widget_AppCompat_SeekBar;
        public static final int styleWidgetMaterialComponentsTextInputEditTextOutlinedBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense;
        public static final int styleBaseTextAppearanceAppCompatDisplay2 = ResSTYLE.Base_TextAppearance_AppCompat_Display2;
        public static final int styleBaseThemeAppCompatCompactMenu = ResSTYLE.Base_Theme_AppCompat_CompactMenu;
        public static final int styleBaseV28ThemeAppCompatLight = ResSTYLE.Base_V28_Theme_AppCompat_Light;
        public static final int styleBaseWidgetAppCompatProgressBar = ResSTYLE.Base_Widget_AppCompat_ProgressBar;
        public static final int styleMessengerButtonTextBlueLarge = ResSTYLE.MessengerButtonText_Blue_Large;
        public static final int styleTextAppearanceAppCompatDisplay4 = ResSTYLE.TextAppearance_AppCompat_Display4;
        public static final int styleTextAppearanceDesignCounterOverflow = ResSTYLE.TextAppearance_Design_Counter_Overflow;
        public static final int styleThemeAppCompatDialog = ResSTYLE.Theme_AppCompat_Dialog;
        public static final int styleWidgetAppCompatButtonBar = ResSTYLE.Widget_AppCompat_ButtonBar;
        public static final int styleWidgetAppCompatSeekBarDiscrete = ResSTYLE.Widget_AppCompat_SeekBar_Discrete;
        public static final int styleWidgetMaterialComponentsTextInputLayoutFilledBox = ResSTYLE.Widget_MaterialComponents_TextInputLayout_FilledBox;
        public static final int styleBaseTextAppearanceAppCompatDisplay3 = ResSTYLE.Base_TextAppearance_AppCompat_Display3;
        public static final int styleBaseThemeAppCompatDialog = ResSTYLE.Base_Theme_AppCompat_Dialog;
        public static final int styleBaseV7ThemeOverlayAppCompatDialog = ResSTYLE.Base_V7_ThemeOverlay_AppCompat_Dialog;
        public static final int styleBaseWidgetAppCompatProgressBarHorizontal = ResSTYLE.Base_Widget_AppCompat_ProgressBar_Horizontal;
        public static final int styleMessengerButtonTextBlueSmall = ResSTYLE.MessengerButtonText_Blue_Small;
        public static final int styleTextAppearanceAppCompatHeadline = ResSTYLE.TextAppearance_AppCompat_Headline;
        public static final int styleTextAppearanceDesignError = ResSTYLE.TextAppearance_Design_Error;
        public static final int styleThemeAppCompatDialogWhenLarge = ResSTYLE.Theme_AppCompat_DialogWhenLarge;
        public static final int styleWidgetAppCompatButtonBarAlertDialog = ResSTYLE.Widget_AppCompat_ButtonBar_AlertDialog;
        public static final int styleWidgetAppCompatSpinner = ResSTYLE.Widget_AppCompat_Spinner;
        public static final int styleWidgetMaterialComponentsTextInputLayoutFilledBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputLayout_FilledBox_Dense;
        public static final int styleBaseTextAppearanceAppCompatDisplay4 = ResSTYLE.Base_TextAppearance_AppCompat_Display4;
        public static final int styleBaseThemeAppCompatDialogWhenLarge = ResSTYLE.Base_Theme_AppCompat_DialogWhenLarge;
        public static final int styleBaseV7ThemeAppCompat = ResSTYLE.Base_V7_Theme_AppCompat;
        public static final int styleBaseWidgetAppCompatRatingBar = ResSTYLE.Base_Widget_AppCompat_RatingBar;
        public static final int styleMessengerButtonTextWhite = ResSTYLE.MessengerButtonText_White;
        public static final int styleTextAppearanceAppCompatInverse = ResSTYLE.TextAppearance_AppCompat_Inverse;
        public static final int styleTextAppearanceDesignHelperText = ResSTYLE.TextAppearance_Design_HelperText;
        public static final int styleThemeAppCompatDialogAlert = ResSTYLE.Theme_AppCompat_Dialog_Alert;
        public static final int styleWidgetAppCompatButtonBorderless = ResSTYLE.Widget_AppCompat_Button_Borderless;
        public static final int styleWidgetAppCompatSpinnerDropDown = ResSTYLE.Widget_AppCompat_Spinner_DropDown;
        public static final int styleWidgetMaterialComponentsTextInputLayoutOutlinedBox = ResSTYLE.Widget_MaterialComponents_TextInputLayout_OutlinedBox;
        public static final int styleBaseTextAppearanceAppCompatHeadline = ResSTYLE.Base_TextAppearance_AppCompat_Headline;
        public static final int styleBaseThemeAppCompatDialogAlert = ResSTYLE.Base_Theme_AppCompat_Dialog_Alert;
        public static final int styleBaseV7ThemeAppCompatDialog = ResSTYLE.Base_V7_Theme_AppCompat_Dialog;
        public static final int styleBaseWidgetAppCompatRatingBarIndicator = ResSTYLE.Base_Widget_AppCompat_RatingBar_Indicator;
        public static final int styleMessengerButtonTextWhiteLarge = ResSTYLE.MessengerButtonText_White_Large;
        public static final int styleTextAppearanceAppCompatLarge = ResSTYLE.TextAppearance_AppCompat_Large;
        public static final int styleTextAppearanceDesignHint = ResSTYLE.TextAppearance_Design_Hint;
        public static final int styleThemeAppCompatDialogMinWidth = ResSTYLE.Theme_AppCompat_Dialog_MinWidth;
        public static final int styleWidgetAppCompatButtonBorderlessColored = ResSTYLE.Widget_AppCompat_Button_Borderless_Colored;
        public static final int styleWidgetAppCompatSpinnerDropDownActionBar = ResSTYLE.Widget_AppCompat_Spinner_DropDown_ActionBar;
        public static final int styleWidgetMaterialComponentsTextInputLayoutOutlinedBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense;
        public static final int styleBaseTextAppearanceAppCompatInverse = ResSTYLE.Base_TextAppearance_AppCompat_Inverse;
        public static final int styleBaseThemeAppCompatDialogFixedSize = ResSTYLE.Base_Theme_AppCompat_Dialog_FixedSize;
        public static final int styleBaseV7ThemeAppCompatLight = ResSTYLE.Base_V7_Theme_AppCompat_Light;
        public static final int styleBaseWidgetAppCompatRatingBarSmall = ResSTYLE.Base_Widget_AppCompat_RatingBar_Small;
        public static final int styleMessengerButtonTextWhiteSmall = ResSTYLE.MessengerButtonText_White_Small;
        public static final int styleTextAppearanceAppCompatLargeInverse = ResSTYLE.TextAppearance_AppCompat_Large_Inverse;
        public static final int styleTextAppearanceDesignSnackbarMessage = ResSTYLE.TextAppearance_Design_Snackbar_Message;
        public static final int styleThemeAppCompatLight = ResSTYLE.Theme_AppCompat_Light;
        public static final int styleWidgetAppCompatButtonButtonBarAlertDialog = ResSTYLE.Widget_AppCompat_Button_ButtonBar_AlertDialog;
        public static final int styleWidgetAppCompatSpinnerUnderlined = ResSTYLE.Widget_AppCompat_Spinner_Underlined;
        public static final int styleWidgetMaterialComponentsToolbar = ResSTYLE.Widget_MaterialComponents_Toolbar;
        public static final int styleBaseTextAppearanceAppCompatLarge = ResSTYLE.Base_TextAppearance_AppCompat_Large;
        public static final int styleBaseThemeAppCompatDialogMinWidth = ResSTYLE.Base_Theme_AppCompat_Dialog_MinWidth;
        public static final int styleBaseV7ThemeAppCompatLightDialog = ResSTYLE.Base_V7_Theme_AppCompat_Light_Dialog;
        public static final int styleBaseWidgetAppCompatSearchView = ResSTYLE.Base_Widget_AppCompat_SearchView;
        public static final int styleMessengerButtonBlue = ResSTYLE.MessengerButton_Blue;
        public static final int styleTextAppearanceAppCompatLightSearchResultSubtitle = ResSTYLE.TextAppearance_AppCompat_Light_SearchResult_Subtitle;
        public static final int styleTextAppearanceDesignTab = ResSTYLE.TextAppearance_Design_Tab;
        public static final int styleThemeAppCompatLightDarkActionBar = ResSTYLE.Theme_AppCompat_Light_DarkActionBar;
        public static final int styleWidgetAppCompatButtonColored = ResSTYLE.Widget_AppCompat_Button_Colored;
        public static final int styleWidgetAppCompatTextViewSpinnerItem = ResSTYLE.Widget_AppCompat_TextView_SpinnerItem;
        public static final int styleWidgetSupportCoordinatorLayout = ResSTYLE.Widget_Support_CoordinatorLayout;

        /**
         * A private constructor blocks instantiation from outside the class, so StyleIds is used
         * only through its static fields.
         */
        private StyleIds() {
        }
    }
    /**
     * Groups integer constants and int-array fields. Several constants share the same value, for
     * example 0, 1 and 11, so a value alone does not identify a constant. Look values up by name.
     */
    public static final class AttrIds2 {
        /**
         * This is a static final int with a literal initializer, so it is a compile-time constant.
         * The compiler copies its value into every class that reads it. Changing it here has no
         * effect on those classes until they are recompiled.
         */
        public static final int fifteen = 15;

        /**
         * Every literal-initialized int in this class is a compile-time constant and is copied
         * into callers at compile time. Editing a value therefore requires rebuilding every class
         * that uses it, or the callers will keep the old number.
         */
        public static final int attrIndex1 = 25;
        public static final int attrIndex2 = 4;
        public static final int attrIndex3 = 11;
        public static final int attrIndex4 = 63;
        public static final int attrIndex5 = 115;
        public static final int attrIndex6 = 11;
        public static final int attrIndex7 = 7;
        public static final int attrIndex8 = 0;
        public static final int attrIndex9 = 41;
        public static final int attrIndex10 = 29;
        public static final int attrIndex11 = 0;
        public static final int attrIndex12 = 12;
        public static final int attrIndex13 = 1;
        public static final int attrIndex14 = 1;
        public static final int attrIndex15 = 11;
        public static final int attrIndex16 = 3;
        public static final int attrIndex17 = 0;
        public static final int attrIndex18 = 12;
        public static final int attrIndex19 = 32;
        public static final int attrIndex20 = 2;
        public static final int attrIndex21 = 14;
        public static final int attrIndex22 = 3;
        public static final int attrIndex23 = 26;
        public static final int attrIndex24 = 5;
        public static final int attrIndex25 = 12;
        public static final int attrIndex26 = 64;
        public static final int attrIndex27 = 116;
        public static final int attrIndex28 = 12;
        public static final int attrIndex29 = 8;
        public static final int attrIndex30 = 1;
        public static final int attrIndex31 = 42;
        public static final int attrIndex32 = 30;
        public static final int attrIndex33 = 1;
        /**
         * A final array field fixes only the reference, not the contents. Any code that can see
         * this public field can overwrite its elements, and every reader shares that change.
         */
        public static final int[] attrSet01;
        public static final int attrIndex34 = 2;
        public static final int attrIndex35 = 2;
        public static final int attrIndex36 = 12;
        public static final int attrIndex37 = 4;
        public static final int attrIndex38 = 1;
        public static final int attrIndex39 = 13;
        public static final int attrIndex40 = 33;
        public static final int attrIndex41 = 3;
        public static final int attrIndex42 = 15;
        public static final int attrIndex43 = 4;
        public static final int attrIndex44 = 27;
        /**
         * The same rule applies to every attrSet field: final stops reassignment but not element
         * writes. Callers that need a private copy must clone the array themselves.
         */
        public static final int[] attrSet02;
        public static final int attrIndex45 = 13;
        public static final int attrIndex46 = 65;
        public static final int attrIndex47 = 117;
        public static final int[] attrSet03;
        public static final int attrIndex48 = 9;
        public static final int[] attrSet04;
        public static final int attrIndex49 = 43;
        public static final int attrIndex50 = 31;
        public static final int[] attrSet05;
        public static final int attrIndex51 = 0;
        public static final int attrIndex52 = 3;
        public static final int[] attrSet06;
        public static final int attrIndex53 = 13;
        public static final int attrIndex54 = 5;
        public static final int attrIndex55 = 2;
        public static final int attrIndex56 = 14;
        public static final int attrIndex57 = 34;
        public static final int attrIndex58 = 4;
        public static final int attrIndex59 = 16;
        public static final int attrIndex60 = 5;
        public static final int attrIndex61 = 28;
        public static final int attrIndex62 = 0;
        public static final int attrIndex63 = 14;
        public static final int attrIndex64 = 66;
        public static final int attrIndex65 = 118;
        public static final int attrIndex66 = 0;
        public static final int attrIndex67 = 10;
        public static final int attrIndex68 = 0;
        public static final int attrIndex69 = 44;
        public static final int attrIndex70 = 32;
        public static final int attrIndex71 = 0;
        public static final int[] attrSet07;
        public static final int attrIndex72 = 4;
        public static final int attrIndex73 = 0;
        public static final int attrIndex74 = 14;
        public static final int attrIndex75 = 6;
        public static final int attrIndex76 = 3;
        public static final int attrIndex77 = 15;
        public static final int attrIndex78 = 35;
        public static final int attrIndex79 = 5;
        public static final int attrIndex80 = 17;
        public static final int[] attrSet08;
        public static final int[] attrSet09;
        public static final int attrIndex81 = 1;
        public static final int attrIndex82 = 15;
        public static final int attrIndex83 = 67;
        public static final int attrIndex84 = 119;
        public static final int attrIndex85 = 1;
        public static final int attrIndex86 = 11;
        public static final int attrIndex87 = 1;
        public static final int attrIndex88 = 45;
        public static final int attrIndex89 = 33;
        public static final int attrIndex90 = 1;
        public static final int attrIndex91 = 0;
        public static final int attrIndex92 = 5;
        public static final int attrIndex93 = 1;
        public static final int attrIndex94 = 15;
        public static final int attrIndex95 = 7;
        public static final int attrIndex96 = 4;
        public static final int attrIndex97 = 16;
        public static final int attrIndex98 = 36;
        public static final int attrIndex99 = 6;
        public static final int attrIndex100 = 18;
        public static final int attrIndex101 = 0;
        public static final int attrIndex102 = 0;
        public static final int attrIndex103 = 2;
        public static final int attrIndex104 = 16;
        public static final int attrIndex105 = 68;
        public static final int attrIndex106 = 120;
        public static final int attrIndex107 = 2;
        public static final int attrIndex108 = 12;
        public static final int attrIndex109 = 2;
        public static final int attrIndex110 = 46;
        public static final int attrIndex111 = 34;
        public static final int attrIndex112 = 2;
        public static final int attrIndex113 = 1;
        public static final int attrIndex114 = 6;
        public static final int attrIndex115 = 2;
        public static final int[] attrSet10;
        public static final int attrIndex116 = 8;
        public static final int attrIndex117 = 5;
        public static final int[] attrSet11;
        public static final int[] attrSet12;
        public static final int attrIndex118 = 7;
        public static final int attrIndex119 = 19;
        public static final int[] attrSet13;
        public static final int[] attrSet14;
        public static final int attrIndex120 = 3;
        public static final int attrIndex121 = 17;
        public static final int attrIndex122 = 69;
        public static final int[] attrSet15;
        public static final int attrIndex123 = 3;
        public static final int attrIndex124 = 13;
        public static final int[] attrSet16;
        public static final int attrIndex125 = 47;
        public static final int attrIndex126 = 35;
        public static final int attrIndex127 = 3;
        public static final int[] attrSet17;
        public static final int attrIndex128 = 7;
        public static final int attrIndex129 = 3;
        public static final int attrIndex130 = 0;
        public static final int attrIndex131 = 9;
        public static final int[] attrSet18;
        public static final int attrIndex132 = 0;
        public static final int attrIndex133 = 0;
        public static final int attrIndex134 = 8;
        public static final int attrIndex135 = 20;
        public static final int attrIndex136 = 0;
        public static final int attrIndex137 = 0;
        public static final int[] attrSet19;
        public static final int attrIndex138 = 18;
        public static final int attrIndex139 = 70;
        public static final int[] attrSet20;
        public static final int attrIndex140 = 4;
        public static final int attrIndex141 = 14;
        public static final int attrIndex142 = 0;
        public static final int attrIndex143 = 48;
        public static final int attrIndex144 = 36;
        public static final int attrIndex145 = 4;
        public static final int attrIndex146 = 0;
        public static final int attrIndex147 = 8;
        public static final int attrIndex148 = 4;
        public static final int attrIndex149 = 1;
        public static final int attrIndex150 = 10;
        public static final int attrIndex151 = 0;
        public static final int attrIndex152 = 1;
        public static final int attrIndex153 = 1;
        public static final int attrIndex154 = 9;
        public static final int attrIndex155 = 21;
        public static final int attrIndex156 = 1;
        public static final int[] attrSet21;
        public static final int attrIndex157 = 0;
        public static final int attrIndex158 = 19;
        public static final int attrIndex159 = 71;
        public static final int attrIndex160 = 0;
        public static final int attrIndex161 = 5;
        public static final int attrIndex162 = 15;
        public static final int attrIndex163 = 1;
        public static final int attrIndex164 = 49;
        public static final int attrIndex165 = 37;
        public static final int attrIndex166 = 5;
        public static final int attrIndex167 = 1;
        public static final int attrIndex168 = 9;
        public static final int attrIndex169 = 5;
        public static final int[] attrSet22;
        public static final int attrIndex170 = 11;
        public static final int attrIndex171 = 1;
        public static final int attrIndex172 = 2;
        public static final int[] attrSet23;
        public static final int attrIndex173 = 10;
        public static final int attrIndex174 = 22;
        public static final int[] attrSet24;
        public static final int[] attrSet25;
        public static final int attrIndex175 = 1;
        public static final int attrIndex176 = 20;
        public static final int attrIndex177 = 72;
        public static final int attrIndex178 = 1;
        public static final int attrIndex179 = 6;
        public static final int attrIndex180 = 16;
        public static final int attrIndex181 = 2;
        public static final int attrIndex182 = 50;
        public static final int attrIndex183 = 38;
        public static final int attrIndex184 = 6;
        public static final int attrIndex185 = 2;
        public static final int attrIndex186 = 10;
        public static final int attrIndex187 = 6;
        public static final int attrIndex188 = 0;
        public static final int attrIndex189 = 12;
        public static final int attrIndex190 = 2;
        public static final int attrIndex191 = 3;
        public static final int attrIndex192 = 0;
        public static final int attrIndex193 = 11;
        public static final int attrIndex194 = 23;
        public static final int attrIndex195 = 0;
        public static final int attrIndex196 = 0;
        public static final int[] attrSet26;
        public static final int attrIndex197 = 21;
        public static final int attrIndex198 = 73;
        public static final int attrIndex199 = 2;
        public static final int attrIndex200 = 7;
        public static final int attrIndex201 = 17;
        public static final int[] attrSet27;
        public static final int attrIndex202 = 51;
        public static final int attrIndex203 = 39;
        public static final int[] attrSet28;
        public static final int attrIndex204 = 3;
        public static final int attrIndex205 = 11;
        public static final int attrIndex206 = 7;
        public static final int attrIndex207 = 1;
        public static final int attrIndex208 = 13;
        public static final int attrIndex209 = 3;
        public static final int attrIndex210 = 4;
        public static final int attrIndex211 = 1;
        public static final int attrIndex212 = 12;
        public static final int attrIndex213 = 24;
        public static final int attrIndex214 = 1;
        public static final int attrIndex215 = 1;
        public static final int attrIndex216 = 0;
        public static final int attrIndex217 = 22;
        public static final int attrIndex218 = 74;
        public static final int[] attrSet29;
        public static final int attrIndex219 = 8;
        public static final int[] attrSet30;
        public static final int attrIndex220 = 0;
        public static final int attrIndex221 = 52;
        public static final int attrIndex222 = 40;
        public static final int attrIndex223 = 0;
        public static final int attrIndex224 = 4;
        public static final int[] attrSet31;
        public static final int attrIndex225 = 8;
        public static final int attrIndex226 = 2;
        public static final int attrIndex227 = 14;
        public static final int attrIndex228 = 4;
        public static final int attrIndex229 = 5;
        public static final int[] attrSet32;
        public static final int attrIndex230 = 13;
        public static final int attrIndex231 = 25;
        public static final int attrIndex232 = 2;
        public static final int attrIndex233 = 2;
        public static final int attrIndex234 = 1;
        public static final int attrIndex235 = 23;
        public static final int attrIndex236 = 75;
        public static final int attrIndex237 = 0;
        public static final int attrIndex238 = 9;
        public static final int attrIndex239 = 0;
        public static final int attrIndex240 = 1;
        public static final int attrIndex241 = 53;
        public static final int attrIndex242 = 41;
        public static final int attrIndex243 = 1;
        public static final int attrIndex244 = 5;
        public static final int attrIndex245 = 0;
        public static final int attrIndex246 = 9;
        public static final int attrIndex247 = 3;
        public static final int attrIndex248 = 15;
        public static final int attrIndex249 = 5;
        public static final int attrIndex250 = 6;
        public static final int attrIndex251 = 0;
        public static final int attrIndex252 = 14;
        public static final int attrIndex253 = 26;
        public static final int attrIndex254 = 3;
        public static final int attrIndex255 = 3;
        public static final int attrIndex256 = 2;
        public static final int attrIndex257 = 24;
        public static final int attrIndex258 = 76;
        public static final int attrIndex259 = 1;
        public static final int attrIndex260 = 10;
        public static final int attrIndex261 = 1;
        public static final int attrIndex262 = 2;
        public static final int attrIndex263 = 54;
        public static final int attrIndex264 = 42;
        public static final int attrIndex265 = 2;
        public static final int[] attrSet33;
        public static final int attrIndex266 = 1;
        public static final int attrIndex267 = 10;
        public static final int attrIndex268 = 4;
        public static final int attrIndex269 = 16;
        public static final int attrIndex270 = 6;
        public static final int[] attrSet34;
        public static final int attrIndex271 = 1;
        public static final int attrIndex272 = 15;
        public static final int attrIndex273 = 27;
        public static final int attrIndex274 = 4;
        public static final int attrIndex275 = 4;
        public static final int attrIndex276 = 3;
        public static final int attrIndex277 = 25;
        public static final int attrIndex278 = 77;
        public static final int attrIndex279 = 2;
        public static final int attrIndex280 = 11;
        public static final int attrIndex281 = 2;
        public static final int attrIndex282 = 3;
        public static final int attrIndex283 = 55;
        public static final int attrIndex284 = 43;
        public static final int attrIndex285 = 3;
        public static final int attrIndex286 = 0;
        public static final int[] attrSet35;
        public static final int attrIndex287 = 11;
        public static final int attrIndex288 = 5;
        public static final int attrIndex289 = 17;
        public static final int attrIndex290 = 7;
        public static final int attrIndex291 = 0;
        public static final int attrIndex292 = 2;
        public static final int attrIndex293 = 16;
        public static final int[] attrSet36;
        public static final int[] attrSet37;
        public static final int attrIndex294 = 5;
        public static final int[] attrSet38;
        public static final int attrIndex295 = 26;
        public static final int attrIndex296 = 78;
        public static final int[] attrSet39;
        public static final int attrIndex297 = 12;
        public static final int attrIndex298 = 3;
        public static final int attrIndex299 = 4;
        public static final int attrIndex300 = 56;
        public static final int attrIndex301 = 44;
        public static final int attrIndex302 = 4;
        public static final int attrIndex303 = 1;
        public static final int attrIndex304 = 0;
        public static final int attrIndex305 = 12;
        public static final int attrIndex306 = 6;
        public static final int attrIndex307 = 18;
        public static final int attrIndex308 = 8;
        public static final int[] attrSet40;
        public static final int[] attrSet41;
        public static final int attrIndex309 = 17;
        public static final int attrIndex310 = 0;
        public static final int attrIndex311 = 0;
        public static final int[] attrSet42;
        public static final int attrIndex312 = 0;
        public static final int attrIndex313 = 27;
        public static final int attrIndex314 = 79;
        public static final int attrIndex315 = 0;
        public static final int attrIndex316 = 13;
        public static final int attrIndex317 = 4;
        public static final int attrIndex318 = 5;
        public static final int attrIndex319 = 57;
        public static final int attrIndex320 = 45;
        public static final int attrIndex321 = 5;
        public static final int attrIndex322 = 2;
        public static final int attrIndex323 = 1;
        public static final int attrIndex324 = 13;
        public static final int attrIndex325 = 7;
        public static final int attrIndex326 = 19;
        public static final int attrIndex327 = 9;
        public static final int attrIndex328 = 0;
        public static final int attrIndex329 = 0;
        public static final int attrIndex330 = 18;
        public static final int attrIndex331 = 1;
        public static final int attrIndex332 = 1;
        public static final int attrIndex333 = 0;
        public static final int attrIndex334 = 1;
        public static final int attrIndex335 = 28;
        public static final int attrIndex336 = 80;
        public static final int attrIndex337 = 1;
        public static final int attrIndex338 = 14;
        public static final int attrIndex339 = 5;
        public static final int attrIndex340 = 6;
        public static final int attrIndex341 = 58;
        public static final int attrIndex342 = 46;
        public static final int attrIndex343 = 6;
        public static final int attrIndex344 = 3;
        public static final int attrIndex345 = 2;
        public static final int attrIndex346 = 14;
        public static final int attrIndex347 = 8;
        public static final int attrIndex348 = 20;
        public static final int attrIndex349 = 10;
        public static final int attrIndex350 = 1;
        public static final int attrIndex351 = 1;
        public static final int attrIndex352 = 19;
        public static final int attrIndex353 = 2;
        public static final int attrIndex354 = 2;
        public static final int attrIndex355 = 1;
        public static final int attrIndex356 = 2;
        public static final int attrIndex357 = 29;
        public static final int attrIndex358 = 81;
        public static final int attrIndex359 = 2;
        public static final int attrIndex360 = 15;
        public static final int attrIndex361 = 6;
        public static final int attrIndex362 = 7;
        public static final int attrIndex363 = 59;
        public static final int attrIndex364 = 47;
        public static final int attrIndex365 = 7;
        public static final int attrIndex366 = 4;
        public static final int attrIndex367 = 3;
        public static final int attrIndex368 = 15;
        public static final int attrIndex369 = 9;
        public static final int attrIndex370 = 21;
        public static final int attrIndex371 = 11;
        public static final int attrIndex372 = 2;
        public static final int attrIndex373 = 2;
        public static final int attrIndex374 = 20;
        public static final int[] attrSet43;
        public static final int[] attrSet44;
        public static final int[] attrSet45;
        public static final int attrIndex375 = 3;
        public static final int attrIndex376 = 30;
        public static final int attrIndex377 = 82;
        public static final int attrIndex378 = 3;
        public static final int attrIndex379 = 16;
        public static final int attrIndex380 = 7;
        public static final int attrIndex381 = 8;
        public static final int[] attrSet46;
        public static final int attrIndex382 = 48;
        public static final int[] attrSet47;
        public static final int attrIndex383 = 5;
        public static final int attrIndex384 = 4;
        public static final int[] attrSet48;
        public static final int attrIndex385 = 10;
        public static final int attrIndex386 = 22;
        public static final int[] attrSet49;
        public static final int[] attrSet50;
        public static final int attrIndex387 = 3;
        public static final int attrIndex388 = 21;
        public static final int attrIndex389 = 0;
        public static final int attrIndex390 = 0;

        /**
         * A compile-time constant; see the class note about recompiling callers after a change.
         */
        public static final int attrValue1 = 0x00000000;

        /**
         * The array fields are not compile-time constants. Callers read them at run time, so
         * changes to their contents reach callers without recompiling them, unlike the int fields.
         */
        public static final int[] attrSet51;

        public static final int attrValue2 = 0x0000001f;

        public static final int attrValue3 = 0x00000053;

        public static final int attrValue4 = 0x00000004;

        public static final int attrValue5 = 0x00000011;

        public static final int attrValue6 = 0x00000008;

        public static final int attrValue7 = 0x00000009;

        public static final int attrValue8 = 0x00000000;

        public static final int attrValue9 = 0x00000031;

        public static final int attrValue10 = 0x00000000;

        public static final int attrValue11 = 0x00000006;

        public static final int[] attrSet52;

        public static final int attrValue12 = 0x00000000;

        public static final int attrValue13 = 0x0000000b;

        public static final int[] attrSet53;

        public static final int attrValue14 = 0x00000000;

        public static final int attrValue15 = 0x00000000;

        public static final int attrValue16 = 0x00000004;

        public static final int attrValue17 = 0x00000016;

        public static final int attrValue18 = 0x00000001;

        public static final int[] attrSet54;

        public static final int attrValue19 = 0x00000001;

        public static final int attrValue20 = 0x00000000;

        public static final int attrValue21 = 0x00000020;

        public static final int attrValue22 = 0x00000054;

        public static final int attrValue23 = 0x00000005;

        public static final int attrValue24 = 0x00000012;

        public static final int attrValue25 = 0x00000009;

        public static final int attrValue26 = 0x0000000a;

        public static final int attrValue27 = 0x00000001;

        public static final int attrValue28 = 0x00000032;

        public static final int[] attrSet55;

        public static final int attrValue29 = 0x00000007;

        public static final int attrValue30 = 0x00000000;

        public static final int attrValue31 = 0x00000001;

        public static final int attrValue32 = 0x0000000c;

        public static final int attrValue33 = 0x00000000;

        public static final int attrValue34 = 0x00000001;

        public static final int attrValue35 = 0x00000001;

        public static final int[] attrSet56;

        public static final int attrValue36 = 0x00000017;

        public static final int attrValue37 = 0x00000002;

        public static final int attrValue38 = 0x00000000;

        public static final int attrValue39 = 0x00000002;

        public static final int attrValue40 = 0x00000001;

        public static final int attrValue41 = 0x00000021;

        public static final int attrValue42 = 0x00000055;

        public static final int[] attrSet57;

        public static final int attrValue43 = 0x00000013;

        public static final int attrValue44 = 0x0000000a;

        public static final int attrValue45 = 0x0000000b;

        public static final int[] attrSet58;

        public static final int attrValue46 = 0x00000033;

        public static final int attrValue47 = 0x00000000;

        public static final int attrValue48 = 0x00000008;

        public static final int attrValue49 = 0x00000001;

        public static final int attrValue50 = 0x00000002;

        public static final int attrValue51 = 0x0000000d;

        public static final int attrValue52 = 0x00000001;

        public static final int[] attrSet59;

        public static final int attrValue53 = 0x00000002;

        public static final int attrValue54 = 0x00000000;

        public static final int attrValue55 = 0x00000018;

        public static final int attrValue56 = 0x00000003;

        public static final int attrValue57 = 0x00000001;

        public static final int[] attrSet60;

        public static final int attrValue58 = 0x00000002;

        public static final int attrValue59 = 0x00000022;

        public static final int attrValue60 = 0x00000056;

        public static final int attrValue61 = 0x00000000;

        public static final int attrValue62 = 0x00000014;

        public static final int attrValue63 = 0x0000000b;

        public static final int attrValue64 = 0x0000000c;

        public static final int attrValue65 = 0x00000000;

        public static final int attrValue66 = 0x00000034;

        public static final int attrValue67 = 0x00000001;

        public static final int attrValue68 = 0x00000009;

        public static final int[] attrSet61;

        public static final int attrValue69 = 0x00000003;

        public static final int attrValue70 = 0x0000000e;

        public static final int attrValue71 = 0x00000002;

        public static final int attrValue72 = 0x00000000;

        public static final int attrValue73 = 0x00000003;

        public static final int attrValue74 = 0x00000001;

        public static final int[] attrSet62;

        public static final int attrValue75 = 0x00000004;

        public static final int attrValue76 = 0x00000002;

        public static final int attrValue77 = 0x00000000;

        public static final int attrValue78 = 0x00000003;

        public static final int attrValue79 = 0x00000023;

        public static final int attrValue80 = 0x00000057;

        public static final int attrValue81 = 0x00000001;

        public static final int attrValue82 = 0x00000015;

        public static final int attrValue83 = 0x0000000c;

        public static final int attrValue84 = 0x0000000d;

        public static final int attrValue85 = 0x00000001;

        public static final int attrValue86 = 0x00000035;

        public static final int[] attrSet63;

        public static final int[] attrSet64;

        public static final int attrValue87 = 0x00000000;

        public static final int attrValue88 = 0x00000004;

        public static final int attrValue89 = 0x0000000f;

        public static final int attrValue90 = 0x00000003;

        public static final int attrValue91 = 0x00000001;

        public static final int attrValue92 = 0x00000004;

        public static final int attrValue93 = 0x00000002;

        public static final int attrValue94 = 0x00000000;

        public static final int attrValue95 = 0x00000005;

        public static final int[] attrSet65;

        public static final int attrValue96 = 0x00000001;

        public static final int attrValue97 = 0x00000004;

        public static final int attrValue98 = 0x00000024;

        public static final int attrValue99 = 0x00000058;

        public static final int attrValue100 = 0x00000002;

        public static final int attrValue101 = 0x00000016;

        public static final int attrValue102 = 0x0000000d;

        public static final int attrValue103 = 0x0000000e;

        public static final int attrValue104 = 0x00000002;

        public static final int attrValue105 = 0x00000036;

        public static final int attrValue106 = 0x00000000;

        public static final int attrValue107 = 0x00000000;

        public static final int attrValue108 = 0x00000001;

        public static final int attrValue109 = 0x00000005;

        public static final int attrValue110 = 0x00000010;

        public static final int attrValue111 = 0x00000004;

        public static final int attrValue112 = 0x00000002;

        public static final int attrValue113 = 0x00000005;

        public static final int attrValue114 = 0x00000003;

        public static final int attrValue115 = 0x00000001;

        public static final int attrValue116 = 0x00000006;

        public static final int attrValue117 = 0x00000000;

        /**
         * Holds 29 entries, indexes 0 to 28, sorted in strictly ascending order from 0x7f04005a to
         * 0x7f040429. Every entry has 0x7f04 in its upper 16 bits. Keep the order ascending, and
         * check any code that indexes this array before inserting or removing entries, because
         * each entry's index shifts. The final keyword only fixes the reference: the elements can
         * still be overwritten by any caller, and the change is seen everywhere.
         */
        public static final int[] resourceIdTable = new int[] {
            0x7f04005a, 0x7f04005b, 0x7f04005c, 0x7f040114, 0x7f040115, 0x7f040116, 0x7f040117, 0x7f040118, 0x7f040119, 0x7f040139, 0x7f040148, 0x7f040149, 0x7f040158, 0x7f0401a0, 0x7f0401a6, 0x7f0401ab, 0x7f0401ac, 0x7f0401b2, 0x7f0401ca, 0x7f0401dd, 0x7f040248, 0x7f04028f, 0x7f0402bb, 0x7f0402c9, 0x7f0402ca, 0x7f0403c4, 0x7f0403c7, 0x7f04041f, 0x7f040429,
        };

        /**
         * Unlike the array above, this and the following ints are inlined at compile time.
         */
        public static final int attrValue118 = 0x00000002;

        public static final int attrValue119 = 0x00000005;

        public static final int attrValue120 = 0x00000025;

        public static final int attrValue121 = 0x00000059;

        public static final int attrValue122 = 0x00000003;

        public static final int attrValue123 = 0x00000017;

        public static final int attrValue124 = 0x0000000e;

        public static final int attrValue125 = 0x0000000f;

        public static final int attrValue126 = 0x00000003;

        public static final int attrValue127 = 0x00000037;

        public static final int attrValue128 = 0x00000001;

        public static final int attrValue129 = 0x00000001;

        public static final int attrValue130 = 0x00000002;

        public static final int attrValue131 = 0x00000006;

        public static final int attrValue132 = 0x00000011;

        public static final int attrValue133 = 0x00000005;

        public static final int attrValue134 = 0x00000003;

        public static final int attrValue135 = 0x00000006;

        public static final int attrValue136 = 0x00000004;

        public static final int attrValue137 = 0x00000002;

        public static final int attrValue138 = 0x00000007;

        public static final int attrValue139 = 0x00000001;

        /**
         * The name states the value it holds. Changing the value without renaming the field would
         * make the name misleading.
         */
        public static final int zeroB = 0x00000000;

        public static final int attrValue140 = 0x00000003;

        public static final int attrValue141 = 0x00000006;

        public static final int attrValue142 = 0x00000026;

        public static final int attrValue143 = 0x0000005a;

        public static final int attrValue144 = 0x00000004;

        public static final int attrValue145 = 0x00000018;

        public static final int attrValue146 = 0x0000000f;

        public static final int attrValue147 = 0x00000010;

        public static final int attrValue148 = 0x00000004;

        public static final int attrValue149 = 0x00000038;

        public static final int attrValue150 = 0x00000002;

        public static final int attrValue151 = 0x00000002;

        public static final int attrValue152 = 0x00000003;

        public static final int attrValue153 = 0x00000007;

        public static final int attrValue154 = 0x00000012;

        public static final int attrValue155 = 0x00000006;

        public static final int attrValue156 = 0x00000004;

        public static final int attrValue157 = 0x00000007;

        public static final int attrValue158 = 0x00000005;

        public static final int attrValue159 = 0x00000003;

        public static final int attrValue160 = 0x00000008;

        public static final int attrValue161 = 0x00000002;

        public static final int attrValue162 = 0x00000001;

        public static final int attrValue163 = 0x00000004;

        public static final int[] attrSet66;

        public static final int attrValue164 = 0x00000027;

        public static final int attrValue165 = 0x0000005b;

        public static final int attrValue166 = 0x00000005;

        public static final int attrValue167 = 0x00000019;

        public static final int attrValue168 = 0x00000010;

        public static final int attrValue169 = 0x00000011;

        public static final int attrValue170 = 0x00000005;

        public static final int attrValue171 = 0x00000039;

        public static final int attrValue172 = 0x00000003;

        public static final int[] attrSet67;

        public static final int attrValue173 = 0x00000004;

        public static final int attrValue174 = 0x00000008;

        public static final int attrValue175 = 0x00000013;

        public static final int attrValue176 = 0x00000007;

        public static final int attrValue177 = 0x00000005;

        public static final int attrValue178 = 0x00000008;

        public static final int[] attrSet68;

        public static final int attrValue179 = 0x00000004;

        public static final int attrValue180 = 0x00000009;

        public static final int attrValue181 = 0x00000003;

        public static final int attrValue182 = 0x00000002;

        public static final int attrValue183 = 0x00000005;

        public static final int attrValue184 = 0x00000000;

        public static final int attrValue185 = 0x00000028;

        public static final int attrValue186 = 0x0000005c;

        public static final int attrValue187 = 0x00000006;

        public static final int attrValue188 = 0x0000001a;

        public static final int attrValue189 = 0x00000011;

        public static final int attrValue190 = 0x00000012;

        public static final int attrValue191 = 0x00000006;

        public static final int attrValue192 = 0x0000003a;

        public static final int attrValue193 = 0x00000004;

        public static final int attrValue194 = 0x00000000;

        public static final int attrValue195 = 0x00000005;

        public static final int attrValue196 = 0x00000009;

        public static final int attrValue197 = 0x00000014;

        public static final int attrValue198 = 0x00000008;

        public static final int attrValue199 = 0x00000006;

        public static final int attrValue200 = 0x00000009;

        public static final int attrValue201 = 0x00000000;

        public static final int attrValue202 = 0x00000005;

        public static final int attrValue203 = 0x0000000a;

        public static final int attrValue204 = 0x00000004;

        public static final int attrValue205 = 0x00000003;

        public static final int attrValue206 = 0x00000006;

        public static final int attrValue207 = 0x00000001;

        public static final int attrValue208 = 0x00000029;

        public static final int attrValue209 = 0x0000005d;

        public static final int attrValue210 = 0x00000007;

        public static final int attrValue211 = 0x0000001b;

        public static final int attrValue212 = 0x00000012;

        public static final int attrValue213 = 0x00000013;

        public static final int attrValue214 = 0x00000007;

        public static final int attrValue215 = 0x0000003b;

        public static final int attrValue216 = 0x00000005;

        public static final int attrValue217 = 0x00000001;

        public static final int[] attrSet69;

        public static final int attrValue218 = 0x0000000a;

        public static final int attrValue219 = 0x00000015;

        public static final int[] attrSet70;

        public static final int attrValue220 = 0x00000007;

        public static final int attrValue221 = 0x0000000a;

        public static final int[] attrSet71;

        public static final int attrValue222 = 0x00000006;

        public static final int attrValue223 = 0x0000000b;

        public static final int attrValue224 = 0x00000005;

        public static final int attrValue225 = 0x00000004;

        public static final int attrValue226 = 0x00000007;

        public static final int attrValue227 = 0x00000002;

        public static final int attrValue228 = 0x0000002a;

        public static final int attrValue229 = 0x0000005e;

        public static final int attrValue230 = 0x00000008;

        public static final int attrValue231 = 0x0000001c;

        public static final int attrValue232 = 0x00000013;

        public static final int attrValue233 = 0x00000014;

        public static final int attrValue234 = 0x00000008;

        public static final int attrValue235 = 0x0000003c;

        public static final int attrValue236 = 0x00000006;

        public static final int attrValue237 = 0x00000002;

        public static final int attrValue238 = 0x00000000;

        public static final int attrValue239 = 0x0000000b;

        public static final int attrValue240 = 0x00000016;

        public static final int attrValue241 = 0x00000000;

        public static final int attrValue242 = 0x00000008;

        public static final int attrValue243 = 0x0000000b;

        public static final int attrValue244 = 0x00000000;

        public static final int attrValue245 = 0x00000007;

        public static final int attrValue246 = 0x0000000c;

        public static final int[] attrSet72;

        public static final int attrValue247 = 0x00000005;

        public static final int[] attrSet73;

        public static final int attrValue248 = 0x00000003;

        public static final int attrValue249 = 0x0000002b;

        public static final int attrValue250 = 0x0000005f;

        public static final int attrValue251 = 0x00000009;

        public static final int attrValue252 = 0x0000001d;

        public static final int attrValue253 = 0x00000014;

        public static final int attrValue254 = 0x00000015;

        public static final int attrValue255 = 0x00000009;

        public static final int attrValue256 = 0x0000003d;

        public static final int attrValue257 = 0x00000007;

        public static final int[] attrSet74;

        public static final int[] attrSet75;

        public static final int attrValue258 = 0x0000000c;

        public static final int attrValue259 = 0x00000017;

        public static final int[] attrSet76;

        public static final int attrValue260 = 0x00000009;

        public static final int attrValue261 = 0x0000000c;

        public static final int attrValue262 = 0x00000001;

        public static final int attrValue263 = 0x00000008;

        public static final int attrValue264 = 0x0000000d;

        public static final int attrValue265 = 0x00000000;

        public static final int attrValue266 = 0x00000006;

        public static final int attrValue267 = 0x00000000;

        public static final int attrValue268 = 0x00000004;

        public static final int attrValue269 = 0x0000002c;

        public static final int attrValue270 = 0x00000060;

        public static final int[] attrSet77;

        public static final int attrValue271 = 0x0000001e;

        public static final int attrValue272 = 0x00000015;

        public static final int attrValue273 = 0x00000016;

        public static final int attrValue274 = 0x0000000a;

        public static final int attrValue275 = 0x0000003e;

        public static final int[] attrSet78;

        public static final int attrValue276 = 0x00000000;

        public static final int attrValue277 = 0x00000000;

        public static final int[] attrSet79;

        public static final int attrValue278 = 0x00000018;

        public static final int attrValue279 = 0x00000000;

        public static final int attrValue280 = 0x0000000a;

        public static final int attrValue281 = 0x0000000d;

        public static final int attrValue282 = 0x00000002;

        public static final int attrValue283 = 0x00000009;

        public static final int attrValue284 = 0x0000000e;

        public static final int attrValue285 = 0x00000001;

        public static final int attrValue286 = 0x00000007;

        public static final int attrValue287 = 0x00000001;

        public static final int attrValue288 = 0x00000005;

        public static final int attrValue289 = 0x0000002d;

        public static final int attrValue290 = 0x00000061;

        public static final int attrValue291 = 0x00000000;

        public static final int attrValue292 = 0x0000001f;

        public static final int[] attrSet80;

        public static final int attrValue293 = 0x00000017;

        public static final int attrValue294 = 0x0000000b;

        public static final int attrValue295 = 0x0000003f;

        public static final int attrValue296 = 0x00000000;

        public static final int attrValue297 = 0x00000001;

        public static final int attrValue298 = 0x00000001;

        public static final int attrValue299 = 0x00000000;

        public static final int attrValue300 = 0x00000019;

        public static final int attrValue301 = 0x00000001;

        public static final int attrValue302 = 0x0000000b;

        public static final int attrValue303 = 0x0000000e;

        public static final int attrValue304 = 0x00000003;

        public static final int attrValue305 = 0x0000000a;

        public static final int attrValue306 = 0x0000000f;

        public static final int attrValue307 = 0x00000002;

        public static final int attrValue308 = 0x00000008;

        public static final int attrValue309 = 0x00000002;

        public static final int attrValue310 = 0x00000006;

        public static final int attrValue311 = 0x0000002e;

        public static final int attrValue312 = 0x00000062;

        public static final int attrValue313 = 0x00000001;

        public static final int attrValue314 = 0x00000020;

        public static final int attrValue315 = 0x00000000;

        public static final int attrValue316 = 0x00000018;

        public static final int attrValue317 = 0x0000000c;

        public static final int attrValue318 = 0x00000040;

        public static final int attrValue319 = 0x00000001;

        public static final int[] attrSet81;

        public static final int attrValue320 = 0x00000002;

        public static final int attrValue321 = 0x00000001;

        public static final int attrValue322 = 0x0000001a;

        public static final int attrValue323 = 0x00000002;

        public static final int[] attrSet82;

        public static final int attrValue324 = 0x0000000f;

        public static final int attrValue325 = 0x00000004;

        public static final int attrValue326 = 0x0000000b;

        public static final int attrValue327 = 0x00000010;

        public static final int attrValue328 = 0x00000003;

        public static final int attrValue329 = 0x00000009;

        public static final int attrValue330 = 0x00000003;

        public static final int attrValue331 = 0x00000007;

        public static final int attrValue332 = 0x0000002f;

        public static final int attrValue333 = 0x00000063;

        public static final int attrValue334 = 0x00000002;

        public static final int attrValue335 = 0x00000021;

        public static final int attrValue336 = 0x00000001;

        public static final int attrValue337 = 0x00000019;

        public static final int attrValue338 = 0x0000000d;

        public static final int attrValue339 = 0x00000041;

        public static final int[] attrSet83;

        public static final int attrValue340 = 0x00000000;

        public static final int attrValue341 = 0x00000003;

        public static final int attrValue342 = 0x00000002;

        public static final int attrValue343 = 0x0000001b;

        public static final int attrValue344 = 0x00000003;

        public static final int attrValue345 = 0x00000000;

        public static final int attrValue346 = 0x00000010;

        public static final int attrValue347 = 0x00000005;

        public static final int attrValue348 = 0x0000000c;

        public static final int attrValue349 = 0x00000011;

        public static final int[] attrSet84;

        public static final int attrValue350 = 0x0000000a;

        public static final int attrValue351 = 0x00000004;

        public static final int attrValue352 = 0x00000008;

        public static final int attrValue353 = 0x00000030;

        public static final int attrValue354 = 0x00000064;

        public static final int attrValue355 = 0x00000003;

        public static final int[] attrSet85;

        public static final int attrValue356 = 0x00000002;

        public static final int attrValue357 = 0x0000001a;

        public static final int attrValue358 = 0x0000000e;

        public static final int attrValue359 = 0x00000042;

        public static final int attrValue360 = 0x00000000;

        public static final int attrValue361 = 0x00000001;

        public static final int attrValue362 = 0x00000004;

        public static final int attrValue363 = 0x00000003;

        public static final int attrValue364 = 0x0000001c;

        public static final int attrValue365 = 0x00000004;

        public static final int[] attrSet86;

        public static final int attrValue366 = 0x00000011;

        public static final int attrValue367 = 0x00000006;

        public static final int[] attrSet87;

        public static final int attrValue368 = 0x00000012;

        public static final int attrValue369 = 0x00000000;

        public static final int attrValue370 = 0x0000000b;

        public static final int attrValue371 = 0x00000005;

        public static final int attrValue372 = 0x00000009;

        public static final int attrValue373 = 0x00000031;

        public static final int attrValue374 = 0x00000065;

        public static final int[] attrSet88;

        public static final int attrValue375 = 0x00000000;

        public static final int attrValue376 = 0x00000003;

        public static final int attrValue377 = 0x0000001b;

        public static final int attrValue378 = 0x0000000f;

        public static final int attrValue379 = 0x00000043;

        public static final int attrValue380 = 0x00000001;

        public static final int[] attrSet89;

        public static final int attrValue381 = 0x00000005;

        public static final int attrValue382 = 0x00000004;

        public static final int attrValue383 = 0x0000001d;

        public static final int attrValue384 = 0x00000005;

        public static final int attrValue385 = 0x00000000;

        public static final int attrValue386 = 0x00000012;

        public static final int attrValue387 = 0x00000007;

        public static final int attrValue388 = 0x00000000;

        public static final int attrValue389 = 0x00000013;

        public static final int attrValue390 = 0x00000001;

        public static final int attrValue391 = 0x0000000c;

        public static final int[] attrSet90;

        public static final int attrValue392 = 0x0000000a;

        public static final int attrValue393 = 0x00000032;

        public static final int attrValue394 = 0x00000066;

        public static final int attrValue395 = 0x00000000;

        public static final int attrValue396 = 0x00000001;

        public static final int attrValue397 = 0x00000004;

        public static final int attrValue398 = 0x0000001c;

        public static final int attrValue399 = 0x00000010;

        public static final int attrValue400 = 0x00000044;

        public static final int[] attrSet91;

        public static final int attrValue401 = 0x00000000;

        public static final int attrValue402 = 0x00000006;

        public static final int attrValue403 = 0x00000005;

        public static final int attrValue404 = 0x0000001e;

        public static final int attrValue405 = 0x00000006;

        public static final int[] attrSet92;

        public static final int attrValue406 = 0x00000013;

        public static final int attrValue407 = 0x00000008;

        public static final int attrValue408 = 0x00000001;

        public static final int attrValue409 = 0x00000014;

        public static final int attrValue410 = 0x0000000d;

        public static final int attrValue411 = 0x00000000;

        public static final int[] attrSet93;

        public static final int attrValue412 = 0x00000033;

        public static final int attrValue413 = 0x00000067;

        public static final int[] attrSet94;

        public static final int attrValue414 = 0x00000002;

        public static final int attrValue415 = 0x00000005;

        public static final int attrValue416 = 0x0000001d;

        public static final int attrValue417 = 0x00000011;

        public static final int attrValue418 = 0x00000045;

        public static final int attrValue419 = 0x00000000;

        public static final int attrValue420 = 0x00000001;

        public static final int attrValue421 = 0x00000007;

        public static final int[] attrSet95;

        public static final int attrValue422 = 0x0000001f;

        public static final int attrValue423 = 0x00000007;

        public static final int attrValue424 = 0x00000000;

        public static final int attrValue425 = 0x00000014;

        public static final int attrValue426 = 0x00000009;

        public static final int attrValue427 = 0x00000002;

        public static final int attrValue428 = 0x00000015;

        public static final int attrValue429 = 0x0000000e;

        public static final int attrValue430 = 0x00000001;

        public static final int attrValue431 = 0x00000000;

        public static final int attrValue432 = 0x00000034;

        public static final int attrValue433 = 0x00000068;

        public static final int attrValue434 = 0x00000000;

        public static final int attrValue435 = 0x00000003;

        public static final int attrValue436 = 0x00000006;

        public static final int attrValue437 = 0x0000001e;

        public static final int attrValue438 = 0x00000012;

        public static final int attrValue439 = 0x00000046;

        public static final int attrValue440 = 0x00000001;

        public static final int attrValue441 = 0x00000002;

        public static final int attrValue442 = 0x00000008;

        public static final int attrValue443 = 0x00000000;

        public static final int[] attrSet96;

        public static final int attrValue444 = 0x00000008;

        public static final int attrValue445 = 0x00000001;

        public static final int attrValue446 = 0x00000015;

        public static final int attrValue447 = 0x0000000a;

        public static final int attrValue448 = 0x00000003;

        public static final int attrValue449 = 0x00000016;

        public static final int[] attrSet97;

        public static final int attrValue450 = 0x00000001;

        public static final int attrValue451 = 0x00000035;

        public static final int attrValue452 = 0x00000069;

        public static final int attrValue453 = 0x00000001;

        public static final int attrValue454 = 0x00000004;

        public static final int attrValue455 = 0x00000007;

        public static final int attrValue456 = 0x0000001f;

        public static final int attrValue457 = 0x00000013;

        public static final int attrValue458 = 0x00000047;

        public static final int attrValue459 = 0x00000002;

        public static final int attrValue460 = 0x00000003;

        public static final int[] attrSet98;

        public static final int attrValue461 = 0x00000001;

        public static final int attrValue462 = 0x00000000;

        public static final int attrValue463 = 0x00000009;

        public static final int attrValue464 = 0x00000002;

        public static final int attrValue465 = 0x00000016;

        public static final int attrValue466 = 0x0000000b;

        public static final int attrValue467 = 0x00000004;

        public static final int attrValue468 = 0x00000017;

        public static final int attrValue469 = 0x00000010;

        public static final int attrValue470 = 0x00000000;

        public static final int attrValue471 = 0x00000002;

        public static final int attrValue472 = 0x00000036;

        public static final int attrValue473 = 0x0000006a;

        public static final int attrValue474 = 0x00000002;

        public static final int attrValue475 = 0x00000005;

        public static final int attrValue476 = 0x00000008;

        public static final int attrValue477 = 0x00000020;

        public static final int attrValue478 = 0x00000014;

        public static final int attrValue479 = 0x00000048;

        public static final int attrValue480 = 0x00000003;

        public static final int attrValue481 = 0x00000004;

        public static final int attrValue482 = 0x00000000;

        public static final int attrValue483 = 0x00000002;

        public static final int attrValue484 = 0x00000001;

        public static final int attrValue485 = 0x0000000a;

        public static final int attrValue486 = 0x00000003;

        public static final int attrValue487 = 0x00000017;

        public static final int attrValue488 = 0x0000000c;

        public static final int attrValue489 = 0x00000005;

        public static final int attrValue490 = 0x00000018;

        public static final int attrValue491 = 0x00000011;

        public static final int attrValue492 = 0x00000001;

        public static final int attrValue493 = 0x00000003;

        public static final int attrValue494 = 0x00000037;

        public static final int attrValue495 = 0x0000006b;

        public static final int attrValue496 = 0x00000003;

        public static final int[] attrSet99;

        public static final int attrValue497 = 0x00000009;

        public static final int attrValue498 = 0x00000021;

        public static final int attrValue499 = 0x00000015;

        public static final int attrValue500 = 0x00000049;

        public static final int attrValue501 = 0x00000004;

        public static final int attrValue502 = 0x00000005;

        public static final int attrValue503 = 0x00000001;

        public static final int attrValue504 = 0x00000003;

        public static final int attrValue505 = 0x00000002;

        public static final int attrValue506 = 0x0000000b;

        public static final int attrValue507 = 0x00000004;

        public static final int attrValue508 = 0x00000018;

        public static final int attrValue509 = 0x0000000d;

        public static final int attrValue510 = 0x00000006;

        public static final int attrValue511 = 0x00000019;

        public static final int attrValue512 = 0x00000012;

        public static final int attrValue513 = 0x00000002;

        public static final int attrValue514 = 0x00000004;

        public static final int attrValue515 = 0x00000038;

        public static final int attrValue516 = 0x0000006c;

        public static final int attrValue517 = 0x00000004;

        public static final int attrValue518 = 0x00000000;

        public static final int attrValue519 = 0x0000000a;

        public static final int attrValue520 = 0x00000022;

        public static final int attrValue521 = 0x00000016;

        public static final int attrValue522 = 0x0000004a;

        public static final int attrValue523 = 0x00000005;

        public static final int[] attrSet100;

        public static final int attrValue524 = 0x00000002;

        public static final int attrValue525 = 0x00000004;

        public static final int attrValue526 = 0x00000003;

        public static final int[] attrSet101;

        public static final int attrValue527 = 0x00000005;

        public static final int attrValue528 = 0x00000019;

        public static final int[] attrSet102;

        public static final int attrValue529 = 0x00000007;

        public static final int attrValue530 = 0x0000001a;

        public static final int attrValue531 = 0x00000013;

        public static final int attrValue532 = 0x00000003;

        public static final int attrValue533 = 0x00000005;

        public static final int attrValue534 = 0x00000039;

        public static final int attrValue535 = 0x0000006d;

        public static final int attrValue536 = 0x00000005;

        public static final int attrValue537 = 0x00000001;

        public static final int attrValue538 = 0x0000000b;

        public static final int attrValue539 = 0x00000023;

        public static final int attrValue540 = 0x00000017;

        public static final int attrValue541 = 0x0000004b;

        public static final int attrValue542 = 0x00000006;

        public static final int attrValue543 = 0x00000000;

        public static final int attrValue544 = 0x00000003;

        public static final int attrValue545 = 0x00000005;

        public static final int attrValue546 = 0x00000004;

        public static final int attrValue547 = 0x00000000;

        public static final int attrValue548 = 0x00000006;

        public static final int attrValue549 = 0x0000001a;

        public static final int attrValue550 = 0x00000000;

        public static final int attrValue551 = 0x00000008;

        public static final int attrValue552 = 0x0000001b;

        public static final int attrValue553 = 0x00000014;

        public static final int[] attrSet103;

        public static final int attrValue554 = 0x00000006;

        public static final int attrValue555 = 0x0000003a;

        public static final int attrValue556 = 0x0000006e;

        public static final int attrValue557 = 0x00000006;

        public static final int attrValue558 = 0x00000002;

        public static final int attrValue559 = 0x0000000c;

        public static final int attrValue560 = 0x00000024;

        public static final int attrValue561 = 0x00000018;

        public static final int attrValue562 = 0x0000004c;

        public static final int attrValue563 = 0x00000007;

        public static final int[] attrSet104;

        public static final int[] attrSet105;

        public static final int attrValue564 = 0x00000006;

        public static final int attrValue565 = 0x00000005;

        public static final int attrValue566 = 0x00000001;

        public static final int attrValue567 = 0x00000007;

        public static final int attrValue568 = 0x0000001b;

        public static final int attrValue569 = 0x00000001;

        public static final int attrValue570 = 0x00000009;

        public static final int attrValue571 = 0x0000001c;

        public static final int attrValue572 = 0x00000015;

        public static final int attrValue573 = 0x00000000;

        public static final int attrValue574 = 0x00000007;

        public static final int attrValue575 = 0x0000003b;

        public static final int attrValue576 = 0x0000006f;

        public static final int attrValue577 = 0x00000007;

        public static final int attrValue578 = 0x00000003;

        public static final int attrValue579 = 0x0000000d;

        public static final int attrValue580 = 0x00000025;

        public static final int attrValue581 = 0x00000019;

        public static final int attrValue582 = 0x0000004d;

        public static final int attrValue583 = 0x00000008;

        public static final int attrValue584 = 0x00000000;

        public static final int attrValue585 = 0x00000000;

        public static final int attrValue586 = 0x00000007;

        public static final int[] attrSet106;

        public static final int attrValue587 = 0x00000002;

        public static final int attrValue588 = 0x00000008;

        public static final int attrValue589 = 0x0000001c;

        public static final int attrValue590 = 0x00000002;

        public static final int attrValue591 = 0x0000000a;

        public static final int[] attrSet107;

        public static final int attrValue592 = 0x00000016;

        public static final int attrValue593 = 0x00000001;

        public static final int attrValue594 = 0x00000008;

        public static final int attrValue595 = 0x0000003c;

        public static final int attrValue596 = 0x00000070;

        public static final int attrValue597 = 0x00000008;

        public static final int attrValue598 = 0x00000004;

        public static final int attrValue599 = 0x0000000e;

        public static final int attrValue600 = 0x00000026;

        public static final int attrValue601 = 0x0000001a;

        public static final int attrValue602 = 0x0000004e;

        public static final int attrValue603 = 0x00000009;

        public static final int attrValue604 = 0x00000001;

        public static final int attrValue605 = 0x00000001;

        public static final int attrValue606 = 0x00000008;

        public static final int attrValue607 = 0x00000000;

        public static final int[] attrSet108;

        public static final int attrValue608 = 0x00000009;

        public static final int attrValue609 = 0x0000001d;

        public static final int[] attrSet109;

        public static final int attrValue610 = 0x0000000b;

        public static final int attrValue611 = 0x00000000;

        public static final int attrValue612 = 0x00000017;

        public static final int attrValue613 = 0x00000002;

        public static final int attrValue614 = 0x00000009;

        public static final int attrValue615 = 0x0000003d;

        public static final int attrValue616 = 0x00000071;

        public static final int attrValue617 = 0x00000009;

        public static final int attrValue618 = 0x00000005;

        public static final int attrValue619 = 0x0000000f;

        public static final int attrValue620 = 0x00000027;

        public static final int attrValue621 = 0x0000001b;

        public static final int attrValue622 = 0x0000004f;

        public static final int attrValue623 = 0x0000000a;

        public static final int[] attrSet110;

        public static final int[] attrSet111;

        public static final int attrValue624 = 0x00000009;

        public static final int attrValue625 = 0x00000001;

        public static final int attrValue626 = 0x00000000;

        public static final int attrValue627 = 0x0000000a;

        public static final int attrValue628 = 0x0000001e;

        public static final int attrValue629 = 0x00000000;

        public static final int attrValue630 = 0x0000000c;

        public static final int attrValue631 = 0x00000001;

        public static final int attrValue632 = 0x00000018;

        public static final int attrValue633 = 0x00000003;

        public static final int attrValue634 = 0x0000000a;

        public static final int attrValue635 = 0x0000003e;

        public static final int attrValue636 = 0x00000072;
        public static final int ten = 10;
        public static final int six = 6;
        public static final int[] attrSet112;
        /**
         * forty addresses the 41st entry, so only arrays with at least 41 elements can take it,
         * such as attrSet93 or attrSet27.
         */
        public static final int forty = 40;
        public static final int twentyEight = 28;
        public static final int[] attrSet113;
        public static final int eleven = 11;
        /**
         * zeroB, zeroZb and zeroZc all equal 0. They are separate names for the first position of
         * different sets, not one shared value, so change them one by one.
         */
        public static final int zeroZb = 0;
        public static final int zeroZc = 0;
        public static final int tenD = 10;
        public static final int two = 2;
        public static final int[] attrSet114;
        public static final int elevenG = 11;
        public static final int thirtyOne = 31;
        public static final int one = 1;
        public static final int thirteen = 13;
        public static final int twoK = 2;

        static {
            // Within each array the values run in ascending order, and appending or inserting must
            // keep that order. A styled attribute read on Android reports results by position in
            // the requested array, and lookups in such sets assume sorted ids.
            attrSet09 = new int[]{16842931};
            attrSet14 = new int[]{16843071};
            // This empty set is a valid request that reads no attributes. Any index used against
            // it is out of range, including 0.
            attrSet21 = new int[0];
            // Results come back in the same order as these ids, so an index constant means "the
            // nth id here". Inserting an id in the middle shifts every later index for this set.
            attrSet25 = new int[]{2130968666, 2130968667, 2130968817, 2130968992, 2130969543, 2130969641};
            attrSet42 = new int[]{2130968931, 2130969036};
            attrSet45 = new int[]{2130968626, 2130968627, 2130968628};
            attrSet60 = new int[]{16842994, 2130968757, 2130968758, 2130969151, 2130969152, 2130969227, 2130969435, 2130969444};
            attrSet73 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            attrSet90 = new int[]{16842960, 16843161};
            attrSet97 = new int[]{16843161, 16843849, 16843850, 16843851};
            attrSet103 = new int[]{16842964, 16843919, 16844096, 2130968920, 2130968934, 2130969144};
            attrSet02 = new int[]{2130969525, 2130969526, 2130969527, 2130969528};
            attrSet19 = new int[]{2130969135, 2130969136};
            attrSet26 = new int[]{16843033, 2130969457, 2130969629, 2130969630};
            attrSet38 = new int[]{16843074, 2130969626, 2130969627, 2130969628};
            attrSet51 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            // One id may appear in several sets; 16842804 is in attrSet03, attrSet36, attrSet51
            // and attrSet66. Each set is read on its own, and sharing a value creates no link
            // between them.
            attrSet66 = new int[]{16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968966, 2130968971,
                    2130969062, 2130969146, 2130969578};
            // This is one of the largest sets. Its index constants must be counted against this
            // exact list, and removing one id renumbers every entry after it.
            attrSet93 = new int[]{16842839, 16842926, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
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
            // This is the second empty set. It reads nothing, and no index constant is valid for
            // it.
            attrSet15 = new int[0];
            attrSet20 = new int[]{2130969459, 2130969460, 2130969507};
            attrSet29 = new int[]{2130969458, 2130969477, 2130969508};
            attrSet39 = new int[]{2130968669, 2130968945, 2130968946, 2130968947, 2130968948, 2130968999};
            attrSet57 = new int[]{2130968920, 2130969047, 2130969049, 2130969051, 2130969052, 2130969056, 2130969057,
                    2130969058, 2130969061, 2130969201};
            attrSet77 = new int[]{2130968676, 2130968677, 2130968679, 2130968680};
            // This entry is read from ResATTR when this class initializes, so its value depends on
            // ResATTR being initialized first. The literal ids in the other sets are fixed when
            // this class is compiled.
            attrSet88 = new int[]{ResATTR.allowStacking};
            attrSet94 = new int[]{16843071, 16843072, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774,
                    2130968858, 2130968859, 2130968860, 2130968861, 2130968862};
            attrSet03 = new int[]{16842804, 16842923, 16843039, 16843087, 16843237, 2130968785, 2130968786, 2130968787,
                    2130968789, 2130968790, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797,
                    2130968798, 2130968803, 2130968804, 2130968805, 2130968810, 2130968811, 2130968812, 2130968813,
                    2130968814, 2130968815, 2130968816, 2130968997, 2130969011, 2130969015, 2130969365, 2130969431,
                    2130969603, 2130969605};
            attrSet85 = new int[]{2130968784, 2130968799, 2130968800, 2130968801, 2130969445, 2130969446};
            attrSet99 = new int[]{2130969458, 2130969460, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468,
                    2130969469, 2130969491, 2130969508, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515,
                    2130969516, 2130969517, 2130969520};
            // This set overlaps heavily with attrSet99 but adds extra ids, such as 2130969478.
            // Positions therefore differ between the two, and an index from one set does not carry
            // over to the other.
            attrSet30 = new int[]{2130969458, 2130969460, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468,
                    2130969469, 2130969478, 2130969491, 2130969508, 2130969511, 2130969512, 2130969513, 2130969515,
                    2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522};
            attrSet80 = new int[]{2130968820, 2130968821, 2130968864, 2130968935, 2130968936, 2130968937, 2130968938,
                    2130968939, 2130968940, 2130968941, 2130969384, 2130969386, 2130969530, 2130969631, 2130969632,
                    2130969643};
            attrSet112 = new int[]{2130969071, 2130969072};
            attrSet04 = new int[]{16843173, 16843551, 2130968652};
            attrSet16 = new int[]{16843015, 2130968762, 2130968763};
            attrSet27 = new int[]{16842948, 16843039, 16843040, 16843071, 16843072, 2130968673, 2130968674, 2130968782,
                    2130968848, 2130968849, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
                    2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
                    2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
                    2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
                    2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
                    2130969111, 2130969112, 2130969113, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
                    2130969120, 2130969121, 2130969122, 2130969126};
            attrSet46 = new int[]{2130968850, 2130968921};
            // This set repeats most of attrSet27 after a longer leading group of ids. The same id
            // sits at a different position here, so indexes cannot be shared with attrSet27.
            attrSet58 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968673,
                    2130968674, 2130968782, 2130968849, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077,
                    2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
                    2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093,
                    2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
                    2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
                    2130969110, 2130969111, 2130969112, 2130969113, 2130969115, 2130969116, 2130969117, 2130969118,
                    2130969119, 2130969120, 2130969121, 2130969122};
            attrSet113 = new int[]{2130969060, 2130969529};
            attrSet05 = new int[]{16842931, 2130969067, 2130969068, 2130969070, 2130969114, 2130969124, 2130969125};
            attrSet28 = new int[]{2130968863, 2130968873, 2130968874, 2130968909, 2130969272, 2130969382, 2130969421,
                    2130969656};
            // Single-element sets built from a ResATTR field allow only index 0. Their order
            // constraint is trivially met, but the field value must exist when this class loads.
            attrSet47 = new int[]{ResATTR.gifMoviewViewStyle};
            attrSet55 = new int[]{2130968691, 2130968692};
            attrSet63 = new int[]{2130968656, 2130968657, 2130968672, 2130968822, 2130968913, 2130968985, 2130969453,
                    2130969612};
            attrSet78 = new int[]{2130968993, 2130969677};
            attrSet83 = new int[]{2130969262, 2130969263};
            attrSet91 = new int[]{2130968669, 2130968670, 2130968684, 2130968920, 2130968949, 2130968950, 2130968997,
                    2130969005, 2130969195, 2130969279, 2130969365, 2130969431, 2130969662};
            attrSet01 = new int[]{ResATTR.behavior_autoHide};
            attrSet07 = new int[]{2130969054, 2130969147};
            attrSet17 = new int[]{2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977};
            attrSet33 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968970, 2130968978, 2130968979,
                    2130968980, 2130969657};
            attrSet64 = new int[]{16843017, 16843264, 2130968981};
            // attrSet74 holds a subset of these ids. Because each set is indexed by position, the
            // second id is at position 2 here and at position 1 in attrSet74.
            attrSet67 = new int[]{16842755, 16842960, 16842961};
            attrSet74 = new int[]{16842755, 16842961};
            attrSet81 = new int[]{2130968986, 2130969271};
            attrSet89 = new int[]{2130968893, 2130968894, 2130968895, 2130969388, 2130969391, 2130969422};
            attrSet100 = new int[]{ResATTR.allowShortcuts};
            attrSet104 = new int[]{2130969393, 2130969396};
            attrSet110 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                    16844049, 16844050, 16844051};
            attrSet31 = new int[]{16843173, 16844052};
            attrSet35 = new int[]{2130969220, 2130969223, 2130969224, 2130969225, 2130969226};
            attrSet52 = new int[]{2130969221, 2130969222};
            attrSet61 = new int[]{2130969038, 2130969451, 2130969642, 2130969664, 2130969665, 2130969666};
            attrSet69 = new int[]{16842948};
            attrSet75 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968905, 2130968907, 2130969200,
                    2130969429};
            attrSet98 = new int[]{16842931, 16842996, 16842997, 16843137};
            attrSet105 = new int[]{16843436, 16843437};
            attrSet111 = new int[]{2130968808, 2130969027, 2130969028};
            attrSet06 = new int[]{2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
                    2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
                    2130969180};
            attrSet48 = new int[]{2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130969280,
                    2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969545};
            attrSet79 = new int[]{2130968707, 2130969182, 2130969228, 2130969249, 2130969658, 2130969667};
            attrSet95 = new int[]{16843191, 16843192, 16843193, 16843194, 2130968669, 2130968670, 2130968867, 2130969010,
                    2130969012, 2130969013, 2130969014, 2130969016, 2130969017, 2130969365, 2130969532, 2130969534};
            attrSet10 = new int[]{2130969532, 2130969534};
            attrSet22 = new int[]{2130968691, 2130968692, 2130968792, 2130968802, 2130968806, 2130968823, 2130968824,
                    2130968830, 2130968831, 2130968833, 2130968919, 2130968969, 2130969190, 2130969191, 2130969232,
                    2130969385, 2130969449, 2130969574, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583,
                    2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969593, 2130969598, 2130969599,
                    2130969604};
            attrSet96 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            attrSet106 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                    16843235, 16843236, 16843237, 16843375, 2130968605, 2130968623, 2130968624, 2130968653, 2130968851,
                    2130969016, 2130969017, 2130969236, 2130969428, 2130969648};
            attrSet53 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969277, 2130969537};
            attrSet70 = new int[]{ResATTR.moPubAdSize};
            attrSet76 = new int[]{16842964, 16842973, 16843039, 2130968920, 2130968991, 2130969047, 2130969048, 2130969050,
                    2130969052, 2130969055, 2130969058, 2130969201};
            attrSet101 = new int[]{16843126, 16843465, 2130969248};
            attrSet108 = new int[]{ResATTR.state_above_anchor};
            attrSet114 = new int[]{16842986, 2130968629, 2130969069, 2130969123, 2130969139, 2130969140};
            attrSet18 = new int[]{2130968658, 2130969065, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
                    2130969133, 2130969134, 2130969193, 2130969212, 2130969216};
            attrSet49 = new int[]{2130969250, 2130969254};
            attrSet59 = new int[]{16842948, 16842987, 16842993, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959,
                    2130969066, 2130969361, 2130969452, 2130969523};
            attrSet82 = new int[]{ResATTR.insetForeground};
            attrSet86 = new int[]{ResATTR.behavior_overlapTop};
            attrSet92 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968810, 2130968847, 2130968896, 2130968988,
                    2130969026, 2130969063, 2130969319, 2130969320, 2130969389, 2130969390, 2130969538, 2130969544,
                    2130969676};
            attrSet11 = new int[]{2130969035, 2130969233, 2130969381, 2130969394, 2130969395, 2130969397, 2130969539};
            attrSet34 = new int[]{ResATTR.featureType};
            attrSet40 = new int[]{2130968759, 2130968832, 2130969383};
            attrSet50 = new int[]{16842986, 16842987, 2130969458, 2130969461, 2130969462, 2130969463, 2130969470, 2130969471,
                    2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969479, 2130969480, 2130969481,
                    2130969482, 2130969483, 2130969484, 2130969486, 2130969487, 2130969488, 2130969489, 2130969492,
                    2130969493, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502,
                    2130969503, 2130969504, 2130969505, 2130969508, 2130969509};
            attrSet12 = new int[]{2130969137, 2130969138};
            attrSet23 = new int[]{2130969449, 2130969450};
            attrSet32 = new int[]{16843039, 2130968920, 2130969192};
            attrSet41 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969275};
            // This set holds the same ids in the same order as attrSet73. They are distinct array
            // objects, so a write into one does not change the other.
            attrSet56 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            attrSet68 = new int[]{16843161};
            attrSet71 = new int[]{16843044, 16843045, 16843074, 2130969434, 2130969456, 2130969548, 2130969549, 2130969551,
                    2130969622, 2130969623, 2130969624, 2130969651, 2130969652, 2130969653};
            attrSet102 = new int[]{16842754, 16842994, 16843087};
            attrSet109 = new int[]{2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558,
                    2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566,
                    2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969575,
                    2130969576, 2130969577};
            // The ids here stay in ascending order across the boundary between the two value
            // ranges. Ids with smaller values always come first in every set.
            attrSet62 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                    16843108, 16843692, 2130968971, 2130969578};
            attrSet87 = new int[]{16842906, 16843088, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698,
                    2130968699, 2130968700, 2130968701, 2130968877, 2130968878, 2130968879, 2130968880, 2130968929,
                    2130968930, 2130968994, 2130968995, 2130968996, 2130969000, 2130969001, 2130969002, 2130969264,
                    2130969265, 2130969266, 2130969267, 2130969268};
            attrSet36 = new int[]{16842804, 2130968924, 2130968925};
            attrSet43 = new int[]{16842927, 16843072, 2130968756, 2130968818, 2130968819, 2130968852, 2130968853, 2130968854,
                    2130968855, 2130968856, 2130968857, 2130969160, 2130969161, 2130969194, 2130969229, 2130969230,
                    2130969275, 2130969540, 2130969541, 2130969542, 2130969631, 2130969633, 2130969634, 2130969635,
                    2130969636, 2130969637, 2130969638, 2130969639, 2130969640};
            attrSet107 = new int[]{2130969485, 2130969490, 2130969494, 2130969495, 2130969506, 2130969510};
            attrSet08 = new int[]{ResATTR.gradientOrientation};
            attrSet13 = new int[]{2130968922, 2130969671};
            attrSet24 = new int[]{16842752, 16842970, 2130969251, 2130969253, 2130969611};
            attrSet37 = new int[]{16842964, 2130968669, 2130968670};
            attrSet44 = new int[]{16842948};
            attrSet54 = new int[]{16842960, 16842994, 16842995};
            attrSet65 = new int[]{2130968835, 2130968837, 2130968838, 2130968842, 2130968843, 2130968845};
            attrSet72 = new int[]{2130968836, 2130968840, 2130968841, 2130968846};
            attrSet84 = new int[]{2130968839, 2130968844};
        }

        /**
         * The private constructor keeps this holder from being instantiated. All access goes
         * through the static members.
         */
        private AttrIds2() {}
    }

    /**
     * XML resource ids.
     */
    public static final class XmlResources {
        /**
         * These ids are taken from ResXML. If ResXML's fields are compile-time constants, the
         * values are copied in here at compile time and need a recompile to follow changes.
         * Otherwise they are read when this class first initializes.
         */
        public static final int libmtsnsFileProviderPath = ResXML.libmtsns_file_provider_path;
        public static final int mtcameraSecurityPrograms = ResXML.mtcamera_security_programs;
        public static final int networkSecurityConfig = ResXML.network_security_config;

        /**
         * The private constructor keeps this holder from being instantiated, because it only
         * exposes static ids.
         */
        private XmlResources() {}
    }
}
