/*
 * Models a cache key compared by both its identity string and its extras map, with equals and
 * hashCode built from the same two fields so they stay consistent.
 */
package app.cache

/**
 * 图片缓存的 key 模型。
 *
 * - [key]：缓存条目的主身份字符串。
 * - [extras]：附加的扩展参数，与 [key] 一起参与相等性比较。
 *
 * 注意：extras 保存的是传入 map 的只读副本，避免外部修改。
 */
class Key(
    val key: String,
    rawExtras: Map<String, Any>,
) {
    val extras: Map<String, Any> = rawExtras.toImmutableMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Key && key == other.key && extras == other.extras
    }

    override fun hashCode(): Int {
        // Both fields feed the hash, so keys differing only in extras usually land in different
        // buckets.
        return key.hashCode() * 31 + extras.hashCode()
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }
}
