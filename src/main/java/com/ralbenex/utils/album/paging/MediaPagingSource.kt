package com.ralbenex.utils.album.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.paging.LoadPageCoroutine

class MediaPagingSource : PagingSource<Any, Any>() {

    override val jumpingSupported: Boolean
        get() = false

    /**
     * Returning null makes a refresh start again from the initial key instead of near the last
     * viewed position.
     */
    override fun getRefreshKey(state: PagingState<Any, Any>): Any? {
        return null
    }

    override suspend fun load(params: LoadParams<Any>): LoadResult<Any, Any> {
        // Page loading runs on the IO dispatcher, off the caller's thread.
        return withContext(Dispatchers.IO) {
            LoadPageCoroutine<Any, Any>(params, this@MediaPagingSource)
        }
    }
}
