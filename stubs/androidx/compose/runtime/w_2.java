// Stand-in for Compose runtime's createCompositionCoroutineScope (Google Maven) under its R8 name.
package androidx.compose.runtime;

import kotlin.coroutines.CoroutineContext;

public final class w_2 {
    public static kotlinx.coroutines.internal.ContextScope k(CoroutineContext context, n_2 composer) {
        return new kotlinx.coroutines.internal.ContextScope(context);
    }

    /** e = LaunchedEffect(key, block): the block starts at once. */
    public static void e(Object key, kotlin.jvm.functions.Function2 block, n_2 composer) {
        EffectsKt.LaunchedEffect(new Object[] {key}, block);
    }

    /** o = produceState(null, key, producer): the producer starts at once and sets the state it is given. */
    public static State o(Object key, kotlin.jvm.functions.Function2 producer, n_2 composer) {
        ParcelableSnapshotMutableState state = new ParcelableSnapshotMutableState(null);
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> producer.invoke(state, continuation));
        return state::getValue;
    }

    /** s = updateChangedFlags: with no composer comparing arguments, the flags stay as given. */
    public static int s(int flags) {
        return flags;
    }
}
