/*
 * Holds one decoded JSON reply: Gson fills the fields from the keys code, msg, data, update and
 * updatedata named in @SerializedName, with data and updateData both typed by the parameter T.
 * Each getter and setter reads or writes a single field between a pair of ANRTrace.e and
 * ANRTrace.a calls, and the number passed differs for every accessor.
 */
package app.net;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

/**
 * json 转换格式
 *
 */
public final class ApiResponse<T> {

    /**
     * 业务code
     */

    @SerializedName("code")
    private int code;

    /**
     * 返回信息
     */
    @SerializedName("msg")
    @Nullable
    private String msg;

    /**
     * data
     */
    @SerializedName("data")
    @Nullable
    private T data;

    /**
     * 是否有更新
     */
    @SerializedName("update")
    @Nullable
    private String update;

    /**
     * 更新数据
     */
    @SerializedName("updatedata")
    @Nullable
    private T updateData;

    @Nullable
    public final T getData() {
        ANRTrace.e(37032);
        // The field is copied to a local so that ANRTrace.a runs after the read but before the
        // return; every getter here keeps this shape.
        T res = data;
        ANRTrace.a(37032);
        return res;
    }

    public final void setData(@Nullable T t) {
        ANRTrace.e(37033);
        data = t;
        ANRTrace.a(37033);
    }

    /**
     * code is a primitive int, so it reads 0 when the JSON has no code key, while the other fields
     * stay null.
     */
    public final int getCode() {
        ANRTrace.e(37028);
        int res = code;
        ANRTrace.a(37028);
        return res;
    }

    public final void setCode(int i) {
        ANRTrace.e(37029);
        code = i;
        ANRTrace.a(37029);
    }

    @Nullable
    public final String getMsg() {
        ANRTrace.e(37030);
        String res = msg;
        ANRTrace.a(37030);
        return res;
    }

    public final void setMsg(@Nullable String str) {
        ANRTrace.e(37031);
        msg = str;
        ANRTrace.a(37031);
    }

    @Nullable
    public final String getUpdate() {
        ANRTrace.e(37036);
        String res = update;
        ANRTrace.a(37036);
        return res;
    }

    public final void setUpdate(@Nullable String str) {
        ANRTrace.e(37037);
        update = str;
        ANRTrace.a(37037);
    }

    @Nullable
    public final T getUpdateData() {
        ANRTrace.e(37034);
        T res = updateData;
        ANRTrace.a(37034);
        return res;
    }

    public final void setUpdateData(@Nullable T t) {
        ANRTrace.e(37035);
        updateData = t;
        ANRTrace.a(37035);
    }
}
