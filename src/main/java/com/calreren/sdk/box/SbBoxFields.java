/*
 * Holds the submit, success, validation and error action requests, read from a submit box's cause
 * fields when the object is constructed.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.actiondata.ActionRequest;

public final class SbBoxFields {
    public final ActionRequest submitAction;
    public final ActionRequest successAction;
    public final ActionRequest validationAction;
    public final ActionRequest errorAction;

    public SbBoxFields(SubmitBox sbBox) {
        submitAction = sbBox.submitCause;
        successAction = sbBox.successCause;
        validationAction = sbBox.validationCause;
        errorAction = sbBox.errorCause;
    }
}
