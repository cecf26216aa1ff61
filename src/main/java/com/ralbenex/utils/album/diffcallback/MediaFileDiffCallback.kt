/*
 * Decides for DiffUtil whether two MediaFile values are the same entry and whether their shown
 * content is unchanged. The rules sit in static companion functions so a SortedList callback can
 * reuse them.
 */
package com.ralbenex.utils.album.diffcallback

import androidx.recyclerview.widget.DiffUtil

import com.ralbenex.utils.album.data.MediaFile

class MediaFileDiffCallback : DiffUtil.ItemCallback<MediaFile>() {

    companion object {

        /**
         * Identity is the pair of rowId and mediaType, so equal row ids under different media
         * types count as different items.
         */
        @JvmStatic
        fun isSameItem(oldItem: MediaFile, newItem: MediaFile): Boolean {
            return oldItem.rowId == newItem.rowId && oldItem.mediaType == newItem.mediaType
        }

        @JvmStatic
        fun isSameContent(oldItem: MediaFile, newItem: MediaFile): Boolean {
            return oldItem.uri == newItem.uri && oldItem.modifiedData == newItem.modifiedData
        }
    }

    override fun areItemsTheSame(oldItem: MediaFile, newItem: MediaFile): Boolean {
        return isSameItem(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: MediaFile, newItem: MediaFile): Boolean {
        return isSameContent(oldItem, newItem)
    }
}
