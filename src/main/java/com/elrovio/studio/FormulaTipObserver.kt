package com.elrovio.studio

import androidx.lifecycle.Observer
import com.elrovio.util.gone
import com.elrovio.util.visible

class FormulaTipObserver(private val model: ImageStudioViewModel,
                         private val activity: ImageStudioActivity) : Observer<Boolean> {

    /**
     * The tip hides after 3 seconds; repeated changes queue more hide callbacks on the shared
     * handler.
     */
    override fun onChanged(t: Boolean?) {
        activity.mViewBinding.formulaTip.root.visible()
        model.handler.postDelayed({
            activity.mViewBinding.formulaTip.root.gone()
        }, 3000L)
    }
}
