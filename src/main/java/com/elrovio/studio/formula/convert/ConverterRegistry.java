/*
 * Converts a formula's data layers into editor layers and collects the downloads a formula's
 * materials still need. Each layer is matched by type against a fixed list of converters, and each
 * converter receives this registry when it is built. convertFormula hands the formula's data list
 * to convertLayers, which calls the matching converter's fromFormulaLayer and keeps the non-null
 * results in order. prepareDownloads works on its own: it reads the wrapper's formula and queues
 * one task per missing config or material in a TaskBatchBuilder. Every public method opens an
 * ANRTrace id on entry and closes the same id on each return path.
 */
package com.elrovio.studio.formula.convert;

import static com.elrovio.studio.formula.convert.FormulaConstants.ASSET_TYPE;
import static com.elrovio.studio.formula.convert.FormulaConstants.FILTER_TYPE;
import static com.elrovio.studio.formula.convert.FormulaConstants.GRADIENT_TYPE;
import static com.elrovio.studio.formula.convert.FormulaConstants.STICKER_TYPE;
import static com.elrovio.studio.formula.convert.FormulaConstants.TEXTURE_TYPE;
import static com.elrovio.studio.formula.convert.FormulaConstants.TEXT_FONT_TYPE;
import static com.elrovio.studio.formula.convert.FormulaConstants.TEXT_TEMPLATE_TYPE;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.material.DownloadLimiters.MaterialKind;
import com.elrovio.material.download.callback.BatchDownloader.TaskBatchBuilder;
import com.elrovio.material.download.callback2.ZipDownloadTask;
import com.elrovio.repository.child.GradientRepository;
import com.elrovio.repository.child.TextFontRepository;
import com.elrovio.repository.child.TextTemplateRepository;
import com.elrovio.repository.child.TextureRepository;
import com.elrovio.studio.StudioSettings;
import com.elrovio.studio.bean.BaseLayerInfo;
import com.elrovio.studio.formula.FormulaConfig;
import com.elrovio.studio.function.background.GradientMaterial;
import com.elrovio.studio.function.background.TextureMaterial;
import com.elrovio.studio.sticker.StickerManager;
import com.elrovio.studio.text.TextFontMaterial;
import com.elrovio.studio.text.TextTemplateMaterial;
import com.elrovio.util.common.GeometryUtils;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.Sticker;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 转换器注册表
 * <p>
 * 维护图层类型 -> LayerConverter 的映射，初始化时注册各 converter。
 */
public final class ConverterRegistry {

    /**
     * Dispatch order: convertLayers takes the first converter whose layer type matches, so if two
     * entries shared a type, only the earlier one would ever run. `this` is handed over during
     * field initialisation, before the registry is fully constructed; the LayerConverter
     * constructor only stores it.
     */
    @NonNull
    private final ArrayList<LayerConverter<? extends BaseLayerInfo>> converters = new ArrayList<>(
            Arrays.<LayerConverter<? extends BaseLayerInfo>>asList(
                    new BackgroundLayerConverter(this),
                    new FilterLayerConverter(this),
                    new StickerConverter(this),
                    new DoodleLayerConverter(this),
                    new PictureLayerConverter(this),
                    new TextConverter(this),
                    new GroupLayerConverter(this)
            )
    );

    /**
     * 将 Formula 的 data 列表转换为图层列表
     *
     * @return 转换后的 BaseLayerInfo 列表，formula 为空时返回 null
     */
    @WorkerThread
    @Nullable
    public CopyOnWriteArrayList<BaseLayerInfo> convertFormula(@NonNull FormulaConvertWrapper wrapper,
                                                              @Nullable Formula formula) {
        // A null formula yields null rather than an empty list, and the trace is closed on both
        // paths.
        ANRTrace.e(22826);
        if (formula != null) {
            // convertLayers opens and closes its own trace with the same id 22826, nested inside
            // this one.
            CopyOnWriteArrayList<BaseLayerInfo> result = convertLayers(wrapper, formula.getDatas());
            ANRTrace.a(22826);
            return result;
        }
        ANRTrace.a(22826);
        return null;
    }

