/*
 * Holds an HTTP body as an optional Ktor content type plus its text. Equality, hashing and the
 * string form all use both fields, so two bodies with the same type and text compare equal.
 */
package com.calreren.sdk.inspector;

import com.calreren.sdk.ui.Preconditions2;

import io.ktor.http.ContentType;

public final class Body {
    public final ContentType contentType;
    public final String text;

    public Body(ContentType contentType, String text) {
        this.contentType = contentType;
        this.text = text;
    }

    public String toString() {
        return "Body(contentType=" + contentType + ", text=" + text + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Body)) {
            return false;
        }
        Body body = (Body) obj;
        if (!Preconditions2.areEqual(contentType, body.contentType)) {
            return false;
        }
        return Preconditions2.areEqual(text, body.text);
    }

    public int hashCode() {
        ContentType contentType = this.contentType;
        // A null contentType contributes 0, but text is dereferenced directly, so a null text
        // throws here. Example: a null type with text "a" gives 0*31 + 97 = 97.
        return ((contentType == null ? 0 : contentType.hashCode()) * 31) + text.hashCode();
    }
}
