/*
 * Names the empty string as a shared constant.
 */
package com.renvozo.library.cpulevel.model;

import androidx.annotation.NonNull;

public final class CpuConstants {
    @NonNull
    public static final String EMPTY = "";
}
