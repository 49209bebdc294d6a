package com.renvozo.common.animutil;

import kotlin.jvm.functions.Function1;

public class AnimUtils {

    /**
     * Makes an animator and lets the block configure it; the animator is not started.
     */
    public static AnimatorWrapper create(Function1 configure) {
        AnimatorWrapper wrapper = new AnimatorWrapper();
        // The block gets the wrapper to set up; whatever it returns is ignored.
        configure.invoke(wrapper);
        return wrapper;
    }
}
