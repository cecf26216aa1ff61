/*
 * Tells DiffUtil when two MediaFolder values are the same folder and when that folder's shown data
 * has changed.
 */
package com.ralbenex.utils.album.diffcallback

import androidx.recyclerview.widget.DiffUtil

import com.ralbenex.utils.album.data.MediaFolder

class MediaFolderDiffCallback : DiffUtil.ItemCallback<MediaFolder>() {
    override fun areItemsTheSame(oldItem: MediaFolder, newItem: MediaFolder): Boolean {
        // A folder is identified by bucketId together with mediaType; a new name, count or
        // thumbnail only marks its content as changed.
        return oldItem.bucketId == newItem.bucketId && oldItem.mediaType == newItem.mediaType
    }

    override fun areContentsTheSame(oldItem: MediaFolder, newItem: MediaFolder): Boolean {
        return oldItem.bucketName == newItem.bucketName && oldItem.mediaCount == newItem.mediaCount
                && oldItem.thumbnail == newItem.thumbnail
    }
}
