/*
 * Narrows MediaSource to a sealed family of sources that reach storage themselves. FileSource and
 * UriSource extend it, and ImageSource wraps one of them and forwards its calls.
 */
package com.ralbenex.utils.album.source

import android.content.Context

import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

sealed class BaseMediaSource : MediaSource() {

    @MediaType
    abstract override val mediaType: Int

    abstract override fun getFileDescriptor(context: Context, mode: String): FileDescriptor?

    @Throws(FileNotFoundException::class)
    abstract override fun getInputStream(context: Context): InputStream?

    @Throws(FileNotFoundException::class)
    abstract override fun getOutputStream(context: Context): OutputStream?


}
