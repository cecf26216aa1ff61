/*
 * Supplies a class-level metadata extension with a mutable items list. getType returns TYPE, a key
 * built once from this class's KClass.
 */
package metadata.extensions

import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmClassExtension
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmExtensionType
import java.util.ArrayList

class ClassTypeExtension : KmClassExtension {
    /**
     * Starts empty with zero capacity, and callers read and fill it directly as a field.
     */
    @JvmField
    val items: ArrayList<Any> = ArrayList(0)

    override fun getType(): KmExtensionType
        = TYPE

    companion object {
        @JvmField
        val TYPE: KmExtensionType = KmExtensionType(ClassTypeExtension::class)
    }
}
