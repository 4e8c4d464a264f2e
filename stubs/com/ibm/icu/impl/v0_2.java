// Stand-in for an R8 short name that merges kotlin-stdlib's intercepted(Continuation)
// (kotlin.coroutines.intrinsics; R), not ICU, with androidx.core's FontsContractCompat.FontRequestCallback
// (Google Maven; U = onTypefaceRequestFailed, V = onTypefaceRetrieved), here over the platform's
// FontsContract.FontRequestCallback, which hands each outcome on to U or V.
package com.ibm.icu.impl;

import android.graphics.Typeface;
import android.provider.FontsContract;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class v0_2 extends FontsContract.FontRequestCallback {
    public static <T> Continuation<T> R(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public void U(int reason) {
    }

    public void V(Typeface typeface) {
    }

    @Override
    public void onTypefaceRequestFailed(int reason) {
        U(reason);
    }

    @Override
    public void onTypefaceRetrieved(Typeface typeface) {
        V(typeface);
    }
}
