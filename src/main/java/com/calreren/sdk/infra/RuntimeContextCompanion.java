package com.calreren.sdk.infra;

/**
 * RuntimeContext's companion; none of its members is called.
 */
public final class RuntimeContextCompanion {
}
