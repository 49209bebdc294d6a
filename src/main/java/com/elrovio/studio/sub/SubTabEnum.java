package com.elrovio.studio.sub;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.router.RouterConstants;
import com.res.provider.ResSTRING;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tabs of the photo editor's bottom bar. Each has an id (used by deep links in the
 * "subModule" parameter after the SubModuleEnum ids are tried, so the ids start at 101 and never
 * clash with a module id) and the deep-link path segment the tab reports.
 */
public enum SubTabEnum {
    /**
     * Tab ids run 101 to 108. A tab id equal to a module id would never be reached, because deep
     * links try module ids first.
     */
    Beauty(101, "t_retouch"),
    Edit(102, "t_edit"),
    Filter(103, RouterConstants.FEATURE_FILTER),
    Stickers(104, RouterConstants.FEATURE_STICKERS),
    Text(105, RouterConstants.FEATURE_TEXT),
    Doodle(106, "f_doodle_pen_select"),
    Background(107, RouterConstants.FEATURE_BACKGROUND),
    Formula(108, RouterConstants.TAB_TEMPLATE);

    public static final Companion Companion = new Companion();

    private final int id;
    private final String dictValue;

    SubTabEnum(int id, String dictValue) {
        this.id = id;
        this.dictValue = dictValue;
    }

    public int getId() {
        return id;
    }

    /** The tab's title. */
    public int getNameResId() {
        // The default branch covers Background. A new tab added without its own case gets the
        // background title, icon and fragment.
        switch (this) {
            case Beauty: return ResSTRING.beauty_main_tab_beauty;
            case Edit: return ResSTRING.beauty_main_tab_edit;
            case Filter: return ResSTRING.filter;
            case Stickers: return ResSTRING.beauty_main_stickers;
            case Text: return ResSTRING.t_text;
            case Doodle: return ResSTRING.doodle_pen;
            case Formula: return ResSTRING.formula_tab;
            default: return ResSTRING.t_background;
        }
    }

    /** The tab's icon, a glyph of the icon font. */
    public int getDrawableResId() {
        switch (this) {
            case Beauty: return ResSTRING.if_beauty;
            case Edit: return ResSTRING.if_edit_pic_subicon;
            case Filter: return ResSTRING.if_edit_filter_subicon;
            case Stickers: return ResSTRING.if_edit_sticker_subicon;
            case Text: return ResSTRING.if_edit_text_subicon;
            case Doodle: return ResSTRING.if_edit_doodle_subicon;
            case Formula: return ResSTRING.if_edit_formula_subicon;
            default: return ResSTRING.if_edit_bg_subicon;
        }
    }

    /** The panel the tab opens in the editor's bottom panel. */
    public Class<? extends BaseSubTabFragment> getFragmentClass() {
        switch (this) {
            case Beauty: return SubTabEditFragment.class;
            case Edit: return FunctionSubTabFragment.class;
            case Filter: return StudioBeautyFilterFragment.class;
            case Stickers: return com.elrovio.studio.sticker.StickerFragment.class;
            case Text: return com.elrovio.studio.sticker.TextFragment.class;
            case Doodle: return com.elrovio.studio.doodle.DoodleFragment.class;
            case Formula: return com.elrovio.studio.formula.FormulaFragment.class;
            default: return com.elrovio.studio.function.background.BackgroundFragment.class;
        }
    }

    /** The tab's name in statistics. */
    public String getStatisticName() {
        // The statistic name is the constant's name, so renaming a constant changes what
        // statistics report.
        return name();
    }

    /** The deep-link path segment of the tab. */
    public String getDictValue() {
        return dictValue;
    }

    /** The tab with this id, or null. */
    @Nullable
    public static SubTabEnum fromId(int id) {
        for (SubTabEnum tab : values()) {
            if (tab.id == id) {
                return tab;
            }
        }
        return null;
    }

    /** The tab shows its "new" dot until it is opened, except to new users. */
    public boolean needShowNewTag() {
        // A new user never sees the dot, even when the tab is marked new.
        return app.settings.BeautySettings.isSubTabNew(this) && !app.settings.AppSettings.isNewUser(app.core.context.AppContext.getContext());
    }

    /** Module lists of the beauty and edit tabs. */
    public static final class Companion {

        /**
         * The beauty tab's modules. The list is shared and filled by the beauty tab when its view
         * is created (the order depends on an AB test), so it starts empty.
         */
        private final ArrayList<SubModuleEnum> modules = new ArrayList<>();

        /** The edit tab's modules, in display order; the first one is set apart by a dot. */
        private final List<SubModuleEnum> editModules = new ArrayList<>(Arrays.asList(
                SubModuleEnum.AiEnhance, SubModuleEnum.Adjust, SubModuleEnum.Style,
                SubModuleEnum.DeFocus, SubModuleEnum.Segment, SubModuleEnum.EliminationPen, SubModuleEnum.Mosaic));

        private Companion() {
        }

        /**
         * This returns the shared list itself. A change made by any caller is seen by all, and the
         * list stays empty until the beauty tab fills it.
         */
        public ArrayList<SubModuleEnum> getModules() {
            return modules;
        }

        public List<SubModuleEnum> getEditModules() {
            // The modules are copied into an ArrayList, so this list can be added to or removed
            // from, and every caller shares the changes.
            return editModules;
        }

        @Nullable
        public SubTabEnum fromId(int id) {
            return SubTabEnum.fromId(id);
        }
    }
}
