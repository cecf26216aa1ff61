/*
 * Sprite drawn as a rounded rectangle filling its draw bounds, with a corner radius of half its
 * shorter side; a 62x136 rectangle becomes a pill with 31px ends.
 */
package com.ralbenex.commonbase.base.dialog

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import com.github.ybq.android.spinkit.sprite.ShapeSprite
import kotlin.math.min

open class RoundRectSprite : ShapeSprite() {
    override fun drawShape(canvas: Canvas, paint: Paint) {
        // 圆角半径取宽高短边的一半，相当于圆形
        val bounds = getDrawBounds()
        val radius: Float = min(bounds.width(), bounds.height()) / 2.0f
        canvas.drawRoundRect(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            radius,
            radius,
            paint
        )
    }

    /**
     * Has no animation of its own; subclasses such as FadingCircleDot supply one.
     */
    override fun onCreateAnimation(): ValueAnimator? = null
}
