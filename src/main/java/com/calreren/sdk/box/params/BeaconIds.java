package com.calreren.sdk.box.params;

/**
 * Base of the text field validators: the kind of check (its JSON name), the message shown when a
 * text fails it, and the check itself.
 */
public abstract class BeaconIds {
    public final String type;

    public BeaconIds(String type) {
        this.type = type;
    }

    public abstract String message();

    public abstract boolean validate(String text, ValidationContext context);
}
