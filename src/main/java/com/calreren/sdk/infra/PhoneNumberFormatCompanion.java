package com.calreren.sdk.infra;

/** Companion of JGOPhoneNumberFormat; it has no members. */
public final class PhoneNumberFormatCompanion {
}
