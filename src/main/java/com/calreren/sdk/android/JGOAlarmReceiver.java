/*
 * A broadcast receiver for alarms: after null-checking its arguments, it forwards every broadcast,
 * whatever the intent holds, to the alarm handler of the delegate that ServiceLocator returns.
 */
package com.calreren.sdk.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calreren.sdk.infra.SdkBootstrap;
import com.calreren.sdk.infra.ServiceLocator;
import com.calreren.sdk.ui.Preconditions2;

public final class JGOAlarmReceiver extends BroadcastReceiver {
    public static final AlarmReceiverCompanion Companion = new AlarmReceiverCompanion();
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        Preconditions2.checkNotNullParameter(context, "context");
        Preconditions2.checkNotNullParameter(intent, "intent");
        // Reading SdkBootstrap.Companion forces SdkBootstrap's class to initialize before the
        // locator is queried.
        SdkBootstrap.Companion.getClass();
        ServiceLocator.getDelegate().alarmHandler.handle();
    }
}
