// Stand-in for Compose runtime's Composer.Companion (Google Maven) under its R8 name: a = Empty, the
// marker of a slot that holds nothing yet.
package androidx.compose.runtime;

public final class i_2 {
    public static final e6.d_2 a = new e6.d_2();
}
