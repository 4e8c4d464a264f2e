/*
 * Action that closes the tray by setting its open flag to false on the context, then finishes at
 * once with Unit.
 */
package com.calreren.sdk.actiondata;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class CloseTrayAction implements Action {
    public CloseTrayAction() {
    }

    @Override
    public Object perform(ActionContext context, Continuation continuation) {
        context.tray.setTrayOpen(false);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "CLOSE_TRAY";
    }
}
