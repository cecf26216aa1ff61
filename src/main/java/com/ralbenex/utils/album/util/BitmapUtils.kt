/*
 * Decodes an image from a BaseMediaSource into a bitmap that is downsampled while decoding, turned
 * upright by its EXIF orientation and, given a positive size, scaled so its longer side fits.
 * loadScaledBitmap decodes bounds first to pick inSampleSize, then decodes pixels through
 * decodeWithRetry, which raises the sample size in the same options on each OutOfMemoryError,
 * reads the orientation, and passes the bitmap to rotateAndScale. Every step asks the source for
 * its own read descriptor.
 */
package com.ralbenex.utils.album.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.os.Environment
import androidx.exifinterface.media.ExifInterface
import com.ralbenex.utils.album.source.BaseMediaSource
import java.io.File
import java.io.FileDescriptor
import java.io.IOException
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt

object BitmapUtils {

    private val CAMERA_PATH: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath

    private val FILE_SEPARATOR: String = File.separator

    private val appName by lazy(MediaUtilsAppName2)

    const val DEFAULT_VALUE = 0

    /**
     * First clamp by width, then by height
     */
    fun loadScaledBitmap(
        inputSource: BaseMediaSource,
        clampSize: Int
    ): Bitmap? {
        try {
            val fd = inputSource.getFileDescriptor("r")
            return if (fd != null) {
                val opt = BitmapFactory.Options()
                opt.inJustDecodeBounds = true
                opt.inSampleSize = 1
                // With inJustDecodeBounds set, only outWidth and outHeight are filled; no pixels
                // are allocated.
                BitmapFactory.decodeFileDescriptor(fd, null, opt)

                val param_width: Int
                val param_height: Int
                var width = opt.outWidth
                // Bounds of zero or less mean the header could not be read, so nothing is decoded.
                if (width <= 0) return null
                var height = opt.outHeight
                if (height <= 0) return null
                // Without a clamp the sample size comes from the aspect ratio with 1920 as the
                // target; with one it comes from powers of two per side.
                if (clampSize <= 0) {
                    if (width % 2 == 1) {
                        width += 1
                    }
                    if (height % 2 == 1) {
                        height += 1
                    }

                    // param_width is the long side and param_height the short one, so ratio lies
                    // in (0, 1].
                    param_width = if (width < height) height else width
                    param_height = if (width > height) height else width

                    val ratio = param_height / param_width.toFloat()

                    // Short side above 9:16 of the long side: sample by the length of the long side
                    if (ratio <= 1.0f && ratio > 0.5625) {
                        // For 4000 × 3000 the ratio is 0.75 and the long side 4000 gives 2; a long
                        // side of exactly 4990 misses both ranges and gets 4990 / 1920 = 2.
                        opt.inSampleSize = if (param_width >= 1664) {
                            when {
                                param_width < 4990 -> {
                                    2
                                }

                                param_width in 4991 until 10240 -> {
                                    4
                                }

                                else -> {
                                    max(1, param_width / 1920)
                                }
                            }
                        } else {
                            1
                        }
                    } else if (ratio <= 0.5625 && ratio > 0.5) {
                        // For 3840 × 2160 the ratio is exactly 0.5625, so this branch gives 3840 /
                        // 1920 = 2.
                        val multiple = param_width / 1920
                        opt.inSampleSize = if (multiple == 0) 1 else multiple
                    } else {
                        // This equals the short side over 1920, rounded up: 8000 × 2000 gives 8000
                        // / 7680, rounded up to 2.
                        opt.inSampleSize = ceil((param_width / (1920f / ratio)).toDouble()).toInt()
                    }
                } else {
                    // If both sides fit within clampSize, inSampleSize stays 1.
                    if (width > clampSize || height > clampSize) {
                        var widthSampleSize = 2
                        // For width 4000 and clampSize 1000 the loop stops at 4; since 4000 × 4 is
                        // not 1000, the next step halves it to 2, leaving 2000 px for
                        // rotateAndScale to bring down to the clamp.
                        while (width / widthSampleSize > clampSize) {
                            widthSampleSize *= 2
                        }
                        if (width * widthSampleSize != clampSize) {
                            widthSampleSize /= 2
                        }
                        var heightSampleSize = 2
                        while (height / heightSampleSize > clampSize) {
                            heightSampleSize *= 2
                        }
                        if (height * heightSampleSize != clampSize) {
                            heightSampleSize /= 2
                        }
                        opt.inSampleSize =
                            if (widthSampleSize < heightSampleSize) heightSampleSize else widthSampleSize
                    }
                }

                opt.inJustDecodeBounds = false
                opt.inMutable = true

                // Opens its own descriptor and may raise opt.inSampleSize in place.
                val bitmap = decodeWithRetry(inputSource, opt)

                val orientation: Int =
                    if (null != bitmap) {
                        // A fresh descriptor is requested for the EXIF read; if none is given or
                        // reading fails, the orientation falls back to normal and the image stays
                        // unrotated.
                        val outFd = inputSource.getFileDescriptor("r")
                        if (outFd != null) {
                            try {
                                val exif = ExifInterface(outFd)
                                exif.getAttributeInt(
                                    ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_NORMAL
                                )
                            } catch (e: IOException) {
                                e.printStackTrace()
                                ExifInterface.ORIENTATION_NORMAL
                            }
                        } else {
                            ExifInterface.ORIENTATION_NORMAL
                        }

                    } else {
                        ExifInterface.ORIENTATION_NORMAL
                    }

                if (null != bitmap) {
                    rotateAndScale(bitmap, orientation, clampSize)
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            // Exceptions give null, but OutOfMemoryError is an Error and is not caught here, so
            // one rethrown by decodeWithRetry reaches the caller.
            e.printStackTrace()
            return null
        }
    }


    /**
     * On OutOfMemoryError, the sample size in options is doubled in place and decoding is repeated
     * on a new descriptor. Once a side would sample down to a pixel, the error is rethrown.
     */
    fun decodeWithRetry(
        baseSource: BaseMediaSource,
        options: BitmapFactory.Options
    ): Bitmap? {
        return try {
            // A null descriptor ends the attempt with null and no retry.
            val fd: FileDescriptor = baseSource.getFileDescriptor("r") ?: return null
            BitmapFactory.decodeFileDescriptor(fd, null, options)
        } catch (e: OutOfMemoryError) {
            // outWidth and outHeight come from the caller's bounds pass; for a 4000 px side the
            // doublings reach 2048, where 4000 / 2048 = 1 and the error is rethrown.
            if (options.outWidth / options.inSampleSize <= 1 || options.outHeight / options.inSampleSize <= 1) {
                throw e
            }
            options.inSampleSize *= 2
            decodeWithRetry(
                baseSource,
                options
            )
        }
    }

    fun rotateAndScale(
        bitmap: Bitmap,
        option: Int,
        size: Int
    ): Bitmap? {
        // The matrix moves the bitmap's centre to the origin, applies the EXIF flip or rotation
        // there, moves it back into the output bounds and finally scales.
        val matrix = Matrix()
        matrix.postTranslate(-bitmap.width / 2.0f, -bitmap.height / 2.0f)
        when (option) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f) // left and right
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f) // upper and lower
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f) // 90 degrees clockwise
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.postRotate(90f) // 90 degrees clockwise
                matrix.postScale(-1f, 1f) // flip left and right
            }

            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f) // 180 degree
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.postRotate(270f) // 270 degrees clockwise
                matrix.postScale(-1f, 1f) // flip left and right
            }

            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f) // 270 degrees clockwise
        }
        val width: Int
        val height: Int
        // Orientation values below TRANSPOSE (normal, both flips, 180°) keep width and height;
        // TRANSPOSE and above all turn by 90° or 270°, so the sides swap.
        if (ExifInterface.ORIENTATION_TRANSPOSE > option) {
            width = bitmap.width
            height = bitmap.height
        } else {
            width = bitmap.height
            height = bitmap.width
        }
        // After turning about the origin the content spans minus half to plus half of the width
        // and height chosen above, so this shift places it at 0..width and 0..height.
        matrix.postTranslate(width / 2f, height / 2f)
        val finalWidth: Int
        val finalHeight: Int
        // For 3000 × 2000 and size 1000 the ratio is 1/3, so the output is 1000 × 667; a size of 0
        // or less, or an image already within size, keeps scale 1.
        val scaleSize = if (size > 0 && (width > size || height > size)) {
            if (width > height) {
                finalWidth = size
                val resizeRatio: Float = finalWidth.toFloat() / width.toFloat()
                finalHeight = (height * resizeRatio).roundToInt()
                resizeRatio
            } else {
                finalHeight = size
                val resizeRatio: Float = finalHeight.toFloat() / height.toFloat()
                finalWidth = (width * resizeRatio).roundToInt()
                resizeRatio
            }
        } else {
            finalWidth = width
            finalHeight = height
            1f
        }
        // Scaling about the origin keeps the content's top-left corner at 0, 0, so it fills the
        // output exactly.
        matrix.postScale(scaleSize, scaleSize, 0f, 0f)
        return try {
            val newBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap)
            canvas.setBitmap(newBitmap)
            canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            canvas.drawBitmap(bitmap, matrix, null)
            // The source is recycled only after a successful draw; if allocating the output fails,
            // the original, unrotated and unscaled bitmap is returned instead.
            bitmap.recycle()
            newBitmap
        } catch (e: OutOfMemoryError) {
            bitmap
        }
    }



}
