/*
 * Draws a rounded download button that moves through three stages: a label or icon before
 * downloading, a circular progress indicator, and a label after downloading. Five child views are
 * built lazily and stacked at the centre by the constructor, and one shared Executer is also
 * created lazily. Callers chain Executer setters to record style, stage, texts, widths and
 * progress, and then call execute(), which applies them to the children. execute() lays the
 * children out either at once, or through a 300 ms transition when progress mode and animation are
 * both on. resetExecuter() clears the per-run flags so that a new chain starts from the kept
 * style, stage and widths.
 */
package com.elrovio.store;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.animation.AnimationTransitionKt;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.CircleDownloadProgressView;
import com.elrovio.widget.IconFrontView;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.HashMap;

/**
 * Each method brackets its body with ANRTrace.enter and exit, using a number that is fixed per
 * method and shared by no other method in this file.
 */
public final class XDownloadButton extends FrameLayout {

    /**
     * Each child view is made on its first getter call, but the constructor calls every getter, so
     * all five exist once construction ends.
     */
    private final Lazy tvDownloadBefore;
    private final Lazy ivPro;
    private final Lazy ifDownloadBefore;
    private final Lazy tvDownloadNext;
    private final Lazy cvDownload;

    @NonNull
    public final TextView getTvDownloadBefore() {
        ANRTrace.enter(20610);
        TextView value = (TextView) this.tvDownloadBefore.getValue();
        ANRTrace.exit(20610);
        return value;
    }

    @NonNull
    public final ImageView getIvPro() {
        ANRTrace.enter(20611);
        ImageView value = (ImageView) this.ivPro.getValue();
        ANRTrace.exit(20611);
        return value;
    }

    @NonNull
    public final IconFrontView getIfDownloadBefore() {
        ANRTrace.enter(20612);
        IconFrontView value = (IconFrontView) this.ifDownloadBefore.getValue();
        ANRTrace.exit(20612);
        return value;
    }

    @NonNull
    public final TextView getTvDownloadNext() {
        ANRTrace.enter(20613);
        TextView value = (TextView) this.tvDownloadNext.getValue();
        ANRTrace.exit(20613);
        return value;
    }

    @NonNull
    public final CircleDownloadProgressView getCvDownload() {
        ANRTrace.enter(20614);
        CircleDownloadProgressView value = (CircleDownloadProgressView) this.cvDownload.getValue();
        ANRTrace.exit(20614);
        return value;
    }

    /**
     * Holds the single Executer for this button. Every getExecuter() and resetExecuter() call
     * returns the same instance, so settings from earlier chains carry over.
     */
    private final Lazy executer;

    private final Executer getExecuter() {
        ANRTrace.enter(20615);
        Executer value = (Executer) this.executer.getValue();
        ANRTrace.exit(20615);
        return value;
    }

    /**
     * Clears only animate, backgroundChanged and progressMode. Stage, style, texts, widths and
     * progress stay as they were, so a chain that sets nothing else re-lays out the current stage
     * with no animation.
     */
    @NonNull
    public final Executer resetExecuter() {
        ANRTrace.enter(20616);
        Executer executer = getExecuter();
        executer.setAnimate(false);
        executer.setBackgroundChanged(false);
        executer.setProgressMode(false);
        Executer result = getExecuter();
        ANRTrace.exit(20616);
        return result;
    }

