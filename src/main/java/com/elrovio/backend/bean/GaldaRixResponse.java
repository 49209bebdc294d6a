package com.elrovio.backend.bean;

import java.util.List;

/**
 * The AI beauty server's answer: the processed images, each by the URL it can be fetched from.
 */
public class GaldaRixResponse {

    /**
     * One entry per processed image.
     */
    public List<Result> results;

    public static class Result {
        /**
         * Where this processed image can be fetched.
         */
        public String url;
    }
}
