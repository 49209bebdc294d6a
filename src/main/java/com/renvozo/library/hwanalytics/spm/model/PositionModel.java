package com.renvozo.library.hwanalytics.spm.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 页面内位置模型
 */

public final class PositionModel {

    /**
     * pageId is the one field that stays null by default; page, block, position and content start
     * at DEFAULT_VALUE, so toSpmKey on a fresh model gives "0.0.0".
     */
    @Nullable
    private String pageId;
    @NonNull
    private String page = SpmConstants.DEFAULT_VALUE;
    @NonNull
    private String block = SpmConstants.DEFAULT_VALUE;
    @NonNull
    private String position = SpmConstants.DEFAULT_VALUE;
    @NonNull
    private String content = SpmConstants.DEFAULT_VALUE;
    @Nullable
    private Object tag;
    /**
     * The page object is held only weakly, so this model never keeps the page alive and
     * getPageObject may return null once it is collected.
     */
    @Nullable
    private WeakReference<Object> pageRef;
    private final Map<String, String> params = new HashMap<>();

    private int index;
    @Nullable
    private String extra;

    public final void addParam(@NonNull String key, @NonNull String value) {
        ANRTrace.e(49508);
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        params.put(key, value);
        ANRTrace.a(49508);
    }

    /**
     * Returns an independent params map, but tag and the WeakReference are shared with the
     * original. index and extra are not carried over, so the copy has index 0 and a null extra.
     */
    @NonNull
    public final PositionModel copy() {
        ANRTrace.e(49511);
        PositionModel positionModel = new PositionModel();
        positionModel.pageId = this.pageId;
        positionModel.page = this.page;
        positionModel.block = this.block;
        positionModel.position = this.position;
        positionModel.content = this.content;
        positionModel.tag = tag;
        positionModel.pageRef = pageRef;
        positionModel.params.putAll(params);
        ANRTrace.a(49511);
        return positionModel;
    }

    @NonNull
    public final String getBlock() {
        ANRTrace.e(49492);
        String str = this.block;
        ANRTrace.a(49492);
        return str;
    }

    @NonNull
    public final String getContent() {
        ANRTrace.e(49496);
        String str = this.content;
        ANRTrace.a(49496);
        return str;
    }

    /**
     * Returns the live internal map rather than a copy, so changes made by the caller show up in
     * this model and in its toSpmKey-independent params.
     */
    @Nullable
    public final Map<String, String> getParams() {
        ANRTrace.e(49509);
        Map<String, String> map = this.params;
        ANRTrace.a(49509);
        return map;
    }

    public final int getIndex() {
        ANRTrace.e(49502);
        int value = this.index;
        ANRTrace.a(49502);
        return value;
    }

    @NonNull
    public final String getPage() {
        ANRTrace.e(49490);
        String str = this.page;
        ANRTrace.a(49490);
        return str;
    }

    @Nullable
    public final String getPageId() {
        ANRTrace.e(49488);
        String str = this.pageId;
        ANRTrace.a(49488);
        return str;
    }

    @Nullable
    public final Object getPageObject() {
        ANRTrace.e(49506);
        WeakReference<Object> weakReference = this.pageRef;
        // Null when no page was set or when the referent has already been garbage-collected.
        Object obj = weakReference == null ? null : weakReference.get();
        ANRTrace.a(49506);
        return obj;
    }

    @Nullable
    public final WeakReference<Object> getPageRef() {
        ANRTrace.e(49500);
        WeakReference<Object> weakReference = this.pageRef;
        ANRTrace.a(49500);
        return weakReference;
    }

    @NonNull
    public final String getPosition() {
        ANRTrace.e(49494);
        String str = this.position;
        ANRTrace.a(49494);
        return str;
    }

    @Nullable
    public final String getExtra() {
        ANRTrace.e(49504);
        String str = this.extra;
        ANRTrace.a(49504);
        return str;
    }

    /**
     * 根据页面id，标块id和坑位id，拼接成spmKey
     */
    @Nullable
    public final String toSpmKey() {
        ANRTrace.e(49510);
        // Joins the three ids with dots, for example page "home", block "banner", position "3"
        // gives "home.banner.3"; content is not part of the key.
        String str = this.page + SpmConstants.SEPARATOR_DOT + this.block + SpmConstants.SEPARATOR_DOT + this.position;
        ANRTrace.a(49510);
        return str;
    }

    @Nullable
    public final Object getTag() {
        ANRTrace.e(49498);
        Object obj = this.tag;
        ANRTrace.a(49498);
        return obj;
    }

    public final void setBlock(@NonNull String str) {
        ANRTrace.e(49493);
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.block = str;
        ANRTrace.a(49493);
    }

    public final void setContent(@NonNull String str) {
        ANRTrace.e(49497);
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.content = str;
        ANRTrace.a(49497);
    }

    /**
     * Position of the module (block) on the page, the middle part of the spm key; e.g. the third
     * home module gives "2".
     */
    public final void setModulePosition(@NonNull String modulePosition) {
        setBlock(modulePosition);
    }

    /**
     * Position of the item inside its module, the last part of the spm key.
     */
    public final void setContentPosition(@NonNull String contentPosition) {
        setPosition(contentPosition);
    }

    /**
     * Identifier of the item shown at that position (e.g. "home_7_a1"); it travels as the
     * content and is not part of the spm key.
     */
    public final void setPositionId(@NonNull String positionId) {
        setContent(positionId);
    }

    /**
     * Name of the page the model belongs to, the first part of the spm key (see setPage).
     */
    public final void setPageName(@NonNull String pageName) {
        setPage(pageName);
    }

    public final void setIndex(int index) {
        ANRTrace.e(49503);
        this.index = index;
        ANRTrace.a(49503);
    }

    public final void setPage(@NonNull String str) {
        ANRTrace.e(49491);
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.page = str;
        ANRTrace.a(49491);
    }

    public final void setPageId(@Nullable String str) {
        ANRTrace.e(49489);
        this.pageId = str;
        ANRTrace.a(49489);
    }

    /**
     * Wraps the page in a new WeakReference, replacing any reference set through setPageRef.
     */
    public final void setPageObject(@NonNull Object page) {
        ANRTrace.e(49507);
        Intrinsics.checkNotNullParameter(page, "pageObject");
        this.pageRef = new WeakReference<>(page);
        ANRTrace.a(49507);
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.e(49512);
        // tag, params, index and extra are left out of this text.
        String str = "PositionModel{mPageId='" + ((Object) this.pageId) + "', mPage='" + this.page + "', mBlock='" + this.block + "', mPosition='" + this.position + "', mContent='" + this.content + '\'' + '}';
        ANRTrace.a(49512);
        return str;
    }

    public final void setPageRef(@Nullable WeakReference<Object> pageRef) {
        ANRTrace.e(49501);
        this.pageRef = pageRef;
        ANRTrace.a(49501);
    }

    public final void setPosition(@NonNull String str) {
        ANRTrace.e(49495);
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.position = str;
        ANRTrace.a(49495);
    }

    public final void setExtra(@Nullable String str) {
        ANRTrace.e(49505);
        this.extra = str;
        ANRTrace.a(49505);
    }

    public final void setTag(@Nullable Object obj) {
        ANRTrace.e(49499);
        this.tag = obj;
        ANRTrace.a(49499);
    }
}
