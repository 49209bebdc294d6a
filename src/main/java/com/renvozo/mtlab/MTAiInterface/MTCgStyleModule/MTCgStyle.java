/*
 * Holds the texture ID, width and height of one style image and lets it be cloned. Since all three
 * fields are ints, the shallow copy from Object.clone already gives an independent copy.
 */
package com.renvozo.mtlab.MTAiInterface.MTCgStyleModule;

import com.res.ANRTrace;

/**
 * 仿写风格图像输出
 */

public class MTCgStyle implements Cloneable {
    /**
     * 仿写风格图像纹理图ID
     * */
    public int textureID;
    /**
     * 仿写风格图像纹理图宽
     * */
    public int textureWidth;
    /**
     * 仿写风格图像纹理图高
     * */
    public int textureHeight;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48171);
        MTCgStyle clone = (MTCgStyle) super.clone();
        ANRTrace.a(48171);
        return clone;
    }

}
