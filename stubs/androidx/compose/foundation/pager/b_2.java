// Stand-in for Compose foundation's HorizontalPager (a) and VerticalPager (c) (Google Maven) under their
// R8 name: the current page's content runs; nothing scrolls.
package androidx.compose.foundation.pager;

public final class b_2 {
    public static void a(u_2 state, androidx.compose.ui.Modifier modifier, Object contentPadding, Object pageSize,
            int beyondBoundsPageCount, float pageSpacing, Object alignment, Object flingBehavior,
            boolean userScrollEnabled, boolean reverseLayout, Object key, Object pageNestedScrollConnection,
            kotlin.jvm.functions.Function4 pageContent, androidx.compose.runtime.n_2 composer, int changed, int changed1, int defaults) {
        c(state, modifier, contentPadding, pageSize, beyondBoundsPageCount, pageSpacing, alignment, flingBehavior,
                userScrollEnabled, reverseLayout, key, pageNestedScrollConnection, pageContent, composer, changed, changed1, defaults);
    }

    public static void c(u_2 state, androidx.compose.ui.Modifier modifier, Object contentPadding, Object pageSize,
            int beyondBoundsPageCount, float pageSpacing, Object alignment, Object flingBehavior,
            boolean userScrollEnabled, boolean reverseLayout, Object key, Object pageNestedScrollConnection,
            kotlin.jvm.functions.Function4 pageContent, androidx.compose.runtime.n_2 composer, int changed, int changed1, int defaults) {
        if (state.getCurrentPage() < state.getPageCount()) {
            // Compose passes a PagerScope as the content's receiver; this stub passes null.
            pageContent.invoke(null, state.getCurrentPage(), composer, 0);
        }
    }
}
