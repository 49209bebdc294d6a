package com.elrovio.studio.formula

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.databinding.FormulaSubTabBinding
import com.elrovio.studio.ImageStudioViewModel
import com.elrovio.studio.sub.BaseSubTabFragment
import com.elrovio.widget.dialog.common.CommonDialog
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.res.provider.ResSTRING

/**
 * The studio's formula tab (the template tab): the formulas the formula repository loaded, a shop entry, and the
 * tapped (or shop-picked) formula applied to the studio's picture through the formula view model.
 */
class FormulaFragment : BaseSubTabFragment() {

    /**
     * Activity-scoped, so this tab works on the studio's own picture and layers.
     */
    val viewModel: ImageStudioViewModel by lazy {
        ViewModelProvider(ownerActivity).get(ImageStudioViewModel::class.java)
    }

    /**
     * Also activity-scoped: the selected formula and the loaded list outlive this tab's view.
     */
    private val formulaViewModel: FormulaViewModel by lazy {
        ViewModelProvider(ownerActivity).get(FormulaViewModel::class.java)
    }

    /** How the next formula comes in: one picked in the shop is scrolled to in the list. */
    val formulaState = FormulaState()

    private lateinit var binding: FormulaSubTabBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormulaSubTabBinding.inflate(inflater, container, false)
        binding.setFragment(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabTitleText.setText(ResSTRING.formula_shop)
        binding.tabTitleText.setOnClickListener(ShopClickListener(this))
        val adapter = MultiTypeAdapter(context)
        binding.thirdRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.thirdRecycler.adapter = adapter
        adapter.registerInterceptor(JsFormula::class.java, object : MultiTypeAdapter.TypeInterceptor<JsFormula> {
            override fun intercept(position: Int, item: JsFormula): Boolean {
                // Tapping the formula already applied does nothing. Another one is applied with
                // replaceExisting false.
                if (isFormulaDifferent(item.formulaId)) {
                    applyFormula(item, false)
                }
                return true
            }
        })
        // A null event shows an empty list. Only the second element of the pair is listed.
        formulaViewModel.formulaRepoDataEvent.observe(viewLifecycleOwner, Observer { data ->
            adapter.items = ItemListBuilder.create().addTyped(data?.second ?: emptyList(), FormulaViewHolder::class.java).items
        })
        formulaViewModel.formulaSelectEvent.observe(viewLifecycleOwner, Observer { position ->
            if (position != null && position >= 0) {
                binding.thirdRecycler.scrollToPosition(position)
            }
        })
    }

    /** True when the formula with this id is not the one applied now. */
    fun isFormulaDifferent(formulaId: String?): Boolean = formulaViewModel.selectedFormula?.formulaId != formulaId

    /**
     * Applies the formula to the studio's picture; with no picture in the studio the user is asked
     * to add one from the album first, and the formula applies once it is in.
     */
    fun applyFormula(formula: JsFormula?, replaceExisting: Boolean, dismissAfter: Boolean = false) {
        if (formula == null) {
            return
        }
        val picture = viewModel.pictureLayer
        if (picture == null) {
            // The listener carries every argument, so the same apply can run once a picture is
            // added.
            CommonDialog.showConfirmDialog(getString(ResSTRING.formula_add_picture), getString(ResSTRING.ok),
                ApplyFormulaDialogListener(this, formula, replaceExisting, dismissAfter), getString(ResSTRING.cancel))
            return
        }
        // Read and reset before applying, so the shop mark covers this one formula only.
        val fromShop = formulaState.isFromShop()
        formulaState.setFromShop(false)
        formulaViewModel.applyFormula(formula, picture, viewModel.layerManager, replaceExisting, true, fromShop)
        formulaViewModel.recordRecentFormula(formula)
        // isAdded skips a fragment already gone. commitAllowingStateLoss lets the removal go
        // through after the state has been saved.
        if (dismissAfter && isAdded) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    /** Whether the formula being applied was picked in the formula shop. */
    class FormulaState {
        private var fromShop = false

        fun setFromShop(fromShop: Boolean) {
            this.fromShop = fromShop
        }

        fun isFromShop(): Boolean = fromShop
    }
}
