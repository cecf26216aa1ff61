/*
 * Turns the ways a caller can name media (a File, a Uri, a path string, a MediaFile or an existing
 * MediaSource) into a MediaSource. toMediaSource picks the base source, and toFactory then wraps
 * it for the requested media type.
 */
package app.media

import android.net.Uri

import com.ralbenex.utils.album.data.MediaFile
import com.ralbenex.utils.album.source.BaseMediaSource
import com.ralbenex.utils.album.source.FileSource
import com.ralbenex.utils.album.source.ImageSource
import com.ralbenex.utils.album.source.MediaSource
import com.ralbenex.utils.album.source.UriSource
import com.ralbenex.utils.album.source.VideoSource

import java.io.File

object MediaSourceFactory {
    @JvmStatic
    fun toMediaSource(value: Any, mediaType: Int): MediaSource {
        val source: MediaSource = when (value) {
            // 文件
            is File -> {
                FileSource(value.absolutePath, mediaType)
            }

            // uri资源
            is Uri -> {
                UriSource(value, mediaType)
            }

            // 本地文件地址
            is String -> {
                FileSource(value, mediaType)
            }

            // 本地媒体文件
            is MediaFile -> {
                // A mediaType of 0 defers to the file's own type. For example, a MediaFile of type
                // 2 passed with 0 recurses with 2 and comes back as a VideoSource. The early
                // return skips the toFactory call below, since the recursion already made it.
                return toMediaSource(value.source, if (mediaType == 0) value.mediaType else mediaType)
            }

            // 媒介资源
            is MediaSource -> {
                value
            }

            else -> {
                throw IllegalArgumentException("unknown media source{$value}")
            }
        }

        return toFactory(source, mediaType)
    }

    /**
     * 转换媒体资源类型
     */
    private fun toFactory(source: MediaSource, mediaType: Int): MediaSource {
        // Only a BaseMediaSource is wrapped: code 1 gives ImageSource, 2 gives VideoSource, and
        // any other code returns the source unchanged.
        if (source is BaseMediaSource) {
            return when (mediaType) {
                1 -> ImageSource(source)
                2 -> VideoSource(source)
                else -> source
            }
        } else {
            return source
        }
    }
}