    /**
     * Passes mask 6, so attrs becomes null and defStyle becomes 0.
     */
    @JvmOverloads
    public XDownloadButton(@NonNull Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Passes mask 4, so only defStyle falls back to 0.
     */
    @JvmOverloads
    public XDownloadButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * The lazy fields must be set before the addView calls below, because each getter reads its
     * Lazy, and a null field there would throw.
     */
    @JvmOverloads
    public XDownloadButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        this.tvDownloadBefore = LazyKt.lazy(new XDownloadButtonTvDownloadBeforeInitializer(context));
        this.ivPro = LazyKt.lazy(new XDownloadButtonIvProInitializer(context));
        this.ifDownloadBefore = LazyKt.lazy(new XDownloadButtonIfDownloadBeforeInitializer(context));
        this.tvDownloadNext = LazyKt.lazy(new XDownloadButtonTvDownloadNextInitializer(context));
        this.cvDownload = LazyKt.lazy(new XDownloadButtonCvDownloadInitializer(context));
        // Supplies the Lazy for executer. The Executer constructor sets this button's background,
        // so that happens on the first getExecuter() call and not during construction.
        final class ExecuterFactory extends Lambda implements Function0 {
            final XDownloadButton xDownloadButton;

            @NonNull
            public final Executer invokeTyped() {
                ANRTrace.enter(24600);
                Executer executer = new Executer(xDownloadButton);
                ANRTrace.exit(24600);
                return executer;
            }

            @Override
            public Object invoke() {
                ANRTrace.enter(24599);
                Executer executer = this.invokeTyped();
                ANRTrace.exit(24599);
                return executer;
            }

            ExecuterFactory(final XDownloadButton $receiver) {
                super(0);
                this.xDownloadButton = $receiver;
            }
        }
        this.executer = LazyKt.lazy(new ExecuterFactory(this));
        ImageView proIcon = this.getIvPro();
        // Gravity 17 centres the 18dp pro icon. The 4dp right margin moves its centre slightly
        // left of the button's centre.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewUtils.dpToPx(18), ViewUtils.dpToPx(18), 17);
        params.setMargins(0, 0, ViewUtils.dpToPx(4), 0);
        this.addView(proIcon, params);
        // The two labels wrap their content (-2) and are centred. Because they are added after the
        // icon, they draw above it.
        this.addView(this.getTvDownloadNext(), new FrameLayout.LayoutParams(-2, -2, 17));
        this.addView(this.getTvDownloadBefore(), new FrameLayout.LayoutParams(-2, -2, 17));
        // The progress ring (15dp) and the before icon (16dp) are added last, so they draw above
        // the labels at the same centre.
        this.addView(this.getCvDownload(), new FrameLayout.LayoutParams(ViewUtils.dpToPx(15), ViewUtils.dpToPx(15), 17));
        this.addView(this.getIfDownloadBefore(), new FrameLayout.LayoutParams(ViewUtils.dpToPx(16), ViewUtils.dpToPx(16), 17));
    }

    // Bits of the mask select the default value for the matching argument.
    public XDownloadButton(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 with defStyle 5 becomes (context, null, 5), while mask 0 passes both
        // arguments through unchanged.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    private final void setProgress(int progress) {
        ANRTrace.enter(20617);
        this.getCvDownload().setProgress(progress);
        ANRTrace.exit(20617);
    }

    /**
     * Static entry point that execute() uses to push the stored progress into the ring view.
     */
    public static final void updateProgress(XDownloadButton button, int progress) {
        ANRTrace.enter(20618);
        button.setProgress(progress);
        ANRTrace.exit(20618);
    }

    /**
     * The map is created on the first lookup. A null result from findViewById is stored, but it
     * reads back as a miss, so that id is searched again on every later call.
     */
    public View _$_findCachedViewById(int id) {
        ANRTrace.enter(20619);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        ANRTrace.exit(20619);
        return view;
    }

    /**
     * Empties the map without dropping it. Before the first lookup the map is still null, and the
     * call does nothing.
     */
    public void clearViewCache() {
        ANRTrace.enter(20620);
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
        ANRTrace.exit(20620);
    }

    private HashMap viewCache;

    /**
     * Builder that records the intended look and applies nothing to the views, apart from the
     * before and next setters and setTextSize, until execute() runs. The static accessors let the
     * layout task in execute() read private state.
     */
    public static final class Executer {
        /**
         * Stage 1 shows the before label or icon, 2 shows the progress ring, and 3 shows the next
         * label. Any other value leaves the layout untouched.
         */
        private int stage;
        private Paint paint;
        /**
         * Measured text widths in pixels. They are kept so that the pro icon in style 2 can be
         * offset by half the text width.
         */
        private float textWidthBefore;
        private int progress;
        /**
         * Set only by withStyle when the style really changes. It tells execute() to swap the
         * background and recolour the children.
         */
        private boolean backgroundChanged;
        @NonNull
        private final XDownloadButton button;
        /**
         * Button widths in pixels for stage 1 and for stages 2 and 3. Both start at 48dp and are
         * reset by the before and next setters or by setMinWidth.
         */
        private float widthBefore;
        private float textWidthNext;
        private float widthNext;
        private Drawable background;
        private int style;
        /**
         * Set by withStage only when the stage changes. It is read only in progress mode, to
         * decide whether to run the 300 ms transition.
         */
        private boolean animate;
        private boolean progressMode;

