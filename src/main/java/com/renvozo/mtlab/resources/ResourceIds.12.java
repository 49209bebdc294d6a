package com.renvozo.mtlab.resources;

/**
 * Holds only static constants and has no members to instantiate. Because the class is final, it
 * cannot be extended to add further tables.
 */
public final class ResourceIds {

    // Attribute id arrays, each followed by the positions of its attributes within it.
    public static final class AttrIds2 {
        /**
         * The index constants below are plain ints with no compile-time tie to this array, so
         * reordering, inserting or removing an id shifts every later position and silently points
         * readers at the wrong attribute. The array holds 29 ids, but only positions 0 through 24
         * have a named constant, so the last four entries can be reached only by a literal index.
         */
        public static final int[] attrs1 = {2130968666, 2130968667, 2130968668, 2130968852, 2130968853, 2130968854,
                2130968855, 2130968856, 2130968857, 2130968889, 2130968904, 2130968905, 2130968920, 2130968992,
                2130968998, 2130969003, 2130969004, 2130969010, 2130969034, 2130969053, 2130969160, 2130969231,
                2130969275, 2130969289, 2130969290, 2130969540, 2130969543, 2130969631, 2130969641};
        /**
         * Each constant equals its own position. For example, attrs1Index3 is 3, and attrs1[3] is
         * the fourth id, 2130968852.
         */
        public static final int attrs1Index0 = 0;
        public static final int attrs1Index1 = 1;
        public static final int attrs1Index2 = 2;
        public static final int attrs1Index3 = 3;
        public static final int attrs1Index4 = 4;
        public static final int attrs1Index5 = 5;
        public static final int attrs1Index6 = 6;
        public static final int attrs1Index7 = 7;
        public static final int attrs1Index8 = 8;
        public static final int attrs1Index9 = 9;
        public static final int attrs1Index10 = 10;
        public static final int attrs1Index11 = 11;
        public static final int attrs1Index12 = 12;
        public static final int attrs1Index13 = 13;
        public static final int attrs1Index14 = 14;
        public static final int attrs1Index15 = 15;
        public static final int attrs1Index16 = 16;
        public static final int attrs1Index17 = 17;
        public static final int attrs1Index18 = 18;
        public static final int attrs1Index19 = 19;
        public static final int attrs1Index20 = 20;
        public static final int attrs1Index21 = 21;
        public static final int attrs1Index22 = 22;
        public static final int attrs1Index23 = 23;
        public static final int attrs1Index24 = 24;

        /**
         * These constants are declared without a same-numbered array beside them, so nothing here
         * checks them against a length. The same holds for groups 11, 16, 19, 21, 22, 24, 30, 46,
         * 49, 57, 62, 63 and 71.
         */
        public static final int attrs2Index0 = 0;
        public static final int attrs2Index1 = 1;
        public static final int attrs2Index2 = 2;

        /**
         * This is a blank final, so the language requires it to be assigned exactly once before
         * class initialization finishes. Each of the following index constants is only valid if
         * that assigned array has a length greater than the constant.
         */
        public static final int[] attrs3;
        public static final int attrs3Index0 = 0;
        public static final int attrs3Index1 = 1;
        public static final int attrs3Index2 = 2;
        public static final int attrs3Index3 = 3;
        public static final int attrs3Index4 = 4;
        public static final int attrs3Index5 = 5;
        public static final int attrs3Index6 = 6;
        public static final int attrs3Index7 = 7;

        public static final int[] attrs4;
        public static final int attrs4Index0 = 0;
        public static final int attrs4Index1 = 1;
        public static final int attrs4Index2 = 2;
        public static final int attrs4Index3 = 3;
        public static final int attrs4Index4 = 4;
        public static final int attrs4Index5 = 5;

        public static final int[] attrs5;
        public static final int attrs5Index0 = 0;
        public static final int attrs5Index1 = 1;

        public static final int[] attrs6;
        public static final int attrs6Index0 = 0;
        public static final int attrs6Index1 = 1;
        public static final int attrs6Index2 = 2;
        public static final int attrs6Index3 = 3;

        public static final int[] attrs7;
        public static final int attrs7Index0 = 0;
        public static final int attrs7Index1 = 1;
        public static final int attrs7Index2 = 2;
        public static final int attrs7Index3 = 3;

