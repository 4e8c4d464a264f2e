// Stand-in for Compose runtime's SkippableUpdater (Google Maven) under its R8 name: it holds the
// composer.
package androidx.compose.runtime;

public final class x1_2 {
    public final n_2 composer;

    public x1_2(n_2 composer) {
        this.composer = composer;
    }
}