        /**
         * These static accessors are used by ExecuteTask, which runs in a separate class and
         * cannot reach the private fields directly.
         */
        public static final int getStage(final XDownloadButton.Executer $this) {
            ANRTrace.enter(14277);
            int stage = $this.stage;
            ANRTrace.exit(14277);
            return stage;
        }

        public static final void setStage(final XDownloadButton.Executer $this, final int value) {
            ANRTrace.enter(14278);
            $this.stage = value;
            ANRTrace.exit(14278);
        }

        public static final float getWidthBefore(final XDownloadButton.Executer $this) {
            ANRTrace.enter(14279);
            float width = $this.widthBefore;
            ANRTrace.exit(14279);
            return width;
        }

        public static final void setWidthBefore(final XDownloadButton.Executer $this, final float value) {
            ANRTrace.enter(14280);
            $this.widthBefore = value;
            ANRTrace.exit(14280);
        }

        public static final int getStyle(final XDownloadButton.Executer $this) {
            ANRTrace.enter(14281);
            int style = $this.style;
            ANRTrace.exit(14281);
            return style;
        }

        public static final void setStyle(final XDownloadButton.Executer $this, final int value) {
            ANRTrace.enter(14282);
            $this.style = value;
            ANRTrace.exit(14282);
        }

        public static final float getTextWidthBefore(final XDownloadButton.Executer $this) {
            ANRTrace.enter(14283);
            float width = $this.textWidthBefore;
            ANRTrace.exit(14283);
            return width;
        }

        public static final void setTextWidthBefore(final XDownloadButton.Executer $this, final float value) {
            ANRTrace.enter(14284);
            $this.textWidthBefore = value;
            ANRTrace.exit(14284);
        }

        public static final float getWidthNext(final XDownloadButton.Executer $this) {
            ANRTrace.enter(14285);
            float width = $this.widthNext;
            ANRTrace.exit(14285);
            return width;
        }

        public static final void setWidthNext(final XDownloadButton.Executer $this, final float value) {
            ANRTrace.enter(14286);
            $this.widthNext = value;
            ANRTrace.exit(14286);
        }

        public static final float getTextWidthNext(final XDownloadButton.Executer $this) {
            ANRTrace.enter(14287);
            float width = $this.textWidthNext;
            ANRTrace.exit(14287);
            return width;
        }

        public static final void setTextWidthNext(final XDownloadButton.Executer $this, final float value) {
            ANRTrace.enter(14288);
            $this.textWidthNext = value;
            ANRTrace.exit(14288);
        }

        /**
         * Starts at style 1 and stage 1 with both widths at 48dp, and sets the style 1 background
         * at once. backgroundChanged stays false, so the style 1 text colours are applied only
         * after a later style change.
         */
        public Executer(@NonNull XDownloadButton xDownloadButton) {
            Intrinsics.checkNotNullParameter(xDownloadButton, "xDownloadButton");
            button = xDownloadButton;
            this.style = 1;
            this.stage = 1;
            this.widthBefore = ViewUtils.dpToPxF(48);
            this.widthNext = ViewUtils.dpToPxF(48);
            // Flag 1 is Paint.ANTI_ALIAS_FLAG. This paint only measures text for the width
            // calculations and never draws.
            this.paint = new Paint(1);
            this.paint.setTextSize(ViewUtils.dpToPxF(10));
            this.background = this.createBackground(this.style);
            xDownloadButton.setBackground(this.background);
        }

        /**
         * Empty apart from the trace calls.
         */
        @StyleAnnotation
        private static void noopStageMarker() {
            ANRTrace.enter(14262);
            ANRTrace.exit(14262);
        }

        @NonNull
        public final XDownloadButton getButton() {
            ANRTrace.enter(14276);
            XDownloadButton result = button;
            ANRTrace.exit(14276);
            return result;
        }

