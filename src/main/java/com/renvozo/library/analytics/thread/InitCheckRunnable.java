package com.renvozo.library.analytics.thread;

/**
 * 初始化检查，检查组件是否初始化，若非则组建初始化，并执行后续任务
 */
public class InitCheckRunnable implements Runnable {
    private final InitializableComponent context;
    private final Runnable action;

    /**
     * The action may be null; only the initialization then happens.
     */
    public InitCheckRunnable(InitializableComponent context, Runnable action) {
        this.context = context;
        this.action = action;
    }

    @Override
    public void run() {
        com.res.ANRTrace.e(54843);
        // The action runs whether this call initializes the component or an earlier one already did.
        if (!context.isInitialized()) {
            context.initialize();
        }
        Runnable action = this.action;
        if (action != null) {
            action.run();
        }
        com.res.ANRTrace.a(54843);
    }
}
