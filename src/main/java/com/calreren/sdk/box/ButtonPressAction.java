/*
 * Action box that builds its action request at construction time from the model's handler, tagged
 * with the button press cause type.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.actiondata.ActionRequestCompanion;
import com.calreren.sdk.actiondata.ActionRequest;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.network.models.JGOActionBoxModel;
import v7.ActionHandler;

/**
 * Action box whose action data has the button press cause type.
 */
public final class ButtonPressAction extends ActionBox {
    public final ActionRequest actionData;

    public ButtonPressAction(BoxParameters params) {
        super(params);
        // The spec must be a JGOActionBoxModel, otherwise this cast throws.
        ActionHandler handler = ((JGOActionBoxModel)params.spec).getActionHandler();
        JGOCauseType causeTypeBP = JGOCauseType.CT_BUTTON_PRESS;

        // Runs after the super constructor has finished, so the box passed along is already
        // initialized as an ActionBox.
        actionData = ActionRequestCompanion.create(this, handler, causeTypeBP);
    }
}
