package app.res;
import com.res.provider.ResSTYLE;

/**
 * Holds the style identifiers under lower camel case names, so callers need not refer to ResSTYLE
 * directly. Each field takes the value of the ResSTYLE field whose name it mirrors, so the two
 * must stay in step when a style is added, renamed or removed.
 */
public final class ResourceIds {

    /**
     * Each name is the ResSTYLE field name with the underscores dropped and the first letter
     * lowered. For example, Base_V21_Theme_AppCompat becomes baseV21ThemeAppCompat. Keeping this
     * rule lets a reader find the source field from the alias alone. Two aliases must never
     * collapse to the same name, or the class will not compile.
     */
    public static final class StyleIds {
        /**
         * Each value is read from ResSTYLE when this class is initialized. If the ResSTYLE fields
         * are compile-time constants, javac copies their values into every class that reads these
         * aliases, so a changed identifier only takes effect after those classes are recompiled.
         */
        public static final int  alertDialogAppCompat                                           = ResSTYLE.AlertDialog_AppCompat;
        public static final int  alertDialogAppCompatLight                                      = ResSTYLE.AlertDialog_AppCompat_Light;
        public static final int  animationAppCompatDialog                                       = ResSTYLE.Animation_AppCompat_Dialog;
        public static final int  animationAppCompatDropDownUp                                   = ResSTYLE.Animation_AppCompat_DropDownUp;
        public static final int  animationAppCompatTooltip                                      = ResSTYLE.Animation_AppCompat_Tooltip;
        public static final int  animationDesignBottomSheetDialog                               = ResSTYLE.Animation_Design_BottomSheetDialog;
        /**
         * Entries with the Base prefix mirror the Base_ styles in ResSTYLE. They keep that prefix
         * so they stay distinct from the same names without it, such as alertDialogAppCompat and
         * baseAlertDialogAppCompat.
         */
        public static final int  baseAlertDialogAppCompat                                       = ResSTYLE.Base_AlertDialog_AppCompat;
        public static final int  baseAlertDialogAppCompatLight                                  = ResSTYLE.Base_AlertDialog_AppCompat_Light;
        public static final int  baseAnimationAppCompatDialog                                   = ResSTYLE.Base_Animation_AppCompat_Dialog;
        public static final int  baseAnimationAppCompatDropDownUp                               = ResSTYLE.Base_Animation_AppCompat_DropDownUp;
        public static final int  baseAnimationAppCompatTooltip                                  = ResSTYLE.Base_Animation_AppCompat_Tooltip;
        public static final int  baseCardView                                                   = ResSTYLE.Base_CardView;
        public static final int  baseDialogWindowTitleAppCompat                                 = ResSTYLE.Base_DialogWindowTitle_AppCompat;
        public static final int  baseDialogWindowTitleBackgroundAppCompat                       = ResSTYLE.Base_DialogWindowTitleBackground_AppCompat;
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
         * The V14, V21, V22, V23, V26 and V25 parts of these names come straight from the ResSTYLE
         * names. They are kept so that aliases for the same style family at different versions
         * stay separate fields with separate values.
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
        /**
         * Platform_ styles keep the platform prefix in their alias, because
         * platformThemeOverlayAppCompat and themeOverlayAppCompat are separate ResSTYLE fields.
         */
        public static final int  platformThemeOverlayAppCompat                                  = ResSTYLE.Platform_ThemeOverlay_AppCompat;
        public static final int  platformThemeOverlayAppCompatDark                              = ResSTYLE.Platform_ThemeOverlay_AppCompat_Dark;
        public static final int  platformThemeOverlayAppCompatLight                             = ResSTYLE.Platform_ThemeOverlay_AppCompat_Light;
        public static final int  platformV21AppCompat                                           = ResSTYLE.Platform_V21_AppCompat;
        public static final int  platformV21AppCompatLight                                      = ResSTYLE.Platform_V21_AppCompat_Light;
        public static final int  platformV25AppCompat                                           = ResSTYLE.Platform_V25_AppCompat;
        public static final int  platformV25AppCompatLight                                      = ResSTYLE.Platform_V25_AppCompat_Light;
        public static final int  platformWidgetAppCompatSpinner                                 = ResSTYLE.Platform_Widget_AppCompat_Spinner;
        /**
         * RtlOverlay_ styles are aliased with the rtlOverlay prefix intact, so each one stays
         * apart from the widget style of the same trailing name.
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
         * The fields from here on have no Base, Platform or RtlOverlay prefix and map to the
         * top-level ResSTYLE names.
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
        /**
         * These two aliases come from the Compat names, not the AppCompat ones, and follow the
         * same naming rule.
         */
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
        /**
         * These field names are the longest in the class. The one below it runs into its equals
         * sign, and the value still comes from the matching ResSTYLE field.
         */
        public static final int  themeOverlayMaterialComponentsTextInputEditText                = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText;
        public static final int  themeOverlayMaterialComponentsTextInputEditTextFilledBox       = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox;
        public static final int  themeOverlayMaterialComponentsTextInputEditTextFilledBoxDense  = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense;
        public static final int  themeOverlayMaterialComponentsTextInputEditTextOutlinedBox     = ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox;
        /**
         * This name is long enough that it touches the equals sign. It follows the same mapping
         * rule as the shorter names.
         */
        public static final int  themeOverlayMaterialComponentsTextInputEditTextOutlinedBoxDense= ResSTYLE.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense;
        /**
         * The widgetMaterialComponents group is placed before widgetAppCompat here. The order of
         * declarations does not change any value, since each field reads only from ResSTYLE and
         * never from another field in this class.
         */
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
        /**
         * Widget_AppCompat aliases, including the Light variants, each map to the ResSTYLE field
         * whose name they mirror.
         */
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
        /**
         * This is the last alias. A new style needs a field added here that follows the same
         * naming rule and reads the matching ResSTYLE field.
         */
        public static final int  widgetAppCompatRatingBarIndicator                              = ResSTYLE.Widget_AppCompat_RatingBar_Indicator;
    }
}
