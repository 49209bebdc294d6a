/*
 * Holds the style and geometry of one text item as plain mutable fields, and derives two
 * horizontal positions from angle and baseline in computeStartX and computeEndX. Every accessor
 * except the paddingTop pair wraps its single read or write between ANRTrace.e and ANRTrace.a with
 * a matching id, and the two compute methods do the same. There is no constructor and no
 * validation, so every field starts at its Java default (null, 0 or false) and each setter stores
 * any value it is given. Array fields are stored and returned by reference, so the caller and this
 * object share the same array.
 */
package com.elrovio.studio.text;

import androidx.annotation.Nullable;

import com.res.ANRTrace;

/**
 * 文字样式
 *
 */
public final class TextStyles {
    /** 文本内容 */
    @Nullable
    private String text;
    /**
     * The four edge values are only stored and returned by their accessors; no method here
     * combines them with the margins or padding.
     */
    private float edgeLeft;
    private float edgeTop;
    private float edgeRight;
    private float edgeBottom;
    /**
     * points starts null and may be set back to null; getPoints returns whatever array was last
     * set, with no copy made.
     */
    @Nullable
    private float[] points;
    /**
     * bounds follows the same rule as points: setBounds keeps the caller's array itself, so later
     * writes to that array show through getBounds.
     */
    @Nullable
    private float[] bounds;

    /**
     * The margins and paddingBottom start at 0 and have no range check, so negative values are
     * stored as given.
     */
    private float marginLeft;
    private float marginTop;
    private float marginRight;
    private float marginBottom;
    private float paddingBottom;
    /**
     * angle and baseline are the only fields read by computeStartX and computeEndX; at index 0 the
     * two results sit at 0.5 minus and plus half of (angle - baseline).
     */
    private float angle;
    private float baseline;

    /** 本地坐标变换 */
    @Nullable
    private float[] transform;
    /**
     * rotation, scale, skew and offsets are stored separately from the transform array; setting
     * one of them never updates the array, and setting the array never updates them.
     */
    private float rotation;
    /**
     * scale starts at 0, not 1, because no initializer or constructor sets it.
     */
    private float scale;
    private float skewX;
    private float skewY;
    private float offsetX;
    private float offsetY;

    /**
     * flipped and the gradient and glow values are plain stored state; gradientStops follows the
     * same null-by-default, shared-reference rule as bounds.
     */
    private boolean flipped;
    private float gradientAngle;
    @Nullable
    private float[] gradientStops;
    private float glowX;
    private float glowY;
    private float glowRadius;

    private float curvature;
    /**
     * alignment accepts any int, because no named constants or range check exist here.
     */
    private int alignment;
    /**
     * The four decoration flags start false and are independent, so setting one never clears
     * another.
     */
    private boolean bold;
    private boolean italic;
    private boolean underline;
    private boolean strikethrough;

    /**
     * These sizes start at 0; shadowOpacity is not clamped, so values outside 0 to 1 are stored
     * unchanged.
     */
    private float letterSpacing;
    private float lineHeight;
    private float strokeWidth;
    private float shadowRadius;
    private float shadowOpacity;
    private float outlineWidth;


    /**
     * visible starts false, so a newly created style reports isVisible() as false until
     * setVisible(true) is called.
     */
    private boolean visible;

    /**
     * locked is only a stored flag; no setter in this class checks it before changing a field.
     */
    private boolean locked;

    /**
     * 根据索引计算起始 X：(1 - (angle - baseline)) / 2，再按索引每 50 步偏移
     */
    public float computeStartX(int index) {
        ANRTrace.e(6121);
        // start is 0.5 - (angle - baseline) / 2; for angle 0.6 and baseline 0.2 it is 0.3.
        float start = (1 - (angle - baseline)) / 2;
        float center = start;
        // dx grows linearly with index and uses the distance from angle to start: with angle 0.6
        // and start 0.3, index 5 gives 5 * 0.3 / 50 = 0.03, so 0.27 is returned. Index 0 returns
        // start unchanged, and a negative index moves the result up instead.
        float dx = index * Math.abs(angle - center) / 50;
        float startX = start - dx;
        ANRTrace.a(6121);
        return startX;
    }

