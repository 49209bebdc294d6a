package com.elrovio.beautyplus.abtest.data;

import com.elrovio.beautyplus.abtest.ScoreConfig;
import com.elrovio.beautyplus.abtest.model.AbTestItem;

/**
 * A score-dialog experiment sent by the server: the subclass gives its ab code, and ABTestManager
 * hands in the server item whose ab codes contain it. Texts, picture, weight and show threshold
 * come from that item; the storage keys are the ScoreConfig tags followed by the code, so each
 * experiment counts apart.
 */
public abstract class FilterItem implements ScoreConfig {

    /**
     * Null until ABTestManager sets it; while null the experiment is disabled and its texts are
     * null.
     */
    private AbTestItem item;

    public abstract int getCode();

    public int getExperimentCode() {
        return getCode();
    }

    public void setItem(AbTestItem item) {
        this.item = item;
    }

    public AbTestItem getItem() {
        return item;
    }

    @Override
    public int getShowThreshold() {
        // Never below MIN_SHOW_TIMES: a server count of 0 gives MIN_SHOW_TIMES. Without an item,
        // MAX_SHOW_TIMES.
        return item == null ? MAX_SHOW_TIMES : Math.max(MIN_SHOW_TIMES, item.getCount());
    }

    @Override
    public int getImageRes() {
        // The picture comes from getImageUrl.
        return 0;
    }

    @Override
    public int getAbCode() {
        return getCode();
    }

    @Override
    public int getWeight() {
        return item == null ? 0 : item.getWeight();
    }

    @Override
    public String getMessage() {
        return item == null ? null : item.getContentText();
    }

    @Override
    public int getDayInterval() {
        return item == null ? 0 : item.getSchedule();
    }

    @Override
    public String getConfirmText() {
        // The server item carries no button texts, so none are given.
        return null;
    }

    @Override
    public boolean isAutoShow() {
        // Experiments from the server are never shown on their own.
        return false;
    }

    @Override
    public String getCancelText() {
        return null;
    }

    @Override
    public String getTitle() {
        return item == null ? null : item.getTitleText();
    }

    @Override
    public String getEnableKey() {
        // Every key ends in the code so experiments keep separate counters: code 7 gives
        // "TAG_DSCORE_ENABLE_7".
        return "TAG_DSCORE_ENABLE_" + getCode();
    }

    @Override
    public String getImageUrl() {
        return item == null ? null : item.getPictureUrl();
    }

    @Override
    public String getShowCountKey() {
        return SHOW_TAG + "_" + getCode();
    }

    @Override
    public String getSubmitCountKey() {
        return "TAG_DSCORE_SUBMIT_" + getCode();
    }

    @Override
    public String getEnterHomeKey() {
        return ENTER_HOME_TAG + "_" + getCode();
    }

    @Override
    public String getSaveTimesKey() {
        return SAVE_TIME_TAG + "_" + getCode();
    }

    @Override
    public String getSscoreShowKey() {
        return SHOW_SSCORE_TAG + "_" + getCode();
    }

    @Override
    public String getLearnMoreCountKey() {
        return "TAG_DSCORE_LEARN_MORE_" + getCode();
    }

    @Override
    public boolean isEnabled() {
        return item != null;
    }
}
