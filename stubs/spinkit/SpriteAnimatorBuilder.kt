/*
 * Stand-in for SpinKit's SpriteAnimatorBuilder (com.github.ybq.android:spinkit, not served on
 * Maven Central): a repeating animator of a sprite's alpha through keyframes.
 */
package com.github.ybq.android.spinkit.animation

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import com.github.ybq.android.spinkit.sprite.Sprite

/**
 * Collects alpha keyframes, a duration (2000 ms unless set) and an optional piecewise ease-in-out
 * interpolator; build() turns them into an endlessly repeating ObjectAnimator on the sprite.
 */
class SpriteAnimatorBuilder(private val sprite: Sprite) {
    private val holders = mutableListOf<PropertyValuesHolder>()
    private var duration = 2000L
    private var interpolator: TimeInterpolator? = null

    fun alpha(fractions: FloatArray, vararg alpha: Int): SpriteAnimatorBuilder {
        val frames = fractions.mapIndexed { i, f -> Keyframe.ofInt(f, alpha[i]) }
        holders += PropertyValuesHolder.ofKeyframe(Sprite.ALPHA, *frames.toTypedArray())
        return this
    }

    fun duration(duration: Long): SpriteAnimatorBuilder {
        this.duration = duration
        return this
    }

    /** Eases in and out within each span between the given fractions. */
    fun easeInOut(vararg fractions: Float): SpriteAnimatorBuilder {
        val ease = AccelerateDecelerateInterpolator()
        interpolator = TimeInterpolator { t ->
            val i = fractions.indexOfLast { it <= t }.coerceIn(0, fractions.size - 2)
            val span = fractions[i + 1] - fractions[i]
            if (span <= 0f) t else fractions[i] + span * ease.getInterpolation((t - fractions[i]) / span)
        }
        return this
    }

    fun build(): ValueAnimator =
        ObjectAnimator.ofPropertyValuesHolder(sprite, *holders.toTypedArray()).also {
            it.duration = duration
            it.repeatCount = ValueAnimator.INFINITE
            interpolator?.let(it::setInterpolator)
        }
}
