/*
 * Runtime-retained annotation carrying a package name string and four mode numbers (2, 3, 4 and
 * 7). The same values are repeated as static constants in a nested holder class with one instance,
 * so they can be read through the annotation or through CONSTANTS.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MovieModeConfig {
    MovieModeConstants CONSTANTS = MovieModeConstants.INSTANCE;

    @NonNull
    String PACKAGE_NAME = "com.elrovio.beautyplus.moviemodelpackage7";

    int MODE_SECOND = 2;
    int MODE_THIRD = 3;
    int MODE_FOURTH = 4;
    int MODE_SEVENTH = 7;

    public final class MovieModeConstants {
        @NonNull
        public static final String PACKAGE_NAME = "com.elrovio.beautyplus.moviemodelpackage7";
        public static final int MODE_SECOND = 2;

        public static final int MODE_THIRD = 3;
        public static final int MODE_FOURTH = 4;
        public static final int MODE_SEVENTH = 7;

        static final MovieModeConstants INSTANCE;

        static {
            ANRTrace.e(27625);
            INSTANCE = new MovieModeConstants();
            ANRTrace.a(27625);
        }

        /**
         * The private constructor leaves the instance created in the static block as the only
         * object.
         */
        private MovieModeConstants() {
        }
    }
}
