/*
 * Handles sign-out for the current session. logout removes the stored session key and player id,
 * resets the variable monitor and nulls six named variables. It then runs UnreadCountReset over
 * every persistent variable under the repository lock and finally publishes on logoutEvents.
 * endSession is passed through to each of these resets.
 */
package com.calreren.sdk.infra;

import com.calreren.sdk.android.CacheLock;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.monitor.JGOVariable;
import com.calreren.sdk.monitor.JGOVariableMonitor;
import com.calreren.sdk.persistent.AppPersistentStore;
import com.calreren.sdk.persistent.JGOSettingKey;
import com.calreren.sdk.persistent.StringValue;
import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.ObservableSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Map;
import java.util.Set;

public final class Session {
    public final AppPersistentStore settings;
    public final JGOVariableMonitor monitor;
    public final JGOVariableRepository store;
    public final ObservableSubject logoutEvents;
    public final ObservableSubject logoutEventsView;
    public final ObservableSubject loginEvents;
    public final ObservableSubject loginEventsView;

    public Session(AppPersistentStore settings, JGOVariableMonitor monitor, JGOVariableRepository store) {
        Preconditions2.checkNotNullParameter(settings, "settings");
        this.settings = settings;
        this.monitor = monitor;
        this.store = store;
        this.logoutEvents = new ObservableSubject();
        // Each view field is the same object as its subject, so subscribers to either name see the
        // same events.
        this.logoutEventsView = this.logoutEvents;
        this.loginEvents = new ObservableSubject();
        this.loginEventsView = this.loginEvents;
    }

    public final void logout(boolean endSession) {
        AppPersistentStore storeSettings    = (AppPersistentStore) this.settings;

        // The session key (the token) and the player id (the user) are removed: a null value
        // deletes a setting.
        AppPersistentStore.writeSetting(storeSettings.storage(), JGOSettingKey.SESSION_KEY, new StringValue(null));
        AppPersistentStore.writeSetting(storeSettings.storage(), JGOSettingKey.PLAYER_ID, new StringValue(null));

        this.monitor.reset(endSession);
        JGOVariableRepository storeStore = this.store;
        // A named variable is cleared only if the repository already has it; missing ones are
        // skipped, not created.
        JGOVariable variable = storeStore.findVariable("accountnumber");

        if (variable != null) {
            variable.setValue(null, endSession, true);
        }

        variable = storeStore.findVariable("patronId");
        if (variable != null) {
            variable.setValue(null, endSession, true);
        }

        variable = storeStore.findVariable("property");
        if (variable != null) {
            variable.setValue(null, endSession, true);
        }

        variable = storeStore.findVariable("in_fences");
        if (variable != null) {
            variable.setValue(null, endSession, true);
        }

        variable = storeStore.findVariable("beacon_regions");
        if (variable != null) {
            variable.setValue(null, endSession, true);
        }

        variable = storeStore.findVariable("in_beacon");
        if (variable != null) {
            variable.setValue(null, endSession, true);
        }

        Function1 clearVariable = new UnreadCountReset(endSession);
        CacheLock mapLock    = storeStore.lock;
        // The repository's lock is held while iterating, which guards the persistent map against
        // changes by code that takes the same lock. The finally block releases it even if a reset
        // throws.
        mapLock.lock();

        try {
            for (Map.Entry entry : (Set<Map.Entry>) storeStore.persistentVariables.entrySet()) {
                clearVariable.invoke((JGOVariable) entry.getValue());
            }
        } finally {
            mapLock.unlock();
        }

        // Published last, so logout listeners run after all storage and variables are cleared.
        this.logoutEvents.publish(Unit.INSTANCE);
    }
}
