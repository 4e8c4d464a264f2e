/*
 * Builds a form submit box from a JGOSubmitBoxModel spec. It creates four action requests from the
 * spec's submit, failure, success and error handlers, plus require-PIN, URL and timeout attributes
 * that getAttributeParam returns by key. Binding attaches a ScreenModel view.
 */
package com.calreren.sdk.box;

import v7.BoxProperty;
import com.calreren.sdk.actiondata.ActionRequestCompanion;
import com.calreren.sdk.actiondata.ActionRequest;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.NodeAttribute;
import com.calreren.sdk.network.models.JGOSubmitBoxModel;
import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.JGOLayoutBoxViewModel;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.ScreenModel;

public final class SubmitBox extends FormFieldBox implements JGOLayoutBoxViewModel {
    /**
     * The four causes are plain fields and getAttributeParam does not return them.
     */
    public final ActionRequest submitCause;
    /**
     * Created from the spec's onFailure handler.
     */
    public final ActionRequest validationCause;
    public final ActionRequest successCause;
    public final ActionRequest errorCause;
    public final NodeAttribute requirePin;
    public final NodeAttribute submitUrl;
    public final NodeAttribute submitTimeout;

    public SubmitBox(BoxParameters boxParameters) {
        super(boxParameters);
        ActionRequestCompanion companion = ActionRequest.Companion;
        JGOCauseType causeType = JGOCauseType.CT_FORM;

        JGOSubmitBoxModel spec = (JGOSubmitBoxModel) boxParameters.spec;
        companion.getClass();
        // All four causes are created with CT_FORM, each from the handler of its own name.
        this.submitCause = ActionRequestCompanion.create(this, spec.getOnSubmit(), causeType);
        this.validationCause = ActionRequestCompanion.create(this, spec.getOnFailure(), causeType);
        this.successCause = ActionRequestCompanion.create(this, spec.getOnSuccess(), causeType);
        this.errorCause = ActionRequestCompanion.create(this, spec.getOnError(), causeType);

        com.bugsnag.android.l1_2 boolType = com.bugsnag.android.l1_2.e;
        BoxProperty boxProperty = spec.getRequirePIN();
        // A missing requirePIN property passes null, and a null result falls back to false.
        Boolean bool = com.bugsnag.android.b0_2.F(boxProperty != null ? boxProperty.value : null);
        // Built directly with a null expression, unlike the createParam attributes below.
        this.requirePin = new NodeAttribute(
                this,
                JGONodeAttributeKey.FORMFIELDBOX_SUBMIT_REQUIREPIN,
                boolType,
                null,
                bool != null ? bool.booleanValue() : false
        );

        // The URL falls back to null and the timeout to 30.
        this.submitUrl = createParam(
                spec.getSubmitUrl(),
                JGONodeAttributeKey.FORMFIELDBOX_SUBMIT_URL,
                com.google.android.gms.wearable.internal.h0_2.c,
                null
        );
        this.submitTimeout =
                createParam(spec.getSubmitTimeout(), JGONodeAttributeKey.FORMFIELDBOX_SUBMIT_TIMEOUT,
                        com.google.android.gms.wearable.internal.f0_2.c, 30);
    }

    @Override
    public void bindView(BindingTarget bindingTarget) {
        // A target that is not a ScreenModel throws ClassCastException at the cast, before the
        // null check.
        ScreenModel view = (ScreenModel) bindingTarget;
        Preconditions2.checkNotNull(view, "view");
        com.calreren.sdk.ui.ViewSupport.attachView(this, view);
    }

    @Override
    public NodeAttribute getAttributeParam(JGONodeAttributeKey attrKey) {
        Preconditions2.checkNotNull(attrKey, "attrKey");
        // Only the three attribute keys are handled here. Everything else, including the base form
        // field's keys, goes to super.
        switch (attrKey) {
            case FORMFIELDBOX_SUBMIT_REQUIREPIN:
                return this.requirePin;
            case FORMFIELDBOX_SUBMIT_URL:
                return this.submitUrl;
            case FORMFIELDBOX_SUBMIT_TIMEOUT:
                return this.submitTimeout;
            default:
                return super.getAttributeParam(attrKey);
        }
    }
}
