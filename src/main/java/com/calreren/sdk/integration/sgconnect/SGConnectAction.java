package com.calreren.sdk.integration.sgconnect;

import com.calreren.sdk.actiondata.Action;
import com.calreren.sdk.actiondata.ActionContext;
import com.calreren.sdk.actiondata.ActionRequest;

import kotlin.coroutines.Continuation;

/**
 * Created for SG_CONNECT: connects the extension's adapter to the gaming device the first parameter
 * names, and gives the connection state it ends in.
 */
public final class SGConnectAction implements Action {
    public final ActionRequest params;
    public final JGOSGConnectExtension sg;

    public SGConnectAction(ActionRequest params, JGOSGConnectExtension sg) {
        this.params = params;
        this.sg = sg;
    }

    @Override
    public final Object perform(ActionContext context, Continuation continuation) {
        return sg.adapter.connect(params.forIndex(0).asStringOrNull());
    }

    @Override
    public final String toString() {
        return "SG_CONNECT";
    }
}
