/*
 * A rule describing which links a RouterExec handles, made of an optional host, an optional path
 * and a list of key/value parameter patterns. The rule also carries the executor assigned to it.
 * Each part goes through matchPattern. An empty pattern matches anything, an empty target fails, a
 * pattern containing * is a regex searched anywhere in the target, and any other pattern must
 * equal the target exactly. matchesHost checks the host alone; matches checks host, path and every
 * parameter.
 */
package com.elrovio.beautyplus.router;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.LinkedList;
import java.util.List;

/**
 * 匹配某个Uri的路由规则，规则中含有 "*" 的部分按正则表达式匹配<br/>
 */
public final class RouterMatchRule {
    @Nullable
    private String host;
    @NonNull
    private List<Pair<String, String>> params;
    @Nullable
    private String path;
    @Nullable
    private RouterExec exec;

    public RouterMatchRule() {
        // Mask 7 is 1|2|4, so host and path become null and params becomes a new, empty
        // LinkedList.
        this(null, null, null, 7, null);
    }

    /** A rule on the host alone: any path, no parameters. */
    public RouterMatchRule(@Nullable String host) {
        // Mask 6 is 2|4. It keeps the given host, sets path to null and gives an empty params
        // list.
        this(host, null, null, 6, null);
    }

    public RouterMatchRule(@Nullable String host, @Nullable String path, @NonNull List<Pair<String, String>> params) {
        this.host = host;
        this.path = path;
        // params is stored as given and must not be null, because matches iterates over it.
        this.params = params;
    }

    // defaultsMask 中置位的参数使用默认值
    public RouterMatchRule(@Nullable String host, @Nullable String path, @Nullable List<Pair<String, String>> params, int defaultsMask, @Nullable DefaultConstructorMarker marker) {
        // Each mask bit picks a default for one argument. Example: mask 5 (1|4) sets host to null,
        // keeps the path and creates a new empty list.
        this((defaultsMask & 1) != 0 ? null : host,
                (defaultsMask & 2) != 0 ? null : path,
                (defaultsMask & 4) != 0 ? new LinkedList<Pair<String, String>>() : params);
    }

    private boolean matchPattern(@Nullable String pattern, @Nullable String target) {
        ANRTrace.e(11170);
        // A missing pattern puts no constraint on the target. This is why a rule without a host
        // matches every link.
        if (pattern == null || pattern.length() == 0) {
            ANRTrace.a(11170);
            return true;
        }
        if (target == null || target.length() == 0) {
            ANRTrace.a(11170);
            return false;
        }
        // A single * turns the whole pattern into a regex, so characters such as . or ? in it also
        // become regex syntax. Example: "p_*" means p followed by any number of underscores, so it
        // matches any target containing "p".
        boolean isRegex = StringsKt.contains(pattern, "*", false);

        boolean matched;
        if (isRegex) {
            // containsMatchIn is unanchored: "home*" also matches "p_homepage". Use ^ and $ in the
            // pattern to require a whole-string match.
            matched = new Regex(pattern).containsMatchIn(target);
        } else {
            // Without a *, matching is exact and case-sensitive.
            matched = Intrinsics.areEqual(pattern, target);
        }
        ANRTrace.a(11170);
        return matched;
    }

    @Nullable
    public final String getHost() {
        ANRTrace.e(11171);
        String value = host;
        ANRTrace.a(11171);
        return value;
    }

    @NonNull
    public final List<Pair<String, String>> getParams() {
        ANRTrace.e(11175);
        List<Pair<String, String>> value = params;
        ANRTrace.a(11175);
        return value;
    }

    @Nullable
    public final String getPath() {
        ANRTrace.e(11173);
        String value = path;
        ANRTrace.a(11173);
        return value;
    }

    @Nullable
    public final RouterExec getExec() {
        ANRTrace.e(11166);
        RouterExec value = exec;
        ANRTrace.a(11166);
        return value;
    }

    public final boolean matchesHost(@NonNull RouterEntity routerEntity) {
        ANRTrace.e(11169);
        // Path and parameters play no part here, which is the only check RouterDispatcher makes.
        boolean matched = matchPattern(host, routerEntity.getHost());
        ANRTrace.a(11169);
        return matched;
    }

    public final boolean matches(@NonNull RouterEntity routerEntity) {
        ANRTrace.e(11168);
        // These isEmpty guards only skip calls that matchPattern would pass anyway for an empty
        // pattern.
        if (!TextUtils.isEmpty(host)) {
            // 匹配host
            if (!matchPattern(host, routerEntity.getHost())) {
                ANRTrace.a(11168);
                return false;
            }
        }
        if (!TextUtils.isEmpty(path)) {
            // 匹配relative path
            if (!matchPattern(path, routerEntity.getPath())) {
                ANRTrace.a(11168);
                return false;
            }
        }

        // 匹配Params参数
        for (Pair<String, String> param : params) {
            String key = param.getFirst();
            String value = param.getSecond();
            // A parameter missing from the link fails unless this rule's value for it is empty.
            if (!matchPattern(value, routerEntity.getParameter(key))) {
                ANRTrace.a(11168);
                return false;
            }
        }
        ANRTrace.a(11168);
        return true;
    }

    /**
     * Registered rules sit in the dispatcher's list by reference, so changing a field through
     * these setters changes routing for that rule.
     */
    public final void setHost(@Nullable String host) {
        ANRTrace.e(11172);
        this.host = host;
        ANRTrace.a(11172);
    }

    public final void setParams(@NonNull List<Pair<String, String>> params) {
        ANRTrace.e(11176);
        this.params = params;
        ANRTrace.a(11176);
    }

    public final void setPath(@Nullable String path) {
        ANRTrace.e(11174);
        this.path = path;
        ANRTrace.a(11174);
    }

    public final void setExec(@Nullable RouterExec exec) {
        ANRTrace.e(11167);
        this.exec = exec;
        ANRTrace.a(11167);
    }
}
