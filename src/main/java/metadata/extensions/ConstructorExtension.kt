/*
 * Supplies a constructor metadata extension that holds no data; getType returns the single shared
 * TYPE key built from this class's KClass.
 */
package metadata.extensions

import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmExtensionType
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmConstructorExtension

class ConstructorExtension : KmConstructorExtension {
    override fun getType(): KmExtensionType
        = TYPE

    companion object {
        @JvmField
        val TYPE: KmExtensionType = KmExtensionType(
            ConstructorExtension::class
        )
    }
}
