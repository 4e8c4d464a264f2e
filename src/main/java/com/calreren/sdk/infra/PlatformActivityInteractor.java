package com.calreren.sdk.infra;

/**
 * What the platform's activity interactor is to the rest of the SDK; ActivityInteractor is the
 * Android one. No member is called through this type.
 */
public interface PlatformActivityInteractor {
}
