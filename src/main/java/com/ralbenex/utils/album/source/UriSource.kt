/*
 * Represents media reached through a content URI, opening descriptors and streams through the
 * ContentResolver. If opening a stream throws SecurityException on a documents-provider URI, the
 * URI is rewritten to the matching MediaStore collection and the open is retried once. For this
 * reason the uri property is mutable, and the rewrite is tried at most once per instance.
 * Parcelling writes the current URI, then the media type.
 */
package com.ralbenex.utils.album.source

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.DocumentsContract
import android.provider.MediaStore

import com.blankj.utilcode.util.Utils

import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

class UriSource(
    var uri: Uri,
    @MediaType override val mediaType: Int
) : BaseMediaSource() {

    /**
     * Set on the first rewrite attempt, whether it succeeds or not, so later SecurityExceptions
     * are rethrown without another try.
     */
    private var isRecreate = false

    private fun recreateUri(): Boolean {
        var result = false
        if (!isRecreate) {
            isRecreate = true
            if (DocumentsContract.isDocumentUri(Utils.getApp(), uri).not()) return false
            // Example: document id "image:42" splits into "image" and "42", and uri becomes the
            // Images external content URI with "42" appended. Ids without exactly one colon, or
            // with another prefix, leave uri unchanged.
            DocumentsContract.getDocumentId(uri)?.split(':')
                ?.takeIf { it.size == 2 }
                ?.let {
                    val prefix = it.first()
                    val suffix = it.last()
                    val base = when (prefix) {
                        "video" -> {
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }
                        "image" -> {
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }
                        "audio" -> {
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                        else -> return false
                    }
                    uri = Uri.withAppendedPath(base, suffix)
                    result = true
                }
                ?: return false
        }
        return result
    }

    /**
     * Errors opening the descriptor, SecurityException included, give null; the document rewrite
     * is not tried on this path.
     */
    @SuppressLint("Recycle")
    override fun getFileDescriptor(context: Context, mode: String): FileDescriptor? {
        return try {
            context.contentResolver.openFileDescriptor(uri, mode)?.fileDescriptor
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Runs block, and on SecurityException retries it once if the URI was rewritten, otherwise
     * rethrows the original exception. Errors from the retry propagate to the caller.
     */
    private fun <T> withCheckDocuments(block: () -> T): T {
        try {
            return block()
        } catch (e: SecurityException) {
            if (recreateUri().not()) throw e
        }
        return block()
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(context: Context): InputStream? {
        return withCheckDocuments {
            context.contentResolver.openInputStream(uri)
        }
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(context: Context): OutputStream? {
        return withCheckDocuments {
            context.contentResolver.openOutputStream(uri)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // CREATOR reads the Uri and then the media type in this same order; the isRecreate flag is
        // not kept across parcelling.
        parcel.writeParcelable(uri, flags)
        parcel.writeInt(mediaType)
    }

    companion object CREATOR : Parcelable.Creator<UriSource> {
        override fun createFromParcel(parcel: Parcel): UriSource {
            return UriSource(
                uri = parcel.readParcelable(UriSource::class.java.classLoader)!!,
                mediaType = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UriSource?> {
            return arrayOfNulls(size)
        }
    }
}
