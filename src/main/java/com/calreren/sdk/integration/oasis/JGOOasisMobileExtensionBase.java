package com.calreren.sdk.integration.oasis;

import com.calreren.sdk.actiondata.Action;
import com.calreren.sdk.actiondata.ActionRequest;
import com.calreren.sdk.box.EmbedType;
import com.calreren.sdk.infra.ActionExtension;
import com.calreren.sdk.infra.ExtensionContext;
import com.calreren.sdk.ui.Preconditions2;

import java.util.Map;

import functions.ShareAction;
import kotlin.coroutines.Continuation;

/**
 * The Oasis extension: OASIS_CONNECT, OASIS_PAIR and OASIS_DISCONNECT run as OasisActions over the
 * context's logger, network queue, platform, variables, globals and beacon scanner. It offers no
 * share action or embed, and it ignores web messages.
 */
public abstract class JGOOasisMobileExtensionBase implements ActionExtension {
    public final OasisActions actions;

    public JGOOasisMobileExtensionBase(ExtensionContext context) {
        Preconditions2.checkNotNull(context, "context");
        this.actions = new OasisActions(context);
    }

    @Override
    public final Action getAction(ActionRequest params) {
        return actions.getAction(params);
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
