// Stand-in for an R8 short name that stands for Kotlin's collection builders (listOf and the
// like), not for ICU; each member hands on to the standard library.
package com.ibm.icu.impl;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class p_2 {
    public static List w(Object element) { return CollectionsKt.listOf(element); }
}
