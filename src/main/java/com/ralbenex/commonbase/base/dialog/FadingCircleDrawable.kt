/*
 * Builds a spinner of eight pill-shaped dots whose brightness peak moves from dot to dot. Each dot
 * runs the same 800 ms alpha cycle, started 100 ms after the previous one. onBoundsChange gives
 * every dot the same rectangle, anchored at the top centre of the bounds.
 */
package com.ralbenex.commonbase.base.dialog

import android.animation.ValueAnimator
import android.graphics.Rect
import com.github.ybq.android.spinkit.animation.SpriteAnimatorBuilder
import com.github.ybq.android.spinkit.sprite.CircleLayoutContainer
import com.github.ybq.android.spinkit.sprite.Sprite
import kotlin.math.PI

class FadingCircleDrawable : CircleLayoutContainer() {
    override fun onCreateChild(): Array<Sprite> {
        return Array<Sprite>(8) { i: Int ->
            FadingCircleDot().apply { setAnimationDelay(i * 100) }
        }
    }

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // With a 360px width and 8 children, this gives 360 * PI / 3.6 / 8 ≈ 39px.
        val circleSize = (bounds.width() * PI / 3.6f / getChildCount()).toInt()

        val pointCenterX = bounds.centerX()

        // For 39px this gives 39 * 4 / 5 = 31, so each dot is 62px wide and, with the top and
        // bottom below, 136px tall (top - 19 to top + 117).
        val left = pointCenterX - circleSize * 4 / 5
        val right = bounds.centerX() + circleSize * 4 / 5

        for (i in 0 until getChildCount()) {
            getChildAt(i).setDrawBounds(
                left,
                bounds.top - circleSize / 2,
                right,
                bounds.top + circleSize * 3
            )
        }
    }

    inner class FadingCircleDot : RoundRectSprite() {
        init {
            alpha = 255
        }

        override fun onCreateAnimation(): ValueAnimator {
            // The same four fractions go to both alpha and easeInOut and line up with the four values below.
            val fractions = floatArrayOf(0f, 0.39f, 0.4f, 1f)
            return SpriteAnimatorBuilder(this).apply {
                // Stays dim at 125 until 39% of the cycle, jumps to 255 at 40% (320 ms into 800
                // ms), then fades back to 125.
                alpha(
                    fractions,
                    125, 125, 255, 125
                )
                duration(800)
                easeInOut(*fractions)
            }.build()
        }
    }
}
