package com.calreren.sdk.util

/**
 * A least-recently-used cache of at most [capacity] entries. Readers lock [lock] around their
 * lookup in [map], move a hit to the end of [order] and count hits and misses; put stores a value
 * as the most recent entry and drops the oldest ones past the capacity.
 */
class TextMeasureCache<K, V>(val capacity: Int = 100) {
    val lock = Any()
    val map = HashMap<K, V>()
    val order = LinkedHashSet<K>()
    var hitCount = 0
    var missCount = 0

    fun put(key: K, value: V) {
        synchronized(lock) {
            map[key] = value
            order.remove(key)
            order.add(key)
            while (order.size > capacity) {
                val eldest = order.first()
                order.remove(eldest)
                map.remove(eldest)
            }
        }
    }
}
