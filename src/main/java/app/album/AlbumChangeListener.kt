package app.album

/**
 * Told when MediaStore's media change; [typeMask] has the bit of each changed type
 * (sequence.MediaType.mask).
 */
fun interface AlbumChangeListener {
    fun onAlbumChanged(typeMask: Int)
}
