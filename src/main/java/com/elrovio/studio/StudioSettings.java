/*
 * Holds nine process-wide integer states as static fields behind one private-constructor instance.
 * They are exposed through plain getters and setters, and through named aliases that read the same
 * fields. The static block sets the starting values: primary, tertiary, quinary and octonary are
 * 1, nonary is 2, and the rest are 0. No state lives in the instance, so each setter changes what
 * its aliases return for every caller. The remaining members are fixed constants.
 */
package com.elrovio.studio;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

/**
 * 编辑器设置
 */
public final class StudioSettings {
    @NonNull
    public static final String BRU_KEY = "BP_BRU_00000005";
    public static final int CODE_SINGLE = 1;
    public static final int NEG_ONE = -1;
    public static final int NEG_TWO = -2;
    public static final int NEG_FIVE = -5;
    public static final int NEG_SIX = -6;
    public static final int NEG_SEVEN = -7;
    public static final int NEG_EIGHT = -8;
    /**
     * Each NEG_*_KEY holds the decimal text of the like-named negative number, so NEG_FIVE_KEY
     * equals String.valueOf(NEG_FIVE).
     */
    @NonNull
    public static final String NEG_ONE_KEY = "-1";
    @NonNull
    public static final String NEG_TWO_KEY = "-2";
    @NonNull
    public static final String NEG_FIVE_KEY = "-5";
    @NonNull
    public static final String NEG_SIX_KEY = "-6";
    @NonNull
    public static final String NEG_SEVEN_KEY = "-7";
    @NonNull
    public static final String NEG_EIGHT_KEY = "-8";
    @NonNull
    public static final String NEG_NINE_KEY = "-9";

    /**
     * All nine are static, so every StudioSettings reference reads and writes the same values.
     */
    private static int primaryState = 0;
    private static int secondaryState = 0;
    private static int tertiaryState = 0;
    private static int quaternaryState = 0;
    private static int quinaryState = 0;
    private static int senaryState = 0;
    private static int septenaryState = 0;
    private static int octonaryState = 0;
    private static int nonaryState = 0;
    private static final int STEP = 1;

    /**
     * The only instance, created in the static block; DEFAULT_SETTINGS points to the same object,
     * so the two share every state.
     */
    public static final StudioSettings INSTANCE;
    /** The same settings as read by the doodle panel and the doodle store. */
    public static final StudioSettings DEFAULT_SETTINGS;

    /**
     * Several codes share a value: CODE_A, CODE_D, CODE_F and CODE_H are all 0, and CODE_C, CODE_E
     * and CODE_G are all 1. A value alone therefore cannot tell them apart.
     */
    public static final int CODE_A = 0;
    public static final int CODE_B = -1;
    public static final int CODE_C = 1;
    public static final int CODE_D = 0;
    public static final int CODE_E = 1;
    public static final int CODE_F = 0;
    public static final int CODE_G = 1;
    public static final int CODE_H = 0;
    public static final int CODE_Y0 = 0;
    public static final int CODE_Z1 = 1;
    public static final int CODE_P = 2;
    public static final int CODE_Q = 3;

    /**
     * The same holds here: CODE_P0, CODE_U0 and CODE_V0 are 0, while CODE_Q1, CODE_T1, CODE_W1,
     * CODE_X1 and CODE_O are 1.
     */
    public static final int CODE_P0 = 0;
    public static final int CODE_Q1 = 1;
    public static final int CODE_R2 = 2;
    public static final int CODE_S3 = 3;
    public static final int CODE_T1 = 1;
    public static final int CODE_U0 = 0;
    public static final int CODE_V0 = 0;
    public static final int CODE_W1 = 1;
    public static final int CODE_X1 = 1;
    public static final int CODE_O = 1;

    public final int getPrimaryState() {
        ANRTrace.e(10283);
        int state = primaryState;
        ANRTrace.a(10283);
        return state;
    }

    /**
     * Writes the shared static field, so getAvailableState returns the new value too.
     */
    public final void setPrimaryState(int state) {
        ANRTrace.e(10284);
        primaryState = state;
        ANRTrace.a(10284);
    }

    public final int getSecondaryState() {
        ANRTrace.e(10285);
        int state = secondaryState;
        ANRTrace.a(10285);
        return state;
    }

    public final void setSecondaryState(int state) {
        ANRTrace.e(10286);
        secondaryState = state;
        ANRTrace.a(10286);
    }

