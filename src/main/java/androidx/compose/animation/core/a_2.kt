/*
 * A one-argument callback that holds four captured values. Type 0 forwards them to
 * `Animatable$runAnimation$2`.c, with the argument as an AnimationScope. Any other type forwards
 * them to `InfiniteTransition$run$1$1`.c, with the argument as a Long.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import e8.UnaryFunction
import fa.CoroutineScope
import kotlin.jvm.internal.y_2
import kotlin.jvm.internal.z_2

class a_2(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val type: Int
) : UnaryFunction {

    override fun invoke(o: Any?): Any? {
        // Any type other than 0 takes the second branch, so there the argument must be a Long or
        // null. A value of another type throws ClassCastException.
        return when (type) {
            0 -> `Animatable$runAnimation$2`.c(
                arg0 as Animatable<*, *>?,
                arg1 as AnimationState<*, *>?,
                arg2 as UnaryFunction?,
                arg3 as y_2?,
                o as AnimationScope<*, *>?
            )
            else -> `InfiniteTransition$run$1$1`.c(
                arg0 as MutableState<*>?,
                arg1 as InfiniteTransition?,
                arg2 as z_2?,
                arg3 as CoroutineScope?,
                o as Long?
            )
        }
    }
}
