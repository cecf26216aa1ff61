/*
 * A media folder that stands for all media of one type: it has no bucket id or name, only a type,
 * count and thumbnail.
 */
package com.ralbenex.utils.album.data

import androidx.annotation.Keep

/**
 * 包含所有媒体文件的媒体文件夹
 */
@Keep
class AllMediaFolder(
    mediaType: Int,
    mediaCount: Int,
    thumbnail: MediaFile?
) : MediaFolder(mediaType, null, null, mediaCount, thumbnail) {
    override fun toString(): String {
        return "AllMediaFolder(mediaType=$mediaType, mediaCount=$mediaCount, thumbnail=$thumbnail)"
    }
}
