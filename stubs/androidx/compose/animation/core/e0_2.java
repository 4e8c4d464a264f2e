// Stand-in for Compose animation-core's tween (Google Maven) under its R8 name: w(duration, delay,
// easing, mask of defaulted arguments).
package androidx.compose.animation.core;

public final class e0_2 {
    public static TweenSpec<Float> w(int durationMillis, int delayMillis, Object easing, int mask) {
        return new TweenSpec<>(durationMillis, delayMillis);
    }
}