        public static final int[] attrs8;
        public static final int attrs8Index0 = 0;
        public static final int attrs8Index1 = 1;
        public static final int attrs8Index2 = 2;
        public static final int attrs8Index3 = 3;
        public static final int attrs8Index4 = 4;
        public static final int attrs8Index5 = 5;
        public static final int attrs8Index6 = 6;

        public static final int[] attrs9;
        public static final int attrs9Index0 = 0;
        public static final int attrs9Index1 = 1;
        public static final int attrs9Index2 = 2;
        public static final int attrs9Index3 = 3;
        public static final int attrs9Index4 = 4;
        public static final int attrs9Index5 = 5;
        public static final int attrs9Index6 = 6;
        public static final int attrs9Index7 = 7;
        public static final int attrs9Index8 = 8;
        public static final int attrs9Index9 = 9;
        public static final int attrs9Index10 = 10;

        public static final int[] attrs10;
        public static final int attrs10Index0 = 0;
        public static final int attrs10Index1 = 1;
        public static final int attrs10Index2 = 2;
        public static final int attrs10Index3 = 3;
        public static final int attrs10Index4 = 4;
        public static final int attrs10Index5 = 5;
        public static final int attrs10Index6 = 6;
        public static final int attrs10Index7 = 7;
        public static final int attrs10Index8 = 8;
        public static final int attrs10Index9 = 9;
        public static final int attrs10Index10 = 10;
        /**
         * Positions 11 through 30 have no named constant, so this array must hold at least 115 ids
         * for attrs10Index114 to stay in bounds, and the ids at the unnamed positions still count
         * toward every later index.
         */
        public static final int attrs10Index31 = 31;
        public static final int attrs10Index32 = 32;
        public static final int attrs10Index33 = 33;
        public static final int attrs10Index34 = 34;
        public static final int attrs10Index35 = 35;
        public static final int attrs10Index36 = 36;
        public static final int attrs10Index37 = 37;
        public static final int attrs10Index38 = 38;
        public static final int attrs10Index39 = 39;
        public static final int attrs10Index40 = 40;
        public static final int attrs10Index41 = 41;
        public static final int attrs10Index42 = 42;
        public static final int attrs10Index43 = 43;
        public static final int attrs10Index44 = 44;
        public static final int attrs10Index45 = 45;
        public static final int attrs10Index46 = 46;
        public static final int attrs10Index47 = 47;
        public static final int attrs10Index48 = 48;
        public static final int attrs10Index49 = 49;
        public static final int attrs10Index50 = 50;
        public static final int attrs10Index51 = 51;
        public static final int attrs10Index52 = 52;
        public static final int attrs10Index53 = 53;
        public static final int attrs10Index54 = 54;
        public static final int attrs10Index55 = 55;
        public static final int attrs10Index56 = 56;
        public static final int attrs10Index57 = 57;
        public static final int attrs10Index58 = 58;
        public static final int attrs10Index59 = 59;
        public static final int attrs10Index60 = 60;
        public static final int attrs10Index61 = 61;
        public static final int attrs10Index62 = 62;
        /**
         * Positions 63 through 82 are skipped in the same way, so inserting or removing an id
         * anywhere before index 83 moves every constant from here on.
         */
        public static final int attrs10Index83 = 83;
        public static final int attrs10Index84 = 84;
        public static final int attrs10Index85 = 85;
        public static final int attrs10Index86 = 86;
        public static final int attrs10Index87 = 87;
        public static final int attrs10Index88 = 88;
        public static final int attrs10Index89 = 89;
        public static final int attrs10Index90 = 90;
        public static final int attrs10Index91 = 91;
        public static final int attrs10Index92 = 92;
        public static final int attrs10Index93 = 93;
        public static final int attrs10Index94 = 94;
        public static final int attrs10Index95 = 95;
        public static final int attrs10Index96 = 96;
        public static final int attrs10Index97 = 97;
        public static final int attrs10Index98 = 98;
        public static final int attrs10Index99 = 99;
        public static final int attrs10Index100 = 100;
        public static final int attrs10Index101 = 101;
        public static final int attrs10Index102 = 102;
        public static final int attrs10Index103 = 103;
        public static final int attrs10Index104 = 104;
        public static final int attrs10Index105 = 105;
        public static final int attrs10Index106 = 106;
        public static final int attrs10Index107 = 107;
        public static final int attrs10Index108 = 108;
        public static final int attrs10Index109 = 109;
        public static final int attrs10Index110 = 110;
        public static final int attrs10Index111 = 111;
        public static final int attrs10Index112 = 112;
        public static final int attrs10Index113 = 113;
        public static final int attrs10Index114 = 114;

