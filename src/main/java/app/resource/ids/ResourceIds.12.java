package app.resource.ids;

/**
 * Holder for constants only. It has no instance state, and every member is static and final. The
 * int fields have constant initializers, so they are compile-time constants. Java copies such
 * values into any class that reads them when that class is compiled. After changing a value here,
 * recompile every class that uses it, or it will keep the old number.
 */
public final class ResourceIds {

    /**
     * Groups plain int values and int arrays. Many of the ints are equal, for example the many
     * fields set to 0x00000000 and 0x00000001. So a value does not identify which field it came
     * from. Using several of these fields as case labels in one switch fails to compile whenever
     * two of them hold the same number.
     */
    public static final class AttrIds2 {

        /**
         * A compile-time constant; see the class note about recompiling callers after a change.
         */
        public static final int attrValue1 = 0x00000000;

        /**
         * The array fields are not compile-time constants. Callers read them at run time, so
         * changes to their contents reach callers without recompiling them, unlike the int fields.
         */
        public static final int[] attrSet51;

        public static final int attrValue2 = 0x0000001f;

        public static final int attrValue3 = 0x00000053;

        public static final int attrValue4 = 0x00000004;

        public static final int attrValue5 = 0x00000011;

        public static final int attrValue6 = 0x00000008;

        public static final int attrValue7 = 0x00000009;

        public static final int attrValue8 = 0x00000000;

        public static final int attrValue9 = 0x00000031;

        public static final int attrValue10 = 0x00000000;

        public static final int attrValue11 = 0x00000006;

        public static final int[] attrSet52;

        public static final int attrValue12 = 0x00000000;

        public static final int attrValue13 = 0x0000000b;

        public static final int[] attrSet53;

        public static final int attrValue14 = 0x00000000;

        public static final int attrValue15 = 0x00000000;

        public static final int attrValue16 = 0x00000004;

        public static final int attrValue17 = 0x00000016;

        public static final int attrValue18 = 0x00000001;

        public static final int[] attrSet54;

        public static final int attrValue19 = 0x00000001;

        public static final int attrValue20 = 0x00000000;

        public static final int attrValue21 = 0x00000020;

        public static final int attrValue22 = 0x00000054;

        public static final int attrValue23 = 0x00000005;

        public static final int attrValue24 = 0x00000012;

        public static final int attrValue25 = 0x00000009;

        public static final int attrValue26 = 0x0000000a;

        public static final int attrValue27 = 0x00000001;

        public static final int attrValue28 = 0x00000032;

        public static final int[] attrSet55;

        public static final int attrValue29 = 0x00000007;

        public static final int attrValue30 = 0x00000000;

        public static final int attrValue31 = 0x00000001;

        public static final int attrValue32 = 0x0000000c;

        public static final int attrValue33 = 0x00000000;

        public static final int attrValue34 = 0x00000001;

        public static final int attrValue35 = 0x00000001;

        public static final int[] attrSet56;

        public static final int attrValue36 = 0x00000017;

        public static final int attrValue37 = 0x00000002;

        public static final int attrValue38 = 0x00000000;

        public static final int attrValue39 = 0x00000002;

        public static final int attrValue40 = 0x00000001;

        public static final int attrValue41 = 0x00000021;

        public static final int attrValue42 = 0x00000055;

        public static final int[] attrSet57;

        public static final int attrValue43 = 0x00000013;

        public static final int attrValue44 = 0x0000000a;

        public static final int attrValue45 = 0x0000000b;

        public static final int[] attrSet58;

        public static final int attrValue46 = 0x00000033;

        public static final int attrValue47 = 0x00000000;

        public static final int attrValue48 = 0x00000008;

        public static final int attrValue49 = 0x00000001;

        public static final int attrValue50 = 0x00000002;

        public static final int attrValue51 = 0x0000000d;

        public static final int attrValue52 = 0x00000001;

        public static final int[] attrSet59;

        public static final int attrValue53 = 0x00000002;

        public static final int attrValue54 = 0x00000000;

        public static final int attrValue55 = 0x00000018;

        public static final int attrValue56 = 0x00000003;

        public static final int attrValue57 = 0x00000001;

        public static final int[] attrSet60;

        public static final int attrValue58 = 0x00000002;

        public static final int attrValue59 = 0x00000022;

        public static final int attrValue60 = 0x00000056;

        public static final int attrValue61 = 0x00000000;

        public static final int attrValue62 = 0x00000014;

        public static final int attrValue63 = 0x0000000b;

        public static final int attrValue64 = 0x0000000c;

        public static final int attrValue65 = 0x00000000;

        public static final int attrValue66 = 0x00000034;

