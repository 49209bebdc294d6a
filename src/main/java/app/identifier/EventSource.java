/*
 * Sets out what an id source must do and the immutable value it yields. get starts a Task that
 * completes with a GidResult. That result is built through GidResultBuilder's chained setters and
 * fixed by build. GidResult copies each builder field once in its private constructor, so later
 * setter calls on the same builder do not change results already built.
 */
package app.identifier;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/**
 * One source of an id for this install (Firebase instance id, advertising id, gid). The
 * analytics hub asks the enabled ones for their id by key.
 */
public interface EventSource {

    /**
     * Returns a Play services Task, not a value, so the caller attaches listeners and the id can
     * arrive later. The annotation says the Task itself is never null.
     */
    @NonNull
    Task<GidResult> get();

    /** The id's name in reports ("fiid", "adid", …). */
    String getKey();

    boolean isEnabled();

    /** An id a source gave, with what came with it (IdInfoImpl is the advertising id's own kind). */
    class GidResult {
        private final String id;
        private final String gid;
        private final String appName;
        private final String providerName;
        private final boolean limitAdTrackingEnabled;
        private final boolean fromCache;

        /**
         * Lets subclasses start from an empty builder, so every field is null or false. This
         * includes id, because this path never runs setId's null check.
         */
        protected GidResult() {
            this(new GidResultBuilder());
        }

        private GidResult(GidResultBuilder builder) {
            this.id = builder.id;
            this.gid = builder.gid;
            this.appName = builder.appName;
            this.providerName = builder.providerName;
            this.limitAdTrackingEnabled = builder.limitAdTrackingEnabled;
            this.fromCache = builder.fromCache;
        }

        public static GidResultBuilder builder() {
            return new GidResultBuilder();
        }

        public String getId() {
            return id;
        }

        public String getGid() {
            return gid;
        }

        public String getAppName() {
            return appName;
        }

        public String getProviderName() {
            return providerName;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }

        public boolean isFromCache() {
            return fromCache;
        }

        public static class GidResultBuilder {
            private String id;
            private String gid;
            private String appName;
            private String providerName;
            private boolean limitAdTrackingEnabled;
            private boolean fromCache;

            /** The id must not be null. */
            public GidResultBuilder setId(String id) {
                // Only id is checked. gid, appName and providerName may stay null, and build does
                // not require setId to have been called first.
                if (id == null) {
                    throw new NullPointerException("id == null");
                }
                this.id = id;
                return this;
            }

            public GidResultBuilder setGid(String gid) {
                this.gid = gid;
                return this;
            }

            public GidResultBuilder setAppName(String appName) {
                this.appName = appName;
                return this;
            }

            public GidResultBuilder setProviderName(String providerName) {
                this.providerName = providerName;
                return this;
            }

            public GidResultBuilder setLimitAdTrackingEnabled(boolean enabled) {
                this.limitAdTrackingEnabled = enabled;
                return this;
            }

            public GidResultBuilder setFromCache(boolean fromCache) {
                this.fromCache = fromCache;
                return this;
            }

            /**
             * Each call makes a new GidResult, so one builder can yield several results with
             * different values set between calls.
             */
            public GidResult build() {
                return new GidResult(this);
            }
        }
    }
}
