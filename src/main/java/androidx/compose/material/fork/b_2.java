package androidx.compose.material.fork;

import androidx.compose.animation.core.z0_2;

/** The fork's drawer animation spec under its R8 name: b is ScrimFadeSpec, as the drawer state uses it. */
public final class b_2 {
    public static final z0_2 b = ModalDrawerWithModifierKt.ScrimFadeSpec;
}
