/*
 * A brush-size picker view that wraps a seek bar and turns its 0–100 progress into a pen size
 * shared through PaintSelectViewModel. The current PenMode holds a min size, max size and
 * progress; getInterpolatedSize maps progress onto that range. initOwners must run before
 * setPenMode or any seek bar touch, because both read paintSelectViewModel and throw while it is
 * unset. User drags mutate the current PenMode in place and push the new size into
 * sliderValueLiveData, while touch down and release toggle seekingLiveData so observers can tell
 * when a drag is in progress.
 */
package com.elrovio.studio.component;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStoreOwner;

import com.elrovio.beautyplus.databinding.ComponentPaintSelectBinding;
import com.elrovio.util.common.GeometryUtils;
import com.elrovio.widget.XSeekBar;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * 选笔刷大小 的 Component
 */
public final class PaintSelectComponent extends ComponentView {
    @NonNull
    private final ComponentPaintSelectBinding viewBinding;

    /**
     * Defaults scale with the shorter screen side: on a 1080-pixel side min is 21.6 and max is
     * 86.4, with progress 0.
     */
    @NonNull
    private PenMode penMode = new PenMode(DeviceUtils.getMinScreenSide() * 0.02f, DeviceUtils.getMinScreenSide() * 0.08f, 0);
    /**
     * Assigned by initOwners or setPaintSelectViewModel; reading it through the getter before then
     * throws UninitializedPropertyAccessException.
     */
    @NonNull
    public PaintSelectViewModel paintSelectViewModel;
    /**
     * Cleared by the first setPenMode call, so only that first call moves the seek bar without
     * animation; initOwners does not clear it.
     */
    private boolean isFirstUpdate = true;
    /**
     * Lazily created id-to-view cache used by findViewByIdCached and emptied by clearViewCache.
     */
    private HashMap viewCache24;

    /**
     * Bit 2 of the mask replaces attrs with null and bit 4 replaces defStyleAttr with 0, ignoring
     * the passed values; a mask of 6 gives (context, null, 0).
     */
    public PaintSelectComponent(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Bit 2 of the mask replaces attrs with null, then the two-argument constructor supplies
     * defStyleAttr 0.
     */
    public PaintSelectComponent(Context context, AttributeSet attrs, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs);
    }

    @Override
    public void clearViewCache() {
        ANRTrace.e(39714);
        HashMap hashMap = this.viewCache24;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.a(39714);
    }

