/*
 * Exposes a native text element's properties to Java: each public getter or setter forwards to a
 * private native method, passing the nativeInstance handle, and returns the native result
 * unchanged. Colors and effects travel as small nested value classes whose public fields cross the
 * native boundary. Their constructors set defaults: effects disabled, editable, and zero color.
 * Every forwarding call sits between ANRTrace.e and ANRTrace.a with the same number on both sides.
 * Java keeps no state beyond the handle, so every getter asks the native side afresh.
 */
package com.renvozo.mtlab.arkernelinterface.interaction;

import com.res.ANRTrace;

public class ARKernelTextInteraction {
    /**
     * Justify values are bit masks: 1, 2 and 4 pick horizontal alignment and 16, 32 and 64 pick
     * vertical, and each combined constant is their sum. For example BOTTOM_HCENTER 66 = BOTTOM 64
     * + HCENTER 2, and TOP_RIGHT 20 = 16 + 4, so the same value can be built with bitwise OR.
     */
    public static final int TextJustify_ALIGN_BOTTOM = 64;
    public static final int TextJustify_ALIGN_BOTTOM_HCENTER = 66;
    public static final int TextJustify_ALIGN_BOTTOM_LEFT = 65;
    public static final int TextJustify_ALIGN_BOTTOM_RIGHT = 68;
    /**
     * The horizontal bits fit in the low three bits, so value & 7 isolates them while value & 112
     * (16|32|64) isolates the vertical ones; for 66 that gives 2 and 64.
     */
    public static final int TextJustify_ALIGN_HCENTER = 2;
    public static final int TextJustify_ALIGN_LEFT = 1;
    public static final int TextJustify_ALIGN_RIGHT = 4;
    public static final int TextJustify_ALIGN_TOP = 16;
    public static final int TextJustify_ALIGN_TOP_HCENTER = 18;
    public static final int TextJustify_ALIGN_TOP_LEFT = 17;
    public static final int TextJustify_ALIGN_TOP_RIGHT = 20;
    public static final int TextJustify_ALIGN_VCENTER = 32;
    public static final int TextJustify_ALIGN_VCENTER_HCENTER = 34;
    public static final int TextJustify_ALIGN_VCENTER_LEFT = 33;
    public static final int TextJustify_ALIGN_VCENTER_RIGHT = 36;
    /**
     * Handle passed as the first argument to every native call in this class. The constructor
     * leaves it at its default 0, and nothing here checks its value before forwarding it.
     */
    protected long nativeInstance;

    // Field names are read by the native library and must stay as they are.
    public static class ARKernelColorORGBA
    {
        public float r;
        public float g;
        public float b;
        /**
         * o is the only field with a non-zero default: its initializer sets 1.0, and the
         * constructor body then zeroes r, g, b and a without touching o.
         */
        public float o = 1.0F;
        public float a;

        public ARKernelColorORGBA()
        {
            this.r = 0.0f;
            this.g = 0.0f;
            this.b = 0.0f;
            this.a = 0.0f;
        }
    }

    /**
     * Background-box settings exchanged through setBackgroundColorConfig and
     * getBackgroundColorConfig. A fresh instance is disabled, with editable and bColorWork true
     * and every numeric field zero.
     */
    public static class ARKernelTextBackgroundColorConfig {
        public float a;
        public boolean bColorWork;
        public float b;
        public float g;
        public boolean editable;
        public float r;

        public boolean enable;
        public float roundWeight;
        public int margin;

        public float marginExtendCoefLeft;
        public float marginExtendCoefTop;
        public float marginExtendCoefRight;
        public float marginExtendCoefBottom;

        /**
         * Fields are assigned explicitly even where Java's defaults already match (false, 0), so
         * only editable and bColorWork differ from a zero-initialized object.
         */
        public ARKernelTextBackgroundColorConfig() {
            this.enable = false;
            this.editable = true;
            this.r = 0.0f;
            this.g = 0.0f;
            this.b = 0.0f;
            this.a = 0.0f;
            this.bColorWork = true;
            this.margin = 0;
            this.roundWeight = 0.0f;
            this.marginExtendCoefLeft = 0.0f;
            this.marginExtendCoefTop = 0.0f;
            this.marginExtendCoefRight = 0.0f;
            this.marginExtendCoefBottom = 0.0f;

        }
    }

