package app.cache

import app.graphics.Image

/**
 * 图片缓存的 value 模型封装。
 *
 * - [image]：缓存持有的图片。
 * - [extras]：附加的扩展信息，与 [image] 一起参与相等性比较。
 *
 * 与 [Key] 同理，extras 为传入 map 的只读副本。
 */
class Value(
    val image: Image,
    rawExtras: Map<String, Any?>,
) {
    val extras: Map<String, Any?> = rawExtras.toImmutableMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Value && image == other.image && extras == other.extras
    }

    override fun hashCode(): Int {
        // Hash follows the same fields as equals; image and extras must stay stable while a Value
        // is used as a map key or set element.
        return image.hashCode() * 31 + extras.hashCode()
    }

    override fun toString(): String {
        return "Value(image=$image, extras=$extras)"
    }
}
