/*
 * A marker annotation with no members: class retention keeps it in class files, but reflection
 * cannot read it at run time.
 */
package com.renvozo.library.renderkit.engine.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DetectThread {
}
