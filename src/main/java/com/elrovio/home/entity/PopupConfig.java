/*
 * Models a popup dialog parsed by Gson: a title and two text lines, an optional deeplink, a
 * confirm button and a cancel button, a media item, and a close-icon flag. The three nested types
 * carry the button and media details. The outer class and every nested type implement
 * Serializable, so a whole instance can be written with Java serialization; a non-null field whose
 * type is not Serializable would make that write fail. Each getter and setter only reads or writes
 * one field inside an ANRTrace.e/ANRTrace.a pair.
 */
package com.elrovio.home.entity;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.io.Serializable;

/**
 * 弹窗
 */
public final class PopupConfig implements Serializable {
    /**
     * text and textTwo come from separate JSON keys; nothing here joins them or falls back from
     * one to the other.
     */
    @SerializedName("text")
    @Nullable
    private String text;

    @SerializedName("text_two")
    @Nullable
    private String textTwo;

    @SerializedName("title")
    @Nullable
    private String title;

    /**
     * Both buttons are null when their keys are absent, so callers must check before reading text
     * or status.
     */
    @SerializedName("confirm_button")
    @Nullable
    private ConfirmButton confirmButton;

    @SerializedName("cancel_button")
    @Nullable
    private CancelButton cancelButton;

    /**
     * This deeplink belongs to the popup itself; ConfirmButton has its own deeplink field, and
     * CancelButton has none.
     */
    @SerializedName("deeplink")
    @Nullable
    private String deeplink;

    /**
     * Null when the media key is missing; otherwise the Media object holds the type and url read
     * from JSON.
     */
    @SerializedName("media")
    @Nullable
    private Media media;

    /**
     * A primitive int that starts at 1 and is read from the close_angle_mark key. A missing key
     * leaves it at 1, and being primitive it can never be null. This class does not interpret the
     * value.
     */
    @SerializedName("close_angle_mark")
    private int closeIcon = 1;

    @Nullable
    public final String getText() {
        ANRTrace.e(31370);
        String str = this.text;
        ANRTrace.a(31370);
        return str;
    }

    public final void setText(@Nullable String str) {
        ANRTrace.e(31371);
        this.text = str;
        ANRTrace.a(31371);
    }

    @Nullable
    public final String getTextTwo() {
        ANRTrace.e(31372);
        String str = this.textTwo;
        ANRTrace.a(31372);
        return str;
    }

    public final void setTextTwo(@Nullable String str) {
        ANRTrace.e(31373);
        this.textTwo = str;
        ANRTrace.a(31373);
    }

    @Nullable
    public final String getTitle() {
        ANRTrace.e(31374);
        String str = this.title;
        ANRTrace.a(31374);
        return str;
    }

    public final void setTitle(@Nullable String str) {
        ANRTrace.e(31375);
        this.title = str;
        ANRTrace.a(31375);
    }

    @Nullable
    public final ConfirmButton getConfirmButton() {
        ANRTrace.e(31376);
        ConfirmButton confirmButton = this.confirmButton;
        ANRTrace.a(31376);
        return confirmButton;
    }

    public final void setConfirmButton(@Nullable ConfirmButton confirmButton) {
        ANRTrace.e(31377);
        this.confirmButton = confirmButton;
        ANRTrace.a(31377);
    }

    @Nullable
    public final CancelButton getCancelButton() {
        ANRTrace.e(31378);
        CancelButton cancelButton = this.cancelButton;
        ANRTrace.a(31378);
        return cancelButton;
    }

    public final void setCancelButton(@Nullable CancelButton cancelButton) {
        ANRTrace.e(31379);
        this.cancelButton = cancelButton;
        ANRTrace.a(31379);
    }

    @Nullable
    public final Media getMedia() {
        ANRTrace.e(31380);
        Media media = this.media;
        ANRTrace.a(31380);
        return media;
    }

    public final void setMedia(@Nullable Media media) {
        ANRTrace.e(31381);
        this.media = media;
        ANRTrace.a(31381);
    }

    @Nullable
    public final String getDeeplink() {
        ANRTrace.e(31382);
        String str = this.deeplink;
        ANRTrace.a(31382);
        return str;
    }

    public final void setDeeplink(@Nullable String str) {
        ANRTrace.e(31383);
        this.deeplink = str;
        ANRTrace.a(31383);
    }

