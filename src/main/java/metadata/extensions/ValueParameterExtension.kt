package metadata.extensions

import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmExtensionType
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.f
import java.util.ArrayList

class ValueParameterExtension : f {
    @JvmField
    val items: ArrayList<Any> = ArrayList(0)

    override val type: KmExtensionType
        get() = TYPE

    companion object {
        @JvmField
        val TYPE: KmExtensionType = KmExtensionType(
            ValueParameterExtension::class
        )
    }
}
