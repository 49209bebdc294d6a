/*
 * Marks code for the render thread; recorded in class files, not seen at runtime.
 */
package com.renvozo.library.rendercore.engine.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface OnRenderThread {
}
