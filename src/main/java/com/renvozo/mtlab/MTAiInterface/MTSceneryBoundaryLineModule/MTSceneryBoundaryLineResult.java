/*
 * Carries one boundary-line detection result: image size, rotation, normalize flag, the detected
 * lines and the run time. Its clone rebuilds the size from its width and height and clones each
 * line, while Object.clone copies the primitive fields.
 */
package com.renvozo.mtlab.MTAiInterface.MTSceneryBoundaryLineModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTSceneryBoundaryLineResult implements Cloneable {
    public MTAiEngineSize               size;             // 图像大小
    public int                          orientation;      // 输入图像的旋转角度
    public boolean                      normalize;        // 是否归一化
    public MTSceneryBoundaryLine[]       boundarylines;     // 边界线结果

    public float                        runTime;          // 处理图像所用时间

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48490);
        MTSceneryBoundaryLineResult result = (MTSceneryBoundaryLineResult) super.clone();
        if (result != null) {
            if (size != null) {
                result.size = new MTAiEngineSize(size.width,size.height);
            }
            // A null or empty array stays as the shared reference. Otherwise each element must be
            // non-null, since it is cloned without a check.
            if (null != boundarylines && boundarylines.length > 0) {
                MTSceneryBoundaryLine[] tempinfo = new MTSceneryBoundaryLine[boundarylines.length];
                for(int i=0;i<boundarylines.length;++i) {
                        tempinfo[i] = (MTSceneryBoundaryLine) boundarylines[i].clone();
                }
                result.boundarylines = tempinfo;
            }
        }
        ANRTrace.a(48490);
        return result;
    }

}
