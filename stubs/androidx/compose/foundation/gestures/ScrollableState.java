// Stand-in for Compose foundation's ScrollableState (Google Maven): with no other scroll running,
// scroll runs its block at once, and each ScrollScope.scrollBy moves the state through
// dispatchRawDelta, which gives back the part of the delta it consumed.
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.MutatePriority;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ScrollableState {
    float dispatchRawDelta(float delta);

    default Object scroll(MutatePriority priority, Function2 block, Continuation continuation) {
        return block.invoke((ScrollScope) this::dispatchRawDelta, continuation);
    }
}
