/*
 * Action box that, when built, ties the model's action handler to the shake cause type through an
 * ActionRequest held in shakeCause.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.actiondata.ActionRequestCompanion;
import com.calreren.sdk.actiondata.ActionRequest;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.network.models.JGOActionBoxModel;

public final class ShakeBox extends ActionBox {
    public final ActionRequest shakeCause;

    public ShakeBox(BoxParameters boxParameters) {
        super(boxParameters);
        ActionRequestCompanion actionCauseCompanion = ActionRequest.Companion;
        // The spec must be a JGOActionBoxModel. Any other type fails this cast and aborts
        // construction.
        v7.ActionHandler actionHandler = ((JGOActionBoxModel) boxParameters.spec).getActionHandler();
        JGOCauseType causeType = JGOCauseType.CT_SHAKE;
        actionCauseCompanion.getClass();
        this.shakeCause = ActionRequestCompanion.create(this, actionHandler, causeType);
    }
}
