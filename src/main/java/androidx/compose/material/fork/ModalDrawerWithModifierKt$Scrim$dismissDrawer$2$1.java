package androidx.compose.material.fork;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The scrim's semantics: its click action closes the drawer. The Compose stand-in keeps no
 * semantics tree, so nothing is recorded.
 */
final class ModalDrawerWithModifierKt$Scrim$dismissDrawer$2$1 implements Function1 {
    ModalDrawerWithModifierKt$Scrim$dismissDrawer$2$1(Function0 onClose) {
    }

    @Override
    public Object invoke(Object semantics) {
        return kotlin.Unit.INSTANCE;
    }
}
