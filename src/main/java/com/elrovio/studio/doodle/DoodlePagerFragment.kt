/*
 * Shows one doodle category as a five-column grid and connects taps, long presses and download
 * updates to view models shared across the activity. onViewCreated fills the grid first and then
 * subscribes the observers. A tap publishes a DoodleSelection unless the layer limit is reached. A
 * long press flips the material's collected flag in the repository and posts it to
 * collectChangeEvent, which every fragment of this kind observes. The page for category "-1"
 * rebuilds its list on each such event and, when that list is empty, either plays an animated
 * prompt that collects a default material or shows an empty view.
 */
package com.elrovio.studio.doodle

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.toast.ToastUtils
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.databinding.FragmentDoodlePagerBinding
import com.elrovio.studio.ImageStudioViewModel
import com.elrovio.studio.sticker.StickerItemDecoration
import com.elrovio.util.VisibleItemScrollListener
import com.elrovio.util.VibratorUtil
import com.elrovio.util.ViewUtils
import com.elrovio.util.ViewUtils2
import com.elrovio.util.GlideProxy
import com.elrovio.widget.recycler.MultiTypeAdapter as BaseRecyclerViewAdapter
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.res.provider.ResDRAWABLE
import com.res.provider.ResSTRING

class DoodlePagerFragment : BaseFragment() {

