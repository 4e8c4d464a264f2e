/*
 * Form text box for single or multi-line text fields. It binds itself to a TextFieldView and
 * reports itself as not scrollable.
 */
package com.calreren.sdk.box;

import com.calreren.sdk.ui.BindingTarget;
import com.calreren.sdk.ui.JGOTextFieldViewModel;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.ui.ViewSupport;
import com.calreren.sdk.ui.TextFieldView;

public final class TextFieldBox extends AbstractFormTextBox implements JGOTextFieldViewModel {
    protected TextFieldBox(BoxParameters boxParameters) {
        super(boxParameters);
    }

    @Override
    public void bindView(BindingTarget bindingTarget) {
        // A target that is not a TextFieldView throws at this cast.
        TextFieldView view = (TextFieldView) bindingTarget;
        Preconditions2.checkNotNull(view, "view");
        ViewSupport.attachView(this, view);
    }

    /**
     * This always returns false, for both the TEXTAREA and TEXTFIELD types that createBox maps
     * here.
     */
    public final boolean isScrollable() {
        return false;
    }
}
