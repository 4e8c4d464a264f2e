package com.calreren.sdk.infra;

/**
 * InteractionHost's companion; none of its members is called.
 */
public final class InteractionHostCompanion {
}
