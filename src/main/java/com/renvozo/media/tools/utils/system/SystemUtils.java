package com.renvozo.media.tools.utils.system;

/**
 * Device switches of the video tools. ignoreRotation: the decoder already turns frames upright,
 * so the editor does not rotate them again; off unless set.
 */
public class SystemUtils {

    /**
     * volatile so a change made on one thread is seen by readers on others.
     */
    public static volatile boolean ignoreRotation = false;
}