        /**
         * The numbering starts at 4, so positions 0 through 3 have no name while still taking up
         * slots that these constants count past.
         */
        public static final int attrs11Index4 = 4;
        public static final int attrs11Index5 = 5;

        public static final int[] attrs12;
        public static final int attrs12Index0 = 0;
        public static final int attrs12Index1 = 1;
        public static final int attrs12Index2 = 2;
        public static final int attrs12Index3 = 3;
        public static final int attrs12Index4 = 4;
        public static final int attrs12Index5 = 5;
        public static final int attrs12Index6 = 6;
        public static final int attrs12Index7 = 7;
        public static final int attrs12Index8 = 8;
        public static final int attrs12Index9 = 9;

        public static final int[] attrs13;
        public static final int attrs13Index0 = 0;
        public static final int attrs13Index1 = 1;
        public static final int attrs13Index2 = 2;
        public static final int attrs13Index3 = 3;

        public static final int[] attrs14;
        public static final int attrs14Index0 = 0;

        public static final int[] attrs15;
        public static final int attrs15Index0 = 0;
        public static final int attrs15Index1 = 1;
        public static final int attrs15Index2 = 2;
        public static final int attrs15Index3 = 3;
        public static final int attrs15Index4 = 4;
        public static final int attrs15Index5 = 5;
        public static final int attrs15Index6 = 6;
        public static final int attrs15Index7 = 7;
        public static final int attrs15Index8 = 8;
        public static final int attrs15Index9 = 9;

        /**
         * The numbering starts at 17; any array read with these constants needs at least 34
         * entries.
         */
        public static final int attrs16Index17 = 17;
        public static final int attrs16Index18 = 18;
        public static final int attrs16Index19 = 19;
        public static final int attrs16Index20 = 20;
        public static final int attrs16Index21 = 21;
        public static final int attrs16Index22 = 22;
        public static final int attrs16Index23 = 23;
        public static final int attrs16Index24 = 24;
        public static final int attrs16Index25 = 25;
        public static final int attrs16Index26 = 26;
        public static final int attrs16Index27 = 27;
        public static final int attrs16Index28 = 28;
        public static final int attrs16Index29 = 29;
        public static final int attrs16Index30 = 30;
        public static final int attrs16Index31 = 31;
        public static final int attrs16Index32 = 32;
        public static final int attrs16Index33 = 33;

        public static final int[] attrs17;
        public static final int attrs17Index0 = 0;
        public static final int attrs17Index1 = 1;
        public static final int attrs17Index2 = 2;
        public static final int attrs17Index3 = 3;
        public static final int attrs17Index4 = 4;
        public static final int attrs17Index5 = 5;

        public static final int[] attrs18;
        public static final int attrs18Index0 = 0;
        public static final int attrs18Index1 = 1;
        public static final int attrs18Index2 = 2;
        public static final int attrs18Index3 = 3;
        public static final int attrs18Index4 = 4;
        public static final int attrs18Index5 = 5;

        /**
         * The numbering starts at 8; any array read with these constants needs at least 22
         * entries.
         */
        public static final int attrs19Index8 = 8;
        public static final int attrs19Index9 = 9;
        public static final int attrs19Index10 = 10;
        public static final int attrs19Index11 = 11;
        public static final int attrs19Index12 = 12;
        public static final int attrs19Index13 = 13;
        public static final int attrs19Index14 = 14;
        public static final int attrs19Index15 = 15;
        public static final int attrs19Index16 = 16;
        public static final int attrs19Index17 = 17;
        public static final int attrs19Index18 = 18;
        public static final int attrs19Index19 = 19;
        public static final int attrs19Index20 = 20;
        public static final int attrs19Index21 = 21;

