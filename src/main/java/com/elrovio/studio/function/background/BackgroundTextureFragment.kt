/*
 * Shows a five-column grid of background textures, led by a single string item that clears the
 * texture, and turns taps into selections on a BackgroundViewModel shared through the host
 * activity. The texture list comes from TextureRepository's LiveData, and its download result,
 * progress and state streams refresh the matching grid cell. A texture tap stores selectedMaterial
 * and calls applyTexture, which starts a download if the material still needs one. Later progress
 * events for that same material call applyTexture again, and once needDownload() is false it
 * builds a BackgroundTexture config. A scroll listener logs texture impressions only while the
 * page is user-visible.
 */
package com.elrovio.studio.function.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.databinding.FragmentBackgroundTextureBinding
import com.elrovio.repository.child.TextureRepository
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.studio.sticker.StickerItemDecoration
import com.elrovio.util.VisibleItemScrollListener
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.library.util.net.NetworkUtils
import com.res.ANRTrace
import app.core.context.AppContext
import java.io.File

class BackgroundTextureFragment : BaseFragment() {
    /**
     * Created once per fragment instance and handed back by every onCreateView, so the same
     * RecyclerView and its listeners outlive a destroyed view.
     */
    val mViewBinding by lazy { FragmentBackgroundTextureBinding.inflate(layoutInflater) }
    val mAdapter by lazy { MultiTypeAdapter(fragmentActivity) }
    /**
     * Scoped to the host activity, so this page shares the view model's selection state and
     * impressionMap with everything else bound to that activity.
     */
    val backgroundViewModel by lazy { ViewModelProvider(hostActivity as BaseActivity).get(BackgroundViewModel::class.java) }
    val tracker: VisibleItemScrollListener<String> by lazy { ImpressionTracker(backgroundViewModel.impressionMap) }

    override fun onUserVisible() {
        ANRTrace.enter(17493)
        super.onUserVisible()
        // Becoming visible fires no scroll event, so the items already on screen are reported
        // here.
        tracker.reportVisible(mViewBinding.rv)
        ANRTrace.exit(17493)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ANRTrace.enter(17492)
        return mViewBinding.root.also { ANRTrace.exit(17492) }
    }

