/*
 * Shows a five-column grid of the AR materials in one group, fed by the shared downloader's group
 * LiveData, with one or two control tiles placed before the materials. The fragment builds its
 * RecyclerView in code and returns it as its view. onViewCreated then wires the layout, the data
 * feed, the tap interceptors and the view model observers. Taps and highlight state go through the
 * ArGroupViewModel owned by the parent fragment. selectedGroup is set by the data observer and
 * passed along with each material tap.
 */
package com.elrovio.studio.function.ar

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.beautyplus.base.BaseFragment
import com.elrovio.beautyplus.util.ArMaterialUtils
import com.elrovio.camera.ArDeleteDialog
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupViewModel
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArPanelItem
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.ArSpacingDecoration
import com.elrovio.statistics.AnalyticsAgent2
import com.elrovio.widget.recycler.ItemListBuilder
import com.elrovio.widget.recycler.MultiTypeAdapter
import com.renvozo.template.bean.ArMaterial
import com.renvozo.template.bean.ArMaterialGroup
import com.res.provider.ResID
import com.res.provider.ResSTRING

/**
 * desc   :我的ar收藏列表页面
 */
class StudioMyArFragment : BaseFragment() {

    /**
     * Scoped to the parent fragment so sibling fragments share one instance; parentFragment!!
     * throws if this fragment has no parent.
     */
    val arViewModel by lazy {
        ViewModelProvider(parentFragment!!).get(ArGroupViewModel::class.java)
    }

    val adapter by lazy {
        MultiTypeAdapter(context)
    }

    /**
     * context!! requires the fragment to be attached on first access. The padding reuses the
     * decoration's spacing value, and with clipToPadding off, items scroll into that padding.
     */
    val rv by lazy {
        RecyclerView(context!!).apply {
            id = ResID.rv
            clipToPadding = false
            clipChildren = false
            setHasFixedSize(true)
            addItemDecoration(ArSpacingDecoration())
            setPadding(
                ArSpacingDecoration.spacing,
                ArSpacingDecoration.spacing,
                ArSpacingDecoration.spacing,
                ArSpacingDecoration.spacing
            )
        }
    }

    /**
     * Returns the RecyclerView cached by the lazy property, so if the view is created again it
     * gets the same instance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return rv
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rv.layoutManager = GridLayoutManager(context, 5)
        rv.adapter = adapter

        // Null group values are ignored; each non-null group rebuilds the whole item list.
        ArGroupDownloader.getInstance().run {
            myGroupLiveDataValue.observe(viewLifecycleOwner, Observer {
                it?.let {
                    selectedGroup = it
                    // The group's materials are copied first, so removing restricted ones through
                    // the iterator leaves the group's own list untouched.
                    val materials = ArrayList<ArMaterial>(it.materials)
                    materials.iterator().run {
                        while (hasNext()) {
                            if (ArMaterialUtils.isRestricted(next()))
                                remove()
                        }
                    }
                    val list = ItemListBuilder.create().apply {
                        // With exactly one material left, only the kind-6 tile leads the list;
                        // otherwise, even with zero, kind 4 then kind 6 lead. For example, three
                        // materials give two tiles plus three materials, five items in all.
                        if (materials.size == 1)
                            addTyped(
                                listOf(ArPanelItem(6, ResSTRING.if_look_normal)),
                                ArIconViewHolder::class.java
                            )
                        else
                            addTyped(
                                listOf(
                                    ArPanelItem(4, ResSTRING.edit_icon_layers_delete),
                                    ArPanelItem(6, ResSTRING.if_look_normal)
                                ), ArIconViewHolder::class.java
                            )
                    }.addTyped(materials, ArMaterialItemHolder::class.java).items
                    adapter.setItems(list)
                }
            })
        }

        // The position is the adapter position, which counts the leading tiles, so with two tiles
        // the first material is at position 2.
        adapter.registerInterceptor(ArMaterial::class.java, object : MultiTypeAdapter.TypeInterceptor<ArMaterial> {
            override fun intercept(position: Int, data: ArMaterial?): Boolean {
                arViewModel.clickMaterial(data, selectedGroup, position)
                return false
            }
        })
        adapter.registerInterceptor(ArPanelItem::class.java, object : MultiTypeAdapter.TypeInterceptor<ArPanelItem> {
            override fun intercept(position: Int, entity: ArPanelItem?): Boolean {
                // entity!! throws on a null item; kinds other than 4 and 6 do nothing.
                when (entity!!.kind) {
                    // Kind 4 opens the delete dialog and logs two analytics events before showing
                    // it.
                    4 -> {
                        arViewModel.clearSelectedMaterial()
                        val dialog = ArDeleteDialog(hostActivity as FragmentActivity, arViewModel.portraitMode)
                        dialog.setOnDismissListener { di: DialogInterface? ->
                            arViewModel.paused = false

                            // If the event value is null, the comparison yields null rather than
                            // false, so no material is cleared.
                            if (arViewModel.applyArEvent.value?.isDownload() == false)
                                arViewModel.applyMaterial(null)
                        }
                        // paused stays true while the dialog is open; the dismiss listener above
                        // sets it back to false.
                        arViewModel.paused = true
                        dialog.setBottomFunction(arViewModel)
                        AnalyticsAgent2.logSimpleEvent("arstickermanage")
                        val map: MutableMap<String, String> = HashMap(4)
                        map.put("手动点击更换素材", "kARMaterialNumberDelete")
                        map.put("AR分类", "My")
                        map.put("AR素材ID", "0")
                        map.put("AR素材位置", "My_0")
                        AnalyticsAgent2.logEventInternal("beauty_ar_clk", map)
                        dialog.show()
                    }
                    // Kind 6 clears the selection and applies no material.
                    6 -> {
                        arViewModel.clearSelectedMaterial()
                        arViewModel.applyMaterial(null)
                    }
                }
                return false
            }

        })

        // The three data observers refresh the items matching the emitted data, while applyArEvent
        // below moves the selection highlight.
        arViewModel.arLiveData.observe(viewLifecycleOwner, Observer {
            adapter.refreshByData(it)
        })

        arViewModel.materialLiveData.observe(viewLifecycleOwner, Observer {
            adapter.refreshByData(it)
        })

        arViewModel.previewLiveData.observe(viewLifecycleOwner, Observer {
            adapter.refreshByData(it)
        })

        arViewModel.applyArEvent.observe(viewLifecycleOwner, Observer {
            adapter.selectByData(it)
        })

        // 滚动到指定编号的素材
        arViewModel.scrollToMaterialEvent.observe(viewLifecycleOwner, Observer {
            it?.run {
                // The match is by material number against the event value. indexOf gives an
                // adapter position that includes the leading tiles, and when no item matches,
                // nothing scrolls.
                val target = adapter.items.find {
                    it.data is ArMaterial && (it.data as ArMaterial).number == this
                }
                target?.let {
                    rv.smoothScrollToPosition(adapter.items.indexOf(it))
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 当前展示的素材分组
    var selectedGroup: ArMaterialGroup? = null
    var pageIndex: Int = 0
}
