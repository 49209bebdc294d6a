/*
 * Turns a type-5 formula layer into a doodle layer. The first product whose image exists locally
 * supplies the texture, and the layer's position and style are applied to it. The reverse
 * direction returns null.
 */
package com.elrovio.studio.formula.convert;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.bean.DoodleLayerInfo;
import com.elrovio.studio.formula.FormulaConfig;
import com.renvozo.library.storage.FileUtils;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * 手绘图层转换器（图层类型 5）
 */
public final class DoodleLayerConverter extends LayerConverter<DoodleLayerInfo> {

    public DoodleLayerConverter(@NonNull ConverterRegistry effectConverter) {
        // The 5 is the value the registry compares with FormulaLayer.getType to route layers here.
        super(5, effectConverter);
    }

    @Nullable
    @Override
    public DoodleLayerInfo fromFormulaLayer(@NonNull FormulaConvertWrapper wrapper,
                                             @NonNull FormulaLayer formulaLayer) {
        ANRTrace.e(25977);
        List<FormulaProduct> products = formulaLayer.getProducts();
        if (products == null) {
            ANRTrace.a(25977);
            return null;
        }

        // Products with no local image file are skipped, and the first one found is used. If none
        // exist, null is returned and the registry drops the layer.
        for (FormulaProduct product : products) {
            String imagePath = FormulaConfig.INSTANCE.getProductImagePath(wrapper, product);
            if (!FileUtils.isFileExist(imagePath)) continue;
            
            DoodleLayerInfo doodleLayerInfo = new DoodleLayerInfo(new ArrayList<>());
            // Position must be applied before style: applyStyle computes the shadow offset through
            // the draw matrix box that applyPosition sets.
            applyPosition(wrapper, doodleLayerInfo, formulaLayer.getPosition());
            applyStyle(wrapper, doodleLayerInfo, formulaLayer.getLayerStyle());
            // The same path is set as both the original and the current texture.
            doodleLayerInfo.setOriginTexturePath(imagePath);
            doodleLayerInfo.setTexturePath(imagePath);
            ANRTrace.a(25977);
            return doodleLayerInfo;
        }
        ANRTrace.a(25977);
        return null;
    }

    @Nullable
    @Override
    public FormulaLayer toFormulaLayer(@NonNull DoodleLayerInfo doodleLayerInfo) {
        // No conversion back to a formula layer is done here; the result is always null.
        ANRTrace.e(25978);
        ANRTrace.a(25978);
        return null;
    }
}
