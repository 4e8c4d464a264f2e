/*
 * Restarts ModalDrawerWrapContent: it keeps every argument of the original call and, when invoked
 * with a composer, calls ModalDrawerWrapContent again with them. The first changed mask gets its
 * force bit set.
 */
package androidx.compose.material.fork;

import androidx.compose.runtime.j_2;
import androidx.compose.ui.graphics.r0_2;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Recomposes ModalDrawerWrapContent with the arguments it resolved. */
final class ModalDrawerWithModifierKt$ModalDrawerWrapContent$2 implements Function2 {
    private final Function3 drawerContent;
    private final Modifier modifier;
    private final DrawerStateHolder drawerState;
    private final boolean gesturesEnabled;
    private final r0_2 drawerShape;
    private final float drawerElevation;
    private final long drawerBackgroundColor;
    private final long drawerContentColor;
    private final float scrimAlpha;
    private final long scrimColor;
    private final Function2 content;
    /**
     * The two changed masks hold the per-parameter change bits: this call has too many parameters
     * for one mask, so the second carries the rest.
     */
    private final int changed;
    private final int changed1;
    /**
     * Marks which arguments were left to their defaults in the original call.
     */
    private final int defaults;

    ModalDrawerWithModifierKt$ModalDrawerWrapContent$2(Function3 drawerContent, Modifier modifier, DrawerStateHolder drawerState, boolean gesturesEnabled, r0_2 drawerShape, float drawerElevation, long drawerBackgroundColor, long drawerContentColor, float scrimAlpha, long scrimColor, Function2 content, int changed, int changed1, int defaults) {
        this.drawerContent = drawerContent;
        this.modifier = modifier;
        this.drawerState = drawerState;
        this.gesturesEnabled = gesturesEnabled;
        this.drawerShape = drawerShape;
        this.drawerElevation = drawerElevation;
        this.drawerBackgroundColor = drawerBackgroundColor;
        this.drawerContentColor = drawerContentColor;
        this.scrimAlpha = scrimAlpha;
        this.scrimColor = scrimColor;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // changed | 1 sets bit 0, the Compose force bit, so the restarted call does not skip (a
        // mask of 6 becomes 7); changed1 and defaults pass through unchanged.
        ModalDrawerWithModifierKt.ModalDrawerWrapContent(drawerContent, modifier, drawerState, gesturesEnabled, drawerShape, drawerElevation, drawerBackgroundColor, drawerContentColor, scrimAlpha, scrimColor, content, (j_2) composer, changed | 1, changed1, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
