/*
 * Turns an MTBodyResult into body counts and flat point and score arrays for at most one body.
 * updateFromResult copies 14 pose points and 65 contour points, plus a 38-point contour subset. It
 * clears each group when the first body's bound score is under 0.7 or when too many points score
 * under 0.2. Then it derives the complete and incomplete counts from which groups survived and
 * from the human body boxes. State persists between calls, and a null result leaves the previous
 * frame's data in place. The getters hand out the arrays themselves.
 */
package com.elrovio.camera.data;

import android.graphics.PointF;

import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.MTAiInterface.MTBodyModule.MTBody;
import com.renvozo.mtlab.MTAiInterface.MTBodyModule.MTBodyResult;

/**
 * <pre>
 * 根据MTBodyResult更新身体检测数据
 * </pre>
 *
 */

public class BodyDetector {
    public static final String TAG = BodyDetector.class.getSimpleName() + "_mtai";
    /**
     * Caps how many bodies are copied; at 1 every row loop runs once and each array holds a single
     * body.
     */
    public static final int MAX_BODY_COUNT = 1;
    // 能识别出身体的阈值
    private static final float BODY_BOUND_THRESHOLD = 0.7f;
    /**
     * Only the first pose body's boundScore is compared with this; below it, the pose data is
     * cleared.
     */
    private static final float POSE_BOUND_THRESHOLD = 0.7f;
    private static final float CONTOUR_BOUND_THRESHOLD = 0.7f;

    /**
     * A pose point scoring under this counts as low, and 7 low points out of 14 (14 * 0.5) discard
     * the whole pose.
     */
    private static final float POSE_LOW_SCORE_THRESHOLD = 0.2f;
    private static final int POSE_POINT_COUNT = 14;
    private static final int CONTOUR_POINT_COUNT = 65;
    /**
     * 38 is the 19 contour points at indices 4 to 22 plus the 19 at indices 44 to 62.
     */
    private static final int CONTOUR_SUBSET_SIZE = 38;
    /**
     * The contour is discarded when 33 or more of its 65 points score under this, because the test
     * is against 65 * 0.5 = 32.5.
     */
    private static final float CONTOUR_LOW_SCORE_THRESHOLD = 0.2f;

    /**
     * Both counts are recomputed only at the end of a non-null update, so between calls they
     * describe the last processed frame.
     */
    private int completeCount = 0;
    private int incompleteCount = 0;
    private int poseCount = 0;
    private int contourCount = 0;
    /**
     * Points are stored as flat x,y pairs and scores one per point; null means the current pose or
     * contour was rejected or never filled.
     */
    private float[] posePoints = null;
    private float[] poseScores = null;
    private float[] contourPoints;
    private float[] contourScores;
    private float[] contourSubsetPoints;
    private float[] contourSubsetScores;

    public BodyDetector() {
    }


    public int getCompleteCount() {
        return this.completeCount;
    }

    public int getIncompleteCount() {
        return this.incompleteCount;
    }

    public int getPoseCount() {
        return this.poseCount;
    }

    public float[] getPosePoints() {
        return this.posePoints;
    }

    public int getPosePointCount() {
        // Returns the fixed size 14 rather than the array length, so callers get 0 exactly when
        // poseCount was reset.
        return this.poseCount > 0 ? 14 : 0;
    }

    public float[] getPoseScores() {
        return this.poseScores;
    }

    public int getContourCount() {
        return this.contourCount;
    }

    public float[] getContourPoints() {
        return this.contourPoints;
    }

    public int getContourPointCount() {
        // Like the pose version, this gives 65 while a contour is kept and 0 after one is
        // rejected.
        return this.contourCount > 0 ? 65 : 0;
    }

    public float[] getContourScores() {
        return this.contourScores;
    }

    public float[] getContourSubsetPoints() {
        return this.contourSubsetPoints;
    }

    public int getContourSubsetSize() {
        return this.contourCount > 0 ? 38 : 0;
    }

    public float[] getContourSubsetScores() {
        return this.contourSubsetScores;
    }

