/*
 * Holds one 3D make output as a render image and a render mask, both MTAiEngineImage and null by
 * default. clone copies each non-null image through its own clone, so the copy holds separate
 * image objects. Null images stay null.
 */
package com.renvozo.mtlab.MTAiInterface.MTKiev3DMakeModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

public class MTKiev3DMake implements Cloneable{
    public MTAiEngineImage renderImage = null;
    public MTAiEngineImage renderMask = null;

    public MTKiev3DMake(){

    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48632);
        //浅拷贝
        MTKiev3DMake kiev3DMake = (MTKiev3DMake) super.clone();
        if (kiev3DMake != null) {
            //引用类型需要额外处理
            if (renderImage != null) {
                kiev3DMake.renderImage = (MTAiEngineImage)renderImage.clone();
            }
            if (renderMask != null) {
                kiev3DMake.renderMask = (MTAiEngineImage)renderMask.clone();
            }
        }
        ANRTrace.a(48632);
        return kiev3DMake;
    }
}
