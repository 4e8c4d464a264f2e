package com.calreren.sdk.android;

/**
 * JGOAlarmReceiver's companion; none of its members is called.
 */
public final class AlarmReceiverCompanion {
}
