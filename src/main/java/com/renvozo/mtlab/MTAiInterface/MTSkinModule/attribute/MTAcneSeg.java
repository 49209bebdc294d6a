/*
 * Holds acne segmentation results split by face region (the t region, the cheeks, the chin and a
 * combined t/cheek/chin contour) plus whole-face totals such as count, area, density, score and
 * rank, along with masks, contour paths and bounding boxes. clone starts from super.clone, which
 * copies every number and reference. It then replaces each array, list and image that is non-null,
 * and for arrays and lists also non-empty, with a new copy. Point lists and rectangles are rebuilt
 * element by element, and images are copied through MTAiEngineImage.clone. Fields left null or
 * empty keep the reference taken by super.clone.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.PointF;
import android.graphics.RectF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

import java.util.ArrayList;

public class MTAcneSeg implements Cloneable {
    /**
     * acne_t_count, acne_t_type, the t contour mask and path, and acne_t_area_ratio form one
     * region group; the cheek and chin groups below repeat the same five fields.
     */
    public int acne_t_count = 0;                            /*按部位分割的痘痘信息  t d l r c m*/
    public int[] acne_t_type = null;                        /*痘痘类型（下脂、上脂）*/
    public MTAiEngineImage acne_t_contour_mask;             /*痘痘轮廓mask*/
    public ArrayList<ArrayList<PointF>> acne_t_contour_mask_path;       /*痘痘轮廓 数组*/
    public float acne_t_area_ratio = 0;                     /*痘痘占额头的面积比*/
    public int acne_cheek_count = 0;                        /*按部位分割的痘痘信息 */
    public int[] acne_cheek_type = null;                    /*痘痘类型（下脂、上脂）*/
    public MTAiEngineImage acne_cheek_contour_mask = null;     /*痘痘轮廓mask*/
    public ArrayList<ArrayList<PointF>> acne_cheek_contour_mask_path = null;       /*痘痘轮廓 数组*/
    public float acne_cheek_area_ratio = 0;                 /*痘痘占双颊的面积比*/
    public int acne_chin_count = 0;                         /*按部位分割的痘痘信息 */
    public int[] acne_chin_type = null;                     /*痘痘类型（下脂、上脂）*/
    public MTAiEngineImage acne_chin_contour_mask = null;      /*痘痘轮廓mask*/
    public ArrayList<ArrayList<PointF>> acne_chin_contour_mask_path = null;    /*痘痘轮廓 数组*/
    public float acne_chin_area_ratio = 0;                  /*痘痘占下巴的面积比*/
    /**
     * Whole-face totals start here; clone copies these numbers through super.clone alone.
     */
    public int acne_count = 0;
    public int[] acne_type;                 /*分类数组 上脂主要痘(1)    下脂主要痘(2) */
    public float acne_area_ratio = 0;
    public float acne_area = 0;
    public float acne_density = 0;
    public float acne_score = 0;
    public int acne_rank = 0;
    /**
     * clone copies acne_score_weight as a float array whose length comes from the source array,
     * not from any count field.
     */
    public float[] acne_score_weight = null;
    public MTAiEngineImage acne_mask = null;
    public ArrayList<ArrayList<PointF>> acne_mask_path = null;
    /**
     * acne_mask_vec, acne_mask_path_vec and acne_bbox_vec add one extra level of nesting over
     * acne_mask, acne_mask_path and acne_bbox; clone copies every level.
     */
    public ArrayList<MTAiEngineImage> acne_mask_vec = null;
    public ArrayList<ArrayList<ArrayList<PointF>>> acne_mask_path_vec = null;
    public ArrayList<RectF> acne_bbox = null;
    public ArrayList<ArrayList<RectF>> acne_bbox_vec = null;

    public MTAiEngineImage acne_t_cheek_chin_contour_mask = null; /*痘痘轮廓mask*/
    public ArrayList<ArrayList<PointF>> acne_t_cheek_chin_contour_mask_path = null;       /*痘痘轮廓 数组*/

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Paired with ANRTrace.a(48650) just before the return; if super.clone throws, the closing
        // call is not reached.
        ANRTrace.e(48650);
        // super.clone copies all primitives and references; every step below only swaps a shared
        // reference for a copy.
        MTAcneSeg acne_seg = (MTAcneSeg) super.clone();
        if (acne_seg != null){
            // A zero-length type array is left shared, which cannot carry edits across because it
            // has no elements.
            if (acne_t_type != null && acne_t_type.length > 0){
                int[] acne_t_type_clone = new int[acne_t_type.length];
                System.arraycopy(acne_t_type, 0, acne_t_type_clone, 0, acne_t_type.length);
                acne_seg.acne_t_type = acne_t_type_clone;
            }

            if (acne_t_contour_mask != null){
                // How deep this copy goes depends on MTAiEngineImage.clone; the cast assumes it
                // returns an MTAiEngineImage.
                acne_seg.acne_t_contour_mask = (MTAiEngineImage)acne_t_contour_mask.clone();
            }

            // Contours are copied two levels deep: a new outer list, a new inner list per contour,
            // and a new PointF per point built from its x and y. For example, two contours of 3
            // and 5 points give 2 new inner lists and 8 new points. A null inner list or a null
            // point throws NullPointerException.
            if (acne_t_contour_mask_path != null && acne_t_contour_mask_path.size() > 0){
                ArrayList<ArrayList<PointF>> acne_t_contour_clone = new ArrayList<>();
                for (int jj = 0; jj < acne_t_contour_mask_path.size(); ++jj){
                    ArrayList<PointF> acne_t_con = new ArrayList<>();
                    ArrayList<PointF> acne_t_con_clone = acne_t_contour_mask_path.get(jj);
                    for (int ii = 0; ii < acne_t_con_clone.size(); ++ii){
                        acne_t_con.add(new PointF(acne_t_con_clone.get(ii).x, acne_t_con_clone.get(ii).y));
                    }
                    acne_t_contour_clone.add(acne_t_con);
                }
                acne_seg.acne_t_contour_mask_path = acne_t_contour_clone;
            }

            // The cheek and chin groups repeat the t-region steps on their own fields; nothing is
            // shared between groups.
            if (acne_cheek_type != null && acne_cheek_type.length > 0){
                int[] acne_cheek_type_clone = new int[acne_cheek_type.length];
                System.arraycopy(acne_cheek_type, 0, acne_cheek_type_clone, 0, acne_cheek_type.length);
                acne_seg.acne_cheek_type = acne_cheek_type_clone;
            }

            if (acne_cheek_contour_mask != null){
                acne_seg.acne_cheek_contour_mask = (MTAiEngineImage)acne_cheek_contour_mask.clone();
            }

            if (acne_cheek_contour_mask_path != null && acne_cheek_contour_mask_path.size() > 0){
                ArrayList<ArrayList<PointF>> acne_cheek_contour_clone = new ArrayList<>();
                for (int jj = 0; jj < acne_cheek_contour_mask_path.size(); ++jj){
                    ArrayList<PointF> acne_cheek_con = new ArrayList<>();
                    ArrayList<PointF> acne_cheek_con_clone = acne_cheek_contour_mask_path.get(jj);
                    for (int ii = 0; ii < acne_cheek_con_clone.size(); ++ii){
                        acne_cheek_con.add(new PointF(acne_cheek_con_clone.get(ii).x, acne_cheek_con_clone.get(ii).y));
                    }
                    acne_cheek_contour_clone.add(acne_cheek_con);
                }
                acne_seg.acne_cheek_contour_mask_path = acne_cheek_contour_clone;
            }

            if (acne_chin_type != null && acne_chin_type.length > 0){
                int[] acne_chin_type_clone = new int[acne_chin_type.length];
                System.arraycopy(acne_chin_type, 0, acne_chin_type_clone, 0, acne_chin_type.length);
                acne_seg.acne_chin_type = acne_chin_type_clone;
            }

            if (acne_chin_contour_mask != null){
                acne_seg.acne_chin_contour_mask = (MTAiEngineImage)acne_chin_contour_mask.clone();
            }

            if (acne_chin_contour_mask_path != null && acne_chin_contour_mask_path.size() > 0){
                ArrayList<ArrayList<PointF>> acne_chin_contour_clone = new ArrayList<>();
                for (int jj = 0; jj < acne_chin_contour_mask_path.size(); ++jj){
                    ArrayList<PointF> acne_chin_con = new ArrayList<>();
                    ArrayList<PointF> acne_chin_con_clone = acne_chin_contour_mask_path.get(jj);
                    for (int ii = 0; ii < acne_chin_con_clone.size(); ++ii){
                        acne_chin_con.add(new PointF(acne_chin_con_clone.get(ii).x, acne_chin_con_clone.get(ii).y));
                    }
                    acne_chin_contour_clone.add(acne_chin_con);
                }
                acne_seg.acne_chin_contour_mask_path = acne_chin_contour_clone;
            }

            // acne_type is copied like the regional type arrays; its length is not tied to
            // acne_count here.
            if (acne_type != null && acne_type.length > 0){
                int[] acne_type_clone = new int[acne_type.length];
                System.arraycopy(acne_type, 0, acne_type_clone, 0, acne_type.length);
                acne_seg.acne_type = acne_type_clone;
            }


            if (acne_score_weight != null && acne_score_weight.length > 0){
                float[] acne_score_weight_clone = new float[acne_score_weight.length];
                System.arraycopy(acne_score_weight, 0, acne_score_weight_clone, 0, acne_score_weight.length);
                acne_seg.acne_score_weight = acne_score_weight_clone;
            }

            // acne_mask is copied only when non-null; images have no emptiness test.
            if (acne_mask != null){
                acne_seg.acne_mask = (MTAiEngineImage)acne_mask.clone();
            }

            // This is the same two-level contour copy as for the regions; an empty inner contour
            // becomes a new empty list in the clone.
            if (acne_mask_path != null && acne_mask_path.size() > 0){
                ArrayList<ArrayList<PointF>> acne_mask_path_clone = new ArrayList<>();
                for (int jj = 0; jj < acne_mask_path.size(); ++jj){
                    ArrayList<PointF> acne_mask_con = new ArrayList<>();
                    ArrayList<PointF> acne_mask_con_clone = acne_mask_path.get(jj);
                    for (int ii = 0; ii < acne_mask_con_clone.size(); ++ii){
                        acne_mask_con.add(new PointF(acne_mask_con_clone.get(ii).x, acne_mask_con_clone.get(ii).y));
                    }
                    acne_mask_path_clone.add(acne_mask_con);
                }
                acne_seg.acne_mask_path = acne_mask_path_clone;
            }

            // The combined t/cheek/chin mask and path are copied the same way as the per-region
            // ones.
            if (acne_t_cheek_chin_contour_mask != null){
                acne_seg.acne_t_cheek_chin_contour_mask = (MTAiEngineImage)acne_t_cheek_chin_contour_mask.clone();
            }

            if (acne_t_cheek_chin_contour_mask_path != null && acne_t_cheek_chin_contour_mask_path.size() > 0){
                ArrayList<ArrayList<PointF>> acne_t_cheek_chin_contour_clone = new ArrayList<>();
                for (int jj = 0; jj < acne_t_cheek_chin_contour_mask_path.size(); ++jj){
                    ArrayList<PointF> acne_t_cheek_chin_contour_con = new ArrayList<>();
                    ArrayList<PointF> acne_t_cheek_chin_contour_clone_con = acne_t_cheek_chin_contour_mask_path.get(jj);
                    for (int ii = 0; ii < acne_t_cheek_chin_contour_clone_con.size(); ++ii){
                        acne_t_cheek_chin_contour_con.add(new PointF(acne_t_cheek_chin_contour_clone_con.get(ii).x, acne_t_cheek_chin_contour_clone_con.get(ii).y));
                    }
                    acne_t_cheek_chin_contour_clone.add(acne_t_cheek_chin_contour_con);
                }
                acne_seg.acne_t_cheek_chin_contour_mask_path = acne_t_cheek_chin_contour_clone;
            }

            // Each image in the list is cloned in order, so indexes match the original; a null
            // element throws NullPointerException when clone is called on it.
            if (acne_mask_vec != null && acne_mask_vec.size() > 0){
                ArrayList<MTAiEngineImage> temp_acne_mask_vec = new ArrayList<>();
                for(int i=0;i < acne_mask_vec.size();i++){
                    temp_acne_mask_vec.add((MTAiEngineImage)acne_mask_vec.get(i).clone());
                }
                acne_seg.acne_mask_vec = temp_acne_mask_vec;
            }

            // Three levels are copied: one entry per mask, each a list of contours, each a list of
            // points. For example, 2 masks with 1 and 2 contours of 4 points each give 3 new
            // contour lists and 12 new points.
            if (acne_mask_path_vec != null && acne_mask_path_vec.size() > 0){
                ArrayList<ArrayList<ArrayList<PointF>>> vec_mask_path = new ArrayList<ArrayList<ArrayList<PointF>>>();
                for (int ii = 0; ii < acne_mask_path_vec.size(); ++ii){
                    ArrayList<ArrayList<PointF>> one_mask_path = new ArrayList<>();
                    ArrayList<ArrayList<PointF>> one_mask_path_clone = acne_mask_path_vec.get(ii);
                    //遍历每个roi区域 路径
                    for (int jj = 0 ; jj < one_mask_path_clone.size() ; jj++){
                        ArrayList<PointF> acne_temp = new ArrayList<>();
                        ArrayList<PointF> temp_point = one_mask_path_clone.get(jj);
                        for(int kk = 0; kk < temp_point.size(); ++kk){
                            acne_temp.add(new PointF(temp_point.get(kk).x, temp_point.get(kk).y));
                        }
                        one_mask_path.add(acne_temp);
                    }
                    vec_mask_path.add(one_mask_path);
                }
                acne_seg.acne_mask_path_vec = vec_mask_path;
            }

            // Each box is rebuilt from its left, top, right and bottom, so the copy has the same
            // coordinates and no link to the original RectF.
            if (acne_bbox != null && acne_bbox.size() > 0){
                ArrayList<RectF> temp_bbox = new ArrayList<>();
                for (int i = 0; i < acne_bbox.size(); i++){
                    RectF one_rect = acne_bbox.get(i);
                    temp_bbox.add(new RectF(one_rect.left,one_rect.top,one_rect.right,one_rect.bottom));
                }
                acne_seg.acne_bbox = temp_bbox;
            }

            // Nested boxes are copied group by group; an empty inner list still becomes a new
            // empty list, because only the outer list is tested for emptiness.
            if (acne_bbox_vec != null && acne_bbox_vec.size() > 0){
                ArrayList<ArrayList<RectF>> vec_bbox = new ArrayList<>();
                for (int i = 0; i < acne_bbox_vec.size(); i++){
                    ArrayList<RectF> temp_bbox = acne_bbox_vec.get(i);
                    ArrayList<RectF> temp_org = new ArrayList<>();
                    for(int j = 0; j < temp_bbox.size(); j++){
                        RectF one_rect = temp_bbox.get(j);
                        temp_org.add(new RectF(one_rect.left,one_rect.top,one_rect.right,one_rect.bottom));
                    }
                    vec_bbox.add(temp_org);
                }
                acne_seg.acne_bbox_vec = vec_bbox;
            }
        }
        // The return type is Object, so a caller must cast the result to MTAcneSeg.
        ANRTrace.a(48650);
        return acne_seg;
    }
}
