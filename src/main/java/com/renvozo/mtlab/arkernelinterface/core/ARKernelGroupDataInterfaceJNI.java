/*
 * Wraps one native group-data handle supplied by the caller and forwards each call, with that
 * handle, to a native method. The calls cover type checks, resets, preparation, apply state,
 * background-music control, and lists of part controls and plist data. This class does not create
 * or destroy the handle, so calls are only meaningful while the native group data behind it is
 * alive; setIsDelete zeroes the stored handle. getPartControl and getPlistData turn arrays of
 * native handles into Java wrappers, and getPartControl picks a part-control subclass by part
 * type.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import com.renvozo.mtlab.arkernelinterface.ARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.PartControl.ARKernelHairDaubControlInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.PartControl.ARKernelStaticPartControlInterfaceJNI;
import com.res.ANRTrace;

/**
 * 对每个ARKernelGroupData进行一条数据的单独处理的访问控制类
 * 其中保存的是ARKernelGroupData的本地指针，不是直接复制的值，因此要注意使用周期！！！
 *
 */

public class ARKernelGroupDataInterfaceJNI extends ARKernelInterfaceNativeBasicClass {
    /**
     * Returns the stored handle, which is 0 after setIsDelete.
     */
    public long getNativeInstance() {
        ANRTrace.e(59588);
        long instance = nativeInstance;
        ANRTrace.a(59588);
        return instance;
    }

    /**
     * Only clears the Java copy of the handle; no native release happens here, and every later
     * call passes 0 to native code.
     */
    public void setIsDelete() {
        ANRTrace.e(59587);
        nativeInstance = 0;
        ANRTrace.a(59587);
    }

    /**
     * Keeps the given handle; the field initializer that sets nativeInstance to 0 runs before this
     * body, so the value assigned here is the one that stays.
     */
    public ARKernelGroupDataInterfaceJNI(long GroupDataHandle) {
        nativeInstance = GroupDataHandle;
    }

    // 获取当前的GroupData是否是当前请求类型
    public boolean GetIsNeedDataType(int data_opt) {
        ANRTrace.e(59603);
        boolean result = nativeGetIsNeedDataRequireType(nativeInstance, data_opt);
        ANRTrace.a(59603);
        return result;
    }

    // 控制当前的GroupData进行ControlResetState
    public void controlResetState() {
        ANRTrace.e(59589);
        nativeControlResetState(nativeInstance);
        ANRTrace.a(59589);
    }

    // 获取是否支持多开
    public boolean getIsSupportMultiplyInstance() {
        ANRTrace.e(59604);
        boolean result = nativeGetIsSupportMultiplyInstance(nativeInstance);
        ANRTrace.a(59604);
        return result;
    }

    // 获取部件控制
    public ARKernelPartControlInterfaceJNI[] getPartControl() {
        ANRTrace.e(59591);
        // Each element is a native part-control handle; an empty array gives null rather than an
        // empty Java array.
        long[] part_interface = nativeGetPartControl(nativeInstance);
        int len = part_interface.length;
        if (len <= 0) {
            ANRTrace.a(59591);
            return null;
        }

        ARKernelPartControlInterfaceJNI[] part_new = new ARKernelPartControlInterfaceJNI[len];
        // One probe wrapper is reused to read each handle's part type before choosing the class to
        // build, so no extra wrapper is created per element.
        ARKernelPartControlInterfaceJNI part_for_check = new ARKernelPartControlInterfaceJNI(0);
        // The result keeps the native order: handles of types 1, 110 and 5 give a static part, a
        // hair-daub part and a base part control at indices 0, 1 and 2.
        for (int i = 0; i < len; ++i) {
            part_for_check.setNativeInstance(part_interface[i]);
            // 1: 静态部件，110: 头发涂抹部件
            switch (part_for_check.getPartType()) {
                case 1: {
                    part_new[i] = new ARKernelStaticPartControlInterfaceJNI(part_interface[i]);
                }
                break;
                case 110: {
                    part_new[i] = new ARKernelHairDaubControlInterfaceJNI(part_interface[i]);
                }
                break;
                // Any other type, including 0, falls back to the base part-control class.
                default: {
                    part_new[i] = new ARKernelPartControlInterfaceJNI(part_interface[i]);
                }
                break;
            }
        }

        ANRTrace.a(59591);
        return part_new;
    }

