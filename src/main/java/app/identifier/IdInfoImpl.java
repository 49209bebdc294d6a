/*
 * Immutable identifier result that carries an id, a provider name and a limit-ad-tracking flag,
 * created only through the nested Builder. The builder rejects null strings when they are set and
 * reports every field still unset when build is called. equals and hashCode both use all three
 * fields, and equals compares against any GidResult through its getters.
 */
package app.identifier;

import androidx.annotation.NonNull;

final class IdInfoImpl extends EventSource.GidResult {

    private final String id;

    private final String providerName;

    private final boolean limitAdTrackingEnabled;

    private IdInfoImpl(String id, String providerName, boolean limitAdTrackingEnabled) {
        this.id = id;
        this.providerName = providerName;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @NonNull
    @Override
    public String getProviderName() {
        return providerName;
    }

    @Override
    public boolean isLimitAdTrackingEnabled() {
        return limitAdTrackingEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any GidResult implementation can compare equal if its getters return the same id,
        // provider name and flag.
        if (o instanceof EventSource.GidResult) {
            EventSource.GidResult that = (EventSource.GidResult) o;
            return this.id.equals(that.getId())
                    && this.providerName.equals(that.getProviderName())
                    && this.limitAdTrackingEnabled == that.isLimitAdTrackingEnabled();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by the prime 1000003 and XORs in one field; the flag contributes
        // 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= providerName.hashCode();
        h$ *= 1000003;
        h$ ^= limitAdTrackingEnabled ? 1231 : 1237;
        return h$;
    }

    @Override
    public String toString() {
        return "IdInfo{"
                + "id=" + id + ", "
                + "providerName=" + providerName + ", "
                + "limitAdTrackingEnabled=" + limitAdTrackingEnabled
                + "}";
    }

    static final class Builder extends EventSource.GidResult.GidResultBuilder {

        private String id;
        private String providerName;
        /**
         * Boxed so that null means the flag was never set, which build checks.
         */
        private Boolean limitAdTrackingEnabled;

        Builder() {
        }

        @Override
        public GidResultBuilder setId(String id) {
            // A null id fails here at once instead of surfacing later as a missing property.
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public GidResultBuilder setProviderName(String providerName) {
            if (providerName == null) {
                throw new NullPointerException("Null providerName");
            }
            this.providerName = providerName;
            return this;
        }

        @Override
        public GidResultBuilder setLimitAdTrackingEnabled(boolean limitAdTrackingEnabled) {
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
            return this;
        }

        @Override
        public EventSource.GidResult build() {
            // If only the id was set, missing becomes " providerName limitAdTrackingEnabled" and
            // the message reads "Missing required properties: providerName
            // limitAdTrackingEnabled".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.providerName == null) {
                missing += " providerName";
            }
            if (this.limitAdTrackingEnabled == null) {
                missing += " limitAdTrackingEnabled";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing the flag cannot hit null here because the check above would already have
            // thrown.
            return new IdInfoImpl(
                    this.id,
                    this.providerName,
                    this.limitAdTrackingEnabled);
        }
    }
}
