// Stand-in for Compose foundation's LazyListScope (Google Maven): items adds count items, each run
// with its index.
package androidx.compose.foundation.lazy;

public interface LazyListScope {
    void items(int count, kotlin.jvm.functions.Function1 itemContent);
}
