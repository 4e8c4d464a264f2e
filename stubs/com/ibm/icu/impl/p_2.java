// Stand-in for kotlin-stdlib collection builders under an R8 short name (stored under an ICU
// package; not ICU): A = mapCapacity, B = mapOf(pair), U = setOf(array), x = listOf(array).
package com.ibm.icu.impl;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public final class p_2 {
    public static int A(int expectedSize) { return MapsKt.mapCapacity(expectedSize); }
    public static Map B(Pair pair) { return MapsKt.mapOf(pair); }
    public static Set U(Object[] elements) { return SetsKt.setOf(elements); }
    public static List x(Object[] elements) { return ArraysKt.asList(elements); }
}
