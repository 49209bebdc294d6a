/*
 * Holds one source bitmap with its face data and lazily computes and caches analysis results from
 * that bitmap: body and sky segment textures, a face mask texture, hair and shape frames, and
 * body, shoulder and depth detection. bindResults always hands the face data to a render proxy,
 * plus each result type the proxy has enabled, running the matching compute method first when
 * nothing is cached. The setters for texture-backed results release the object they replace.
 * release() frees those GL-backed results but keeps the detection results, so a later compute call
 * rebuilds only the textures from the same source image.
 */
package com.elrovio.studio;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ai.image.AiEngineImageUtil;
import app.ai.image.SegmentUtils;
import com.elrovio.camera.data.BodyDetector;
import com.elrovio.camera.data.FaceBlurTexture;
import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.data.FaceYuvFrame;
import com.elrovio.camera.data.FrameProcessor;
import com.elrovio.camera.data.GlTextureHolder;
import com.elrovio.camera.data.Model3DHolder;
import com.elrovio.camera.data.ShoulderData;
import com.elrovio.camera.data.TextureHolder;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.material.FaceMaskUtil;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.mtlab.MTAiInterface.MTSegmentModule.MTSegment;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

/**
 * @Description 缓存一次人脸检测的结果
 */
public final class FaceDetectCache {

    @NonNull private Bitmap sourceImage;//用于检测的原图
    @NonNull private FaceDataHolder faceDataBox; //人脸数据容器
    //以下成员变量用于缓存一次人脸数据用于各种分析操作，内置惰性加载，所以使用需要判空，确认没有时自动执行分析，比较耗时，建议别在主线程使用

    @Nullable private FaceYuvFrame shapeMask;

    @Nullable private FrameProcessor hairMask; //头发遮罩

    @Nullable private GlTextureHolder segmentData; //texture holder segment Data

    /**
     * Face mask texture from computeImageTexture; replaced or freed through setImageTexture and
     * release().
     */
    @Nullable private FaceBlurTexture imageTexture;

    /**
     * Body detection result; release() keeps it, and its setter frees nothing.
     */
    @Nullable private BodyDetector faceResult;

    @Nullable private Model3DHolder depthData; //depth data

    @Nullable private TextureHolder maskSegment; //mask segment

    /**
     * Shoulder detection result. Like faceResult, its setter only stores the reference and
     * release() keeps it.
     */
    @Nullable private ShoulderData TrackData;


    /**
     * No analysis runs here; every derived result starts null.
     */
    public FaceDetectCache(@NonNull Bitmap detectImage, @NonNull final FaceDataHolder faceDataBox) {
        sourceImage = detectImage;
        this.faceDataBox = faceDataBox;
    }

    /**
     * Stores the new frame, then releases the old one unless it is null or equal to the new one.
     * Because areEqual is a null-safe equals, set(a) then set(b) releases a, set(a) twice releases
     * nothing, and set(null) releases the old frame.
     */
    public void setShapeMask(FaceYuvFrame shapeMask) {
        ANRTrace.e(15755);
        FaceYuvFrame oldMask = this.shapeMask;
        this.shapeMask = shapeMask;
        //如果两个不一样 不存在的话不进行操作
        if (oldMask != null) {
            oldMask = Intrinsics.areEqual(oldMask, shapeMask) ? null : oldMask;
            if (oldMask != null) oldMask.release();
        }
        ANRTrace.a(15755);
    }

    /**
     * Plain store with no release, unlike the texture setters.
     */
    public void setTrackData(@Nullable final ShoulderData trackData) {
        ANRTrace.e(15763);
        this.TrackData = trackData;
        ANRTrace.a(15763);
    }

