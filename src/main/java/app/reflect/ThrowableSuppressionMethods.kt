/*
 * Looks up Throwable's addSuppressed(Throwable) and getSuppressed once, by reflection. Each field
 * stays null when the running Throwable has no matching public method.
 */
package app.reflect

import java.lang.reflect.Method

object ThrowableSuppressionMethods {

    @JvmField
    val addSuppressedMethod: Method?

    @JvmField
    val getSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        addSuppressedMethod = methods.find { method ->
            method.name == "addSuppressed" && method.parameterTypes.singleOrNull() == Throwable::class.java
        }
        getSuppressedMethod = methods.find { method ->
            method.name == "getSuppressed"
        }
    }
}
