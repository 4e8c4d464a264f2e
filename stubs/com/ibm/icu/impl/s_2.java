// Stand-in for an R8 short name that stands for Compose runtime's mutableStateOf (Google Maven),
// not for ICU: a new state holding the value.
package com.ibm.icu.impl;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class s_2 {
    private s_2() {}

    public static ParcelableSnapshotMutableState A0(Object value) {
        return new ParcelableSnapshotMutableState(value);
    }
}
