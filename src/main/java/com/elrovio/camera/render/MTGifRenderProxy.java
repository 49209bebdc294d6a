/*
 * Connects a native gif sticker renderer to the camera render pipeline and exposes editing
 * controls for it. The native handle is created on the first loadGif, unless one is supplied
 * through setNativeHandle. Mutating calls such as load, delete, clear, touch end and release are
 * queued through runWhenReady, while queries such as isSelectGif and getGifCount call native code
 * at once. GifRenderCallback's render records the frame size and passes rotation changes to native
 * code before drawing into the output texture. Touches and gif rectangles arrive in view
 * coordinates and are mapped into frame coordinates using bounds, the content size and the last
 * frame size.
 */
package com.elrovio.camera.render;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.renvozo.library.consumer.mtcamera.RendererManager;
import com.renvozo.library.egl.queue.PreviewEngine;
import com.renvozo.mtlab.beautyplus.system.MTlabLibraryConfig;

public class MTGifRenderProxy extends BaseCameraRenderer {
    private static final String TAG = "MTGifRenderProxy";

    /**
     * A single-finger press sets this, and any move or second finger clears it, so only a press
     * released without moving selects a gif on ACTION_UP.
     */
    private boolean tapPending;
    /**
     * Set when one of several fingers lifts, so the next move first begins a fresh native gesture
     * with the pointers that remain.
     */
    private boolean needsTouchBegin;
    /**
     * Last rotation passed to nSetOrientation, compared in render against the inherited rotation.
     */
    private int orientation;
    private final GifRenderCallback renderCallback = new GifRenderCallback();
    /**
     * Frame size from the latest render call. Both stay 0 until the first frame, which makes every
     * view-to-frame scale 0 until then.
     */
    private int frameWidth;
    private int frameHeight;
    /**
     * Size from setContentSize. The shorter frame side is divided by contentWidth and the longer
     * side by contentHeight, whatever the frame's orientation.
     */
    private int contentWidth;
    private int contentHeight;
    /**
     * 0 means no native renderer exists, and every call that takes the handle checks for non-zero
     * first.
     */
    private long nativeHandle = 0;
    /**
     * Becomes true only after nCheckNativeFunction succeeds, so checkNativeLibrary probes at most
     * once successfully per instance.
     */
    private boolean nativeChecked;
    /**
     * View-space drawing area. Touches outside it are ignored, and its top-left corner is the
     * origin for the mapping into frame coordinates.
     */
    private Rect bounds = new Rect(0, 0, 0, 0);


    private static native long nCreate();

    private static native void nSetOrientation(long handle, int orientation);

    private static native void nReInitGLResource(long handle);

    private static native void nSetGifFile(long handle, String file);

    private static native boolean nDeleteSelectGif(long handle);

    private static native boolean nIsSelectGif(long handle);

    private static native int nGetCountOfGif(long handle);

    private static native int nRenderToOutTexture(long handle, int inPreTexture, int outTexture, int format, int width, int textureWidth, int textureHeight);


    private static native void nSetAnimationStatus(long handle, boolean pause);

    private static native void nGetCurrentPostionsRect(long handle, float[] configRect);

    private static native void nOnTouchBegin(long handle, float x, float y);

    private static native void nOnTouchMove(long handle, float x, float y);

    //end of press
    private static native void nOnTouchEnd(long handle);

    private static native void nSetGIfImage(long handle);

    private static native void nOnTouchBeginTwoFinger(long handle, float x1, float y1, float x2, float y2);

    private static native void nOnTouchMoveTwoFinger(long handle, float x1, float y1, float x2, float y2);

    private static native void nSetGifRect(long handle, float x, float y, float width, float height);

    private static native void nClearAllGif(long handle);

    private static native void nRelease(long handle);

    private static native void nOnlyReleaseGL(long handle);

    //check whether native is ready after loadLibrary
    private static native void nCheckNativeFunction();



    /**
     * Loads the libraries and creates a handle only if none exists, then builds its GL resources
     * right away. A link failure leaves the handle at 0, so callers skip their request, and the
     * next loadGif tries again.
     */
    private void createNativeHandle() {
        if (nativeHandle == 0 ) {
            try {
                MTlabLibraryConfig.loadLibraries();
                nativeHandle = nCreate();
                if (nativeHandle != 0) {
                    nReInitGLResource(nativeHandle);
                }
            } catch (UnsatisfiedLinkError error) {
                Log.e(TAG, "nCreate catch fail, loadLibrary and try again");
                nativeHandle = 0;
            }
        }
    }

