// Stand-in for a Wearable (Google Maven) result callback under its R8 name, completing a task;
// only made here.
package com.google.android.gms.wearable.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class d1_2 {
    public d1_2(TaskCompletionSource source) {
    }
}
