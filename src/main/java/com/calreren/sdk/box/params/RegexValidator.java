package com.calreren.sdk.box.params;

import kotlin.text.Regex;

/**
 * Passes when the whole text matches the pattern of a REGEX validator spec.
 */
public final class RegexValidator extends BeaconIds {
    public final Regex regex;

    public RegexValidator(Regex regex) {
        super(JGOTextValidationType.REGEX.getJsonValue());
        this.regex = regex;
    }

    @Override
    public final String message() {
        return "Invalid format.";
    }

    @Override
    public final boolean validate(String text, ValidationContext context) {
        return this.regex.matches(text);
    }
}
