/*
 * Holds a process name set through a builder: the builder's constructor takes a starting name,
 * setProcessName may replace it, and build copies the current value into a target that has no
 * setter.
 */
package com.renvozo.mtuploader;

public class ProcessTarget {

    /**
     * 主进程名称
     */
    public static final String MAIN_PROCESS = "main";

    private String processName;

    private ProcessTarget(ProcessTargetBuilder builder) {
        this.processName = builder.processName;
    }

    public String getProcessName() {
        return processName;
    }

    public static class ProcessTargetBuilder {
        private String processName;

        /**
         * 建造者模式，构造器
         */
        public ProcessTargetBuilder(String processName) {
            this.processName = processName;
        }

        /**
         * Each call makes a new target, so later changes to the builder don't reach targets
         * already built.
         */
        public ProcessTarget build() {
            return new ProcessTarget(this);
        }

        public ProcessTargetBuilder setProcessName(
                String processName) {
            this.processName = processName;
            return this;
        }
    }
}
