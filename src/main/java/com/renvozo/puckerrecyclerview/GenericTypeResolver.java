/*
 * Reads a type argument of a class's direct generic superclass, e.g. index 0 of A extends
 * ParentItem<AHolder> gives AHolder; any failure, such as a raw superclass or a type-variable
 * argument, is printed and yields null.
 */
package com.renvozo.puckerrecyclerview;

import com.res.ANRTrace;

import java.lang.reflect.ParameterizedType;

public class GenericTypeResolver {
    public static Class getActualTypeArgument(Class clazz, int index) {
        ANRTrace.e(26694);
        Class<?> superClazz = clazz;
        try {
            Class ret = (Class) ((ParameterizedType) superClazz.getGenericSuperclass()).getActualTypeArguments()[index];
            ANRTrace.a(26694);
            return ret;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ANRTrace.a(26694);
        return null;
    }
}
