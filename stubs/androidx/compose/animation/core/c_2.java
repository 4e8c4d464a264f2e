// Stand-in for Compose's Animation (androidx.compose.animation:animation-core, Google Maven) under its R8 name: a = durationNanos.
package androidx.compose.animation.core;

public interface c_2 {
    long a();
}
