/*
 * Bundles the output of one video recognition run: flags, orientation, timing, size and the
 * segment array. Copies of it share neither the size nor the segments with the original.
 */
package com.renvozo.mtlab.MTAiInterface.MTVideoRecognitionModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

/**
 * 视频识别模块结果信息管理
 */
public class MTVideoRecognitionResult implements Cloneable {
    public boolean normalize;
    public int orientation;
    public MTVideoRecognition[] recognition;
    public float runTime;
    public MTAiEngineSize size;

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48646);
        MTVideoRecognitionResult result = (MTVideoRecognitionResult) super.clone();
        if (result == null) {
            ANRTrace.end(48646);
            return result;
        }
        // Size is rebuilt from its width and height so that the copy owns its own object.
        if (this.size != null) {
            result.size = new MTAiEngineSize(this.size.width, this.size.height);
        }
        // Null or empty arrays keep the shallow-copied reference. Each segment goes through
        // MTVideoRecognition.clone(), and a null element throws NullPointerException.
        if (this.recognition != null && this.recognition.length > 0) {
            result.recognition = new MTVideoRecognition[this.recognition.length];
            for (int i = 0; i < this.recognition.length; i++) {
                result.recognition[i] = (MTVideoRecognition) this.recognition[i].clone();
            }
        }
        ANRTrace.end(48646);
        return result;
    }
}
