// Stand-in for Compose runtime's CompositionLocalMap (Google Maven) under its R8 name, passed through
// only.
package androidx.compose.runtime;

public interface i1_2 {
}
