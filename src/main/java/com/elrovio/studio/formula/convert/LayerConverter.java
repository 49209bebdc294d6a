/*
 * Base for all layer converters. It stores the layer type that the registry matches on, together
 * with a back-reference to the registry. Subclasses implement the two conversion directions and
 * reuse the shared mappers. applyPosition fills a layer's size, flips, centre, ratio, rotation and
 * draw matrix. applyStyle then builds the colour, shadow and blend settings, and it reads that
 * draw matrix to place the shadow, so position must be applied first. CropResolver separately maps
 * the formula's framing proportion to a crop ratio.
 */
package com.elrovio.studio.formula.convert;

import android.graphics.Color;
import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.elrovio.easyeditor.entity.CropEnum;
import com.elrovio.studio.bean.BaseLayerInfo;
import com.elrovio.studio.bean.FocusLayerInfo;
import com.elrovio.studio.bean.ImageLayerInfo;
import com.elrovio.studio.mixlayer.ImageStyleConfig;
import com.elrovio.util.common.GeometryUtils;
import com.renvozo.mtpasterrender.MTPasterRenderFilter;
import com.res.ANRTrace;

/**
 * 图层转换器基类
 *
 * 子类通过实现 [fromFormulaLayer] 和 [toFormulaLayer] 提供各图层类型的转换逻辑。
 * 通用属性映射（位置、透明度、混合模式、阴影）在基类中实现。
 */
public abstract class LayerConverter<T extends BaseLayerInfo> {

    /**
     * Compared by ConverterRegistry with each FormulaLayer's type to choose this converter.
     */
    private final int layerType;
    @NonNull
    private final ConverterRegistry registry;

    public LayerConverter(int layerType, @NonNull ConverterRegistry effectConverter) {
        this.layerType = layerType;
        this.registry = effectConverter;
    }

    /**
     * 将 FormulaLayer 转换为 BaseLayerInfo 子类
     */
    @Nullable
    @WorkerThread
    public abstract T fromFormulaLayer(@NonNull FormulaConvertWrapper wrapper, @NonNull FormulaLayer layer);

    /**
     * 将图层转换为 [FormulaLayer]
     */
    @Nullable
    @WorkerThread
    public abstract FormulaLayer toFormulaLayer(@NonNull T layerInfo);

    /**
     * 将位置/尺寸信息设置到目标图层
     */
    public final void applyPosition(@NonNull FormulaConvertWrapper wrapper,
                                    @NonNull FocusLayerInfo layerInfo,
                                    @Nullable Position position) {
        // A null position leaves the layer untouched, including its draw matrix, which applyStyle
        // later reads for the shadow offset.
        if (position == null) return;
        layerInfo.setWidth(position.getWidth());
        layerInfo.setHeight(position.getHeight());
        layerInfo.setFlipX(position.getFlipX());
        layerInfo.setFlipY(position.getFlipY());
        layerInfo.getPosition().getCenterOffset().set(position.getCenterX(), position.getCenterY());
        layerInfo.getPosition().setRatio(position.getWidthRatio());
        layerInfo.getPosition().setRotate(position.getRotate());

        // The box is computed from the position object filled just above, so those setters must
        // run first. The layer's own size is passed, then the wrapper's height and width, in that
        // order.
        layerInfo.getDrawMatrixBox().set(layerInfo.getPosition().toMatrixBox(
            position.getWidth(),
            position.getHeight(),
            wrapper.getHeight(),
            wrapper.getWidth()
        ));
    }

