// Stand-in for Compose animation's TweenSpec (Google Maven) under its R8 name, built through its
// defaults constructor (duration, easing, mask of defaulted arguments).
package androidx.compose.animation.core;

public final class z0_2 {
    public z0_2(int durationMillis, Object easing, int defaults) {
    }
}
