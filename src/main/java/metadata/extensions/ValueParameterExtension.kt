/*
 * Supplies a value-parameter metadata extension carrying an items list that starts with zero
 * capacity; getType returns TYPE, built once from this class's KClass.
 */
package metadata.extensions

import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmExtensionType
import kotlin.reflect.jvm.internal.impl.km.internal.extensions.KmValueParameterExtension
import java.util.ArrayList

class ValueParameterExtension : KmValueParameterExtension {
    @JvmField
    val items: ArrayList<Any> = ArrayList(0)

    override fun getType(): KmExtensionType
        = TYPE

    companion object {
        @JvmField
        val TYPE: KmExtensionType = KmExtensionType(
            ValueParameterExtension::class
        )
    }
}
