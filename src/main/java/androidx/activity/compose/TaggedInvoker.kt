package androidx.activity.compose

import core.ComposeCallback
import functions.ComposableFunction2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.y_2

// One class standing in for several invokers; `tag` picks which one this instance is.
class TaggedInvoker(
  val target: Any,
  val callback: ComposeCallback,
  val `tag`: Int,
) : Function0<Any?> {
  /**
   * Tags 0 and 1 pair target with a back handler callback; any other tag expects y_2 with a
   * Function0, and mismatches throw ClassCastException.
   */
  override fun invoke(): Any? {
    when(tag) {
      0 -> return f(target as ComposeBackHandler, callback as Function0<*>)
      1 -> return a(target as ComposePredictiveBackHandler, callback as ComposableFunction2<*, *, *>)
      else -> return ReportDrawnComposition.c(target as y_2, callback as Function0<*>)
    }
  }
}
