package com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute;

/**
 * Only the index of the top class is kept, with no per-class scores.
 */
public class MTRace {
    /** Index of the top-scoring race class. */
    public int top;
}
