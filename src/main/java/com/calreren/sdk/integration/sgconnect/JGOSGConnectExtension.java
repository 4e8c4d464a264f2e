/*
 * Connects the SG integration to the action extension interface. getAction turns a request's
 * action type into an action object: SG_CONNECT and SG_DISCONNECT each get their own action class,
 * and any other type yields null. The share, embed and web message hooks have no behavior here.
 */
package com.calreren.sdk.integration.sgconnect;

import com.calreren.sdk.actiondata.Action;
import com.calreren.sdk.actiondata.ActionRequest;
import com.calreren.sdk.box.EmbedType;
import com.calreren.sdk.infra.ActionExtension;

import java.util.Map;

import kotlin.coroutines.Continuation;

import functions.ShareAction;

public class JGOSGConnectExtension implements ActionExtension {
    public static final SGConnectExtensionCompanion Companion = new SGConnectExtensionCompanion();
    /** The adapter the connect action reaches the gaming device through. */
    public final JGOSGConnectAdapter adapter = new JGOSGConnectAdapter();

    @Override
    public final Action getAction(ActionRequest params) {
        Action action;
        switch (params.actionType) {
            case SG_CONNECT:
                // The action receives both the request and this extension, and a new instance is
                // built on every call.
                action = new SGConnectAction(params, this);
                break;
            case SG_DISCONNECT:
                action = new SGDisconnectAction(this);
                break;
            default:
                action = null;
                break;
        }
        return action;
    }

    @Override
    public final ShareAction getShareAction() {
        return null;
    }

    @Override
    public final Object getEmbed(EmbedType type, Continuation continuation) {
        return null;
    }

    @Override
    public final void onWebMessage(Map map) {}
}