    /**
     * Same replace-then-release rule as setShapeMask, but the old object is freed with
     * releaseTexture.
     */
    public void setHairMask(FrameProcessor hairMask) {
        ANRTrace.e(15753);
        FrameProcessor oldMask = this.hairMask;
        this.hairMask = hairMask;
        //如果两个不一样 不存在的话不进行操作
        if (oldMask != null) {
            oldMask = Intrinsics.areEqual(oldMask, hairMask) ? null : oldMask;
            if (oldMask != null) oldMask.releaseTexture();
        }
        ANRTrace.a(15753);
    }

    /**
     * Same rule as setHairMask for the sky segment holder.
     */
    public void setMaskSegment(@Nullable final TextureHolder maskSegment) {
        ANRTrace.e(15759);
        TextureHolder oldMask = this.maskSegment;
        this.maskSegment = maskSegment;
        //如果两个不一样 不存在的话不进行操作
        if (oldMask != null) {
            oldMask = Intrinsics.areEqual(oldMask, maskSegment) ? null : oldMask;
            if (oldMask != null) oldMask.releaseTexture();
        }
        ANRTrace.a(15759);
    }

    /**
     * Each enabled type is bound to the cached value, or to a freshly computed one. A compute
     * method can still return null, for example when segmentation finds nothing, and that null is
     * passed to setComponent as is. Types the proxy has not enabled are never computed, so binding
     * to a narrow proxy stays cheap.
     */
    public void bindResults(@NonNull RenderProxyBase renderProxy) {
        ANRTrace.e(15766);
        renderProxy.setComponent(faceDataBox,FaceDataHolder.class);

        if (renderProxy.isComponentEnabled(GlTextureHolder.class)) {
            GlTextureHolder textureHolder = segmentData;
            if (textureHolder == null) {
                // computeSegmentData also stores its result, so the next bind reuses it instead of
                // segmenting again.
                textureHolder = computeSegmentData();
            }
            renderProxy.setComponent(textureHolder,GlTextureHolder.class);
        }
        if (renderProxy.isComponentEnabled(TextureHolder.class)) {
            TextureHolder textureHolder = maskSegment;
            if (textureHolder == null) {
                textureHolder = computeMaskSegment();
            }
            renderProxy.setComponent(textureHolder,TextureHolder.class);
        }
        if (renderProxy.isComponentEnabled(FaceBlurTexture.class)) {
            FaceBlurTexture textureHolder = imageTexture;
            if (textureHolder == null) {
                textureHolder = computeImageTexture();
            }
            renderProxy.setComponent(textureHolder,FaceBlurTexture.class);
        }

        if (renderProxy.isComponentEnabled(FrameProcessor.class)) {
            FrameProcessor frameProcessor = hairMask;
            if (frameProcessor == null) {
                frameProcessor = computeHairMask();
            }
            renderProxy.setComponent(frameProcessor,FrameProcessor.class);
        }
        if (renderProxy.isComponentEnabled(FaceYuvFrame.class)) {
            FaceYuvFrame frameProcessor = shapeMask;
            if (frameProcessor == null) {
                frameProcessor = computeShapeMask();
            }
            renderProxy.setComponent(frameProcessor,FaceYuvFrame.class);
        }
        if (renderProxy.isComponentEnabled(BodyDetector.class)) {
            BodyDetector bodyDetector = faceResult;
            if (bodyDetector == null) {
                bodyDetector = computeFaceResult();
            }
            renderProxy.setComponent(bodyDetector,BodyDetector.class);
        }
        if (renderProxy.isComponentEnabled(ShoulderData.class)) {
            ShoulderData data = TrackData;
            if (data == null) {
                // computeTrackData returns the field directly and caches a non-null result the
                // same way.
                data = computeTrackData();
            }
            renderProxy.setComponent(data,ShoulderData.class);
        }
        if (renderProxy.isComponentEnabled(Model3DHolder.class)) {
            Model3DHolder model3DHolder = depthData;
            if (model3DHolder == null) {
                model3DHolder = computeDepthData();
            }
            renderProxy.setComponent(model3DHolder,Model3DHolder.class);
        }

        ANRTrace.a(15766);
    }

