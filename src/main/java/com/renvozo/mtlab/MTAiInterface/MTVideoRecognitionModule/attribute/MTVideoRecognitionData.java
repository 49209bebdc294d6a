/*
 * Three static Object fields, shared by every instance, start as null.
 */
package com.renvozo.mtlab.MTAiInterface.MTVideoRecognitionModule.attribute;

public class MTVideoRecognitionData {
    public static Object category;
    public static Object score;
    public static Object time;
}
