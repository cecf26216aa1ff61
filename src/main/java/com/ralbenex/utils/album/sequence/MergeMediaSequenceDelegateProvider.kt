/*
 * Builds the combined media sequence for MediaType.All from three parts: one cursor-backed
 * sequence for images, one for videos and, on Android R and later, one over the shared external
 * URI. All of them are merged through a SortedList ordered by modifiedData. Each invoke makes its
 * own SortedList and iterator list, so sequences from separate calls share no state. Any other
 * media type gives an empty sequence.
 */
package com.ralbenex.utils.album.sequence

import android.content.ContentResolver
import android.os.Build

import androidx.recyclerview.widget.SortedList

import com.ralbenex.utils.album.data.MediaFile

internal class MergeMediaSequenceDelegateProvider(
    private val contentResolver: ContentResolver,
    private val mediaType: MediaType,
    private val baseProjection: Array<String>
) : () -> Sequence<MediaFile> {
    override fun invoke(): Sequence<MediaFile> {
        val mediaFileSortCallback = MediaFileSortCallback()
        val currentSortedMediaFiles =
            SortedList(
                MediaFile::class.java,
                mediaFileSortCallback
            )
        val currentSequenceIterators = ArrayList<Iterator<MediaFile>>()
        // Only MediaType.All is merged here; each query below uses its own URI with the shared
        // projection and no bucket filter.
        return if (mediaType == MediaType.All) {
            CursorSequenceDelegateProvider(
                contentResolver = contentResolver,
                baseUri = Constant.EXTERNAL_IMAGE_URI,
                mediaType = MediaType.Image,
                baseProjection = baseProjection
            ).apply {
                currentSequenceIterators.add(invoke().iterator())
            }
            CursorSequenceDelegateProvider(
                contentResolver = contentResolver,
                baseUri = Constant.EXTERNAL_VIDEO_URI,
                mediaType = MediaType.Video,
                baseProjection = baseProjection
            ).apply {
                currentSequenceIterators.add(invoke().iterator())
            }
            // The query over Constant.EXTERNAL_URI is added only from API level R; before that the
            // merge holds just the image and video iterators.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                CursorSequenceDelegateProvider(
                    contentResolver = contentResolver,
                    baseUri = Constant.EXTERNAL_URI,
                    mediaType = MediaType.All,
                    baseProjection = baseProjection
                ).apply {
                    currentSequenceIterators.add(invoke().iterator())
                }
            }

            // Each element comes from one MergeMediaSequenceDelegateItem call, and the sequence
            // ends at its first null. Because the iterators and SortedList are shared, the result
            // can be iterated only once.
            generateSequence(
                MergeMediaSequenceDelegateItem(
                    currentSequenceIterators = currentSequenceIterators,
                    currentSortedMediaFiles = currentSortedMediaFiles
                )
            )
        } else {
            emptySequence()
        }
    }
}
