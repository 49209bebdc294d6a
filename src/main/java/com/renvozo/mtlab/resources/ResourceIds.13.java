package com.renvozo.mtlab.resources;
import com.res.provider.ResATTR;
import com.res.provider.ResXML;

/**
 * Holds resource ids for use from code; neither this class nor its nested classes can be
 * instantiated.
 */
public final class ResourceIds {

    /**
     * XML resource ids taken from the generated resource class. They keep no value of their own,
     * so regenerating that class updates them.
     */
    public static final class XmlIds {
        public static final int fileProviderPath = ResXML.libmtsns_file_provider_path;
        public static final int cameraSecurityPrograms = ResXML.mtcamera_security_programs;
        public static final int networkSecurityConfig = ResXML.network_security_config;

        /**
         * Private constructor so the holder is never instantiated.
         */
        private XmlIds() {}
    }

    // Styleable attribute id arrays and attribute indices.
    public static final class AttrIds2 {
        /**
         * Each array below is an attribute set passed as a whole when styled attributes are read.
         * A value read back is located by its position in the array, not by the id itself.
         */
        public static final int[] layoutGravityAttrs = new int[]{16842931};
        public static final int[] minWidthAttrs = new int[]{16843071};

        /**
         * Zero-length set. Reading with it yields no attribute values, so any index lookup into
         * the result is out of range.
         */
        public static final int[] emptyAttrs = new int[0];
        /**
         * Ids in every multi-element array are kept in ascending order. Inserting an id out of
         * order, or in the middle, moves the position of every later entry and invalidates any
         * index constant that points past it.
         */
        public static final int[] jumpAttrs = new int[]{
                2130968666, 2130968667, 2130968817, 2130968992, 2130969543, 2130969641
        };
        public static final int[] queryAttrs = new int[]{2130968931, 2130969036};
        public static final int[] tabAttrs = new int[]{2130968626, 2130968627, 2130968628};
        /**
         * The small ids at the front come before the larger ones only because of ascending order.
         * Both kinds share one index space, so the first larger id here sits at position 1.
         */
        public static final int[] layoutAttrs = new int[]{
                16842994, 2130968757, 2130968758, 2130969151, 2130969152, 2130969227, 2130969435, 2130969444
        };
        public static final int[] drawableStateAttrs = new int[]{
                16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        public static final int[] drawableItemAttrs = new int[]{16842960, 16843161};
        public static final int[] drawableTransitionAttrs = new int[]{
                16843161, 16843849, 16843850, 16843851
        };
        public static final int[] backgroundAttrs = new int[]{
                16842964, 16843919, 16844096, 2130968920, 2130968934, 2130969144
        };
        public static final int[] captionAttrs = new int[]{2130969525, 2130969526, 2130969527, 2130969528};
        public static final int[] headerAttrs = new int[]{2130969135, 2130969136};
        public static final int[] keyAttrs = new int[]{16843033, 2130969457, 2130969629, 2130969630};
        public static final int[] paddingAttrs = new int[]{
                16843074, 2130969626, 2130969627, 2130969628
        };
        public static final int[] uiAttrs = new int[]{
                16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
        };
        public static final int[] textAppearanceAttrs = new int[]{
                16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968966, 2130968971,
                2130969062, 2130969146, 2130969578
        };
        /**
         * Largest set in this class. An index into it must stay below its length, so adding or
         * removing any entry here shifts every index after that point.
         */
        public static final int[] themeAttrs = new int[]{
                16842839, 16842926, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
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
                2130969691
        };
        /**
         * Also empty, like emptyAttrs. Indices taken against this set cannot be read.
         */
        public static final int[] gridAttrs = new int[0];
        public static final int[] hintAttrs = new int[]{2130969459, 2130969460, 2130969507};
        public static final int[] labelAttrs = new int[]{2130969458, 2130969477, 2130969508};
        public static final int[] popupAttrs = new int[]{
                2130968669, 2130968945, 2130968946, 2130968947, 2130968948, 2130968999
        };
        public static final int[] widgetAttrs = new int[]{
                2130968920, 2130969047, 2130969049, 2130969051, 2130969052, 2130969056, 2130969057,
                2130969058, 2130969061, 2130969201
        };
        public static final int[] compactAttrs = new int[]{2130968676, 2130968677, 2130968679, 2130968680};
        /**
         * Single-entry sets built from a named attribute field have exactly one valid index, 0.
         * They follow the generated value rather than a literal.
         */
        public static final int[] allowStackingAttrs = new int[]{ResATTR.allowStacking};
        public static final int[] minSizeAttrs = new int[]{
                16843071, 16843072, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774,
                2130968858, 2130968859, 2130968860, 2130968861, 2130968862
        };
        public static final int[] cardAttrs = new int[]{
                16842804, 16842923, 16843039, 16843087, 16843237, 2130968785, 2130968786, 2130968787,
                2130968789, 2130968790, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797,
                2130968798, 2130968803, 2130968804, 2130968805, 2130968810, 2130968811, 2130968812, 2130968813,
                2130968814, 2130968815, 2130968816, 2130968997, 2130969011, 2130969015, 2130969365, 2130969431,
                2130969603, 2130969605
        };
        public static final int[] layerAttrs = new int[]{
                2130968784, 2130968799, 2130968800, 2130968801, 2130969445, 2130969446
        };
        /**
         * Shares most of its ids with extendedSectionAttrs. The two arrays are separate, so the
         * same id can sit at different positions in each; an index valid for one is not valid for
         * the other.
         */
        public static final int[] sectionAttrs = new int[]{
                2130969458, 2130969460, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468,
                2130969469, 2130969491, 2130969508, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515,
                2130969516, 2130969517, 2130969520
        };
        /**
         * Superset-style variant of sectionAttrs with extra ids interleaved in sorted order. For
         * example, after the first eight shared entries, position 8 here holds an id that
         * sectionAttrs lacks, so positions diverge from that point on.
         */
        public static final int[] extendedSectionAttrs = new int[]{
                2130969458, 2130969460, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468,
                2130969469, 2130969478, 2130969491, 2130969508, 2130969511, 2130969512, 2130969513, 2130969515,
                2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522
        };
        public static final int[] positionAttrs = new int[]{
                2130968820, 2130968821, 2130968864, 2130968935, 2130968936, 2130968937, 2130968938,
                2130968939, 2130968940, 2130968941, 2130969384, 2130969386, 2130969530, 2130969631, 2130969632,
                2130969643
        };
        public static final int[] zoomAttrs = new int[]{2130969071, 2130969072};
        public static final int[] chipAttrs = new int[]{16843173, 16843551, 2130968652};
        public static final int[] guideAttrs = new int[]{16843015, 2130968762, 2130968763};
        /**
         * Overlaps heavily with windowAttrs. Keep each array sorted on its own rather than copying
         * positions between the two.
         */
        public static final int[] knobAttrs = new int[]{
                16842948, 16843039, 16843040, 16843071, 16843072, 2130968673, 2130968674, 2130968782,
                2130968848, 2130968849, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
                2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
                2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
                2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
                2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
                2130969111, 2130969112, 2130969113, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
                2130969120, 2130969121, 2130969122, 2130969126
        };
        public static final int[] textAttrs = new int[]{2130968850, 2130968921};
        /**
         * Begins with more framework-range ids than knobAttrs, so shared ids appear at higher
         * positions here than in knobAttrs.
         */
        public static final int[] windowAttrs = new int[]{
                16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968673,
                2130968674, 2130968782, 2130968849, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077,
                2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
                2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093,
                2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
                2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
                2130969110, 2130969111, 2130969112, 2130969113, 2130969115, 2130969116, 2130969117, 2130969118,
                2130969119, 2130969120, 2130969121, 2130969122
        };
        public static final int[] pairedAttrs = new int[]{2130969060, 2130969529};
        public static final int[] circleAttrs = new int[]{
                16842931, 2130969067, 2130969068, 2130969070, 2130969114, 2130969124, 2130969125
        };
        public static final int[] kernelAttrs = new int[]{
                2130968863, 2130968873, 2130968874, 2130968909, 2130969272, 2130969382, 2130969421,
                2130969656
        };
        /**
         * Built from the field gifMoviewViewStyle exactly as spelled in the generated class.
         * Renaming either side breaks the link.
         */
        public static final int[] gifMovieViewStyle = new int[]{ResATTR.gifMoviewViewStyle};
        public static final int[] valueAttrs = new int[]{2130968691, 2130968692};
        public static final int[] promptAttrs = new int[]{
                2130968656, 2130968657, 2130968672, 2130968822, 2130968913, 2130968985, 2130969453,
                2130969612
        };
        public static final int[] headAttrs = new int[]{2130968993, 2130969677};
        public static final int[] kickAttrs = new int[]{2130969262, 2130969263};
        public static final int[] nameAttrs = new int[]{
                2130968669, 2130968670, 2130968684, 2130968920, 2130968949, 2130968950, 2130968997,
                2130969005, 2130969195, 2130969279, 2130969365, 2130969431, 2130969662
        };
        public static final int[] behaviorAutoHideAttrs = new int[]{ResATTR.behavior_autoHide};
        public static final int[] dialogAttrs = new int[]{2130969054, 2130969147};
        public static final int[] gaugeAttrs = new int[]{
                2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977
        };
        public static final int[] navAttrs = new int[]{
                16844082, 16844083, 16844095, 16844143, 16844144, 2130968970, 2130968978, 2130968979,
                2130968980, 2130969657
        };
        public static final int[] yearAttrs = new int[]{16843017, 16843264, 2130968981};
        public static final int[] contentAttrs = new int[]{16842755, 16842960, 16842961};
        public static final int[] groupAttrs = new int[]{16842755, 16842961};
        public static final int[] jointAttrs = new int[]{2130968986, 2130969271};
        public static final int[] mediaAttrs = new int[]{
                2130968893, 2130968894, 2130968895, 2130969388, 2130969391, 2130969422
        };
        public static final int[] shortcutAttrs = new int[]{ResATTR.allowShortcuts};
        public static final int[] vibrateAttrs = new int[]{2130969393, 2130969396};
        public static final int[] platformAttrs = new int[]{
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051
        };
        public static final int[] listAttrs = new int[]{16843173, 16844052};
        public static final int[] outlineAttrs = new int[]{
                2130969220, 2130969223, 2130969224, 2130969225, 2130969226
        };
        public static final int[] underlineAttrs = new int[]{2130969221, 2130969222};
        public static final int[] xmlAttrs = new int[]{
                2130969038, 2130969451, 2130969642, 2130969664, 2130969665, 2130969666
        };
        public static final int[] emblemAttrs = new int[]{16842948};
        public static final int[] gridColumnAttrs = new int[]{
                16842927, 16842948, 16843046, 16843047, 16843048, 2130968905, 2130968907, 2130969200,
                2130969429
        };
        public static final int[] quickAttrs = new int[]{16842931, 16842996, 16842997, 16843137};
        public static final int[] videoAttrs = new int[]{16843436, 16843437};
        public static final int[] yoffsetAttrs = new int[]{2130968808, 2130969027, 2130969028};
        public static final int[] colorAttrs = new int[]{
                2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
                2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
                2130969180
        };
        public static final int[] thumbAttrs = new int[]{
                2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130969280,
                2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969545
        };
        public static final int[] hideAttrs = new int[]{
                2130968707, 2130969182, 2130969228, 2130969249, 2130969658, 2130969667
        };
        public static final int[] orderAttrs = new int[]{
                16843191, 16843192, 16843193, 16843194, 2130968669, 2130968670, 2130968867, 2130969010,
                2130969012, 2130969013, 2130969014, 2130969016, 2130969017, 2130969365, 2130969532, 2130969534
        };
        /**
         * Both ids here also appear at the end of orderAttrs. Their positions are 0 and 1 here but
         * 14 and 15 there.
         */
        public static final int[] fadeAttrs = new int[]{2130969532, 2130969534};
        public static final int[] indicatorAttrs = new int[]{
                2130968691, 2130968692, 2130968792, 2130968802, 2130968806, 2130968823, 2130968824,
                2130968830, 2130968831, 2130968833, 2130968919, 2130968969, 2130969190, 2130969191, 2130969232,
                2130969385, 2130969449, 2130969574, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583,
                2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969593, 2130969598, 2130969599,
                2130969604
        };
        public static final int[] peekAttrs = new int[]{
                16842766, 16842960, 16843156, 16843230, 16843231, 16843232
        };
        public static final int[] webAttrs = new int[]{
                16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968605, 2130968623, 2130968624, 2130968653, 2130968851,
                2130969016, 2130969017, 2130969236, 2130969428, 2130969648
        };
        public static final int[] upAttrs = new int[]{
                16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969277, 2130969537
        };
        /**
         * Single-entry set, like the other named-field arrays. The only valid index is 0.
         */
        public static final int[] adSizeAttrs = new int[]{ResATTR.moPubAdSize};
        public static final int[] gravityAttrs = new int[]{
                16842964, 16842973, 16843039, 2130968920, 2130968991, 2130969047, 2130969048, 2130969050,
                2130969052, 2130969055, 2130969058, 2130969201
        };
        public static final int[] tagAttrs = new int[]{16843126, 16843465, 2130969248};
        public static final int[] stateAboveAnchor = new int[]{ResATTR.state_above_anchor};
        public static final int[] zoneAttrs = new int[]{
                16842986, 2130968629, 2130969069, 2130969123, 2130969139, 2130969140
        };
        public static final int[] glyphAttrs = new int[]{
                2130968658, 2130969065, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
                2130969133, 2130969134, 2130969193, 2130969212, 2130969216
        };
        public static final int[] titleAttrs = new int[]{2130969250, 2130969254};
        public static final int[] wheelAttrs = new int[]{
                16842948, 16842987, 16842993, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959,
                2130969066, 2130969361, 2130969452, 2130969523
        };
        public static final int[] insetForeground = new int[]{ResATTR.insetForeground};
        public static final int[] behaviorOverlapTop = new int[]{ResATTR.behavior_overlapTop};
        public static final int[] navigationAttrs = new int[]{
                16842970, 16843039, 16843296, 16843364, 2130968810, 2130968847, 2130968896, 2130968988,
                2130969026, 2130969063, 2130969319, 2130969320, 2130969389, 2130969390, 2130969538, 2130969544,
                2130969676
        };
        public static final int[] flagAttrs = new int[]{
                2130969035, 2130969233, 2130969381, 2130969394, 2130969395, 2130969397, 2130969539
        };
        public static final int[] noteAttrs = new int[]{ResATTR.featureType};
        public static final int[] progressAttrs = new int[]{2130968759, 2130968832, 2130969383};
        public static final int[] toolbarAttrs = new int[]{
                16842986, 16842987, 2130969458, 2130969461, 2130969462, 2130969463, 2130969470, 2130969471,
                2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969479, 2130969480, 2130969481,
                2130969482, 2130969483, 2130969484, 2130969486, 2130969487, 2130969488, 2130969489, 2130969492,
                2130969493, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502,
                2130969503, 2130969504, 2130969505, 2130969508, 2130969509
        };
        public static final int[] frameAttrs = new int[]{2130969137, 2130969138};
        public static final int[] imageAttrs = new int[]{2130969449, 2130969450};
        public static final int[] lineAttrs = new int[]{16843039, 2130968920, 2130969192};
        public static final int[] pointAttrs = new int[]{
                16842930, 16843126, 16843131, 16843362, 2130969275
        };
        /**
         * Same ids, in the same order, as drawableStateAttrs. They are distinct array objects, so
         * changing one does not change the other.
         */
        public static final int[] viewAttrs = new int[]{
                16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };
        /**
         * Single id that is also the second entry of drawableItemAttrs and the first of
         * drawableTransitionAttrs.
         */
        public static final int[] checkAttrs = new int[]{16843161};
        public static final int[] editAttrs = new int[]{
                16843044, 16843045, 16843074, 2130969434, 2130969456, 2130969548, 2130969549, 2130969551,
                2130969622, 2130969623, 2130969624, 2130969651, 2130969652, 2130969653
        };
        public static final int[] tintAttrs = new int[]{
                16842754, 16842994, 16843087
        };
        public static final int[] arcAttrs = new int[]{
                2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558,
                2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566,
                2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969575,
                2130969576, 2130969577
        };
        public static final int[] textStyleAttrs = new int[]{
                16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 2130968971, 2130969578
        };
        public static final int[] lockAttrs = new int[]{
                16842906, 16843088, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698,
                2130968699, 2130968700, 2130968701, 2130968877, 2130968878, 2130968879, 2130968880, 2130968929,
                2130968930, 2130968994, 2130968995, 2130968996, 2130969000, 2130969001, 2130969002, 2130969264,
                2130969265, 2130969266, 2130969267, 2130969268
        };
        public static final int[] overlayAttrs = new int[]{16842804, 2130968924, 2130968925};
        public static final int[] sliderAttrs = new int[]{
                16842927, 16843072, 2130968756, 2130968818, 2130968819, 2130968852, 2130968853, 2130968854,
                2130968855, 2130968856, 2130968857, 2130969160, 2130969161, 2130969194, 2130969229, 2130969230,
                2130969275, 2130969540, 2130969541, 2130969542, 2130969631, 2130969633, 2130969634, 2130969635,
                2130969636, 2130969637, 2130969638, 2130969639, 2130969640
        };
        public static final int[] waveAttrs = new int[]{
                2130969485, 2130969490, 2130969494, 2130969495, 2130969506, 2130969510
        };
        public static final int[] gradientOrientationAttrs = new int[]{ResATTR.gradientOrientation};
        public static final int[] fillAttrs = new int[]{2130968922, 2130969671};
        public static final int[] itemAttrs = new int[]{
                16842752, 16842970, 2130969251, 2130969253, 2130969611
        };
        public static final int[] opacityAttrs = new int[]{16842964, 2130968669, 2130968670};
        /**
         * One-element set. Only index 0 is readable.
         */
        public static final int[] scrollAttrs = new int[]{16842948};
        public static final int[] useAttrs = new int[]{16842960, 16842994, 16842995};
        public static final int[] yieldAttrs = new int[]{
                2130968835, 2130968837, 2130968838, 2130968842, 2130968843, 2130968845
        };
        public static final int[] flipAttrs = new int[]{
                2130968836, 2130968840, 2130968841, 2130968846
        };
        public static final int[] keypadAttrs = new int[]{
                2130968839, 2130968844
        };

        /**
         * Private constructor so the holder is never instantiated.
         */
        private AttrIds2() {
        }

        // Attribute indices into the arrays above.
        public static final int zeroIndex = 0;
        /**
         * Positions used when reading values back from the arrays above. A position must be below
         * the length of the array it is applied to. For example, tenCount = 10 is valid for a set
         * of 11 or more ids but out of range for one of 10.
         */
        public static final int tenCount = 10;
        public static final int twoCount = 2;
        public static final int fifteenCount = 15;
        public static final int sixCount = 6;
        /**
         * Requires an array with at least 41 entries. Only a few sets here are that long, so do
         * not apply this to the shorter ones.
         */
        public static final int fortyCount = 40;
        public static final int oneCount = 1;
        public static final int twentyEightCount = 28;
        public static final int thirtyOneCount = 31;
        public static final int elevenCount = 11;
        public static final int thirteenCount = 13;
        /**
         * Zero, like zeroIndex and originValue. These are separate names with the same value;
         * changing one does not change the others.
         */
        public static final int noneValue = 0;

        public static final int originValue = 0;
        /**
         * Same value as elevenCount. The two are independent constants, so editing one leaves the
         * other unchanged.
         */
        public static final int elevenStep = 11;
        public static final int tenStep = 10;
        public static final int twoStep = 2;
    }
}
