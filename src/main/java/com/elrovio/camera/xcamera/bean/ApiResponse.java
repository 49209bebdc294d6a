/*
 * Gson-mapped model of a JSON response. It holds a message, a status code and a list of entries,
 * each describing one item by id, related id, hash, memory, frame rate and timestamps. The
 * @SerializedName keys differ from several field names, so the JSON contract is the annotation
 * text, not the Java name. Every field is a nullable reference type. A key missing from the JSON
 * therefore stays null rather than becoming zero, and callers must check each getter's result
 * before unboxing.
 */
package com.elrovio.camera.xcamera.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.util.List;

public final class ApiResponse {
    /**
     * Read from the JSON key "msg", even though the getter is named getMessage.
     */
    @SerializedName("msg")
    @Nullable
    private String message;
    /**
     * Boxed Integer, so a missing "status" stays null and is distinguishable from 0.
     */
    @SerializedName("status")
    @Nullable
    private Integer status;
    /**
     * Null when the key is absent, and an empty list when the JSON holds an empty array.
     */
    @SerializedName("data")
    @Nullable
    private List<ArItem> data;

    @Nullable
    public final String getMessage() {
        ANRTrace.e(28935);
        String message = this.message;
        ANRTrace.a(28935);
        return message;
    }

    public final void setMessage(@Nullable String message) {
        ANRTrace.e(28936);
        this.message = message;
        ANRTrace.a(28936);
    }

    @Nullable
    public final Integer getStatus() {
        ANRTrace.e(28937);
        Integer status = this.status;
        ANRTrace.a(28937);
        return status;
    }

    public final void setStatus(@Nullable Integer status) {
        ANRTrace.e(28938);
        this.status = status;
        ANRTrace.a(28938);
    }

    @Nullable
    public final List<ArItem> getData() {
        ANRTrace.e(28939);
        List<ArItem> data = this.data;
        ANRTrace.a(28939);
        return data;
    }

    public final void setData(@Nullable List<ArItem> data) {
        ANRTrace.e(28940);
        this.data = data;
        ANRTrace.a(28940);
    }

    /**
     * Holds one element of the "data" array. No field is validated here, and values arrive exactly
     * as Gson parsed them.
     */
    public static final class ArItem {
        /**
         * Mapped from the JSON key "id", not "materialId".
         */
        @SerializedName("id")
        @Nullable
        private Integer materialId;
        @SerializedName("ar_id")
        @Nullable
        private Integer arId;
        @SerializedName("md5")
        @Nullable
        private String md5;
        /**
         * A Long, so values beyond the int range still parse.
         */
        @SerializedName("memory")
        @Nullable
        private Long memory;
        @SerializedName("fps")
        @Nullable
        private Integer fps;
        /**
         * The timestamps stay as raw strings, and no date parsing happens in this class.
         */
        @SerializedName("create_time")
        @Nullable
        private String createTime;
        @SerializedName("update_time")
        @Nullable
        private String updateTime;

        @Nullable
        public final Integer getMaterialId() {
            ANRTrace.e(42150);
            Integer materialId = this.materialId;
            ANRTrace.a(42150);
            return materialId;
        }

        public final void setMaterialId(@Nullable Integer materialId) {
            ANRTrace.e(42151);
            this.materialId = materialId;
            ANRTrace.a(42151);
        }

        @Nullable
        public final Integer getArId() {
            ANRTrace.e(42152);
            Integer arId = this.arId;
            ANRTrace.a(42152);
            return arId;
        }

        public final void setArId(@Nullable Integer arId) {
            ANRTrace.e(42153);
            this.arId = arId;
            ANRTrace.a(42153);
        }

        @Nullable
        public final String getMd5() {
            ANRTrace.e(42154);
            String md5 = this.md5;
            ANRTrace.a(42154);
            return md5;
        }

        public final void setMd5(@Nullable String md5) {
            ANRTrace.e(42155);
            this.md5 = md5;
            ANRTrace.a(42155);
        }

        @Nullable
        public final Long getMemory() {
            ANRTrace.e(42156);
            Long memory = this.memory;
            ANRTrace.a(42156);
            return memory;
        }

        public final void setMemory(@Nullable Long memory) {
            ANRTrace.e(42157);
            this.memory = memory;
            ANRTrace.a(42157);
        }

        @Nullable
        public final Integer getFps() {
            ANRTrace.e(42158);
            Integer fps = this.fps;
            ANRTrace.a(42158);
            return fps;
        }

        public final void setFps(@Nullable Integer fps) {
            ANRTrace.e(42159);
            this.fps = fps;
            ANRTrace.a(42159);
        }

        @Nullable
        public final String getCreateTime() {
            ANRTrace.e(42160);
            String createTime = this.createTime;
            ANRTrace.a(42160);
            return createTime;
        }

        public final void setCreateTime(@Nullable String createTime) {
            ANRTrace.e(42161);
            this.createTime = createTime;
            ANRTrace.a(42161);
        }

        @Nullable
        public final String getUpdateTime() {
            ANRTrace.e(42162);
            String updateTime = this.updateTime;
            ANRTrace.a(42162);
            return updateTime;
        }

        public final void setUpdateTime(@Nullable String updateTime) {
            ANRTrace.e(42163);
            this.updateTime = updateTime;
            ANRTrace.a(42163);
        }
    }
}
