/*
 * Downloads the relighting model as a zip into Light3DEffectProcessor's model directory and
 * reports its progress through one shared observer. createModelInfo builds the model record from a
 * localized resource string, which serves both as its label and as the key the download limiter
 * stores. downloadModel starts a one-task batch only when neither the settings flag nor the
 * limiter marks the model as present. ModelDownloadCallback then changes that record's level and
 * progress and posts it, and on success it also sets the settings flag.
 */
package com.elrovio.beautymain.utils

import android.content.Context
import app.settings.BeautySettings
import app.core.context.AppContext
import com.elrovio.material.DownloadLimiters
import com.elrovio.material.download.callback.BatchDownloader
import com.elrovio.material.download.callback.DownloadCallback
import com.elrovio.material.download.callback.DownloadStateHolder
import com.elrovio.material.download.callback2.ZipDownloadTask
import com.elrovio.studio.processor.Light3DEffectProcessor
import com.res.provider.ResSTRING

object RelightModelHelper {

    /**
     * Holds the single instance that every ModelDownloadCallback posts into, so observers must
     * subscribe to this same holder.
     */
    val downloadObserver: DownloadStateHolder<DownloadModelInfo>
        by lazy {
            DownloadStateHolder<DownloadModelInfo>()
        }

    class DownloadModelInfo : BeautyItemInfo() {
        /**
         * Percent value written by onProgress; onSuccess forces it to 100.
         */
        var progress: Int = 0
    }

    private fun createModelInfo(context: Context): DownloadModelInfo {
        val model = DownloadModelInfo()
        val modelName = context.getString(ResSTRING.relight_online_materials)
        model.setLabel(modelName)
        model.name = modelName

        val modelDir = Light3DEffectProcessor.COMPANION.getModelDirectory()
        val dirPrefix = StringBuilder()
        dirPrefix.append(modelDir)
        dirPrefix.append("/")
        // Example: for a name "a/b", indexOf gives 1, so "b" is appended; with no slash, indexOf
        // gives -1 and substring(0) keeps the whole name.
        val prefixIndex = modelName.indexOf('/')
        dirPrefix.append(modelName.substring(prefixIndex + 1))
        model.setImagePath(dirPrefix.toString())
        // staticsId receives the bare model directory, not the derived path.
        model.staticsId = modelDir
        return model
    }

    /**
     * 下载模型
     */
    fun downloadModel() {

        val context: Context = AppContext.getContext()
        val model = createModelInfo(context)
        // Both checks must fail before a download starts, so a second call after success, or while
        // the limiter records the label, does nothing.
        if (!BeautySettings.isRelightMaterialDownload(context)
                && !DownloadLimiters.INSTANCE.unlimitedLimiter.isDownloaded(model.label)
        ) {
            BatchDownloader.TaskBatchBuilder()
                .addTask(
                    ZipDownloadTask(
                        model.label,
                        model.imagePath, true, Light3DEffectProcessor.COMPANION.getModelDirectory()
                    ),
                    DownloadLimiters.INSTANCE.unlimitedLimiter, null
                )
                .build(ModelDownloadCallback(model, context))
        }
    }

    /**
     * Checks only the limiter, not the settings flag that downloadModel also tests.
     */
    fun isModelDownloaded(context: Context): Boolean {
        return DownloadLimiters.INSTANCE.unlimitedLimiter.isDownloaded(context.getString(ResSTRING.relight_online_materials))
    }

    /**
     * Uses the same resource string that createModelInfo uses as the label, so it targets the same
     * limiter record.
     */
    fun deleteModel(context: Context) {
        DownloadLimiters.INSTANCE.unlimitedLimiter.delete(context.getString(ResSTRING.relight_online_materials))
    }

    class ModelDownloadCallback(
        private val model: DownloadModelInfo,
        private val context: Context
    ) : DownloadCallback {
        override fun onStart() {}
        /**
         * The same model object is changed in place and re-posted; level is 1 while downloading, 2
         * after an error and 3 after success.
         */
        override fun onProgress(progress: Int) {
            model.level = 1
            model.progress = progress
            downloadObserver.postResult(model)
        }

        override fun onError(e: Exception) {
            // The settings flag stays unset here, so downloadModel can start again unless the
            // limiter records the label.
            model.level = 2
            downloadObserver.postState(model, e)
        }

        override fun onSuccess() {
            // The flag is stored before the final post, so an observer reacting to level 3 already
            // finds the model marked as downloaded.
            BeautySettings.setRelightMaterialDownload(context, true)
            model.level = 3
            model.progress = 100
            downloadObserver.postProgress(model)
        }
    }
}
