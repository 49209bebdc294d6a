/*
 * Declares a runtime-retained annotation whose members carry four integer style values, 1 through
 * 4, both as annotation constants and on a nested holder class that has one eagerly created
 * instance exposed as DEFAULT_STYLE.
 */
package com.elrovio.store;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DisplayStyleAnnotation {
    final class DisplayStyleConstants {
        public static final int FIRST = 1;
        public static final int SECOND = 2;
        public static final int THIRD = 3;
        public static final int FOURTH = 4;

        static final DisplayStyleConstants INSTANCE;

        static {
            // The singleton is created inside matching ANRTrace.begin and end calls with one id,
            // so the class initializer is bracketed by that trace.
            ANRTrace.begin(16905);
            INSTANCE = new DisplayStyleConstants();
            ANRTrace.end(16905);
        }

        private DisplayStyleConstants() {
        }
    }

    DisplayStyleConstants DEFAULT_STYLE = DisplayStyleConstants.INSTANCE;

    int STYLE_FIRST = 1;
    int STYLE_SECOND = 2;
    int STYLE_THIRD = 3;
    int STYLE_FOURTH = 4;
}
