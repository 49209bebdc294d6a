/*
 * Serializable bean describing one text template. It holds its id, path, font id, styles, sort
 * order and paid state, plus flags for which aspects may be edited and whether glow or stroke is
 * appended. Identity rests on templateId alone: equals and hashCode ignore every other field. Two
 * templates with the same id but different styles are therefore interchangeable in sets and maps.
 * getThumbnail derives a relative asset path from the id.
 */
package com.elrovio.studio.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Objects;

public final class TextTemplate implements Serializable {
    private boolean appendGlow;
    private boolean appendStoke;
    /**
     * All six edit flags start true, so a new template allows every edit until a setter clears
     * one.
     */
    private boolean canEditBg = true;
    private boolean canEditFont = true;
    private boolean canEditShadow = true;
    private boolean canEditSpacing = true;
    private boolean canEditStroke = true;
    private boolean canEditText = true;
    @Nullable
    private String fontId;
    /**
     * Defaults to false; only setEmptyTemplate changes it.
     */
    private boolean isEmptyTemplate;
    /**
     * Defaults to 0. The class stores the value as given and never checks its range.
     */
    private int paidState;
    /**
     * Held by reference: setStyles stores the passed object, and getStyles returns that same
     * object.
     */
    @Nullable
    private TextStyles styles;
    @Nullable
    private String templateId;
    @Nullable
    private String templatePath;
    private int templateSort;

    @Override
    public boolean equals(@Nullable Object other) {
        ANRTrace.enter(40494);
        // Intrinsics.areEqual is null-safe, so two templates whose templateId are both null
        // compare equal. A subclass can't take part because the class is final.
        boolean equal = (other instanceof TextTemplate) && Intrinsics.areEqual((Object) ((TextTemplate) other).templateId, (Object) this.templateId);
        ANRTrace.exit(40494);
        return equal;
    }

    public final boolean getAppendGlow() {
        ANRTrace.enter(40491);
        boolean appendGlow = this.appendGlow;
        ANRTrace.exit(40491);
        return appendGlow;
    }

    public final boolean getAppendStoke() {
        ANRTrace.enter(40489);
        boolean appendStoke = this.appendStoke;
        ANRTrace.exit(40489);
        return appendStoke;
    }

    public final boolean getCanEditBg() {
        ANRTrace.enter(40487);
        boolean canEditBg = this.canEditBg;
        ANRTrace.exit(40487);
        return canEditBg;
    }

    public final boolean getCanEditFont() {
        ANRTrace.enter(40483);
        boolean canEditFont = this.canEditFont;
        ANRTrace.exit(40483);
        return canEditFont;
    }

    public final boolean getCanEditShadow() {
        ANRTrace.enter(40485);
        boolean canEditShadow = this.canEditShadow;
        ANRTrace.exit(40485);
        return canEditShadow;
    }

    public final boolean getCanEditSpacing() {
        ANRTrace.enter(40477);
        boolean canEditSpacing = this.canEditSpacing;
        ANRTrace.exit(40477);
        return canEditSpacing;
    }

    public final boolean getCanEditStroke() {
        ANRTrace.enter(40479);
        boolean canEditStroke = this.canEditStroke;
        ANRTrace.exit(40479);
        return canEditStroke;
    }

    public final boolean getCanEditText() {
        ANRTrace.enter(40481);
        boolean canEditText = this.canEditText;
        ANRTrace.exit(40481);
        return canEditText;
    }

    @Nullable
    public final String getFontId() {
        ANRTrace.enter(40464);
        String fontId = this.fontId;
        ANRTrace.exit(40464);
        return fontId;
    }

    public final int getPaidState() {
        ANRTrace.enter(40473);
        int paidState = this.paidState;
        ANRTrace.exit(40473);
        return paidState;
    }

    @Nullable
    public final TextStyles getStyles() {
        ANRTrace.enter(40467);
        TextStyles textStyles = this.styles;
        ANRTrace.exit(40467);
        return textStyles;
    }

    @Nullable
    public final String getTemplateId() {
        ANRTrace.enter(40462);
        String templateId = this.templateId;
        ANRTrace.exit(40462);
        return templateId;
    }

    @Nullable
    public final String getTemplatePath() {
        ANRTrace.enter(40471);
        String templatePath = this.templatePath;
        ANRTrace.exit(40471);
        return templatePath;
    }

    public final int getTemplateSort() {
        ANRTrace.enter(40469);
        int templateSort = this.templateSort;
        ANRTrace.exit(40469);
        return templateSort;
    }

