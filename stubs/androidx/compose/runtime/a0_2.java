// Stand-in for Compose runtime's remembered coroutine scope holder (Google Maven) under its R8 name.
package androidx.compose.runtime;

public final class a0_2 {
    public final kotlinx.coroutines.CoroutineScope a;

    public a0_2(kotlinx.coroutines.internal.ContextScope scope) {
        this.a = scope;
    }
}
