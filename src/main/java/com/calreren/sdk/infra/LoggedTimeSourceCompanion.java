package com.calreren.sdk.infra;

/**
 * LoggedTimeSource's companion; none of its members is called.
 */
public final class LoggedTimeSourceCompanion {
}
