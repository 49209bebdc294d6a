package com.renvozo.library.analytics.app.data;

/**
 * What the app adds to the SDK's request headers.
 */
public class DataConfig {

    /** The MSA device ids (OAID, AAID, VAID) and the status of reading them. */
    public interface MdidProvider {
        String getOAID();

        String getAAID();

        String getVAID();

        /**
         * The status of reading the ids, reported alongside the three values.
         */
        int getStatusCode();
    }

    /** The header options: where the MSA ids come from once they are known. */
    public static class DataConfigOptions {
        /**
         * volatile so that a provider set on one thread is seen by the threads building requests.
         */
        private volatile MdidProvider mdidProvider;

        public void setMdidProvider(MdidProvider mdidProvider) {
            this.mdidProvider = mdidProvider;
        }

        public MdidProvider getMdidProvider() {
            // Null until setMdidProvider is called.
            return mdidProvider;
        }
    }
}
