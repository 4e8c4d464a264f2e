package androidx.compose.material.fork;

import kotlin.jvm.functions.Function1;

/** The confirmStateChange of a remembered drawer state: every change is allowed. */
final class ModalDrawerWithModifierKt$rememberDrawerState$1 implements Function1 {
    public static final ModalDrawerWithModifierKt$rememberDrawerState$1 INSTANCE = new ModalDrawerWithModifierKt$rememberDrawerState$1();

    @Override
    public Object invoke(Object value) {
        return Boolean.TRUE;
    }
}
