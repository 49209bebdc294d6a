package com.renvozo.mtlab.MTAiInterface.common;

/**
 * The options of one detection module. option is the bitmask of the module's ENABLE flags;
 * each module keeps its own native option object and pushes its fields to it in syncOption.
 */
public abstract class MTAiEngineOption {

    /**
     * Zero enables nothing; each set bit turns on one ENABLE flag of the module.
     */
    public long option = 0;

    /**
     * The module identifier the engine registers this option under.
     */
    public abstract int detectorType();

    /**
     * The module's own native option object, made by the subclass.
     */
    public abstract long getNativeInstance();

    /**
     * Sends the enable mask to the native option object.
     */
    public abstract void syncOption();

    /**
     * Puts the mask and every field back to its default.
     */
    public abstract void clearOption();

    /**
     * Pushes every field into the given native instance; modules with fields override it.
     */
    public void syncOption(long instance) {
    }
}
