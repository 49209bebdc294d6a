/*
 * Fixed crop presets and shared constants for the puzzle layout. Each preset pairs a ratio label
 * with a string resource and two numbers. The other members are two string keys and a cap of 9 for
 * the puzzle.
 */
package com.elrovio.puzzle.patchedworld.layout;

import com.res.provider.ResSTRING;

public class CropRatios {
    /**
     * The two numbers of each preset reduce to its label: 1500 x 1500 is 1:1, 1200 x 1600 is 3:4,
     * 900 x 1600 is 9:16 and 1500 x 1200 is 5:4.
     */
    public static final PatchSpec SQUARE = new PatchSpec("1:1",
            ResSTRING.if_ee_crop_1_1, 1500, 1500);
    public static final PatchSpec PORTRAIT_3_4 = new PatchSpec("3:4",
            ResSTRING.if_ee_crop_3_4, 1200, 1600);
    public static final PatchSpec LANDSCAPE_4_3 = new PatchSpec("4:3",
            ResSTRING.if_ee_crop_4_3, 1600, 1200);
    public static final PatchSpec PORTRAIT_9_16 = new PatchSpec("9:16",
            ResSTRING.if_ee_crop_9_16, 900, 1600);
    public static final PatchSpec LANDSCAPE_16_9 = new PatchSpec("16:9",
            ResSTRING.if_ee_crop_16_9, 1600, 900);
    public static final PatchSpec LANDSCAPE_5_4 = new PatchSpec("5:4",
            ResSTRING.if_ee_crop_5_4, 1500, 1200);
    public static final PatchSpec PORTRAIT_4_5 = new PatchSpec("4:5",
            ResSTRING.if_ee_crop_4_5, 1200, 1500);

    public static final String REPLACE_URL_KEY = "KEY_PUZZLE_REPLACE_URL";
    /**
     * 拼图限制
     */
    public static final int PUZZLE_LIMIT = 9;

    public static final String PATCH_INDEX_KEY = "key_patch_index";
}
