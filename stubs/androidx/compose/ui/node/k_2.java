// Stand-in for an R8 merge of comparator lambdas that R8 placed in Compose's node package; kind 24
// is the natural order of comparable values (nulls first), as kotlin.comparisons.compareValues.
package androidx.compose.ui.node;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class k_2 implements Comparator {
    private final int kind;

    public k_2(int kind) { this.kind = kind; }

    @Override
    public int compare(Object a, Object b) { return ComparisonsKt.compareValues((Comparable) a, (Comparable) b); }
}
