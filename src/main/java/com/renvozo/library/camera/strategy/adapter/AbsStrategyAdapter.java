package com.renvozo.library.camera.strategy.adapter;

public abstract class AbsStrategyAdapter {
}
