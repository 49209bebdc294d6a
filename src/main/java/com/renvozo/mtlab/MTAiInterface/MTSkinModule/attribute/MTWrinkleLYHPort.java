/*
 * Holds one face's wrinkle analysis as public mutable fields that callers read and write directly.
 * A whole-face group (score, area ratio, density, wrinkle and fine-line paths, two masks, a float
 * array) is followed by region groups for forehead, horizontal eye lines, crow's feet, nasolabial
 * folds and mouth corners, most split into left and right. The only behaviour is clone(), which
 * starts from Object's field-by-field copy and then swaps each non-null mask, each non-empty path
 * list and the score array for fresh copies. Primitive flags, levels and measures need no extra
 * step.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.PointF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

import java.util.ArrayList;

/**
 * Implementing Cloneable is what lets super.clone() inside clone() succeed; without it
 * Object.clone throws CloneNotSupportedException before any field is copied.
 */
public class MTWrinkleLYHPort implements Cloneable {

    // 脸
    public float score = 0.0f;
    /**
     * Like every float, int and boolean field here, this starts at zero or false and reaches a
     * clone by value through super.clone(), with no recomputation.
     */
    public float area_ratio = 0.0f;
    public float density = 0.0f;
    /**
     * The outer list holds separate paths and each inner list holds one path's points in order;
     * clone() keeps both orders. These two path fields have no initializer, so they start null.
     */
    public ArrayList<ArrayList<PointF>> wrinkle_path_points;
    public ArrayList<ArrayList<PointF>> fineline_path_points;
    /**
     * Both face masks start null; clone() copies one only when it is set, through
     * MTAiEngineImage.clone, and otherwise leaves the copy's field null.
     */
    public MTAiEngineImage wrinkle_mask;
    public MTAiEngineImage fineline_mask;

    /**
     * Unlike the path lists, a zero-length array here is still replaced by a new zero-length
     * array, because clone() checks only for null and not for length.
     */
    public float[] score_datas = null;

    // 额头
    public boolean forehead_run = false;
    public boolean forehead_have = false;
    /**
     * The level is the only int in each group, starting at 0; every score, area ratio, density and
     * length is a float.
     */
    public int forehead_level = 0;
    public float forehead_score = 0.0f;
    public float forehead_area_ratio = 0.0f;
    public float forehead_density = 0.0f;
    public float forehead_length = 0.0f;
    /**
     * The forehead keeps a single path and a single mask rather than a left and right pair, so
     * clone() copies just one of each for this group.
     */
    public ArrayList<ArrayList<PointF>> forehead_path = null;
    public MTAiEngineImage forehead_mask = null;
    /**
     * The forehead fine-line subgroup has no level, score or length field, only its two flags,
     * area ratio, density, path and mask.
     */
    public boolean forehead_fineline_run = false;
    public boolean forehead_fineline_have = false;
    public float forehead_fineline_area_ratio = 0.0f;
    public float forehead_fineline_density = 0.0f;
    public ArrayList<ArrayList<PointF>> forehead_fineline_path = null;
    public MTAiEngineImage forehead_fineline_mask = null;

