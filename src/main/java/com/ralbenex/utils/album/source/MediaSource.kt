/*
 * Defines the common parcelable shape of a media source: a media type plus descriptor and stream
 * access, each with a Context-taking form that subclasses implement. The companion create
 * functions hand any object to MediaSourceFactory to build a matching source.
 */
package com.ralbenex.utils.album.source

import android.content.Context
import android.os.Parcelable

import com.blankj.utilcode.util.Utils

import app.media.MediaSourceFactory

import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

/**
 * The Context-free overloads delegate to the Context versions, using the context from Utils.getApp().
 */
sealed class MediaSource : Parcelable {

    /**
     * Values go through the MediaType annotation; ImageSource fixes this at 1, while file and URI
     * sources take it from their constructor.
     */
    @MediaType
    abstract val mediaType: Int

    open fun getFileDescriptor(mode: String): FileDescriptor? {
        return getFileDescriptor(Utils.getApp(), mode)
    }

    @Throws(FileNotFoundException::class)
    open fun getInputStream(): InputStream? {
        return getInputStream(Utils.getApp())
    }

    @Throws(FileNotFoundException::class)
    open fun getOutputStream(): OutputStream? {
        return getOutputStream(Utils.getApp())
    }

    abstract fun getFileDescriptor(context: Context, mode: String): FileDescriptor?

    @Throws(FileNotFoundException::class)
    abstract fun getInputStream(context: Context): InputStream?

    @Throws(FileNotFoundException::class)
    abstract fun getOutputStream(context: Context): OutputStream?

    companion object {
        @JvmStatic
        fun create(any: Any, @MediaType mediaType: Int): MediaSource {
            return MediaSourceFactory.toMediaSource(any, mediaType)
        }

        // Same as create(any, 0).
        @JvmStatic
        fun create(any: Any): MediaSource {
            return MediaSourceFactory.toMediaSource(any, 0)
        }
    }
}
