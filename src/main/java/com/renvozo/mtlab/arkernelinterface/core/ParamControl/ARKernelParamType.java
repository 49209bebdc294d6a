/*
 * Holds only an empty static nested class, ParamFlagEnum, and nothing else.
 */
package com.renvozo.mtlab.arkernelinterface.core.ParamControl;

public class ARKernelParamType {

    public static class ParamFlagEnum {
    }
}
