/*
 * Holds the output of one food detection: result size, orientation, detected items, run time and a
 * normalize flag. clone rebuilds size and clones every item, so editing the copy's entries leaves
 * the original's alone.
 */
package com.renvozo.mtlab.MTAiInterface.MTFoodModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTFoodResult implements Cloneable {
    /**
     * 检测结果的宽高
     */
    public MTAiEngineSize size;

    public int orientation;
    /**
     * 记录检测food元素的概率最高的结果
     */
    public MTFood foods[];

    /**
     * 检测耗时
     */
    public float runTime;

    public boolean normalize;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48247);
        MTFoodResult stFoodResult = (MTFoodResult) super.clone();
        if (stFoodResult != null) {
            if (size != null) {
                // A fresh MTAiEngineSize is built from width and height, so the two results do not
                // share one size object.
                stFoodResult.size = new MTAiEngineSize(size.width, size.height);
            }
            // Each element goes through MTFood.clone, so each must be non-null or a
            // NullPointerException is thrown. An empty array stays shared.
            if (foods != null && foods.length > 0) {
                MTFood stFoods[] = new MTFood[foods.length];
                for (int i = 0; i < foods.length; i++) {
                    stFoods[i] = (MTFood) foods[i].clone();
                }
                stFoodResult.foods = stFoods;
            }
        }

        ANRTrace.a(48247);
        return stFoodResult;
    }
}
