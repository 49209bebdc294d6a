package app.ids;
import com.res.provider.ResATTR;
import com.res.provider.ResXML;

/**
 * Holds resource identifiers as static nested groups. Both nested classes have private
 * constructors, so nothing is instantiated; all access is through the static fields.
 */
public final class ResourceIds {

    /**
     * Aliases for XML resource ids. Each field copies its value from ResXML when this nested class
     * is initialised, so it always equals the ResXML field it names.
     */
    public static final class XmlResourceIds {
        public static final int libFileProviderPath = ResXML.libmtsns_file_provider_path;
        public static final int cameraSecurityPrograms = ResXML.mtcamera_security_programs;
        public static final int networkSecurityConfig = ResXML.network_security_config;

        /**
         * The private constructor keeps the holder from being instantiated.
         */
        private XmlResourceIds() {
        }
    }

    /**
     * Integer arrays of attribute ids, grouped by the component each array is named after, plus a
     * few plain int constants. The position of an id within an array is part of each array's
     * shape: inserting, removing or reordering an element shifts the position of every element
     * after it.
     */
    public static final class AttrIndex {
        /**
         * Every array field below is declared final but assigned in the static block, not here.
         * The Java compiler requires each one to be assigned exactly once in that block. Leaving
         * one out or assigning it twice is a compile error.
         */
        public static final int[] actionBarLayoutAttrs;
        public static final int[] actionMenuItemViewAttrs;
        public static final int[] actionMenuViewAttrs;
        public static final int[] actionModeAttrs;
        public static final int[] activityChooserViewAttrs;
        public static final int[] adsAttrs;
        public static final int[] alertDialogAttrs;
        public static final int[] animatedStateListDrawableCompatAttrs;
        public static final int[] animatedStateListDrawableItemAttrs;
        public static final int[] animatedStateListDrawableTransitionAttrs;
        public static final int[] appBarLayoutAttrs;
        public static final int[] appBarLayoutStatesAttrs;
        public static final int[] appBarLayoutLayoutAttrs;
        public static final int[] appCompatImageViewAttrs;
        public static final int[] appCompatSeekBarAttrs;
        public static final int[] appCompatTextHelperAttrs;
        public static final int[] appCompatTextViewAttrs;
        public static final int[] appCompatThemeAttrs;
        public static final int[] emptyGroupAttrs;
        public static final int[] ballPulseFooterAttrs;
        public static final int[] bezierRadarHeaderAttrs;
        public static final int[] bottomAppBarAttrs;
        public static final int[] bottomNavigationViewAttrs;
        public static final int[] bottomSheetBehaviorLayoutAttrs;
        public static final int[] buttonBarLayoutAttrs;
        public static final int[] cardViewAttrs;
        public static final int[] chipAttrs;
        public static final int[] chipGroupAttrs;
        public static final int[] classicsFooterAttrs;
        public static final int[] classicsHeaderAttrs;
        public static final int[] collapsingToolbarLayoutAttrs;
        public static final int[] collapsingToolbarLayoutLayoutAttrs;
        public static final int[] colorStateListItemAttrs;
        public static final int[] compoundButtonAttrs;
        public static final int[] constraintLayoutLayoutAttrs;
        public static final int[] constraintLayoutPlaceholderAttrs;
        public static final int[] constraintSetAttrs;
        public static final int[] coordinatorLayoutAttrs;
        public static final int[] coordinatorLayoutLayoutAttrs;
        public static final int[] indicatorAttrs;
        public static final int[] gifMovieViewStyleAttrs;
        public static final int[] designThemeAttrs;
        public static final int[] drawerArrowToggleAttrs;
        public static final int[] edgeAttrs;
        public static final int[] effectAttrs;
        public static final int[] floatingActionButtonAttrs;
        public static final int[] behaviorAutoHideAttrs;
        public static final int[] flowLayoutAttrs;
        public static final int[] fontFamilyAttrs;
        public static final int[] fontFamilyFontAttrs;
        public static final int[] foregroundLinearLayoutAttrs;
        public static final int[] fragmentAttrs;
        public static final int[] fragmentContainerViewAttrs;
        public static final int[] gifTextureViewAttrs;
        public static final int[] glyphAttrs;
        public static final int[] allowShortcutsAttrs;
        public static final int[] guideAttrs;
        public static final int[] gradientColorAttrs;
        public static final int[] gradientColorItemAttrs;
        public static final int[] gaugeAttrs;
        public static final int[] handleAttrs;
        public static final int[] headingAttrs;
        public static final int[] linearConstraintLayoutAttrs;
        public static final int[] linearLayoutCompatAttrs;
        public static final int[] linearLayoutCompatLayoutAttrs;
        public static final int[] listPopupWindowAttrs;
        public static final int[] loadingImageViewAttrs;
        public static final int[] lottieAnimationViewAttrs;
        public static final int[] keyboardAttrs;
        public static final int[] keylineAttrs;
        public static final int[] materialButtonAttrs;
        public static final int[] materialCardViewAttrs;
        public static final int[] materialComponentsThemeAttrs;
        public static final int[] menuGroupAttrs;
        public static final int[] menuItemAttrs;
        public static final int[] menuViewAttrs;
        public static final int[] moPubAdSizeAttrs;
        public static final int[] navigationViewAttrs;
        public static final int[] popupWindowAttrs;
        public static final int[] popupWindowBackgroundStateAttrs;
        public static final int[] justifyAttrs;
        public static final int[] labelAttrs;
        public static final int[] recycleListViewAttrs;
        public static final int[] recyclerViewAttrs;
        public static final int[] scrimInsetsFrameLayoutAttrs;
        public static final int[] scrollingViewBehaviorLayoutAttrs;
        public static final int[] searchViewAttrs;
        public static final int[] lengthAttrs;
        public static final int[] featureTypeAttrs;
        public static final int[] signInButtonAttrs;
        public static final int[] smartRefreshLayoutAttrs;
        public static final int[] smartRefreshLayoutLayoutAttrs;
        public static final int[] snackbarAttrs;
        public static final int[] snackbarLayoutAttrs;
        public static final int[] spinnerAttrs;
        public static final int[] stateListDrawableAttrs;
        public static final int[] stateListDrawableItemAttrs;
        public static final int[] switchCompatAttrs;
        public static final int[] tabItemAttrs;
        public static final int[] tabLayoutAttrs;
        public static final int[] textAppearanceAttrs;
        public static final int[] textInputLayoutAttrs;
        public static final int[] themeEnforcementAttrs;
        public static final int[] toolbarAttrs;
        public static final int[] twoLevelHeaderAttrs;
        public static final int[] gradientOrientationAttrs;
        public static final int[] lineAttrs;
        public static final int[] viewAttrs;
        public static final int[] viewBackgroundHelperAttrs;
        public static final int[] viewPager2Attrs;
        public static final int[] viewStubCompatAttrs;
        public static final int[] wheelAttrs;
        public static final int[] wrapAttrs;
        public static final int[] zoneAttrs;
        /**
         * The int constants below are compile-time constants, so their values are copied into any
         * class that reads them. After changing one, recompile every class that uses it, or those
         * classes keep the old value.
         */
        public static final int noneValue = 0;
        /**
         * These values are plain numbers with no link to the arrays above. None of them is
         * computed from an array length, so resizing an array does not update them.
         */
        public static final int maxPageCount = 28;
        public static final int defaultDepth = 10;
        public static final int defaultSize = 13;
        public static final int defaultLimit = 10;
        public static final int defaultOffset = 0;
        public static final int defaultStep = 2;
        public static final int defaultMaxValue = 31;
        public static final int defaultSpan = 11;
        public static final int defaultMinValue = 1;
        public static final int defaultRetryCount = 11;
        public static final int defaultCount = 2;
        public static final int defaultFlagValue = 0;
        public static final int minDepth = 6;
        public static final int maxItemCount = 40;
        public static final int maxLevelCount = 15;

