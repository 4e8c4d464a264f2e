/*
 * Snapshot of the numbers needed to draw a ring segment, read once from an AnnulusBox at
 * construction. Each expression is evaluated through evaluateIfNeeded and then narrowed to a float
 * or unboxed to a boolean. The color string is parsed with HexColorParser, falling back to
 * ColorUtils.defaultColor. Nothing changes after construction, and equals, hashCode and toString
 * treat the object as a value over all seven fields.
 */
package com.calreren.sdk.ui;

import app.compose.ComposeHelpers;
import com.calreren.sdk.box.AnnulusBox;
import com.calreren.sdk.util.ColorUtils;
import com.calreren.sdk.util.HexColor;
import com.calreren.sdk.util.HexColorParser;

public final class AnnulusParameters {
    public final float thickness;
    public final boolean roundingEndCap;
    public final float arc;
    public final float startAngle;
    public final boolean roundingStartCap;
    public final float radius;
    public final HexColor color;

    public AnnulusParameters(AnnulusBox annulusBox) {
        Preconditions2.checkNotNullParameter(annulusBox, "annulusBox");
        // Numeric expressions must yield a Number, or the cast throws ClassCastException. The
        // double is narrowed to float, so any precision beyond float is dropped.
        float doubleValue = (float) ((Number) annulusBox.startAngle.evaluateIfNeeded()).doubleValue();
        float doubleValue2 = (float) ((Number) annulusBox.arc.evaluateIfNeeded()).doubleValue();
        float doubleValue3 = (float) ((Number) annulusBox.thickness.evaluateIfNeeded()).doubleValue();
        // Cap flags must evaluate to a Boolean. A null result throws NullPointerException on
        // unboxing, and any other type throws ClassCastException.
        boolean booleanValue = ((Boolean) annulusBox.startCapRounding.evaluateIfNeeded()).booleanValue();
        boolean booleanValue2 = ((Boolean) annulusBox.endCapRounding.evaluateIfNeeded()).booleanValue();
        float doubleValue4 = (float) ((Number) annulusBox.radius.evaluateIfNeeded()).doubleValue();
        // The color expression must yield a String for this cast to succeed.
        HexColor parse = HexColorParser.parse((String) annulusBox.color.evaluateIfNeeded());
        // A null parse result is replaced by defaultColor, so color is never null.
        if (parse == null) {
            parse = ColorUtils.defaultColor;
        }
        Preconditions2.checkNotNullParameter(parse, "color");
        this.startAngle = doubleValue;
        this.arc = doubleValue2;
        this.thickness = doubleValue3;
        this.roundingStartCap = booleanValue;
        this.roundingEndCap = booleanValue2;
        this.radius = doubleValue4;
        this.color = parse;
    }

    public final int hashCode() {
        // The booleans contribute 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses. They are folded in between thickness and radius, and color is
        // added last.
        return this.color.hashCode() + ComposeHelpers.hashFloat(this.radius, (((ComposeHelpers.hashFloat(this.thickness, ComposeHelpers.hashFloat(this.arc, Float.floatToIntBits(this.startAngle) * 31, 31), 31) + (this.roundingStartCap ? 1231 : 1237)) * 31) + (this.roundingEndCap ? 1231 : 1237)) * 31, 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnnulusParameters)) {
            return false;
        }
        AnnulusParameters annulusParameters = (AnnulusParameters) obj;
        return Float.compare(this.startAngle, annulusParameters.startAngle) == 0 && Float.compare(this.arc, annulusParameters.arc) == 0 && Float.compare(this.thickness, annulusParameters.thickness) == 0 && this.roundingStartCap == annulusParameters.roundingStartCap && this.roundingEndCap == annulusParameters.roundingEndCap && Float.compare(this.radius, annulusParameters.radius) == 0 && Preconditions2.areEqual(this.color, annulusParameters.color);
    }

    public final String toString() {
        return "JGOAnnulusParameters(mStartAngle=" + this.startAngle + ", mArc=" + this.arc + ", thickness=" + this.thickness + ", roundingStartCap=" + this.roundingStartCap + ", roundingEndCap=" + this.roundingEndCap + ", radius=" + this.radius + ", color=" + this.color + ")";
    }
}
