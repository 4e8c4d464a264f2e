// Stand-in for an R8 lambda group that androidx.core.view placed under this name; kind 13 is
// Kotlin's sequence { } builder over the suspend block it is given.
package androidx.core.view;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

public final class l1_2 implements kotlin.sequences.Sequence {
    private final Object block;
    private final int kind;

    public l1_2(Object block, int kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        if (kind != 13) {
            throw new UnsupportedOperationException("l1_2 kind " + kind);
        }
        return SequencesKt.iterator((Function2) block);
    }
}
