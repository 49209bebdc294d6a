/*
 * Keeps the generic blemish result (a count, one RectF per blemish and one int type per blemish)
 * and makes deep copies of it. clone() copies each RectF through RectF's copy constructor and the
 * type array with System.arraycopy, so the copy shares neither array.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.RectF;

import com.res.ANRTrace;

/**
 * 皮肤检测能力: 通用痘痘检测 输出结构体
 *
 */
public class MTFlaw implements Cloneable {
    /**
     * Kept apart from the arrays; clone() copies it but never checks it against their lengths.
     */
    public int skinFlawCount = 0;
    public RectF[] skinFlawRect = null;
    public int[] skinFlawType = null;

    /**
     * 复制 MTFlaw 结构体
     *
     * @return 返回 MTFlaw 复制出来对象
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48179);
        MTFlaw object = (MTFlaw) super.clone();

        if (object != null) {
            if (null != skinFlawRect && skinFlawRect.length > 0) {
                RectF rectFS[] = new RectF[skinFlawRect.length];
                for (int i = 0; i < skinFlawRect.length; i++) {
                    // A new RectF per entry, since RectF is mutable; an empty array is not copied
                    // and stays shared.
                    RectF rectF = new RectF(skinFlawRect[i]);
                    rectFS[i] = rectF;
                }
                object.skinFlawRect = rectFS;
            }
            if (null != skinFlawType && skinFlawType.length > 0) {
                int intS[] = new int[skinFlawType.length];
                System.arraycopy(skinFlawType, 0, intS, 0, skinFlawType.length);
                object.skinFlawType = intS;
            }
        }


        ANRTrace.a(48179);

        return object;
    }
}
