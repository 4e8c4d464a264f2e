package androidx.compose.material.fork;

import androidx.compose.foundation.layout.t_2;
import androidx.compose.material.DrawerValue;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.graphics.r0_2;

import kotlinx.coroutines.CoroutineScope;

import qa.a_2;
import qa.e_2;
import qa.f_2;

/**
 * The drawer's body inside BoxWithConstraints: the main content, the scrim over it while the drawer
 * is open, then the drawer sheet with drawerContent. The sheet's width (scrimAlpha), shape, colours
 * and elevation are a renderer's: the Compose stand-in draws nothing.
 */
final class ModalDrawerWithModifierKt$ModalDrawerWrapContent$1 implements f_2 {
    private final DrawerStateHolder drawerState;
    private final boolean gesturesEnabled;
    private final long scrimColor;
    private final e_2 content;
    private final CoroutineScope scope;
    private final f_2 drawerContent;

    ModalDrawerWithModifierKt$ModalDrawerWrapContent$1(DrawerStateHolder drawerState, boolean gesturesEnabled, long scrimColor, float scrimAlpha, r0_2 drawerShape, long drawerBackgroundColor, long drawerContentColor, float drawerElevation, e_2 content, CoroutineScope scope, f_2 drawerContent) {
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
        a_2 fraction = () -> drawerState.state.b() == DrawerValue.Open ? 1f : 0f;
        ModalDrawerWithModifierKt.Scrim(open, new ModalDrawerWithModifierKt$ModalDrawerWrapContent$1$onClose$1(drawerState, gesturesEnabled, scope), fraction, scrimColor, $composer, 0);
        drawerContent.invoke(new t_2() { }, $composer, 0);
        return ha.r_2.a;
    }
}
