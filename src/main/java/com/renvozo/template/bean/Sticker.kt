/*
 * A sticker material that Room stores in STICKER_MATERIAL and Gson fills from server fields. It
 * resolves the sticker image to an asset, a download-directory file or a formula file. It compares
 * itself with the stored local row to keep local download state and to detect changed server data.
 */
package com.renvozo.template.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.elrovio.studio.sticker.StickerConfig
import com.elrovio.util.common.SortableEntity
import com.google.gson.annotations.SerializedName
import com.renvozo.library.storage.FileUtils

import java.io.File
import java.io.Serializable

/**
 * 贴纸实体类
 */
@Entity(tableName = "STICKER_MATERIAL")
class Sticker : BaseMaterial(), SortableEntity<Sticker>, Serializable,
    Cloneable {

    companion object {
        /**
         * Values for cloneType; since equals and hashCode include it, copies of one sticker tagged
         * recommend or history are kept apart from each other and from the original.
         */
        const val CLONE_INVALID = 0
        const val CLONE_RECOMMEND = 1
        const val CLONE_HISTORY = 2

        fun getResolution(): String {
            return "1000x"
        }
    }

    /**
     * 贴纸id
     */
    @ColumnInfo(name = "StickerId")
    @SerializedName("m_id")
    @PrimaryKey
    var stickerId: Int = 0


    /**
     * 贴纸推荐状态
     */
    @ColumnInfo(name = "StickerRecommendState")
    @SerializedName("recommend")
    var stickerRecommendState: Int = 0

    /**
     * 贴纸分组Id
     */
    @ColumnInfo(name = "GroupId")
    var groupId: Int = 0

    /**
     * 贴纸缩略图
     */
    @ColumnInfo(name = "stickerThumbnail")
    @SerializedName("icon")
    var stickerThumbnail: String? = null

    /**
     * 贴纸文件链接
     */
    @ColumnInfo(name = "StickerFile")
    @SerializedName("file")
    var stickerFile: String? = null

    /**
     * 贴纸的排序
     */
    @ColumnInfo(name = "StickerSort")
    var stickerSort: Int = 0


    @ColumnInfo(name = "DownloadFromRecommend")
    var downloadFrom: Int = 0

    @ColumnInfo(name = "HistoryTime")
    var historyTime: Long = 0

    /**
     * 标识贴纸是否在最近列表中
     */
    @ColumnInfo(name = "ContainInHistory")
    var containInHistory: Int = 0

    @ColumnInfo(name = "custom")
    var custom: Int = 0


    @Ignore
    var cloneType: Int = CLONE_INVALID

    @Ignore
    var formulaMid: String? = null

    fun isCustom(): Boolean = custom == 1

    fun isFormulaSticker(): Boolean = formulaMid != null

    override fun getFileUrl(): String? {
        return stickerFile
    }

    override fun getDownloadPath(): String {
        return StickerConfig.stickerRootPath + groupId + File.separator
    }


    override fun getMaterialId(): Int {
        return stickerId
    }

    fun getStickerPath(isPathUri: Boolean = true): String {
        return when {
            formulaMid != null -> {
                stickerFile ?: ""
            }
            internalState == 1 -> {
                if (isPathUri) {
                    ("file:///android_asset/sticker/" + groupId + "/" + stickerId + ".png")
                } else {
                    ("sticker/" + groupId + "/" + stickerId + ".png")
                }
            }
            else -> {
                getDownloadPath() + stickerId.toString() + ".png"
            }
        }
    }

    override fun clone(): Any {
        // Object.clone gives a field-by-field copy, which Cloneable permits.
        return super.clone()
    }

    fun copy(cloneType: Int = CLONE_INVALID): Sticker {
        val clone = clone() as Sticker
        // Setting cloneType after cloning changes equality, so copy(CLONE_HISTORY) is not equal to
        // its source.
        clone.cloneType = cloneType
        return clone
    }

    override fun isNeedRemove(): Boolean {
        // 非内置贴纸，退出时删除本地文件
        if (internalState != 1) {
            // Only registers the file for deletion when the JVM exits; the method returns true in
            // every case.
            File(getStickerPath()).deleteOnExit()
        }
        return true
    }


    override fun equals(other: Any?): Boolean {
        return if (other is Sticker) {
            other.stickerId == stickerId && other.cloneType == cloneType
        } else {
            false
        }
    }


    override fun hashCode(): Int {
        // Uses the same two fields as equals, e.g. stickerId 5 and cloneType 2 give 157.
        return 31 * stickerId + cloneType
    }

    @Ignore
    override fun onCompareLocal(localEntity: Sticker): Boolean {
        // Local-only fields are taken over first, so they are kept whatever the comparison
        // returns.
        this.downloadState = localEntity.downloadState
        this.internalState = localEntity.internalState
        this.downloadProgress = localEntity.downloadProgress
        this.containInHistory = localEntity.containInHistory
        this.historyTime = localEntity.historyTime
        this.cloneType = localEntity.cloneType
        this.downloadFrom = localEntity.downloadFrom

        // The non-short-circuit and evaluates every term, so the last block always runs. An
        // internal sticker adopts the local file link and counts as matching. Otherwise a changed
        // link deletes the local image, resets downloadState to 0 and makes the result false.
        return (stickerThumbnail == localEntity.stickerThumbnail) and
                (stickerRecommendState == localEntity.stickerRecommendState) and
                (groupId == localEntity.groupId) and
                (stickerSort == localEntity.stickerSort) and
                !(if (internalState == 1) {
            stickerFile = localEntity.stickerFile
            false
        } else {
            val b = stickerFile != localEntity.stickerFile

            if (b) {
                FileUtils.delete(getStickerPath())
                downloadState = 0
            }

            b
        })
    }

    @Ignore
    override fun onSortCompare(nextEntity: Sticker): Int {
        if (equals(nextEntity)) return 0
        // Sorts by ascending stickerId; the same id with a different cloneType is not equal, so it
        // returns 1.
        return if (stickerId < nextEntity.stickerId) -1 else 1
    }

    fun needDownload(): Boolean {
        // Internal stickers never need a download.
        return downloadState != 1 && internalState != 1
    }

    fun isDownloading(): Boolean {
        // True only while a download has reported progress but downloadState is not yet 1.
        return downloadState != 1 && downloadProgress > 0
    }

    override fun toString(): String {
        return stickerId.toString()
    }

}
