/*
 * A custom view that pairs a paint icon and an eraser icon with a shared size selector, and lets
 * the user switch which of two PenMode configurations the selector edits. Tapping an icon calls
 * showPaintMode or showEraserMode, which hand the matching config to the selector, slide the icons
 * and background with animations, and publish the mode as a boolean in a view model (true means
 * eraser). initOwners assigns that view model, so it must run before the mode methods or
 * isEraserSelected are used. It also posts the switch into paint mode that sets the starting
 * state. Labels come from XML attributes, with string resources as fallbacks.
 */
package com.elrovio.studio.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.beautyplus.databinding.ComponentPaintEraserBinding;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.ViewUtils2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.XSeekBar;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;
import com.res.provider.ResSTYLEABLE;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * 画笔、橡皮擦组件
 */
public final class PaintEraserComponent extends ComponentView {

    /**
     * Slide distance of the selected icon: the paint icon moves right by it in paint mode, and the
     * eraser icon moves left by it in eraser mode.
     */
    private final float iconOffset = DeviceUtils.dpToPx(10f);

    /**
     * Background shift in eraser mode; in paint mode the background returns to 0.
     */
    private final float bgOffset = DeviceUtils.dpToPx(48f);

    @NonNull
    private final ComponentPaintEraserBinding viewBinding;

    /**
     * Stays unassigned until initOwners runs, despite the annotation; its flag holds true for
     * eraser and false for paint.
     */
    @NonNull
    public BooleanStateViewModel paintEraserViewModel;

    /**
     * Both sizes scale with the shorter screen side; on a 1080 px side they come to 21.6 px and
     * 86.4 px, with a starting progress of 30.
     */
    private final PaintSelectComponent.PenMode paintConfig = new PaintSelectComponent.PenMode(
            DeviceUtils.getMinScreenSide() * 0.02f,
            DeviceUtils.getMinScreenSide() * 0.08f,
            30
    );

    /**
     * Same size range as the paint config but a starting progress of 50, so each mode remembers
     * its own slider position.
     */
    private final PaintSelectComponent.PenMode eraserConfig = new PaintSelectComponent.PenMode(
            DeviceUtils.getMinScreenSide() * 0.02f,
            DeviceUtils.getMinScreenSide() * 0.08f,
            50
    );

    private boolean defaultMode;

    private boolean hideIconOnMove;

    private String paintLabel;

    private String eraserLabel;

    /**
     * Created on first lookup. A null result is also stored, but a null from get looks like a
     * miss, so a missing id is searched again on every call.
     */
    private HashMap<Integer, View> viewCache;

    {  // 配置视图信息
        // Instance initializers run right after the super constructor returns, so the inflated
        // layout is attached and the binding is set before any constructor body reads it.
        ComponentPaintEraserBinding binding = ComponentPaintEraserBinding.inflate(LayoutInflater.from(getContext()));
        binding.executePendingBindings();
        addView(binding.getRoot());
        this.viewBinding = binding;
    }

    public PaintEraserComponent(@NonNull Context context) {
        this(context, null);
    }

    public PaintEraserComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaintEraserComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With a null AttributeSet the array has no values, so both getString calls return null
        // and the string-resource fallbacks apply; index 0 is the paint label and index 1 the
        // eraser label.
        TypedArray array = context.obtainStyledAttributes(attrs, ResSTYLEABLE.s1);

        paintLabel = array.getString(0);
        if (paintLabel == null) {
            paintLabel = ResourceUtil.getString3(ResSTRING.if_studio_paint);
        }

        eraserLabel = array.getString(1);
        if (eraserLabel == null) {
            eraserLabel = ResourceUtil.getString3(ResSTRING.if_studio_eraser);
        }

