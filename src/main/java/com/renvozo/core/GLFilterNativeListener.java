/*
 * Routes error reports from native filter code to one Java callback. The private static entry
 * point resolves the lazily created singleton and hands it the code, sub-code and message. The
 * singleton forwards them only when the static needCallBack flag is on, a callback is set, and the
 * code is not ERROR_NONE. The flag starts true and, being static, is shared by every caller even
 * though setNeedCallBack is an instance method. Only one callback is held at a time.
 */
package com.renvozo.core;

import android.util.Log;

import androidx.annotation.Keep;

import com.res.ANRTrace;

/**
 * 使用GlFilterNative事件监听
 */

@Keep
public class GLFilterNativeListener {
    //没有Error，正常逻辑
    public static final int ERROR_NONE          = 0x0000;
    //资源素材加载失败,Error=1,sub_code 可以看做错误原因
    public static final int ERROR_LOAD_MATERIAL = 0x0001;
    // 自定Shader加载失败,Error=2,sub_code 可以看做错误原因
    public static final int ERROR_LOAD_SHADER   = 0x0002;
    // 实时渲染异常,Error=3,
    public static final int ERROR_REALTIME_RENDER   = 0x0003;

    /**
     * Static, so it gates forwarding for the whole process; the static block below sets it to
     * true.
     */
    private static boolean needCallBack;

    static {
        ANRTrace.begin(48952);
        needCallBack = true;
        ANRTrace.end(48952);
    }

    public static boolean getNeedCallBack()
    {
        ANRTrace.begin(48950);
        boolean result = needCallBack;
        ANRTrace.end(48950);
        return result;
    }

    private GLFilterNativeListener(){
    }

    /**
     * Holder idiom: the instance is built the first time instance() reads this class, and class
     * initialization guarantees that happens once even across threads.
     */
    private static class NativeListenerHolder {
        private static final GLFilterNativeListener listenerInstance;

        static {
            ANRTrace.begin(49028);
            listenerInstance = new GLFilterNativeListener();
            ANRTrace.end(49028);
        }
    }

    public static GLFilterNativeListener instance() {
        ANRTrace.begin(48947);
        GLFilterNativeListener listener = NativeListenerHolder.listenerInstance;
        ANRTrace.end(48947);
        return listener;
    }


    public interface GLFilterListenerErrorCallback {
        public void filterListenerErrorCall(int errorCode, int subCode, String msg);
    }

    /**
     * A later set overwrites the previous callback; after remove, errors are only logged and
     * dropped.
     */
    private GLFilterListenerErrorCallback mFilterListenerErrorCallback = null;

    public void setFilterListenerErrorCallback(GLFilterListenerErrorCallback mFilterListenerErrorCallback) {
        ANRTrace.begin(48945);
        this.mFilterListenerErrorCallback = mFilterListenerErrorCallback;
        ANRTrace.end(48945);
    }

    public void removeFilterListenerErrorCallback() {
        ANRTrace.begin(48946);
        this.mFilterListenerErrorCallback = null;
        ANRTrace.end(48946);
    }

    public void setNeedCallBack(boolean needCallBack) {
        ANRTrace.begin(48951);
        GLFilterNativeListener.needCallBack = needCallBack;
        ANRTrace.end(48951);
    }


    private void onErrorCallBack(int code, int sub_code, String msg) {
        ANRTrace.begin(48949);
        // There is no finally block, so each early return ends the trace section itself.
        if (!needCallBack){
            Log.e("filterGl","Please set setNeedCallBack First");
            ANRTrace.end(48949);
            return;
        }
        if (mFilterListenerErrorCallback == null){
            Log.e("filterGl","Please set FilterListenerErrorCallback First");
            ANRTrace.end(48949);
            return;
        }
        // For example, code 0 with any sub_code is ignored, while code 2 reaches the callback with
        // its sub_code and message unchanged.
        if (code != ERROR_NONE) {
            mFilterListenerErrorCallback.filterListenerErrorCall(code, sub_code, msg);
        }
        ANRTrace.end(48949);
    }

    /**
     * 给Native调用
     */
    private static void onErrorStaticCallBack(int code, int sub_code, String msg) {
        ANRTrace.begin(48948);
        instance().onErrorCallBack(code, sub_code, msg);
        ANRTrace.end(48948);
    }



}
