/*
 * Holds one anchor generation result: the status, generated anchor points and match results, plus
 * the input image's normalization flag, orientation and size. clone() produces a copy whose size
 * and non-empty arrays are new objects, so changes to them in the clone do not reach this result.
 */
package com.renvozo.mtlab.MTAiInterface.MTAnchorGenerationModule;

import com.renvozo.core.mtanchorgeneration.MTAnchorGeneration;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTAnchorGenerationResult implements Cloneable {
    public float                     runTime;                 //AI检测预留参数：检测时长


    //以下为锚点生成检测结果数据
    public MTAnchorGeneration.MTAnchorGenStatus anchor_gen_status;               // 锚点生成状态
    public MTAnchorGeneration.MTAnchorPoint[]   anchor_point;                  // 关键点

    public MTAnchorGeneration.MTAnchorMatch[]   anchor_match;                  // 锚点匹配结果


    public boolean                   normalize;        /*是否进行归一化，true：归一化至1.0*1.0，false：按原尺寸像素点*/
    public int                       orientation;      //输入图像方向
    public MTAiEngineSize          size;             //原始输入图像的尺寸（image size）

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.enter(48489);
        MTAnchorGenerationResult ret = (MTAnchorGenerationResult) super.clone();
        if(ret != null){
            if(size != null){
                // A new MTAiEngineSize is built because after super.clone() the clone still points
                // at this result's size object.
                ret.size = new MTAiEngineSize(size.width, size.height);
            }
            // The status is assigned by reference, the same value super.clone() already copied.
            ret.anchor_gen_status = anchor_gen_status;

            //Anchor Point：
            if(anchor_point != null && anchor_point.length > 0){
                MTAnchorGeneration.MTAnchorPoint[] tmp = new MTAnchorGeneration.MTAnchorPoint[anchor_point.length];
                for(int i = 0, len = anchor_point.length; i < len; ++i){
                    MTAnchorGeneration.MTAnchorPoint instance =  (MTAnchorGeneration.MTAnchorPoint) anchor_point[i].clone();
                    tmp[i] = instance;
                }
                ret.anchor_point = tmp;
            }

            //Anchor Match：
            if(anchor_match != null && anchor_match.length > 0){
                MTAnchorGeneration.MTAnchorMatch[] tmp = new MTAnchorGeneration.MTAnchorMatch[anchor_match.length];
                for(int i = 0, len = anchor_match.length; i < len; ++i){
                    MTAnchorGeneration.MTAnchorMatch instance =  (MTAnchorGeneration.MTAnchorMatch) anchor_match[i].clone();
                    tmp[i] = instance;
                }
                ret.anchor_match = tmp;
            }

        }
        ANRTrace.exit(48489);
        return ret;
    }
}
