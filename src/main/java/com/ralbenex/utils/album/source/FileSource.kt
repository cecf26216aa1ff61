/*
 * Represents media stored at a filesystem path. Streams open the file directly, while descriptors
 * go through a content URI made from the path. It is parcelled as the path followed by the media
 * type, and CREATOR reads them back in that order.
 */
package com.ralbenex.utils.album.source

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.blankj.utilcode.util.UriUtils

import java.io.File
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

class FileSource(
    val path: String,
    @MediaType override val mediaType: Int
) : BaseMediaSource() {

    override fun describeContents(): Int {
        return 0
    }

    override fun getFileDescriptor(context: Context, mode: String): FileDescriptor? {
        return try {
            // Any failure gives null rather than an exception, including a path that cannot become
            // a URI or a URI that cannot be opened.
            UriUtils.file2Uri(File(path))?.let { context.contentResolver.openFileDescriptor(it, mode)?.fileDescriptor }
        } catch (e: Exception) {
            null
        }
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(context: Context): InputStream {
        // File.inputStream throws FileNotFoundException when the file is missing or unreadable;
        // nothing is caught here.
        return File(path).inputStream()
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(context: Context): OutputStream {
        // Opening for output truncates an existing file and creates a missing one where the
        // directory allows it.
        return File(path).outputStream()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeInt(mediaType)
    }

    companion object CREATOR : Parcelable.Creator<FileSource> {
        override fun createFromParcel(parcel: Parcel): FileSource {
            return FileSource(
                path = parcel.readString()!!,
                mediaType = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FileSource?> {
            return arrayOfNulls(size)
        }
    }
}
