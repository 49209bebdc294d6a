/*
 * Keeps one process-wide, ordered list of match rules and routes each incoming link through it. A
 * link arrives as a Uri, a string or a RouterEntity, and all three funnel into routeEntity. That
 * method drops links with a foreign scheme, rewrites the entity through RouterUriConverter, and
 * tries rules in registration order until one executor returns true. Rules must be registered
 * before routing starts.
 */
package com.elrovio.beautyplus.router;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.VersionChecker;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.res.ANRTrace;

import kotlin.text.StringsKt;

import java.util.LinkedList;

/**
 * 根据路由规则分发路由的分发者
 */
public final class RouterDispatcher {

    public static final RouterDispatcher INSTANCE;

    // 路由列表
    private static final LinkedList<RouterMatchRule> routes;

    static {
        ANRTrace.e(22598);
        INSTANCE = new RouterDispatcher();
        routes = new LinkedList<>();
        ANRTrace.a(22598);
    }

    private RouterDispatcher() {
    }

    /**
     * 注册路由规则
     *
     * @param routerExec      处理器
     * @param routerMatchRule 匹配规则
     */
    public void register(@NonNull RouterExec routerExec, @NonNull RouterMatchRule routerMatchRule) {
        ANRTrace.e(22594);
        // setExec replaces any executor the rule already had. Registering the same rule object
        // twice leaves two list entries that both run the latest executor.
        routerMatchRule.setExec(routerExec);
        routes.add(routerMatchRule);
        ANRTrace.a(22594);
    }

    public void registerAll(@NonNull RouterExec routerExec, @NonNull RouterMatchRule... routerMatchRules) {
        ANRTrace.e(22594);
        // Every rule in the batch receives the same executor. An empty varargs array adds nothing.
        for (RouterMatchRule rule : routerMatchRules) {
            rule.setExec(routerExec);
            routes.add(rule);
        }
        ANRTrace.a(22594);
    }

    public boolean routeUri(@NonNull Activity activity, @NonNull Uri uri) {
        ANRTrace.e(22596);
        boolean handled = routeEntity(activity, new RouterEntity(uri));
        ANRTrace.a(22596);
        return handled;
    }

    /**
     * 传入字符串Uri
     */
    public boolean routeString(@NonNull Activity activity, @Nullable String uriString) {
        ANRTrace.e(22595);
        boolean handled = routeEntity(activity, new RouterEntity(uriString));
        ANRTrace.a(22595);
        return handled;
    }

    /**
     * 根据RouterEntity分发路由
     * @param activity 用以启动Activity
     * @param routerEntity 路由实体
     * @return 如果返回true，则说明路由匹配成功
     */
    public boolean routeEntity(@NonNull Activity activity, @NonNull RouterEntity routerEntity) {
        // Each method here that opens with ANRTrace.e calls ANRTrace.a with the same number before
        // every return. The early return below keeps that pairing.
        ANRTrace.e(22597);
        // 过滤掉不相关scheme的Uri
        if (!TextUtils.isEmpty(routerEntity.getScheme()) && !StringsKt.startsWith(routerEntity.getScheme(), RouterConstants.SCHEME, false)) {
            ANRTrace.a(22597);
            return false;
        }
        // The converter only ever sees entities that passed the scheme check. Rules are matched
        // against the converted entity, not the original.
        routerEntity = RouterUriConverter.INSTANCE.convertRouterEntity(routerEntity);

        boolean handled = false;
        for (RouterMatchRule rule : routes) {
            // Only the host is checked here, not path or parameters. A rule whose host is null or
            // empty matches every link.
            if (rule.matchesHost(routerEntity)) {
                RouterExec exec = rule.getExec();
                // A rule with no executor, or one whose executor returns false, counts as
                // unhandled, and the loop moves on to later rules.
                handled = exec != null && exec.execute(activity, routerEntity);
                if (handled) {
                    break;
                }
            }
        }
        // The dialog appears only when no rule handled the link and isUpdateNeeded returns false.
        if (!handled && !VersionChecker.INSTANCE.isUpdateNeeded()) {
            // 未能处理时弹窗提示
            CommonDialog.showUpdateDialog(activity);
        }
        ANRTrace.a(22597);
        return handled;
    }
}
