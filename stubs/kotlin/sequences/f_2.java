// Stand-in for R8's short name of the iterator of Kotlin's kotlin.sequences.FilteringSequence.
package kotlin.sequences;

import java.util.Iterator;

public final class f_2 implements Iterator {
    private final Iterator iterator;

    public f_2(g_2 sequence) { this.iterator = sequence.iterator(); }

    @Override
    public boolean hasNext() { return iterator.hasNext(); }

    @Override
    public Object next() { return iterator.next(); }
}
