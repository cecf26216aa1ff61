/*
 * Pairs a z_2 value with a TransformScope so that one SuspendFunction1 class serves both rotate
 * and zoom animations: invoke passes them with the received AnimationScope to the rotation target
 * for case 0 and to the zoom target for any other index.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope

import functions.SuspendFunction1

import kotlin.jvm.internal.z_2

class TransformScopeFunction(public val arg1: z_2?, public val transformScope: TransformScope?, public val caseIndex: Int) : SuspendFunction1 {
    override fun invoke(suspendArg: Any?): Any? {
        return when(caseIndex) {
            0 -> `TransformableStateKt$animateRotateBy$2`.c(arg1, transformScope, suspendArg as AnimationScope?)
            else -> `TransformableStateKt$animateZoomBy$3`.c(arg1, transformScope, suspendArg as AnimationScope?)
        }
    }

}
