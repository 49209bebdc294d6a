/*
 * Holds constant tables of attribute ids: int arrays of ids plus int positions into those arrays,
 * all public static final fields of the nested AttrIds holder. The outer class has no state or
 * behavior of its own. Each index constant repeats the name of the array it belongs to, so its
 * value is meaningful only against that array. The array literals are built once, when AttrIds is
 * first initialized, and nothing else runs.
 */
package app.res;
import com.res.provider.ResATTR;

/**
 * Declared final, and its only member is AttrIds, so code reaches the tables as
 * AdsorbentScrollListener.AttrIds followed by a field name.
 */
public final class AdsorbentScrollListener {

	// Attribute id arrays, each named after its first id and its length, and the indices of attributes within them.
	public static final class AttrIds{

		/**
		 * Worked check of the naming scheme: 16842931 is 0x010100B3, and the array has one entry,
		 * which gives attrs010100b3Of1.
		 */
		public static final int[] attrs010100b3Of1 = new int[]{ 16842931 };
		/**
		 * Its single id, 16843071, also opens attrs0101013fOf13, so the two names differ only in
		 * the length suffix.
		 */
		public static final int[] attrs0101013fOf1 = new int[]{ 16843071 };
		/**
		 * Naming example for the higher range: 0x7F040000 is 2130968576, and 2130968576 + 0x5A
		 * (90) gives 2130968666, the first entry; the array has six entries, hence Of6.
		 */
		public static final int[] attrs7f04005aOf6 = new int[]{ 2130968666, 2130968667, 2130968817, 2130968992, 2130969543, 2130969641 };
		public static final int[] attrs7f040163Of2 = new int[]{ 2130968931, 2130969036 };
		/**
		 * Only the first entry decides the hex part of a name, so this array is named from
		 * 16842994 even though its other seven ids are far larger.
		 */
		public static final int[] attrs010100f2Of8 = new int[]{ 16842994, 2130968757, 2130968758, 2130969151, 2130969152, 2130969227, 2130969435, 2130969444 };
		public static final int[] attrs010100d4Of6 = new int[]{ 16842964, 16843919, 16844096, 2130968920, 2130968934, 2130969144 };
		public static final int[] attrs7f0403b5Of4 = new int[]{ 2130969525, 2130969526, 2130969527, 2130969528 };
		public static final int[] attrs7f04022fOf2 = new int[]{ 2130969135, 2130969136 };
		public static final int[] attrs01010119Of4 = new int[]{ 16843033, 2130969457, 2130969629, 2130969630 };
		public static final int[] attrs01010142Of4 = new int[]{ 16843074, 2130969626, 2130969627, 2130969628 };
		/**
		 * Four arrays open with 16842804, with lengths 7, 11, 34 and 3, and only the length suffix
		 * keeps their names apart; a new array that starts with an id already used needs a length
		 * not yet paired with that prefix.
		 */
		public static final int[] attrs01010034Of7 = new int[]{ 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
		public static final int[] attrs01010034Of11 = new int[]{ 16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968966, 2130968971, 2130969062, 2130969146, 2130969578 };
		/**
		 * Largest table, 121 entries, so its valid positions run from 0 to 120.
		 * attrs01010057Of121Index12 selects 2130968602 and attrs01010057Of121Index64 selects
		 * 2130968915. Inserting or removing an entry shifts every later position, leaving the
		 * Index constants below pointing at different ids.
		 */
		public static final int[] attrs01010057Of121 = new int[]{ 16842839, 16842926, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968625, 2130968639, 2130968640, 2130968641, 2130968642, 2130968659, 2130968688, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968760, 2130968761, 2130968783, 2130968788, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968834, 2130968865, 2130968900, 2130968901, 2130968902, 2130968906, 2130968908, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130969003, 2130969029, 2130969149, 2130969150, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969259, 2130969260, 2130969261, 2130969274, 2130969276, 2130969321, 2130969329, 2130969330, 2130969331, 2130969392, 2130969399, 2130969417, 2130969418, 2130969454, 2130969455, 2130969550, 2130969589, 2130969590, 2130969591, 2130969592, 2130969594, 2130969595, 2130969596, 2130969597, 2130969601, 2130969602, 2130969644, 2130969645, 2130969646, 2130969647, 2130969669, 2130969678, 2130969679, 2130969680, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691 };
		public static final int[] attrs7f04005dOf6 = new int[]{ 2130968669, 2130968945, 2130968946, 2130968947, 2130968948, 2130968999 };
		public static final int[] attrs7f040158Of10 = new int[]{ 2130968920, 2130969047, 2130969049, 2130969051, 2130969052, 2130969056, 2130969057, 2130969058, 2130969061, 2130969201 };
		public static final int[] attrs7f040064Of4 = new int[]{ 2130968676, 2130968677, 2130968679, 2130968680 };
		/**
		 * Built from a ResATTR field instead of a literal, so its one entry follows whatever that
		 * field holds, and its name does not follow the hex-and-length scheme.
		 */
		public static final int[] allowStackingAttrs = new int[]{ ResATTR.allowStacking };
		public static final int[] attrs0101013fOf13 = new int[]{ 16843071, 16843072, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862 };
		public static final int[] attrs01010034Of34 = new int[]{ 16842804, 16842923, 16843039, 16843087, 16843237, 2130968785, 2130968786, 2130968787, 2130968789, 2130968790, 2130968791, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968803, 2130968804, 2130968805, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968997, 2130969011, 2130969015, 2130969365, 2130969431, 2130969603, 2130969605 };
		public static final int[] attrs7f0400d0Of6 = new int[]{ 2130968784, 2130968799, 2130968800, 2130968801, 2130969445, 2130969446 };
		public static final int[] attrs7f0400f4Of16 = new int[]{ 2130968820, 2130968821, 2130968864, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130969384, 2130969386, 2130969530, 2130969631, 2130969632, 2130969643 };
		public static final int[] attrs7f0401efOf2 = new int[]{ 2130969071, 2130969072 };
		public static final int[] attrs010101a5Of3 = new int[]{ 16843173, 16843551, 2130968652 };
		public static final int[] attrs01010107Of3 = new int[]{ 16843015, 2130968762, 2130968763 };
		public static final int[] attrs7f0401e4Of2 = new int[]{ 2130969060, 2130969529 };
		public static final int[] attrs010100b3Of7 = new int[]{ 16842931, 2130969067, 2130969068, 2130969070, 2130969114, 2130969124, 2130969125 };
		/**
		 * Holds the same two ids as the first two entries of attrs7f040073Of32, but it is a
		 * separate array, so the two share a name prefix and not storage.
		 */
		public static final int[] attrs7f040073Of2 = new int[]{ 2130968691, 2130968692 };
		public static final int[] attrs7f040050Of8 = new int[]{ 2130968656, 2130968657, 2130968672, 2130968822, 2130968913, 2130968985, 2130969453, 2130969612 };
		public static final int[] attrs7f04005dOf13 = new int[]{ 2130968669, 2130968670, 2130968684, 2130968920, 2130968949, 2130968950, 2130968997, 2130969005, 2130969195, 2130969279, 2130969365, 2130969431, 2130969662 };
		/**
		 * One entry taken from ResATTR, like allowStackingAttrs.
		 */
		public static final int[] behaviorAutoHideAttrs = new int[]{ ResATTR.behavior_autoHide };
		public static final int[] attrs7f0401deOf2 = new int[]{ 2130969054, 2130969147 };
		public static final int[] attrs7f04018cOf6 = new int[]{ 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977 };
		public static final int[] attrs01010532Of10 = new int[]{ 16844082, 16844083, 16844095, 16844143, 16844144, 2130968970, 2130968978, 2130968979, 2130968980, 2130969657 };
		public static final int[] attrs01010109Of3 = new int[]{ 16843017, 16843264, 2130968981 };
		public static final int[] attrs010100afOf9 = new int[]{ 16842927, 16842948, 16843046, 16843047, 16843048, 2130968905, 2130968907, 2130969200, 2130969429 };
		public static final int[] attrs010100b3Of4 = new int[]{ 16842931, 16842996, 16842997, 16843137 };
		public static final int[] attrs010102acOf2 = new int[]{ 16843436, 16843437 };
		public static final int[] attrs010101b7Of16 = new int[]{ 16843191, 16843192, 16843193, 16843194, 2130968669, 2130968670, 2130968867, 2130969010, 2130969012, 2130969013, 2130969014, 2130969016, 2130969017, 2130969365, 2130969532, 2130969534 };
		/**
		 * Holds the same two ids that sit at positions 14 and 15 of attrs010101b7Of16, so
		 * attrs7f0403bcOf2Index0 and attrs010101b7Of16Index14 reach the same id through different
		 * arrays.
		 */
		public static final int[] attrs7f0403bcOf2 = new int[]{ 2130969532, 2130969534 };
		public static final int[] attrs7f040073Of32 = new int[]{ 2130968691, 2130968692, 2130968792, 2130968802, 2130968806, 2130968823, 2130968824, 2130968830, 2130968831, 2130968833, 2130968919, 2130968969, 2130969190, 2130969191, 2130969232, 2130969385, 2130969449, 2130969574, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969593, 2130969598, 2130969599, 2130969604 };
		public static final int[] attrs0101000eOf6 = new int[]{ 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
		/**
		 * Shares its first id, 16842754, with attrs01010002Of3 further down; the Index constants
		 * for the two arrays are kept apart by their Of23 and Of3 suffixes.
		 */
		public static final int[] attrs01010002Of23 = new int[]{ 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968605, 2130968623, 2130968624, 2130968653, 2130968851, 2130969016, 2130969017, 2130969236, 2130969428, 2130969648 };
		public static final int[] attrs010100aeOf9 = new int[]{ 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969277, 2130969537 };
		public static final int[] attrs010100d4Of12 = new int[]{ 16842964, 16842973, 16843039, 2130968920, 2130968991, 2130969047, 2130969048, 2130969050, 2130969052, 2130969055, 2130969058, 2130969201 };
		public static final int[] attrs01010176Of3 = new int[]{ 16843126, 16843465, 2130969248 };
		/**
		 * One entry taken from ResATTR, like the other arrays named after a word.
		 */
		public static final int[] stateAboveAnchorAttrs = new int[]{ ResATTR.state_above_anchor };
		public static final int[] attrs7f0402a2Of2 = new int[]{ 2130969250, 2130969254 };
		public static final int[] attrs010100c4Of12 = new int[]{ 16842948, 16842987, 16842993, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130969066, 2130969361, 2130969452, 2130969523 };
		/**
		 * One-entry array; insetForegroundIndex = 0 is the only position in it.
		 */
		public static final int[] insetForegroundAttrs = new int[]{ ResATTR.insetForeground };
		/**
		 * One-entry array paired with behaviorOverlapTopIndex = 0.
		 */
		public static final int[] behaviorOverlapTopAttrs = new int[]{ ResATTR.behavior_overlapTop };
		public static final int[] attrs010100daOf17 = new int[]{ 16842970, 16843039, 16843296, 16843364, 2130968810, 2130968847, 2130968896, 2130968988, 2130969026, 2130969063, 2130969319, 2130969320, 2130969389, 2130969390, 2130969538, 2130969544, 2130969676 };
		public static final int[] attrs7f040369Of2 = new int[]{ 2130969449, 2130969450 };
		public static final int[] attrs0101011fOf3 = new int[]{ 16843039, 2130968920, 2130969192 };
		public static final int[] attrs010100b2Of5 = new int[]{ 16842930, 16843126, 16843131, 16843362, 2130969275 };
		public static final int[] attrs01010124Of14 = new int[]{ 16843044, 16843045, 16843074, 2130969434, 2130969456, 2130969548, 2130969549, 2130969551, 2130969622, 2130969623, 2130969624, 2130969651, 2130969652, 2130969653 };
		public static final int[] attrs01010002Of3 = new int[]{ 16842754, 16842994, 16843087 };
		/**
		 * Another naming check: 2130968576 + 0x3D0 (976) = 2130969552, the first entry, and the
		 * array has 25 entries.
		 */
		public static final int[] attrs7f0403d0Of25 = new int[]{ 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969575, 2130969576, 2130969577 };
		/**
		 * Position 10 holds 16843692, the last id below the 0x7F range here, and position 12 holds
		 * 2130969578, the final entry.
		 */
		public static final int[] attrs01010095Of13 = new int[]{ 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 2130968971, 2130969578 };
		public static final int[] attrs0101009aOf28 = new int[]{ 16842906, 16843088, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968877, 2130968878, 2130968879, 2130968880, 2130968929, 2130968930, 2130968994, 2130968995, 2130968996, 2130969000, 2130969001, 2130969002, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268 };
		public static final int[] attrs01010034Of3 = new int[]{ 16842804, 2130968924, 2130968925 };
		public static final int[] attrs010100afOf29 = new int[]{ 16842927, 16843072, 2130968756, 2130968818, 2130968819, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130969160, 2130969161, 2130969194, 2130969229, 2130969230, 2130969275, 2130969540, 2130969541, 2130969542, 2130969631, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640 };
		public static final int[] attrs01010000Of5 = new int[]{ 16842752, 16842970, 2130969251, 2130969253, 2130969611 };
		public static final int[] attrs010100d4Of3 = new int[]{ 16842964, 2130968669, 2130968670 };
		/**
		 * Last array in the block; the position constants follow. A new array added here should
		 * keep the hex-and-length naming so that its Index constants can carry the same name.
		 */
		public static final int[] attrs010100d0Of3 = new int[]{ 16842960, 16842994, 16842995 };

		// firstAttrsIndex* point into an attribute array declared elsewhere in the class.
		public static final int attrs01010057Of121Index12 = 12; 
		/**
		 * The position constants are interleaved rather than grouped by array, so finding every
		 * position for one array means searching by its name prefix. In each constant that ends in
		 * a number, the value equals that number.
		 */
		public static final int attrs01010057Of121Index64 = 64; 
		/**
		 * Position 116 is inside the 121-entry array; this run continues to 120, the last valid
		 * position.
		 */
		public static final int attrs01010057Of121Index116 = 116; 
		/**
		 * Position 7 of attrs01010034Of34 holds 2130968787; this array's constants cover positions
		 * 7 through 25.
		 */
		public static final int attrs01010034Of34Index7 = 7; 
		/**
		 * attrs7f0401efOf2 has two entries, and Index0 with Index1 covers both; a value of 2 or
		 * more would throw ArrayIndexOutOfBoundsException when used to index it.
		 */
		public static final int attrs7f0401efOf2Index0 = 0; 
		/**
		 * Position 11 of attrs010101b7Of16 holds 2130969016; this array's constants run from 11 to
		 * 15, its last position.
		 */
		public static final int attrs010101b7Of16Index11 = 11; 
		public static final int attrs01010002Of23Index3 = 3; 
		public static final int attrs01010124Of14Index3 = 3; 
		/**
		 * Position 10 of attrs01010095Of13 holds 16843692; constants for this array run 10 to 12.
		 */
		public static final int attrs01010095Of13Index10 = 10; 
		/**
		 * Position 15 of attrs010100afOf29 holds 2130969230; constants for this array run 15 to
		 * 28, the final position of its 29 entries.
		 */
		public static final int attrs010100afOf29Index15 = 15; 
		/**
		 * Names no array; its value, 7, means a position only against whatever array it is used
		 * with. The firstAttrsIndex run here goes from 7 to 24.
		 */
		public static final int firstAttrsIndex7 = 7; 
		public static final int attrs01010057Of121Index13 = 13; 
		public static final int attrs01010057Of121Index65 = 65; 
		public static final int attrs01010057Of121Index117 = 117; 
		public static final int attrs01010034Of34Index8 = 8; 
		public static final int attrs7f0401efOf2Index1 = 1; 
		/**
		 * attrs7f04018cOf6 gets constants for positions 0 through 5, covering all six entries.
		 */
		public static final int attrs7f04018cOf6Index0 = 0; 
		public static final int attrs010101b7Of16Index12 = 12; 
		public static final int attrs01010002Of23Index4 = 4; 
		/**
		 * attrs010100c4Of12 gets constants for positions 0 through 11, covering all twelve
		 * entries.
		 */
		public static final int attrs010100c4Of12Index0 = 0; 
		public static final int attrs01010124Of14Index4 = 4; 
		public static final int attrs01010095Of13Index11 = 11; 
		public static final int attrs010100afOf29Index16 = 16; 
		public static final int firstAttrsIndex8 = 8; 
		/**
		 * attrs7f0403b5Of4 gets constants 0 through 3, covering all four entries.
		 */
		public static final int attrs7f0403b5Of4Index0 = 0; 
		public static final int attrs01010057Of121Index14 = 14; 
		public static final int attrs01010057Of121Index66 = 66; 
		public static final int attrs01010057Of121Index118 = 118; 
		public static final int attrs01010034Of34Index9 = 9; 
		public static final int attrs7f04018cOf6Index1 = 1; 
		public static final int attrs010101b7Of16Index13 = 13; 
		public static final int attrs01010002Of23Index5 = 5; 
		public static final int attrs010100c4Of12Index1 = 1; 
		public static final int attrs01010124Of14Index5 = 5; 
		public static final int attrs01010095Of13Index12 = 12; 
		public static final int attrs010100afOf29Index17 = 17; 
		public static final int firstAttrsIndex9 = 9; 
		public static final int attrs7f0403b5Of4Index1 = 1; 
		public static final int attrs01010057Of121Index15 = 15; 
		public static final int attrs01010057Of121Index67 = 67; 
		public static final int attrs01010057Of121Index119 = 119; 
		public static final int attrs01010034Of34Index10 = 10; 
		/**
		 * attrs010101a5Of3 gets constants 0 through 2, covering all three entries.
		 */
		public static final int attrs010101a5Of3Index0 = 0; 
		public static final int attrs7f04018cOf6Index2 = 2; 
		public static final int attrs010101b7Of16Index14 = 14; 
		public static final int attrs01010002Of23Index6 = 6; 
		public static final int attrs010100c4Of12Index2 = 2; 
		public static final int attrs01010124Of14Index6 = 6; 
		public static final int attrs010100afOf29Index18 = 18; 
		public static final int firstAttrsIndex10 = 10; 
		public static final int attrs7f0403b5Of4Index2 = 2; 
		public static final int attrs01010057Of121Index16 = 16; 
		public static final int attrs01010057Of121Index68 = 68; 
		public static final int attrs01010057Of121Index120 = 120; 
		public static final int attrs01010034Of34Index11 = 11; 
		public static final int attrs010101a5Of3Index1 = 1; 
		public static final int attrs7f04018cOf6Index3 = 3; 
		public static final int attrs010101b7Of16Index15 = 15; 
		public static final int attrs01010002Of23Index7 = 7; 
		public static final int attrs010100c4Of12Index3 = 3; 
		public static final int attrs01010124Of14Index7 = 7; 
		/**
		 * attrs0101009aOf28 gets constants only for positions 0 through 14, the first 15 of its 28
		 * entries.
		 */
		public static final int attrs0101009aOf28Index0 = 0; 
		public static final int attrs010100afOf29Index19 = 19; 
		public static final int firstAttrsIndex11 = 11; 
		public static final int attrs7f0403b5Of4Index3 = 3; 
		public static final int attrs01010057Of121Index17 = 17; 
		public static final int attrs01010057Of121Index69 = 69; 
		public static final int attrs01010034Of34Index12 = 12; 
		public static final int attrs010101a5Of3Index2 = 2; 
		public static final int attrs7f04018cOf6Index4 = 4; 
		public static final int attrs01010002Of23Index8 = 8; 
		public static final int attrs010100c4Of12Index4 = 4; 
		public static final int attrs01010124Of14Index8 = 8; 
		public static final int attrs0101009aOf28Index1 = 1; 
		public static final int attrs010100afOf29Index20 = 20; 
		public static final int firstAttrsIndex12 = 12; 
		public static final int attrs01010057Of121Index18 = 18; 
		public static final int attrs01010057Of121Index70 = 70; 
		/**
		 * These positions belong to the six-entry attrs7f04005dOf6, not to attrs7f04005dOf13,
		 * which opens with the same id; its constants run 0 to 5.
		 */
		public static final int attrs7f04005dOf6Index0 = 0; 
		public static final int attrs01010034Of34Index13 = 13; 
		public static final int attrs7f04018cOf6Index5 = 5; 
		/**
		 * Selects 2130969532, the same id as position 14 of attrs010101b7Of16.
		 */
		public static final int attrs7f0403bcOf2Index0 = 0; 
		public static final int attrs01010002Of23Index9 = 9; 
		public static final int attrs010100c4Of12Index5 = 5; 
		public static final int attrs01010124Of14Index9 = 9; 
		public static final int attrs0101009aOf28Index2 = 2; 
		public static final int attrs010100afOf29Index21 = 21; 
		public static final int firstAttrsIndex13 = 13; 
		/**
		 * attrs7f04022fOf2 gets constants 0 and 1, both of its entries.
		 */
		public static final int attrs7f04022fOf2Index0 = 0; 
		public static final int attrs01010057Of121Index19 = 19; 
		public static final int attrs01010057Of121Index71 = 71; 
		public static final int attrs7f04005dOf6Index1 = 1; 
		public static final int attrs01010034Of34Index14 = 14; 
		/**
		 * attrs01010107Of3 gets constants 0 through 2, all three entries.
		 */
		public static final int attrs01010107Of3Index0 = 0; 
		public static final int attrs7f0403bcOf2Index1 = 1; 
		public static final int attrs01010002Of23Index10 = 10; 
		public static final int attrs010100c4Of12Index6 = 6; 
		public static final int attrs01010124Of14Index10 = 10; 
		public static final int attrs0101009aOf28Index3 = 3; 
		public static final int attrs010100afOf29Index22 = 22; 
		public static final int firstAttrsIndex14 = 14; 
		public static final int attrs7f04022fOf2Index1 = 1; 
		public static final int attrs01010057Of121Index20 = 20; 
		public static final int attrs01010057Of121Index72 = 72; 
		public static final int attrs7f04005dOf6Index2 = 2; 
		public static final int attrs01010034Of34Index15 = 15; 
		public static final int attrs01010107Of3Index1 = 1; 
		/**
		 * attrs01010532Of10 gets constants 0 through 9, all ten entries.
		 */
		public static final int attrs01010532Of10Index0 = 0; 
		public static final int attrs01010002Of23Index11 = 11; 
		public static final int attrs010100c4Of12Index7 = 7; 
		public static final int attrs01010124Of14Index11 = 11; 
		public static final int attrs0101009aOf28Index4 = 4; 
		public static final int attrs010100afOf29Index23 = 23; 
		public static final int firstAttrsIndex15 = 15; 
		public static final int attrs01010057Of121Index21 = 21; 
		public static final int attrs01010057Of121Index73 = 73; 
		public static final int attrs7f04005dOf6Index3 = 3; 
		public static final int attrs01010034Of34Index16 = 16; 
		public static final int attrs01010107Of3Index2 = 2; 
		public static final int attrs01010532Of10Index1 = 1; 
		/**
		 * attrs7f040073Of32 gets constants 0 through 9; positions 0 and 1 hold the same ids as the
		 * two-entry attrs7f040073Of2.
		 */
		public static final int attrs7f040073Of32Index0 = 0; 
		public static final int attrs01010002Of23Index12 = 12; 
		public static final int attrs010100c4Of12Index8 = 8; 
		public static final int attrs01010124Of14Index12 = 12; 
		public static final int attrs0101009aOf28Index5 = 5; 
		public static final int attrs010100afOf29Index24 = 24; 
		public static final int firstAttrsIndex16 = 16; 
		/**
		 * attrs01010119Of4 gets constants 0 through 3, all four entries.
		 */
		public static final int attrs01010119Of4Index0 = 0; 
		public static final int attrs01010057Of121Index22 = 22; 
		public static final int attrs01010057Of121Index74 = 74; 
		public static final int attrs7f04005dOf6Index4 = 4; 
		public static final int attrs01010034Of34Index17 = 17; 
		public static final int attrs01010532Of10Index2 = 2; 
		public static final int attrs7f040073Of32Index1 = 1; 
		public static final int attrs01010002Of23Index13 = 13; 
		public static final int attrs010100c4Of12Index9 = 9; 
		public static final int attrs01010124Of14Index13 = 13; 
		public static final int attrs0101009aOf28Index6 = 6; 
		public static final int attrs010100afOf29Index25 = 25; 
		public static final int firstAttrsIndex17 = 17; 
		public static final int attrs01010119Of4Index1 = 1; 
		public static final int attrs01010057Of121Index23 = 23; 
		public static final int attrs01010057Of121Index75 = 75; 
		public static final int attrs7f04005dOf6Index5 = 5; 
		public static final int attrs01010034Of34Index18 = 18; 
		/**
		 * attrs7f0401e4Of2 gets constants 0 and 1, both entries.
		 */
		public static final int attrs7f0401e4Of2Index0 = 0; 
		public static final int attrs01010532Of10Index3 = 3; 
		public static final int attrs7f040073Of32Index2 = 2; 
		public static final int attrs01010002Of23Index14 = 14; 
		public static final int attrs010100c4Of12Index10 = 10; 
		public static final int attrs0101009aOf28Index7 = 7; 
		public static final int attrs010100afOf29Index26 = 26; 
		public static final int firstAttrsIndex18 = 18; 
		public static final int attrs01010119Of4Index2 = 2; 
		public static final int attrs01010057Of121Index24 = 24; 
		public static final int attrs01010057Of121Index76 = 76; 
		public static final int attrs01010034Of34Index19 = 19; 
		public static final int attrs7f0401e4Of2Index1 = 1; 
		public static final int attrs01010532Of10Index4 = 4; 
		public static final int attrs7f040073Of32Index3 = 3; 
		public static final int attrs01010002Of23Index15 = 15; 
		public static final int attrs010100c4Of12Index11 = 11; 
		/**
		 * Belongs to the three-entry attrs01010002Of3, whose constants run 0 to 2; position 0
		 * holds 16842754, the same id as position 0 of attrs01010002Of23.
		 */
		public static final int attrs01010002Of3Index0 = 0; 
		public static final int attrs0101009aOf28Index8 = 8; 
		public static final int attrs010100afOf29Index27 = 27; 
		public static final int firstAttrsIndex19 = 19; 
		public static final int attrs01010119Of4Index3 = 3; 
		public static final int attrs01010057Of121Index25 = 25; 
		public static final int attrs01010057Of121Index77 = 77; 
		/**
		 * attrs7f040158Of10 gets constants 0 through 5 of its ten positions.
		 */
		public static final int attrs7f040158Of10Index0 = 0; 
		public static final int attrs01010034Of34Index20 = 20; 
		public static final int attrs01010532Of10Index5 = 5; 
		public static final int attrs7f040073Of32Index4 = 4; 
		public static final int attrs01010002Of23Index16 = 16; 
		public static final int attrs01010002Of3Index1 = 1; 
		public static final int attrs0101009aOf28Index9 = 9; 
		public static final int attrs010100afOf29Index28 = 28; 
		public static final int firstAttrsIndex20 = 20; 
		public static final int attrs01010057Of121Index26 = 26; 
		public static final int attrs01010057Of121Index78 = 78; 
		public static final int attrs7f040158Of10Index1 = 1; 
		public static final int attrs01010034Of34Index21 = 21; 
		/**
		 * Belongs to attrs010100b3Of7, one of three arrays opening with 16842931; its constants
		 * run 0 to 4.
		 */
		public static final int attrs010100b3Of7Index0 = 0; 
		public static final int attrs01010532Of10Index6 = 6; 
		public static final int attrs7f040073Of32Index5 = 5; 
		public static final int attrs01010002Of23Index17 = 17; 
		/**
		 * Names its array in words, with no trailing number; 0 is the single position in
		 * insetForegroundAttrs.
		 */
		public static final int insetForegroundIndex = 0; 
		public static final int attrs01010002Of3Index2 = 2; 
		public static final int attrs0101009aOf28Index10 = 10; 
		public static final int firstAttrsIndex21 = 21; 
		/**
		 * attrs01010142Of4 gets constants 0 through 3, all four entries.
		 */
		public static final int attrs01010142Of4Index0 = 0; 
		public static final int attrs01010057Of121Index27 = 27; 
		public static final int attrs01010057Of121Index79 = 79; 
		public static final int attrs7f040158Of10Index2 = 2; 
		public static final int attrs01010034Of34Index22 = 22; 
		public static final int attrs010100b3Of7Index1 = 1; 
		public static final int attrs01010532Of10Index7 = 7; 
		public static final int attrs7f040073Of32Index6 = 6; 
		public static final int attrs01010002Of23Index18 = 18; 
		public static final int attrs0101009aOf28Index11 = 11; 
		/**
		 * attrs01010000Of5 gets constants 0 through 3 of its five positions.
		 */
		public static final int attrs01010000Of5Index0 = 0; 
		public static final int firstAttrsIndex22 = 22; 
		public static final int attrs01010142Of4Index1 = 1; 
		public static final int attrs01010057Of121Index28 = 28; 
		public static final int attrs01010057Of121Index80 = 80; 
		public static final int attrs7f040158Of10Index3 = 3; 
		public static final int attrs01010034Of34Index23 = 23; 
		public static final int attrs010100b3Of7Index2 = 2; 
		public static final int attrs01010532Of10Index8 = 8; 
		public static final int attrs7f040073Of32Index7 = 7; 
		public static final int attrs01010002Of23Index19 = 19; 
		/**
		 * Position 0, the only one in the one-entry behaviorOverlapTopAttrs.
		 */
		public static final int behaviorOverlapTopIndex = 0; 
		/**
		 * attrs7f0403d0Of25 gets constants 0 through 2, its first three ids.
		 */
		public static final int attrs7f0403d0Of25Index0 = 0; 
		public static final int attrs0101009aOf28Index12 = 12; 
		public static final int attrs01010000Of5Index1 = 1; 
		public static final int firstAttrsIndex23 = 23; 
		public static final int attrs01010142Of4Index2 = 2; 
		public static final int attrs01010057Of121Index29 = 29; 
		public static final int attrs01010057Of121Index81 = 81; 
		public static final int attrs7f040158Of10Index4 = 4; 
		public static final int attrs01010034Of34Index24 = 24; 
		public static final int attrs010100b3Of7Index3 = 3; 
		public static final int attrs01010532Of10Index9 = 9; 
		public static final int attrs7f040073Of32Index8 = 8; 
		public static final int attrs01010002Of23Index20 = 20; 
		public static final int attrs7f0403d0Of25Index1 = 1; 
		public static final int attrs0101009aOf28Index13 = 13; 
		public static final int attrs01010000Of5Index2 = 2; 
		public static final int firstAttrsIndex24 = 24; 
		public static final int attrs01010142Of4Index3 = 3; 
		public static final int attrs01010057Of121Index30 = 30; 
		public static final int attrs01010057Of121Index82 = 82; 
		public static final int attrs7f040158Of10Index5 = 5; 
		public static final int attrs01010034Of34Index25 = 25; 
		public static final int attrs010100b3Of7Index4 = 4; 
		public static final int attrs7f040073Of32Index9 = 9; 
		public static final int attrs01010002Of23Index21 = 21; 
		/**
		 * Only position 0 of the 17-entry attrs010100daOf17 has a constant here; it selects
		 * 16842970.
		 */
		public static final int attrs010100daOf17Index0 = 0; 
		public static final int attrs7f0403d0Of25Index2 = 2; 
		public static final int attrs0101009aOf28Index14 = 14; 
		/**
		 * Last position constant; the run for attrs01010000Of5 ends at 3.
		 */
		public static final int attrs01010000Of5Index3 = 3; 
	

		/**
		 * Private so AttrIds cannot be built from outside; every member is static, so an instance
		 * would carry nothing.
		 */
		private AttrIds() {};



	}
	



}
