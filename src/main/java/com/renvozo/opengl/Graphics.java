/*
 * Static entry points to the native shader-parameter registry. A GLShaderParam is registered
 * through the native handle it exposes and unregistered by id. The list and varargs overloads feed
 * the single-param method one param at a time.
 */
package com.renvozo.opengl;

import androidx.annotation.Keep;

import com.renvozo.debug.Logger;
import com.res.ANRTrace;

import java.security.InvalidParameterException;
import java.util.List;

@Keep
public final class Graphics {

    private static final String TAG = "Graphics";

    private static native boolean registerShaderParam(long paramNativeContext);

    /**
     * 注册 param 对应的 shader param
     *
     * @param param 非空
     * @return 注册成功返回 true ，否则返回 false
     * @throws NullPointerException param 为空
     */
    public static boolean registerShaderParam(GLShaderParam param) throws NullPointerException, InvalidParameterException {
        ANRTrace.enter(58111);
        if (param != null) {
            try {
                return registerShaderParam(param.getNativeContext());
            } finally {
                ANRTrace.exit(58111);
            }
        } else {
            NullPointerException e = new NullPointerException("parse param must not be null");
            ANRTrace.exit(58111);
            throw e;
        }
    }

    /**
     * @see #registerShaderParam(GLShaderParam)
     */
    public static boolean registerShaderParam(List<GLShaderParam> params) {
        ANRTrace.enter(58109);
        // Copies the list into an array so the varargs overload can walk it; a null list throws
        // from params.size().
        GLShaderParam[] paramArray = new GLShaderParam[params.size()];
        params.toArray(paramArray);
        boolean registerShaderParam = registerShaderParam(paramArray);
        ANRTrace.exit(58109);
        return registerShaderParam;
    }

    /**
     * @see #registerShaderParam(GLShaderParam)
     */
    public static boolean registerShaderParam(GLShaderParam... params) {
        ANRTrace.enter(58110);
        boolean registerResult = false;
        // Null entries are skipped and each failure is logged with the param id. The result is
        // that of the last non-null param: [ok, fail, ok] gives true, while an empty or all-null
        // array gives false.
        for (GLShaderParam param : params) {
            if (param != null) {
                registerResult = registerShaderParam(param);
                if (!registerResult) {
                    Logger.error(TAG, "registerShaderParam " + param.getId() + " fail!");
                }
            }
        }
        ANRTrace.exit(58110);
        return registerResult;
    }

    /**
     * 注销 id 对应的 shader param
     *
     * @param id shader param id
     */
    public static native void unregisterShaderParam(int id);

}