    private boolean hasNativeHandle() {
        return nativeHandle != 0;
    }

    /**
     * Collects the base-class arguments. The renderer starts disabled unless setEnabled(true) is
     * called before build.
     */
    public static class Builder {
        private Context context;
        private PreviewEngine config;
        private boolean enabled = false;

        public Builder(Context context, PreviewEngine config) {
            this.context = context;
            this.config = config;
        }

        public MTGifRenderProxy build() {
            return new MTGifRenderProxy(this);
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }

    /**
     * Because frameWidth and frameHeight start at 0, the first render call with a real frame
     * always sends the orientation to native code.
     */
    private MTGifRenderProxy(@NonNull Builder builder) {
        super(builder.context, builder.config, builder.enabled);
        tapPending = false;
        needsTouchBegin = false;
        orientation = 0;
        rotation = 0;
        nativeChecked = false;
    }

    @Override
    public void onDisplaySizeChanged(int size) {
        super.onDisplaySizeChanged(size);
    }

    /**
     * With a new GL context, an existing handle rebuilds its GL resources. detachContext frees
     * only those resources and keeps the handle itself.
     */
    @Override
    public void attachContext() {
        super.attachContext();
        if (nativeHandle != 0) {
            nReInitGLResource(nativeHandle);
        }
    }

    @Override
    public void detachContext() {
        super.detachContext();
        if (nativeHandle != 0) {
            nOnlyReleaseGL(nativeHandle);
        }
    }

    /**
     * Probes the native entry point up to three times and reloads the libraries between tries. An
     * UnsatisfiedLinkError on the third try propagates to the caller, and nativeChecked stays
     * false.
     */
    private void checkNativeLibrary() {
        if (nativeChecked) {
            return;
        }
        try {
            nCheckNativeFunction();
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, " nCheckNativeFunction catch error, try again 1");
            MTlabLibraryConfig.loadLibraries();
            try {
                nCheckNativeFunction();
            } catch (UnsatisfiedLinkError error) {
                Log.e(TAG, " nCheckNativeFunction catch error, try again 2");
                MTlabLibraryConfig.loadLibraries();
                nCheckNativeFunction();
            }
        }
        Log.i(TAG, " checkLoadNativeLibrary successful");
        nativeChecked = true;
    }

