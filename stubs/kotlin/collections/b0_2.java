// Stand-in for kotlin-stdlib collection functions under their R8 short name (MapsKt, CollectionsKt).
package kotlin.collections;

import java.util.Map;

public final class b0_2 {
    public static Map D0(Map map) { return MapsKt.toMap(map); }
    public static int f0(Iterable iterable, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }
    public static Map o0() { return MapsKt.emptyMap(); }
}
