/*
 * Composite key made of a scene id and a property code, so the same scene under two different
 * properties gives two distinct keys.
 */
package com.calreren.sdk.persistent;

import com.calreren.sdk.box.SceneId;
import com.calreren.sdk.property.PropertyCode;
import com.calreren.sdk.ui.Preconditions2;

public final class SceneCacheKey {
    public final SceneId sceneId;
    public final PropertyCode propertyCode;

    public SceneCacheKey(SceneId sceneId, PropertyCode propertyCode) {
        Preconditions2.checkNotNullParameter(sceneId, "sceneId");
        Preconditions2.checkNotNullParameter(propertyCode, "propertyCode");
        this.sceneId = sceneId;
        this.propertyCode = propertyCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SceneCacheKey)) {
            return false;
        }
        SceneCacheKey other = (SceneCacheKey) o;
        SceneId otherId = other.sceneId;
        if (!Preconditions2.areEqual(this.sceneId, otherId)) {
            return false;
        }
        if (!Preconditions2.areEqual(this.propertyCode, other.propertyCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is sceneId * 31 + propertyCode, covering the same two fields that equals
        // compares.
        int i = this.sceneId.hashCode() * 31;
        return this.propertyCode.hashCode() + i;
    }

    @Override
    public final String toString() {
        // The label prints as CacheKey(...) rather than the class name, which matters when
        // searching logs.
        return "CacheKey(sceneId=" + this.sceneId + ", propertyCode=" + this.propertyCode + ")";
    }
}
