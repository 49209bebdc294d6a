/*
 * Declares a runtime-retained annotation for int style values, with constants 1 and 2, and a
 * Holder whose single instance is exposed as DEFAULT_STYLE.
 */
package com.elrovio.widget.dialog.delegate.tips;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DialogStyle {
    int STYLE_ONE = 1;
    int STYLE_TWO = 2;
    DialogStyle.Holder DEFAULT_STYLE = DialogStyle.Holder.INSTANCE;

    final class Holder{
        public static final int FIRST = 1;
        public static final int SECOND = 2;
        /**
         * Created once in the static initializer, so DEFAULT_STYLE and every other reference share
         * this object.
         */
        static final DialogStyle.Holder INSTANCE;
        private Holder(){
        }

        static{
            ANRTrace.e(32123);
            INSTANCE = new DialogStyle.Holder();
            ANRTrace.a(32123);
        }
    }
}
