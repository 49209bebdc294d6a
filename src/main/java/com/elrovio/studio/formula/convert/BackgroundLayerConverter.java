/*
 * Rebuilds a background layer's editor state (BgLayerInfo) from a parsed formula layer: size and
 * crop, an optional solid colour, then gradient and texture products looked up in their
 * repositories. fromFormulaLayer delegates to createLayerInfo, and toFormulaLayer casts its
 * argument to BgLayerInfo before delegating to buildFormulaLayer. Material configs are read from
 * JSON on disk the first time they are needed and stored back on the material objects, so later
 * lookups of the same material reuse them.
 */
package com.elrovio.studio.formula.convert;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.repository.child.GradientRepository;
import com.elrovio.repository.child.TextureRepository;
import com.elrovio.studio.bean.BaseLayerInfo;
import com.elrovio.studio.bean.BgLayerInfo;
import com.elrovio.studio.function.background.BackgroundColor;
import com.elrovio.studio.function.background.BackgroundShaderHelper;
import com.elrovio.studio.function.background.BackgroundTexture;
import com.elrovio.studio.function.background.GradientConfig;
import com.elrovio.studio.function.background.GradientMaterial;
import com.elrovio.studio.function.background.TextureConfig;
import com.elrovio.studio.function.background.TextureMaterial;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.webview.utils.GsonUtils;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;

public final class BackgroundLayerConverter extends LayerConverter {
    public BackgroundLayerConverter(@NonNull ConverterRegistry effectConverter) {
        super(0, effectConverter);
    }

    /**
     * The cast throws ClassCastException if the caller passes a BaseLayerInfo that is not a
     * BgLayerInfo.
     */
    @Override // com.elrovio.studio.formula.convert.LayerConverter
    public FormulaLayer toFormulaLayer(BaseLayerInfo baseLayerInfo) {
        return buildFormulaLayer((BgLayerInfo) baseLayerInfo);
    }

    @Override // com.elrovio.studio.formula.convert.LayerConverter
    public BaseLayerInfo fromFormulaLayer(FormulaConvertWrapper formulaConvertWrapper, FormulaLayer formulaLayer) {
        return createLayerInfo(formulaConvertWrapper, formulaLayer);
    }

    @Nullable
    public FormulaLayer buildFormulaLayer(@NonNull BgLayerInfo t) {
        return null;
    }

    @Nullable
    public BgLayerInfo createLayerInfo(@NonNull FormulaConvertWrapper wrapper, @NonNull FormulaLayer formulaLayer) {
        // Each call starts from a fresh BgLayerInfo, and the steps below fill it in order, so a
        // later step overwrites a background type set by an earlier one.
        BgLayerInfo bgLayerInfo = new BgLayerInfo();
        Position position = formulaLayer.getPosition();
        // A missing position leaves both width and height at 0 rather than failing.
        int height = 0;
        bgLayerInfo.setWidth(position != null ? position.getWidth() : 0);
        Position position2 = formulaLayer.getPosition();
        if (position2 != null) {
            height = position2.getHeight();
        }
        bgLayerInfo.setHeight(height);
        // The crop comes from the whole wrapper, not from this layer.
        bgLayerInfo.setCropEnum(CropResolver.INSTANCE.resolveCrop(wrapper));

        FormulaBackground background = null;
        EffectParams effectParams = formulaLayer.getEffectParams();
        if (effectParams != null) {
            background = effectParams.getBackground();
        }
        // The colour string's 0x prefix is rewritten to # so that Color.parseColor accepts it,
        // e.g. 0xFF3366 becomes #FF3366; parseColor throws IllegalArgumentException for a string
        // it cannot parse.
        if (background != null) {
            bgLayerInfo.setBackgroundType(BackgroundShaderHelper.Companion.createSolid(
                    Color.parseColor(StringsKt.replace(formulaLayer.getEffectParams().getBackground().getColor(), "0x", "#", false)), true));
        }
        List<FormulaProduct> products = formulaLayer.getProducts();
        if (products != null) {
            // Products are handled in list order: type 3 is a gradient, type 5 a texture, and any
            // other type is skipped. With several gradients the last one wins, because each one
            // replaces the background type.
            for (FormulaProduct product : products) {
                int type = product.getType();
                // The empty default is used as the gradient's cover only when the material has no
                // icon.
                String cover = "";
                if (type != 3) {
                    if (type != 5) {
                        continue;
                    } else {
                        TextureRepository textureRepository = TextureRepository.INSTANCE;
                        // A product whose material id the repository does not know is skipped
                        // without error.
                        TextureMaterial textureMaterial = textureRepository.findById(product.getM_id());
                        if (textureMaterial != null) {
                            // The texture config is loaded once from build-in-texture.json in the
                            // material's directory and kept on the material; if parsing yields
                            // null, no texture is set.
                            if (textureMaterial.getConfig() == null) {
                                textureMaterial.setConfig(
                                        (TextureConfig) GsonUtils.fromJson6(
                                                FileUtils.readTextFile(textureRepository.getMaterialDir(textureMaterial) + File.separator + "build-in-texture.json"),
                                                TextureConfig.class));
                            }
                            TextureConfig config = textureMaterial.getConfig();
                            if (config != null) {
                                // The texture image path is the material directory plus 1.png.
                                bgLayerInfo.setBackgroundTexture(
                                        new BackgroundTexture(textureMaterial.getId(), config.getAlpha(), config.getBlend(),
                                                config.getDarkBlend(), config.getLightBlend(), config.getWhiteBlend(), config.getBlackBlend(),
                                                textureMaterial.needPaid(), textureMaterial.isInternal(), textureRepository.getMaterialDir(textureMaterial) + File.separator + "1.png")
                                );
                            }
                        }
                    }
                } else {
                    GradientRepository gradientRepository = GradientRepository.INSTANCE;
                    GradientMaterial gradientMaterial = gradientRepository.getMaterialById(product.getM_id());
                    if (gradientMaterial != null) {
                        // The gradient JSON path is the repository's local dir joined directly to
                        // the material id and .json, with no separator inserted between them.
                        if (gradientMaterial.getConfig() == null) {
                            gradientMaterial.setConfig(
                                    GsonUtils.fromJson6(
                                            FileUtils.readTextFile(gradientRepository.getLocalDir() + gradientMaterial.getId() + ".json"),
                                            GradientConfig.class));
                        }
                        GradientConfig gradientConfig = gradientMaterial.getConfig();
                        if (gradientConfig != null) {
                            String id = gradientMaterial.getId();
                            String icon = gradientMaterial.getIcon();
                            if (icon != null) {
                                cover = icon;
                            }
                            BackgroundColor backgroundColor = new BackgroundColor(id, cover, gradientConfig.getType(), gradientMaterial.needPaid(),
                                    gradientConfig.getStartPoint(), gradientConfig.getEndPoint(), gradientConfig.getColors(), gradientConfig.getLocations());
                            // The gradient becomes the background type and replaces any solid
                            // colour set above.
                            bgLayerInfo.setBackgroundType(BackgroundShaderHelper.Companion.toBackgroundType(backgroundColor));
                        }
                    }
                }
            }
        }
        // The result is never null, despite @Nullable. An empty or missing product list yields
        // only the size, the crop and the optional solid colour.
        return bgLayerInfo;
    }
}