    /**
     * Builds a path from the id. "abc" gives "artext/text_template/abc/thumbnail.png". A null id
     * is appended as the text "null", giving "artext/text_template/null/thumbnail.png".
     */
    @NonNull
    public final String getThumbnail() {
        ANRTrace.enter(40466);
        StringBuilder builder = new StringBuilder();
        builder.append("artext/text_template/");
        builder.append(this.templateId);
        builder.append("/thumbnail.png");
        String thumbnail = builder.toString();
        ANRTrace.exit(40466);
        return thumbnail;
    }

    /**
     * Objects.hashCode yields 0 for a null templateId, which matches equals treating all null-id
     * templates as one.
     */
    @Override
    public int hashCode() {
        ANRTrace.enter(40493);
        // Must agree with equals(), which compares templateId only
        int hashCode = Objects.hashCode(this.templateId);
        ANRTrace.exit(40493);
        return hashCode;
    }

    public final boolean isEmptyTemplate() {
        ANRTrace.enter(40475);
        boolean isEmptyTemplate = this.isEmptyTemplate;
        ANRTrace.exit(40475);
        return isEmptyTemplate;
    }

    /**
     * Setters store values as given, without validation or side effects.
     */
    public final void setAppendGlow(boolean appendGlow) {
        ANRTrace.enter(40492);
        this.appendGlow = appendGlow;
        ANRTrace.exit(40492);
    }

    public final void setAppendStoke(boolean appendStoke) {
        ANRTrace.enter(40490);
        this.appendStoke = appendStoke;
        ANRTrace.exit(40490);
    }

    public final void setCanEditBg(boolean canEditBg) {
        ANRTrace.enter(40488);
        this.canEditBg = canEditBg;
        ANRTrace.exit(40488);
    }

    public final void setCanEditFont(boolean canEditFont) {
        ANRTrace.enter(40484);
        this.canEditFont = canEditFont;
        ANRTrace.exit(40484);
    }

    public final void setCanEditShadow(boolean canEditShadow) {
        ANRTrace.enter(40486);
        this.canEditShadow = canEditShadow;
        ANRTrace.exit(40486);
    }

    /**
     * Clearing an edit flag is only undone by calling its setter with true again.
     */
    public final void setCanEditSpacing(boolean canEditSpacing) {
        ANRTrace.enter(40478);
        this.canEditSpacing = canEditSpacing;
        ANRTrace.exit(40478);
    }

    public final void setCanEditStroke(boolean canEditStroke) {
        ANRTrace.enter(40480);
        this.canEditStroke = canEditStroke;
        ANRTrace.exit(40480);
    }

    public final void setCanEditText(boolean canEditText) {
        ANRTrace.enter(40482);
        this.canEditText = canEditText;
        ANRTrace.exit(40482);
    }

    /**
     * The only way to change the value reported by isEmptyTemplate.
     */
    public final void setEmptyTemplate(boolean isEmptyTemplate) {
        ANRTrace.enter(40476);
        this.isEmptyTemplate = isEmptyTemplate;
        ANRTrace.exit(40476);
    }

    public final void setFontId(@Nullable String fontId) {
        ANRTrace.enter(40465);
        this.fontId = fontId;
        ANRTrace.exit(40465);
    }

    /**
     * Any int is accepted; callers decide what each paid state means.
     */
    public final void setPaidState(int paidState) {
        ANRTrace.enter(40474);
        this.paidState = paidState;
        ANRTrace.exit(40474);
    }

    public final void setStyles(@Nullable TextStyles styles) {
        ANRTrace.enter(40468);
        this.styles = styles;
        ANRTrace.exit(40468);
    }

    /**
     * templateId is the identity key. Changing it while the template is in a HashSet or is a
     * HashMap key leaves it under its old hash, so lookups by the new id fail.
     */
    public final void setTemplateId(@Nullable String templateId) {
        ANRTrace.enter(40463);
        this.templateId = templateId;
        ANRTrace.exit(40463);
    }

    /**
     * Stored as given. getThumbnail does not use it and builds its path from templateId instead.
     */
    public final void setTemplatePath(@Nullable String templatePath) {
        ANRTrace.enter(40472);
        this.templatePath = templatePath;
        ANRTrace.exit(40472);
    }

    /**
     * Stored as given. The shown code does not use it for ordering or equality.
     */
    public final void setTemplateSort(int templateSort) {
        ANRTrace.enter(40470);
        this.templateSort = templateSort;
        ANRTrace.exit(40470);
    }
}
