// Stand-in for R8's short name of Kotlin's kotlin.sequences.FilteringSequence: the filtered
// sequence the standard library builds, handed on.
package kotlin.sequences;

import java.util.Iterator;

public final class g_2 implements k_2 {
    private final Sequence sequence;

    public g_2(Sequence sequence) { this.sequence = sequence; }

    @Override
    public Iterator iterator() { return sequence.iterator(); }
}
