package androidx.compose.material.fork;

import androidx.compose.material.DrawerValue;

import qa.c_2;

/** Restores a drawer state from its saved value, with the given confirmStateChange. */
final class DrawerState$Companion$Saver$2 implements c_2 {
    private final c_2 confirmStateChange;

    DrawerState$Companion$Saver$2(c_2 confirmStateChange) {
        this.confirmStateChange = confirmStateChange;
    }

    @Override
    public Object invoke(Object value) {
        return new DrawerStateHolder((DrawerValue) value, confirmStateChange);
    }
}
