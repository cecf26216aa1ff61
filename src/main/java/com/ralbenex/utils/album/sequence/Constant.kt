package com.ralbenex.utils.album.sequence

import android.net.Uri
import android.provider.MediaStore

object Constant {
    @JvmField
    val EXTERNAL_URI: Uri = MediaStore.Files.getContentUri("external")

    @JvmField
    val EXTERNAL_IMAGE_URI: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    @JvmField
    val EXTERNAL_VIDEO_URI: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    /**
     * Keeps the rows whose MIME type matches one of the two patterns of
     * [MediaType.getSelectionArgs]. The Images and Video tables are queried without arguments:
     * an unbound pattern is NULL and then matches every row of the table.
     */
    const val SELECTION = "(${MediaStore.MediaColumns.MIME_TYPE} LIKE IFNULL(?, '%') OR " +
        "${MediaStore.MediaColumns.MIME_TYPE} LIKE IFNULL(?, '%'))"

    /**
     * The columns [CursorSequence] reads into a MediaFile.
     */
    @JvmField
    val PROJECTION = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.BUCKET_ID,
        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
        MediaStore.MediaColumns.DURATION,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.DATE_MODIFIED
    )
}
