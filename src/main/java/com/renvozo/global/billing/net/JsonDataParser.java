/*
 * Parses a response envelope of the form {"code","message","data"} into a DataModel, and offers
 * reflection helpers that read the type arguments of a class's generic superclass.
 */
package com.renvozo.global.billing.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.res.ANRTrace;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class JsonDataParser implements DataParser {
    @Override
    public <T> void parse(DataModel<T> model, String response) throws JsonSyntaxException {
        ANRTrace.enter(51032);
        if (!TextUtils.isEmpty(response)) {
            JsonParser parser = new JsonParser();
            JsonObject object = (JsonObject) parser.parse(response);
            String code = object.get("code").getAsString();
            model.code = code;
            model.msg = object.get("message").getAsString();
            // Only the string "0" fills data. For example, code "1001" sets code and msg but
            // leaves data as it was.
            if ("0".equals(code)) {
                Gson gson = new Gson();
                model.data = gson.fromJson(object.get("data"), model.getDataType());
            }
            ANRTrace.exit(51032);
        } else {
            NullPointerException exception = new NullPointerException("DataParser parse method params response is null or empty");
            ANRTrace.exit(51032);
            throw exception;
        }
    }

    public Class getFirstTypeArgument(Class clazz) {
        ANRTrace.enter(51033);
        Class result = getTypeArgument(clazz, 0);
        ANRTrace.exit(51033);
        return result;
    }


    /**
     * Returns Object.class in place of throwing: when the superclass has no type arguments, when
     * the index is out of range, or when the argument is itself generic. For example, extends
     * Base<String> with index 0 gives String.class, while Base<List<String>> gives Object.class.
     */
    public Class getTypeArgument(Class clazz, int index) throws IndexOutOfBoundsException {
        ANRTrace.enter(51034);
        Type t = clazz.getGenericSuperclass();
        if (!(t instanceof ParameterizedType)) {
            ANRTrace.exit(51034);
            return Object.class;
        }
        Type[] types = ((ParameterizedType) t).getActualTypeArguments();
        if (index >= types.length || index < 0) {
            ANRTrace.exit(51034);
            return Object.class;
        }
        if (!(types[index] instanceof Class)) {
            ANRTrace.exit(51034);
            return Object.class;
        }
        Class result = (Class) types[index];
        ANRTrace.exit(51034);
        return result;
    }
}
