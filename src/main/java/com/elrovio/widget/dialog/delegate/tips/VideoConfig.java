/*
 * Holds a video source for the tips dialog together with a float ratio and an optional click
 * callback that receives the DelegateDialogFragment. There is no no-argument constructor, so a
 * PlaySource must be supplied when an instance is built. Each field has a plain getter and a Copy
 * getter that return the same value. equals, hashCode and toString all use the three fields in
 * declaration order.
 */
package com.elrovio.widget.dialog.delegate.tips;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.video.PlaySource;
import com.elrovio.widget.dialog.delegate.DelegateDialogFragment;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class VideoConfig {

    @NonNull
    private PlaySource videoPlaySource;
    private float ratio;
    @Nullable
    private Function1<? super DelegateDialogFragment, Unit> onClick;

    /**
     * The constructor stores videoPlaySource without a null check; only setVideoPlaySource checks
     * for null.
     */
    public VideoConfig(@NonNull PlaySource videoPlaySource, float ratio, @Nullable Function1<? super DelegateDialogFragment, Unit> onClick) {
        this.videoPlaySource = videoPlaySource;
        this.ratio = ratio;
        this.onClick = onClick;
    }

    @NonNull
    public final PlaySource getVideoPlaySource() {
        ANRTrace.e(12276);
        ANRTrace.a(12276);
        return this.videoPlaySource;
    }

    public final float getRatio() {
        ANRTrace.e(12278);
        ANRTrace.a(12278);
        return this.ratio;
    }

    /**
     * The unchecked cast narrows the wildcard type. Because the function's parameter accepts any
     * supertype, passing it a DelegateDialogFragment is valid.
     */
    @Nullable
    public final Function1<DelegateDialogFragment, Unit> getOnClick() {
        ANRTrace.e(12280);
        ANRTrace.a(12280);
        return (Function1<DelegateDialogFragment, Unit>) this.onClick;
    }

    /**
     * Uses only its arguments and ignores this instance's fields.
     */
    @NonNull
    public final VideoConfig copy(@NonNull PlaySource videoPlaySource, float ratio, @Nullable Function1<? super DelegateDialogFragment, Unit> onClick) {
        ANRTrace.e(12285);
        VideoConfig copy = new VideoConfig(videoPlaySource, ratio, onClick);
        ANRTrace.a(12285);
        return copy;
    }

    @NonNull
    @Override
    public String toString() {
        ANRTrace.e(12287);
        String result = "VideoConfig(videoPlaySource=" + this.videoPlaySource + ", ratio=" + this.ratio + ", onClick=" + this.onClick + ")";
        ANRTrace.a(12287);
        return result;
    }

    /**
     * A null source adds 0. With a source hash of 1, a ratio of 0.5f (bits 1056964608) and no
     * callback, the sum is (1*31 + 1056964608) * 31 = 32765903809, which wraps to -1593834559 in
     * int arithmetic.
     */
    @Override
    public int hashCode() {
        ANRTrace.e(12288);
        PlaySource videoPlaySource = this.videoPlaySource;
        int result = (videoPlaySource != null ? videoPlaySource.hashCode() : 0) * 31;
        result = (result + Float.floatToIntBits(this.ratio)) * 31;
        Function1<? super DelegateDialogFragment, Unit> onClick = this.onClick;
        result = result + (onClick != null ? onClick.hashCode() : 0);
        ANRTrace.a(12288);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        ANRTrace.e(12289);
        if (this != object) {
            if (object instanceof VideoConfig) {
                VideoConfig other = (VideoConfig) object;
                // Float.compare keeps equality consistent with the bit-based hash: NaN equals NaN,
                // and 0.0f does not equal -0.0f.
                if (Intrinsics.areEqual(this.videoPlaySource, other.videoPlaySource) && Float.compare(this.ratio, other.ratio) == 0 && Intrinsics.areEqual(this.onClick, other.onClick)) {
                    ANRTrace.a(12289);
                    return true;
                }
            }
            ANRTrace.a(12289);
            return false;
        }
        ANRTrace.a(12289);
        return true;
    }

    @NonNull
    public final PlaySource getVideoPlaySourceCopy() {
        ANRTrace.e(12282);
        ANRTrace.a(12282);
        return this.videoPlaySource;
    }

    public final float getRatioCopy() {
        ANRTrace.e(12283);
        ANRTrace.a(12283);
        return this.ratio;
    }

    @Nullable
    public final Function1<DelegateDialogFragment, Unit> getOnClickCopy() {
        ANRTrace.e(12284);
        ANRTrace.a(12284);
        return (Function1<DelegateDialogFragment, Unit>) this.onClick;
    }

    public final void setVideoPlaySource(@NonNull PlaySource videoPlaySource) {
        ANRTrace.e(12277);
        // Intrinsics.checkNotNullParameter throws when null is passed, which upholds the @NonNull
        // contract for callers of this setter.
        Intrinsics.checkNotNullParameter(videoPlaySource, "<set-?>");
        this.videoPlaySource = videoPlaySource;
        ANRTrace.a(12277);
    }

    public final void setRatio(float ratio) {
        ANRTrace.e(12279);
        this.ratio = ratio;
        ANRTrace.a(12279);
    }

    public final void setOnClick(@Nullable Function1<? super DelegateDialogFragment, Unit> onClick) {
        ANRTrace.e(12281);
        this.onClick = onClick;
        ANRTrace.a(12281);
    }
}
