package com.ralbenex.utils.album.sequence

import android.content.ContentResolver

import com.ralbenex.utils.album.data.AllMediaFolder
import com.ralbenex.utils.album.data.MediaFile
import com.ralbenex.utils.album.data.MediaFolder

/**
 * The files of one media type, newest first. They are read from [provider] as pages ask for them
 * and kept, so a page is found by its offset. [close] drops them, and the next read queries again;
 * a cursor read to its end is closed by its CursorSequence.
 */
class SequenceSource(private val provider: () -> Sequence<MediaFile>) {
    private var iterator: Iterator<MediaFile>? = null
    private val files = ArrayList<MediaFile>()

    /**
     * Up to [size] files from [offset]; fewer at the end.
     */
    @Synchronized
    fun getPage(offset: Int, size: Int): List<MediaFile> {
        val source = iterator ?: provider().iterator().also { iterator = it }
        while (files.size - offset < size && source.hasNext()) {
            files += source.next()
        }
        return files.subList(offset.coerceAtMost(files.size), (offset + size).coerceAtMost(files.size)).toList()
    }

    /**
     * The folder of all files, then one folder per bucket in the order of their newest files,
     * each with its count and its newest file as thumbnail.
     */
    @Synchronized
    fun getFolders(mediaType: MediaType): List<MediaFolder> {
        val all = getPage(0, Int.MAX_VALUE)
        return listOf(AllMediaFolder(mediaType.code, all.size, all.firstOrNull())) +
            all.groupBy { it.bucketId }.map { (bucketId, files) ->
                MediaFolder(mediaType.code, bucketId, files[0].bucketName, files.size, files[0])
            }
    }

    @Synchronized
    fun close() {
        iterator = null
        files.clear()
    }

    companion object {
        /**
         * Images and videos merged, or one of them alone.
         */
        @JvmStatic
        fun create(resolver: ContentResolver, mediaType: MediaType) = SequenceSource(
            when (mediaType) {
                MediaType.All -> MergeMediaSequenceDelegateProvider(resolver, mediaType, Constant.PROJECTION)
                MediaType.Image -> CursorSequenceDelegateProvider(resolver, mediaType, Constant.EXTERNAL_IMAGE_URI, Constant.PROJECTION)
                MediaType.Video -> CursorSequenceDelegateProvider(resolver, mediaType, Constant.EXTERNAL_VIDEO_URI, Constant.PROJECTION)
            }
        )
    }
}
