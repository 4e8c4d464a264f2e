// Stand-in for R8's short name of Kotlin's kotlin.sequences.SequencesKt (sequence builders); each
// member hands on to the standard library.
package kotlin.sequences;

public final class o_2 {
    public static k_2 c2(Object... elements) { return SequencesKt.sequenceOf(elements)::iterator; }
    public static k_2 a2(k_2 sequences) { return SequencesKt.flatten((Sequence<Sequence<Object>>) (Sequence) sequences)::iterator; }
}
