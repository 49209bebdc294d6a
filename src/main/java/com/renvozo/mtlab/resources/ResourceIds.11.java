package com.renvozo.mtlab.resources;
import com.res.provider.ResSTYLE;

/**
 * Constants Id resource
 */
public final class ResourceIds {

    /**
     * Each constant takes its value from the matching field in ResSTYLE. These names are a single
     * point of reference, so a new style needs an entry here and a field in ResSTYLE of the same
     * shape. The entries follow no alphabetical order, so search for a name rather than scan for
     * where it should go.
     */
    public static final class StyleIds {
        public static final int alertDialogAppCompatLight = ResSTYLE.AlertDialog_AppCompat_Light;
        public static final int baseTextAppearanceAppCompatBody1 = ResSTYLE.Base_TextAppearance_AppCompat_Body1;
        public static final int textAppearanceAppCompatDisplay2 = ResSTYLE.TextAppearance_AppCompat_Display2;
        public static final int textAppearanceDesignCollapsingToolbarExpanded = ResSTYLE.TextAppearance_Design_CollapsingToolbar_Expanded;
        public static final int themeAppCompatDayNightDialogMinWidth = ResSTYLE.Theme_AppCompat_DayNight_Dialog_MinWidth;
        public static final int widgetAppCompatAutoCompleteTextView = ResSTYLE.Widget_AppCompat_AutoCompleteTextView;
        public static final int widgetAppCompatSearchViewActionBar = ResSTYLE.Widget_AppCompat_SearchView_ActionBar;
        public static final int widgetMaterialComponentsTextInputEditTextOutlinedBox = ResSTYLE.Widget_MaterialComponents_TextInputEditText_OutlinedBox;
        public static final int baseTextAppearanceAppCompatDisplay1 = ResSTYLE.Base_TextAppearance_AppCompat_Display1;
        public static final int baseThemeAppCompat = ResSTYLE.Base_Theme_AppCompat;
        public static final int baseV28ThemeAppCompat = ResSTYLE.Base_V28_Theme_AppCompat;
        public static final int baseWidgetAppCompatPopupWindow = ResSTYLE.Base_Widget_AppCompat_PopupWindow;
        public static final int messengerButtonTextBlue = ResSTYLE.MessengerButtonText_Blue;
        public static final int textAppearanceAppCompatDisplay3 = ResSTYLE.TextAppearance_AppCompat_Display3;
        public static final int textAppearanceDesignCounter = ResSTYLE.TextAppearance_Design_Counter;
        public static final int themeAppCompatDayNightNoActionBar = ResSTYLE.Theme_AppCompat_DayNight_NoActionBar;
        public static final int widgetAppCompatButton = ResSTYLE.Widget_AppCompat_Button;
        public static final int widgetAppCompatSeekBar = ResSTYLE.Widget_AppCompat_SeekBar;
        public static final int widgetMaterialComponentsTextInputEditTextOutlinedBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense;
        public static final int baseTextAppearanceAppCompatDisplay2 = ResSTYLE.Base_TextAppearance_AppCompat_Display2;
        public static final int baseThemeAppCompatCompactMenu = ResSTYLE.Base_Theme_AppCompat_CompactMenu;
        public static final int baseV28ThemeAppCompatLight = ResSTYLE.Base_V28_Theme_AppCompat_Light;
        public static final int baseWidgetAppCompatProgressBar = ResSTYLE.Base_Widget_AppCompat_ProgressBar;
        public static final int messengerButtonTextBlueLarge = ResSTYLE.MessengerButtonText_Blue_Large;
        public static final int textAppearanceAppCompatDisplay4 = ResSTYLE.TextAppearance_AppCompat_Display4;
        public static final int textAppearanceDesignCounterOverflow = ResSTYLE.TextAppearance_Design_Counter_Overflow;
        public static final int themeAppCompatDialog = ResSTYLE.Theme_AppCompat_Dialog;
        public static final int widgetAppCompatButtonBar = ResSTYLE.Widget_AppCompat_ButtonBar;
        public static final int widgetAppCompatSeekBarDiscrete = ResSTYLE.Widget_AppCompat_SeekBar_Discrete;
        public static final int widgetMaterialComponentsTextInputLayoutFilledBox = ResSTYLE.Widget_MaterialComponents_TextInputLayout_FilledBox;
        public static final int baseTextAppearanceAppCompatDisplay3 = ResSTYLE.Base_TextAppearance_AppCompat_Display3;
        public static final int baseThemeAppCompatDialog = ResSTYLE.Base_Theme_AppCompat_Dialog;
        public static final int baseV7ThemeOverlayAppCompatDialog = ResSTYLE.Base_V7_ThemeOverlay_AppCompat_Dialog;
        public static final int baseWidgetAppCompatProgressBarHorizontal = ResSTYLE.Base_Widget_AppCompat_ProgressBar_Horizontal;
        public static final int messengerButtonTextBlueSmall = ResSTYLE.MessengerButtonText_Blue_Small;
        public static final int textAppearanceAppCompatHeadline = ResSTYLE.TextAppearance_AppCompat_Headline;
        public static final int textAppearanceDesignError = ResSTYLE.TextAppearance_Design_Error;
        public static final int themeAppCompatDialogWhenLarge = ResSTYLE.Theme_AppCompat_DialogWhenLarge;
        public static final int widgetAppCompatButtonBarAlertDialog = ResSTYLE.Widget_AppCompat_ButtonBar_AlertDialog;
        public static final int widgetAppCompatSpinner = ResSTYLE.Widget_AppCompat_Spinner;
        public static final int widgetMaterialComponentsTextInputLayoutFilledBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputLayout_FilledBox_Dense;
        public static final int baseTextAppearanceAppCompatDisplay4 = ResSTYLE.Base_TextAppearance_AppCompat_Display4;
        public static final int baseThemeAppCompatDialogWhenLarge = ResSTYLE.Base_Theme_AppCompat_DialogWhenLarge;
        public static final int baseV7ThemeAppCompat = ResSTYLE.Base_V7_Theme_AppCompat;
        public static final int baseWidgetAppCompatRatingBar = ResSTYLE.Base_Widget_AppCompat_RatingBar;
        public static final int messengerButtonTextWhite = ResSTYLE.MessengerButtonText_White;
        public static final int textAppearanceAppCompatInverse = ResSTYLE.TextAppearance_AppCompat_Inverse;
        public static final int textAppearanceDesignHelperText = ResSTYLE.TextAppearance_Design_HelperText;
        public static final int themeAppCompatDialogAlert = ResSTYLE.Theme_AppCompat_Dialog_Alert;
        public static final int widgetAppCompatButtonBorderless = ResSTYLE.Widget_AppCompat_Button_Borderless;
        public static final int widgetAppCompatSpinnerDropDown = ResSTYLE.Widget_AppCompat_Spinner_DropDown;
        public static final int widgetMaterialComponentsTextInputLayoutOutlinedBox = ResSTYLE.Widget_MaterialComponents_TextInputLayout_OutlinedBox;
        public static final int baseTextAppearanceAppCompatHeadline = ResSTYLE.Base_TextAppearance_AppCompat_Headline;
        public static final int baseThemeAppCompatDialogAlert = ResSTYLE.Base_Theme_AppCompat_Dialog_Alert;
        public static final int baseV7ThemeAppCompatDialog = ResSTYLE.Base_V7_Theme_AppCompat_Dialog;
        public static final int baseWidgetAppCompatRatingBarIndicator = ResSTYLE.Base_Widget_AppCompat_RatingBar_Indicator;
        public static final int messengerButtonTextWhiteLarge = ResSTYLE.MessengerButtonText_White_Large;
        public static final int textAppearanceAppCompatLarge = ResSTYLE.TextAppearance_AppCompat_Large;
        public static final int textAppearanceDesignHint = ResSTYLE.TextAppearance_Design_Hint;
        public static final int themeAppCompatDialogMinWidth = ResSTYLE.Theme_AppCompat_Dialog_MinWidth;
        public static final int widgetAppCompatButtonBorderlessColored = ResSTYLE.Widget_AppCompat_Button_Borderless_Colored;
        public static final int widgetAppCompatSpinnerDropDownActionBar = ResSTYLE.Widget_AppCompat_Spinner_DropDown_ActionBar;
        public static final int widgetMaterialComponentsTextInputLayoutOutlinedBoxDense = ResSTYLE.Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense;
        public static final int baseTextAppearanceAppCompatInverse = ResSTYLE.Base_TextAppearance_AppCompat_Inverse;
        public static final int baseThemeAppCompatDialogFixedSize = ResSTYLE.Base_Theme_AppCompat_Dialog_FixedSize;
        public static final int baseV7ThemeAppCompatLight = ResSTYLE.Base_V7_Theme_AppCompat_Light;
        public static final int baseWidgetAppCompatRatingBarSmall = ResSTYLE.Base_Widget_AppCompat_RatingBar_Small;
        public static final int messengerButtonTextWhiteSmall = ResSTYLE.MessengerButtonText_White_Small;
        public static final int textAppearanceAppCompatLargeInverse = ResSTYLE.TextAppearance_AppCompat_Large_Inverse;
        public static final int textAppearanceDesignSnackbarMessage = ResSTYLE.TextAppearance_Design_Snackbar_Message;
        public static final int themeAppCompatLight = ResSTYLE.Theme_AppCompat_Light;
        public static final int widgetAppCompatButtonButtonBarAlertDialog = ResSTYLE.Widget_AppCompat_Button_ButtonBar_AlertDialog;
        public static final int widgetAppCompatSpinnerUnderlined = ResSTYLE.Widget_AppCompat_Spinner_Underlined;
        public static final int widgetMaterialComponentsToolbar = ResSTYLE.Widget_MaterialComponents_Toolbar;
        public static final int baseTextAppearanceAppCompatLarge = ResSTYLE.Base_TextAppearance_AppCompat_Large;
        public static final int baseThemeAppCompatDialogMinWidth = ResSTYLE.Base_Theme_AppCompat_Dialog_MinWidth;
        public static final int baseV7ThemeAppCompatLightDialog = ResSTYLE.Base_V7_Theme_AppCompat_Light_Dialog;
        public static final int baseWidgetAppCompatSearchView = ResSTYLE.Base_Widget_AppCompat_SearchView;
        public static final int messengerButtonBlue = ResSTYLE.MessengerButton_Blue;
        public static final int textAppearanceAppCompatLightSearchResultSubtitle = ResSTYLE.TextAppearance_AppCompat_Light_SearchResult_Subtitle;
        public static final int textAppearanceDesignTab = ResSTYLE.TextAppearance_Design_Tab;
        public static final int themeAppCompatLightDarkActionBar = ResSTYLE.Theme_AppCompat_Light_DarkActionBar;
        public static final int widgetAppCompatButtonColored = ResSTYLE.Widget_AppCompat_Button_Colored;
        public static final int widgetAppCompatTextViewSpinnerItem = ResSTYLE.Widget_AppCompat_TextView_SpinnerItem;
        public static final int widgetSupportCoordinatorLayout = ResSTYLE.Widget_Support_CoordinatorLayout;

