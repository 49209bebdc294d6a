/*
 * Backs the sticker panel with LiveData events and per-panel state, part of it shared with
 * StickerManager.INSTANCE: the loading and selected-sticker streams are the manager's own objects,
 * fetched lazily, while the other events live only in this ViewModel. Analytics helpers build
 * parameter maps from a sticker's group, and getStickerBounds reads an image's pixel size without
 * loading the bitmap.
 */
package com.elrovio.studio.sticker

import android.app.Application
import android.graphics.BitmapFactory
import android.graphics.Rect
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elrovio.beautyfilter.NoStickLiveData
import com.elrovio.statistics.AnalyticsAgent2
import com.renvozo.library.storage.IoUtils
import com.renvozo.template.bean.Sticker
import com.renvozo.template.bean.StickerGroup
import app.core.context.AppContext
import java.io.InputStream

class StickerViewModel(application: Application) : AndroidViewModel(application) {

    val titleBarStateEvent: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()

    }

    /**
     * Resolves on first access to the manager's loadingLiveData object itself, so anything the
     * manager posts there reaches observers of this property.
     */
    val dataChangeEvent: NoStickLiveData<Boolean> by lazy {
        StickerManager.INSTANCE.loadingLiveData
    }

    /**
     * Aliases the manager's selectedSticker stream rather than creating a new one.
     */
    val downloadProgressEvent: NoStickLiveData<Sticker> by lazy {
        StickerManager.INSTANCE.selectedSticker
    }

    val clickStickerEvent: NoStickLiveData<Sticker> by lazy {
        NoStickLiveData<Sticker>()
    }

    val clickCustomSticker: NoStickLiveData<Boolean> by lazy {
        NoStickLiveData<Boolean>()
    }

    var currentSticker: Sticker? = null

    /** Stickers applied while the panel stays open (cleared when it hides or exits). */
    val usedStickers = ArrayList<Sticker>()

    /** True when the group list changed and the tabs are to be rebuilt. */
    val groupChangeEvent: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /** A group's stickers were updated: the current tab is refreshed. */
    val groupUpdateEvent: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /** A paid sticker was picked: the pro banner shows. */
    val showProEvent: NoStickLiveData<Boolean> by lazy {
        NoStickLiveData<Boolean>()
    }

    var currentGroup: StickerGroup? = null

    var manageMode = false

    var indexMap = HashMap<Int, Int>()

    val manageChangeDataEvent: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val manageStateEvent: NoStickLiveData<Boolean> = NoStickLiveData<Boolean>()

    val manageDelEvent: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    fun getStickerGroups(): MutableList<StickerGroup> = StickerManager.INSTANCE.getShownGroups()


    /**
     * Logs "beau_clk_sticker_tab" with the group id and a tab id, e.g. groupId 5 with categoryId 3
     * sends 5 and 3, while groupId -2 sends -2 for both.
     */
    fun reportStickerTabClick(group: StickerGroup) {
        // Groups -2 and -8 report their own id instead of a category id
        val tabId = when (group.groupId) {
            -2 -> (-2).toString()
            -8 -> (-8).toString()
            else -> group.categoryId.toString()
        }
        // Four is only the initial capacity; two entries go in.
        val param = HashMap<String, String>(4)
        param["\u8d34\u7eb8\u5305ID"] = group.groupId.toString()
        param["\u8d34\u7eb8\u5206\u7c7bID"] = tabId
        AnalyticsAgent2.logEventInternal("beau_clk_sticker_tab", param)

    }

    fun reportStickerEvent(event: String, sticker: Sticker) {
        // A sticker whose group the manager cannot find is not reported at all.
        val group = StickerManager.INSTANCE.getGroup(sticker.groupId) ?: return
        val tabId = when (group.groupId) {
            -2 -> (-2).toString()
            -8 -> (-8).toString()
            else -> group.categoryId.toString()
        }
        val param = HashMap<String, String>(8)
        param["\u8d34\u7eb8\u5305ID"] = sticker.groupId.toString()
        param["\u8d34\u7eb8\u5206\u7c7bID"] = tabId
        // Every custom sticker reports the same fixed id, so custom ones cannot be told apart in
        // the logs.
        val stickerId = when {
            sticker.isCustom() -> "1000x"
            else -> sticker.stickerId.toString()
        }
        param["\u8d34\u7eb8\u7d20\u6750ID"] = stickerId
        AnalyticsAgent2.logEventInternal(event, param)
    }

    /**
     * Returns Rect(0, 0, width, height) read from the image header; the stream path leaves it
     * empty when opening or decoding throws.
     */
    fun getStickerBounds(sticker: Sticker): Rect {
        val rect = Rect()
        val options = BitmapFactory.Options()
        // Only the image size is read, no bitmap is allocated
        options.inJustDecodeBounds = true
        // Stickers with internalState 1 are opened as a stream through IoUtils with
        // getStickerPath(false); any other state is decoded straight from getStickerPath().
        if (sticker.internalState == 1) {
            var inputStream: InputStream? = null
            try {
                inputStream = IoUtils.openInputStream(AppContext.getContext(), sticker.getStickerPath(false))
                inputStream?.run {
                    // The rect receives padding here, but the next line overwrites it, so only the
                    // size remains.
                    BitmapFactory.decodeStream(this, rect, options)
                    rect.set(0, 0, options.outWidth, options.outHeight)
                }

            } catch (e: Exception) {
                // An unreadable sticker leaves the bounds empty
            } finally {
                // Close failures are swallowed so they cannot replace the bounds already computed.
                try {
                    inputStream?.close()
                } catch (e: Exception) {
                }
            }
        } else {
            BitmapFactory.decodeFile(sticker.getStickerPath(), options)
            rect.set(0, 0, options.outWidth, options.outHeight)
        }
        return rect
    }

}