    /**
     * 通过mtai的bodyResult识别出有效的body数
     */
    private int countBoundBodies(MTBodyResult result) {
        // Counts humanBodys entries whose boxes score at least 0.7, independently of the pose and
        // contour data; a null or empty array gives 0.
        int completeCount = 0; // 框得分达到阈值的body个数
        //  小于 0.7 不能明显的识别出身体
        if (result.humanBodys != null && result.humanBodys.length > 0) {
            for (int i = 0; i < result.humanBodys.length; ++i) {
                if (result.humanBodys[i].boundScore >= BODY_BOUND_THRESHOLD) {
                    completeCount += 1;
                }
            }
        }
        return completeCount;
    }

    public void updateFromResult(MTBodyResult result) {
        // Returning here skips every assignment below, so the counts and arrays from the previous
        // call stay as they were.
        if (result == null) {
            Debug.debug(TAG, "AiEngine Detect No Body");
            return;
        }

        if (result.poseBodys != null && result.poseBodys.length > 0 && result.poseBodys[0]
                .boundScore >= POSE_BOUND_THRESHOLD) {
            int ansBodyCount = Math.min(MAX_BODY_COUNT, result.poseBodys.length);
            poseCount = ansBodyCount;
            // completeCount still holds the value from the previous call at this point, because it
            // is recomputed only after both groups are processed.
            if (completeCount != ansBodyCount) {
                Debug.debug(TAG, "身体数量和肢体数量不匹配, 存在风险！");
            }
            // body框所有的关节点，MAX_BODY_COUNT 为1时是14个点
            final int bodyPointCount = result.poseBodys[0].bodyPoints.length;
            // Copying needs exactly 14 points and a score for each; otherwise only a log line is
            // written and the earlier arrays are left untouched.
            if (bodyPointCount == POSE_POINT_COUNT && bodyPointCount == result.poseBodys[0].bodyScores.length) {
                // ansBodyCount = 1 ，bodyPointCount 为14
                int bodyPointTotal = ansBodyCount * bodyPointCount;
                // Arrays are reused when their size already fits, which for 1 body times 14 points
                // is 28 coordinates and 14 scores.
                if (posePoints == null || posePoints.length != bodyPointTotal * 2) {
                    posePoints = new float[bodyPointTotal * 2];
                }
                if (poseScores == null || poseScores.length != bodyPointTotal * 1) {
                    poseScores = new float[bodyPointTotal * 1];
                }
                // 得分小于0.2的关键点达到一半时视为无效
                int lowScoreCount = 0;
                // for循环只执行一次，因为ansBodyCount为1
                for (int row = 0; row < ansBodyCount; ++row) {
                    MTBody body = result.poseBodys[row];
                    // 点坐标
                    PointF[] points = body.bodyPoints;
                    // 点得分
                    float[] scores = body.bodyScores;
                    for (int col = 0; col < bodyPointCount; ++col) {
                        //赋值点坐标为x，y
                        posePoints[row * bodyPointCount * 2 + col * 2] = points[col].x;
                        posePoints[row * bodyPointCount * 2 + col * 2 + 1] = points[col].y;
                        //点得分存入poseScores
                        poseScores[row * bodyPointCount * 1+ col * 1] = scores[col];
                        if (scores[col] < POSE_LOW_SCORE_THRESHOLD) {
                            lowScoreCount += 1;
                        }
                    }
                }

                // With 14 points the limit is 7.0, so 7 low-scoring points are enough to drop the
                // pose and null both arrays.
                if (lowScoreCount >= POSE_POINT_COUNT * 0.5) {
                    poseCount = 0;
                    posePoints = null;
                    poseScores = null;
                }
            } else {
                Debug.debug(TAG, "肢体点数量和置信度不匹配 or 和标准肢体点数量不匹配, 跳出！");
            }
        } else {
            // A missing pose or a first bound score under 0.7 clears the pose state so stale
            // points are not reported.
            poseCount = 0;
            posePoints = null;
            poseScores = null;
        }
        //  轮廓
        if (result.contourBodys != null && result.contourBodys.length > 0 && result.contourBodys[0]
                .boundScore >= CONTOUR_BOUND_THRESHOLD) {
            int ansContourBodyCount = Math.min(MAX_BODY_COUNT, result.contourBodys.length);
            contourCount = ansContourBodyCount;
            if (completeCount != ansContourBodyCount) {
                Debug.debug(TAG, "身体数量和轮廓数量不匹配, 存在风险！");
            }
            final int contourPointCount = result.contourBodys[0].bodyPoints.length;
            // The contour needs exactly 65 points with matching scores, or it is skipped in the
            // same way as the pose.
            if (contourPointCount == CONTOUR_POINT_COUNT
                    && contourPointCount == result.contourBodys[0].bodyScores.length) {
                int contourPointTotal = ansContourBodyCount * contourPointCount;
                if (contourPoints == null || contourPoints.length != contourPointTotal * 2) {
                    contourPoints = new float[contourPointTotal * 2];
                }
                if (contourScores == null || contourScores.length != contourPointTotal * 1) {
                    contourScores = new float[contourPointTotal * 1];
                }
                // For one body the subset arrays hold 76 coordinates and 38 scores.
                int contourSubsetPointTotal = ansContourBodyCount * CONTOUR_SUBSET_SIZE;
                if (contourSubsetPoints == null || contourSubsetPoints.length != contourSubsetPointTotal * 2) {
                    contourSubsetPoints = new float[contourSubsetPointTotal * 2];
                }
                if (contourSubsetScores == null || contourSubsetScores.length != contourSubsetPointTotal * 1) {
                    contourSubsetScores = new float[contourSubsetPointTotal * 1];
                }
                int lowScoreCount = 0;
                for (int row = 0; row < ansContourBodyCount; ++row) {
                    MTBody body = result.contourBodys[row];
                    PointF[] points = body.bodyPoints;
                    float[] scores = body.bodyScores;
                    int subsetCount = 0;
                    for (int col = 0; col < contourPointCount; ++col) {
                        contourPoints[row * contourPointCount * 2 + col * 2] = points[col].x;
                        contourPoints[row * contourPointCount * 2 + col * 2 + 1] = points[col].y;
                        contourScores[row * contourPointCount * 1 + col * 1] = scores[col];
                        // 提取第4~22和第44~62个轮廓点作为子集
                        if ((col >= 4 && col <= 22) || (col >= 44 && col <= 62)) {
                            contourSubsetPoints[row * CONTOUR_SUBSET_SIZE * 2 + subsetCount * 2] = points[col].x;
                            contourSubsetPoints[row * CONTOUR_SUBSET_SIZE * 2 + subsetCount * 2 + 1] = points[col].y;
                            contourSubsetScores[row * CONTOUR_SUBSET_SIZE * 1 + subsetCount * 1] = scores[col];
                            subsetCount += 1;
                        }
                        if (scores[col] < CONTOUR_LOW_SCORE_THRESHOLD) {
                            lowScoreCount += 1;
                        }
                    }
                    // lowScoreCount is not reset per row, so low points would add up across
                    // bodies; with one body the limit is 33 of 65.
                    if (lowScoreCount >= contourPointCount * 0.5) {
                        contourCount = 0;
                        contourPoints = null;
                        contourSubsetPoints = null;
                        contourScores = null;
                        contourSubsetScores = null;
                    }
                }

            } else {
                Debug.debug(TAG, "轮廓点数量和置信度不匹配 or 和标准轮廓点数量不匹配, 跳出！");
            }
        } else {
            // Clearing all four contour arrays together keeps the subset consistent with the full
            // contour.
            contourCount = 0;
            contourPoints = null;
            contourSubsetPoints = null;
            contourScores = null;
            contourSubsetScores = null;
        }
        //  能同时追到是才认为是完整的
        if (poseCount > 0 && contourCount > 0) { // 都初始化为0
            int countB = countBoundBodies(result);
            completeCount = countB > 0 ? countB : Math.max(poseCount, contourCount); // 没有有效身体时取两者较大值
        } else {
            completeCount = 0;
        }

        // 不完整的单独计数
        if (poseCount > 0 || contourCount > 0) {
            int countB = countBoundBodies(result);
            incompleteCount = countB > 0 ? countB : Math.max(poseCount, contourCount);
        } else {
            incompleteCount = 0;
        }
        Debug.trace(TAG, "BODY检测结果: Complete=" + completeCount + ", Imcomplete=" + incompleteCount
                + ", Pose=" + poseCount
                + ", Contour=" + contourCount);
    }

}
