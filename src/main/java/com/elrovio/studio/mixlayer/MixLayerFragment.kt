/*
 * Shows a column of nine blend-mode labels and an opacity seek bar for the layer that currently
 * has focus. onViewCreated reads the focused layer from the studio view model, seeds the seek bar
 * from its alpha, builds one tagged TextView per blend type and highlights the layer's current
 * mode. Taps go through BlendModeClickListener, which writes the shared blendMode and
 * focusLayerInfo fields and then calls back into highlightSelectedMode. Slider moves write the
 * layer's alpha and request renders. The binding is set in onCreateView, so both the highlight and
 * the slider need onCreateView to have run first.
 */
package com.elrovio.studio.mixlayer

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.elrovio.beautyplus.BaseActivity
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.databinding.FragmentMixLayerBinding
import com.elrovio.studio.ImageStudioViewModel
import com.elrovio.studio.bean.FocusLayerInfo
import com.elrovio.util.ResourceUtil
import com.elrovio.widget.XSeekBar
import com.renvozo.library.device2.DeviceUtils
import com.renvozo.mtpasterrender.MTPasterRenderFilter.MtPsBlendType
import com.res.ANRTrace
import com.res.provider.ResCOLOR
import com.res.provider.ResDRAWABLE

class MixLayerFragment : BaseFragment() {

