// Stand-in for Compose foundation's PaddingValues (Google Maven) under its R8 name: start, top, end
// and bottom in dp.
package androidx.compose.foundation.layout;

public final class h0_2 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public h0_2(float start, float top, float end, float bottom) {
        a = start;
        b = top;
        c = end;
        d = bottom;
    }
}
