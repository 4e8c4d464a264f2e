// Stand-in for Compose runtime's createCompositionCoroutineScope (Google Maven) under its R8 name.
package androidx.compose.runtime;

import kotlin.coroutines.CoroutineContext;

public final class w_2 {
    public static kotlinx.coroutines.internal.e_2 k(CoroutineContext context, n_2 composer) {
        return new kotlinx.coroutines.internal.e_2(context);
    }
}
