// Stand-in for Compose runtime's State (Google Maven) under its R8 name.
package androidx.compose.runtime;

public interface t2_2<T> extends State<T> {
}
