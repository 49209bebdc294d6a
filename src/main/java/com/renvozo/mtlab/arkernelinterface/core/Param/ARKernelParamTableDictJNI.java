/*
 * Indexed set of table parameters backed by a native handle, handing out cached
 * ARKernelParamTableJNI wrappers by index. Binding a handle with setNativeInstance clears the
 * cache. getTable then asks native code for each index once, wraps a non-zero result and stores it
 * for reuse.
 */
package com.renvozo.mtlab.arkernelinterface.core.Param;

import com.renvozo.mtlab.arkernelinterface.ARKernelInterfaceNativeBasicClass;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

public class ARKernelParamTableDictJNI extends ARKernelInterfaceNativeBasicClass {

    protected long nativeInstance = 0;

    private Map<Integer, ARKernelParamTableJNI> mParamTableDict;

    /**
     * Rebinding replaces the cache with an empty map, so wrappers made for an earlier handle are
     * never returned for the new one.
     */
    public void setNativeInstance(long nativeInstance) {
        ANRTrace.begin(59441);
        this.nativeInstance = nativeInstance;

        updateData();
        ANRTrace.end(59441);
    }

    protected void updateData() {
        ANRTrace.begin(59442);
        mParamTableDict = new HashMap<>();
        ANRTrace.end(59442);
    }

    public ARKernelParamTableJNI getTable(int index) {
        ANRTrace.begin(59443);

        if (nativeInstance == 0) {
            ANRTrace.end(59443);
            return null;
        }

        // Cached wrappers are reused; otherwise a new one is created for the native table
        ARKernelParamTableJNI curParamTable = mParamTableDict.get(index);
        if (curParamTable != null) {
            ANRTrace.end(59443);
            return curParamTable;
        }

        long nativeTableInstance = nativeGetTable(nativeInstance, index);
        // A 0 table handle is not cached, so native code is asked again for a missing index on
        // every call.
        if (nativeTableInstance != 0) {
            curParamTable = new ARKernelParamTableJNI();
            curParamTable.setNativeInstance(nativeTableInstance);

            mParamTableDict.put(index, curParamTable);
            ANRTrace.end(59443);
            return curParamTable;
        }

        ANRTrace.end(59443);
        return null;
    }

    private native long nativeGetTable(long nativeInstance, int index);
}
