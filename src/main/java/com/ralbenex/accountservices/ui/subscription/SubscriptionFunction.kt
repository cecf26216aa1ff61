/*
 * Turns one Function1 instance into one of four bodies chosen by kind. Each body takes its fixed
 * inputs from receiver and capture and its per-call input from the argument. Kind 0 uses the
 * argument as an index into the captured list and passes the index and element to the receiver.
 * Kind 1 returns a Boolean test over an annotation. Kind 2 picks a value per index from the
 * receiver or the captured array. Any other kind passes the captured value and the argument to the
 * receiver and returns Unit.
 */
package com.ralbenex.accountservices.ui.subscription

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.s_2
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.u_2
import kotlin.reflect.jvm.internal.impl.types.x_2

import l9.l

/**
 * Several single-argument functions sharing one class; [kind] selects the body that runs.
 */
class SubscriptionFunction(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val capture: Any?,
) : Function1<Any?, Any?> {
    /**
     * The casts throw ClassCastException when receiver, capture or the argument do not match the
     * kind; all three fields are final, so one instance runs the same body on every call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(feature: Any?): Any? {
        return when (kind) {
            0 -> {
                // The argument must be a Number, and an index outside the captured list fails in
                // the list lookup before the receiver is called.
                val index = (feature as Number).toInt()
                (receiver as androidx.compose.ui.text.d).invoke(index, (capture as List<*>)[index])
            }
            1 -> {
                val signatureParts = receiver as s_2
                val typeQualifiers = capture as kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.a_2
                val type = typeQualifiers.a
                val annotation = feature as kotlin.reflect.jvm.internal.impl.descriptors.annotations.b
                if (annotation is kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.f) {
                    // For this annotation type, a set flag or a TYPE_PARAMETER_BOUNDS context
                    // returns true at once and skips the target check below.
                    if (annotation.g_2 ||
                        signatureParts.d == kotlin.reflect.jvm.internal.impl.load.java.a_2.TYPE_PARAMETER_BOUNDS
                    ) {
                        return true
                    }
                }

                var matchesType = false
                if (type != null) {
                    val classifier = (type as x_2).s0().p()
                    // The target check runs only when the type has a classifier for which the
                    // builtins lookup is non-null; otherwise the result stays false.
                    if (classifier != null && kotlin.reflect.jvm.internal.impl.builtins.g.s(classifier) != null) {
                        val argument = kotlin.reflect.jvm.internal.impl.load.java.b.c(
                            annotation,
                            kotlin.reflect.jvm.internal.impl.builtins.j.t
                        )
                        if (argument != null) {
                            val targets = kotlin.reflect.jvm.internal.impl.load.java.b.a(argument, false)
                            if (!targets.isEmpty()) {
                                val iterator = targets.iterator()
                                // The loop leaves only on a "TYPE" entry, which makes the result
                                // true, while running out of entries returns false; for example
                                // ["FIELD", "TYPE"] gives true and ["FIELD"] gives false.
                                do {
                                    if (!iterator.hasNext()) {
                                        return matchesType
                                    }
                                } while (iterator.next() as String != "TYPE")
                                matchesType = true
                            }
                        }
                    }
                }
                matchesType
            }
            2 -> {
                val typeParameter = receiver as u_2?
                val fallbackProviders =
                    capture as Array<kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.e>

                val index = (feature as Number).toInt()

                // A non-null entry stored in the type parameter for this index takes priority over
                // the captured array.
                if (typeParameter != null) {
                    val fallbackUpperBound =
                        typeParameter.a.get(index) as kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.e?
                    if (fallbackUpperBound != null) {
                        return fallbackUpperBound
                    }
                }

                // Indexes outside the array, negatives included, get the shared default; for
                // example, with an array of size 2, index 3 returns e.e.
                if (index >= 0 && index < fallbackProviders.size) {
                    fallbackProviders[index]
                } else {
                    kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.e.e
                }
            }
            else -> {
                // The captured value goes first and the argument second; the receiver's result is
                // discarded.
                val second = feature as kotlin.reflect.jvm.internal.impl.descriptors.c
                (receiver as l).d(capture as kotlin.reflect.jvm.internal.impl.descriptors.c, second)
                Unit
            }
        }
    }
}
