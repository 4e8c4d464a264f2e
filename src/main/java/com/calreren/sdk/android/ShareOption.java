/*
 * Pairs a share target with the action to run for it. It prints as the target's label, and two
 * options are equal when they name the same target and their actions compare equal. hashCode
 * combines the same two fields.
 */
package com.calreren.sdk.android;

import com.calreren.sdk.ui.Preconditions2;

import kotlin.jvm.functions.Function2;

public final class ShareOption
{
    public final JGOSocialShareChoice choice;
    public final Function2 action;
    
    public ShareOption(final JGOSocialShareChoice choice, final Function2 action) {
        Preconditions2.checkNotNullParameter(choice, "choice");
        Preconditions2.checkNotNullParameter(action, "action");
        this.choice = choice;
        this.action = action;
    }
    
    @Override
    public final String toString() {
        return this.choice.toString();
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShareOption)) {
            return false;
        }
        final ShareOption shareOption = (ShareOption)o;
        return this.choice == shareOption.choice && Preconditions2.areEqual(this.action, shareOption.action);
    }
    
    @Override
    public final int hashCode() {
        // The choice's hash is multiplied by 31 and added to the action's hash: hashes 5 and 7
        // give 31*5 + 7 = 162.
        return this.choice.hashCode() * 31 + this.action.hashCode();
    }
}
