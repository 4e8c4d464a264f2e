package com.calreren.sdk.property;

import com.calreren.sdk.ui.Preconditions2;

/**
 * The code of one property (venue). Stores and settings files are keyed by it; toString gives the
 * bare code.
 */
public final class PropertyCode {
    public final String code;

    public PropertyCode(String code) {
        Preconditions2.checkNotNullParameter(code, "code");
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof PropertyCode && this.code.equals(((PropertyCode) o).code));
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        return this.code;
    }
}
