// Stand-in for a Wearable (Google Maven) result callback under its R8 name, completing a task.
package com.google.android.gms.wearable.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class d1_2 {
    public final TaskCompletionSource a;

    public d1_2(TaskCompletionSource source) {
        this.a = source;
    }
}