        public static final int[] attrs20;
        public static final int attrs20Index0 = 0;
        public static final int attrs20Index1 = 1;
        public static final int attrs20Index2 = 2;
        public static final int attrs20Index3 = 3;
        public static final int attrs20Index4 = 4;
        public static final int attrs20Index5 = 5;
        public static final int attrs20Index6 = 6;
        public static final int attrs20Index7 = 7;
        public static final int attrs20Index8 = 8;
        public static final int attrs20Index9 = 9;
        public static final int attrs20Index10 = 10;
        public static final int attrs20Index11 = 11;
        public static final int attrs20Index12 = 12;
        public static final int attrs20Index13 = 13;
        public static final int attrs20Index14 = 14;
        public static final int attrs20Index15 = 15;

        /**
         * The numbering starts at 9; any array read with these constants needs at least 40
         * entries.
         */
        public static final int attrs21Index9 = 9;
        public static final int attrs21Index10 = 10;
        public static final int attrs21Index11 = 11;
        public static final int attrs21Index12 = 12;
        public static final int attrs21Index13 = 13;
        public static final int attrs21Index14 = 14;
        public static final int attrs21Index15 = 15;
        public static final int attrs21Index16 = 16;
        public static final int attrs21Index17 = 17;
        public static final int attrs21Index18 = 18;
        public static final int attrs21Index19 = 19;
        public static final int attrs21Index20 = 20;
        public static final int attrs21Index21 = 21;
        public static final int attrs21Index22 = 22;
        public static final int attrs21Index23 = 23;
        public static final int attrs21Index24 = 24;
        public static final int attrs21Index25 = 25;
        public static final int attrs21Index26 = 26;
        public static final int attrs21Index27 = 27;
        public static final int attrs21Index28 = 28;
        public static final int attrs21Index29 = 29;
        public static final int attrs21Index30 = 30;
        public static final int attrs21Index31 = 31;
        public static final int attrs21Index32 = 32;
        public static final int attrs21Index33 = 33;
        public static final int attrs21Index34 = 34;
        public static final int attrs21Index35 = 35;
        public static final int attrs21Index36 = 36;
        public static final int attrs21Index37 = 37;
        public static final int attrs21Index38 = 38;
        public static final int attrs21Index39 = 39;

        public static final int attrs22Index0 = 0;
        public static final int attrs22Index1 = 1;

        public static final int[] attrs23;
        public static final int attrs23Index0 = 0;
        public static final int attrs23Index1 = 1;
        public static final int attrs23Index2 = 2;
        public static final int attrs23Index3 = 3;
        public static final int attrs23Index4 = 4;
        public static final int attrs23Index5 = 5;
        public static final int attrs23Index6 = 6;
        public static final int attrs23Index7 = 7;
        public static final int attrs23Index8 = 8;
        public static final int attrs23Index9 = 9;
        public static final int attrs23Index10 = 10;
        public static final int attrs23Index11 = 11;
        public static final int attrs23Index12 = 12;
        public static final int attrs23Index13 = 13;
        public static final int attrs23Index14 = 14;
        public static final int attrs23Index15 = 15;
        public static final int attrs23Index16 = 16;
        public static final int attrs23Index17 = 17;
        public static final int attrs23Index18 = 18;
        public static final int attrs23Index19 = 19;
        public static final int attrs23Index20 = 20;
        public static final int attrs23Index21 = 21;
        public static final int attrs23Index22 = 22;
        public static final int attrs23Index23 = 23;
        public static final int attrs23Index24 = 24;
        public static final int attrs23Index25 = 25;
        public static final int attrs23Index26 = 26;
        public static final int attrs23Index27 = 27;
        /**
         * Positions 28 through 48 have no named constant, so the array needs at least 80 ids for
         * attrs23Index79 to stay in bounds.
         */
        public static final int attrs23Index49 = 49;
        public static final int attrs23Index50 = 50;
        public static final int attrs23Index51 = 51;
        public static final int attrs23Index52 = 52;
        public static final int attrs23Index53 = 53;
        public static final int attrs23Index54 = 54;
        public static final int attrs23Index55 = 55;
        public static final int attrs23Index56 = 56;
        public static final int attrs23Index57 = 57;
        public static final int attrs23Index58 = 58;
        public static final int attrs23Index59 = 59;
        public static final int attrs23Index60 = 60;
        public static final int attrs23Index61 = 61;
        public static final int attrs23Index62 = 62;
        public static final int attrs23Index63 = 63;
        public static final int attrs23Index64 = 64;
        public static final int attrs23Index65 = 65;
        public static final int attrs23Index66 = 66;
        public static final int attrs23Index67 = 67;
        public static final int attrs23Index68 = 68;
        public static final int attrs23Index69 = 69;
        public static final int attrs23Index70 = 70;
        public static final int attrs23Index71 = 71;
        public static final int attrs23Index72 = 72;
        public static final int attrs23Index73 = 73;
        public static final int attrs23Index74 = 74;
        public static final int attrs23Index75 = 75;
        public static final int attrs23Index76 = 76;
        public static final int attrs23Index77 = 77;
        public static final int attrs23Index78 = 78;
        public static final int attrs23Index79 = 79;

