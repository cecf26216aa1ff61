package metadata.extensions

import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmExtensionType
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.i
import java.util.ArrayList

class TypeParameterExtension : i {
    @JvmField
    val items: ArrayList<Any> = ArrayList()

    override val type: KmExtensionType
        get() = TYPE

    companion object {
        @JvmField
        val TYPE: KmExtensionType = KmExtensionType(
            TypeParameterExtension::class
        )
    }
}
