/*
 * Records the user's montage choices: whether the girl role is selected, true by default, and two
 * string-to-string maps, one with each part's type and one for accessories, both null until set.
 * The getters and setters hand out and store the map objects themselves, and clone makes a shallow
 * copy, so the copy and the original share those same HashMap instances.
 */
package com.elrovio.camera.montage.bean;

import com.res.ANRTrace;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 百变真人用户设置记录
 */
public class UserRecordBean implements Serializable, Cloneable {
    //当前选择的角色类型是否是女孩
    private boolean isGirl = true;
    /**
     * 每个部位的类型
     */
    private HashMap<String,String> commTypeMap;

    /**
     * 配饰
     */
    private HashMap<String,String> accessoriesMap;

    public boolean isGirl() {
        ANRTrace.e(33377);
        boolean result = isGirl;
        ANRTrace.a(33377);
        return result;
    }

    public void setIsGirl(boolean isGirl) {
        ANRTrace.e(33378);
        this.isGirl = isGirl;
        ANRTrace.a(33378);
    }

    public HashMap<String, String> getCommTypeMap() {
        ANRTrace.e(33373);
        // Returns the stored map itself, so a put on it changes this record and any clone made
        // from it.
        HashMap<String, String> result = commTypeMap;
        ANRTrace.a(33373);
        return result;
    }

    public void setCommTypeMap(HashMap<String, String> commTypeMap) {
        ANRTrace.e(33374);
        this.commTypeMap = commTypeMap;
        ANRTrace.a(33374);
    }

    public HashMap<String, String> getAccessoriesMap() {
        ANRTrace.e(33375);
        HashMap<String, String> result = accessoriesMap;
        ANRTrace.a(33375);
        return result;
    }

    public void setAccessoriesMap(HashMap<String, String> accessoriesMap) {
        ANRTrace.e(33376);
        this.accessoriesMap = accessoriesMap;
        ANRTrace.a(33376);
    }

    @Override
    public Object clone() {
        // Object.clone copies isGirl and the two map references, not the maps' entries. The class
        // implements Cloneable, so the catch is not expected to run; on that path null is
        // returned.
        ANRTrace.e(33379);
        UserRecordBean bean = null;
        try {
            bean = (UserRecordBean)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        ANRTrace.a(33379);
        return bean;
    }
}
