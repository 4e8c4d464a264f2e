// Stand-in for R8's short name of kotlinx.coroutines' JobKt, as the Java files call it.
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

public final class e0_2 {
    private e0_2() {
    }

    /** CoroutineContext.cancel(cause): cancels the job of the context; a null context has none. */
    public static void F(kotlin.coroutines.CoroutineContext context, CancellationException cause) {
        if (context != null) {
            JobKt.cancel(context, cause);
        }
    }
}
