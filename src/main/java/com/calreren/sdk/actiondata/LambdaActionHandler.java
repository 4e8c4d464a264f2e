/*
 * Adapts a ShareAction function into an Action by forwarding the context and continuation and
 * returning whatever the function returns.
 */
package com.calreren.sdk.actiondata;

import functions.ShareAction;
import kotlin.coroutines.Continuation;

public final class LambdaActionHandler implements Action {
    public final ShareAction handler;
    public LambdaActionHandler(ShareAction shareAction) {
        this.handler = shareAction;
    }

    @Override
    public final Object perform(ActionContext context, Continuation continuation) {
        return this.handler.invoke(context, continuation);
    }
}
