/*
 * Returns the next MediaFile from a CursorSequence, advancing the cursor once when the current
 * item is used up; null marks the end.
 */
package com.ralbenex.utils.album.sequence

import com.ralbenex.utils.album.data.MediaFile

internal class CursorSequenceDelegateItem(
    private val cursorSequence: CursorSequence,
    private val map: LinkedHashMap<*, *>
) : () -> MediaFile? {
    override fun invoke(): MediaFile? {
        if (!cursorSequence.hasNext) {
            cursorSequence.advance()
        }
        return if (cursorSequence.hasNext) cursorSequence.next() else null
    }
}
