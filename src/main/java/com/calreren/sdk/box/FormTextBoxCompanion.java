package com.calreren.sdk.box;

/** Companion of AbstractFormTextBox; it has no members. */
public final class FormTextBoxCompanion {
}
