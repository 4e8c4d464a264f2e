// Stand-in for Compose UI's pointer-input Modifier element (Google Maven): holds its keys and
// handler; no pointer events arrive.
package androidx.compose.ui.input.pointer;

public final class SuspendPointerInputElement implements androidx.compose.ui.n_2 {
    public final Object key1;
    public final qa.e_2 handler;

    public SuspendPointerInputElement(Object key1, Object key2, Object[] keys, qa.e_2 handler, int defaults) {
        this.key1 = key1;
        this.handler = handler;
    }
}
