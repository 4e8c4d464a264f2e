// Stand-in for Compose runtime's remembered coroutine scope holder (Google Maven) under its R8 name.
package androidx.compose.runtime;

public final class a0_2 {
    public final kotlinx.coroutines.c0_2 a;

    public a0_2(kotlinx.coroutines.internal.e_2 scope) {
        this.a = scope;
    }
}
