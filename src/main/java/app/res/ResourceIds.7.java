package app.res;
import com.res.provider.ResSTYLE;

// Resource id holder: references to library styles and tables of attribute ids.
public final class ResourceIds {

    /**
     * @Purpose: This provides ids for predefined styles
     */
    public static final class StyleIds {
        /**
         * Fields are grouped by name prefix (base, theme, widget, textAppearance) and interleaved,
         * so their order carries no meaning. Add new entries anywhere.
         */
        public static final int alertDialogAppCompat = ResSTYLE.AlertDialog_AppCompat;
        public static final int baseDialogWindowTitleBackgroundAppCompat = ResSTYLE.Base_DialogWindowTitleBackground_AppCompat;
        public static final int widgetMaterialComponentsTextInputEditTextFilledBox = ResSTYLE.Widget_MaterialComponents_TextInputEditText_FilledBox;
        public static final int baseTextAppearanceAppCompatCaption = ResSTYLE.Base_TextAppearance_AppCompat_Caption;
        public static final int baseThemeOverlayMaterialComponentsDialogAlert = ResSTYLE.Base_ThemeOverlay_MaterialComponents_Dialog_Alert;
        /**
         * Names keep their version marker (V26, V28, V7) as a plain part of the name. They select
         * nothing by platform level on their own.
         */
        public static final int baseV26WidgetAppCompatToolbar = ResSTYLE.Base_V26_Widget_AppCompat_Toolbar;
        public static final int baseWidgetAppCompatPopupMenuOverflow = ResSTYLE.Base_Widget_AppCompat_PopupMenu_Overflow;
        public static final int rtlUnderlayWidgetAppCompatActionButton = ResSTYLE.RtlUnderlay_Widget_AppCompat_ActionButton;
        public static final int textAppearanceCompatNotificationLine2 = ResSTYLE.TextAppearance_Compat_Notification_Line2;
        public static final int themeAppCompatDayNightDialog = ResSTYLE.Theme_AppCompat_DayNight_Dialog;
        public static final int widgetAppCompatActionMode = ResSTYLE.Widget_AppCompat_ActionMode;
        public static final int widgetAppCompatRatingBarSmall = ResSTYLE.Widget_AppCompat_RatingBar_Small;
        public static final int widgetMaterialComponentsTextInputEditTextFilledBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputEditText_FilledBox_Dense;
        public static final int baseTextAppearanceAppCompatDisplay1 = ResSTYLE.Base_TextAppearance_AppCompat_Display1;
        public static final int baseThemeAppCompat = ResSTYLE.Base_Theme_AppCompat;
        public static final int baseV28ThemeAppCompat = ResSTYLE.Base_V28_Theme_AppCompat;
        public static final int baseWidgetAppCompatPopupWindow = ResSTYLE.Base_Widget_AppCompat_PopupWindow;
        public static final int rtlUnderlayWidgetAppCompatActionButtonOverflow = ResSTYLE.RtlUnderlay_Widget_AppCompat_ActionButton_Overflow;
        public static final int textAppearanceCompatNotificationTime = ResSTYLE.TextAppearance_Compat_Notification_Time;
        public static final int themeAppCompatDayNightDialogWhenLarge = ResSTYLE.Theme_AppCompat_DayNight_DialogWhenLarge;
        public static final int widgetAppCompatActivityChooserView = ResSTYLE.Widget_AppCompat_ActivityChooserView;
        public static final int widgetAppCompatSearchView = ResSTYLE.Widget_AppCompat_SearchView;
        public static final int widgetMaterialComponentsTextInputEditTextOutlinedBox = ResSTYLE.Widget_MaterialComponents_TextInputEditText_OutlinedBox;
        public static final int baseTextAppearanceAppCompatDisplay2 = ResSTYLE.Base_TextAppearance_AppCompat_Display2;
        public static final int baseThemeAppCompatCompactMenu = ResSTYLE.Base_Theme_AppCompat_CompactMenu;
        public static final int baseV28ThemeAppCompatLight = ResSTYLE.Base_V28_Theme_AppCompat_Light;
        public static final int baseWidgetAppCompatProgressBar = ResSTYLE.Base_Widget_AppCompat_ProgressBar;
        public static final int textAppearanceAppCompat = ResSTYLE.TextAppearance_AppCompat;
        public static final int textAppearanceCompatNotificationTitle = ResSTYLE.TextAppearance_Compat_Notification_Title;
        public static final int themeAppCompatDayNightDialogAlert = ResSTYLE.Theme_AppCompat_DayNight_Dialog_Alert;
        public static final int widgetAppCompatAutoCompleteTextView = ResSTYLE.Widget_AppCompat_AutoCompleteTextView;
        public static final int widgetAppCompatSearchViewActionBar = ResSTYLE.Widget_AppCompat_SearchView_ActionBar;
        public static final int widgetMaterialComponentsTextInputEditTextOutlinedBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense;
        public static final int baseTextAppearanceAppCompatDisplay3 = ResSTYLE.Base_TextAppearance_AppCompat_Display3;
        public static final int baseThemeAppCompatDialog = ResSTYLE.Base_Theme_AppCompat_Dialog;
        public static final int baseV7ThemeOverlayAppCompatDialog = ResSTYLE.Base_V7_ThemeOverlay_AppCompat_Dialog;
        public static final int baseWidgetAppCompatProgressBarHorizontal = ResSTYLE.Base_Widget_AppCompat_ProgressBar_Horizontal;
        public static final int textAppearanceAppCompatBody1 = ResSTYLE.TextAppearance_AppCompat_Body1;
        public static final int textAppearanceDesignCollapsingToolbarExpanded = ResSTYLE.TextAppearance_Design_CollapsingToolbar_Expanded;
        public static final int themeAppCompatDayNightDialogMinWidth = ResSTYLE.Theme_AppCompat_DayNight_Dialog_MinWidth;
        public static final int widgetAppCompatButton = ResSTYLE.Widget_AppCompat_Button;
        public static final int widgetAppCompatSeekBar = ResSTYLE.Widget_AppCompat_SeekBar;
        public static final int widgetMaterialComponentsTextInputLayoutFilledBox = ResSTYLE.Widget_MaterialComponents_TextInputLayout_FilledBox;
        public static final int baseTextAppearanceAppCompatDisplay4 = ResSTYLE.Base_TextAppearance_AppCompat_Display4;
        public static final int baseThemeAppCompatDialogWhenLarge = ResSTYLE.Base_Theme_AppCompat_DialogWhenLarge;
        public static final int baseV7ThemeAppCompat = ResSTYLE.Base_V7_Theme_AppCompat;
        public static final int baseWidgetAppCompatRatingBar = ResSTYLE.Base_Widget_AppCompat_RatingBar;
        public static final int textAppearanceAppCompatBody2 = ResSTYLE.TextAppearance_AppCompat_Body2;
        public static final int textAppearanceDesignCounter = ResSTYLE.TextAppearance_Design_Counter;
        public static final int themeAppCompatDayNightNoActionBar = ResSTYLE.Theme_AppCompat_DayNight_NoActionBar;
        public static final int widgetAppCompatButtonBar = ResSTYLE.Widget_AppCompat_ButtonBar;
        public static final int widgetAppCompatSeekBarDiscrete = ResSTYLE.Widget_AppCompat_SeekBar_Discrete;
        public static final int widgetMaterialComponentsTextInputLayoutFilledBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputLayout_FilledBox_Dense;
        public static final int baseTextAppearanceAppCompatHeadline = ResSTYLE.Base_TextAppearance_AppCompat_Headline;
        public static final int baseThemeAppCompatDialogAlert = ResSTYLE.Base_Theme_AppCompat_Dialog_Alert;
        public static final int baseV7ThemeAppCompatDialog = ResSTYLE.Base_V7_Theme_AppCompat_Dialog;
        public static final int baseWidgetAppCompatRatingBarIndicator = ResSTYLE.Base_Widget_AppCompat_RatingBar_Indicator;
        public static final int textAppearanceAppCompatButton = ResSTYLE.TextAppearance_AppCompat_Button;
        public static final int textAppearanceDesignCounterOverflow = ResSTYLE.TextAppearance_Design_Counter_Overflow;
        public static final int themeAppCompatDialog = ResSTYLE.Theme_AppCompat_Dialog;
        public static final int widgetAppCompatButtonBarAlertDialog = ResSTYLE.Widget_AppCompat_ButtonBar_AlertDialog;
        public static final int widgetAppCompatSpinner = ResSTYLE.Widget_AppCompat_Spinner;
        public static final int widgetMaterialComponentsTextInputLayoutOutlinedBox = ResSTYLE.Widget_MaterialComponents_TextInputLayout_OutlinedBox;
        public static final int baseTextAppearanceAppCompatInverse = ResSTYLE.Base_TextAppearance_AppCompat_Inverse;
        public static final int baseThemeAppCompatDialogFixedSize = ResSTYLE.Base_Theme_AppCompat_Dialog_FixedSize;
        public static final int baseV7ThemeAppCompatLight = ResSTYLE.Base_V7_Theme_AppCompat_Light;
        public static final int baseWidgetAppCompatRatingBarSmall = ResSTYLE.Base_Widget_AppCompat_RatingBar_Small;
        public static final int textAppearanceAppCompatCaption = ResSTYLE.TextAppearance_AppCompat_Caption;
        public static final int textAppearanceDesignError = ResSTYLE.TextAppearance_Design_Error;
        public static final int themeAppCompatDialogWhenLarge = ResSTYLE.Theme_AppCompat_DialogWhenLarge;
        public static final int widgetAppCompatButtonBorderless = ResSTYLE.Widget_AppCompat_Button_Borderless;
        public static final int widgetAppCompatSpinnerDropDown = ResSTYLE.Widget_AppCompat_Spinner_DropDown;
        public static final int widgetMaterialComponentsTextInputLayoutOutlinedBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense;
        public static final int baseTextAppearanceAppCompatLarge = ResSTYLE.Base_TextAppearance_AppCompat_Large;
        public static final int baseThemeAppCompatDialogMinWidth = ResSTYLE.Base_Theme_AppCompat_Dialog_MinWidth;
        public static final int baseV7ThemeAppCompatLightDialog = ResSTYLE.Base_V7_Theme_AppCompat_Light_Dialog;
        public static final int baseWidgetAppCompatSearchView = ResSTYLE.Base_Widget_AppCompat_SearchView;
        public static final int textAppearanceAppCompatDisplay1 = ResSTYLE.TextAppearance_AppCompat_Display1;
        public static final int textAppearanceDesignHelperText = ResSTYLE.TextAppearance_Design_HelperText;
        public static final int themeAppCompatDialogAlert = ResSTYLE.Theme_AppCompat_Dialog_Alert;
        public static final int widgetAppCompatButtonBorderlessColored = ResSTYLE.Widget_AppCompat_Button_Borderless_Colored;
        public static final int widgetAppCompatSpinnerDropDownActionBar = ResSTYLE.Widget_AppCompat_Spinner_DropDown_ActionBar;
        public static final int widgetMaterialComponentsToolbar = ResSTYLE.Widget_MaterialComponents_Toolbar;