    public final int getCloseIcon() {
        ANRTrace.e(31384);
        int i = this.closeIcon;
        ANRTrace.a(31384);
        return i;
    }

    public final void setCloseIcon(int i) {
        ANRTrace.e(31385);
        this.closeIcon = i;
        ANRTrace.a(31385);
    }

    /**
     * 确定
     */
    public static final class ConfirmButton implements Serializable {
        @SerializedName("text")
        @Nullable
        private String text;

        /**
         * status starts at 1 when the JSON omits it; both button types use this same default.
         */
        @SerializedName("status")
        private int status = 1;

        @SerializedName("deeplink")
        @Nullable
        private String deeplink;

        @Nullable
        public final String getText() {
            ANRTrace.e(38827);
            String str = this.text;
            ANRTrace.a(38827);
            return str;
        }

        public final void setText(@Nullable String str) {
            ANRTrace.e(38828);
            this.text = str;
            ANRTrace.a(38828);
        }

        @Nullable
        public final String getDeeplink() {
            ANRTrace.e(38829);
            String str = this.deeplink;
            ANRTrace.a(38829);
            return str;
        }

        public final void setDeeplink(@Nullable String str) {
            ANRTrace.e(38830);
            this.deeplink = str;
            ANRTrace.a(38830);
        }

        /**
         * Returned as a plain int; no method in this class maps status values to any behavior.
         */
        public final int getStatus() {
            ANRTrace.e(38831);
            int i = this.status;
            ANRTrace.a(38831);
            return i;
        }

        public final void setStatus(int i) {
            ANRTrace.e(38832);
            this.status = i;
            ANRTrace.a(38832);
        }
    }

    /**
     * 取消
     */
    public static final class CancelButton implements Serializable {
        /**
         * Mirrors ConfirmButton but has no deeplink, so the cancel button carries no target of its
         * own.
         */
        @SerializedName("text")
        @Nullable
        private String text;

        @SerializedName("status")
        private int status = 1;

        @Nullable
        public final String getText() {
            ANRTrace.e(20656);
            String str = this.text;
            ANRTrace.a(20656);
            return str;
        }

        public final void setText(@Nullable String str) {
            ANRTrace.e(20657);
            this.text = str;
            ANRTrace.a(20657);
        }

        public final int getStatus() {
            ANRTrace.e(20658);
            int i = this.status;
            ANRTrace.a(20658);
            return i;
        }

        public final void setStatus(int i) {
            ANRTrace.e(20659);
            this.status = i;
            ANRTrace.a(20659);
        }
    }

    /**
     * 素材
     */
    @Keep
    public static final class Media implements Serializable {
        @SerializedName("type")
        @Nullable
        private String type;

        @SerializedName("url")
        @Nullable
        private String url;

        @Nullable
        private String ratio;

        /**
         * Starts null; only setLocalPath or a parsed key matching the field name can fill it.
         */
        @Nullable
        private String localPath;

        /**
         * type is stored as raw text and never checked here, unlike the "mp4" and "img"
         * comparisons that BannerItem applies to its MediaItem list.
         */
        @Nullable
        public final String getType() {
            ANRTrace.e(20920);
            String str = this.type;
            ANRTrace.a(20920);
            return str;
        }

        public final void setType(@Nullable String str) {
            ANRTrace.e(20921);
            this.type = str;
            ANRTrace.a(20921);
        }

        @Nullable
        public final String getUrl() {
            ANRTrace.e(20922);
            String str = this.url;
            ANRTrace.a(20922);
            return str;
        }

        public final void setUrl(@Nullable String str) {
            ANRTrace.e(20923);
            this.url = str;
            ANRTrace.a(20923);
        }

        @Nullable
        public final String getRatio() {
            ANRTrace.e(20924);
            String str = this.ratio;
            ANRTrace.a(20924);
            return str;
        }

        public final void setRatio(@Nullable String str) {
            ANRTrace.e(20925);
            this.ratio = str;
            ANRTrace.a(20925);
        }

        @Nullable
        public final String getLocalPath() {
            ANRTrace.e(20926);
            String str = this.localPath;
            ANRTrace.a(20926);
            return str;
        }

        public final void setLocalPath(@Nullable String str) {
            ANRTrace.e(20927);
            this.localPath = str;
            ANRTrace.a(20927);
        }
    }
}
