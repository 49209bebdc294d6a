/*
 * Declares the callback types and capture settings used when taking a picture from the preview. A
 * CaptureListener is what PreviewPipeline.captureImage stores for the next rendered frame. Its
 * default onNativeImageCaptured repacks a native image into MTCamera.CameraData and passes it to
 * onDataCaptured, so an implementer only has to handle the CameraData form. SimpleCaptureCallback
 * is an adapter whose methods all do nothing. CaptureConfig is built once through its Builder and
 * only read afterwards.
 */
package com.renvozo.library.preview.pipeline;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.render.core.annotation.CallbackTarget;
import com.renvozo.library.imagereader.ParallelDetector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 拍照相关的回调
 */
public abstract class CaptureCallbacks {

    /**
     * 拍照监听事件处理器
     */
    public interface CaptureListener extends com.renvozo.library.preview.pipeline.CaptureListener {

        boolean isAvailable();

        /**
         * 返回{@link Bitmap}时的回调
         */
        @CallbackTarget
        void onBitmapCaptured(Bitmap bitmap, Object captureHandle);

        /**
         * 返回{@link MTCamera.CameraData}时的回调
         */
        @CallbackTarget
        void onDataCaptured(MTCamera.CameraData data, Object captureHandle);

        /**
         * The consumer's native image reaches this listener as {@link MTCamera.CameraData}: the YUV
         * bytes with their width, height (the byte state's length) and rotation.
         */
        @Override
        default void onNativeImageCaptured(MTCamera.CaptureInfo captureInfo, Object captureHandle) {
            // Stays null when captureInfo or its bytes are missing, and onDataCaptured is still
            // called with that null, so implementations must accept a null data argument.
            MTCamera.CameraData data = null;
            if (captureInfo != null && captureInfo.bytes != null) {
                data = new MTCamera.CameraData();
                data.data = captureInfo.bytes.data;
                data.width = captureInfo.bytes.width;
                data.height = captureInfo.bytes.length;
                data.orientation = captureInfo.bytes.rotation;
            }
            onDataCaptured(data, captureHandle);
        }
    }

    /**
     * Every method has an empty body, so a subclass overrides only the capture or preview results
     * it wants and ignores the rest.
     */
    public static abstract class SimpleCaptureCallback {
        /**
         * 拍照获取{@link MTCamera.CameraData}的回调
         */
        public void onCameraDataCaptured(@Nullable MTCamera.CameraData data, int code, ParallelDetector.ResultHolder holder) {
        }

        /**
         * 拍照获取{@link Bitmap}的回调
         */
        public void onBitmapCaptured(@Nullable Bitmap data, int code, ParallelDetector.ResultHolder holder) {
        }

        /**
         * 预览{@link MTCamera.CameraData}的回调
         */
        public void onCameraDataPreview(@Nullable MTCamera.CameraData data, int code, ParallelDetector.ResultHolder holder) {
        }

        /**
         * 预览{@link Bitmap}的回调
         */
        public void onBitmapPreview(@Nullable Bitmap data, int code, ParallelDetector.ResultHolder holder) {
        }
    }

    /**
     * Has no setters, and the constructor is private and only called from Builder.build(), so a
     * config's values are fixed once it is built.
     */
    public static class CaptureConfig {
        private boolean autoMirror;
        private boolean autoFocus;
        private boolean flash;
        private boolean fixedSize;
        private boolean saveBitmap;
        private boolean mirrorHorizontal;
        private int width;
        private int height;
        private int rotation;

        /**
         * Copies each builder field one by one, so changing the builder after build() does not
         * affect a config that already exists.
         */
        private CaptureConfig(Builder builder) {
            autoMirror = builder.autoMirror;
            autoFocus = builder.autoFocus;
            flash = builder.flash;
            fixedSize = builder.fixedSize;
            saveBitmap = builder.saveBitmap;
            mirrorHorizontal = builder.mirrorHorizontal;
            width = builder.width;
            height = builder.height;
            rotation = builder.rotation;
        }

        /**
         * With CLASS retention the annotation is recorded in class files but cannot be read by
         * reflection at runtime; it only marks int parameters such as setRotation's.
         */
        @Retention(RetentionPolicy.CLASS)
        public @interface Rotation2 {
            int UNSPECIFIED = -1;
            int DEGREES_0 = 0;
            int DEGREES_90 = 90;
            int DEGREES_180 = 180;
            int DEGREES_270 = 270;
        }

        /**
         * Defaults when a setter is never called: autoFocus true, fixedSize true, flash and
         * saveBitmap false, both mirror flags false, width and height 0, and rotation UNSPECIFIED
         * (-1).
         */
        public static class Builder {
            private boolean autoMirror;
            private boolean autoFocus = true;
            private boolean flash = false;
            private boolean fixedSize = true;
            private boolean saveBitmap = false;
            private boolean mirrorHorizontal;
            private int width;
            private int height;
            private int rotation = Rotation2.UNSPECIFIED;

            public Builder setAutoMirror(boolean autoMirror) {
                this.autoMirror = autoMirror;
                return this;
            }

            public Builder setAutoFocus(boolean autoFocus) {
                this.autoFocus = autoFocus;
                return this;
            }

            public Builder setFlash(boolean flash) {
                this.flash = flash;
                return this;
            }

            public Builder setFixedSize(boolean fixedSize) {
                this.fixedSize = fixedSize;
                return this;
            }

            public Builder setSaveBitmap(boolean saveBitmap) {
                this.saveBitmap = saveBitmap;
                return this;
            }

            public Builder setMirrorHorizontal(boolean mirrorHorizontal) {
                this.mirrorHorizontal = mirrorHorizontal;
                return this;
            }

            public Builder setWidth(int width) {
                this.width = width;
                return this;
            }

            public Builder setHeight(int height) {
                this.height = height;
                return this;
            }

            /**
             * The value is stored without any range check, so an int outside the Rotation2
             * constants is kept exactly as passed.
             */
            public Builder setRotation(@Rotation2 int rotation) {
                this.rotation = rotation;
                return this;
            }

            /**
             * Each call makes a new config from the builder's current values, so one builder can
             * produce several configs, for example one for each size.
             */
            public CaptureConfig build() {
                return new CaptureConfig(this);
            }
        }

        public int getHeight() {
            return height;
        }

        public int getRotation() {
            return rotation;
        }

        public boolean getAutoFocus() {
            return autoFocus;
        }

        public boolean getAutoMirror() {
            return autoMirror;
        }

        public int getWidth() {
            return width;
        }

        public boolean getMirrorHorizontal() {
            return mirrorHorizontal;
        }

        public boolean getFixedSize() {
            return fixedSize;
        }

        public boolean getSaveBitmap() {
            return saveBitmap;
        }

        public boolean getFlash() {
            return flash;
        }
    }

    public interface FrameCallback{

        @CallbackTarget
        void onReady();
    }
}
