// Stand-in for Compose runtime's Composer interface (Google Maven) under its R8 name; the calls go
// through n_2.
package androidx.compose.runtime;

public interface j_2 {
}