    /**
     * Glow settings exchanged through setGlowConfig and getGlowConfig. They use the same color and
     * flag fields as the other effect configs, plus blur and strokeWidth, both starting at 0.
     */
    public static class ARKernelTextGlowConfig {
        public float a;
        public boolean bColorWork;
        public float b;
        public float blur;
        public float g;
        public boolean editable;
        public boolean enable;
        public float r;
        public float strokeWidth;

        public ARKernelTextGlowConfig() {
            this.enable = false;
            this.editable = true;
            this.r = 0.0f;
            this.g = 0.0f;
            this.b = 0.0f;
            this.a = 0.0f;
            this.bColorWork = true;
            this.blur = 0.0f;
            this.strokeWidth = 0.0f;

        }
    }

    /**
     * Shadow settings for setShadowConfig and getShadowConfig. offset_x, offset_y and blur start
     * at 0, so enabling a fresh instance without further changes gives zero offset and zero blur.
     */
    public static class ARKernelTextShadowConfig {
        public float a;
        public boolean bColorWork;
        public float b;
        public float blur;
        public float g;
        public boolean editable;
        public boolean enable;
        public float offset_x;
        public float offset_y;
        public float r;

        public ARKernelTextShadowConfig() {
            this.enable = false;
            this.editable = true;
            this.r = 0.0f;
            this.g = 0.0f;
            this.b = 0.0f;
            this.a = 0.0f;
            this.bColorWork = true;
            this.offset_x = 0.0f;
            this.offset_y = 0.0f;
            this.blur = 0.0f;
        }
    }

    /**
     * Stroke settings for setStrokeConfig and getStrokeConfig. size starts at 0, so setting enable
     * alone leaves size at 0 until the caller assigns it.
     */
    public static class ARKernelTextStrokeConfig {
        public float a;
        public boolean bColorWork;
        public float b;
        public float g;
        public boolean editable;
        public boolean enable;
        public float r;
        public float size;

        public ARKernelTextStrokeConfig() {
            this.enable = false;
            this.editable = true;
            this.r = 0.0f;
            this.g = 0.0f;
            this.b = 0.0f;
            this.a = 0.0f;
            this.bColorWork = true;
            this.size = 0.0f;

        }
    }

    /**
     * Protected and empty: instances come only through subclasses, and nativeInstance is not
     * assigned here.
     */
    protected ARKernelTextInteraction() {
    }

    /**
     * Each private native takes the handle as an explicit argument rather than reading the field;
     * the public wrappers below always supply this.nativeInstance.
     */
    private native ARKernelTextBackgroundColorConfig nativeGetBackgroundColorConfig(long instance);

    private native ARKernelColorORGBA nativeGetColorORGBA(long instance);

    private native String nativeGetFontLibrary(long instance);

    private native int nativeGetFontSize(long instance);

    private native ARKernelTextGlowConfig nativeGetGlowConfig(long instance);

    private native boolean nativeGetHorizontal(long instance);

    private native String nativeGetInputFlag(long instance);

    private native boolean nativeGetIsBold(long instance);

    private native boolean nativeGetIsItalic(long instance);

    private native boolean nativeGetIsStaticShow(long instance);

    private native boolean nativeGetIsStrikeThrough(long instance);

    private native boolean nativeGetIsUnderline(long instance);

    private native int nativeGetJustify(long instance);

    private native boolean nativeGetLeftToRight(long instance);

    private native float nativeGetLineSpacing(long instance);

    private native ARKernelTextShadowConfig nativeGetShadowConfig(long instance);

    private native boolean nativeGetShrink(long instance);

    private native float nativeGetSpacing(long instance);

    private native ARKernelTextStrokeConfig nativeGetStrokeConfig(long instance);

    /**
     * Text crosses the boundary as int[] in both directions (nativeGetText and nativeSetText),
     * unlike the font library and input flag, which use String.
     */
    private native int[] nativeGetText(long instance);

    private native boolean nativeGetWrap(long instance);

    private native void nativeSetBackgroundColorConfig(long instance, ARKernelTextBackgroundColorConfig config);

    private native void nativeSetColorORGBA(long instance, ARKernelColorORGBA color);

    private native void nativeSetFontLibrary(long instance, String fontLibrary);

