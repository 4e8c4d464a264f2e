package androidx.compose.material.fork;

import qa.e_2;

/** Saves a drawer state as its current value. */
final class DrawerState$Companion$Saver$1 implements e_2 {
    public static final DrawerState$Companion$Saver$1 INSTANCE = new DrawerState$Companion$Saver$1();

    @Override
    public Object invoke(Object saverScope, Object drawerState) {
        return ((DrawerStateHolder) drawerState).state.b();
    }
}
