/*
 * Orders MediaFile items in a SortedList by modifiedData and reuses MediaFileDiffCallback's
 * identity and content rules. The insert, remove, move and change hooks are empty, so list updates
 * notify nothing.
 */
package com.ralbenex.utils.album.sequence

import androidx.recyclerview.widget.SortedList

import com.ralbenex.utils.album.data.MediaFile
import com.ralbenex.utils.album.diffcallback.MediaFileDiffCallback

class MediaFileSortCallback() : SortedList.Callback<MediaFile>() {
    val diffCallback = MediaFileDiffCallback()
    /**
     * Ascending order keeps the largest value last: values 5, 9 and 7 are held as 5, 7, 9.
     */
    override fun compare(o1: MediaFile, o2: MediaFile): Int {
        return o1.modifiedData.compareTo(o2.modifiedData)
    }

    override fun onInserted(position: Int, count: Int) {}

    override fun onRemoved(position: Int, count: Int) {}

    override fun onMoved(fromPosition: Int, toPosition: Int) {}

    override fun onChanged(position: Int, count: Int) {}

    override fun areItemsTheSame(item1: MediaFile, item2: MediaFile): Boolean {
        return MediaFileDiffCallback.isSameItem(item1, item2)
    }

    override fun areContentsTheSame(oldItem: MediaFile, newItem: MediaFile): Boolean {
        return MediaFileDiffCallback.isSameContent(oldItem, newItem)
    }
}