        static {
            // Within each array the ids are written in ascending numeric order. Keep that order
            // when editing: a new id goes in the place that keeps the sequence sorted, not at the
            // end.
            actionBarLayoutAttrs = new int[]{16842931};
            actionMenuItemViewAttrs = new int[]{16843071};
            // This is a zero-length array, not null. Code that loops over it simply does nothing,
            // and code that indexes into it fails at any index.
            actionMenuViewAttrs = new int[0];
            // Length 6. Under the ascending-order rule, the smallest id sits at index 0 and the
            // largest at index 5.
            actionModeAttrs = new int[]{2130968666, 2130968667, 2130968817, 2130968992, 2130969543, 2130969641};
            activityChooserViewAttrs = new int[]{2130968931, 2130969036};
            adsAttrs = new int[]{2130968626, 2130968627, 2130968628};
            alertDialogAttrs = new int[]{16842994, 2130968757, 2130968758, 2130969151, 2130969152, 2130969227, 2130969435, 2130969444};
            // This array and stateListDrawableAttrs contain the same six ids, but each is a
            // separate array object. Changing the contents of one does not change the other, so
            // edits meant for both must be made in both places.
            animatedStateListDrawableCompatAttrs = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            animatedStateListDrawableItemAttrs = new int[]{16842960, 16843161};
            animatedStateListDrawableTransitionAttrs = new int[]{16843161, 16843849, 16843850, 16843851};
            appBarLayoutAttrs = new int[]{16842964, 16843919, 16844096, 2130968920, 2130968934, 2130969144};
            appBarLayoutStatesAttrs = new int[]{2130969525, 2130969526, 2130969527, 2130969528};
            appBarLayoutLayoutAttrs = new int[]{2130969135, 2130969136};
            appCompatImageViewAttrs = new int[]{16843033, 2130969457, 2130969629, 2130969630};
            appCompatSeekBarAttrs = new int[]{16843074, 2130969626, 2130969627, 2130969628};
            appCompatTextHelperAttrs = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            // This literal continues onto the next line. The array is the whole sequence of 11
            // ids, and the line break has no meaning.
            appCompatTextViewAttrs = new int[]{16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968966, 2130968971,
                    2130969062, 2130969146, 2130969578};
            // The largest array here. Its first two ids are smaller than all the others, which
            // keeps the whole array in ascending order. Some values in the middle are skipped, so
            // a position in this array cannot be worked out from the id value.
            appCompatThemeAttrs = new int[]{16842839, 16842926, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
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
            // This is a second zero-length array, separate from actionMenuViewAttrs. The two are
            // distinct objects even though both are empty.
            emptyGroupAttrs = new int[0];
            ballPulseFooterAttrs = new int[]{2130969459, 2130969460, 2130969507};
            bezierRadarHeaderAttrs = new int[]{2130969458, 2130969477, 2130969508};
            bottomAppBarAttrs = new int[]{2130968669, 2130968945, 2130968946, 2130968947, 2130968948, 2130968999};
            bottomNavigationViewAttrs = new int[]{2130968920, 2130969047, 2130969049, 2130969051, 2130969052, 2130969056, 2130969057,
                    2130969058, 2130969061, 2130969201};
            bottomSheetBehaviorLayoutAttrs = new int[]{2130968676, 2130968677, 2130968679, 2130968680};
            // The arrays that hold one ResATTR field take that field's value when this class is
            // initialised. Each has length 1, so its only element is at index 0.
            buttonBarLayoutAttrs = new int[]{ResATTR.allowStacking};
            cardViewAttrs = new int[]{16843071, 16843072, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774,
                    2130968858, 2130968859, 2130968860, 2130968861, 2130968862};
            chipAttrs = new int[]{16842804, 16842923, 16843039, 16843087, 16843237, 2130968785, 2130968786, 2130968787,
                    2130968789, 2130968790, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797,
                    2130968798, 2130968803, 2130968804, 2130968805, 2130968810, 2130968811, 2130968812, 2130968813,
                    2130968814, 2130968815, 2130968816, 2130968997, 2130969011, 2130969015, 2130969365, 2130969431,
                    2130969603, 2130969605};
            chipGroupAttrs = new int[]{2130968784, 2130968799, 2130968800, 2130968801, 2130969445, 2130969446};
            classicsFooterAttrs = new int[]{2130969458, 2130969460, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468,
                    2130969469, 2130969491, 2130969508, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515,
                    2130969516, 2130969517, 2130969520};
            // This array shares most of its ids with classicsFooterAttrs but adds extra ones, for
            // example 2130969478. Because of the additions, an id at the same position in the two
            // arrays is not always the same id.
            classicsHeaderAttrs = new int[]{2130969458, 2130969460, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468,
                    2130969469, 2130969478, 2130969491, 2130969508, 2130969511, 2130969512, 2130969513, 2130969515,
                    2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522};
            collapsingToolbarLayoutAttrs = new int[]{2130968820, 2130968821, 2130968864, 2130968935, 2130968936, 2130968937, 2130968938,
                    2130968939, 2130968940, 2130968941, 2130969384, 2130969386, 2130969530, 2130969631, 2130969632,
                    2130969643};
            collapsingToolbarLayoutLayoutAttrs = new int[]{2130969071, 2130969072};
            colorStateListItemAttrs = new int[]{16843173, 16843551, 2130968652};
            compoundButtonAttrs = new int[]{16843015, 2130968762, 2130968763};
            // constraintSetAttrs repeats several ids from this array, yet the two arrays have
            // different lengths. The same id therefore sits at different positions in the two
            // arrays.
            constraintLayoutLayoutAttrs = new int[]{16842948, 16843039, 16843040, 16843071, 16843072, 2130968673, 2130968674, 2130968782,
                    2130968848, 2130968849, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
                    2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
                    2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
                    2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
                    2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
                    2130969111, 2130969112, 2130969113, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
                    2130969120, 2130969121, 2130969122, 2130969126};
            constraintLayoutPlaceholderAttrs = new int[]{2130968850, 2130968921};
            // This array has more leading entries from the smaller id range than
            // constraintLayoutLayoutAttrs. That shifts the position of every later id shared with
            // that array.
            constraintSetAttrs = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968673,
                    2130968674, 2130968782, 2130968849, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077,
                    2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
                    2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093,
                    2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
                    2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
                    2130969110, 2130969111, 2130969112, 2130969113, 2130969115, 2130969116, 2130969117, 2130969118,
                    2130969119, 2130969120, 2130969121, 2130969122};
            coordinatorLayoutAttrs = new int[]{2130969060, 2130969529};
            coordinatorLayoutLayoutAttrs = new int[]{16842931, 2130969067, 2130969068, 2130969070, 2130969114, 2130969124, 2130969125};
            indicatorAttrs = new int[]{2130968863, 2130968873, 2130968874, 2130968909, 2130969272, 2130969382, 2130969421,
                    2130969656};
            // The value comes from ResATTR.gifMoviewViewStyle, spelled as it appears there.
            gifMovieViewStyleAttrs = new int[]{ResATTR.gifMoviewViewStyle};
            designThemeAttrs = new int[]{2130968691, 2130968692};
            drawerArrowToggleAttrs = new int[]{2130968656, 2130968657, 2130968672, 2130968822, 2130968913, 2130968985, 2130969453,
                    2130969612};
            edgeAttrs = new int[]{2130968993, 2130969677};
            effectAttrs = new int[]{2130969262, 2130969263};
            floatingActionButtonAttrs = new int[]{2130968669, 2130968670, 2130968684, 2130968920, 2130968949, 2130968950, 2130968997,
                    2130969005, 2130969195, 2130969279, 2130969365, 2130969431, 2130969662};
            behaviorAutoHideAttrs = new int[]{ResATTR.behavior_autoHide};
            flowLayoutAttrs = new int[]{2130969054, 2130969147};
            fontFamilyAttrs = new int[]{2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977};
            fontFamilyFontAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968970, 2130968978, 2130968979,
                    2130968980, 2130969657};
            foregroundLinearLayoutAttrs = new int[]{16843017, 16843264, 2130968981};
            fragmentAttrs = new int[]{16842755, 16842960, 16842961};
            fragmentContainerViewAttrs = new int[]{16842755, 16842961};
            gifTextureViewAttrs = new int[]{2130968986, 2130969271};
            glyphAttrs = new int[]{2130968893, 2130968894, 2130968895, 2130969388, 2130969391, 2130969422};
            allowShortcutsAttrs = new int[]{ResATTR.allowShortcuts};
            guideAttrs = new int[]{2130969393, 2130969396};
            gradientColorAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                    16844049, 16844050, 16844051};
            gradientColorItemAttrs = new int[]{16843173, 16844052};
            gaugeAttrs = new int[]{2130969220, 2130969223, 2130969224, 2130969225, 2130969226};
            handleAttrs = new int[]{2130969221, 2130969222};
            headingAttrs = new int[]{2130969038, 2130969451, 2130969642, 2130969664, 2130969665, 2130969666};
            linearConstraintLayoutAttrs = new int[]{16842948};
            linearLayoutCompatAttrs = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968905, 2130968907, 2130969200,
                    2130969429};
            linearLayoutCompatLayoutAttrs = new int[]{16842931, 16842996, 16842997, 16843137};
            listPopupWindowAttrs = new int[]{16843436, 16843437};
            loadingImageViewAttrs = new int[]{2130968808, 2130969027, 2130969028};
            lottieAnimationViewAttrs = new int[]{2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
                    2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
                    2130969180};
            keyboardAttrs = new int[]{2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130969280,
                    2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969545};
            keylineAttrs = new int[]{2130968707, 2130969182, 2130969228, 2130969249, 2130969658, 2130969667};
            materialButtonAttrs = new int[]{16843191, 16843192, 16843193, 16843194, 2130968669, 2130968670, 2130968867, 2130969010,
                    2130969012, 2130969013, 2130969014, 2130969016, 2130969017, 2130969365, 2130969532, 2130969534};
            // This array holds the last two ids of materialButtonAttrs, in the same order.
            materialCardViewAttrs = new int[]{2130969532, 2130969534};
            materialComponentsThemeAttrs = new int[]{2130968691, 2130968692, 2130968792, 2130968802, 2130968806, 2130968823, 2130968824,
                    2130968830, 2130968831, 2130968833, 2130968919, 2130968969, 2130969190, 2130969191, 2130969232,
                    2130969385, 2130969449, 2130969574, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583,
                    2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969593, 2130969598, 2130969599,
                    2130969604};
            menuGroupAttrs = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            menuItemAttrs = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                    16843235, 16843236, 16843237, 16843375, 2130968605, 2130968623, 2130968624, 2130968653, 2130968851,
                    2130969016, 2130969017, 2130969236, 2130969428, 2130969648};
            menuViewAttrs = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969277, 2130969537};
            moPubAdSizeAttrs = new int[]{ResATTR.moPubAdSize};
            navigationViewAttrs = new int[]{16842964, 16842973, 16843039, 2130968920, 2130968991, 2130969047, 2130969048, 2130969050,
                    2130969052, 2130969055, 2130969058, 2130969201};
            popupWindowAttrs = new int[]{16843126, 16843465, 2130969248};
            popupWindowBackgroundStateAttrs = new int[]{ResATTR.state_above_anchor};
            justifyAttrs = new int[]{16842986, 2130968629, 2130969069, 2130969123, 2130969139, 2130969140};
            labelAttrs = new int[]{2130968658, 2130969065, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
                    2130969133, 2130969134, 2130969193, 2130969212, 2130969216};
            recycleListViewAttrs = new int[]{2130969250, 2130969254};
            recyclerViewAttrs = new int[]{16842948, 16842987, 16842993, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959,
                    2130969066, 2130969361, 2130969452, 2130969523};
            scrimInsetsFrameLayoutAttrs = new int[]{ResATTR.insetForeground};
            scrollingViewBehaviorLayoutAttrs = new int[]{ResATTR.behavior_overlapTop};
            searchViewAttrs = new int[]{16842970, 16843039, 16843296, 16843364, 2130968810, 2130968847, 2130968896, 2130968988,
                    2130969026, 2130969063, 2130969319, 2130969320, 2130969389, 2130969390, 2130969538, 2130969544,
                    2130969676};
            lengthAttrs = new int[]{2130969035, 2130969233, 2130969381, 2130969394, 2130969395, 2130969397, 2130969539};
            featureTypeAttrs = new int[]{ResATTR.featureType};
            signInButtonAttrs = new int[]{2130968759, 2130968832, 2130969383};
            smartRefreshLayoutAttrs = new int[]{16842986, 16842987, 2130969458, 2130969461, 2130969462, 2130969463, 2130969470, 2130969471,
                    2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969479, 2130969480, 2130969481,
                    2130969482, 2130969483, 2130969484, 2130969486, 2130969487, 2130969488, 2130969489, 2130969492,
                    2130969493, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502,
                    2130969503, 2130969504, 2130969505, 2130969508, 2130969509};
            smartRefreshLayoutLayoutAttrs = new int[]{2130969137, 2130969138};
            snackbarAttrs = new int[]{2130969449, 2130969450};
            snackbarLayoutAttrs = new int[]{16843039, 2130968920, 2130969192};
            spinnerAttrs = new int[]{16842930, 16843126, 16843131, 16843362, 2130969275};
            stateListDrawableAttrs = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            stateListDrawableItemAttrs = new int[]{16843161};
            switchCompatAttrs = new int[]{16843044, 16843045, 16843074, 2130969434, 2130969456, 2130969548, 2130969549, 2130969551,
                    2130969622, 2130969623, 2130969624, 2130969651, 2130969652, 2130969653};
            tabItemAttrs = new int[]{16842754, 16842994, 16843087};
            tabLayoutAttrs = new int[]{2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558,
                    2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566,
                    2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969575,
                    2130969576, 2130969577};
            textAppearanceAttrs = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                    16843108, 16843692, 2130968971, 2130969578};
            textInputLayoutAttrs = new int[]{16842906, 16843088, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698,
                    2130968699, 2130968700, 2130968701, 2130968877, 2130968878, 2130968879, 2130968880, 2130968929,
                    2130968930, 2130968994, 2130968995, 2130968996, 2130969000, 2130969001, 2130969002, 2130969264,
                    2130969265, 2130969266, 2130969267, 2130969268};
            themeEnforcementAttrs = new int[]{16842804, 2130968924, 2130968925};
            toolbarAttrs = new int[]{16842927, 16843072, 2130968756, 2130968818, 2130968819, 2130968852, 2130968853, 2130968854,
                    2130968855, 2130968856, 2130968857, 2130969160, 2130969161, 2130969194, 2130969229, 2130969230,
                    2130969275, 2130969540, 2130969541, 2130969542, 2130969631, 2130969633, 2130969634, 2130969635,
                    2130969636, 2130969637, 2130969638, 2130969639, 2130969640};
            twoLevelHeaderAttrs = new int[]{2130969485, 2130969490, 2130969494, 2130969495, 2130969506, 2130969510};
            gradientOrientationAttrs = new int[]{ResATTR.gradientOrientation};
            lineAttrs = new int[]{2130968922, 2130969671};
            viewAttrs = new int[]{16842752, 16842970, 2130969251, 2130969253, 2130969611};
            viewBackgroundHelperAttrs = new int[]{16842964, 2130968669, 2130968670};
            // This array and linearConstraintLayoutAttrs each hold the single id 16842948, as
            // separate length-1 arrays.
            viewPager2Attrs = new int[]{16842948};
            viewStubCompatAttrs = new int[]{16842960, 16842994, 16842995};
            wheelAttrs = new int[]{2130968835, 2130968837, 2130968838, 2130968842, 2130968843, 2130968845};
            wrapAttrs = new int[]{2130968836, 2130968840, 2130968841, 2130968846};
            zoneAttrs = new int[]{2130968839, 2130968844};
        }

        /**
         * The private constructor keeps AttrIndex from being instantiated. The array contents can
         * still be changed element by element, because final only fixes which array each field
         * refers to, not what is inside it.
         */
        private AttrIndex() {
        }
    }
}
