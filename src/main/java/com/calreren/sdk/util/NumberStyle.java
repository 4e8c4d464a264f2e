package com.calreren.sdk.util;

/**
 * How a number is formatted: plain, as a currency, or with a distance unit.
 */
public interface NumberStyle {
}
