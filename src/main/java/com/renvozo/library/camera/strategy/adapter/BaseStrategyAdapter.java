package com.renvozo.library.camera.strategy.adapter;

import com.renvozo.library.camera.config.StrategyConfig;
import com.renvozo.library.camera.strategy.StrategyAdapter;
import com.renvozo.library.camera.strategy.StrategyKeyListener;

import java.util.ArrayList;
import java.util.List;

/**
 * An engine strategy adapter: active as built, initialised from the builder's config, with
 * sub-strategies that follow its key (theme) and second key (scene).
 */
public abstract class BaseStrategyAdapter {
    /**
     * Kept in the order they were added, and each key change reaches them in that order.
     */
    private final List<StrategyKeyListener> strategies = new ArrayList<>();
    private final boolean active;
    private String key;
    private String secondKey;
    private final boolean initialized;

    /**
     * init runs from here, before the subclass's own field initializers: the fields it sets must
     * have none.
     */
    protected BaseStrategyAdapter(StrategyAdapter.StrategyAdapterBuilder builder) {
        this.active = builder.isEnabled();
        this.key = builder.getTheme();
        this.secondKey = builder.getScene();
        // Runs last, so isActive, getKey and getSecondKey already answer inside init;
        // isInitialized still reads false there.
        this.initialized = init(builder.getParams());
    }

    /** Reads the strategy's config; false when it has none. */
    protected abstract boolean init(StrategyConfig strategyConfig);

    public boolean isActive() {
        return active;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getKey() {
        return key;
    }

    public String getSecondKey() {
        return secondKey;
    }

    /** A sub-strategy takes the adapter's keys now and on each change. */
    protected void addStrategy(StrategyKeyListener strategy) {
        strategies.add(strategy);
        // The current keys are pushed at once, so a strategy added late isn't left on defaults.
        strategy.setKeys(key, secondKey);
    }

    public void setKeys(String key, String secondKey) {
        this.key = key;
        this.secondKey = secondKey;
        // The fields are set first, so a listener that reads getKey sees the new values.
        for (int i = 0; i < strategies.size(); i++) {
            strategies.get(i).setKeys(key, secondKey);
        }
    }

    public void setSecondKey(String secondKey) {
        // Only the scene changes: listeners get setSecondKey, not setKeys, and the key is left as
        // it was.
        this.secondKey = secondKey;
        for (int i = 0; i < strategies.size(); i++) {
            strategies.get(i).setSecondKey(secondKey);
        }
    }
}
