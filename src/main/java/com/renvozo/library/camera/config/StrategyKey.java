package com.renvozo.library.camera.config;

public abstract class StrategyKey {
}
