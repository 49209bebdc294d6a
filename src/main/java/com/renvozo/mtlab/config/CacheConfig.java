/*
 * Holds cache keys, two optional tag maps and several flags, all created through the nested
 * Builder. Construction immediately opens tracing spans through the TraceManager singleton. A
 * non-empty cacheKey starts a main span and a non-empty fallbackKey starts an active span, each
 * with tags when its ParamMap has entries. The clear methods later finish those span kinds. The
 * remaining flags are only stored and returned; logEnabled defaults to true and the others to
 * false.
 */
package com.renvozo.mtlab.config;

import android.text.TextUtils;

import com.renvozo.mtlab.tracing2.TraceManager;
import com.res.ANRTrace;

/**
 * 配置类
 * 通过Builder模式创建
 *
 */

public class CacheConfig {
    private String cacheKey;
    private String fallbackKey;
    private ParamMap memoryParams;
    private ParamMap diskParams;
    private boolean memoryEnabled;
    private boolean clearBeforeLoad;
    private boolean diskEnabled;
    private boolean persistentEnabled;
    private boolean logEnabled;

    /**
     * Copies every builder field and then starts spans. Later builder changes don't reach this
     * config, but the ParamMap references are shared with the builder.
     */
    public CacheConfig(Builder builder) {
        cacheKey = builder.cacheKey;
        fallbackKey = builder.fallbackKey;
        memoryParams = builder.memoryParams;
        diskParams = builder.diskParams;
        memoryEnabled = builder.memoryEnabled;
        clearBeforeLoad = builder.clearBeforeLoad;
        diskEnabled = builder.diskEnabled;
        persistentEnabled = builder.persistentEnabled;
        logEnabled = builder.logEnabled;
        // Runs last so it sees both keys and both param maps already assigned.
        initCaches();
    }

    //Key不为空时开启对应的Span，有参数时带上参数
    private void initCaches(){
        ANRTrace.e(56330);
        // A null or empty cacheKey opens no main span at all, even when memoryParams has entries.
        if(!TextUtils.isEmpty(cacheKey)) {
            // The tagged call is used only when the map is non-null and holds at least one entry.
            // For example, cacheKey "load" with a ParamMap built without any put still gets the
            // untagged startMainSpan.
            if(memoryParams !=null && memoryParams.getEntries()!=null && memoryParams.getEntries().size()!=0)
                TraceManager.getInstance().startMainSpanWithTags(cacheKey,memoryParams.getEntries());
            else
                TraceManager.getInstance().startMainSpan(cacheKey);
        }
        // Handled independently of cacheKey, so after construction both spans, one, or neither may
        // be open. This key pairs with diskParams and the active span.
        if(!TextUtils.isEmpty(fallbackKey)) {
            if(diskParams !=null && diskParams.getEntries()!=null && diskParams.getEntries().size()!=0)
                TraceManager.getInstance().startActiveSpanWithTags(fallbackKey,diskParams.getEntries());
            else
                TraceManager.getInstance().startActiveSpan(fallbackKey);
        }
        ANRTrace.a(56330);
    }

    /**
     * Finishes TraceManager's active span, the kind initCaches starts for fallbackKey, not the
     * main span.
     */
    public void clearMemory(){
        ANRTrace.e(56334);
        TraceManager.getInstance().finishActiveSpan();
        ANRTrace.a(56334);
    }

    /**
     * Finishes TraceManager's main span, the kind initCaches starts for cacheKey.
     */
    public void clearDisk(){
        ANRTrace.e(56335);
        TraceManager.getInstance().finishMainSpan();
        ANRTrace.a(56335);
    }

    public void clearAllIfEnabled(){
        ANRTrace.e(56332);
        // When clearBeforeLoad is false nothing is finished. When true, the active span is
        // finished before the main span, the same calls as clearMemory followed by clearDisk.
        if(clearBeforeLoad){
            TraceManager.getInstance().finishActiveSpan();
            TraceManager.getInstance().finishMainSpan();
        }
        ANRTrace.a(56332);
    }

    public boolean isPersistentEnabled() {
        ANRTrace.e(56331);
        boolean persistentEnabled = this.persistentEnabled;
        ANRTrace.a(56331);
        return persistentEnabled;
    }

    public boolean isClearBeforeLoad() {
        ANRTrace.e(56336);
        boolean clearBeforeLoad = this.clearBeforeLoad;
        ANRTrace.a(56336);
        return clearBeforeLoad;
    }

    public boolean isDiskEnabled() {
        ANRTrace.e(56338);
        boolean diskEnabled = this.diskEnabled;
        ANRTrace.a(56338);
        return diskEnabled;
    }

    public boolean isLogEnabled() {
        ANRTrace.e(56333);
        boolean logEnabled = this.logEnabled;
        ANRTrace.a(56333);
        return logEnabled;
    }

    public boolean isMemoryEnabled() {
        ANRTrace.e(56337);
        boolean memoryEnabled = this.memoryEnabled;
        ANRTrace.a(56337);
        return memoryEnabled;
    }


    /**
     * Each setter returns this so calls chain. Unset keys and maps stay null, which makes
     * initCaches skip that span.
     */
    public static class Builder {
        private String cacheKey;
        private String fallbackKey;
        private ParamMap memoryParams;
        private ParamMap diskParams;
        private boolean memoryEnabled;
        private boolean clearBeforeLoad;
        private boolean diskEnabled;
        private boolean persistentEnabled;
        /**
         * The only field with a non-false default, so logging is on unless setLogEnabled(false) is
         * called.
         */
        private boolean logEnabled = true;
        public Builder(){}

        public Builder setCacheKey(String cacheKey) {
            ANRTrace.e(56195);
            this.cacheKey = cacheKey;
            ANRTrace.a(56195);
            return this;
        }

        public Builder setFallbackKey(String fallbackKey) {
            ANRTrace.e(56196);
            this.fallbackKey = fallbackKey;
            ANRTrace.a(56196);
            return this;
        }

        public Builder setMemoryParams(ParamMap memoryParams) {
            ANRTrace.e(56197);
            this.memoryParams = memoryParams;
            ANRTrace.a(56197);
            return this;
        }

        public Builder setDiskParams(ParamMap diskParams) {
            ANRTrace.e(56198);
            this.diskParams = diskParams;
            ANRTrace.a(56198);
            return this;
        }

        public Builder setMemoryEnabled(boolean memoryEnabled) {
            ANRTrace.e(56199);
            this.memoryEnabled = memoryEnabled;
            ANRTrace.a(56199);
            return this;
        }

        public Builder setClearBeforeLoad(boolean clearBeforeLoad) {
            ANRTrace.e(56201);
            this.clearBeforeLoad = clearBeforeLoad;
            ANRTrace.a(56201);
            return this;
        }

        public Builder setDiskEnabled(boolean diskEnabled) {
            ANRTrace.e(56202);
            this.diskEnabled = diskEnabled;
            ANRTrace.a(56202);
            return this;
        }

        public Builder setPersistentEnabled(boolean persistentEnabled) {
            ANRTrace.e(56200);
            this.persistentEnabled = persistentEnabled;
            ANRTrace.a(56200);
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            ANRTrace.e(56203);
            this.logEnabled = logEnabled;
            ANRTrace.a(56203);
            return this;
        }

        /**
         * Each call constructs a new config that starts spans at once, so calling build twice
         * opens the spans twice.
         */
        public CacheConfig build(){
            ANRTrace.e(56204);
            CacheConfig config = new CacheConfig(this);
            ANRTrace.a(56204);
            return config;
        }

    }
}
