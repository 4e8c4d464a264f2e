/*
 * Action whose constructor requires non-null params but stores nothing. Its perform only
 * dereferences the context's sdkEvents, which throws NullPointerException if that is null, and
 * otherwise returns Unit.
 */
package com.calreren.sdk.actiondata;

import com.calreren.sdk.ui.Preconditions2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class Cocos2dxAction implements Action {
    public Cocos2dxAction(ActionRequest params) {
        super();
        Preconditions2.checkParameterNotNull(params, "params");
    }

    @Override
    public Object perform(ActionContext context, Continuation continuation) {
        context.sdkEvents.getClass();
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "COCOS2DX";
    }
}
