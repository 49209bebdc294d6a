/*
 * Holds one image recognition result: recognitions at three label levels, an embedding vector, run
 * time, orientation, normalize flag and size. Three static helpers forward to native lookups: one
 * returns a label string for a category and level, and two map a category to a first-level or a
 * second-level index. clone() gives a copy whose size and three recognition arrays, down to each
 * element, are new objects.
 */
package com.renvozo.mtlab.MTAiInterface.MTImageRecognitionModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;
import com.res.ANRTrace;

public class MTImageRecognitionResult implements Cloneable {
    public MTImageRecognition[] firstLevelRecognitions;
    public MTImageRecognition[] secondLevelRecognitions;
    public MTImageRecognition[] thirdLevelRecognitions;
    public float[] embeding;
    public float runTime;
    public int orientation;
    public boolean normalize;
    public MTAiEngineSize size;

    private static native String nativeGetImageRecognitionLabel(int category, int level, boolean isZhCN);
    /**
     * Returns the string produced by the native lookup; category, level and isZhCN are passed
     * through unchanged.
     */
    public static String GetImageRecognitionLabel(int category, int level, boolean isZhCN) {
        ANRTrace.begin(48285);
        String label = nativeGetImageRecognitionLabel(category, level, isZhCN);
        ANRTrace.end(48285);
        return label;
    }

    private static native int nativeGetFirstLevelIndex(int category);
    /**
     * Native lookup mapping a category to a first-level index; the Java side only wraps the call
     * in tracing.
     */
    public static int GetFirstLevelIndex(int category) {
        ANRTrace.begin(48287);
        int index = nativeGetFirstLevelIndex(category);
        ANRTrace.end(48287);
        return index;
    }

    private static native int nativeGetSecondLevelIndex(int category);
    /**
     * Same pattern as GetFirstLevelIndex, but the native lookup maps the category to a
     * second-level index.
     */
    public static int GetSecondLevelIndex(int category) {
        ANRTrace.begin(48286);
        int index = nativeGetSecondLevelIndex(category);
        ANRTrace.end(48286);
        return index;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48284);
        // super.clone copies references. The blocks below replace size and each non-empty level
        // array so the copy owns them, while embeding is not duplicated and stays shared with this
        // object.
        MTImageRecognitionResult item = (MTImageRecognitionResult) super.clone();
        if (null != item) {
            if (null != this.size) {
                item.size = new MTAiEngineSize(this.size.width, this.size.height);
            }
            // Every element of a non-empty level array must be non-null, since clone() is called
            // on it; e.g. a 3-element array yields a new 3-element array of three cloned entries.
            // A null or empty array keeps the reference super.clone copied.
            if (null != this.firstLevelRecognitions && this.firstLevelRecognitions.length > 0) {
                MTImageRecognition[] recognition = new MTImageRecognition[this.firstLevelRecognitions.length];
                for (int i = 0; i < this.firstLevelRecognitions.length; i ++) {
                    recognition[i] = (MTImageRecognition) this.firstLevelRecognitions[i].clone();
                }
                item.firstLevelRecognitions = recognition;
            }
            // Second-level entries get the same per-element copy, under the same non-null rule.
            if (null != this.secondLevelRecognitions && this.secondLevelRecognitions.length > 0) {
                MTImageRecognition[] recognition = new MTImageRecognition[this.secondLevelRecognitions.length];
                for (int i = 0; i < this.secondLevelRecognitions.length; i ++) {
                    recognition[i] = (MTImageRecognition) this.secondLevelRecognitions[i].clone();
                }
                item.secondLevelRecognitions = recognition;
            }
            // Third-level entries are copied the same way as the other two levels.
            if (null != this.thirdLevelRecognitions && this.thirdLevelRecognitions.length > 0) {
                MTImageRecognition[] recognition = new MTImageRecognition[this.thirdLevelRecognitions.length];
                for (int i = 0; i < this.thirdLevelRecognitions.length; i ++) {
                    recognition[i] = (MTImageRecognition) this.thirdLevelRecognitions[i].clone();
                }
                item.thirdLevelRecognitions = recognition;
            }
        }
        ANRTrace.end(48284);
        return item;
    }
}
