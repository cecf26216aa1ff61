package com.ralbenex.utils.album.sequence

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

import com.ralbenex.utils.album.data.MediaFile

/**
 * The rows of a MediaStore cursor as MediaFiles, in the cursor's order. It can be iterated once;
 * the cursor is closed when its last row has been read.
 */
class CursorSequence(
    private val cursor: Cursor,
    private val mediaType: MediaType,
    private val baseUri: Uri
) : Sequence<MediaFile> {

    /**
     * True while the cursor stands on a row that [next] has not read yet.
     */
    var hasNext = false
        private set

    /**
     * Column indexes by name, looked up once.
     */
    private val columns = LinkedHashMap<String, Int>()

    override fun iterator(): Iterator<MediaFile> =
        generateSequence(CursorSequenceDelegateItem(this, columns)).iterator()

    /**
     * Moves to the next row; past the last one the cursor is closed.
     */
    fun advance() {
        if (cursor.isClosed) return
        hasNext = cursor.moveToNext()
        if (!hasNext) cursor.close()
    }

    fun next(): MediaFile {
        hasNext = false
        val rowId = long(MediaStore.MediaColumns._ID)
        val mimeType = string(MediaStore.MediaColumns.MIME_TYPE).orEmpty()
        // Rows of the Files table carry their type only in their MIME type.
        val type = if (mediaType != MediaType.All) mediaType
            else if (mimeType.startsWith("video/")) MediaType.Video else MediaType.Image
        val contentUri = if (baseUri != Constant.EXTERNAL_URI) baseUri
            else if (type == MediaType.Video) Constant.EXTERNAL_VIDEO_URI else Constant.EXTERNAL_IMAGE_URI
        return MediaFile(
            rowId = rowId,
            mediaType = type.code,
            displayName = string(MediaStore.MediaColumns.DISPLAY_NAME).orEmpty(),
            path = string(MediaStore.MediaColumns.DATA).orEmpty(),
            uri = ContentUris.withAppendedId(contentUri, rowId),
            bucketId = long(MediaStore.MediaColumns.BUCKET_ID),
            bucketName = string(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME),
            duration = long(MediaStore.MediaColumns.DURATION),
            mimeType = mimeType,
            size = long(MediaStore.MediaColumns.SIZE),
            modifiedData = long(MediaStore.MediaColumns.DATE_MODIFIED)
        )
    }

    private fun index(name: String) = columns.getOrPut(name) { cursor.getColumnIndex(name) }

    private fun string(name: String): String? = index(name).takeIf { it >= 0 }?.let { cursor.getString(it) }

    private fun long(name: String): Long = index(name).takeIf { it >= 0 }?.let { cursor.getLong(it) } ?: 0L
}
