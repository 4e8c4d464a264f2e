/*
 * Linear gradient box that adds an angle attribute, with the fallback "down", to the colors and
 * opacities from GradientBox. It binds itself to a TouchEvent view.
 */
package com.calreren.sdk.box;

import com.google.android.gms.wearable.internal.h0_2;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.network.models.JGOGradientBoxModel;
import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.JGOGradientViewModel;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.ViewSupport;
import com.calreren.sdk.ui.TouchEvent;

public final class LinearGradientBox extends GradientBox implements JGOGradientViewModel {
    public final NodeAttribute angle;

    public LinearGradientBox(BoxParameters boxParameters) {
        super(boxParameters);
        this.angle = createParam(((JGOGradientBoxModel) boxParameters.spec).getGradientAngle(), JGONodeAttributeKey.GRADIENTBOX_ANGLE, h0_2.c, "down");
    }

    @Override
    public void bindView(BindingTarget bindingTarget) {
        // A target that is not a TouchEvent throws at this cast. Only a null target reaches the
        // null check.
        TouchEvent touchEvent = (TouchEvent) bindingTarget;
        Preconditions2.checkNotNull(touchEvent, "view");
        ViewSupport.attachView(this, touchEvent);
    }

    @Override
    public final NodeAttribute getAttributeParam(JGONodeAttributeKey jGONodeAttributeKey) {
        Preconditions2.checkNotNull(jGONodeAttributeKey, "attrKey");
        // Only the angle key is answered here. All other keys go through GradientBox and then
        // JGOBox.
        return jGONodeAttributeKey == JGONodeAttributeKey.GRADIENTBOX_ANGLE ? this.angle : super.getAttributeParam(jGONodeAttributeKey);
    }
}
