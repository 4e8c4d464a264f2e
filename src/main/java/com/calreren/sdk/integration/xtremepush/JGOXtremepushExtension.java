/*
 * Fills the action extension interface with hooks that have no behavior. getAction, getShareAction
 * and getEmbed each return null, and onWebMessage ignores its map. The class is abstract, so it is
 * used only through subclasses, and its static companion instance is created when the class loads.
 */
package com.calreren.sdk.integration.xtremepush;

import com.calreren.sdk.actiondata.Action;
import com.calreren.sdk.actiondata.ActionRequest;
import com.calreren.sdk.box.EmbedType;
import com.calreren.sdk.infra.ActionExtension;

import java.util.Map;

import kotlin.coroutines.Continuation;

import functions.ShareAction;
import xtremepushsupport.XtremepushExtensionCompanion;

public abstract class JGOXtremepushExtension implements ActionExtension {
    public static final XtremepushExtensionCompanion Companion = new XtremepushExtensionCompanion();

    @Override
    public final Action getAction(ActionRequest params) {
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
    public final void onWebMessage(Map map) {}
}