    /**
     * 将图层样式（叠加色、阴影、混合模式、透明度）设置到目标图层
     */
    public final void applyStyle(@NonNull FormulaConvertWrapper wrapper,
                                 @NonNull ImageLayerInfo layerInfo,
                                 @Nullable LayerStyle style) {
        // A fresh config always replaces the layer's previous one, so a null style resets all
        // style settings to defaults.
        ImageStyleConfig config = new ImageStyleConfig();
        layerInfo.setImageStyleConfig(config);
        if (style == null) return;

        ImageStyleConfig imageStyleConfig = layerInfo.getImageStyleConfig();
        String overlayColor = style.getOverlayColor();
        if (overlayColor != null) {
            // Colours arrive with a "0x" prefix, which is replaced with "#" so Color.parseColor
            // accepts them; for example, "0xFF8800" becomes "#FF8800". Any other malformed string
            // makes parseColor throw IllegalArgumentException.
            imageStyleConfig.setMixColor(Color.parseColor(overlayColor.replace("0x", "#")));
            imageStyleConfig.setPickMixColor(1);
            // Alpha values in 0..1 are stored as truncated percentages; for example, 0.5 becomes
            // 50.
            imageStyleConfig.setMixColorAlpha((int) (style.getOverlayAlpha() * 100));
        }

        String shadowColor = style.getShadowColor();
        if (shadowColor != null) {
            imageStyleConfig.setShadowColor(Color.parseColor(shadowColor.replace("0x", "#")));
            imageStyleConfig.setPickShadowColor(1);
            imageStyleConfig.setShadowBlur((int) style.getShadowBlur());
            imageStyleConfig.setShadowAlpha((int) (style.getShadowAlpha() * 100));
            // The angle is stored as rotate minus 180, so 270 becomes 90; computeShadowOffset uses
            // the same shift.
            imageStyleConfig.setShadowAngle((int) (style.getShadowRotate() - 180));
            imageStyleConfig.setShadowDistanceFactor(style.getShadowDistance());

            float[] offsets = computeShadowOffset(layerInfo, style, wrapper);
            imageStyleConfig.setOffsetCenterX(offsets[0]);
            imageStyleConfig.setOffsetCenterY(offsets[1]);
        }

        // Blend mode and alpha are set even without an overlay or shadow. The blend alpha is
        // passed through without the ×100 scaling applied to the other alphas.
        layerInfo.setMixMode(toMtBlendType(style.getBlendType()));
        layerInfo.setAlpha(style.getBlendAlpha());
    }

    /**
     * 计算阴影偏移（相对画布尺寸归一化后的中心偏移）
     */
    private final float[] computeShadowOffset(@NonNull ImageLayerInfo layerInfo,
                                              @NonNull LayerStyle style,
                                              @NonNull FormulaConvertWrapper wrapper) {
        // The layer's corners (0,0) and (width,height) are mapped through the draw matrix to get
        // the ends of its on-canvas diagonal.
        float[] sp = new float[4];
        sp[0] = 0.0F;
        sp[1] = 0.0F;
        sp[2] = layerInfo.getWidth();
        sp[3] = layerInfo.getHeight();
        layerInfo.getDrawMatrixBox().getMatrix().mapPoints(sp);

        // lineSize is half the mapped diagonal, and (px, py) is its midpoint, the layer's centre
        // on the canvas.
        float lineSize = GeometryUtils.distance(sp[0], sp[1], sp[2], sp[3]) / 2.0F;
        float px = (sp[0] + sp[2]) / 2.0F;
        float py = (sp[1] + sp[3]) / 2.0F;
        // Example: a 1080×1920 canvas with lineSize 270 gives 540 × 0.1 / 270 = 0.2. A zero-size
        // layer gives lineSize 0 and an infinite scale.
        float scale = (float) Math.min(wrapper.getHeight(), wrapper.getWidth()) / 2.0F * 0.1F / lineSize;
        Matrix matrix = new Matrix();
        // The negative scale about the centre mirrors a point through the centre and shrinks its
        // distance by the scale.
        matrix.postScale(-scale, -scale, px, py);

        // This places a point lineSize × distance away from the centre, in the direction (rotate −
        // 180)°. For example, rotate 180, distance 1 and lineSize 270 give (px + 270, py).
        float dx = (float) ((double) px + (double) (lineSize * style.getShadowDistance()) * Math.cos((style.getShadowRotate() - 180.0F) * Math.PI / 180.0));
        float dy = (float) ((double) py + (double) (lineSize * style.getShadowDistance()) * Math.sin((style.getShadowRotate() - 180.0F) * Math.PI / 180.0));

        float[] shadowPosition = new float[2];
        shadowPosition[0] = dx;
        shadowPosition[1] = dy;
        // Continuing the example with scale 0.2, the point moves to (px − 54, py). Its x is then
        // divided by the wrapper height and its y by the wrapper width, and the layer's centre
        // offset is subtracted from each.
        matrix.mapPoints(shadowPosition);
        shadowPosition[0] = shadowPosition[0] / (float) wrapper.getHeight() - layerInfo.getPosition().getCenterOffset().x;
        shadowPosition[1] = shadowPosition[1] / (float) wrapper.getWidth() - layerInfo.getPosition().getCenterOffset().y;
        return shadowPosition;
    }