        public static final int attrValue67 = 0x00000001;

        public static final int attrValue68 = 0x00000009;

        public static final int[] attrSet61;

        public static final int attrValue69 = 0x00000003;

        public static final int attrValue70 = 0x0000000e;

        public static final int attrValue71 = 0x00000002;

        public static final int attrValue72 = 0x00000000;

        public static final int attrValue73 = 0x00000003;

        public static final int attrValue74 = 0x00000001;

        public static final int[] attrSet62;

        public static final int attrValue75 = 0x00000004;

        public static final int attrValue76 = 0x00000002;

        public static final int attrValue77 = 0x00000000;

        public static final int attrValue78 = 0x00000003;

        public static final int attrValue79 = 0x00000023;

        public static final int attrValue80 = 0x00000057;

        public static final int attrValue81 = 0x00000001;

        public static final int attrValue82 = 0x00000015;

        public static final int attrValue83 = 0x0000000c;

        public static final int attrValue84 = 0x0000000d;

        public static final int attrValue85 = 0x00000001;

        public static final int attrValue86 = 0x00000035;

        public static final int[] attrSet63;

        public static final int[] attrSet64;

        public static final int attrValue87 = 0x00000000;

        public static final int attrValue88 = 0x00000004;

        public static final int attrValue89 = 0x0000000f;

        public static final int attrValue90 = 0x00000003;

        public static final int attrValue91 = 0x00000001;

        public static final int attrValue92 = 0x00000004;

        public static final int attrValue93 = 0x00000002;

        public static final int attrValue94 = 0x00000000;

        public static final int attrValue95 = 0x00000005;

        public static final int[] attrSet65;

        public static final int attrValue96 = 0x00000001;

        public static final int attrValue97 = 0x00000004;

        public static final int attrValue98 = 0x00000024;

        public static final int attrValue99 = 0x00000058;

        public static final int attrValue100 = 0x00000002;

        public static final int attrValue101 = 0x00000016;

        public static final int attrValue102 = 0x0000000d;

        public static final int attrValue103 = 0x0000000e;

        public static final int attrValue104 = 0x00000002;

        public static final int attrValue105 = 0x00000036;

        public static final int attrValue106 = 0x00000000;

        public static final int attrValue107 = 0x00000000;

        public static final int attrValue108 = 0x00000001;

        public static final int attrValue109 = 0x00000005;

        public static final int attrValue110 = 0x00000010;

        public static final int attrValue111 = 0x00000004;

        public static final int attrValue112 = 0x00000002;

        public static final int attrValue113 = 0x00000005;

        public static final int attrValue114 = 0x00000003;

        public static final int attrValue115 = 0x00000001;

        public static final int attrValue116 = 0x00000006;

        public static final int attrValue117 = 0x00000000;

        /**
         * Holds 29 entries, indexes 0 to 28, sorted in strictly ascending order from 0x7f04005a to
         * 0x7f040429. Every entry has 0x7f04 in its upper 16 bits. Keep the order ascending, and
         * check any code that indexes this array before inserting or removing entries, because
         * each entry's index shifts. The final keyword only fixes the reference: the elements can
         * still be overwritten by any caller, and the change is seen everywhere.
         */
        public static final int[] resourceIdTable = new int[] {
            0x7f04005a, 0x7f04005b, 0x7f04005c, 0x7f040114, 0x7f040115, 0x7f040116, 0x7f040117, 0x7f040118, 0x7f040119, 0x7f040139, 0x7f040148, 0x7f040149, 0x7f040158, 0x7f0401a0, 0x7f0401a6, 0x7f0401ab, 0x7f0401ac, 0x7f0401b2, 0x7f0401ca, 0x7f0401dd, 0x7f040248, 0x7f04028f, 0x7f0402bb, 0x7f0402c9, 0x7f0402ca, 0x7f0403c4, 0x7f0403c7, 0x7f04041f, 0x7f040429,
        };

        /**
         * Unlike the array above, this and the following ints are inlined at compile time.
         */
        public static final int attrValue118 = 0x00000002;

        public static final int attrValue119 = 0x00000005;

        public static final int attrValue120 = 0x00000025;

        public static final int attrValue121 = 0x00000059;

        public static final int attrValue122 = 0x00000003;

        public static final int attrValue123 = 0x00000017;

        public static final int attrValue124 = 0x0000000e;

        public static final int attrValue125 = 0x0000000f;

        public static final int attrValue126 = 0x00000003;

        public static final int attrValue127 = 0x00000037;

        public static final int attrValue128 = 0x00000001;

        public static final int attrValue129 = 0x00000001;

