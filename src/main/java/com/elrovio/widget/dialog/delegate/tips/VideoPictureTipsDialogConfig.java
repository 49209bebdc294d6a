/*
 * Configures a tips dialog that can carry a video part, a picture part, both or neither, on top of
 * the DialogConfig base. The constructor fixes the base to the dialog_picture_tips layout, and
 * only the two parts can be changed here through setters. Equality, hashing and toString look only
 * at the two parts and never call the base versions, so base settings never make two instances
 * differ.
 */
package com.elrovio.widget.dialog.delegate.tips;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPictureTipsDialogConfig extends DialogConfig {

    @Nullable
    private VideoConfig videoConfig;
    @Nullable
    private PictureConfig pictureConfig;

    public VideoPictureTipsDialogConfig(@Nullable VideoConfig videoConfig, @Nullable PictureConfig pictureConfig) {
        // Every argument after the layout resource is a fixed zero, false or null. These, together
        // with 65534 and a null marker, are passed unchanged to the DialogConfig constructor.
        super(ResLAYOUT.dialog_picture_tips,0,0,0,false,false, false, (android.content.DialogInterface.OnCancelListener)null,(android.content.DialogInterface.OnDismissListener)null,0,0,0,0,(String)null,(java.util.List)null,(java.util.List)null, 65534, (DefaultConstructorMarker)null);
        this.videoConfig = videoConfig;
        this.pictureConfig = pictureConfig;
    }

    /**
     * Both parts start null and are filled in afterwards through setVideoConfig and
     * setPictureConfig.
     */
    public VideoPictureTipsDialogConfig() {
        this((VideoConfig)null, (PictureConfig)null);
    }

    @Nullable
    public final VideoConfig getVideoConfig() {
        ANRTrace.e(26987);
        ANRTrace.a(26987);
        return this.videoConfig;
    }

    @Nullable
    public final PictureConfig getPictureConfig() {
        ANRTrace.e(26989);
        ANRTrace.a(26989);
        return this.pictureConfig;
    }

    /**
     * Builds a fresh instance from the arguments alone, so the new instance's base configuration
     * comes from the constructor's fixed values rather than from this instance.
     */
    @NonNull
    public final VideoPictureTipsDialogConfig copy(@Nullable VideoConfig videoConfig, @Nullable PictureConfig pictureConfig) {
        ANRTrace.e(26993);
        VideoPictureTipsDialogConfig copy = new VideoPictureTipsDialogConfig(videoConfig, pictureConfig);
        ANRTrace.a(26993);
        return copy;
    }


    @NonNull
    @Override
    public String toString() {
        ANRTrace.e(26995);
        String result = "VideoPictureTipsDialogConfig(videoConfig=" + this.videoConfig + ", pictureConfig=" + this.pictureConfig + ")";
        ANRTrace.a(26995);
        return result;
    }

    /**
     * Unlike in the part classes, the final sum is not multiplied by 31 again. With both parts
     * null the hash is 0. With only a default PictureConfig it is 0*31 + (-1333788672) =
     * -1333788672.
     */
    @Override
    public int hashCode() {
        ANRTrace.e(26996);
        VideoConfig videoConfig = this.videoConfig;
        int result = videoConfig != null ? videoConfig.hashCode() : 0;
        PictureConfig pictureConfig = this.pictureConfig;
        result = result * 31 + (pictureConfig != null ? pictureConfig.hashCode() : 0);
        ANRTrace.a(26996);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        ANRTrace.e(26997);
        if (this != object) {
            if (object instanceof VideoPictureTipsDialogConfig) {
                VideoPictureTipsDialogConfig other = (VideoPictureTipsDialogConfig) object;
                // Each part is compared with its own equals, so two dialog configs match when
                // their video and picture settings match field by field. State inherited from
                // DialogConfig plays no part in the comparison.
                if (Intrinsics.areEqual(this.videoConfig, other.videoConfig) && Intrinsics.areEqual(this.pictureConfig, other.pictureConfig)) {
                    ANRTrace.a(26997);
                    return true;
                }
            }
            ANRTrace.a(26997);
            return false;
        }
        ANRTrace.a(26997);
        return true;
    }

    @Nullable
    public final VideoConfig getVideoConfigCopy() {
        ANRTrace.e(26991);
        ANRTrace.a(26991);
        return this.videoConfig;
    }

    @Nullable
    public final PictureConfig getPictureConfigCopy() {
        ANRTrace.e(26992);
        ANRTrace.a(26992);
        return this.pictureConfig;
    }

    public final void setVideoConfig(@Nullable VideoConfig videoConfig) {
        ANRTrace.e(26988);
        this.videoConfig = videoConfig;
        ANRTrace.a(26988);
    }

    public final void setPictureConfig(@Nullable PictureConfig pictureConfig) {
        ANRTrace.e(26990);
        this.pictureConfig = pictureConfig;
        ANRTrace.a(26990);
    }
}
