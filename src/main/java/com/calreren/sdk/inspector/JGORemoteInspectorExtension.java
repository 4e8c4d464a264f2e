/*
 * Base for an extension that is also an Inspector, with fixed answers to the ActionExtension
 * callbacks: no action, no share action, no embed, and web messages are ignored. Each of these
 * four methods is final, so subclasses cannot change them.
 */
package com.calreren.sdk.inspector;

import com.calreren.sdk.actiondata.Action;
import com.calreren.sdk.actiondata.ActionRequest;
import com.calreren.sdk.box.EmbedType;
import com.calreren.sdk.infra.ActionExtension;
import com.calreren.sdk.ui.Preconditions2;

import java.util.Map;

import kotlin.coroutines.Continuation;

import functions.ShareAction;

public abstract class JGORemoteInspectorExtension implements ActionExtension, Inspector {
    @Override
    public final Action getAction(ActionRequest params) {
        // The request is checked even though the result is always null.
        Preconditions2.checkNotNull(params, "params");
        return null;
    }

    @Override
    public final ShareAction getShareAction() {
        return null;
    }

    @Override
    public final Object getEmbed(EmbedType embedType, Continuation continuation) {
        return null;
    }

    @Override
    public final void onWebMessage(Map message) {
    }
}
