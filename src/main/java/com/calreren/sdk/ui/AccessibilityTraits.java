/*
 * Holds an optional text label and a required role for a UI element, compared and hashed as a
 * value.
 */
package com.calreren.sdk.ui;

public final class AccessibilityTraits {
    public final String label;
    public final JGOAccessibilityTraits$Role role;

    public AccessibilityTraits(String label, JGOAccessibilityTraits$Role jGOAccessibilityTraits$Role) {
        Preconditions2.checkNotNullParameter(jGOAccessibilityTraits$Role, "role");
        this.label = label;
        this.role = jGOAccessibilityTraits$Role;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccessibilityTraits)) {
            return false;
        }
        AccessibilityTraits accessibilityTraits = (AccessibilityTraits) obj;
        // Role is an enum, so identity comparison is enough.
        return Preconditions2.areEqual(this.label, accessibilityTraits.label) && this.role == accessibilityTraits.role;
    }

    public final int hashCode() {
        String str = this.label;
        // A null label contributes 0, so the hash is label.hashCode() * 31 + role.hashCode(), or
        // just role.hashCode() when there is no label.
        return this.role.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    public final String toString() {
        return "JGOAccessibilityTraits(label=" + this.label + ", role=" + this.role + ")";
    }
}
