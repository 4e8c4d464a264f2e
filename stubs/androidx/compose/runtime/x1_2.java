// Stand-in for a Compose runtime type (Google Maven) under its R8 name, passed through only.
package androidx.compose.runtime;

public interface x1_2 {
}