        public static final int attrValue130 = 0x00000002;

        public static final int attrValue131 = 0x00000006;

        public static final int attrValue132 = 0x00000011;

        public static final int attrValue133 = 0x00000005;

        public static final int attrValue134 = 0x00000003;

        public static final int attrValue135 = 0x00000006;

        public static final int attrValue136 = 0x00000004;

        public static final int attrValue137 = 0x00000002;

        public static final int attrValue138 = 0x00000007;

        public static final int attrValue139 = 0x00000001;

        /**
         * The name states the value it holds. Changing the value without renaming the field would
         * make the name misleading.
         */
        public static final int zeroB = 0x00000000;

        public static final int attrValue140 = 0x00000003;

        public static final int attrValue141 = 0x00000006;

        public static final int attrValue142 = 0x00000026;

        public static final int attrValue143 = 0x0000005a;

        public static final int attrValue144 = 0x00000004;

        public static final int attrValue145 = 0x00000018;

        public static final int attrValue146 = 0x0000000f;

        public static final int attrValue147 = 0x00000010;

        public static final int attrValue148 = 0x00000004;

        public static final int attrValue149 = 0x00000038;

        public static final int attrValue150 = 0x00000002;

        public static final int attrValue151 = 0x00000002;

        public static final int attrValue152 = 0x00000003;

        public static final int attrValue153 = 0x00000007;

        public static final int attrValue154 = 0x00000012;

        public static final int attrValue155 = 0x00000006;

        public static final int attrValue156 = 0x00000004;

        public static final int attrValue157 = 0x00000007;

        public static final int attrValue158 = 0x00000005;

        public static final int attrValue159 = 0x00000003;

        public static final int attrValue160 = 0x00000008;

        public static final int attrValue161 = 0x00000002;

        public static final int attrValue162 = 0x00000001;

        public static final int attrValue163 = 0x00000004;

        public static final int[] attrSet66;

        public static final int attrValue164 = 0x00000027;

        public static final int attrValue165 = 0x0000005b;

        public static final int attrValue166 = 0x00000005;

        public static final int attrValue167 = 0x00000019;

        public static final int attrValue168 = 0x00000010;

        public static final int attrValue169 = 0x00000011;

        public static final int attrValue170 = 0x00000005;

        public static final int attrValue171 = 0x00000039;

        public static final int attrValue172 = 0x00000003;

        public static final int[] attrSet67;

        public static final int attrValue173 = 0x00000004;

        public static final int attrValue174 = 0x00000008;

        public static final int attrValue175 = 0x00000013;

        public static final int attrValue176 = 0x00000007;

        public static final int attrValue177 = 0x00000005;

        public static final int attrValue178 = 0x00000008;

        public static final int[] attrSet68;

        public static final int attrValue179 = 0x00000004;

        public static final int attrValue180 = 0x00000009;

        public static final int attrValue181 = 0x00000003;

        public static final int attrValue182 = 0x00000002;

        public static final int attrValue183 = 0x00000005;

        public static final int attrValue184 = 0x00000000;

        public static final int attrValue185 = 0x00000028;

        public static final int attrValue186 = 0x0000005c;

        public static final int attrValue187 = 0x00000006;

        public static final int attrValue188 = 0x0000001a;

        public static final int attrValue189 = 0x00000011;

        public static final int attrValue190 = 0x00000012;

        public static final int attrValue191 = 0x00000006;

        public static final int attrValue192 = 0x0000003a;

        public static final int attrValue193 = 0x00000004;

        public static final int attrValue194 = 0x00000000;

        public static final int attrValue195 = 0x00000005;

        public static final int attrValue196 = 0x00000009;

        public static final int attrValue197 = 0x00000014;

        public static final int attrValue198 = 0x00000008;

        public static final int attrValue199 = 0x00000006;

        public static final int attrValue200 = 0x00000009;

        public static final int attrValue201 = 0x00000000;

        public static final int attrValue202 = 0x00000005;

        public static final int attrValue203 = 0x0000000a;

        public static final int attrValue204 = 0x00000004;

        public static final int attrValue205 = 0x00000003;

        public static final int attrValue206 = 0x00000006;

        public static final int attrValue207 = 0x00000001;

        public static final int attrValue208 = 0x00000029;

        public static final int attrValue209 = 0x0000005d;

        public static final int attrValue210 = 0x00000007;

        public static final int attrValue211 = 0x0000001b;

        public static final int attrValue212 = 0x00000012;

        public static final int attrValue213 = 0x00000013;

        public static final int attrValue214 = 0x00000007;

        public static final int attrValue215 = 0x0000003b;

        public static final int attrValue216 = 0x00000005;

