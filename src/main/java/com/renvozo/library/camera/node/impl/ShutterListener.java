package com.renvozo.library.camera.node.impl;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.elrovio.util.permission.PermissionResult;
import java.util.List;

public class ShutterListener {
    public static int ANRTrace;

    public static class AbsCover {

        public int getLayoutId() {
            return 0;
        }

        public void initView() {
        }

        public void initData() {
        }

        public void onPreviewScaleChanged(float cameraScaleStartDegree, float cameraScaleEndDegree) {
        }

        public boolean onTouchEvent2(MotionEvent event) {
            return false;
        }

        public boolean onKeyEvent(KeyEvent event) {
            return false;
        }

        public void onListChanged(List<? extends PermissionResult> list, boolean granted) {
        }

        public void onFocusAreaChanged(Rect fullRect, Rect cameraViewPort) {
        }

        public void onPreviewRectChanged(Rect cameraViewPort, float uiX) {
        }
    }

    public static class BpCameraViewModel {
    }
}