    /**
     * 根据索引计算结束 X：(1 + (angle - baseline)) / 2，再按索引每 50 步偏移
     */
    public float computeEndX(int index) {
        ANRTrace.e(6120);
        // start is 0.5 + (angle - baseline) / 2, the mirror of computeStartX's start around 0.5;
        // for angle 0.6 and baseline 0.2 it is 0.7.
        float start = (1 + (angle - baseline)) / 2;
        float center = start;
        // dx is measured from angle to this start: |0.6 - 0.7| = 0.1, so index 5 gives dx 0.01 and
        // endX 0.69.
        float dx = index * Math.abs(angle - center) / 50;
        // dx is subtracted here as well, so for a positive index both computed ends move down,
        // each by its own step.
        float endX = start - dx;
        ANRTrace.a(6120);
        return endX;
    }

    /**
     * Returns null until setText is called with a non-null value.
     */
    @Nullable
    public String getText() {
        ANRTrace.e(6038);
        String str = text;
        ANRTrace.a(6038);
        return str;
    }

    /**
     * null and empty strings are stored as given.
     */
    public void setText(@Nullable String value) {
        ANRTrace.e(6039);
        text = value;
        ANRTrace.a(6039);
    }

    public float getMarginLeft() {
        ANRTrace.e(6040);
        float value = marginLeft;
        ANRTrace.a(6040);
        return value;
    }

    public void setMarginLeft(float value) {
        ANRTrace.e(6041);
        marginLeft = value;
        ANRTrace.a(6041);
    }

    public float getMarginTop() {
        ANRTrace.e(6042);
        float value = marginTop;
        ANRTrace.a(6042);
        return value;
    }

    public void setMarginTop(float value) {
        ANRTrace.e(6043);
        marginTop = value;
        ANRTrace.a(6043);
    }

    public float getMarginRight() {
        ANRTrace.e(6044);
        float value = marginRight;
        ANRTrace.a(6044);
        return value;
    }

    public void setMarginRight(float value) {
        ANRTrace.e(6045);
        marginRight = value;
        ANRTrace.a(6045);
    }

    @Nullable
    public float[] getBounds() {
        ANRTrace.e(6046);
        float[] value = bounds;
        ANRTrace.a(6046);
        return value;
    }

    public void setBounds(@Nullable float[] value) {
        ANRTrace.e(6047);
        bounds = value;
        ANRTrace.a(6047);
    }

    public float getMarginBottom() {
        ANRTrace.e(6048);
        float value = marginBottom;
        ANRTrace.a(6048);
        return value;
    }

    public void setMarginBottom(float value) {
        ANRTrace.e(6049);
        marginBottom = value;
        ANRTrace.a(6049);
    }

    public float getPaddingBottom() {
        ANRTrace.e(6050);
        float value = paddingBottom;
        ANRTrace.a(6050);
        return value;
    }

    public void setPaddingBottom(float value) {
        ANRTrace.e(6051);
        paddingBottom = value;
        ANRTrace.a(6051);
    }

    public boolean isVisible() {
        ANRTrace.e(6052);
        boolean value = visible;
        ANRTrace.a(6052);
        return value;
    }

    public void setVisible(boolean value) {
        ANRTrace.e(6053);
        visible = value;
        ANRTrace.a(6053);
    }

    public float getAngle() {
        ANRTrace.e(6054);
        float value = angle;
        ANRTrace.a(6054);
        return value;
    }

    /**
     * angle enters both start and dx in the compute methods, so changing it shifts both results
     * and their per-index step.
     */
    public void setAngle(float value) {
        ANRTrace.e(6055);
        angle = value;
        ANRTrace.a(6055);
    }

    public float getBaseline() {
        ANRTrace.e(6056);
        float value = baseline;
        ANRTrace.a(6056);
        return value;
    }

    /**
     * baseline changes start in both compute methods, and through start it also changes dx.
     */
    public void setBaseline(float value) {
        ANRTrace.e(6057);
        baseline = value;
        ANRTrace.a(6057);
    }

    public float getEdgeLeft() {
        ANRTrace.e(6058);
        float value = edgeLeft;
        ANRTrace.a(6058);
        return value;
    }

    public void setEdgeLeft(float value) {
        ANRTrace.e(6059);
        edgeLeft = value;
        ANRTrace.a(6059);
    }

    public float getEdgeTop() {
        ANRTrace.e(6060);
        float value = edgeTop;
        ANRTrace.a(6060);
        return value;
    }

    public void setEdgeTop(float value) {
        ANRTrace.e(6061);
        edgeTop = value;
        ANRTrace.a(6061);
    }

    public float getEdgeRight() {
        ANRTrace.e(6062);
        float value = edgeRight;
        ANRTrace.a(6062);
        return value;
    }