    private native void nativeSetFontSize(long instance, int fontSize);

    private native void nativeSetGlowConfig(long instance, ARKernelTextGlowConfig config);

    private native void nativeSetHorizontal(long instance, boolean horizontal);

    private native void nativeSetIsBold(long instance, boolean bold);

    private native void nativeSetIsItalic(long instance, boolean italic);

    private native void nativeSetIsStaticShow(long instance, boolean staticShow);

    private native void nativeSetIsStrikeThrough(long instance, boolean strikeThrough);

    private native void nativeSetIsUnderline(long instance, boolean underline);

    private native void nativeSetJustify(long instance, int justify);

    private native void nativeSetLeftToRight(long instance, boolean leftToRight);

    private native void nativeSetLineSpacing(long instance, float lineSpacing);

    private native void nativeSetShadowConfig(long instance, ARKernelTextShadowConfig config);

    private native void nativeSetShrink(long instance, boolean shrink);

    private native void nativeSetSpacing(long instance, float spacing);

    private native void nativeSetStrokeConfig(long instance, ARKernelTextStrokeConfig config);

    private native void nativeSetText(long instance, int[] text);

    private native void nativeSetWrap(long instance, boolean wrap);

    /**
     * nativeTextEnum and nativeTextRect have no setter counterparts, so they are read-only
     * queries.
     */
    private native int nativeTextEnum(long instance);

    private native int[] nativeTextRect(long instance);

    /**
     * Returns the object the native call produces as-is. The setter's trace number is the getter's
     * plus one (59672 here, 59673 in setBackgroundColorConfig). There is no try/finally, so if the
     * native call throws, ANRTrace.a is not reached.
     */
    public ARKernelTextBackgroundColorConfig getBackgroundColorConfig() {
        ANRTrace.e(59672);
        ARKernelTextBackgroundColorConfig config = nativeGetBackgroundColorConfig(this.nativeInstance);
        ANRTrace.a(59672);
        return config;
    }

    /**
     * Unlike setColorORGBA, no object is passed in; the native call supplies the
     * ARKernelColorORGBA that is returned.
     */
    public ARKernelColorORGBA getColorORGBA() {
        ANRTrace.e(59662);
        ARKernelColorORGBA color = nativeGetColorORGBA(this.nativeInstance);
        ANRTrace.a(59662);
        return color;
    }

    public String getFontLibrary() {
        ANRTrace.e(59658);
        String nativeGetFontLibrary = nativeGetFontLibrary(this.nativeInstance);
        ANRTrace.a(59658);
        return nativeGetFontLibrary;
    }

    public int getFontSize() {
        ANRTrace.e(59660);
        int nativeGetFontSize = nativeGetFontSize(this.nativeInstance);
        ANRTrace.a(59660);
        return nativeGetFontSize;
    }

    public ARKernelTextGlowConfig getGlowConfig() {
        ANRTrace.e(59670);
        ARKernelTextGlowConfig config = nativeGetGlowConfig(this.nativeInstance);
        ANRTrace.a(59670);
        return config;
    }

    public boolean getHorizontal() {
        ANRTrace.e(59684);
        boolean nativeGetHorizontal = nativeGetHorizontal(this.nativeInstance);
        ANRTrace.a(59684);
        return nativeGetHorizontal;
    }

    /**
     * Read-only: the class has no setter for the input flag, and the String comes back exactly as
     * the native call returns it.
     */
    public String getInputFlag() {
        ANRTrace.e(59654);
        String nativeGetInputFlag = nativeGetInputFlag(this.nativeInstance);
        ANRTrace.a(59654);
        return nativeGetInputFlag;
    }

    public boolean getIsBold() {
        ANRTrace.e(59674);
        boolean nativeGetIsBold = nativeGetIsBold(this.nativeInstance);
        ANRTrace.a(59674);
        return nativeGetIsBold;
    }

    public boolean getIsItalic() {
        ANRTrace.e(59676);
        boolean nativeGetIsItalic = nativeGetIsItalic(this.nativeInstance);
        ANRTrace.a(59676);
        return nativeGetIsItalic;
    }

    public boolean getIsStaticShow() {
        ANRTrace.e(59664);
        boolean nativeGetIsStaticShow = nativeGetIsStaticShow(this.nativeInstance);
        ANRTrace.a(59664);
        return nativeGetIsStaticShow;
    }

