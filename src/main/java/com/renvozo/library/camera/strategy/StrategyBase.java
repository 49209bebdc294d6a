package com.renvozo.library.camera.strategy;

public abstract class StrategyBase {
}
