/*
 * Wraps a native point-mapping object: the constructor creates its handle through
 * NativeBaseClass's retry helper, and finalize frees it. initRefMapPoints takes paired source and
 * target point lists and flattens them into interleaved x,y float arrays for the native side.
 * mappingWithPoints flattens new points the same way, sends them to the native transform, and
 * rebuilds PointF objects from the interleaved array it gets back. Both methods pass
 * nativeInstance, so they depend on the constructor having assigned it.
 */
package com.renvozo.core.algorithm;

import android.graphics.PointF;

import com.renvozo.core.NativeBaseClass;
import com.renvozo.core.types.NDebug;
import com.res.ANRTrace;

import java.util.ArrayList;

/**
 * 点位映射估计: 先用成对的对应点初始化映射, 再用它变换新的点.
 */
public class MtePosEstimator extends NativeBaseClass {
    /**
     * Handle returned by nativeCreate and passed to every native call. It stays 0 until the
     * constructor's runnable assigns it.
     */
    private long nativeInstance;

    /**
     * Creation goes through trySyncRunNativeMethod, so a missing library is loaded and
     * nativeCreate is tried once more before an error reaches the caller.
     */
    public MtePosEstimator() {
        trySyncRunNativeMethod(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(47891);
                nativeInstance = nativeCreate();
                ANRTrace.a(47891);
            }
        });
    }

    native private static long nativeCreate();
    native private static boolean nativeInitMapPoints( long instance, final float[] src_xy, final float[] dst_xy );
    native private static float[] nativeMappingTransPoints( long instance, final float[] src_xy );//返回的xy对应变换后的x0y0,x1y1,x2y2,x3y3..
    native private static void finalizer( long instance );


    /**
     * Logs the handle, then hands it to the native finalizer when the garbage collector finalizes
     * this wrapper. super.finalize runs even if the native call throws.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(47936);
        try {
            NDebug.e( NDebug.TAG, "java finalize MtePosEstimator obj address=" + nativeInstance );
            finalizer( nativeInstance );
        } finally {
            super.finalize();
            ANRTrace.a(47936);
        }
    }


    /**
     * 输入源点和对应的目标点, 两者数量需相同; 为 null 的点沿用前一个点 (起始为 0,0).
     * @param src_points 源点
     * @param dst_points 对应的目标点
     * @return 初始化是否成功
     */
    public boolean initRefMapPoints(final ArrayList<PointF> src_points, final ArrayList<PointF> dst_points) {
        ANRTrace.e(47934);
        boolean isSuccess = false;
        // Both lists must be non-null, non-empty and the same size. Otherwise no native call is
        // made and false is returned.
        if( src_points != null && src_points.size() > 0 && dst_points != null && dst_points.size() > 0 && src_points.size() == dst_points.size()) {
            final float[] src_xy = new float[src_points.size() *2 ];
            final float[] dst_xy = new float[dst_points.size() *2 ];
            int count = 0;
            // Start values for the carry-forward, kept separately for source and target. For
            // example, source [null, (1,2), null] is written as 0,0, 1,2, 1,2.
            PointF src_point = new PointF(0, 0);
            PointF dst_point = new PointF(0, 0);
            for(int index = 0; index < src_points.size(); index++) {
                final PointF inPoint = src_points.get(index);
                final PointF outPoint = dst_points.get(index);
                if(inPoint != null) {
                    src_point = inPoint;
                }
                if(outPoint != null) {
                    dst_point = outPoint;
                }
                src_xy[count] = src_point.x;
                src_xy[count+1] = src_point.y;
                dst_xy[count+0] = dst_point.x;
                dst_xy[count+1] = dst_point.y;
                count += 2;
            }

            // Both arrays are 2*n long, with x at even and y at odd indices. The result is
            // whatever the native init reports.
            isSuccess = nativeInitMapPoints(nativeInstance, src_xy, dst_xy);
        }
        ANRTrace.a(47934);
        return isSuccess;
    }


    /**
     * 用已初始化的映射变换输入点; 为 null 的点按 (0,0) 处理.
     * @param src_points 待变换的点
     * @return 变换后的点, 失败时为 null
     */
    public ArrayList<PointF> mappingWithPoints(final ArrayList<PointF> src_points) {
        ANRTrace.e(47935);
        ArrayList<PointF> result_points = null;
        // A null or empty input returns null without calling native code.
        if( src_points != null && src_points.size() > 0) {
            final float[] src_xy = new float[src_points.size() *2 ];
            int count = 0;
            final PointF zero_point = new PointF(0, 0);
            for(int index = 0; index < src_points.size(); index++) {
                final PointF inPoint = src_points.get(index);
                // Unlike initRefMapPoints, nulls do not carry forward here: each one becomes
                // (0,0).
                final PointF src_point = inPoint != null ? inPoint : zero_point;

                src_xy[count] = src_point.x;
                src_xy[count+1] = src_point.y;
                count += 2;
            }

            final float[] result_xy = nativeMappingTransPoints(nativeInstance, src_xy);
            // A null or one-value result gives null.
            if(result_xy != null && result_xy.length > 1) {
                result_points = new ArrayList<PointF>();
                // The output count comes from the returned array, not from the input size. An odd
                // length drops the last value, so a length of 5 gives two points.
                for(int index = 0; index < result_xy.length / 2; index++) {
                    count = index * 2;
                    final PointF dstPoint = new PointF(result_xy[count], result_xy[count+1]);
                    result_points.add(dstPoint);
                }
            }

        }
        ANRTrace.a(47935);
        return result_points;
    }


}
