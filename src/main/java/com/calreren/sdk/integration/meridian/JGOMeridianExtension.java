/*
 * Base extension with a shared companion instance and final ActionExtension callbacks that supply
 * nothing. Action, share action and embed lookups all return null, and web messages are ignored.
 */
package com.calreren.sdk.integration.meridian;

import com.calreren.sdk.actiondata.Action;
import com.calreren.sdk.actiondata.ActionRequest;
import com.calreren.sdk.box.EmbedType;
import com.calreren.sdk.infra.ActionExtension;
import com.calreren.sdk.ui.Preconditions2;

import java.util.Map;

import kotlin.coroutines.Continuation;

import functions.ShareAction;

import meridian.MeridianCompanion;

public abstract class JGOMeridianExtension implements ActionExtension {
    public static final MeridianCompanion Companion = new MeridianCompanion();

    @Override
    public final Action getAction(ActionRequest params) {
        // The request is checked even though it is not read otherwise.
        Preconditions2.checkNotNull(params, "params");
        return null;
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
    public final void onWebMessage(Map map) {
    }
}
