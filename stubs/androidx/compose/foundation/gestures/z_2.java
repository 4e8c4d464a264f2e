// Stand-in for Compose's DraggableState (foundation, Google Maven) under its R8 name: a = drag.
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.MutatePriority;

import kotlin.jvm.functions.Function2;

public interface z_2 {
    Object a(MutatePriority priority, Function2 block, kotlin.coroutines.Continuation completion);
}
