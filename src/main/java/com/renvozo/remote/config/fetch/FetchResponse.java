package com.renvozo.remote.config.fetch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * A config the server sent: its entries (key to value), the experiments behind them, the
 * namespace and when it was fetched.
 */
public class FetchResponse {
    private final Date fetchTime;
    private final JSONObject entries;
    private final JSONArray experimentDescriptions;
    private final String namespace;

    private FetchResponse(FetchResponseBuilder builder) {
        this.fetchTime = builder.fetchTime;
        this.entries = builder.entries;
        this.experimentDescriptions = builder.experimentDescriptions;
        this.namespace = builder.namespace;
    }

    public static FetchResponseBuilder builder() {
        return new FetchResponseBuilder();
    }

    public Date getFetchTime() {
        return fetchTime;
    }

    public JSONObject getEntries() {
        return entries;
    }

    public JSONArray getExperimentDescriptions() {
        return experimentDescriptions;
    }

    public String getNamespace() {
        return namespace;
    }

    public static class FetchResponseBuilder {
        /**
         * The default time is when the builder was created, unless setFetchTime replaces it.
         */
        private Date fetchTime = new Date();
        private JSONObject entries = new JSONObject();
        private JSONArray experimentDescriptions = new JSONArray();
        /**
         * Null unless setNamespace is called.
         */
        private String namespace;

        public FetchResponseBuilder setFetchTime(Date fetchTime) {
            this.fetchTime = fetchTime;
            return this;
        }

        public FetchResponseBuilder setEntries(JSONObject entries) {
            this.entries = entries;
            return this;
        }

        public FetchResponseBuilder setExperimentDescriptions(JSONArray descriptions) {
            this.experimentDescriptions = descriptions;
            return this;
        }

        public FetchResponseBuilder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        /**
         * The response keeps its own copies of the entries and experiments, so later changes to
         * the parsed JSON do not reach it; a value JSON can't copy fails the build.
         */
        public FetchResponse build() throws JSONException {
            // The copies are written back into the builder, so each build makes fresh copies. A
            // null set by setEntries or setExperimentDescriptions throws here.
            entries = new JSONObject(entries.toString());
            experimentDescriptions = new JSONArray(experimentDescriptions.toString());
            return new FetchResponse(this);
        }
    }
}
