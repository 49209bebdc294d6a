/*
 * Holds the mutable settings for a delegate dialog: theme, style type, gravity, animation, close
 * button, cancel behaviour, cancel and dismiss listeners, padding, width, height, offset, title,
 * content lines and buttons. DelegateDialogFragment reads four of these. It reads cancelable when
 * binding and canceledOnTouchOutside when creating the dialog, so later changes to those two do
 * not reach a shown dialog. It reads the two listeners at event time, so changes to them do take
 * effect. The mask constructor fills chosen arguments with defaults.
 */
package com.elrovio.widget.dialog.delegate.tips;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ViewUtils;
import com.elrovio.widget.dialog.delegate.DialogButton;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTYLE;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class DialogConfig {
    private int theme;

    private int type;

    private int gravity;

    private int animation;

    private boolean showClose;

    private boolean cancelable;

    private boolean canceledOnTouchOutside;

    @Nullable
    private DialogInterface.OnCancelListener onCancelListener;

    @Nullable
    private DialogInterface.OnDismissListener onDismissListener;

    private int padding;

    private int width;

    private int height;

    private int offset;

    @Nullable
    private String title;

    @NonNull
    private List<String> content;

    @NonNull
    private List<DialogButton> buttons;

    /**
     * content and buttons must be non-null and are stored as given, not copied, so a caller that
     * keeps the lists and changes them also changes this config.
     */
    public DialogConfig(int theme, @DialogStyle int type, int gravity, int animation, boolean showClose, boolean cancelable, boolean canceledOnTouchOutside, @Nullable DialogInterface.OnCancelListener onCancelListener, @Nullable DialogInterface.OnDismissListener onDismissListener, int padding, int width, int height, int offset, @Nullable String title, @NonNull List<String> content, @NonNull List<DialogButton> buttons) {
        Intrinsics.checkNotNullParameter((Object)content, "content");
        Intrinsics.checkNotNullParameter((Object)buttons, "buttons");
        this.theme = theme;
        this.type = type;
        this.gravity = gravity;
        this.animation = animation;
        this.showClose = showClose;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.onCancelListener = onCancelListener;
        this.onDismissListener = onDismissListener;
        this.padding = padding;
        this.width = width;
        this.height = height;
        this.offset = offset;
        this.title = title;
        this.content = content;
        this.buttons = buttons;
    }

    /**
     * Each set bit from 0x2 up to 0x8000 swaps one argument, in parameter order, for its default.
     * Bit 0x1 has no default, so theme always comes from the argument. For example, mask 65534
     * (0xFFFE) sets every bit but 0x1, so every field except theme takes its default. Each call
     * creates its own empty lists, so configs never share default lists.
     */
    public DialogConfig(int theme, int type, int gravity, int animation, boolean showClose, boolean cancelable, boolean canceledOnTouchOutside, DialogInterface.OnCancelListener onCancelListener, DialogInterface.OnDismissListener onDismissListener, int padding, int width, int height, int offset, String title, List content, List buttons, int mask, DefaultConstructorMarker marker) {
        this(theme,
            (mask & 0x2) != 0 ? 2 : type,
            (mask & 0x4) != 0 ? 17 : gravity,
            (mask & 0x8) != 0 ? ResSTYLE.center_zoom_in_animation : animation,
            (mask & 0x10) != 0 ? true : showClose,
            (mask & 0x20) != 0 ? true : cancelable,
            (mask & 0x40) != 0 ? true : canceledOnTouchOutside,
            (mask & 0x80) != 0 ? null : onCancelListener,
            (mask & 0x100) != 0 ? null : onDismissListener,
            (mask & 0x200) != 0 ? ViewUtils.dpToPx(24) : padding,
            (mask & 0x400) != 0 ? screenAdaptiveSize() : width,
            (mask & 0x800) != 0 ? screenAdaptiveSize() : height,
            (mask & 0x1000) != 0 ? 0 : offset,
            (mask & 0x2000) != 0 ? null : title,
            (mask & 0x4000) != 0 ? new ArrayList<String>() : content,
            (mask & 0x8000) != 0 ? new ArrayList<DialogButton>() : buttons);
    }

    // 30dp when the screen's smaller side is below 375dp, otherwise 40dp
    private static int screenAdaptiveSize() {
        // Compares the screen's smaller side with 375dp converted to pixels. The method runs
        // separately for the width default and the height default, so each call checks the device
        // again.
        if (DeviceUtils.getMinScreenSide() < ViewUtils.dpToPx(375)) {
            return ViewUtils.dpToPx(30);
        }
        return ViewUtils.dpToPx(40);
    }

    public final int getAnimation() {
        ANRTrace.e(21373);
        int animation = this.animation;
        ANRTrace.a(21373);
        return animation;
    }

    /**
     * Returns the stored list itself, so buttons added through it become part of this config.
     */
    @NonNull
    public final List<DialogButton> getButtons() {
        ANRTrace.e(21397);
        List buttons = this.buttons;
        ANRTrace.a(21397);
        return buttons;
    }

    /**
     * Read by DelegateDialogFragment.bindDelegate. Setting it after binding does not change the
     * dialog.
     */
    public final boolean getCancelable() {
        ANRTrace.e(21377);
        boolean cancelable = this.cancelable;
        ANRTrace.a(21377);
        return cancelable;
    }

    public final boolean getCanceledOnTouchOutside() {
        ANRTrace.e(21379);
        boolean canceledOnTouchOutside = this.canceledOnTouchOutside;
        ANRTrace.a(21379);
        return canceledOnTouchOutside;
    }

    public final boolean getShowClose() {
        ANRTrace.e(21375);
        boolean showClose = this.showClose;
        ANRTrace.a(21375);
        return showClose;
    }

    /**
     * Returns the live content list, not a copy; getContents returns the same list.
     */
    @NonNull
    public final List<String> getContent() {
        ANRTrace.e(21395);
        List content = this.content;
        ANRTrace.a(21395);
        return content;
    }

    public final int getGravity() {
        ANRTrace.e(21371);
        int gravity = this.gravity;
        ANRTrace.a(21371);
        return gravity;
    }

    public final int getTheme() {
        ANRTrace.e(21367);
        int theme = this.theme;
        ANRTrace.a(21367);
        return theme;
    }

    public final int getWidth() {
        ANRTrace.e(21387);
        int width = this.width;
        ANRTrace.a(21387);
        return width;
    }

    /**
     * The constructor marks this value with DialogStyle; the setter below accepts any int without
     * that mark.
     */
    public final int getType() {
        ANRTrace.e(21369);
        int type = this.type;
        ANRTrace.a(21369);
        return type;
    }

    /**
     * Read when the dialog is cancelled, so a listener set after the dialog is shown is still
     * called.
     */
    @Nullable
    public final DialogInterface.OnCancelListener getOnCancelListener() {
        ANRTrace.e(21381);
        DialogInterface.OnCancelListener onCancelListener = this.onCancelListener;
        ANRTrace.a(21381);
        return onCancelListener;
    }

    /**
     * Read in DelegateDialogFragment.onDismiss before the fragment's own dismiss listener.
     */
    @Nullable
    public final DialogInterface.OnDismissListener getOnDismissListener() {
        ANRTrace.e(21383);
        DialogInterface.OnDismissListener onDismissListener = this.onDismissListener;
        ANRTrace.a(21383);
        return onDismissListener;
    }

    public final int getPadding() {
        ANRTrace.e(21385);
        int padding = this.padding;
        ANRTrace.a(21385);
        return padding;
    }

    public final int getHeight() {
        ANRTrace.e(21389);
        int height = this.height;
        ANRTrace.a(21389);
        return height;
    }

    public final int getOffset() {
        ANRTrace.e(21391);
        int offset = this.offset;
        ANRTrace.a(21391);
        return offset;
    }

    @Nullable
    public final String getTitle() {
        ANRTrace.e(21393);
        String title = this.title;
        ANRTrace.a(21393);
        return title;
    }

    public final void setAnimation(int animation) {
        ANRTrace.e(21374);
        this.animation = animation;
        ANRTrace.a(21374);
    }

    public final void setOffset(int offset) {
        ANRTrace.e(21392);
        this.offset = offset;
        ANRTrace.a(21392);
    }

    public final void setButtons(@NonNull List<DialogButton> buttons) {
        ANRTrace.e(21398);
        // Rejects null so that getButtons keeps its non-null result.
        Intrinsics.checkNotNullParameter((Object)buttons, "<set-?>");
        this.buttons = buttons;
        ANRTrace.a(21398);
    }

    public final void setCancelable(boolean cancelable) {
        ANRTrace.e(21378);
        this.cancelable = cancelable;
        ANRTrace.a(21378);
    }

    /**
     * Has effect only before DelegateDialogFragment.onCreateDialog reads the value.
     */
    public final void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        ANRTrace.e(21380);
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        ANRTrace.a(21380);
    }

    public final void setShowClose(boolean showClose) {
        ANRTrace.e(21376);
        this.showClose = showClose;
        ANRTrace.a(21376);
    }

    public final void setContent(@NonNull List<String> content) {
        ANRTrace.e(21396);
        // Rejects null so that getContent and getContents never return null.
        Intrinsics.checkNotNullParameter((Object)content, "<set-?>");
        this.content = content;
        ANRTrace.a(21396);
    }

    public final void setGravity(int gravity) {
        ANRTrace.e(21372);
        this.gravity = gravity;
        ANRTrace.a(21372);
    }

    public final void setTheme(int theme) {
        ANRTrace.e(21368);
        this.theme = theme;
        ANRTrace.a(21368);
    }

    public final void setWidth(int width) {
        ANRTrace.e(21388);
        this.width = width;
        ANRTrace.a(21388);
    }

    public final void setType(int type) {
        ANRTrace.e(21370);
        this.type = type;
        ANRTrace.a(21370);
    }

    public final void setOnCancelListener(@Nullable DialogInterface.OnCancelListener onCancelListener) {
        ANRTrace.e(21382);
        this.onCancelListener = onCancelListener;
        ANRTrace.a(21382);
    }

    public final void setOnDismissListener(@Nullable DialogInterface.OnDismissListener onDismissListener) {
        ANRTrace.e(21384);
        this.onDismissListener = onDismissListener;
        ANRTrace.a(21384);
    }

    public final void setPadding(int padding) {
        ANRTrace.e(21386);
        this.padding = padding;
        ANRTrace.a(21386);
    }

    public final void setHeight(int height) {
        ANRTrace.e(21390);
        this.height = height;
        ANRTrace.a(21390);
    }

    public final void setTitle(@Nullable String title) {
        ANRTrace.e(21394);
        this.title = title;
        ANRTrace.a(21394);
    }

    /** Same as {@link #setShowClose}. */
    public final void setCloseVisible(boolean visible) {
        setShowClose(visible);
    }

    /** Same as {@link #getContent()}: the content lines, to add to. */
    @NonNull
    public final List<String> getContents() {
        return getContent();
    }
}
