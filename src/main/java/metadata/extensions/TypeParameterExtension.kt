/*
 * Supplies a type-parameter metadata extension carrying a mutable items list that callers fill
 * directly; getType returns TYPE, built once from this class's KClass.
 */
package metadata.extensions

import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmExtensionType
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmTypeParameterExtension
import java.util.ArrayList

class TypeParameterExtension : KmTypeParameterExtension {
    @JvmField
    val items: ArrayList<Any> = ArrayList()

    override fun getType(): KmExtensionType
        = TYPE

    companion object {
        @JvmField
        val TYPE: KmExtensionType = KmExtensionType(
            TypeParameterExtension::class
        )
    }
}
