/*
 * Rebuilds a text layer from a formula layer. The products supply the font and the text template,
 * with an empty template and the default font as fallbacks, so a layer is built for any input. The
 * layer is then placed by mapping the center of the formula's box through the draw matrix that
 * applyPosition set. It is given the formula's text if there is one, and its blend mode and alpha
 * are copied from the layer style.
 */
package com.elrovio.studio.formula.convert;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.repository.child.TextFontRepository;
import com.elrovio.repository.child.TextTemplateRepository;
import com.elrovio.studio.bean.BaseLayerInfo;
import com.elrovio.studio.bean.TextLayerInfo;
import com.elrovio.studio.text.TextConfig;
import com.elrovio.studio.text.TextFontMaterial;
import com.elrovio.studio.text.TextGroupParam;
import com.elrovio.studio.text.TextTemplate;
import com.elrovio.studio.text.TextTemplateMaterial;

import java.util.List;

/**
 * TextConverter
 *
 * <p>文字图层转换工具</p>
 */
public final class TextConverter extends LayerConverter {

    public TextConverter(@NonNull ConverterRegistry effectConverter) {
        super(3, effectConverter);
    }

    @Override
    public FormulaLayer toFormulaLayer(BaseLayerInfo baseLayerInfo) {
        // The caller must pass a TextLayerInfo; any other type throws ClassCastException.
        return convertTextLayer((TextLayerInfo) baseLayerInfo);
    }

    @Override
    public BaseLayerInfo fromFormulaLayer(FormulaConvertWrapper wrapper, FormulaLayer formulaLayer) {
        return parseTextLayer(wrapper, formulaLayer);
    }

    @Nullable
    public FormulaLayer convertTextLayer(@NonNull TextLayerInfo t) {
        return null;
    }

    @Nullable
    public TextLayerInfo parseTextLayer(@NonNull FormulaConvertWrapper wrapper,
                                        @NonNull FormulaLayer formulaLayer) {
        // text template
        TextTemplate textTemplate = null;
        String fontId = null;

        List<FormulaProduct> products = formulaLayer.getProducts();
        if (products != null) {
            // The loop never stops early, so when several products of one type resolve, the last
            // one wins; unknown types and ids not found are skipped.
            for (FormulaProduct product : products) {
                switch (product.getType()) {
                    case 26: {
                        // 文字字体
                        TextFontMaterial material = TextFontRepository.INSTANCE.getFontById(product.getM_id());
                        if (material != null) {
                            // Stores the id the repository returns, not the product's m_id.
                            fontId = material.getId();
                        }
                        break;
                    }
                    case 44: {
                        // 花字模板
                        TextTemplateMaterial material = TextTemplateRepository.INSTANCE.findMaterial(product.getM_id());
                        if (material != null) {
                            textTemplate = TextTemplateRepository.INSTANCE.toTemplate(material);
                        }
                        break;
                    }
                }
            }
        }
        if (textTemplate == null) {
            textTemplate = TextTemplateRepository.INSTANCE.createEmptyTemplate();
        }
        TextLayerInfo textLayerInfo = new TextLayerInfo(new TextGroupParam(textTemplate));
        // layer args
        applyPosition(wrapper, textLayerInfo, formulaLayer.getPosition());
        // After applyPosition has set the matrix, the box center in local coordinates is mapped to
        // canvas coordinates; a 200 by 100 box gives the local point (100, 50), which the matrix
        // moves to where that center lies on the canvas.
        Position position = formulaLayer.getPosition();
        if (position != null) {
            float[] mapPoints = new float[2];
            mapPoints[0] = position.getWidth() / 2f;
            mapPoints[1] = position.getHeight() / 2f;

            // Only map points by matrix， do not map scale
            textLayerInfo.getDrawMatrixBox().getMatrix()
                    .mapPoints(mapPoints);
            // Only the mapped point is used here; the scale passed back is the box's current one.
            textLayerInfo.setPosition(mapPoints[0], mapPoints[1],
                    textLayerInfo.getDrawMatrixBox().getScale(), 0f);
        }
        // setFontId
        textLayerInfo.getTextGroupParam().setFontId(fontId != null ? fontId : TextConfig.INSTANCE.getDefaultFontId());
        // setFormulaText
        EffectParams effectParams = formulaLayer.getEffectParams();
        // Formula text is attached only when the effect params carry one.
        if (effectParams != null && effectParams.getText() != null) {
            FormulaText text = effectParams.getText();
            textLayerInfo.getTextGroupParam().setFormulaText(text);
        }
        // style args
        LayerStyle style = formulaLayer.getLayerStyle();
        // Without a style, mix mode and alpha keep whatever values TextLayerInfo starts with.
        if (style != null) {
            textLayerInfo.setMixMode(toMtBlendType(style.getBlendType()));
            textLayerInfo.setAlpha(style.getBlendAlpha());
        }
        return textLayerInfo;
    }
}
