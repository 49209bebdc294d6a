package com.elrovio.beautyplus.router;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * 跳转路由的执行者，规则匹配时由路由分发器调用 execute 方法。
 */
public interface RouterExec {

    /**
     * @param activity    用以启动页面的Activity
     * @param routerEntity 表示路由的RouterEntity对象
     * @return 处理成功返回true，否则返回false，分发器会继续尝试后续规则
     */
    boolean execute(@NonNull Activity activity, @NonNull RouterEntity routerEntity);
}
