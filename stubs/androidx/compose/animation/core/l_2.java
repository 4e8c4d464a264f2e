// Stand-in for Compose's AnimationVector (animation-core, Google Maven) under its R8 name.
package androidx.compose.animation.core;

public abstract class l_2 {
}
