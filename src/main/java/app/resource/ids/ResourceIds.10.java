package app.resource.ids;
import com.res.provider.ResSTYLE;

/**
 * Holds int style identifiers copied from ResSTYLE so callers can refer to styles through this
 * class instead of importing ResSTYLE. Each field only re-exposes a ResSTYLE value and adds no
 * logic of its own.
 */
public final class ResourceIds {

    /**
     * Each constant takes its value from ResSTYLE when this class is initialized. A field here is
     * exactly as valid as the ResSTYLE field it reads. Renaming or removing a style on the
     * ResSTYLE side breaks compilation here, not at run time.
     */
    public static final class  StyleIds{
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

        /**
         * This name keeps the ResSTYLE spelling instead of the camel-case form used around it.
         * Code that references AlertDialog_AppCompat_Light depends on that exact spelling, so it
         * cannot be renamed without updating those callers.
         */
        public static final int AlertDialog_AppCompat_Light = ResSTYLE.AlertDialog_AppCompat_Light;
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
        /**
         * Like AlertDialog_AppCompat_Light, this field keeps the underscored ResSTYLE name.
         * baseTextAppearanceBody2, the field for the related Body2 style, uses camel case, so the
         * Body1 and Body2 fields are spelled differently.
         */
        public static final int Base_TextAppearance_AppCompat_Body1 = ResSTYLE.Base_TextAppearance_AppCompat_Body1;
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

    }
}
