/*
 * Builds a lambda that hides the formula version tip when it is invoked later.
 */
package com.elrovio.studio

import com.elrovio.util.gone

private fun HideFormulaTipAction(activity: ImageStudioActivity) = { // 隐藏公式tip
    activity.mViewBinding.formulaVersionBinding.root.gone()
}
