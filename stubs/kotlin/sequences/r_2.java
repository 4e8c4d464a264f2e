// Stand-in for R8's short name of Kotlin's kotlin.sequences.SequencesKt; each member hands on to
// the standard library.
package kotlin.sequences;

import java.util.List;

public final class r_2 {
    public static List r2(k_2 sequence) { return SequencesKt.toList(sequence); }
    public static k_2 p2(k_2 sequence, k_2 elements) { return SequencesKt.plus(sequence, elements)::iterator; }
    public static k_2 n2(Sequence sequence, kotlin.jvm.functions.Function1 transform) { return SequencesKt.mapNotNull(sequence, transform)::iterator; }
    public static Object i2(Sequence sequence) { return SequencesKt.firstOrNull(sequence); }
    public static int k2(k_2 sequence, Object element) { return SequencesKt.indexOf(sequence, element); }
    public static int d2(k_2 sequence) { return SequencesKt.count(sequence); }
    public static g_2 g2(Sequence sequence, kotlin.jvm.functions.Function1 predicate) { return new g_2(SequencesKt.filter(sequence, predicate)); }
    public static k_2 j2(Sequence sequence, kotlin.jvm.functions.Function1 transform) { return SequencesKt.flatMap(sequence, transform)::iterator; }
    public static k_2 m2(Sequence sequence, kotlin.jvm.functions.Function1 transform) { return SequencesKt.mapNotNull(sequence, transform)::iterator; }
    public static Float o2(Sequence sequence) { return SequencesKt.maxOrNull((Sequence<Float>) sequence); }

}
