/*
 * Describes one score-dialog experiment: the text, image and ab code it shows, the weight and
 * threshold that gate it, and the storage keys under which its counters and flags are kept.
 */
package com.elrovio.beautyplus.abtest;

public interface ScoreConfig {
    String SHOW_TAG = "TAG_DSCORE_SHOW";
    // 进入首页次数
    String ENTER_HOME_TAG = "TAG_ENTER_HOME_TAG";
    // 保存次数
    String SAVE_TIME_TAG = "TAG_SAVE_TIME_TAG";
    String SHOW_SSCORE_TAG = "TAG_SHOW_SSCORE_TAG";

    int MAX_SHOW_TIMES = 5;
    int MIN_SHOW_TIMES = 1;

    int getShowThreshold();

    int getImageRes();

    int getAbCode();

    /**
     * The helper compares this weight with a stored random draw in 1 to 100, so a weight of 30
     * admits draws 1 to 30.
     */
    int getWeight();

    String getMessage();

    int getDayInterval();

    String getConfirmText();

    boolean isAutoShow();

    String getCancelText();

    String getTitle();

    String getEnableKey();

    String getImageUrl();

    String getShowCountKey();

    String getSubmitCountKey();

    String getEnterHomeKey();

    String getSaveTimesKey();

    String getSscoreShowKey();

    // 已经自动弹出
    String getLearnMoreCountKey();

    boolean isEnabled();
}