        public static final int attrValue217 = 0x00000001;

        public static final int[] attrSet69;

        public static final int attrValue218 = 0x0000000a;

        public static final int attrValue219 = 0x00000015;

        public static final int[] attrSet70;

        public static final int attrValue220 = 0x00000007;

        public static final int attrValue221 = 0x0000000a;

        public static final int[] attrSet71;

        public static final int attrValue222 = 0x00000006;

        public static final int attrValue223 = 0x0000000b;

        public static final int attrValue224 = 0x00000005;

        public static final int attrValue225 = 0x00000004;

        public static final int attrValue226 = 0x00000007;

        public static final int attrValue227 = 0x00000002;

        public static final int attrValue228 = 0x0000002a;

        public static final int attrValue229 = 0x0000005e;

        public static final int attrValue230 = 0x00000008;

        public static final int attrValue231 = 0x0000001c;

        public static final int attrValue232 = 0x00000013;

        public static final int attrValue233 = 0x00000014;

        public static final int attrValue234 = 0x00000008;

        public static final int attrValue235 = 0x0000003c;

        public static final int attrValue236 = 0x00000006;

        public static final int attrValue237 = 0x00000002;

        public static final int attrValue238 = 0x00000000;

        public static final int attrValue239 = 0x0000000b;

        public static final int attrValue240 = 0x00000016;

        public static final int attrValue241 = 0x00000000;

        public static final int attrValue242 = 0x00000008;

        public static final int attrValue243 = 0x0000000b;

        public static final int attrValue244 = 0x00000000;

        public static final int attrValue245 = 0x00000007;

        public static final int attrValue246 = 0x0000000c;

        public static final int[] attrSet72;

        public static final int attrValue247 = 0x00000005;

        public static final int[] attrSet73;

        public static final int attrValue248 = 0x00000003;

        public static final int attrValue249 = 0x0000002b;

        public static final int attrValue250 = 0x0000005f;

        public static final int attrValue251 = 0x00000009;

        public static final int attrValue252 = 0x0000001d;

        public static final int attrValue253 = 0x00000014;

        public static final int attrValue254 = 0x00000015;

        public static final int attrValue255 = 0x00000009;

        public static final int attrValue256 = 0x0000003d;

        public static final int attrValue257 = 0x00000007;

        public static final int[] attrSet74;

        public static final int[] attrSet75;

        public static final int attrValue258 = 0x0000000c;

        public static final int attrValue259 = 0x00000017;

        public static final int[] attrSet76;

        public static final int attrValue260 = 0x00000009;

        public static final int attrValue261 = 0x0000000c;

        public static final int attrValue262 = 0x00000001;

        public static final int attrValue263 = 0x00000008;

        public static final int attrValue264 = 0x0000000d;

        public static final int attrValue265 = 0x00000000;

        public static final int attrValue266 = 0x00000006;

        public static final int attrValue267 = 0x00000000;

        public static final int attrValue268 = 0x00000004;

        public static final int attrValue269 = 0x0000002c;

        public static final int attrValue270 = 0x00000060;

        public static final int[] attrSet77;

        public static final int attrValue271 = 0x0000001e;

        public static final int attrValue272 = 0x00000015;

        public static final int attrValue273 = 0x00000016;

        public static final int attrValue274 = 0x0000000a;

        public static final int attrValue275 = 0x0000003e;

        public static final int[] attrSet78;

        public static final int attrValue276 = 0x00000000;

        public static final int attrValue277 = 0x00000000;

        public static final int[] attrSet79;

        public static final int attrValue278 = 0x00000018;

        public static final int attrValue279 = 0x00000000;

        public static final int attrValue280 = 0x0000000a;

        public static final int attrValue281 = 0x0000000d;

        public static final int attrValue282 = 0x00000002;

        public static final int attrValue283 = 0x00000009;

        public static final int attrValue284 = 0x0000000e;

        public static final int attrValue285 = 0x00000001;

        public static final int attrValue286 = 0x00000007;

        public static final int attrValue287 = 0x00000001;

        public static final int attrValue288 = 0x00000005;

        public static final int attrValue289 = 0x0000002d;

        public static final int attrValue290 = 0x00000061;

        public static final int attrValue291 = 0x00000000;

        public static final int attrValue292 = 0x0000001f;

        public static final int[] attrSet80;

        public static final int attrValue293 = 0x00000017;

        public static final int attrValue294 = 0x0000000b;

        public static final int attrValue295 = 0x0000003f;

        public static final int attrValue296 = 0x00000000;

        public static final int attrValue297 = 0x00000001;

        public static final int attrValue298 = 0x00000001;

