package com.renvozo.global.billing.net;

/** Result codes of purchase-server requests, as stored in {@link DataModel#code}. */
public final class HttpConstant {

    private HttpConstant() {
    }

    /**
     * Client-side outcomes use negative codes in DataModel.code. Only SUCCESS shares the server's
     * "0".
     */
    public enum ErrorMsg {
        /** The server answered; its own code is in the body. */
        SUCCESS("0"),
        /** Reading or writing the data failed. */
        IO_ERROR("-1"),
        /** An unexpected error in the client, e.g. an unreadable answer. */
        INNER_ERROR("-2"),
        /** No connection to the server. */
        NETWORK_ERROR("-3"),
        /** The server did not answer in time. */
        TIMEOUT("-4"),
        /** The server answered with an http error status. */
        HTTP_ERROR("-5");

        private final String code;

        ErrorMsg(String code) {
            this.code = code;
        }

        /** The code stored in DataModel.code for this outcome. */
        public String errorMsg() {
            // Returns the code string, for example "-4" for TIMEOUT, not a message.
            return code;
        }
    }
}