        /**
         * The private constructor keeps this holder of constants from being instantiated.
         */
        private StyleIds() {}
    }

    // Styleable attribute arrays and the indices into them, numbered by their order of declaration.
    public static final class AttrIds2 {
        public static final int attrIndex16 = 15;
        public static final int attrIndex26 = 25;
        public static final int attrIndex78 = 4;
        public static final int attrIndex130 = 11;
        /**
         * Indices in this run climb as high as 82 in attrIndex201. The array they belong to must
         * therefore have at least 83 entries.
         */
        public static final int attrIndex182 = 63;
        /**
         * Indices in this run reach 120 in attrIndex239, which means the array before attrs240 has
         * at least 121 entries.
         */
        public static final int attrIndex234 = 115;
        public static final int attrIndex286 = 11;
        public static final int attrIndex338 = 7;
        public static final int attrIndex390 = 0;
        public static final int attrIndex442 = 41;
        public static final int attrIndex494 = 29;
        public static final int attrIndex546 = 0;
        public static final int attrIndex598 = 12;
        public static final int attrIndex650 = 1;
        public static final int attrIndex702 = 1;
        public static final int attrIndex754 = 11;
        public static final int attrIndex806 = 3;
        public static final int attrIndex858 = 0;
        public static final int attrIndex910 = 12;
        public static final int attrIndex962 = 32;
        public static final int attrIndex1014 = 2;
        public static final int attrIndex1066 = 14;
        public static final int attrIndex1118 = 3;
        public static final int attrIndex27 = 26;
        public static final int attrIndex79 = 5;
        public static final int attrIndex131 = 12;
        public static final int attrIndex183 = 64;
        public static final int attrIndex235 = 116;
        public static final int attrIndex287 = 12;
        public static final int attrIndex339 = 8;
        public static final int attrIndex391 = 1;
        public static final int attrIndex443 = 42;
        public static final int attrIndex495 = 30;
        public static final int attrIndex547 = 1;
        /**
         * An array with no initializer on its line is a blank final. It must be given exactly one
         * value in this class's static initialization before any use, or the class will not
         * compile.
         */
        public static final int[] attrs599;
        public static final int attrIndex651 = 2;
        public static final int attrIndex703 = 2;
        public static final int attrIndex755 = 12;
        public static final int attrIndex807 = 4;
        public static final int attrIndex859 = 1;
        public static final int attrIndex911 = 13;
        public static final int attrIndex963 = 33;
        public static final int attrIndex1015 = 3;
        public static final int attrIndex1067 = 15;
        public static final int attrIndex1119 = 4;
        public static final int attrIndex28 = 27;
        /**
         * The constants attrIndex81 through attrIndex84 index into this array, with values 0 to 3.
         * Reordering its contents without renumbering them would make lookups read the wrong
         * attribute.
         */
        public static final int[] attrs80;
        public static final int attrIndex132 = 13;
        public static final int attrIndex184 = 65;
        public static final int attrIndex236 = 117;
        public static final int[] attrs288;
        public static final int attrIndex340 = 9;
        public static final int[] attrs392;
        public static final int attrIndex444 = 43;
        public static final int attrIndex496 = 31;
        public static final int[] attrs548;
        public static final int attrIndex600 = 0;
        public static final int attrIndex652 = 3;
        public static final int[] attrs704;
        public static final int attrIndex756 = 13;
        public static final int attrIndex808 = 5;
        public static final int attrIndex860 = 2;
        public static final int attrIndex912 = 14;
        public static final int attrIndex964 = 34;
        public static final int attrIndex1016 = 4;
        public static final int attrIndex1068 = 16;
        public static final int attrIndex1120 = 5;
        public static final int attrIndex29 = 28;
        public static final int attrIndex81 = 0;
        public static final int attrIndex133 = 14;
        public static final int attrIndex185 = 66;
        public static final int attrIndex237 = 118;
        public static final int attrIndex289 = 0;
        public static final int attrIndex341 = 10;
        public static final int attrIndex393 = 0;
        public static final int attrIndex445 = 44;
        public static final int attrIndex497 = 32;
        public static final int attrIndex549 = 0;
        public static final int[] attrs601;
        public static final int attrIndex653 = 4;
        public static final int attrIndex705 = 0;
        public static final int attrIndex757 = 14;
        public static final int attrIndex809 = 6;
        public static final int attrIndex861 = 3;
        public static final int attrIndex913 = 15;
        public static final int attrIndex965 = 35;
        public static final int attrIndex1017 = 5;
        public static final int attrIndex1069 = 17;
        /**
         * This array begins a new group, so attrIndex1122 restarts at 0.
         */
        public static final int[] attrs1121;
        public static final int[] attrs30;
        public static final int attrIndex82 = 1;
        public static final int attrIndex134 = 15;
        public static final int attrIndex186 = 67;
        public static final int attrIndex238 = 119;
        public static final int attrIndex290 = 1;
        public static final int attrIndex342 = 11;
        public static final int attrIndex394 = 1;
        public static final int attrIndex446 = 45;
        public static final int attrIndex498 = 33;
        public static final int attrIndex550 = 1;
        public static final int attrIndex602 = 0;
        public static final int attrIndex654 = 5;
        public static final int attrIndex706 = 1;
        public static final int attrIndex758 = 15;
        public static final int attrIndex810 = 7;
        public static final int attrIndex862 = 4;
        public static final int attrIndex914 = 16;
        public static final int attrIndex966 = 36;
        public static final int attrIndex1018 = 6;
        public static final int attrIndex1070 = 18;
        /**
         * This is the first index into attrs1121, numbered right after it in the sequence.
         */
        public static final int attrIndex1122 = 0;
        public static final int attrIndex31 = 0;
        public static final int attrIndex83 = 2;
        public static final int attrIndex135 = 16;
        public static final int attrIndex187 = 68;
        public static final int attrIndex239 = 120;
        public static final int attrIndex291 = 2;
        public static final int attrIndex343 = 12;
        public static final int attrIndex395 = 2;
        public static final int attrIndex447 = 46;
        public static final int attrIndex499 = 34;
        public static final int attrIndex551 = 2;
        public static final int attrIndex603 = 1;
        public static final int attrIndex655 = 6;
        public static final int attrIndex707 = 2;
        public static final int[] attrs759;
        public static final int attrIndex811 = 8;
        public static final int attrIndex863 = 5;
        public static final int[] attrs915;
        public static final int[] attrs967;
        public static final int attrIndex1019 = 7;
        public static final int attrIndex1071 = 19;
        public static final int[] attrs1123;
        public static final int[] attrs32;
        public static final int attrIndex84 = 3;
        public static final int attrIndex136 = 17;
        public static final int attrIndex188 = 69;
        public static final int[] attrs240;
        public static final int attrIndex292 = 3;
        public static final int attrIndex344 = 13;
        public static final int[] attrs396;
        public static final int attrIndex448 = 47;
        public static final int attrIndex500 = 35;
        public static final int attrIndex552 = 3;
        public static final int[] attrs604;
        public static final int attrIndex656 = 7;
        public static final int attrIndex708 = 3;
        public static final int attrIndex760 = 0;
        public static final int attrIndex812 = 9;
        public static final int[] attrs864;
        public static final int attrIndex916 = 0;
        public static final int attrIndex968 = 0;
        public static final int attrIndex1020 = 8;
        public static final int attrIndex1072 = 20;
        public static final int attrIndex1124 = 0;
        public static final int attrIndex33 = 0;
        /**
         * The constants attrIndex86 and attrIndex87 are positions 0 and 1 in this array, so it
         * must have at least two entries.
         */
        public static final int[] attrs85;
        public static final int attrIndex137 = 18;
        public static final int attrIndex189 = 70;
        public static final int[] attrs241;
        public static final int attrIndex293 = 4;
        public static final int attrIndex345 = 14;
        public static final int attrIndex397 = 0;
        public static final int attrIndex449 = 48;
        public static final int attrIndex501 = 36;
        public static final int attrIndex553 = 4;
        public static final int attrIndex605 = 0;
        public static final int attrIndex657 = 8;
        public static final int attrIndex709 = 4;
        public static final int attrIndex761 = 1;
        public static final int attrIndex813 = 10;
        public static final int attrIndex865 = 0;
        public static final int attrIndex917 = 1;
        public static final int attrIndex969 = 1;
        public static final int attrIndex1021 = 9;
        public static final int attrIndex1073 = 21;
        public static final int attrIndex1125 = 1;
        /**
         * attrIndex35 is not declared as an index, because the name attrs35 follows directly and
         * starts a new group.
         */
        public static final int[] attrs34;
        public static final int attrIndex86 = 0;
        public static final int attrIndex138 = 19;
        public static final int attrIndex190 = 71;
        public static final int attrIndex242 = 0;
        public static final int attrIndex294 = 5;
        public static final int attrIndex346 = 15;
        public static final int attrIndex398 = 1;
        public static final int attrIndex450 = 49;
        public static final int attrIndex502 = 37;
        public static final int attrIndex554 = 5;
        public static final int attrIndex606 = 1;
        public static final int attrIndex658 = 9;
        public static final int attrIndex710 = 5;
        public static final int[] attrs762;
        public static final int attrIndex814 = 11;
        public static final int attrIndex866 = 1;
        public static final int attrIndex918 = 2;
        public static final int[] attrs970;
        public static final int attrIndex1022 = 10;
        public static final int attrIndex1074 = 22;
        public static final int[] attrs1126;
        public static final int[] attrs35;
        public static final int attrIndex87 = 1;
        public static final int attrIndex139 = 20;
        public static final int attrIndex191 = 72;
        public static final int attrIndex243 = 1;
        public static final int attrIndex295 = 6;
        public static final int attrIndex347 = 16;
        public static final int attrIndex399 = 2;
        public static final int attrIndex451 = 50;
        public static final int attrIndex503 = 38;
        public static final int attrIndex555 = 6;
        public static final int attrIndex607 = 2;
        public static final int attrIndex659 = 10;
        public static final int attrIndex711 = 6;
        public static final int attrIndex763 = 0;
        public static final int attrIndex815 = 12;
        public static final int attrIndex867 = 2;
        public static final int attrIndex919 = 3;
        public static final int attrIndex971 = 0;
        public static final int attrIndex1023 = 11;
        public static final int attrIndex1075 = 23;
        public static final int attrIndex1127 = 0;
        public static final int attrIndex36 = 0;
        /**
         * The constants attrIndex89 through attrIndex92 cover positions 0 to 3 in this array.
         */
        public static final int[] attrs88;
        public static final int attrIndex140 = 21;
        public static final int attrIndex192 = 73;
        public static final int attrIndex244 = 2;
        public static final int attrIndex296 = 7;
        public static final int attrIndex348 = 17;
        public static final int[] attrs400;
        public static final int attrIndex452 = 51;
        public static final int attrIndex504 = 39;
        public static final int[] attrs556;
        public static final int attrIndex608 = 3;
        public static final int attrIndex660 = 11;
        public static final int attrIndex712 = 7;
        public static final int attrIndex764 = 1;
        public static final int attrIndex816 = 13;
        public static final int attrIndex868 = 3;
        public static final int attrIndex920 = 4;
        public static final int attrIndex972 = 1;
        public static final int attrIndex1024 = 12;
        public static final int attrIndex1076 = 24;
        public static final int attrIndex1128 = 1;
        public static final int attrIndex37 = 1;
        public static final int attrIndex89 = 0;
        public static final int attrIndex141 = 22;
        public static final int attrIndex193 = 74;
        public static final int[] attrs245;
        public static final int attrIndex297 = 8;
        public static final int[] attrs349;
        public static final int attrIndex401 = 0;
        public static final int attrIndex453 = 52;
        public static final int attrIndex505 = 40;
        public static final int attrIndex557 = 0;
        public static final int attrIndex609 = 4;
        public static final int[] attrs661;
        public static final int attrIndex713 = 8;
        public static final int attrIndex765 = 2;
        public static final int attrIndex817 = 14;
        public static final int attrIndex869 = 4;
        public static final int attrIndex921 = 5;
        public static final int[] attrs973;
        public static final int attrIndex1025 = 13;
        public static final int attrIndex1077 = 25;
        public static final int attrIndex1129 = 2;
        public static final int attrIndex38 = 2;
        public static final int attrIndex90 = 1;
        public static final int attrIndex142 = 23;
        public static final int attrIndex194 = 75;
        public static final int attrIndex246 = 0;
        public static final int attrIndex298 = 9;
        public static final int attrIndex350 = 0;
        public static final int attrIndex402 = 1;
        public static final int attrIndex454 = 53;
        public static final int attrIndex506 = 41;
        public static final int attrIndex558 = 1;
        public static final int attrIndex610 = 5;
        public static final int attrIndex662 = 0;
        public static final int attrIndex714 = 9;
        public static final int attrIndex766 = 3;
        public static final int attrIndex818 = 15;
        public static final int attrIndex870 = 5;
        public static final int attrIndex922 = 6;
        public static final int attrIndex974 = 0;
        public static final int attrIndex1026 = 14;
        public static final int attrIndex1078 = 26;
        public static final int attrIndex1130 = 3;
        public static final int attrIndex39 = 3;
        public static final int attrIndex91 = 2;
        public static final int attrIndex143 = 24;
        public static final int attrIndex195 = 76;
        public static final int attrIndex247 = 1;
        public static final int attrIndex299 = 10;
        public static final int attrIndex351 = 1;
        public static final int attrIndex403 = 2;
        public static final int attrIndex455 = 54;
        public static final int attrIndex507 = 42;
        public static final int attrIndex559 = 2;
        public static final int[] attrs611;
        public static final int attrIndex663 = 1;
        public static final int attrIndex715 = 10;
        public static final int attrIndex767 = 4;
        public static final int attrIndex819 = 16;
        public static final int attrIndex871 = 6;
        public static final int[] attrs923;
        public static final int attrIndex975 = 1;
        public static final int attrIndex1027 = 15;
        public static final int attrIndex1079 = 27;
        public static final int attrIndex1131 = 4;
        public static final int attrIndex40 = 4;
        public static final int attrIndex92 = 3;
        public static final int attrIndex144 = 25;
        public static final int attrIndex196 = 77;
        public static final int attrIndex248 = 2;
        public static final int attrIndex300 = 11;
        public static final int attrIndex352 = 2;
        public static final int attrIndex404 = 3;
        public static final int attrIndex456 = 55;
        public static final int attrIndex508 = 43;
        public static final int attrIndex560 = 3;
        public static final int attrIndex612 = 0;
        public static final int[] attrs664;
        public static final int attrIndex716 = 11;
        public static final int attrIndex768 = 5;
        public static final int attrIndex820 = 17;
        public static final int attrIndex872 = 7;
        public static final int attrIndex924 = 0;
        public static final int attrIndex976 = 2;
        public static final int attrIndex1028 = 16;
        public static final int[] attrs1080;
        public static final int[] attrs1132;
        public static final int attrIndex41 = 5;
        /**
         * The constants attrIndex94 through attrIndex97 cover positions 0 to 3 in this array. Any
         * index must stay below the array's length, or reading it throws an out-of-bounds
         * exception.
         */
        public static final int[] attrs93;
        public static final int attrIndex145 = 26;
        public static final int attrIndex197 = 78;
        public static final int[] attrs249;
        public static final int attrIndex301 = 12;
        public static final int attrIndex353 = 3;
        public static final int attrIndex405 = 4;
        public static final int attrIndex457 = 56;
        public static final int attrIndex509 = 44;
        public static final int attrIndex561 = 4;
        public static final int attrIndex613 = 1;
        public static final int attrIndex665 = 0;
        public static final int attrIndex717 = 12;
        public static final int attrIndex769 = 6;
        public static final int attrIndex821 = 18;
        public static final int attrIndex873 = 8;
        public static final int[] attrs925;
        public static final int[] attrs977;
        public static final int attrIndex1029 = 17;
        public static final int attrIndex1081 = 0;
        public static final int attrIndex1133 = 0;
        public static final int[] attrs42;
        public static final int attrIndex94 = 0;
        public static final int attrIndex146 = 27;
        public static final int attrIndex198 = 79;
        public static final int attrIndex250 = 0;
        public static final int attrIndex302 = 13;
        public static final int attrIndex354 = 4;
        public static final int attrIndex406 = 5;
        public static final int attrIndex458 = 57;
        public static final int attrIndex510 = 45;
        public static final int attrIndex562 = 5;
        public static final int attrIndex614 = 2;
        public static final int attrIndex666 = 1;
        public static final int attrIndex718 = 13;
        public static final int attrIndex770 = 7;
        public static final int attrIndex822 = 19;
        public static final int attrIndex874 = 9;
        public static final int attrIndex926 = 0;
        public static final int attrIndex978 = 0;
        public static final int attrIndex1030 = 18;
        public static final int attrIndex1082 = 1;
        public static final int attrIndex1134 = 1;
        public static final int attrIndex43 = 0;
        public static final int attrIndex95 = 1;
        public static final int attrIndex147 = 28;
        public static final int attrIndex199 = 80;
        public static final int attrIndex251 = 1;
        public static final int attrIndex303 = 14;
        public static final int attrIndex355 = 5;
        public static final int attrIndex407 = 6;
        public static final int attrIndex459 = 58;
        public static final int attrIndex511 = 46;
        public static final int attrIndex563 = 6;
        public static final int attrIndex615 = 3;
        public static final int attrIndex667 = 2;
        public static final int attrIndex719 = 14;
        public static final int attrIndex771 = 8;
        public static final int attrIndex823 = 20;
        public static final int attrIndex875 = 10;
        public static final int attrIndex927 = 1;
        public static final int attrIndex979 = 1;
        public static final int attrIndex1031 = 19;
        public static final int attrIndex1083 = 2;
        public static final int attrIndex1135 = 2;
        public static final int attrIndex44 = 1;
        public static final int attrIndex96 = 2;
        public static final int attrIndex148 = 29;
        public static final int attrIndex200 = 81;
        public static final int attrIndex252 = 2;
        public static final int attrIndex304 = 15;
        public static final int attrIndex356 = 6;
        public static final int attrIndex408 = 7;
        public static final int attrIndex460 = 59;
        public static final int attrIndex512 = 47;
        public static final int attrIndex564 = 7;
        public static final int attrIndex616 = 4;
        public static final int attrIndex668 = 3;
        public static final int attrIndex720 = 15;
        public static final int attrIndex772 = 9;
        public static final int attrIndex824 = 21;
        public static final int attrIndex876 = 11;
        public static final int attrIndex928 = 2;
        public static final int attrIndex980 = 2;
        public static final int attrIndex1032 = 20;
        /**
         * Two arrays in a row, attrs1084 and attrs1136, mean the group started by attrs1084 gets
         * its indices from later numbers, beginning with attrIndex1085 = 0.
         */
        public static final int[] attrs1084;
        public static final int[] attrs1136;
        public static final int[] attrs45;
        public static final int attrIndex97 = 3;
        public static final int attrIndex149 = 30;
        public static final int attrIndex201 = 82;
        public static final int attrIndex253 = 3;
        public static final int attrIndex305 = 16;
        public static final int attrIndex357 = 7;
        public static final int attrIndex409 = 8;
        public static final int[] attrs461;
        public static final int attrIndex513 = 48;
        public static final int[] attrs565;
        public static final int attrIndex617 = 5;
        public static final int attrIndex669 = 4;
        public static final int[] attrs721;
        public static final int attrIndex773 = 10;
        public static final int attrIndex825 = 22;
        public static final int[] attrs877;
        public static final int[] attrs929;
        public static final int attrIndex981 = 3;
        public static final int attrIndex1033 = 21;
        public static final int attrIndex1085 = 0;
        public static final int attrIndex1137 = 0;
    }
}
