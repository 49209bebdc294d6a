package app.resource.ids;
import com.res.provider.ResATTR;
import com.res.provider.ResXML;

/**
 * Resource identifiers of the application.
 */
public final class ResourceIds {

    /**
     * Attribute id sets used to read styled attributes, and index constants into them.
     */
    public static final class AttrIds2 {
        /**
         * The arrays are public and final, but only the reference is final. A caller that writes
         * into an element changes it for every later reader, because each array is built once when
         * the class initializes.
         */
        public static final int[] attrSet01;
        public static final int[] attrSet02;
        public static final int[] attrSet03;
        public static final int[] attrSet04;
        public static final int[] attrSet05;
        public static final int[] attrSet06;
        public static final int[] attrSet07;
        public static final int[] attrSet08;
        public static final int[] attrSet09;
        public static final int[] attrSet10;
        public static final int[] attrSet11;
        public static final int[] attrSet12;
        public static final int[] attrSet13;
        public static final int[] attrSet14;
        public static final int[] attrSet15;
        public static final int[] attrSet16;
        public static final int[] attrSet17;
        public static final int[] attrSet18;
        public static final int[] attrSet19;
        public static final int[] attrSet20;
        public static final int[] attrSet21;
        public static final int[] attrSet22;
        public static final int[] attrSet23;
        public static final int[] attrSet24;
        public static final int[] attrSet25;
        public static final int[] attrSet26;
        public static final int[] attrSet27;
        public static final int[] attrSet28;
        public static final int[] attrSet29;
        public static final int[] attrSet30;
        public static final int[] attrSet31;
        public static final int[] attrSet32;
        public static final int[] attrSet33;
        public static final int[] attrSet34;
        public static final int[] attrSet35;
        public static final int[] attrSet36;
        public static final int[] attrSet37;
        public static final int[] attrSet38;
        public static final int[] attrSet39;
        public static final int[] attrSet40;
        public static final int[] attrSet41;
        public static final int[] attrSet42;
        public static final int[] attrSet43;
        public static final int[] attrSet44;
        public static final int[] attrSet45;
        public static final int[] attrSet46;
        public static final int[] attrSet47;
        public static final int[] attrSet48;
        public static final int[] attrSet49;
        public static final int[] attrSet50;
        public static final int[] attrSet51;
        public static final int[] attrSet52;
        public static final int[] attrSet53;
        public static final int[] attrSet54;
        public static final int[] attrSet55;
        public static final int[] attrSet56;
        public static final int[] attrSet57;
        public static final int[] attrSet58;
        public static final int[] attrSet59;
        public static final int[] attrSet60;
        public static final int[] attrSet61;
        public static final int[] attrSet62;
        public static final int[] attrSet63;
        public static final int[] attrSet64;
        public static final int[] attrSet65;
        /**
         * The int constants here are compile-time constants, so callers copy their values in when
         * compiled. After a change, every caller must be recompiled, or it keeps the old value.
         */
        public static final int zeroB = 0;
        public static final int[] attrSet66;
        public static final int[] attrSet67;
        public static final int[] attrSet68;
        public static final int[] attrSet69;
        public static final int[] attrSet70;
        public static final int[] attrSet71;
        public static final int[] attrSet72;
        public static final int[] attrSet73;
        public static final int[] attrSet74;
        public static final int[] attrSet75;
        public static final int[] attrSet76;
        public static final int[] attrSet77;
        public static final int[] attrSet78;
        public static final int[] attrSet79;
        public static final int[] attrSet80;
        public static final int[] attrSet81;
        public static final int[] attrSet82;
        public static final int[] attrSet83;
        public static final int[] attrSet84;
        public static final int[] attrSet85;
        public static final int[] attrSet86;
        public static final int[] attrSet87;
        public static final int[] attrSet88;
        public static final int[] attrSet89;
        public static final int[] attrSet90;
        public static final int[] attrSet91;
        public static final int[] attrSet92;
        public static final int[] attrSet93;
        public static final int[] attrSet94;
        public static final int[] attrSet95;
        public static final int[] attrSet96;
        /**
         * An index constant is only valid below the length of the array it is used with. For
         * example, fifteen needs an array of at least 16 entries, or reading element 15 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int fifteen = 15;
        public static final int[] attrSet97;
        public static final int[] attrSet98;
        public static final int[] attrSet99;
        public static final int[] attrSet100;
        public static final int[] attrSet101;
        public static final int[] attrSet102;
        public static final int[] attrSet103;
        public static final int[] attrSet104;
        public static final int[] attrSet105;
        public static final int[] attrSet106;
        public static final int[] attrSet107;
        public static final int[] attrSet108;
        public static final int[] attrSet109;
        public static final int[] attrSet110;
        public static final int[] attrSet111;
        public static final int ten = 10;
        public static final int six = 6;
        public static final int[] attrSet112;
        /**
         * forty addresses the 41st entry, so only arrays with at least 41 elements can take it,
         * such as attrSet93 or attrSet27.
         */
        public static final int forty = 40;
        public static final int twentyEight = 28;
        public static final int[] attrSet113;
        public static final int eleven = 11;
        /**
         * zeroB, zeroZb and zeroZc all equal 0. They are separate names for the first position of
         * different sets, not one shared value, so change them one by one.
         */
        public static final int zeroZb = 0;
        public static final int zeroZc = 0;
        public static final int tenD = 10;
        public static final int two = 2;
        public static final int[] attrSet114;
        public static final int elevenG = 11;
        public static final int thirtyOne = 31;
        public static final int one = 1;
        public static final int thirteen = 13;
        public static final int twoK = 2;