    public boolean getIsStrikeThrough() {
        ANRTrace.e(59680);
        boolean nativeGetIsStrikeThrough = nativeGetIsStrikeThrough(this.nativeInstance);
        ANRTrace.a(59680);
        return nativeGetIsStrikeThrough;
    }

    public boolean getIsUnderline() {
        ANRTrace.e(59678);
        boolean nativeGetIsUnderline = nativeGetIsUnderline(this.nativeInstance);
        ANRTrace.a(59678);
        return nativeGetIsUnderline;
    }

    /**
     * The int is returned unmasked. If it equals one of the TextJustify constants, e.g. 36, then &
     * 7 gives 4 (RIGHT) and & 112 gives 32 (VCENTER).
     */
    public int getJustify() {
        ANRTrace.e(59682);
        int nativeGetJustify = nativeGetJustify(this.nativeInstance);
        ANRTrace.a(59682);
        return nativeGetJustify;
    }

    public boolean getLeftToRight() {
        ANRTrace.e(59686);
        boolean nativeGetLeftToRight = nativeGetLeftToRight(this.nativeInstance);
        ANRTrace.a(59686);
        return nativeGetLeftToRight;
    }

    public float getLineSpacing() {
        ANRTrace.e(59694);
        float nativeGetLineSpacing = nativeGetLineSpacing(this.nativeInstance);
        ANRTrace.a(59694);
        return nativeGetLineSpacing;
    }

    public ARKernelTextShadowConfig getShadowConfig() {
        ANRTrace.e(59668);
        ARKernelTextShadowConfig config = nativeGetShadowConfig(this.nativeInstance);
        ANRTrace.a(59668);
        return config;
    }

    public boolean getShrink() {
        ANRTrace.e(59690);
        boolean nativeGetShrink = nativeGetShrink(this.nativeInstance);
        ANRTrace.a(59690);
        return nativeGetShrink;
    }

    public float getSpacing() {
        ANRTrace.e(59692);
        float nativeGetSpacing = nativeGetSpacing(this.nativeInstance);
        ANRTrace.a(59692);
        return nativeGetSpacing;
    }

    public ARKernelTextStrokeConfig getStrokeConfig() {
        ANRTrace.e(59666);
        ARKernelTextStrokeConfig config = nativeGetStrokeConfig(this.nativeInstance);
        ANRTrace.a(59666);
        return config;
    }

    /**
     * Returns the int array produced natively, with no wrapping or conversion to String on the
     * Java side.
     */
    public int[] getText() {
        ANRTrace.e(59656);
        int[] nativeGetText = nativeGetText(this.nativeInstance);
        ANRTrace.a(59656);
        return nativeGetText;
    }

    public boolean getWrap() {
        ANRTrace.e(59688);
        boolean nativeGetWrap = nativeGetWrap(this.nativeInstance);
        ANRTrace.a(59688);
        return nativeGetWrap;
    }

    /**
     * Hands the caller's object reference straight to the native call with no null check, so a
     * null argument is forwarded unchanged.
     */
    public void setBackgroundColorConfig(ARKernelTextBackgroundColorConfig config) {
        ANRTrace.e(59673);
        nativeSetBackgroundColorConfig(this.nativeInstance, config);
        ANRTrace.a(59673);
    }

    /**
     * A color built with new ARKernelColorORGBA() carries o = 1.0 and zero r, g, b and a unless
     * the caller changes them before this call.
     */
    public void setColorORGBA(ARKernelColorORGBA color) {
        ANRTrace.e(59663);
        nativeSetColorORGBA(this.nativeInstance, color);
        ANRTrace.a(59663);
    }

    public void setFontLibrary(String fontLibrary) {
        ANRTrace.e(59659);
        nativeSetFontLibrary(this.nativeInstance, fontLibrary);
        ANRTrace.a(59659);
    }

    /**
     * Forwarded without range checks in Java, so zero or negative sizes reach the native call
     * unchanged.
     */
    public void setFontSize(int fontSize) {
        ANRTrace.e(59661);
        nativeSetFontSize(this.nativeInstance, fontSize);
        ANRTrace.a(59661);
    }

    public void setGlowConfig(ARKernelTextGlowConfig config) {
        ANRTrace.e(59671);
        nativeSetGlowConfig(this.nativeInstance, config);
        ANRTrace.a(59671);
    }

