/*
 * Mutable holder for one material entry: a string id, a type and thumb int, material and
 * color-material paths and a double-config flag, plus key and state constants. Equality and
 * hashing rest entirely on the id parsed as an int, so only items whose id is a decimal integer
 * string can be hashed or compared.
 */
package com.elrovio.beautyplus.material;

import com.res.ANRTrace;

public class MaterialItem {
    public static final String KEY_ID = "id";

    public static final String KEY_TYPE = "type";

    public static final String KEY_THUMB = "thumb";

    public static final String KEY_MATERIAL_PATH = "materialPath";

    public static final String KEY_IS_DOUBLE_CONFIG = "isDoubleConfig";

    public static final String KEY_COLOR_MATERIAL_PATH = "colorMaterialPath";

    public static final int STATE_0 = 0;

    public static final int STATE_1 = 1;

    public static final int STATE_2 = 2;

    public static final int STATE_3 = 3;

    private String id;

    private boolean doubleConfig;

    private String materialPath;
    private String colorMaterialPath;

    private int thumb;

    private int type;

    /**
     * Leaves id null, so setId must be called before the item is hashed or compared.
     */
    public MaterialItem() {
    }

    public MaterialItem(String id) {
        this.id = id;
    }

    public String getColorMaterialPath() {
        ANRTrace.e(19955);
        String value = colorMaterialPath;
        ANRTrace.a(19955);
        return value;
    }

    public String getId() {
        ANRTrace.e(19945);
        String value = id;
        ANRTrace.a(19945);
        return value;
    }

    public String getMaterialPath() {
        ANRTrace.e(19949);
        String value = materialPath;
        ANRTrace.a(19949);
        return value;
    }

    public int getThumb() {
        ANRTrace.e(19951);
        int value = thumb;
        ANRTrace.a(19951);
        return value;
    }

    public int getType() {
        ANRTrace.e(19953);
        int value = type;
        ANRTrace.a(19953);
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        ANRTrace.e(19957);
        // Two items are equal when their ids parse to the same int, so ids 7 and 007 match; type,
        // paths and the other fields are ignored.
        if (obj != null && obj instanceof MaterialItem && hashCode() == obj.hashCode()) {
            ANRTrace.a(19957);
            return true;
        }
        ANRTrace.a(19957);
        return false;
    }

    public boolean isDoubleConfig() {
        ANRTrace.e(19947);
        boolean value = doubleConfig;
        ANRTrace.a(19947);
        return value;
    }

    public void setColorMaterialPath(String colorMaterialPath) {
        ANRTrace.e(19956);
        this.colorMaterialPath = colorMaterialPath;
        ANRTrace.a(19956);
    }

    public void setDoubleConfig(boolean doubleConfig) {
        ANRTrace.e(19948);
        this.doubleConfig = doubleConfig;
        ANRTrace.a(19948);
    }

    @Override
    public int hashCode() {
        ANRTrace.e(19958);
        // Integer.parseInt throws NumberFormatException for a null, empty, non-numeric or
        // out-of-int-range id, such as abc or 3000000000, and equals calls this, so comparing with
        // another MaterialItem throws too.
        int hash = Integer.parseInt(id);
        ANRTrace.a(19958);
        return hash;
    }

    public void setId(String id) {
        ANRTrace.e(19946);
        this.id = id;
        ANRTrace.a(19946);
    }

    public void setMaterialPath(String materialPath) {
        ANRTrace.e(19950);
        this.materialPath = materialPath;
        ANRTrace.a(19950);
    }

    public void setThumb(int thumb) {
        ANRTrace.e(19952);
        this.thumb = thumb;
        ANRTrace.a(19952);
    }

    public void setType(int type) {
        ANRTrace.e(19954);
        this.type = type;
        ANRTrace.a(19954);
    }
}
