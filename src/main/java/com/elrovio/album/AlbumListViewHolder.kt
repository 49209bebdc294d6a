/*
 * Binds one BucketInfo album folder to a list row, showing its name, item count, path and cover
 * thumbnail. When the bean has no folder path, the holder derives one from the cover picture's
 * file and writes the path and modification time back into the bean, so later binds of that bean
 * skip the lookup.
 */
package com.elrovio.album

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.elrovio.album.provider.BucketInfo
import com.elrovio.beautyplus.databinding.AlbumListItemBinding
import com.elrovio.util.GlideProxy
import com.elrovio.widget.recycler.BaseViewHolder
import com.elrovio.widget.recycler.ItemWrapper
import com.res.provider.ResDRAWABLE
import com.res.provider.ResLAYOUT
import java.io.File

/**
 * Album folder list item: shows the folder name, item count, path and cover image.
 */
class AlbumListViewHolder(context: Context, parent: ViewGroup) : BaseViewHolder<BucketInfo>(context, parent, ResLAYOUT.album_list_item) {

    val viewBinding: AlbumListItemBinding = DataBindingUtil.bind<AlbumListItemBinding>(this.itemView) as AlbumListItemBinding

    override fun bindData(position: Int, info: ItemWrapper<BucketInfo>?, payloads: MutableList<Any>?) {
        super.bindData(position, info, payloads)
        // A null wrapper or null data leaves every view untouched, so a recycled row keeps its
        // earlier content.
        info?.data?.let { bean: BucketInfo ->
            viewBinding.albumDirName.text = bean.dirName
            viewBinding.albumDirItemNum.text = bean.dirItemNum.toString()
            // Derive the folder path from the cover picture when it is not known yet
            if (TextUtils.isEmpty(bean.dirPath)) {
                val file = File(bean.picPath)
                // File.parent is null for a bare name such as "a.jpg", and lastModified() returns
                // 0 when the file is missing.
                bean.dirPath = file.parent
                bean.lastModified = file.lastModified()
            }
            // A null parent skips this, leaving albumDirPath with any previous text.
            if (!TextUtils.isEmpty(bean.dirPath)) {
                viewBinding.albumDirPath.text = bean.dirPath
            }
            // The placeholder shows until the image from imageUri loads.
            GlideProxy.createBuilder(context)
                    .load(bean.imageUri)
                    .placeholder(ResDRAWABLE.edit_album_placeholder)
                    .into(viewBinding.thumbImage)
        }

    }
}
