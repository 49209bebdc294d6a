/*
 * Lets the user choose a teeth correction level of none, natural or advanced for each detected
 * face, and renders the chosen level through a TeethCorrectionFilter. onViewCreated sets up the
 * buttons, face fallback, optional face picker and a starting level from a deep link. onGlReady
 * then builds the processor and renders the first pass. Button clicks and face-change events go
 * through changeTeethCorrectStrength. That method stores the level per face in effect and
 * re-renders, but it does nothing until onGlReady has set processor. onClickConfirm turns the
 * stored levels into analytics before handing off to the base class.
 */
package com.elrovio.studio.function

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.settings.SubscribeManager
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.beautyplus.databinding.FragmentStudioTeethCorrectBinding
import com.elrovio.easyeditor.utils.opengl.FboEntity
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.statistics.AppsFlyerController
import com.elrovio.studio.StudioLayoutSizes
import com.elrovio.studio.effect.BaseEffect
import com.elrovio.studio.effect.CountEffect
import com.elrovio.studio.effectrender.TeethCorrectionFilter
import com.elrovio.studio.layer.MultiFaceSelectLayer
import com.elrovio.studio.processor.MultiFaceEffectProcessor
import app.core.context.AppContext

class TeethCorrectFragment : BaseSubFragment() {
	private var processor: MultiFaceEffectProcessor<TeethCorrectionFilter>? = null
	/**
	 * Backs topOffset and starts at the layout's item height; the local strength variables in
	 * other methods hide this field.
	 */
	private var strength = StudioLayoutSizes.INSTANCE.itemHeight.toFloat()
	private var faceSelectLayer: MultiFaceSelectLayer? = null

	override var topOffset: Float
		get() = strength
		set(value) {
			strength = value
		}

	/**
	 * Holds one level per face index, keyed by studioViewModel.selectedIndex; it starts with no
	 * entries.
	 */
	var effect: CountEffect = CountEffect().apply {
		counts.clear()
	}

	init {
		visible = true
	}

	override fun showViews() {
		super.showViews()
		// The face picker is added at alpha 0 in onViewCreated and only becomes visible here.
		faceSelectLayer?.layerView?.alpha = 1f
	}

