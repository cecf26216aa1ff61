/*
 * Installs the font-tag content handler when parsing reaches the marker tag. It wraps whichever
 * SAX handler the reader had, so every later element passes through it first.
 */
package com.ralbenex.commonbase.utils

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

class HtmlFontSizeTagHandler(private val tagName: String) : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        if (xmlReader == null || output == null) {
            return // fail gracefully
        }
        if (opening && tag == REPLACEMENT_TAG) {
            val replacedContentHandler = xmlReader.contentHandler
            xmlReader.contentHandler = FontSizeContentHandler(tagName, replacedContentHandler, output)
        }
    }
}
