/*
 * Closes the drawer when the scrim asks for it: with gestures enabled and confirmStateChange
 * accepting Closed, it launches close on the given scope. It always returns Unit at once.
 */
package androidx.compose.material.fork;

import androidx.compose.material.DrawerValue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

/** The scrim's onClose: with gestures enabled, closes the drawer when its state allows it. */
final class ModalDrawerWithModifierKt$ModalDrawerWrapContent$1$onClose$1 implements Function0 {
    private final DrawerStateHolder drawerState;
    private final boolean gesturesEnabled;
    private final CoroutineScope scope;

    ModalDrawerWithModifierKt$ModalDrawerWrapContent$1$onClose$1(DrawerStateHolder drawerState, boolean gesturesEnabled, CoroutineScope scope) {
        this.drawerState = drawerState;
        this.gesturesEnabled = gesturesEnabled;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        // The && short-circuits, so with gestures disabled confirmStateChange is not asked at all.
        if (gesturesEnabled && (Boolean) drawerState.state.getConfirmStateChange().invoke(DrawerValue.Closed)) {
            // close suspends, so it runs in a new coroutine and this callback does not wait for
            // it; the returned job is not kept.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, continuation) -> drawerState.close((kotlin.coroutines.Continuation) continuation));
        }
        return kotlin.Unit.INSTANCE;
    }
}
