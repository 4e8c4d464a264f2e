package com.calreren.sdk.util;

/**
 * A quantity with an amount that scales while keeping its unit or currency.
 */
public interface Arithmetic {
    Arithmetic rem(Double n);

    Arithmetic negate();

    Arithmetic times(Double n);

    Arithmetic div(Double n);

    Number getAmount();
}
