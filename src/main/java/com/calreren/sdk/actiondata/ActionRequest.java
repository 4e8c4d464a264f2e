/*
 * Describes one pending action: the box it came from, the handler model that defines it, why it
 * fired and, optionally, its action type. Arguments are resolved on demand through forIndex or
 * forEnum, which defer to the companion's createValue using the services of the box's scene.
 * Equality depends on the model alone.
 */
package com.calreren.sdk.actiondata;

import com.calreren.sdk.box.AppServices;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.ui.Preconditions2;

import v7.ActionHandler;

public final class ActionRequest implements ActionData {
    public final JGOBox box;
    public final ActionHandler model;
    public final JGOCauseType causeType;
    public final JGOActionType actionType;
    public static final ActionRequestCompanion Companion = new ActionRequestCompanion();
    
    /**
     * actionType is the only argument not null-checked, so getActionType can return null.
     */
    public ActionRequest(JGOBox box, ActionHandler model, JGOCauseType causeType, JGOActionType actionType) {
        Preconditions2.checkNotNullParameter(box, "box");
        Preconditions2.checkNotNullParameter(model, "model");
        Preconditions2.checkNotNullParameter(causeType, "causeType");
        
        this.box = box;
        this.model = model;
        this.causeType = causeType;
        this.actionType = actionType;
    }

    /**
     * Index i is resolved against the handler model at call time, using the expression parser and
     * type converter from the services of the box's scene.
     */
    public final ActionValue forIndex(int i) {
        ActionRequestCompanion companion = Companion;
        ActionHandler model = this.model;
        JGOBox box = this.box;
        AppServices services = box.params.scene.getContext();
        return companion.createValue(model, i, services.expressionParser, services.typeConverter, box);
    }

    public final ActionValue forEnum(Enum enumr) {
        Preconditions2.checkNotNullParameter(enumr, "enum");
        // Uses the constant's declaration position, so passing an enum's third constant calls
        // forIndex(2). Reordering that enum's constants shifts which argument each one refers to.
        return forIndex(enumr.ordinal());
    }

    @Override
    public final int hashCode() {
        // Hashes only the model, which matches equals, so two requests for the same model land in
        // the same bucket whatever their box or cause.
        return this.model.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        // Two requests are equal when their models compare equal through Preconditions2.areEqual.
        // Box, causeType and actionType are ignored, so requests that differ only in cause count
        // as duplicates.
        if (obj instanceof ActionRequest) {
            ActionRequest actionRequest = (ActionRequest) obj;
            ActionHandler actionHandler = actionRequest.model;
            if (!Preconditions2.areEqual(this.model, actionHandler)) {
                z = false;
            } else {
                z = true;
            }
            if (!z) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final JGOActionType getActionType() {
        return this.actionType;
    }
}
