package metadata.extensions

import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmExtensionType
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.g

class ConstructorExtension : g {
    override val type: KmExtensionType
        get() = TYPE

    companion object {
        @JvmField
        val TYPE: KmExtensionType = KmExtensionType(
            ConstructorExtension::class
        )
    }
}
