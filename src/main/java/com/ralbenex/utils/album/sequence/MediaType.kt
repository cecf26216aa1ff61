package com.ralbenex.utils.album.sequence

/**
 * The media a sequence reads. [code] is the media type code of the files (source.MediaType) and
 * [mask] the bit of the album's cached sources it stands for.
 */
enum class MediaType(val code: Int, val mask: Int) {
    All(0, 3), Image(1, 1), Video(2, 2);

    /**
     * The two MIME type patterns that [Constant.SELECTION] keeps.
     */
    fun getSelectionArgs(): Array<String> = when (this) {
        All -> arrayOf("image/%", "video/%")
        Image -> arrayOf("image/%", "image/%")
        Video -> arrayOf("video/%", "video/%")
    }
}
