// Stand-in for an R8 short name that merges library statics: Q = Compose runtime's composableLambda
// (Google Maven; with no composer to track it, the lambda is the block itself); t0 = an array null
// check and P = a deep copy of a byte matrix (a crypto library's Arrays); F = kotlinx.coroutines'
// CoroutineContext.cancelChildren(cause), as the Java files call it (they launch in the scope again); r1 = Compose's Updater.set; g =
// kotlinx.serialization's ListSerializer.
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

public final class e0_2 {
    public static kotlin.jvm.functions.Function3 Q(androidx.compose.runtime.n_2 composer, int key, kotlin.jvm.functions.Function3 block) {
        return block;
    }

    public static kotlin.jvm.functions.Function4 Q(androidx.compose.runtime.n_2 composer, int key, kotlin.jvm.functions.Function4 block) {
        return block;
    }

    public static boolean t0(Object[] array) {
        return array == null;
    }

    public static byte[][] P(byte[][] matrix) {
        byte[][] copy = new byte[matrix.length][];
        for (int i = 0; i < matrix.length; i++) {
            copy[i] = matrix[i] == null ? null : matrix[i].clone();
        }
        return copy;
    }

    /** CoroutineContext.cancelChildren(cause): cancels the children of the context's job; a null context has none. */
    public static void F(kotlin.coroutines.CoroutineContext context, CancellationException cause) {
        if (context != null) {
            JobKt.cancelChildren(context, cause);
        }
    }

    /** g = kotlinx.serialization's ListSerializer(element) (SceneStackRestorer's stored stack). */
    public static kotlinx.serialization.internal.ArrayListSerializer g(kotlinx.serialization.KSerializer element) {
        return new kotlinx.serialization.internal.ArrayListSerializer(element);
    }

    /** r1 = Compose's Updater.set(value, block) on the composer's node: there is no node to set. */
    public static void r1(androidx.compose.runtime.n_2 composer, Object value, kotlin.jvm.functions.Function2 block) {
    }
}
