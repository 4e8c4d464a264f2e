/*
 * Accepts a string only when at least one of its characters matches the charset, under the
 * REQUIRED validation type.
 */
package com.calreren.sdk.box.params;

import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.CharMatcher;

public final class RequiredCharsetValidator extends BeaconIds {
  public final CharMatcher charset;

  public RequiredCharsetValidator(final CharMatcher charset) {
    // Passes the REQUIRED type's JSON value to the superclass.
    super(JGOTextValidationType.REQUIRED.getJsonValue());
    Preconditions2.checkNotNull(charset, "charset");
    this.charset = charset;
  }
  @Override
public String message() {
    return "Requires one or more " + charset.describe() + ".";
  }
  @Override
public boolean validate(final String value, final ValidationContext context) {
    // Stops at the first match; an empty string has no characters and fails.
    for (int i = 0; i < value.length(); i++) {
      if (charset.matches(value.charAt(i))) {
        return true;
      }
    }
    return false;
  }
}
