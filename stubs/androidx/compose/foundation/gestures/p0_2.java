// Stand-in for Compose's ScrollableState (foundation, Google Maven) under its R8 name: c = scroll,
// handing on to ScrollableState.scroll.
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.MutatePriority;

import kotlin.jvm.functions.Function2;

public interface p0_2 extends ScrollableState {
    default Object c(MutatePriority priority, Function2 block, kotlin.coroutines.Continuation completion) {
        return scroll(priority, block, completion);
    }
}
