/*
 * Stand-in for SpinKit's sprites (com.github.ybq.android:spinkit, not served on Maven Central):
 * Sprite (a drawable with its own animator), ShapeSprite (draws one shape in a colour) and
 * CircleLayoutContainer (children drawn turned around the centre, one step each).
 */
package com.github.ybq.android.spinkit.sprite

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.IntProperty

/**
 * Unlike SpinKit's Sprite, this one keeps only alpha: it has no scale, rotation or translation
 * values and applies no transform before drawing, so each subclass draws straight into its bounds
 * as given.
 */
abstract class Sprite : Drawable(), Animatable, ValueAnimator.AnimatorUpdateListener, Drawable.Callback {
    private var spriteAlpha = 255
    private var animationDelay = 0
    private var animator: ValueAnimator? = null
    private val drawBounds = Rect()

    /** The animator started by [start], or null for a sprite that doesn't move by itself. */
    abstract fun onCreateAnimation(): ValueAnimator?

    fun setAnimationDelay(delay: Int) {
        animationDelay = delay
    }

    fun getDrawBounds(): Rect = drawBounds

    fun setDrawBounds(left: Int, top: Int, right: Int, bottom: Int) {
        drawBounds.set(left, top, right, bottom)
    }

    override fun onBoundsChange(bounds: Rect) {
        drawBounds.set(bounds)
    }

    override fun setAlpha(alpha: Int) {
        spriteAlpha = alpha
    }

    override fun getAlpha(): Int = spriteAlpha

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        if (animator == null) {
            animator = onCreateAnimation()?.apply {
                addUpdateListener(this@Sprite)
                startDelay = animationDelay.toLong()
            }
        }
        animator?.takeUnless { it.isStarted }?.start()
    }

    override fun stop() {
        animator?.end()
    }

    override fun isRunning(): Boolean = animator?.isRunning == true

    override fun onAnimationUpdate(animation: ValueAnimator) = invalidateSelf()

    override fun invalidateDrawable(who: Drawable) = invalidateSelf()

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {}

    companion object {
        @JvmField
        val ALPHA = object : IntProperty<Sprite>("alpha") {
            override fun setValue(sprite: Sprite, value: Int) = sprite.setAlpha(value)
            override fun get(sprite: Sprite): Int = sprite.getAlpha()
        }
    }
}

abstract class ShapeSprite : Sprite() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var color: Int = Color.DKGRAY

    abstract fun drawShape(canvas: Canvas, paint: Paint)

    override fun draw(canvas: Canvas) {
        paint.color = color
        paint.alpha = Color.alpha(color) * getAlpha() / 255
        drawShape(canvas, paint)
    }
}

abstract class CircleLayoutContainer : Sprite() {
    private val children: Array<out Sprite> by lazy { onCreateChild().onEach { it.callback = this } }

    abstract fun onCreateChild(): Array<out Sprite>

    fun getChildCount(): Int = children.size

    fun getChildAt(index: Int): Sprite = children[index]

    override fun onCreateAnimation(): ValueAnimator? = null

    override fun draw(canvas: Canvas) {
        val bounds = getBounds()
        children.forEachIndexed { i, child ->
            val saved = canvas.save()
            canvas.rotate(i * 360f / children.size, bounds.exactCenterX(), bounds.exactCenterY())
            child.draw(canvas)
            canvas.restoreToCount(saved)
        }
    }

    override fun start() = children.forEach { it.start() }

    override fun stop() = children.forEach { it.stop() }

    override fun isRunning(): Boolean = children.any { it.isRunning }
}
