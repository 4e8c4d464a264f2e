/*
 * Immutable server-sent message with data, a required type and an optional last event id;
 * equality, hashing and the text form all use the three fields.
 */
package com.calreren.sdk.network;

import app.compose.ComposeHelpers;
import com.calreren.sdk.ui.Preconditions2;

public final class MessageEvent {

    public final String data;
    public final String type;
    public final String lastEventId;

    public MessageEvent(String data, String type, String lastEventId) {
        Preconditions2.checkNotNullParameter(type, "type");
        this.data = data;
        this.type = type;
        this.lastEventId = lastEventId;
    }

    @Override
    public final int hashCode() {
        String str = this.lastEventId;
        int hashCode = 0;
        // The fields are combined as (data * 31 + type) * 31 + id, and a null lastEventId counts
        // as 0. Example: if data, type and id hash to 1, 2 and 3, the result is (31 + 2) * 31 + 3
        // = 1026.
        int hashCode2 = this.data.hashCode();
        int hashCode3 = this.type.hashCode();
        if (str != null) {
            hashCode = str.hashCode();
        }
        return hashCode + ((hashCode3 + (hashCode2 * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The text form is labelled JGOMessageEvent, not with the class name.
        StringBuilder sb = new StringBuilder("JGOMessageEvent(data=");
        sb.append(this.data);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", lastEventId=");
        return ComposeHelpers.appendStringChar(sb, this.lastEventId, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageEvent)) {
            return false;
        }
        MessageEvent messageEvent = (MessageEvent) obj;
        if (!Preconditions2.areEqual(this.data, messageEvent.data)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.type, messageEvent.type)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.lastEventId, messageEvent.lastEventId)) {
            return false;
        }
        return true;
    }
}
