/*
 * Produces the effect-rendered photo for the confirm screen and publishes it. It takes a valid GL
 * original bitmap or decodes one at a bounded size, detects faces if none are stored, and then
 * renders through a filter chain, a beauty chain or a post-process step. The step depends on the
 * look effect and on whether a result was already supplied through resultRef. Front captures are
 * mirrored when auto-mirror is off. The two Ref holders are shared with the creator, so both
 * bitmaps stay readable after execute returns.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import android.graphics.Bitmap;

import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.beautyplus.face.FaceUtil;
import com.elrovio.camera.beauty.SelfieEffectUtils;
import com.elrovio.camera.dispatch.RenderChainFactory;
import com.elrovio.camera.dispatch.RenderParams;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.util.Stopwatch;
import com.elrovio.util.NamedTask;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.camera.util.CameraSettings;
import com.renvozo.library.camera.util.CameraUtils2;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.res.ANRTrace;

import kotlin.jvm.internal.Ref;

import app.core.context.AppContext;
import app.settings.AppSettings;

public final class GlEffectTask extends NamedTask {
    final Ref.ObjectRef originRef;
    final Ref.ObjectRef resultRef;
    final SelfiePhotoViewModel owner;
    final SelfiePhotoData frontData;
    final SelfiePhotoData data;

    GlEffectTask(SelfiePhotoData data, Ref.ObjectRef ref, Ref.ObjectRef ref2, String str, SelfiePhotoViewModel selfiePhotoViewModel, SelfiePhotoData selfiePhotoData) {
        super(str);
        this.data = data;
        this.originRef = ref;
        this.resultRef = ref2;
        this.owner = selfiePhotoViewModel;
        this.frontData = selfiePhotoData;
    }

    @Override
    public void execute() {
        ANRTrace.e(2430);
        Stopwatch.createStarted();
        if (BitmapUtil.isValid(this.data.getGlOriBitmap())) {
            this.originRef.element = this.data.getGlOriBitmap();
        } else {
            // The decode size is the longer side capped at the image max size; for example,
            // 3000x4000 with a max of 2048 gives min(4000, 2048) = 2048.
            int min = Math.min(Math.max(this.data.getHeight(), this.data.getWidth()), this.data.getImageMaxSize());
            SelfiePhotoData selfiePhotoData = this.data;
            NativeBitmap selfieBitmap = SelfieEffectUtils.getSelfieBitmap(selfiePhotoData, min);
            if (selfieBitmap != null) {
                // The image is read out before the native wrapper is recycled.
                this.originRef.element = selfieBitmap.getImage();
                selfieBitmap.recycle();
            }
        }
        // If neither source gave a valid bitmap, the task ends without posting anything.
        if (!BitmapUtil.isValid((Bitmap) this.originRef.element)) {
            ANRTrace.a(2430);
            return;
        }
        FaceData faceData = this.data.getFaceData();
        // Faces are detected only when there is no stored face data or it has zero faces. The
        // result is written back to the photo data so later renders reuse it.
        if (faceData == null || faceData.getFaceCount() < 1) {
            MTFaceResult faceResult = FaceDetector.getInstance().detectFaceResult((Bitmap) this.originRef.element);
            faceData = new FaceData();
            FaceUtil.setFaceDataFromResult(faceResult, faceData);
            this.data.setFaceData(faceData);
            this.data.setAiFaceData(faceResult);
        }
        if (this.data.getLookEffectBean() != null) {
            if (this.data.getLookEffectBean() != null) {
                // A look effect renders through the filter chain and uses both the stored face
                // data and the AI face result.
                this.resultRef.element = RenderChainFactory.buildFilterChain((Bitmap) this.originRef.element, this.data)
                        .setFaceData(this.data.getFaceData()).setFaceResult(this.data.getAiFaceData()).render(false, true);
            } else {
                this.resultRef.element = (Bitmap) this.originRef.element;
            }
        } else if (((Bitmap) this.resultRef.element) == null) {
            // With effects disabled, the original itself becomes the result and is posted at once.
            // This return skips the mirroring and the setGlEffectBitmap call below.
            if (AppSettings.isEffectDisabled()) {
                Ref.ObjectRef objectRef = this.resultRef;
                Bitmap bitmap = (Bitmap) this.originRef.element;
                objectRef.element = bitmap;
                SelfiePhotoViewModel.postScreenShot(this.owner, bitmap);
                ANRTrace.a(2430);
                return;
            }
            // With no look effect and no preset result, the beauty chain renders from the original
            // using the face data found above.
            this.resultRef.element = RenderChainFactory.buildBeautyChain((Bitmap) this.originRef.element, this.data).setFaceData(faceData).render(false);
        } else if (!AppSettings.isEffectDisabled()) {
            // A result already supplied by the caller is post-processed with render params built
            // from the photo data, and it is left as is when effects are disabled.
            this.resultRef.element = RenderChainFactory.createJobBuilder().setFaceData(faceData)
                    .setRenderParams(new RenderParams(this.data)).postProcess((Bitmap) this.resultRef.element);
        }
        // Mirroring needs both auto-mirror off and frontData marked as front; frontData is a
        // separate argument from data.
        if (!CameraSettings.isAutoMirror(AppContext.getContext()) && this.frontData.isFront()) {
            Ref.ObjectRef objectRef2 = this.resultRef;
            objectRef2.element = CameraUtils2.mirrorBitmap((Bitmap) objectRef2.element, false);
        }
        // The final bitmap is stored on the photo data and then posted as the screenshot.
        this.data.setGlEffectBitmap((Bitmap) this.resultRef.element);
        SelfiePhotoViewModel.postScreenShot(this.owner, (Bitmap) this.resultRef.element);
        ANRTrace.a(2430);
    }
}
