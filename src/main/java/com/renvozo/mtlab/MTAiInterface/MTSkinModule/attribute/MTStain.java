/*
 * Holds one skin stain analysis result as public fields that callers fill and read directly. The
 * fields are grouped by region: stain_t_, stain_cheek_, stain_eyes_, an overall group and a
 * combined stain_t_cheek_ contour. Each group carries counts, type codes, ratios, scores, mask
 * images, contour point paths and boxes. The only behavior is clone(). It starts from
 * Object.clone's field-by-field copy and then gives the clone its own arrays, lists, points,
 * rectangles and mask clones, so those containers are not shared with the original.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.PointF;
import android.graphics.RectF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

import java.util.ArrayList;

public class MTStain implements Cloneable {

    /**
     * Each region group pairs a count and per-stain type codes with an area ratio, a mask image
     * and that mask's contour as a list of point paths. Every reference field starts as null and
     * stays null until a caller assigns it.
     */
    public int stain_t_count = 0;
    public int[] stain_t_type = null;
    public float stain_t_area_ratio = 0.0f;
    public MTAiEngineImage stain_t_contour_mask = null;
    public ArrayList<ArrayList<PointF>> stain_t_contour_mask_path = null;

    public int stain_cheek_count = 0;
    public int[] stain_cheek_type = null;
    public float stain_cheek_area_ratio = 0.0f;
    public MTAiEngineImage stain_cheek_contour_mask = null;
    public ArrayList<ArrayList<PointF>> stain_cheek_contour_mask_path = null;

    /**
     * The eyes group has the same fields as the other region groups, plus a score, a rank, a
     * second mask with its own paths, and a list of boxes.
     */
    public int stain_eyes_count = 0;
    public int[] stain_eyes_type = null;
    public float stain_eyes_area_ratio = 0.0f;
    public float stain_eyes_score = 0.0f;
    public int stain_eyes_rank = 0;
    public MTAiEngineImage stain_eyes_contour_mask = null;
    public ArrayList<ArrayList<PointF>> stain_eyes_contour_mask_path = null;
    public MTAiEngineImage stain_eyes_mask = null;
    public ArrayList<ArrayList<PointF>> stain_eyes_mask_path = null;
    public ArrayList<RectF> stain_eyes_bbox = null;

    /**
     * In the overall group, each _vec list nests one level deeper than its single counterpart: a
     * list of mask images, a list of path sets, and a list of box lists.
     */
    public int stain_count = 0;
    public int[] stain_type = null;
    public float stain_area_ratio = 0.0f;
    public float stain_area = 0.0f;
    public float stain_density = 0.0f;
    public float stain_score = 0.0f;
    public int stain_rank = 0;
    public float[] stain_score_weight = null;
    public MTAiEngineImage stain_mask = null;
    public ArrayList<ArrayList<PointF>> stain_mask_path = null;
    public ArrayList<MTAiEngineImage> stain_mask_vec = null;
    public ArrayList<ArrayList<ArrayList<PointF>>> stain_mask_path_vec = null;
    public ArrayList<RectF> stain_bbox = null;
    public ArrayList<ArrayList<RectF>> stain_bbox_vec = null;
    public MTAiEngineImage stain_t_cheek_contour_mask = null;
    public ArrayList<ArrayList<PointF>> stain_t_cheek_contour_mask_path = null;
    public int[] stain_counts = null;
    public int[] stain_ranks = null;

    /**
     * Returns a copy whose non-empty arrays and lists, and all their points and rectangles, are
     * new objects, and whose non-null masks are replaced by their own clones. Null fields stay
     * null. A zero-length array or empty list is not copied, so the clone keeps the same empty
     * instance as the original. The class implements Cloneable, so super.clone itself does not
     * throw CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // ANRTrace.e here and ANRTrace.a before the return bracket the method with the same id. An
        // exception thrown between them skips the closing call.
        ANRTrace.e(48388);
        // At this point the clone shares every array, list and image with this object. The steps
        // below replace those references one field at a time, reading only this object and writing
        // only the clone, so their order does not matter.
        MTStain stain = (MTStain) super.clone();

        if (stain != null) {
            // The length check means a zero-length array keeps the reference that super.clone
            // already copied.
            if (stain_t_type != null && stain_t_type.length > 0) {
                int[] stain_t_type_copy = new int[stain_t_type.length];
                // The whole range is copied into a new array; for example {3, 1, 4} becomes a
                // separate {3, 1, 4} that can be changed without affecting this object.
                System.arraycopy(stain_t_type, 0, stain_t_type_copy, 0, stain_t_type.length);
                stain.stain_t_type = stain_t_type_copy;
            }

            if (stain_t_contour_mask != null) {
                // The mask is replaced by whatever its own clone() returns, so how deep that copy
                // goes depends on MTAiEngineImage.
                stain.stain_t_contour_mask = (MTAiEngineImage) stain_t_contour_mask.clone();
            }

            // Paths are copied two levels deep: a new outer list, a new inner list per path and a
            // new PointF per point. For example, [[(1,2),(3,4)],[(5,6)]] yields three new points
            // in two new lists. A null inner list or null point throws NullPointerException.
            if (stain_t_contour_mask_path != null && stain_t_contour_mask_path.size() > 0) {
                ArrayList<ArrayList<PointF>> stain_t_contour_mask_path_copy = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < stain_t_contour_mask_path.size(); i++) {
                    ArrayList<PointF> stain_t_contour_mask_path_list_copy = new ArrayList<PointF>();
                    ArrayList<PointF> stain_t_contour_mask_path_list = stain_t_contour_mask_path.get(i);
                    for (int j = 0; j < stain_t_contour_mask_path_list.size(); j++) {
                        // PointF is mutable, so copying only the lists would still share the
                        // points. Building a new PointF from x and y removes that link.
                        PointF point = new PointF(stain_t_contour_mask_path_list.get(j).x, stain_t_contour_mask_path_list.get(j).y);
                        stain_t_contour_mask_path_list_copy.add(point);
                    }
                    stain_t_contour_mask_path_copy.add(stain_t_contour_mask_path_list_copy);
                }
                stain.stain_t_contour_mask_path = stain_t_contour_mask_path_copy;
            }

            // The cheek group repeats the stain_t_ steps: type array, contour mask, then contour
            // paths.
            if (stain_cheek_type != null && stain_cheek_type.length > 0) {
                int[] stain_cheek_type_copy = new int[stain_cheek_type.length];
                System.arraycopy(stain_cheek_type, 0, stain_cheek_type_copy, 0, stain_cheek_type.length);
                stain.stain_cheek_type = stain_cheek_type_copy;
            }

            if (stain_cheek_contour_mask != null) {
                stain.stain_cheek_contour_mask = (MTAiEngineImage) stain_cheek_contour_mask.clone();
            }

            if (stain_cheek_contour_mask_path != null && stain_cheek_contour_mask_path.size() > 0) {
                ArrayList<ArrayList<PointF>> stain_cheek_contour_mask_path_copy = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < stain_cheek_contour_mask_path.size(); i++) {
                    ArrayList<PointF> stain_cheek_contour_mask_path_list_copy = new ArrayList<PointF>();
                    ArrayList<PointF> stain_cheek_contour_mask_path_list = stain_cheek_contour_mask_path.get(i);
                    for (int j = 0; j < stain_cheek_contour_mask_path_list.size(); j++) {
                        PointF point = new PointF(stain_cheek_contour_mask_path_list.get(j).x, stain_cheek_contour_mask_path_list.get(j).y);
                        stain_cheek_contour_mask_path_list_copy.add(point);
                    }
                    stain_cheek_contour_mask_path_copy.add(stain_cheek_contour_mask_path_list_copy);
                }
                stain.stain_cheek_contour_mask_path = stain_cheek_contour_mask_path_copy;
            }

            // The eyes group repeats those steps, then copies its second mask, that mask's paths
            // and its boxes. stain_eyes_score and stain_eyes_rank are primitives already copied by
            // super.clone.
            if (stain_eyes_type != null && stain_eyes_type.length > 0) {
                int[] stain_eyes_type_copy = new int[stain_eyes_type.length];
                System.arraycopy(stain_eyes_type, 0, stain_eyes_type_copy, 0, stain_eyes_type.length);
                stain.stain_eyes_type = stain_eyes_type_copy;
            }

            if (stain_eyes_contour_mask != null) {
                stain.stain_eyes_contour_mask = (MTAiEngineImage) stain_eyes_contour_mask.clone();
            }

            if (stain_eyes_contour_mask_path != null && stain_eyes_contour_mask_path.size() > 0) {
                ArrayList<ArrayList<PointF>> stain_eyes_contour_mask_path_copy = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < stain_eyes_contour_mask_path.size(); i++) {
                    ArrayList<PointF> stain_eyes_contour_mask_path_list_copy = new ArrayList<PointF>();
                    ArrayList<PointF> stain_eyes_contour_mask_path_list = stain_eyes_contour_mask_path.get(i);
                    for (int j = 0; j < stain_eyes_contour_mask_path_list.size(); j++) {
                        PointF point = new PointF(stain_eyes_contour_mask_path_list.get(j).x, stain_eyes_contour_mask_path_list.get(j).y);
                        stain_eyes_contour_mask_path_list_copy.add(point);
                    }
                    stain_eyes_contour_mask_path_copy.add(stain_eyes_contour_mask_path_list_copy);
                }
                stain.stain_eyes_contour_mask_path = stain_eyes_contour_mask_path_copy;
            }

            if (stain_eyes_mask != null) {
                stain.stain_eyes_mask = (MTAiEngineImage) stain_eyes_mask.clone();
            }

            // This is the same two-level path copy as above, applied to the second eyes mask's
            // paths.
            if (stain_eyes_mask_path != null && stain_eyes_mask_path.size() > 0) {
                ArrayList<ArrayList<PointF>> stain_eyes_mask_path_copy = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < stain_eyes_mask_path.size(); i++) {
                    ArrayList<PointF> stain_eyes_mask_path_list_copy = new ArrayList<PointF>();
                    ArrayList<PointF> stain_eyes_mask_path_list = stain_eyes_mask_path.get(i);
                    for (int j = 0; j < stain_eyes_mask_path_list.size(); j++) {
                        PointF point = new PointF(stain_eyes_mask_path_list.get(j).x, stain_eyes_mask_path_list.get(j).y);
                        stain_eyes_mask_path_list_copy.add(point);
                    }
                    stain_eyes_mask_path_copy.add(stain_eyes_mask_path_list_copy);
                }
                stain.stain_eyes_mask_path = stain_eyes_mask_path_copy;
            }

            // Each RectF is mutable, so it is rebuilt from its four edges rather than shared. A
            // null entry throws NullPointerException.
            if (stain_eyes_bbox != null && stain_eyes_bbox.size() > 0) {
                ArrayList<RectF> stain_eyes_bbox_copy = new ArrayList<RectF>();
                for (int i = 0; i < stain_eyes_bbox.size(); i++) {
                    RectF eye_rect = stain_eyes_bbox.get(i);
                    eye_rect = new RectF(eye_rect.left, eye_rect.top, eye_rect.right, eye_rect.bottom);
                    stain_eyes_bbox_copy.add(eye_rect);
                }
                stain.stain_eyes_bbox = stain_eyes_bbox_copy;
            }

            // stain_count, stain_area_ratio, stain_area, stain_density, stain_score and stain_rank
            // are primitives, so they need no step here.
            if (stain_type != null && stain_type.length > 0) {
                int[] stain_type_copy = new int[stain_type.length];
                System.arraycopy(stain_type, 0, stain_type_copy, 0, stain_type.length);
                stain.stain_type = stain_type_copy;
            }

            // The weights are float values, so the same whole-array copy is done with a float
            // array.
            if (stain_score_weight != null && stain_score_weight.length > 0) {
                float[] stain_score_weight_copy = new float[stain_score_weight.length];
                System.arraycopy(stain_score_weight, 0, stain_score_weight_copy, 0, stain_score_weight.length);
                stain.stain_score_weight = stain_score_weight_copy;
            }

            if (stain_mask != null) {
                stain.stain_mask = (MTAiEngineImage) stain_mask.clone();
            }

            if (stain_mask_path != null && stain_mask_path.size() > 0) {
                ArrayList<ArrayList<PointF>> stain_mask_path_copy = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < stain_mask_path.size(); i++) {
                    ArrayList<PointF> stain_mask_path_list_copy = new ArrayList<PointF>();
                    ArrayList<PointF> stain_mask_path_list = stain_mask_path.get(i);
                    for (int j = 0; j < stain_mask_path_list.size(); j++) {
                        PointF point = new PointF(stain_mask_path_list.get(j).x, stain_mask_path_list.get(j).y);
                        stain_mask_path_list_copy.add(point);
                    }
                    stain_mask_path_copy.add(stain_mask_path_list_copy);
                }
                stain.stain_mask_path = stain_mask_path_copy;
            }

            // The combined stain_t_cheek_ mask and paths are copied the same way as the region
            // contours.
            if (stain_t_cheek_contour_mask != null) {
                stain.stain_t_cheek_contour_mask = (MTAiEngineImage) stain_t_cheek_contour_mask.clone();
            }

            if (stain_t_cheek_contour_mask_path != null && stain_t_cheek_contour_mask_path.size() > 0) {
                ArrayList<ArrayList<PointF>> stain_t_cheek_contour_mask_path_copy = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < stain_t_cheek_contour_mask_path.size(); i++) {
                    ArrayList<PointF> stain_t_cheek_contour_mask_path_list_copy = new ArrayList<PointF>();
                    ArrayList<PointF> stain_t_cheek_contour_mask_path_list = stain_t_cheek_contour_mask_path.get(i);
                    for (int j = 0; j < stain_t_cheek_contour_mask_path_list.size(); j++) {
                        PointF point = new PointF(stain_t_cheek_contour_mask_path_list.get(j).x, stain_t_cheek_contour_mask_path_list.get(j).y);
                        stain_t_cheek_contour_mask_path_list_copy.add(point);
                    }
                    stain_t_cheek_contour_mask_path_copy.add(stain_t_cheek_contour_mask_path_list_copy);
                }
                stain.stain_t_cheek_contour_mask_path = stain_t_cheek_contour_mask_path_copy;
            }

            // Each image in the list is cloned one by one into a new list. Every element must be
            // non-null, because clone() is called on each one.
            if (stain_mask_vec != null && stain_mask_vec.size() > 0) {
                ArrayList<MTAiEngineImage> stain_mask_vec_copy = new ArrayList<MTAiEngineImage>();
                for (int i = 0; i < stain_mask_vec.size(); i++) {
                    MTAiEngineImage mask = stain_mask_vec.get(i);
                    mask = (MTAiEngineImage) mask.clone();
                    stain_mask_vec_copy.add(mask);
                }
                stain.stain_mask_vec = stain_mask_vec_copy;
            }

            // Copies three levels deep: one path set per entry, one path per set and one point per
            // path. For example, one entry holding paths of 3 and 2 points produces 5 new PointF
            // objects in 2 new path lists under 1 new set list.
            if (stain_mask_path_vec != null && stain_mask_path_vec.size() > 0) {
                ArrayList<ArrayList<ArrayList<PointF>>> stain_mask_path_vec_copy = new ArrayList<ArrayList<ArrayList<PointF>>>();
                for (int i = 0; i < stain_mask_path_vec.size(); i++) {
                    // This local has the same name as the stain_mask_path field and hides it
                    // inside this loop. It holds the copy of one path set and never touches the
                    // field.
                    ArrayList<ArrayList<PointF>> stain_mask_path = new ArrayList<ArrayList<PointF>>();
                    ArrayList<ArrayList<PointF>> stain_mask_path_vec_list = stain_mask_path_vec.get(i);
                    for (int j = 0; j < stain_mask_path_vec_list.size(); j++) {
                        ArrayList<PointF> stain_mask_path_vec_path = new ArrayList<PointF>();
                        ArrayList<PointF> stain_mask_path_vec_path_list = stain_mask_path_vec_list.get(j);

                        for (int k = 0; k < stain_mask_path_vec_path_list.size(); k++) {
                            PointF point = new PointF(stain_mask_path_vec_path_list.get(k).x, stain_mask_path_vec_path_list.get(k).y);
                            stain_mask_path_vec_path.add(point);
                        }
                        stain_mask_path.add(stain_mask_path_vec_path);
                    }
                    stain_mask_path_vec_copy.add(stain_mask_path);
                }
                stain.stain_mask_path_vec = stain_mask_path_vec_copy;
            }

            // The boxes are copied the same way as the eyes boxes, with a new RectF per entry.
            if (stain_bbox != null && stain_bbox.size() > 0) {
                ArrayList<RectF> stain_bbox_copy = new ArrayList<RectF>();
                for (int i = 0; i < stain_bbox.size(); i++) {
                    RectF bbox = stain_bbox.get(i);
                    bbox = new RectF(bbox.left, bbox.top, bbox.right, bbox.bottom);
                    stain_bbox_copy.add(bbox);
                }
                stain.stain_bbox = stain_bbox_copy;
            }

            // Copies two levels deep: a new list per inner box list and a new RectF per box. An
            // entry that is an empty inner list becomes a new empty list.
            if (stain_bbox_vec != null && stain_bbox_vec.size() > 0) {
                ArrayList<ArrayList<RectF>> stain_bbox_vec_copy = new ArrayList<ArrayList<RectF>>();
                for (int i = 0; i < stain_bbox_vec.size(); i++) {
                    ArrayList<RectF> stain_bbox_vec_list = stain_bbox_vec.get(i);
                    ArrayList<RectF> stain_bbox_vec_copy_list = new ArrayList<RectF>();
                    for (int j = 0; j < stain_bbox_vec_list.size(); j++) {
                        RectF bbox = stain_bbox_vec_list.get(j);
                        bbox = new RectF(bbox.left, bbox.top, bbox.right, bbox.bottom);
                        stain_bbox_vec_copy_list.add(bbox);
                    }
                    stain_bbox_vec_copy.add(stain_bbox_vec_copy_list);
                }
                stain.stain_bbox_vec = stain_bbox_vec_copy;
            }

            // stain_counts and stain_ranks are int arrays, so they get the same whole-array copy
            // with the zero-length rule.
            if (stain_counts != null && stain_counts.length > 0) {
                int[] stain_counts_copy = new int[stain_counts.length];
                System.arraycopy(stain_counts, 0, stain_counts_copy, 0, stain_counts.length);
                stain.stain_counts = stain_counts_copy;
            }

            if (stain_ranks != null && stain_ranks.length > 0) {
                int[] stain_ranks_copy = new int[stain_ranks.length];
                System.arraycopy(stain_ranks, 0, stain_ranks_copy, 0, stain_ranks.length);
                stain.stain_ranks = stain_ranks_copy;
            }
        }
        ANRTrace.a(48388);
        return (stain);
    }

}
