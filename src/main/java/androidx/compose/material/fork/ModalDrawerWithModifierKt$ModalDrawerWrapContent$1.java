package androidx.compose.material.fork;

import androidx.compose.foundation.layout.t_2;
import androidx.compose.material.DrawerValue;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.graphics.r0_2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The drawer's body inside BoxWithConstraints: the main content, the scrim over it while the drawer
 * is open, then the drawer sheet with drawerContent. The sheet's width (scrimAlpha), shape, colours
 * and elevation are a renderer's: the Compose stand-in draws nothing.
 */
final class ModalDrawerWithModifierKt$ModalDrawerWrapContent$1 implements Function3 {
    private final DrawerStateHolder drawerState;
    private final boolean gesturesEnabled;
    private final long scrimColor;
    private final Function2 content;
    private final CoroutineScope scope;
    private final Function3 drawerContent;

    ModalDrawerWithModifierKt$ModalDrawerWrapContent$1(DrawerStateHolder drawerState, boolean gesturesEnabled, long scrimColor, float scrimAlpha, r0_2 drawerShape, long drawerBackgroundColor, long drawerContentColor, float drawerElevation, Function2 content, CoroutineScope scope, Function3 drawerContent) {
        this.drawerState = drawerState;
        this.gesturesEnabled = gesturesEnabled;
        this.scrimColor = scrimColor;
        this.content = content;
        this.scope = scope;
        this.drawerContent = drawerContent;
    }

    @Override
    public Object invoke(Object constraintsScope, Object composer, Object changed) {
        n_2 $composer = (n_2) composer;
        content.invoke($composer, 0);
        boolean open = drawerState.state.b() == DrawerValue.Open;
        // The scrim is fully shown while open and hidden while closed.
        Function0 fraction = () -> drawerState.state.b() == DrawerValue.Open ? 1f : 0f;
        ModalDrawerWithModifierKt.Scrim(open, new ModalDrawerWithModifierKt$ModalDrawerWrapContent$1$onClose$1(drawerState, gesturesEnabled, scope), fraction, scrimColor, $composer, 0);
        drawerContent.invoke(new t_2() { }, $composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
