/*
 * Describes one function entry in an AR panel row as a mutable pair of a kind code and an icon
 * resource id, with each getter and setter wrapped in paired ANRTrace enter and exit calls.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import com.res.ANRTrace;

public class ArPanelItem {

    /** 素材商店 */
    public static final int TYPE_STORE = 1;
    public static final int TYPE_GROUP = 2;
    /** 跳转Montage */
    public static final int TYPE_MONTAGE = 3;
    /** 素材回收站 */
    public static final int TYPE_TRASH = 4;
    /** Montage新建 */
    public static final int TYPE_ADD = 5;
    public static final int TYPE_MORE = 6;


    /**
     * Holds one of the TYPE_ constants; panels compare it, for example against TYPE_MONTAGE, to
     * choose what a click does.
     */
    private int kind;
    /**
     * Drawable resource id for the entry's icon; MontageArPanel passes -1 when it builds an item
     * only to post a click.
     */
    private int resId;

    public ArPanelItem(int kind, int resId) {
        this.kind = kind;
        this.resId = resId;
    }


    public int getKind() {
        ANRTrace.enter(24972);
        int iKind = kind;
        ANRTrace.exit(24972);
        return iKind;
    }

    public int getResId() {
        ANRTrace.enter(24974);
        int iResId = resId;
        ANRTrace.exit(24974);
        return iResId;
    }


    public void setKind(int kind) {
        ANRTrace.enter(24973);
        this.kind = kind;
        ANRTrace.exit(24973);
    }
    public void setResId(int resId) {
        ANRTrace.enter(24975);
        this.resId = resId;
        ANRTrace.exit(24975);
    }

}
