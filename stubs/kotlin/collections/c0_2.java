// Stand-in for R8's short name of Kotlin's reversed read-only list view (List.asReversed()).
package kotlin.collections;

import java.util.AbstractList;
import java.util.List;

public final class c0_2 extends AbstractList {
    private final List reversed;

    public c0_2(List list) { this.reversed = CollectionsKt.asReversed(list); }

    @Override
    public Object get(int index) { return reversed.get(index); }

    @Override
    public int size() { return reversed.size(); }
}
