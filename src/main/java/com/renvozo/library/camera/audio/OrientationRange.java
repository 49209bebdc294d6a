/*
 * Annotation with no elements, recorded in class files but not kept at run time.
 */
package com.renvozo.library.camera.audio;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface OrientationRange {
}
