/*
 * Describes a paired session: a required session id, an optional device data map and an optional
 * override URL. The constructor checks only the session id. equals, hashCode and toString cover
 * all three fields, so two sessions with the same id but different device data are unequal.
 */
package com.calreren.sdk.integration.oasis;

import com.calreren.sdk.ui.Preconditions2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PairedSession {
    public final Map deviceData;
    public final String overrideUrl;
    public final String sessionId;

    /**
     * The map is stored as given, not copied. Because it arrives as a LinkedHashMap, toString
     * prints its entries in insertion order.
     */
    public PairedSession(String sessionId, String overrideUrl, LinkedHashMap deviceData) {
        Preconditions2.checkNotNull(sessionId, "sessionId");
        this.sessionId = sessionId;
        this.deviceData = deviceData;
        this.overrideUrl = overrideUrl;
    }

    public String toString() {
        return "PairedSession(sessionId=" + this.sessionId + ", deviceData=" + this.deviceData + ", overrideUrl=" + this.overrideUrl + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PairedSession)) {
            return false;
        }
        PairedSession pairedSession = (PairedSession) obj;
        if (!Preconditions2.areEqual(this.sessionId, pairedSession.sessionId)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.deviceData, pairedSession.deviceData)) {
            return false;
        }
        return Preconditions2.areEqual(this.overrideUrl, pairedSession.overrideUrl);
    }

    public int hashCode() {
        // sessionId is dereferenced directly, while deviceData and overrideUrl contribute 0 when
        // null. Example: id "a" with both others null gives (97*31 + 0)*31 + 0 = 93217.
        int hashCode = this.sessionId.hashCode() * 31;
        Map map = this.deviceData;
        int hashCode2 = map == null ? 0 : map.hashCode();
        int hashCode3 = (hashCode + hashCode2) * 31;
        String overrideUrl = this.overrideUrl;
        return hashCode3 + (overrideUrl != null ? overrideUrl.hashCode() : 0);
    }
}