    public void setEdgeRight(float value) {
        ANRTrace.e(6063);
        edgeRight = value;
        ANRTrace.a(6063);
    }

    @Nullable
    public float[] getPoints() {
        ANRTrace.e(6064);
        float[] value = points;
        ANRTrace.a(6064);
        return value;
    }

    public void setPoints(@Nullable float[] value) {
        ANRTrace.e(6065);
        points = value;
        ANRTrace.a(6065);
    }

    public float getEdgeBottom() {
        ANRTrace.e(6066);
        float value = edgeBottom;
        ANRTrace.a(6066);
        return value;
    }

    public void setEdgeBottom(float value) {
        ANRTrace.e(6067);
        edgeBottom = value;
        ANRTrace.a(6067);
    }

    public boolean isBold() {
        ANRTrace.e(6068);
        boolean value = this.bold;
        ANRTrace.a(6068);
        return value;
    }

    public void setBold(boolean value) {
        ANRTrace.e(6069);
        this.bold = value;
        ANRTrace.a(6069);
    }

    public boolean isItalic() {
        ANRTrace.e(6070);
        boolean value = this.italic;
        ANRTrace.a(6070);
        return value;
    }

    public void setItalic(boolean value) {
        ANRTrace.e(6071);
        this.italic = value;
        ANRTrace.a(6071);
    }

    public boolean isUnderline() {
        ANRTrace.e(6072);
        boolean value = this.underline;
        ANRTrace.a(6072);
        return value;
    }

    public void setUnderline(boolean value) {
        ANRTrace.e(6073);
        this.underline = value;
        ANRTrace.a(6073);
    }

    public boolean isStrikethrough() {
        ANRTrace.e(6074);
        boolean value = this.strikethrough;
        ANRTrace.a(6074);
        return value;
    }

    public void setStrikethrough(boolean value) {
        ANRTrace.e(6075);
        this.strikethrough = value;
        ANRTrace.a(6075);
    }

    public int getAlignment() {
        ANRTrace.e(6076);
        int value = this.alignment;
        ANRTrace.a(6076);
        return value;
    }

    public void setAlignment(int value) {
        ANRTrace.e(6077);
        this.alignment = value;
        ANRTrace.a(6077);
    }

    public float getCurvature() {
        ANRTrace.e(6078);
        float value = this.curvature;
        ANRTrace.a(6078);
        return value;
    }

    public void setCurvature(float value) {
        ANRTrace.e(6079);
        this.curvature = value;
        ANRTrace.a(6079);
    }

    public float getGlowRadius() {
        ANRTrace.e(6080);
        float value = this.glowRadius;
        ANRTrace.a(6080);
        return value;
    }

    public void setGlowRadius(float value) {
        ANRTrace.e(6081);
        this.glowRadius = value;
        ANRTrace.a(6081);
    }

    public float getGlowX() {
        ANRTrace.e(6082);
        float value = this.glowX;
        ANRTrace.a(6082);
        return value;
    }

    public void setGlowX(float value) {
        ANRTrace.e(6083);
        this.glowX = value;
        ANRTrace.a(6083);
    }

    public float getGlowY() {
        ANRTrace.e(6084);
        float value = this.glowY;
        ANRTrace.a(6084);
        return value;
    }

    public void setGlowY(float value) {
        ANRTrace.e(6085);
        this.glowY = value;
        ANRTrace.a(6085);
    }

    @Nullable
    public float[] getGradientStops() {
        ANRTrace.e(6086);
        float[] value = this.gradientStops;
        ANRTrace.a(6086);
        return value;
    }

    public void setGradientStops(@Nullable float[] value) {
        ANRTrace.e(6087);
        this.gradientStops = value;
        ANRTrace.a(6087);
    }

    public float getGradientAngle() {
        ANRTrace.e(6088);
        float value = this.gradientAngle;
        ANRTrace.a(6088);
        return value;
    }

    public void setGradientAngle(float value) {
        ANRTrace.e(6089);
        this.gradientAngle = value;
        ANRTrace.a(6089);
    }

    public boolean isFlipped() {
        ANRTrace.e(6090);
        boolean value = this.flipped;
        ANRTrace.a(6090);
        return value;
    }

    public void setFlipped(boolean value) {
        ANRTrace.e(6091);
        this.flipped = value;
        ANRTrace.a(6091);
    }

    public float getOffsetX() {
        ANRTrace.e(6092);
        float value = this.offsetX;
        ANRTrace.a(6092);
        return value;
    }

