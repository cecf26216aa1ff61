package com.ralbenex.utils.album

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import androidx.lifecycle.AndroidViewModel
import androidx.paging.InvalidatingPagingSourceFactory
import app.album.AlbumChangeListener
import app.album.PhotoAlbumContentObserver
import com.ralbenex.utils.album.data.MediaFile
import com.ralbenex.utils.album.sequence.SequenceSource
import kotlinx.coroutines.sync.Mutex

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
     * Each source is closed inside its own try, so one failing close() does not stop the rest from
     * being closed. Entries remain in the array.
     */
    public final override fun onCleared() {
        super.onCleared()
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
