/*
 * Holds a skin type code starting at -1, a T-region shine ratio and a cheek redness value; clone
 * is a plain field copy.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import com.res.ANRTrace;

/*
 * 肤质类型
 * */
public class MTSkinType implements Cloneable{

    public int skinType = -1;
    public float tregionShinyRatio = 0;
    public float cheekRedValue = 0;

    public MTSkinType(){
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48413);
        // All three fields are primitives, so Object.clone already gives an independent copy.
        MTSkinType result = (MTSkinType) super.clone();
        ANRTrace.end(48413);
        return result;
    }
}