	override fun onClickConfirm() {
		val params = HashMap<String, String>(4)
		// Only the first non-zero level is reported: 1 (advanced) and 2 (natural) get their own
		// labels, and anything else, including no level set, gets the third.
		val strength = when (effect.firstNonZero) {
			1 -> "加强"
			2 -> "自然"
			else -> "未使用"
		}
		params.put("牙齿矫正效果", strength)
		val bought = if (SubscribeManager.isSubscribed()) "是" else "否"
		params.put("是否购买", bought)
		AnalyticsAgent2.logEventInternal("beau_teeth_correction_yes", params)
		AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "part_beauty")
		AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "Sub_related_event")
		super.onClickConfirm()
	}

	override val effectResult: BaseEffect
		get() = effect

	override fun releaseGlResources() {
		super.releaseGlResources()
	}

	override fun restoreEffect(baseEffect: BaseEffect) {
		effect = baseEffect as CountEffect
	}

	private lateinit var mViewBinding: FragmentStudioTeethCorrectBinding

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		mViewBinding = FragmentStudioTeethCorrectBinding.inflate(inflater)
		mViewBinding.fragment = this
		return mViewBinding.root
	}

	override fun onGlReady() {
		// Loading is true while the processor is set up, and false once it is.
		studioViewModel.loadingEvent.postValue(true)
		// The filter is sized to the loaded bitmap, so imageData must already be filled in when GL
		// becomes ready.
		val processor = TeethCorrectProcessor(
			this,
			TeethCorrectionFilter(studioViewModel.imageData.bitmapWidth, studioViewModel.imageData.bitmapHeight)
		)
		addEffectProcessor(processor)
		with(processor.renderProxy as TeethCorrectionFilter) {
			// Draws the level already stored for the selected face, for example the one set from
			// the deep link in onViewCreated.
			val count = effect.getCount(studioViewModel.selectedIndex)
			setMode(count)
			applyPass(processor.srcFBOEntity, outputFbo)
		}
		processor.requestRender()
		// Assigned only after the first render, so level changes made before this point are
		// dropped by changeTeethCorrectStrength.
		this.processor = processor
		studioViewModel.loadingEvent.postValue(false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		addAnimatedView(mViewBinding.contrast)
		addAnimatedView(mViewBinding.preview)
		val hasMultiFaces = studioViewModel.detectData.faceDataBox.faceCount > 1
		val selectionData = studioViewModel.detectData.faceDataBox.faceEnableArray
		// If the current face can't be selected, fall back to the first selectable one
		if (selectionData != null && !selectionData[studioViewModel.selectedIndex]) {
			val selectedIndex = selectionData.indexOfFirst { it }
			if (selectedIndex >= 0) {
				studioViewModel.selectedIndex = selectedIndex
			}
		}
		if (hasMultiFaces) {
			val selectLayer = object : MultiFaceSelectLayer(mActivity) {
				override fun isIndexSelectable(index: Int): Boolean {
					// A null enable array makes every face unselectable in the picker.
					return viewModel.detectData.faceDataBox.faceEnableArray?.get(index) == true
				}
			}
			addLayer(selectLayer)
			selectLayer.layerView.alpha = 0f
			faceSelectLayer = selectLayer
		}
		val link = deepLinkEntity
		var strength = if (link != null) {
			val getStrength = link.getParameterInt("strength")
			// Zero or negative values fall back to natural, so a deep link can't start at
			// STRENGTH_NONE.
			if (getStrength > 0) getStrength else STRENGTH_NATURAL
		} else {
			STRENGTH_NATURAL
		}
		// This runs before super.onViewCreated, so the level is stored for the face chosen by the
		// fallback above.
		effect.setCount(strength, studioViewModel.selectedIndex)
		mViewBinding.teethNatural.isSelected = true
		mViewBinding.teethNatural.setOnClickListener {
			// Clicking the button that is already selected does nothing, so the same level is
			// never re-rendered.
			if (!it.isSelected) {
				it.isSelected = true
				mViewBinding.teethNone.isSelected = false
				mViewBinding.teethAdvanced.isSelected = false
				changeTeethCorrectStrength(STRENGTH_NATURAL)
			}
		}
		mViewBinding.teethNone.setOnClickListener {
			if (!it.isSelected) {
				it.isSelected = true
				mViewBinding.teethAdvanced.isSelected = false
				mViewBinding.teethNatural.isSelected = false
				changeTeethCorrectStrength(STRENGTH_NONE)
			}
		}
		mViewBinding.teethAdvanced.setOnClickListener {
			if (!it.isSelected) {
				it.isSelected = true
				mViewBinding.teethNatural.isSelected = false
				mViewBinding.teethNone.isSelected = false
				changeTeethCorrectStrength(STRENGTH_ADVANCED)
			}
		}
		super.onViewCreated(view, savedInstanceState)
	}

	override fun onPostEnter() {
		super.onPostEnter()
		studioViewModel.selectedFaceEvent.observeWithVersion(viewLifecycleOwner, object : NoStickLiveData.VersionedObserver<Int>() {
			override fun onValue(value: Int?) {
				if (value != null) {
					processor?.selectFaceIndex(value)
					// The buttons are synced to the level stored for the new face; 0 and any
					// unknown value show as none.
					when (effect.getCount(value)) {
						STRENGTH_ADVANCED -> {
							mViewBinding.teethNone.isSelected = false
							mViewBinding.teethNatural.isSelected = false
							mViewBinding.teethAdvanced.isSelected = true
						}
						STRENGTH_NATURAL -> {
							mViewBinding.teethNone.isSelected = false
							mViewBinding.teethNatural.isSelected = true
							mViewBinding.teethAdvanced.isSelected = false
						}
						else -> {
							mViewBinding.teethNone.isSelected = true
							mViewBinding.teethNatural.isSelected = false
							mViewBinding.teethAdvanced.isSelected = false
						}
					}
					changeTeethCorrectStrength(effect.getCount(value))
				}
			}
		})
	}

	private fun changeTeethCorrectStrength(strength: Int) {
		// Read when the method is called, while selectedIndex is read later, inside the deferred
		// block.
		val isMultiFace = studioViewModel.detectData.faceDataBox.faceCount > 1
		this.processor?.let { processor ->
			runAfterDelay {
				with(processor.renderProxy as TeethCorrectionFilter) {
					setMode(strength)
					// The level is stored only once the delayed block runs, not at the moment of
					// the click.
					effect.setCount(strength, studioViewModel.selectedIndex)
					if (isMultiFace) {
						val faceFboEntity = processor.faceFbo
						// With several faces and no face FBO yet, no pass is applied, but a render
						// is still requested.
						if (faceFboEntity != null) {
							// None draws from the untouched source, while other levels draw from
							// the face FBO.
							if (strength == STRENGTH_NONE) {
								applyPass(processor.srcFBOEntity, outputFbo)
							} else {
								applyPass(faceFboEntity, outputFbo)
							}
						}
					} else {
						applyPass(processor.srcFBOEntity, outputFbo)
					}
					processor.requestRender()
				}
			}
		}
	}

	companion object {
		const val STRENGTH_NONE = 0
		/**
		 * These values match the labels that onClickConfirm maps from firstNonZero.
		 */
		const val STRENGTH_ADVANCED = 1
		const val STRENGTH_NATURAL = 2
	}

	class TeethCorrectProcessor(
		private val fragment: TeethCorrectFragment,
		renderProxy: TeethCorrectionFilter
	) : MultiFaceEffectProcessor<TeethCorrectionFilter>(renderProxy) {

		override fun applyFaceToRender(renderProxy: TeethCorrectionFilter, strength: Int, lastEffectFBOEntity: FboEntity) {
			// Passes the strength argument as the key to getCount, the same lookup that other
			// calls make with a face index.
			renderProxy.setMode(fragment.effect.getCount(strength))
		}
	}
}
