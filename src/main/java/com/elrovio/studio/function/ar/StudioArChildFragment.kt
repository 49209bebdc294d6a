/*
 * Shows one AR material group from the parent fragment's ArGroupViewModel as a five-column grid,
 * picking the group by the "position" argument. onCreateView must read that argument before
 * onViewCreated's observers index the group list with it. When the group list arrives, the adapter
 * is rebuilt with a "normal" panel entry followed by the group's unrestricted materials. Taps on
 * either item type go to the view model. The view model's other LiveData streams refresh or select
 * matching rows, and its number stream scrolls the grid to the matching material.
 */
package com.elrovio.studio.function.ar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.util.ArMaterialUtils
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArPanelItem
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArSpacingDecoration
import com.elrovio.util.MainThread2
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.template.bean.ArMaterial
import com.renvozo.template.bean.ArMaterialGroup
import com.res.provider.ResID
import com.res.provider.ResSTRING

class StudioArChildFragment : BaseFragment() {

    /**
     * Keyed to the parent fragment, so every child fragment under the same parent gets the same
     * view model instance; the !! throws if this fragment is not nested.
     */
    val arViewModel by lazy {
        ViewModelProvider(parentFragment!!).get(ArGroupViewModel::class.java)
    }

    val adapter by lazy {
        MultiTypeAdapter(context)
    }

    val recyclerView by lazy {
        // Built on first access in onCreateView, so the fragment must already be attached for
        // context!! to succeed; padding equals the decoration spacing, and clipToPadding false
        // lets rows scroll through that padding.
        RecyclerView(context!!).apply {
            id = ResID.rv
            clipToPadding = false
            clipChildren = false
            setHasFixedSize(true)
            addItemDecoration(ArSpacingDecoration())
            setPadding(ArSpacingDecoration.spacing, ArSpacingDecoration.spacing,
                    ArSpacingDecoration.spacing, ArSpacingDecoration.spacing)
        }
    }

    var materialGroup: ArMaterialGroup? = null

    /**
     * Index into the group list; stays 0 when no arguments are set or the key is absent.
     */
    var position = 0

    override fun releaseAdapter() {
        super.releaseAdapter()
        adapter.refreshAll()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        arguments?.let {
            position = it.getInt("position")
        }
        // Since recyclerView is lazy, every later onCreateView returns this same RecyclerView
        // instance instead of a new one.
        return recyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = GridLayoutManager(context, 5)
        recyclerView.adapter = adapter

        arViewModel.getGroupListLiveData().observe(viewLifecycleOwner, object : Observer<List<ArMaterialGroup>?> {
            override fun onChanged(t: List<ArMaterialGroup>?) {
                t?.let {
                    // Assumes the emitted list has more than position entries; a shorter list
                    // makes t[position] throw.
                    materialGroup = t[position]
                    // The "normal" entry comes first, followed by the group's materials minus the restricted ones
                    adapter.setItems(ItemListBuilder.create()
                            .addTyped(arrayListOf(ArPanelItem(6, ResSTRING.if_look_normal)), ArIconViewHolder::class.java)
                            .addTyped(t[position].materials.toMutableList().let { list ->
                                list.removeAll { material -> ArMaterialUtils.isRestricted(material) }
                                // The filtered list is a copy from toMutableList, so the group's
                                // own materials are not changed; a group of 10 with 2 restricted
                                // gives 9 rows including the normal entry.
                                list
                            }, ArMaterialItemHolder::class.java)
                            .items)
                }
            }
        })

        adapter.registerInterceptor(ArMaterial::class.java, object : MultiTypeAdapter.TypeInterceptor<Any> {
            override fun intercept(position: Int, data: Any?): Boolean {
                data as ArMaterial
                // The position is the adapter index, which counts the leading normal entry, so the
                // first material arrives as 1.
                return onMaterialClick(position, data)
            }

            private fun onMaterialClick(position: Int, data: ArMaterial): Boolean {
                arViewModel.clickMaterial(data, materialGroup, position)
                return false
            }
        })

        adapter.registerInterceptor(ArPanelItem::class.java, object : MultiTypeAdapter.TypeInterceptor<Any> {
            override fun intercept(position: Int, data: Any?): Boolean {
                data as ArPanelItem
                return onPanelItemClick(position, data)
            }

            private fun onPanelItemClick(position: Int, data: ArPanelItem): Boolean {
                // Tapping the normal entry clears the selection and applies no material.
                arViewModel.clearSelectedMaterial()
                arViewModel.applyMaterial(null)
                return false
            }
        })

        arViewModel.getArLiveData().observe(viewLifecycleOwner, object : Observer<ArMaterial?> {
            override fun onChanged(t: ArMaterial?) {
                // Each update stream asks the adapter to redraw the row holding the emitted
                // material; the same is done for the material, list, and preview streams below.
                adapter.refreshByData(t)
            }
        })

        arViewModel.getMaterialLiveData().observe(viewLifecycleOwner, object : Observer<ArMaterial?> {
            override fun onChanged(t: ArMaterial?) {
                adapter.refreshByData(t)
            }
        })

        arViewModel.getMaterialListLiveData().observe(viewLifecycleOwner, object : Observer<List<ArMaterial>?> {
            override fun onChanged(t: List<ArMaterial>?) {
                t?.let { list ->
                    list.forEach { material ->
                        adapter.refreshByData(material)
                    }
                }
            }
        })

        arViewModel.getPreviewLiveData().observe(viewLifecycleOwner, object : Observer<ArMaterial?> {
            override fun onChanged(t: ArMaterial?) {
                adapter.refreshByData(t)
            }
        })

        arViewModel.getSelectedMaterialLiveData().observe(viewLifecycleOwner, object : Observer<ArMaterial?> {
            override fun onChanged(t: ArMaterial?) {
                // Selection state comes only from this stream, not from the tap handlers above.
                adapter.selectByData(t)
            }
        })

        arViewModel.getNumberLiveData().observe(viewLifecycleOwner, PositionScrollObserver(this))
    }

    /**
     * Scrolls the list to the material whose number matches the emitted value.
     */
    private class PositionScrollObserver(private val fragment: StudioArChildFragment) : Observer<Int> {

        override fun onChanged(t: Int?) {
            // A null number is ignored, and when several materials share a number the first one
            // found wins.
            t?.let { number ->
                fragment.adapter.items.find { item ->
                    item.data is ArMaterial && (item.data as ArMaterial).number == number
                }?.let { wrapper ->
                    val position = fragment.adapter.items.indexOf(wrapper)
                    MainThread2.runOnMainSafely(fragment.context, ScrollRunnable(position, this))
                }
            }
        }

        private class ScrollRunnable(private val position: Int, private val owner: PositionScrollObserver) : Runnable {

            override fun run() {
                // The RecyclerView is read through the owning observer's fragment when the
                // runnable runs, not when it is created.
                owner.fragment.recyclerView.smoothScrollToPosition(position)
            }
        }

    }
}
