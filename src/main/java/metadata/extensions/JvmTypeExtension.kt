/*
 * Holds a flag and an items list as a type-level extension, returns the shared TYPE key through
 * the type property, and compares instances by value.
 */
package metadata.extensions

import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmExtensionType
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.h

class JvmTypeExtension(
    @JvmField
    var flag: Boolean = false
) : h {
    @JvmField
    val items: ArrayList<Any> = ArrayList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as JvmTypeExtension
        return flag == other.flag && items == other.items
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects hash alike. For example,
     * flag false and no items give 1237 * 31 + 1 = 38348.
     */
    override fun hashCode(): Int {
        return flag.hashCode() * 31 + items.hashCode()
    }

    override val type: KmExtensionType
        get() = TYPE

    companion object {
        @JvmField
        val TYPE: KmExtensionType = KmExtensionType(
            JvmTypeExtension::class
        )
    }
}
