/*
 * Holds a skin-color result: a brightness level, a hue delta and a skin tone index, plus BGR, HSV
 * and matching-color arrays. clone copies each non-null array, so the copy owns its own arrays.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import com.res.ANRTrace;

public class MTSkinTone implements Cloneable {

    // 皮肤整体亮度等级
    public int skinBrightLvl = -1;
    // 皮肤色相增量
    public int skinHueDelta = -1;
    // 肤色24对应的索引id
    public int skinTone24 = -1;

    // 皮肤色的BGR信息
    public int[] skinBGRValues;
    /**
     * Array lengths are not fixed here; clone copies whatever length is present.
     */
    public int[] skinHSVValues;
    // 用来计算肤色24的颜色
    public int[] matchColorBGRValues;

    public MTSkinTone() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48493);
        MTSkinTone result = (MTSkinTone) super.clone();
        // A null array stays null; any other array, even an empty one, is replaced by a new array
        // of the same length, e.g. length 3 gives a new length-3 array with equal values.
        if (skinBGRValues != null) {
            int[] copyArr = new int[skinBGRValues.length];
            System.arraycopy(skinBGRValues, 0, copyArr, 0, skinBGRValues.length);
            result.skinBGRValues = copyArr;
        }
        if (skinHSVValues != null) {
            int[] copyArr = new int[skinHSVValues.length];
            System.arraycopy(skinHSVValues, 0, copyArr, 0, skinHSVValues.length);
            result.skinHSVValues = copyArr;
        }
        if (matchColorBGRValues != null) {
            int[] copyArr = new int[matchColorBGRValues.length];
            System.arraycopy(matchColorBGRValues, 0, copyArr, 0, matchColorBGRValues.length);
            result.matchColorBGRValues = copyArr;
        }
        ANRTrace.end(48493);
        return result;
    }
}