    /**
     * load the specified gif file
     */
    public void loadGif(final String file) {
        // Queued so that handle creation and the file change run in order with other queued gif
        // work. If creation fails, the request is dropped without notice.
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                createNativeHandle();
                if (!hasNativeHandle()) {
                    return;
                }
                nSetGifFile(nativeHandle, file);
            }
        });
    }

    /**
     * delete the selected gif
     */
    public boolean deleteSelectedGif() {
        // The native result is discarded. True is returned as soon as the deletion is queued,
        // whether or not it later runs.
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                if (!hasNativeHandle()) {
                    return;
                }
                nDeleteSelectGif(nativeHandle);
            }
        });
        return true;
    }


    @Override
    public RendererManager.Renderer getRenderer() {
        return renderCallback;
    }

    /**
     * whether a gif is currently selected
     */
    public boolean isSelectGif() {
        // Unlike the editing calls, this query runs immediately on the calling thread rather than
        // through runWhenReady.
        if (!hasNativeHandle()) {
            return false;
        }
        return nIsSelectGif(nativeHandle);
    }

    /**
     * clear all gifs
     */
    public void clearGifs() {
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                if (!hasNativeHandle()) {
                    return;
                }
                nClearAllGif(nativeHandle);
            }
        });
    }


    /**
     * number of gifs that have been added
     */
    public int getGifCount() {
        if (!hasNativeHandle()) {
            return 0;
        }
        return nGetCountOfGif(nativeHandle);
    }

    /**
     * set the gif animation status
     */
    public void setAnimationStatus(boolean paused) {
        if (!hasNativeHandle()) {
            return;
        }
        nSetAnimationStatus(nativeHandle, paused);
    }

    /**
     * set the gif rect, converted from view coordinates to frame coordinates
     */
    public void setGifRect(Rect gifRect) {
        if (!hasNativeHandle()) {
            return;
        }
        checkNativeLibrary();
        // view to frame scale
        float imageRatio1 = (float) Math.min(frameWidth, frameHeight) / contentWidth;
        float imageRatio2 = (float) Math.max(frameWidth, frameHeight) / contentHeight;
        nSetGifRect(nativeHandle, (gifRect.left - bounds.left) * imageRatio1, (gifRect.top - bounds.top) * imageRatio2, (gifRect.right - gifRect.left) * imageRatio1, (gifRect.bottom - gifRect.top) * imageRatio2);
    }

    /**
     * get the current gif rect, converted from frame coordinates to view coordinates
     */
    public Rect getGifRect() {
        if (!hasNativeHandle()) {
            return new Rect(0, 0, 0, 0);
        }
        float[] config = new float[4];
        nGetCurrentPostionsRect(nativeHandle, config);
        // Inverse of the mapping in setGifRect: frame values are divided by the scale and bounds
        // are added in view units. With a 720x1280 frame, 360x640 content, bounds.left 0 and config
        // 20,40,100,200, the result is Rect(10, 20, 60, 120).
        return new Rect((int) (config[0] / ((float) Math.min(frameWidth, frameHeight) / contentWidth) + bounds.left),
                (int) (config[1] / ((float) Math.max(frameWidth, frameHeight) / contentHeight) + bounds.top),
                (int) (config[0] / ((float) Math.min(frameWidth, frameHeight) / contentWidth) + bounds.left + config[2] / ((float) Math.min(frameWidth, frameHeight) / contentWidth)),
                (int) (config[1] / ((float) Math.max(frameWidth, frameHeight) / contentHeight) + bounds.top + config[3] / ((float) Math.max(frameWidth, frameHeight) / contentHeight)));

    }

    /**
     * forward touch events to the native gif renderer
     */
    public boolean onTouchEvent(MotionEvent evt) {
        if (!hasNativeHandle()) {
            return false;
        }
        //ignore touches outside the bounds
        float x = evt.getX();
        float y = evt.getY();
        // The right and bottom limits are bounds.right and bounds.bottom.
        if (x < bounds.left || x > bounds.right ||
                y < bounds.top || y > bounds.bottom) {
            return false;
        }
        //view to frame scale
        float imageRatio1 = (float) Math.min(frameWidth, frameHeight) / contentWidth;
        float imageRatio2 = (float) Math.max(frameWidth, frameHeight) / contentHeight;
        // getX and getY without an index read the first pointer, so two-finger calls pass it first
        // and pointer index 1 second.
        x = (x - bounds.left) * imageRatio1;
        y = (y - bounds.top) * imageRatio2;
        int pointCount = evt.getPointerCount();
        // ACTION_MASK strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match
        // whichever finger changed.
        int action = evt.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (pointCount == 1) {
                    nOnTouchBegin(nativeHandle, x, y);
                    tapPending = true;
                }
                break;
            // Nothing is sent to native code here. The restart is deferred to the next MOVE, which
            // begins a one- or two-finger gesture for the pointers that remain.
            case MotionEvent.ACTION_POINTER_UP:
                tapPending = false;
                needsTouchBegin = true;
                break;
            // Every extra finger calls setAnimationStatus(false). Only the second finger also
            // begins a two-finger gesture, and later fingers do nothing more.
            case MotionEvent.ACTION_POINTER_DOWN:
                setAnimationStatus(false);
                if (pointCount == 2) {
                    float x1 = (evt.getX(1) - bounds.left) * imageRatio1;
                    float y1 = (evt.getY(1) - bounds.top) * imageRatio2;
                    nOnTouchBeginTwoFinger(nativeHandle, x, y, x1, y1);
                    tapPending = false;
                }
                break;
            // A move with three or more pointers clears tapPending but sends nothing to native
            // code.
            case MotionEvent.ACTION_MOVE:
                tapPending = false;
                if (pointCount == 1) {
                    if (this.needsTouchBegin) {
                        this.nOnTouchBegin(nativeHandle, x, y);
                        this.needsTouchBegin = false;
                    }
                    this.nOnTouchMove(nativeHandle, x, y);
                } else if (pointCount == 2) {
                    float x1 = (evt.getX(1) - bounds.left) * imageRatio1;
                    float y1 = (evt.getY(1) - bounds.top) * imageRatio2;

                    if (this.needsTouchBegin) {
                        nOnTouchBeginTwoFinger(nativeHandle, x, y, x1, y1);
                        this.needsTouchBegin = false;
                    }
                    nOnTouchMoveTwoFinger(nativeHandle, x, y, x1, y1);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The tap decision is copied now because the runnable runs later, when further
                // events may have changed tapPending.
                final boolean selectOnUp = tapPending;
                // A press with no move selects the gif under the finger. The selection and the
                // touch end are both queued through runWhenReady.
                // nativeHandle is read when the runnable runs, so a release queued earlier can
                // leave it at 0 by then; both calls are skipped in that case.
                runWhenReady(new Runnable() {
                    @Override
                    public void run() {
                        if (!hasNativeHandle()) {
                            return;
                        }
                        if (selectOnUp) {
                            nSetGIfImage(nativeHandle);
                        }
                        nOnTouchEnd(nativeHandle);
                    }
                });

                break;
            default:
                break;
        }
        // Every in-bounds event is reported as consumed, including actions the switch ignores.
        return true;
    }

    /**
     * release gif native data
     */
    public void releaseNative() {
        // Queued so it runs after earlier queued gif work. The handle returns to 0, after which
        // loadGif can create a new one.
        runWhenReady(new Runnable() {
            @Override
            public void run() {
                if (nativeHandle != 0) {
                    nRelease(nativeHandle);
                    nativeHandle = 0;
                }
            }
        });
    }

    public long getNativeHandle() {
        return nativeHandle;
    }

    /**
     * Adopts an outside handle only while none exists and never replaces a non-zero handle.
     */
    public void setNativeHandle(long handle) {
        if (nativeHandle == 0) {
            nativeHandle = handle;
        }
    }

    /**
     * set the bounds of the drawing area
     */
    public void setBounds(int left, int right, int top, int bottom) {
        // Arguments arrive as left, right, top, bottom, which differs from the order of Rect's
        // constructor.
        bounds.left = left;
        bounds.right = right;
        bounds.top = top;
        bounds.bottom = bottom;
    }

    /**
     * set the content size used to scale touch and rect coordinates
     */
    public void setContentSize(int width, int height) {
        contentWidth = width;
        contentHeight = height;
    }



    /**
     * Returned by getRenderer to RendererManager. render returns the texture to pass on, which is
     * dstTextureId unchanged when there is no handle or the renderer is disabled.
     */
    public class GifRenderCallback implements RendererManager.Renderer {
        @Override
        public String getName() {
            return TAG;
        }

        @Override
        public int render(int cameraTextureId, int textureFormat, int dstTextureId, int textureWidth, int width, int height) {
            if (!hasNativeHandle()) {
                return dstTextureId;
            }
            // Orientation is resent when the frame size changes, when rotation is exactly 180 from
            // the last value sent, or on every square frame. Example: orientation 0 and rotation
            // 180 trigger a resend, while orientation 90 and rotation 180 on an unchanged 1280x720
            // frame do not.
            if ((frameHeight != height || frameWidth != width || Math.abs(rotation - orientation) == 180 || width == height)) {
                try {
                    nSetOrientation(nativeHandle, rotation);
                } catch (UnsatisfiedLinkError e) {
                    Log.e(TAG, " nSetOrientation catch error, try again");
                    MTlabLibraryConfig.loadLibraries();
                    nSetOrientation(nativeHandle, rotation);
                }
                orientation = rotation;
            }

            // The size is stored even when disabled, so touch and rect mapping follow the current
            // frame.
            frameHeight = height;
            frameWidth = width;
            if (nativeHandle == 0 || !enabled) {
                return dstTextureId;
            }
            // A link failure is retried once after reloading the libraries, and a second failure
            // propagates out of render.
            try {
                return nRenderToOutTexture(nativeHandle, cameraTextureId, dstTextureId, textureFormat,
                        textureWidth, width, height);
            } catch (UnsatisfiedLinkError error) {
                Log.e(TAG, " nRenderToOutTexture catch fail, try again");
                MTlabLibraryConfig.loadLibraries();
                return nRenderToOutTexture(nativeHandle, cameraTextureId, dstTextureId, textureFormat,
                        textureWidth, width, height);
            }
        }


        @Override
        public String getCurrentTag() {
            return "MTGifRenderProxyID";
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }
    }

}