        public static final int attrs24Index0 = 0;

        public static final int[] attrs25;
        public static final int attrs25Index0 = 0;
        public static final int attrs25Index1 = 1;

        public static final int[] attrs26;
        public static final int attrs26Index0 = 0;
        public static final int attrs26Index1 = 1;
        public static final int attrs26Index2 = 2;
        public static final int attrs26Index3 = 3;
        public static final int attrs26Index4 = 4;
        public static final int attrs26Index5 = 5;
        public static final int attrs26Index6 = 6;
        public static final int attrs26Index7 = 7;

        public static final int[] attrs27;
        public static final int attrs27Index0 = 0;
        public static final int attrs27Index1 = 1;

        public static final int[] attrs28;
        public static final int attrs28Index0 = 0;
        public static final int attrs28Index1 = 1;

        public static final int[] attrs29;
        public static final int attrs29Index0 = 0;
        public static final int attrs29Index1 = 1;
        public static final int attrs29Index2 = 2;
        public static final int attrs29Index3 = 3;
        public static final int attrs29Index4 = 4;
        public static final int attrs29Index5 = 5;
        public static final int attrs29Index6 = 6;
        public static final int attrs29Index7 = 7;
        public static final int attrs29Index8 = 8;
        public static final int attrs29Index9 = 9;
        public static final int attrs29Index10 = 10;

        /**
         * The numbering starts at 6; any array read with these constants needs at least 10
         * entries.
         */
        public static final int attrs30Index6 = 6;
        public static final int attrs30Index7 = 7;
        public static final int attrs30Index8 = 8;
        public static final int attrs30Index9 = 9;

        public static final int[] attrs31;
        public static final int attrs31Index0 = 0;
        public static final int attrs31Index1 = 1;
        public static final int attrs31Index2 = 2;

        public static final int[] attrs32;
        public static final int attrs32Index0 = 0;
        public static final int attrs32Index1 = 1;
        public static final int attrs32Index2 = 2;

        public static final int[] attrs33;
        public static final int attrs33Index0 = 0;
        public static final int attrs33Index1 = 1;

        public static final int[] attrs34;
        public static final int attrs34Index0 = 0;
        public static final int attrs34Index1 = 1;

        public static final int[] attrs35;
        public static final int attrs35Index0 = 0;
        public static final int attrs35Index1 = 1;
        public static final int attrs35Index2 = 2;
        public static final int attrs35Index3 = 3;
        public static final int attrs35Index4 = 4;
        public static final int attrs35Index5 = 5;

        public static final int[] attrs36;
        public static final int attrs36Index0 = 0;

        public static final int[] attrs37;
        public static final int attrs37Index0 = 0;
        public static final int attrs37Index1 = 1;

        /**
         * No index constants are declared for this array, so any reader has to index it by literal
         * position.
         */
        public static final int[] attrs38;

        public static final int[] attrs39;
        public static final int attrs39Index0 = 0;
        public static final int attrs39Index1 = 1;

        public static final int[] attrs40;
        public static final int attrs40Index0 = 0;
        public static final int attrs40Index1 = 1;
        public static final int attrs40Index2 = 2;
        public static final int attrs40Index3 = 3;
        public static final int attrs40Index4 = 4;
        public static final int attrs40Index5 = 5;

        public static final int[] attrs41;
        public static final int attrs41Index0 = 0;

        public static final int[] attrs42;
        public static final int attrs42Index0 = 0;
        public static final int attrs42Index1 = 1;
        public static final int attrs42Index2 = 2;
        public static final int attrs42Index3 = 3;
        public static final int attrs42Index4 = 4;
        public static final int attrs42Index5 = 5;
        public static final int attrs42Index6 = 6;
        public static final int attrs42Index7 = 7;
        public static final int attrs42Index8 = 8;

