/*
 * Describes one media bucket with its type, count and thumbnail, and can be written to a Parcel
 * and rebuilt from one. It can also report count changes to one registered observer. The nullable
 * bucketId and thumbnail are each written after an int flag, 0 for null and 1 for present, and
 * CREATOR reads that flag first to decide whether a value follows.
 */
package com.ralbenex.utils.album.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.AnyThread
import androidx.annotation.Keep

import observer.MediaCountObserver

/**
 * 媒体文件夹
 */
@Keep
open class MediaFolder(
    var mediaType: Int,
    var bucketId: Long?,
    var bucketName: String?,
    mediaCount: Int,
    var thumbnail: MediaFile?
) : Parcelable {

    var mediaCount: Int = mediaCount

    @Transient
    private var mediaCountObserver: MediaCountObserver? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mediaType)
        // The value is copied to a local so Kotlin can smart-cast the mutable property to
        // non-null.
        val bucketId = this.bucketId
        if (bucketId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(bucketId)
        }
        dest.writeString(bucketName)
        dest.writeInt(mediaCount)
        val thumbnail = this.thumbnail
        if (thumbnail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The thumbnail is written inline, with no class name, so only MediaFile.CREATOR can
            // read it back.
            thumbnail.writeToParcel(dest, flags)
        }
    }

    override fun toString(): String {
        return "MediaFolder(mediaType=$mediaType, bucketId=$bucketId, bucketName=$bucketName, mediaCount=$mediaCount, thumbnail=$thumbnail)"
    }

    /**
     * 通知媒体文件数量发生改变
     */
    @AnyThread
    fun notifyMediaCountChanged() {
        // Does nothing while no observer is set; passing the folder itself lets one observer serve
        // many folders.
        mediaCountObserver?.onMediaCountChanged(this)
    }

    @AnyThread
    fun setMediaCountObserver(observer: MediaCountObserver?) {
        mediaCountObserver = observer
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MediaFolder> = object : Parcelable.Creator<MediaFolder> {
            // Always builds a plain MediaFolder, so an AllMediaFolder sent through a Parcel comes
            // back as this base class.
            override fun createFromParcel(source: Parcel) = MediaFolder(
                mediaType = source.readInt(),
                bucketId = when (source.readInt()) {
                    0 -> null
                    else -> source.readLong()
                },
                bucketName = source.readString(),
                mediaCount = source.readInt(),
                thumbnail = when (source.readInt()) {
                    0 -> null
                    else -> MediaFile.CREATOR.createFromParcel(source)
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<MediaFolder>(size)
        }
    }
}
