package com.calreren.sdk.infra;

/** The platform the SDK runs on, as the services hold it; PlatformInfoImpl is Android's. */
public interface Platform {
}