    /*————————————————————————————————————————————————————————————————————————————————*/
    /*----------------------------------getter/setter ------------------------------*/
    /*———————————————————————————————————————————————————————————————————————————————*/

    @Nullable
    public GlTextureHolder computeSegmentData() {
        // Converts the source to a NativeBitmap, runs body segmentation, and uploads the counted
        // segment pixels into a new texture sized to the segment's width and height. If conversion
        // or segmentation yields null, nothing is cached, so the next call tries again.
        ANRTrace.e(15767);
        if (segmentData == null) {
            NativeBitmap nativeBitmap = NativeBitmap.createBitmap(sourceImage);
            if (nativeBitmap != null) {
                MTSegment mtSegment = SegmentUtils.INSTANCE.getBodySegment(nativeBitmap);
                if (mtSegment != null) {
                    GlTextureHolder textureHolder = new GlTextureHolder();
                    textureHolder.setWidth(mtSegment.width);
                    textureHolder.setHeight(mtSegment.height);
                    textureHolder.createTexture(SegmentUtils.INSTANCE.countSegmentPixels(mtSegment));
                    // Goes through the setter so a replaced holder would be released; here the
                    // field is still null, so nothing is freed.
                    setSegmentData(textureHolder);
                }
                // Recycled whether or not a segment came back; only the uploaded texture outlives
                // this call.
                nativeBitmap.recycle();
            }
        }
        GlTextureHolder ret = segmentData;
        ANRTrace.a(15767);
        return ret;
    }

    @Nullable
    public BodyDetector computeFaceResult() {
        // A null detection result is not remembered, so each call retries until one succeeds.
        ANRTrace.e(15772);
        if (this.faceResult == null) {
            faceResult = AiEngineImageUtil.detectBody(sourceImage);
        }
        BodyDetector ret = faceResult;
        ANRTrace.a(15772);
        return ret;
    }

    @Nullable
    public Model3DHolder computeDepthData() {
        // Uses the face result held by faceDataBox at the first successful call. Replacing
        // faceDataBox later does not recompute this.
        ANRTrace.e(15774);
        if (depthData == null) {
            depthData = AiEngineImageUtil.detectDl3d(sourceImage, faceDataBox.getFaceResult());
        }
        Model3DHolder ret = depthData;
        ANRTrace.a(15774);
        return ret;
    }

    @Nullable
    public FaceBlurTexture computeImageTexture() {
        // Turns the face mask bitmap into a texture loaded without an FBO, keeping the bitmap's
        // width and height. When no mask bitmap comes back, nothing is cached.
        ANRTrace.e(15769);
        if (imageTexture == null) {
            Bitmap bitmap = FaceMaskUtil.detectFaceMask(sourceImage);
            if (bitmap != null) {
                FaceBlurTexture blurTexture = new FaceBlurTexture();
                blurTexture.setWidth(bitmap.getWidth());
                blurTexture.setHeight(bitmap.getHeight());
                blurTexture.setTexture(TextureHelper.loadTextureNoFbo(bitmap));
                setImageTexture(blurTexture);
            }
        }
        FaceBlurTexture ret = imageTexture;
        ANRTrace.a(15769);
        return ret;
    }

    @Nullable
    public FaceYuvFrame computeShapeMask() {
        // There is no null path here: once this returns normally, shapeMask holds the newly
        // uploaded frame.
        ANRTrace.e(15771);
        if (shapeMask == null) {
            FaceYuvFrame frameProcessor = new FaceYuvFrame();
            frameProcessor.loadBitmap(sourceImage);
            frameProcessor.uploadBitmap();
            setShapeMask(frameProcessor);
        }
        FaceYuvFrame ret = shapeMask;
        ANRTrace.a(15771);
        return ret;
    }
    @Nullable
    public ShoulderData computeTrackData() {
        // Cached like computeFaceResult; a null shoulder result is retried on the next call.
        ANRTrace.e(15773);
        if (TrackData == null) {
            TrackData = AiEngineImageUtil.detectShoulder(sourceImage);
        }
        ANRTrace.a(15773);
        return TrackData;
    }