    companion object Factory {
        const val ARG_IMAGE_STYLE_TYPE = "IMAGE_STYLE_TYPE"

        /**
         * The style type is kept in the arguments bundle under ARG_IMAGE_STYLE_TYPE, which the
         * framework keeps when it recreates the fragment.
         */
        fun newInstance(styleType: Int): MixLayerFragment {
            ANRTrace.e(35368)
            val bundle = Bundle().apply {
                putInt(ARG_IMAGE_STYLE_TYPE, styleType)
            }
            val fragment = MixLayerFragment()
            fragment.arguments = bundle
            ANRTrace.a(35368)
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: FragmentMixLayerBinding
    /**
     * Resolved on first use with the activity as owner, so the fragment shares this instance with
     * the activity; mActivity must be a BaseActivity or the cast throws.
     */
    internal val studioViewModel by lazy {
        ANRTrace.e(18927)
        val viewModel = ViewModelProvider(mActivity as BaseActivity).get(ImageStudioViewModel::class.java)
        ANRTrace.a(18927)
        viewModel
    }
    /**
     * Activity-scoped in the same way, so both the mode and opacity reports and the event flags
     * reach the instance shared with the activity.
     */
    internal val imageStyleViewModel by lazy {
        ANRTrace.e(37722)
        val viewModel = ViewModelProvider(mActivity as BaseActivity).get(ImageStyleViewModel::class.java)
        ANRTrace.a(37722)
        viewModel
    }

    /**
     * Current selection, compared by equality with each label's tag; null until onViewCreated
     * copies the focused layer's mode, and while null no label is highlighted.
     */
    internal var blendMode: MtPsBlendType? = null
    /**
     * Taken once in onViewCreated; when null, clicks and slider moves still update the UI and
     * render requests but change no layer.
     */
    internal var focusLayerInfo: FocusLayerInfo? = null

    /**
     * Walks every child of mixModeRv and skips any that are not TextViews. The label whose tag
     * equals blendMode turns bold with the selected background and is scrolled into view. All
     * other labels are reset, so calling this after any change leaves at most the matching label
     * styled.
     */
    internal fun highlightSelectedMode() {
        ANRTrace.e(19734)
        mViewBinding.mixModeRv.let { container ->
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                when (child) {
                    is TextView -> {
                        if (child.tag == blendMode) {
                            child.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            child.setBackgroundResource(ResDRAWABLE.radius_4_f5f5f5_333333)
                            ensureVisibleInScroll(child)
                        } else {
                            child.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            child.setBackgroundResource(ResDRAWABLE.radius_4_f5f5f5)
                        }
                    }
                }
            }
        }
        ANRTrace.a(19734)
    }

    private fun ensureVisibleInScroll(target: View) {
        ANRTrace.e(19735)
        // Posted so the measurement runs after layout. With global coordinates, a label top of 900
        // px, a height of 40 and a root bottom of 920 give a downward scroll of 20 px. A label
        // already inside the root's bottom edge causes no scroll.
        target.post {
            ANRTrace.e(15522)
            val globalVisibleRect = Rect()
            target.getGlobalVisibleRect(globalVisibleRect)

            val boundary = Rect()
            mViewBinding.root.getGlobalVisibleRect(boundary)
            if (globalVisibleRect.top + target.height > boundary.bottom) {
                mViewBinding.scrollView.smoothScrollBy(0, (globalVisibleRect.top + target.height) - boundary.bottom)
            }
            ANRTrace.a(15522)
        }
        ANRTrace.a(19735)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ANRTrace.e(19731)
        mViewBinding = FragmentMixLayerBinding.inflate(inflater).apply {
            // Gives the binding's fragment variable this fragment.
            this.fragment = this@MixLayerFragment
        }
        val v = mViewBinding.root
        ANRTrace.a(19731)
        return v
    }

    override fun onDestroyView() {
        ANRTrace.e(19750)
        super.onDestroyView()
        ANRTrace.a(19750)
    }

    override fun onResume() {
        ANRTrace.e(19732)
        super.onResume()
        // Each resume sets both events back to false while this panel is showing.
        imageStyleViewModel.enableShadowEvent.value = false
        imageStyleViewModel.disableFuncEvent.value = false
        ANRTrace.a(19732)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ANRTrace.e(19733)
        super.onViewCreated(view, savedInstanceState)
        // Read once, so a focus change in the gesture layer later is not picked up by this view.
        focusLayerInfo = studioViewModel.canvasContainer.gestureLayer.focusLayerInfo
        // Alpha 0..1 maps to 0..100, so 0.35 gives 35; with no focused layer the bar shows 100.
        mViewBinding.seekBar.setProgress((100 * (focusLayerInfo?.alpha ?: 1F)).toInt())
        mViewBinding.mixModeRv.let { container ->
            listOf(
                    MtPsBlendType.MTPSBlend_Normal,
                    MtPsBlendType.MTPSBlend_Multiply,
                    MtPsBlendType.MTPSBlend_ColorDeep,
                    MtPsBlendType.MTPSBlend_Overlay,
                    MtPsBlendType.MTPSBlend_SoftLight,
                    MtPsBlendType.MTPSBlend_HardLight,
                    MtPsBlendType.MTPSBlend_Different,
                    MtPsBlendType.MTPSBlend_Screen,
                    MtPsBlendType.MTPSBlend_Divide,
            ).forEach { type ->
                container.addView(TextView(requireContext()).apply {
                    setPadding(
                            DeviceUtils.dpToPxInt(12f),
                            DeviceUtils.dpToPxInt(9.5f),
                            DeviceUtils.dpToPxInt(12f),
                            DeviceUtils.dpToPxInt(9.5f))
                    // Inside apply this assigns the fragment's blendMode, seeding the selection
                    // from the layer's mode; it repeats the same value for every label.
                    blendMode = focusLayerInfo?.mixMode
                    setTextColor(ResourceUtil.getColor(ResCOLOR.color_333333))
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    text = imageStyleViewModel.getBlendTypeName(type)
                    // The tag carries the blend type for both the highlight match and the click
                    // listener.
                    tag = type
                    setOnClickListener(BlendModeClickListener(type, container, this@MixLayerFragment))
                })
            }
        }

        // Runs after all nine labels exist, so the initial mode can be found and highlighted.
        highlightSelectedMode()

        mViewBinding.seekBar.addListener(object : XSeekBar.ProgressListener {
            override fun onProgressChanging(percent: Int, value: Float, fromUser: Boolean) {
                ANRTrace.e(25661)
                // The scroll offset is passed along so the bubble follows the seek bar inside the
                // scrolled content.
                imageStyleViewModel.updateBubblePos(mViewBinding.seekBar, value.toFloat(), mViewBinding.scrollView.scrollY.toFloat())

                // Percent maps back to alpha, so 42 gives 0.42.
                focusLayerInfo?.alpha = percent / 100F
                studioViewModel.engine.requestRender()
                ANRTrace.a(25661)
            }

            override fun onTouchRelease(percent: Int, value: Float, fromTouch: Boolean) {
                ANRTrace.e(25662)
                // On release the render is requested with true, the bubble is cleared and only the
                // final percent is reported, not each drag step.
                studioViewModel.engine.requestRender(true)
                imageStyleViewModel.updateBubblePos(null)
                imageStyleViewModel.reportMixTransparency(percent)
                ANRTrace.a(25662)
            }
        })
        ANRTrace.a(19733)
    }
}
