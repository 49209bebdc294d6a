/*
 * An abstract generic class that declares no members.
 */
package com.renvozo.library.camera.strategy;

public abstract class StrategyAdapterBuilder<T> {
}
