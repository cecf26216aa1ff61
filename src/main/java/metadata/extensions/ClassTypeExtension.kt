package metadata.extensions

import kotlin.reflect.jvm.internal.impl.km.internal.extensions.a_2
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmExtensionType
import java.util.ArrayList

class ClassTypeExtension : a_2 {
    @JvmField
    val items: ArrayList<Any> = ArrayList(0)

    override val type: KmExtensionType
        get() = TYPE

    companion object {
        @JvmField
        val TYPE: KmExtensionType = KmExtensionType(ClassTypeExtension::class)
    }
}
