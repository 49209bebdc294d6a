/*
 * Carries one AIKit detection result: the JSON result string, the run time, and the input image's
 * normalization flag, orientation and size.
 */
package com.renvozo.mtlab.MTAiInterface.MTAIKitModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTAIKitResult implements Cloneable {
    public float               runTime;         //AI检测预留参数：检测时长
    public String              jsonStr;         // AIKit检测结果

    //以下为检测成功结果数据：
    public boolean                       normalize;       /*是否进行归一化，true:归一化至1.0*1.0，false：按原尺寸像素点*/
    public int                           orientation;     //输入图像的方向
    public MTAiEngineSize              size;            //原始输入图像的尺寸（image size）

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.enter(48299);
        // Object.clone copies each field as is, so the clone and this result share the same size
        // object; jsonStr is an immutable String.
        MTAIKitResult ret = (MTAIKitResult) super.clone();

        ANRTrace.exit(48299);
        return ret;
    }
}
