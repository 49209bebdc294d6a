/*
 * Declares an empty concrete class with no fields or methods.
 */
package com.renvozo.mtlab.arkernelinterface.interaction;

public class ARKernelInteractionCallback {
}
