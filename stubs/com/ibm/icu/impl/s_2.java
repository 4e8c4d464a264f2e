// Stand-in for an R8 short name that stands for Compose runtime's mutableStateOf (Google Maven),
// not for ICU: a new state holding the value; i0 stands for derivedStateOf.
package com.ibm.icu.impl;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class s_2 {
    private s_2() {}

    public static ParcelableSnapshotMutableState A0(Object value) {
        return new ParcelableSnapshotMutableState(value);
    }

    /** i0 = derivedStateOf: computed on its first read and kept, as no snapshot tells it of changes. */
    public static androidx.compose.runtime.f0_2 i0(kotlin.jvm.functions.Function0 calculation) {
        return new androidx.compose.runtime.f0_2() {
            private Object value;
            private boolean computed;

            @Override
            public Object getValue() {
                if (!computed) {
                    value = calculation.invoke();
                    computed = true;
                }
                return value;
            }
        };
    }
}
