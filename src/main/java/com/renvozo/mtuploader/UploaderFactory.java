package com.renvozo.mtuploader;

/**
 * The settings an app hands to {@link MtUploader#init}: upload key, strategy, log switch, global
 * config, the client identity, and who hears the upload statistics events.
 */
public interface UploaderFactory {
    String getUploadKey();

    boolean isPreStrategyEnabled();

    boolean isLoggerEnabled();

    GlobalConfig getGlobalConfig();

    ProcessTarget getProcessTarget();

    /** Null when nobody listens. */
    EventListener getEventListener();

    /** Receives each upload statistics record (APM info as JSON, the upload id, the client id). */
    interface EventListener {
        /**
         * Called once per statistics record. getEventListener may return null, so check it before
         * calling this.
         */
        void onEvent(String apmUploadInfo, String id, String clientId);
    }
}
