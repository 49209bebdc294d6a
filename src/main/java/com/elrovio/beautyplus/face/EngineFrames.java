/*
 * Wraps a NativeBitmap's pixel memory in an MTAiEngineFrame marked as a first, captured frame. A
 * null bitmap returns null.
 */
package com.elrovio.beautyplus.face;

import com.renvozo.core.types.NativeBitmap;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineFrame;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

/**
 * 组装frame
 */
public class EngineFrames {

    public static MTAiEngineFrame createFrame(NativeBitmap inputBitmap) {
        ANRTrace.enter(18873);
        MTAiEngineFrame inputFrame = null;
        if (inputBitmap != null) {
            inputFrame = new MTAiEngineFrame();
            inputFrame.firstFrame = true;
            inputFrame.captureFrame = true;
            // The row stride is width * 4 bytes, so a 720-pixel-wide bitmap gives 2880. The frame
            // points at the bitmap's pixels, so the bitmap must stay alive while the frame is
            // used.
            inputFrame.colorImage = MTAiEngineImage.createImageFromFormatBytePointer(
                    inputBitmap.getWidth(), inputBitmap.getHeight(),
                    inputBitmap.getPixelsPointer(), 1, 1,
                    inputBitmap.getWidth() * 4);
        }
        ANRTrace.exit(18873);
        return inputFrame;
    }
}
