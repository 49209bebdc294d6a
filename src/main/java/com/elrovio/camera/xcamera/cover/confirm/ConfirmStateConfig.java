/*
 * Runtime-retained annotation that carries integer state codes, repeated as static constants in a
 * nested holder with a single instance. The codes are not contiguous: unset is -1, idle 0, running
 * 1, done 2 and saved 5.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConfirmStateConfig {
    ConfirmStateConstants CONSTANTS = ConfirmStateConstants.INSTANCE;
    int STATE_UNSET = -1;
    int STATE_IDLE  = 0;
    int STATE_DONE = 2;
    int STATE_SAVED = 5;
    int STATE_RUNNING = 1;

    final class ConfirmStateConstants {
        public static final int STATE_UNSET = -1;
        public static final int STATE_IDLE = 0;
        public static final int STATE_DONE = 2;
        public static final int STATE_SAVED = 5;
        public static final int STATE_RUNNING = 1;
        static final ConfirmStateConstants INSTANCE;

        static {
            ANRTrace.e(3263);
            INSTANCE = new ConfirmStateConstants();
            ANRTrace.a(3263);
        }

        /**
         * The private constructor leaves the instance built in the static block as the only
         * object.
         */
        private ConfirmStateConstants() {
        }
    }
}
