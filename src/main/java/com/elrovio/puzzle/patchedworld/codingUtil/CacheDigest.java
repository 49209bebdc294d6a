package com.elrovio.puzzle.patchedworld.codingUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose state is digested for caching (see {@link DefaultConstants}): on which
 * dimensions it takes part, and on which of them a {@link DigestMethod} of its own computes the
 * digest instead of its {@link CacheField}s.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CacheDigest {
    /**
     * The dimensions this class's state is digested on; none by default.
     */
    String[] dimensions() default {};

    /**
     * The dimensions on which the class's DigestMethod gives the digest instead of its
     * CacheFields.
     */
    String[] customizedDigestDimensions() default {};
}
