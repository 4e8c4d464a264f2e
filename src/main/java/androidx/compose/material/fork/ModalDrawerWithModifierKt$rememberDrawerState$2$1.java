/*
 * Builds a new DrawerStateHolder from the captured initial value and confirmStateChange. Each
 * invoke makes a fresh holder, so keeping one holder across recompositions is left to the caller.
 */
package androidx.compose.material.fork;

import androidx.compose.material.DrawerValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Makes the remembered drawer state. */
final class ModalDrawerWithModifierKt$rememberDrawerState$2$1 implements Function0 {
    private final DrawerValue initialValue;
    private final Function1 confirmStateChange;

    ModalDrawerWithModifierKt$rememberDrawerState$2$1(DrawerValue initialValue, Function1 confirmStateChange) {
        this.initialValue = initialValue;
        this.confirmStateChange = confirmStateChange;
    }

    @Override
    public Object invoke() {
        return new DrawerStateHolder(initialValue, confirmStateChange);
    }
}
