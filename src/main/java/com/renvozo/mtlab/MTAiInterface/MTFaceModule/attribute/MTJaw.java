/*
 * Declares an empty public class with no members declared.
 */
package com.renvozo.mtlab.MTAiInterface.MTFaceModule.attribute;

public class MTJaw {
}
