// Stand-in for an R8 short name that stands for Kotlin's collection builders (listOf and the
// like), not for ICU; each member hands on to the standard library.
package com.ibm.icu.impl;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class p_2 {
    public static int A(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }

    public static Map B(Pair pair) { return MapsKt.mapOf(pair); }

    public static Set U(Object[] elements) { return SetsKt.setOf(elements); }

    public static List x(Object... elements) { return ArraysKt.asList(elements); }

    public static List w(Object element) { return CollectionsKt.listOf(element); }

    public static Set T(Object element) { return SetsKt.setOf(element); }

    public static void b0() { CollectionsKt.throwIndexOverflow(); }

    public static Set F(Object... elements) { return SetsKt.setOf(elements); }
}
