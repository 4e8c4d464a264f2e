/*
 * Mirrors the platform's permission state into the app's permission model. On every resumed
 * lifecycle event, syncPermissions copies the access level of each JGOAppPermission from the
 * prompt state into the AppPermissions. It then wakes the coroutine that is waiting on a
 * permission request, if one exists.
 */
package com.calreren.sdk.android.ui;

import com.calreren.sdk.infra.ActivityInteractor;
import com.calreren.sdk.infra.AppPermissions;
import com.calreren.sdk.infra.JGOAccessLevel;
import com.calreren.sdk.infra.JGOAppPermission;
import com.calreren.sdk.infra.LifecycleEvent;
import com.calreren.sdk.infra.LifecycleEvents;
import com.calreren.sdk.infra.PermissionPrompts;
import com.calreren.sdk.ui.Preconditions2;

import kotlin.Unit;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class PermissionManager {
    public final AppPermissions perms;
    public final PermissionPrompts permissionState;

    public PermissionManager(AppPermissions perms, PermissionPrompts permissionState, ActivityInteractor activityInteractor, LifecycleEvents lifecycleEvents) {
        Preconditions2.checkNotNullParameter(perms, "perms");
        Preconditions2.checkNotNullParameter(activityInteractor, "activityInteractor");
        this.perms = perms;
        this.permissionState = permissionState;
        // Back from a permission prompt the view resumes, and the granted levels are copied then.
        lifecycleEvents.onEvent(event -> {
            if (event instanceof LifecycleEvent.Resumed) {
                syncPermissions();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Every enum value is copied, not only the one that was requested, so changes made in system
     * settings are also picked up on resume.
     */
    public final void syncPermissions() {
        for (JGOAppPermission perm : JGOAppPermission.values()) {
            JGOAccessLevel level = this.permissionState.accessLevel(perm);
            this.perms.setAccessLevel(perm, level);
        }
        Continuation<? super Unit> pending = this.permissionState.pendingRequest;
        if (pending != null) {
            // The waiter is resumed with Unit whatever the outcome; it must read the levels that
            // were just copied to learn the result.
            pending.resumeWith(Unit.INSTANCE);
        }
        // Clearing the field stops a later resume from resuming the same continuation a second
        // time, which Kotlin rejects with an IllegalStateException.
        this.permissionState.pendingRequest = null;
    }
}
