// Stand-in for R8's short name of co.touchlab.stately.collections.ConcurrentMutableMap: the real map.
package co.touchlab.stately.collections

class c_2<K, V> : MutableMap<K, V> by ConcurrentMutableMap()
