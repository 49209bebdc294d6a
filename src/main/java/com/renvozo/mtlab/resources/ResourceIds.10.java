package com.renvozo.mtlab.resources;

import com.res.provider.ResSTYLE;

// Nested style-id constants, which map style names to their resource ids.
public final class ResourceIds {

    /**
     * Each field copies the value of the ResSTYLE field of the same name, written in camelCase
     * with the underscores removed, so that callers can read style ids through this class. The
     * class is static, so it can be used without an instance of ResourceIds. Every initializer
     * reads only its own ResSTYLE field, so the order of the fields does not matter. New fields
     * can go anywhere, but their names should keep the same camelCase form.
     */
    public static final class StyleIds {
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
        public static final int alertDialogAppCompatLight = ResSTYLE.AlertDialog_AppCompat_Light;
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
        public static final int baseTextAppearanceAppCompatBody1 = ResSTYLE.Base_TextAppearance_AppCompat_Body1;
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
    }
}
