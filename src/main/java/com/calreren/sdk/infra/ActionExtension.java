/*
 * Declares what an action extension provides: an embed produced through a coroutine continuation,
 * a share action, handling of web messages, and lookup of an action for a request.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.actiondata.Action;
import com.calreren.sdk.actiondata.ActionRequest;
import com.calreren.sdk.box.EmbedType;

import functions.ShareAction;
import kotlin.coroutines.Continuation;

import java.util.Map;

public interface ActionExtension {
    Object getEmbed(EmbedType embedType, Continuation resultHandler);
    ShareAction getShareAction();
    void onWebMessage(Map map);
    Action getAction(ActionRequest arg);

}
