/*
 * Text view for the login agreement line, with a left icon that shows whether it is checked and
 * two tappable links. Init reads a width and height for each compound drawable side and scales the
 * drawables already set. It then marks the privacy and service phrases as links that call
 * AgreementClick with index 0 and 1, while a tap elsewhere on the view passes index 2. setChecked
 * swaps the left icon, but it loads the two icons only once a listener has been set.
 */
package com.ralbenex.accountservices.logic.view

import agreement.AgreementClick
import agreement.AgreementListener
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import com.ralbenex.accountservices.logic.R
import span.LinkSpan

class AgreementView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {
    /**
     * Pixel sizes from the layout attributes; a value of 0 means that side was not given, and
     * scaleDrawable derives it from the other.
     */
    private val leftWidth: Int
    private val leftHeight: Int
    private val topWidth: Int
    private val topHeight: Int
    private val rightWidth: Int
    private val rightHeight: Int
    private val bottomWidth: Int
    private val bottomHeight: Int

    /**
     * Both icons stay null until setChecked runs with a listener set.
     */
    private var checkedDrawable: Drawable? = null

    private var uncheckedDrawable: Drawable? = null

    private var checked = false

    var listener: AgreementListener? = null
        private set

    /**
     * If no listener is set and the icons were never loaded, the checked flag still changes but no
     * icon is shown.
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
        if (checkedDrawable == null || uncheckedDrawable == null) {
            if (listener != null) {
                uncheckedDrawable = AppCompatResources.getDrawable(context, 
                    R.mipmap.bgas_ic_agreement_unchecked
                 )
                checkedDrawable = AppCompatResources.getDrawable(context, R.mipmap.bgas_ic_agreement_checked)
            }
        }
        val drawable = if (checked) checkedDrawable else uncheckedDrawable
        if (drawable != null) {
            // Intrinsic bounds are used here, so the sizes read in init do not apply to these
            // icons.
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.attrs)
        leftWidth = array.getDimensionPixelOffset(R.styleable.attrs_leftDrawableWidth, 0)
        leftHeight = array.getDimensionPixelOffset(R.styleable.attrs_leftDrawableHeight, 0)
        topWidth = array.getDimensionPixelOffset(R.styleable.attrs_topDrawableWidth, 0)
        topHeight = array.getDimensionPixelOffset(R.styleable.attrs_topDrawableHeight, 0)
        rightWidth = array.getDimensionPixelOffset(R.styleable.attrs_rightDrawableWidth, 0)
        rightHeight = array.getDimensionPixelOffset(R.styleable.attrs_rightDrawableHeight, 0)
        bottomWidth = array.getDimensionPixelOffset(R.styleable.attrs_bottomDrawableWidth, 0)
        bottomHeight = array.getDimensionPixelOffset(R.styleable.attrs_bottomDrawableHeight, 0)
        var count = 0
        // compoundDrawables yields left, top, right, bottom in that order, and count maps each to
        // its own size pair; null sides are skipped inside scaleDrawable.
        val iterator: Iterator<*> = compoundDrawables.iterator()
        while (iterator.hasNext()) {
            val drawable = iterator.next() as Drawable?
            when (count++) {
                0 -> scaleDrawable(drawable, leftWidth, leftHeight)
                1 -> scaleDrawable(drawable, topWidth, topHeight)
                2 -> scaleDrawable(drawable, rightWidth, rightHeight)
                3 -> scaleDrawable(drawable, bottomWidth, bottomHeight)
                else -> {}
            }
        }
        // The styled attributes are released only after all eight sizes have been read.
        array.recycle()
        val text = context.getString(R.string.bgas_quick_login_slide_view_agreement)
        val privacy = context.getString(R.string.bgas_according_privacy_policy)
        val service = context.getString(R.string.bgas_according_service_agreement)
        val ssb = SpannableString(text)
        val linkColor = context.getColor(R.color.bgas_quick_link)
        var span: ClickableSpan = LinkSpan(
            linkColor, AgreementClick(this, DEFAULT_INDEX)
        )
        // The text resource must contain the privacy phrase: if it does not, indexOf gives -1 and
        // setSpan throws. The span covers the first occurrence only.
        ssb.setSpan(
            span,
            text.indexOf(privacy, DEFAULT_INDEX),
            text.indexOf(privacy, DEFAULT_INDEX) + privacy.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        span = LinkSpan(
            linkColor, AgreementClick(this, DEFAULT_INDEX + 1)
        )
        // The same rule holds for the service phrase, which gets index 1.
        ssb.setSpan(
            span,
            text.indexOf(service, DEFAULT_INDEX),
            text.indexOf(service, DEFAULT_INDEX) + service.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        movementMethod = LinkMovementMethod.getInstance()
        setText(ssb)
        // Taps outside the two links reach this listener with index 2.
        setOnClickListener(AgreementClick(this, DEFAULT_INDEX + 2))
    }

    fun isChecked() = checked

    fun setAgreementViewListener(l: AgreementListener) {
        listener = l
    }

    companion object {
        // A side given as 0 is derived from the other one, keeping the drawable's aspect ratio.
        @JvmStatic
        fun scaleDrawable(drawable: Drawable?, width: Int, height: Int) {
            if (drawable != null) {
                // Height over width of the intrinsic size; for a 40×20 icon rate is 0.5, so a
                // given width of 60 with height 0 gives a height of 30.
                val rate =
                    drawable.intrinsicHeight.toDouble() / drawable.intrinsicWidth.toDouble()
                drawable.setBounds(0, 0, width, height)
                val bound = drawable.bounds
                // With both sizes 0 the bounds are left empty at 0×0 and nothing is derived.
                if (bound.right == 0 && bound.bottom == 0) {
                    return
                }
                if (bound.right == 0) {
                    // Width comes from the given height, so with rate 0.5 a height of 30 gives a
                    // width of 60.
                    bound.right = (bound.bottom / rate).toInt()
                    drawable.bounds = bound
                }
                if (bound.bottom == 0) {
                    bound.bottom = (bound.right * rate).toInt()
                    drawable.bounds = bound
                }
            }
        }

        private const val DEFAULT_INDEX = 0
    }
}