    @Nullable
    public FrameProcessor computeHairMask() {
        // Same pattern as computeShapeMask, using FrameProcessor and its uploadBitmapToTexture
        // step.
        ANRTrace.e(15770);
        if (hairMask == null) {
            FrameProcessor frameProcessor = new FrameProcessor();
            frameProcessor.loadBitmap(sourceImage);
            frameProcessor.uploadBitmapToTexture();
            setHairMask(frameProcessor);
        }
        FrameProcessor ret = hairMask;
        ANRTrace.a(15770);
        return ret;
    }

    @Nullable
    public TextureHolder computeMaskSegment() {
        // Same steps as computeSegmentData, but with sky segmentation, stored in maskSegment
        // through its releasing setter.
        ANRTrace.e(15768);
        if (maskSegment == null) {
            NativeBitmap nativeBitmap = NativeBitmap.createBitmap(sourceImage);
            if (nativeBitmap != null) {
                MTSegment mtSegment = SegmentUtils.INSTANCE.getSkySegment(nativeBitmap);
                if (mtSegment != null) {
                    TextureHolder  skyHolder = new TextureHolder();
                    skyHolder.setWidth(mtSegment.width);
                    skyHolder.setHeight(mtSegment.height);
                    skyHolder.createTexture(SegmentUtils.INSTANCE.countSegmentPixels(mtSegment));
                    setMaskSegment(skyHolder);
                }
                nativeBitmap.recycle();
            }
        }
        TextureHolder ret = maskSegment;
        ANRTrace.a(15768);
        return ret;
    }

    @Nullable
    public GlTextureHolder getSegmentData() {
        // Plain getters like this one never compute; each returns null until a compute method or
        // setter has filled the field.
        ANRTrace.e(15756);
        GlTextureHolder ret = segmentData;
        ANRTrace.a(15756);
        return ret;
    }

    @Nullable
    public BodyDetector getFaceResult() {
        ANRTrace.e(15760);
        BodyDetector ret = faceResult;
        ANRTrace.a(15760);
        return ret;
    }

    @NonNull
    public Bitmap getSourceImage() {
        // The bitmap that every compute method analyzes.
        ANRTrace.e(15776);
        Bitmap ret = sourceImage;
        ANRTrace.a(15776);
        return ret;
    }

    @Nullable
    public Model3DHolder getDepthData() {
        ANRTrace.e(15764);
        Model3DHolder ret = depthData;
        ANRTrace.a(15764);
        return ret;
    }

    @NonNull
    public FaceDataHolder getFaceDataBox() {
        ANRTrace.e(15778);
        FaceDataHolder ret = faceDataBox;
        ANRTrace.a(15778);
        return ret;
    }

    @Nullable
    public FaceBlurTexture getImageTexture() {
        ANRTrace.e(15750);
        FaceBlurTexture ret = imageTexture;
        ANRTrace.a(15750);
        return ret;
    }

    @Nullable
    public FaceYuvFrame getShapeMask() {
        ANRTrace.e(15754);
        FaceYuvFrame ret = shapeMask;
        ANRTrace.a(15754);
        return ret;
    }

    @Nullable
    public ShoulderData getTrackData() {
        ANRTrace.e(15762);
        ShoulderData ret = TrackData;
        ANRTrace.a(15762);
        return ret;
    }

    @Nullable
    public FrameProcessor getHairMask() {
        ANRTrace.e(15752);
        FrameProcessor ret = hairMask;
        ANRTrace.a(15752);
        return ret;
    }

    @Nullable
    public TextureHolder getMaskSegment() {
        ANRTrace.e(15758);
        TextureHolder ret = maskSegment;
        ANRTrace.a(15758);
        return ret;
    }

