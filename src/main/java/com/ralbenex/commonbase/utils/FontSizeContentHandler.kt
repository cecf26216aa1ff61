/*
 * Turns custom font tags inside an HTML string into Android text spans, while the rest of the
 * markup is parsed normally. The handler sits in front of another SAX ContentHandler and passes
 * every event through, except the start and end of elements whose local name equals tagName. An
 * opening tag reads its color and size attributes and leaves a zero-width FontSizeSpan mark at the
 * current end of output. The closing tag turns each such mark into real color and size spans
 * covering the text appended since. The delegate never sees these tags, and the marks live in
 * output between the two calls.
 */
package com.ralbenex.commonbase.utils

import android.content.res.Resources
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import org.xml.sax.Attributes
import org.xml.sax.ContentHandler
import org.xml.sax.Locator
import kotlin.math.roundToInt

/**
 * The delegate keeps writing all other text into output, so the tag's content is already there
 * when endElement runs.
 */
internal class FontSizeContentHandler(
    private val tagName: String,
    private val delegate: ContentHandler,
    private val output: Editable
) : ContentHandler {
    override fun startPrefixMapping(prefix: String?, uri: String?) {
        delegate.startPrefixMapping(prefix, uri)
    }

    override fun characters(ch: CharArray?, start: Int, length: Int) {
        delegate.characters(ch, start, length)
    }

    override fun endDocument() {
        delegate.endDocument()
    }

    override fun ignorableWhitespace(ch: CharArray?, start: Int, length: Int) {
        delegate.ignorableWhitespace(ch, start, length)
    }

    override fun processingInstruction(target: String?, data: String?) {
        delegate.processingInstruction(target, data)
    }

    override fun skippedEntity(name: String?) {
        delegate.skippedEntity(name)
    }

    override fun startDocument() {
        delegate.startDocument()
    }

    override fun endPrefixMapping(prefix: String?) {
        delegate.endPrefixMapping(prefix)
    }

    /**
     * Closing tags of the handled name are not forwarded, so the delegate never sees an end
     * without its start.
     */
    override fun endElement(uri: String?, localName: String?, qName: String?) {
        if (localName == tagName) {
            applySpans()
        } else {
            delegate.endElement(uri, localName, qName)
        }
    }

    override fun setDocumentLocator(locator: Locator?) {
        delegate.setDocumentLocator(locator)
    }

    /**
     * With null attributes no mark is placed, so the matching close finds nothing new to apply.
     */
    override fun startElement(uri: String?, localName: String?, qName: String?, atts: Attributes?) {
        if (localName == tagName) {
            atts?.let { parseFontAttributes(it) }
        } else {
            delegate.startElement(uri, localName, qName, atts)
        }
    }

    /**
     * Example: color="#FF0000" size="16sp" gives a mark holding red, 16 and sp. A tag with neither
     * attribute usable gives no mark. When an attribute repeats, the last usable value wins.
     */
    private fun parseFontAttributes(atts: Attributes) {
        val len = atts.length
        // defaultValue
        var color = Color.TRANSPARENT
        var sizeValue = -1F
        var sizeUnit = SizeUnits.SP_UNIT
        for (i in 0 until len) {
            val name = atts.getLocalName(i)
            if (name == "color") {
                val tx = atts.getValue(i)
                if (tx.isNotEmpty()) {
                    // An unknown color string makes parseColor throw; the failure is swallowed and
                    // the color stays transparent.
                    runCatching { Color.parseColor(tx) }.onSuccess {
                        color = it
                    }
                }
            } else if (name == "size") {
                val tx = atts.getValue(i)
                if (tx.isNotEmpty()) {
                    val parsedValue: Float
                    // Suffixes match case-insensitively, so "1.5EM" gives 1.5 em and a bare "14"
                    // is read as 14 sp. Text that is not a number becomes 0 and is then dropped.
                    val parsedUnit = when {
                        tx.endsWith("sp", true) -> {
                            parsedValue = tx.substring(0, tx.length - 2).toFloatOrNull() ?: 0F
                            SizeUnits.SP_UNIT
                        }
                        tx.endsWith("px", true) -> {
                            parsedValue = tx.substring(0, tx.length - 2).toFloatOrNull() ?: 0F
                            SizeUnits.PX_UNIT
                        }
                        tx.endsWith("em", true) -> {
                            parsedValue = tx.substring(0, tx.length - 2).toFloatOrNull() ?: 0F
                            SizeUnits.EM_UNIT
                        }
                        tx.endsWith("dp", true) -> {
                            parsedValue = tx.substring(0, tx.length - 2).toFloatOrNull() ?: 0F
                            SizeUnits.DP_UNIT
                        }
                        else -> {
                            parsedValue = tx.toFloatOrNull() ?: 0F
                            SizeUnits.SP_UNIT
                        }
                    }
                    // 仅接受大于 0 的大小
                    if (parsedValue > 0) {
                        sizeValue = parsedValue
                        sizeUnit = parsedUnit
                    }
                }
            }
        }
        // Transparent also stands for "no color", so a fully transparent color given alone places
        // no mark.
        if (color != Color.TRANSPARENT || sizeValue > 0) {
            val len = output.length
            // A zero-length SPAN_MARK_MARK span keeps its start fixed while later text is appended
            // after it, which is how applySpans finds where the tag's content began.
            output.setSpan(FontSizeSpan(color, sizeValue, sizeUnit), len, len, Spannable.SPAN_MARK_MARK)
        }
    }

    private fun applySpans() {
        // Every open mark found is closed here, all ending at the current end of output.
        val spans = output.getSpans(0, output.length, FontSizeSpan::class.java)
            .filter { output.getSpanFlags(it) == Spannable.SPAN_MARK_MARK }
        for (span in spans) {
            val start = output.getSpanStart(span)
            val end = output.length
            // The mark is removed even when the tag wrapped no text, so an empty tag leaves
            // nothing behind.
            output.removeSpan(span)
            if (start != end) {
                val color = span.color
                if (color != Color.TRANSPARENT) {
                    output.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                val sizeValue = span.sizeValue
                val sizeUnit = span.sizeUnit
                if (sizeValue > 0) {
                    when (sizeUnit) {
                        SizeUnits.SP_UNIT -> {
                            // sp is scaled by the system scaledDensity and rounded half up; 12 sp
                            // at 2.0 gives 24.5, truncated to 24 px.
                            output.setSpan(
                                AbsoluteSizeSpan((sizeValue * Resources.getSystem().displayMetrics.scaledDensity + 0.5F).toInt(), false),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        SizeUnits.PX_UNIT -> {
                            // Pixel sizes are truncated, so 13.7px becomes 13.
                            output.setSpan(AbsoluteSizeSpan(sizeValue.toInt(), false), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        SizeUnits.DP_UNIT -> {
                            // dp is rounded and passed with dip true, so the span applies the
                            // display density itself.
                            output.setSpan(AbsoluteSizeSpan(sizeValue.roundToInt(), true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        SizeUnits.EM_UNIT -> {
                            // em multiplies the surrounding text size; 1.5em draws the text half
                            // again as large.
                            output.setSpan(RelativeSizeSpan(sizeValue), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
        }
    }
}
