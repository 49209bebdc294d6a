/*
 * Immutable value pair of a frame and an iconFontRes int with value equality. Besides plain
 * getters it offers positional component accessors and copy helpers; copy$default lets a caller
 * replace only some fields by passing a bit mask. equals and hashCode compare the same two fields
 * in the same order, so equal nodes always hash alike.
 */
package com.elrovio.beautyplus.onboarding.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

public final class VideoNode {
    private final int frame;
    private final int iconFontRes;

    public VideoNode(int frame, int iconFontRes) {
        this.frame = frame;
        this.iconFontRes = iconFontRes;
    }

    /**
     * Returns the same value as getFrame; component2 likewise mirrors getIconFontRes.
     */
    public final int component1() {
        ANRTrace.e(37258);
        int i = frame;
        ANRTrace.a(37258);
        return i;
    }

    public final int component2() {
        ANRTrace.e(37259);
        int i = iconFontRes;
        ANRTrace.a(37259);
        return i;
    }

    @NonNull
    public final VideoNode copy(int frame, int iconFontRes) {
        ANRTrace.e(37262);
        VideoNode videoNode = new VideoNode(frame, iconFontRes);
        ANRTrace.a(37262);
        return videoNode;
    }

    // Bits set in the mask take the value from the given node instead of the argument.
    public static VideoNode copy$default(VideoNode videoNode, int i, int i2, int i3, Object obj) {
        ANRTrace.e(37263);
        // Example: for node VideoNode(10, 5), copy$default(node, 0, 7, 1, null) keeps frame 10 and
        // takes 7, giving VideoNode(10, 7); mask 3 reproduces both fields. The trailing Object
        // argument is never read.
        if ((i3 & 1) != 0) {
            i = videoNode.frame;
        }
        if ((i3 & 2) != 0) {
            i2 = videoNode.iconFontRes;
        }
        VideoNode copy = videoNode.copy(i, i2);
        ANRTrace.a(37263);
        return copy;
    }

    @Override
    public int hashCode() {
        ANRTrace.e(37265);
        // Example: frame 2 and iconFontRes 3 give 2 * 31 + 3 = 65; large values wrap silently
        // under int overflow.
        int result = frame;
        result = (result * 31) + iconFontRes;
        ANRTrace.a(37265);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.e(37266);
        // Every return path calls ANRTrace.a first so the exit mark is logged whichever branch
        // decides.
        if (this == other) {
            ANRTrace.a(37266);
            return true;
        }
        if (!(other instanceof VideoNode)) {
            ANRTrace.a(37266);
            return false;
        }
        VideoNode videoNode = (VideoNode) other;
        if (frame != videoNode.frame) {
            ANRTrace.a(37266);
            return false;
        }
        if (iconFontRes != videoNode.iconFontRes) {
            ANRTrace.a(37266);
            return false;
        }
        ANRTrace.a(37266);
        return true;
    }

    public final int getFrame() {
        ANRTrace.e(37260);
        int i = this.frame;
        ANRTrace.a(37260);
        return i;
    }

    public final int getIconFontRes() {
        ANRTrace.e(37261);
        int i = this.iconFontRes;
        ANRTrace.a(37261);
        return i;
    }

    @Override
    @NonNull
    public String toString() {
        ANRTrace.e(37264);
        String str = "VideoNode(frame=" + this.frame + ", iconFontRes=" + this.iconFontRes + ")";
        ANRTrace.a(37264);
        return str;
    }
}