        public static final int[] attrs43;
        public static final int attrs43Index0 = 0;
        public static final int attrs43Index1 = 1;
        public static final int attrs43Index2 = 2;
        public static final int attrs43Index3 = 3;

        public static final int[] attrs44;
        public static final int attrs44Index0 = 0;
        public static final int attrs44Index1 = 1;

        /**
         * No index constants are declared for this array either, so positions into it are not
         * fixed by any name in this class.
         */
        public static final int[] attrs45;

        public static final int attrs46Index0 = 0;
        public static final int attrs46Index1 = 1;
        public static final int attrs46Index2 = 2;
        public static final int attrs46Index3 = 3;
        public static final int attrs46Index4 = 4;
        public static final int attrs46Index5 = 5;
        public static final int attrs46Index6 = 6;
        public static final int attrs46Index7 = 7;
        public static final int attrs46Index8 = 8;
        public static final int attrs46Index9 = 9;
        public static final int attrs46Index10 = 10;
        public static final int attrs46Index11 = 11;
        public static final int attrs46Index12 = 12;

        public static final int[] attrs47;
        public static final int attrs47Index0 = 0;
        public static final int attrs47Index1 = 1;
        public static final int attrs47Index2 = 2;
        public static final int attrs47Index3 = 3;
        public static final int attrs47Index4 = 4;
        public static final int attrs47Index5 = 5;

        public static final int[] attrs48;
        public static final int attrs48Index0 = 0;
        public static final int attrs48Index1 = 1;
        public static final int attrs48Index2 = 2;
        public static final int attrs48Index3 = 3;
        public static final int attrs48Index4 = 4;
        public static final int attrs48Index5 = 5;
        public static final int attrs48Index6 = 6;
        public static final int attrs48Index7 = 7;
        public static final int attrs48Index8 = 8;
        public static final int attrs48Index9 = 9;

        /**
         * The numbering starts at 11; any array read with these constants needs at least 32
         * entries.
         */
        public static final int attrs49Index11 = 11;
        public static final int attrs49Index12 = 12;
        public static final int attrs49Index13 = 13;
        public static final int attrs49Index14 = 14;
        public static final int attrs49Index15 = 15;
        public static final int attrs49Index16 = 16;
        public static final int attrs49Index17 = 17;
        public static final int attrs49Index18 = 18;
        public static final int attrs49Index19 = 19;
        public static final int attrs49Index20 = 20;
        public static final int attrs49Index21 = 21;
        public static final int attrs49Index22 = 22;
        public static final int attrs49Index23 = 23;
        public static final int attrs49Index24 = 24;
        public static final int attrs49Index25 = 25;
        public static final int attrs49Index26 = 26;
        public static final int attrs49Index27 = 27;
        public static final int attrs49Index28 = 28;
        public static final int attrs49Index29 = 29;
        public static final int attrs49Index30 = 30;
        public static final int attrs49Index31 = 31;

        public static final int[] attrs50;
        public static final int attrs50Index0 = 0;
        public static final int attrs50Index1 = 1;
        public static final int attrs50Index2 = 2;
        public static final int attrs50Index3 = 3;
        public static final int attrs50Index4 = 4;
        public static final int attrs50Index5 = 5;

        public static final int[] attrs51;
        public static final int attrs51Index0 = 0;
        public static final int attrs51Index1 = 1;

        public static final int[] attrs52;
        public static final int attrs52Index0 = 0;
        public static final int attrs52Index1 = 1;
        public static final int attrs52Index2 = 2;
        public static final int attrs52Index3 = 3;
        public static final int attrs52Index4 = 4;
        public static final int attrs52Index5 = 5;
        public static final int attrs52Index6 = 6;
        public static final int attrs52Index7 = 7;
        public static final int attrs52Index8 = 8;

        public static final int[] attrs53;
        public static final int attrs53Index0 = 0;

        public static final int[] attrs54;
        public static final int attrs54Index0 = 0;
        public static final int attrs54Index1 = 1;
        public static final int attrs54Index2 = 2;
        public static final int attrs54Index3 = 3;
        public static final int attrs54Index4 = 4;
        public static final int attrs54Index5 = 5;
        public static final int attrs54Index6 = 6;
        public static final int attrs54Index7 = 7;
        public static final int attrs54Index8 = 8;
        public static final int attrs54Index9 = 9;
        public static final int attrs54Index10 = 10;
        public static final int attrs54Index11 = 11;

