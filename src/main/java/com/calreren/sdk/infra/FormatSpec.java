package com.calreren.sdk.infra;

/**
 * How a date and time are written: a PHP-style pattern (PhpFormat) or the locale's own style
 * (LocaleFormat).
 */
public interface FormatSpec {
}
