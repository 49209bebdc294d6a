/*
 * Rebuilds sticker layers from formula layers: parseStickerLayer walks the layer's products in
 * order and returns a layer for the first usable one. That is either a library sticker looked up
 * by id or a custom sticker made from an image file already on disk. Both kinds get their position
 * and style from the inherited applyPosition and applyStyle, using the same wrapper.
 */
package com.elrovio.studio.formula.convert;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.studio.bean.BaseLayerInfo;
import com.elrovio.studio.bean.StickerLayerInfo;
import com.elrovio.studio.formula.FormulaConfig;
import com.elrovio.studio.sticker.StickerManager;
import com.elrovio.util.common.GeometryUtils;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.template.bean.Sticker;

import java.util.List;

/**
 * StickerConverter
 *
 * <p>贴纸图层转换工具</p>
 */
public final class StickerConverter extends LayerConverter {

    public StickerConverter(@NonNull ConverterRegistry effectConverter) {
        super(2, effectConverter);
    }

    @Override
    public FormulaLayer toFormulaLayer(BaseLayerInfo baseLayerInfo) {
        // The caller must pass a StickerLayerInfo; any other layer type throws ClassCastException
        // here.
        return convertStickerLayer((StickerLayerInfo) baseLayerInfo);
    }

    @Override
    public BaseLayerInfo fromFormulaLayer(FormulaConvertWrapper wrapper, FormulaLayer formulaLayer) {
        return parseStickerLayer(wrapper, formulaLayer);
    }

    @Nullable
    public FormulaLayer convertStickerLayer(@NonNull StickerLayerInfo t) {
        return null;
    }

    @Nullable
    public StickerLayerInfo parseStickerLayer(@NonNull FormulaConvertWrapper wrapper,
                                              @NonNull FormulaLayer formulaLayer) {
        List<FormulaProduct> products = formulaLayer.getProducts();
        // No products means nothing to build from, so no layer is returned.
        if (products == null) {
            return null;
        }

        for (FormulaProduct product : products) {
            switch (product.getType()) {
                case 54: {
                    // 贴纸素材
                    Sticker sticker = StickerManager.INSTANCE.getSticker(GeometryUtils.parseInt(product.getM_id()));
                    // A library sticker that can't be found ends the parse with null at once,
                    // without trying later products.
                    if (sticker == null) {
                        return null;
                    }
                    StickerLayerInfo stickerLayerInfo = new StickerLayerInfo(sticker);
                    // layer args
                    applyPosition(wrapper, stickerLayerInfo, formulaLayer.getPosition());
                    applyStyle(wrapper, stickerLayerInfo, formulaLayer.getLayerStyle());
                    EffectParams effectParams = formulaLayer.getEffectParams();
                    // Tint is set only when the color string is present; "0x" becomes "#", so
                    // "0xFF112233" is read by Color.parseColor as "#FF112233".
                    if (effectParams != null && effectParams.getSticker() != null && effectParams.getSticker().getColor() != null) {
                        stickerLayerInfo.setTintColor(android.graphics.Color.parseColor(effectParams.getSticker().getColor().replace("0x", "#")));
                    }
                    return stickerLayerInfo;
                }
                case 52: {
                    // 外部素材
                    String imagePath = FormulaConfig.INSTANCE.getProductImagePath(wrapper, product);

                    boolean available = FileUtils.isFileExists(imagePath);
                    // A missing file only leaves the switch, so the loop goes on to the next
                    // product.
                    if (!available) {
                        break;
                    }
                    // convert formula sticker to local sticker
                    Sticker sticker = new Sticker();
                    sticker.setFormulaMid(product.getM_id());
                    sticker.setCustom(1);
                    sticker.setStickerThumbnail(imagePath);
                    sticker.setStickerFile(imagePath);
                    StickerLayerInfo stickerLayerInfo = new StickerLayerInfo(sticker);
                    // layer args
                    applyPosition(wrapper, stickerLayerInfo, formulaLayer.getPosition());
                    applyStyle(wrapper, stickerLayerInfo, formulaLayer.getLayerStyle());
                    stickerLayerInfo.setOriginalImagePath(imagePath);
                    stickerLayerInfo.setTexturePath(imagePath);
                    return stickerLayerInfo;
                }
            }
        }
        // Reached when the list is empty or no product produced a layer.
        return null;
    }
}
