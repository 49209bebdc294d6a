/*
 * Gson model for a server reply that carries a list of integer material IDs under data.list,
 * beside a status code, a message and a request ID that have no getters here.
 */
package com.elrovio.camera.ardata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 素材ID数据实体类
 *
 */

public class ArIdResponse {

    @SerializedName("code")
    private int code = 0;

    @SerializedName("msg")
    private String message;

    @SerializedName("data")
    private ArIdData data;

    @SerializedName("request_id")
    private String requestId;

    public final class ArIdData {

        @SerializedName("list")
        private List<Integer> list;

        public List<Integer> getList() {
            return list;
        }
    }

    public ArIdData getData() {
        return data;
    }
}
