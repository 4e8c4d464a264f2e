/*
 * Validates text length against inclusive minimum and maximum bounds. The failure message is
 * worded according to which bounds are set.
 */
package com.calreren.sdk.box.params;

import app.compose.ComposeHelpers;

public final class LengthValidator extends BeaconIds {
    public final int min;
    public final int max;

    public LengthValidator(int min, int max) {
        super("length");
        this.min = min;
        this.max = max;
    }

    /**
     * For example, min 0 and max 10 give "May be at most 10 characters.". Min 4 and max 4 give
     * "exactly 4". Min 3 with an unbounded max gives "at least 3". Min 1 with an unbounded max
     * reads as a required field.
     */
    @Override
    public final String message() {
        int i = this.max;
        int i2 = this.min;
        if (i2 == 0) {
            return ComposeHelpers.concatIntPrefix("May be at most ", i, " characters.");
        } else if (i2 == i) {
            return ComposeHelpers.concatIntPrefix("Must be exactly ", i2, " characters.");
        } else {
            // A max of Integer.MAX_VALUE counts as having no upper bound.
            if (i < Integer.MAX_VALUE) {
                return androidx.compose.foundation.lazy.grid.t_2.m("Must be between ", i2, " to ", i, " characters.");
            }
            if (i2 == 1) {
                return "This field is required";
            }
            return ComposeHelpers.concatIntPrefix("Must be at least ", i2, " characters.");
        }
    }

    @Override
    public final boolean validate(String text, ValidationContext context) {
        int length = text.length();
        // Both bounds are inclusive, so a length equal to min or max passes.
        if (this.min > length || length > this.max) {
            return false;
        }
        return true;
    }
}
