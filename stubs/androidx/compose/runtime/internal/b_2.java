// Stand-in for Compose runtime's ComposableLambda (Google Maven) under its R8 name.
package androidx.compose.runtime.internal;

public interface b_2 {
    Object invoke(Object p1, Object p2, Object p3);
}
