// Stand-in for R8's short name of Kotlin's kotlin.collections map and iterable functions; each
// member hands on to the standard library.
package kotlin.collections;

import java.util.Set;
import java.util.LinkedHashMap;
import java.util.Map;

public final class b0_2 {
    public static Map A0(Iterable pairs, Map destination) { return MapsKt.toMap(pairs, destination); }

    public static LinkedHashMap F0(Map map) { return new LinkedHashMap(map); }

    public static int f0(Iterable iterable, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }

    public static Map D0(Map map) { return MapsKt.toMap(map); }

    public static Map C0(Iterable pairs) { return MapsKt.toMap(pairs); }

    public static Object t0(Object key, Map map) { return MapsKt.getValue(map, key); }

    public static Set v0(Set set, Object element) { return SetsKt.minus(set, element); }

    public static LinkedHashMap x0(Map map, Map other) { return (LinkedHashMap) MapsKt.plus(map, other); }

    public static Set z0(Set set, Object element) { return SetsKt.plus(set, element); }
    public static Map o0() { return MapsKt.emptyMap(); }

    public static byte[] m0(int fromIndex, int toIndex, byte[] bytes) { return ArraysKt.copyOfRange(bytes, fromIndex, toIndex); }
}
