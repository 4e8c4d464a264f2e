// Stand-in for R8's merge of the Kotlin standard library's anonymous sequences, told apart by
// kind: 0 is `a.minus(b)` for one element b, 1 is `b.minus(a)` for a sequence a.
package kotlin.sequences;

import java.util.Iterator;

public final class q_2 implements k_2 {
    private final Object a;
    private final Object b;
    private final int kind;

    public q_2(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return kind == 0 ? SequencesKt.minus((Sequence) a, b).iterator()
                : SequencesKt.minus((Sequence) b, (Sequence) a).iterator();
    }
}
