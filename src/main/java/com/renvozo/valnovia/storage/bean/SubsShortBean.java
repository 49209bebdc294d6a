/*
 * Keeps a short subscription record: start and end times, subId, version, and lists of material
 * and product ids. It serves as the payload of SubsShortWrapBean and also as a stored entity. The
 * nested StringListConverter turns each id list into a JSON string for a database column and back,
 * passing null through in both directions. The times have int and long setter overloads, and the
 * int ones widen to long.
 */
package com.renvozo.valnovia.storage.bean;

import com.renvozo.valnovia.core.BaseModel;
import com.res.ANRTrace;

import app.valnovia.util.JsonUtils;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Description:订阅信息缩略 Bean
 */
public class SubsShortBean implements BaseModel {
    /**
     * Primitive longs, so both times read as 0 until they are set.
     */
    private long startTime;
    private long endTime;
    private String subId;
    private String version;
    private List<String> materialIds;
    private List<String> productIds;
    /**
     * Takes endTime before startTime, so arguments must be passed in that order.
     */
    public SubsShortBean(long endTime, long startTime, String subId,
            String version, List<String> materialIds, List<String> productIds) {
        this.endTime = endTime;
        this.startTime = startTime;
        this.subId = subId;
        this.version = version;
        this.materialIds = materialIds;
        this.productIds = productIds;
    }
    public SubsShortBean() {
    }
    public long getEndTime() {
        ANRTrace.e(51392);
        long j = this.endTime;
        ANRTrace.a(51392);
        return j;
    }
    public List<String> getMaterialIds() {
        ANRTrace.e(51400);
        List<String> list = this.materialIds;
        ANRTrace.a(51400);
        return list;
    }
    public List<String> getProductIds() {
        ANRTrace.e(51402);
        List<String> list = this.productIds;
        ANRTrace.a(51402);
        return list;
    }
    public long getStartTime() {
        ANRTrace.e(51394);
        long j = this.startTime;
        ANRTrace.a(51394);
        return j;
    }
    public String getSubId() {
        ANRTrace.e(51396);
        String str = this.subId;
        ANRTrace.a(51396);
        return str;
    }
    public String getVersion() {
        ANRTrace.e(51398);
        String str = this.version;
        ANRTrace.a(51398);
        return str;
    }
    /**
     * An int argument widens to long here; a value outside int range needs the long overload
     * below.
     */
    public void setEndTime(int i) {
        ANRTrace.e(51393);
        this.endTime = i;
        ANRTrace.a(51393);
    }
    /**
     * Java picks this overload for a long argument and the one above for an int argument.
     */
    public void setEndTime(long j) {
        ANRTrace.e(51404);
        this.endTime = j;
        ANRTrace.a(51404);
    }
    /**
     * Stores the given list reference, so later changes to that list show up here.
     */
    public void setMaterialIds(List<String> list) {
        ANRTrace.e(51401);
        this.materialIds = list;
        ANRTrace.a(51401);
    }
    public void setProductIds(List<String> list) {
        ANRTrace.e(51403);
        this.productIds = list;
        ANRTrace.a(51403);
    }
    public void setStartTime(int i) {
        ANRTrace.e(51395);
        this.startTime = i;
        ANRTrace.a(51395);
    }
    public void setStartTime(long j) {
        ANRTrace.e(51405);
        this.startTime = j;
        ANRTrace.a(51405);
    }
    public void setSubId(String str) {
        ANRTrace.e(51397);
        this.subId = str;
        ANRTrace.a(51397);
    }
    public void setVersion(String str) {
        ANRTrace.e(51399);
        this.version = str;
        ANRTrace.a(51399);
    }

    /** Stores a list of strings as a JSON column value. */
    public static class StringListConverter implements PropertyConverter<List<String>, String> {

        /**
         * greenDAO calls this when loading a row; it delegates to convertStringToList.
         */
        @Override
        public List<String> convertToEntityProperty(String databaseValue) {
            ANRTrace.e(51236);
            List<String> convertStringToList = convertStringToList(databaseValue);
            ANRTrace.a(51236);
            return convertStringToList;
        }

        /**
         * greenDAO calls this when saving; it delegates to convertListToString.
         */
        @Override
        public String convertToDatabaseValue(List<String> entityProperty) {
            ANRTrace.e(51235);
            String convertListToString = convertListToString(entityProperty);
            ANRTrace.a(51235);
            return convertListToString;
        }


        public String convertListToString(List<String> list) {
            ANRTrace.e(51234);
            // A null list stays null, so a missing list is stored as a null column rather than as
            // JSON text. An empty list still goes through toJson8.
            if (list == null) {
                ANRTrace.a(51234);
                return null;
            }
            String json8 = JsonUtils.toJson8(list);
            ANRTrace.a(51234);
            return json8;
        }

        public List<String> convertStringToList(String databaseValue) {
            ANRTrace.e(51233);
            // Mirrors the null check above, so a null column loads as a null list rather than an
            // empty one.
            if (databaseValue == null) {
                ANRTrace.a(51233);
                return null;
            }
            // Parses the column through JsonUtils.fromJsonList with String as the element type.
            List<String> fromJsonList = JsonUtils.fromJsonList(databaseValue, String.class);
            ANRTrace.a(51233);
            return fromJsonList;
        }

    }

}
