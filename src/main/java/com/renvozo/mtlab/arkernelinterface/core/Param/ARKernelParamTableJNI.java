/*
 * Mirrors a native parameter table as a Java array of typed parameter wrappers. setNativeInstance
 * stores the table handle and at once rebuilds the array through updateData. updateData asks
 * native code for the parameter count and for each parameter's handle, reads each handle's type,
 * then wraps it in the matching subclass. getParam reads only this cached array, so it reflects
 * the table as of the last setNativeInstance call.
 */
package com.renvozo.mtlab.arkernelinterface.core.Param;

import com.renvozo.mtlab.arkernelinterface.ARKernelInterfaceNativeBasicClass;
import com.res.ANRTrace;

/**
 * 参数表 JNI
 */

public class ARKernelParamTableJNI extends ARKernelInterfaceNativeBasicClass {

    /**
     * Created by updateData and indexed like the native table; a slot stays null when its type is
     * not 0 to 4. getParam needs setNativeInstance to have been called first, since that call
     * creates this array.
     */
    private ARKernelParamBaseJNI[] mParamTableArray;

    /**
     * Zero means no table is attached, and getParamCount then reports 0.
     */
    protected long nativeInstance = 0;

    public void setNativeInstance(long nativeInstance) {
        ANRTrace.e(59363);
        this.nativeInstance = nativeInstance;
        // Rebuilding here keeps the cached array in step with the new handle; passing 0 gives an
        // empty array.
        updateData();
        ANRTrace.a(59363);
    }

    protected void updateData() {
        ANRTrace.e(59364);
        long param;
        int paramCount = getParamCount();
        mParamTableArray = new ARKernelParamBaseJNI[paramCount];
        // One probe object is reused for every index only to read each handle's type; it is never
        // stored in the table.
        ARKernelParamBaseJNI paramBase = new ARKernelParamBaseJNI();

        for (int i = 0; i < paramCount; i++) {
            param = nativeGetParam(nativeInstance, i);
            paramBase.setNativeInstance(param);
            int type = paramBase.getParamType();

            // 按参数类型创建对应的参数对象
            ARKernelParamBaseJNI paramObject = null;
            // Type 0 maps to slider, 1 to color, 2 to switch, 3 to string and 4 to position. For
            // example, three parameters of types 0, 7 and 2 give [slider, null, switch], so Java
            // indexes still match native indexes.
            switch (type) {
                case 0:
                    paramObject = new ARKernelParamSliderJNI();
                    paramObject.setNativeInstance(param);
                    break;
                case 2:
                    paramObject = new ARKernelParamSwitchJNI();
                    paramObject.setNativeInstance(param);
                    break;
                case 1:
                    paramObject = new ARKernelParamColorJNI();
                    paramObject.setNativeInstance(param);
                    break;
                case 3:
                    paramObject = new ARKernelParamStringJNI();
                    paramObject.setNativeInstance(param);
                    break;
                case 4:
                    paramObject = new ARKernelParamPositionJNI();
                    paramObject.setNativeInstance(param);
                    break;
                default:
                    break;
            }
            mParamTableArray[i] = paramObject;
        }

        ANRTrace.a(59364);
    }

    public int getParamCount() {
        ANRTrace.e(59366);
        if (nativeInstance != 0) {
            int nativeParamCount =  nativeGetParamCount(nativeInstance);
            ANRTrace.a(59366);
            return nativeParamCount;
        }
        ANRTrace.a(59366);
        return 0;
    }

    public ARKernelParamBaseJNI getParam(int index) {
        ANRTrace.e(59365);
        // An index at or past the cached length returns null instead of throwing.
        if (index < mParamTableArray.length) {
            ARKernelParamBaseJNI param = mParamTableArray[index];
            ANRTrace.a(59365);
            return param;
        }
        ANRTrace.a(59365);
        return null;
    }

    private native int nativeGetParamCount(long nativeInstance);
    private native long nativeGetParam(long nativeInstance, int index);
}
