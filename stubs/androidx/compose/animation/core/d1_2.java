// Stand-in for Compose's VectorizedAnimationSpec (animation-core, Google Maven) under its R8 name.
package androidx.compose.animation.core;

public interface d1_2 {
    l_2 g(l_2 initialValue, l_2 previousValue, l_2 targetValue);

    l_2 c(l_2 value, l_2 initialValue, l_2 previousValue, l_2 targetValue);
}
