/*
 * Decides which of five body-shape adjustments a detection result supports and returns a
 * SparseBooleanArray keyed by BodyShapeEnum id. detectBodyShapes first puts false for every id. It
 * returns that map unchanged when the detector is null or its counts and arrays fail validation.
 * Otherwise it turns the flat pose and contour coordinate arrays into points and runs one
 * heuristic per shape on their scores and y positions. The final puts are the only ones that
 * overwrite the defaults, so every key is always present.
 */
package com.elrovio.camera.newrender.renderproxy;

import android.graphics.PointF;
import android.util.SparseBooleanArray;

import com.elrovio.camera.data.BodyDetector;
import com.elrovio.studio.effect.bodyshape.BodyShapeEnum;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

public class BodyShapeDetector {
    private static final String logTag;

    static {
        ANRTrace.e(18853);
        logTag = BodyShapeDetector.class.getSimpleName();
        ANRTrace.a(18853);
    }

    /**
     * 检测所有的可调整身型集合
     */
    public static SparseBooleanArray detectBodyShapes(BodyDetector bodyDetect) {
        ANRTrace.e(18852);
        SparseBooleanArray bodyShapes = new SparseBooleanArray();
        bodyShapes.put(BodyShapeEnum.Slim.getId(), false);
        bodyShapes.put(BodyShapeEnum.ThinLeg.getId(), false);
        bodyShapes.put(BodyShapeEnum.LongLeg.getId(), false);
        bodyShapes.put(BodyShapeEnum.ThinArms.getId(), false);
        bodyShapes.put(BodyShapeEnum.Taller.getId(), false);
        if (null == bodyDetect) {
            Debug.debug(logTag, "supprtBodyType, 身体数据为空");
            ANRTrace.a(18852);
            return bodyShapes;
        }
        int poseCount = bodyDetect.getPoseCount();
        int contourCount = bodyDetect.getContourCount();
        float[] posePoints = bodyDetect.getPosePoints();
        float[] contourSubsetPoints = bodyDetect.getContourSubsetPoints();
        float[] poseScores = bodyDetect.getPoseScores();
        float[] contourSubsetScores = bodyDetect.getContourSubsetScores();

        // 检查数据的合法性
        int needPoseSize = 14;
        int contourCorrectSize = 38;

        // 骨骼点和轮廓点的数目不为0
        // 各种点位的数组不能为空
        // 骨骼点需为14个, 轮廓点需为38个
        if (poseCount <= 0 || contourCount <= 0
                || posePoints == null || poseScores == null
                || contourSubsetPoints == null || contourSubsetScores == null
                || bodyDetect.getPosePointCount() != needPoseSize
                || bodyDetect.getContourSubsetSize() != contourCorrectSize) {
            Debug.debug(logTag, "supprtBodyType, 检查输入数据, 不合法");
            ANRTrace.a(18852);
            return bodyShapes;
        }
        // 说明: 骨骼点缩放后的x坐标和y坐标交错存储
        PointF[] poseBodyPoints = new PointF[needPoseSize * 2];
        // 转换骨骼点信息
        for (int i = 0; i < needPoseSize; i++) {
            // Point i reads the interleaved entries 2i and 2i+1. For example, pose point 9 comes
            // from posePoints[18] and posePoints[19]. The contour points below use the same
            // layout.
            poseBodyPoints[i] = new PointF(posePoints[i * 2 + 0], posePoints[i * 2 + 1]);
        }
        // 转换轮廓点信息
        PointF[] contourPoints = new PointF[contourCorrectSize * 2];
        for (int i = 0; i < contourCorrectSize; i++) {
            contourPoints[i] = new PointF(contourSubsetPoints[i * 2 + 0], contourSubsetPoints[i * 2 + 1]);
        }
        // --------------------------------------------------------------------------
        //Slim 瘦身
        boolean slim = poseScores[2] < 0.1f ||
                poseScores[9] < 0.1f ? false : true;
        // --------------------------------------------------------------------------
        //ThinLeg 瘦腿， 腿部的数据都要有，否则认为不能调整
        boolean thinLeg = true;
        // Slim, computed above, is false once pose score 2 or 9 falls below 0.1, for example 0.05
        // at index 9. Thin leg needs every score at indices 8 to 13 to reach 0.2, and the first
        // score below that ends the scan.
        short[] leg_need_index = {8, 9, 10, 11, 12, 13};
        for (short index : leg_need_index) {
            // 腿部点位的精度过低
            if (poseScores[index] < 0.2f) {
                thinLeg = false;
            }
            // 只要有一个腿的数据不具备参考性, 则认为不能调整腿，跳出循环
            if (thinLeg == false) {
                break;
            }

        }
        // --------------------------------------------------------------------------
        // 长腿
        float leg_top_y = Math.min(poseBodyPoints[8].y, poseBodyPoints[9].y);
        float leg_middle_y = Math.min(poseBodyPoints[10].y, poseBodyPoints[11].y);
        float leg_lower_y = Math.min(poseBodyPoints[12].y, poseBodyPoints[13].y);

        // y坐标轴向下, 并且y归一化
        leg_top_y = 1 - leg_top_y;
        float leg_len = Math.min(Math.min(leg_top_y, 1 - leg_middle_y), 1 - leg_lower_y);
        // Uses the y of whichever of pose points 2 and 3 scores higher; on a tie, point 3 is used.
        float shoulder_middle_y = poseScores[2] > poseScores[3] ?
                poseBodyPoints[2].y :
                poseBodyPoints[3].y;
        float leg_span = leg_top_y - leg_len;
        // A span of 0.001 or less, or a shoulder-to-top gap more than 1.1 times the span, rules
        // long leg out.
        boolean longleg = !(leg_span <= 0.001f) && !((1 - shoulder_middle_y - leg_top_y) / leg_span > 1.1f);
        // --------------------------------------------------------------------------
        // ThinArms
        // 同一侧手臂连续两个轮廓点精度小于0.2, 则认为该侧数据不可信
        short[] left_arm_index = new short[]{1, 2, 3, 4, 5, 6, 7};
        short[] right_arm_index = new short[]{31, 32, 33, 34, 35, 36, 37};
        boolean arms_left = true;
        boolean arms_right = true;
        boolean left_low = false;
        boolean right_low = false;
        // A side is rejected once two consecutive arm contour scores fall below 0.2; the loop
        // stops only after both sides are rejected.
        for (int i = 0; i < left_arm_index.length; i++) {
            if (contourSubsetScores[left_arm_index[i]] < 0.2) {
                if (left_low) {
                    arms_left = false;
                    if (!arms_right) {
                        break;
                    }
                }
                left_low = true;
            } else {
                left_low = false;
            }

            if (contourSubsetScores[right_arm_index[i]] < 0.2) {
                if (right_low) {
                    arms_right = false;
                    if (!arms_left) {
                        break;
                    }
                }
                right_low = true;
            } else {
                right_low = false;
            }
        }

        // Thin arms passes the consecutive-score test if at least one side passes; the checks
        // below can only clear it.
        boolean arms = arms_left || arms_right;

        // Crossing test: for each left index scoring above 0.2, any right index also scoring above
        // 0.2 whose x is at or left of that left x clears arms. For example, a left x of 0.6
        // against a right x of 0.55 clears it.
        short[] shoulders_left_index = {
                1, 2, 3, 12, 11, 10,
        };
        short[] shoulders_right_index = {
                36, 35, 34, 25, 26, 27,
        };

        // 左右手臂的轮廓点和不能交叉;
        for (int i = 0; i < shoulders_left_index.length; i++) {
            float x = 0.0f;
            if (contourSubsetScores[shoulders_left_index[i]] > 0.2f) {
                // 左侧的身体轮廓点在右侧轮廓点的左侧，则认为可以瘦手臂
                x = contourPoints[shoulders_left_index[i]].x;
                for (int j = 0; j < shoulders_right_index.length; j++) {
                    if (contourSubsetScores[shoulders_right_index[j]] > 0.2f &&
                            x >= contourPoints[shoulders_right_index[j]].x) {
                        arms = false;
                        break;
                    }
                }
            }

            if (arms == false) {
                break;
            }
        }

        // The neck is the midpoint of pose points 0 and 1.
        PointF neck = new PointF(0.5f * (poseBodyPoints[0].x + poseBodyPoints[1].x),
                0.5f * (poseBodyPoints[0].y + poseBodyPoints[1].y));
        // 检测半径为0、1两个骨骼点距离的1/4
        float neck_R = 0.25f * (float) Math.sqrt(Math.pow(poseBodyPoints[0].x - poseBodyPoints[1].x, 2) +
                Math.pow(poseBodyPoints[0].y - poseBodyPoints[1].y, 2));
        PointF[] left_arm = new PointF[8];
        PointF[] right_arm = new PointF[8];
        for (int i = 0; i < left_arm.length; i++) {
            left_arm[i] = new PointF(0, 0);
            right_arm[i] = new PointF(0, 0);
        }

        int l = 0, r = 6;
        for (int i = 0; i < left_arm.length; i++) {
            // 中间两个点, 用插值
            if (i == 4 || i == 6) {
                left_arm[i].x = 0.5f * (contourPoints[l - 1].x + contourPoints[l].x);
                left_arm[i].y = 0.5f * (contourPoints[l - 1].y + contourPoints[l].y);
                right_arm[i].x = 0.5f * (contourPoints[r - 1].x + contourPoints[r].x);
                right_arm[i].y = 0.5f * (contourPoints[r - 1].y + contourPoints[r].y);
            } else {
                left_arm[i] = contourPoints[l];
                right_arm[i] = contourPoints[r];
                l++;
                r++;
            }
        }

        // The neck test below reads the slots as this pass leaves them: left slots come from
        // contour points 12 to 17 and right slots from 18 to 23. Slots 1 and 3 hold midpoints; for
        // example, left slot 1 is the midpoint of contour points 12 and 13.
        l = 12;
        r = 18;
        for (int i = 0; i < left_arm.length; i++) {
            // 中间两个点, 用插值
            if (i == 1 || i == 3) {
                left_arm[i].x = 0.5f * (contourPoints[l - 1].x + contourPoints[l].x);
                left_arm[i].y = 0.5f * (contourPoints[l - 1].y + contourPoints[l].y);
                right_arm[i].x = 0.5f * (contourPoints[r - 1].x + contourPoints[r].x);
                right_arm[i].y = 0.5f * (contourPoints[r - 1].y + contourPoints[r].y);
            } else {
                left_arm[i] = contourPoints[l];
                right_arm[i] = contourPoints[r];
                l++;
                r++;
            }
        }
        boolean arm_2_neck = true;
        // Any arm point closer to the neck than neck_R clears thin arms. When points 0 and 1
        // coincide, neck_R is 0, the test is skipped and arm_2_neck stays true.
        if (neck_R > 0.0f) {
            for (int i = 0; i < left_arm.length; i++) {
                if ((float) Math.sqrt(Math.pow(left_arm[i].x - neck.x, 2) +
                        Math.pow(left_arm[i].y - neck.y, 2)) < neck_R + 0.0f
                        || (float) Math.sqrt(Math.pow(right_arm[i].x - neck.x, 2) +
                        Math.pow(right_arm[i].y - neck.y, 2)) < neck_R + 0.0f) {
                    arm_2_neck = false;
                    break;
                }
            }
        }

        arms = arms && arm_2_neck;
        // --------------------------------------------------------------------------
        // Taller 高
        float shoulder_left_y = poseBodyPoints[2].y;
        float shoulder_right_y = poseBodyPoints[3].y;
        float hip_left_y = poseBodyPoints[8].y;
        float hip_right_y = poseBodyPoints[9].y;
        float ankle_left_y = poseBodyPoints[12].y;
        float ankle_right_y = poseBodyPoints[13].y;
        float max_shoulder_y = Math.max(shoulder_left_y, shoulder_right_y);
        float min_hip_y = Math.min(hip_left_y, hip_right_y);
        float min_ankle_y = Math.min(ankle_left_y, ankle_right_y);
        boolean taller = !(min_hip_y - max_shoulder_y <= 0) && !(min_ankle_y - min_hip_y <= 0);
        // --------------------------------------------------------------------------

        bodyShapes.put(BodyShapeEnum.Slim.getId(), slim);
        bodyShapes.put(BodyShapeEnum.ThinLeg.getId(), thinLeg);
        bodyShapes.put(BodyShapeEnum.LongLeg.getId(), longleg);
        bodyShapes.put(BodyShapeEnum.ThinArms.getId(), arms);
        bodyShapes.put(BodyShapeEnum.Taller.getId(), taller);

        Debug.trace(logTag, "ARKERNELBODY能力集合, " +
                "瘦身=" + slim + ", 瘦腿=" + thinLeg + ", 长腿=" + longleg +
                ", 瘦手臂=" + arms + ", 增高=" + taller);

        ANRTrace.a(18852);
        return bodyShapes;
    }

}
