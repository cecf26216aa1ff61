package app.album

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

import com.ralbenex.utils.album.sequence.MediaType

/**
 * Passes a MediaStore change to [listener] as the mask of the media type its Uri names (both for
 * a Uri of neither images nor videos).
 */
open class PhotoAlbumContentObserver(
    private val listener: AlbumChangeListener?,
    handler: Handler?
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        val path = uri?.path.orEmpty()
        listener?.onAlbumChanged(
            when {
                path.contains("/images/") -> MediaType.Image.mask
                path.contains("/video/") -> MediaType.Video.mask
                else -> MediaType.All.mask
            }
        )
    }
}
