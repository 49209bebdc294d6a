/*
 * Pairs a result code with a fixed English text chosen by describe. fromCode never uses its
 * context, so the text does not depend on app resources or locale.
 */
package com.renvozo.libmtsns.share.error;

import android.content.Context;

/**
 * The result of a share platform action: 0 success, negative codes the kind of failure
 * (-1001 no platform app, -1003 bad request, -1006 bad content, -1008 cancelled, -1011 the
 * platform's error).
 */
public class ShareError {
    private final int code;
    private final String message;

    public ShareError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ShareError fromCode(Context context, int code) {
        return new ShareError(code, describe(code));
    }

    private static String describe(int code) {
        switch (code) {
            case 0:
                return "success";
            case -1001:
                return "the platform's app is not installed";
            case -1003:
                return "the request is not valid";
            case -1006:
                return "there is nothing to share";
            case -1008:
                return "cancelled";
            case -1011:
                return "the platform reported an error";
            default:
                // Any unlisted code keeps its number, e.g. -1002 gives "error -1002".
                return "error " + code;
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // E.g. a cancelled action prints "-1008: cancelled".
        return code + ": " + message;
    }
}
