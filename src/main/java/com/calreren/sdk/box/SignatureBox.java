/*
 * Signature capture box that exposes three node attributes: a minimum and a maximum stroke width
 * taken from the model, and a blank flag. It also holds the last captured image. Releasing the box
 * clears the image and sets the flag back to blank. Attribute lookups for the three signature keys
 * resolve here before falling back to the base box.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.box.params.NodeAttributeValueType;
import com.calreren.sdk.network.models.JGOSignatureBoxModel;
import com.calreren.sdk.ui.ActionModel;
import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.ImageCaptureViewModel;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.ViewSupport;

public final class SignatureBox extends JGOBox implements ImageCaptureViewModel {
    public final NodeAttribute minLineWidth;
    public final NodeAttribute maxLineWidth;
    public final NodeAttribute isBlank;
    /** The image last captured from the view; null while the box is blank. */
    public Object capturedImage;

    public SignatureBox(BoxParameters params) {
        super(params);
        // The spec must be a JGOSignatureBoxModel, otherwise this cast throws.
        JGOSignatureBoxModel signatureModel = (JGOSignatureBoxModel) params.spec;

        // Stroke widths are unsigned floats, and 1.0 is passed as the default value for the
        // thinnest stroke.
        minLineWidth = createParam(
                signatureModel.getMinLineWidth(),
                JGONodeAttributeKey.SIGNATURE_MIN_LINE_WIDTH,
                NodeAttributeValueType.unsignedFloatType,
                1.0F
        );

        // 4.0 is passed as the default value for the widest stroke.
        maxLineWidth = createParam(
                signatureModel.getMaxLineWidth(),
                JGONodeAttributeKey.SIGNATURE_MAX_LINE_WIDTH,
                NodeAttributeValueType.unsignedFloatType,
                4.0F
        );

        // Starts true, matching capturedImage being null before any capture.
        isBlank = newParam(
                JGONodeAttributeKey.SIGNATURE_IS_BLANK,
                com.bugsnag.android.l1_2.e,
                true
        );
    }

    @Override
    public final void onRelease() {
        // Keeps the rule that a blank box holds no image.
        capturedImage = null;
        this.isBlank.setValue(true);
    }

    @Override
    public final void bindView(BindingTarget view) {
        // The target must be an ActionModel, otherwise this cast throws.
        ActionModel actionView = (ActionModel) view;
        Preconditions2.checkNotNullParam(actionView, "view");
        ViewSupport.attachView(this, actionView);
    }

    @Override
    public final NodeAttribute getAttributeParam(JGONodeAttributeKey attrKey) {
        Preconditions2.checkNotNullParam(attrKey, "attrKey");
        switch (attrKey) {
            case SIGNATURE_MIN_LINE_WIDTH:
                return minLineWidth;
            case SIGNATURE_MAX_LINE_WIDTH:
                return maxLineWidth;
            case SIGNATURE_IS_BLANK:
                return isBlank;
            default:
                // Any other key is left to the base box.
                return super.getAttributeParam(attrKey);
        }
    }

}
