// Stand-in for Compose runtime's MutableState (Google Maven) under its R8 name.
package androidx.compose.runtime;

public interface b1_2<T> extends MutableState<T> {
}
