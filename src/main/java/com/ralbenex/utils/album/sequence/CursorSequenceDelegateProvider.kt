/*
 * Runs one ContentResolver query for a media type and wraps the resulting cursor in a
 * CursorSequence. Query arguments travel in a Bundle: sorting, selection, selection arguments and
 * offset. When a bucket id is given, only rows of that bucket are selected. A thrown error or a
 * null cursor gives an empty sequence instead.
 */
package com.ralbenex.utils.album.sequence

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore

import com.ralbenex.utils.album.data.MediaFile

internal class CursorSequenceDelegateProvider(
    private val contentResolver: ContentResolver,
    private val mediaType: MediaType,
    private val baseUri: Uri,
    private val baseProjection: Array<String>,
    private val bucketId: String? = null
) : () -> Sequence<MediaFile> {

    override fun invoke(): Sequence<MediaFile> {
        // runCatching turns a thrown query error into a null result, which then falls through to
        // emptySequence below.
        return Result.runCatching {
            val queryArgs = Bundle().apply {
                // Sorting DATE_MODIFIED in descending order puts the most recently changed files
                // first.
                putStringArray(
                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    arrayOf(MediaStore.Files.FileColumns.DATE_MODIFIED)
                )
                putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )
                if (bucketId != null) {
                    // The bucket id is bound as the first selection argument
                    putString(
                        ContentResolver.QUERY_ARG_SQL_SELECTION,
                        "${MediaStore.Files.FileColumns.BUCKET_ID} = ? AND ${Constant.SELECTION}"
                    )
                    // Argument order must match the placeholders: bucketId comes first for the
                    // BUCKET_ID test. The media type's own selection arguments are appended only
                    // when baseUri equals Constant.EXTERNAL_URI; other URIs get none.
                    putStringArray(
                        ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                        arrayOf(bucketId) + (baseUri.takeIf { it == Constant.EXTERNAL_URI }?.let {
                            mediaType.getSelectionArgs()
                        } ?: emptyArray())
                    )
                } else {
                    putString(
                        ContentResolver.QUERY_ARG_SQL_SELECTION,
                        Constant.SELECTION
                    )
                    // Same rule without a bucket: arguments come from mediaType only for
                    // Constant.EXTERNAL_URI, otherwise the array is empty.
                    putStringArray(
                        ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                        baseUri.takeIf { it == Constant.EXTERNAL_URI }?.let {
                            mediaType.getSelectionArgs()
                        } ?: emptyArray()
                    )
                }
                // Offset 0 starts at the first row, and no limit is set, so the whole result is
                // read through this one cursor.
                putInt(ContentResolver.QUERY_ARG_OFFSET, 0)
            }
            contentResolver.query(
                baseUri,
                baseProjection,
                queryArgs,
                null
            )
        }.getOrNull().takeIf { it is Cursor }?.let {
            // A non-null Cursor becomes a CursorSequence carrying the media type and base URI used
            // for the query.
            CursorSequence(
                cursor = it,
                mediaType = mediaType,
                baseUri = baseUri
            )
        } ?: emptySequence()
    }
}
