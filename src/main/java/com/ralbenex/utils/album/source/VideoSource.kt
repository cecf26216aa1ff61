/*
 * Wraps a BaseMediaSource as a MediaSource of media type 2 and forwards every descriptor and
 * stream call, with or without a Context, to that source. Parceling writes only the wrapped
 * source, and the companion CREATOR reads it back with this class's loader, so writeToParcel and
 * createFromParcel must stay in step.
 */
package com.ralbenex.utils.album.source

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

/**
 * PUBLIC: Video Source
 */
class VideoSource(val baseSource: BaseMediaSource) : MediaSource() {
    // media type code of a video
    override val mediaType: Int = 2

    /**
     * No file descriptors are flagged in the parcel contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null from the base source is passed on unchanged.
     */
    override fun getFileDescriptor(context: Context, mode: String): FileDescriptor? {
        return baseSource.getFileDescriptor(
            context,
            mode
        )
    }

    /**
     * FileNotFoundException, if any, comes from the base source untouched.
     */
    @Throws(FileNotFoundException::class)
    override fun getInputStream(): InputStream? =
        baseSource.getInputStream()

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(): OutputStream? =
        baseSource.getOutputStream()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(baseSource, flags)
    }

    override fun getFileDescriptor(mode: String): FileDescriptor? {
        return baseSource.getFileDescriptor(mode)
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(context: Context): InputStream? {
        return baseSource.getInputStream(context)
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(context: Context): OutputStream? {
        return baseSource.getOutputStream(context)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoSource> = object : Parcelable.Creator<VideoSource> {
            // The !! turns a null read into a NullPointerException rather than a wrapper around
            // null.
            override fun createFromParcel(parcel: Parcel): VideoSource {
                return VideoSource(
                    parcel.readParcelable(
                        VideoSource::class.java.classLoader
                    )!!
                )
            }

            override fun newArray(size: Int): Array<VideoSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
