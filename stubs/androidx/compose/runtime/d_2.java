// Stand-in for Compose runtime's Applier (Google Maven) under its R8 name.
package androidx.compose.runtime;

public interface d_2 {
}