        public final boolean isBackgroundChanged() {
            ANRTrace.enter(14258);
            boolean result = backgroundChanged;
            ANRTrace.exit(14258);
            return result;
        }

        public final void setBackgroundChanged(boolean value) {
            ANRTrace.enter(14259);
            backgroundChanged = value;
            ANRTrace.exit(14259);
        }

        public final boolean isAnimate() {
            ANRTrace.enter(14260);
            boolean result = animate;
            ANRTrace.exit(14260);
            return result;
        }

        public final void setAnimate(boolean value) {
            ANRTrace.enter(14261);
            animate = value;
            ANRTrace.exit(14261);
        }

        /** setAnimate for a call chain. */
        @NonNull
        public final Executer setAnimated(boolean value) {
            setAnimate(value);
            return this;
        }

        /** The text before downloading, with the default width range (48dp to a third of the screen). */
        @NonNull
        public final Executer setDownloadBefore(@NonNull String downloadBefore) {
            return setDownloadBefore$default(this, downloadBefore, 0f, 0f, 6, null);
        }

        /** The text after downloading, with the default width range. */
        @NonNull
        public final Executer setDownloadNext(@NonNull String downloadNext) {
            return setDownloadNext$default(this, downloadNext, 0f, 0f, 6, null);
        }

        /** The label before downloading, at least minWidth wide and at most a third of the screen. */
        @NonNull
        public final Executer withText(@NonNull String text, float minWidth) {
            return setDownloadBefore$default(this, text, minWidth, 0f, 4, null);
        }

        /**
         * Bit 2 of the mask replaces minWidth with 48dp, and bit 4 replaces maxWidth with a third
         * of the shorter screen side. With mask 6 both defaults apply, while withText passes 4 and
         * keeps its own minWidth.
         */
        public static Executer setDownloadBefore$default(Executer executer, String text, float minWidth, float maxWidth, int mask, Object marker) {
            ANRTrace.enter(14268);
            if ((mask & 2) != 0) {
                minWidth = ViewUtils.dpToPxF(48);
            }

            if ((mask & 4) != 0) {
                maxWidth = DeviceUtils.getMinScreenSide() / 3.0F;
            }

            Executer result = executer.setDownloadBefore(text, minWidth, maxWidth);
            ANRTrace.exit(14268);
            return result;
        }

        @FilterKindAnnotation
        private static void noopStyleMarker() {
            ANRTrace.enter(14263);
            ANRTrace.exit(14263);
        }

        /**
         * Only stores the value. execute() pushes it to the ring, and only when progressMode is
         * true.
         */
        @NonNull
        public final Executer withProgress(int progress) {
            ANRTrace.enter(14265);
            this.progress = progress;
            ANRTrace.exit(14265);
            return this;
        }

        public final boolean isProgressMode() {
            ANRTrace.enter(14256);
            boolean result = progressMode;
            ANRTrace.exit(14256);
            return result;
        }

        public final void setProgressMode(boolean value) {
            ANRTrace.enter(14257);
            progressMode = value;
            ANRTrace.exit(14257);
        }

        @NonNull
        public final Executer withProgressMode(boolean progressMode) {
            ANRTrace.enter(14273);
            this.progressMode = progressMode;
            ANRTrace.exit(14273);
            return this;
        }

        /**
         * Setting the same stage again leaves animate unchanged. A real change forces animate to
         * true, and it stays true until resetExecuter() clears it.
         */
        @NonNull
        public final Executer withStage(@FilterKindAnnotation int stage) {
            ANRTrace.enter(14272);
            if (this.stage == stage) {
                ANRTrace.exit(14272);
                return this;
            } else {
                this.stage = stage;
                this.animate = true;
                ANRTrace.exit(14272);
                return this;
            }
        }

