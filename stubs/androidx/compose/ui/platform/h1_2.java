// Stand-in for Compose UI's platform composition locals (Google Maven) under their R8 name: e =
// LocalDensity.
package androidx.compose.ui.platform;

public final class h1_2 {
    public static final Object e = CompositionLocalsKt.getLocalDensity();
}
