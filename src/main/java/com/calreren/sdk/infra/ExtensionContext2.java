/*
 * Value holder that bundles the activity interactor, the application, the notification store and
 * the global settings with an optional base context. The constructor rejects null for every
 * argument except base. equals, hashCode and toString all cover the same five fields, so two
 * contexts built from equal parts compare and hash alike.
 */
package com.calreren.sdk.infra;

import android.app.Application;

import com.calreren.sdk.android.GlobalSettingsStore;
import com.calreren.sdk.android.notifications.NotificationStore;
import com.calreren.sdk.ui.Preconditions2;

public final class ExtensionContext2 {
    public final ActivityInteractor activityInteractor;
    public final Application appContext;
    public final NotificationStore firebaseMessagingEvents;
    public final GlobalSettingsStore globalSettings;
    public final ExtensionContext base;

    public ExtensionContext2(ExtensionContext base, ActivityInteractor activityInteractor, Application appContext, NotificationStore firebaseMessagingEvents, GlobalSettingsStore globalSettings) {
        Preconditions2.checkNotNullParameter(activityInteractor, "activityInteractor");
        Preconditions2.checkNotNullParameter(appContext, "appContext");
        Preconditions2.checkNotNullParameter(firebaseMessagingEvents, "firebaseMessagingEvents");
        Preconditions2.checkNotNullParameter(globalSettings, "globalSettings");
        // base is the only argument not null-checked. hashCode and equals both
        // accept a null base.
        this.base                   = base;
        this.activityInteractor     = activityInteractor;
        this.appContext             = appContext;
        this.firebaseMessagingEvents = firebaseMessagingEvents;
        this.globalSettings         = globalSettings;
    }

    @Override
    public String toString() {
        // Each field is printed by its own toString, and an absent base prints as null.
        return "JGOAndroidExtensionContext(base=" + this.base + ", activityInteractor=" + this.activityInteractor + ", appContext=" + this.appContext + ", firebaseMessagingEvents=" + this.firebaseMessagingEvents + ", globalSettings=" + this.globalSettings + ')';
    }

    @Override
    public int hashCode() {
        // The hash combines the five fields in the usual multiply-by-31 chain, base first. For
        // example, a null base and an interactor hash of 2 give 0*31+2 = 2 before the next field
        // is folded in. Int overflow just wraps and stays consistent.
        int hash = this.base == null ? 0 : this.base.hashCode();
        hash = hash * 31 + this.activityInteractor.hashCode();
        hash = hash * 31 + this.appContext.hashCode();
        hash = hash * 31 + this.firebaseMessagingEvents.hashCode();
        return hash * 31 + this.globalSettings.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExtensionContext2)) {
            return false;
        } else {
            ExtensionContext2 context = (ExtensionContext2)other;
            // Fields are compared in the same order they are hashed. The first mismatch returns
            // false, and only when all earlier fields match does globalSettings decide the result.
            if (!Preconditions2.areEqual(this.base, context.base)) {
                return false;
            } else if (!Preconditions2.areEqual(this.activityInteractor, context.activityInteractor)) {
                return false;
            } else if (!Preconditions2.areEqual(this.appContext, context.appContext)) {
                return false;
            } else if (!Preconditions2.areEqual(this.firebaseMessagingEvents, context.firebaseMessagingEvents)) {
                return false;
            } else {
                return Preconditions2.areEqual(this.globalSettings, context.globalSettings);
            }
        }
    }
}
