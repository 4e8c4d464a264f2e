/*
 * Models a currency as an immutable three-letter uppercase code. The constructor rejects any other
 * code. Printing, equality and hashing all use only that code.
 */
package com.calreren.sdk.util;

import com.calreren.sdk.ui.Preconditions2;

import java.util.Locale;

public final class Currency2 {
    public static final CurrencyParser Companion = new CurrencyParser();
    public static final Currency2 USD = new Currency2("USD");
    public final String code;

    public Currency2(final String code) {
        this.code = code;
        // Length is checked before case: "US" fails here, while "usd" passes this check and fails
        // the uppercase check below.
        if ((code.length() == 3 ? 1 : 0) == 0) {
            throw new IllegalArgumentException("Currency codes must be in 3-character ISO 4217".toString());
        }
        final Locale locale = Locale.ROOT;
        // The root locale keeps uppercasing independent of the device language. A code is accepted
        // only if uppercasing leaves it unchanged, so "USD" stays "USD".
        String upperCase = code.toUpperCase(locale);
        Preconditions2.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        if (!Preconditions2.areEqual(code, upperCase)) {
            throw new IllegalArgumentException("Currency codes must be provided in uppercase".toString());
        }
    }

    @Override
    public final String toString() {
        return this.code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Currency2)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.code, ((Currency2) other).code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }
}
