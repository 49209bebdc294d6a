/*
 * Passes hand-detection results to the AR kernel and the camera helper. requestData enables the
 * FaceDetectData component when single-hand mode is on or the kernel needs data type 18, and
 * enables the GestureData component when the kernel needs type 20. On each frame, updateNativeData
 * reads FaceDetectData and takes one of two paths. In single-hand mode it counts consecutive
 * frames that contain a type-1 hand and calls onGestureDetected on every frame once the streak
 * passes 15. Otherwise it maps each detected hand into an ARKernelHandInterfaceJNI and sends it to
 * the kernel. setHandMode switches between the two paths and resets the streak.
 */
package com.elrovio.camera.newrender.renderproxy.ar;

import android.graphics.PointF;
import android.graphics.RectF;

import com.elrovio.camera.data.FaceDetectData;
import com.elrovio.camera.data.GestureData;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy.MakeupApplyRequest;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelHandInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ARKernelPlistDataInterfaceJNI;
import com.res.ANRTrace;

import java.util.Map;

/**
 * 手势/手掌 渲染逻辑
 */

public class HandGestureEffect extends RenderProxyBase {
    
    /**
     * Number of consecutive frames with a type-1 hand in single-hand mode; it goes back to 0 on a
     * frame without one or on a mode change.
     */
    private int handCounter = 0;
    private boolean singleHand = false;
    
    @Override
    public void updateNativeData(int nodeId, int orientation, boolean has) {
        ANRTrace.e(38140);
        FaceDetectData ffData = getRenderProxy().getComponent(FaceDetectData.class);
        if (ffData == null || !getRenderProxy().isRenderReady()) {
            ANRTrace.a(38140);
            return;
        }
        
        if (singleHand) {
            countSingleHand(ffData.getCount(), ffData.getBounds(), ffData.getIndices());
        } else {
            fillHandData(ffData.getCount(), ffData.getBounds(),
                    ffData.getIndices(), ffData.getScores(), ffData.getPoints(), ffData.getExtraPoints());
        }
        ANRTrace.a(38140);
    }
    
    @Override
    public void requestData(Map<Integer, ARKernelPlistDataInterfaceJNI> configs, MakeupApplyRequest request) {
        // Single-hand mode needs FaceDetectData even when the kernel doesn't request type 18,
        // because countSingleHand reads it.
        ANRTrace.e(38139);
        //是否需要手势数据
        getRenderProxy().setComponentEnabled(singleHand || getRenderProxy().getKernel().needDataRequireType(18),
                FaceDetectData.class);
        
        getRenderProxy().setComponentEnabled(getRenderProxy().getKernel().needDataRequireType(20), GestureData.class);
        ANRTrace.a(38139);
    }
    
    public void setHandMode(boolean isSingleHand) {
        ANRTrace.e(38143);
        singleHand = isSingleHand;
        // Resetting the streak makes counting start over after a mode switch.
        handCounter = 0;
        getRenderProxy().setComponentEnabled(singleHand, FaceDetectData.class);
        ANRTrace.a(38143);
    }
    
    /**
     * rects and types must hold at least handCount entries. Only the first type-1 hand with a
     * non-null rect is counted, and pos keeps its index for the callback below.
     */
    public void countSingleHand(int handCount, RectF[] rects, int[] types) {
        ANRTrace.e(38142);
        boolean isFindHand = false;//找到手的标志位
        int pos = 0;
        
        for (; pos < handCount; pos++) {
            if (rects[pos] != null && types[pos] == 1) {//如果找到手就退出不再找预设的其他手势
                // Each matching frame raises the counter by one here.
                handCounter++;
                isFindHand = true;
                break;
            }
        }
        
        handCounter = !isFindHand ? 0 : handCounter;//如果单次事件没有找到手就是0（找到时已在循环中加1）
        if (handCounter > 15) {//连续大于15帧
            // Frames 1 to 15 with a hand only count up; the 16th consecutive frame and each one
            // after it call onGestureDetected, and a frame without a hand resets the count to 0.
            getRenderProxy().getCameraHelper().onGestureDetected(types[pos], rects[pos]);
        }
        ANRTrace.a(38142);
    }
    
    /**
     * rects, types and points must hold at least handCount entries; scores and gestureKeypoint may
     * be null.
     */
    public void fillHandData(int handCount, RectF[] rects, int[] types,
                             float[] scores, PointF[] points, PointF[] gestureKeypoint) {
        ANRTrace.e(38141);
        if (!getRenderProxy().isRenderReady()) {
            ANRTrace.a(38141);
            return;
        }
        ARKernelHandInterfaceJNI faceData = new ARKernelHandInterfaceJNI();
        faceData.setHandCount(handCount);
        // Hands whose rect or center is null are skipped: no ID, data or callback is set for them.
        for (int i = 0; i < handCount; i++) {
            RectF rect = rects[i];
            PointF center = points[i];
            int gestureType = -1;
            if (rect != null && center != null) {
            
                // Maps detector types 1 to 15 to the kernel's gesture codes, for example 1 to 3
                // and 7 to 0; any other type keeps -1.
                if (types[i] == 1) {
                    gestureType = 3;
                } else if (types[i] == 2) {
                    gestureType = 2;
                } else if (types[i] == 3) {
                    gestureType = 7;
                } else if (types[i] == 4) {
                    gestureType = 6;
                } else if (types[i] == 5) {
                    gestureType = 5;
                } else if (types[i] == 6) {
                    gestureType = 8;
                } else if (types[i] == 7) {
                    gestureType = 0;
                } else if (types[i] == 8) {
                    gestureType = 1;
                } else if (types[i] == 9) {
                    gestureType = 4;
                } else if (types[i] == 10) {
                    gestureType = 9;
                } else if (types[i] == 11) {
                    gestureType = 10;
                } else if (types[i] == 12) {
                    gestureType = 11;
                } else if (types[i] == 13) {
                    gestureType = 12;
                } else if (types[i] == 14) {
                    gestureType = 13;
                } else if (types[i] == 15) {
                    gestureType = 14;
                }
            
                // The hand ID is simply the array index.
                faceData.setHandID(i, i);
                faceData.setHandRect(i, rect.left, rect.top, rect.width(), rect.height());
                faceData.setHandPoint(i, center.x, center.y);
                faceData.setHandGesture(i, gestureType);
                // One score array supplies both the hand score and the gesture score.
                if (scores != null) {
                    faceData.setHandScore(i, scores[i]);
                    faceData.setHandGestureScore(i, scores[i]);
                }
                // Every keypoint is flattened into x,y pairs and the same array goes to every
                // hand; for example, (1,2),(3,4) becomes [1,2,3,4]. Each point must be non-null.
                if (gestureKeypoint != null) {
                    float[] points2d = new float[gestureKeypoint.length * 2];
                    int cursor = 0;
                    for (PointF p : gestureKeypoint) {
                        points2d[cursor++] = p.x;
                        points2d[cursor++] = p.y;
                    }
                    faceData.setHandKeyPoints(i, points2d);
                }
                if (getRenderProxy().getCameraHelper() != null) {
                    getRenderProxy().getCameraHelper().onGestureDetected(gestureType, rect);
                }
                // The same hand object is sent after each valid hand is filled in.
                if (getRenderProxy().getKernel() != null) {
                    getRenderProxy().getKernel().setNativeData(faceData);
                }
            }
        }
        ANRTrace.a(38141);
    }
}
