/*
 * Row of a language list: bind fills the item layout through data binding, with the language name
 * localized by the adapter's LanguageViewModel above the same name from current resources. A
 * pinned wrapper counts as selected: it shows the select icon and primary text colour, while other
 * rows hide the icon and use gray.
 */
package com.elrovio.beautyplus.setting.language

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrovio.beautyplus.databinding.ItemLanguageBinding
import com.elrovio.util.ViewUtils
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.res.ANRTrace
import com.res.provider.ResCOLOR
import com.res.provider.ResLAYOUT

class LanguageViewHolder(context: Context?, group: ViewGroup?) : BaseViewHolder<LanguageMaterial>(context, group, ResLAYOUT.item_language) {
    /**
     * Bound lazily on first use to the already inflated itemView; the cast assumes item_language
     * is a data binding layout.
     */
    val mViewBinding: ItemLanguageBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(itemView) as ItemLanguageBinding
    }

    override fun bind(position: Int, data: ItemWrapper<LanguageMaterial>?, payloads: MutableList<Any>?) {
        ANRTrace.e(7725)
        super.bind(position, data, payloads)
        data?.let {
            it.data?.let { item ->
                val viewModel = adapter!!.payload as LanguageViewModel
                mViewBinding.tvName.text = viewModel.getLocalizedString(item.resIdValue, item.localeValue)
                // The second line resolves the same resource id through ViewUtils, without the
                // target locale.
                mViewBinding.tvSecondName.text = ViewUtils.getString(item.resIdValue)
                if (it.isPinned) {
                    ViewUtils.visible(mViewBinding.ifvSelect)
                    mViewBinding.tvName.setTextColor(ViewUtils.getColor(ResCOLOR.Primary_A))
                } else {
                    ViewUtils.gone(mViewBinding.ifvSelect)
                    mViewBinding.tvName.setTextColor(ViewUtils.getColor(ResCOLOR.Gray_A))
                }
            }
        }
        ANRTrace.a(7725)
    }
}
