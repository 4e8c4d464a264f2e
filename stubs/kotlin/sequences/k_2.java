// Stand-in for R8's short name of Kotlin's kotlin.sequences.Sequence interface.
package kotlin.sequences;

public interface k_2 extends Sequence {
}