    /**
     * 释放一些gl资源
     */
    public void release() {
        ANRTrace.e(15775);
        // Textures are released explicitly first; the fields are then cleared directly, so the
        // setters do not release them a second time. Face result, depth and shoulder data
        // are kept.
        FrameProcessor frameProcessor1 = hairMask;
        // FrameProcessor and TextureHolder are freed with releaseTexture and the others with
        // release, the same calls their setters use.
        if (frameProcessor1 != null) frameProcessor1.releaseTexture();
        hairMask = null;
        GlTextureHolder textureHolder = segmentData;
        if (textureHolder != null) {
            textureHolder.release();
        }
        segmentData = null;
        FaceBlurTexture blurTexture = imageTexture;
        if (blurTexture != null) blurTexture.release();
        imageTexture = null;

        FaceYuvFrame frameProcessor = shapeMask;
        if (frameProcessor != null) frameProcessor.release();
        shapeMask = null;

        TextureHolder holder = maskSegment;
        if (holder != null) holder.releaseTexture();
        // With the texture fields null again, bindResults or a compute call rebuilds them from
        // sourceImage.
        maskSegment = null;
        ANRTrace.a(15775);
    }

    /*————————————————————————————————————————————————————————————————————————————————*/
    /*----------------------------------setter ------------------------------------*/
    /*———————————————————————————————————————————————————————————————————————————————*/

    public void setSegmentData(@Nullable final GlTextureHolder segmentData) {
        // Same replace-then-release rule as setShapeMask; passing the holder already stored frees
        // nothing.
        ANRTrace.e(15757);
        GlTextureHolder oldMask = this.segmentData;
        this.segmentData = segmentData;
        //如果两个不一样 不存在的话不进行操作
        if (oldMask != null) {
            oldMask = Intrinsics.areEqual(oldMask, segmentData) ? null : oldMask;
            if (oldMask != null) oldMask.release();
        }
        ANRTrace.a(15757);
    }

    public void setFaceResult(@Nullable BodyDetector faceResult) {
        ANRTrace.e(15761);
        this.faceResult = faceResult;
        ANRTrace.a(15761);
    }

    /**
     * Cached results are not cleared here, so they keep describing the image they were computed
     * from until they are replaced.
     */
    public void setSourceImage(@NonNull Bitmap sourceImage) {
        ANRTrace.e(15777);
        this.sourceImage = sourceImage;
        ANRTrace.a(15777);
    }

    public void setDepthData(@Nullable Model3DHolder depthData) {
        ANRTrace.e(15765);
        this.depthData = depthData;
        ANRTrace.a(15765);
    }

    /**
     * depthData is not reset here, although computeDepthData used the previous holder's face
     * result.
     */
    public void setFaceDataBox(@NonNull FaceDataHolder faceDataBox) {
        ANRTrace.e(15779);
        this.faceDataBox = faceDataBox;
        ANRTrace.a(15779);
    }

    /**
     * Same replace-then-release rule; the old texture is freed with release().
     */
    public void setImageTexture(FaceBlurTexture image) {
        ANRTrace.e(15751);
        FaceBlurTexture oldTexture = this.imageTexture;
        this.imageTexture = image;
        //如果两个不一样 不存在的话不进行操作
        if (oldTexture != null) {
            oldTexture = Intrinsics.areEqual(oldTexture, image) ? null : oldTexture;
            if (oldTexture != null) oldTexture.release();
        }
        ANRTrace.a(15751);
    }

    /** Same as {@link #getFaceDataBox()}. */
    public FaceDataHolder getFaceDataHolder() {
        return getFaceDataBox();
    }

    /** Same as {@link #getSourceImage()}. */
    public Bitmap getBitmap() {
        return getSourceImage();
    }

    /** The picture the faces were detected on. */
    public Bitmap getImage() {
        return getSourceImage();
    }
}
