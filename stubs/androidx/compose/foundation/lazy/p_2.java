// Stand-in for Compose foundation's measured lazy list item (Google Maven) under its R8 name: a =
// index, m = offset, n = size.
package androidx.compose.foundation.lazy;

public final class p_2 implements j_2 {
    public final int a;
    public final int m;
    public final int n;

    public p_2(int index, int offset, int size) {
        this.a = index;
        this.m = offset;
        this.n = size;
    }
}
