// Stand-in for Compose runtime's DerivedState (Google Maven) under its R8 name.
package androidx.compose.runtime;

public interface f0_2<T> extends State<T> {
}
