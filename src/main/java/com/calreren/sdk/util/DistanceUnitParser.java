/*
 * Maps a unit word to a JGODistanceUnit, ignoring case. mi, mile and miles give MILE, while km and
 * kilometer or kilometre, singular or plural, give KILOMETER. Null, surrounding spaces or any
 * other text gives null.
 */
package com.calreren.sdk.util;

import com.calreren.sdk.ui.Preconditions2;

import java.util.Locale;

public final class DistanceUnitParser {
    public static JGODistanceUnit parse(String input) {
        String nativeString;
        if (input != null) {
            nativeString = input.toLowerCase(Locale.ROOT);
            Preconditions2.checkNotNullExpressionValue(nativeString, "toLowerCase(...)");
        } else {
            nativeString = null;
        }
        if (nativeString != null) {
            switch (nativeString) {
                case "miles":
                case "mi":
                case "mile":
                    return JGODistanceUnit.MILE;
                case "km":
                case "kilometer":
                case "kilometers":
                case "kilometre":
                case "kilometres":
                    return JGODistanceUnit.KILOMETER;
            }
            return null;
        }
        return null;
    }
}
