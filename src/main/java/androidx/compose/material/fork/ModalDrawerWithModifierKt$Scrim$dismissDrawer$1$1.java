package androidx.compose.material.fork;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The scrim's pointer handler: a tap closes the drawer. The Compose stand-in delivers no pointer
 * events, so the handler ends at once.
 */
final class ModalDrawerWithModifierKt$Scrim$dismissDrawer$1$1 implements Function2 {
    ModalDrawerWithModifierKt$Scrim$dismissDrawer$1$1(Function0 onClose, Continuation continuation) {
    }

    @Override
    public Object invoke(Object pointerInputScope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