    // 眼周横纹
    public boolean eye_run = false;
    /**
     * The eye group stores combined score, area ratio and density beside per-side values; clone()
     * copies the stored combined values as they are and does not rebuild them from the sides.
     */
    public boolean eye_left_have = false;
    public boolean eye_right_have = false;
    public int eye_level = 0;
    public float eye_score = 0.0f;
    public float eye_area_ratio = 0.0f;
    public float eye_density = 0.0f;
    public float eye_left_score = 0.0f;
    public float eye_right_score = 0.0f;
    public float eye_left_area_ratio = 0.0f;
    public float eye_right_area_ratio = 0.0f;
    public float eye_left_density = 0.0f;
    public float eye_right_density = 0.0f;
    public float eye_left_length = 0.0f;
    public float eye_right_length = 0.0f;
    public ArrayList<ArrayList<PointF>> eye_left_path = null;
    public ArrayList<ArrayList<PointF>> eye_right_path = null;
    public MTAiEngineImage eye_left_mask = null;
    public MTAiEngineImage eye_right_mask = null;
    /**
     * The eye fine-line subgroup mirrors the eye group but has no per-side length fields.
     */
    public boolean eye_fineline_run = false;
    public boolean eye_fineline_left_have = false;
    public boolean eye_fineline_right_have = false;
    public int eye_fineline_level = 0;
    public float eye_fineline_score = 0.0f;
    public float eye_fineline_area_ratio = 0.0f;
    public float eye_fineline_density = 0.0f;
    public float eye_fineline_left_score = 0.0f;
    public float eye_fineline_right_score = 0.0f;
    public float eye_fineline_left_area_ratio = 0.0f;
    public float eye_fineline_right_area_ratio = 0.0f;
    public float eye_fineline_left_density = 0.0f;
    public float eye_fineline_right_density = 0.0f;
    public ArrayList<ArrayList<PointF>> eye_fineline_left_path = null;
    public ArrayList<ArrayList<PointF>> eye_fineline_right_path = null;
    public MTAiEngineImage eye_fineline_left_mask = null;
    public MTAiEngineImage eye_fineline_right_mask = null;

    // 眼周皱纹
    public boolean crowsfeet_run = false;
    /**
     * Crow's feet, nasolabial and mouth-corner groups share the eye group's layout: a have flag
     * per side, a level, combined and per-side score, area ratio and density, per-side length,
     * then a path and a mask per side.
     */
    public boolean crowsfeet_left_have = false;
    public boolean crowsfeet_right_have = false;
    public int crowsfeet_level = 0;
    public float crowsfeet_score = 0.0f;
    public float crowsfeet_area_ratio = 0.0f;
    public float crowsfeet_density = 0.0f;
    public float crowsfeet_left_score = 0.0f;
    public float crowsfeet_right_score = 0.0f;
    public float crowsfeet_left_area_ratio = 0.0f;
    public float crowsfeet_right_area_ratio = 0.0f;
    public float crowsfeet_left_density = 0.0f;
    public float crowsfeet_right_density = 0.0f;
    public float crowsfeet_left_length = 0.0f;
    public float crowsfeet_right_length = 0.0f;
    public ArrayList<ArrayList<PointF>> crowsfeet_left_path = null;
    public ArrayList<ArrayList<PointF>> crowsfeet_right_path = null;
    public MTAiEngineImage crowsfeet_left_mask = null;
    public MTAiEngineImage crowsfeet_right_mask = null;

    // 法令纹
    public boolean nasolabial_run = false;
    /**
     * Same per-side layout as crow's feet; no fine-line subgroup follows here or in the
     * mouth-corner group, unlike the forehead and eye regions.
     */
    public boolean nasolabial_left_have = false;
    public boolean nasolabial_right_have = false;
    public int nasolabial_level = 0;
    public float nasolabial_score = 0.0f;
    public float nasolabial_area_ratio = 0.0f;
    public float nasolabial_density = 0.0f;
    public float nasolabial_left_score = 0.0f;
    public float nasolabial_right_score = 0.0f;
    public float nasolabial_left_area_ratio = 0.0f;
    public float nasolabial_right_area_ratio = 0.0f;
    public float nasolabial_left_density = 0.0f;
    public float nasolabial_right_density = 0.0f;
    public float nasolabial_left_length = 0.0f;
    public float nasolabial_right_length = 0.0f;
    public ArrayList<ArrayList<PointF>> nasolabial_left_path = null;
    public ArrayList<ArrayList<PointF>> nasolabial_right_path = null;
    public MTAiEngineImage nasolabial_left_mask = null;
    public MTAiEngineImage nasolabial_right_mask = null;

