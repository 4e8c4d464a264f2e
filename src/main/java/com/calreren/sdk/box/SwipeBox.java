/*
 * Wraps a swipe box model in an action box with two action requests. Both are built at
 * construction from the model's left and right swipe handlers, tagged with CT_SWIPE_LEFT and
 * CT_SWIPE_RIGHT as their cause.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.actiondata.ActionRequestCompanion;
import com.calreren.sdk.actiondata.ActionRequest;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.network.models.JGOSwipeBoxModel;

public final class SwipeBox extends ActionBox {
    public final ActionRequest swipeLeftRequest;
    public final ActionRequest swipeRightRequest;

    public SwipeBox(BoxParameters params) {
        super(params);
        JGOSwipeBoxModel jGOSwipeBoxModel = (JGOSwipeBoxModel) params.spec;
        // Both requests are created after super(params), with this box passed as their owner.
        this.swipeLeftRequest = ActionRequestCompanion.create(this, jGOSwipeBoxModel.getSwipeLeftActionHandler(), JGOCauseType.CT_SWIPE_LEFT);
        this.swipeRightRequest = ActionRequestCompanion.create(this, jGOSwipeBoxModel.getSwipeRightActionHandler(), JGOCauseType.CT_SWIPE_RIGHT);
    }
}