        public static final int attrValue299 = 0x00000000;

        public static final int attrValue300 = 0x00000019;

        public static final int attrValue301 = 0x00000001;

        public static final int attrValue302 = 0x0000000b;

        public static final int attrValue303 = 0x0000000e;

        public static final int attrValue304 = 0x00000003;

        public static final int attrValue305 = 0x0000000a;

        public static final int attrValue306 = 0x0000000f;

        public static final int attrValue307 = 0x00000002;

        public static final int attrValue308 = 0x00000008;

        public static final int attrValue309 = 0x00000002;

        public static final int attrValue310 = 0x00000006;

        public static final int attrValue311 = 0x0000002e;

        public static final int attrValue312 = 0x00000062;

        public static final int attrValue313 = 0x00000001;

        public static final int attrValue314 = 0x00000020;

        public static final int attrValue315 = 0x00000000;

        public static final int attrValue316 = 0x00000018;

        public static final int attrValue317 = 0x0000000c;

        public static final int attrValue318 = 0x00000040;

        public static final int attrValue319 = 0x00000001;

        public static final int[] attrSet81;

        public static final int attrValue320 = 0x00000002;

        public static final int attrValue321 = 0x00000001;

        public static final int attrValue322 = 0x0000001a;

        public static final int attrValue323 = 0x00000002;

        public static final int[] attrSet82;

        public static final int attrValue324 = 0x0000000f;

        public static final int attrValue325 = 0x00000004;

        public static final int attrValue326 = 0x0000000b;

        public static final int attrValue327 = 0x00000010;

        public static final int attrValue328 = 0x00000003;

        public static final int attrValue329 = 0x00000009;

        public static final int attrValue330 = 0x00000003;

        public static final int attrValue331 = 0x00000007;

        public static final int attrValue332 = 0x0000002f;

        public static final int attrValue333 = 0x00000063;

        public static final int attrValue334 = 0x00000002;

        public static final int attrValue335 = 0x00000021;

        public static final int attrValue336 = 0x00000001;

        public static final int attrValue337 = 0x00000019;

        public static final int attrValue338 = 0x0000000d;

        public static final int attrValue339 = 0x00000041;

        public static final int[] attrSet83;

        public static final int attrValue340 = 0x00000000;

        public static final int attrValue341 = 0x00000003;

        public static final int attrValue342 = 0x00000002;

        public static final int attrValue343 = 0x0000001b;

        public static final int attrValue344 = 0x00000003;

        public static final int attrValue345 = 0x00000000;

        public static final int attrValue346 = 0x00000010;

        public static final int attrValue347 = 0x00000005;

        public static final int attrValue348 = 0x0000000c;

        public static final int attrValue349 = 0x00000011;

        public static final int[] attrSet84;

        public static final int attrValue350 = 0x0000000a;

        public static final int attrValue351 = 0x00000004;

        public static final int attrValue352 = 0x00000008;

        public static final int attrValue353 = 0x00000030;

        public static final int attrValue354 = 0x00000064;

        public static final int attrValue355 = 0x00000003;

        public static final int[] attrSet85;

        public static final int attrValue356 = 0x00000002;

        public static final int attrValue357 = 0x0000001a;

        public static final int attrValue358 = 0x0000000e;

        public static final int attrValue359 = 0x00000042;

        public static final int attrValue360 = 0x00000000;

        public static final int attrValue361 = 0x00000001;

        public static final int attrValue362 = 0x00000004;

        public static final int attrValue363 = 0x00000003;

        public static final int attrValue364 = 0x0000001c;

        public static final int attrValue365 = 0x00000004;

        public static final int[] attrSet86;

        public static final int attrValue366 = 0x00000011;

        public static final int attrValue367 = 0x00000006;

        public static final int[] attrSet87;

        public static final int attrValue368 = 0x00000012;

        public static final int attrValue369 = 0x00000000;

        public static final int attrValue370 = 0x0000000b;

        public static final int attrValue371 = 0x00000005;

        public static final int attrValue372 = 0x00000009;

        public static final int attrValue373 = 0x00000031;

        public static final int attrValue374 = 0x00000065;

        public static final int[] attrSet88;

        public static final int attrValue375 = 0x00000000;

        public static final int attrValue376 = 0x00000003;

        public static final int attrValue377 = 0x0000001b;

        public static final int attrValue378 = 0x0000000f;

        public static final int attrValue379 = 0x00000043;

        public static final int attrValue380 = 0x00000001;

        public static final int[] attrSet89;

        public static final int attrValue381 = 0x00000005;

        public static final int attrValue382 = 0x00000004;