        // Both labels are copied into fields before recycling, because the array must not be read
        // afterwards; they are applied to the icons later, in initOwners.
        array.recycle();
    }

    @Override
    public void bindFragment(@NonNull Fragment fragment) {
        ANRTrace.e(40864);
        // The child selector is bound to the same fragment before the parent binding runs.
        viewBinding.paintSelector.bindFragment(fragment);
        super.bindFragment(fragment);
        ANRTrace.a(40864);
    }

    @Override
    public void bindActivity(@NonNull FragmentActivity activity) {
        ANRTrace.e(40865);
        viewBinding.paintSelector.bindActivity(activity);
        super.bindActivity(activity);
        ANRTrace.a(40865);
    }

    /** The brush/eraser panel is shown while there is a manual record to paint over. */
    public final void show() {
        setVisibility(View.VISIBLE);
    }

    public final void hide() {
        setVisibility(View.GONE);
    }

    public final boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Hiding removes the background and the eraser icon but leaves the paint icon, and it widens
     * the selector with 50 dp margins on both sides. Showing resets the paint icon's translation
     * to 0 whatever the current mode, so the icon positions can disagree with the selected mode
     * until the next showPaintMode or showEraserMode.
     */
    public final void setIconsVisible(boolean isShow) {
        ANRTrace.e(40866);
        if (isShow) {  // 显示图标
            ViewUtils.visible(viewBinding.vBg);

            ViewUtils.visible(viewBinding.ifvEraser);
            viewBinding.ifvPaint.setTranslationX(0f);

            ViewUtils2.setRightMargin(viewBinding.paintSelector, 0);
            ViewUtils2.setLeftMargin(viewBinding.paintSelector, DeviceUtils.dpToPxInt(50f));
        } else {
            ViewUtils.gone(viewBinding.vBg);

            ViewUtils.gone(viewBinding.ifvEraser);

            ViewUtils2.setLeftMargin(viewBinding.paintSelector, DeviceUtils.dpToPxInt(50f));
            ViewUtils2.setRightMargin(viewBinding.paintSelector, DeviceUtils.dpToPxInt(50f));
        }
        ANRTrace.a(40866);
    }

    /**
     * Progress is always applied, but a size of 0 keeps the current bound; for example,
     * setEraserParams(40, 0f, 120f) sets progress 40 and changes only the maximum.
     */
    public final void setEraserParams(int progress, float minSize, float maxSize) {
        ANRTrace.e(40867);
        eraserConfig.setProgress(progress);
        if (maxSize != 0f) {
            eraserConfig.setMaxSize(maxSize);
        }
        if (minSize != 0f) {
            eraserConfig.setMinSize(minSize);
        }
        ANRTrace.a(40867);
    }

    /**
     * Same zero-means-unchanged rule as setEraserParams, applied to the config that showPaintMode
     * hands to the selector.
     */
    public final void setPaintParams(int progress, float minSize, float maxSize) {
        ANRTrace.e(40869);
        paintConfig.setProgress(progress);
        if (maxSize != 0f) {
            paintConfig.setMaxSize(maxSize);
        }
        if (minSize != 0f) {
            paintConfig.setMinSize(minSize);
        }
        ANRTrace.a(40869);
    }

    /**
     * Reads the paint config whichever mode is selected, so it does not reflect the eraser slider.
     */
    public final int getPaintProgress() {
        ANRTrace.e(40871);
        int progressRaw = paintConfig.getProgressRaw();
        ANRTrace.a(40871);
        return progressRaw;
    }

    /**
     * The second call goes to whichever pen mode the selector reports as in use, so in eraser mode
     * this changes the eraser config rather than paintConfig.
     */
    public final void setPaintProgress(int progress) {
        ANRTrace.e(40872);
        viewBinding.paintSelector.getViewBinding().seekBar.setProgress(progress);
        viewBinding.paintSelector.getCurrentUsePenMode().setProgress(progress);
        ANRTrace.a(40872);
    }

    @Override
    public View findViewByIdCached(int id) {
        ANRTrace.e(40874);
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View atomView = viewCache.get(id);
        if (atomView == null) {
            atomView = findViewById(id);
            viewCache.put(id, atomView);
        }
        ANRTrace.a(40874);
        return atomView;
    }

    /**
     * Dropping the map makes the next findViewByIdCached call search the view tree again.
     */
    @Override
    public void clearViewCache() {
        ANRTrace.e(40875);
        if (viewCache != null) {
            viewCache.clear();
        }
        ANRTrace.a(40875);
    }

    @Override
    public void initOwners(@NonNull ViewModelStoreOwner storeOwner, @NonNull LifecycleOwner lifecycleOwner) {
        ANRTrace.e(40860);

        viewBinding.ifvPaint.setText(paintLabel);
        viewBinding.ifvEraser.setText(eraserLabel);

        // Has to be assigned before the runnable posted below calls showPaintMode, which writes to
        // this view model's flag.
        this.paintEraserViewModel = obtainViewModel(BooleanStateViewModel.class);

        viewBinding.ifvPaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ANRTrace.e(21130);
                // Both click handlers test the eraser icon's visibility, so after
                // setIconsVisible(false) taps on either icon are ignored and the mode stays fixed.
                if (!ViewUtils.isVisible(getViewBinding().ifvEraser)) {
                    ANRTrace.a(21130);
                    return;
                }
                showPaintMode();
                ANRTrace.a(21130);
            }
        });

        viewBinding.ifvEraser.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ANRTrace.e(10695);
                if (!ViewUtils.isVisible(getViewBinding().ifvEraser)) {
                    ANRTrace.a(10695);
                    return;
                }
                showEraserMode();
                ANRTrace.a(10695);
            }
        });

        // The changed and changing callbacks only forward to the interface defaults; the touch
        // callbacks fade out, and then restore, the unselected icon and the background when
        // hideIconOnMove is set.
        viewBinding.paintSelector.getViewBinding().seekBar.addListener(new XSeekBar.ProgressListener() {
            @Override
            public void onProgressChanged(int index, float value, boolean fromUser) {
                ANRTrace.e(41973);
                XSeekBar.ProgressListener.DefaultImpls.onProgressChanged(this, index, value, fromUser);
                ANRTrace.a(41973);
            }

            @Override
            public void onProgressChanging(int index, float value, boolean fromUser) {
                ANRTrace.e(41972);
                XSeekBar.ProgressListener.DefaultImpls.onProgressChanging(this, index, value, fromUser);
                ANRTrace.a(41972);
            }

            @Override
            public void onTouchDown(int index, float value) {
                ANRTrace.e(41970);
                if (getHideIconOnMove()) {
                    getViewBinding().vBg.setAlpha(0f);

                    // Hides whichever icon is not selected: the paint icon while erasing, the
                    // eraser icon while painting.
                    if (isEraserSelected()) {
                        getViewBinding().ifvPaint.setAlpha(0f);
                    } else {
                        getViewBinding().ifvEraser.setAlpha(0f);
                    }
                }
                ANRTrace.a(41970);
            }

            @Override
            public void onTouchRelease(int index, float value, boolean fromUser) {
                ANRTrace.e(41971);
                // Alpha comes back only for user releases; a release with fromUser false leaves
                // the icon and background invisible.
                if (fromUser && getHideIconOnMove()) {
                    getViewBinding().vBg.setAlpha(1f);

                    if (isEraserSelected()) {
                        getViewBinding().ifvPaint.setAlpha(1f);
                    } else {
                        getViewBinding().ifvEraser.setAlpha(1f);
                    }
                }
                ANRTrace.a(41971);
            }
        });

        // Posted, so it runs after the current message, once the view is attached. The paint icon
        // jumps straight to iconOffset, and showPaintMode then animates to the same value, so the
        // panel starts in paint mode with no visible slide.
        post(new Runnable() {
            @Override
            public final void run() {
                ANRTrace.e(29884);
                getViewBinding().ifvPaint.setTranslationX(iconOffset);
                showPaintMode();
                ANRTrace.a(29884);
            }
        });
        ANRTrace.a(40860);
    }

    /**
     * Each animator is cancelled before its new target is set, so a toggle made mid-animation does
     * not leave an earlier slide running. In paint mode the paint icon sits at +iconOffset and the
     * eraser icon and background at 0.
     */
    public final void showPaintMode() {
        ANRTrace.e(40861);
        paintEraserViewModel.getFlagLiveData().setValue(false);
        viewBinding.paintSelector.setPenMode(paintConfig);
        viewBinding.paintSelector.setThumbIndicatorEnabled(false);

        ViewPropertyAnimator paintAnimator = viewBinding.ifvPaint.animate();
        paintAnimator.cancel();
        paintAnimator.translationX(iconOffset);
        paintAnimator.start();

        ViewPropertyAnimator eraserAnimator = viewBinding.ifvEraser.animate();
        eraserAnimator.cancel();
        eraserAnimator.translationX(0f);
        eraserAnimator.start();

        ViewPropertyAnimator bgAnimator = viewBinding.vBg.animate();
        bgAnimator.cancel();
        bgAnimator.translationX(0f);
        bgAnimator.start();
        ANRTrace.a(40861);
    }

    /**
     * The mirror of showPaintMode: the flag is set to true, the eraser config is used with the
     * thumb indicator on, the eraser icon moves to -iconOffset, the paint icon to 0 and the
     * background to +bgOffset.
     */
    public final void showEraserMode() {
        ANRTrace.e(40862);
        paintEraserViewModel.getFlagLiveData().setValue(true);
        viewBinding.paintSelector.setPenMode(eraserConfig);
        viewBinding.paintSelector.setThumbIndicatorEnabled(true);

        ViewPropertyAnimator paintAnimator = viewBinding.ifvPaint.animate();
        paintAnimator.cancel();
        paintAnimator.translationX(0f);
        paintAnimator.start();

        ViewPropertyAnimator eraserAnimator = viewBinding.ifvEraser.animate();
        eraserAnimator.cancel();
        eraserAnimator.translationX(-iconOffset);
        eraserAnimator.start();

        ViewPropertyAnimator bgAnimator = viewBinding.vBg.animate();
        bgAnimator.cancel();
        bgAnimator.translationX(bgOffset);
        bgAnimator.start();
        ANRTrace.a(40862);
    }

    public final boolean isEraserSelected() {
        ANRTrace.e(40863);
        // A null flag, as before the posted showPaintMode has run, compares unequal to TRUE and so
        // counts as paint mode.
        boolean isSelected = Intrinsics.areEqual(paintEraserViewModel.getFlagLiveData().getValue(), Boolean.TRUE);
        ANRTrace.a(40863);
        return isSelected;
    }

    // --- setters getters ---
    public final boolean getDefaultMode() {
        ANRTrace.e(40857);
        boolean var = defaultMode;
        ANRTrace.a(40857);
        return var;
    }

    public final void setDefaultMode(boolean var) {
        ANRTrace.e(40858);
        defaultMode = var;
        ANRTrace.a(40858);
    }

    /**
     * The listeners in initOwners read views through this getter.
     */
    @NonNull
    public final ComponentPaintEraserBinding getViewBinding() {
        ANRTrace.e(40859);
        ComponentPaintEraserBinding var = viewBinding;
        ANRTrace.a(40859);
        return var;
    }

    // 拖动进度条时是否隐藏当前未选中的图标和背景
    public final boolean getHideIconOnMove() {
        ANRTrace.e(40855);
        boolean var = hideIconOnMove;
        ANRTrace.a(40855);
        return var;
    }

    public final void setHideIconOnMove(boolean var) {
        ANRTrace.e(40856);
        hideIconOnMove = var;
        ANRTrace.a(40856);
    }

    @NonNull
    public final BooleanStateViewModel getPaintEraserViewModel() {
        ANRTrace.e(40853);
        BooleanStateViewModel var = paintEraserViewModel;
        ANRTrace.a(40853);
        return var;
    }

    public final void setPaintEraserViewModel(@NonNull BooleanStateViewModel var) {
        ANRTrace.e(40854);
        paintEraserViewModel = var;
        ANRTrace.a(40854);
    }
}
