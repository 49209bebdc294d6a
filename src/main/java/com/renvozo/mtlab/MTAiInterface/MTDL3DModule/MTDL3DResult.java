/*
 * Collects the per-face 3D results of one analysis, together with the orientation, a normalization
 * flag, the analyzed image size and the run time. Its clone builds a new size object and a new
 * array of per-face clones, so the copy shares neither with the source.
 */
package com.renvozo.mtlab.MTAiInterface.MTDL3DModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

/**
 * 3D容器信息
 */

public class MTDL3DResult implements Cloneable {
    /**
     * 每张脸的3D信息<br>
     * 默认为null
     * */
    public MTDL3D [] dl3ds;
    /**
     * 分析时候的人脸角度<br>
     * 默认为0
     * */
    public  int	orientation;
    /**
     * 是否归一化<br>
     * 默认为true
     * */
    public boolean normalize=true;
    /**
     * 分析图像尺寸<br>
     * 默认为空
     * */
    public MTAiEngineSize size;
    /**
     * 分析运行时间<br>
     * 默认为 0f
     * */
    public  float	runTime;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48228);
        MTDL3DResult clone  = (MTDL3DResult) super.clone();
        if (clone != null) {
            if (clone.size != null) {
                clone.size = new MTAiEngineSize(size.width,size.height);
            }
            // A null or empty array stays shared with the source. Otherwise each element is cloned
            // in order; for example, three faces yield a new array holding three new MTDL3D
            // objects.
            if (dl3ds != null && dl3ds.length > 0) {
                MTDL3D[] buf = new MTDL3D[dl3ds.length];
                for (int index = 0; index < dl3ds.length; index++){
                    buf[index] = (MTDL3D) dl3ds[index].clone();
                }
                clone.dl3ds = buf;
            }
        }
        ANRTrace.a(48228);
        return clone;
    }

}