        /**
         * Style 1 is white with a 1dp Primary_A stroke, and style 3 is black40 with a 0.5dp
         * white30 stroke. Any other style gets no fill, only the rounded corners.
         */
        private final Drawable createBackground(int style) {
            ANRTrace.enter(14264);
            GradientDrawable drawable = new GradientDrawable();
            switch (style) {
                case 1:
                    drawable.setColor(ViewUtils.getColor(ResCOLOR.white));
                    drawable.setStroke(ViewUtils.dpToPx(1), ViewUtils.getColor(ResCOLOR.Primary_A));
                    break;
                case 2:
                    // Type 1 is RADIAL_GRADIENT. The 100dp radius is centred above the top edge (y
                    // = -1), so the dark blend spreads from the top.
                    drawable.setGradientType(1);
                    drawable.setGradientRadius(ViewUtils.dpToPxF(100));
                    drawable.setGradientCenter(0.5F, -1.0F);
                    drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                    drawable.setColors(new int[]{ViewUtils.getColor(ResCOLOR.Premium_Black), ViewUtils.getColor(ResCOLOR.color_222222)});
                    break;
                case 3:
                    drawable.setColor(ViewUtils.getColor(ResCOLOR.black40));
                    drawable.setStroke((int) ViewUtils.dpToPxF(0.5F), ViewUtils.getColor(ResCOLOR.white30));
                    break;
                // Three-colour linear gradient from left to right. The gradient centre is set but
                // not used by a linear gradient.
                case 4:
                    drawable.setGradientCenter(2.0F, 0.5F);
                    drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    drawable.setColors(new int[]{ViewUtils.getColor(ResCOLOR.color_ff48b1), ViewUtils.getColor(ResCOLOR.color_fe537f), ViewUtils.getColor(ResCOLOR.color_fd5a5c)});
                    break;
                default:
                    break;
            }

            // A 23dp radius gives every style the same pill outline.
            drawable.setCornerRadius(ViewUtils.dpToPxF(23));
            ANRTrace.exit(14264);
            return drawable;
        }

        public static Executer setDownloadNext$default(Executer executer, String text, float minWidth, float maxWidth, int mask, Object marker) {
            ANRTrace.enter(14270);
            if ((mask & 2) != 0) {
                minWidth = ViewUtils.dpToPxF(48);
            }

            if ((mask & 4) != 0) {
                maxWidth = DeviceUtils.getMinScreenSide() / 3.0F;
            }

            Executer result = executer.setDownloadNext(text, minWidth, maxWidth);
            ANRTrace.exit(14270);
            return result;
        }

        /**
         * Rebuilds the drawable only when the style differs, and setting the same style keeps
         * backgroundChanged as it was. The new background reaches the button only through
         * execute().
         */
        @NonNull
        public final Executer withStyle(@StyleAnnotation int style) {
            ANRTrace.enter(14274);
            if (this.style == style) {
                ANRTrace.exit(14274);
                return this;
            } else {
                this.backgroundChanged = true;
                this.style = style;
                this.background = this.createBackground(style);
                ANRTrace.exit(14274);
                return this;
            }
        }

        /**
         * Switches stage 1 to icon-only mode. The width comes from dp without clamping, for
         * example 30 becomes dpToPx(30). The before label is hidden and the icon shown.
         */
        @NonNull
        public final Executer setMinWidth(int width) {
            ANRTrace.enter(14266);
            this.widthBefore = ViewUtils.dpToPx(width);
            ViewUtils.gone((View) this.button.getTvDownloadBefore());
            ViewUtils.visible((View) this.button.getIfDownloadBefore());
            ANRTrace.exit(14266);
            return this;
        }

        /**
         * Measures with the current paint, so setTextSize has to come first for the width to match
         * the shown text. The call also switches stage 1 back from icon to label.
         */
        @NonNull
        public final Executer setDownloadBefore(@NonNull String downloadBefore, float minWidth, float maxWidth) {
            ANRTrace.enter(14267);
            Intrinsics.checkNotNullParameter(downloadBefore, "downloadBefore");
            this.textWidthBefore = this.paint.measureText(downloadBefore);
            // Clamped as text width + 20dp, raised to minWidth, then capped at maxWidth. At
            // density 2, a 60px text gives 100px, and max(96, 100) = 100, which stays 100 under
            // any cap above it. If maxWidth is below minWidth, maxWidth wins.
            this.widthBefore = Math.min(maxWidth, Math.max(minWidth, this.textWidthBefore + ViewUtils.dpToPxF(20)));
            this.button.getTvDownloadBefore().setText(downloadBefore);
            ViewUtils.visible((View) this.button.getTvDownloadBefore());
            ViewUtils.gone((View) this.button.getIfDownloadBefore());
            ANRTrace.exit(14267);
            return this;
        }

