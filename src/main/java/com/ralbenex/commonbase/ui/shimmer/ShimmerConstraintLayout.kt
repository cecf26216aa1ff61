/*
 * Hides its children and paints grey while loading, then restores each child's visibility and the
 * old background from state shared by the two methods.
 */
package com.ralbenex.commonbase.ui.shimmer

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** A ConstraintLayout that stands as a grey placeholder (children hidden) while its content loads. */
class ShimmerConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    var isShimmering = false
        private set
    private val savedVisibility = HashMap<View, Int>()
    private var savedBackground: Drawable? = null

    fun showShimmer(startShimmer: Boolean) {
        // State is saved only on the first call, so a repeat call does not record INVISIBLE as the
        // value to restore.
        if (!isShimmering) {
            savedBackground = background
            for (i in 0 until childCount) getChildAt(i).let { savedVisibility[it] = it.visibility }
        }
        isShimmering = true
        for (i in 0 until childCount) getChildAt(i).visibility = View.INVISIBLE
        setBackgroundColor(0xFFE0E0E0.toInt())
    }

    fun hideShimmer() {
        isShimmering = false
        // A child added during shimmering has no saved entry, so it comes back VISIBLE.
        for (i in 0 until childCount) getChildAt(i).let { it.visibility = savedVisibility[it] ?: View.VISIBLE }
        savedVisibility.clear()
        background = savedBackground
    }
}
