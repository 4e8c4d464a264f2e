// Stand-in for Compose runtime's MutableState (Google Maven) under another R8 name.
package androidx.compose.runtime;

public interface m2_2<T> extends MutableState<T> {
}
