/*
 * Holds one token item for each storage type, plus an order list. toString builds a JSON object
 * keyed by the two type constants, and each value is that item's own JSON text nested as a string.
 */
package com.renvozo.mtuploader.bean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MtTokenBean {
    public final static String TYPE_QINIU = "qiniu";
    public final static String TYPE_MEITU = "mtyun";

    private List<String> order;

    private MtTokenItem qiniu;
    private MtTokenItem mtyun;

    public void clearBean() {
        mtyun = null;
        qiniu = null;
        // Empties the list in place, so a list handed in through setOrder is also emptied for any
        // other holder of it; a null or already empty list is left as is.
        if (order != null && !order.isEmpty()) order.clear();
    }

    public MtTokenItem getMtyun() {
        return mtyun;
    }

    public List<String> getOrder() {
        return order;
    }

    public MtTokenItem getQiniu() {
        return qiniu;
    }

    public void setMtyun(MtTokenItem mtyun) {
        this.mtyun = mtyun;
    }

    public void setOrder(List<String> order) {
        this.order = order;
    }

    public void setQiniu(MtTokenItem qiniu) {
        this.qiniu = qiniu;
    }

    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a bean with neither item prints "{}".
            object.put(TYPE_QINIU, qiniu == null ? null : qiniu.toString());
            object.put(TYPE_MEITU, mtyun == null ? null : mtyun.toString());
        } catch (JSONException ignore) {
        }
        return object.toString();
    }
}