        /**
         * The private constructor keeps this pure holder from being instantiated or subclassed
         * from outside.
         */
        private StyleIds() {}
    }

    /**
     * @Purpose: This provides attribute id arrays and the position of each attribute within its array
     */
    public static final class AttrIds2 {
        /**
         * attrSet1_25 through attrSet1_28 are declared apart from attrSet1_0 through attrSet1_6.
         * All of them index the same 29-entry attrSet1 array.
         */
        public static final int attrSet1_25 = 25;
        /**
         * attrSet8 is indexed by attrSet8_0 through attrSet8_6, so it must hold at least 7
         * entries.
         */
        public static final int[] attrSet8;
        /**
         * attrSet10 indices appear from 0 up to 115. The array must hold at least 116 ids, and
         * each position must match the attribute its caller expects.
         */
        public static final int attrSet10_31 = 31;
        public static final int attrSet10_83 = 83;
        /**
         * attrSet11 indices shown run from 6 to 9, so attrSet11 needs at least 10 entries.
         */
        public static final int attrSet11_6 = 6;
        /**
         * attrSet15 indices shown run from 0 to 33, so attrSet15 needs at least 34 entries.
         */
        public static final int attrSet15_26 = 26;
        /**
         * attrSet19 indices shown are 5 and 6, so attrSet19 needs at least 7 entries.
         */
        public static final int attrSet19_5 = 5;
        public static final int attrSet25_0 = 0;
        /**
         * attrSet30 indices shown run from 10 to 31, so attrSet30 needs at least 32 entries.
         */
        public static final int attrSet30_10 = 10;
        /**
         * attrSet32 indices shown are 0 to 2 and 22, so attrSet32 needs at least 23 entries.
         */
        public static final int attrSet32_22 = 22;
        /**
         * attrSet38 indices shown run from 1 to 16, so attrSet38 needs at least 17 entries.
         */
        public static final int attrSet38_1 = 1;
        /**
         * attrSet43 indices shown run from 3 to 24, so attrSet43 needs at least 25 entries.
         */
        public static final int attrSet43_3 = 3;
        /**
         * attrSet45 indices shown run from 15 to 27, so attrSet45 needs at least 28 entries.
         */
        public static final int attrSet45_15 = 15;
        /**
         * attrSet48 is indexed at position 4, so it needs at least 5 entries.
         */
        public static final int attrSet48_4 = 4;
        public static final int attrSet1_26 = 26;
        public static final int attrSet8_0 = 0;
        public static final int attrSet10_32 = 32;
        public static final int attrSet10_84 = 84;
        public static final int attrSet11_7 = 7;
        public static final int attrSet15_27 = 27;
        public static final int attrSet19_6 = 6;
        public static final int attrSet25_1 = 1;
        public static final int attrSet30_11 = 11;
        /**
         * attrSet33 is indexed from 0 to 8 and needs at least 9 entries.
         */
        public static final int[] attrSet33;
        public static final int attrSet38_2 = 2;
        public static final int attrSet43_4 = 4;
        public static final int attrSet45_16 = 16;
        /**
         * attrSet49 is indexed from 0 to 2 and needs at least 3 entries.
         */
        public static final int[] attrSet49;
        public static final int attrSet1_27 = 27;
        public static final int attrSet8_1 = 1;
        public static final int attrSet10_33 = 33;
        public static final int attrSet10_85 = 85;
        public static final int attrSet11_8 = 8;
        public static final int attrSet15_28 = 28;
        /**
         * attrSet20 is indexed at 0 and 1 and needs at least 2 entries.
         */
        public static final int[] attrSet20;
        public static final int attrSet25_2 = 2;
        public static final int attrSet30_12 = 12;
        public static final int attrSet33_0 = 0;
        public static final int attrSet38_3 = 3;
        public static final int attrSet43_5 = 5;
        public static final int attrSet45_17 = 17;
        public static final int attrSet49_0 = 0;
        public static final int attrSet1_28 = 28;
        public static final int attrSet8_2 = 2;
        public static final int attrSet10_34 = 34;
        public static final int attrSet10_86 = 86;
        public static final int attrSet11_9 = 9;
        public static final int attrSet15_29 = 29;
        public static final int attrSet20_0 = 0;
        /**
         * attrSet26 is indexed from 0 to 8 and needs at least 9 entries.
         */
        public static final int[] attrSet26;
        public static final int attrSet30_13 = 13;
        public static final int attrSet33_1 = 1;
        public static final int attrSet38_4 = 4;
        public static final int attrSet43_6 = 6;
        public static final int attrSet45_18 = 18;
        public static final int attrSet49_1 = 1;
        /**
         * attrSet2 is indexed only at 0, so one entry is enough for the lookups shown.
         */
        public static final int[] attrSet2;
        public static final int attrSet8_3 = 3;
        public static final int attrSet10_35 = 35;
        public static final int attrSet10_87 = 87;
        /**
         * attrSet12 is indexed from 0 to 3 and needs at least 4 entries.
         */
        public static final int[] attrSet12;
        public static final int attrSet15_30 = 30;
        public static final int attrSet20_1 = 1;
        public static final int attrSet26_0 = 0;
        public static final int attrSet30_14 = 14;
        public static final int attrSet33_2 = 2;
        public static final int attrSet38_5 = 5;
        public static final int attrSet43_7 = 7;
        public static final int attrSet45_19 = 19;
        public static final int attrSet49_2 = 2;
        public static final int attrSet2_0 = 0;
        public static final int attrSet8_4 = 4;
        public static final int attrSet10_36 = 36;
        public static final int attrSet10_88 = 88;
        public static final int attrSet12_0 = 0;
        public static final int attrSet15_31 = 31;
        /**
         * attrSet21 is indexed from 0 to 7 and needs at least 8 entries.
         */
        public static final int[] attrSet21;
        public static final int attrSet26_1 = 1;
        public static final int attrSet30_15 = 15;
        public static final int attrSet33_3 = 3;
        public static final int attrSet38_6 = 6;
        public static final int attrSet43_8 = 8;
        public static final int attrSet45_20 = 20;
        /**
         * attrSet50 is indexed from 0 to 2 and needs at least 3 entries.
         */
        public static final int[] attrSet50;
        /**
         * attrSet3 is indexed only at 0.
         */
        public static final int[] attrSet3;
        public static final int attrSet8_5 = 5;
        public static final int attrSet10_37 = 37;
        public static final int attrSet10_89 = 89;
        public static final int attrSet12_1 = 1;
        public static final int attrSet15_32 = 32;
        public static final int attrSet21_0 = 0;
        public static final int attrSet26_2 = 2;
        public static final int attrSet30_16 = 16;
        public static final int attrSet33_4 = 4;
        public static final int attrSet38_7 = 7;
        public static final int attrSet43_9 = 9;
        public static final int attrSet45_21 = 21;
        public static final int attrSet50_0 = 0;
        public static final int attrSet3_0 = 0;
        public static final int attrSet8_6 = 6;
        public static final int attrSet10_38 = 38;
        public static final int attrSet10_90 = 90;
        public static final int attrSet12_2 = 2;
        public static final int attrSet15_33 = 33;
        public static final int attrSet21_1 = 1;
        public static final int attrSet26_3 = 3;
        public static final int attrSet30_17 = 17;
        public static final int attrSet33_5 = 5;
        public static final int attrSet38_8 = 8;
        public static final int attrSet43_10 = 10;
        public static final int attrSet45_22 = 22;
        public static final int attrSet50_1 = 1;
        /**
         * attrSet4 is indexed from 0 to 5 and needs at least 6 entries.
         */
        public static final int[] attrSet4;
        /**
         * attrSet9 is indexed from 0 to 10 and needs at least 11 entries.
         */
        public static final int[] attrSet9;
        public static final int attrSet10_39 = 39;
        public static final int attrSet10_91 = 91;
        public static final int attrSet12_3 = 3;
        /**
         * attrSet16 is indexed from 0 to 5 and needs at least 6 entries.
         */
        public static final int[] attrSet16;
        public static final int attrSet21_2 = 2;
        public static final int attrSet26_4 = 4;
        public static final int attrSet30_18 = 18;
        public static final int attrSet33_6 = 6;
        public static final int attrSet38_9 = 9;
        public static final int attrSet43_11 = 11;
        public static final int attrSet45_23 = 23;
        public static final int attrSet50_2 = 2;
        public static final int attrSet4_0 = 0;
        public static final int attrSet9_0 = 0;
        public static final int attrSet10_40 = 40;
        public static final int attrSet10_92 = 92;
        /**
         * attrSet13 is indexed only at 0.
         */
        public static final int[] attrSet13;
        public static final int attrSet16_0 = 0;
        public static final int attrSet21_3 = 3;
        public static final int attrSet26_5 = 5;
        public static final int attrSet30_19 = 19;
        public static final int attrSet33_7 = 7;
        public static final int attrSet38_10 = 10;
        public static final int attrSet43_12 = 12;
        public static final int attrSet45_24 = 24;
        public static final int attrSet4_1 = 1;
        public static final int attrSet9_1 = 1;
        public static final int attrSet10_41 = 41;
        public static final int attrSet10_93 = 93;
        public static final int attrSet13_0 = 0;
        public static final int attrSet16_1 = 1;
        public static final int attrSet21_4 = 4;
        public static final int attrSet26_6 = 6;
        public static final int attrSet30_20 = 20;
        public static final int attrSet33_8 = 8;
        public static final int attrSet38_11 = 11;
        public static final int attrSet43_13 = 13;
        public static final int attrSet45_25 = 25;
        public static final int attrSet4_2 = 2;
        public static final int attrSet9_2 = 2;
        public static final int attrSet10_42 = 42;
        public static final int attrSet10_94 = 94;
        /**
         * attrSet14 is indexed from 0 to 12 and needs at least 13 entries.
         */
        public static final int[] attrSet14;
        public static final int attrSet16_2 = 2;
        public static final int attrSet21_5 = 5;
        public static final int attrSet26_7 = 7;
        public static final int attrSet30_21 = 21;
        /**
         * attrSet34 is indexed from 0 to 11 and needs at least 12 entries.
         */
        public static final int[] attrSet34;
        public static final int attrSet38_12 = 12;
        public static final int attrSet43_14 = 14;
        public static final int attrSet45_26 = 26;
        public static final int attrSet4_3 = 3;
        public static final int attrSet9_3 = 3;
        public static final int attrSet10_43 = 43;
        public static final int attrSet10_95 = 95;
        public static final int attrSet14_0 = 0;
        public static final int attrSet16_3 = 3;
        public static final int attrSet21_6 = 6;
        public static final int attrSet26_8 = 8;
        public static final int attrSet30_22 = 22;
        public static final int attrSet34_0 = 0;
        public static final int attrSet38_13 = 13;
        public static final int attrSet43_15 = 15;
        public static final int attrSet45_27 = 27;
        public static final int attrSet4_4 = 4;
        public static final int attrSet9_4 = 4;
        public static final int attrSet10_44 = 44;
        public static final int attrSet10_96 = 96;
        public static final int attrSet14_1 = 1;
        public static final int attrSet16_4 = 4;
        public static final int attrSet21_7 = 7;
        /**
         * attrSet27 is indexed from 0 to 3 and needs at least 4 entries.
         */
        public static final int[] attrSet27;
        public static final int attrSet30_23 = 23;
        public static final int attrSet34_1 = 1;
        public static final int attrSet38_14 = 14;
        public static final int attrSet43_16 = 16;
        /**
         * attrSet46 is indexed from 0 to 2 and needs at least 3 entries.
         */
        public static final int[] attrSet46;
        public static final int attrSet4_5 = 5;
        public static final int attrSet9_5 = 5;
        public static final int attrSet10_45 = 45;
        public static final int attrSet10_97 = 97;
        public static final int attrSet14_2 = 2;
        public static final int attrSet16_5 = 5;
        /**
         * attrSet22 is indexed from 0 to 12 and needs at least 13 entries.
         */
        public static final int[] attrSet22;
        public static final int attrSet27_0 = 0;
        public static final int attrSet30_24 = 24;
        public static final int attrSet34_2 = 2;
        public static final int attrSet38_15 = 15;
        public static final int attrSet43_17 = 17;
        public static final int attrSet46_0 = 0;
        /**
         * attrSet5 is indexed at 0 and 1 and needs at least 2 entries.
         */
        public static final int[] attrSet5;
        public static final int attrSet9_6 = 6;
        public static final int attrSet10_46 = 46;
        public static final int attrSet10_98 = 98;
        public static final int attrSet14_3 = 3;
        /**
         * attrSet17 is indexed from 0 to 15 and needs at least 16 entries.
         */
        public static final int[] attrSet17;
        public static final int attrSet22_0 = 0;
        public static final int attrSet27_1 = 1;
        public static final int attrSet30_25 = 25;
        public static final int attrSet34_3 = 3;
        public static final int attrSet38_16 = 16;
        public static final int attrSet43_18 = 18;
        public static final int attrSet46_1 = 1;
        public static final int attrSet5_0 = 0;
        public static final int attrSet9_7 = 7;
        public static final int attrSet10_47 = 47;
        public static final int attrSet10_99 = 99;
        public static final int attrSet14_4 = 4;
        public static final int attrSet17_0 = 0;
        public static final int attrSet22_1 = 1;
        public static final int attrSet27_2 = 2;
        public static final int attrSet30_26 = 26;
        public static final int attrSet34_4 = 4;
        /**
         * attrSet39 is indexed at 0 and 1 and needs at least 2 entries.
         */
        public static final int[] attrSet39;
        public static final int attrSet43_19 = 19;
        public static final int attrSet46_2 = 2;
        public static final int attrSet5_1 = 1;
        public static final int attrSet9_8 = 8;
        public static final int attrSet10_48 = 48;
        public static final int attrSet10_100 = 100;
        public static final int attrSet14_5 = 5;
        public static final int attrSet17_1 = 1;
        public static final int attrSet22_2 = 2;
        public static final int attrSet27_3 = 3;
        public static final int attrSet30_27 = 27;
        public static final int attrSet34_5 = 5;
        public static final int attrSet39_0 = 0;
        public static final int attrSet43_20 = 20;
        /**
         * attrSet47 is indexed from 0 to 14 and needs at least 15 entries.
         */
        public static final int[] attrSet47;
        /**
         * attrSet6 is indexed from 0 to 7 and needs at least 8 entries.
         */
        public static final int[] attrSet6;
        public static final int attrSet9_9 = 9;
        public static final int attrSet10_49 = 49;
        public static final int attrSet10_101 = 101;
        public static final int attrSet14_6 = 6;
        public static final int attrSet17_2 = 2;
        public static final int attrSet22_3 = 3;
        /**
         * attrSet28 is indexed at 0 and 1 and needs at least 2 entries.
         */
        public static final int[] attrSet28;
        public static final int attrSet30_28 = 28;
        public static final int attrSet34_6 = 6;
        public static final int attrSet39_1 = 1;
        public static final int attrSet43_21 = 21;
        public static final int attrSet47_0 = 0;
        public static final int attrSet6_0 = 0;
        public static final int attrSet9_10 = 10;
        public static final int attrSet10_50 = 50;
        public static final int attrSet10_102 = 102;
        public static final int attrSet14_7 = 7;
        public static final int attrSet17_3 = 3;
        public static final int attrSet22_4 = 4;
        public static final int attrSet28_0 = 0;
        public static final int attrSet30_29 = 29;
        public static final int attrSet34_7 = 7;
        /**
         * attrSet40 is indexed from 0 to 2 and needs at least 3 entries.
         */
        public static final int[] attrSet40;
        public static final int attrSet43_22 = 22;
        public static final int attrSet47_1 = 1;
        public static final int attrSet6_1 = 1;
        /**
         * attrSet10 is the largest table here. Its index constants run from attrSet10_0 to
         * attrSet10_115 without gaps.
         */
        public static final int[] attrSet10;
        public static final int attrSet10_51 = 51;
        public static final int attrSet10_103 = 103;
        public static final int attrSet14_8 = 8;
        public static final int attrSet17_4 = 4;
        public static final int attrSet22_5 = 5;
        public static final int attrSet28_1 = 1;
        public static final int attrSet30_30 = 30;
        public static final int attrSet34_8 = 8;
        public static final int attrSet40_0 = 0;
        public static final int attrSet43_23 = 23;
        public static final int attrSet47_2 = 2;
        public static final int attrSet6_2 = 2;
        public static final int attrSet10_0 = 0;
        public static final int attrSet10_52 = 52;
        public static final int attrSet10_104 = 104;
        public static final int attrSet14_9 = 9;
        public static final int attrSet17_5 = 5;
        public static final int attrSet22_6 = 6;
        /**
         * attrSet29 is indexed from 0 to 10 and needs at least 11 entries.
         */
        public static final int[] attrSet29;
        public static final int attrSet30_31 = 31;
        public static final int attrSet34_9 = 9;
        public static final int attrSet40_1 = 1;
        public static final int attrSet43_24 = 24;
        public static final int attrSet47_3 = 3;
        public static final int attrSet6_3 = 3;
        public static final int attrSet10_1 = 1;
        public static final int attrSet10_53 = 53;
        public static final int attrSet10_105 = 105;
        public static final int attrSet14_10 = 10;
        public static final int attrSet17_6 = 6;
        public static final int attrSet22_7 = 7;
        public static final int attrSet29_0 = 0;
        /**
         * attrSet31 is indexed from 0 to 5 and needs at least 6 entries.
         */
        public static final int[] attrSet31;
        public static final int attrSet34_10 = 10;
        public static final int attrSet40_2 = 2;
        /**
         * attrSet44 is indexed from 0 to 9 and needs at least 10 entries.
         */
        public static final int[] attrSet44;
        public static final int attrSet47_4 = 4;
        public static final int attrSet6_4 = 4;
        public static final int attrSet10_2 = 2;
        public static final int attrSet10_54 = 54;
        public static final int attrSet10_106 = 106;
        public static final int attrSet14_11 = 11;
        public static final int attrSet17_7 = 7;
        public static final int attrSet22_8 = 8;
        public static final int attrSet29_1 = 1;
        public static final int attrSet31_0 = 0;
        public static final int attrSet34_11 = 11;
        /**
         * attrSet41 is indexed from 0 to 4 and needs at least 5 entries.
         */
        public static final int[] attrSet41;
        public static final int attrSet44_0 = 0;
        public static final int attrSet47_5 = 5;
        public static final int attrSet6_5 = 5;
        public static final int attrSet10_3 = 3;
        public static final int attrSet10_55 = 55;
        public static final int attrSet10_107 = 107;
        public static final int attrSet14_12 = 12;
        public static final int attrSet17_8 = 8;
        public static final int attrSet22_9 = 9;
        public static final int attrSet29_2 = 2;
        public static final int attrSet31_1 = 1;
        /**
         * attrSet35 is indexed from 0 to 2 and needs at least 3 entries.
         */
        public static final int[] attrSet35;
        public static final int attrSet41_0 = 0;
        public static final int attrSet44_1 = 1;
        public static final int attrSet47_6 = 6;
        public static final int attrSet6_6 = 6;
        public static final int attrSet10_4 = 4;
        public static final int attrSet10_56 = 56;
        public static final int attrSet10_108 = 108;
        /**
         * attrSet15 also carries indices 25 to 33 declared earlier, so its low and high positions
         * belong to one table.
         */
        public static final int[] attrSet15;
        public static final int attrSet17_9 = 9;
        public static final int attrSet22_10 = 10;
        public static final int attrSet29_3 = 3;
        public static final int attrSet31_2 = 2;
        public static final int attrSet35_0 = 0;
        public static final int attrSet41_1 = 1;
        public static final int attrSet44_2 = 2;
        public static final int attrSet47_7 = 7;
        /**
         * attrSet1 holds 29 ids, so its valid positions run from 0 to 28. attrSet1_0 through
         * attrSet1_28 cover exactly that range, and attrSet1_28 names the last entry.
         */
        public static final int[] attrSet1 = {2130968666, 2130968667, 2130968668, 2130968852, 2130968853, 2130968854,
                2130968855, 2130968856, 2130968857, 2130968889, 2130968904, 2130968905, 2130968920, 2130968992,
                2130968998, 2130969003, 2130969004, 2130969010, 2130969034, 2130969053, 2130969160, 2130969231,
                2130969275, 2130969289, 2130969290, 2130969540, 2130969543, 2130969631, 2130969641};
        public static final int attrSet6_7 = 7;
        public static final int attrSet10_5 = 5;
        public static final int attrSet10_57 = 57;
        public static final int attrSet10_109 = 109;
        public static final int attrSet15_0 = 0;
        public static final int attrSet17_10 = 10;
        public static final int attrSet22_11 = 11;
        public static final int attrSet29_4 = 4;
        public static final int attrSet31_3 = 3;
        public static final int attrSet35_1 = 1;
        public static final int attrSet41_2 = 2;
        public static final int attrSet44_3 = 3;
        public static final int attrSet47_8 = 8;
        public static final int attrSet1_0 = 0;
        /**
         * attrSet7 is indexed from 0 to 5 and needs at least 6 entries.
         */
        public static final int[] attrSet7;
        public static final int attrSet10_6 = 6;
        public static final int attrSet10_58 = 58;
        public static final int attrSet10_110 = 110;
        public static final int attrSet15_1 = 1;
        public static final int attrSet17_11 = 11;
        public static final int attrSet22_12 = 12;
        public static final int attrSet29_5 = 5;
        public static final int attrSet31_4 = 4;
        public static final int attrSet35_2 = 2;
        public static final int attrSet41_3 = 3;
        public static final int attrSet44_4 = 4;
        public static final int attrSet47_9 = 9;
        public static final int attrSet1_1 = 1;
        public static final int attrSet7_0 = 0;
        public static final int attrSet10_7 = 7;
        public static final int attrSet10_59 = 59;
        public static final int attrSet10_111 = 111;
        public static final int attrSet15_2 = 2;
        public static final int attrSet17_12 = 12;
        /**
         * attrSet23 is indexed only at 0.
         */
        public static final int[] attrSet23;
        public static final int attrSet29_6 = 6;
        public static final int attrSet31_5 = 5;
        /**
         * attrSet36 is indexed only at 0.
         */
        public static final int[] attrSet36;
        public static final int attrSet41_4 = 4;
        public static final int attrSet44_5 = 5;
        public static final int attrSet47_10 = 10;
        public static final int attrSet1_2 = 2;
        public static final int attrSet7_1 = 1;
        public static final int attrSet10_8 = 8;
        public static final int attrSet10_60 = 60;
        public static final int attrSet10_112 = 112;
        public static final int attrSet15_3 = 3;
        public static final int attrSet17_13 = 13;
        public static final int attrSet23_0 = 0;
        public static final int attrSet29_7 = 7;
        /**
         * attrSet32 is indexed at 0 to 2 here and at 22 earlier, so it needs at least 23 entries.
         */
        public static final int[] attrSet32;
        public static final int attrSet36_0 = 0;
        /**
         * attrSet42 is indexed from 0 to 2 and needs at least 3 entries.
         */
        public static final int[] attrSet42;
        public static final int attrSet44_6 = 6;
        public static final int attrSet47_11 = 11;
        public static final int attrSet1_3 = 3;
        public static final int attrSet7_2 = 2;
        public static final int attrSet10_9 = 9;
        public static final int attrSet10_61 = 61;
        public static final int attrSet10_113 = 113;
        public static final int attrSet15_4 = 4;
        public static final int attrSet17_14 = 14;
        /**
         * attrSet24 is indexed at 0 and 1 and needs at least 2 entries.
         */
        public static final int[] attrSet24;
        public static final int attrSet29_8 = 8;
        public static final int attrSet32_0 = 0;
        /**
         * attrSet37 is indexed at 0 and 1 and needs at least 2 entries.
         */
        public static final int[] attrSet37;
        public static final int attrSet42_0 = 0;
        public static final int attrSet44_7 = 7;
        public static final int attrSet47_12 = 12;
        public static final int attrSet1_4 = 4;
        public static final int attrSet7_3 = 3;
        public static final int attrSet10_10 = 10;
        public static final int attrSet10_62 = 62;
        public static final int attrSet10_114 = 114;
        public static final int attrSet15_5 = 5;
        public static final int attrSet17_15 = 15;
        public static final int attrSet24_0 = 0;
        public static final int attrSet29_9 = 9;
        public static final int attrSet32_1 = 1;
        public static final int attrSet37_0 = 0;
        public static final int attrSet42_1 = 1;
        public static final int attrSet44_8 = 8;
        public static final int attrSet47_13 = 13;
        public static final int attrSet1_5 = 5;
        public static final int attrSet7_4 = 4;
        public static final int attrSet10_11 = 11;
        public static final int attrSet10_63 = 63;
        public static final int attrSet10_115 = 115;
        public static final int attrSet15_6 = 6;
        /**
         * attrSet18 is declared without index constants here, so no lookup position for it is
         * fixed in this class.
         */
        public static final int[] attrSet18;
        public static final int attrSet24_1 = 1;
        public static final int attrSet29_10 = 10;
        public static final int attrSet32_2 = 2;
        public static final int attrSet37_1 = 1;
        public static final int attrSet42_2 = 2;
        public static final int attrSet44_9 = 9;
        public static final int attrSet47_14 = 14;
        public static final int attrSet1_6 = 6;
        public static final int attrSet7_5 = 5;
    }
}