        /**
         * Uses the same clamp as the before text. The result sets the width used in both stage 2
         * and stage 3.
         */
        @NonNull
        public final Executer setDownloadNext(@NonNull String downloadNext, float minWidth, float maxWidth) {
            ANRTrace.enter(14269);
            Intrinsics.checkNotNullParameter(downloadNext, "downloadNext");
            this.textWidthNext = this.paint.measureText(downloadNext);
            this.widthNext = Math.min(maxWidth, Math.max(minWidth, this.textWidthNext + ViewUtils.dpToPxF(20)));
            this.button.getTvDownloadNext().setText(downloadNext);
            ANRTrace.exit(14269);
            return this;
        }

        /**
         * The paint size is in pixels and the labels use unit 1 (dip), so measurement and display
         * agree for the same dp value.
         */
        @NonNull
        public final Executer setTextSize(int textSize) {
            ANRTrace.enter(14271);
            this.paint.setTextSize(ViewUtils.dpToPxF(textSize));
            this.button.getTvDownloadBefore().setTextSize(1, (float) textSize);
            this.button.getTvDownloadNext().setTextSize(1, (float) textSize);
            ANRTrace.exit(14271);
            return this;
        }

        /**
         * Must come after the chain of setters. Nothing here clears the flags, so without
         * resetExecuter() a later execute() recolours again and may animate again.
         */
        public final void execute() {
            ANRTrace.enter(14275);
            if (backgroundChanged) {
                button.setBackground(this.background);
                // Any style other than 1 sits on a dark or coloured fill, so it gets white text
                // and a white ring. Style 1 uses primary colours on white.
                if (this.style != 1) {
                    button.getTvDownloadBefore().setTextColor(ViewUtils.getColor(ResCOLOR.white));
                    button.getTvDownloadNext().setTextColor(ViewUtils.getColor(ResCOLOR.white));
                    button.getCvDownload().setmMaskCircleColor(ViewUtils.getColor(ResCOLOR.white20));
                    button.getCvDownload().setmCircleColor(ViewUtils.getColor(ResCOLOR.white));
                } else {
                    button.getTvDownloadBefore().setTextColor(ViewUtils.getColor(ResCOLOR.Primary_A));
                    button.getTvDownloadNext().setTextColor(ViewUtils.getColor(ResCOLOR.Primary_A));
                    button.getCvDownload().setmMaskCircleColor(ViewUtils.getColor(ResCOLOR.Primary_C));
                    button.getCvDownload().setmCircleColor(ViewUtils.getColor(ResCOLOR.Primary_A));
                }
            }

            // Lays out the child views for the current stage.
            final class ExecuteTask extends Lambda implements Function0 {
                final XDownloadButton.Executer executer;

                ExecuteTask(final XDownloadButton.Executer $receiver) {
                    super(0);
                    this.executer = $receiver;
                }

                public final void invokeTyped() {
                    ANRTrace.enter(1845);
                    // Each stage sets the button size from its stored width and chooses which
                    // children are visible through alpha. The views stay attached and are only
                    // faded.
                    switch (XDownloadButton.Executer.getStage(executer)) {
                        case 1:
                            ViewUtils.setSize((View) executer.getButton(), -1, (int) XDownloadButton.Executer.getWidthBefore(executer));
                            executer.getButton().getTvDownloadBefore().setAlpha(1.0F);
                            executer.getButton().getIfDownloadBefore().setAlpha(1.0F);
                            executer.getButton().getCvDownload().setAlpha(0.0F);
                            executer.getButton().getTvDownloadNext().setAlpha(0.0F);
                            if (XDownloadButton.Executer.getStyle(executer) == 2) {
                                executer.getButton().getIvPro().setAlpha(1.0F);
                                // The offset simplifies to -textWidthBefore / 2. For a 100px text
                                // that is -50px, which puts the icon's centre at the label's left
                                // edge, while the label moves right by 9dp.
                                executer.getButton().getIvPro().setTranslationX(-(XDownloadButton.Executer.getTextWidthBefore(executer) + ViewUtils.dpToPxF(22)) / (float) 2 + ViewUtils.dpToPxF(22) / (float) 2);
                                executer.getButton().getTvDownloadBefore().getTranslationX();
                                executer.getButton().getTvDownloadBefore().setTranslationX(ViewUtils.dpToPxF(18) / (float) 2);
                            } else {
                                executer.getButton().getIvPro().setAlpha(0.0F);
                                executer.getButton().getIvPro().setTranslationX(0.0F);
                                executer.getButton().getTvDownloadBefore().setTranslationX(0.0F);
                            }
                            break;
                        case 2:
                            // The ring alone is visible. All translations are reset so that stage
                            // 3 or stage 1 starts from zero offsets.
                            ViewUtils.setSize((View) executer.getButton(), -1, (int) XDownloadButton.Executer.getWidthNext(executer));
                            executer.getButton().getIvPro().setAlpha(0.0F);
                            executer.getButton().getTvDownloadBefore().setAlpha(0.0F);
                            executer.getButton().getIfDownloadBefore().setAlpha(0.0F);
                            executer.getButton().getIvPro().setTranslationX(0.0F);
                            executer.getButton().getTvDownloadBefore().setTranslationX(0.0F);
                            executer.getButton().getTvDownloadNext().setTranslationX(0.0F);
                            executer.getButton().getCvDownload().setAlpha(1.0F);
                            executer.getButton().getTvDownloadNext().setAlpha(0.0F);
                            break;
                        // Mirrors stage 1 with the next label and widthNext. Here the label moves
                        // right by 11dp instead of 9dp.
                        case 3:
                            ViewUtils.setSize((View) executer.getButton(), -1, (int) XDownloadButton.Executer.getWidthNext(executer));
                            executer.getButton().getTvDownloadBefore().setAlpha(0.0F);
                            executer.getButton().getIfDownloadBefore().setAlpha(0.0F);
                            executer.getButton().getCvDownload().setAlpha(0.0F);
                            executer.getButton().getTvDownloadNext().setAlpha(1.0F);
                            if (XDownloadButton.Executer.getStyle(executer) == 2) {
                                executer.getButton().getIvPro().setAlpha(1.0F);
                                executer.getButton().getIvPro().setTranslationX(-(XDownloadButton.Executer.getTextWidthNext(executer) + ViewUtils.dpToPxF(22)) / (float) 2 + ViewUtils.dpToPxF(22) / (float) 2);
                                executer.getButton().getTvDownloadNext().setTranslationX(ViewUtils.dpToPxF(22) / (float) 2);
                            } else {
                                executer.getButton().getIvPro().setAlpha(0.0F);
                                executer.getButton().getIvPro().setTranslationX(0.0F);
                                executer.getButton().getTvDownloadNext().setTranslationX(0.0F);
                            }
                    }

                    ANRTrace.exit(1845);
                }

                @Override
                public Object invoke() {
                    ANRTrace.enter(1844);
                    this.invokeTyped();
                    Unit result = Unit.INSTANCE;
                    ANRTrace.exit(1844);
                    return result;
                }
            }

            // Every layout change for the stage runs inside this task, which the transition calls
            // to perform the layout.
            ExecuteTask task = new ExecuteTask(this);
            // In progress mode only the ring value is updated unless animate is set. With animate
            // set, the stage layout runs as a 300 ms eased transition.
            if (progressMode) {
                updateProgress(button, progress);
                if (animate) {
                    AnimationTransitionKt.animationTransition(button, 300L, new AccelerateDecelerateInterpolator(), new XDownloadButtonProgressLayoutAdapter(task));
                }
            } else {
                // Outside progress mode, the layout is always applied through a 0 ms transition,
                // so it takes effect at once, whatever animate is.
                AnimationTransitionKt.animationTransition(button, 0L, new AccelerateDecelerateInterpolator(), new XDownloadButtonInstantLayoutAdapter(task));
            }
            ANRTrace.exit(14275);
        }
    }
}
