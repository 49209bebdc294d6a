/*
 * Gson maps a makeup style package's config JSON onto this class. Each top-level key (blusher,
 * brow, eye, lip, eyeshadow, blush, contact_lens) becomes one MakeupItem, and a key the JSON lacks
 * leaves its field null. A MakeupItem carries one part's icon path, display name, slider value,
 * alpha and file name. Callers read items through the getters. Only blusher, brow, eye and lip
 * have setters and ANRTrace brackets; eyeShadow, blush and contactLens are read-only.
 */
package com.elrovio.beautymain.data;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

/**
 * 美妆样式包中的 config json数据
 */

public class MakeupSuitConfig {


    /**
     * blusher and blush are separate keys in separate fields, so a JSON that uses only one of them
     * leaves the other null.
     */
    @SerializedName("blusher")
    private MakeupItem blusher;

    @SerializedName("brow")
    private MakeupItem brow;

    @SerializedName("eye")
    private MakeupItem eye;

    @SerializedName("lip")
    private MakeupItem lip;

    /**
     * Gson matches the key exactly as written, so a JSON spelling it eyeShadow or eye_shadow would
     * leave this field null.
     */
    @SerializedName("eyeshadow")
    private MakeupItem eyeShadow;

    @SerializedName("blush")
    private MakeupItem blush;

    @SerializedName("contact_lens")
    private MakeupItem contactLens;

    /**
     * Returns null when the package has no such key, and the same holds for every getter here, so
     * callers must check.
     */
    public MakeupItem getEyeShadow() {
        return eyeShadow;
    }

    public MakeupItem getBlush() {
        return blush;
    }

    public MakeupItem getContactLens() {
        return contactLens;
    }


    public MakeupItem  getBlusher(){
        ANRTrace.enter(13961);
        MakeupItem makeupItem = blusher;
        ANRTrace.exit(13961);
        return makeupItem;
    }

    public MakeupItem getBrow() {
        ANRTrace.enter(13963);
        MakeupItem makeupItem = brow;
        ANRTrace.exit(13963);
        return makeupItem;
    }

    public MakeupItem getEye() {
        ANRTrace.enter(13965);
        MakeupItem makeupItem = eye;
        ANRTrace.exit(13965);
        return makeupItem;
    }

    public MakeupItem getLip() {
        ANRTrace.enter(13967);
        MakeupItem makeupItem = lip;
        ANRTrace.exit(13967);
        return makeupItem;
    }

    public void setBlusher(MakeupItem blusher) {
        ANRTrace.enter(13962);
        this.blusher = blusher;
        ANRTrace.exit(13962);
    }

    public void setBrow(MakeupItem brow) {
        ANRTrace.enter(13964);
        this.brow = brow;
        ANRTrace.exit(13964);
    }

    public void setEye(MakeupItem eye) {
        ANRTrace.enter(13966);
        this.eye = eye;
        ANRTrace.exit(13966);
    }

    public void setLip(MakeupItem lip) {
        ANRTrace.enter(13968);
        this.lip = lip;
        ANRTrace.exit(13968);
    }

    /**
     * One makeup part of a style: an icon path, a display name and its default slider value.
     */
    public static class MakeupItem {
        @SerializedName("icon_path")
        private String iconPath;

        @SerializedName("name")
        private String name;

        /**
         * If the JSON has no slider_value, Gson leaves it at 0.
         */
        @SerializedName("slider_value")
        private int sliderValue;

        /**
         * Strength of the item in a suit, 0-100.
         */
        @SerializedName("alpha")
        private int alpha;

        /**
         * The item's material file, relative to the suit's folder.
         */
        @SerializedName("file_name")
        private String fileName;

        /**
         * Returns 0 when alpha is absent, and no range check is made. alpha and fileName have no
         * setters, so only Gson fills them.
         */
        public int getAlpha() {
            return alpha;
        }

        /**
         * Returned unchanged; this class builds no full path from it.
         */
        public String getFileName() {
            return fileName;
        }


        /**
         * Returns null when the JSON has no icon_path.
         */
        public String getIconPath() {
            ANRTrace.enter(25983);
            String str = iconPath;
            ANRTrace.exit(25983);
            return str;
        }

        public String getName() {
            ANRTrace.enter(25981);
            String str = name;
            ANRTrace.exit(25981);
            return str;
        }

        public int getSliderValue() {
            ANRTrace.enter(25985);
            int i = sliderValue;
            ANRTrace.exit(25985);
            return i;
        }

        public void setIconPath(String iconPath) {
            ANRTrace.enter(25984);
            this.iconPath = iconPath;
            ANRTrace.exit(25984);
        }

        public void setName(String name) {
            ANRTrace.enter(25982);
            this.name = name;
            ANRTrace.exit(25982);
        }

        /**
         * Accepts any int; nothing limits it to a slider's range.
         */
        public void setSliderValue(int sliderValue) {
            ANRTrace.enter(25986);
            this.sliderValue = sliderValue;
            ANRTrace.exit(25986);
        }
    }


}
