/*
 * Describes unit formatting as how the unit is displayed and which distance unit the number is in,
 * and requires both to be non-null. Equality compares both fields with ==, and hashing folds them
 * with multiplier 31. This keeps equal styles equal inside NumberFormatOptions.
 */
package com.calreren.sdk.util;

import com.calreren.sdk.ui.Preconditions2;

public final class UnitStyle implements NumberStyle {
    public final JGOUnitDisplay unitDisplay;
    public final JGODistanceUnit unit;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UnitStyle)) {
            return false;
        } else {
            UnitStyle that = (UnitStyle)other;
            if (this.unitDisplay != that.unitDisplay) {
                return false;
            } else {
                return this.unit == that.unit;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the display hash, then the unit hash, and stays consistent with the == checks in
        // equals.
        return this.unitDisplay.hashCode() * 31 + this.unit.hashCode();
    }

    @Override
    public String toString() {
        return "UnitStyle(unitDisplay=" + this.unitDisplay + ", unit=" + this.unit + ')';
    }

    public UnitStyle(JGOUnitDisplay unitDisplay, JGODistanceUnit unit) {
        super();
        Preconditions2.checkNotNullParameter(unitDisplay, "unitDisplay");
        Preconditions2.checkNotNullParameter(unit, "unit");
        this.unitDisplay = unitDisplay;
        this.unit = unit;
    }
}
