// Stand-in for Compose foundation's LazyColumn (a) and LazyRow (c) (Google Maven) under their R8 name:
// the content adds its items, which run at once; nothing is laid out.
package androidx.compose.foundation.lazy;

public final class a_2 {
    /** With no viewport, each item's content runs as it is added. */
    private static final LazyListScope COMPOSING = (count, itemContent) -> {
        for (int index = 0; index < count; index++) {
            itemContent.invoke(index);
        }
    };

    public static void a(androidx.compose.ui.Modifier modifier, u_2 state, Object contentPadding, boolean reverseLayout,
            Object arrangement, Object alignment, Object flingBehavior, boolean userScrollEnabled,
            kotlin.jvm.functions.Function1 content, androidx.compose.runtime.n_2 composer, int changed, int defaults) {
        content.invoke(COMPOSING);
    }

    public static void c(androidx.compose.ui.Modifier modifier, u_2 state, Object contentPadding, boolean reverseLayout,
            Object arrangement, Object alignment, Object flingBehavior, boolean userScrollEnabled,
            kotlin.jvm.functions.Function1 content, androidx.compose.runtime.n_2 composer, int changed, int defaults) {
        content.invoke(COMPOSING);
    }
}