    /**
     * 将服务端混合模式 int 值映射为 MtPsBlendType
     */
    @NonNull
    public final MTPasterRenderFilter.MtPsBlendType toMtBlendType(int blendType) {
        // Values 0 to 8 map in order. Any other value, including a negative one, falls back to
        // Normal, the same as 0.
        switch (blendType) {
            case 0:
                return MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Normal;
            case 1:
                return MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Multiply;
            case 2:
                return MTPasterRenderFilter.MtPsBlendType.MTPSBlend_ColorDeep;
            case 3:
                return MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Overlay;
            case 4:
                return MTPasterRenderFilter.MtPsBlendType.MTPSBlend_SoftLight;
            case 5:
                return MTPasterRenderFilter.MtPsBlendType.MTPSBlend_HardLight;
            case 6:
                return MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Different;
            case 7:
                return MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Screen;
            case 8:
                return MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Divide;
            default:
                return MTPasterRenderFilter.MtPsBlendType.MTPSBlend_Normal;
        }
    }

    @NonNull
    public final ConverterRegistry getRegistry() {
        return registry;
    }

    public final int getLayerType() {
        return layerType;
    }

    /**
     * 裁剪比例类型映射工具
     */
    public static final class CropResolver {

        /**
         * Created eagerly in the static initialiser; the constructor is private, so this is the
         * only instance.
         */
        public static final CropResolver INSTANCE;

        static {
            ANRTrace.e(28668);
            INSTANCE = new CropResolver();
            ANRTrace.a(28668);
        }

        private CropResolver() {}

        @NonNull
        public final CropEnum resolveCrop(@NonNull FormulaConvertWrapper wrapper) {
            ANRTrace.e(28667);
            Formula formula = wrapper.getFormula();
            Framing framing = formula != null ? formula.getFraming() : null;
            Integer proportion = framing != null ? framing.getProportion() : null;

            // Proportion maps as 0→CROP_11, 1→CROP_916, 2→CROP_45, 3→CROP_169, 4→CROP_34,
            // 5→CROP_23, 6→CROP_32, 7→CROP_43. A missing formula, framing or proportion, or any
            // other value, gives Origin, and each return closes the trace.
            if (proportion == null || proportion != 0) {
                if (proportion == null || proportion != 1) {
                    if (proportion == null || proportion != 2) {
                        if (proportion == null || proportion != 3) {
                            if (proportion == null || proportion != 4) {
                                if (proportion == null || proportion != 5) {
                                    if (proportion == null || proportion != 6) {
                                        ANRTrace.a(28667);
                                        return (proportion != null && proportion == 7) ? CropEnum.CROP_43 : CropEnum.Origin;
                                    }
                                    ANRTrace.a(28667);
                                    return CropEnum.CROP_32;
                                }
                                ANRTrace.a(28667);
                                return CropEnum.CROP_23;
                            }
                            ANRTrace.a(28667);
                            return CropEnum.CROP_34;
                        }
                        ANRTrace.a(28667);
                        return CropEnum.CROP_169;
                    }
                    ANRTrace.a(28667);
                    return CropEnum.CROP_45;
                }
                ANRTrace.a(28667);
                return CropEnum.CROP_916;
            }
            ANRTrace.a(28667);
            return CropEnum.CROP_11;
        }
    }
}
