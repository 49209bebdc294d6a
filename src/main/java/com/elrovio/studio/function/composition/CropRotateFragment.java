/*
 * Runs the crop, flip and rotate step of the studio. A CompositionView shows the image, a recycler
 * list offers flip/rotate actions followed by crop-ratio presets, and a vernier dial sets a free
 * rotation angle. Each control forwards its choice straight to the CompositionView, which holds
 * the edit state. On confirm that view renders a result bitmap, which is handed to confirmEffect
 * together with a MatrixPositionEffect; otherwise the step is cancelled. The enter and exit
 * transitions get matrices that either fit the image into the editing area or reflect the
 * composition view's current transform.
 */
package com.elrovio.studio.function.composition;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.databinding.StudioCropRotateFragmentBinding;
import com.elrovio.easyeditor.entity.CropEnum;
import com.elrovio.easyeditor.widget.CenterScrollLayoutManager;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.MatrixBox;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.effect.BaseEffect;
import com.elrovio.studio.effect.FlipFixRotateEnum;
import com.elrovio.studio.effect.MatrixPositionEffect;
import com.elrovio.studio.function.BaseSubFragment;
import com.elrovio.studio.sub.DotIndicatorDecoration;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ViewUtils;
import com.elrovio.util.common.GeometryUtils;
import com.elrovio.widget.VernierView;
import com.elrovio.widget.ViewStateListener;
import com.elrovio.widget.recycler.ItemListBuilder;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class CropRotateFragment extends BaseSubFragment {
    /**
     * Lazily created map from a view id to the view found for it; clearViewCache empties it when
     * the view is destroyed.
     */
    private HashMap viewCache;

    /**
     * Set in onCreateView or through the static setter. Each read in this class checks it and
     * throws an uninitialized-property error if it is still null.
     */
    private StudioCropRotateFragmentBinding mViewBinding;
    /**
     * Starts at the medium frame width from StudioLayoutSizes and is read and written only through
     * the getTopOffset/setTopOffset overrides.
     */
    private float topOffset = StudioLayoutSizes.INSTANCE.getFrameWidthMedium();
    /**
     * The effect object reported as this step's result and passed to confirmEffect; restoreEffect
     * replaces it with the caller's instance.
     */
    @NonNull
    private MatrixPositionEffect effect = new MatrixPositionEffect();

    /**
     * Static accessor used by the inner lambdas and listeners. It throws if the binding has not
     * been created, so it must only be reached after onCreateView.
     */
    public static final StudioCropRotateFragmentBinding getViewBinding(CropRotateFragment cropRotateFragment) {
        ANRTrace.begin(32838);
        StudioCropRotateFragmentBinding studioCropRotateFragmentBinding = cropRotateFragment.mViewBinding;
        if (studioCropRotateFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        ANRTrace.end(32838);
        return studioCropRotateFragmentBinding;
    }

    /**
     * Assigns without any null check, so it can also clear the binding, after which getViewBinding
     * throws.
     */
    public static final void setViewBinding(CropRotateFragment cropRotateFragment, StudioCropRotateFragmentBinding studioCropRotateFragmentBinding) {
        ANRTrace.begin(32839);
        cropRotateFragment.mViewBinding = studioCropRotateFragmentBinding;
        ANRTrace.end(32839);
    }

    @NonNull
    public MatrixPositionEffect getEffect() {
        ANRTrace.begin(32825);
        MatrixPositionEffect matrixPositionEffect = this.effect;
        ANRTrace.end(32825);
        return matrixPositionEffect;
    }

    public void setEffect(@NonNull MatrixPositionEffect matrixPositionEffect) {
        ANRTrace.begin(32827);
        Intrinsics.checkNotNullParameter(matrixPositionEffect, "<set-?>");
        this.effect = matrixPositionEffect;
        ANRTrace.end(32827);
    }

    /**
     * The event is logged on every confirm tap. If the composition view reports no change, the
     * step is cancelled at once without rendering; otherwise rendering waits until
     * runWhenModelReady invokes InvokeConfirm.
     */
    @Override
    public void onClickConfirm() {
        ANRTrace.begin(32836);
        AnalyticsAgent2.logSimpleEvent("beau_composition_yes");
        StudioCropRotateFragmentBinding studioCropRotateFragmentBinding = this.mViewBinding;
        if (studioCropRotateFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        if (!studioCropRotateFragmentBinding.compositionView.hasChanged()) {
            cancelEffect();
            ANRTrace.end(32836);
            return;
        }
        runWhenModelReady(new InvokeConfirm());
        ANRTrace.end(32836);
    }

    /**
     * Zero-argument callback handed to runWhenModelReady; invoke runs invokeConfirm and returns
     * Unit, as Function0 requires.
     */
    final class InvokeConfirm extends Lambda implements Function0 {
        InvokeConfirm() {
            super(0);
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(23167);
            invokeConfirm();
            Unit unit = Unit.INSTANCE;
            ANRTrace.end(23167);
            return unit;
        }

        /**
         * When the view model has no effect target, this does nothing: it neither confirms nor
         * cancels. Otherwise it renders the bitmap on the calling thread and then switches to the
         * main thread, where a null bitmap cancels the step and a real one confirms it with the
         * current effect and false.
         */
        public final void invokeConfirm() {
            ANRTrace.begin(23168);
            if (CropRotateFragment.this.getStudioViewModel().getEffectTarget() != null) {
                // Captured in a final local so the Runnable posted below can read it.
                final Bitmap bitmap = CropRotateFragment.getViewBinding(CropRotateFragment.this).compositionView.createResultBitmap();
                MainThread2.runOnMainThread(new Runnable() {
                    @Override
                    public final void run() {
                        ANRTrace.begin(25934);
                        if (bitmap != null) {
                            CropRotateFragment cropRotateFragment = CropRotateFragment.this;
                            cropRotateFragment.confirmEffect(cropRotateFragment.getEffect(), bitmap, false);
                        } else {
                            CropRotateFragment.this.cancelEffect();
                        }
                        ANRTrace.end(25934);
                    }
                });
            }
            ANRTrace.end(23168);
        }
    }

    /**
     * The view argument is ignored: the animation always runs on the binding's leftFrame, and
     * action is passed through unchanged.
     */
    @Override
    public void animateIn(@Nullable View view, @NonNull Function0 action) {
        ANRTrace.begin(32834);
        Intrinsics.checkNotNullParameter(action, "action");
        StudioCropRotateFragmentBinding studioCropRotateFragmentBinding = this.mViewBinding;
        if (studioCropRotateFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        super.animateIn(studioCropRotateFragmentBinding.leftFrame, action);
        ANRTrace.end(32834);
    }

    /**
     * Mirrors animateIn: the exit animation is applied to leftFrame whatever view is passed.
     */
    @Override
    public void animateOut(@Nullable View view, @NonNull Function0 action) {
        ANRTrace.begin(32835);
        Intrinsics.checkNotNullParameter(action, "action");
        StudioCropRotateFragmentBinding studioCropRotateFragmentBinding = this.mViewBinding;
        if (studioCropRotateFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        super.animateOut(studioCropRotateFragmentBinding.leftFrame, action);
        ANRTrace.end(32835);
    }

    /**
     * The composition view becomes visible only once the enter transition reports ready;
     * ExitAction hides it again on exit.
     */
    @Override
    public void onEnterReady() {
        ANRTrace.begin(32831);
        super.onEnterReady();
        StudioCropRotateFragmentBinding studioCropRotateFragmentBinding = this.mViewBinding;
        if (studioCropRotateFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        CompositionView compositionView = studioCropRotateFragmentBinding.compositionView;
        Intrinsics.checkNotNullExpressionValue(compositionView, "mViewBinding.composition");
        ViewUtils.visible(compositionView);
        ANRTrace.end(32831);
    }

    /**
     * The incoming box is ignored and a new one is built that fits the image into the editing
     * area. That area is the container's full width, with its height reduced by (medium frame
     * width minus default item height), then shrunk by the composition view's padding on every
     * side. For example, a 1080 x 1920 container with a frame width of 300 and an item height of
     * 100 gives 0..1080 x 0..1720; with 40 of padding all round, the rect becomes (40, 40, 1040,
     * 1680).
     */
    @Override
    public void prepareEnterEndMatrix(@Nullable MatrixBox matrixBox) {
        ANRTrace.begin(32832);
        MatrixBox matrixBox2 = new MatrixBox();
        // The container is cast to FrameLayout, so a container of any other type throws
        // ClassCastException here.
        float width = ((FrameLayout) getStudioViewModel().getContainer()).getWidth();
        float height = ((FrameLayout) getStudioViewModel().getContainer()).getHeight();
        StudioLayoutSizes studioLayoutSizes = StudioLayoutSizes.INSTANCE;
        RectF rectF = new RectF(0.0f, 0.0f, width, height - (studioLayoutSizes.getFrameWidthMedium() - studioLayoutSizes.getItemHeightDefault()));
        float left = rectF.left;
        StudioCropRotateFragmentBinding studioCropRotateFragmentBinding = this.mViewBinding;
        if (studioCropRotateFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        View view = studioCropRotateFragmentBinding.compositionView;
        Intrinsics.checkNotNullExpressionValue(view, "mViewBinding.composition");
        rectF.left = left + view.getPaddingLeft();
        float right = rectF.right;
        StudioCropRotateFragmentBinding studioCropRotateFragmentBinding2 = this.mViewBinding;
        if (studioCropRotateFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        View view2 = studioCropRotateFragmentBinding2.compositionView;
        Intrinsics.checkNotNullExpressionValue(view2, "mViewBinding.composition");
        rectF.right = right - view2.getPaddingRight();
        float top = rectF.top;
        StudioCropRotateFragmentBinding studioCropRotateFragmentBinding3 = this.mViewBinding;
        if (studioCropRotateFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        View view3 = studioCropRotateFragmentBinding3.compositionView;
        Intrinsics.checkNotNullExpressionValue(view3, "mViewBinding.composition");
        rectF.top = top + view3.getPaddingTop();
        float bottom = rectF.bottom;
        StudioCropRotateFragmentBinding studioCropRotateFragmentBinding4 = this.mViewBinding;
        if (studioCropRotateFragmentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        View view4 = studioCropRotateFragmentBinding4.compositionView;
        Intrinsics.checkNotNullExpressionValue(view4, "mViewBinding.composition");
        rectF.bottom = bottom - view4.getPaddingBottom();
        // The fit is decided by the image's own width and height from the view model. The null
        // check that follows fails fast if no matrix is returned.
        Matrix matrix = GeometryUtils.createFitMatrixInRect(rectF, getStudioViewModel().getImageInfo().getWidth(), getStudioViewModel().getImageInfo().getHeight());
        Intrinsics.checkNotNullExpressionValue(matrix, "MathUtil.generateInscrib\u2026eight()\n                )");
        matrixBox2.set(matrix);
        super.prepareEnterEndMatrix(matrixBox2);
        ANRTrace.end(32832);
    }

    /**
     * Builds the starting matrix for the exit transition and ignores the incoming box. With z true
     * it reflects the edit: the composition view's initial bitmap matrix, pre-concatenated with
     * its current bitmap matrix, carrying the view's flip state. With z false it fits the image
     * into the composition view's viewport rect instead.
     */
    @Override
    public void prepareExitStartMatrix(boolean z, @Nullable MatrixBox matrixBox) {
        ANRTrace.begin(32833);
        MatrixBox matrixBox2;
        if (z) {
            matrixBox2 = new MatrixBox();
            StudioCropRotateFragmentBinding studioCropRotateFragmentBinding = this.mViewBinding;
            if (studioCropRotateFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            }
            matrixBox2.set(studioCropRotateFragmentBinding.compositionView.getBitmapInitMatrixBox());
            StudioCropRotateFragmentBinding studioCropRotateFragmentBinding2 = this.mViewBinding;
            if (studioCropRotateFragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            }
            matrixBox2.preConcat(studioCropRotateFragmentBinding2.compositionView.getBitmapMatrixBox());
            StudioCropRotateFragmentBinding studioCropRotateFragmentBinding3 = this.mViewBinding;
            if (studioCropRotateFragmentBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            }
            matrixBox2.setFlipX(studioCropRotateFragmentBinding3.compositionView.getHasFlip());
        } else {
            StudioCropRotateFragmentBinding studioCropRotateFragmentBinding4 = this.mViewBinding;
            if (studioCropRotateFragmentBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            }
            Matrix matrix = GeometryUtils.createFitMatrixInRect(studioCropRotateFragmentBinding4.compositionView.getViewPortRectF(), getStudioViewModel().getImageInfo().getWidth(), getStudioViewModel().getImageInfo().getHeight());
            Intrinsics.checkNotNullExpressionValue(matrix, "MathUtil.generateInscrib\u2026eight()\n                )");
            matrixBox2 = new MatrixBox(matrix);
        }
        super.prepareExitStartMatrix(z, matrixBox2);
        ANRTrace.end(32833);
    }

    /**
     * The exit action is installed only after super.exit has run; when invoked, it hides the
     * composition view that onEnterReady showed.
     */
    @Override
    public void exit(boolean z) {
        ANRTrace.begin(32837);
        super.exit(z);
        setExitAction(new ExitAction());
        ANRTrace.end(32837);
    }

    /**
     * Zero-argument callback stored by setExitAction; invoke hides the composition view and
     * returns Unit.
     */
    final class ExitAction extends Lambda implements Function0 {
        ExitAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            ANRTrace.begin(22151);
            invokeExit();
            Unit unit = Unit.INSTANCE;
            ANRTrace.end(22151);
            return unit;
        }

        public final void invokeExit() {
            ANRTrace.begin(22152);
            CompositionView compositionView = CropRotateFragment.getViewBinding(CropRotateFragment.this).compositionView;
            Intrinsics.checkNotNullExpressionValue(compositionView, "mViewBinding.composition");
            ViewUtils.gone(compositionView);
            ANRTrace.end(22152);
        }
    }

    /**
     * Returns the same MatrixPositionEffect instance held in effect, so the caller sees any later
     * changes to that object.
     */
    @Override
    public BaseEffect getEffectResult() {
        ANRTrace.begin(32826);
        MatrixPositionEffect effect = getEffect();
        ANRTrace.end(32826);
        return effect;
    }

    /**
     * Because of the cast, only a MatrixPositionEffect may be passed: any other BaseEffect throws
     * ClassCastException, and null fails setEffect's null check.
     */
    @Override
    public void restoreEffect(BaseEffect baseEffect) {
        ANRTrace.begin(32828);
        setEffect((MatrixPositionEffect) baseEffect);
        ANRTrace.end(32828);
    }

    @Override
    public float getTopOffset() {
        ANRTrace.begin(32823);
        float offset = this.topOffset;
        ANRTrace.end(32823);
        return offset;
    }

    @Override
    public void setTopOffset(float offset) {
        ANRTrace.begin(32824);
        this.topOffset = offset;
        ANRTrace.end(32824);
    }

    /**
     * The layout is inflated without a parent, and the fragment is handed to the binding through
     * setFragment. This must run before onViewCreated and every other method here that reads
     * mViewBinding.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        ANRTrace.begin(32829);
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        StudioCropRotateFragmentBinding inflate = StudioCropRotateFragmentBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentStudioCropRotateBinding.inflate(inflater)");
        this.mViewBinding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        inflate.setFragment(this);
        StudioCropRotateFragmentBinding studioCropRotateFragmentBinding = this.mViewBinding;
        if (studioCropRotateFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        View root = studioCropRotateFragmentBinding.getRoot();
        ANRTrace.end(32829);
        return root;
    }

    /**
     * Drops the cached view lookups after the superclass has handled the view's destruction; the
     * binding field itself stays set.
     */
    @Override
    public void onDestroyView() {
        ANRTrace.begin(32842);
        super.onDestroyView();
        clearViewCache();
        ANRTrace.end(32842);
    }

    /**
     * Wires the controls once the view exists. The composition view gets the view model's image
     * bitmap, the option list is filled and given click interceptors, Free is preselected, and the
     * vernier is reset to 0 and given its listener.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        ANRTrace.begin(32830);
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        StudioCropRotateFragmentBinding studioCropRotateFragmentBinding = this.mViewBinding;
        if (studioCropRotateFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        studioCropRotateFragmentBinding.compositionView.setTargetBitmap(getStudioViewModel().getImageInfo().getBitmap());
        StudioCropRotateFragmentBinding studioCropRotateFragmentBinding2 = this.mViewBinding;
        if (studioCropRotateFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        RecyclerView recyclerView = studioCropRotateFragmentBinding2.rotateList;
        recyclerView.addItemDecoration(new DotIndicatorDecoration(2));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this.hostActivity);
        // Flip/rotate entries come first, one per FlipFixRotateEnum constant in declaration order,
        // each shown by FlipFixRotateViewHolder. The nine crop presets follow, added through
        // addSticky and shown by CropSelectViewHolder.
        ItemListBuilder addSticky = ItemListBuilder.create().addTyped(ArraysKt.toList(FlipFixRotateEnum.values()), FlipFixRotateViewHolder.class).addSticky(CollectionsKt.listOf(new CropEnum[]{CropEnum.Origin, CropEnum.Free, CropEnum.CROP_11, CropEnum.CROP_916, CropEnum.CROP_169, CropEnum.CROP_23, CropEnum.CROP_32, CropEnum.CROP_34, CropEnum.CROP_43}), CropSelectViewHolder.class);
        multiTypeAdapter.setItems(addSticky.drainItems());
        multiTypeAdapter.registerInterceptor(CropEnum.class, new MultiTypeAdapter.TypeInterceptor<CropEnum>() {
            // Tapping the crop preset already set on the composition view does nothing, not even
            // logging; any other preset is applied and logged. Both paths return false.
            public boolean intercept(int i, CropEnum cropEnum) {
                ANRTrace.begin(7967);
                if (CropRotateFragment.getViewBinding(CropRotateFragment.this).compositionView.getCropEnum() == cropEnum) {
                    ANRTrace.end(7967);
                    return false;
                }
                CompositionView compositionView = CropRotateFragment.getViewBinding(CropRotateFragment.this).compositionView;
                Intrinsics.checkNotNullExpressionValue(cropEnum, "entity");
                compositionView.setCropEnum(cropEnum);
                AnalyticsAgent2.logSingleParamEvent("beau_composition_clk", "子功能点击", cropEnum.getStatisticName());
                ANRTrace.end(7967);
                return false;
            }
        });
        multiTypeAdapter.registerInterceptor(FlipFixRotateEnum.class, new MultiTypeAdapter.TypeInterceptor<FlipFixRotateEnum>() {
            // Only Flip flips; every other FlipFixRotateEnum constant rotates, and the tap is
            // logged in both cases.
            public boolean intercept(int i, FlipFixRotateEnum flipFixRotateEnum) {
                ANRTrace.begin(2940);
                if (flipFixRotateEnum == FlipFixRotateEnum.Flip) {
                    CropRotateFragment.getViewBinding(CropRotateFragment.this).compositionView.flip();
                } else {
                    CropRotateFragment.getViewBinding(CropRotateFragment.this).compositionView.rotate();
                }
                AnalyticsAgent2.logSingleParamEvent("beau_composition_clk", "子功能点击", flipFixRotateEnum.getStatisticName());
                ANRTrace.end(2940);
                return false;
            }
        });
        // Free is selected in the adapter before the adapter is attached to the RecyclerView.
        multiTypeAdapter.selectByData(CropEnum.Free);
        recyclerView.setAdapter(multiTypeAdapter);
        recyclerView.setLayoutManager(new CenterScrollLayoutManager(this.hostActivity, 0, false));
        StudioCropRotateFragmentBinding studioCropRotateFragmentBinding3 = this.mViewBinding;
        if (studioCropRotateFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        // Tapping the angle text sends the vernier back to progress 0.
        studioCropRotateFragmentBinding3.valueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ANRTrace.begin(25741);
                StudioCropRotateFragmentBinding binding = CropRotateFragment.getViewBinding(CropRotateFragment.this);
                binding.vernierView.moveToProgress(0, true);
                ANRTrace.end(25741);
            }
        });
        StudioCropRotateFragmentBinding studioCropRotateFragmentBinding4 = this.mViewBinding;
        if (studioCropRotateFragmentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        VernierView vernierView = studioCropRotateFragmentBinding4.vernierView;
        // Progress is set to 0 before the listener below is attached.
        vernierView.setProgress(0);
        vernierView.setOnProgressChangeListener(new ViewStateListener() {
            // The position and level-change callbacks do nothing; only onLevelSelected updates the
            // text and the rotation.
            @Override
            public void onPositionChanged(int i, int i2) {
                ANRTrace.begin(8298);
                ANRTrace.end(8298);
            }

            @Override
            public void onLevelChanged(int i, int i2, boolean z) {
                ANRTrace.begin(8300);
                ANRTrace.end(8300);
            }

            // For a selected level of -125, the text shows -12.5 followed by the degree sign (char
            // 176) and setFreeRotate receives -12.5. At 0 the text is hidden, but setFreeRotate
            // still receives 0.0f.
            @Override
            public void onLevelSelected(int i, int i2, boolean z) {
                ANRTrace.begin(8299);
                // Progress is in tenths of a degree.
                if (i == 0) {
                    TextView textView = CropRotateFragment.getViewBinding(CropRotateFragment.this).valueText;
                    Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvRotateReset");
                    ViewUtils.gone(textView);
                } else {
                    TextView textView2 = CropRotateFragment.getViewBinding(CropRotateFragment.this).valueText;
                    Intrinsics.checkNotNullExpressionValue(textView2, "mViewBinding.tvRotateReset");
                    ViewUtils.visible(textView2);
                    TextView textView3 = CropRotateFragment.getViewBinding(CropRotateFragment.this).valueText;
                    Intrinsics.checkNotNullExpressionValue(textView3, "mViewBinding.tvRotateReset");
                    StringBuilder sb = new StringBuilder();
                    sb.append(i / 10.0f);
                    sb.append((char) 176);
                    textView3.setText(sb.toString());
                }
                CropRotateFragment.getViewBinding(CropRotateFragment.this).compositionView.setFreeRotate(i / 10.0f);
                ANRTrace.end(8299);
            }
        });
        ANRTrace.end(32830);
    }

    /**
     * Does nothing when the cache has never been created.
     */
    @Override
    public void clearViewCache() {
        ANRTrace.begin(32841);
        HashMap hashMap2 = this.viewCache;
        if (hashMap2 != null) {
            hashMap2.clear();
        }
        ANRTrace.end(32841);
    }

    /**
     * Creates the map on first use and returns a cached view directly. Otherwise it looks the id
     * up in the fragment's root view and stores the result. With no root view it returns null and
     * stores nothing. A lookup that finds nothing stores null, which get cannot tell apart from a
     * missing key, so that id is looked up again on every call.
     */
    @Override
    public View findViewCached(int i) {
        ANRTrace.begin(32840);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                ANRTrace.end(32840);
                return null;
            }
            View findViewById = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            view = findViewById;
        }
        ANRTrace.end(32840);
        return view;
    }
}
