// Stand-in for Compose foundation's PagerState (Google Maven) under its R8 name.
package androidx.compose.foundation.pager;

public abstract class u_2 extends PagerState {
    public u_2() {
        super(0, 0f);
    }
}
