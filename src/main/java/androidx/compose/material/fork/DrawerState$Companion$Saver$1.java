/*
 * Saves a drawer state by storing only the holder's current value, which the restoring half turns
 * back into a holder.
 */
package androidx.compose.material.fork;

import kotlin.jvm.functions.Function2;

/** Saves a drawer state as its current value. */
final class DrawerState$Companion$Saver$1 implements Function2 {
    public static final DrawerState$Companion$Saver$1 INSTANCE = new DrawerState$Companion$Saver$1();

    @Override
    public Object invoke(Object saverScope, Object drawerState) {
        return ((DrawerStateHolder) drawerState).state.b();
    }
}
