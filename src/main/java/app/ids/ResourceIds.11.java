package app.ids;
import com.res.provider.ResSTYLE;

// Nested constant groups: style references and styleable attribute arrays with index values.
public final class ResourceIds {

		/**
		 * Style resource IDs, aliased from {@link com.res.provider.ResSTYLE} constants.
		 */
		public static final class StyleIds {
			/**
			 * Each constant copies its value from the ResSTYLE field of the same name. Code that
			 * refers to StyleIds therefore stays in step with ResSTYLE, and a rename on one side
			 * needs the matching rename on the other.
			 */
			public static final int AlertDialog_AppCompat_Light = ResSTYLE.AlertDialog_AppCompat_Light;
			public static final int Base_TextAppearance_AppCompat_Body1 = ResSTYLE.Base_TextAppearance_AppCompat_Body1;
			public static final int TextAppearance_AppCompat_Display2 = ResSTYLE.TextAppearance_AppCompat_Display2;
			public static final int TextAppearance_Design_CollapsingToolbar_Expanded = ResSTYLE.TextAppearance_Design_CollapsingToolbar_Expanded;
			public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = ResSTYLE.Theme_AppCompat_DayNight_Dialog_MinWidth;
			public static final int Widget_AppCompat_AutoCompleteTextView = ResSTYLE.Widget_AppCompat_AutoCompleteTextView;
			public static final int Widget_AppCompat_SearchView_ActionBar = ResSTYLE.Widget_AppCompat_SearchView_ActionBar;
			public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = ResSTYLE.Widget_MaterialComponents_TextInputEditText_OutlinedBox;
			public static final int Base_TextAppearance_AppCompat_Display1 = ResSTYLE.Base_TextAppearance_AppCompat_Display1;
			public static final int Base_Theme_AppCompat = ResSTYLE.Base_Theme_AppCompat;
			public static final int Base_V28_Theme_AppCompat = ResSTYLE.Base_V28_Theme_AppCompat;
			public static final int Base_Widget_AppCompat_PopupWindow = ResSTYLE.Base_Widget_AppCompat_PopupWindow;
			public static final int MessengerButtonText_Blue = ResSTYLE.MessengerButtonText_Blue;
			public static final int TextAppearance_AppCompat_Display3 = ResSTYLE.TextAppearance_AppCompat_Display3;
			public static final int TextAppearance_Design_Counter = ResSTYLE.TextAppearance_Design_Counter;
			public static final int Theme_AppCompat_DayNight_NoActionBar = ResSTYLE.Theme_AppCompat_DayNight_NoActionBar;
			public static final int Widget_AppCompat_Button = ResSTYLE.Widget_AppCompat_Button;
			public static final int Widget_AppCompat_SeekBar = ResSTYLE.Widget_AppCompat_SeekBar;
			public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = ResSTYLE.Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense;
			public static final int Base_TextAppearance_AppCompat_Display2 = ResSTYLE.Base_TextAppearance_AppCompat_Display2;
			public static final int Base_Theme_AppCompat_CompactMenu = ResSTYLE.Base_Theme_AppCompat_CompactMenu;
			public static final int Base_V28_Theme_AppCompat_Light = ResSTYLE.Base_V28_Theme_AppCompat_Light;
			public static final int Base_Widget_AppCompat_ProgressBar = ResSTYLE.Base_Widget_AppCompat_ProgressBar;
			public static final int MessengerButtonText_Blue_Large = ResSTYLE.MessengerButtonText_Blue_Large;
			public static final int TextAppearance_AppCompat_Display4 = ResSTYLE.TextAppearance_AppCompat_Display4;
			public static final int TextAppearance_Design_Counter_Overflow = ResSTYLE.TextAppearance_Design_Counter_Overflow;
			public static final int Theme_AppCompat_Dialog = ResSTYLE.Theme_AppCompat_Dialog;
			public static final int Widget_AppCompat_ButtonBar = ResSTYLE.Widget_AppCompat_ButtonBar;
			public static final int Widget_AppCompat_SeekBar_Discrete = ResSTYLE.Widget_AppCompat_SeekBar_Discrete;
			public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = ResSTYLE.Widget_MaterialComponents_TextInputLayout_FilledBox;
			public static final int Base_TextAppearance_AppCompat_Display3 = ResSTYLE.Base_TextAppearance_AppCompat_Display3;
			public static final int Base_Theme_AppCompat_Dialog = ResSTYLE.Base_Theme_AppCompat_Dialog;
			public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = ResSTYLE.Base_V7_ThemeOverlay_AppCompat_Dialog;
			public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = ResSTYLE.Base_Widget_AppCompat_ProgressBar_Horizontal;
			public static final int MessengerButtonText_Blue_Small = ResSTYLE.MessengerButtonText_Blue_Small;
			public static final int TextAppearance_AppCompat_Headline = ResSTYLE.TextAppearance_AppCompat_Headline;
			public static final int TextAppearance_Design_Error = ResSTYLE.TextAppearance_Design_Error;
			public static final int Theme_AppCompat_DialogWhenLarge = ResSTYLE.Theme_AppCompat_DialogWhenLarge;
			public static final int Widget_AppCompat_ButtonBar_AlertDialog = ResSTYLE.Widget_AppCompat_ButtonBar_AlertDialog;
			public static final int Widget_AppCompat_Spinner = ResSTYLE.Widget_AppCompat_Spinner;
			public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = ResSTYLE.Widget_MaterialComponents_TextInputLayout_FilledBox_Dense;
			public static final int Base_TextAppearance_AppCompat_Display4 = ResSTYLE.Base_TextAppearance_AppCompat_Display4;
			public static final int Base_Theme_AppCompat_DialogWhenLarge = ResSTYLE.Base_Theme_AppCompat_DialogWhenLarge;
			public static final int Base_V7_Theme_AppCompat = ResSTYLE.Base_V7_Theme_AppCompat;
			public static final int Base_Widget_AppCompat_RatingBar = ResSTYLE.Base_Widget_AppCompat_RatingBar;
			public static final int MessengerButtonText_White = ResSTYLE.MessengerButtonText_White;
			public static final int TextAppearance_AppCompat_Inverse = ResSTYLE.TextAppearance_AppCompat_Inverse;
			public static final int TextAppearance_Design_HelperText = ResSTYLE.TextAppearance_Design_HelperText;
			public static final int Theme_AppCompat_Dialog_Alert = ResSTYLE.Theme_AppCompat_Dialog_Alert;
			public static final int Widget_AppCompat_Button_Borderless = ResSTYLE.Widget_AppCompat_Button_Borderless;
			public static final int Widget_AppCompat_Spinner_DropDown = ResSTYLE.Widget_AppCompat_Spinner_DropDown;
			public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = ResSTYLE.Widget_MaterialComponents_TextInputLayout_OutlinedBox;
			public static final int Base_TextAppearance_AppCompat_Headline = ResSTYLE.Base_TextAppearance_AppCompat_Headline;
			public static final int Base_Theme_AppCompat_Dialog_Alert = ResSTYLE.Base_Theme_AppCompat_Dialog_Alert;
			public static final int Base_V7_Theme_AppCompat_Dialog = ResSTYLE.Base_V7_Theme_AppCompat_Dialog;
			public static final int Base_Widget_AppCompat_RatingBar_Indicator = ResSTYLE.Base_Widget_AppCompat_RatingBar_Indicator;
			public static final int MessengerButtonText_White_Large = ResSTYLE.MessengerButtonText_White_Large;
			public static final int TextAppearance_AppCompat_Large = ResSTYLE.TextAppearance_AppCompat_Large;
			public static final int TextAppearance_Design_Hint = ResSTYLE.TextAppearance_Design_Hint;
			public static final int Theme_AppCompat_Dialog_MinWidth = ResSTYLE.Theme_AppCompat_Dialog_MinWidth;
			public static final int Widget_AppCompat_Button_Borderless_Colored = ResSTYLE.Widget_AppCompat_Button_Borderless_Colored;
			public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = ResSTYLE.Widget_AppCompat_Spinner_DropDown_ActionBar;
			public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = ResSTYLE.Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense;
			public static final int Base_TextAppearance_AppCompat_Inverse = ResSTYLE.Base_TextAppearance_AppCompat_Inverse;
			public static final int Base_Theme_AppCompat_Dialog_FixedSize = ResSTYLE.Base_Theme_AppCompat_Dialog_FixedSize;
			public static final int Base_V7_Theme_AppCompat_Light = ResSTYLE.Base_V7_Theme_AppCompat_Light;
			public static final int Base_Widget_AppCompat_RatingBar_Small = ResSTYLE.Base_Widget_AppCompat_RatingBar_Small;
			public static final int MessengerButtonText_White_Small = ResSTYLE.MessengerButtonText_White_Small;
			public static final int TextAppearance_AppCompat_Large_Inverse = ResSTYLE.TextAppearance_AppCompat_Large_Inverse;
			public static final int TextAppearance_Design_Snackbar_Message = ResSTYLE.TextAppearance_Design_Snackbar_Message;
			public static final int Theme_AppCompat_Light = ResSTYLE.Theme_AppCompat_Light;
			public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = ResSTYLE.Widget_AppCompat_Button_ButtonBar_AlertDialog;
			public static final int Widget_AppCompat_Spinner_Underlined = ResSTYLE.Widget_AppCompat_Spinner_Underlined;
			public static final int Widget_MaterialComponents_Toolbar = ResSTYLE.Widget_MaterialComponents_Toolbar;
			public static final int Base_TextAppearance_AppCompat_Large = ResSTYLE.Base_TextAppearance_AppCompat_Large;
			public static final int Base_Theme_AppCompat_Dialog_MinWidth = ResSTYLE.Base_Theme_AppCompat_Dialog_MinWidth;
			public static final int Base_V7_Theme_AppCompat_Light_Dialog = ResSTYLE.Base_V7_Theme_AppCompat_Light_Dialog;
			public static final int Base_Widget_AppCompat_SearchView = ResSTYLE.Base_Widget_AppCompat_SearchView;
			public static final int MessengerButton_Blue = ResSTYLE.MessengerButton_Blue;
			public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = ResSTYLE.TextAppearance_AppCompat_Light_SearchResult_Subtitle;
			public static final int TextAppearance_Design_Tab = ResSTYLE.TextAppearance_Design_Tab;
			public static final int Theme_AppCompat_Light_DarkActionBar = ResSTYLE.Theme_AppCompat_Light_DarkActionBar;
			public static final int Widget_AppCompat_Button_Colored = ResSTYLE.Widget_AppCompat_Button_Colored;
			public static final int Widget_AppCompat_TextView_SpinnerItem = ResSTYLE.Widget_AppCompat_TextView_SpinnerItem;
			public static final int Widget_Support_CoordinatorLayout = ResSTYLE.Widget_Support_CoordinatorLayout;

