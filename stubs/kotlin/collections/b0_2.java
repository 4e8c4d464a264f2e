// Stand-in for R8's short name of Kotlin's kotlin.collections map and iterable functions; each
// member hands on to the standard library.
package kotlin.collections;

import java.util.LinkedHashMap;
import java.util.Map;

public final class b0_2 {
    public static Map A0(Iterable pairs, Map destination) { return MapsKt.toMap(pairs, destination); }

    public static LinkedHashMap F0(Map map) { return new LinkedHashMap(map); }

    public static int f0(Iterable iterable, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }

    public static Map D0(Map map) { return MapsKt.toMap(map); }

    public static Map o0() { return MapsKt.emptyMap(); }
}
