// Stand-in for R8's short name of Kotlin's kotlin.collections.CollectionsKt; each member hands on
// to the standard library. A trailing int is the mask of defaulted arguments.
package kotlin.collections;

import java.util.Comparator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class t_2 {
    public static Object T0(List list) { return CollectionsKt.last(list); }

    public static Object V0(List list) { return CollectionsKt.firstOrNull(list); }

    public static kotlin.sequences.Sequence O0(Iterable iterable) { return CollectionsKt.asSequence(iterable)::iterator; }


    public static String Z0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static ArrayList g1(Collection collection, Iterable elements) { return (ArrayList) CollectionsKt.plus(collection, elements); }

    public static List m1(Iterable iterable, int n) { return CollectionsKt.take(iterable, n); }

    public static List q1(Iterable iterable) { return CollectionsKt.toList(iterable); }

    public static Object b1(List list) { return CollectionsKt.lastOrNull(list); }

    public static Object S0(Iterable iterable) { return CollectionsKt.first(iterable); }

    public static java.util.Set u1(Iterable iterable) { return CollectionsKt.toSet(iterable); }

    public static Object W0(int index, List list) { return CollectionsKt.getOrNull(list, index); }

    public static boolean P0(Object element, Iterable iterable) { return CollectionsKt.contains(iterable, element); }

    public static List h1(Collection collection, Object element) { return CollectionsKt.plus(collection, element); }

    public static List l1(Comparator comparator, Iterable iterable) { return CollectionsKt.sortedWith(iterable, comparator); }
}
