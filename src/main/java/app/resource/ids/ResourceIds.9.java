package app.resource.ids;

import com.res.provider.ResSTYLE;

// The nested StyleIds holder gives style resource identifiers as constants.
public final class ResourceIds {

    /**
     * Each field copies the same-named field of ResSTYLE, so this holder never defines an
     * identifier of its own. Its values are exactly whatever ResSTYLE holds when this class is
     * initialized. Callers can refer to styles through StyleIds without importing ResSTYLE
     * directly.
     */
    public static final class StyleIds {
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
    }

}
