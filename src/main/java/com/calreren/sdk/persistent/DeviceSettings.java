package com.calreren.sdk.persistent;

/** The device's stored settings as the services hold them; AppPersistentStore keeps them. */
public interface DeviceSettings {
}
