/*
 * Turns Android touch events on the camera view into per-pointer begin, move and end calls on the
 * AR kernel. onTouchEvent drops null events and events while the camera is not running, hands the
 * event to the camera helper, then shifts coordinates into the face crop rectangle found through
 * the FaceInfo component. Each pointer, rounded to whole pixels, is fed into a PointerTracker
 * whose listener is the inner TouchCallback, which forwards to the kernel only while rendering is
 * ready. The shift is undone before returning, leaving the event as it arrived.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.elrovio.camera.data.FaceInfo;
import com.elrovio.camera.render.PointerTracker;
import com.elrovio.camera.render.TouchListener;
import com.res.ANRTrace;

public class TouchRenderProxy extends RenderProxyBase {

    /**
     * Each method checks isRenderReady on every call, so touches that arrive before rendering is
     * ready are dropped, not queued.
     */
    private class TouchCallback implements TouchListener {
        @Override
        public void onTouchBegin2(float x, float y, int pointerId) {
            ANRTrace.e(19934);
            if (TouchRenderProxy.this.getRenderProxy().isRenderReady()) {
                TouchRenderProxy.this.getRenderProxy().getKernel().onTouchBegin(x, y, pointerId);
            }
            ANRTrace.a(19934);
        }

        @Override
        public void onTouchEnd2(float x, float y, int pointerId) {
            ANRTrace.e(19936);
            if (TouchRenderProxy.this.getRenderProxy().isRenderReady()) {
                TouchRenderProxy.this.getRenderProxy().getKernel().onTouchEnd(x, y, pointerId);
            }
            ANRTrace.a(19936);
        }

        @Override
        public void onTouchMove2(float x, float y, int pointerId) {
            ANRTrace.e(19935);
            if (TouchRenderProxy.this.getRenderProxy().isRenderReady()) {
                TouchRenderProxy.this.getRenderProxy().getKernel().onTouchMove(x, y, pointerId);
            }
            ANRTrace.a(19935);
        }

    }

    /**
     * Created once with its listener; its bounds are set only when a crop rect exists, so the last
     * bounds remain when later events find none.
     */
    private PointerTracker touchDispatcher;

    public TouchRenderProxy() {
        this.touchDispatcher = new PointerTracker();
        this.touchDispatcher.setListener(new TouchCallback());
    }

    /**
     * Returns the crop rect of the FaceInfo component, or null when no such component is
     * registered.
     */
    public Rect findTouchRect() {
        ANRTrace.e(15633);
        FaceInfo tmp = getRenderProxy().getComponent(FaceInfo.class);
        if (tmp != null) {
            Rect rect = tmp.getCropRect();
            ANRTrace.a(15633);
            return rect;
        }
        ANRTrace.a(15633);
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ANRTrace.e(15634);
        if (event == null) {
            ANRTrace.a(15634);
            return false;
        }
        if (!getRenderProxy().isCameraRunning()) {
            ANRTrace.a(15634);
            return false;
        }
        if (getRenderProxy().getCameraHelper() != null) {
            getRenderProxy().getCameraHelper().onTouchEvent(event);
        }
        Rect touchRect = findTouchRect();
        // Both offsets stay 0 when there is no rect, and a rect whose top-left is (0,0) also needs
        // no shift, so both cases skip the offset.
        int tempX = 0;
        int tempY = 0;
        if (touchRect != null) {
            tempX = touchRect.left;
            tempY = touchRect.top;
            this.touchDispatcher.setBounds(touchRect);
        }
        int pointerCount = event.getPointerCount();
        int action = event.getActionMasked();
        // Move the event into the touch rect's coordinate space; restored below.
        if (!(tempX == 0 && tempY == 0)) {
            // For example, with a rect at left 100 and top 50, a touch at (300,200) becomes
            // (200,150).
            event.offsetLocation((float) (-tempX), (float) (-tempY));
        }
        int index;
        int pointerId;
        int x;
        int y;
        switch (action) {
            // Down and pointer-down report every pointer currently on screen, not just the new
            // one, all with the not-released flag.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN: {
                for (index = 0; index < pointerCount; index++) {
                    pointerId = event.getPointerId(index);
                    // Adding 0.5 before the cast rounds positive values, 12.6 becomes 13, while a
                    // small negative such as -0.7 gives -0.2, which truncates to 0.
                    x = (int) (event.getX(index) + 0.5f);
                    y = (int) (event.getY(index) + 0.5f);
                    this.touchDispatcher.handlePointer(false, x, y, pointerId);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                for (index = 0; index < pointerCount; index++) {
                    pointerId = event.getPointerId(index);
                    x = (int) (event.getX(index) + 0.5f);
                    y = (int) (event.getY(index) + 0.5f);
                    this.touchDispatcher.handlePointer(false, x, y, pointerId);
                }
                break;
            }
            // Only the pointer at the action index is reported as released; a cancel is handled
            // the same way, so other pointers get no release call here.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                index = event.getActionIndex();
                pointerId = event.getPointerId(index);
                x = (int) (event.getX(index) + 0.5f);
                y = (int) (event.getY(index) + 0.5f);
                this.touchDispatcher.handlePointer(true, x, y, pointerId);
                break;
            }
        }

        // Runs for every action, including ones the switch ignores, so the event always leaves
        // with its original coordinates.
        if (!(tempX == 0 && tempY == 0)) {
            event.offsetLocation((float) tempX, (float) tempY);
        }
        ANRTrace.a(15634);
        // Returns true for any non-null event while the camera runs, even actions that reached no
        // case in the switch.
        return true;
    }

}
