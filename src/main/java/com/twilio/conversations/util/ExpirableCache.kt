/*
 * Keeps a map that is wiped whole, not per entry, once flushInterval milliseconds pass since the
 * last wipe; each method and size check this before touching the map, so expiry happens only on
 * access.
 */
package com.twilio.conversations.util

class ExpirableCache<K, V>(private val flushInterval: Long = 60000) {
    private var lastFlushTime = System.currentTimeMillis()
    /**
     * Public field: reads or writes through it skip the expiry check.
     */
    @JvmField
    val map = mutableMapOf<K, V>()

    // Clears the whole cache once flushInterval has passed since the last flush
    private fun recycle() {
        if (System.currentTimeMillis() - lastFlushTime >= flushInterval) {
            map.clear()
            lastFlushTime = System.currentTimeMillis()
        }
    }

    operator fun get(key: K): V? {
        recycle()
        return map[key]
    }

    /**
     * Goes through get so the expiry check runs; a stored null value counts as missing and is
     * recomputed.
     */
    fun getOrPut(key: K, getValue: () -> V): V {
        val getResult = this[key]
        if (getResult == null) {
            val putValue = getValue()
            map[key] = putValue
            return putValue
        }
        return getResult
    }

    val size: Int
        get() {
            recycle()
            return map.size
        }

    fun putAll(items: Map<K, V>) {
        recycle()
        this.map.putAll(items)
    }

    fun remove(key: K): V? {
        recycle()
        return map.remove(key)
    }

    operator fun set(key: K, value: V) {
        recycle()
        map[key] = value
    }
}
