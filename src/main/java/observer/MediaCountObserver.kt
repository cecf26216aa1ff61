package observer

import com.ralbenex.utils.album.data.MediaFolder

/**
 * Told when a folder's media count changes.
 */
fun interface MediaCountObserver {
    fun onMediaCountChanged(folder: MediaFolder)
}
