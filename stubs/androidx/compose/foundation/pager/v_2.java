// Stand-in for Compose foundation's remembered PagerState (Google Maven) under its R8 name: its page
// count is what the given block reads.
package androidx.compose.foundation.pager;

public final class v_2 extends u_2 {
    private final kotlin.jvm.functions.Function0 pageCount;

    public v_2(kotlin.jvm.functions.Function0 pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public int getPageCount() {
        return ((Number) pageCount.invoke()).intValue();
    }
}
