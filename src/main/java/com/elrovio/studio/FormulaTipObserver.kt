/*
 * Two LiveData observers drive tips on the studio screen. The first shows a tip on any change and
 * hides it three seconds later through the view model's handler. The second switches between the
 * update prompt and the formula version tip. It slides the tips bubble, layer selector and
 * undo/redo views up to make room for the tip, or back to zero when the tip leaves.
 */
package com.elrovio.studio

import androidx.lifecycle.Observer
import com.elrovio.util.gone
import com.elrovio.util.visible
import android.view.View
import androidx.core.view.doOnLayout
import com.elrovio.studio.component.UndoRedoComponent
import com.elrovio.studio.gesture.LayerSelectComponent
import com.elrovio.util.animateTranslation
import com.elrovio.util.dp
import com.elrovio.util.gone as hide
import com.elrovio.util.visible as show
import com.res.provider.ResID

class FormulaTipObserver(private val model: ImageStudioViewModel,
                         private val activity: ImageStudioActivity) : Observer<Boolean> {

    /**
     * Every change, whatever its value, shows the tip and posts a hide 3000 ms later; hides posted
     * earlier are not removed.
     */
    override fun onChanged(t: Boolean?) {
        activity.mViewBinding.formulaTip.root.visible()
        model.handler.postDelayed({
            activity.mViewBinding.formulaTip.root.gone()
        }, 3000L)
    }
}

/**
 * Shows the formula version tip, or the update prompt for states 0 and 1.
 */
private class FormulaVersionTipObserver(val activity: ImageStudioActivity) : Observer<Int> {
    override fun onChanged(it: Int?) {
        updateFormulaTips(it)
    }

    private fun updateFormulaTips(state: Int?) {
        // A null state is neither 0 nor 1, so it takes the else branch and shows the formula tip.
        if (state == 0 || state == 1) {
            activity.mViewBinding.ivUpdatePrompt.visibility = if (state == 0) View.GONE else View.VISIBLE

            val isFormulaVisible = activity.mViewBinding.formulaVersionBinding.root.visibility == View.VISIBLE
            if (isFormulaVisible) { //配方版本提示仍显示时，将其移出
                // The hide is passed as the animation's action rather than run at once, so the tip
                // stays visible while it slides 100dp out.
                activity.mViewBinding.formulaVersionBinding.root.animateTranslation(
                    100.dp().toFloat(),
                    action = { activity.mViewBinding.formulaVersionBinding.root.hide() }
                )
                // Zero offset undoes the lift applied in the else branch, returning these views to
                // their resting place.
                activity.mViewBinding.tipsBubbleView.animateTranslation(0f)
                activity.findViewCached<LayerSelectComponent>(ResID.layerSelectComponent).animateTranslation(0f)
                activity.findViewCached<UndoRedoComponent>(ResID.undoRedo).animateTranslation(0f)
            }
        } else {
            activity.mViewBinding.ivUpdatePrompt.hide()
            activity.mViewBinding.formulaVersionBinding.root.show()
            // Resets the tip's own offset, which an earlier slide-out left at 100dp.
            activity.mViewBinding.formulaVersionBinding.root.animateTranslation(0f)
            val padding = 10.dp().toFloat()
            val tipLine = ResID.layerSelectComponent

            // The layer manager is collapsed first if it is expanded, before the views are lifted.
            if (!activity.findViewCached<LayerSelectComponent>(tipLine).isCollapsed()) {
                activity.findViewCached<LayerSelectComponent>(tipLine).collapseLayerManage()
            }

            // Lift each view by the tip height less a 10dp overlap, e.g. a 60px tip with 10dp at
            // 3x density gives -(60-30) = -30px. The height is read once the shown tip is laid
            // out, as a tip shown from gone has no height yet.
            activity.mViewBinding.formulaVersionBinding.root.doOnLayout { tip ->
                val height = tip.height.toFloat()
                activity.mViewBinding.tipsBubbleView.animateTranslation(-(height - padding))
                activity.findViewCached<LayerSelectComponent>(tipLine).animateTranslation(-(height - padding))
                activity.findViewCached<UndoRedoComponent>(ResID.undoRedo).animateTranslation(-(height - padding))
            }
        }
    }
}
