package app.res;
import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLE;

/**
 * Holds no state. Each field copies one id from ResSTRING or ResSTYLE under a camel-case name, so
 * the ids can be read without touching those classes. If the source field is a compile-time
 * constant, Java inlines its value into every caller, and callers must be rebuilt when it changes.
 */
public final class ResourceIds {

  /**
   * Ids of string resources. The right-hand names keep their prefixes, so the abc_, mtrl_ and bare
   * names can be told apart here even though the left-hand names drop them.
   */
  public static final class StringIds {

    /**
     * The shift, space and sym shortcut labels appear here, and the alt, ctrl, delete, enter,
     * function and meta ones come later in this class. Field order has no effect, so keep a new
     * label wherever it is easy to find.
     */
    public static final int menuShiftShortcutLabel = ResSTRING.abc_menu_shift_shortcut_label;

    public static final int menuSpaceShortcutLabel = ResSTRING.abc_menu_space_shortcut_label;

    public static final int menuSymShortcutLabel = ResSTRING.abc_menu_sym_shortcut_label;

    public static final int prependShortcutLabel = ResSTRING.abc_prepend_shortcut_label;

    public static final int searchHint = ResSTRING.abc_search_hint;

    public static final int searchViewClearDescription = ResSTRING.abc_searchview_description_clear;

    public static final int searchViewQueryDescription = ResSTRING.abc_searchview_description_query;

    public static final int searchViewSearchDescription = ResSTRING.abc_searchview_description_search;

    public static final int searchViewSubmitDescription = ResSTRING.abc_searchview_description_submit;

    public static final int searchViewVoiceDescription = ResSTRING.abc_searchview_description_voice;

    public static final int shareWith = ResSTRING.abc_shareactionprovider_share_with;

    public static final int shareWithApplication = ResSTRING.abc_shareactionprovider_share_with_application;

    public static final int toolbarCollapseDescription = ResSTRING.abc_toolbar_collapse_description;

    /**
     * This and the four fields after it end in "behavior" in the source names as well. Keep the
     * left and right names matching when renaming, because nothing else ties them together.
     */
    public static final int appBarScrollingViewBehavior = ResSTRING.appbar_scrolling_view_behavior;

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

    public static final int chipCloseIconContentDescription =
        ResSTRING.mtrl_chip_close_icon_content_description;

    public static final int passwordToggleContentDescription =
        ResSTRING.password_toggle_content_description;

    /**
     * The four path fields come from path_ strings, not abc_ ones. The left names keep the
     * source's "strike_through" and "mask" wording, so they can be searched both ways.
     */
    public static final int pathPasswordEye = ResSTRING.path_password_eye;

    public static final int pathPasswordEyeMaskStrikeThrough =
        ResSTRING.path_password_eye_mask_strike_through;

    public static final int pathPasswordEyeMaskVisible = ResSTRING.path_password_eye_mask_visible;

    public static final int pathPasswordStrikeThrough = ResSTRING.path_password_strike_through;

    public static final int actionBarHomeDescription = ResSTRING.abc_action_bar_home_description;

    public static final int searchMenuTitle = ResSTRING.search_menu_title;

    public static final int actionBarUpDescription = ResSTRING.abc_action_bar_up_description;

    public static final int statusBarNotificationInfoOverflow =
        ResSTRING.status_bar_notification_info_overflow;

    public static final int actionMenuOverflowDescription =
        ResSTRING.abc_action_menu_overflow_description;

    public static final int actionModeDone = ResSTRING.abc_action_mode_done;

    public static final int activityChooserViewSeeAll = ResSTRING.abc_activity_chooser_view_see_all;

    public static final int activityChooserViewChooseApplication =
        ResSTRING.abc_activitychooserview_choose_application;

    public static final int capitalOff = ResSTRING.abc_capital_off;

    public static final int capitalOn = ResSTRING.abc_capital_on;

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

    public static final int menuAltShortcutLabel = ResSTRING.abc_menu_alt_shortcut_label;

    public static final int menuCtrlShortcutLabel = ResSTRING.abc_menu_ctrl_shortcut_label;

    public static final int menuDeleteShortcutLabel = ResSTRING.abc_menu_delete_shortcut_label;

    public static final int menuEnterShortcutLabel = ResSTRING.abc_menu_enter_shortcut_label;

    public static final int menuFunctionShortcutLabel = ResSTRING.abc_menu_function_shortcut_label;

    public static final int menuMetaShortcutLabel = ResSTRING.abc_menu_meta_shortcut_label;

    /**
     * Blocks instances, because the class only carries static fields.
     */
    private StringIds() {}
  }

  /**
   * Ids of style resources. Fields are interleaved by group rather than sorted, and no field
   * depends on another, so the order can change freely. Several left-hand names drop a "Base" or
   * "V7" part of the source name. Before picking a field, check the right-hand side, not the left.
   */
  public static final class StyleIds {

