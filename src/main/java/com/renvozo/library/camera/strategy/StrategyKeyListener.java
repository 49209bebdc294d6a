package com.renvozo.library.camera.strategy;

/**
 * Told when an adapter's strategy keys change: the key (theme) and the second key (scene).
 */
public interface StrategyKeyListener {

    /**
     * Called on its own when only the scene changes; the key stays as last set.
     */
    void setSecondKey(String secondKey);

    void setKeys(String key, String secondKey);
}
