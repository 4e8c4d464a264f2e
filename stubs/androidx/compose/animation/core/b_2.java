// Stand-in for Compose animation-core's animateFloatAsState (Google Maven) under its R8 name: no
// frames run, so the state holds its target value at once.
package androidx.compose.animation.core;

import androidx.compose.runtime.State;

public final class b_2 {
    public static State<Float> a(float targetValue, Object animationSpec, androidx.compose.runtime.n_2 composer, int changed) {
        return () -> targetValue;
    }
}
