// Stand-in for Compose foundation's scroll extensions (Google Maven) under their R8 name: l = scrollBy,
// which gives back the consumed part of the delta.
package androidx.compose.foundation.gestures;

public final class w_2 {
    public static Object l(ScrollableState state, float value, kotlin.coroutines.Continuation continuation) {
        return state.dispatchRawDelta(value);
    }
}
