/*
 * A serializable record of one watermark: an integer id, a title, a thumbnail string and a
 * material path, plus a static id-based comparison. WaterMarkFragment uses getId to match the
 * saved watermark against the loaded list.
 */
package com.elrovio.camera.xcamera.cover.confirmbottomfunction;

import com.res.ANRTrace;

import java.io.Serializable;

public class WaterEntity implements Serializable {

    private int id;

    private String title;
    private String thumb;

    private String materialPath;


    /**
     * Two references count as the same watermark when they are one object or share an id; title,
     * thumb and materialPath are ignored. Two nulls give true, and exactly one null gives false.
     * Two entities with id 5 but different titles give true.
     */
    public static boolean isSame(WaterEntity o1, WaterEntity o2) {
        ANRTrace.e(25459);
        if (o1 == o2) {
            ANRTrace.a(25459);
            return true;
        }

        if (o1 == null || o2 == null) {
            ANRTrace.a(25459);
            return false;
        }
        boolean same = o1.id == o2.id;
        ANRTrace.a(25459);
        return same;
    }

    public int getId() {
        ANRTrace.e(25460);
        int i = id;
        ANRTrace.a(25460);
        return i;
    }

    public void setId(int id) {
        ANRTrace.e(25461);
        this.id = id;
        ANRTrace.a(25461);
    }

    public String getTitle() {
        ANRTrace.e(25462);
        String string = title;
        ANRTrace.a(25462);
        return string;
    }

    public void setTitle(String title) {
        ANRTrace.e(25463);
        this.title = title;
        ANRTrace.a(25463);
    }

    public String getThumb() {
        ANRTrace.e(25464);
        String string = thumb;
        ANRTrace.a(25464);
        return string;
    }

    public void setThumb(String thumb) {
        ANRTrace.e(25465);
        this.thumb = thumb;
        ANRTrace.a(25465);
    }

    public String getMaterialPath() {
        ANRTrace.e(25466);
        String string = materialPath;
        ANRTrace.a(25466);
        return string;
    }

    public void setMaterialPath(String materialPath) {
        ANRTrace.e(25467);
        this.materialPath = materialPath;
        ANRTrace.a(25467);
    }
}
