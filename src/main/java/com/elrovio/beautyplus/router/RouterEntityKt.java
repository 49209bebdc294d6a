/*
 * Reads single query parameters of a RouterEntity by fixed names: category, content, style, type
 * and makeup. The lowercase methods do the lookups. The get-prefixed methods forward to them, or
 * call getParameter directly, and pass its result through unchanged, null included.
 */
package com.elrovio.beautyplus.router;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

public final class RouterEntityKt {
    @Nullable
    public static final String category(@NonNull RouterEntity $this$category) {
        ANRTrace.e(19350);
        String value = $this$category.getParameter("category");
        ANRTrace.a(19350);
        return value;
    }

    @Nullable
    public static final String content(@NonNull RouterEntity $this$content) {
        ANRTrace.e(19349);
        String value = $this$content.getParameter("content");
        ANRTrace.a(19349);
        return value;
    }

    @Nullable
    public static final String style(@NonNull RouterEntity $this$style) {
        ANRTrace.e(19351);
        String value = $this$style.getParameter("style");
        ANRTrace.a(19351);
        return value;
    }

    @Nullable
    public static final String type(@NonNull RouterEntity $this$type) {
        ANRTrace.e(19352);
        // This reads the parameter named "type", the same text as RouterConstants.TYPE_KEY.
        String value = $this$type.getParameter("type");
        ANRTrace.a(19352);
        return value;
    }

    // Java callers read the same parameters through getter-style names.
    @Nullable
    public static String getCategory(@NonNull RouterEntity entity) {
        return category(entity);
    }

    @Nullable
    public static String getContent(@NonNull RouterEntity entity) {
        return content(entity);
    }

    @Nullable
    public static String getStyle(@NonNull RouterEntity entity) {
        return style(entity);
    }

    @Nullable
    public static String getType(@NonNull RouterEntity entity) {
        return type(entity);
    }

    /** The makeup (suit) a link opens: the "makeup" parameter (RouterConstants.MAKEUP). */
    @Nullable
    public static String getMakeupId(@NonNull RouterEntity entity) {
        // Unlike the other getters, this one calls getParameter directly instead of going through
        // a lowercase helper.
        return entity.getParameter("makeup");
    }

    /** The material a link opens: its content parameter (RouterConstants.CONTENT, 素材). */
    @Nullable
    public static String getMaterialId(@NonNull RouterEntity entity) {
        // This is the same lookup as getContent, so the material id and the content value of a
        // link are always the same string.
        return content(entity);
    }
}
