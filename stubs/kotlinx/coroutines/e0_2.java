// Stand-in for Compose runtime's composableLambda (Google Maven) under an R8 short name: with no
// composer to track it, the lambda is the block itself.
package kotlinx.coroutines;

public final class e0_2 {
    public static qa.f_2 Q(androidx.compose.runtime.n_2 composer, int key, qa.f_2 block) {
        return block;
    }
}
