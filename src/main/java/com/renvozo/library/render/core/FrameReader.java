package com.renvozo.library.render.core;

import android.graphics.Bitmap;
import com.renvozo.library.fbo.Framebuffer;

public class FrameReader {

    public Framebuffer readTexture(Object value) {
        return null;
    }

    public Bitmap readBitmap(Object value) {
        return null;
    }

    public static class Options {
        public Object texture;
        public Object flip;
        public int area;
        public Object rotation;
        public Object cameraContainer;
        public Object nodeServer;
        public private MTCamera.CameraParamsSettings paramsSettings;
        public Object securityProgramXml;
        public Object highlightScreen;
        public Object showCoverOnFirstFrame;
        public Object mirrorPreview;
        public Object strategy;
        public private MTCamera.CameraParamsSettings paramsSettings;
    }
}
