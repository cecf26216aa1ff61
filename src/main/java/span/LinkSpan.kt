package span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A link in a text: drawn in [color], not underlined, tapping it runs [onClick]. */
open class LinkSpan(private val color: Int, private val onClick: View.OnClickListener) : ClickableSpan() {
    override fun onClick(widget: View) = onClick.onClick(widget)

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
