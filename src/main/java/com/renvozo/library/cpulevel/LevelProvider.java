/*
 * Contract for reading an integer level through one method that takes no arguments.
 */
package com.renvozo.library.cpulevel;

/**
 * CPU性能档位提供者。
 */
public interface LevelProvider {

    int getLevel();

}
