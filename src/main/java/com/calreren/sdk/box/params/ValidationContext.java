/*
 * Pairs the form field box being validated with the parser state its attributes are evaluated in.
 * Both values are required, and validators read them to resolve other fields and values.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.box.FormFieldBox;
import com.calreren.sdk.parsers.ParserState;
import com.calreren.sdk.ui.Preconditions2;

public final class ValidationContext {
    public final FormFieldBox box;
    public final ParserState context;

    public ValidationContext(FormFieldBox box, ParserState context) {
        Preconditions2.requireNotNull(box, "box");
        Preconditions2.requireNotNull(context, "context");
        this.box = box;
        this.context = context;
    }
}
