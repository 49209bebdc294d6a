package com.elrovio.studio.function.bodyshape

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.databinding.FragmentStudioBodyShapeBinding
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.effect.bodyshape.BodyShapeEffect
import com.elrovio.studio.effect.bodyshape.BodyShapeEnum
import com.elrovio.studio.effect.bodyshape.BodyShapeValue
import com.elrovio.studio.function.BaseSubFragment
import com.elrovio.widget.recycler.MultiTypeAdapter

/**
 * The body reshape screen: a row of shapes (slim, legs, arms, height, breast, waist, shoulder),
 * one slider for the selected shape's strength, rendered by [BodyShapeProcessor].
 */
class BodyShapeFragment : BaseSubFragment() {

    /**
     * Bound in onCreateView; selectEntity and onGlReady's posted task use it, so they need the
     * view created first.
     */
    lateinit var mViewBinding: FragmentStudioBodyShapeBinding

    /**
     * Created on first use and scoped to this fragment, so it outlives configuration changes
     * together with the fragment.
     */
    val viewModel: BodyShapeViewModel by lazy { ViewModelProvider(this).get(BodyShapeViewModel::class.java) }

    /** The shape the slider edits; null while every shape is disabled. */
    var currentEntity: BodyShapeValue? = null

    var processor: BodyShapeProcessor? = null

    override val effectResult: BaseEffect
        get() = viewModel.effect

    override fun restoreEffect(effect: BaseEffect) {
        // Throws ClassCastException for any effect that is not a BodyShapeEffect.
        viewModel.effect = effect as BodyShapeEffect
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentStudioBodyShapeBinding.inflate(inflater)
        mViewBinding.setFragment(this)
        val recyclerView = mViewBinding.recyclerView
        val adapter = MultiTypeAdapter(mActivity)
        recyclerView.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        recyclerView.addItemDecoration(ItemSpacingDecoration())
        // One item per BodyShapeEnum value, in enum order. Each item is the very object held in
        // the effect's baseShapes, so an edit through the list changes the effect directly.
        adapter.addItemsWithType(BodyShapeEnum.values().map { viewModel.shapeEntities.get(it.id) }, BodyShapeHolder::class.java, true)
        adapter.registerInterceptor(BodyShapeValue::class.java, ShapeClickListener<Any>(recyclerView, this))
        recyclerView.adapter = adapter
        mViewBinding.seekBar.addListener(SeekBarChangeListener(this))
        addAnimatedView(mViewBinding.contrast)
        return mViewBinding.root
    }

    override fun onGlReady() {
        val bodyShapeProcessor = BodyShapeProcessor()
        // Added to the effect chain before init, and kept in processor only once init returns.
        // releaseGlResources releases it.
        addEffectProcessor(bodyShapeProcessor)
        bodyShapeProcessor.init()
        processor = bodyShapeProcessor
        // The list and slider are touched on the main thread.
        mViewBinding.root.post(SelectFirstTask(bodyShapeProcessor, this))
    }

    /** Makes [entity] the edited shape: the list marks it and the slider shows its strength. */
    fun selectEntity(entity: BodyShapeValue) {
        currentEntity = entity
        (mViewBinding.recyclerView.adapter as MultiTypeAdapter).selectByData(entity)
        // The strength times 100, truncated rather than rounded: 0.357 becomes 35.
        mViewBinding.seekBar.setProgress((entity.alphaValue * 100).toInt())
    }

    override fun releaseGlResources() {
        // Released before the base class releases the rest. Cleared, so a second call does nothing
        // here.
        processor?.release()
        processor = null
        super.releaseGlResources()
    }
}
