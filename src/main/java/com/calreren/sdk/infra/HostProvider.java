package com.calreren.sdk.infra;

/**
 * The locale settings as JsLite holds them (ValueOperations' host, GlobalLookup's
 * localeSettings); JGOLocaleSettings is the one the SDK builds, and they read its current locale.
 */
public interface HostProvider {
}
