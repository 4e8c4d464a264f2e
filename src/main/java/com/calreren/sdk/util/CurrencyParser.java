package com.calreren.sdk.util;

import com.calreren.sdk.ui.Preconditions2;

import java.util.Locale;

public final class CurrencyParser {
    /**
     * Parses a currency code into a {@link Currency2}; codes other than the
     * default currency's are upper-cased.
     */
    public static Currency2 fromCode(String code) {
        Preconditions2.checkNotNullParameter(code, "code");

        Currency2 currency = Currency2.USD;
        // Only an exact match returns the shared USD instance. "usd" becomes a new Currency2 with
        // code "USD".
        if (!Preconditions2.areEqual(code, currency.code)) {
            String upperCode = code.toUpperCase(Locale.ROOT);
            currency = new Currency2(upperCode);
        }

        return currency;
    }
}
