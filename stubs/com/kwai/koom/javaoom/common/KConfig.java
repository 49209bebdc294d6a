/*
 * Stand-in for KOOM (com.kwai.koom.javaoom), a heap monitor that no registry serves: the members
 * the app calls. It dumps and analyses the heap through native code that is not here, so it keeps
 * its settings and never finds a heap to report.
 */
package com.kwai.koom.javaoom.common;

public final class KConfig {
    private final float heapRatio;
    private final String rootDir;
    private final int heapOverTimes;

    private KConfig(KConfigBuilder builder) {
        heapRatio = builder.heapRatio;
        rootDir = builder.rootDir;
        heapOverTimes = builder.heapOverTimes;
    }

    public static class KConfigBuilder {
        private float heapRatio;
        private String rootDir;
        private int heapOverTimes;

        public KConfigBuilder heapRatio(float ratio) {
            heapRatio = ratio;
            return this;
        }

        public KConfigBuilder rootDir(String dir) {
            rootDir = dir;
            return this;
        }

        public KConfigBuilder heapOverTimes(int times) {
            heapOverTimes = times;
            return this;
        }

        public KConfig build() {
            return new KConfig(this);
        }
    }
}
