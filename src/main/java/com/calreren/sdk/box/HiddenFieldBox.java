package com.calreren.sdk.box;

/**
 * A form field with no view: it holds its value for the form it names, and a submit sends it with
 * the other fields.
 */
public final class HiddenFieldBox extends FormFieldBox {
    public HiddenFieldBox(BoxParameters params) {
        super(params);
    }
}
