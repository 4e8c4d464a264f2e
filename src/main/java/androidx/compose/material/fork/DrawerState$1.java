package androidx.compose.material.fork;

import kotlin.jvm.functions.Function1;

/** The default confirmStateChange of a drawer state: every change is allowed. */
final class DrawerState$1 implements Function1 {
    public static final DrawerState$1 INSTANCE = new DrawerState$1();

    @Override
    public Object invoke(Object value) {
        return Boolean.TRUE;
    }
}