        static {
            // Within each array the values run in ascending order, and appending or inserting must
            // keep that order. A styled attribute read on Android reports results by position in
            // the requested array, and lookups in such sets assume sorted ids.
            attrSet09 = new int[]{16842931};
            attrSet14 = new int[]{16843071};
            // This empty set is a valid request that reads no attributes. Any index used against
            // it is out of range, including 0.
            attrSet21 = new int[0];
            // Results come back in the same order as these ids, so an index constant means "the
            // nth id here". Inserting an id in the middle shifts every later index for this set.
            attrSet25 = new int[]{2130968666, 2130968667, 2130968817, 2130968992, 2130969543, 2130969641};
            attrSet42 = new int[]{2130968931, 2130969036};
            attrSet45 = new int[]{2130968626, 2130968627, 2130968628};
            attrSet60 = new int[]{16842994, 2130968757, 2130968758, 2130969151, 2130969152, 2130969227, 2130969435, 2130969444};
            attrSet73 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            attrSet90 = new int[]{16842960, 16843161};
            attrSet97 = new int[]{16843161, 16843849, 16843850, 16843851};
            attrSet103 = new int[]{16842964, 16843919, 16844096, 2130968920, 2130968934, 2130969144};
            attrSet02 = new int[]{2130969525, 2130969526, 2130969527, 2130969528};
            attrSet19 = new int[]{2130969135, 2130969136};
            attrSet26 = new int[]{16843033, 2130969457, 2130969629, 2130969630};
            attrSet38 = new int[]{16843074, 2130969626, 2130969627, 2130969628};
            attrSet51 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            // One id may appear in several sets; 16842804 is in attrSet03, attrSet36, attrSet51
            // and attrSet66. Each set is read on its own, and sharing a value creates no link
            // between them.
            attrSet66 = new int[]{16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968966, 2130968971,
                    2130969062, 2130969146, 2130969578};
            // This is one of the largest sets. Its index constants must be counted against this
            // exact list, and removing one id renumbers every entry after it.
            attrSet93 = new int[]{16842839, 16842926, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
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
            // This is the second empty set. It reads nothing, and no index constant is valid for
            // it.
            attrSet15 = new int[0];
            attrSet20 = new int[]{2130969459, 2130969460, 2130969507};
            attrSet29 = new int[]{2130969458, 2130969477, 2130969508};
            attrSet39 = new int[]{2130968669, 2130968945, 2130968946, 2130968947, 2130968948, 2130968999};
            attrSet57 = new int[]{2130968920, 2130969047, 2130969049, 2130969051, 2130969052, 2130969056, 2130969057,
                    2130969058, 2130969061, 2130969201};
            attrSet77 = new int[]{2130968676, 2130968677, 2130968679, 2130968680};
            // This entry is read from ResATTR when this class initializes, so its value depends on
            // ResATTR being initialized first. The literal ids in the other sets are fixed when
            // this class is compiled.
            attrSet88 = new int[]{ResATTR.allowStacking};
            attrSet94 = new int[]{16843071, 16843072, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774,
                    2130968858, 2130968859, 2130968860, 2130968861, 2130968862};
            attrSet03 = new int[]{16842804, 16842923, 16843039, 16843087, 16843237, 2130968785, 2130968786, 2130968787,
                    2130968789, 2130968790, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797,
                    2130968798, 2130968803, 2130968804, 2130968805, 2130968810, 2130968811, 2130968812, 2130968813,
                    2130968814, 2130968815, 2130968816, 2130968997, 2130969011, 2130969015, 2130969365, 2130969431,
                    2130969603, 2130969605};
            attrSet85 = new int[]{2130968784, 2130968799, 2130968800, 2130968801, 2130969445, 2130969446};
            attrSet99 = new int[]{2130969458, 2130969460, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468,
                    2130969469, 2130969491, 2130969508, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515,
                    2130969516, 2130969517, 2130969520};
            // This set overlaps heavily with attrSet99 but adds extra ids, such as 2130969478.
            // Positions therefore differ between the two, and an index from one set does not carry
            // over to the other.
            attrSet30 = new int[]{2130969458, 2130969460, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468,
                    2130969469, 2130969478, 2130969491, 2130969508, 2130969511, 2130969512, 2130969513, 2130969515,
                    2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522};
            attrSet80 = new int[]{2130968820, 2130968821, 2130968864, 2130968935, 2130968936, 2130968937, 2130968938,
                    2130968939, 2130968940, 2130968941, 2130969384, 2130969386, 2130969530, 2130969631, 2130969632,
                    2130969643};
            attrSet112 = new int[]{2130969071, 2130969072};
            attrSet04 = new int[]{16843173, 16843551, 2130968652};
            attrSet16 = new int[]{16843015, 2130968762, 2130968763};
            attrSet27 = new int[]{16842948, 16843039, 16843040, 16843071, 16843072, 2130968673, 2130968674, 2130968782,
                    2130968848, 2130968849, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
                    2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
                    2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
                    2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
                    2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
                    2130969111, 2130969112, 2130969113, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119,
                    2130969120, 2130969121, 2130969122, 2130969126};
            attrSet46 = new int[]{2130968850, 2130968921};
            // This set repeats most of attrSet27 after a longer leading group of ids. The same id
            // sits at a different position here, so indexes cannot be shared with attrSet27.
            attrSet58 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968673,
                    2130968674, 2130968782, 2130968849, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077,
                    2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
                    2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093,
                    2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
                    2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
                    2130969110, 2130969111, 2130969112, 2130969113, 2130969115, 2130969116, 2130969117, 2130969118,
                    2130969119, 2130969120, 2130969121, 2130969122};
            attrSet113 = new int[]{2130969060, 2130969529};
            attrSet05 = new int[]{16842931, 2130969067, 2130969068, 2130969070, 2130969114, 2130969124, 2130969125};
            attrSet28 = new int[]{2130968863, 2130968873, 2130968874, 2130968909, 2130969272, 2130969382, 2130969421,
                    2130969656};
            // Single-element sets built from a ResATTR field allow only index 0. Their order
            // constraint is trivially met, but the field value must exist when this class loads.
            attrSet47 = new int[]{ResATTR.gifMoviewViewStyle};
            attrSet55 = new int[]{2130968691, 2130968692};
            attrSet63 = new int[]{2130968656, 2130968657, 2130968672, 2130968822, 2130968913, 2130968985, 2130969453,
                    2130969612};
            attrSet78 = new int[]{2130968993, 2130969677};
            attrSet83 = new int[]{2130969262, 2130969263};
            attrSet91 = new int[]{2130968669, 2130968670, 2130968684, 2130968920, 2130968949, 2130968950, 2130968997,
                    2130969005, 2130969195, 2130969279, 2130969365, 2130969431, 2130969662};
            attrSet01 = new int[]{ResATTR.behavior_autoHide};
            attrSet07 = new int[]{2130969054, 2130969147};
            attrSet17 = new int[]{2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977};
            attrSet33 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968970, 2130968978, 2130968979,
                    2130968980, 2130969657};
            attrSet64 = new int[]{16843017, 16843264, 2130968981};
            // attrSet74 holds a subset of these ids. Because each set is indexed by position, the
            // second id is at position 2 here and at position 1 in attrSet74.
            attrSet67 = new int[]{16842755, 16842960, 16842961};
            attrSet74 = new int[]{16842755, 16842961};
            attrSet81 = new int[]{2130968986, 2130969271};
            attrSet89 = new int[]{2130968893, 2130968894, 2130968895, 2130969388, 2130969391, 2130969422};
            attrSet100 = new int[]{ResATTR.allowShortcuts};
            attrSet104 = new int[]{2130969393, 2130969396};
            attrSet110 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                    16844049, 16844050, 16844051};
            attrSet31 = new int[]{16843173, 16844052};
            attrSet35 = new int[]{2130969220, 2130969223, 2130969224, 2130969225, 2130969226};
            attrSet52 = new int[]{2130969221, 2130969222};
            attrSet61 = new int[]{2130969038, 2130969451, 2130969642, 2130969664, 2130969665, 2130969666};
            attrSet69 = new int[]{16842948};
            attrSet75 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968905, 2130968907, 2130969200,
                    2130969429};
            attrSet98 = new int[]{16842931, 16842996, 16842997, 16843137};
            attrSet105 = new int[]{16843436, 16843437};
            attrSet111 = new int[]{2130968808, 2130969027, 2130969028};
            attrSet06 = new int[]{2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
                    2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
                    2130969180};
            attrSet48 = new int[]{2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130969280,
                    2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969545};
            attrSet79 = new int[]{2130968707, 2130969182, 2130969228, 2130969249, 2130969658, 2130969667};
            attrSet95 = new int[]{16843191, 16843192, 16843193, 16843194, 2130968669, 2130968670, 2130968867, 2130969010,
                    2130969012, 2130969013, 2130969014, 2130969016, 2130969017, 2130969365, 2130969532, 2130969534};
            attrSet10 = new int[]{2130969532, 2130969534};
            attrSet22 = new int[]{2130968691, 2130968692, 2130968792, 2130968802, 2130968806, 2130968823, 2130968824,
                    2130968830, 2130968831, 2130968833, 2130968919, 2130968969, 2130969190, 2130969191, 2130969232,
                    2130969385, 2130969449, 2130969574, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583,
                    2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969593, 2130969598, 2130969599,
                    2130969604};
            attrSet96 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            attrSet106 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                    16843235, 16843236, 16843237, 16843375, 2130968605, 2130968623, 2130968624, 2130968653, 2130968851,
                    2130969016, 2130969017, 2130969236, 2130969428, 2130969648};
            attrSet53 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969277, 2130969537};
            attrSet70 = new int[]{ResATTR.moPubAdSize};
            attrSet76 = new int[]{16842964, 16842973, 16843039, 2130968920, 2130968991, 2130969047, 2130969048, 2130969050,
                    2130969052, 2130969055, 2130969058, 2130969201};
            attrSet101 = new int[]{16843126, 16843465, 2130969248};
            attrSet108 = new int[]{ResATTR.state_above_anchor};
            attrSet114 = new int[]{16842986, 2130968629, 2130969069, 2130969123, 2130969139, 2130969140};
            attrSet18 = new int[]{2130968658, 2130969065, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
                    2130969133, 2130969134, 2130969193, 2130969212, 2130969216};
            attrSet49 = new int[]{2130969250, 2130969254};
            attrSet59 = new int[]{16842948, 16842987, 16842993, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959,
                    2130969066, 2130969361, 2130969452, 2130969523};
            attrSet82 = new int[]{ResATTR.insetForeground};
            attrSet86 = new int[]{ResATTR.behavior_overlapTop};
            attrSet92 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968810, 2130968847, 2130968896, 2130968988,
                    2130969026, 2130969063, 2130969319, 2130969320, 2130969389, 2130969390, 2130969538, 2130969544,
                    2130969676};
            attrSet11 = new int[]{2130969035, 2130969233, 2130969381, 2130969394, 2130969395, 2130969397, 2130969539};
            attrSet34 = new int[]{ResATTR.featureType};
            attrSet40 = new int[]{2130968759, 2130968832, 2130969383};
            attrSet50 = new int[]{16842986, 16842987, 2130969458, 2130969461, 2130969462, 2130969463, 2130969470, 2130969471,
                    2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969479, 2130969480, 2130969481,
                    2130969482, 2130969483, 2130969484, 2130969486, 2130969487, 2130969488, 2130969489, 2130969492,
                    2130969493, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502,
                    2130969503, 2130969504, 2130969505, 2130969508, 2130969509};
            attrSet12 = new int[]{2130969137, 2130969138};
            attrSet23 = new int[]{2130969449, 2130969450};
            attrSet32 = new int[]{16843039, 2130968920, 2130969192};
            attrSet41 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969275};
            // This set holds the same ids in the same order as attrSet73. They are distinct array
            // objects, so a write into one does not change the other.
            attrSet56 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            attrSet68 = new int[]{16843161};
            attrSet71 = new int[]{16843044, 16843045, 16843074, 2130969434, 2130969456, 2130969548, 2130969549, 2130969551,
                    2130969622, 2130969623, 2130969624, 2130969651, 2130969652, 2130969653};
            attrSet102 = new int[]{16842754, 16842994, 16843087};
            attrSet109 = new int[]{2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558,
                    2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566,
                    2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969575,
                    2130969576, 2130969577};
            // The ids here stay in ascending order across the boundary between the two value
            // ranges. Ids with smaller values always come first in every set.
            attrSet62 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                    16843108, 16843692, 2130968971, 2130969578};
            attrSet87 = new int[]{16842906, 16843088, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698,
                    2130968699, 2130968700, 2130968701, 2130968877, 2130968878, 2130968879, 2130968880, 2130968929,
                    2130968930, 2130968994, 2130968995, 2130968996, 2130969000, 2130969001, 2130969002, 2130969264,
                    2130969265, 2130969266, 2130969267, 2130969268};
            attrSet36 = new int[]{16842804, 2130968924, 2130968925};
            attrSet43 = new int[]{16842927, 16843072, 2130968756, 2130968818, 2130968819, 2130968852, 2130968853, 2130968854,
                    2130968855, 2130968856, 2130968857, 2130969160, 2130969161, 2130969194, 2130969229, 2130969230,
                    2130969275, 2130969540, 2130969541, 2130969542, 2130969631, 2130969633, 2130969634, 2130969635,
                    2130969636, 2130969637, 2130969638, 2130969639, 2130969640};
            attrSet107 = new int[]{2130969485, 2130969490, 2130969494, 2130969495, 2130969506, 2130969510};
            attrSet08 = new int[]{ResATTR.gradientOrientation};
            attrSet13 = new int[]{2130968922, 2130969671};
            attrSet24 = new int[]{16842752, 16842970, 2130969251, 2130969253, 2130969611};
            attrSet37 = new int[]{16842964, 2130968669, 2130968670};
            attrSet44 = new int[]{16842948};
            attrSet54 = new int[]{16842960, 16842994, 16842995};
            attrSet65 = new int[]{2130968835, 2130968837, 2130968838, 2130968842, 2130968843, 2130968845};
            attrSet72 = new int[]{2130968836, 2130968840, 2130968841, 2130968846};
            attrSet84 = new int[]{2130968839, 2130968844};
        }

        /**
         * The private constructor keeps this holder from being instantiated. All access goes
         * through the static members.
         */
        private AttrIds2() {}
    }

    /**
     * XML resource ids.
     */
    public static final class XmlResources {
        /**
         * These ids are taken from ResXML. If ResXML's fields are compile-time constants, the
         * values are copied in here at compile time and need a recompile to follow changes.
         * Otherwise they are read when this class first initializes.
         */
        public static final int libmtsnsFileProviderPath = ResXML.libmtsns_file_provider_path;
        public static final int mtcameraSecurityPrograms = ResXML.mtcamera_security_programs;
        public static final int networkSecurityConfig = ResXML.network_security_config;

        /**
         * The private constructor keeps this holder from being instantiated, because it only
         * exposes static ids.
         */
        private XmlResources() {}
    }
}
