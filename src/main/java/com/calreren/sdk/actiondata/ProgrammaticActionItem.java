/*
 * Immutable pairing of an action type with the Action to run for it, exposed as ActionData. The
 * action must be non-null, while the type may be null. equals and hashCode both use the pair, so
 * two items with the same type and equal actions are interchangeable.
 */
package com.calreren.sdk.actiondata;

import com.calreren.sdk.ui.Preconditions2;

public final class ProgrammaticActionItem implements ActionData {
    public final JGOActionType actionType;
    public final Action action;

    public ProgrammaticActionItem(JGOActionType actionType, Action action) {
        Preconditions2.checkParameterNotNull(action, "action");
        this.actionType = actionType;
        this.action = action;
    }

    @Override
    public final JGOActionType getActionType() {
        return this.actionType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProgrammaticActionItem)) {
            return false;
        } else {
            ProgrammaticActionItem item = (ProgrammaticActionItem)other;
            // Types are compared by reference; actions are compared with Preconditions2.areEqual.
            if (this.actionType != item.actionType) {
                return false;
            } else {
                if (!Preconditions2.areEqual(this.action, item.action)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        JGOActionType type = this.actionType;
        // With a null type the hash is just the action's hash. With a type hash of 3 and an action
        // hash of 4 it is 3*31 + 4 = 97.
        int result = (type == null ? 0 : type.hashCode()) * 31;
        return result + this.action.hashCode();
    }

    @Override
    public final String toString() {
        return "JGOProgrammaticActionItem(actionType=" + this.actionType + ", action=" + this.action + ')';
    }
}
