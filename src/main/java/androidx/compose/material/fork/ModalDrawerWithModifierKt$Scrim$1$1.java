package androidx.compose.material.fork;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Draws the scrim in color at the alpha onDraw gives. The Compose stand-in draws nothing, so only
 * the alpha is read.
 */
final class ModalDrawerWithModifierKt$Scrim$1$1 implements Function1 {
    private final Function0 onDraw;

    ModalDrawerWithModifierKt$Scrim$1$1(long color, Function0 onDraw) {
        this.onDraw = onDraw;
    }

    @Override
    public Object invoke(Object drawScope) {
        onDraw.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
