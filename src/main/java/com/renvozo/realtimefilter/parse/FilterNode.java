/*
 * Describes one node of a filter graph: its input and output names, title, tag, description,
 * numeric level, kind, priority and rank, a strength, and a list of tags. addInput, addOutput,
 * setTitle, setTag and setDescription each prepend the current prefix at call time, so setPrefix
 * has to come first. Changing the prefix later leaves stored names as they were. FilterGraph reads
 * level and title to decide its face flag.
 */
package com.renvozo.realtimefilter.parse;

import com.res.ANRTrace;

import java.util.ArrayList;

public class FilterNode {
    private String description;
    private ArrayList<String> inputs;
    private ArrayList<String> outputs;
    private int level;
    private String prefix;
    private String tag;
    private String title;
    private int kind;
    private int priority;
    private int rank;
    private float strength;
    private ArrayList<String> tags;

    /**
     * Starts with empty lists, strength 1.0, numeric fields 0, tag and title null, and an empty
     * prefix so unprefixed names pass through unchanged. description stays null until set.
     */
    public FilterNode() {
        this.tags = new ArrayList();
        this.inputs = new ArrayList();
        this.outputs = new ArrayList();
        this.level = 0;
        this.priority = 0;
        this.tag = null;
        this.title = null;
        this.strength = 1.0F;
        this.kind = 0;
        this.rank = 0;
        this.prefix = "";
    }

    public void addInput(String str) {
        ANRTrace.e(48827);
        // With prefix "a/", an input "src" is stored as "a/src"; a null prefix would be
        // concatenated as "null".
        this.inputs.add(this.prefix + str);
        ANRTrace.a(48827);
    }

    public void addOutput(String str) {
        ANRTrace.e(48829);
        this.outputs.add(this.prefix + str);
        ANRTrace.a(48829);
    }

    //Private Value
    public int getRank() {
        ANRTrace.e(48843);
        int i = this.rank;
        ANRTrace.a(48843);
        return i;
    }

    public float getStrength() {
        ANRTrace.e(48833);
        float f = this.strength;
        ANRTrace.a(48833);
        return f;
    }

    public int getLevel() {
        ANRTrace.e(48837);
        int i = this.level;
        ANRTrace.a(48837);
        return i;
    }

    public String getPrefix() {
        ANRTrace.e(48831);
        String str = this.prefix;
        ANRTrace.a(48831);
        return str;
    }

    public String getDescription() {
        ANRTrace.e(48839);
        String str = this.description;
        ANRTrace.a(48839);
        return str;
    }

    public int getPriority() {
        ANRTrace.e(48845);
        int i = this.priority;
        ANRTrace.a(48845);
        return i;
    }

    public String getTitle() {
        ANRTrace.e(48826);
        String str = this.title;
        ANRTrace.a(48826);
        return str;
    }

    /**
     * Returns the node's own list, so a caller adding to it changes this node and bypasses the
     * prefix.
     */
    public ArrayList<String> getInputs() {
        ANRTrace.e(48828);
        ArrayList arrayList = this.inputs;
        ANRTrace.a(48828);
        return arrayList;
    }

    public ArrayList<String> getOutputs() {
        ANRTrace.e(48830);
        ArrayList arrayList = this.outputs;
        ANRTrace.a(48830);
        return arrayList;
    }

    public int getKind() {
        ANRTrace.e(48841);
        int i = this.kind;
        ANRTrace.a(48841);
        return i;
    }

    public ArrayList<String> getTags() {
        ANRTrace.e(48835);
        ArrayList arrayList = this.tags;
        ANRTrace.a(48835);
        return arrayList;
    }

    public String getTag() {
        ANRTrace.e(48824);
        String str = this.tag;
        ANRTrace.a(48824);
        return str;
    }

    public void setRank(int rule) {
        ANRTrace.e(48844);
        this.rank = rule;
        ANRTrace.a(48844);
    }

    public void setStrength(float str) {
        ANRTrace.e(48834);
        this.strength = str;
        ANRTrace.a(48834);
    }

    /**
     * A level above 10 makes FilterGraph.setParts set its face flag.
     */
    public void setLevel(int i) {
        ANRTrace.e(48838);
        this.level = i;
        ANRTrace.a(48838);
    }

    public void setPrefix(String str) {
        ANRTrace.e(48832);
        this.prefix = str;
        ANRTrace.a(48832);
    }

    public void setDescription(String str) {
        ANRTrace.e(48840);
        this.description = this.prefix + str;
        ANRTrace.a(48840);
    }

    public void setPriority(int i) {
        ANRTrace.e(48846);
        this.priority = i;
        ANRTrace.a(48846);
    }

    /**
     * FilterGraph searches the stored, prefixed title for "Face" anywhere, so prefix "x" with
     * title "Face" still matches.
     */
    public void setTitle(String str) {
        ANRTrace.e(48825);
        this.title = this.prefix + str;
        ANRTrace.a(48825);
    }

    public void setKind(int i) {
        ANRTrace.e(48842);
        this.kind = i;
        ANRTrace.a(48842);
    }

    /**
     * Unlike the name setters, tags are stored as given, without the prefix.
     */
    public void addTag(String tag) {
        ANRTrace.e(48836);
        this.tags.add(tag);
        ANRTrace.a(48836);
    }

    public void setTag(String str) {
        ANRTrace.e(48823);
        this.tag = this.prefix + str;
        ANRTrace.a(48823);
    }
}
