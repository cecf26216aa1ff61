/*
 * Helpers that turn strings into styled text, convert units, and guard coroutine resumes.
 */
package com.ralbenex.commonbase.utils

import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import android.text.SpannedString
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// 字符转换、解析工具方法

const val REPLACEMENT_TAG = "ContentHandlerReplacementTag"

/**
 * One shared handler serves every call: it keeps only the tag name, and each parse gets its own
 * content handler. For example, <afs color="#FF0000" size="16sp">Hi</afs> becomes red 16 sp text.
 */
private val TAG_HANDLER = HtmlFontSizeTagHandler("afs")

/**
 * 字符串、Html 字符串转化为 [Spanned]，解析失败时依次降级
 */
fun String.toSpanned(): Spanned {
    // The marker tag goes first so the handler swap happens before any real content is parsed. If
    // that parse throws, plain HTML is tried, then the raw string as unstyled text.
    return runCatching {
        HtmlCompat.fromHtml("<$REPLACEMENT_TAG />$this", HtmlCompat.FROM_HTML_MODE_LEGACY, null, TAG_HANDLER)
    }.recoverCatching {
        HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
    }.getOrElse { SpannedString(this) }
}

/**
 * sp 转换为 px
 */
fun spToPx(sp: Float, context: Context): Float {
    // Conversions use the system display metrics, not the passed context; 10 dp at density 2.0
    // gives 20 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics)
}

/**
 * 同[.spToPx]
 */
fun spToPx(sp: Int, context: Context): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics)
}

/**
 * dp 转换为 px
 */
fun dpToPx(dp: Float, context: Context): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
}

/**
 * 同[.dpToPx]
 */
fun dpToPx(dp: Int, context: Context): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)
}

/**
 * TextView 从字符串资源中设置文本内容
 */
fun TextView.setTextFromResource(@StringRes resId: Int) {
    text = context.getString(resId).toSpanned()
}

/**
 * 协程挂起函数恢复[.resume]的同时，当协程处于活动状态才恢复[.resume]
 */
fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    // An inactive continuation is left untouched, so a cancelled or finished caller is not resumed
    // again.
    if (isActive) resume(value)
}

/**
 * 协程处于活动状态时才以异常恢复
 */
fun <T> CancellableContinuation<T>.resumeWithException(exception: Throwable) {
    if (isActive) resumeWith(Result.failure(exception))
}