    /**
     * 将 FormulaLayer (data 列表) 转换为图层列表
     *
     * @return 转换后的 BaseLayerInfo 列表，layers 为空时返回 null
     */
    @WorkerThread
    @Nullable
    public CopyOnWriteArrayList<BaseLayerInfo> convertLayers(@NonNull FormulaConvertWrapper wrapper,
                                                             @Nullable List<FormulaLayer> layers) {
        ANRTrace.e(22826);
        if (layers != null) {
            CopyOnWriteArrayList<BaseLayerInfo> result = new CopyOnWriteArrayList<>();
            for (FormulaLayer formulaLayer : layers) {
                LayerConverter<? extends BaseLayerInfo> converter = null;
                // Linear scan for the first converter whose type equals the layer's type; for
                // example, a layer of type 5 goes to DoodleLayerConverter. A layer with no
                // matching converter is dropped without any error.
                for (LayerConverter<?> candidate : converters) {
                    if (candidate.getLayerType() == formulaLayer.getType()) {
                        converter = candidate;
                        break;
                    }
                }
                if (converter != null) {
                    // A converter may return null, for example a doodle layer whose image file is
                    // not on disk, and that layer is then skipped. The output can therefore be
                    // shorter than the input, but it keeps the input's order.
                    BaseLayerInfo layerInfo = converter.fromFormulaLayer(wrapper, formulaLayer);
                    if (layerInfo != null) {
                        // Every layer produced here is flagged as coming from a formula before it
                        // is collected.
                        layerInfo.setFromFormula(true);
                        result.add(layerInfo);
                    }
                }
            }
            ANRTrace.a(22826);
            return result;
        } else {
            ANRTrace.a(22826);
            return null;
        }
    }

    @WorkerThread
    public void releaseLayers(@Nullable CopyOnWriteArrayList<BaseLayerInfo> layers) {
        ANRTrace.e(22827);
        ANRTrace.a(22827);
    }

