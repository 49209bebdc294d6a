/*
 * Serializable state for one adjustable item in the face or body beauty panel: its type, name,
 * icon resource, selection, current and default progress, prompt flag and enabled flag. A new
 * object starts enabled, with the prompt shown, and every other field holds its Java default:
 * progress 0, unselected and source type 0, which is SOURCE_TYPE_BEAUTY_FACE. Each accessor reads
 * or writes exactly one field between ANRTrace.begin and end calls that use the same number. The
 * class holds no derived state and does no validation.
 */
package com.elrovio.beautyplus.data;

import com.elrovio.camera.BeautyDefaults;
import com.res.ANRTrace;

import java.io.Serializable;

public class BeautyFaceBodyEntity implements Serializable {

    /**
     * Because 0 is the face value, an entity whose source type is never set counts as a face item.
     */
    public static final int SOURCE_TYPE_BEAUTY_FACE = 0;
    public static final int SOURCE_TYPE_BEAUTY_BODY = 1;

    @BeautyDefaults.BeautyType
    private int beautyEntityType;
    private String beautyEntityName;
    private int drawableResId;
    private boolean isSelected;
    @SourceType
    private int sourceType;
    /**
     * Current and default progress are stored separately and never clamped, so setProgress(150)
     * keeps 150. Changing progress leaves defaultProgress as it was.
     */
    private int progress;
    private int defaultProgress;
    private boolean mShowPrompt = true;
    private boolean isEnable;

    /**
     * Only isEnable needs setting here, because the field initializer has already made mShowPrompt
     * true before this body runs.
     */
    public BeautyFaceBodyEntity() {
        isEnable = true;
    }

    public int getSourceType() {
        ANRTrace.begin(723);
        int sourceType = this.sourceType;
        ANRTrace.end(723);
        return sourceType;
    }

    public void setSourceType(@SourceType int sourceType) {
        ANRTrace.begin(724);
        this.sourceType = sourceType;
        ANRTrace.end(724);
    }

    public boolean isSelected() {
        ANRTrace.begin(725);
        boolean selected = isSelected;
        ANRTrace.end(725);
        return selected;
    }

    public void setSelected(boolean selected) {
        ANRTrace.begin(726);
        isSelected = selected;
        ANRTrace.end(726);
    }

    public String getBeautyName() {
        ANRTrace.begin(727);
        String beautyEntityName = this.beautyEntityName;
        ANRTrace.end(727);
        return beautyEntityName;
    }

    public void setBeautyName(String beautyEntityName) {
        ANRTrace.begin(728);
        this.beautyEntityName = beautyEntityName;
        ANRTrace.end(728);
    }

    public int getBeautyType() {
        ANRTrace.begin(729);
        int beautyEntityType = this.beautyEntityType;
        ANRTrace.end(729);
        return beautyEntityType;
    }

    public void setBeautyType(@BeautyDefaults.BeautyType int beautyEntityType) {
        ANRTrace.begin(730);
        this.beautyEntityType = beautyEntityType;
        ANRTrace.end(730);
    }

    public int getDrawableResId() {
        ANRTrace.begin(731);
        int drawableResId = this.drawableResId;
        ANRTrace.end(731);
        return drawableResId;
    }

    public void setDrawableResId(int drawableResId) {
        ANRTrace.begin(732);
        this.drawableResId = drawableResId;
        ANRTrace.end(732);
    }

    public int getProgress() {
        ANRTrace.begin(733);
        int progress = this.progress;
        ANRTrace.end(733);
        return progress;
    }

    public void setProgress(int progress) {
        ANRTrace.begin(734);
        this.progress = progress;
        ANRTrace.end(734);
    }

    public int getDefaultProgress() {
        ANRTrace.begin(735);
        int defaultProgress = this.defaultProgress;
        ANRTrace.end(735);
        return defaultProgress;
    }

    public void setDefaultProgress(int defaultProgress) {
        ANRTrace.begin(736);
        this.defaultProgress = defaultProgress;
        ANRTrace.end(736);
    }

    public boolean isShowPrompt() {
        ANRTrace.begin(737);
        boolean showPrompt = mShowPrompt;
        ANRTrace.end(737);
        return showPrompt;
    }

    public void setShowPrompt(boolean showPrompt) {
        ANRTrace.begin(738);
        this.mShowPrompt = showPrompt;
        ANRTrace.end(738);
    }

    public boolean isEnable() {
        ANRTrace.begin(739);
        boolean enable = isEnable;
        ANRTrace.end(739);
        return enable;
    }

    public void setEnable(boolean enable) {
        ANRTrace.begin(740);
        isEnable = enable;
        ANRTrace.end(740);
    }

    /**
     * Declared with no members or meta-annotations, so it lists no allowed values. setSourceType
     * stores whatever int it receives.
     */
    private @interface SourceType {
    }
}
