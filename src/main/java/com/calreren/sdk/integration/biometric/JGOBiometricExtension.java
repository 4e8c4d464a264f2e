/*
 * Base biometric extension whose ActionExtension callbacks are all final. Share action and embed
 * lookups return null, web messages are dropped, and asking for an action checks the request and
 * then throws.
 */
package com.calreren.sdk.integration.biometric;

import com.calreren.sdk.actiondata.Action;
import com.calreren.sdk.actiondata.ActionRequest;
import com.calreren.sdk.box.EmbedType;
import com.calreren.sdk.infra.ActionExtension;
import com.calreren.sdk.ui.Preconditions2;

import java.util.Map;

import kotlin.coroutines.Continuation;

import functions.ShareAction;

import biometric.BiometricCompanion;

public abstract class JGOBiometricExtension implements ActionExtension {
    public static final BiometricCompanion Companion = new BiometricCompanion();

    @Override
    public final Action getAction(ActionRequest params) {
        Preconditions2.checkNotNull(params, "params");
        // In Java, throw null raises a NullPointerException, so even a non-null request makes this
        // method throw instead of returning an action.
        throw null;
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
