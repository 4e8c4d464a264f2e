package androidx.compose.material.fork;

import androidx.compose.material.DrawerValue;

import kotlin.jvm.functions.Function0;
import qa.c_2;

/** Makes the remembered drawer state. */
final class ModalDrawerWithModifierKt$rememberDrawerState$2$1 implements Function0 {
    private final DrawerValue initialValue;
    private final c_2 confirmStateChange;

    ModalDrawerWithModifierKt$rememberDrawerState$2$1(DrawerValue initialValue, c_2 confirmStateChange) {
        this.initialValue = initialValue;
        this.confirmStateChange = confirmStateChange;
    }

    @Override
    public Object invoke() {
        return new DrawerStateHolder(initialValue, confirmStateChange);
    }
}
