package com.calreren.sdk.network;

/**
 * GeofenceTrigger's companion; none of its members is called.
 */
public final class GeofenceTriggerCompanion {
}