        public static final int[] attrs55;
        public static final int attrs55Index0 = 0;
        public static final int attrs55Index1 = 1;
        public static final int attrs55Index2 = 2;

        public static final int[] attrs56;
        public static final int attrs56Index0 = 0;

        public static final int attrs57Index0 = 0;
        public static final int attrs57Index1 = 1;

        public static final int[] attrs58;
        public static final int attrs58Index0 = 0;
        public static final int attrs58Index1 = 1;
        public static final int attrs58Index2 = 2;
        public static final int attrs58Index3 = 3;
        public static final int attrs58Index4 = 4;
        public static final int attrs58Index5 = 5;
        public static final int attrs58Index6 = 6;
        public static final int attrs58Index7 = 7;
        public static final int attrs58Index8 = 8;
        public static final int attrs58Index9 = 9;
        public static final int attrs58Index10 = 10;
        public static final int attrs58Index11 = 11;

        public static final int[] attrs59;
        public static final int attrs59Index0 = 0;

        public static final int[] attrs60;
        public static final int attrs60Index0 = 0;

        public static final int[] attrs61;
        public static final int attrs61Index0 = 0;
        public static final int attrs61Index1 = 1;
        public static final int attrs61Index2 = 2;
        public static final int attrs61Index3 = 3;
        public static final int attrs61Index4 = 4;
        public static final int attrs61Index5 = 5;
        public static final int attrs61Index6 = 6;
        public static final int attrs61Index7 = 7;
        public static final int attrs61Index8 = 8;
        public static final int attrs61Index9 = 9;
        public static final int attrs61Index10 = 10;

        public static final int attrs62Index0 = 0;
        public static final int attrs62Index1 = 1;
        public static final int attrs62Index2 = 2;
        public static final int attrs62Index3 = 3;
        public static final int attrs62Index4 = 4;
        public static final int attrs62Index5 = 5;
        public static final int attrs62Index6 = 6;
        public static final int attrs62Index7 = 7;
        public static final int attrs62Index8 = 8;
        public static final int attrs62Index9 = 9;
        public static final int attrs62Index10 = 10;
        public static final int attrs62Index11 = 11;
        public static final int attrs62Index12 = 12;
        public static final int attrs62Index13 = 13;
        public static final int attrs62Index14 = 14;
        public static final int attrs62Index15 = 15;
        public static final int attrs62Index16 = 16;
        public static final int attrs62Index17 = 17;
        public static final int attrs62Index18 = 18;
        public static final int attrs62Index19 = 19;
        public static final int attrs62Index20 = 20;
        public static final int attrs62Index21 = 21;
        public static final int attrs62Index22 = 22;
        public static final int attrs62Index23 = 23;
        public static final int attrs62Index24 = 24;
        public static final int attrs62Index25 = 25;
        public static final int attrs62Index26 = 26;
        public static final int attrs62Index27 = 27;
        public static final int attrs62Index28 = 28;
        public static final int attrs62Index29 = 29;
        public static final int attrs62Index30 = 30;

        /**
         * Only position 4 is named, so any array read with it needs at least 5 entries.
         */
        public static final int attrs63Index4 = 4;

        public static final int[] attrs64;
        public static final int attrs64Index0 = 0;
        public static final int attrs64Index1 = 1;
        public static final int attrs64Index2 = 2;
        public static final int attrs64Index3 = 3;
        public static final int attrs64Index4 = 4;
        public static final int attrs64Index5 = 5;

        public static final int[] attrs65;
        public static final int attrs65Index0 = 0;

        public static final int[] attrs66;
        public static final int attrs66Index0 = 0;
        public static final int attrs66Index1 = 1;
        public static final int attrs66Index2 = 2;
        public static final int attrs66Index3 = 3;
        public static final int attrs66Index4 = 4;
        public static final int attrs66Index5 = 5;
        public static final int attrs66Index6 = 6;
        public static final int attrs66Index7 = 7;
        public static final int attrs66Index8 = 8;
        public static final int attrs66Index9 = 9;
        public static final int attrs66Index10 = 10;
        public static final int attrs66Index11 = 11;
        public static final int attrs66Index12 = 12;
        public static final int attrs66Index13 = 13;

