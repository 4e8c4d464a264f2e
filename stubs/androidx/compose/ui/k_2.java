// Stand-in for Compose UI's Modifier companion (Google Maven) under its R8 name: b = the empty
// Modifier.
package androidx.compose.ui;

public final class k_2 implements Modifier {
    public static final k_2 b = new k_2();
}