    /**
     * Looks up each id once and reuses the stored view; a missing id stores null, which reads as
     * absent, so it is searched again on every call.
     */
    @Override
    public View findViewByIdCached(int i) {
        ANRTrace.e(39713);
        if (this.viewCache24 == null) {
            this.viewCache24 = new HashMap();
        }
        View view = (View) this.viewCache24.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache24.put(Integer.valueOf(i), view);
        }
        ANRTrace.a(39713);
        return view;
    }

    @NonNull
    public final ComponentPaintSelectBinding getViewBinding() {
        ANRTrace.e(39709);
        ComponentPaintSelectBinding paintSelectBinding = this.viewBinding;
        ANRTrace.a(39709);
        return paintSelectBinding;
    }

    /**
     * Both branches set the same indicator color, so the argument only toggles whether the thumb
     * indicator shows.
     */
    public final void setThumbIndicatorEnabled(boolean z) {
        ANRTrace.e(39711);
        if (z) {
            this.viewBinding.seekBar.setEnableThumbIndicator(true);
            this.viewBinding.seekBar.setMThumbIndicatorColor(-1);
        } else {
            this.viewBinding.seekBar.setEnableThumbIndicator(false);
            this.viewBinding.seekBar.setMThumbIndicatorColor(-1);
        }
        ANRTrace.a(39711);
    }

    @NonNull
    public final PenMode getCurrentUsePenMode() {
        ANRTrace.e(39705);
        PenMode penMode = this.penMode;
        ANRTrace.a(39705);
        return penMode;
    }

    /**
     * Only replaces the stored mode; unlike setPenMode it moves neither the seek bar nor the view
     * model's slider value.
     */
    public final void setCurrentUsePenMode(@NonNull PenMode penMode) {
        ANRTrace.e(39706);
        this.penMode = penMode;
        ANRTrace.a(39706);
    }

    @NonNull
    public final PaintSelectViewModel getPaintSelectViewModel() {
        ANRTrace.e(39707);
        PaintSelectViewModel paintSelectViewModel = this.paintSelectViewModel;
        if (paintSelectViewModel != null) {
            ANRTrace.a(39707);
            return paintSelectViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("paintSelectViewModel");
        ANRTrace.a(39707);
        throw null;
    }

    public final void setPaintSelectViewModel(@NonNull PaintSelectViewModel paintSelectViewModel) {
        ANRTrace.e(39708);
        this.paintSelectViewModel = paintSelectViewModel;
        ANRTrace.a(39708);
    }

    /**
     * The new mode is stored before the view model check, so it is kept even when the call then
     * throws for an unset view model.
     */
    public final void setPenMode(@NonNull PenMode penMode) {
        ANRTrace.e(39710);
        this.penMode = penMode;
        PaintSelectViewModel paintSelectViewModel = this.paintSelectViewModel;
        if (paintSelectViewModel != null) {
            // Publishes the interpolated size so observers of sliderValueLiveData see the new pen
            // size right away, without waiting for a drag.
            paintSelectViewModel.setSliderValue(this.penMode.getInterpolatedSize());
            // Animates only after the first call; for example, the first setPenMode jumps straight
            // to the progress and later ones slide.
            this.viewBinding.seekBar.setProgressAnimated(this.penMode.getProgressRaw(), !this.isFirstUpdate);
            this.isFirstUpdate = false;
            ANRTrace.a(39710);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("paintSelectViewModel");
        ANRTrace.a(39710);
        throw null;
    }

    /**
     * Must run before setPenMode or any seek bar touch; it also places the thumb at the default
     * mode's progress without animation.
     */
    @Override
    public void initOwners(@NonNull ViewModelStoreOwner viewModelStoreOwner, @NonNull LifecycleOwner lifecycleOwner) {
        ANRTrace.e(39712);
        this.paintSelectViewModel = obtainViewModel(PaintSelectViewModel.class);
        this.viewBinding.seekBar.setProgressAnimated(this.penMode.getProgressRaw(), false);
        ANRTrace.a(39712);
    }

    public PaintSelectComponent(@NonNull Context context) {
        this(context, null);
    }

    public PaintSelectComponent(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PaintSelectComponent(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ComponentPaintSelectBinding paintSelectBinding = ComponentPaintSelectBinding.inflateView(LayoutInflater.from(getContext()));
        addView(paintSelectBinding.getRoot());
        paintSelectBinding.seekBar.setEnableExpandMode(true);
        // Every callback goes through getPaintSelectViewModel, so a touch arriving before
        // initOwners throws.
        paintSelectBinding.seekBar.addListener(new XSeekBar.ProgressListener() {

            @Override // com.elrovio.widget.XSeekBar.ProgressListener
            public void onTouchDown(int i, float f) {
                ANRTrace.e(30796);
                // Seeking stays true from touch down until release so observers can treat the
                // whole drag as one gesture.
                PaintSelectComponent.this.getPaintSelectViewModel().getSeekingLiveData().setValue(true);
                ANRTrace.a(30796);
            }

            @Override // com.elrovio.widget.XSeekBar.ProgressListener
            public void onTouchRelease(int i, float f, boolean z) {
                ANRTrace.e(30797);
                PaintSelectComponent.this.getPaintSelectViewModel().getSeekingLiveData().setValue(false);
                ANRTrace.a(30797);
            }

            @Override // com.elrovio.widget.XSeekBar.ProgressListener
            public void onProgressChanging(int i, float f, boolean z) {
                ANRTrace.e(30795);
                // Only reports with the flag set change the pen; the size is recomputed from the
                // stored progress after writing it.
                if (z) {
                    PaintSelectComponent.this.getCurrentUsePenMode().setProgress(i);
                    PaintSelectComponent.this.getPaintSelectViewModel().setSliderValue(PaintSelectComponent.this.getCurrentUsePenMode().getInterpolatedSize());
                }
                ANRTrace.a(30795);
            }

            @Override // com.elrovio.widget.XSeekBar.ProgressListener
            public void onProgressChanged(int i, float f, boolean z) {
                ANRTrace.e(30798);
                // Defers to the interface's default behaviour; this component adds nothing when
                // progress settles.
                XSeekBar.ProgressListener.DefaultImpls.onProgressChanged(this, i, f, z);
                ANRTrace.a(30798);
            }
        });
        this.viewBinding = paintSelectBinding;
    }

    /**
     * Mutable value holder for a pen: size bounds plus a progress on the seek bar's 0–100 scale.
     */
    public static final class PenMode {
        private float maxSize;
        private float minSize;
        private int progress;

        public PenMode(float minSize, float maxSize, int i) {
            this.minSize = minSize;
            this.maxSize = maxSize;
            this.progress = i;
        }

        /**
         * Bits of the mask keep the current field instead of the argument: 1 keeps minSize, 2
         * keeps maxSize, 4 keeps progress; a mask of 5 copies with only maxSize replaced.
         */
        public static PenMode copyWithDefaults(PenMode penMode, float minSize, float maxSize, int i, int i2, Object obj) {
            ANRTrace.e(34863);
            if ((i2 & 1) != 0) {
                minSize = penMode.minSize;
            }
            if ((i2 & 2) != 0) {
                maxSize = penMode.maxSize;
            }
            if ((i2 & 4) != 0) {
                i = penMode.progress;
            }
            PenMode copy = penMode.copy(minSize, maxSize, i);
            ANRTrace.a(34863);
            return copy;
        }

        public final float getMinSize() {
            ANRTrace.e(34859);
            float f = this.minSize;
            ANRTrace.a(34859);
            return f;
        }

        public final float getMaxSize() {
            ANRTrace.e(34860);
            float f = this.maxSize;
            ANRTrace.a(34860);
            return f;
        }

        public final int getProgress() {
            ANRTrace.e(34861);
            int i = this.progress;
            ANRTrace.a(34861);
            return i;
        }

        @NonNull
        public final PenMode copy(float minSize, float maxSize, int i) {
            ANRTrace.e(34862);
            PenMode penMode = new PenMode(minSize, maxSize, i);
            ANRTrace.a(34862);
            return penMode;
        }

        /**
         * Float.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different, matching how
         * hashCode hashes the float bits.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            boolean z = true;
            ANRTrace.e(34866);
            boolean z2 = true;
            if (this != obj) {
                if (obj instanceof PenMode) {
                    PenMode penMode = (PenMode) obj;
                    if (Float.compare(this.minSize, penMode.minSize) != 0 || Float.compare(this.maxSize, penMode.maxSize) != 0 || this.progress != penMode.progress) {
                        z = false;
                    }
                    z2 = z;
                } else {
                    z2 = false;
                }
            }
            ANRTrace.a(34866);
            return z2;
        }

        /**
         * Returns the same value as getMaxSize; the Raw getters add no transformation.
         */
        public final float getMaxSizeRaw() {
            ANRTrace.e(34855);
            float f = this.maxSize;
            ANRTrace.a(34855);
            return f;
        }

        public final float getMinSizeRaw() {
            ANRTrace.e(34853);
            float f = this.minSize;
            ANRTrace.a(34853);
            return f;
        }

        public final int getProgressRaw() {
            ANRTrace.e(34857);
            int i = this.progress;
            ANRTrace.a(34857);
            return i;
        }

        /**
         * Combines the raw float bits with factor 31 so equal PenModes, as judged by equals, get
         * equal hashes.
         */
        @Override
        public int hashCode() {
            ANRTrace.e(34865);
            int floatToIntBits = (((Float.floatToIntBits(this.minSize) * 31) + Float.floatToIntBits(this.maxSize)) * 31) + this.progress;
            ANRTrace.a(34865);
            return floatToIntBits;
        }

        /**
         * Divides progress by 100 to get the fraction passed to GeometryUtils.lerp; progress 50
         * passes 0.5, and progress 0 passes 0.
         */
        public final float getInterpolatedSize() {
            ANRTrace.e(34852);
            float lerp = GeometryUtils.lerp(this.minSize, this.maxSize, ((float) this.progress) / 100.0f);
            ANRTrace.a(34852);
            return lerp;
        }

        public final void setMaxSize(float f) {
            ANRTrace.e(34856);
            this.maxSize = f;
            ANRTrace.a(34856);
        }

        public final void setMinSize(float f) {
            ANRTrace.e(34854);
            this.minSize = f;
            ANRTrace.a(34854);
        }

        /**
         * No range check: progress above 100 or below 0 passes a fraction outside 0..1 to the
         * interpolation.
         */
        public final void setProgress(int i) {
            ANRTrace.e(34858);
            this.progress = i;
            ANRTrace.a(34858);
        }

        @Override
        @NonNull
        public String toString() {
            ANRTrace.e(34864);
            StringBuilder sb = new StringBuilder();
            sb.append("PenMode(minSize=");
            sb.append(this.minSize);
            sb.append(", maxSize=");
            sb.append(this.maxSize);
            sb.append(", progress=");
            sb.append(this.progress);
            sb.append(")");
            String sb2 = sb.toString();
            ANRTrace.a(34864);
            return sb2;
        }
    }

    /**
     * Holds the shared brush state: the latest pen size and whether a seek bar drag is under way.
     */
    public static final class PaintSelectViewModel extends AndroidViewModel {
        @NonNull
        private final MutableLiveData<Boolean> seekingLiveData = new MutableLiveData<>();
        /**
         * Starts at 5% of the shorter screen side, which is not the default PenMode's progress-0
         * size, until setPenMode or a drag publishes one.
         */
        private float sliderValue = (DeviceUtils.getMinScreenSide() * 0.05f);
        @NonNull
        private final MutableLiveData<Float> sliderValueLiveData = new MutableLiveData<>(Float.valueOf(this.sliderValue));

        public PaintSelectViewModel(@NonNull Application application) {
            super(application);
        }

        @NonNull
        public final MutableLiveData<Boolean> getSeekingLiveData() {
            ANRTrace.e(30691);
            MutableLiveData<Boolean> mutableLiveData = this.seekingLiveData;
            ANRTrace.a(30691);
            return mutableLiveData;
        }

        @NonNull
        public final MutableLiveData<Float> getSliderValueLiveData() {
            ANRTrace.e(30690);
            MutableLiveData<Float> mutableLiveData = this.sliderValueLiveData;
            ANRTrace.a(30690);
            return mutableLiveData;
        }

        public final float getSliderValue() {
            ANRTrace.e(30688);
            float f = this.sliderValue;
            ANRTrace.a(30688);
            return f;
        }

        /**
         * Keeps the plain field and the LiveData in step; LiveData.setValue has to be called on
         * the main thread.
         */
        public final void setSliderValue(float f) {
            ANRTrace.e(30689);
            this.sliderValue = f;
            this.sliderValueLiveData.setValue(Float.valueOf(f));
            ANRTrace.a(30689);
        }
    }
}
