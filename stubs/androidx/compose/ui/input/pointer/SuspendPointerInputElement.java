// Stand-in for Compose UI's pointer-input Modifier element (Google Maven): no pointer events
// arrive, so its keys and handler are not kept.
package androidx.compose.ui.input.pointer;

public final class SuspendPointerInputElement implements androidx.compose.ui.Modifier {
    public SuspendPointerInputElement(Object key1, Object key2, Object[] keys, kotlin.jvm.functions.Function2 handler, int defaults) {
    }
}
