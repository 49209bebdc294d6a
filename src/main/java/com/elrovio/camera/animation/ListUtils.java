/*
 * Null-tolerant checks on lists, arrays and maps: element-wise list equality, int membership,
 * index bounds and emptiness, plus copying a map's values into a new list.
 */
package com.elrovio.camera.animation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ListUtils {

    /**
     * Two nulls are unequal too; elements compare with Objects.equals, so null elements match each
     * other.
     */
    public static boolean equalLists(List list1, List list2) {
        //有一个对象为空
        if (list1 == null || list2 == null) {
            return false;
        }
        //尺寸不等
        if (list1.size() != list2.size()) {
            return false;
        }
        //不相等
        for (int index = 0; index < list1.size(); index++) {
            if (!Objects.equals(list1.get(index), list2.get(index))) {
                return false;
            }
        }
        return true;
    }

    public static boolean containsInt(int[] arr, int targetValue) {
        if (arr == null) return false;
        for (int s : arr) {
            if (s == targetValue)
                return true;
        }
        return false;
    }

    public static boolean isValidIndex(List mDatas, int position) {
        // position > -1 admits 0; a null list rejects every index.
        return mDatas != null && position > -1 && position < mDatas.size();
    }

    public static boolean isValidIndexArray(int[] mDatas, int position) {
        return mDatas != null && position > -1 && position < mDatas.length;
    }

    public static boolean isValidIndexStringArray(String[] mDatas, int position) {
        return mDatas != null && position > -1 && position < mDatas.length;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Always returns a new ArrayList, empty for a null or empty map, so callers may change it
     * without touching the map.
     */
    public static <K, V> List<V> valuesToList(Map<K, V> mapValues) {
        if (ListUtils.isEmpty(mapValues)) {
            return new ArrayList<>();
        } else {
            return new ArrayList<>(mapValues.values());
        }
    }
}
