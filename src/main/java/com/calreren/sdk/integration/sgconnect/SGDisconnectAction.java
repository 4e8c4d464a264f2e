package com.calreren.sdk.integration.sgconnect;

import com.calreren.sdk.actiondata.Action;
import com.calreren.sdk.actiondata.ActionContext;

import kotlin.coroutines.Continuation;

/**
 * Created for SG_DISCONNECT. perform never completes normally, so anything awaiting it receives an
 * exception.
 */
public final class SGDisconnectAction implements Action {
    public final JGOSGConnectExtension sg;

    public SGDisconnectAction(JGOSGConnectExtension sg) {
        this.sg = sg;
    }

    @Override
    public final Object perform(ActionContext context, Continuation continuation) {
        // Not supported: always fails
        throw null;
    }

    /**
     * Fixed label matching the action type this action is created for.
     */
    @Override
    public final String toString() {
        return "SG_DISCONNECT";
    }
}
