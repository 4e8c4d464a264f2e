package com.calreren.sdk.infra;

/**
 * JGOPhoneNumberFormat's companion; none of its members is called.
 */
public final class PhoneNumberFormatCompanion {
}
