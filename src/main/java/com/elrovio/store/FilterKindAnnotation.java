/*
 * Declares a runtime-retained annotation with three integer kind values, 1 through 3, held as
 * annotation constants and on a nested holder class whose single instance is exposed as
 * DEFAULT_KIND.
 */
package com.elrovio.store;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FilterKindAnnotation {
    final class FilterKindConstants {
        public static final int FIRST = 1;
        public static final int SECOND = 2;
        public static final int THIRD = 3;

        static final FilterKindConstants INSTANCE;

        static {
            // Class initialization creates the instance between ANRTrace.begin and end calls that
            // share one id.
            ANRTrace.begin(29326);
            INSTANCE = new FilterKindConstants();
            ANRTrace.end(29326);
        }

        private FilterKindConstants() {
        }
    }

    FilterKindConstants DEFAULT_KIND = FilterKindConstants.INSTANCE;

    int KIND_FIRST = 1;
    int KIND_SECOND = 2;
    int KIND_THIRD = 3;
}
