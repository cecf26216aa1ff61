/*
 * Wraps a file or URI source as an image and adds image reads: scaled decoding, pixel size
 * corrected for EXIF orientation, MIME type detection and a URI for the image. Stream and
 * descriptor calls are forwarded to the wrapped source, and parcelling stores only that source.
 * Decoding and size reads catch exceptions and return null.
 */
package com.ralbenex.utils.album.source

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Size

import androidx.exifinterface.media.ExifInterface

import com.ralbenex.utils.album.util.BitmapUtils
import com.blankj.utilcode.util.UriUtils

import java.io.File
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class ImageSource(
    val baseSource: BaseMediaSource
) : MediaSource() {
    /**
     * The media type is fixed at 1, whatever the wrapped source declares.
     */
    @MediaType
    override val mediaType: Int = 1

    override fun getFileDescriptor(mode: String): FileDescriptor? {
        return baseSource.getFileDescriptor(mode)
    }

    override fun getFileDescriptor(context: Context, mode: String): FileDescriptor? {
        return baseSource.getFileDescriptor(context, mode)
    }

    fun decode(maxSize: Int): Bitmap? {
        return try {
            // BitmapUtils does the scaling to maxSize on the wrapped source; any exception becomes
            // null.
            BitmapUtils.loadScaledBitmap(baseSource, maxSize)
        } catch (e: Exception) {
            null
        }
    }

    fun getSize(): Size? {
        return try {
            // This descriptor is opened only for the EXIF read; decode below opens another one
            // through getFileDescriptor.
            val fileDescriptor = getFileDescriptor("r")

            fileDescriptor?.let { fd ->
                val exif: ExifInterface? = try {
                    ExifInterface(fd)
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }
                // Without readable EXIF the orientation defaults to normal, so the decoded width
                // and height are used as they are.
                val position = exif?.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                ) ?: ExifInterface.ORIENTATION_NORMAL

                // A bounds-only decode fills outWidth and outHeight without allocating pixels;
                // non-positive values, as after a failed decode, give null.
                BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }.also {
                    decode(it)
                }
                    .takeIf { it.outWidth > 0 && it.outHeight > 0 }
                    ?.let {
                        // Orientations from transpose upwards swap width and height
                        if (ExifInterface.ORIENTATION_TRANSPOSE > position)
                            // Example: bounds of 4000x3000 with orientation ROTATE_90 (6) are at
                            // least TRANSPOSE (5), so the size becomes 3000x4000; orientation 1 or
                            // 3 keeps 4000x3000.
                            Size(it.outWidth, it.outHeight)
                        else
                            Size(it.outHeight, it.outWidth)
                    }
            }
        } catch (e: Exception) {
            null
        }
    }

    fun getUri(): Uri? {
        // The when needs no else branch because BaseMediaSource is sealed; a file path goes
        // through UriUtils.file2Uri and may give null.
        return when (baseSource) {
            is UriSource -> {
                baseSource.uri
            }
            is FileSource -> {
                UriUtils.file2Uri(File(baseSource.path))
            }
        }
    }

    fun getImageFormat(): String? {
        // Only headers are read, so outMimeType is set without decoding pixels; it stays null if
        // no descriptor opens or the format is not recognised.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        getFileDescriptor("r")?.let {
            BitmapFactory.decodeFileDescriptor(it, null, options)
        }
        return options.outMimeType
    }

    fun decode(options: BitmapFactory.Options): Bitmap? {
        return try {
            // Each call opens a fresh read descriptor; the caller's options decide whether pixels
            // or only bounds are decoded.
            val fileDescriptor = getFileDescriptor("r")
            fileDescriptor?.let {
                BitmapFactory.decodeFileDescriptor(it, null, options)
            }
        } catch (e: Exception) {
            null
        }
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(context: Context): InputStream? {
        return baseSource.getInputStream(context)
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(context: Context): OutputStream? {
        return baseSource.getOutputStream(context)
    }

    @Throws(FileNotFoundException::class)
    override fun getInputStream(): InputStream? {
        return baseSource.getInputStream()
    }

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(): OutputStream? {
        return baseSource.getOutputStream()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the wrapped source is written; mediaType is not, since it is fixed for this class.
        parcel.writeParcelable(baseSource, flags)
    }

    companion object CREATOR : Parcelable.Creator<ImageSource> {
        override fun createFromParcel(parcel: Parcel): ImageSource {
            // The wrapped source is read back with ImageSource's class loader and cast back to
            // BaseMediaSource, matching the single writeParcelable in writeToParcel.
            return ImageSource(
                baseSource = parcel.readParcelable<Parcelable>(ImageSource::class.java.classLoader) as BaseMediaSource,
            )
        }

        override fun newArray(size: Int): Array<ImageSource?> {
            return arrayOfNulls(size)
        }
    }
}
