package metadata.extensions

import kotlin.reflect.jvm.internal.impl.km.internal.extensions.b
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmExtensionType

class PropertyExtension : b {
    override val type: KmExtensionType
        get() = TYPE

    companion object {
        @JvmField
        val TYPE: KmExtensionType = KmExtensionType(
            PropertyExtension::class
        )
    }
}
