/*
 * Describes one material entry that belongs to a popup guide: its type, id, numeric index and
 * popup flag. Each accessor reads or writes one field between two ANRTrace calls that carry the
 * same number.
 */
package com.elrovio.beautyplus.advert;

import com.res.ANRTrace;

import java.io.Serializable;

/**
 * Function:相机广告业务实体
 */
public class ArBusinessBean implements Serializable {
    private String material_type;//资源类型
    private String material_id;//资源ID
    /**
     * ArPopWindowManager.findByMaterialNumber compares this value with == to pick the popup guide
     * that owns the material. If two guides carry the same number, the one later in the guide list
     * wins.
     */
    private int material_number;//资源的index标识
    private int pop_window; //是否显示弹窗


    /**
     * Each accessor makes its second ANRTrace call in finally, so that call runs after the field
     * is read on every exit path, including when the first call throws.
     */
    public String getMaterialId() {
        try {
            ANRTrace.e(12989);
            return material_id;
        } finally {
            ANRTrace.a(12989);
        }
    }

    public int getMaterialNumber() {
        try {
            ANRTrace.e(12991);
            return material_number;
        } finally {
            ANRTrace.a(12991);
        }
    }

    public String getMaterialType() {
        try {
            ANRTrace.e(12987);
            return material_type;
        } finally {
            ANRTrace.a(12987);
        }
    }

    public int getPopWindow() {
        try {
            ANRTrace.e(12993);
            return pop_window;
        } finally {
            ANRTrace.a(12993);
        }
    }

    public void setMaterialId(String material_id) {
        try {
            ANRTrace.e(12990);
            this.material_id = material_id;
        } finally {
            ANRTrace.a(12990);
        }
    }

    public void setMaterialNumber(int material_number) {
        try {
            ANRTrace.e(12992);
            this.material_number = material_number;
        } finally {
            ANRTrace.a(12992);
        }
    }

    public void setMaterialType(String material_type) {
        try {
            ANRTrace.e(12988);
            this.material_type = material_type;
        } finally {
            ANRTrace.a(12988);
        }
    }

    public void setPopWindow(int pop_window) {
        try {
            ANRTrace.e(12994);
            this.pop_window = pop_window;
        } finally {
            ANRTrace.a(12994);
        }
    }
}
