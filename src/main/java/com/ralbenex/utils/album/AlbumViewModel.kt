package com.ralbenex.utils.album

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.InvalidatingPagingSourceFactory
import app.album.AlbumChangeListener
import app.album.PhotoAlbumContentObserver
import com.ralbenex.utils.album.data.MediaFile
import com.ralbenex.utils.album.data.MediaFolder
import com.ralbenex.utils.album.paging.MediaPagingSource
import com.ralbenex.utils.album.sequence.MediaType
import com.ralbenex.utils.album.sequence.SequenceSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

open class AlbumViewModel(application: Application) : AndroidViewModel(application), AlbumChangeListener {
    val sequenceSources = SparseArray<SequenceSource>()
    val pagingFactories = SparseArray<InvalidatingPagingSourceFactory<Int, MediaFile>>()
    /**
     * Created only on first access. Its handler is bound to the main looper.
     */
    private val photoAlbumContentObserver = lazy {
        PhotoAlbumContentObserver(
            this, Handler(Looper.getMainLooper())
        )
    }

    val mutex = Mutex()

    /**
     * The folders of [mediaType]: all its files first, then one per bucket. Like the other calls
     * that reach the caches (and RemoveAlbumKeysAction), it is called on the main thread; the
     * files are read on the IO one.
     */
    suspend fun getFolders(mediaType: MediaType): List<MediaFolder> =
        getSequenceSource(mediaType).let { withContext(Dispatchers.IO) { it.getFolders(mediaType) } }

    /**
     * Pages of the files of [mediaType], newest first; a media change invalidates them.
     */
    fun getPagingFactory(mediaType: MediaType): InvalidatingPagingSourceFactory<Int, MediaFile> =
        synchronized(this) {
            pagingFactories.get(mediaType.mask) ?: InvalidatingPagingSourceFactory {
                MediaPagingSource(getSequenceSource(mediaType))
            }.also { pagingFactories.put(mediaType.mask, it) }
        }

    /**
     * The cached files of [mediaType], kept under its mask until a change of its media removes
     * them (RemoveAlbumKeysAction). The first one starts watching MediaStore.
     */
    fun getSequenceSource(mediaType: MediaType): SequenceSource = synchronized(this) {
        sequenceSources.get(mediaType.mask) ?: SequenceSource.create(
            getApplication<Application>().contentResolver, mediaType
        ).also {
            if (!photoAlbumContentObserver.isInitialized()) {
                getApplication<Application>().contentResolver.registerContentObserver(
                    MediaStore.AUTHORITY_URI, true, photoAlbumContentObserver.value
                )
            }
            sequenceSources.put(mediaType.mask, it)
        }
    }

    override fun onAlbumChanged(typeMask: Int) {
        viewModelScope.launch { RemoveAlbumKeysAction(this@AlbumViewModel, typeMask).execute() }
    }

    /**
     * Each source is closed inside its own try, so one failing close() does not stop the rest from
     * being closed. Entries remain in the array.
     */
    public final override fun onCleared() {
        super.onCleared()
        if (photoAlbumContentObserver.isInitialized()) {
            getApplication<Application>().contentResolver.unregisterContentObserver(photoAlbumContentObserver.value)
        }
        for (idx in 0 until sequenceSources.size()) {
            val key = sequenceSources.keyAt(idx)
            val source = sequenceSources.valueAt(idx)
            try {
                source.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
