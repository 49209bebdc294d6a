/*
 * Builds and sends HTTP requests to the device test center. There are three requests: registering
 * this device, requesting AR performance data for a device id, and uploading a list of AR
 * performance items. Each request is made from the ApiClient singleton, built, switched to async
 * and enqueued with the caller's callback. Each method returns as soon as the request is enqueued,
 * and the result reaches the caller only through that callback. ApiResponse with its nested
 * DeviceInfo is the Gson model for the registration reply. The AR calls use a separate ApiResponse
 * type from the camera bean package instead.
 */
package com.renvozo.http.api;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.DeviceLevel;
import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import app.settings.AppSettings;
import app.net.ApiClient;
import app.net.ResponseCallback;

import java.util.List;

/**
 * Requests to the device test center: device registration and AR performance data.
 */
public final class TestCenterApi {

    /**
     * Gson maps the JSON keys msg, status and data onto these fields. Every field is nullable, so
     * a key missing from the reply leaves its field null rather than failing the parse.
     */
    public static final class ApiResponse {

        @SerializedName("msg")
        @Nullable
        private String msg;

        /**
         * A boxed Integer, so a missing status reads as null. Unboxing it into an int without a
         * null check would throw NullPointerException.
         */
        @SerializedName("status")
        @Nullable
        private Integer status;

        /**
         * Holds the device record returned by registration, or null when the reply has no data
         * object.
         */
        @SerializedName("data")
        @Nullable
        private DeviceInfo data;

        @Nullable
        public final String getMsg() {
            ANRTrace.e(20582);
            String msg = this.msg;
            ANRTrace.a(20582);
            return msg;
        }

        public final void setMsg(@Nullable String msg) {
            ANRTrace.e(20583);
            this.msg = msg;
            ANRTrace.a(20583);
        }

        @Nullable
        public final Integer getStatus() {
            ANRTrace.e(20584);
            Integer status = this.status;
            ANRTrace.a(20584);
            return status;
        }

        public final void setStatus(@Nullable Integer status) {
            ANRTrace.e(20585);
            this.status = status;
            ANRTrace.a(20585);
        }

        @Nullable
        public final DeviceInfo getData() {
            ANRTrace.e(20586);
            DeviceInfo data = this.data;
            ANRTrace.a(20586);
            return data;
        }

        public final void setData(@Nullable DeviceInfo data) {
            ANRTrace.e(20587);
            this.data = data;
            ANRTrace.a(20587);
        }

        /**
         * Mirrors the five values that uploadDevice sends (name, gid, version, platform, grade)
         * plus a numeric id that only appears in the reply.
         */
        public static final class DeviceInfo {

            /**
             * Boxed like status, so a reply without an id gives null. Passing it to
             * fetchArPerformance needs an int, and unboxing null would throw.
             */
            @SerializedName("id")
            @Nullable
            private Integer id;

            @SerializedName("name")
            @Nullable
            private String name;

            @SerializedName("gid")
            @Nullable
            private String gid;

            @SerializedName("version")
            @Nullable
            private String version;

            @SerializedName("platform")
            @Nullable
            private String platform;

            @SerializedName("grade")
            @Nullable
            private String grade;

            @Nullable
            public final Integer getId() {
                ANRTrace.e(26713);
                Integer id = this.id;
                ANRTrace.a(26713);
                return id;
            }

            public final void setId(@Nullable Integer id) {
                ANRTrace.e(26714);
                this.id = id;
                ANRTrace.a(26714);
            }

            @Nullable
            public final String getName() {
                ANRTrace.e(26715);
                String name = this.name;
                ANRTrace.a(26715);
                return name;
            }

            public final void setName(@Nullable String name) {
                ANRTrace.e(26716);
                this.name = name;
                ANRTrace.a(26716);
            }

            @Nullable
            public final String getGid() {
                ANRTrace.e(26717);
                String gid = this.gid;
                ANRTrace.a(26717);
                return gid;
            }

            public final void setGid(@Nullable String gid) {
                ANRTrace.e(26718);
                this.gid = gid;
                ANRTrace.a(26718);
            }

            @Nullable
            public final String getVersion() {
                ANRTrace.e(26719);
                String version = this.version;
                ANRTrace.a(26719);
                return version;
            }

            public final void setVersion(@Nullable String version) {
                ANRTrace.e(26720);
                this.version = version;
                ANRTrace.a(26720);
            }

            @Nullable
            public final String getPlatform() {
                ANRTrace.e(26721);
                String platform = this.platform;
                ANRTrace.a(26721);
                return platform;
            }

            public final void setPlatform(@Nullable String platform) {
                ANRTrace.e(26722);
                this.platform = platform;
                ANRTrace.a(26722);
            }

            @Nullable
            public final String getGrade() {
                ANRTrace.e(26723);
                String grade = this.grade;
                ANRTrace.a(26723);
                return grade;
            }

            public final void setGrade(@Nullable String grade) {
                ANRTrace.e(26724);
                this.grade = grade;
                ANRTrace.a(26724);
            }
        }
    }

    /**
     * Registers the device with a JSON POST. The model name, settings gid, SDK level, fixed
     * platform label and device grade all come from the running device at call time. The response
     * is parsed into ApiResponse for the callback.
     */
    public final void uploadDevice(@NonNull ResponseCallback<ApiResponse> responseListener) {
        ANRTrace.e(18124);
        // Rejects a null callback with an exception before any request is built.
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");

        // Each addParam becomes one key in the JSON body. The SDK level is sent as decimal text,
        // so API level 33 is sent as "33".
        ApiClient.getInstance().newJsonPostRequest("https://testcenter.example/devices/")
                .addParam("name", Build.MODEL)
                .addParam("gid", AppSettings.getOverseaGid())
                .addParam("version", String.valueOf(Build.VERSION.SDK_INT))
                .addParam("platform", "Android")
                .addParam("grade", DeviceLevel.getDeviceLevelName())
                .build()
                .async()
                .enqueue(responseListener);
        ANRTrace.a(18124);
    }

    /**
     * Asks the server for AR performance data for one device. The id goes into the path, so
     * deviceId 42 gives ".../devices/42/get_ar_performance". The request is a PUT with no
     * parameters added.
     */
    public final void fetchArPerformance(int deviceId,
            @NonNull ResponseCallback<com.elrovio.camera.xcamera.bean.ApiResponse> responseListener) {
        ANRTrace.e(18125);
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        ApiClient.getInstance()
                .putRequest("https://testcenter.example" + "/devices/" + deviceId + "/get_ar_performance")
                .build()
                .async()
                .enqueue(responseListener);
        ANRTrace.a(18125);
    }

    /**
     * Uploads AR performance items together with this install's gid. The list is attached whole
     * under "data", so an empty list is still sent as an empty array.
     */
    public final void uploadArPerformance(@NonNull List<com.elrovio.camera.xcamera.bean.ApiResponse.ArItem> list, @NonNull ResponseCallback<com.elrovio.camera.xcamera.bean.ApiResponse> responseListener) {
        ANRTrace.e(18126);
        // Both arguments are checked before the request is built, so a null list throws and no
        // request is made.
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        ApiClient.getInstance().newJsonPostRequest("https://testcenter.example/ar_performance/")
                .addParam("gid", AppSettings.getOverseaGid())
                .addParam("data", list)
                .build()
                .async()
                .enqueue(responseListener);
        ANRTrace.a(18126);
    }
}
