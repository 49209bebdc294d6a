/*
 * Holds the integer type codes for formula layers and products, plus string keys for formula
 * metadata. ConverterRegistry.prepareDownloads switches on the seven material type codes to decide
 * which repository handles a product.
 */
package com.elrovio.studio.formula.convert;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * FormulaLayer / FormulaProduct 类型编号及相关 key 常量
 */
public final class FormulaConstants {
    /**
     * Helper instance created once in the static initialiser; it declares no members of its own.
     */
    public static final ConstantsHelper HELPER;

    static {
        ANRTrace.e(16381);
        HELPER = new ConstantsHelper((DefaultConstructorMarker) null);
        ANRTrace.a(16381);
    }

    /**
     * Numbered codes; PRODUCT_TYPE_1 and PRODUCT_TYPE_1_ALT are both 1. GRADIENT_TYPE and
     * TEXTURE_TYPE reuse 3 and 5, so a numbered code and a material code with the same value
     * cannot both be case labels in one switch.
     */
    public static final int PRODUCT_TYPE_0 = 0;
    public static final int PRODUCT_TYPE_1 = 1;
    public static final int PRODUCT_TYPE_1_ALT = 1;
    public static final int PRODUCT_TYPE_2 = 2;
    public static final int PRODUCT_TYPE_3 = 3;
    public static final int PRODUCT_TYPE_4 = 4;
    public static final int PRODUCT_TYPE_5 = 5;
    public static final int PRODUCT_TYPE_8 = 8;
    public static final int PRODUCT_TYPE_9 = 9;
    /**
     * The seven material codes must stay distinct, because they are all case labels of the same
     * switch in prepareDownloads.
     */
    public static final int GRADIENT_TYPE = 3;
    public static final int TEXTURE_TYPE = 5;
    public static final int TEXT_TEMPLATE_TYPE = 44;
    public static final int TEXT_FONT_TYPE = 26;
    public static final int STICKER_TYPE = 54;
    public static final int FILTER_TYPE = 23;
    public static final int ASSET_TYPE = 52;
    @NonNull
    public static final String FORMULA_ID_KEY = "FormulaId";
    @NonNull
    public static final String FORMULA_CATEGORY_ID_KEY = "FormulaCategoryId";
    @NonNull
    public static final String FORMULA_VERSION_CODE_KEY = "FormulaVersionCode";
    @NonNull
    public static final String IS_ORI_FORMULA_KEY = "IsOriFormula";
    @NonNull
    public static final String FORMULA_BG_CROP_ENUM_KEY = "FormulaBgCropEnum";

    public static final class ConstantsHelper {
        private ConstantsHelper() {
        }

        /**
         * Public entry point that only delegates to the private constructor; the marker argument
         * is ignored.
         */
        public ConstantsHelper(DefaultConstructorMarker marker) {
            this();
        }
    }
}
