/*
 * Restarts Scrim with the open flag, onClose, onDraw, colour and changed mask kept from the
 * original call, using the composer it is invoked with.
 */
package androidx.compose.material.fork;

import androidx.compose.runtime.j_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes Scrim with its arguments. */
final class ModalDrawerWithModifierKt$Scrim$2 implements Function2 {
    private final boolean open;
    private final Function0 onClose;
    private final Function0 onDraw;
    private final long color;
    private final int changed;

    ModalDrawerWithModifierKt$Scrim$2(boolean open, Function0 onClose, Function0 onDraw, long color, int changed) {
        this.open = open;
        this.onClose = onClose;
        this.onDraw = onDraw;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // changed | 1 sets the force bit, so a mask of 0 becomes 1 and the restarted Scrim does
        // not skip.
        ModalDrawerWithModifierKt.Scrim(open, onClose, onDraw, color, (j_2) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
