/*
 * Pages MediaFile items out of a SequenceSource for the Paging library, running each load on the
 * IO dispatcher.
 */
package com.ralbenex.utils.album.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.paging.LoadPageCoroutine
import com.ralbenex.utils.album.data.MediaFile
import com.ralbenex.utils.album.sequence.SequenceSource
import kotlinx.coroutines.CoroutineScope

class MediaPagingSource(val source: SequenceSource) : PagingSource<Int, MediaFile>() {

    /**
     * Jumping is off, so Paging never skips ahead on a placeholder scroll and always loads pages
     * in sequence.
     */
    override val jumpingSupported: Boolean
        get() = false

    /**
     * A null key makes every refresh start again from the initial load, not near the last viewed
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, MediaFile>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaFile> {
        // The page is built by LoadPageCoroutine, given the load params and this source; it is
        // cast to the block type that withContext expects.
        @Suppress("UNCHECKED_CAST")
        return withContext(Dispatchers.IO,
            LoadPageCoroutine(params, this@MediaPagingSource, null) as suspend CoroutineScope.() -> LoadResult<Int, MediaFile>)
    }
}
