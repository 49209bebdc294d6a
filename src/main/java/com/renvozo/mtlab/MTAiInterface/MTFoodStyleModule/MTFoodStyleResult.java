/*
 * Holds one food stylization result: input width and height, orientation, the output image and run
 * time. clone copies the primitive fields via Object.clone and swaps the image reference for the
 * image's own clone().
 */
package com.renvozo.mtlab.MTAiInterface.MTFoodStyleModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

public class MTFoodStyleResult implements Cloneable {

    /**
     * 原始图像的宽
     */
    public int in_width;

    /**
     * 原始图像的高
     */
    public int in_height;

    public int orientation;

    /**
     * 风格化后美食的图片
     */
    public MTAiEngineImage foodStyleImage;

    /**
     * 检测耗时
     */
    public float runTime;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48484);
        MTFoodStyleResult foodStyleResult = (MTFoodStyleResult) super.clone();
        if (foodStyleResult != null) {
            // A null image stays null in the copy; otherwise the copy holds what
            // MTAiEngineImage.clone returns.
            if (foodStyleImage != null) {
                foodStyleResult.foodStyleImage = (MTAiEngineImage) foodStyleImage.clone();
            }

        }
        ANRTrace.a(48484);
        return foodStyleResult;
    }
}
