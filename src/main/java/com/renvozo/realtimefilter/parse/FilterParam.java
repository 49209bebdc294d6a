/*
 * Holds the settings of a filter graph: a count, file path, name, int index, prefix, mode, scale
 * and type, read back through matching getters. The name is kept in the String field index and the
 * int index in index2, so getName/setName and getIndex/setIndex touch different fields. setName
 * and setFilePath prepend the current prefix at call time, so setPrefix must run before them.
 */
package com.renvozo.realtimefilter.parse;

import com.res.ANRTrace;

public class FilterParam {
    private int count = 0;
    private String filePath = null;
    private String index = null;
    private int index2;
    private String prefix = "";
    private int mode = 0;
    /**
     * Scale starts at 1 and the other numbers at 0, with index2 left at Java's default of 0.
     */
    private float scale = 1;

    private int type = 0;

    // GET
    public int getIndex() {
        ANRTrace.e(48858);
        int i = this.index2;
        ANRTrace.a(48858);
        return i;
    }

    public int getCount() {
        ANRTrace.e(48862);
        int i = this.count;
        ANRTrace.a(48862);
        return i;
    }

    public float getScale() {
        ANRTrace.e(48856);
        float f = this.scale;
        ANRTrace.a(48856);
        return f;
    }

    public String getName() {
        ANRTrace.e(48852);
        String str = this.index;
        ANRTrace.a(48852);
        return str;
    }

    public int getType() {
        ANRTrace.e(48864);
        int i = this.type;
        ANRTrace.a(48864);
        return i;
    }

    public String getFilePath() {
        ANRTrace.e(48854);
        String str = this.filePath;
        ANRTrace.a(48854);
        return str;
    }

    public int getMode() {
        ANRTrace.e(48860);
        int i = this.mode;
        ANRTrace.a(48860);
        return i;
    }

    public String getPrefix() {
        ANRTrace.e(48866);
        String str = this.prefix;
        ANRTrace.a(48866);
        return str;
    }

    // SET
    public void setIndex(int i) {
        ANRTrace.e(48859);
        this.index2 = i;
        ANRTrace.a(48859);
    }

    public void setCount(int i) {
        ANRTrace.e(48863);
        this.count = i;
        ANRTrace.a(48863);
    }

    public void setScale(float f) {
        ANRTrace.e(48857);
        this.scale = f;
        ANRTrace.a(48857);
    }

    public void setName(String str) {
        ANRTrace.e(48853);
        // With prefix "res/", the name "lut" is stored as "res/lut"; a prefix set afterwards does
        // not change it.
        this.index = this.prefix + str;
        ANRTrace.a(48853);
    }

    public void setType(int i) {
        ANRTrace.e(48865);
        this.type = i;
        ANRTrace.a(48865);
    }

    public void setFilePath(String str) {
        ANRTrace.e(48855);
        // Follows the same rule as setName: prefix "res/" with "a.png" gives "res/a.png".
        this.filePath = this.prefix + str;
        ANRTrace.a(48855);
    }

    public void setMode(int i) {
        ANRTrace.e(48861);
        this.mode = i;
        ANRTrace.a(48861);
    }

    public void setPrefix(String str) {
        ANRTrace.e(48867);
        this.prefix = str;
        ANRTrace.a(48867);
    }
}
