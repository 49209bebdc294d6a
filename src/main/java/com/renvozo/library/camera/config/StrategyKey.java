package com.renvozo.library.camera.config;

public abstract class StrategyKey {

    public abstract String toKey(String prefix);
}