    public void setOffsetX(float value) {
        ANRTrace.e(6093);
        this.offsetX = value;
        ANRTrace.a(6093);
    }

    public float getOffsetY() {
        ANRTrace.e(6094);
        float value = this.offsetY;
        ANRTrace.a(6094);
        return value;
    }

    public void setOffsetY(float value) {
        ANRTrace.e(6095);
        this.offsetY = value;
        ANRTrace.a(6095);
    }

    public float getScale() {
        ANRTrace.e(6096);
        float value = this.scale;
        ANRTrace.a(6096);
        return value;
    }

    /**
     * There is no check for 0 or negative values.
     */
    public void setScale(float value) {
        ANRTrace.e(6097);
        this.scale = value;
        ANRTrace.a(6097);
    }

    @Nullable
    public float[] getTransform() {
        ANRTrace.e(6098);
        float[] value = this.transform;
        ANRTrace.a(6098);
        return value;
    }

    /**
     * The array's length is not checked, and getTransform hands back this same array.
     */
    public void setTransform(@Nullable float[] value) {
        ANRTrace.e(6099);
        this.transform = value;
        ANRTrace.a(6099);
    }

    public float getRotation() {
        ANRTrace.e(6100);
        float value = this.rotation;
        ANRTrace.a(6100);
        return value;
    }

    public void setRotation(float value) {
        ANRTrace.e(6101);
        this.rotation = value;
        ANRTrace.a(6101);
    }

    public float getSkewX() {
        ANRTrace.e(6102);
        float value = this.skewX;
        ANRTrace.a(6102);
        return value;
    }

    public void setSkewX(float value) {
        ANRTrace.e(6103);
        this.skewX = value;
        ANRTrace.a(6103);
    }

    public float getSkewY() {
        ANRTrace.e(6104);
        float value = this.skewY;
        ANRTrace.a(6104);
        return value;
    }

    public void setSkewY(float value) {
        ANRTrace.e(6105);
        this.skewY = value;
        ANRTrace.a(6105);
    }

    public boolean isLocked() {
        ANRTrace.e(6106);
        boolean value = this.locked;
        ANRTrace.a(6106);
        return value;
    }

    public void setLocked(boolean value) {
        ANRTrace.e(6107);
        this.locked = value;
        ANRTrace.a(6107);
    }

    public float getLetterSpacing() {
        ANRTrace.e(6108);
        float value = this.letterSpacing;
        ANRTrace.a(6108);
        return value;
    }

    public void setLetterSpacing(float value) {
        ANRTrace.e(6109);
        this.letterSpacing = value;
        ANRTrace.a(6109);
    }

    public float getLineHeight() {
        ANRTrace.e(6110);
        float value = this.lineHeight;
        ANRTrace.a(6110);
        return value;
    }

    public void setLineHeight(float value) {
        ANRTrace.e(6111);
        this.lineHeight = value;
        ANRTrace.a(6111);
    }

    public float getStrokeWidth() {
        ANRTrace.e(6112);
        float value = this.strokeWidth;
        ANRTrace.a(6112);
        return value;
    }

    public void setStrokeWidth(float value) {
        ANRTrace.e(6113);
        this.strokeWidth = value;
        ANRTrace.a(6113);
    }

    public float getShadowRadius() {
        ANRTrace.e(6114);
        float value = this.shadowRadius;
        ANRTrace.a(6114);
        return value;
    }

    public void setShadowRadius(float value) {
        ANRTrace.e(6115);
        this.shadowRadius = value;
        ANRTrace.a(6115);
    }

    public float getShadowOpacity() {
        ANRTrace.e(6116);
        float value = this.shadowOpacity;
        ANRTrace.a(6116);
        return value;
    }

    public void setShadowOpacity(float value) {
        ANRTrace.e(6117);
        this.shadowOpacity = value;
        ANRTrace.a(6117);
    }

    public float getOutlineWidth() {
        ANRTrace.e(6118);
        float value = this.outlineWidth;
        ANRTrace.a(6118);
        return value;
    }

    public void setOutlineWidth(float value) {
        ANRTrace.e(6119);
        this.outlineWidth = value;
        ANRTrace.a(6119);
    }

    /** The background's extension above the text (the template's bottom margin coefficient). */
    private float paddingTop;

    /**
     * paddingTop starts at 0 and is independent of paddingBottom, so setting one leaves the other
     * unchanged.
     */
    public float getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(float value) {
        paddingTop = value;
    }
}
