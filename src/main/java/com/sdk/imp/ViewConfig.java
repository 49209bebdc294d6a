package com.sdk.imp;

import com.sdk.imp.player.Mp4Viewer;

/**
 * Display settings for a video card view: one {@link ViewRule} per control, the video scale type
 * and a visual style. VideoCardAd keeps one instance and hands it to every view it creates, so
 * changes only reach views created afterwards.
 *
 * <p>The landscape views name the rules by control (countDown, skip, ...) and the portrait views
 * add a "Rule" suffix (countDownRule, skipRule, ...). Each suffixed field is the same object as
 * its short one, so a setting made through either name is seen through both.
 */
public class ViewConfig {

    /** Style values for {@link #style}. */
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_FULLSCREEN = 1;

    /** Visibility, delay and margins for one control of the video card. */
    public static class ViewRule {
        /** False hides the control for the whole playback. */
        public boolean visible = true;
        /**
         * Playback position in seconds from which the control may show; -1 means "not set", and
         * the views then use the video's skip offset.
         */
        public int showAfter = -1;
        /** Margins in pixels; -1 keeps the margin from the layout. */
        public int leftMargin = -1;
        public int topMargin = -1;
        public int rightMargin = -1;
        public int bottomMargin = -1;

        /**
         * All controls are visible, no delay is set and layout margins are kept.
         */
        public ViewRule() {
        }

        public ViewRule(boolean visible) {
            this.visible = visible;
        }

        /**
         * Returns this for chaining. For example, setMargins(0, 24, 24, -1) keeps the layout's
         * bottom margin.
         */
        public ViewRule setMargins(int left, int top, int right, int bottom) {
            leftMargin = left;
            topMargin = top;
            rightMargin = right;
            bottomMargin = bottom;
            return this;
        }
    }

    /**
     * Each control gets its own instance with the ViewRule() defaults.
     */
    public final ViewRule autoClose = new ViewRule();
    public final ViewRule countDown = new ViewRule();
    public final ViewRule learnMore = new ViewRule();
    public final ViewRule mute = new ViewRule();
    public final ViewRule progress = new ViewRule();
    public final ViewRule replay = new ViewRule();
    public final ViewRule skip = new ViewRule();
    public final ViewRule sponsored = new ViewRule();

    /**
     * These must follow the fields they alias, because initializers run in declaration order and a
     * forward reference here would not compile. All are final, so the pairs cannot drift apart.
     */
    public final ViewRule autoCloseRule = autoClose;
    public final ViewRule countDownRule = countDown;
    public final ViewRule learnMoreRule = learnMore;
    public final ViewRule muteRule = mute;
    public final ViewRule progressRule = progress;
    /** The progress bar is the "progress" control. */
    public final ViewRule progressBarRule = progress;
    public final ViewRule replayRule = replay;
    public final ViewRule skipRule = skip;
    public final ViewRule sponsoredRule = sponsored;

    /** One of Mp4Viewer.SCALE_NONE, SCALE_FIT or SCALE_CROP. */
    public int scaleType = Mp4Viewer.SCALE_CROP;

    /** {@link #STYLE_DEFAULT} or {@link #STYLE_FULLSCREEN}, set through VideoCardAd.setVisualStyle. */
    public int style = STYLE_DEFAULT;
}
