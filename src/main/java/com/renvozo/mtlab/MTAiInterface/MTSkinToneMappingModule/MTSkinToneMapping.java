/*
 * Holds the skin tone mapping result image; clone replaces the copy's image reference with the
 * object returned by MTAiEngineImage.clone instead of keeping the reference from the source.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinToneMappingModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

/**
 * 肤色匹配结果
 */
public class MTSkinToneMapping implements Cloneable {
    /**
     * 肤色匹配结果图片
     */
    public MTAiEngineImage resultImage = null;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48226);
        MTSkinToneMapping result = null;
        result = (MTSkinToneMapping)super.clone();

        if (result != null) {
            // A null image stays null in the copy, because super.clone already copied the field as
            // it was.
            if (resultImage != null) {
                result.resultImage = (MTAiEngineImage) resultImage.clone();
            }
        }
        ANRTrace.a(48226);
        return result;
    }
}
