/*
 * Holds one media item's row id, type, name, location, bucket, duration, MIME type, size and
 * modified time, and carries them across a Parcel. writeToParcel and CREATOR must use the same
 * field order, because a Parcel stores values without names. The source property gives the Uri on
 * Android Q and later, and the file path on earlier versions.
 */
package com.ralbenex.utils.album.data

import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 媒体文件
 */
@Keep
data class MediaFile(
    var rowId: Long,
    var mediaType: Int,
    var displayName: String,
    var path: String,
    var uri: Uri,
    var bucketId: Long,
    var bucketName: String?,
    var duration: Long,
    var mimeType: String,
    var size: Long,
    var modifiedData: Long
) : Parcelable {

    /**
     * 媒体数据源。源类型可能为`Uri`/`String`
     */
    val source: Any
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri
        } else {
            path
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(rowId)
        dest.writeInt(mediaType)
        dest.writeString(displayName)
        dest.writeString(path)
        // The Uri is written as a Parcelable, so the read side loads it with this class's class
        // loader.
        dest.writeParcelable(uri, flags)
        dest.writeLong(bucketId)
        // bucketName is the only nullable string, so it is the only string read back without a !!
        // check.
        dest.writeString(bucketName)
        dest.writeLong(duration)
        dest.writeString(mimeType)
        dest.writeLong(size)
        dest.writeLong(modifiedData)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MediaFile> = object : Parcelable.Creator<MediaFile> {
            // Reads fields in exactly the order writeToParcel wrote them; a null string or Uri in
            // a non-null slot throws NullPointerException through !!.
            override fun createFromParcel(source: Parcel) = MediaFile(
                rowId = source.readLong(),
                mediaType = source.readInt(),
                displayName = source.readString()!!,
                path = source.readString()!!,
                uri = source.readParcelable(MediaFile::class.java.classLoader)!!,
                bucketId = source.readLong(),
                bucketName = source.readString(),
                duration = source.readLong(),
                mimeType = source.readString()!!,
                size = source.readLong(),
                modifiedData = source.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<MediaFile>(size)
        }
    }
}
