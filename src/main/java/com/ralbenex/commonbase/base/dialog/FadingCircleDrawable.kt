package com.ralbenex.commonbase.base.dialog

import android.animation.ValueAnimator
import android.graphics.Rect
import com.github.ybq.android.spinkit.sprite.a_2
import com.github.ybq.android.spinkit.sprite.f
import w6.e
import kotlin.math.PI

class FadingCircleDrawable : a_2() {
    override fun O(): Array<f> {
        // Eight dots, each passed i * 100: 0, 100 ... 700.
        return Array<f>(8) { i: Int ->
            FadingCircleDot().apply { u(i * 100) }
        }
    }

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // With a 360px width and M() of 8, this gives 360 * PI / 3.6 / 8 ≈ 39px.
        val circleSize = (bounds.width() * PI / 3.6f / M()).toInt()

        val pointCenterX = bounds.centerX()

        val left = pointCenterX - circleSize * 4 / 5
        // This is centred on the same x as left. For 39px it spans 31px to each side.
        val right = bounds.centerX() + circleSize * 4 / 5

        for (i in 0 until M()) {
            // Every dot gets the same rectangle.
            L(i).w(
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

        override fun s(): ValueAnimator {
            // The same four fractions go to both d and b and line up with the four values below.
            val fractions = floatArrayOf(0f, 0.39f, 0.4f, 1f)
            return e(this).apply {
                d(
                    fractions, f.D,
                    125, 125, 255, 125
                )
                c = 800
                b(*fractions)
            }.a()
        }
    }
}
