// Stand-in for R8's short name of Kotlin's kotlin.collections.CollectionsKt (addAll); each member
// hands on to the standard library.
package kotlin.collections;

import java.util.Collection;

import kotlin.sequences.Sequence;

public final class r_2 {
    public static boolean I0(Iterable elements, Collection destination) { return CollectionsKt.addAll(destination, elements); }
    public static boolean J0(Collection destination, Sequence elements) { return CollectionsKt.addAll(destination, elements); }
}
