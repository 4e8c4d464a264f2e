package androidx.compose.material.fork;

import qa.a_2;
import qa.c_2;

/**
 * Draws the scrim in color at the alpha onDraw gives. The Compose stand-in draws nothing, so only
 * the alpha is read.
 */
final class ModalDrawerWithModifierKt$Scrim$1$1 implements c_2 {
    private final a_2 onDraw;

    ModalDrawerWithModifierKt$Scrim$1$1(long color, a_2 onDraw) {
        this.onDraw = onDraw;
    }

    @Override
    public Object invoke(Object drawScope) {
        onDraw.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