        public static final int attrValue383 = 0x0000001d;

        public static final int attrValue384 = 0x00000005;

        public static final int attrValue385 = 0x00000000;

        public static final int attrValue386 = 0x00000012;

        public static final int attrValue387 = 0x00000007;

        public static final int attrValue388 = 0x00000000;

        public static final int attrValue389 = 0x00000013;

        public static final int attrValue390 = 0x00000001;

        public static final int attrValue391 = 0x0000000c;

        public static final int[] attrSet90;

        public static final int attrValue392 = 0x0000000a;

        public static final int attrValue393 = 0x00000032;

        public static final int attrValue394 = 0x00000066;

        public static final int attrValue395 = 0x00000000;

        public static final int attrValue396 = 0x00000001;

        public static final int attrValue397 = 0x00000004;

        public static final int attrValue398 = 0x0000001c;

        public static final int attrValue399 = 0x00000010;

        public static final int attrValue400 = 0x00000044;

        public static final int[] attrSet91;

        public static final int attrValue401 = 0x00000000;

        public static final int attrValue402 = 0x00000006;

        public static final int attrValue403 = 0x00000005;

        public static final int attrValue404 = 0x0000001e;

        public static final int attrValue405 = 0x00000006;

        public static final int[] attrSet92;

        public static final int attrValue406 = 0x00000013;

        public static final int attrValue407 = 0x00000008;

        public static final int attrValue408 = 0x00000001;

        public static final int attrValue409 = 0x00000014;

        public static final int attrValue410 = 0x0000000d;

        public static final int attrValue411 = 0x00000000;

        public static final int[] attrSet93;

        public static final int attrValue412 = 0x00000033;

        public static final int attrValue413 = 0x00000067;

        public static final int[] attrSet94;

        public static final int attrValue414 = 0x00000002;

        public static final int attrValue415 = 0x00000005;

        public static final int attrValue416 = 0x0000001d;

        public static final int attrValue417 = 0x00000011;

        public static final int attrValue418 = 0x00000045;

        public static final int attrValue419 = 0x00000000;

        public static final int attrValue420 = 0x00000001;

        public static final int attrValue421 = 0x00000007;

        public static final int[] attrSet95;

        public static final int attrValue422 = 0x0000001f;

        public static final int attrValue423 = 0x00000007;

        public static final int attrValue424 = 0x00000000;

        public static final int attrValue425 = 0x00000014;

        public static final int attrValue426 = 0x00000009;

        public static final int attrValue427 = 0x00000002;

        public static final int attrValue428 = 0x00000015;

        public static final int attrValue429 = 0x0000000e;

        public static final int attrValue430 = 0x00000001;

        public static final int attrValue431 = 0x00000000;

        public static final int attrValue432 = 0x00000034;

        public static final int attrValue433 = 0x00000068;

        public static final int attrValue434 = 0x00000000;

        public static final int attrValue435 = 0x00000003;

        public static final int attrValue436 = 0x00000006;

        public static final int attrValue437 = 0x0000001e;

        public static final int attrValue438 = 0x00000012;

        public static final int attrValue439 = 0x00000046;

        public static final int attrValue440 = 0x00000001;

        public static final int attrValue441 = 0x00000002;

        public static final int attrValue442 = 0x00000008;

        public static final int attrValue443 = 0x00000000;

        public static final int[] attrSet96;

        public static final int attrValue444 = 0x00000008;

        public static final int attrValue445 = 0x00000001;

        public static final int attrValue446 = 0x00000015;

        public static final int attrValue447 = 0x0000000a;

        public static final int attrValue448 = 0x00000003;

        public static final int attrValue449 = 0x00000016;

        /**
         * The name states the value, 0x0f being 15 in decimal. Changing the value without renaming
         * the field would make the name misleading.
         */
        public static final int fifteen = 0x0000000f;

        public static final int[] attrSet97;

        public static final int attrValue450 = 0x00000001;

        public static final int attrValue451 = 0x00000035;

        public static final int attrValue452 = 0x00000069;

        public static final int attrValue453 = 0x00000001;

        public static final int attrValue454 = 0x00000004;

        public static final int attrValue455 = 0x00000007;

        public static final int attrValue456 = 0x0000001f;

        public static final int attrValue457 = 0x00000013;

        public static final int attrValue458 = 0x00000047;

        public static final int attrValue459 = 0x00000002;

        public static final int attrValue460 = 0x00000003;

        public static final int[] attrSet98;

        public static final int attrValue461 = 0x00000001;

        public static final int attrValue462 = 0x00000000;

        public static final int attrValue463 = 0x00000009;

        public static final int attrValue464 = 0x00000002;

