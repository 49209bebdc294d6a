package com.elrovio.store;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that holds a download button's style, the one its background drawable is made for.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface StyleAnnotation {
}
