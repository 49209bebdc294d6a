/*
 * Reduces a shoulder detector result to at most one shoulder of eight points, stored as an
 * interleaved x,y float array alongside a per-point score array. setShoulderData first clears the
 * earlier state and then rejects results that are empty or have a box score under 0.9. It also
 * drops a shoulder when four or more of its points score under 0.5. The getters return null arrays
 * whenever the count is zero, so callers check for null rather than reading the count.
 */
package com.elrovio.camera.data;

import android.graphics.PointF;

import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.MTAiInterface.MTShoulderModule.MTShoulder;
import com.renvozo.mtlab.MTAiInterface.MTShoulderModule.MTShoulderResult;
import com.res.ANRTrace;

public class ShoulderData {
    public static final String TAG;
    /**
     * Caps how many shoulders setShoulderData copies, even when the detector returns more.
     */
    public static final int MAX_SHOULDERS = 1;
    int shoulderCount;
    private float[] points;
    private float[] scores;
    private static final int SHOULDER_POINT_COUNT = 8;  // 每个肩膀的点数量
    private static final float MIN_SHOULDER_SCORE = 0.9f;
    private static final float MIN_POINT_SCORE = 0.5f;

    static {
        ANRTrace.enter(15348);
        TAG = ShoulderData.class.getSimpleName();
        ANRTrace.exit(15348);
    }

    public int getShoulderCount() {
        ANRTrace.enter(15345);
        int shoulderCount = this.shoulderCount;
        ANRTrace.exit(15345);
        return shoulderCount;
    }

    public float[] getPoints() {
        ANRTrace.enter(15346);
        // A count of zero hides the arrays, and a cleared result also sets them to null.
        float[] result = (shoulderCount > 0) ? points : null;
        ANRTrace.exit(15346);
        return result;
    }

    public float[] getScores() {
        ANRTrace.enter(15347);
        float[] result = (shoulderCount > 0) ? scores : null;
        ANRTrace.exit(15347);
        return result;
    }

    public void setShoulderData(MTShoulderResult shoulderData) {
        ANRTrace.enter(15344);
        // The reset comes before the checks so that any rejected result also wipes the previous
        // frame's shoulder.
        shoulderCount = 0;
        points = null;
        scores = null;
        if (shoulderData == null || shoulderData.shoulders == null
                || shoulderData.shoulders.length <= 0) {
            Debug.debug(TAG, "setShoulderData, result is empty");
            ANRTrace.exit(15344);
            return;
        }
        //目前就只支持检测一个肩膀
        if (shoulderData.shoulders[0].boxScore < MIN_SHOULDER_SCORE) {
            Debug.debug(TAG, "setShoulderData, result is empty");
            ANRTrace.exit(15344);
            return;
        }
        // With a cap of 1, this is 1 for any non-empty result.
        shoulderCount = Math.min(MAX_SHOULDERS, shoulderData.shoulders.length);
        int lowScoreNum;
        for (int i = 0; i < shoulderCount; i++) {
            MTShoulder shoulder = shoulderData.shoulders[i];
            PointF[] pointFs = shoulder.shoulderPoints;
            float[] scores = shoulder.pointScores;
            // A skipped shoulder leaves the arrays null while shoulderCount stays at 1, so
            // getShoulderCount reports 1 and getPoints returns null.
            if (pointFs.length != scores.length || pointFs.length != SHOULDER_POINT_COUNT) {
                Debug.debug(TAG, "setShoulderData, 肩膀点和置信度的长度不匹配 or 和标准肩膀点数量不匹配, 跳出");
                continue;

            }
            // For one shoulder this is 1 * 8 * 2 = 16 floats, and the arrays are reused when their
            // lengths already match.
            int pointsSize = shoulderCount * SHOULDER_POINT_COUNT * 2;
            if (this.points == null || this.points.length != pointsSize) {
                this.points = new float[pointsSize];
            }
            int scoresSize = shoulderCount * SHOULDER_POINT_COUNT;
            if (this.scores == null || this.scores.length != scoresSize) {
                this.scores = new float[scoresSize];
            }
            lowScoreNum = 0;
            for (int j = 0; j < SHOULDER_POINT_COUNT; j++) {
                // Shoulder i, point j puts x at index i*16 + 2j and y right after it; point 3 of
                // shoulder 0 lands at 6 and 7, and its score at index 3.
                this.points[i * SHOULDER_POINT_COUNT * 2 + j * 2] = pointFs[j].x;
                this.points[i * SHOULDER_POINT_COUNT * 2 + j * 2 + 1] = pointFs[j].y;
                this.scores[i * SHOULDER_POINT_COUNT + j] = scores[j];
                if (scores[j] < MIN_POINT_SCORE) {
                    lowScoreNum++;
                }
            }
            // 如果置信度低于 0.5 的点达到单个肩膀点数量的一半，则认为不存在肩膀，清空结果，循环随之结束。
            // 这里的scores指各个点的score
            if (lowScoreNum >= SHOULDER_POINT_COUNT * MIN_POINT_SCORE) {
                shoulderCount = 0;
                points = null;
                this.scores = null;
            }
        }
        Debug.trace(TAG, "Shoulder肩膀结果: ShoulderCount=" + shoulderCount);
        ANRTrace.exit(15344);
    }
}
