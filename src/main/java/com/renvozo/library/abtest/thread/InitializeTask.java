/*
 * Wraps an Initializable so that init, then the optional onReady callback, run only when
 * isInitialized reports false. When it is already initialized, onReady is skipped too.
 */
package com.renvozo.library.abtest.thread;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class InitializeTask implements Runnable {
    private final Initializable initializer;
    private final Runnable onReady;

    public InitializeTask(Initializable initializer, Runnable onReady) {
        this.initializer = initializer;
        this.onReady = onReady;
    }

    @Override
    public void run() {
        ANRTrace.enter(50520);
        if (initializer.isInitialized()) {
            // 已初始化则忽略
            ANRTrace.exit(50520);
            return;
        }

        initializer.init();

        if (onReady != null) {
            onReady.run();
        }
        ANRTrace.exit(50520);
    }

}
