package com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute;

/**
 * Only the index of the top class is kept, with no per-class scores.
 */
public class MTGender {
    /** Index of the top-scoring class (gender: 0 female, 1 male). */
    public int top;
}
