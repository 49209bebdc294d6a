/*
 * Holds one public int value, which is 0 until assigned.
 */
package com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute;

public class MTAge {
    public int value;
}