			/**
			 * The private constructor keeps this holder of constants from being instantiated.
			 */
			private StyleIds() {}
		}

		/**
		 * Styleable attribute arrays and the positions of attributes within them.
		 * The number in each name is the entry's place in the generated sequence, so
		 * entries with neighbouring numbers belong together.
		 */
		public static final class AttrIndex {
			/**
			 * Fields are not listed in name order. Each line steps the name number by 52, and the
			 * list wraps around many times. To find the entries that belong together, sort by the
			 * number in the name and ignore the order of the lines.
			 */
			public static final int index16 = 15;
			/**
			 * Read in name order, the index values rise by one per step until the next styleable
			 * array. index26 = 25, index27 = 26, index28 = 27 and index29 = 28 form one run that
			 * ends just before styleable30.
			 */
			public static final int index26 = 25;
			/**
			 * The same value can appear under many names, such as 0, 1 or 11. Each name is only
			 * meaningful together with its own array, so one array's constant must not be swapped
			 * in for another's.
			 */
			public static final int index78 = 4;
			public static final int index130 = 11;
			/**
			 * index182 = 63 and the neighbours that follow it by name belong to a long array. By
			 * index201 = 82 that run has reached position 82, so the array it indexes must have at
			 * least 83 elements.
			 */
			public static final int index182 = 63;
			/**
			 * index234 = 115 up to index239 = 120 are high positions in one large array, ending
			 * before styleable240. The array read with these must be longer than 120 elements, or
			 * the reads throw ArrayIndexOutOfBoundsException.
			 */
			public static final int index234 = 115;
			public static final int index286 = 11;
			public static final int index338 = 7;
			public static final int index390 = 0;
			public static final int index442 = 41;
			public static final int index494 = 29;
			public static final int index546 = 0;
			public static final int index598 = 12;
			public static final int index650 = 1;
			public static final int index702 = 1;
			public static final int index754 = 11;
			public static final int index806 = 3;
			public static final int index858 = 0;
			public static final int index910 = 12;
			public static final int index962 = 32;
			public static final int index1014 = 2;
			public static final int index1066 = 14;
			public static final int index1118 = 3;
			public static final int index27 = 26;
			public static final int index79 = 5;
			public static final int index131 = 12;
			public static final int index183 = 64;
			public static final int index235 = 116;
			public static final int index287 = 12;
			public static final int index339 = 8;
			public static final int index391 = 1;
			public static final int index443 = 42;
			public static final int index495 = 30;
			public static final int index547 = 1;
			/**
			 * The styleable arrays are blank finals. Java requires each to be assigned exactly
			 * once, in a static initializer of this class, before any index into it is used.
			 */
			public static final int[] styleable599;
			public static final int index651 = 2;
			public static final int index703 = 2;
			public static final int index755 = 12;
			public static final int index807 = 4;
			public static final int index859 = 1;
			public static final int index911 = 13;
			public static final int index963 = 33;
			public static final int index1015 = 3;
			public static final int index1067 = 15;
			public static final int index1119 = 4;
			public static final int index28 = 27;
			/**
			 * Taken in name order, the index fields right after a styleableN array count up from
			 * zero. These are the positions inside that array: index81 = 0, index82 = 1, index83 =
			 * 2 and index84 = 3 follow styleable80. So styleable80 must hold at least four entries
			 * for those reads to stay in range.
			 */
			public static final int[] styleable80;
			public static final int index132 = 13;
			public static final int index184 = 65;
			public static final int index236 = 117;
			public static final int[] styleable288;
			public static final int index340 = 9;
			public static final int[] styleable392;
			public static final int index444 = 43;
			public static final int index496 = 31;
			public static final int[] styleable548;
			public static final int index600 = 0;
			public static final int index652 = 3;
			public static final int[] styleable704;
			public static final int index756 = 13;
			public static final int index808 = 5;
			public static final int index860 = 2;
			public static final int index912 = 14;
			public static final int index964 = 34;
			public static final int index1016 = 4;
			public static final int index1068 = 16;
			public static final int index1120 = 5;
			public static final int index29 = 28;
			public static final int index81 = 0;
			public static final int index133 = 14;
			public static final int index185 = 66;
			public static final int index237 = 118;
			public static final int index289 = 0;
			public static final int index341 = 10;
			public static final int index393 = 0;
			public static final int index445 = 44;
			public static final int index497 = 32;
			public static final int index549 = 0;
			public static final int[] styleable601;
			public static final int index653 = 4;
			public static final int index705 = 0;
			public static final int index757 = 14;
			public static final int index809 = 6;
			public static final int index861 = 3;
			public static final int index913 = 15;
			public static final int index965 = 35;
			public static final int index1017 = 5;
			public static final int index1069 = 17;
			/**
			 * styleable1121 follows index1120 = 5, which ends the previous run. Its own positions
			 * start at index1122 = 0, and styleable1123 cuts it off after that one entry.
			 */
			public static final int[] styleable1121;
			/**
			 * styleable30 is followed by a single position, index31 = 0. The next name,
			 * styleable32, starts a new array.
			 */
			public static final int[] styleable30;
			public static final int index82 = 1;
			public static final int index134 = 15;
			public static final int index186 = 67;
			public static final int index238 = 119;
			public static final int index290 = 1;
			public static final int index342 = 11;
			public static final int index394 = 1;
			public static final int index446 = 45;
			public static final int index498 = 33;
			public static final int index550 = 1;
			public static final int index602 = 0;
			public static final int index654 = 5;
			public static final int index706 = 1;
			public static final int index758 = 15;
			public static final int index810 = 7;
			public static final int index862 = 4;
			public static final int index914 = 16;
			public static final int index966 = 36;
			public static final int index1018 = 6;
			public static final int index1070 = 18;
			public static final int index1122 = 0;
			/**
			 * A value of 0 marks the first attribute of a new array, not a continuation of the run
			 * before it. index31 = 0 comes right after styleable30, while index29 = 28 belongs to
			 * the array before.
			 */
			public static final int index31 = 0;
			public static final int index83 = 2;
			public static final int index135 = 16;
			public static final int index187 = 68;
			public static final int index239 = 120;
			public static final int index291 = 2;
			public static final int index343 = 12;
			public static final int index395 = 2;
			public static final int index447 = 46;
			public static final int index499 = 34;
			public static final int index551 = 2;
			public static final int index603 = 1;
			public static final int index655 = 6;
			public static final int index707 = 2;
			public static final int[] styleable759;
			public static final int index811 = 8;
			public static final int index863 = 5;
			public static final int[] styleable915;
			public static final int[] styleable967;
			public static final int index1019 = 7;
			public static final int index1071 = 19;
			public static final int[] styleable1123;
			/**
			 * styleable32 has one following position, index33 = 0, and then styleable34 begins. An
			 * array with only one indexed entry still needs its own zero-based index constant.
			 */
			public static final int[] styleable32;
			public static final int index84 = 3;
			public static final int index136 = 17;
			public static final int index188 = 69;
			/**
			 * styleable240 and styleable241 sit next to each other, so no index names a position
			 * in styleable240 between them. styleable241 owns index242 = 0 through index244 = 2.
			 */
			public static final int[] styleable240;
			public static final int index292 = 3;
			public static final int index344 = 13;
			public static final int[] styleable396;
			public static final int index448 = 47;
			public static final int index500 = 35;
			public static final int index552 = 3;
			public static final int[] styleable604;
			public static final int index656 = 7;
			public static final int index708 = 3;
			public static final int index760 = 0;
			public static final int index812 = 9;
			public static final int[] styleable864;
			public static final int index916 = 0;
			public static final int index968 = 0;
			public static final int index1020 = 8;
			public static final int index1072 = 20;
			public static final int index1124 = 0;
			public static final int index33 = 0;
			/**
			 * styleable85 owns index86 = 0 and index87 = 1. styleable88 follows and restarts at
			 * index89 = 0.
			 */
			public static final int[] styleable85;
			public static final int index137 = 18;
			public static final int index189 = 70;
			public static final int[] styleable241;
			public static final int index293 = 4;
			public static final int index345 = 14;
			public static final int index397 = 0;
			public static final int index449 = 48;
			public static final int index501 = 36;
			public static final int index553 = 4;
			public static final int index605 = 0;
			public static final int index657 = 8;
			public static final int index709 = 4;
			public static final int index761 = 1;
			public static final int index813 = 10;
			public static final int index865 = 0;
			public static final int index917 = 1;
			public static final int index969 = 1;
			public static final int index1021 = 9;
			public static final int index1073 = 21;
			public static final int index1125 = 1;
			/**
			 * styleable34 is directly followed by styleable35 with no index between them. The
			 * shown fields name no position inside styleable34.
			 */
			public static final int[] styleable34;
			public static final int index86 = 0;
			public static final int index138 = 19;
			public static final int index190 = 71;
			public static final int index242 = 0;
			public static final int index294 = 5;
			public static final int index346 = 15;
			public static final int index398 = 1;
			public static final int index450 = 49;
			public static final int index502 = 37;
			public static final int index554 = 5;
			public static final int index606 = 1;
			public static final int index658 = 9;
			public static final int index710 = 5;
			public static final int[] styleable762;
			public static final int index814 = 11;
			public static final int index866 = 1;
			public static final int index918 = 2;
			/**
			 * styleable970 is directly followed by index971 = 0 and index972 = 1. Then
			 * styleable973 begins again at index974 = 0.
			 */
			public static final int[] styleable970;
			public static final int index1022 = 10;
			public static final int index1074 = 22;
			public static final int[] styleable1126;
			/**
			 * styleable35 is followed by index36 = 0 up to index41 = 5 in name order. That is six
			 * positions, so the array needs at least six elements for those reads to succeed.
			 */
			public static final int[] styleable35;
			public static final int index87 = 1;
			public static final int index139 = 20;
			public static final int index191 = 72;
			public static final int index243 = 1;
			public static final int index295 = 6;
			public static final int index347 = 16;
			public static final int index399 = 2;
			public static final int index451 = 50;
			public static final int index503 = 38;
			public static final int index555 = 6;
			public static final int index607 = 2;
			public static final int index659 = 10;
			public static final int index711 = 6;
			public static final int index763 = 0;
			public static final int index815 = 12;
			public static final int index867 = 2;
			public static final int index919 = 3;
			public static final int index971 = 0;
			public static final int index1023 = 11;
			public static final int index1075 = 23;
			public static final int index1127 = 0;
			public static final int index36 = 0;
			public static final int[] styleable88;
			public static final int index140 = 21;
			public static final int index192 = 73;
			public static final int index244 = 2;
			public static final int index296 = 7;
			public static final int index348 = 17;
			public static final int[] styleable400;
			public static final int index452 = 51;
			public static final int index504 = 39;
			public static final int[] styleable556;
			public static final int index608 = 3;
			public static final int index660 = 11;
			public static final int index712 = 7;
			public static final int index764 = 1;
			public static final int index816 = 13;
			public static final int index868 = 3;
			public static final int index920 = 4;
			public static final int index972 = 1;
			public static final int index1024 = 12;
			public static final int index1076 = 24;
			public static final int index1128 = 1;
			/**
			 * index37 = 1 is the second slot of styleable35. Shifting an attribute inside that
			 * array means renumbering every later index in the same run, through index41.
			 */
			public static final int index37 = 1;
			public static final int index89 = 0;
			public static final int index141 = 22;
			public static final int index193 = 74;
			public static final int[] styleable245;
			public static final int index297 = 8;
			public static final int[] styleable349;
			public static final int index401 = 0;
			public static final int index453 = 52;
			public static final int index505 = 40;
			public static final int index557 = 0;
			public static final int index609 = 4;
			public static final int[] styleable661;
			public static final int index713 = 8;
			public static final int index765 = 2;
			public static final int index817 = 14;
			public static final int index869 = 4;
			public static final int index921 = 5;
			public static final int[] styleable973;
			public static final int index1025 = 13;
			public static final int index1077 = 25;
			public static final int index1129 = 2;
			public static final int index38 = 2;
			public static final int index90 = 1;
			public static final int index142 = 23;
			public static final int index194 = 75;
			public static final int index246 = 0;
			public static final int index298 = 9;
			public static final int index350 = 0;
			public static final int index402 = 1;
			public static final int index454 = 53;
			public static final int index506 = 41;
			public static final int index558 = 1;
			public static final int index610 = 5;
			public static final int index662 = 0;
			public static final int index714 = 9;
			public static final int index766 = 3;
			public static final int index818 = 15;
			public static final int index870 = 5;
			public static final int index922 = 6;
			public static final int index974 = 0;
			public static final int index1026 = 14;
			public static final int index1078 = 26;
			public static final int index1130 = 3;
			public static final int index39 = 3;
			public static final int index91 = 2;
			public static final int index143 = 24;
			public static final int index195 = 76;
			public static final int index247 = 1;
			public static final int index299 = 10;
			public static final int index351 = 1;
			public static final int index403 = 2;
			public static final int index455 = 54;
			public static final int index507 = 42;
			public static final int index559 = 2;
			public static final int[] styleable611;
			public static final int index663 = 1;
			public static final int index715 = 10;
			public static final int index767 = 4;
			public static final int index819 = 16;
			public static final int index871 = 6;
			public static final int[] styleable923;
			public static final int index975 = 1;
			public static final int index1027 = 15;
			public static final int index1079 = 27;
			public static final int index1131 = 4;
			public static final int index40 = 4;
			public static final int index92 = 3;
			public static final int index144 = 25;
			public static final int index196 = 77;
			public static final int index248 = 2;
			public static final int index300 = 11;
			public static final int index352 = 2;
			public static final int index404 = 3;
			public static final int index456 = 55;
			public static final int index508 = 43;
			public static final int index560 = 3;
			public static final int index612 = 0;
			public static final int[] styleable664;
			public static final int index716 = 11;
			public static final int index768 = 5;
			public static final int index820 = 17;
			public static final int index872 = 7;
			public static final int index924 = 0;
			public static final int index976 = 2;
			public static final int index1028 = 16;
			/**
			 * styleable1080 is followed at once by index1081 = 0, index1082 = 1 and index1083 = 2.
			 * The next name, styleable1084, comes directly after it, so index1085 = 0 is the first
			 * position of styleable1084.
			 */
			public static final int[] styleable1080;
			/**
			 * styleable1132 owns index1133 = 0 through index1135 = 2, and then styleable1136
			 * starts with index1137 = 0.
			 */
			public static final int[] styleable1132;
			public static final int index41 = 5;
			public static final int[] styleable93;
			public static final int index145 = 26;
			public static final int index197 = 78;
			public static final int[] styleable249;
			public static final int index301 = 12;
			public static final int index353 = 3;
			public static final int index405 = 4;
			public static final int index457 = 56;
			public static final int index509 = 44;
			public static final int index561 = 4;
			public static final int index613 = 1;
			public static final int index665 = 0;
			public static final int index717 = 12;
			public static final int index769 = 6;
			public static final int index821 = 18;
			public static final int index873 = 8;
			public static final int[] styleable925;
			public static final int[] styleable977;
			public static final int index1029 = 17;
			public static final int index1081 = 0;
			public static final int index1133 = 0;
			/**
			 * styleable42 owns index43 = 0 and index44 = 1, and then styleable45 starts a new run.
			 */
			public static final int[] styleable42;
			public static final int index94 = 0;
			public static final int index146 = 27;
			public static final int index198 = 79;
			public static final int index250 = 0;
			public static final int index302 = 13;
			public static final int index354 = 4;
			public static final int index406 = 5;
			public static final int index458 = 57;
			public static final int index510 = 45;
			public static final int index562 = 5;
			public static final int index614 = 2;
			public static final int index666 = 1;
			public static final int index718 = 13;
			public static final int index770 = 7;
			public static final int index822 = 19;
			public static final int index874 = 9;
			public static final int index926 = 0;
			public static final int index978 = 0;
			public static final int index1030 = 18;
			public static final int index1082 = 1;
			public static final int index1134 = 1;
			public static final int index43 = 0;
			public static final int index95 = 1;
			public static final int index147 = 28;
			public static final int index199 = 80;
			public static final int index251 = 1;
			public static final int index303 = 14;
			public static final int index355 = 5;
			public static final int index407 = 6;
			public static final int index459 = 58;
			public static final int index511 = 46;
			public static final int index563 = 6;
			public static final int index615 = 3;
			public static final int index667 = 2;
			public static final int index719 = 14;
			public static final int index771 = 8;
			public static final int index823 = 20;
			public static final int index875 = 10;
			public static final int index927 = 1;
			public static final int index979 = 1;
			public static final int index1031 = 19;
			public static final int index1083 = 2;
			public static final int index1135 = 2;
			public static final int index44 = 1;
			public static final int index96 = 2;
			public static final int index148 = 29;
			public static final int index200 = 81;
			public static final int index252 = 2;
			public static final int index304 = 15;
			public static final int index356 = 6;
			public static final int index408 = 7;
			public static final int index460 = 59;
			public static final int index512 = 47;
			public static final int index564 = 7;
			public static final int index616 = 4;
			public static final int index668 = 3;
			public static final int index720 = 15;
			public static final int index772 = 9;
			public static final int index824 = 21;
			public static final int index876 = 11;
			public static final int index928 = 2;
			public static final int index980 = 2;
			public static final int index1032 = 20;
			public static final int[] styleable1084;
			public static final int[] styleable1136;
			public static final int[] styleable45;
			public static final int index97 = 3;
			public static final int index149 = 30;
			public static final int index201 = 82;
			public static final int index253 = 3;
			public static final int index305 = 16;
			public static final int index357 = 7;
			public static final int index409 = 8;
			/**
			 * styleable461 ends the run that reached index460 = 59. The positions of styleable461
			 * begin at the next name, which falls outside the fields listed here.
			 */
			public static final int[] styleable461;
			public static final int index513 = 48;
			public static final int[] styleable565;
			public static final int index617 = 5;
			public static final int index669 = 4;
			public static final int[] styleable721;
			public static final int index773 = 10;
			public static final int index825 = 22;
			public static final int[] styleable877;
			public static final int[] styleable929;
			public static final int index981 = 3;
			public static final int index1033 = 21;
			public static final int index1085 = 0;
			public static final int index1137 = 0;
		}

}
