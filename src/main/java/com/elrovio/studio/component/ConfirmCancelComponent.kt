/*
 * Provides a bar with confirm and cancel buttons, a module label and a help icon, all driven by
 * shared view models. After initOwners obtains the view models, the label and the icon's
 * visibility follow the selected sub-module, the icon's opacity follows the manual flag, and
 * button taps are published as true values on the confirm and cancel events. A help tap opens
 * either the soft-focus guide dialog or the help activity, with a type number chosen per
 * sub-module. initOwners must run before any help tap, because the view model field is lateinit.
 */
package com.elrovio.studio.component

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import com.elrovio.beautymain.activity.BeautyHelpActivity
import com.elrovio.beautyplus.databinding.ConfirmCancelComponentBinding
import com.elrovio.studio.sub.SubModuleEnum
import com.elrovio.studio.sub.SubModuleEnum.*
import com.elrovio.util.ResourceUtil
import com.elrovio.util.getResString as getDisplayText
import com.elrovio.util.ViewUtils.gone as hide
import com.elrovio.util.ViewUtils.visible as show
import com.elrovio.widget.dialog.common.ViewPagerDialog
import com.res.ANRTrace
import com.res.provider.ResDRAWABLE
import com.res.provider.ResSTRING
import app.core.context.AppContext
import app.settings.BeautySettings

class ConfirmCancelComponent : ComponentView {

    private val viewBinding: ConfirmCancelComponentBinding
    private lateinit var confirmCancelViewModel: ConfirmCancelViewModel

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)


    init {
        viewBinding = ConfirmCancelComponentBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    /**
     * 设置手动对帮助按钮的显示
     */
    fun setHelpIconVisible(show: Boolean) {
        // Only opacity changes here: the icon keeps its visibility and layout. The show/hide in
        // initOwners separately decides whether the sub-module has help at all.
        if (show) viewBinding.ivHelp.alpha = 1f
        else viewBinding.ivHelp.alpha = 0f
    }

    fun onHelpClicked() {
        // DeFocus has no help type number, so it gets the in-place guide dialog instead of the
        // help activity.
        if (confirmCancelViewModel.subModule.value == SubModuleEnum.DeFocus) {
            showSoftFocusGuide()
        } else {
            openBeautyHelp()
        }
    }

    override fun initOwners(storeOwner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner) {
        confirmCancelViewModel =
            obtainViewModel(ConfirmCancelViewModel::class.java)
        confirmCancelViewModel.subModule.observe(lifecycleOwner, Observer {
            viewBinding.tvName.text = getDisplayText(it.moduleName)
            // The icon is visible for DeFocus or any module with a help type. For example, Smooth
            // maps to 2 and shows the icon, while a module that falls to else gets -1 and hides
            // it.
            if (isHelpAvailable(confirmCancelViewModel.subModule.value)) {
                show(viewBinding.ivHelp)
            } else {
                hide(viewBinding.ivHelp)
            }
        })

        // When the manual flag is true the icon gets full opacity; when it is false the icon
        // becomes transparent.
        val autoManualViewModel = obtainViewModel(AutoManualComponent.AutoManualViewModel::class.java)
        autoManualViewModel.manualLiveData.observe(lifecycleOwner, Observer {
            setHelpIconVisible(it)
        })

        // Each tap sets true again. LiveData notifies observers on every setValue, so repeated
        // taps still reach listeners even though the value never changes.
        viewBinding.confirmButton.setOnClickListener { confirmCancelViewModel.confirmEvent.value = true }
        viewBinding.cancelButton.setOnClickListener { confirmCancelViewModel.cancelEvent.value = true }
        viewBinding.ivHelp.setOnClickListener {
            // The icon stays laid out when auto mode hides it through alpha 0, so it can still
            // receive taps; the alpha check keeps a transparent icon from opening help.
            if (it.alpha != 0f) onHelpClicked()
        }
    }

    fun setLabelName(name: String) {
        viewBinding.tvName.text = name
    }

    /**
     * 打开功能帮助界面
     */
    private fun openBeautyHelp() {
        // The cast requires this view to have been created with an Activity context; any other
        // context throws ClassCastException here.
        val activity = context as Activity
        val intent = Intent(activity, BeautyHelpActivity::class.java)
        intent.putExtra("EXTRA_KEY_HELP_TYPE", helpTypeOf(confirmCancelViewModel.subModule.value))
        activity.startActivity(intent)
        // Fades the help screen in and gives the current screen no exit animation.
        activity.overridePendingTransition(android.R.anim.fade_in, 0)
    }

    /**
     * 检测当前的子模块是否有对应的帮助教程
     */
    private fun isHelpAvailable(subModuleEnum: SubModuleEnum?): Boolean {
        return subModuleEnum == SubModuleEnum.DeFocus || helpTypeOf(subModuleEnum) != -1
    }


    /**
     * 软件美颜帮助，新提示框
     **/
    private fun showSoftFocusGuide() {
        ViewPagerDialog.Builder()
            .setTitlesArray(
                ResourceUtil.getString(ResSTRING.ajust_the_effect_area),
                ResourceUtil.getString(ResSTRING.try_more_effect)
            )
            .setImagesArray(ResDRAWABLE.edit_softfocus_icon_guide_red, ResDRAWABLE.edit_softfocus_icon_guide)
            .setShowDots(true)
            .build()
            .show()
        // Writes false under this key each time the guide is shown, including when it is shown
        // through showVideoTip.
        BeautySettings.setFlagEnabled(AppContext.context(), "SP_KEY_SHOW_SOFT_FOCUS_VIDEO", false)
    }


    /**
     * [SubModuleEnum]对应的帮助类型type
     */
    private fun helpTypeOf(subModuleEnum: SubModuleEnum?): Int {
        // Null and every sub-module not listed below, DeFocus included, give -1, which
        // isHelpAvailable reads as having no help page.
        var typeOfSubModule = -1
        if (subModuleEnum != null) {
            typeOfSubModule = when (subModuleEnum) {
                // The numbers are the help page's features (BeautyHelpActivity.FEATURE_*), each module
                // on its own row: Smooth 2 ... Teeth whiten 14, Clean oil (oiliness) 15.
                Smooth -> 2
                Tones -> 3
                Remold -> 4
                Acne -> 5
                RemoveWrinkle -> 6
                Slim -> 7
                CleanOil -> 15
                Countouring -> 8
                Lipstick -> 9
                EyeEnlarge -> 10
                NoseSwing -> 11
                EyeBrightness -> 12
                DarkCircles -> 13
                TeethWhiten -> 14
                ShapeBack -> 16
                else -> -1
            }
        }
        return typeOfSubModule
    }


    /** Shows the soft-focus guide, as the soft-focus screen does once on entering manual mode. */
    fun showVideoTip() = showSoftFocusGuide()

    /**
     * Exposes its holders as MutableLiveData, so the view and other code can both write to and
     * observe the same instances.
     */
    class ConfirmCancelViewModel(application: Application) : AndroidViewModel(application) {

        private val confirmLiveData = MutableLiveData<Boolean>()
        private val cancelLiveData = MutableLiveData<Boolean>()
        private val subModuleLiveData = MutableLiveData<SubModuleEnum>()

        val confirmEvent: MutableLiveData<Boolean>
            get() = confirmLiveData

        val cancelEvent: MutableLiveData<Boolean>
            get() = cancelLiveData

        val subModule: MutableLiveData<SubModuleEnum>
            get() = subModuleLiveData


    }
}
