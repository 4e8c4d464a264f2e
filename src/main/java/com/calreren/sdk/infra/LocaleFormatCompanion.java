package com.calreren.sdk.infra;

/**
 * LocaleFormat's companion; none of its members is called.
 */
public final class LocaleFormatCompanion {
}