        public static final int attrValue465 = 0x00000016;

        public static final int attrValue466 = 0x0000000b;

        public static final int attrValue467 = 0x00000004;

        public static final int attrValue468 = 0x00000017;

        public static final int attrValue469 = 0x00000010;

        public static final int attrValue470 = 0x00000000;

        public static final int attrValue471 = 0x00000002;

        public static final int attrValue472 = 0x00000036;

        public static final int attrValue473 = 0x0000006a;

        public static final int attrValue474 = 0x00000002;

        public static final int attrValue475 = 0x00000005;

        public static final int attrValue476 = 0x00000008;

        public static final int attrValue477 = 0x00000020;

        public static final int attrValue478 = 0x00000014;

        public static final int attrValue479 = 0x00000048;

        public static final int attrValue480 = 0x00000003;

        public static final int attrValue481 = 0x00000004;

        public static final int attrValue482 = 0x00000000;

        public static final int attrValue483 = 0x00000002;

        public static final int attrValue484 = 0x00000001;

        public static final int attrValue485 = 0x0000000a;

        public static final int attrValue486 = 0x00000003;

        public static final int attrValue487 = 0x00000017;

        public static final int attrValue488 = 0x0000000c;

        public static final int attrValue489 = 0x00000005;

        public static final int attrValue490 = 0x00000018;

        public static final int attrValue491 = 0x00000011;

        public static final int attrValue492 = 0x00000001;

        public static final int attrValue493 = 0x00000003;

        public static final int attrValue494 = 0x00000037;

        public static final int attrValue495 = 0x0000006b;

        public static final int attrValue496 = 0x00000003;

        public static final int[] attrSet99;

        public static final int attrValue497 = 0x00000009;

        public static final int attrValue498 = 0x00000021;

        public static final int attrValue499 = 0x00000015;

        public static final int attrValue500 = 0x00000049;

        public static final int attrValue501 = 0x00000004;

        public static final int attrValue502 = 0x00000005;

        public static final int attrValue503 = 0x00000001;

        public static final int attrValue504 = 0x00000003;

        public static final int attrValue505 = 0x00000002;

        public static final int attrValue506 = 0x0000000b;

        public static final int attrValue507 = 0x00000004;

        public static final int attrValue508 = 0x00000018;

        public static final int attrValue509 = 0x0000000d;

        public static final int attrValue510 = 0x00000006;

        public static final int attrValue511 = 0x00000019;

        public static final int attrValue512 = 0x00000012;

        public static final int attrValue513 = 0x00000002;

        public static final int attrValue514 = 0x00000004;

        public static final int attrValue515 = 0x00000038;

        public static final int attrValue516 = 0x0000006c;

        public static final int attrValue517 = 0x00000004;

        public static final int attrValue518 = 0x00000000;

        public static final int attrValue519 = 0x0000000a;

        public static final int attrValue520 = 0x00000022;

        public static final int attrValue521 = 0x00000016;

        public static final int attrValue522 = 0x0000004a;

        public static final int attrValue523 = 0x00000005;

        public static final int[] attrSet100;

        public static final int attrValue524 = 0x00000002;

        public static final int attrValue525 = 0x00000004;

        public static final int attrValue526 = 0x00000003;

        public static final int[] attrSet101;

        public static final int attrValue527 = 0x00000005;

        public static final int attrValue528 = 0x00000019;

        public static final int[] attrSet102;

        public static final int attrValue529 = 0x00000007;

        public static final int attrValue530 = 0x0000001a;

        public static final int attrValue531 = 0x00000013;

        public static final int attrValue532 = 0x00000003;

        public static final int attrValue533 = 0x00000005;

        public static final int attrValue534 = 0x00000039;

        public static final int attrValue535 = 0x0000006d;

        public static final int attrValue536 = 0x00000005;

        public static final int attrValue537 = 0x00000001;

        public static final int attrValue538 = 0x0000000b;

        public static final int attrValue539 = 0x00000023;

        public static final int attrValue540 = 0x00000017;

        public static final int attrValue541 = 0x0000004b;

        public static final int attrValue542 = 0x00000006;

        public static final int attrValue543 = 0x00000000;

        public static final int attrValue544 = 0x00000003;

        public static final int attrValue545 = 0x00000005;

        public static final int attrValue546 = 0x00000004;

        public static final int attrValue547 = 0x00000000;

        public static final int attrValue548 = 0x00000006;

        public static final int attrValue549 = 0x0000001a;

        public static final int attrValue550 = 0x00000000;

        public static final int attrValue551 = 0x00000008;

        public static final int attrValue552 = 0x0000001b;

