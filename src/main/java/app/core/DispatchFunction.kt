/*
 * Implements a zero-argument function whose body is picked by an integer kind, so one class can
 * stand in for many small lambdas. invoke casts the stored target to whatever type the chosen
 * branch expects. It then either returns a value or performs a side effect and falls through to
 * return Unit. Most branches cast without a null check, so a target of the wrong type fails only
 * when invoke runs. The longest branch decodes an image stream into a drawable in two passes,
 * reading bounds and EXIF orientation first, then decoding with a computed sample size and density
 * scale before mirroring or rotating the result.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.tooling.animation.clock.a
import androidx.exifinterface.media.ExifInterface
import com.belroro.ads.ttads.TTBannerManager
import com.ralbenex.accountservices.logic.AccountLogic
import com.ralbenex.accountservices.logic.MiscHelpers
import com.ralbenex.accountservices.logic.quick.PrivacyDialog
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseMemActivity
import com.ralbenex.accountservices.logic.viewCtl.mem.MemViewController
import com.ralbenex.accountservices.ui.PermissionActivity
import com.ralbenex.accountservices.ui.mem.uninstall.UninstallMenuDiscountActivity
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.permissions.PermissionTopDialog
import java.io.File
import java.net.URI
import java.net.URL
import java.util.Collections
import k0.k_2
import k0.l
import k0.p
import kotlin.math.roundToInt
import app.kinds.f
import app.permission.PermissionRequester
import ta.n0_2
import app.image.i
import app.image.j
import app.size.h
import app.privacy.AppConfig
import app.privacy.ReviewManager
import app.permission.PermissionRationale

// Each kind selects one of several small function bodies sharing this class.
class DispatchFunction(
    val target: Any?,
    val kind: Int
) :
    () -> Any? {

    /**
     * Binds the requester to kind 16, whose branch only checks the target's type and yields Unit.
     */
    constructor(requester: PermissionRequester, permissions: Array<String>, text: String) : this(requester, 16)

    override fun invoke(): Any? {
        // Branches that return nothing leave the when and reach the final Unit. Any kind above 19,
        // or a negative kind, lands in the else branch, which treats the target as a
        // PermissionTopDialog.
        when (kind) {

            0 -> {
                val dialog = target as PrivacyDialog
                return dialog.linkStyleLazy.value
            }
            1 -> {
                val activity = target as PermissionActivity
                activity.finish()
            }
            2 -> {
                return ShaderBrushSpan.a(target as ShaderBrushSpan)
            }
            3 -> {
                return PreviewAnimationClock.i(target as PreviewAnimationClock)
            }
            4 -> {
                // Decodes the image source into a bitmap, applying sampling, scaling and EXIF orientation.
                val decoder = target as k0.e
                val options = BitmapFactory.Options()
                val imageOptions = decoder.b
                // After every read pass below, an exception recorded in this wrapper's c field is
                // rethrown, so stream failures surface instead of showing up only as a missing
                // bitmap.
                val exceptionSource = k0.b((decoder.d as p).source())
                val bufferedSource = v1.b.j(exceptionSource)
                // With inJustDecodeBounds set, BitmapFactory only fills outWidth, outHeight,
                // outMimeType and outConfig and allocates no pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(mb.d(bufferedSource.i(), 1), null, options)
                val boundsError = exceptionSource.c as Exception?
                if (boundsError != null) {
                    throw boundsError
                }
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                // EXIF orientation is read only for these four MIME types. Any other or unknown
                // type uses k_2.c.
                val exifData = if (outMimeType != null && (outMimeType == "image/jpeg"
                            || outMimeType == "image/webp" || outMimeType == "image/heic"
                            || outMimeType == "image/heif")
                ) {
                    val exifInterface = ExifInterface(l(mb.d(bufferedSource.i(), 1)))
                    k_2(exifInterface.isFlipped, exifInterface.rotationDegrees)
                } else {
                    k_2.c
                }
                val rotationDegrees = exifData.b
                val isFlipped = exifData.a
                val exifError = exceptionSource.c as Exception?
                if (exifError != null) {
                    throw exifError
                }
                options.inMutable = false
                val colorSpace = h0.n.e(imageOptions, j.c) as ColorSpace?
                val context = imageOptions.a
                if (colorSpace != null) {
                    options.inPreferredColorSpace = h0.n.e(imageOptions, j.c) as ColorSpace
                }
                options.inPremultiplied = h0.n.e(imageOptions, j.d) as Boolean
                var config = h0.n.e(imageOptions, j.b) as Bitmap.Config?
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // When the j.g option is true, a JPEG that would decode as ARGB_8888 drops to
                // RGB_565, which takes 2 bytes per pixel instead of 4. JPEG carries no alpha
                // channel to lose.
                if (h0.n.e(imageOptions, j.g) as Boolean && config == Bitmap.Config.ARGB_8888
                    && options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                // An RGBA_F16 source keeps its wide format unless HARDWARE was requested.
                options.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16
                    else config
                // Non-positive bounds mean the header was not understood, so the decode runs
                // unsampled and unscaled.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    // For 90 or 270 degree rotations width and height are swapped, so the target
                    // size is worked out against the image as it will be shown.
                    val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) options.outWidth else options.outHeight
                    val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) options.outHeight else options.outWidth
                    val scaleMode = imageOptions.c
                    val dstSize = a.a_2.m(srcWidth, srcHeight, imageOptions.b, scaleMode, h0.n.e(imageOptions, i.b) as h)
                    // The packed Long holds width in the high 32 bits and height in the low 32.
                    // For example, (200L shl 32) or 100 gives 200 by 100.
                    val dstWidth = (dstSize shr 32).toInt()
                    val dstHeight = (dstSize and 0xffffffffL).toInt()
                    // For a 4000x3000 source and a 1000x1000 target: widthSample =
                    // highestOneBit(4) = 4 and heightSample = highestOneBit(3) = 2. Mode 0 takes
                    // the smaller value (2) and mode 1 the larger (4).
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (scaleMode.ordinal) {
                        0 -> Math.min(widthSample, heightSample)
                        1 -> Math.max(widthSample, heightSample)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A source smaller than the target gives an integer ratio of 0 and
                    // highestOneBit(0) = 0, so the sample is raised to 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    val sampledSrcWidth = srcWidth / sample
                    val sampledSrcHeight = srcHeight / sample
                    val maxSize = h0.n.e(imageOptions, i.b) as h
                    val widthPercent = dstWidth / sampledSrcWidth
                    val heightPercent = dstHeight / sampledSrcHeight
                    // The scale is applied after sampling. Continuing the example with mode 0 and
                    // sample 2, the sampled source is 2000x1500, giving ratios 0.5 and 0.667. Mode
                    // 0 takes 0.667, so both sides reach at least the target. Mode 1 takes the
                    // smaller ratio, so the image fits inside the target.
                    var scale = when (scaleMode.ordinal) {
                        0 -> Math.max(widthPercent, heightPercent)
                        1 -> Math.min(widthPercent, heightPercent)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val maxWidth = maxSize.a
                    // A maximum of type v0.a_2 caps scale so that sampledSrcWidth * scale cannot
                    // exceed maxWidth.a. Other types impose no cap. The height check below works
                    // the same way.
                    if (maxWidth is v0.a_2) {
                        val limit = maxWidth.a / sampledSrcWidth
                        if (scale > limit) {
                            scale = limit
                        }
                    }
                    val maxHeight = maxSize.b_3
                    if (maxHeight is v0.a_2) {
                        val limit = maxHeight.a / sampledSrcHeight
                        if (scale > limit) {
                            scale = limit
                        }
                    }
                    // With INEXACT precision the decoder never upscales, keeping the sampled size
                    // when it is already below the target.
                    if (imageOptions.d == v0.d.INEXACT && scale > 1.0) {
                        scale = 1.0
                    }
                    // Scaling is skipped only when scale equals exactly 1.0.
                    val isUnscaled = scale == 1.0
                    options.inScaled = !isUnscaled
                    if (!isUnscaled) {
                        // BitmapFactory scales by inTargetDensity / inDensity. Int.MAX_VALUE sits
                        // on the larger side so the ratio keeps precision and neither value
                        // overflows. For example, scale 0.5 gives inDensity 2147483647 and
                        // inTargetDensity 1073741824.
                        if (scale > 1.0) {
                            options.inDensity = (Int.MAX_VALUE / scale).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * scale).roundToInt()
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
                // use closes the buffered source once the full decode finishes, even if decoding
                // throws.
                var bitmap = bufferedSource.use {
                    BitmapFactory.decodeStream(mb.d(bufferedSource, 1), null, options)
                }
                val decodeError = exceptionSource.c as Exception?
                if (decodeError != null) {
                    throw decodeError
                }
                // A null result without a recorded exception means the data could not be decoded
                // as an image.
                if (bitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // Matching the bitmap density to the display density makes BitmapDrawable draw it
                // without further density scaling.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    // The mirror is applied before the rotation, and both pivot on the bitmap
                    // centre.
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    // Mapping the bounds through the matrix shows where the transformed image
                    // lands, and the translation moves its top-left corner back to the origin. For
                    // example, a 400x200 bitmap rotated 90 degrees about (200,100) maps to left
                    // 100, top -100, so it is shifted by (-100, 100) into the 200x400 output.
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    val left = rect.left
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    // Quarter turns swap the output dimensions. A bitmap without a config falls
                    // back to ARGB_8888.
                    val outBitmap = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(
                            bitmap.width, bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            bitmap.height, bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    // After drawing through the matrix, the source bitmap is recycled and the
                    // transformed copy replaces it.
                    Canvas(outBitmap).drawBitmap(bitmap, matrix, k0.n.a)
                    bitmap.recycle()
                    bitmap = outBitmap
                }
                val resources = context.resources
                val image = h0.n.c(BitmapDrawable(resources, bitmap))
                // The result is marked sampled when either subsampling or density scaling changed
                // the pixel size.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                return k0.i(image, isSampled)
            }
            5 -> {
                // A null activity makes this branch do nothing.
                val activity = target as Activity?
                activity?.let {
                    // The double-checked lock on the class object creates the AccountLogic
                    // instance at most once, even when several threads arrive together.
                    if (AccountLogic.instance == null) {
                        synchronized(AccountLogic::class.java) {
                            if (AccountLogic.instance == null) {
                                AccountLogic.instance = AccountLogic()
                            }
                        }
                    }
                    AccountLogic.instance!!
                    val reviewManager: ReviewManager =
                        AppConfig.reviewManager
                    // Without a configured activity class this throws a NullPointerException with
                    // the given message instead of starting anything.
                    val permissionClazz =
                        reviewManager.appConfig.permissionConfig.activityClass ?: throw NullPointerException(
                            "PermissionActivity is null, please set PermissionActivity first "
                        )
                    it.startActivity(
                        Intent(
                            activity,
                            permissionClazz as Class<*>
                        )
                    )
                }
            }
            6 -> {
                return a(target as AnimationSpec<*>)
            }
            7 -> {
                val activity = target as BaseMemActivity
                // Reading the value of each lazy field forces its initialiser before the
                // controller is built.
                val adapter = activity.productAdapter()
                val accountViewModel = activity.accountViewModelLazy.value
                val purchaseViewModel = activity.purchaseViewModelLazy.value
                return MemViewController(activity, adapter, accountViewModel, purchaseViewModel)
            }
            8 -> {
                (target as fa.o).J(0)
            }
            9 -> {
                return (target as UninstallMenuDiscountActivity).selectedProduct
            }
            10 -> {
                // Collects roots for the loader's resources as pairs. Directory roots come from
                // file: URLs, and archive entries come from each META-INF/MANIFEST.MF found inside
                // a jar.
                val holder = target as nb.h
                val classLoader = holder.c_3
                val fileSystem = holder.d
                val resources = classLoader.getResources("")
                val list = Collections.list(resources)
                val arrayList = ArrayList<Any?>()
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val url = iterator.next() as URL
                    var taskInfo: Pair<*, *>? = null
                    // Only file: URLs are turned into paths. Other protocols are skipped.
                    if (url.protocol == "file") {
                        taskInfo =
                            Pair(fileSystem, MiscHelpers.toPath(File(url.toURI())))
                    }
                    if (taskInfo != null) {
                        arrayList.add(taskInfo)
                    }
                }
                val resources2 = classLoader.getResources("META-INF/MANIFEST.MF")
                val list2 = Collections.list(resources2)
                val outMessageStats = ArrayList<Any?>()
                val iterator2 = list2.iterator()
                while (iterator2.hasNext()) {
                    val url2 = iterator2.next() as URL
                    var taskInfo2: Pair<*, *>? = null
                    val path = url2.toString()
                    // A jar URL looks like jar:file:/x.jar!/META-INF/MANIFEST.MF. The substring
                    // from index 4 up to '!' drops the jar: prefix and the entry path, leaving
                    // file:/x.jar for URI.create.
                    if (path.startsWith("jar:file:") && path.indexOf("!") != -1
                    ) {
                        val r = nb.b.d(
                            MiscHelpers.toPath(
                                File(
                                    URI.create(
                                        path.substring(
                                            4,
                                            path.indexOf("!")
                                        )
                                    )
                                )
                            ), fileSystem, app.navigation.MergedLambda(14)
                        )
                        taskInfo2 = Pair(
                            r,
                            nb.h.f
                        )
                    }
                    if (taskInfo2 != null) {
                        outMessageStats.add(taskInfo2)
                    }
                }
                // Directory roots come first in the returned list, followed by the jar entries.
                return arrayList + outMessageStats
            }
            11 -> {
                val serializer = target as pa.e
                // Builds a descriptor named kotlinx.serialization.Polymorphic. The two checks
                // reject a blank name or the CLASS kind before the builder action runs.
                val polymorphicKind = ra.c.f
                val typeParameters = arrayOf<f>()
                val builderAction = pa.d(serializer, 0)
                if ("kotlinx.serialization.Polymorphic".isBlank()) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                }
                if (polymorphicKind.equals(ra.h.f)) {
                    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                }
                val builder = ra.a_2("kotlinx.serialization.Polymorphic")
                builderAction.invoke(builder)
                // The element count is taken from the builder after the action has filled it.
                val descriptor = ra.g(
                    "kotlinx.serialization.Polymorphic",
                    polymorphicKind,
                    builder.b.size,
                    typeParameters.toList(),
                    builder
                )
                return ra.b(descriptor, serializer.a)
            }
            12 -> {
                // Kinds 12 and 13 expose an iterator over an array or an Iterable target.
                return (target as Array<Any?>).iterator()
            }
            13 -> {
                return (target as Iterable<*>).iterator()
            }
            14 -> {
                return (target as h0.t).a.e.value as l0.f
            }
            15 -> {
                val buildClassSerialDescriptor = target as ra.g
                return n0_2.d(buildClassSerialDescriptor, buildClassSerialDescriptor.j)
            }
            16 -> {
                target as PermissionRequester
            }
            17 -> {
                return BaseActivity.createLoadDialogStatic(target as BaseActivity)
            }
            18 -> {
                val container = (target as TTBannerManager).bannerContainer
                // A null container leaves nothing to clear.
                container?.removeAllViews()
            }

            19 -> {
                return target as List<*>
            }
            else -> {
                // Spreads the dialog's permissions array into the rationale's vararg parameter,
                // together with the dialog's context.
                return PermissionRationale((target as PermissionTopDialog).context, *(target.permissions))
            }

        }
        // Side-effect branches return Unit so every call still yields a value.
        return Unit
    }
}
