/*
 * Holds a Gson-parsed makeup list: the JSON list object becomes an Integer-keyed map of
 * MakeupEntity, and update becomes a plain string. getEntityList copies the map's values into a
 * new list on each call, so edits to that list leave the map unchanged.
 */
package com.elrovio.camera.makeup;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MakeupListConfig {

    /**
     * Gson reads the object's keys as Integer, so a key that is not a number makes parsing fail.
     */
    @SerializedName("list")
    private HashMap<Integer, MakeupEntity> entityMap;

    @SerializedName("update")
    private String update;

    public List<MakeupEntity> getEntityList() {
        ANRTrace.enter(37805);
        // A missing "list" field gives null, which applyConfig treats as nothing to apply.
        if (entityMap == null) {
            ANRTrace.exit(37805);
            return null;
        } else {
            // Map keys are dropped and values copied into a new list; order follows HashMap
            // iteration, so callers must sort.
            List<MakeupEntity> entityList = new ArrayList<>();
            // Equal entities stored under different keys are all kept.
            Iterator<MakeupEntity> iterator = entityMap.values().iterator();

            while (iterator.hasNext()) {
                MakeupEntity item = iterator.next();
                entityList.add(item);
            }

            ANRTrace.exit(37805);
            return entityList;
        }

    }

    public String getUpdate() {
        ANRTrace.enter(37806);
        String str = update;
        ANRTrace.exit(37806);
        return str;
    }

    public void setUpdate(String update) {
        ANRTrace.enter(37807);
        this.update = update;
        ANRTrace.exit(37807);
    }
}