    /**
     * 将所有需要下载的素材添加到 batchDownloader
     * <p>
     * 先检查配方配置本身，再遍历 formula 的所有 product，检查是否需要下载，如需要则创建对应的下载任务并添加到 batchDownloader
     *
     * @param wrapper FormulaConvertWrapper 实例
     * @return 已添加任务列表
     */
    @NonNull
    @WorkerThread
    public TaskBatchBuilder prepareDownloads(@NonNull FormulaConvertWrapper wrapper) {
        ANRTrace.e(22828);
        TaskBatchBuilder builder = new TaskBatchBuilder();

        // The formula config zip is queued only when its file is absent and the formula is not
        // internal; this task gets no callback.
        String formulaPath = FormulaConfig.INSTANCE.getFormulaConfigPath(wrapper.getJsFormula());
        if (!FileUtils.isFileExist(formulaPath) && !wrapper.getJsFormula().isInternal()) {
            builder.addTask(new ZipDownloadTask(wrapper.getJsFormula().getFormulaConfig(), formulaPath), MaterialKind.getFormula(), null);
        }

        List<FormulaProduct> products = wrapper.getJsFormula().getProductsInfo();
        if (products != null) {
            for (FormulaProduct product : products) {
                // Product types are matched against the FormulaConstants codes: gradient 3,
                // texture 5, text template 44, font 26, filter 23, asset 52, sticker 54. Any other
                // type adds no task. The gradient case ends with continue instead of break, which
                // has the same effect because nothing follows the switch in the loop body.
                switch (product.getType()) {
                    case GRADIENT_TYPE: {
                        GradientRepository repository = GradientRepository.INSTANCE;
                        GradientMaterial materialInfo = repository.getMaterialById(product.getM_id());
                        if (materialInfo != null && materialInfo.needDownload()) {
                            builder.addTask(repository.buildDownloadRequest(materialInfo), MaterialKind.getGradient(), repository.createDownloadCallback(materialInfo));
                        }
                        continue;
                    }
                    case TEXTURE_TYPE: {
                        TextureRepository repository = TextureRepository.INSTANCE;
                        TextureMaterial materialInfo = repository.findById(product.getM_id());
                        if (materialInfo != null && materialInfo.needDownload()) {
                            builder.addTask((repository.createDownloadRequest(materialInfo)), MaterialKind.getTexture(), repository.createDownloadListener(materialInfo));
                        }
                        break;
                    }

                    case TEXT_TEMPLATE_TYPE: {
                        TextTemplateRepository textTemplateMaterialRepository = TextTemplateRepository.INSTANCE;
                        TextTemplateMaterial materialInfo = textTemplateMaterialRepository.findMaterial(product.getM_id());
                        if (materialInfo != null && materialInfo.needDownload()) {
                            builder.addTask((textTemplateMaterialRepository.createDownloadRequest(materialInfo)), MaterialKind.getTextTemplate(), textTemplateMaterialRepository.createDownloadListener(materialInfo));
                        }
                        break;
                    }
                    case TEXT_FONT_TYPE: {
                        TextFontRepository textFontMaterialRepository = TextFontRepository.INSTANCE;
                        TextFontMaterial materialInfo = textFontMaterialRepository.getFontById(product.getM_id());
                        if (materialInfo != null && materialInfo.needDownload()) {
                            builder.addTask((textFontMaterialRepository.createDownloadRequest(materialInfo)), MaterialKind.getTextFont(), textFontMaterialRepository.createDownloadCallback(materialInfo));
                        }
                        break;
                    }
                    case FILTER_TYPE: {
                        NewBeautyFilterManager.Companion manager = NewBeautyFilterManager.Companion;
                        // The filter id must be numeric: Integer.parseInt throws
                        // NumberFormatException otherwise, and the exception leaves this method
                        // before the trace is closed.
                        Filter filter = manager.getInstance().getFilter(Integer.parseInt(product.getM_id()));
                        if (filter != null && !filter.isDownloaded()) {
                            builder.addTask(manager.getInstance().getDownloadTask(filter), MaterialKind.getFilter(), manager.getInstance().createDownloadCallback(filter, null));
                        }
                        break;
                    }
                    case ASSET_TYPE: {
                        // Asset products are not looked up in a repository; the file at the path
                        // derived from wrapper and product is checked, and asset_url is fetched as
                        // a zip under the formula download kind.
                        String localPath = FormulaConfig.INSTANCE.getProductImagePath(wrapper, product);
                        if (!FileUtils.isFileExist(localPath)) {
                            builder.addTask(new ZipDownloadTask(product.getAsset_url(), localPath), MaterialKind.getFormula(), null);
                        }
                        break;
                    }
                    case STICKER_TYPE: {
                        StickerManager stickerManager = StickerManager.INSTANCE;
                        // Here GeometryUtils.parseInt is used for the id rather than
                        // Integer.parseInt.
                        Sticker sticker = stickerManager.getSticker(GeometryUtils.parseInt(product.getM_id()));
                        if (sticker != null && sticker.needDownload()) {
                            builder.addTask(stickerManager.createDownloadTask(sticker), MaterialKind.getSticker(), stickerManager.createDownloadListener(sticker, StudioSettings.INSTANCE.getNonaryState()));
                        }
                    }
                }

            }
        }

        ANRTrace.a(22828);
        return builder;
    }

    @NonNull
    public ArrayList<LayerConverter<? extends BaseLayerInfo>> getConverters() {
        ANRTrace.e(22825);
        // Returns the live list, not a copy; a caller that changes it changes the dispatch in
        // convertLayers.
        ArrayList<LayerConverter<? extends BaseLayerInfo>> result = converters;
        ANRTrace.a(22825);
        return result;
    }


}
