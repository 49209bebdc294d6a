/*
 * Describes why an ad's material failed to load as a numeric code plus a message. The shared
 * instances are the constants below, and withMessage makes a new object that keeps the code but
 * replaces the text, so such an object is never the same instance as its constant; only
 * getErrorCode stays equal.
 */
package com.sdk.api;

/**
 * Why an ad's material could not be loaded: a code and a message.
 */
public final class InternalAdError {

    /**
     * Codes 120 to 124 cover general and media failures and 130 to 133 cover VAST documents;
     * CommonAdControllerCenter hands on only getErrorCode of these as its failure code.
     */
    public static final InternalAdError UNKNOWN_ERROR = new InternalAdError(120, "unknown error");
    public static final InternalAdError EXCEPTION_ERROR = new InternalAdError(121, "exception");
    public static final InternalAdError APP_EXISTED_ERROR = new InternalAdError(122, "the advertised app is installed");
    public static final InternalAdError MEDIA_TYPE_ERROR = new InternalAdError(123, "no usable media");
    public static final InternalAdError NOT_WIFI_ERROR = new InternalAdError(124, "video ads load on Wi-Fi only");
    public static final InternalAdError VAST_PARSE_ERROR = new InternalAdError(130, "vast document could not be parsed");
    public static final InternalAdError VAST_NETWORK_ERROR = new InternalAdError(131, "vast document could not be fetched");
    public static final InternalAdError VAST_WRAPPER_LIMIT_ERROR = new InternalAdError(132, "too many vast wrapper redirects");
    public static final InternalAdError VAST_NO_AD_ERROR = new InternalAdError(133, "vast document has no ad");

    private final int errorCode;
    private final String errorMessage;

    /**
     * Private, so instances come only from these constants and from withMessage.
     */
    private InternalAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /** The same error with another message. */
    public InternalAdError withMessage(String message) {
        return new InternalAdError(errorCode, message);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        // Gives "code: message", for example "130: vast document could not be parsed".
        return errorCode + ": " + errorMessage;
    }
}
