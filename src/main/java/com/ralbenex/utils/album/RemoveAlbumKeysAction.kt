/*
 * Drops a model's album caches after its media changed. Under the model's mutex, it closes and
 * removes each cached source whose mask shares a bit with typeMask, then invalidates the matching
 * paging factories.
 */
package com.ralbenex.utils.album

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.sync.withLock

class RemoveAlbumKeysAction(private val model: AlbumViewModel, private val typeMask: Int) {
    suspend fun execute() {
        val mutex = model.mutex
        try {
            mutex.withLock {
                val removedKeys = mutableSetOf<Int>()
                val sources = model.sequenceSources
                // For example, key 0b0011 with typeMask 0b0010 gives 0b0010, which is non-zero, so
                // that entry is removed; key 0b0001 would be kept.
                for (index in 0 until sources.size()) {
                    val key = sources.keyAt(index)
                    val source = sources.valueAt(index)
                    // 使用位掩码过滤符合条件的键值
                    if (key and typeMask != 0) {
                        removedKeys += key
                        source.close() // 释放资源
                    }
                }
                LogUtils.d("removeKey", removedKeys, typeMask)
                // 移除缓存中的条目（确保线程安全修改）
                for (key in removedKeys) {
                    // Removal waits until after the scan, since removing inside an index loop over
                    // the SparseArray would shift entries and skip some.
                    model.sequenceSources.remove(key)
                }

                // 同步处理分页工厂（同样应用过滤逻辑）
                val facts = model.pagingFactories
                for (index in 0 until facts.size()) {
                    val key = facts.keyAt(index)
                    val factory = facts.valueAt(index)
                    // Factories are kept but invalidated after their sources are gone, so the
                    // paging source they create next gets a freshly created sequence source.
                    if (key and typeMask != 0) {
                        factory.invalidate() // 明确标记为失效
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
