// Stand-in for Compose runtime's ComposableLambdaImpl (Google Maven) under its R8 name: it keeps its
// key and block, and invoking it runs the block.
package androidx.compose.runtime.internal;

public class b_2 {
    public final int key;
    public final Object block;
    public final boolean tracked;

    public b_2(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    public Object invoke(Object p1, Object p2, Object p3) {
        return ((kotlin.jvm.functions.Function3) block).invoke(p1, p2, p3);
    }
}