    // 获取plist数据
    public ARKernelPlistDataInterfaceJNI[] getPlistData() {
        ANRTrace.e(59592);
        // Same pattern as getPartControl but without type dispatch: every handle becomes a
        // plist-data wrapper, and an empty array returns null.
        long[] plist_interface = nativeGetPlistData(nativeInstance);
        int len = plist_interface.length;
        if (len <= 0) {
            ANRTrace.a(59592);
            return null;
        }

        ARKernelPlistDataInterfaceJNI[] plist_data = new ARKernelPlistDataInterfaceJNI[len];
        for (int i = 0; i < len; ++i) {
            plist_data[i] = new ARKernelPlistDataInterfaceJNI(plist_interface[i]);
        }

        ANRTrace.a(59592);
        return plist_data;
    }
    // 进行当前group预处理工作
    public boolean prepare() {
        ANRTrace.e(59593);
        // Returns the native result of preparing this group; isPrepare reads the prepared state
        // from the native side.
        boolean result = nativePrepare(nativeInstance);
        ANRTrace.a(59593);
        return result;
    }
    // 获取当前groupdata是否预处理
    public boolean isPrepare() {
        ANRTrace.e(59595);
        boolean result = nativeIsPrepare(nativeInstance);
        ANRTrace.a(59595);
        return result;
    }

    // 控制是否进行apply
    public void setApply(boolean apply) {
        ANRTrace.e(59597);
        // Passes the flag to native code as given; isApply reads the current value back from the
        // native side.
        nativeSetApply(nativeInstance, apply);
        ANRTrace.a(59597);
    }

    // 获取当前是否进行了apply
    public boolean isApply() {
        ANRTrace.e(59596);
        boolean result = nativeIsApply(nativeInstance);
        ANRTrace.a(59596);
        return result;
    }

    // 是否拥有背景音乐
    public boolean hasBGM() {
        ANRTrace.e(59598);
        boolean result = nativeHasBGM(nativeInstance);
        ANRTrace.a(59598);
        return result;
    }

    // 播放背景音乐
    public void playBGM() {
        ANRTrace.e(59599);
        nativePlayBGM(nativeInstance);
        ANRTrace.a(59599);
    }

    // 暂停背景音乐
    public void pauseBGM() {
        ANRTrace.e(59600);
        nativePauseBGM(nativeInstance);
        ANRTrace.a(59600);
    }

    // 重新播放背景音乐
    public void replayBGM() {
        ANRTrace.e(59601);
        nativeReplayBGM(nativeInstance);
        ANRTrace.a(59601);
    }

    // 停止背景音乐
    public void stopBGM() {
        ANRTrace.e(59602);
        nativeStopBGM(nativeInstance);
        ANRTrace.a(59602);
    }

    // 释放资源 ，已经废弃
    @Deprecated
    public void release() {
        ANRTrace.e(59594);
        nativeRelease(nativeInstance);
        ANRTrace.a(59594);
    }

    // 重置所有状态
    public void resetState() {
        ANRTrace.e(59590);
        nativeResetState(nativeInstance);
        ANRTrace.a(59590);
    }


    /**
     * Holds the handle passed to the constructor; every native call in this class receives this
     * value.
     */
    private long nativeInstance = 0;
    private native long nativeCreateInstance();
    private native void nativeDestroyInstance(long instance);

    // 获取当前的GroupData是否是当前请求类型
    private native boolean nativeGetIsNeedDataRequireType(long native_group_data_interface, int data_opt);
    // 控制当前的GroupData进行ControlResetState
    private native void nativeControlResetState(long native_group_data_interface);
     // 获取是否支持多开
    private native boolean nativeGetIsSupportMultiplyInstance(long native_group_data_interface);
    // 获取部件控制
    private native long[] nativeGetPartControl(long native_group_data_interface);
    // 获取plist数据
    private native long[] nativeGetPlistData(long native_group_data_interface);
    // 进行当前group预处理工作
    private native boolean nativePrepare(long native_group_data_interface);
    // 获取当前groupdata是否预处理
    private native boolean nativeIsPrepare(long native_group_data_interface);

    // 重置所有状态
    private native void nativeResetState(long native_group_data_interface);

    // 控制是否进行apply
    private native void nativeSetApply(long native_group_data_interface, boolean apply);
    // 获取当前是否进行了apply
    private native boolean nativeIsApply(long native_group_data_interface);

    // 是否拥有背景音乐
    private native boolean nativeHasBGM(long native_group_data_interface);
    // 播放背景音乐
    private native void nativePlayBGM(long native_group_data_interface);
    // 暂停背景音乐
    private native void nativePauseBGM(long native_group_data_interface);
    // 重新播放背景音乐
    private native void nativeReplayBGM(long native_group_data_interface);
    // 停止背景音乐
    private native void nativeStopBGM(long native_group_data_interface);

    // 释放资源
    private native void nativeRelease(long native_group_data_interface);
};
