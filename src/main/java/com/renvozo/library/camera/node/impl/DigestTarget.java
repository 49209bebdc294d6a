/*
 * Groups empty nested types and members that answer with fixed values: SortableEntity reports no
 * removal, no local match and equal sort order for any argument, BaseApplication's hooks do
 * nothing and its preference lookup yields null, and onBeforeFrame yields null.
 */
package com.renvozo.library.camera.node.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrovio.studio.doodle.DoodleMaterial;
import com.elrovio.util.common.SortableEntity;

public class DigestTarget {

    public static class SubModuleEnum {
    }

    public static class SubTabEnum {
    }

    /**
     * Inside DigestTarget this nested class shadows the imported SortableEntity, so the parameters
     * typed SortableEntity below take this nested class.
     */
    public static class SortableEntity {

        public boolean isNeedRemove() {
            return false;
        }

        public boolean onCompareLocal(SortableEntity entity) {
            return false;
        }

        /**
         * Returning 0 makes every pair equal, so a stable sort keeps the given order.
         */
        public int onSortCompare(SortableEntity entity) {
            return 0;
        }

        public boolean onCompareLocal(DoodleMaterial localEntity) {
            return false;
        }

        public int onSortCompare(DoodleMaterial nextEntity) {
            return 0;
        }

        public boolean equals(Object obj) {
            return false;
        }
    }

    public static class BaseApplication {

        public void attachBaseContext(Context base) {
        }

        public SharedPreferences getSharedPreferences(String name, int mode) {
            return null;
        }

        public void onCreate() {
        }
    }

    public static Object onBeforeFrame() {
        return null;
    }

}
