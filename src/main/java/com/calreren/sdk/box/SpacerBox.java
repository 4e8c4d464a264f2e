/*
 * Fillable form text box that, on accept, passes itself and a JGOTextFieldView to
 * Preconditions2.dispatch.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.JGOTextFieldView;
import com.calreren.sdk.ui.JGOTextFieldViewModel;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.UiNodeMarker;

public final class SpacerBox extends AbstractFormTextBox implements JGOTextFieldViewModel {
    @Override
    public final boolean isFillable() {
        return true;
    }

    @Override
    public final void accept(UiNodeMarker view) {
        // The view must be a JGOTextFieldView; other UiNodeMarker types fail this cast.
        JGOTextFieldView textFieldView = (JGOTextFieldView) view;
        Preconditions2.checkNotNull(textFieldView, "view");
        Preconditions2.dispatch(this, textFieldView);
    }

    protected SpacerBox() {
        super(null);
    }
}
