/*
 * Turns a type-4 formula layer into a filter layer. It looks up the filter through
 * NewBeautyFilterManager by the product id and takes the strength from the layer's effect params.
 * If no filter is found, the result is null, so the registry drops the layer. The reverse
 * direction returns null.
 */
package com.elrovio.studio.formula.convert;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.studio.bean.FilterLayerInfo;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

import java.util.List;

/**
 * 滤镜图层转换器（图层类型 4）
 */
public final class FilterLayerConverter extends LayerConverter<FilterLayerInfo> {

    public FilterLayerConverter(@NonNull ConverterRegistry effectConverter) {
        super(4, effectConverter);
    }

    @Nullable
    @Override
    public FilterLayerInfo fromFormulaLayer(@NonNull FormulaConvertWrapper wrapper,
                                            @NonNull FormulaLayer formulaLayer) {
        ANRTrace.e(26063);
        List<FormulaProduct> products = formulaLayer.getProducts();
        if (products == null) {
            ANRTrace.a(26063);
            return null;
        }
        Filter filter = null;
        // 以最后一个 product 查到的结果为准
        for (FormulaProduct product : products) {
            // Each iteration overwrites the previous lookup, so a null lookup for the final
            // product discards any filter found earlier. A non-numeric id throws
            // NumberFormatException.
            filter = NewBeautyFilterManager.Companion.getInstance().getFilter(Integer.parseInt(product.getM_id()));
        }

        EffectParams effectParams = formulaLayer.getEffectParams();
        // When the effect params or their filter entry are missing, the alpha defaults to 0.
        float filter_alpha = effectParams != null && effectParams.getFilter() != null ?
                effectParams.getFilter().getAlpha() : 0.0f;


        // The alpha is computed before this check, but it is discarded when no filter is found.
        if (filter == null) {
            ANRTrace.a(26063);
            return null;
        }
        FilterLayerInfo filterLayerInfo = new FilterLayerInfo(filter);
        // Alpha in 0..1 is scaled to a whole percent and truncated; for example, 0.755 becomes 75.
        filterLayerInfo.setAlpha((int)(filter_alpha * 100));
        ANRTrace.a(26063);
        return filterLayerInfo;
    }

    @Nullable
    @Override
    public FormulaLayer toFormulaLayer(@NonNull FilterLayerInfo filterLayerInfo) {
        ANRTrace.e(26064);
        ANRTrace.a(26064);
        return null;
    }
}