        public static final int attrValue553 = 0x00000014;

        public static final int[] attrSet103;

        public static final int attrValue554 = 0x00000006;

        public static final int attrValue555 = 0x0000003a;

        public static final int attrValue556 = 0x0000006e;

        public static final int attrValue557 = 0x00000006;

        public static final int attrValue558 = 0x00000002;

        public static final int attrValue559 = 0x0000000c;

        public static final int attrValue560 = 0x00000024;

        public static final int attrValue561 = 0x00000018;

        public static final int attrValue562 = 0x0000004c;

        public static final int attrValue563 = 0x00000007;

        public static final int[] attrSet104;

        public static final int[] attrSet105;

        public static final int attrValue564 = 0x00000006;

        public static final int attrValue565 = 0x00000005;

        public static final int attrValue566 = 0x00000001;

        public static final int attrValue567 = 0x00000007;

        public static final int attrValue568 = 0x0000001b;

        public static final int attrValue569 = 0x00000001;

        public static final int attrValue570 = 0x00000009;

        public static final int attrValue571 = 0x0000001c;

        public static final int attrValue572 = 0x00000015;

        public static final int attrValue573 = 0x00000000;

        public static final int attrValue574 = 0x00000007;

        public static final int attrValue575 = 0x0000003b;

        public static final int attrValue576 = 0x0000006f;

        public static final int attrValue577 = 0x00000007;

        public static final int attrValue578 = 0x00000003;

        public static final int attrValue579 = 0x0000000d;

        public static final int attrValue580 = 0x00000025;

        public static final int attrValue581 = 0x00000019;

        public static final int attrValue582 = 0x0000004d;

        public static final int attrValue583 = 0x00000008;

        public static final int attrValue584 = 0x00000000;

        public static final int attrValue585 = 0x00000000;

        public static final int attrValue586 = 0x00000007;

        public static final int[] attrSet106;

        public static final int attrValue587 = 0x00000002;

        public static final int attrValue588 = 0x00000008;

        public static final int attrValue589 = 0x0000001c;

        public static final int attrValue590 = 0x00000002;

        public static final int attrValue591 = 0x0000000a;

        public static final int[] attrSet107;

        public static final int attrValue592 = 0x00000016;

        public static final int attrValue593 = 0x00000001;

        public static final int attrValue594 = 0x00000008;

        public static final int attrValue595 = 0x0000003c;

        public static final int attrValue596 = 0x00000070;

        public static final int attrValue597 = 0x00000008;

        public static final int attrValue598 = 0x00000004;

        public static final int attrValue599 = 0x0000000e;

        public static final int attrValue600 = 0x00000026;

        public static final int attrValue601 = 0x0000001a;

        public static final int attrValue602 = 0x0000004e;

        public static final int attrValue603 = 0x00000009;

        public static final int attrValue604 = 0x00000001;

        public static final int attrValue605 = 0x00000001;

        public static final int attrValue606 = 0x00000008;

        public static final int attrValue607 = 0x00000000;

        public static final int[] attrSet108;

        public static final int attrValue608 = 0x00000009;

        public static final int attrValue609 = 0x0000001d;

        public static final int[] attrSet109;

        public static final int attrValue610 = 0x0000000b;

        public static final int attrValue611 = 0x00000000;

        public static final int attrValue612 = 0x00000017;

        public static final int attrValue613 = 0x00000002;

        public static final int attrValue614 = 0x00000009;

        public static final int attrValue615 = 0x0000003d;

        public static final int attrValue616 = 0x00000071;

        public static final int attrValue617 = 0x00000009;

        public static final int attrValue618 = 0x00000005;

        public static final int attrValue619 = 0x0000000f;

        public static final int attrValue620 = 0x00000027;

        public static final int attrValue621 = 0x0000001b;

        public static final int attrValue622 = 0x0000004f;

        public static final int attrValue623 = 0x0000000a;

        public static final int[] attrSet110;

        public static final int[] attrSet111;

        public static final int attrValue624 = 0x00000009;

        public static final int attrValue625 = 0x00000001;

        public static final int attrValue626 = 0x00000000;

        public static final int attrValue627 = 0x0000000a;

        public static final int attrValue628 = 0x0000001e;

        public static final int attrValue629 = 0x00000000;

        public static final int attrValue630 = 0x0000000c;

        public static final int attrValue631 = 0x00000001;

        public static final int attrValue632 = 0x00000018;

        public static final int attrValue633 = 0x00000003;

        public static final int attrValue634 = 0x0000000a;

        public static final int attrValue635 = 0x0000003e;

        public static final int attrValue636 = 0x00000072;
    }
}
