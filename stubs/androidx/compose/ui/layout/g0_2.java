// Stand-in for Compose UI's MeasurePolicy (Google Maven) under its R8 name.
package androidx.compose.ui.layout;

public interface g0_2 {
}
