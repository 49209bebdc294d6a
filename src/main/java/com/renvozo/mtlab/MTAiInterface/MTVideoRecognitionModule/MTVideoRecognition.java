/*
 * Holds one recognized video segment and copies it so that arrays and score entries are not
 * shared. A segment has a start and end frame, an embedding vector and per-category scores.
 */
package com.renvozo.mtlab.MTAiInterface.MTVideoRecognitionModule;

import com.renvozo.mtlab.MTAiInterface.MTVideoRecognitionModule.attribute.MTVideoRecognitionData;
import com.res.ANRTrace;

/**
 * 视频识别检测模块中用于管理检测回的视频识别信息
 */
public class MTVideoRecognition implements Cloneable {
    public int end_frame;
    public float[] embeding;
    public MTVideoRecognitionData[] result;
    public int start_frame;

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48288);
        MTVideoRecognition recognition = (MTVideoRecognition) super.clone();
        if (recognition == null) {
            ANRTrace.end(48288);
            return recognition;
        }
        recognition.start_frame = this.start_frame;
        recognition.end_frame = this.end_frame;
        // A null or empty embedding keeps the reference taken by super.clone(); only non-empty
        // arrays are duplicated element by element.
        if (this.embeding != null && this.embeding.length > 0) {
            float[] embedingCopy = new float[this.embeding.length];
            for (int i = 0; i < this.embeding.length; i++) {
                embedingCopy[i] = this.embeding[i];
            }
            recognition.embeding = embedingCopy;
        }
        if (this.result != null && this.result.length > 0) {
            // Each entry is rebuilt from its category, score and time fields instead of being
            // cloned. A null entry in result throws NullPointerException while it is copied.
            MTVideoRecognitionData[] datas = new MTVideoRecognitionData[this.result.length];
            for (int i = 0; i < this.result.length; i++) {
                datas[i] = new MTVideoRecognitionData();
                datas[i].category = this.result[i].category;
                datas[i].score = this.result[i].score;
                datas[i].time = this.result[i].time;
            }
            recognition.result = datas;
        }
        ANRTrace.end(48288);
        return recognition;
    }
}