    override fun onDestroyView() {
        ANRTrace.enter(17503)
        super.onDestroyView()
        ANRTrace.exit(17503)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ANRTrace.enter(17494)
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.rv.adapter = mAdapter
        // The binding and tracker survive view recreation, so the listener is removed before being
        // added; otherwise each recreation would add another copy and report twice.
        mViewBinding.rv.removeOnScrollListener(tracker)
        mViewBinding.rv.addOnScrollListener(tracker)
        mAdapter.payload = backgroundViewModel
        // Same reason as above: the decoration is added only on the first pass, not stacked on
        // each onViewCreated.
        if (mViewBinding.rv.itemDecorationCount == 0) mViewBinding.rv.addItemDecoration(StickerItemDecoration())
        mViewBinding.rv.layoutManager = GridLayoutManager(context, 5)
        TextureRepository.getLiveData().observe(viewLifecycleOwner, object : Observer<List<TextureMaterial>> {
            override fun onChanged(materials: List<TextureMaterial>?) {
                ANRTrace.enter(15523)
                bindMaterials(materials)
                ANRTrace.exit(15523)
            }

            private fun bindMaterials(materials: List<TextureMaterial>?) {
                ANRTrace.enter(15524)
                // A null list leaves the adapter's current items in place.
                if (materials != null) {
                    // Position 0 is the string item, routed to the String interceptor below; the
                    // repository materials fill the cells after it.
                    mAdapter.setItems(ItemListBuilder.create()
                            .addTyped(listOf("BP_BGT_00000002"), BackgroundNoneViewHolder::class.java)
                            .addTyped(materials, BackgroundTextureViewHolder::class.java)
                            .items)
                }
                ANRTrace.exit(15524)
            }
        })
        TextureRepository.downloadObservers.apply {
            result.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<TextureMaterial>() {
                public override fun onValue(material: TextureMaterial?) {
                    ANRTrace.enter(33801)
                    material?.run { mAdapter.refreshByData(this) }
                    ANRTrace.exit(33801)
                }
            })
            progress.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<TextureMaterial>() {
                public override fun onValue(material: TextureMaterial?) {
                    ANRTrace.enter(16811)
                    material?.run {
                        mAdapter.refreshByData(this)
                        // Compared with the last tapped material, so a tap on a texture that is
                        // still downloading takes effect once progress reports it ready.
                        if (this == selectedMaterial) applyTexture(this)
                    }
                    ANRTrace.exit(16811)
                }
            })
            state.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<TextureMaterial>() {
                public override fun onValue(material: TextureMaterial?) {
                    ANRTrace.enter(23581)
                    material?.run { mAdapter.refreshByData(this) }
                    ANRTrace.exit(23581)
                }
            })
        }
        backgroundViewModel.typeEvent.observe(viewLifecycleOwner, BackgroundTypeObserver)
        mAdapter.registerInterceptor(TextureMaterial::class.java, object : MultiTypeAdapter.TypeInterceptor<Any> {
            override fun intercept(viewType: Int, data: Any?): Boolean {
                ANRTrace.enter(5139)
                return handleTextureClick(viewType, data as TextureMaterial)
                        .also { ANRTrace.exit(5139) }
            }

            private fun handleTextureClick(viewType: Int, entity: TextureMaterial): Boolean {
                ANRTrace.enter(5140)
                // Stored before applyTexture so that, if a download starts, the progress observer
                // can recognise this material later.
                selectedMaterial = entity
                applyTexture(entity)
                return false.also { ANRTrace.exit(5140) }
            }
        })
        mAdapter.registerInterceptor(String::class.java, object : MultiTypeAdapter.TypeInterceptor<Any> {
            override fun intercept(viewType: Int, data: Any?): Boolean {
                ANRTrace.enter(4016)
                return handleClear(viewType, data as String)
                        .also { ANRTrace.exit(4016) }
            }

            private fun handleClear(viewType: Int, data: String): Boolean {
                ANRTrace.enter(4017)
                // Clearing passes null to the view model and forgets the last tapped material.
                selectedMaterial = null
                backgroundViewModel.selectTexture(null)
                return false.also { ANRTrace.exit(4017) }
            }
        })
        ANRTrace.exit(17494)
    }

    /**
     * A stateless singleton, so each view lifecycle re-registers the same instance.
     */
    private object BackgroundTypeObserver : Observer<BackgroundType> {
        override fun onChanged(type: BackgroundType?) {
            ANRTrace.enter(38069)
            handleType(type)
            ANRTrace.exit(38069)
        }

        private fun handleType(type: BackgroundType?) {
            ANRTrace.enter(38070)
            // The texture page ignores background type changes.
            ANRTrace.exit(38070)
        }
    }

    /**
     * Holds the last tapped texture. It is null before any tap and after the clear item is tapped.
     */
    private var selectedMaterial: TextureMaterial? = null

    private fun applyTexture(texture: TextureMaterial) {
        ANRTrace.enter(17495)

        // A material that still needs downloading is never applied here. It either shows the
        // network error dialog or starts the download, and it returns without touching the view
        // model.
        if (texture.needDownload()) {
            if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                CommonDialog.showNetworkErrorDialog(context)
            } else {
                TextureRepository.startDownload(texture)
            }
            ANRTrace.exit(17495)
            return
        }

        // A material with no config changes nothing.
        texture.config?.apply {
            // For a material directory "/data/tex/a1" this gives "/data/tex/a1/1.png".
            val path = "${TextureRepository.getMaterialDir(texture)}${File.separator}1.png"

            val config = BackgroundTexture(
                    texture.id,
                    alpha,
                    blend,
                    darkBlend,
                    lightBlend,
                    whiteBlend,
                    blackBlend,
                    texture.needPaid(),
                    texture.isInternal,
                    path
            )

            // Logged only when the config differs, by its equals, from the current textureEvent
            // value, so applying the same texture again is not counted twice.
            if (backgroundViewModel.textureEvent.value != config) {
                AnalyticsAgent2.logSingleParamEvent("beauty_background_texture_use", "background_texture", config.id)
            }

            // The texture goes to the view model through selectTexture and is also posted as
            // textureEvent, so observers of either one see it.
            backgroundViewModel.selectTexture(config)
            backgroundViewModel.textureEvent.value = config
        }

        ANRTrace.exit(17495)
    }

    private inner class ImpressionTracker(map: HashMap<String, Int>) : VisibleItemScrollListener<String>(map, false) {
        override fun onExposure(state: Int?, viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder?) {
            ANRTrace.enter(20969)
            trackExposure(state, viewHolder)
            ANRTrace.exit(20969)
        }

        override fun canReport(): Boolean {
            ANRTrace.enter(20968)
            // The tracker reports nothing while the page is hidden.
            return isUserVisible().also { ANRTrace.exit(20968) }
        }

        fun trackExposure(state: Int?, viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder?) {
            ANRTrace.enter(20969)
            val report: (TextureMaterial) -> Unit = {
                if (markVisible(it.id)) {
                    AnalyticsAgent2.logEventInternal("beauty_background_texture_imp", prepareEventParameter(it))
                }
            }
            // Only texture cells count, and only while the list is dragging or settling. The clear
            // item and idle-state callbacks are ignored.
            if (viewHolder is BackgroundTextureViewHolder && (state == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING || state == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING)) {
                // A holder with no item, or an item whose data is null, reports nothing.
                viewHolder.item?.run {
                    data as TextureMaterial?
                }?.apply(report)
            }
            ANRTrace.exit(20969)
        }

        private fun prepareEventParameter(texture: TextureMaterial): HashMap<String, String> {
            // The event carries a single parameter, the texture id.
            return HashMap<String, String>()
                    .also {
                        it["background_texture"] = texture.id
                    }
        }
    }
}