        public static final int[] attrs67;
        public static final int attrs67Index0 = 0;
        public static final int attrs67Index1 = 1;
        public static final int attrs67Index2 = 2;

        public static final int[] attrs68;
        public static final int attrs68Index0 = 0;
        /**
         * Only position 0 and positions 22 through 24 are named here, so the array needs at least
         * 25 ids, and entries 1 through 21 can be read only by literal index.
         */
        public static final int attrs68Index22 = 22;
        public static final int attrs68Index23 = 23;
        public static final int attrs68Index24 = 24;

        public static final int[] attrs69;
        public static final int attrs69Index0 = 0;
        public static final int attrs69Index1 = 1;
        public static final int attrs69Index2 = 2;
        public static final int attrs69Index3 = 3;
        public static final int attrs69Index4 = 4;
        public static final int attrs69Index5 = 5;
        public static final int attrs69Index6 = 6;
        public static final int attrs69Index7 = 7;
        public static final int attrs69Index8 = 8;
        public static final int attrs69Index9 = 9;
        public static final int attrs69Index10 = 10;
        public static final int attrs69Index11 = 11;
        public static final int attrs69Index12 = 12;

        public static final int[] attrs70;
        public static final int attrs70Index0 = 0;
        public static final int attrs70Index1 = 1;
        public static final int attrs70Index2 = 2;
        public static final int attrs70Index3 = 3;
        public static final int attrs70Index4 = 4;
        public static final int attrs70Index5 = 5;
        public static final int attrs70Index6 = 6;
        public static final int attrs70Index7 = 7;
        public static final int attrs70Index8 = 8;
        public static final int attrs70Index9 = 9;
        public static final int attrs70Index10 = 10;
        public static final int attrs70Index11 = 11;
        public static final int attrs70Index12 = 12;

        /**
         * The numbering starts at 1, leaving position 0 unnamed; any array read with these
         * constants needs at least 29 entries.
         */
        public static final int attrs71Index1 = 1;
        public static final int attrs71Index2 = 2;
        public static final int attrs71Index3 = 3;
        public static final int attrs71Index4 = 4;
        public static final int attrs71Index5 = 5;
        public static final int attrs71Index6 = 6;
        public static final int attrs71Index7 = 7;
        public static final int attrs71Index8 = 8;
        public static final int attrs71Index9 = 9;
        public static final int attrs71Index10 = 10;
        public static final int attrs71Index11 = 11;
        public static final int attrs71Index12 = 12;
        public static final int attrs71Index13 = 13;
        public static final int attrs71Index14 = 14;
        public static final int attrs71Index15 = 15;
        public static final int attrs71Index16 = 16;
        public static final int attrs71Index17 = 17;
        public static final int attrs71Index18 = 18;
        public static final int attrs71Index19 = 19;
        public static final int attrs71Index20 = 20;
        public static final int attrs71Index21 = 21;
        public static final int attrs71Index22 = 22;
        public static final int attrs71Index23 = 23;
        public static final int attrs71Index24 = 24;
        public static final int attrs71Index25 = 25;
        public static final int attrs71Index26 = 26;
        public static final int attrs71Index27 = 27;
        public static final int attrs71Index28 = 28;

        public static final int[] attrs72;
        public static final int attrs72Index0 = 0;
        public static final int attrs72Index1 = 1;

        public static final int[] attrs73;
        public static final int attrs73Index0 = 0;
        public static final int attrs73Index1 = 1;
        public static final int attrs73Index2 = 2;

        public static final int[] attrs74;
        public static final int attrs74Index0 = 0;
        public static final int attrs74Index1 = 1;
        public static final int attrs74Index2 = 2;
        public static final int attrs74Index3 = 3;
        public static final int attrs74Index4 = 4;
        public static final int attrs74Index5 = 5;

        public static final int[] attrs75;
        public static final int attrs75Index0 = 0;
        public static final int attrs75Index1 = 1;
        public static final int attrs75Index2 = 2;
        public static final int attrs75Index3 = 3;

        public static final int[] attrs76;
        public static final int attrs76Index0 = 0;
        public static final int attrs76Index1 = 1;
    }
}
