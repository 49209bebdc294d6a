/*
 * Member-less marker annotation, recorded in class files but not visible at runtime.
 */
package com.renvozo.library.render.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface CameraThread {
}
