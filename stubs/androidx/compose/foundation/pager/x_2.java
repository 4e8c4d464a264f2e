// Stand-in for Compose foundation's rememberPagerState { count } (Google Maven) under its R8 name.
package androidx.compose.foundation.pager;

public final class x_2 {
    public static v_2 a(kotlin.jvm.functions.Function0 pageCount, androidx.compose.runtime.n_2 composer, int changed) {
        return new v_2(pageCount);
    }
}