    public static final int baseDialogWindowTitleBackgroundAppCompat =
        ResSTYLE.Base_DialogWindowTitleBackground_AppCompat;

    /**
     * This field points at the Base_ style even though its name has no "base" prefix. The non-Base
     * style of the same name is textAppearanceAppCompatLargeInverse2. Swapping the two changes
     * which style a caller gets without any compile error.
     */
    public static final int textAppearanceAppCompatLargeInverse =
        ResSTYLE.Base_TextAppearance_AppCompat_Large_Inverse;

    public static final int baseThemeAppCompatLight = ResSTYLE.Base_Theme_AppCompat_Light;

    /**
     * This is the V7 variant. The non-V7 Base_Widget_AppCompat_AutoCompleteTextView is
     * baseWidgetAppCompatAutoCompleteTextView, further down.
     */
    public static final int baseV7WidgetAppCompatAutoCompleteTextView =
        ResSTYLE.Base_V7_Widget_AppCompat_AutoCompleteTextView;

    public static final int baseWidgetAppCompatSearchViewActionBar =
        ResSTYLE.Base_Widget_AppCompat_SearchView_ActionBar;

    public static final int textAppearanceAppCompatDisplay2 = ResSTYLE.TextAppearance_AppCompat_Display2;

    public static final int textAppearanceDesignHint = ResSTYLE.TextAppearance_Design_Hint;

    public static final int themeAppCompatDialogMinWidth = ResSTYLE.Theme_AppCompat_Dialog_MinWidth;

    public static final int widgetAppCompatButtonButtonBarAlertDialog =
        ResSTYLE.Widget_AppCompat_Button_ButtonBar_AlertDialog;

    /**
     * This is the non-Base style. Its Base_ counterpart is baseWidgetAppCompatSpinnerUnderlined.
     */
    public static final int widgetAppCompatSpinnerUnderlined =
        ResSTYLE.Widget_AppCompat_Spinner_Underlined;

    public static final int widgetSupportCoordinatorLayout = ResSTYLE.Widget_Support_CoordinatorLayout;

    /**
     * This points at the Base_ popup-menu style. The non-Base one is the field with the same name
     * plus "2".
     */
    public static final int textAppearanceAppCompatLightWidgetPopupMenuLarge =
        ResSTYLE.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;

    public static final int baseThemeAppCompatLightDarkActionBar =
        ResSTYLE.Base_Theme_AppCompat_Light_DarkActionBar;

    /**
     * This is the V7 edit-text style. widgetAppCompatEditText is the plain Widget_ one.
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
     * This is the Base_ small popup-menu style. Its non-Base twin carries the "2" suffix.
     */
    public static final int textAppearanceAppCompatLightWidgetPopupMenuSmall =
        ResSTYLE.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;

    public static final int baseThemeAppCompatLightDialog =
        ResSTYLE.Base_Theme_AppCompat_Light_Dialog;

    /**
     * Three toolbar styles exist here: this V7 Base one, baseWidgetAppCompatToolbar (non-V7 Base)
     * and widgetAppCompatToolbar. They are separate ids.
     */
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
     * This points at the Base_ medium style. textAppearanceAppCompatMedium2 is the non-Base one.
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
     * This is Base_. The non-Base twin is textAppearanceAppCompatMediumInverse2.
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
     * The "2" suffix only avoids a clash with the field that holds the Base_ style. This one is
     * the plain TextAppearance_ style.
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
     * This is the non-Base twin of textAppearanceAppCompatLightWidgetPopupMenuLarge.
     */
    public static final int textAppearanceAppCompatLightWidgetPopupMenuLarge2 =
        ResSTYLE.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;

    public static final int textAppearanceMaterialComponentsHeadline2 =
        ResSTYLE.TextAppearance_MaterialComponents_Headline2;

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
     * This is the non-Base twin of textAppearanceAppCompatLightWidgetPopupMenuSmall.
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
     * This is the non-Base twin of textAppearanceAppCompatMedium, which holds the Base_ id.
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

    public static final int cardView = ResSTYLE.CardView;

    /**
     * This is the non-Base twin of textAppearanceAppCompatMediumInverse.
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

    /**
     * Base_Widget_AppCompat_ButtonBar is not the same as
     * Base_Widget_AppCompat_Button_ButtonBar_AlertDialog. Check the right-hand side, because the
     * left names differ only by "Button".
     */
    public static final int baseWidgetAppCompatButtonBar = ResSTYLE.Base_Widget_AppCompat_ButtonBar;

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

    /**
     * This is ButtonBar_AlertDialog. The style below with the extra "Button" part is a separate
     * id.
     */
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

    /**
     * This is the Base_ form of widgetAppCompatButtonButtonBarAlertDialog, whose source has
     * Button_ButtonBar.
     */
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

    public static final int baseThemeMaterialComponentsLightDialogAlert =
        ResSTYLE.Base_Theme_MaterialComponents_Light_Dialog_Alert;
  }
}
