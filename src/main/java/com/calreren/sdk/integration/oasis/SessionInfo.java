/*
 * Records whether a session has ended; equality and hashing use that single boolean.
 */
package com.calreren.sdk.integration.oasis;

public final class SessionInfo {
    public final boolean ended;

    public SessionInfo(boolean ended) {
        this.ended = ended;
    }

    public String toString() {
        return "SessionInfo(ended=" + this.ended + ')';
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SessionInfo) && this.ended == ((SessionInfo) obj).ended;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same constants as Boolean.hashCode: 1231 for true and 1237 for false.
        return this.ended ? 1231 : 1237;
    }
}
