/*
 * Supplies a type-alias metadata extension with no data of its own; getType returns TYPE, one key
 * built from this class's KClass.
 */
package metadata.extensions

import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmExtensionType
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmTypeAliasExtension

class TypeAliasExtension : KmTypeAliasExtension {
    override fun getType(): KmExtensionType
        = TYPE

    companion object {
        @JvmField
        val TYPE: KmExtensionType = KmExtensionType(
            TypeAliasExtension::class
        )
    }
}
