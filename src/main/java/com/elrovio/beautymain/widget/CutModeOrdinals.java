/*
 * Builds a table that maps each EditCropView.CutMode constant, indexed by its ordinal, to a fixed
 * case number from 1 to 9, with MODE_ORIGINAL as 1 and MOED_16_9 as 9. The table is filled once in
 * the static initializer and is only read afterwards.
 */
package com.elrovio.beautymain.widget;

import com.res.ANRTrace;

 class CutModeOrdinals {
  static final int[] cutModeIndexes;
  static {
    ANRTrace.enter(9635);
    // There is one slot per constant, and any constant not assigned below keeps the default 0.
    cutModeIndexes = new int[EditCropView.CutMode.values().length];
    try {
      // Each assignment catches NoSuchFieldError, so a constant absent at run time leaves only its
      // slot at 0 and class initialization still completes.
      cutModeIndexes[EditCropView.CutMode.MODE_ORIGINAL.ordinal()] = 1;
    } catch (java.lang.NoSuchFieldError localNoSuchFieldError1) {}
    try {
      cutModeIndexes[EditCropView.CutMode.MOED_FREE_CUT.ordinal()] = 2;
    } catch (java.lang.NoSuchFieldError localNoSuchFieldError2) {}
    try {
      cutModeIndexes[EditCropView.CutMode.MOED_1_1.ordinal()] = 3;
    } catch (java.lang.NoSuchFieldError localNoSuchFieldError3) {}
    try {
      cutModeIndexes[EditCropView.CutMode.MOED_2_3.ordinal()] = 4;
    } catch (java.lang.NoSuchFieldError localNoSuchFieldError4) {}
    try {
      cutModeIndexes[EditCropView.CutMode.MOED_3_2.ordinal()] = 5;
    } catch (java.lang.NoSuchFieldError localNoSuchFieldError5) {}
    try {
      cutModeIndexes[EditCropView.CutMode.MOED_3_4.ordinal()] = 6;
    } catch (java.lang.NoSuchFieldError localNoSuchFieldError6) {}
    try {
      cutModeIndexes[EditCropView.CutMode.MOED_4_3.ordinal()] = 7;
    } catch (java.lang.NoSuchFieldError localNoSuchFieldError7) {}
    try {
      cutModeIndexes[EditCropView.CutMode.MOED_9_16.ordinal()] = 8;
    } catch (java.lang.NoSuchFieldError localNoSuchFieldError8) {}
    try {
      cutModeIndexes[EditCropView.CutMode.MOED_16_9.ordinal()] = 9;
    } catch (java.lang.NoSuchFieldError localNoSuchFieldError9) {}
    ANRTrace.exit(9635);
  }
}
