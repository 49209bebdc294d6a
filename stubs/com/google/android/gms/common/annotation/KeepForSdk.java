/*
 * Stand-in for Google Play services' common annotations (com.google.android.gms.common.annotation),
 * which no registry serves: the marker that the copied Play services classes put on what they keep.
 */
package com.google.android.gms.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface KeepForSdk {
}
