/*
 * Holds a sensitive-skin verdict and its score; the constructor starts them at false and 0, and
 * clone returns a field-for-field copy.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import com.res.ANRTrace;

/*
 * 敏感肌检测结果类
 * 包含是否敏感肌、敏感度评分
 * */
public class MTSkinSensitivity implements Cloneable{

    //是否敏感肌
    public boolean isSensitive;

    //敏感分数
    public float sensitiveScore;

    public MTSkinSensitivity(){
        isSensitive = false;
        sensitiveScore = 0;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48741);
        // Both fields are primitives, so the shallow copy shares nothing with the source.
        MTSkinSensitivity result = (MTSkinSensitivity) super.clone();
        ANRTrace.end(48741);
        return result;
    }
}
