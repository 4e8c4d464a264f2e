package com.calreren.sdk.infra;

/**
 * ActivityInteractor's companion; none of its members is called.
 */
public final class ActivityInteractorCompanion {
}
