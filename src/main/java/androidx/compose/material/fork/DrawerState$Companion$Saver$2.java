package androidx.compose.material.fork;

import androidx.compose.material.DrawerValue;

import kotlin.jvm.functions.Function1;

/** Restores a drawer state from its saved value, with the given confirmStateChange. */
final class DrawerState$Companion$Saver$2 implements Function1 {
    private final Function1 confirmStateChange;

    DrawerState$Companion$Saver$2(Function1 confirmStateChange) {
        this.confirmStateChange = confirmStateChange;
    }

    @Override
    public Object invoke(Object value) {
        return new DrawerStateHolder((DrawerValue) value, confirmStateChange);
    }
}
