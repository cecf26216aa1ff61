/*
 * Merges several MediaFile iterators into one stream. Each call pulls at most one item from every
 * iterator into a shared SortedList, then removes and returns its last entry, the one with the
 * largest modifiedData. Null comes only once every iterator is exhausted and the list is empty.
 */
package com.ralbenex.utils.album.sequence

import androidx.recyclerview.widget.SortedList

import com.ralbenex.utils.album.data.MediaFile

internal class MergeMediaSequenceDelegateItem(
    private val currentSequenceIterators: ArrayList<Iterator<MediaFile>>,
    private val currentSortedMediaFiles: SortedList<MediaFile>
) : () -> MediaFile? {
    override fun invoke(): MediaFile? {
        currentSequenceIterators.forEach {
            if (it.hasNext()) {
                currentSortedMediaFiles.add(it.next())
            }
        }
        val size = currentSortedMediaFiles.size()
        return if (size > 0) {
            currentSortedMediaFiles.removeItemAt(size - 1)
        } else {
            null
        }
    }
}
