// Stand-in for an R8 short name that stands for kotlin-stdlib's intercepted(Continuation)
// (kotlin.coroutines.intrinsics), not for ICU.
package com.ibm.icu.impl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class v0_2 {
    private v0_2() {}

    public static <T> Continuation<T> R(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
