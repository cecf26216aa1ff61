package com.ralbenex.utils.album.source

import androidx.annotation.IntDef

/**
 * Media type code of a source or file: 0 any, 1 image, 2 video.
 */
@IntDef(0, 1, 2)
@Retention(AnnotationRetention.SOURCE)
annotation class MediaType
