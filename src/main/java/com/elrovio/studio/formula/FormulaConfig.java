/*
 * Keeps formula-feature settings in a shared-preferences store named "FORMULA_CONFIG" through one
 * eagerly created instance, along with fixed type constants and file-path builders. The static
 * block creates INSTANCE and resolves MATERIAL_DIR once from the application context. Every
 * material path is then built by appending a formula id onto that directory. Internal formulas
 * instead read their config from the asset path. The tip flag is saved through the inherited
 * boolean accessors and combined with a new-user check when read, and each public method wraps its
 * work in matching ANRTrace enter/exit calls that share one id.
 */
package com.elrovio.studio.formula;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.studio.formula.convert.FormulaConvertWrapper;
import com.elrovio.studio.formula.convert.FormulaProduct;
import com.elrovio.util.common.SharedPrefStore;
import com.res.ANRTrace;

import app.settings.AppSettings;
import app.core.context.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * FORMULA_CONFIG：一些配置，tips显示标志
 */
public final class FormulaConfig extends SharedPrefStore {

    /**
     * Preference key for the tip flag; isTipShown and setTipShown must both use this same key or
     * the stored value would never be seen.
     */
    private static final String TIP_SHOW_KEY = "FORMULA_TIP_SHOW_EVENT";

    public final static FormulaConfig INSTANCE;

    /**
     * materials文件夹路径
     */
    @NonNull
    private static final String MATERIAL_DIR;

    static {
        ANRTrace.enter(39104);
        INSTANCE = new FormulaConfig();
        // The trailing slash lets the path methods append an id directly, e.g. formula id "F1"
        // gives MATERIAL_DIR + "F1/config.json".
        MATERIAL_DIR = StoragePaths.getSubDir(AppContext.getApplication(), "formula_material") + "/";
        ANRTrace.exit(39104);
    }

    /**
     * 配方分类
     */
    public static final int CATEGORY_TYPE_FORMULA = 3;

    public static final int CATEGORY_TYPE_TOOL = 5;

    /**
     * 配方
     */
    public static final int ITEM_TYPE_FORMULA = 23;

    /**
     * 商品
     */
    public static final int ITEM_TYPE_PRODUCT = 26;

    /**
     * 素材
     */
    public static final int ITEM_TYPE_MATERIAL = 44;

    public static final int ITEM_TYPE_TEMPLATE = 54;

    /**
     * Private, so INSTANCE is the only store bound to the "FORMULA_CONFIG" preferences name.
     */
    private FormulaConfig() {
        super(AppContext.getApplication(), "FORMULA_CONFIG");
    }

    @NonNull
    public List<FormulaCategory> getCategories() {
        ANRTrace.enter(39098);
        // Each call builds three new internal categories with sort values -1, -2 and -3 and fixed
        // negative ids; the first id, "-2", is the same category id that createBuiltInFormula
        // assigns.
        List<FormulaCategory> categories = new ArrayList<>();

        FormulaCategory categoryFilter = new FormulaCategory();
        categoryFilter.setCategorySort(-1);
        categoryFilter.setCategoryId("-2");
        categoryFilter.setInternalState(1);
        categories.add(categoryFilter);

        FormulaCategory categorySticker = new FormulaCategory();
        categorySticker.setCategorySort(-2);
        categorySticker.setCategoryId("-8");
        categorySticker.setInternalState(1);
        categories.add(categorySticker);

        FormulaCategory categoryEffect = new FormulaCategory();
        categoryEffect.setCategorySort(-3);
        categoryEffect.setCategoryId("-9");
        categoryEffect.setInternalState(1);
        categories.add(categoryEffect);

        ANRTrace.exit(39098);
        return categories;
    }

    @NonNull
    public JsFormula createBuiltInFormula() {
        ANRTrace.enter(39099);
        JsFormula offlineFormula = new JsFormula();
        offlineFormula.setInternalState(1);
        offlineFormula.setFormulaId("BP_TEM_00000017");
        offlineFormula.setCategoryId("-2");
        offlineFormula.setPaidState(0);
        offlineFormula.setFormulaThumbnail("file:///android_asset/" + "studio/formula/BP_TEM_00000017/icon.jpeg");
        offlineFormula.setFormulaConfig("studio/formula/BP_TEM_00000017/config.json");
        offlineFormula.setIconRatio("1080:1920");
        offlineFormula.setCreateTime(0L);
        offlineFormula.setRecommendState(1L);
        offlineFormula.setRecommendSort(0);
        ANRTrace.exit(39099);
        return offlineFormula;
    }

    /**
     * 获取资源配置文件的路径
     */
    @NonNull
    public String getFormulaConfigPath(@NonNull JsFormula jsFormula) {
        ANRTrace.enter(39100);
        String configPath;
        // Internal formulas use the stored config value as an asset-relative path; all others
        // ignore getFormulaConfig and derive the path from the formula id under MATERIAL_DIR.
        if (jsFormula.isInternal()) {
            configPath = StoragePaths.getAssetPath(jsFormula.getFormulaConfig());
        } else {
            configPath = MATERIAL_DIR + jsFormula.getFormulaId() + "/config.json";
        }
        ANRTrace.exit(39100);
        return configPath;
    }

    @NonNull
    public String getProductImagePath(@NonNull FormulaConvertWrapper wrapper, @NonNull FormulaProduct formulaProduct) {
        ANRTrace.enter(39101);
        // The image is named by the product's m_id inside its formula's folder, e.g. formula "F1"
        // with product "7" gives MATERIAL_DIR + "F1/7.png".
        String path = MATERIAL_DIR
                + wrapper.getJsFormula().getFormulaId()
                + "/"
                + formulaProduct.getM_id()
                + ".png";
        ANRTrace.exit(39101);
        return path;
    }

    @NonNull
    public String getMaterialDir() {
        ANRTrace.enter(39097);
        String materialDir = MATERIAL_DIR;
        ANRTrace.exit(39097);
        return materialDir;
    }

    public boolean isTipShown() {
        ANRTrace.enter(39102);
        // Defaults to true when nothing is stored, but returns false for a new user whatever value
        // is stored.
        boolean tipShown = getBoolean2(TIP_SHOW_KEY, true) && !AppSettings.isNewUser(AppContext.getApplication());
        ANRTrace.exit(39102);
        return tipShown;
    }

    public void setTipShown(boolean showTip) {
        ANRTrace.enter(39103);
        // Only writes the flag; a new user still reads false from isTipShown even after true is
        // stored.
        putBoolean2(TIP_SHOW_KEY, showTip);
        ANRTrace.exit(39103);
    }
}