    // 嘴角
    public boolean mouth_corner_run = false;
    /**
     * Last region group; its two paths and two masks are the final references clone() replaces
     * before returning.
     */
    public boolean mouth_corner_left_have = false;
    public boolean mouth_corner_right_have = false;
    public int mouth_corner_level = 0;
    public float mouth_corner_score = 0.0f;
    public float mouth_corner_area_ratio = 0.0f;
    public float mouth_corner_density = 0.0f;
    public float mouth_corner_left_score = 0.0f;
    public float mouth_corner_right_score = 0.0f;
    public float mouth_corner_left_area_ratio = 0.0f;
    public float mouth_corner_right_area_ratio = 0.0f;
    public float mouth_corner_left_density = 0.0f;
    public float mouth_corner_right_density = 0.0f;
    public float mouth_corner_left_length = 0.0f;
    public float mouth_corner_right_length = 0.0f;
    public ArrayList<ArrayList<PointF>> mouth_corner_left_path = null;
    public ArrayList<ArrayList<PointF>> mouth_corner_right_path = null;
    public MTAiEngineImage mouth_corner_left_mask = null;
    public MTAiEngineImage mouth_corner_right_mask = null;

    /**
     * Returns an Object, so callers cast it back to MTWrinkleLYHPort. Work runs in a fixed order:
     * shallow copy, face masks, face paths, score array, then each region's paths and masks in
     * field order.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // ANRTrace.enter and the exit call below use the same number, 48335, and bracket the whole
        // copy; as there is no finally block, exit is reached only when every step in between
        // returns normally.
        ANRTrace.enter(48335);
        // super.clone() makes a shallow copy: primitives are duplicated, while every list, image
        // and the array still point at the original's objects until replaced below. Any reference
        // the later steps skip stays shared between the two objects.
        MTWrinkleLYHPort cloneObj = (MTWrinkleLYHPort) super.clone();
        // A null mask needs no step, since the shallow copy already carried null into the copy.
        if (wrinkle_mask != null) {
            cloneObj.wrinkle_mask = (MTAiEngineImage) wrinkle_mask.clone();
        }
        if (fineline_mask != null) {
            cloneObj.fineline_mask = (MTAiEngineImage) fineline_mask.clone();
        }
        // An empty outer list fails the size check and is not replaced, so original and copy keep
        // the very same empty list object; a path later added to one shows up in the other. A null
        // inner list would make value.size() throw NullPointerException.
        if (wrinkle_path_points != null && wrinkle_path_points.size() > 0) {
            // A new outer list is required so that adding or removing whole paths in the copy does
            // not change the original's path count.
            ArrayList<ArrayList<PointF>> clonePoints = new ArrayList<>();
            for (int i = 0; i < wrinkle_path_points.size(); ++i) {
                ArrayList<PointF> clone_wrinkle_path_points = new ArrayList<>();
                ArrayList<PointF> value = wrinkle_path_points.get(i);
                for (int j = 0; j < value.size(); ++j) {
                    // Each point becomes a new PointF built from its x and y, so moving a point in
                    // the copy leaves the original's point alone. Example: [[(1,2),(3,4)],[(5,6)]]
                    // yields one new outer list, two new inner lists and three new PointF objects
                    // with the same coordinates.
                    clone_wrinkle_path_points.add(new PointF(value.get(j).x, value.get(j).y));
                }
                clonePoints.add(clone_wrinkle_path_points);
            }
            cloneObj.wrinkle_path_points = clonePoints;
        }
        // Same nested copy as for wrinkle_path_points, applied to the fine-line paths, with the
        // same empty-list sharing and null-inner-list rule.
        if (fineline_path_points != null && fineline_path_points.size() > 0) {
            ArrayList<ArrayList<PointF>> clonePoints = new ArrayList<>();
            for (int i = 0; i < fineline_path_points.size(); ++i) {
                ArrayList<PointF> clone_fineline_path_points = new ArrayList<>();
                ArrayList<PointF> value = fineline_path_points.get(i);
                for (int j = 0; j < value.size(); ++j) {
                    clone_fineline_path_points.add(new PointF(value.get(j).x, value.get(j).y));
                }
                clonePoints.add(clone_fineline_path_points);
            }
            cloneObj.fineline_path_points = clonePoints;
        }
        if (score_datas != null) {
            float[] clone_score_datas = new float[score_datas.length];
            // System.arraycopy copies all length floats from index 0, so a 5-value array becomes a
            // new 5-value array holding the same values in the same positions.
            System.arraycopy(score_datas, 0, clone_score_datas, 0, score_datas.length);
            cloneObj.score_datas = clone_score_datas;
        }
        // From here on every region path gets the same nested loop and every region mask gets
        // MTAiEngineImage.clone, each guarded by its own null or size check.
        if (forehead_path != null && forehead_path.size() > 0) {
            ArrayList<ArrayList<PointF>> clonePoints = new ArrayList<>();
            for (int i = 0; i < forehead_path.size(); ++i) {
                ArrayList<PointF> clone_forehead_path_points = new ArrayList<>();
                ArrayList<PointF> value = forehead_path.get(i);
                for (int j = 0; j < value.size(); ++j) {
                    clone_forehead_path_points.add(new PointF(value.get(j).x, value.get(j).y));
                }
                clonePoints.add(clone_forehead_path_points);
            }
            cloneObj.forehead_path = clonePoints;
        }
        // The forehead mask is copied after its path; the order does not matter because neither
        // step reads the other's result.
        if (forehead_mask != null) {
            cloneObj.forehead_mask = (MTAiEngineImage) forehead_mask.clone();
        }
        if (forehead_fineline_path != null && forehead_fineline_path.size() > 0) {
            ArrayList<ArrayList<PointF>> clonePoints = new ArrayList<>();
            for (int i = 0; i < forehead_fineline_path.size(); ++i) {
                ArrayList<PointF> clone_forehead_fineline_path_points = new ArrayList<>();
                ArrayList<PointF> value = forehead_fineline_path.get(i);
                for (int j = 0; j < value.size(); ++j) {
                    clone_forehead_fineline_path_points.add(new PointF(value.get(j).x, value.get(j).y));
                }
                clonePoints.add(clone_forehead_fineline_path_points);
            }
            cloneObj.forehead_fineline_path = clonePoints;
        }
        if (forehead_fineline_mask != null) {
            cloneObj.forehead_fineline_mask = (MTAiEngineImage) forehead_fineline_mask.clone();
        }
        // Left and right sides are checked separately, so a copy can end up with one side
        // deep-copied and the other still shared when only one side is non-empty.
        if (eye_left_path != null && eye_left_path.size() > 0) {
            ArrayList<ArrayList<PointF>> clonePoints = new ArrayList<>();
            for (int i = 0; i < eye_left_path.size(); ++i) {
                ArrayList<PointF> clone_eye_left_path_points = new ArrayList<>();
                ArrayList<PointF> value = eye_left_path.get(i);
                for (int j = 0; j < value.size(); ++j) {
                    clone_eye_left_path_points.add(new PointF(value.get(j).x, value.get(j).y));
                }
                clonePoints.add(clone_eye_left_path_points);
            }
            cloneObj.eye_left_path = clonePoints;
        }
        if (eye_right_path != null && eye_right_path.size() > 0) {
            ArrayList<ArrayList<PointF>> clonePoints = new ArrayList<>();
            for (int i = 0; i < eye_right_path.size(); ++i) {
                ArrayList<PointF> clone_eye_right_path_points = new ArrayList<>();
                ArrayList<PointF> value = eye_right_path.get(i);
                for (int j = 0; j < value.size(); ++j) {
                    clone_eye_right_path_points.add(new PointF(value.get(j).x, value.get(j).y));
                }
                clonePoints.add(clone_eye_right_path_points);
            }
            cloneObj.eye_right_path = clonePoints;
        }
        // Eye masks are handled after both eye paths; each side is cloned only when non-null, left
        // before right.
        if (eye_left_mask != null) {
            cloneObj.eye_left_mask = (MTAiEngineImage) eye_left_mask.clone();
        }
        if (eye_right_mask != null) {
            cloneObj.eye_right_mask = (MTAiEngineImage) eye_right_mask.clone();
        }
        // The eye fine-line paths repeat the eye path copy for their own fields; none of the
        // eye-line values are shared with them.
        if (eye_fineline_left_path != null && eye_fineline_left_path.size() > 0) {
            ArrayList<ArrayList<PointF>> clonePoints = new ArrayList<>();
            for (int i = 0; i < eye_fineline_left_path.size(); ++i) {
                ArrayList<PointF> clone_eye_fineline_left_path_points = new ArrayList<>();
                ArrayList<PointF> value = eye_fineline_left_path.get(i);
                for (int j = 0; j < value.size(); ++j) {
                    clone_eye_fineline_left_path_points.add(new PointF(value.get(j).x, value.get(j).y));
                }
                clonePoints.add(clone_eye_fineline_left_path_points);
            }
            cloneObj.eye_fineline_left_path = clonePoints;
        }
        if (eye_fineline_right_path != null && eye_fineline_right_path.size() > 0) {
            ArrayList<ArrayList<PointF>> clonePoints = new ArrayList<>();
            for (int i = 0; i < eye_fineline_right_path.size(); ++i) {
                ArrayList<PointF> clone_eye_fineline_right_path_points = new ArrayList<>();
                ArrayList<PointF> value = eye_fineline_right_path.get(i);
                for (int j = 0; j < value.size(); ++j) {
                    clone_eye_fineline_right_path_points.add(new PointF(value.get(j).x, value.get(j).y));
                }
                clonePoints.add(clone_eye_fineline_right_path_points);
            }
            cloneObj.eye_fineline_right_path = clonePoints;
        }
        if (eye_fineline_left_mask != null) {
            cloneObj.eye_fineline_left_mask = (MTAiEngineImage) eye_fineline_left_mask.clone();
        }
        if (eye_fineline_right_mask != null) {
            cloneObj.eye_fineline_right_mask = (MTAiEngineImage) eye_fineline_right_mask.clone();
        }
        // Crow's feet paths use the identical nested copy, left side first.
        if (crowsfeet_left_path != null && crowsfeet_left_path.size() > 0) {
            ArrayList<ArrayList<PointF>> clonePoints = new ArrayList<>();
            for (int i = 0; i < crowsfeet_left_path.size(); ++i) {
                ArrayList<PointF> clone_crowsfeet_left_path_points = new ArrayList<>();
                ArrayList<PointF> value = crowsfeet_left_path.get(i);
                for (int j = 0; j < value.size(); ++j) {
                    clone_crowsfeet_left_path_points.add(new PointF(value.get(j).x, value.get(j).y));
                }
                clonePoints.add(clone_crowsfeet_left_path_points);
            }
            cloneObj.crowsfeet_left_path = clonePoints;
        }
        if (crowsfeet_right_path != null && crowsfeet_right_path.size() > 0) {
            ArrayList<ArrayList<PointF>> clonePoints = new ArrayList<>();
            for (int i = 0; i < crowsfeet_right_path.size(); ++i) {
                ArrayList<PointF> clone_crowsfeet_right_path_points = new ArrayList<>();
                ArrayList<PointF> value = crowsfeet_right_path.get(i);
                for (int j = 0; j < value.size(); ++j) {
                    clone_crowsfeet_right_path_points.add(new PointF(value.get(j).x, value.get(j).y));
                }
                clonePoints.add(clone_crowsfeet_right_path_points);
            }
            cloneObj.crowsfeet_right_path = clonePoints;
        }
        if (crowsfeet_left_mask != null) {
            cloneObj.crowsfeet_left_mask = (MTAiEngineImage) crowsfeet_left_mask.clone();
        }
        if (crowsfeet_right_mask != null) {
            cloneObj.crowsfeet_right_mask = (MTAiEngineImage) crowsfeet_right_mask.clone();
        }
        // Nasolabial paths use the identical nested copy, left side first.
        if (nasolabial_left_path != null && nasolabial_left_path.size() > 0) {
            ArrayList<ArrayList<PointF>> clonePoints = new ArrayList<>();
            for (int i = 0; i < nasolabial_left_path.size(); ++i) {
                ArrayList<PointF> clone_nasolabial_left_path_points = new ArrayList<>();
                ArrayList<PointF> value = nasolabial_left_path.get(i);
                for (int j = 0; j < value.size(); ++j) {
                    clone_nasolabial_left_path_points.add(new PointF(value.get(j).x, value.get(j).y));
                }
                clonePoints.add(clone_nasolabial_left_path_points);
            }
            cloneObj.nasolabial_left_path = clonePoints;
        }
        if (nasolabial_right_path != null && nasolabial_right_path.size() > 0) {
            ArrayList<ArrayList<PointF>> clonePoints = new ArrayList<>();
            for (int i = 0; i < nasolabial_right_path.size(); ++i) {
                ArrayList<PointF> clone_nasolabial_right_path_points = new ArrayList<>();
                ArrayList<PointF> value = nasolabial_right_path.get(i);
                for (int j = 0; j < value.size(); ++j) {
                    clone_nasolabial_right_path_points.add(new PointF(value.get(j).x, value.get(j).y));
                }
                clonePoints.add(clone_nasolabial_right_path_points);
            }
            cloneObj.nasolabial_right_path = clonePoints;
        }
        if (nasolabial_left_mask != null) {
            cloneObj.nasolabial_left_mask = (MTAiEngineImage) nasolabial_left_mask.clone();
        }
        if (nasolabial_right_mask != null) {
            cloneObj.nasolabial_right_mask = (MTAiEngineImage) nasolabial_right_mask.clone();
        }
        // Mouth-corner paths are the last path lists copied.
        if (mouth_corner_left_path != null && mouth_corner_left_path.size() > 0) {
            ArrayList<ArrayList<PointF>> clonePoints = new ArrayList<>();
            for (int i = 0; i < mouth_corner_left_path.size(); ++i) {
                ArrayList<PointF> clone_mouth_corner_left_path_points = new ArrayList<>();
                ArrayList<PointF> value = mouth_corner_left_path.get(i);
                for (int j = 0; j < value.size(); ++j) {
                    clone_mouth_corner_left_path_points.add(new PointF(value.get(j).x, value.get(j).y));
                }
                clonePoints.add(clone_mouth_corner_left_path_points);
            }
            cloneObj.mouth_corner_left_path = clonePoints;
        }
        if (mouth_corner_right_path != null && mouth_corner_right_path.size() > 0) {
            ArrayList<ArrayList<PointF>> clonePoints = new ArrayList<>();
            for (int i = 0; i < mouth_corner_right_path.size(); ++i) {
                ArrayList<PointF> clone_mouth_corner_right_path_points = new ArrayList<>();
                ArrayList<PointF> value = mouth_corner_right_path.get(i);
                for (int j = 0; j < value.size(); ++j) {
                    clone_mouth_corner_right_path_points.add(new PointF(value.get(j).x, value.get(j).y));
                }
                clonePoints.add(clone_mouth_corner_right_path_points);
            }
            cloneObj.mouth_corner_right_path = clonePoints;
        }
        // The mouth-corner masks are the last references replaced; any field not handled above is
        // still shared with the original.
        if (mouth_corner_left_mask != null) {
            cloneObj.mouth_corner_left_mask = (MTAiEngineImage) mouth_corner_left_mask.clone();
        }
        if (mouth_corner_right_mask != null) {
            cloneObj.mouth_corner_right_mask = (MTAiEngineImage) mouth_corner_right_mask.clone();
        }

        // The matching exit for the enter call at the top, run only after every copy step has
        // finished.
        ANRTrace.exit(48335);
        // The result owns fresh copies of every non-null mask, every non-empty path list and the
        // score array, plus all primitive values of the original.
        return cloneObj;
    }
}
