/*
 * Action box whose action request is built once, at construction, from the spec's action handler
 * and tagged with the pull-to-refresh cause.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.actiondata.ActionRequest;
import com.calreren.sdk.actiondata.ActionRequestCompanion;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.network.models.JGOActionBoxModel;

public final class PullToRefreshBox extends ActionBox {
    public final ActionRequest action;

    public PullToRefreshBox(BoxParameters params) {
        super(params);
        // The spec must be a JGOActionBoxModel, or the cast throws.
        action = ActionRequestCompanion.create(this, ((JGOActionBoxModel) params.spec).getActionHandler(),
                JGOCauseType.CT_PULL_TO_REFRESH);
    }
}
