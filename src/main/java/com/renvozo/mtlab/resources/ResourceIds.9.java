package com.renvozo.mtlab.resources;
import com.res.provider.ResSTYLE;

/**
 * Resource id constants.
 */
public final class ResourceIds {
    /**
     * Style resource id constants.
     */
    public static final class StyleIds {
        /**
         * Each field copies one id from ResSTYLE, and the field name is the ResSTYLE name in camel
         * case. If the ResSTYLE field is a compile-time constant, Java inlines its value here and
         * into every class that reads these fields. A changed id then takes effect only after
         * those classes are recompiled, not just this one.
         */
        public static final int alertDialogAppCompatLight = ResSTYLE.AlertDialog_AppCompat_Light;
        /**
         * The Base_ entries sit beside their non-Base counterparts, such as
         * baseTextAppearanceAppCompatMedium and textAppearanceAppCompatMedium. They are separate
         * ResSTYLE names, so each keeps its own id.
         */
        public static final int baseTextAppearanceAppCompatBody1 = ResSTYLE.Base_TextAppearance_AppCompat_Body1;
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
    }

}
