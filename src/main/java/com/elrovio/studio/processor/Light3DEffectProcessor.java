/*
 * Applies a 3D relighting effect through the shared Light3DProcessor instance. onGlResourceInit
 * sets it up only when the relight material is marked downloaded and the model folder exists. It
 * feeds the processor a body mask from a downscaled copy of the image, the source and destination
 * textures, and face data, then keeps the instance in light3d. changeLightPos, changeMixParam,
 * onRenderFinished and onGlResourceRelease each do nothing while light3d is null. The companion
 * supplies the model directory.
 */
package com.elrovio.studio.processor;

import android.graphics.Bitmap;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.renvozo.core.JNIConfig;
import com.renvozo.core.processor.Light3DProcessor;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.storage.FileUtils;
import com.res.ANRTrace;

import app.ai.image.SegmentUtils;
import app.settings.BeautySettings;
import app.core.context.AppContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;

public class Light3DEffectProcessor extends BaseEffectProcessor {

    /**
     * Null until onGlResourceInit obtains an instance; every other method checks it before use.
     */
    private Light3DProcessor light3d;

    /**
     * 重新点亮位置
     */
    public final void changeLightPos(float angleH,float angleV) {
        ANRTrace.enter(21176);
        Light3DProcessor processor = this.light3d;
        if (processor != null) {
            processor.light3dChangeLightPos(angleH, angleV);
        }
        ANRTrace.exit(21176);
    }

    /**
     * 重新调整强度
     */
    public final void changeMixParam(float mixParam) {
        ANRTrace.enter(21177);
        Light3DProcessor processor = this.light3d;
        if (processor != null) {
           processor.light3dChangeMixParam(mixParam);
        }
        ANRTrace.exit(21177);
    }

    @Override
    public void onGlResourceInit() {
        ANRTrace.enter(21175);
        super.onGlResourceInit();
        // Model files are looked up in a MTLight3D subfolder of the companion's directory.
        String modelPath = COMPANION.getModelDirectory() + "/MTLight3D";
        if (BeautySettings.isRelightMaterialDownload(AppContext.getContext()) && FileUtils.isFileExist(modelPath)) {
            // NDK configuration runs, with the app cache directory path, before
            // Light3DProcessor.instance() is requested.
            JNIConfig.instance().ndkInit(AppContext.getContext(), AppContext.getContext().getCacheDir().getAbsolutePath());
            Light3DProcessor processor = Light3DProcessor.instance();
            Light3DProcessor result;
            if (processor != null) {
                result = processor;
                // light3d takes the instance whenever instance() returns one. A false return from
                // light3dInit or light3dSetPath only skips the mask, picture and parameter setup.
                if (processor.light3dInit()) {
                    result = processor;
                    if (processor.light3dSetPath(modelPath, "relight_shaders")) {
                        // The image is shrunk to fit within 300 by 300 before segmentation, so the
                        // body mask is computed at that bounded size.
                        Bitmap scaledBitmap = BitmapUtil.shrinkToFit(getImageData().getBitmap(), 300, 300);
                        processor.light3dSetBodyMask(SegmentUtils.getBodyImage(scaledBitmap));
                        // The destination FBO's texture and size are bound here, which is why
                        // onRenderFinished draws without using its disFBO argument.
                        processor.light3dSetPicture(this.getSrcFBOEntity().textureId, this.getDisFBOEntity().textureId, this.getDisFBOEntity().width, this.getDisFBOEntity().height, this.getDetectData().getFaceDataBox().getFaceData()
                                .nativeInstance(), 0);
                        processor.light3dChangeNumber(0.6F, 0.7F, 0.55F);
                        result = processor;
                    }
                }
            } else {
                result = null;
            }

            this.light3d = result;
        }
        ANRTrace.exit(21175);
    }

    @Override
    public void onGlResourceRelease() {
        ANRTrace.enter(21178);
        super.onGlResourceRelease();
        Light3DProcessor processor = this.light3d;
        if (processor != null) {
            processor.light3dRelease();
        }
        ANRTrace.exit(21178);
    }

    @Override
    public void onRenderFinished(@NonNull FboEntity disFBO) {
        ANRTrace.enter(21179);
        Light3DProcessor processor = this.light3d;
        if (processor != null) {
            processor.light3dDrawLight();
        }
        ANRTrace.exit(21179);
    }

    public static final class Light3DCompanion {

        private Light3DCompanion() {
        }

        @Nullable
        public final String getModelDirectory() {
            ANRTrace.enter(30726);
            File externalFilesDir = AppContext.getContext().getExternalFilesDir("MTLight3D");
            if (externalFilesDir != null) {
                String path = externalFilesDir.getAbsolutePath();
                ANRTrace.exit(30726);
                return path;
            } else {
                File it = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/Android/data/com.elrovio.beautyplus/MTLight3D");
                String path = it.getAbsolutePath();
                ANRTrace.exit(30726);
                return path;
            }
        }

        public Light3DCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Light3DCompanion COMPANION;

    static {
        ANRTrace.enter(21180);
        COMPANION = new Light3DCompanion(null);
        ANRTrace.exit(21180);
    }
}