    public final int getTertiaryState() {
        ANRTrace.e(10287);
        int state = tertiaryState;
        ANRTrace.a(10287);
        return state;
    }

    /**
     * tertiaryState backs both getBlack and getEditableFlag, so setting it changes both at once.
     */
    public final void setTertiaryState(int state) {
        ANRTrace.e(10288);
        tertiaryState = state;
        ANRTrace.a(10288);
    }

    public final int getQuaternaryState() {
        ANRTrace.e(10289);
        int state = quaternaryState;
        ANRTrace.a(10289);
        return state;
    }

    /**
     * Also changes what getNotInHistoryState returns.
     */
    public final void setQuaternaryState(int state) {
        ANRTrace.e(10290);
        quaternaryState = state;
        ANRTrace.a(10290);
    }

    public final int getQuinaryState() {
        ANRTrace.e(10291);
        int state = quinaryState;
        ANRTrace.a(10291);
        return state;
    }

    /**
     * Also changes getInHistoryState; with the defaults, in-history reads 1 and not-in-history
     * reads 0.
     */
    public final void setQuinaryState(int state) {
        ANRTrace.e(10292);
        quinaryState = state;
        ANRTrace.a(10292);
    }

    public final int getSenaryState() {
        ANRTrace.e(10293);
        int state = senaryState;
        ANRTrace.a(10293);
        return state;
    }

    public final void setSenaryState(int state) {
        ANRTrace.e(10294);
        senaryState = state;
        ANRTrace.a(10294);
    }

    public final int getSeptenaryState() {
        ANRTrace.e(10295);
        int state = septenaryState;
        ANRTrace.a(10295);
        return state;
    }

    public final void setSeptenaryState(int state) {
        ANRTrace.e(10296);
        septenaryState = state;
        ANRTrace.a(10296);
    }

    public final int getOctonaryState() {
        ANRTrace.e(10297);
        int state = octonaryState;
        ANRTrace.a(10297);
        return state;
    }

    public final void setOctonaryState(int state) {
        ANRTrace.e(10298);
        octonaryState = state;
        ANRTrace.a(10298);
    }

    public final int getNonaryState() {
        ANRTrace.e(10299);
        int state = nonaryState;
        ANRTrace.a(10299);
        return state;
    }

    public final void setNonaryState(int state) {
        ANRTrace.e(10300);
        nonaryState = state;
        ANRTrace.a(10300);
    }

    /** The available flag of a sticker group that may be used. */
    public final int getAvailableState() {
        return primaryState;
    }

    /** The history flag of a sticker shown in the recent list, and of one that is not. */
    public final int getInHistoryState() {
        return quinaryState;
    }

    public final int getNotInHistoryState() {
        return quaternaryState;
    }

    /** Download sources: a whole group, a sticker of the current tab, a sticker from elsewhere. */
    public final int getGroupDownloadFrom() {
        // With the defaults the three sources read 0, 1 and 2, so they stay distinct until a
        // setter makes two of them equal.
        return septenaryState;
    }

    public final int getDownloadSourceCurrent() {
        return octonaryState;
    }

    public final int getDownloadSourceOther() {
        return nonaryState;
    }

    /** The canEditColor flag of a doodle whose colour may be picked (the one DoodleProcessor checks). */
    public final int getBlack() {
        return tertiaryState;
    }

    /** The listDisplay of a doodle material that is not listed in its category (0). */
    public final int getWhite() {
        return secondaryState;
    }

    public final int getEditableFlag() {
        // Reads the same field as getBlack, so the two never differ.
        return tertiaryState;
    }

    public final int getStep() {
        ANRTrace.e(10301);
        // STEP is a constant 1 with no setter.
        int step = STEP;
        ANRTrace.a(10301);
        return step;
    }

    private StudioSettings() {
    }

    static {
        ANRTrace.e(10302);
        INSTANCE = new StudioSettings();
        DEFAULT_SETTINGS = INSTANCE;
        // Static initializers run in textual order, so these assignments come after the zero field
        // initializers above and become the real starting values. Moving this block above the
        // fields would let those initializers reset the values to 0.
        primaryState = 1;
        tertiaryState = 1;
        quinaryState = 1;
        octonaryState = 1;
        nonaryState = 2;
        ANRTrace.a(10302);
    }
}
