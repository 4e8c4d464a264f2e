// Stand-in for Compose foundation's lazy list measure result (Google Maven) under its R8 name: g =
// visibleItemsInfo, j = totalItemsCount.
package androidx.compose.foundation.lazy;

import java.util.List;

public final class o_2 {
    public final List g;
    public final int j;

    public o_2(List visibleItems, int totalItemsCount) {
        this.g = visibleItems;
        this.j = totalItemsCount;
    }
}