    private val mAdapter by lazy { MultiTypeAdapter(hostActivity) }
    /**
     * Scoped to the activity rather than the fragment, so every page gets the same instance and
     * selection or collection events posted by one page reach the others.
     */
    private val mViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(DoodleMaterialViewModel::class.java)
    }
    private val studioViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(ImageStudioViewModel::class.java)
    }

    /**
     * Built lazily from this fragment, attached to the grid in initRecyclerView and asked to
     * report in onUserInvisible, so it must not be touched before the view exists.
     */
    val tracker: VisibleItemScrollListener<String> by lazy {
        TrackerFactory(this)()
    }

    /**
     * Assigned in onCreateView; any access before that throws, including from the lazy tracker's
     * callers.
     */
    lateinit var binding: FragmentDoodlePagerBinding

    /**
     * Must be set before onViewCreated runs; if it stays null the grid receives a null list and
     * the collection observer does nothing.
     */
    var doodleCategory: DoodleCategory? = null
    /**
     * True from the start of the prompt animation until collectDefaultMaterial clears it; while
     * true, showPromptIfNeed will not show the empty-collection view over the prompt.
     */
    private var promptShown: Boolean = false
    var index = 0

    override fun onCreateView(
        @NonNull inflater: LayoutInflater,
        @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDoodlePagerBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Stamps the fixed default material as collected, persists it, adds it to the collection
     * category and then tears the prompt down. If the repository has no such material, none of
     * this runs, so the prompt stays visible and busy stays true.
     */
    fun collectDefaultMaterial() {
        val repository = NewDoodleRepository
        val material = repository.getMaterialById("BP_BRU_00000005")
        if (material != null) {
            material.collectTime = System.currentTimeMillis()
            material.collectState = 1
            repository.updateDoodleInDb(material)
            updateCollectionState(material)
            ViewUtils.gone(binding.promptView.root)
            mViewModel.busy.value = false
            promptShown = false
        }
    }

    /**
     * Keeps the in-memory "-1" list in step with one material's collected flag, then always posts
     * the material to collectChangeEvent, even when that category is missing.
     */
    private fun updateCollectionState(doodle: DoodleMaterial) {
        val repository = NewDoodleRepository
        // "-1" is the collection category
        val category = repository.getCategoryById("-1")
        if (category != null) {
            if (doodle.collectState != 1) {
                // Matched by id because the stored entry may be a different instance from the one
                // passed in.
                val doodleOld = category.materials?.firstOrNull { it.id == doodle.id }
                if (doodleOld != null) {
                    category.materials?.remove(doodleOld)
                }
            } else {
                category.materials?.apply {
                    if (!contains(doodle)) {
                        // Inserted at index 0 so the most recently collected item appears first;
                        // the contains check uses equals to avoid duplicates.
                        add(0, doodle)
                    }
                }
            }
        }
        mViewModel.collectChangeEvent.value = doodle
    }

    private fun initRecyclerView() {
        val doodles = doodleCategory?.materials

        binding.rv.layoutManager = GridLayoutManager(hostActivity, 5)
        binding.rv.addItemDecoration(StickerItemDecoration())
        binding.rv.adapter = mAdapter
        tracker.attachTo(binding.rv)
        mAdapter.addItemsWithType(doodles, DoodleViewHolder::class.java, true)
        // Both branches return true, whether the tap is refused because of the layer limit or
        // turned into a selection.
        mAdapter.registerInterceptor(DoodleMaterial::class.java) { _, entity ->
            if (studioViewModel.layerManager.isLayerLimitReached()) {
                ToastUtils.showShortRes(ResSTRING.t_layers_limited)
            } else {
                val categoryId = doodleCategory?.categoryId
                // A null category id falls back to "-2" in the published selection.
                val selection = DoodleSelection(entity, categoryId ?: "-2")
                mViewModel.selectionEvents.value = selection
            }
            true
        }
        mAdapter.setSelectListener(object : BaseViewHolder.ItemSelectListener {
            override fun onItemSelected(longClick: Boolean, index: Int, item: ItemWrapper<Any>) {
                // Only long presses do anything in this listener.
                if (longClick) {
                    val material = item.entity as DoodleMaterial
                    val repository = NewDoodleRepository
                    // The stored copy decides the toggle, and its result is copied back onto the
                    // adapter item so the grid and the database agree. If nothing is stored, the
                    // item keeps its state, but the vibration and collectChangeEvent still happen.
                    val dbMaterial = repository.getMaterialById(material.id)
                    if (dbMaterial != null) {
                        if (dbMaterial.collectState == 1) {
                            dbMaterial.collectState = 0
                            // Un-collecting also clears the timestamp to 0.
                            dbMaterial.collectTime = 0L
                        } else {
                            dbMaterial.collectState = 1
                            dbMaterial.collectTime = System.currentTimeMillis()
                        }
                        material.collectState = dbMaterial.collectState
                        material.collectTime = dbMaterial.collectTime
                        repository.updateDoodleInDb(dbMaterial)
                    }
                    VibratorUtil.vibrate(8)
                    updateCollectionState(material)
                }
            }
        })
        // Re-applies the current shared selection, for example when the page's view is recreated.
        mAdapter.selectByData(mViewModel.selectionLive.value)
    }

    private fun observeLiveData() {
        val materialRepository = NewDoodleRepository
        val resourceLiveData = materialRepository.getDoodleDownloader()
        resourceLiveData.successEvent().observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<DoodleMaterial>() {
            override fun onValue(data: DoodleMaterial?) {
                // Only a material found by id in this page's own category is refreshed, and it is
                // this category's instance that gets passed to the adapter.
                data?.apply {
                    doodleCategory?.apply {
                        val fitItem = materials?.find { it.id == data.id }
                        if (fitItem != null) {
                            mAdapter.refreshByData(fitItem)
                        }
                    }
                }
            }
        })

        resourceLiveData.progressEvent().observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<DoodleMaterial>() {
            override fun onValue(data: DoodleMaterial?) {
                mAdapter.refreshByData(data)
            }
        })

        // A negative position means the selected doodle is not on this page, so no scroll happens.
        // The scroll is posted so that it runs after the adapter update has been laid out.
        mViewModel.selectionLive.observe(viewLifecycleOwner, Observer {
            val doodle = it?.doodle
            mAdapter.selectByData(doodle)
            val selectedPosition = mAdapter.getSelectedPosition()
            if (selectedPosition >= 0) {
                binding.rv.post {
                    binding.rv.smoothScrollToPosition(selectedPosition)
                }
            }
        })

        // Example: a long press on item X in category A toggles X. updateCollectionState has
        // already put X into or taken it out of the "-1" list. The "-1" page then reloads its
        // whole list, rechecks the prompt and reselects, while page A copies the new state onto
        // its own X and refreshes it.
        mViewModel.collectChangeEvent.observe(viewLifecycleOwner, Observer {
            if (doodleCategory != null) {
                if (it != null
                    && doodleCategory!!.categoryId == "-1"
                ) {
                    mAdapter.addItemsWithType(doodleCategory?.materials, DoodleViewHolder::class.java, true)
                    showPromptIfNeed()
                    val selection = mViewModel.selectionLive.value
                    if (selection != null) {
                        mAdapter.selectByData(selection.doodle)
                    }
                } else if (it != null) {
                    val fitItem = doodleCategory?.materials?.find { dm -> dm.id == it.id }
                    if (fitItem != null) {
                        fitItem.collectTime = it.collectTime
                        fitItem.collectState = it.collectState
                        mAdapter.refreshByData(fitItem)
                    }
                }
            }
        })

        // Any change in loading state rechecks whether the collection page needs the prompt or the
        // empty view.
        mViewModel.loading.observe(viewLifecycleOwner, Observer {
            showPromptIfNeed()
        })
    }

    @SuppressLint("RestrictedApi")
    private fun showPromptIfNeed() {
        // There are three outcomes: play the prompt animation, show the empty-collection view, or
        // hide that view. Only the "-1" category with an empty list can reach the first two.
        val categoryId = doodleCategory?.categoryId
        // Collection category with nothing collected yet
        if (categoryId == "-1"
            && doodleCategory?.materials?.isEmpty() == true) {
            val config = DoodleConfig.INSTANCE
            if (!config.shouldPlayCollectAnim()) {
                // Marked before the animation starts, and promptShown is raised at the same point.
                config.markCollectAnimShown()
                promptShown = true
                val material = NewDoodleRepository.getMaterialById("BP_BRU_00000005")
                // The coloured background is sized to one grid cell so that the prompt lines up
                // with the grid.
                ViewUtils2.setWidth(binding.promptView.flColorBg, StickerItemDecoration.itemWidth)
                ViewUtils2.setHeight(binding.promptView.flColorBg, StickerItemDecoration.itemWidth)
                // busy stays true until collectDefaultMaterial resets it at the end or
                // cancellation of the animation.
                mViewModel.busy.value = true
                GlideProxy.with(hostActivity)
                    .load(material?.icon)
                    .placeholder(ResDRAWABLE.edit_doodle_default_icon)
                    .into(binding.promptView.ivIcon)
                ViewUtils.visible(binding.promptView.root)
                // Posted so the root has been laid out and has a real width; reading it right
                // after making it visible could give 0.
                binding.promptView.root.post(object : Runnable {
                    override fun run() {
                        val width = binding.promptView.root.width.toFloat()
                        // The three values are spread evenly over the run. With a width of 400,
                        // the icon moves 200 → 100 → 100 and the text moves 400 → 400 → 100, so
                        // the text slides in only during the second half. The background alpha
                        // stays at 1 for the first half, then fades to 0.
                        val iconAnim = ObjectAnimator.ofFloat(binding.promptView.ivIcon, "translationX",
                            width / 2, width / 4, width / 4)
                        val textAnim = ObjectAnimator.ofFloat(binding.promptView.tvName, "translationX", width, width,
                            width / 4)
                        val colorGoneAnim = ObjectAnimator.ofFloat(binding.promptView.flColorBg, "alpha",
                            1f, 1f, 0f)
                        // The value is 1 for the first half and drops to 0 soon after the halfway
                        // point, which swaps the magic image for no image.
                        val magicAnim = ValueAnimator.ofInt(1, 1, 0)
                        magicAnim.addUpdateListener {
                            val magic = it.animatedValue as Int
                            binding.promptView.ivMagic.setImageResource(if (magic == 1) {
                                ResDRAWABLE.b_png_doodle_old_bottom_bar_magic
                            } else {
                                0
                            })
                        }
                        val animatorSet = AnimatorSet()
                        animatorSet.playTogether(colorGoneAnim, magicAnim,
                            iconAnim, textAnim)
                        // The duration applies to all four children; with the 500 ms start delay,
                        // the prompt ends about 1.5 s after it starts.
                        animatorSet.duration = 1000
                        animatorSet.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(p0: Animator?) {

                            }

                            override fun onAnimationEnd(p0: Animator?) {
                                // collectDefaultMaterial hides the prompt root. The translations
                                // and image are then reset so a later run starts from the base
                                // layout.
                                collectDefaultMaterial()
                                ViewUtils.gone(binding.promptView.flColorBg)
                                binding.promptView.tvName.translationX = 0f
                                binding.promptView.ivIcon.translationX = 0f
                                binding.promptView.ivMagic.setImageResource(0)
                            }

                            override fun onAnimationCancel(p0: Animator?) {
                                // Cancellation still collects the default material, so the
                                // collection never stays empty once the prompt has begun.
                                collectDefaultMaterial()
                                binding.promptView.tvName.translationX = 0f
                                binding.promptView.ivIcon.translationX = 0f
                                binding.promptView.ivMagic.setImageResource(0)
                            }

                            override fun onAnimationStart(p0: Animator?) {

                            }

                        })
                        animatorSet.startDelay = 500
                        animatorSet.start()
                    }
                })
            } else if (!promptShown) {
                // The empty view appears only when this fragment has not started the prompt
                // animation.
                ViewUtils.visible(binding.emptyDoodleCollect.root)
            }
        } else {
            // Any other category, or a non-empty collection, hides the empty view.
            ViewUtils.gone(binding.emptyDoodleCollect.root)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(@NonNull view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The grid and adapter are set up before the observers, so the selection and collection
        // observers find a filled adapter.
        initRecyclerView()
        observeLiveData()
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
        // Runs whenever the page stops being visible to the user, using the grid's current state.
        tracker.reportVisible(binding.rv)
    }

    // Read by the tracker factory, which lives in its own class.
    val viewModel: DoodleMaterialViewModel
        get() = mViewModel
}
