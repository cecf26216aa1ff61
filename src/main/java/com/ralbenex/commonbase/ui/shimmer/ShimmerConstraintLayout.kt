package com.ralbenex.commonbase.ui.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** A ConstraintLayout that stands as a grey placeholder (children hidden) while its content loads. */
class ShimmerConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    var isShimmering = false
        private set

    fun showShimmer(startShimmer: Boolean) {
        isShimmering = true
        for (i in 0 until childCount) getChildAt(i).visibility = View.INVISIBLE
        setBackgroundColor(0xFFE0E0E0.toInt())
    }

    fun hideShimmer() {
        isShimmering = false
        for (i in 0 until childCount) getChildAt(i).visibility = View.VISIBLE
        background = null
    }
}
