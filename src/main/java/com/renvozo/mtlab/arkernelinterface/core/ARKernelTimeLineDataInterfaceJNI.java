/*
 * Keeps a time-line mode and an int interval in a native object behind nativeInstance. The
 * constructor creates the object, reset clears it and finalize destroys it. Each public setter or
 * getter forwards to one private native method between ANRTrace.e and ANRTrace.a calls that share
 * one number. TimeLineType supplies the int codes for setTimeLineType.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ARKernelTimeLineDataInterfaceJNI extends ARKernelBaseDataInterfaceClass {
    public ARKernelTimeLineDataInterfaceJNI() {
        // Creates the native object only while the handle is still 0, keeping any handle already
        // set.
        if (0 == nativeInstance) {
            nativeInstance = nativeCreateInstance();
        }
    }

    private native long nativeCreateInstance();

    private native void nativeDestroyInstance(long nativeObj);

    private native void nativeReset(long nativeObj);

    private native void nativeSetTimeLineType(long nativeObj, int time_line_type);

    private native int nativeGetTimeLineType(long nativeObj);

    private native void nativeSetInterval(long nativeObj, int interval);

    private native int nativeGetInterval(long nativeObj);

    /**
     * super.finalize and ANRTrace.a sit in finally, so they run even if nativeDestroyInstance
     * throws.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(59699);
        try {
            nativeDestroyInstance(nativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(59699);
        }
    }

    @Override
    public void reset() {
        ANRTrace.e(59700);
        nativeReset(nativeInstance);
        ANRTrace.a(59700);
    }

    /**
     * Any int is forwarded unchanged; nothing here limits it to the TimeLineType codes 0 to 3.
     */
    public void setTimeLineType(int time_line_type) {
        ANRTrace.e(59701);
        nativeSetTimeLineType(nativeInstance, time_line_type);
        ANRTrace.a(59701);
    }

    public int getTimeLineType() {
        ANRTrace.e(59702);
        int ret = nativeGetTimeLineType(nativeInstance);
        ANRTrace.a(59702);
        return ret;
    }

    /**
     * The interval is passed through as an int with no range check, and no unit is applied on the
     * Java side.
     */
    public void setInterval(int interval) {
        ANRTrace.e(59703);
        nativeSetInterval(nativeInstance, interval);
        ANRTrace.a(59703);
    }

    public int getInterval() {
        ANRTrace.e(59704);
        int ret = nativeGetInterval(nativeInstance);
        ANRTrace.a(59704);
        return ret;
    }

    /**
     * Plain int constants declared in numeric order 0 to 3. kTimeLineSeek, described after the
     * default and outside modes, has code 3, following kTimeLineAudio at 2.
     */
    public static class TimeLineType {

        /**
         * MTAR_TIME_LINE_DEFAULT表示模拟帧
         * MTAR_TIME_LINE_OUTSIDE 此模式下，添加到render queue中的数据index为-1，建议用于提供处理结果的运算场景。
         * MTAR_TIME_LINE_SEEK 此模式下，数据的index为有效值，可以精确控制每一帧的生成时间点，建议用于构造自己的时间线。
         * MTAR_TIME_LINE_AUDIO 此模式下，如果没有输入音频数据，默认为模拟帧，建议用于处理音频场景，需要添加MTAR_VIDEO_HANDLE_TYPE_AUDIO数据。
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {
        }

        public static final int kTimeLineDefault = 0; //默认模式
        public static final int kTimeLineOutside = 1; //时间线由外部指定
        public static final int kTimeLineAudio = 2;   //根据外部传入的音频数据时间生成时间线(若从音频中未解析出时间戳，将引擎默认模式应用于音频)
        public static final int kTimeLineSeek = 3;    //时间线的变化跟随seek，即拖动进度条或者直接切换到视频时间轴另一个点
    }
}