    public void setHorizontal(boolean horizontal) {
        ANRTrace.e(59685);
        nativeSetHorizontal(this.nativeInstance, horizontal);
        ANRTrace.a(59685);
    }

    public void setIsBold(boolean bold) {
        ANRTrace.e(59675);
        nativeSetIsBold(this.nativeInstance, bold);
        ANRTrace.a(59675);
    }

    public void setIsItalic(boolean italic) {
        ANRTrace.e(59677);
        nativeSetIsItalic(this.nativeInstance, italic);
        ANRTrace.a(59677);
    }

    public void setIsStaticShow(boolean staticShow) {
        ANRTrace.e(59665);
        nativeSetIsStaticShow(this.nativeInstance, staticShow);
        ANRTrace.a(59665);
    }

    public void setIsStrikeThrough(boolean strikeThrough) {
        ANRTrace.e(59681);
        nativeSetIsStrikeThrough(this.nativeInstance, strikeThrough);
        ANRTrace.a(59681);
    }

    public void setIsUnderline(boolean underline) {
        ANRTrace.e(59679);
        nativeSetIsUnderline(this.nativeInstance, underline);
        ANRTrace.a(59679);
    }

    /**
     * Any int is forwarded. For bottom-right, pass TextJustify_ALIGN_BOTTOM_RIGHT (68) or
     * ALIGN_BOTTOM | ALIGN_RIGHT, which is also 64 | 4 = 68.
     */
    public void setJustify(int justify) {
        ANRTrace.e(59683);
        nativeSetJustify(this.nativeInstance, justify);
        ANRTrace.a(59683);
    }

    public void setLeftToRight(boolean leftToRight) {
        ANRTrace.e(59687);
        nativeSetLeftToRight(this.nativeInstance, leftToRight);
        ANRTrace.a(59687);
    }

    /**
     * The float passes through unchecked, including negative or NaN values; setSpacing below
     * behaves the same way.
     */
    public void setLineSpacing(float lineSpacing) {
        ANRTrace.e(59695);
        nativeSetLineSpacing(this.nativeInstance, lineSpacing);
        ANRTrace.a(59695);
    }

    public void setShadowConfig(ARKernelTextShadowConfig config) {
        ANRTrace.e(59669);
        nativeSetShadowConfig(this.nativeInstance, config);
        ANRTrace.a(59669);
    }

    /**
     * Wrap, shrink, horizontal and left-to-right each have their own boolean setter, and none of
     * them reads or changes another property on the Java side.
     */
    public void setShrink(boolean shrink) {
        ANRTrace.e(59691);
        nativeSetShrink(this.nativeInstance, shrink);
        ANRTrace.a(59691);
    }

    public void setSpacing(float spacing) {
        ANRTrace.e(59693);
        nativeSetSpacing(this.nativeInstance, spacing);
        ANRTrace.a(59693);
    }

    public void setStrokeConfig(ARKernelTextStrokeConfig config) {
        ANRTrace.e(59667);
        nativeSetStrokeConfig(this.nativeInstance, config);
        ANRTrace.a(59667);
    }

    /**
     * The caller's array reference goes straight to the native call; this class keeps no Java
     * copy, so the text can be read back only through getText.
     */
    public void setText(int[] text) {
        ANRTrace.e(59657);
        nativeSetText(this.nativeInstance, text);
        ANRTrace.a(59657);
    }

    public void setWrap(boolean wrap) {
        ANRTrace.e(59689);
        nativeSetWrap(this.nativeInstance, wrap);
        ANRTrace.a(59689);
    }

    /**
     * Query with no setter; the native int is returned unchanged, and its trace number 59653 has
     * no paired setter number.
     */
    public int textEnum() {
        ANRTrace.e(59653);
        int nativeTextEnum = nativeTextEnum(this.nativeInstance);
        ANRTrace.a(59653);
        return nativeTextEnum;
    }

    /**
     * Returns the native int array as-is; its length and element order come from the native side
     * and are not checked here.
     */
    public int[] textRect() {
        ANRTrace.e(59655);
        int[] nativeTextRect = nativeTextRect(this.nativeInstance);
        ANRTrace.a(59655);
        return nativeTextRect;
    }
}
