// Stand-in for Compose UI's Modifier (Google Maven) under its R8 name.
package androidx.compose.ui;

public interface n_2 {
}
